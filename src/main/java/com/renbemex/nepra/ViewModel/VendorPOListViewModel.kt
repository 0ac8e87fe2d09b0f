/*
 * Fetches vendor purchase orders, single orders and invoice details, and submits invoices and
 * queries, exposing each result through its own LiveData. Every request method builds a map of
 * form fields, creates a NetworkProviderRx, attaches a listener and then fires the call. On code
 * "200" the listener parses or relays the result and posts it. Code "422" is dropped without any
 * feedback, and any other code shows an alert with the server message. init must run first,
 * because every request and every callback reads the late-initialized context.
 */
package com.renbemex.nepra.ViewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse
import com.renbemex.nepra.model.response.UserPOGetById
import com.renbemex.nepra.model.response.UserPOListPagination
import com.renbemex.nepra.model.response.VendorInvoiceInfoDetails
import com.google.gson.GsonBuilder

class VendorPOListViewModel: ViewModel() {
    private lateinit var mContext:Context
    /**
     * Each LiveData below is written only from its request's callback via postValue, which may be
     * called off the main thread; observers receive the value on the main thread.
     */
    private val vendorPoResponse = MutableLiveData<UserPOListPagination>()
    private val getByidPOResponse = MutableLiveData<UserPOGetById>()
    private val POInvoiceResponse = MutableLiveData<String>()
    private val queryGenerateresponse = MutableLiveData<String>()
    private val VendorInvoiceGetbyId=MutableLiveData<VendorInvoiceInfoDetails>()
    fun init(context: Context){
        mContext=context
    }

    /**
     * Filter fields holding an empty string are left out, so "" means no filter, while page,
     * limit, is_approval and stage_name are always sent. Example: page 2, limit 10 and keyword ""
     * send no keyword key.
     */
    fun getVendorPOItemList(page:Int, limit:Int, is_approval:String, keyword:String, start_date:String, end_date:String) {
        // Api
        val map = mutableMapOf<String, String>()
        map["page"]=page.toString()
        map["limit"]=limit.toString()
        map["is_approval"]=is_approval
        if (keyword!="")
        map["keyword"]=keyword
        if (start_date!="")
        map["start_date"]=start_date
        if (end_date!="")
        map["end_date"]=end_date
        map["stage_name"]="1"
        // Each call builds its own provider and listener, so this callback belongs to the list
        // request fired below.
        val networkProvider = NetworkProviderRx(mContext)

        // interface
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                if (code == "200") {
                    // The result is serialized back to JSON and parsed again, which turns whatever
                    // object Gson produced into the typed pagination model.
                    val value = gson.fromJson(gson.toJson(serviceResponse.result), UserPOListPagination::class.java)
                    vendorPoResponse.postValue(value)
                } else if (code != "422") {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)
                }
            }
        })

        // mutableMapOf creates a LinkedHashMap, which extends HashMap, so this cast succeeds.
        networkProvider.callRxApi(false, "api/vendor/po/list", map as HashMap<String, String>)

    }

    /**
     * Observers receive only successful pages, since nothing is posted for error codes.
     */
    fun getVendorPOItemListResponse():MutableLiveData<UserPOListPagination>{
        return vendorPoResponse
    }
    fun getbyId(po_id: String) {
        // Api

        val map = mutableMapOf<String, String>()
        map["po_id"]=po_id
        val networkProvider = NetworkProviderRx(mContext)

        // interface
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                val msg = serviceResponse.msg
                if (code == "200") {
                    // A parse failure is only logged, so observers are not notified and the
                    // LiveData keeps its previous value.
                    try {
                        val value = gson.fromJson(gson.toJson(serviceResponse.result), UserPOGetById::class.java)
                        getByidPOResponse.postValue(value)
                    }
                    catch (ex:Exception){
                        ex.printStackTrace()
                    }
                } else if (code != "422") {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)
                }
            }
        })

        networkProvider.callRxApi(true, "api/vendor/po/get-by-id", map as HashMap<String, String>)

    }

    fun getbyidResponse():MutableLiveData<UserPOGetById>{
        return getByidPOResponse
    }
    /**
     * The seven file arguments are matched by position with the seven field names passed below, so
     * invCopy goes with "invoice_copy" and backStamp with "back_stamp"; reordering either list
     * pairs files with the wrong names.
     */
    fun generateInvoice(
        invoice_id:String,
        po_id: String,
        invoice_no: String,
        invoice_date: String,
        invCopy: String,
        eWay: String,
        delivChallan: String,
        builtIn: String,
        WeBridge: String,
        frontStamp: String,
        backStamp: String,
        item: String, discount_amount: String
    ) {
        val map = mutableMapOf<String, String>()
        map["po_id"]=po_id
        map["invoice_no"]=invoice_no
        map["invoice_date"]=invoice_date
        map["item"]=item
        map["discount_amount"]=discount_amount
        // An empty invoice_id omits the field entirely; otherwise it is sent with the other
        // fields.
        if (invoice_id!="") {
            map["invoice_id"]=invoice_id
        }
        val networkProvider = NetworkProviderRx(mContext)

        // interface
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                val msg = serviceResponse.msg
                if (code == "200") {
                    try {
                        Utility.toast(mContext,msg)
                        // Success posts only the server message, not a parsed model, after also
                        // showing it as a toast.
                        POInvoiceResponse.postValue(msg)

                    }
                    catch (ex:Exception){
                        ex.printStackTrace()
                    }
                } else if (code != "422") {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)
                }
            }
        })
        // mutableMapOf returns a LinkedHashMap, so this cast also succeeds.
        networkProvider.callRxApiWithMultipalSingleImage(
            false, "api/vendor/invoice/generate",
            invCopy, eWay, delivChallan, builtIn,WeBridge,frontStamp,backStamp,
            "invoice_copy","eway_bill","delivery_chalan","built_in","webridge","front_stamp","back_stamp",map as LinkedHashMap<String, String>
        )

    }
    fun generateInvoiceResponse():MutableLiveData<String>{
        return POInvoiceResponse
    }

    fun queryGenerate(po_id: String, remark: String) {
        val map = mutableMapOf<String, String>()
        map["po_id"]=po_id
        map["remark"]=remark
        val networkProvider = NetworkProviderRx(mContext)

        // interface
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                val msg = serviceResponse.msg
                if (code == "200") {
                    Utility.toast(mContext,msg)
                    // The status code itself is posted, so observers always receive the string
                    // "200" on success and can use it only as a completion signal.
                    queryGenerateresponse.postValue(code)
                } else if (code != "422") {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)
                }
            }
        })
        networkProvider.callRxApi(true,"api/vendor/po/query-generate",map as HashMap<String, String>)
    }

    fun queryGenerateResponse():MutableLiveData<String>{
        return queryGenerateresponse
    }

    /**
     * Follows the same flow as getbyId, but for an invoice: a 200 result goes through the JSON
     * round trip into VendorInvoiceInfoDetails, and a parse failure is only logged.
     */
    fun VendorInvoiceGetbyId(invoiceId: String) {
        // Api
        val map = mutableMapOf<String, String>()
        map["invoice_id"]=invoiceId
        val networkProvider = NetworkProviderRx(mContext)

        // interface
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                val msg = serviceResponse.msg
                if (code == "200") {
                    try {
                        val value = gson.fromJson(gson.toJson(serviceResponse.result), VendorInvoiceInfoDetails::class.java)
                        VendorInvoiceGetbyId.postValue(value)
                    }
                    catch (ex:Exception){
                        ex.printStackTrace()
                    }
                } else if (code != "422") {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)
                }
            }
        })

        networkProvider.callRxApi(true, "api/vendor/invoice/get-by-id", map as HashMap<String, String>)

    }

    /**
     * The property shares its name with the request function, and Kotlin resolves it as the
     * property here because it is used without call parentheses.
     */
    fun VendorInvoiceGetbyIdResponse():MutableLiveData<VendorInvoiceInfoDetails>{
        return VendorInvoiceGetbyId
    }
}
