/*
 * Holds one document entry from a JSON response, with Gson binding its id, url, MIME type and
 * title.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class VendorInvoiceDocument(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("mime_type")
    val mimeType: String = "",
    @SerializedName("title")
    val title: String = ""
)
