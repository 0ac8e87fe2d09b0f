/*
 * Holds one selectable para_id/para_value option parsed from JSON, with a mutable isSelected flag,
 * and lets it travel in a Parcel between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the three fields in the same order: id, then value, then
 * flag.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecordStatus(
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
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordStatus> {
        /**
         * readString()!! throws a NullPointerException if a null string was written, but
         * writeToParcel never writes one because paraValue is non-null.
         */
        override fun createFromParcel(parcel: Parcel): RecordStatus {
            return RecordStatus(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecordStatus?> {
            return arrayOfNulls(size)
        }
    }
}
