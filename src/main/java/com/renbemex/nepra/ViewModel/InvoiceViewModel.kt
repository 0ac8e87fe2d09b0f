/*
 * Fetches a page of invoices, fetches one invoice by id, and sends an approve or reject decision,
 * handing each result to the screen through its own LiveData. Every request follows the same path:
 * build an ordered parameter map, create a NetworkProviderRx with the context given to init,
 * attach a listener that reads the response code, then start the call. A 200 reply is converted
 * into a typed object or a string and posted, and codes other than 200 and 422 show the server
 * message in an alert dialog. init must run before any request, because each one reads the context
 * with !!.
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

import java.util.LinkedHashMap

class InvoiceViewModel : ViewModel() {

    /**
     * Set by init and cleared in onCleared; each request reads it with !!, so a call made before
     * init, or after clearing, throws a NullPointerException before anything is sent.
     */
    private var mContext: Context? = null
    /**
     * Holds the latest invoice page; LiveData keeps the last posted value, so an observer that
     * attaches later still receives it at once.
     */
    private val invoiceListResponse = MutableLiveData<InvoiceItemListPagination>()
    private val UserInvoiceGetbyId = MutableLiveData<InvoiceData>()
    /**
     * Receives the response code string, not the server message, after a successful approve or
     * reject.
     */
    private val approveRejectResponse = MutableLiveData<String>()


    public fun init(context: Context) {
        mContext = context
    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }


    fun getInvoiceList(
        page: Int,
        limit: Int,
        is_approval: String,
        passed_str: String,
        start_date: String,
        end_date: String,
        stage_name: String,
        cost_type: String

    ) {
        // LinkedHashMap keeps insertion order, so parameters go out as page, limit, is_approval,
        // then any optional filters, then stage_name and cost_type.
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        map["page"] = page.toString()
        map["limit"] = limit.toString()
        map["is_approval"] = is_approval
        // Keyword and both dates are left out entirely when empty, e.g. passed_str = "" sends no
        // keyword key at all; stage_name and cost_type are always sent, even when empty.
        if (!(passed_str.equals(""))) {
            map["keyword"] = passed_str
        }
        if (!(start_date.equals(""))) {
            map["start_date"] = start_date
        }
        if (!(end_date.equals(""))) {
            map["end_date"] = end_date
        }
        map["stage_name"] = stage_name
        map["cost_type"] = cost_type

        val sRepoCompanyListApi = NetworkProviderRx(mContext!!)

        sRepoCompanyListApi.setResponseListener(object : DataProviderResponse {

            override fun onDataProviderResult(sResponseModel: ServiceResponse) {
                val msgJson1 =
                    GsonBuilder().create()
                val iResponseCode: String = sResponseModel.code
                val iResponse: String = sResponseModel.result.toString()


                if (iResponseCode == "200") {

                    try {
                        // The untyped result is written back to JSON text and parsed again into
                        // InvoiceItemListPagination; if its shape does not fit, the exception is
                        // only printed and observers get no new value.
                        val iResponsePojo: InvoiceItemListPagination = msgJson1.fromJson(
                            msgJson1.toJson(sResponseModel.result),
                            InvoiceItemListPagination::class.java
                        )
                        // postValue delivers on the main thread; if two pages arrive before
                        // delivery runs, observers see only the later one.
                        invoiceListResponse.postValue(iResponsePojo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (iResponseCode == "422") {


                } else {


                    // Any code other than 200 and 422 shows the server msg in an alert on the
                    // context stored by init.
                    Utility.alert_dialog(
                        mContext,
                        sResponseModel.msg,
                        false
                    )
                }
            }

        })


        // List fetches pass false as the first argument, while the single-invoice and approve
        // calls below pass true.
        sRepoCompanyListApi.callRxApi(false, "api/company/invoice/list", map)

    }

    // live data to observe response from the server and broad cast it to the activty
    fun getInvoiceListResponse(): MutableLiveData<InvoiceItemListPagination> {
        return invoiceListResponse
    }

    fun UserInvoiceGetbyId(invoiceId: String) {
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        map["invoice_id"] = invoiceId
        val sRepoCompanyListApi = NetworkProviderRx(mContext!!)
        sRepoCompanyListApi.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(sResponseModel: ServiceResponse) {
                val msgJson1 =
                    GsonBuilder().create()
                val iResponseCode: String = sResponseModel.code
                val iResponseMsg: String = sResponseModel.msg
                if (iResponseCode == "200") {

                    try {
                        // Same JSON round trip as the list fetch, here into InvoiceData; a failed
                        // parse leaves UserInvoiceGetbyId unchanged.
                        val iResponsePojo: InvoiceData = msgJson1.fromJson(
                            msgJson1.toJson(sResponseModel.result),
                            InvoiceData::class.java
                        )
                        UserInvoiceGetbyId.postValue(iResponsePojo)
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

        sRepoCompanyListApi.callRxApi(true, "api/company/invoice/get-by-id", map)

    }

    // live data to observe response from the server and broad cast it to the activty
    fun UserInvoiceGetbyIdResponse(): MutableLiveData<InvoiceData> {
        return UserInvoiceGetbyId
    }

    fun approveRejectInvoice(
        invoice_id: String,
        status: String,
        approve_flag: String,
        verify_flag: String,
        checked_flag:String,
        remark: String
    ) {
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        // All six values are sent as given, empty or not; status and the three flags are plain
        // strings whose meaning is set by the caller.
        map["invoice_id"] = invoice_id
        map["status"] = status
        map["approve_flag"] = approve_flag
        map["verify_flag"] = verify_flag
        map["checked_flag"]= checked_flag
        map["remark"] = remark
        val sRepoCompanyListApi = NetworkProviderRx(mContext!!)

        sRepoCompanyListApi.setResponseListener(object : DataProviderResponse {

            override fun onDataProviderResult(sResponseModel: ServiceResponse) {
                val msgJson1 =
                    GsonBuilder().create()
                val iResponseCode: String = sResponseModel.code
                val iResponseMsg: String = sResponseModel.msg

                if (iResponseCode == "200") {


                    // On 200 the server message is toasted and the code "200" itself is posted, so
                    // observers react to the completed action rather than to returned data.
                    Utility.toast(mContext, iResponseMsg)
                    approveRejectResponse.postValue(iResponseCode)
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


        sRepoCompanyListApi.callRxApi(true, "api/company/invoice/approve", map)

    }

    // live data to observe response from the server and broad cast it to the activty
    fun approveRejectPOResponse(): MutableLiveData<String> {
        return approveRejectResponse
    }
}
