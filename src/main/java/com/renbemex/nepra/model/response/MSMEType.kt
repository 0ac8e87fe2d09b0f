/*
 * Pairs a numeric id with a display value and a mutable selection flag. Gson fills it from JSON,
 * and hand-written Parcelable code copies the three fields so it can pass between Android
 * components.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MSMEType(
    @SerializedName("para_id") val paraId: Int = 0,
    @SerializedName("para_value") val paraValue: String = "",
    @SerializedName("isSelected") var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(paraId)
        out.writeString(paraValue)
        // The flag is written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MSMEType> {
        /**
         * Reads must match the write order in writeToParcel (int, string, int), or fields get
         * swapped. The !! holds because paraValue is non-null when written.
         */
        override fun createFromParcel(parcel: Parcel) = MSMEType(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<MSMEType>(size)
    }
}
