package com.renbemex.nepra.model

/**
 * One labelled line of a profile screen, e.g. "Email" and its value.
 */
data class ProfileList(
    val title: String = "",
    val value: String = ""
)
