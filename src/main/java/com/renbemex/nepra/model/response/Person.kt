/*
 * Maps a contact record from JSON onto typed properties, and fields missing from the JSON keep the
 * defaults given here. deletedAt is typed Any?, so it takes whatever Gson decodes for that key and
 * stays null when the key is absent; this class is not Parcelable.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class Person(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("vendor_id")
    val vendorId: Int = 0,
    @SerializedName("contact_name")
    val contactName: String = "",
    @SerializedName("contact_mobile")
    val contactMobile: String = "",
    @SerializedName("contact_email")
    val contactEmail: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("deleted_at")
    val deletedAt: Any? = null,
    @SerializedName("contact_type_id")
    val contact_type_id: Int = 0,
    @SerializedName("contact_type_name")
    val contact_type_name: String = ""
)
