/*
 * Carries six lists of lookup entries, bound to JSON field names through Gson, and lets them pass
 * between Android components as a Parcelable. writeToParcel writes each list as its size followed
 * by each element's own parcel data. CREATOR reads the lists back in the same fixed order,
 * building every element through that element type's CREATOR. The write order and the read order
 * must change together, or each later block is read as the wrong type.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankAccList(
    @SerializedName("accountList")
    val accountList: ArrayList<Account> = ArrayList(),
    @SerializedName("msmeTypeList")
    val msmeTypeList: ArrayList<MSMEType> = ArrayList(),
    @SerializedName("costTypeList")
    val costTypeList: ArrayList<COSTType> = ArrayList(),
    @SerializedName("paymentTermsTypeList")
    val paymentTermsTypeList: ArrayList<PaymentType> = ArrayList(),
    @SerializedName("advanceType")
    val advanceType: ArrayList<AdvanceType> = ArrayList(),
    @SerializedName("contactTypeList")
    val contactTypeList: ArrayList<ContactTypeList> = ArrayList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankAccList> {
            // Rebuilds the six lists in write order: each block starts with an int count, and the
            // loop calls the element CREATOR that many times. A count of 2 before the Account
            // block reads two Accounts, and a count of 0 gives an empty list.
            override fun createFromParcel(parcel: Parcel) = BankAccList(
                ArrayList<Account>().apply {
                    repeat(parcel.readInt()) {
                        add(Account.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<MSMEType>().apply {
                    repeat(parcel.readInt()) {
                        add(MSMEType.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<COSTType>().apply {
                    repeat(parcel.readInt()) {
                        add(COSTType.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<PaymentType>().apply {
                    repeat(parcel.readInt()) {
                        add(PaymentType.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<AdvanceType>().apply {
                    repeat(parcel.readInt()) {
                        add(AdvanceType.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<ContactTypeList>().apply {
                    repeat(parcel.readInt()) {
                        add(ContactTypeList.CREATOR.createFromParcel(parcel))
                    }
                }
            )
            // Gives back an array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<BankAccList>(size)
        }
    }
    /**
     * Each size must be written just before its elements, because the reader relies on that count
     * to know where each block ends.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountList.size)
        accountList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(msmeTypeList.size)
        msmeTypeList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(costTypeList.size)
        costTypeList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(paymentTermsTypeList.size)
        paymentTermsTypeList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(advanceType.size)
        advanceType.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(contactTypeList.size)
        contactTypeList.forEach { it.writeToParcel(parcel, flags) }
    }
    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents() = 0
}
