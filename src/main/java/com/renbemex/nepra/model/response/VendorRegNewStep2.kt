/*
 * Holds the second step of a vendor registration, with PAN and CIN numbers and their documents,
 * mapped from JSON keys by Gson.
 */
package com.renbemex.nepra.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import java.util.ArrayList

/**
 * Parcelize generates the Parcelable code, so imageClass2 must itself be parcelable. Unlike the
 * snake_case keys, cinVisibleFlag uses the same camelCase name in JSON.
 */
@Parcelize
data class VendorRegNewStep2(
        @SerializedName("pan_no")
        val panNo: String="",
        @SerializedName("pan_docs")
        val panDocs: ArrayList<imageClass2> = arrayListOf(),
        @SerializedName("cin_no")
        val cinNo: String="",
        @SerializedName("cin_docs")
        val cinDocs: ArrayList<imageClass2> = arrayListOf(),
        @SerializedName("branch_id")
        val branchId: Int=0,
        @SerializedName("vendor_id")
        val vendorId: Int=0,
        @SerializedName("cinVisibleFlag")
        val cinVisibleFlag:Boolean=false,

): Parcelable
