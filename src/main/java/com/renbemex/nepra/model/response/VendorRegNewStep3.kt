package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VendorRegNewStep3(
    @SerializedName("Banks")
    val banks: ArrayList<Bank3> = arrayListOf(),
    @SerializedName("vendor_id")
    val vendorId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       // The count goes first so the reader knows how many Bank3 records follow; each Bank3 must
       // write exactly what Bank3.CREATOR reads back.
       parcel.writeInt(banks.size)
        for (bank in banks) {
            bank.writeToParcel(parcel, flags)
        }
        // vendorId comes after the banks, so createFromParcel reads it only once every bank has
        // been consumed.
        parcel.writeInt(vendorId)

    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<VendorRegNewStep3> {
        override fun createFromParcel(parcel: Parcel): VendorRegNewStep3 {
            val banksSize = parcel.readInt() // Read the size of the list
            val banks = ArrayList<Bank3>(banksSize) // Create a new ArrayList of Bank3 objects

            for (i in 0 until banksSize) {
                // Read each Bank3 object from the parcel and add it to the list
                val bank = Bank3.CREATOR.createFromParcel(parcel)
                banks.add(bank)
            }

            val vendorId = parcel.readInt() // Read the vendorId

            return VendorRegNewStep3(banks = banks, vendorId = vendorId)
        }


        override fun newArray(size: Int): Array<VendorRegNewStep3?> {
            return arrayOfNulls(size)
        }
    }
}
