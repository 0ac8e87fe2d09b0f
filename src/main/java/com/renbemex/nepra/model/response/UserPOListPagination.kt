/*
 * Holds one page of purchase-order list results parsed by Gson, with page position, a total count
 * and four boolean flags sent alongside the list.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a JSON key missing from the response keeps its default value,
 * such as an empty result list.
 */
data class UserPOListPagination(

    @SerializedName("current_page")
    val currentPage: Int = 0,

    @SerializedName("result")
    val result: ArrayList<UserPOList> = arrayListOf(),

    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("last_page")
    val last_page: Int = 0,

    @SerializedName("isDetail")
    val isDetail: Boolean = false,

    @SerializedName("isAdd")
    val isAdd: Boolean = false,

    @SerializedName("isApprove")
    val isApprove: Boolean = false,

    @SerializedName("isDelete")
    val isDelete: Boolean = false,

    )
