/*
 * Holds one child record read from JSON by Gson, with each property bound to a snake_case key
 * through SerializedName.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a missing key leaves an empty string, zero or null, and
 * disclosureValue takes whatever JSON value arrives.
 */
data class ChildData(
    @SerializedName("data_type_name")
    val dataTypeName: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("parent_id")
    val parentId: Int = 0,
    @SerializedName("text_value")
    val textValue: String = "",
    @SerializedName("disclosure_value")
    var disclosureValue: Any? = null
)
