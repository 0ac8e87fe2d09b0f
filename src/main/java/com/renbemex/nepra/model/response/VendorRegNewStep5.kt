/*
 * Wraps the Gson-mapped "Persons" array, defaulting to an empty list.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class VendorRegNewStep5(
    @SerializedName("Persons")
    val persons: ArrayList<Person> = arrayListOf()
)
