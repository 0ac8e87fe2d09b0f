/*
 * Carries one selectable parameter pair from a JSON response, and writes it to and rebuilds it
 * from an Android Parcel.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonStatus(
    @SerializedName("para_id")
    val paraId: Int = 0,
    @SerializedName("para_value")
    val paraValue: String = "",
    @SerializedName("isSelected")
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Field order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paraId)
        parcel.writeString(paraValue)
        // The flag is stored as an int, 1 or 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommonStatus> {
        override fun createFromParcel(parcel: Parcel): CommonStatus = CommonStatus(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<CommonStatus?> = arrayOfNulls(size)
    }
}
