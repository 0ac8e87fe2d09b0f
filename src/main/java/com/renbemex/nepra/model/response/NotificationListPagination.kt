/*
 * Holds one JSON page of notifications: the current and last page numbers, the total count and
 * that page's NotificationList items.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class NotificationListPagination(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("result")
    val result: ArrayList<NotificationList> = arrayListOf(),
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("last_page")
    val last_page: Int = 0
)
