/*
 * Holds one Gson-decoded attachment reference: its url and mime_type strings.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class imageClass(
    @SerializedName("url")
    val url: String = "",
    @SerializedName("mime_type")
    val mimeType: String = ""
)
