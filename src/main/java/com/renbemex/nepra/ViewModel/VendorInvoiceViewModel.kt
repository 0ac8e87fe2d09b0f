/*
 * Fetches vendor invoices from the server: a paged, filtered list and a single invoice by id, each
 * published through its own MutableLiveData. Each call builds an ordered parameter map, creates a
 * NetworkProviderRx bound to the stored Context, registers a one-off listener and fires the
 * request. The listener turns the reply's result into a typed model and posts it. init must run
 * before either request, because the context is read with !! and a null one throws. Code "422" is
 * dropped silently, while other non-200 codes open an alert dialog.
 */
package com.renbemex.nepra.ViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse
import com.renbemex.nepra.model.response.InvoiceData
import com.renbemex.nepra.model.response.InvoiceItemListPagination
import com.google.gson.GsonBuilder

class VendorInvoiceViewModel : ViewModel() {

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

    /**
     * Unlike the by-id holder below, this one is public and mutable; observers receive each page
     * that getVendorInvoiceList posts.
     */
    val vendorInvoiceListResponse = MutableLiveData<InvoiceItemListPagination>()

    fun getVendorInvoiceList(
        page: Int,
        limit: Int,
        passed_str: String,
        is_approval: String,
        start_date: String,
        end_date: String,
        stage_name: String
    ) {

        // LinkedHashMap keeps insertion order, so parameters go out in the order they are put. An
        // empty keyword or date is left out rather than sent blank; e.g. page 2, limit 10, with
        // keyword and both dates empty, sends only page, limit, is_approval and stage_name.
        val params = LinkedHashMap<String, String>()
        params.put("page", page.toString())
        params.put("limit", limit.toString())
        if (passed_str != "")
            params.put("keyword", passed_str)

        params.put("is_approval", is_approval)
        if (start_date != "") {
            params.put("start_date", start_date)
        }
        if (end_date != "") {
            params.put("end_date", end_date)
        }
        params.put("stage_name", stage_name)
        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(response: ServiceResponse) {
                val gson = GsonBuilder().create()
                val status = response.code
                val result = response.result
                // The status arrives as a string and is compared as one; only "200" is parsed.
                if (status == "200") {
                    try {
                        // The result is serialized back to JSON and parsed again, which maps
                        // whatever untyped structure it holds into the typed model; a mismatch is
                        // printed and nothing is posted.
                        val list: InvoiceItemListPagination = gson.fromJson(
                            gson.toJson(response.result),
                            InvoiceItemListPagination::class.java
                        )
                        // postValue may be called from any thread; observers get the value on the
                        // main thread, and only the latest one if several land before it runs.
                        vendorInvoiceListResponse.postValue(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (status != "422") {
                    Utility.alert_dialog(mContext, response.msg, false)
                }
            }

        })
        networkProviderRx.callRxApi(false, "api/vendor/invoice/list", params)

    }

    private val vendorInvoiceGetbyIdResponse = MutableLiveData<InvoiceData>()
    fun VendorInvoiceGetbyId(
        invoiceId: String
    ) {

        val params = LinkedHashMap<String, String>()
        params.put("invoice_id", invoiceId)
        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(response: ServiceResponse) {
                val gson = GsonBuilder().create()
                val status = response.code
                val msg = response.msg
                if (status == "200") {
                    try {
                        val data: InvoiceData = gson.fromJson(
                            gson.toJson(response.result),
                            InvoiceData::class.java
                        )
                        vendorInvoiceGetbyIdResponse.postValue(data)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else if (status != "422") {
                    Utility.alert_dialog(mContext, response.msg, false)
                }

            }

        })
        networkProviderRx.callRxApi(true, "api/vendor/invoice/get-by-id", params)

    }

    fun VendorInvoiceGetbyIdResponse(): MutableLiveData<InvoiceData> {
        return vendorInvoiceGetbyIdResponse
    }

}
