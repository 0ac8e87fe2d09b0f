package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Data class for mapping vendor branch pagination response
 * */
data class VendorBranchListPagination(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("result")
    val result: ArrayList<VendorBranch> = arrayListOf(),
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("last_page")
    val last_page: Int = 0,
)
