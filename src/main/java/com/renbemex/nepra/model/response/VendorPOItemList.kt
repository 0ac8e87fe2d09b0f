/*
 * Holds one purchase-order record as Gson decodes it from JSON. Each property is bound to a
 * snake_case or camelCase key through @SerializedName. Nothing is computed here, so the class has
 * no logic and needs no call order; the decoded values simply reach whatever reads them. Amounts
 * are Doubles, status flags mix Int and Boolean, and several timestamps and names are typed Any,
 * so they keep whatever JSON shape arrives. The documentList and vendor_po_item arrays become
 * lists of Document and VendorPoItemListUser.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses. Any key missing from the JSON therefore keeps the default shown (empty string, 0,
 * 0.0, false, empty list, or true for viewQueryFlagVendor). An explicit JSON null still writes
 * null into a non-null property, because Gson sets fields by reflection. Properties typed Any
 * receive a String, a Double for any number, a list or a map, so readers must check the type. The
 * keys is_invoice_generated and isInvoiceGenerated fill separate properties, and only the two
 * query-flag properties are var.
 */
data class VendorPOItemList(
    @SerializedName("approve_by_name")
    val approveByName: String = "",
    @SerializedName("approve_by_type")
    val approveByType: Int = 0,
    @SerializedName("approve_flag")
    val approveFlag: Int = 0,
    @SerializedName("approved_at")
    val approvedAt: String = "",
    @SerializedName("approved_by")
    val approvedBy: String = "",
    @SerializedName("approved_by_name")
    val approvedByName: String = "",
    @SerializedName("branch_address")
    val branchAddress: String = "",
    @SerializedName("branch_id")
    val branchId: Int = 0,
    @SerializedName("branch_name")
    val branchName: String = "",
    @SerializedName("branch_type")
    val branchType: Int = 0,
    @SerializedName("checked_at")
    val checkedAt: Any = "",
    @SerializedName("checked_by")
    val checkedBy: Int = 0,
    @SerializedName("checked_by_name")
    val checkedByName: String = "",
    @SerializedName("checked_flag")
    val checkedFlag: Int = 0,
    @SerializedName("company_id")
    val companyId: Int = 0,
    @SerializedName("cost_type")
    val costType: Int = 0,
    @SerializedName("create_by_name")
    val createByName: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("created_by")
    val createdBy: Int = 0,
    @SerializedName("created_by_type")
    val createdByType: Int = 0,
    @SerializedName("created_date")
    val createdDate: String = "",
    @SerializedName("discount_amount")
    val discountAmount: Double = 0.0,
    @SerializedName("documentList")
    val documentList: ArrayList<Document> = arrayListOf(),
    @SerializedName("gross_amount")
    val grossAmount: Double = 0.0,
    @SerializedName("gst_amount")
    val gstAmount: Double = 0.0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("invoice_url")
    val invoiceUrl: String = "",
    @SerializedName("is_approve")
    val isApprove: Int = 0,
    @SerializedName("is_checked")
    val isChecked: Int = 0,
    @SerializedName("is_edit")
    val isEdit: Boolean = false,
    @SerializedName("is_invoice_generated")
    val isInvoiceGenerated: Boolean= false,
    @SerializedName("invoiceGenerateFlag")
    val invoiceGenerateFlag: Boolean= false,
    @SerializedName("isInvoiceGenerated")
    val isInvoiceGeneratedRights: Boolean= false,
    @SerializedName("isVendorInvoiceGenerated")
    val isVendorInvoiceGeneratedRights: Boolean= false,
    @SerializedName("is_verify")
    val isVerify: Int = 0,
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("net_amount")
    val netAmount: Double = 0.0,
    @SerializedName("po_number")
    val poNumber: String = "",
    @SerializedName("po_pdf_url")
    val poPdfUrl: String = "",
    @SerializedName("quotation_id")
    val quotationId: Int = 0,
    @SerializedName("quotation_no")
    val quotationNo: String = "",
    @SerializedName("requisition_id")
    val requisitionId: Int = 0,
    @SerializedName("requisition_no")
    val requisitionNo: String = "",
    @SerializedName("requisition_title")
    val requisitionTitle: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("updated_by")
    val updatedBy: Int = 0,
    @SerializedName("updated_by_type")
    val updatedByType: Int = 0,
    @SerializedName("ven_state_code")
    val venStateCode: Int = 0,
    @SerializedName("vendor_branch_address")
    val vendorBranchAddress: String = "",
    @SerializedName("vendor_branch_id")
    val vendorBranchId: Int = 0,
    @SerializedName("vendor_branch_title")
    val vendorBranchTitle: String = "",
    @SerializedName("vendor_code")
    val vendorCode: String = "",
    @SerializedName("vendor_id")
    val vendorId: Int = 0,
    @SerializedName("vendor_po_item")
    val vendorPoItem: ArrayList<VendorPoItemListUser> = arrayListOf(),
    @SerializedName("verified_by_name")
    val verifiedByName: Any = "",
    @SerializedName("verify_at")
    val verifyAt: Any = "",
    @SerializedName("verify_by")
    val verifyBy: Int = 0,
    @SerializedName("verify_by_name")
    val verifyByName: String = "",
    @SerializedName("verify_by_type")
    val verifyByType: Int = 0,
    @SerializedName("verify_flag")
    val verifyFlag: Int = 0,
    @SerializedName("is_close")
    val isClose: Int = 0,
    @SerializedName("isItemDescriptionEdit")
    val isItemDescriptionEdit: Boolean= false,
    @SerializedName("is_any_query_flag_vendor")
    var isAnyQueryFlagVendor: Boolean = false,
    @SerializedName("view_query_flag_vendor")
    var viewQueryFlagVendor: Boolean = true,
    @SerializedName("total_amount")
    val totalAmount: Any?= null,
    @SerializedName("po_terms_condition")
    val poTermsCondition: Any?= null,

    @SerializedName("advance_amount")
    val advanceAmount: Double = 0.0,
    @SerializedName("total_adv_amt")
    val totAdvanceAmount: Double = 0.0,
    @SerializedName("adv_per_amount")
    val advPerAmount: Double = 0.0,
    @SerializedName("advance_type")
    val advanceType: Int = 0,
){
}
