/*
 * Holds one selectable option: an id and a value read from JSON, plus a mutable isSelected flag.
 * It parcels by writing and reading the three fields in the same order.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContactTypeList(
    @SerializedName("para_id")
    val paraId: Int = 0,
    @SerializedName("para_value")
    val paraValue: String = "",
    @SerializedName("isSelected")
    var isSelected:Boolean =false
):Parcelable {
    /**
     * The !! throws on a null string; writeToParcel writes the non-null paraValue, so parcels made
     * by this class read back.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paraId)
        parcel.writeString(paraValue)
        // Written as 1 or 0 because the constructor turns it back into a Boolean with readInt() !=
        // 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<ContactTypeList> {
        override fun createFromParcel(parcel: Parcel): ContactTypeList {
            return ContactTypeList(parcel)
        }

        override fun newArray(size: Int): Array<ContactTypeList?> {
            return arrayOfNulls(size)
        }
    }
}
