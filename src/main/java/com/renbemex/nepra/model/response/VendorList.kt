/*
 * Holds one vendor record decoded from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName rather than its Kotlin name. Besides the vendor's own scalar fields it
 * nests lists of document, bank, person and disclosure entries, which start empty when absent.
 * Most properties are read-only after parsing; only isSelected, twoLevelApproval and needToVerify
 * are var and can be changed later.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM. Gson can call it, which means a key missing from the JSON keeps its default here: 0, 0.0,
 * an empty string, false, an empty list or null. The four Any? properties (msmeNo, onsCode,
 * twoLevelApproval, needToVerify) take whatever JSON type arrives, following Gson's usual mapping.
 * For example, a JSON 5 becomes the Double 5.0, a JSON string becomes a String and a JSON object
 * becomes a map. Callers must check the runtime type before using these values. As a data class,
 * equals and hashCode cover every constructor property, including the mutable isSelected. Toggling
 * isSelected therefore changes equality and the hash of an instance already stored in a set or map
 * key.
 */
data class VendorList(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("company_id")
    val companyId: Int = 0,

    @SerializedName("reference_no")
    val reference_no: String = "",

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

    @SerializedName("lat")
    val lat: Double = 0.0,

    @SerializedName("lon")
    val lon: Double = 0.0,

    @SerializedName("branch_id")
    val branchId: Int = 0,

    @SerializedName("nearest_landmark")
    val nearestLeadmark: String = "",

    @SerializedName("mobile")
    val mobile: String = "",

    @SerializedName("email")
    val email: String = "",

    @SerializedName("username")
    val username: String = "",

    @SerializedName("gst_registerd")
    val gstRegistered: Int = 0,

    @SerializedName("gst_no")
    val gstNo: String = "",

    @SerializedName("gst_docs")
    val gstDocs: ArrayList<imageClass> = arrayListOf(),

    @SerializedName("pan_no")
    val panNo: String = "",

    @SerializedName("cin_no")
    val cinNo: String = "",

    @SerializedName("pan_docs")
    val panDocs: ArrayList<imageClass> = arrayListOf(),

    @SerializedName("cin_docs")
    val cinDocs: ArrayList<imageClass> = arrayListOf(),

    @SerializedName("is_msme_act")
    val isMsmeAct: Int = 0,

    @SerializedName("msme_docs")
    val msmeDocs: ArrayList<imageClass> = arrayListOf(),

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("is_approved")
    val isApprovel: Int = 0,


    @SerializedName("approved_by")
    val approvedBy: Int = 0,

    @SerializedName("approved_at")
    val approvedAt: String = "",


    @SerializedName("created_at")
    val createdAt: String = "",

    @SerializedName("updated_at")
    val updatedAt: String = "",

    @SerializedName("deleted_at")
    val deletedAt: String = "",

    @SerializedName("state_name")
    val stateName: String = "",


    @SerializedName("city_name")
    val cityName: String = "",


    @SerializedName("msme_type_name")
    val msmeTypeName: String = "",


    @SerializedName("msme_no")
    val msmeNo: Any? = null,

    @SerializedName("country_name")
    val countryName: String = "",

    @SerializedName("organization_type_title")
    val organizationTypeTitle: String = "",

    @SerializedName("banks")
    val banks: ArrayList<VendorRegBank> = arrayListOf(),


    @SerializedName("persons")
    val persons: ArrayList<VendorRegPerson> = arrayListOf(),

    @SerializedName("payment_terms")
    val paymentTerms: Int = 0,

    @SerializedName("payment_terms_name")
    val paymentTermsName: String = "",

    @SerializedName("ons_code")
    val onsCode: Any? = null,

    @SerializedName("create_by_name")
    val createByName: String = "",


    @SerializedName("approved_by_name")
    val approveByName: String = "",


    @SerializedName("verify_by_name")
    val verifyByName: String = "",


    @SerializedName("remark")
    val remark: String = "",

    @SerializedName("isApprove")
    val isApprove: Boolean = false,

    @SerializedName("department_name")
    val departmentName: String = "",

    @SerializedName("designation_name")
    val designationName: String = "",

    @SerializedName("creater_mobile")
    val createrMobile: String = "",

    @SerializedName("isEdit")
    val isEdit: Boolean = false,

    @SerializedName("isSelected")
    var isSelected: Boolean = false,

    @SerializedName("two_level_approval")
    var twoLevelApproval: Any? = null,

    @SerializedName("need_to_verify")
    var needToVerify: Any? = null,


    @SerializedName("disclosure_data")
    val disclosureData: ArrayList<disclosureData> = arrayListOf()


)
