package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * One page of vendor reference numbers.
 */
data class ReferenceListPagination(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("result")
    val result: ArrayList<ReferenceList> = arrayListOf(),
    @SerializedName("last_page")
    val last_page: Int = 0
)
