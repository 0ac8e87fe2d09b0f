/*
 * Holds one purchase-order line item parsed from JSON, with its quantity, rate, tax percentages
 * and amounts for each tax component, and labels. It can be passed between Android components as a
 * Parcel. Gson fills the properties from the snake_case keys named in the annotations. The
 * secondary constructor and writeToParcel must walk the properties in the same order, because a
 * Parcel stores only the values and not their names.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * qty, isApprove, isSelected, newQty, userDesc, uom and uomName are var, so they can be edited
 * after parsing. Because this is a data class, equals and hashCode include them, so editing one
 * changes the object's equality and hash.
 */
data class VendorPoItemListUser(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("po_id") val poId: Int = 0,
    @SerializedName("item_id") val itemId: Int = 0,
    @SerializedName("qty") var qty: Double = 0.0,
    @SerializedName("rate") val rate: Double = 0.0,
    @SerializedName("cgst") val cgst: Double = 0.0,
    @SerializedName("cgst_amount") val cgstAmount: Double = 0.0,
    @SerializedName("sgst") val sgst: Double = 0.0,
    @SerializedName("sgst_amount") val sgstAmount: Double = 0.0,
    @SerializedName("igst") val igst: Double = 0.0,
    @SerializedName("igst_amount") val igstAmount: Double = 0.0,
    @SerializedName("gst_amount") val gstAmount: Double = 0.0,
    @SerializedName("gross_amount") val grossAmount: Double = 0.0,
    @SerializedName("net_amount") val netAmount: Double = 0.0,
    @SerializedName("same_state_flag") val sameStateFlag: Int = 0,
    @SerializedName("created_by") val createdBy: Int = 0,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("updated_by") val updatedBy: Int = 0,
    @SerializedName("updated_at") val updatedAt: String = "",
    @SerializedName("hsn_code") val hsnCode: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("product_description") val productDescription: String = "",
    @SerializedName("cgst_title") val cgstTitle: String = "",
    @SerializedName("sgst_title") val sgstTitle: String = "",
    @SerializedName("igst_title") val igstTitle: String = "",
    @SerializedName("is_approve") var isApprove:Int = 0,
    @SerializedName("isSelected")
    var isSelected:Boolean = false,
    @SerializedName("newQty")
    var newQty:Double = 0.0,
    @SerializedName("userDesc")
    var userDesc:String = "",
    @SerializedName("uom")
    var uom:Int = 0,
    @SerializedName("uom_name")
    var uomName:String = ""
): Parcelable{
    // Reads the values back in exactly the order writeToParcel wrote them. If one read has the
    // wrong type or position, every later value is shifted. For example, dropping the readInt for
    // sameStateFlag would put createdBy's value into sameStateFlag. Each readString()!! throws
    // NullPointerException if a null string was read.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    // This sequence of writes is the Parcel format. A new property must be added at the same
    // position here and in the Parcel constructor.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(poId)
        out.writeInt(itemId)
        out.writeDouble(qty)
        out.writeDouble(rate)
        out.writeDouble(cgst)
        out.writeDouble(cgstAmount)
        out.writeDouble(sgst)
        out.writeDouble(sgstAmount)
        out.writeDouble(igst)
        out.writeDouble(igstAmount)
        out.writeDouble(gstAmount)
        out.writeDouble(grossAmount)
        out.writeDouble(netAmount)
        out.writeInt(sameStateFlag)
        out.writeInt(createdBy)
        out.writeString(createdAt)
        out.writeInt(updatedBy)
        out.writeString(updatedAt)
        out.writeString(hsnCode)
        out.writeString(title)
        out.writeString(description)
        out.writeString(productDescription)
        out.writeString(cgstTitle)
        out.writeString(sgstTitle)
        out.writeString(igstTitle)
        out.writeInt(isApprove)
        // The Boolean is written as an Int, 1 for true and 0 for false. The constructor turns any
        // non-zero value back into true.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeDouble(newQty)
        out.writeString(userDesc)
        out.writeInt(uom)
        out.writeString(uomName)
    }

    // Returning 0 marks that the Parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks for a field named CREATOR to rebuild instances from a Parcel. This companion
    // object provides it.
    companion object CREATOR : Parcelable.Creator<VendorPoItemListUser> {
        override fun createFromParcel(parcel: Parcel): VendorPoItemListUser {
            return VendorPoItemListUser(parcel)
        }

        /**
         * Each slot of the new array stays null until the caller fills it.
         */
        override fun newArray(size: Int): Array<VendorPoItemListUser?> {
            return arrayOfNulls(size)
        }
    }

}
