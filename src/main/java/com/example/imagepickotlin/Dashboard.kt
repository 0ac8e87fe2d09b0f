/*
 * Parcelable name and number pair that Gson fills from JSON keys of the same names, with both
 * defaulting when absent.
 */
package com.example.imagepickotlin

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Dashboard(
    @SerializedName("name") var name:String="",
    @SerializedName("number") var number:String=""
): Parcelable
