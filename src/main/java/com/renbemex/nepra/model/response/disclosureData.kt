/*
 * Describes one disclosure entry read from JSON, carrying a nested list of ChildData along with
 * its own id and parent_id.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * disclosureValue is typed Any? and mutable, so Gson fills it with whatever JSON type arrives,
 * such as a String, Double or map.
 */
data class disclosureData(
    @SerializedName("child_data")
    val childData: ArrayList<ChildData> = ArrayList(),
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
