/*
 * Holds one record parsed from JSON by Gson, with each property bound to its JSON key through
 * @SerializedName. The class has no logic; callers read the values directly. Each parameter has a
 * default, so Kotlin also generates a no-argument constructor, and Gson can build the object and
 * keep those defaults for any keys that are absent.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson matches by the annotated key, not by the property name: the key isInvoiceGenerated fills
 * isInvoiceGeneratedRights, and is_invoice_generated fills isInvoiceGenerated. Several yes/no
 * values arrive as Int (isApprove, isClose, isCapexApprove, statusName), while others are Boolean.
 * viewQueryFlag is the only Boolean that defaults to true when its key is missing. name is the
 * only var and the only nullable property, so it defaults to null rather than an empty string. The
 * two ArrayList defaults are created separately for each instance. Amounts are stored as Float.
 */
data class UserPOList(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("branch_id")
    val branchId: String = "",
    @SerializedName("po_number")
    val poNumber: String = "",
    @SerializedName("branch_type")
    val branchType: Int = 0,
    @SerializedName("branch_name")
    val branchName: String = "",
    @SerializedName("vendor_id")
    val vendorId: Int = 0,
    @SerializedName("gross_amount")
    val grossAmount: Float = 0.0f,
    @SerializedName("gst_amount")
    val gstAmount: Float = 0.0f,
    @SerializedName("discount_amount")
    val discountAmount: Float = 0.0f,
    @SerializedName("net_amount")
    val netAmount: Float = 0.0f,
    @SerializedName("is_approve")
    val isApprove: Int = 0,
    @SerializedName("approved_by")
    val approvedBy: String = "",
    @SerializedName("approved_by_name")
    val approvedByName: String = "",
    @SerializedName("approve_by_type")
    val approveByType: Int = 0,
    @SerializedName("approved_at")
    val approvedAt: String = "",
    @SerializedName("created_by")
    val createdBy: Int = 0,
    @SerializedName("created_by_type")
    val createdByType: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("updated_by")
    val updatedBy: Int = 0,
    @SerializedName("updated_by_type")
    val updatedByType: Int = 0,
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("vendor_code")
    val vendorCode: String = "",
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("branch_address")
    val branchAddress: String = "",
    @SerializedName("vendor_po_item")
    val vendorPoItem: ArrayList<UserPoItem> = ArrayList(),
    @SerializedName("documentList")
    val documentList: ArrayList<Document> = ArrayList(),
    @SerializedName("create_by_name")
    val createByName: String = "",
    @SerializedName("created_date")
    val createdDate: String = "",
    @SerializedName("po_pdf_url")
    val poPdfUrl: String = "",
    @SerializedName("isInvoiceGenerated")
    val isInvoiceGeneratedRights: Boolean = false,
    @SerializedName("invoiceGenerateFlag")
    val invoiceGenerateFlag: Boolean = false,
    @SerializedName("is_invoice_generated")
    val isInvoiceGenerated: Boolean = false,
    @SerializedName("is_edit")
    val isEdit: Boolean = false,
    @SerializedName("is_close")
    val isClose: Int = 0,
    @SerializedName("status_name")
    val statusName: Int = 0,
    @SerializedName("close_flag")
    val closeFlag: Boolean = false,
    @SerializedName("closePOMsg")
    val closePOMsg: String = "",
    @SerializedName("cost_type")
    val costType: Int = 0,
    @SerializedName("cost_type_name")
    val costTypeName: String = "",
    @SerializedName("is_material_received_flag")
    val isMaterialReceivedFlag: Boolean = false,
    @SerializedName("is_any_query_flag")
    val isAnyQueryFlag: Boolean = false,
    @SerializedName("view_query_flag")
    val viewQueryFlag: Boolean = true,
    @SerializedName("is_capex_approve")
    val isCapexApprove: Int = 0
) {

}
