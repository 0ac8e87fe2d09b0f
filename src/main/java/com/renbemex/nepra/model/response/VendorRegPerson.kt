/*
 * Carries one contact person record parsed by Gson and lets it travel between Android components
 * as a Parcelable. writeToParcel flattens the eleven fields in declaration order, and
 * CREATOR.createFromParcel rebuilds the object by reading them back in that same order. Reordering
 * one side alone corrupts every later field.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VendorRegPerson(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("vendor_id")
    val vendorId: Int = 0,
    @SerializedName("contact_name")
    val contactName: String = "",
    @SerializedName("contact_mobile")
    val contactMobile: String = "",
    @SerializedName("contact_email")
    val contactEmail: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("deleted_at")
    val deletedAt: String?,
    @SerializedName("contact_type_id")
    val contact_type_id: Int = 0,
    @SerializedName("contact_type_name")
    val contact_type_name: String = ""
): Parcelable {

    /**
     * Ints and strings interleave, and Parcel keeps no field tags, so only this sequence
     * identifies each value on the way back in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(vendorId)
        parcel.writeString(contactName)
        parcel.writeString(contactMobile)
        parcel.writeString(contactEmail)
        parcel.writeInt(status)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // deletedAt is the only nullable field; writeString accepts null and the matching
        // readString returns it as null.
        parcel.writeString(deletedAt)
        parcel.writeInt(contact_type_id)
        parcel.writeString(contact_type_name)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VendorRegPerson> {
        override fun createFromParcel(parcel: Parcel): VendorRegPerson {
            // Arguments are positional and must match the write order in writeToParcel; each
            // readString()!! throws if that string was written as null. deletedAt may be null.
            return VendorRegPerson(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the given size with every slot null, for Parcel to fill.
         */
        override fun newArray(size: Int): Array<VendorRegPerson?> {
            return arrayOfNulls(size)
        }
    }
}
