/*
 * Holds one item record read from JSON through Gson, with each Kotlin property tied to a
 * snake_case key by @SerializedName. Properties typed Any? accept whatever JSON value arrives, and
 * callers must check their type before use.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * createdAt, description, hsnCode, title, updatedAt and vendorId have no default, so Kotlin code
 * must pass them when it builds an instance. The other properties fall back to zero or null. rate
 * and vat are Int, while cgst, sgst and igst are Double.
 */
data class ItemListUser(
    @SerializedName("approve_at")
    val approveAt:Any?=null,
    @SerializedName("approve_by")
    val approveBy:Int=0,
    @SerializedName("cgst")
    val cgst:Double=0.0,
    @SerializedName("company_id")
    val companyId:Int=0,
    @SerializedName("created_at")
    val createdAt:String,
    @SerializedName("created_by")
    val createdBy:Int=0,
    @SerializedName("description")
    val description:String,
    @SerializedName("hsn_code")
    val hsnCode:String,
    @SerializedName("id")
    val id:Int=0,
    @SerializedName("igst")
    val igst:Double=0.0,
    @SerializedName("is_approve")
    val isApprove:Int=0,
    @SerializedName("net_suit_class")
    val netSuitClass:Any?=null,
    @SerializedName("net_suit_code")
    val netSuitCode:Any?=null,
    @SerializedName("net_suit_department")
    val netSuitDepartment:Any?=null,
    @SerializedName("parent_id")
    val parentId:Int=0,
    @SerializedName("rate")
    val rate:Int=0,
    @SerializedName("remark")
    val remark:Any?=null,
    @SerializedName("sgst")
    val sgst:Double=0.0,
    @SerializedName("status")
    val status:Int=0,
    @SerializedName("sub_category")
    val subCategory:Int=0,
    @SerializedName("sub_parent_id")
    val subParentId:Int=0,
    @SerializedName("title")
    val title:String,
    @SerializedName("updated_at")
    val updatedAt:String,
    @SerializedName("updated_by")
    val updatedBy:Int=0,
    @SerializedName("vat")
    val vat:Int=0,
    @SerializedName("vendor_id")
    val vendorId:Int
)
