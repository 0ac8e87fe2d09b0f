/*
 * Carries a url and mime type decoded by Gson and makes them Parcelable, so an instance can be
 * passed in a Bundle or Intent.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class imageClass2(
    @SerializedName("url")
    val url: String = "",
    @SerializedName("mime_type")
    val mimeType: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<imageClass2> {
        override fun createFromParcel(parcel: Parcel): imageClass2 {
            // Reads the strings in the order writeToParcel wrote them, url then mimeType; the !!
            // throws if either string was written as null.
            return imageClass2(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<imageClass2?> {
            return arrayOfNulls(size)
        }
    }

}
