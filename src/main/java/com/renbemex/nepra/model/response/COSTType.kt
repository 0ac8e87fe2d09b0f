/*
 * Holds an id and value pair mapped from JSON by Gson, plus a mutable selection flag. It is
 * parcelled as an int, a string, then 1 or 0, and CREATOR reads these back in the same order.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class COSTType(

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
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<COSTType> {
        override fun createFromParcel(parcel: Parcel): COSTType {
            return COSTType(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<COSTType?> {
            return arrayOfNulls(size)
        }
    }
}
