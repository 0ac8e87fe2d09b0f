/*
 * Holds one selectable option: an id and a value mapped from JSON, plus a mutable isSelected flag.
 * Its parcel layout is paraId, paraValue, then the flag, in both directions.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DateStatus(
    @SerializedName("para_id")
    val paraId: Int = 0,
    @SerializedName("para_value")
    val paraValue: String = "",
    @SerializedName("isSelected")
    var isSelected:Boolean =false
):Parcelable {
    /**
     * The !! throws on a null string; since writeToParcel writes the non-null paraValue, its own
     * parcels read back.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paraId)
        parcel.writeString(paraValue)
        // Stored as 1 or 0; on reading, readInt() != 0 turns it back into a Boolean.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<DateStatus> {
        override fun createFromParcel(parcel: Parcel): DateStatus {
            return DateStatus(parcel)
        }

        override fun newArray(size: Int): Array<DateStatus?> {
            return arrayOfNulls(size)
        }
    }
}
