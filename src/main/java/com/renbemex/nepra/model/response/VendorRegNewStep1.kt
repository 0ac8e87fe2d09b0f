/*
 * Holds the first step of a vendor registration as read from or written to JSON with Gson, where
 * each snake_case key maps to one property through its SerializedName annotation. It covers
 * identity, GST details, organization type, branch, coordinates, a postal address and the attached
 * GST documents, and it has no methods of its own.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every property except lat and lon has a default, so Kotlin callers may omit those properties but
 * must always pass both coordinates. The JSON flags gst_registerd, organization_type and
 * gst_document are read as Int here, not Boolean.
 */
data class VendorRegNewStep1(

        @SerializedName("id")
        val id: Int=0,
        @SerializedName("mobile")
        val mobile: String="",
        @SerializedName("reference_no")
        val referenceNo: String="",
        @SerializedName("vendor_code")
        val vendorCode: String="",
        @SerializedName("name")
        val name: String="",
        @SerializedName("gst_registerd")
        val gstRegisterd: Int=0,
        @SerializedName("gst_no")
        val gstNo: String="",
        @SerializedName("organization_type")
        val organizationType: Int=0,
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("branch_id")
        val branchId: Int=0,
        @SerializedName("lon")
        val lon: Double,
        @SerializedName("address")
        val address: String="",
        @SerializedName("nearest_landmark")
        val nearestLandmark: String="",
        @SerializedName("gst_document")
        val gstDocument: Int=0,
        @SerializedName("state_name")
        val stateName: String="",
        @SerializedName("gst_state_code")
        val gstStateCode: String="",
        @SerializedName("city_name")
        val cityName: String="",
        @SerializedName("country_name")
        val countryName: String="",
        @SerializedName("zipcode")
        val zipCode: String="",
        @SerializedName("vendor_id")
        val vendor_id: Int=0,
        @SerializedName("gst_docs")
        val gstDocs: ArrayList<imageClass1> = arrayListOf()


)
