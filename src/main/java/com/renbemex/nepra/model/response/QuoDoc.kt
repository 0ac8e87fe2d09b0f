/*
 * Gson fills url and mime_type from JSON, and absent keys stay empty strings.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class QuoDoc(@SerializedName("url") val url: String = "",
        @SerializedName("mime_type") val mimeType: String = ""
)
