package com.renbemex.nepra.model

/**
 * An item line of a requisition being built, all values as entered text. id is "" for an item
 * typed in rather than picked from the catalogue. desc, unit_rate and uom_id are filled in as the
 * row is edited.
 */
data class POItemsRequisition(
    var id: String,
    var title: String,
    var hsnCode: String,
    var qty: String
) {
    var desc: String = ""
    var unit_rate: String = ""
    var uom_id: String = ""
}
