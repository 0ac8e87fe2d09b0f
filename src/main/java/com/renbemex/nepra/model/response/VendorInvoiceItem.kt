/*
 * Holds one vendor invoice line item parsed from JSON with Gson, with each property bound by
 * @SerializedName to its key. The tax data comes in three sets of rates: the line's own cgst, sgst
 * and igst (each with a matching amount), plus product_ and po_ prefixed rates. Gross, GST and net
 * totals sit alongside them, all as Double. Nothing here computes or checks these figures; they
 * are stored as received.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses. Keys missing from the JSON therefore keep these defaults: 0, 0.0, an empty string or
 * false. Most properties are val, but isSelected, newQty, userDesc, uom and uomName are var, so
 * they can change after parsing, and copy() gives altered copies of the rest.
 */
data class VendorInvoiceItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("po_id") val poId: Int = 0,
    @SerializedName("item_id") val itemId: Int = 0,
    @SerializedName("qty") val qty: Double = 0.0,
    @SerializedName("rate") val rate: Double = 0.0,
    @SerializedName("cgst") val cgst: Double = 0.0,
    @SerializedName("cgst_amount") val cgstAmount: Double = 0.0,
    @SerializedName("sgst") val sgst: Double = 0.0,
    @SerializedName("sgst_amount") val sgstAmount: Double = 0.0,
    @SerializedName("igst") val igst: Double = 0.0,
    @SerializedName("igst_amount") val igstAmount: Double = 0.0,
    @SerializedName("gst_amount") val gstAmount: Double = 0.0,
    @SerializedName("gross_amount") val grossAmount: Double = 0.0,
    @SerializedName("net_amount") val netAmount: Double = 0.0,
    @SerializedName("same_state_flag") val sameStateFlag: Int = 0,
    @SerializedName("created_by") val createdBy: Int = 0,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("updated_by") val updatedBy: Int = 0,
    @SerializedName("updated_at") val updatedAt: String = "",
    @SerializedName("hsn_code") val hsnCode: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("item_is_approve") val itemIsApprove: Int = 0,
    @SerializedName("product_cgst") val productCgst: Double = 0.0,
    @SerializedName("product_sgst") val productSgst: Double = 0.0,
    @SerializedName("product_igst") val productIgst: Double = 0.0,
    @SerializedName("cgst_title") val cgstTitle: String = "",
    @SerializedName("sgst_title") val sgstTitle: String = "",
    @SerializedName("igst_title") val igstTitle: String = "",
    @SerializedName("po_cgst") val poCgst: Double = 0.0,
    @SerializedName("po_sgst") val poSgst: Double = 0.0,
    @SerializedName("po_igst") val poIgst: Double = 0.0,
    @SerializedName("is_approve") val isApprove: Int = 0,
    @SerializedName("isSelected") var isSelected: Boolean = false,
    @SerializedName("newQty") var newQty: Double = 0.0,
    @SerializedName("userDesc") var userDesc: String = "",
    @SerializedName("remain_qty") val remainQty: Double = 0.0,
    @SerializedName("uom") var uom: Int = 0,
    @SerializedName("uom_name") var uomName: String = "",
)
