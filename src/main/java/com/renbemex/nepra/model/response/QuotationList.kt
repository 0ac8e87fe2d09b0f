/*
 * Holds one quotation record decoded from a JSON response by Gson, with its company, vendor and
 * requisition details, amounts, item rows, attached documents and po_data entries. Each property
 * reads the JSON key named in its annotation, so Kotlin names can change but the annotation
 * strings must match the response keys exactly. Nothing here computes or checks values, and the
 * three amounts are kept as sent.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor that Gson uses.
 * A missing key then keeps its default (0, empty string, false or empty list), but a key sent as
 * JSON null is written as null despite the non-null types.
 */
data class QuotationList (
    @SerializedName("id") val id:Int=0,
    @SerializedName("requisition_id") val requisitionId:Int=0,
    @SerializedName("quotation_no") val quotationNo:String="",
    @SerializedName("vendor_id") val vendorId:Int=0,
    @SerializedName("vendor_branch_id") val vendorBranchId:Int=0,
    @SerializedName("company_id") val companyId:Int=0,
    @SerializedName("gst_amount") val gstAmount:Double=0.0,
    @SerializedName("net_amount") val netAmount:Double=0.0,
    @SerializedName("gross_amount") val grossAmount:Double=0.0,
    @SerializedName("created_by") val createdBy:Int=0,
    @SerializedName("created_at") val createdAt:String="",
    @SerializedName("updated_by") val updatedBy:Int=0,
    @SerializedName("updated_at") val updatedAt:String="",
    @SerializedName("company_name") val companyName:String="",
    @SerializedName("company_email") val companyEmail:String="",
    @SerializedName("company_branch_address") val companyBranchAddress:String="",
    @SerializedName("company_branch_title") val companyBranchTitle:String="",
    @SerializedName("vendor_name") val vendorName:String="",
    @SerializedName("vendor_email") val vendorEmail:String="",
    @SerializedName("vendor_mobile") val vendorMobile:String="",
    @SerializedName("vendor_branch_address") val vendorBranchAddress:String="",
    @SerializedName("vendor_branch_title") val vendorBranchTitle:String="",
    @SerializedName("sameState") val sameState:Boolean=false,
    @SerializedName("itemFlag") val itemFlag:Boolean=false,
    @SerializedName("itemData") val itemData: ArrayList<ItemData1> = arrayListOf(),
    @SerializedName("requisition_no") val requisitionNo:String="",
    @SerializedName("requisition_title") val requisitionTitle:String="",
    @SerializedName("quotationPDFUrl") val quotationPDFUrl:String="",
    @SerializedName("quote_doc") val quoteDoc:ArrayList<QuoDoc> = arrayListOf(),
    @SerializedName("terms_condition") val termsCondition:String="",
    @SerializedName("po_data") val poData:ArrayList<PoData> = arrayListOf()
)
