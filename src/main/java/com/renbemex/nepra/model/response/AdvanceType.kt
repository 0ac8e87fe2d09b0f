package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An advance-payment type of the parameter master; para_id 6001 means a percentage of the net
 * amount, any other a fixed amount.
 */
data class AdvanceType(
    @SerializedName("para_id")
    val paraId: Int = 0,
    @SerializedName("para_value")
    val paraValue: String = ""
) : Parcelable {

    /**
     * Write order must match the positional reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paraId)
        parcel.writeString(paraValue)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvanceType> {
            override fun createFromParcel(parcel: Parcel): AdvanceType {
                return AdvanceType(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AdvanceType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
