/*
 * Gson-mapped page of a quotation list: the current page number, that page's QuotationList
 * entries, the total count and the last page number.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class QuotationListPagination(

    @SerializedName("current_page")
    val currentPage: Int = 0,

    @SerializedName("result")
    val result: ArrayList<QuotationList> = ArrayList(),

    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("last_page")
    val last_page: Int = 0

)
