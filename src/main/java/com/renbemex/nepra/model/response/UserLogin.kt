/*
 * Maps a login response to an access token, token type, expiry number and nested UserLoginProfile,
 * matching JSON keys by SerializedName.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class UserLogin(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("user")
    val user: UserLoginProfile,
    @SerializedName("expires_in")
    val expiresIn: Int
)
