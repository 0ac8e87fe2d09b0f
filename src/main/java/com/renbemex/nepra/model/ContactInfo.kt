package com.renbemex.nepra.model

/**
 * A contact person of the vendor being registered, kept in the registration screen's list and
 * sent as name, mobile, email and contact_type_id. id is the server's id of the person (0 when not
 * saved yet); contactPersonId and contactPersonName are the chosen contact type's id and name.
 */
data class ContactInfo(
    var name: String,
    var mobile: String,
    var email: String,
    var id: Int,
    var contactPersonId: Int,
    var contactPersonName: String
)
