/*
 * Wraps the purchase-order and invoice server calls that screens use. Each public request method
 * builds a string-to-string form map, creates a fresh NetworkProviderRx bound to the stored
 * context, attaches a reply listener and calls a fixed endpoint path. On code "200" the listener
 * turns the reply into a typed model, or picks out its message or code, and posts it to a private
 * MutableLiveData that the screen reads through a matching getter. Callers must call init with a
 * Context before any request and then observe that getter's LiveData. Nothing here orders separate
 * requests, so replies arrive in whatever order the server answers.
 */
package com.renbemex.nepra.ViewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.FileNameModel
import com.renbemex.nepra.model.ServiceResponse
import com.renbemex.nepra.model.response.BankAccList
import com.renbemex.nepra.model.response.CompanyBranch
import com.renbemex.nepra.model.response.InvoiceData
import com.renbemex.nepra.model.response.UmoList
import com.renbemex.nepra.model.response.UserPOGetById
import com.renbemex.nepra.model.response.UserPOListPagination
import com.renbemex.nepra.model.response.VendorBranch
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class VendorPOViewModel : ViewModel() {
    /**
     * Set by init and cleared in onCleared. Every request method dereferences it with !!, so init
     * must run before any call, and a call made after onCleared throws NullPointerException before
     * any request is built. Reply callbacks also use it for their toasts and alert dialogs.
     */
    private var mContext: Context? = null

    /**
     * Each MutableLiveData below holds one kind of reply and is filled with postValue, which may
     * be called from any thread. If several posts land before the main thread runs, observers see
     * only the last one. None is reset between calls, so a newly attached observer gets the last
     * stored value at once.
     */
    private val userPOListResponse = MutableLiveData<UserPOListPagination>()
    private val approveRejectResponse = MutableLiveData<String>()
    private val closePOResponse = MutableLiveData<String>()
    /**
     * This field, like approveRejectResponse, closePOResponse and queryGenerateresponse, stores
     * the reply code rather than the server message. The code is always "200" when set, and the
     * message goes to a toast instead.
     */
    private val materialReceivedesponse = MutableLiveData<String>()
    private val queryGenerateresponse = MutableLiveData<String>()
    private val companybranchListResponse = MutableLiveData<ArrayList<CompanyBranch>>()
    private val companybranchShipListResponse = MutableLiveData<ArrayList<CompanyBranch>>()
    /**
     * Shared by DirectInvoiceCreate and generateInvoice. Both of their response getters return
     * this same object, so an observer attached through either one also fires on the other call's
     * success message.
     */
    private val vendorUserPOResponse = MutableLiveData<String>()
    private val ReqPOResponse = MutableLiveData<String>()
    private val getByidPOResponse = MutableLiveData<UserPOGetById>()
    private val branchListCompanySideResponse = MutableLiveData<ArrayList<VendorBranch>>()
    private val costTypeResponse = MutableLiveData<BankAccList>()
    private val UserInvoiceGetbyId= MutableLiveData<InvoiceData>()
    private val arrUmoList= MutableLiveData<ArrayList<UmoList>>()

    fun init(context: Context) {
        this.mContext = context
    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }

    /**
     * Loads billing branches by sending is_billing "1". getShipList calls the same endpoint with
     * "0" and posts to a separate LiveData, so the two lists can be loaded and observed side by
     * side without overwriting each other.
     */
    fun getCompanyBranchList() {
        val request = LinkedHashMap<String, String>()
        request["is_billing"] =  "1"
        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                // Reply codes are compared as strings. "200" posts the list, "422" is dropped with
                // no dialog and no post, and any other code passes the server message to
                // Utility.alert_dialog. Every request method except getUOMList repeats this
                // three-way split.
                if (code == "200") {
                    val gsonBuilder = GsonBuilder().enableComplexMapKeySerialization().create()
                    val type: Type = object : TypeToken<ArrayList<CompanyBranch>>() {}.type
                    // The result has no fixed static type here, so it is written back to JSON as
                    // the TypeToken type and parsed again. The TypeToken keeps the CompanyBranch
                    // element type, which a plain ArrayList class literal would lose, so the list
                    // holds CompanyBranch objects rather than generic maps.
                    val objt = gsonBuilder.fromJson<Any>(gsonBuilder.toJson(dataResponse.result, type), type)
                    // The cast is unchecked and relies on Gson building an ArrayList for this
                    // TypeToken type. There is no try block around the parse in this method, so a
                    // conversion error is not caught here.
                    companybranchListResponse.postValue(objt as ArrayList<CompanyBranch>)
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/company/branch/list", request)
    }

    fun getCompanyBranchListResponse(): MutableLiveData<ArrayList<CompanyBranch>> {
        return companybranchListResponse
    }


    /**
     * Same endpoint and parsing as getCompanyBranchList, but it sends is_billing "0". The list
     * goes to companybranchShipListResponse, which only getShipBranchListResponse exposes.
     */
    fun getShipList() {
        val request = LinkedHashMap<String, String>()
        request["is_billing"] =  "0"
        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                if (code == "200") {
                    val gsonBuilder = GsonBuilder().enableComplexMapKeySerialization().create()
                    val type: Type = object : TypeToken<ArrayList<CompanyBranch>>() {}.type
                    val objt = gsonBuilder.fromJson<Any>(gsonBuilder.toJson(dataResponse.result, type), type)
                    companybranchShipListResponse.postValue(objt as ArrayList<CompanyBranch>)
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/company/branch/list", request)
    }

    fun getShipBranchListResponse(): MutableLiveData<ArrayList<CompanyBranch>> {
        return companybranchShipListResponse
    }

    /**
     * Unlike the branch loaders, this posts one BankAccList object parsed from the whole result,
     * not a list. It uses the same JSON round trip with a plain class literal, because no generic
     * element type has to survive.
     */
    fun getCostTypeList() {
        val request = LinkedHashMap<String, String>()
        request["rand"] =  "1234"
        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                if (code == "200") {
                    val jsonObject1 = gson.toJson(dataResponse.result)
                    costTypeResponse.postValue(gson.fromJson(jsonObject1, BankAccList::class.java))
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/company/common/parameter", request)
    }

    fun CostTypeListResponse(): MutableLiveData<BankAccList> {
        return costTypeResponse
    }

    /**
     * vendor_id is sent exactly as given, even when empty. The reply becomes an
     * ArrayList<VendorBranch> through a TypeToken round trip and lands in
     * branchListCompanySideResponse.
     */
    fun getVendorBranchListCompanySide(vendor_id:String) {
        val request = LinkedHashMap<String, String>()
        request["vendor_id"] =  vendor_id
        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                if (code == "200") {
                    val gsonBuilder = GsonBuilder().enableComplexMapKeySerialization().create()
                    val type: Type = object : TypeToken<ArrayList<VendorBranch>>() {}.type
                    val objt = gsonBuilder.fromJson<Any>(gsonBuilder.toJson(dataResponse.result, type), type)
                    branchListCompanySideResponse.postValue(objt as ArrayList<VendorBranch>)
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/company/vendor/branch/branch-list-data", request)
    }

    fun getVendorBranchListCompanySideResponse(): MutableLiveData<ArrayList<VendorBranch>> {
        return branchListCompanySideResponse
    }

    /**
     * Sends a PO form plus attached files. po_id is left out of the form entirely when it is the
     * empty string, so the server receives the call without that key. Every other field is always
     * sent, even when empty.
     */
    fun createReqPO(po_id:String,branch_id:String,vendor_branch_id:String,quotation_id:String,vendor_id:String,item:String,discount_amount:String,
                    cost_type:String,adv_type:String,adv_amt:String,arrUploadImages:ArrayList<FileNameModel>,terms_condition:String) {
        val request = LinkedHashMap<String, String>()
        if (!po_id.equals("")) {
            request["po_id"] = po_id
        }
        request["branch_id"] = branch_id
        request["vendor_branch_id"] = vendor_branch_id
        request["quotation_id"] = quotation_id
        request["vendor_id"] = vendor_id
        request["item"] = item
        request["discount_amount"] = discount_amount
        request["cost_type"] = cost_type
        request["adv_type"] = adv_type
        request["adv_amt"] = adv_amt
        // Counts every model in arrUploadImages, including those addImageToRequest later skips.
        // For example, three models with one http path and one local path per remaining entry give
        // file_count "3", while dataRequest holds only two entries.
        request["file_count"] = arrUploadImages.size.toString()
        request["terms_condition"] = terms_condition

        // Keyed by each model's name, with its local path as the value. Two models with the same
        // name leave only the later path, because the map put overwrites. LinkedHashMap keeps
        // insertion order for the rest.
        val dataRequest = LinkedHashMap<String, String>()
        for (model in arrUploadImages) {
            addImageToRequest(dataRequest, model.name, model.path)
        }

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                val msg = dataResponse.msg
                // On success the server message, not the code, is posted to ReqPOResponse, and no
                // toast is shown, unlike the invoice and status calls.
                if (code == "200") {
                    ReqPOResponse.postValue(msg)
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        // Text fields and file paths travel in two separate maps. callRxApiWithMultipleImage
        // receives the file map before the form map, so swapping the arguments would send paths as
        // form fields.
        networkProviderRx.callRxApiWithMultipleImage(true, "api/company/po/create", dataRequest, request)
    }

    fun ReqPOResponse(): MutableLiveData<String> {
        return ReqPOResponse
    }

    /**
     * Every text field is sent even when empty, unlike generateInvoice, which drops an empty
     * invoice_id. The seven file path arguments are not put into request; they are handed
     * positionally to callRxApiWithMultipalSingleImage.
     */
    fun DirectInvoiceCreate(invoice_no:String,invoice_date:String,user_type:String,branch_id:String,branch_type:String,discount_amount:String,
                                 vendor_id:String,
                                 vendor_branch_id:String,
                                 cost_type:String,adv_type:String,adv_amt:String,terms_condition:String,item:String,invCopy:String, eWay: String, delivChallan: String, builtIn: String, WeBridge: String, frontStamp: String, backStamp: String) {

        val request = LinkedHashMap<String, String>()
        request["invoice_no"] = invoice_no
        request["invoice_date"] = invoice_date
        request["user_type"] = user_type
        request["branch_id"] = branch_id
        request["branch_type"] = branch_type
        request["discount_amount"] = discount_amount
        request["vendor_id"] = vendor_id
        request["vendor_branch_id"] = vendor_branch_id
        request["cost_type"] = cost_type
        request["adv_type"] = adv_type
        request["adv_amt"] = adv_amt
        request["terms_condition"] = terms_condition
        request["item"] = item

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                val msg = dataResponse.msg
                // The toast and the post share one try block. If the toast throws, the exception
                // is printed, the post is skipped and observers are never told of the success.
                if (code == "200") {
                    try {
                        Utility.toast(mContext, msg)
                        vendorUserPOResponse.postValue(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        // The seven paths are paired by position with the seven field names that follow: invCopy
        // with "invoice_copy", eWay with "eway_bill", and so on down to backStamp with
        // "back_stamp". Reordering either group would attach files under the wrong field names.
        networkProviderRx.callRxApiWithMultipalSingleImage(true,"api/company/invoice/create",invCopy,eWay,delivChallan,builtIn,WeBridge,frontStamp,backStamp,"invoice_copy",
            "eway_bill",
            "delivery_chalan",
            "built_in",
            "webridge",
            "front_stamp",
            "back_stamp",
            request)
    }

    fun DirectInvoiceCreateResponse(): MutableLiveData<String> {
        return vendorUserPOResponse
    }

    // Only local files are uploaded; remote (http) paths are skipped
    private fun addImageToRequest(request: LinkedHashMap<String, String>, title: String, url: String?) {
        if (url != null && !url.isEmpty() && !url.startsWith("http")) {
            request[title] = url
        }
    }

    /**
     * keyword, start_date and end_date are added only when non-empty, while is_approval,
     * stage_name and cost_type are always sent, even as empty strings. For example, page 2, limit
     * 10 and an empty search with no dates send page "2", limit "10", is_approval, stage_name and
     * cost_type only.
     */
    fun getUserPoList(page: Int, limit: Int, is_approval:String,passed_str: String,start_date: String,end_date: String,stage_name: String,cost_type:String) {
        val request = LinkedHashMap<String, String>()
        request["page"] = page.toString()
        request["limit"] = limit.toString()
        request["is_approval"] = is_approval
        if (!passed_str.equals("")) {
            request["keyword"] = passed_str
        }
        if (!start_date.equals("")) {
            request["start_date"] = start_date
        }
        if (!end_date.equals("")) {
            request["end_date"] = end_date
        }

        request["stage_name"] = stage_name
        request["cost_type"] = cost_type

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                val msg = dataResponse.result
                if (code == "200") {
                    try {
                        val gsonBuilder = GsonBuilder().create()
                        // Parsed as one UserPOListPagination object. A conversion error is caught
                        // and printed and nothing is posted, so observers keep whatever page they
                        // last received.
                        val objt = gsonBuilder.fromJson(
                            gsonBuilder.toJson(dataResponse.result),
                            UserPOListPagination::class.java
                        )
                        userPOListResponse.postValue(objt)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/company/po/list", request)
    }

    fun getUserPOListResponse(): MutableLiveData<UserPOListPagination> {
        return userPOListResponse
    }

    /**
     * All six fields are passed through as strings with no checks here. Any flag combination the
     * caller builds reaches the server unchanged.
     */
    fun approveRejectPO(po_id:String,status:String,approve_flag:String,verify_flag:String,checked_flag:String,remark:String) {
        val request = LinkedHashMap<String, String>()
        request["po_id"] = po_id
        request["status"] = status
        request["approve_flag"] = approve_flag
        request["verify_flag"] = verify_flag
        request["checked_flag"] = checked_flag
        request["remark"] = remark

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                val msg = dataResponse.msg
                if (code == "200") {
                    Utility.toast(mContext, msg)
                    // Posting the code tells observers only that the call succeeded. The server
                    // text reaches the user only through the toast on the line above.
                    approveRejectResponse.postValue(code)
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/company/po/approve", request)
    }

    fun approveRejectPOResponse(): MutableLiveData<String> {
        return approveRejectResponse
    }


    /**
     * Loads one PO by id. The reply becomes a single UserPOGetById through the JSON round trip. A
     * conversion error is printed and posts nothing, so an observer keeps the previously loaded
     * PO.
     */
    fun getbyId(po_id:String) {
        val request = LinkedHashMap<String, String>()
        request["po_id"] = po_id

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                val msg = dataResponse.msg
                if (code == "200") {
                    try {
                        val gsonBuilder = GsonBuilder().create()
                        val objt = gsonBuilder.fromJson(
                            gsonBuilder.toJson(dataResponse.result),
                            UserPOGetById::class.java
                        )
                        getByidPOResponse.postValue(objt)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/company/po/get-by-id", request)
    }

    fun getbyidResponse(): MutableLiveData<UserPOGetById> {
        return getByidPOResponse
    }


    /**
     * Text fields go into dataRequest and the files are handed over separately, as in
     * DirectInvoiceCreate. po_id, invoice_no, invoice_date, item and discount_amount are always
     * sent, and invoice_id is added only when non-empty.
     */
    fun generateInvoice(invoice_id:String,po_id: String, invoice_no: String, invoice_date: String,
                        invCopy: String,
                        eWay: String,
                        delivChallan: String,
                        builtIn: String,
                        WeBridge: String,
                        frontStamp: String,
                        backStamp: String,
    item:String,discount_amount: String) {

        val dataRequest = LinkedHashMap<String, String>()
        dataRequest["po_id"] = po_id
        dataRequest["invoice_no"] = invoice_no
        dataRequest["invoice_date"] = invoice_date
        dataRequest["item"] = item
        dataRequest["discount_amount"] = discount_amount

        if (!invoice_id.equals("")) {
            dataRequest["invoice_id"] = invoice_id
        }

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                val msg = dataResponse.msg
                if (code == "200") {
                    try {
                        Utility.toast(mContext, msg)
                        // Posts to the same vendorUserPOResponse as DirectInvoiceCreate, so the
                        // two invoice flows cannot be told apart by which LiveData fires.
                        vendorUserPOResponse.postValue(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApiWithMultipalSingleImage(true,"api/company/invoice/generate", invCopy,eWay,delivChallan,builtIn,WeBridge,frontStamp,backStamp,"invoice_copy",
            "eway_bill",
            "delivery_chalan",
            "built_in",
            "webridge",
            "front_stamp",
            "back_stamp",
            dataRequest)

    }

    /**
     * Returns the same object as DirectInvoiceCreateResponse, not a separate one.
     */
    fun generateInvoiceResponse(): MutableLiveData<String> {
        return vendorUserPOResponse
    }


    /**
     * Sends po_id, status and remark unchanged. On "200" the message is toasted and the code is
     * posted to closePOResponse, which is the only signal observers get.
     */
    fun closePO(po_id:String,status:String,remark:String) {
        val request = LinkedHashMap<String, String>()
        request["po_id"] = po_id
        request["status"] = status
        request["remark"] = remark

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                val msg = dataResponse.msg
                if (code == "200") {
                    Utility.toast(mContext, msg)
                    closePOResponse.postValue(code)
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/company/po/close", request)
    }

    fun closePOResponse(): MutableLiveData<String> {
        return closePOResponse
    }


    /**
     * Sends the same three fields as closePO to a different endpoint and reports success the same
     * way, through materialReceivedesponse.
     */
    fun materialReceived(po_id:String,status:String,remark:String) {
        val request = LinkedHashMap<String, String>()
        request["po_id"] = po_id
        request["status"] = status
        request["remark"] = remark

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                val msg = dataResponse.msg
                if (code == "200") {
                    Utility.toast(mContext, msg)
                    materialReceivedesponse.postValue(code)
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/company/po/material-received", request)
    }

    fun materialReceivedResponse(): MutableLiveData<String> {
        return materialReceivedesponse
    }

    /**
     * Sends only po_id and remark, with no status. Success is toasted and the code "200" is posted
     * to queryGenerateresponse.
     */
    fun queryGenerate(po_id:String,remark:String) {
        val request = LinkedHashMap<String, String>()
        request["po_id"] = po_id
        request["remark"] = remark

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                val msg = dataResponse.msg
                if (code == "200") {
                    Utility.toast(mContext, msg)
                    queryGenerateresponse.postValue(code)
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/company/po/query-generate", request)
    }

    fun queryGenerateResponse(): MutableLiveData<String> {
        return queryGenerateresponse
    }

    /**
     * The function and the LiveData property share a name. Kotlin tells them apart by call syntax,
     * so UserInvoiceGetbyId.postValue inside this function refers to the property.
     */
    fun UserInvoiceGetbyId(invoiceId: String) {
        val request = LinkedHashMap<String, String>()
        request["invoice_id"] = invoiceId
        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().create()
                val code = dataResponse.code
                val msg = dataResponse.msg
                if (code == "200") {
                    try {
                        val jsonObject1 = gson.toJson(dataResponse.result)
                        // Parsed as a single InvoiceData object. A conversion error is caught and
                        // printed, and the LiveData then keeps its previous invoice.
                        UserInvoiceGetbyId.postValue(gson.fromJson(jsonObject1, InvoiceData::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, dataResponse.msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/company/invoice/get-by-id", request)
    }

    fun UserInvoiceGetbyIdResponse(): MutableLiveData<InvoiceData> {
        return UserInvoiceGetbyId
    }

    /**
     * Sends an empty request map. Unlike the other calls it checks only for "200": any other code,
     * "422" included, shows no dialog and posts nothing, so a failed load leaves arrUmoList
     * unchanged and silent.
     */
    fun getUOMList() {
        val request = LinkedHashMap<String, String>()
        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(dataResponse: ServiceResponse) {
                val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()
                val type: Type = object : TypeToken<ArrayList<UmoList>>() {}.type
                if (dataResponse.code == "200") {
                    // Same TypeToken round trip as the branch lists, so the elements come back as
                    // UmoList objects. The parse is not wrapped in a try block.
                    val objt = gson.fromJson<Any>(gson.toJson(dataResponse.result, type), type)
                    arrUmoList.postValue(objt as ArrayList<UmoList>)
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/company/common/uom", request)
    }

    fun UOMListListResponse(): MutableLiveData<ArrayList<UmoList>> {
        return arrUmoList
    }
}
