/*
 * Pairs a JSON parameter id and value with a mutable selection flag, and parcels all three so a
 * selection state can be passed between Android components.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentType(

    @SerializedName("para_id")
    val paraId: Int = 0,
    @SerializedName("para_value")
    val paraValue: String = "",
    @SerializedName("isSelected")
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paraId)
        parcel.writeString(paraValue)
        // The flag is stored as an int, 1 for true and 0 for false, and CREATOR reads it back at
        // the matching third position with != 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentType> {
            override fun createFromParcel(parcel: Parcel): PaymentType {
                return PaymentType(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PaymentType?> {
                return arrayOfNulls(size)
            }
        }
    }


}
