package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and any key missing from the
 * JSON leaves its flag false.
 */
data class vendorDashboards(
    @SerializedName("poDisplay")
    val PoDisplay: Boolean = false,
    @SerializedName("invoiceList")
    val InvoiceList: Boolean = false,
    @SerializedName("paymentList")
    val PaymentList: Boolean = false,
    @SerializedName("itemList")
    val ItemList:Boolean = false,
    @SerializedName("requisitionList")
    val RequisitionList: Boolean= false,
    @SerializedName("quotationList")
    val QuotationList:Boolean =false,
    @SerializedName("branchList")
    val branchList: Boolean = false

    )
