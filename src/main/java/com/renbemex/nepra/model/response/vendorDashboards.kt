/*
 * A Gson model of dashboard visibility flags, one Boolean per named section. Every parameter has a
 * default, so Kotlin generates a no-argument constructor; any key missing from the JSON stays
 * false.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class vendorDashboards(
    @SerializedName("poDisplay")
    val poDisplay: Boolean = false,
    @SerializedName("invoiceList")
    val invoiceList: Boolean = false,
    @SerializedName("paymentList")
    val paymentList: Boolean = false,
    @SerializedName("itemList")
    val itemList:Boolean = false,
    @SerializedName("requisitionList")
    val requisitionList: Boolean= false,
    @SerializedName("quotationList")
    val quotationList:Boolean =false,
    @SerializedName("branchList")
    val branchList: Boolean = false

    )
