/*
 * Holds one item row from a JSON response, with its quantity, product details, quotation rates,
 * tax amounts, HSN code and unit of measure. Gson fills it by matching each JSON key named in
 * @SerializedName to its property, so renaming a property leaves parsing unchanged but editing a
 * key string does not. Rates and tax percentages are Float, while the computed amounts and
 * unitRate are Double.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can use it, and any key missing from the JSON keeps its default of 0, 0F, 0.0, "" or false.
 * The quotation tax rates, HSN fields, tempItemId, uom, uomName, userDesc and displayCheckbox are
 * var and can be edited after parsing. Since equals and hashCode cover these var properties too,
 * changing one alters the item's hash, which matters if it sits in a HashSet or is a HashMap key.
 */
data class ItemData(
    @SerializedName("id")
    val id : Int = 0,

    @SerializedName("item_id")
    val itemId : Int = 0,

    @SerializedName("qty")
    val qty : Float = 0F,

    @SerializedName("name")
    val name : String = "",

    @SerializedName("description")
    val description : String = "",

    @SerializedName("requisition_id")
    val requisitionId : Int = 0,

    @SerializedName("created_by")
    val createdBy : Int = 0,

    @SerializedName("created_at")
    val createdAt : String = "",

    @SerializedName("updated_by")
    val updatedBy : Int = 0,

    @SerializedName("updated_at")
    val updatedAt : String = "",

    @SerializedName("product_title")
    val productTitle : String = "",

    @SerializedName("product_description")
    val productDescription : String = "",

    @SerializedName("product_rate")
    val productRate : Float = 0F,

    @SerializedName("quotation_rate")
    var quotationRate : Float = 0F,

    @SerializedName("quotation_cgst")
    var quotationCgst : Float = 0F,

    @SerializedName("quotation_sgst")
    var quotationSgst : Float = 0F,

    @SerializedName("quotation_igst")
    var quotationIgst : Float = 0F,

    @SerializedName("quotation_vat")
    val quotationVat : Float = 0F,

    @SerializedName("quotation_cgst_amount")
    val quotationCgstAmount : Double = 0.0,

    @SerializedName("quotation_sgst_amount")
    val quotationSgstAmount : Double = 0.0,

    @SerializedName("quotation_igst_amount")
    val quotationSIgstAmount : Double = 0.0,

    @SerializedName("quotation_vat_amount")
    val quotationVatAmount : Double = 0.0,

    @SerializedName("quotation_gross_amount")
    val quotationGrossAmount : Double = 0.0,

    @SerializedName("quotation_gst_amount")
    val quotationGSTAmount : Double = 0.0,

    @SerializedName("quotation_net_amount")
    val quotationNETAmount : Double = 0.0,

    @SerializedName("quotation_id")
    val quotationId : Int = 0,

    @SerializedName("status")
    val status : Int = 0,

    @SerializedName("is_approve")
    val isApprove : Int = 0,

    @SerializedName("unit_rate")
    val unitRate : Double = 0.0,

    @SerializedName("item_flag")
    val itemFlag : Boolean = false,

    @SerializedName("userDesc")
    var userDesc : String = "",

    @SerializedName("quotation_hsn_code")
    var quotationHsnCode : String = "",

    @SerializedName("hsn_code")
    var hsnCode : String = "",

    @SerializedName("hsn_code_id")
    var quotationHsnId : String = "",

    @SerializedName("temp_item_id")
    var tempItemId : Int = 0,

    @SerializedName("uom")
    var uom : Int = 0,

    @SerializedName("uom_name")
    var uomName : String = "",

    @SerializedName("display_checkbox")
    var displayCheckbox : Int = 0
)
