/*
 * Holds one page of the vendor list decoded by Gson, with paging counters and four permission
 * flags; the defaults stand in for any absent keys.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class VendorListPagination (
    @SerializedName("current_page") val currentPage : Int = 0,
    @SerializedName("result") val result : ArrayList<VendorList> = arrayListOf(),
    @SerializedName("total") val total : Int = 0,
    @SerializedName("last_page") val lastPage : Int = 0,
    @SerializedName("isDetail") val isDetail : Boolean = false,
    @SerializedName("isAdd") val isAdd : Boolean = false,
    @SerializedName("isApprove") val isApprove : Boolean = false,
    @SerializedName("isDelete") val isDelete : Boolean = false
)
