package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * A state name suggestion.
 */
data class StateList(
    @SerializedName("state_name")
    val stateName: String = ""
)
