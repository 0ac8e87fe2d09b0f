/*
 * Uses the same url and mime_type JSON shape as imageClass, as a separate Gson type.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class imageClass1(
    @SerializedName("url")
    val url: String = "",
    @SerializedName("mime_type")
    val mimeType: String = ""
)
