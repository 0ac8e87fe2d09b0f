/*
 * Describes the signed-in user's profile that Gson reads from the user object of a login response,
 * with each field matched to its SerializedName key. It carries identity and address text, company
 * and state ids, several Int fields, OTP fields, timestamps kept as plain strings, four Double tax
 * rates, branch assignment, a version list, a notification count and a nested UserRights object.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so it has no generated equals, copy or toString.
 * Every parameter except userRights has a default: strings start empty, numbers start at zero and
 * lists start empty, so Kotlin callers must still pass userRights. defaultBranchId is an Int,
 * while assignBranchId and assignBranchName are Strings, so the assigned branch arrives as text.
 */
class UserLoginProfile(
    @SerializedName("companyuserid")
    val companyuserid : Int = 0,
    @SerializedName("username")
    val username: String = "",
    @SerializedName("orange_hrms_code")
    val orangeHrmsCode: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("firstname")
    val firstname: String = "",
    @SerializedName("lastname")
    val lastname: String = "",
    @SerializedName("address1")
    val address1: String = "",
    @SerializedName("address2")
    val address2: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("zip")
    val zip: String = "",
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("user_type")
    val userType: String = "",
    @SerializedName("company_id")
    val companyId: Int = 0,
    @SerializedName("is_default")
    val isDefault: Int = 0,
    @SerializedName("state_id")
    val stateId: Int = 0,
    @SerializedName("profile_photo")
    val profilePhoto: ArrayList<imageClass> = arrayListOf(),
    @SerializedName("test_user")
    val testUser: Int = 0,
    @SerializedName("otp_login_on")
    val otpLoginOn: Int = 0,
    @SerializedName("face_login_on")
    val faceLoginOn: Int = 0,
    @SerializedName("otp_code")
    val otpCode: String = "",
    @SerializedName("otp_expiry_time")
    val otpExpiryTime: String = "",
    @SerializedName("mobile_verify")
    val mobileVerify: Int = 0,
    @SerializedName("is_active")
    val isActive: Int = 0,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("deleted_at")
    val deletedAt: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("state_code")
    val stateCode: String = "",
    @SerializedName("UserRights")
    val userRights: UserRights,
    @SerializedName("CGST")
    val CGST: Double = 0.toDouble(),
    @SerializedName("SGST")
    val SGST: Double = 0.toDouble(),
    @SerializedName("IGST")
    val IGST: Double = 0.toDouble(),
    @SerializedName("VAT")
    val VAT: Double = 0.toDouble(),
    @SerializedName("default_branch_id")
    val defaultBranchId: Int = 0,
    @SerializedName("default_branch_name")
    val defaultBranchName: String = "",
    @SerializedName("assign_branch_id")
    val assignBranchId: String = "",
    @SerializedName("assign_branch_name")
    val assignBranchName: String = "",
    @SerializedName("version")
    val version: ArrayList<String> = arrayListOf(),
    @SerializedName("notification_count")
    val notificationCount: Int = 0,
)
