/*
 * A Parcelable image reference holding a URL and a MIME type, filled by Gson from the url and
 * mime_type keys. writeToParcel writes url then mimeType, and CREATOR must read them back in that
 * same order.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class imageClass3 (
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

    companion object CREATOR : Parcelable.Creator<imageClass3> {
        override fun createFromParcel(parcel: Parcel): imageClass3 {
            // The !! throws NullPointerException if a string reads back as null.
            return imageClass3(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<imageClass3?> {
            return arrayOfNulls(size)
        }
    }

}
