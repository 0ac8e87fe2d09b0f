/*
 * Holds one requisition record parsed from a JSON response by Gson, with each property bound to
 * its JSON key through SerializedName, so renaming a Kotlin property leaves parsing intact while
 * changing a key string breaks it. Nested vendorData and po_data arrays become lists of VendorData
 * and PoData.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can
 * build from it, leaving a key absent from the JSON at its default (0, "", false, or an empty
 * list). A key sent as JSON null is still written as null through reflection, even into non-null
 * types. The two Any? properties take whatever shape the JSON holds, such as a String, a Double
 * for a number, a map or a list.
 */
data class RequisitionList(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("company_id")
    val companyId: Int = 0,
    @SerializedName("requisition_no")
    val requisitionNo: String = "",
    @SerializedName("company_branch_id")
    val companyBranchId: Int = 0,
    @SerializedName("created_by")
    val createdBy: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("approved_at")
    val approvedAt: String = "",
    @SerializedName("updated_by")
    val updatedBy: Int = 0,
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("company_name")
    val companyName: String = "",
    @SerializedName("company_branch_title")
    val companyBranchTitle: String = "",
    @SerializedName("company_branch_address")
    val companyBranchAddress: String = "",
    @SerializedName("shipping_address")
    val shippingAddress: Any? = null,
    @SerializedName("branch_state_code_id")
    val branchStateCodeId: Int = 0,
    @SerializedName("isRequsitionApprove")
    val isRequsitionApprove: Boolean = false,
    @SerializedName("approve_flag")
    val approveFlag: Int = 0,
    @SerializedName("verify_flag")
    val verifyFlag: Int = 0,
    @SerializedName("checked_flag")
    val checkedFlag: Int = 0,
    @SerializedName("is_approve")
    val isApprove: Int = 0,
    @SerializedName("is_checked")
    val isChecked: Int = 0,
    @SerializedName("is_verify")
    val isVerify: Int = 0,
    @SerializedName("create_by_name")
    val createByName: String = "",
    @SerializedName("checked_by_name")
    val checkedByName: String = "",
    @SerializedName("verify_by_name")
    val verifyByName: String = "",
    @SerializedName("approve_by_name")
    val approveByName: String = "",
    @SerializedName("vendorData")
    val vendorData: ArrayList<VendorData> = arrayListOf(),
    @SerializedName("quotation_id")
    val quotationId: Int = 0,
    @SerializedName("isEditable")
    val isEditable: Any? = null,
    @SerializedName("status_name")
    val statusName: Int = 0,
    @SerializedName("cost_type")
    val costType: Int = 0,
    @SerializedName("cost_type_name")
    val costTypeName: String = "",
    @SerializedName("remark")
    val remark: String = "",
    @SerializedName("isItemDescriptionEdit")
    val isItemDescriptionEdit: Boolean = false,
    @SerializedName("po_data")
    val poData: ArrayList<PoData> = arrayListOf(),
    @SerializedName("terms_condition")
    val termsCondition: String = "",
    @SerializedName("req_terms_condition")
    val reqTermsCondition: String = ""
)
