/*
 * Holds one parameter record, mapped from JSON by Gson through the @SerializedName keys, and lets
 * it travel between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the CREATOR companion rebuilds an instance by reading them back in that same order.
 * Any field that is added, removed or moved must therefore change on both sides together.
 * isSelected is the only mutable field, and it goes through the parcel as an int.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * updatedAt and custIdentifyGroup have no default, so Kotlin callers must pass them. Every other
 * parameter may be omitted and defaults to 0, an empty string or false.
 */
data class BankAccType(
    @SerializedName("para_id")
    val paraId: Int = 0,
    @SerializedName("para_parent_id")
    val paraParentId: Int = 0,
    @SerializedName("para_level")
    val paraLevel: Int = 0,
    @SerializedName("para_type")
    val paraType: Int = 0,
    @SerializedName("para_value")
    val paraValue: String = "",
    @SerializedName("para_desc")
    val paraDesc: String = "",
    @SerializedName("para_sort_order")
    val paraSortOrder: Int = 0,
    @SerializedName("para_tech_desc")
    val paraTechDesc: String = "",
    @SerializedName("show_in_scheduler")
    val showInScheduler: String = "",
    @SerializedName("scheduler_time")
    val schedulerTime: Int = 0,
    @SerializedName("longitude")
    val longitude: Int = 0,
    @SerializedName("latitude")
    val latitude: Int = 0,
    @SerializedName("map_customer_id")
    val mapCustomerId: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("created_by")
    val createdBy: Int = 0,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("updated_by")
    val updatedBy: Int = 0,
    @SerializedName("status")
    val status: String = "",
    @SerializedName("company_id")
    val companyId: Int = 0,
    @SerializedName("cust_identify_group")
    val custIdentifyGroup: String,
    @SerializedName("deleted_at")
    val deletedAt: String = "",

    @SerializedName("isSelected")
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Reads in createFromParcel are positional and untagged, so this sequence of int and string
     * writes must match them one for one. Otherwise every later field receives a shifted value of
     * the wrong kind.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paraId)
        parcel.writeInt(paraParentId)
        parcel.writeInt(paraLevel)
        parcel.writeInt(paraType)
        parcel.writeString(paraValue)
        parcel.writeString(paraDesc)
        parcel.writeInt(paraSortOrder)
        parcel.writeString(paraTechDesc)
        parcel.writeString(showInScheduler)
        parcel.writeInt(schedulerTime)
        parcel.writeInt(longitude)
        parcel.writeInt(latitude)
        parcel.writeInt(mapCustomerId)
        parcel.writeString(createdAt)
        parcel.writeInt(createdBy)
        parcel.writeString(updatedAt)
        parcel.writeInt(updatedBy)
        parcel.writeString(status)
        parcel.writeInt(companyId)
        parcel.writeString(custIdentifyGroup)
        parcel.writeString(deletedAt)
        // The Boolean is stored as 1 or 0, and createFromParcel reads any non-zero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<BankAccType> {
        override fun createFromParcel(parcel: Parcel): BankAccType {
            // Arguments follow constructor order, which matches the write order. Each String read
            // falls back to an empty string when a null string was written above.
            return BankAccType(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<BankAccType?> {
            return arrayOfNulls(size)
        }
    }
}
