/*
 * Carries one vendor reference record from a JSON response: vendor contact details, the reference
 * number, a usage flag, audit ids and timestamps, a sharing message and a payment terms name. It
 * is Parcelable so it can be passed between Android components. writeToParcel and createFromParcel
 * use one fixed positional order, so adding, removing or reordering a field means changing both
 * methods together.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReferenceList(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("vendor_id")
    val vendorId: Int = 0,

    @SerializedName("vendor_name")
    val vendorName: String = "",

    @SerializedName("vendor_code")
    val vendorCode: String = "",

    @SerializedName("mobile")
    val mobile: String = "",

    @SerializedName("email")
    val email: String = "",

    @SerializedName("reference_no")
    val referenceNo: String = "",

    @SerializedName("is_used")
    val isUsed: Int = 0,

    @SerializedName("created_by")
    val createdBy: Int = 0,

    @SerializedName("created_at")
    val createdAt: String = "",

    @SerializedName("updated_by")
    val updatedBy: Int = 0,

    @SerializedName("updated_at")
    val updatedAt: String = "",

    @SerializedName("sharing_msg")
    val sharingMsg: String = "",

    @SerializedName("payment_terms_name")
    val paymentTermsName: String = ""

):Parcelable{

    /**
     * Nine strings and five ints are written in this order. A Parcel stores no field names, so the
     * reader sees only this sequence of types.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(vendorId)
        parcel.writeString(vendorName)
        parcel.writeString(vendorCode)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(referenceNo)
        parcel.writeInt(isUsed)
        parcel.writeInt(createdBy)
        parcel.writeString(createdAt)
        parcel.writeInt(updatedBy)
        parcel.writeString(updatedAt)
        parcel.writeString(sharingMsg)
        parcel.writeString(paymentTermsName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferenceList> {
        override fun createFromParcel(parcel: Parcel): ReferenceList {
            // Constructor arguments are read by position and must match the write order. For
            // example, the ninth value read, createdBy, is the ninth value written. Each
            // readString()!! throws a NullPointerException if the Parcel holds a null string at
            // that position.
            return ReferenceList(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReferenceList?> {
            return arrayOfNulls(size)
        }
    }
}
