package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

/**
 * The vendor a reference number was issued for, as the reference check returns it. otpFlag true
 * means the vendor must confirm an OTP sent to mobile before registering.
 */
data class VendorRegNewRef(
    @SerializedName("vendor_id")
    val vendorId: Int = 0,
    @SerializedName("vendor_name")
    val vendorName: String = "",
    @SerializedName("username")
    val username: String = "",
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("otp_flag")
    val otpFlag: Boolean = false
)
