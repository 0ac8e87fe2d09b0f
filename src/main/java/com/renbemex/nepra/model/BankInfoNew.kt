/*
 * Bank account record that Gson fills from the snake_case JSON keys in @SerializedName. @Parcelize
 * makes it Parcelable so it can be passed between Android components. Every property has a default
 * value, which gives the class a no-argument constructor.
 */
package com.renbemex.nepra.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankInfoNew(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("branch")
    var branch: String = "",

    @SerializedName("address")
    var address: String = "",

    @SerializedName("account_type")
    var account_type: String = "",

    @SerializedName("account_no")
    var account_no: String = "",

    @SerializedName("ifsc_code")
    var ifsc_code: String = "",

    @SerializedName("cheque_path")
    var cheque_path: String = "",

    @SerializedName("account_type_name")
    var account_type_name: String = ""

) : Parcelable
