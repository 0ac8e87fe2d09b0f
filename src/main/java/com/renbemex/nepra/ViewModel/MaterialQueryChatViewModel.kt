/*
 * Drives the query thread attached to a po_id: it loads the list of queries, raises a new query
 * from the company or the vendor side, and marks a query resolved. Each method builds a parameter
 * map keyed by po_id, makes a NetworkProviderRx with the context from init, and on a 200 reply
 * posts to its own LiveData. Codes other than 200 and 422 show the server message in an alert
 * dialog. The list call picks its endpoint from fromSide, whereas raising a query uses two
 * separate methods and two separate holders for the two sides. init must run before any call,
 * since the context is read with !!.
 */
package com.renbemex.nepra.ViewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse
import com.renbemex.nepra.model.response.QueryChatListPagination
import com.google.gson.GsonBuilder

import java.util.LinkedHashMap

class MaterialQueryChatViewModel : ViewModel() {
    /**
     * Set by init and cleared in onCleared; read with !! by every request, so calling one before
     * init throws.
     */
    private var mContext: Context? = null
    /**
     * Four holders keep each reply apart: the list page, the resolve reply (message text), and the
     * company and vendor raise replies (the code "200").
     */
    private val queryChatListResponse = MutableLiveData<QueryChatListPagination>()
    private val queryResolvedresponse = MutableLiveData<String>()
    private val queryGenerateresponse = MutableLiveData<String>()
    private val queryGenerateresponseV = MutableLiveData<String>()
    public fun init(context: Context) {
        mContext = context
    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }

    fun getqueryGenerateList(
        po_id: String,
        fromSide:String
    ){
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        map["po_id"] = po_id

        val sRepoCompanyListApi = NetworkProviderRx(mContext!!)

        sRepoCompanyListApi.setResponseListener(object : DataProviderResponse {

            override fun onDataProviderResult(sResponseModel: ServiceResponse) {
                val msgJson1 =
                    GsonBuilder().create()
                val iResponseCode: String = sResponseModel.code
                val iResponse: String = sResponseModel.result.toString()


                if (iResponseCode == "200") {

                    try {
                        // The untyped result is re-serialized to JSON and parsed into
                        // QueryChatListPagination; a parse failure is only printed, so observers
                        // get nothing.
                        val iResponsePojo: QueryChatListPagination = msgJson1.fromJson(
                            msgJson1.toJson(sResponseModel.result),
                            QueryChatListPagination::class.java
                        )
                        queryChatListResponse.postValue(iResponsePojo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (iResponseCode == "422") {


                } else {


                    Utility.alert_dialog(
                        mContext,
                        sResponseModel.msg,
                        false
                    )
                }
            }

        })

        // equals is case-sensitive, so only the exact string "user" selects the company endpoint;
        // any other value, such as "User" or "", goes to the vendor one.
        if (fromSide.equals("user")){
            sRepoCompanyListApi.callRxApi(false, "api/company/po/query-generate-list", map)

        }else{
            sRepoCompanyListApi.callRxApi(false, "api/vendor/po/query-generate-list", map)

        }


    }

    // live data to observe response from the server and broad cast it to the activty
    fun getqueryGenerateListResponse(): MutableLiveData<QueryChatListPagination> {
        return queryChatListResponse
    }

    fun queryResolved(po_id: String,
            remark: String


    ){
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        map["po_id"] = po_id
        map["remark"] = remark
        // status is fixed at "1" here; this method offers no way to send another value.
        map["status"] = "1"

        val sRepoCompanyListApi = NetworkProviderRx(mContext!!)

        sRepoCompanyListApi.setResponseListener(object : DataProviderResponse {

            override fun onDataProviderResult(sResponseModel: ServiceResponse) {
                val msgJson1 =
                    GsonBuilder().create()
                val iResponseCode: String = sResponseModel.code
                val iResponseMsg: String = sResponseModel.msg




                if (iResponseCode == "200") {
                    // Posts the server's message text, unlike queryGenerate, which posts the
                    // response code.
                    queryResolvedresponse.postValue(iResponseMsg)

                } else if (iResponseCode == "422") {


                } else {


                    Utility.alert_dialog(
                        mContext,
                        sResponseModel.msg,
                        false
                    )
                }
            }

        })


        sRepoCompanyListApi.callRxApi(true, "api/company/po/resolved-query", map)

    }

    // live data to observe response from the server and broad cast it to the activty
    fun queryResolvedResponse(): MutableLiveData<String> {
        return queryResolvedresponse
    }


    fun queryGenerate(
        po_id: String,
        remark: String


    ){
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        map["po_id"] = po_id
        map["remark"] = remark

        val sRepoCompanyListApi = NetworkProviderRx(mContext!!)

        sRepoCompanyListApi.setResponseListener(object : DataProviderResponse {

            override fun onDataProviderResult(sResponseModel: ServiceResponse) {
                val msgJson1 =
                    GsonBuilder().create()
                val iResponseCode: String = sResponseModel.code
                 val iResponseMsg: String = sResponseModel.msg




                if (iResponseCode == "200") {
                    // Posts "200" as a completion signal; vendor replies go to
                    // queryGenerateresponseV instead, so observers of this holder never see them.
                    queryGenerateresponse.postValue(iResponseCode)


                } else if (iResponseCode == "422") {


                } else  {


                    Utility.alert_dialog(
                        mContext,
                        sResponseModel.msg,
                        false
                    )
                }
            }

        })


        // Always the company endpoint; the vendor side must call queryGenerateVendor.
        sRepoCompanyListApi.callRxApi(true, "api/company/po/query-generate", map)

    }

    // live data to observe response from the server and broad cast it to the activty
    fun queryGenerateResponse(): MutableLiveData<String> {
        return queryGenerateresponse
    }

    fun queryGenerateVendor(
        po_id: String,
        remark: String


    ){
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        map["po_id"] = po_id
        map["remark"] = remark

        val sRepoCompanyListApi = NetworkProviderRx(mContext!!)

        sRepoCompanyListApi.setResponseListener(object : DataProviderResponse {

            override fun onDataProviderResult(sResponseModel: ServiceResponse) {
                val msgJson1 =
                    GsonBuilder().create()
                val iResponseCode: String = sResponseModel.code
                val iResponseMsg: String = sResponseModel.msg




                if (iResponseCode == "200") {
                    // Vendor replies land in their own holder, read through
                    // queryGenerateVendorResponse.
                    queryGenerateresponseV.postValue(iResponseCode)


                } else if (iResponseCode == "422") {


                } else {


                    Utility.alert_dialog(
                        mContext,
                        sResponseModel.msg,
                        false
                    )
                }
            }

        })


        sRepoCompanyListApi.callRxApi(true, "api/vendor/po/query-generate", map)

    }

    // live data to observe response from the server and broad cast it to the activty
    fun queryGenerateVendorResponse(): MutableLiveData<String> {
        return queryGenerateresponseV
    }
}
