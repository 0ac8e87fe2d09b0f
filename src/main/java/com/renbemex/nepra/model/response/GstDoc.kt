/*
 * Gson model pairing a document's MIME type with its URL.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class GstDoc(
    @SerializedName("mime_type")    val mimeType    : String    = "",
    @SerializedName("url")          val url         : String    = ""
)
