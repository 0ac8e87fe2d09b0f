/*
 * Gson response model for a document record: numeric ids, creator and updater ids with timestamps
 * kept as strings, and a list of imageClass entries from document_url.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON can leave zeros, empty strings or
 * an empty list.
 */
data class Document(
    @SerializedName("id")           val id                      : Int                               = 0,
    @SerializedName("po_id")        val poId                    : Int                               = 0,
    @SerializedName("document")     val document                : Int                               = 0,
    @SerializedName("created_by")   val createdBy               : Int                               = 0,
    @SerializedName("created_at")   val createdAt               : String                            = "",
    @SerializedName("updated_by")   val updatedBy               : Int                               = 0,
    @SerializedName("updated_at")   val updatedAt               : String                            = "",
    @SerializedName("document_url") val documentUrl             : ArrayList<imageClass>             = arrayListOf()
)
