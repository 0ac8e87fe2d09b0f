/*
 * Holds one bank account record decoded by Gson, with each property bound to its snake_case JSON
 * key through @SerializedName, so Kotlin names can differ from the names in the JSON.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class banks(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("vendor_id")
    val vendorId: Int = 0,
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
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("deleted_at")
    val deletedAt: Any? = null,
    @SerializedName("account_type_name")
    val accountTypeName: String
)
