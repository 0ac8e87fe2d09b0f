/*
 * Holds one para_id/para_value status option from JSON, with a mutable isSelected flag, and is
 * Parcelable so it can be passed between Android components. Fields are written and read back by
 * position, so both Parcel methods must keep the order id, value, flag.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RefStatus(
    @SerializedName("para_id")
    val paraId: Int = 0,

    @SerializedName("para_value")
    val paraValue: String = "",

    @SerializedName("isSelected")
    var isSelected: Boolean = false

):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paraId)
        parcel.writeString(paraValue)
        // A Parcel has no boolean slot here, so true is stored as 1 and false as 0; on reading,
        // any nonzero int counts as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefStatus> {
        override fun createFromParcel(parcel: Parcel): RefStatus {
            return RefStatus(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RefStatus?> {
            return arrayOfNulls(size)
        }
    }
}
