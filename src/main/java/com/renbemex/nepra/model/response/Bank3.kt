/*
 * Holds one vendor bank account as Gson parses it from the bank step and lets it travel as a
 * Parcelable. writeToParcel flattens the fields in declaration order, with the documents as a
 * count followed by url and mime-type pairs. CREATOR reads them back in exactly that order. A
 * field added on one side must be added at the same position on the other, or every later read
 * shifts.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A bank account of the vendor as the bank step of registration returns it. accountType is the
 * account-type para_id, accountTypeName its name; bankDocs holds the cheque/passbook image(s).
 */
data class Bank3(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name_of_bank")
    val nameOfBank: String = "",
    @SerializedName("bank_branch")
    val bankBranch: String = "",
    @SerializedName("branch_address")
    val branchAddress: String = "",
    @SerializedName("account_type")
    val accountType: Int = 0,
    @SerializedName("branch_account_no")
    val branchAccountNo: String = "",
    @SerializedName("ifsc_code")
    val ifscCode: String = "",
    @SerializedName("bank_docs")
    val bankDocs: ArrayList<imageClass> = ArrayList(),
    @SerializedName("account_type_name")
    val accountTypeName: String = ""
) : Parcelable {

    /**
     * Write order must match createFromParcel; each document goes as its url then its mime type,
     * after the document count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nameOfBank)
        parcel.writeString(bankBranch)
        parcel.writeString(branchAddress)
        parcel.writeInt(accountType)
        parcel.writeString(branchAccountNo)
        parcel.writeString(ifscCode)
        // The count comes first so the reader knows how many pairs follow; two documents give the
        // int 2, then four strings.
        parcel.writeInt(bankDocs.size)
        for (doc in bankDocs) {
            parcel.writeString(doc.url)
            parcel.writeString(doc.mimeType)
        }
        // Written after the documents, so the reader can take it only once the document loop is
        // done.
        parcel.writeString(accountTypeName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Bank3> {
            override fun createFromParcel(parcel: Parcel): Bank3 {
                val id = parcel.readInt()
                // Each !! throws NullPointerException if the parcel holds a null string at that
                // position.
                val nameOfBank = parcel.readString()!!
                val bankBranch = parcel.readString()!!
                val branchAddress = parcel.readString()!!
                val accountType = parcel.readInt()
                val branchAccountNo = parcel.readString()!!
                val ifscCode = parcel.readString()!!
                val bankDocs = ArrayList<imageClass>()
                // Runs count times, and a count of 0 leaves the list empty; each pass reads url
                // and then mime type, the order they were written.
                repeat(parcel.readInt()) {
                    bankDocs.add(imageClass(parcel.readString()!!, parcel.readString()!!))
                }
                // The last readString is the account type name, read only after all document pairs
                // are consumed.
                return Bank3(
                    id, nameOfBank, bankBranch, branchAddress, accountType, branchAccountNo, ifscCode,
                    bankDocs, parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Bank3?> {
                return arrayOfNulls(size)
            }
        }
    }
}
