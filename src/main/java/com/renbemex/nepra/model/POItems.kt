package com.renbemex.nepra.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * An item line of a PO or invoice being built, all values as entered text. The chosen items travel
 * between screens in Intents, both as Serializable and as Parcelable lists. Screens that pick
 * items from a list leave out the trailing description and HSN id; uom_id is set when a unit is
 * chosen.
 */
@Parcelize
data class POItems(
    var id: String,
    var title: String,
    var hsnCode: String,
    var rate: String,
    var qty: String,
    var igst: String,
    var cgst: String,
    var sgst: String,
    var gstAmount: String,
    var desc: String = "",
    var hsnId: String = "",
    var uom_id: String = ""
) : Parcelable, Serializable
