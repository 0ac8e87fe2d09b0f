package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * An HSN code suggestion with its tax rates in percent.
 */
data class HsnCodeList(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("hsn_code")
    val hsnCode: String = "",
    @SerializedName("cgst")
    val cgst: Double = 0.0,
    @SerializedName("sgst")
    val sgst: Double = 0.0,
    @SerializedName("igst")
    val igst: Double = 0.0
)
