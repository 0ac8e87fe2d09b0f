/*
 * Holds one quotation line item as Gson parses it from a server response. Each property is bound
 * to a snake_case JSON key through @SerializedName, so renaming a Kotlin property leaves parsing
 * unchanged, but editing an annotation string changes which key is read. Tax percentages such as
 * cgst sit beside their computed amounts, and product_* fields carry the product's own values.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can then use it, and a key missing from the JSON keeps its default of 0, 0f, 0.0 or "". Only uom
 * and uomName are var and can be reassigned after parsing.
 */
data class ItemData1(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("quotation_id")
    val quotationId: Int = 0,
    @SerializedName("requisition_id")
    val requisitionId: Int = 0,
    @SerializedName("item_id")
    val itemId: Int = 0,
    @SerializedName("name")
    val name: String = ""  ,
    @SerializedName("qty")
    val qty: Float= 0f,
    @SerializedName("rate")
    val rate: Float = 0f,
    @SerializedName("cgst")
    val cgst: Float = 0f,
    @SerializedName("cgst_amount")
    val cgstAmount: Double= 0.0,
    @SerializedName("sgst")
    val sgst: Float= 0f,
    @SerializedName("sgst_amount")
    val sgstAmount:  Double= 0.0,
    @SerializedName("igst")
    val igst: Float= 0f,
    @SerializedName("igst_amount")
    val igstAmount: Double = 0.0,
    @SerializedName("vat")
    val vat: Float= 0f,
    @SerializedName("vat_amount")
    val vatAmount: Float= 0f,
    @SerializedName("gst_amount")
    val gstAmount: Double= 0.0,
    @SerializedName("gross_amount")
    val grossAmount: Double = 0.0,
    @SerializedName("net_amount")
    val netAmount:  Double = 0.0,
    @SerializedName("created_by")
    val createdBy: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("updated_by")
    val updatedBy: Int = 0,
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("product_title")
    val productTitle: String = "",
    @SerializedName("product_description")
    val productDescription: String = "",
    @SerializedName("hsn_code")
    val hsnCode: String = "",
    @SerializedName("product_rate")
    val productRate: Float = 0.0f,
    @SerializedName("product_cgst")
    val productCgst: Float= 0f,
    @SerializedName("product_sgst")
    val productSgst: Float= 0f,
    @SerializedName("product_igst")
    val productIgst: Float= 0f,
    @SerializedName("product_vat")
    val productVat: Float= 0f,
    @SerializedName("product_status")
    val productStatus: Int = 0,
    @SerializedName("is_approve")
    val isApprove: Int = 0,
    @SerializedName("uom")
    var uom: Int = 0,
    @SerializedName("uom_name")
    var uomName: String = "",
)
