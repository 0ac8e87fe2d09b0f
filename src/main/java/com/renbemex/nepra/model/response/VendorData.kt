/*
 * Holds one vendor record parsed from a JSON response by Gson, with each property bound to its
 * JSON key through @SerializedName. Besides the vendor's own fields, it nests lists of ItemData,
 * QuoDoc and PoData, so one parse fills the whole tree of related records.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call, and
 * absent keys then keep 0, false, an empty string or an empty list. Keys match exactly, so the
 * branch address is read only from the key Vendor_branch_address, with a capital V.
 */
data class VendorData(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("requisition_id")
        val requisitionId: Int = 0,
        @SerializedName("vendor_id")
        val vendorId: Int = 0,
        @SerializedName("created_by")
        val createdBy: Int = 0,
        @SerializedName("created_at")
        val createdAt: String = "",
        @SerializedName("updated_by")
        val updatedBy: Int = 0,
        @SerializedName("updated_at")
        val updatedAt: String = "",
        @SerializedName("vendor_code")
        val vendorCode: String = "",
        @SerializedName("vendor_name")
        val vendorName: String = "",
        @SerializedName("mobile")
        val mobile: String = "",
        @SerializedName("email")
        val email: String = "",
        @SerializedName("status")
        val status: Int = 0,
        @SerializedName("itemData")
        val itemData: ArrayList<ItemData> = arrayListOf(),
        @SerializedName("vendor_branch_id")
        val vendorBranchId: Int = 0,
        @SerializedName("vendor_branch_title")
        val vendorBranchTitle: String = "",
        @SerializedName("Vendor_branch_address")
        val vendorBranchAddress: String = "",
        @SerializedName("gst_registerd")
        val gstRegisterd: Int = 0,
        @SerializedName("isSameState")
        val isSameState: Boolean = false,
        @SerializedName("quote_document")
        val quoteDocument: ArrayList<QuoDoc> = arrayListOf(),
        @SerializedName("quote_term_condition")
        val quoteTermsCondition: String = "",
        @SerializedName("po_data")
        val poData: ArrayList<PoData> = arrayListOf()
)
