/*
 * Holds one requisition record that Gson decodes from a JSON response. Each property is bound to
 * its JSON key through @SerializedName, so renaming a Kotlin property leaves parsing unchanged,
 * but editing an annotation string changes which key is read. The nested line items arrive under
 * "itemData" and are decoded as ItemDataGetById objects.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson builds the object
 * through that constructor, and any key missing from the JSON keeps its default: 0 for numbers, ""
 * for strings, null for closed_at and shipping_address, and an empty list for itemData. For
 * example, a response without "remark" yields remark == "". The Any? fields take whatever shape
 * Gson parses, such as a string or a map, so callers must check the runtime type before using
 * them.
 */
data class RequisitionGetById(
    @SerializedName("approved_at")
    val approvedAt: String = "",
    @SerializedName("approved_by")
    val approvedBy: Int = 0,
    @SerializedName("branch_state_code_id")
    val branchStateCodeId: Int = 0,
    @SerializedName("checked_at")
    val checkedAt: String = "",
    @SerializedName("checked_by")
    val checkedBy: Int = 0,
    @SerializedName("closed_at")
    val closedAt: Any? = null,
    @SerializedName("closed_by")
    val closedBy: Int = 0,
    @SerializedName("company_branch_address")
    val companyBranchAddress: String = "",
    @SerializedName("company_branch_id")
    val companyBranchId: Int = 0,
    @SerializedName("company_branch_title")
    val companyBranchTitle: String = "",
    @SerializedName("company_id")
    val companyId: Int = 0,
    @SerializedName("cost_type")
    val costType: Int = 0,
    @SerializedName("cost_type_name")
    val costTypeName: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("created_by")
    val createdBy: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_approve")
    val isApprove: Int = 0,
    @SerializedName("is_checked")
    val isChecked: Int = 0,
    @SerializedName("is_closed")
    val isClosed: Int = 0,
    @SerializedName("is_verify")
    val isVerify: Int = 0,
    @SerializedName("net_amount")
    val netAmount: Int = 0,
    @SerializedName("remark")
    val remark: String = "",
    @SerializedName("requisition_no")
    val requisitionNo: String = "",
    @SerializedName("shipping_address")
    val shippingAddress: Any? = null,
    @SerializedName("shipping_address_id")
    val shippingAddressId: Int = 0,
    @SerializedName("stage")
    val stage: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("status_name")
    val statusName: Int = 0,
    @SerializedName("terms_condition")
    val termsCondition: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("updated_by")
    val updatedBy: Int = 0,
    @SerializedName("vendor_branch_address")
    val vendorBranchAddress: String = "",
    @SerializedName("vendor_branch_id")
    val vendorBranchId: Int = 0,
    @SerializedName("vendor_branch_title")
    val vendorBranchTitle: String = "",
    @SerializedName("vendor_code")
    val vendorCode: String = "",
    @SerializedName("vendor_email")
    val vendorEmail: String = "",
    @SerializedName("vendor_mobile")
    val vendorMobile: String = "",
    @SerializedName("vendor_name")
    val vendorName: String = "",
    @SerializedName("verify_at")
    val verifyAt: String = "",
    @SerializedName("verify_by")
    val verifyBy: Int = 0,
    @SerializedName("gst_registerd")
    val gstRegisterd: Int = 0,
    @SerializedName("itemData")
    val itemData: ArrayList<ItemDataGetById> = arrayListOf()
)
