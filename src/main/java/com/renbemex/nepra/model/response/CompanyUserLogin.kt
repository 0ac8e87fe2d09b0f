/*
 * Holds a company login record whose JSON keys Gson maps through SerializedName, and lets it pass
 * between Android components as a Parcelable. writeToParcel flattens the twelve fields into a
 * Parcel, and CREATOR rebuilds an instance through the private Parcel constructor, so both sides
 * must keep the same field order and types.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyUserLogin(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("company_name")
    val companyName: String = "",
    @SerializedName("company_code")
    val companyCode: String = "",
    @SerializedName("merchant_key")
    val merchantKey: String = "",
    @SerializedName("company_email")
    val companyEmail: String = "",
    @SerializedName("company_owner_name")
    val companyOwnerName: String = "",
    @SerializedName("pan")
    val pan: String = "",
    @SerializedName("modules_ids")
    val modulesIds: String = "",
    @SerializedName("is_active")
    val isActive: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("deleted_at")
    val deletedAt: String = "",
): Parcelable {
    /**
     * Reads an Int, seven Strings, an Int and three Strings, the same sequence writeToParcel
     * writes; moving a field on one side only shifts every later value into the wrong property.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    override fun describeContents(): Int = 0

    /**
     * A string written as null is read back as an empty string by the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(companyName)
        parcel.writeString(companyCode)
        parcel.writeString(merchantKey)
        parcel.writeString(companyEmail)
        parcel.writeString(companyOwnerName)
        parcel.writeString(pan)
        parcel.writeString(modulesIds)
        // isActive sits ninth, between modulesIds and createdAt, which matches the second readInt
        // in the constructor.
        parcel.writeInt(isActive)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(deletedAt)
    }

    /**
     * Named CREATOR so that a static CREATOR field exists for the Parcelable framework to find
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<CompanyUserLogin> {
        override fun createFromParcel(parcel: Parcel): CompanyUserLogin {
            return CompanyUserLogin(parcel)
        }

        override fun newArray(size: Int): Array<CompanyUserLogin?> {
            return arrayOfNulls(size)
        }
    }
}
