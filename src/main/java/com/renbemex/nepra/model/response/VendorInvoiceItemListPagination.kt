/*
 * Holds one page of vendor invoice details decoded by Gson from the annotated JSON keys, with
 * paging counters and four permission flags.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and any JSON key that is
 * absent keeps its zero, false or empty default.
 */
data class VendorInvoiceItemListPagination (
    @SerializedName("current_page")
    val currentPage : Int = 0,
    @SerializedName("result")
    val result : ArrayList<VendorInvoiceInfoDetails> = arrayListOf(),
    @SerializedName("total")
    val total : Int = 0,
    @SerializedName("last_page")
    val last_page : Int = 0,
    @SerializedName("isDetail")
    val isDetail : Boolean = false,
    @SerializedName("isAdd")
    val isAdd : Boolean = false,
    @SerializedName("isApprove")
    val isApprove : Boolean = false,
    @SerializedName("isDelete")
    val isDelete : Boolean = false
)
