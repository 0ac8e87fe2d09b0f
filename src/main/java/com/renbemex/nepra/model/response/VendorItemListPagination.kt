/*
 * Holds one page of vendor items, decoded from JSON and also passed between Android components as
 * a Parcelable. writeToParcel and CREATOR must use the same field order: current page, item count,
 * each item, total, last page, then isAdd.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VendorItemListPagination (
    @SerializedName("current_page")
    val currentPage : Int = 0,
    @SerializedName("result")
    val result : ArrayList<ItemListVendor> = arrayListOf(),
    @SerializedName("total")
    val total : Int = 0,
    @SerializedName("last_page")
    val lastPage : Int = 0,
    @SerializedName("isAdd")
    val isAdd : Boolean = false
) :Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.currentPage)
        // The count goes before the items so the reader knows how many ItemListVendor records
        // follow; an empty list writes only 0.
        out.writeInt(this.result.size)
        for (result1 in this.result){
            result1.writeToParcel(out,flags)
        }
        out.writeInt(this.total)
        out.writeInt(this.lastPage)
        // isAdd is stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (this.isAdd){1}else{0})

    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<VendorItemListPagination> = object : Parcelable.Creator<VendorItemListPagination> {
            override fun createFromParcel(parcel: Parcel): VendorItemListPagination {
                val currentPage = parcel.readInt()
                // Items are written one after another without null markers
                val size = parcel.readInt()
                val result = ArrayList<ItemListVendor>(size)
                for (i in 0 until size) {
                    result.add(ItemListVendor.CREATOR.createFromParcel(parcel))
                }
                // Arguments are evaluated left to right, so the three reads take total, last page
                // and the flag in write order.
                return VendorItemListPagination(
                    currentPage,
                    result,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<VendorItemListPagination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
