/*
 * Carries a document's url and MIME type from JSON via Gson and across Android components via
 * Parcel.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MsmeDoc(
    @SerializedName("url") val url: String = "",
    @SerializedName("mime_type") val mimeType: String = "",
) : Parcelable {

    /**
     * The write order, url then mimeType, must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(mimeType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MsmeDoc> {
        /**
         * Both strings are written from non-null properties, so !! succeeds for any parcel
         * produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MsmeDoc = MsmeDoc(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<MsmeDoc?> = arrayOfNulls(size)
    }
}
