/*
 * Holds one vendor branch record parsed by Gson from a JSON response. Each property is bound to
 * its snake_case key through @SerializedName, so Kotlin names can change freely but the annotation
 * strings must match the server's keys.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses. A key missing from the JSON keeps its default of empty string, 0, 0.0 or an empty
 * list. A key sent as explicit null is still written as null by reflection, even into non-null
 * types. The Any? fields companyLogo and deletedAt take whatever JSON shape arrives, such as a
 * String, a Double or a map.
 */
data class VendorBranchgetByID(
    @SerializedName("address")
    val address: String = "",
    @SerializedName("cin_no")
    val cinNo: String = "",
    @SerializedName("city")
    val city: Int = 0,
    @SerializedName("city_name")
    val cityName: String = "",
    @SerializedName("company_id")
    val companyId: Int = 0,
    @SerializedName("company_logo")
    val companyLogo: Any? = null,
    @SerializedName("country")
    val country: Int = 0,
    @SerializedName("country_name")
    val countryName: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("created_by")
    val createdBy: Int = 0,
    @SerializedName("created_by_type")
    val createdByType: Int = 0,
    @SerializedName("deleted_at")
    val deletedAt: Any? = null,
    @SerializedName("fax")
    val fax: String = "",
    @SerializedName("gst_docs")
    val gstDocs: List<GstDoc> = listOf(),
    @SerializedName("gst_no")
    val gstNo: String = "",
    @SerializedName("gst_registered")
    val gstRegistered: Int = 0,
    @SerializedName("ho_name")
    val hoName: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_active")
    val isActive: Int = 0,
    @SerializedName("is_head_qtr")
    val isHeadQtr: Int = 0,
    @SerializedName("is_verified")
    val isVerified: Int = 0,
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("lon")
    val lon: Double = 0.0,
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("nearest_landmark")
    val nearestLandmark: String = "",
    @SerializedName("phone_office")
    val phoneOffice: String = "",
    @SerializedName("state")
    val state: Int = 0,
    @SerializedName("state_name")
    val stateName: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("updated_by")
    val updatedBy: Int = 0,
    @SerializedName("updated_by_type")
    val updatedByType: Int = 0,
    @SerializedName("ven_state_code")
    val venStateCode: Int = 0,
    @SerializedName("vendor_id")
    val vendorId: Int = 0,
    @SerializedName("zipcode")
    val zipcode: String = ""
)
