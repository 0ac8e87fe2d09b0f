/*
 * Holds one record read from a JSON response, covering amounts, approval and check flags, vendor
 * and branch details, remarks, and nested lists of items and documents. Each @SerializedName
 * annotation binds a snake_case or camelCase JSON key to a Kotlin property, so Gson matches fields
 * by those strings rather than by the property names. The class has no methods, and nothing is
 * shared or ordered between calls. Because it is a data class of vals, equality, hashing and
 * copy() cover every constructor property, and changing a value means making a copy.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must always pass approvedBy and approvedAt, which have no default. Every other
 * property falls back to 0, 0.0, an empty string, false, null or a new empty list. Properties
 * typed Any or Any? take whatever shape the JSON holds. Under Gson's standard Object handling,
 * that is a String, Double, Boolean, list or map, or null for the nullable ones. Callers therefore
 * have to check the runtime type before using these values. Flags such as isApprove, checkedFlag
 * and isCapexApprove are Ints, while isInvoiceGenerated, isEdit and the isItem values are
 * Booleans, so each JSON value must carry the matching primitive type to parse.
 */
data class UserPOGetById(
    @SerializedName("id")
    val id: Int=0,
    @SerializedName("quotation_id")
    val quotationId: Int=0,
    @SerializedName("branch_id")
    val branchId: Int=0,
    @SerializedName("po_number")
    val poNumber: String="",
    @SerializedName("branch_type")
    val branchType: Int=0,
    @SerializedName("vendor_id")
    val vendorId: Int=0,
    @SerializedName("vendor_branch_id")
    val vendorBranchId: Int=0,
    @SerializedName("gross_amount")
    val grossAmount: Double=0.0,
    @SerializedName("gst_amount")
    val gstAmount: Double=0.0,
    @SerializedName("discount_amount")
    val discountAmount: Double=0.0,
    @SerializedName("net_amount")
    val netAmount: Double=0.0,
    @SerializedName("is_approve")
    val isApprove: Int=0,
    @SerializedName("is_checked")
    val isChecked: Int=0,
    @SerializedName("is_verify")
    val isVerify: Int=0,
    @SerializedName("approve_flag")
    val approveFlag: Int=0,
    @SerializedName("verify_flag")
    val verifyFlag: Int=0,
    @SerializedName("checked_flag")
    val checkedFlag: Int=0,
    @SerializedName("is_invoice_generated")
    val isInvoiceGenerated: Boolean=false,
    @SerializedName("approved_by")
    val approvedBy: Any,
    @SerializedName("approve_by_type")
    val approveByType: Int=0,
    @SerializedName("approved_at")
    val approvedAt: Any,
    @SerializedName("company_id")
    val companyId: Int=0,
    @SerializedName("created_by")
    val createdBy: Int=0,
    @SerializedName("created_by_type")
    val createdByType: Int=0,
    @SerializedName("created_at")
    val createdAt: String="",
    @SerializedName("updated_by")
    val updatedBy: Int=0,
    @SerializedName("updated_by_type")
    val updatedByType: Int=0,
    @SerializedName("updated_at")
    val updatedAt: String="",
    @SerializedName("vendor_code")
    val vendorCode: String="",
    @SerializedName("name")
    val name: String="",
    @SerializedName("mobile")
    val mobile: String="",
    @SerializedName("quotation_no")
    val quotationNo: String="",
    @SerializedName("requisition_no")
    val requisitionNo: String="",
    @SerializedName("requisition_id")
    val requisitionId: Int=0,
    @SerializedName("requisition_title")
    val requisitionTitle: String="",
    @SerializedName("vendor_branch_title")
    val vendorBranchTitle: String="",
    @SerializedName("vendor_branch_address")
    val vendorBranchAddress: String="",
    @SerializedName("created_by_name")
    val createdByName: String="",
    @SerializedName("isItemDetail")
    val isItemDetail: Boolean=false,
    @SerializedName("isItemAdd")
    val isItemAdd: Boolean=false,
    @SerializedName("isItemApprove")
    val isItemApprove: Boolean=false,
    @SerializedName("isItemDelete")
    val isItemDelete: Boolean=false,
    @SerializedName("branch_address")
    val branchAddress: String="",
    @SerializedName("branch_name")
    val branchName: String="",
    @SerializedName("is_edit")
    val isEdit: Boolean=false,
    @SerializedName("created_date")
    val createdDate: String="",
    @SerializedName("approve_date")
    val approveDate: String="",
    @SerializedName("invoice_url")
    val invoiceUrl: String="",
    @SerializedName("po_pdf_url")
    val poPdfUrl: String="",
    @SerializedName("state_code")
    val stateCode: Int=0,
    @SerializedName("ven_state_code")
    val vendorStateCode: Int=0,
    @SerializedName("vendor_po_item")
    val vendorPoItem: ArrayList<UserPoItem> = arrayListOf(),
    @SerializedName("documentList")
    val documentList: ArrayList<Document> = arrayListOf(),
    @SerializedName("create_by_name")
    val createByName: String="",
    @SerializedName("checked_by_name")
    val checkedByName: String="",
    @SerializedName("verify_by_name")
    val verifyByName: String="",
    @SerializedName("approve_by_name")
    val approveByName: String="",
    @SerializedName("capex_approved_by_name")
    val capexApprovedByName: String="",
    @SerializedName("capex_remark")
    val capexRemark: Any?=null,
    @SerializedName("is_capex_approve")
    val isCapexApprove: Int=0,
    @SerializedName("cost_type")
    val costType: Int=0,
    @SerializedName("cost_type_name")
    val costTypeName: String="",
    @SerializedName("status_name")
    val statusName: Int=0,
    @SerializedName("isItemDescriptionEdit")
    val isItemDescriptionEdit: Boolean=false,
    @SerializedName("isGenerateFromQuote")
    val isGenerateFromQuote: Boolean=false,
    @SerializedName("remark")
    val remark: Any?=null,
    @SerializedName("closed_remark")
    val closedRemark: Any?=null,
    @SerializedName("material_received_remark")
    val materialReceivedRemark: Any?=null,
    @SerializedName("advance_type")
    val advanceType: Int=0,
    @SerializedName("advance_type_name")
    val advanceTypeName: Any?=null,
    @SerializedName("advance_amount")
    val advanceAmount: Double=0.0,
    @SerializedName("adv_per_amount")
    val advPerAmount: Double=0.0,
    @SerializedName("total_adv_amt")
    val totAdvanceAmount: Double=0.0,
    @SerializedName("total_amount")
    val totalAmount: Double=0.0,
    @SerializedName("po_terms_condition")
    val poTermsCondition: String=""
)
