/*
 * Sends purchase-requisition, quotation, vendor-branch and HSN-code requests to the server, and
 * hands each successful reply to screens through its own LiveData. Every request method builds a
 * string map of form fields, makes a new NetworkProviderRx with the stored Context, attaches a
 * listener and then starts the call. The listener counts only the string code "200" as success. On
 * success it either posts the message text, or turns the result into a typed model by writing it
 * to JSON and reading it back. Any other code shows the message in an alert. init must run before
 * any request method, and each request method has a getter that screens observe.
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
import com.renbemex.nepra.model.response.HsnCodeList
import com.renbemex.nepra.model.response.QuotationListPagination
import com.renbemex.nepra.model.response.RequisitionGetById
import com.renbemex.nepra.model.response.RequisitionList
import com.renbemex.nepra.model.response.RequisitionListPagination
import com.renbemex.nepra.model.response.VendorBranch
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class RequisitionViewModel : ViewModel() {

    /**
     * Used only to build NetworkProviderRx and to show alerts. Every request method reads it with
     * !!, so a call made before init, or after onCleared, throws NullPointerException before
     * anything is sent.
     */
    private var mContext: Context? = null
    /**
     * A later call replaces the stored Context. Listeners read the field when a reply arrives, so
     * alerts for replies that come afterwards use the newest Context.
     */
    fun init(context: Context) {
        this.mContext = context
    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }

    /**
     * Each LiveData here is posted to by exactly one request method. A new reply replaces the old
     * value. When calls to the same endpoint overlap, the reply that arrives last wins, whatever
     * order the calls were made in.
     */
    private val saveReqResponse = MutableLiveData<String>()
    private val approveReqResponse = MutableLiveData<String>()
    /**
     * ReqListResponse is filled by the vendor-side requisition list and ReqListResponse1 by the
     * company-side one. ReqListResponse2 and ReqListResponse3 take the two by-id lookups.
     */
    private val ReqListResponse = MutableLiveData<RequisitionListPagination>()
    private val ReqListResponse1 = MutableLiveData<RequisitionListPagination>()
    private val ReqListResponse2 = MutableLiveData<RequisitionList>()
    private val ReqListResponse3 = MutableLiveData<RequisitionGetById>()
    /**
     * quotationListResponse takes the vendor-side quotation list and quotationListResponse1 the
     * company-side one, both parsed into QuotationListPagination.
     */
    private val quotationListResponse = MutableLiveData<QuotationListPagination>()
    private val quotationListResponse1 = MutableLiveData<QuotationListPagination>()
    private val saveQuotationResponse = MutableLiveData<String>()
    private val branchListResponse = MutableLiveData<ArrayList<VendorBranch>>()
    private val hsncodeListResponse = MutableLiveData<ArrayList<HsnCodeList>>()

    /**
     * All eight fields are sent as given, empty strings included. The parameter term_condition
     * goes out under the key "terms_condition". On success only the server's message is posted to
     * saveReqResponse, and the result is not read.
     */
    fun requsitionSave(
        company_id: String, company_branch_id: String, item: String, title: String,
        vendor_data: String, cost_type: String, shipping_address_id: String, term_condition: String
    ) {
        // LinkedHashMap keeps insertion order, so fields are stored in the order they are put
        // here, even though the variable is typed as HashMap.
        val request: HashMap<String, String> = LinkedHashMap()
        request["company_id"] = company_id
        request["company_branch_id"] = company_branch_id
        request["item"] = item
        request["title"] = title
        request["vendor_data"] = vendor_data
        request["cost_type"] = cost_type
        request["shipping_address_id"] = shipping_address_id
        request["terms_condition"] = term_condition


        // A fresh provider is made for each call, so requests that run at the same time never
        // share a listener.
        val networkProviderRx = NetworkProviderRx(mContext!!)
        // The listener is attached before callRxApi, so it is in place when the request is issued.
        // Any code other than "200" shows an alert and leaves saveReqResponse unchanged.
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        saveReqResponse.postValue(serviceResponse.msg)
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)
                    }
                }
            }
        })
        // The save and approve calls pass true as the first argument, while every list and lookup
        // call passes false.
        networkProviderRx.callRxApi(
            true,
            "api/company/requsition/save",
            request
        )
    }
    /**
     * Returns the MutableLiveData itself rather than a read-only LiveData, so an observer could
     * also set or post into it.
     */
    fun requsitionSaveResponse(): MutableLiveData<String> {
        return saveReqResponse
    }


    /**
     * Optional filters are left out when passed "", but is_approval and stage_name are always
     * sent, even when empty. Example: page 2, limit 10, is_approval "0" and every other string ""
     * gives {page=2, limit=10, is_approval=0, stage_name=}.
     */
    fun getRequsitionList(
        page: Int,
        limit: Int,
        search_keyword: String,
        req_ids: String,
        is_approval: String,
        start_date: String,
        end_date: String,
        stage_name: String,
        cost_type: String
    ) {
        val request: HashMap<String, String> = LinkedHashMap()
        // page and limit are sent as decimal text with no range check, so zero or negative values
        // reach the server unchanged.
        request["page"] = page.toString()
        request["limit"] = limit.toString()
        request["is_approval"] = is_approval

        if (search_keyword != "") {
            request["keyword"] = search_keyword
        }
        if (req_ids != "") {
            request["requisition_id"] = req_ids
        }
        if (start_date != "") {
            request["start_date"] = start_date
        }
        if (end_date != "") {
            request["end_date"] = end_date
        }
        request["stage_name"] = stage_name
        if (cost_type != "") {
            request["cost_type"] = cost_type
        }

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        // The result is written to JSON and read back as
                        // RequisitionListPagination. A null result becomes the JSON text "null",
                        // parses to null, and null is posted. If parsing throws, the trace is
                        // printed and nothing is posted, so observers get neither new data nor an
                        // alert.
                        try {
                            val response: RequisitionListPagination? =
                                gson.fromJson(
                                    gson.toJson(serviceResponse.result),
                                    RequisitionListPagination::class.java
                                )
                            ReqListResponse1.postValue(response)

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)
                    }
                }
            }
        })
        networkProviderRx.callRxApi(
            false,
            "api/company/requsition/list",
            request
        )
    }
    fun getRequsitionResponse(): MutableLiveData<RequisitionListPagination> {
        return ReqListResponse1
    }

    /**
     * Sends only requisition_id, even when it is empty. The reply is parsed as RequisitionList,
     * not RequisitionGetById, and posted to ReqListResponse2. A parse failure is printed and
     * nothing is posted.
     */
    fun getRequsitionGetById(req_ids: String) {
        val request: HashMap<String, String> = LinkedHashMap()
        request["requisition_id"] = req_ids

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        try {
                            val response: RequisitionList? =
                                gson.fromJson(
                                    gson.toJson(serviceResponse.result),
                                    RequisitionList::class.java
                                )
                            ReqListResponse2.postValue(response)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)
                    }
                }
            }
        })
        networkProviderRx.callRxApi(
            false,
            "api/company/requsition/get-by-id",
            request
        )
    }
    fun getRequsitionGetByIdResponse(): MutableLiveData<RequisitionList> {
        return ReqListResponse2
    }

    /**
     * All four ids are always sent, empty or not. The reply is parsed as RequisitionGetById and
     * posted to ReqListResponse3, which only getRequsitionByIdToGeneratePOResponse exposes.
     */
    fun getRequsitionByIdToGeneratePO(req_ids: String, temp_item_id:String,item_id:String,vendor_id:String) {
        val request: HashMap<String, String> = LinkedHashMap()
        request["requisition_id"] = req_ids
        request["temp_item_id"] = temp_item_id
        request["item_id"] = item_id
        request["vendor_id"] = vendor_id

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        try {
                            val response: RequisitionGetById? =
                                gson.fromJson(
                                    gson.toJson(serviceResponse.result),
                                    RequisitionGetById::class.java
                                )
                            ReqListResponse3.postValue(response)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)
                    }
                }
            }
        })
        networkProviderRx.callRxApi(
            false,
            "api/company/requsition/get-by-id-to-generate-po",
            request
        )
    }
    fun getRequsitionByIdToGeneratePOResponse(): MutableLiveData<RequisitionGetById> {
        return ReqListResponse3
    }


///////////////////////////VENDOR////////////////////////////////////

    fun getRequsitionList_VendorSide(
        page: Int, limit: Int, search_keyword: String, req_id: String,
        start_date: String, end_date: String
    ) {
        // Builds the same request as the company list, but with is_approval and stage_name fixed
        // at "1" and no cost_type. It posts into ReqListResponse rather than ReqListResponse1, so
        // vendor and company list screens never overwrite each other's data. Example: page 1,
        // limit 10, all strings "" sends {page=1, limit=10, is_approval=1, stage_name=1}.
        val request: HashMap<String, String> = LinkedHashMap()
        request["page"] = page.toString()
        request["limit"] = limit.toString()
        request["is_approval"] = "1"

        if (search_keyword != "") {
            request["keyword"] = search_keyword
        }
        if (req_id != "") {
            request["requisition_id"] = req_id
        }
        if (start_date != "") {
            request["start_date"] = start_date
        }
        if (end_date != "") {
            request["end_date"] = end_date
        }
        request["stage_name"] = "1"

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        try {
                            val response: RequisitionListPagination? =
                                gson.fromJson(
                                    gson.toJson(serviceResponse.result),
                                    RequisitionListPagination::class.java
                                )
                            ReqListResponse.postValue(response)

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)
                    }
                }
            }
        })
        networkProviderRx.callRxApi(
            false,
            "api/vendor/requsition/list",
            request
        )
    }

    fun getRequsitionResponse_VendorSide(): MutableLiveData<RequisitionListPagination> {
        return ReqListResponse
    }

    ///////////////QUOTATION SAVE VENDOR SIDE/////////////////////////
    fun QuotationSave_VendorSide(

        vendor_id: String, vendor_branch_id: String, item: String,
        requisition_id:String, QuotationId: String,terms_condition: String,arrUploadImages: ArrayList<FileNameModel>
    ) {
        // Two maps are built. request carries the form fields, always sent even when empty.
        // request2 maps each upload name to a file path. Both are handed to
        // callRxApiWithMultipleImage.
        val request: LinkedHashMap<String, String> = LinkedHashMap()

        request["vendor_id"] = vendor_id
        request["vendor_branch_id"] = vendor_branch_id
        request["item"] = item
        request["requisition_id"] = requisition_id
        request["quotation_id"] = QuotationId
        request["terms_condition"] = terms_condition

        request["quotation_id"] = QuotationId
        val request2: LinkedHashMap<String, String> = LinkedHashMap()
        // Keys come from FileNameModel.name, so a later file with the same name replaces an
        // earlier one. Example: [("a","/sdcard/x.jpg"), ("a","/sdcard/y.jpg")] leaves
        // {a=/sdcard/y.jpg}. An empty list leaves request2 empty.
        for (fileNameModel in arrUploadImages) {
            addImageToRequest(request2, fileNameModel.name, fileNameModel.path)
        }

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        // Only the server's message is posted for a quotation save, and the result
                        // is not read.
                        try {
                            saveQuotationResponse.postValue(serviceResponse.msg)

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)
                    }
                }
            }
        })
        networkProviderRx.callRxApiWithMultipleImage(
            true,
            "api/vendor/quotation/save",
            request2,request
        )

    }
    // Only local file paths are uploaded; remote URLs are skipped.
    private fun addImageToRequest(request: LinkedHashMap<String, String>, title: String, value: String?) {
        // isNullOrEmpty also smart-casts value to non-null, which is what allows startsWith here.
        // The prefix test is case-sensitive.
        if (!value.isNullOrEmpty()  && !value.startsWith("http")) {
            request[title] = value
        }
    }
    fun QuotationSaveResponse_VendorSide(): MutableLiveData<String> {
        return saveQuotationResponse
    }

    /**
     * Only vendor_id is sent. A "422" reply is dropped with no alert and no post, so observers
     * keep the last branch list they received.
     */
    fun getVendorBranchList(vendor_id: String) {
        val request: HashMap<String, String> = LinkedHashMap()
        request["vendor_id"] = vendor_id
        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        // The result is written to JSON as an ArrayList<VendorBranch> and read
                        // back through the TypeToken, which carries the element type that a plain
                        // class literal loses to erasure. enableComplexMapKeySerialization only
                        // changes how maps with non-primitive keys are written. No try surrounds
                        // this conversion, so a parse exception is not caught in this listener.
                        val builder = GsonBuilder()
                        builder.enableComplexMapKeySerialization()
                        val gson = builder.create()
                        val userType = object : TypeToken<ArrayList<VendorBranch>>() {}.type
                        val list: ArrayList<VendorBranch> = gson.fromJson(gson.toJson(serviceResponse.result, userType), userType)
                        branchListResponse.postValue(list)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)
                    }
                }
            }
        })
        networkProviderRx.callRxApi(
            false,
            "api/vendor/branch/branch-list-data",
            request
        )
    }

    fun getBranchListResponse(): MutableLiveData<ArrayList<VendorBranch>> {
        return branchListResponse
    }
    /**
     * Sends page, limit, and keyword or quotation_id only when non-empty, with no date or stage
     * filters. The parsed page goes to quotationListResponse1, separate from the vendor-side list.
     */
    fun getQuotationList(page: Int, limit: Int, search_keyword: String, quotation_id: String ) {
        val request: HashMap<String, String> = LinkedHashMap()
        request["page"] = page.toString()
        request["limit"] = limit.toString()

        if (search_keyword != "") {
            request["keyword"] = search_keyword
        }
        if (quotation_id != "") {
            request["quotation_id"] = quotation_id
        }

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        // A parse failure is printed and nothing is posted. A null result is
                        // posted as null.
                        try {
                            val response: QuotationListPagination? =
                                gson.fromJson(
                                    gson.toJson(serviceResponse.result),
                                    QuotationListPagination::class.java
                                )
                            quotationListResponse1.postValue(response)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)
                    }
                }
            }
        })
        networkProviderRx.callRxApi(
            false,
            "api/company/quotation/list",
            request
        )
    }
    fun getQuotationResponse(): MutableLiveData<QuotationListPagination> {
        return quotationListResponse1
    }

    /////////////////QUOTATION VENDOR SIDE////////////////////////
    fun getQuotationList_Vendor(page: Int, limit: Int, search_keyword: String, quotation_id: String,
    start_date:String ,end_date:String) {
        // Adds optional start_date and end_date, and always sends stage_name "1". Results go to
        // quotationListResponse, keeping company and vendor quotation screens apart. Example: page
        // 1, limit 20, all strings "" sends {page=1, limit=20, stage_name=1}.
        val request: HashMap<String, String> = LinkedHashMap()
        request["page"] = page.toString()
        request["limit"] = limit.toString()

        if (search_keyword != "") {
            request["keyword"] = search_keyword
        }
        if (quotation_id != "") {
            request["quotation_id"] = quotation_id
        }
        if (start_date != "") {
            request["start_date"] = start_date
        }
        if (end_date != "") {
            request["end_date"] = end_date
        }
        request["stage_name"] = "1"

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        try {
                            val response: QuotationListPagination? =
                                gson.fromJson(
                                    gson.toJson(serviceResponse.result),
                                    QuotationListPagination::class.java
                                )
                            quotationListResponse.postValue(response)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)
                    }
                }
            }
        })
        networkProviderRx.callRxApi(
            false,
            "api/vendor/quotation/list",
            request
        )
    }
    fun getQuotation_VendorResponse(): MutableLiveData<QuotationListPagination> {
        return quotationListResponse
    }


    //////////////////REQUISITION APPROVE COMPANY SIDE///////////////
    fun approveRequsition(
        requisition_id: String, status: String, approve_flag: String, verify_flag: String,
        checked_flag: String, remark: String
    ) {
        // All six fields are sent as given, even when empty, and status and the three flags are
        // passed through as strings without checking. On "200" only the message is posted to
        // approveReqResponse, and the result is not read.
        val request: HashMap<String, String> = LinkedHashMap()
        request["requisition_id"] = requisition_id
        request["status"] = status
        request["approve_flag"] = approve_flag
        request["verify_flag"] = verify_flag
        request["checked_flag"] = checked_flag
        request["remark"] = remark

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {

                    "200" -> {
                        approveReqResponse.postValue(serviceResponse.msg)
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)
                    }
                }
            }
        })
        networkProviderRx.callRxApi(
            true,
            "api/company/requsition/approve-requisition",
            request
        )
    }
    fun approveRequsitionResponse(): MutableLiveData<String> {
        return approveReqResponse
    }

    /**
     * Unlike the list filters, keyword is always sent, so an empty search sends keyword with an
     * empty value.
     */
    fun getHSNCode(search_keyword: String) {
        val request: HashMap<String, String> = LinkedHashMap()

        request["keyword"] = search_keyword

        val networkProviderRx = NetworkProviderRx(mContext!!)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        // Parsed the same way as the branch list, with no try around the
                        // conversion. As there, a "422" reply leaves hsncodeListResponse as it was
                        // and shows no alert.
                        val builder = GsonBuilder()
                        builder.enableComplexMapKeySerialization()
                        val gson = builder.create()
                        val userType = object : TypeToken<ArrayList<HsnCodeList>>() {}.type
                        val list: ArrayList<HsnCodeList> = gson.fromJson(gson.toJson(serviceResponse.result, userType), userType)
                        hsncodeListResponse.postValue(list)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)
                    }
                }
            }
        })
        networkProviderRx.callRxApi(
            false,
            "api/vendor/item/hsnCodeList",
            request
        )
    }
    fun getHSNCodeListResponse(): MutableLiveData<ArrayList<HsnCodeList>> {
        return hsncodeListResponse
    }

}
