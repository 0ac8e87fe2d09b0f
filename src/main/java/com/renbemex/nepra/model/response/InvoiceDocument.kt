package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * A document attached to an invoice (or the invoice PDF itself). id says which slot it fills (1
 * invoice copy ... 7 back stamp); mimeType is "pdf" for a PDF, anything else is an image.
 */
data class InvoiceDocument(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("mime_type")
    val mimeType: String = "",
    @SerializedName("title")
    val title: String = ""
)
