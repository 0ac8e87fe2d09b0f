/*
 * Gson fills this with a page of chat entries and the flags returned alongside them. Every field
 * has a default, so a key absent from the JSON leaves an empty list, an empty string or false.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class QueryChatListPagination(
        @SerializedName("result") val result: ArrayList<QueryChatList> = arrayListOf(),
        @SerializedName("po_number") val poNumber : String = "",
        @SerializedName("resolved_flag") val resolvedFlag : Boolean = false,
        @SerializedName("is_any_query_flag") val isAnyQueryFlag : Boolean = false,
        @SerializedName("is_any_query_flag_vendor") val isAnyQueryFlagVendor : Boolean = false,
        @SerializedName("view_query_flag_vendor") val viewQueryFlagVendor : Boolean = false
){
}
