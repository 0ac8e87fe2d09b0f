/*
 * Holds the vendor profile that arrives in a JSON response, decoded by Gson into one immutable
 * data class. Gson matches each property to the key in its SerializedName annotation, not to the
 * Kotlin name, so the keys gst_registerd, is_approved and msme_type_name fill gstRegisterd,
 * isApprovel and mimeTypeName. Scalar fields carry identity, address, tax, approval and count
 * values. Nested lists hold entries typed imageClass, banks and VendorRegPerson, and
 * vendorDashboard holds one vendorDashboards object.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property except vendorDashboard has a default, so a Kotlin caller must pass
 * vendorDashboard but may leave out the rest, which then start as 0, 0.0, an empty string or an
 * empty ArrayList. The fields typed Any? (paymentTermsName, msmeNo, referenceNo, approvedAt and
 * deletedAt) take whatever JSON value Gson decodes, including null, so readers must check the
 * runtime type before use. The tax rates CGST, SGST, IGST and VAT are Doubles, so a JSON value of
 * 18 reads back as 18.0.
 */
data class VendorLoginProfile(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("company_id")
    val companyId: Int = 0,

    @SerializedName("vendor_code")
    val vendorCode: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("organization_type")
    val organizationType: Int = 0,

    @SerializedName("address")
    val address: String = "",

    @SerializedName("country")
    val country: String = "",

    @SerializedName("state")
    val state: Int = 0,

    @SerializedName("city")
    val city: Int = 0,

    @SerializedName("zipcode")
    val zipcode: String = "",

    @SerializedName("long_lat")
    val longLat: String = "",

    @SerializedName("nearest_landmark")
    val nearestLandmark: String = "",

    @SerializedName("mobile")
    val mobile: String = "",

    @SerializedName("email")
    val email: String = "",

    @SerializedName("username")
    val username: String = "",

    @SerializedName("gst_registerd")
    val gstRegisterd: Int = 0,

    @SerializedName("gst_no")
    val gstNo: String = "",

    @SerializedName("gst_docs")
    val gstDocs: ArrayList<imageClass> = ArrayList(),

    @SerializedName("pan_no")
    val panNo: String = "",

    @SerializedName("pan_docs")
    val panDocs: ArrayList<imageClass> = ArrayList(),

    @SerializedName("cin_no")
    val cinNo: String = "",

    @SerializedName("payment_terms")
    val paymentTerms: Int = 0,

    @SerializedName("payment_terms_name")
    val paymentTermsName: Any?=null,

    @SerializedName("cin_docs")
    val cinDocs: ArrayList<imageClass> = ArrayList(),

    @SerializedName("is_msme_act")
    val isMsmeAct: Int = 0,

    @SerializedName("msme_docs")
    val msmeDocs: ArrayList<imageClass> = ArrayList(),

    @SerializedName("msme_type_name")
    val mimeTypeName: String = "",

    @SerializedName("msme_no")
    val msmeNo: Any? = null,

    @SerializedName("reference_no")
    val referenceNo: Any? = null,

    @SerializedName("org_type_name")
    val orgTypeName: String = "",

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("is_approved")
    val isApprovel: Int = 0,

    @SerializedName("approved_by")
    val approvedBy: Int = 0,

    @SerializedName("approved_at")
    val approvedAt: Any?=null,

    @SerializedName("created_at")
    val createdAt: String = "",

    @SerializedName("updated_at")
    val updatedAt: String = "",

    @SerializedName("deleted_at")
    val deletedAt: Any? = null,

    @SerializedName("state_code")
    val stateCode: Int = 0,

    @SerializedName("country_name")
    val countryName: String = "",

    @SerializedName("state_name")
    val stateName: String = "",

    @SerializedName("city_name")
    val cityName: String = "",

    @SerializedName("CGST")
    val CGST: Double = 0.0,

    @SerializedName("SGST")
    val SGST: Double = 0.0,

    @SerializedName("IGST")
    val IGST: Double = 0.0,

    @SerializedName("VAT")
    val VAT: Double = 0.0,

    @SerializedName("banks")
    val banks: ArrayList<banks> = ArrayList(),

    @SerializedName("persons")
    val persons: ArrayList<VendorRegPerson> = ArrayList(),

    @SerializedName("vendor_dashboard")
    val vendorDashboard: vendorDashboards,

    @SerializedName("version")
    val version: ArrayList<String> = ArrayList(),

    @SerializedName("notification_count")
    val notificationCount: Int = 0,

    @SerializedName("kyc_pending")
    val kycPending: Int = 0

)
