package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * A bank account in a vendor's details; bankDocs holds the cheque/passbook image(s).
 */
data class VendorRegBank(
    @SerializedName("name_of_bank")
    val nameOfBank: String = "",
    @SerializedName("bank_branch")
    val bankBranch: String = "",
    @SerializedName("branch_address")
    val branchAddress: String = "",
    @SerializedName("account_type_name")
    val accountTypeName: String = "",
    @SerializedName("branch_account_no")
    val branchAccountNo: String = "",
    @SerializedName("ifsc_code")
    val ifscCode: String = "",
    @SerializedName("bank_docs")
    val bankDocs: ArrayList<imageClass> = ArrayList()
)
