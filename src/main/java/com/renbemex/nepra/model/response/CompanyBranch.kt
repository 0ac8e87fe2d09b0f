package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * A company branch (billing or ship-to). stateCode is its GST state code, compared with the
 * vendor branch's to choose CGST+SGST or IGST. isSelected is the pickers' own flag.
 */
data class CompanyBranch(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("ho_name")
    val hoName: String = "",
    @SerializedName("full_address")
    val fullAddress: String = "",
    @SerializedName("state_code")
    val stateCode: Int = 0,
    @SerializedName("isSelected")
    var isSelected: Boolean = false
)
