/*
 * Holds one selectable option: an id and a value mapped from JSON, and an isSelected flag that can
 * change in place. It parcels as Int, String, Int in a fixed order.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CostTypeStatus(
    @SerializedName("para_id")
    val paraId: Int = 0,
    @SerializedName("para_value")
    val paraValue: String = "",
    @SerializedName("isSelected")
    var isSelected:Boolean =false
):Parcelable {
    /**
     * The !! throws if a null string comes back; paraValue is non-null, so a parcel written by
     * writeToParcel passes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paraId)
        parcel.writeString(paraValue)
        // Encodes the flag as 1 or 0, and the constructor reads any nonzero Int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<CostTypeStatus> {
        override fun createFromParcel(parcel: Parcel): CostTypeStatus {
            return CostTypeStatus(parcel)
        }

        override fun newArray(size: Int): Array<CostTypeStatus?> {
            return arrayOfNulls(size)
        }
    }
}
