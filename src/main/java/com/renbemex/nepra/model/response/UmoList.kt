package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * A unit of measure of the parameter master.
 */
data class UmoList(
    @SerializedName("para_id")
    val paraId: Int = 0,
    @SerializedName("para_value")
    val paraValue: String = ""
)
