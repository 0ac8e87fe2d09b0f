/*
 * Selectable id/value option; @Parcelize generates the parceling, and mutable isSelected lets the
 * selection be toggled in place.
 */
package com.renbemex.nepra.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VendorStatus(
    @SerializedName("para_id")
    val paraId: Int = 0,
    @SerializedName("para_value")
    val paraValue: String = "",
    @SerializedName("isSelected")
    var isSelected: Boolean = false
) : Parcelable
