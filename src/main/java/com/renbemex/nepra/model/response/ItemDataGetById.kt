/*
 * Holds one item record read by id, with quantity, rate, tax rates and amounts, unit of measure
 * and links to a quotation and requisition. Gson maps each snake_case JSON key to its camelCase
 * property through the @SerializedName annotations. Only uom, uomName and remainQty are var, so
 * callers can change them after parsing.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter except sameStateFlag has a default, so code that builds this class directly must
 * pass sameStateFlag. The Any? fields keep whatever type Gson gives the JSON value.
 */
data class ItemDataGetById(
    @SerializedName("cgst")
    val cgst: Double = 0.0,
    @SerializedName("cgst_amount")
    val cgstAmount: Double = 0.0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("created_by")
    val createdBy: Any? = null,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("gross_amount")
    val grossAmount: Double = 0.0,
    @SerializedName("gst_amount")
    val gstAmount: Double = 0.0,
    @SerializedName("hsn_code")
    val hsnCode: String = "",
    @SerializedName("hsn_code_id")
    val hsnCodeId: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("igst")
    val igst: Double = 0.0,
    @SerializedName("igst_amount")
    val igstAmount: Double = 0.0,
    @SerializedName("item_id")
    val itemId: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("net_amount")
    val netAmount: Double = 0.0,
    @SerializedName("qty")
    val qty: Double = 0.0,
    @SerializedName("quotation_id")
    val quotationId: Int = 0,
    @SerializedName("rate")
    val rate: Double = 0.0,
    @SerializedName("requisition_id")
    val requisitionId: Int = 0,
    @SerializedName("same_state_flag")
    val sameStateFlag: Int,
    @SerializedName("sgst")
    val sgst: Double = 0.0,
    @SerializedName("sgst_amount")
    val sgstAmount: Double = 0.0,
    @SerializedName("temp_item_id")
    val tempItemId: Int = 0,
    @SerializedName("uom")
    var uom: Int = 0,
    @SerializedName("uom_name")
    var uomName: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("updated_by")
    val updatedBy: Any? = null,
    @SerializedName("vat")
    val vat: Any? = null,
    @SerializedName("vat_amount")
    val vatAmount: Double = 0.0,
    @SerializedName("remain_qty")
    var remainQty: Double = 0.0
)
