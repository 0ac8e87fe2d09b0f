/*
 * Runs company item requests and publishes their results through three LiveData streams: item list
 * pages, approval outcomes and HSN code lists. Each request method builds a string map of form
 * fields, creates a NetworkProviderRx from the stored context, registers a listener and calls an
 * endpoint. On code "200" the listener converts the reply's result into a typed model through Gson
 * and posts it. init must run before any request, because every request dereferences the context
 * with !!. Codes other than "200" and "422" show an alert with the reply's message.
 */
package com.renbemex.nepra.ViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse
import com.renbemex.nepra.model.response.HsnCodeList
import com.renbemex.nepra.model.response.UserItemListPagination
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class UserItemListViewModel : ViewModel() {

    private var mContext: Context? = null
    /**
     * Both getUserItemList and getUserItemListApproved post to this one stream, so an observer
     * cannot tell which request a page came from.
     */
    private val vendorListResponse = MutableLiveData<UserItemListPagination>()
    private val approveResponse = MutableLiveData<String>()
    private val hsncodeListResponse = MutableLiveData<ArrayList<HsnCodeList>>()

    fun init(context: Context) {
        mContext = context

    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }

    fun getUserItemList(record_per_page:Int,page:Int){

        val input = LinkedHashMap<String,String>()
        input["record_per_page"] = record_per_page.toString()
        input["page"] = page.toString()
        // Always sent as "-1" here, while getUserItemListApproved takes this value from the
        // caller.
        input["is_approval"] = "-1"

        // Throws NullPointerException if init was never called, or if onCleared has already nulled
        // the context.
        val api = NetworkProviderRx(mContext!!)
        api.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(data: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (data.code) {
                    "200" -> {
                        // The result is written back to JSON and parsed again as
                        // UserItemListPagination, which turns whatever object result holds into
                        // the typed model.
                        val response = gson.fromJson(gson.toJson(data.result), UserItemListPagination::class.java)
                        // postValue works from a background thread. LiveData delivers the value on
                        // the main thread and may keep only the latest of several quick posts.
                        vendorListResponse.postValue(response)

                    }
                    // no alert for code 422
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(mContext, data.msg, false)
                    }
                }
            }

        })
        api.callRxApi(false, "api/company/item/list", input)

    }

    /**
     * Returns the mutable stream itself, so an observer here receives pages from both list
     * requests.
     */
    fun getUserItemListResponse(): MutableLiveData<UserItemListPagination> {

        return vendorListResponse
    }

    fun getUserItemListApproved(page:Int,limit:Int,is_approval:String,search_keyword:String,start_date:String,end_date:String) {
        val input = LinkedHashMap<String, String>()
        input["page"] = page.toString()
        input["limit"] = limit.toString()
        input["is_approval"] = is_approval
        // Empty filters are left out of the map entirely. For example, keyword "" and start_date
        // "s" send only page, limit, is_approval and start_date.
        if (search_keyword != "")
        {
            input["keyword"] = search_keyword
        }
        if (start_date != "")
        {
            input["start_date"] = start_date
        }
        if (end_date != "")
        {
            input["end_date"] = end_date
        }

        val api = NetworkProviderRx(mContext!!)
        api.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(data: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (data.code) {
                    "200" -> {
                        val response = gson.fromJson(gson.toJson(data.result), UserItemListPagination::class.java)
                        vendorListResponse.postValue(response)

                    }
                    // no alert for code 422
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(mContext, data.msg, false)
                    }
                }
            }

        })
        // Uses the same endpoint as getUserItemList, but sends "limit" where that method sends
        // "record_per_page".
        api.callRxApi(false, "api/company/item/list", input)
    }

    fun approveRejectItem(item_id:String,status:String,remark:String){

        val input = LinkedHashMap<String,String>()
        input["item_id"] = item_id
        input["status"] = status
        input["remark"] = remark

        val api = NetworkProviderRx(mContext!!)
        api.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(data: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (data.code) {
                    "200" -> {
                        Utility.toast(mContext, data.msg)
                        // Posts the code string "200" rather than the message, so observers only
                        // learn that a call succeeded. A 422 reply posts nothing at all.
                        approveResponse.postValue(data.code)

                    }
                    // no alert for code 422
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(mContext, data.msg, false)
                    }
                }
            }

        })
        api.callRxApi(false, "api/company/item/approve", input)

    }

    fun approveRejectItemResponse(): MutableLiveData<String> {

        return approveResponse
    }


    fun getHSNCode(search_keyword:String){
        val input = LinkedHashMap<String,String>()
        input["keyword"] = search_keyword

        val api = NetworkProviderRx(mContext!!)
        api.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(data: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (data.code) {
                    "200" -> {
                        // The TypeToken keeps the ArrayList<HsnCodeList> element type despite
                        // erasure. Without it, Gson would build map objects instead of HsnCodeList
                        // elements.
                        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
                        val type = object : TypeToken<ArrayList<HsnCodeList>>() {}.type
                        val response = gson.fromJson<ArrayList<HsnCodeList>>(
                            gson.toJson(data.result, type),
                            type
                        ) as ArrayList<HsnCodeList>
                        hsncodeListResponse.postValue(response)

                    }
                    // no alert for code 422
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(mContext, data.msg, false)
                    }
                }
            }

        })
        api.callRxApi(false, "api/company/item/hsnCodeList", input)
    }

    /**
     * Returns the mutable stream, so callers may also post to it directly.
     */
    fun getHSNCodeListResponse():MutableLiveData<ArrayList<HsnCodeList>>{
        return hsncodeListResponse
    }

}
