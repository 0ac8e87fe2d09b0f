/*
 * Loads a paged, filtered list of vendor items and publishes each page through a LiveData handed
 * out by getVendorItemListApprovedResponse. init must supply a Context first, because the request
 * builds NetworkProviderRx with mContext!!. The reply listener parses a "200" result into
 * VendorItemListPagination, ignores "422" and shows the message of any other code in an alert
 * dialog.
 */
package com.renbemex.nepra.ViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse
import com.renbemex.nepra.model.response.VendorItemListPagination
import com.google.gson.GsonBuilder

class VendorItemListViewModel : ViewModel() {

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

    private val vendorListResponse = MutableLiveData<VendorItemListPagination>()
    fun getVendorItemListApproved(
        page: Int,
        limit: Int,
        is_approval: String,
        keyword: String,
        start_date: String,
        end_date: String
    ) {

        // Key order is kept, and keyword and both dates are added only when not empty; e.g. an
        // empty keyword with start_date set sends page, limit, is_approval and start_date.
        val params = LinkedHashMap<String, String>()
        params.put("page", page.toString())
        params.put("limit", limit.toString())
        params.put("is_approval", is_approval)

        if (keyword != "") {
            params.put("keyword", keyword)
        }

        if (start_date != "") {
            params.put("start_date", start_date)
        }

        if (end_date != "") {
            params.put("end_date", end_date)
        }

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(response: ServiceResponse) {
                val gson = GsonBuilder().create()
                val status = response.code
                if (status == "200") {
                    // Unlike the invoice calls, parsing here is not wrapped in try, so an
                    // exception from Gson leaves the listener.
                    val list: VendorItemListPagination = gson.fromJson(
                        gson.toJson(response.result),
                        VendorItemListPagination::class.java
                    )
                    vendorListResponse.postValue(list)
                } else if (status != "422") {
                    Utility.alert_dialog(mContext, response.msg, false)
                }

            }

        })
        networkProviderRx.callRxApi(false, "api/vendor/item/list", params)

    }

    /**
     * The same holder lives as long as this ViewModel, so an observer that subscribes again sees
     * the last page posted.
     */
    fun getVendorItemListApprovedResponse(): MutableLiveData<VendorItemListPagination>{
        return vendorListResponse
    }

}
