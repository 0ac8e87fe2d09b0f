/*
 * Drives the company's vendor screens: a paged vendor list, one vendor's record by id, approving
 * or rejecting a vendor, and a common parameter lookup read as BankAccList. Every request follows
 * the same path: an ordered map of parameters, a new NetworkProviderRx on the Context given to
 * init, a listener, then callRxApi with an endpoint path. Successful replies are posted to a
 * private MutableLiveData that its paired getter hands out. init must come first, as each call
 * reads the context with !!. "422" replies are ignored except in approveRejectVendor, where every
 * non-200 code brings up an alert dialog.
 */
package com.renbemex.nepra.ViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse
import com.renbemex.nepra.model.response.BankAccList
import com.renbemex.nepra.model.response.VendorList
import com.renbemex.nepra.model.response.VendorListPagination
import com.google.gson.GsonBuilder

class VendorListViewModel : ViewModel() {

    private var mContext: Context? = null

    fun init(
        context: Context
    ) {
        this.mContext = context
    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }

    private val vendorListResponse = MutableLiveData<VendorListPagination>()
    fun getVendorList(
        page: Int,
        limit: Int,
        is_approval: String,
        searchKeyword: String,
        start_date: String,
        end_date: String
    ) {

        // An empty searchKeyword, start_date or end_date is omitted; e.g. page 1, limit 20 and
        // is_approval "0", with all three empty, sends exactly page, limit and is_approval, in
        // that order.
        val params = LinkedHashMap<String, String>()
        params.put("page", page.toString())
        params.put("limit", limit.toString())
        params.put("is_approval", is_approval)

        if (searchKeyword != "") {
            params.put("keyword", searchKeyword)
        }

        if (start_date != "") {
            params.put("start_date", start_date)
        }

        if (end_date != "") {
            params.put("end_date", end_date)
        }

        // A new provider is built for each call, so each request carries its own listener, and
        // overlapping calls do not replace each other's handler.
        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(response: ServiceResponse) {
                val gson = GsonBuilder().create()
                val status = response.code
                if (status == "200") {
                    // Serializing the result back to JSON and reading it again maps it into
                    // VendorListPagination.
                    val list: VendorListPagination = gson.fromJson(
                        gson.toJson(response.result),
                        VendorListPagination::class.java
                    )
                    vendorListResponse.postValue(list)
                } else if (status != "422") {
                    Utility.alert_dialog(mContext, response.msg, false)
                }

            }

        })
        networkProviderRx.callRxApi(false, "api/company/vendor/list", params)

    }

    fun getVendorListResponse(): MutableLiveData<VendorListPagination>{
        return vendorListResponse
    }

    private val vendorRegisterGetByIdResponse = MutableLiveData<VendorList>()
    /**
     * Posts the vendor's record. A result that fails to parse into VendorList is only printed, so
     * observers keep the value they had before.
     */
    fun VendorRegisterGeById(
        vendor_id: String
    ) {

        val params = LinkedHashMap<String, String>()
        params.put("vendor_id", vendor_id)
        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(response: ServiceResponse) {
                val gson = GsonBuilder().create()
                val status = response.code
                val msg = response.msg
                if (status == "200") {
                    try {
                        val `object` = gson.fromJson(gson.toJson(response.result), VendorList::class.java
                        )
                        vendorRegisterGetByIdResponse.postValue(`object`)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (status != "422") {
                    Utility.alert_dialog(mContext, response.msg, false)
                }

            }

        })
        networkProviderRx.callRxApi(true, "api/company/vendor/get-by-id", params)

    }

    fun VendorRegisterGetByIdResponse(): MutableLiveData<VendorList>{
        return vendorRegisterGetByIdResponse
    }

    private val approveRejectResponse = MutableLiveData<String>()

    fun approveRejectVendor(
        vendor_id: String,
        status: String,
        remark: String,
        gst_verify: String,
        pan_verify: String,
        bank_verify: String,
        ons_code: String,
        payment_terms: String
    ) {

        // status, remark, payment_terms and the three verify flags are always sent, even when
        // empty; only ons_code is dropped when empty.
        val params = LinkedHashMap<String, String>()
        params.put("vendor_id", vendor_id)
        params.put("status", status)
        params.put("remark", remark)
        params.put("gst_verify", gst_verify)
        params.put("pan_verify", pan_verify)
        params.put("bank_verify", bank_verify)
        params.put("payment_terms", payment_terms)
        if (ons_code != "")
            params.put("ons_code", ons_code)

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(response: ServiceResponse) {
                val gson = GsonBuilder().create()
                val s = response.code
                val msg = response.msg
                // On success the server message is shown as a toast and the code itself, "200", is
                // posted, so observers learn only that the call went through.
                if (s == "200") {
                    Utility.toast(mContext, msg)
                    approveRejectResponse.postValue(s)
                } else {
                    Utility.alert_dialog(mContext, response.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/company/vendor/approve", params)

    }

    fun approveRejectResponse(): MutableLiveData<String>{
        return approveRejectResponse
    }

    private val bankTypeResponse = MutableLiveData<BankAccList>()
    /**
     * A fixed "rand" entry is the only parameter, and the reply from api/company/common/parameter
     * is read as BankAccList.
     */
    fun getBankType() {

        val params = LinkedHashMap<String, String>()
        params.put("rand", "1234")

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(response: ServiceResponse) {
                val gson = GsonBuilder().create()
                val status = response.code
                if (status == "200") {
                    val bankAccList: BankAccList = gson.fromJson(
                        gson.toJson(response.result),
                        BankAccList::class.java
                    )
                    bankTypeResponse.postValue(bankAccList)
                } else if (status != "422") {
                    Utility.alert_dialog(mContext, response.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/company/common/parameter", params)

    }

    /**
     * This returns the mutable holder itself, so callers can also post values into it.
     */
    fun getBankTypeResponse(): MutableLiveData<BankAccList> {
        return bankTypeResponse
    }

}
