/*
 * Holds a Gson-mapped response with MSME flag, type, a number field of any JSON type, document
 * list and string vendor id.
 */
package com.renbemex.nepra.model.response

import com.google.gson.annotations.SerializedName

data class VendorRegNewStep4(
    @SerializedName("is_msme_act")
    val isMsmeAct: Int = 0,
    @SerializedName("msme_type")
    val msmeType: Int = 0,
    @SerializedName("msme_no")
    val msmeNo: Any? = null,
    @SerializedName("msme_docs")
    val msmeDocs: ArrayList<MsmeDoc> = arrayListOf(),
    @SerializedName("vendor_id")
    val vendorId: String = ""
)
