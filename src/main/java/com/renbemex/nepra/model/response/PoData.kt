/*
 * Gson maps the po_id and po_number JSON keys onto these fields.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class PoData(@SerializedName("po_id") val poId: Int,
        @SerializedName("po_number") val poNumber: String)
