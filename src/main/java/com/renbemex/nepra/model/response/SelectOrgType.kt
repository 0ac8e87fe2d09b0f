package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * An organisation type option, with the picker's selection flag.
 */
data class SelectOrgType(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("organization_type")
    val organizationType: String = "",
    @SerializedName("isSelected")
    var isSelected: Boolean = false
)
