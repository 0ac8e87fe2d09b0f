/*
 * Carries thirteen per-feature permission flags that Gson reads from JSON and that Android
 * components pass around as a Parcelable. Gson fills each field from its serialized key.
 * writeToParcel flattens the flags to ints, and the CREATOR companion rebuilds an instance by
 * reading those ints back in the same sequence.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false, so a key missing from the JSON leaves that right off.
 */
data class UserRights(
    @SerializedName("vendorRegister")
    val vendorRegister: Boolean = false,

    @SerializedName("GeneratePO")
    val generatePO: Boolean = false,

    @SerializedName("GenerateInvoice")
    val generateInvoice: Boolean = false,


    @SerializedName("AddItem")
    val addItem: Boolean = false,

    @SerializedName("POApproval")
    val pOApproval: Boolean = false,

    @SerializedName("Invoice")
    val invoice: Boolean = false,

    @SerializedName("Payment")
    val payment: Boolean = false,

    @SerializedName("VendorApproval")
    val vendorApproval: Boolean = false,

    @SerializedName("ItemApproval")
    val itemApproval: Boolean = false,

    @SerializedName("Requisition")
    val requisition: Boolean = false,

    @SerializedName("RequisitionList")
    val requisitionList: Boolean = false,

    @SerializedName("GenerateReferenceNo")
    val generateReferenceNo: Boolean = false,

    @SerializedName("QuotationList")
    val quotationList: Boolean = false,


    ) : Parcelable {

    /**
     * Writes one int per flag, 1 for true and 0 for false, in constructor-parameter order.
     * createFromParcel relies on this exact order, so adding, removing or reordering a field means
     * changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (vendorRegister) 1 else 0)
        parcel.writeInt(if (generatePO) 1 else 0)
        parcel.writeInt(if (generateInvoice) 1 else 0)
        parcel.writeInt(if (addItem) 1 else 0)
        parcel.writeInt(if (pOApproval) 1 else 0)
        parcel.writeInt(if (invoice) 1 else 0)
        parcel.writeInt(if (payment) 1 else 0)
        parcel.writeInt(if (vendorApproval) 1 else 0)
        parcel.writeInt(if (itemApproval) 1 else 0)
        parcel.writeInt(if (requisition) 1 else 0)
        parcel.writeInt(if (requisitionList) 1 else 0)
        parcel.writeInt(if (generateReferenceNo) 1 else 0)
        parcel.writeInt(if (quotationList) 1 else 0)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRights> {
        /**
         * Reads the thirteen ints by position into the constructor, and any nonzero value becomes
         * true. For example, a 1 written for generatePO returns as true in the second slot.
         */
        override fun createFromParcel(parcel: Parcel): UserRights {
            return UserRights(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Lets the framework allocate typed arrays, with each slot null until filled.
         */
        override fun newArray(size: Int): Array<UserRights?> {
            return arrayOfNulls(size)
        }
    }
}
