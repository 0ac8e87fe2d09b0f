package com.renbemex.nepra.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope every backend call answers with. code is compared as text ("200", "401", "422"...),
 * msg is shown to the user and result is the untyped payload each ViewModel re-parses into its
 * model. Every field has a default, so keys missing from the JSON keep these values.
 */
data class ServiceResponse(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("result")
    val result: Any? = null
)
