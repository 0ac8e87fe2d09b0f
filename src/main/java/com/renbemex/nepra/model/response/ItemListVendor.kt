/*
 * Holds one item of the vendor's list as Gson parses it and makes it Parcelable. writeToParcel
 * writes id, title, HSN code, the three tax rates and the approval state, and CREATOR reads them
 * back positionally into the constructor. Because the three rates are all doubles, a mismatched
 * order on one side would silently swap rates rather than fail.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An item of the vendor's item list, with its tax rates in percent. isApprove: 0 pending,
 * 1 approved, 2 rejected.
 */
data class ItemListVendor(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("hsn_code")
    val hsnCode: String = "",
    @SerializedName("igst")
    val igst: Double = 0.0,
    @SerializedName("cgst")
    val cgst: Double = 0.0,
    @SerializedName("sgst")
    val sgst: Double = 0.0,
    @SerializedName("is_approve")
    val isApprove: Int = 0
) : Parcelable {

    /**
     * Write order must match the positional reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(hsnCode)
        // igst, cgst and sgst follow the constructor's parameter order, so the three readDouble
        // calls in createFromParcel land in the same fields.
        parcel.writeDouble(igst)
        parcel.writeDouble(cgst)
        parcel.writeDouble(sgst)
        parcel.writeInt(isApprove)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemListVendor> {
            override fun createFromParcel(parcel: Parcel): ItemListVendor {
                // Arguments are positional; each !! throws if title or hsnCode reads back null.
                return ItemListVendor(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ItemListVendor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
