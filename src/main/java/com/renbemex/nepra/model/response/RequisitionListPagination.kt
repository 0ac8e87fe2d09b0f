package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * One page of requisitions.
 */
data class RequisitionListPagination(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("result")
    val result: ArrayList<RequisitionList> = arrayListOf(),
    @SerializedName("last_page")
    val last_page: Int = 0
)
