/*
 * Carries the login response: the access token, its type, its expires_in value and the vendor
 * profile.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class VendorLogin (
    @SerializedName("access_token")
    val accessToken : String,
    @SerializedName("token_type")
    val tokenType : String,
    @SerializedName("user")
    val user : VendorLoginProfile,
    @SerializedName("expires_in")
    val expiresIn : Int
)
