/*
 * Holds one page of ItemListUser results that Gson reads from JSON, together with the page
 * counters and four boolean flags sent alongside the list.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin callers can build an empty page with no arguments.
 */
data class UserItemListPagination (
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("result")
    val result: ArrayList<ItemListUser> = arrayListOf(),
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("last_page")
    val last_page: Int = 0,
    @SerializedName("isDetail")
    val  isDetail: Boolean = false,
    @SerializedName("isAdd")
    val  isAdd: Boolean = false,
    @SerializedName("isApprove")
    val  isApprove: Boolean = false,
    @SerializedName("isDelete")
    val  isDelete: Boolean = false
)
