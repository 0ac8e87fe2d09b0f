/*
 * Runs the server calls behind vendor registration, reference numbers, vendor branches, OTP checks
 * and lookup lists, and holds each reply in a LiveData stream that screens observe. Each request
 * method fills a LinkedHashMap of form fields, builds a new NetworkProviderRx from the Context
 * given to init, registers a DataProviderResponse listener and sends exactly one request. On code
 * "200" the listener decodes serviceResponse.result with Gson and posts it to the matching
 * MutableLiveData, which the screen reads through a paired getter. In most methods a "422" reply
 * is dropped without feedback, while other codes show the server message in Utility.alert_dialog.
 * init must run before any request, and the seven registration steps pick company, vendor-profile
 * or plain vendor endpoints from a fromSide string.
 */
package com.renbemex.nepra.ViewModel

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse
import com.renbemex.nepra.model.response.BankAccList
import com.renbemex.nepra.model.response.ReferenceListPagination
import com.renbemex.nepra.model.response.SelectOrgType
import com.renbemex.nepra.model.response.StateList
import com.renbemex.nepra.model.response.VendorBranchListPagination
import com.renbemex.nepra.model.response.VendorBranchgetByID
import com.renbemex.nepra.model.response.VendorList
import com.renbemex.nepra.model.response.VendorRegNewRef
import com.renbemex.nepra.model.response.VendorRegNewStep1
import com.renbemex.nepra.model.response.VendorRegNewStep2
import com.renbemex.nepra.model.response.VendorRegNewStep3
import com.renbemex.nepra.model.response.VendorRegNewStep4
import com.renbemex.nepra.model.response.VendorRegNewStep5
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.paperdb.Paper

/**
 * Every field is private, so screens reach the streams only through the getter methods. Each
 * getter returns the same instance on every call, which lets an observer attached once keep
 * receiving later replies.
 */
class VendorRegViewModel : ViewModel() {
    /**
     * Filled by getOrgType with the decoded organization list; each successful reply replaces the
     * whole list.
     */
    private val orgTypeResponse = MutableLiveData<ArrayList<SelectOrgType>>()
    private val bankTypeResponse = MutableLiveData<BankAccList>()
    /**
     * Shared by VendorRegisterGeById and VendorRegisterGeByIdForProfile, so an observer of
     * VendorRegisterGetByIdResponse receives whichever of the two replies was posted last, and
     * nothing in the value shows which call produced it.
     */
    private val VendorRegisterEditGetById = MutableLiveData<VendorList>()
    private val vendorNewRefNo = MutableLiveData<VendorRegNewRef>()
    /**
     * One stream per registration step: vendor_reg through vendor_reg5 post to
     * VendorRegNewStep1Res through VendorRegNewStep5Res, each with its own response model.
     */
    private val VendorRegNewStep1Res = MutableLiveData<VendorRegNewStep1>()
    private val VendorRegNewStep2Res = MutableLiveData<VendorRegNewStep2>()
    private val VendorRegNewStep3Res = MutableLiveData<VendorRegNewStep3>()
    private val VendorRegNewStep4Res = MutableLiveData<VendorRegNewStep4>()
    private val VendorRegNewStep5Res = MutableLiveData<VendorRegNewStep5>()
    /**
     * Steps six and seven both decode to VendorList but keep separate streams, so a step-six reply
     * does not trigger an observer waiting for the step-seven result.
     */
    private val VendorRegNewStep6Res = MutableLiveData<VendorList>()
    private val VendorRegNewStep7Res = MutableLiveData<VendorList>()
    /**
     * Holds only the server message text from a successful branch save, not the saved branch
     * itself.
     */
    private val vendorBranchResponse = MutableLiveData<String>()
    /**
     * Carries the message text returned by createRefNo; the result body of that reply is never
     * decoded.
     */
    private val generateRefNo = MutableLiveData<String>()
    private val ReferenceListResponse = MutableLiveData<ReferenceListPagination>()
    private val vendorBranchListResponse = MutableLiveData<VendorBranchListPagination>()
    private val vendorBranchGetByIdResponse = MutableLiveData<VendorBranchgetByID>()
    /**
     * Set by init and cleared in onCleared. Every request method dereferences it with !! when it
     * builds NetworkProviderRx, and the reply handlers pass it to the alert dialogs.
     */
    private var mContext: Context? = null
    /**
     * Message text from a successful ChangeBranchStatus call.
     */
    private val changeStatus = MutableLiveData<String>()
    /**
     * otpResponse takes verify_otp's message and otpVendorResponse takes send_otp's message.
     * Keeping them apart stops a send confirmation from reaching an observer that waits for
     * verification.
     */
    private val otpResponse = MutableLiveData<String>()
    private val otpVendorResponse = MutableLiveData<String>()

    /**
     * Decoded state list from getStateName; each reply replaces the previous list.
     */
    private val stateListResponse = MutableLiveData<ArrayList<StateList>>()

    /**
     * Must be called before any request method, because each one reads mContext with !! and throws
     * NullPointerException while it is null. The checkRefNo dialog is built from this Context, so
     * the Context must be able to show a Dialog window, as an Activity can.
     */
    fun init(context: Context) {
        mContext = context
    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        // After this, any further request call fails at mContext!!. Among the reply handlers, only
        // checkRefNo's 422 branch and its button listener check for null before they use the
        // Context.
        mContext = null
    }

    fun getOrgType() {
        // The only field sent is a fixed rand entry, so the request carries no filter or paging.
        val params = LinkedHashMap<String, String>()
        params["rand"] = "1234"
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        val gsonBuilder = GsonBuilder()
                        val gson = gsonBuilder.enableComplexMapKeySerialization().create()
                        // The TypeToken keeps the element type, which a class literal loses to
                        // erasure. Without it Gson would fill the list with generic maps instead
                        // of SelectOrgType objects.
                        val listType = object : TypeToken<ArrayList<SelectOrgType>>() {}.type
                        // Encoding result to JSON and decoding it again turns the loosely typed
                        // result object into typed model objects. The same round trip is used by
                        // every decoding branch in this class.
                        val orgList: ArrayList<SelectOrgType> = gson.fromJson(
                            gson.toJson(serviceResponse.result, listType),
                            listType
                        )
                        // postValue hands the value over to the main thread, so this works from
                        // any callback thread. If two replies arrive before the main thread runs,
                        // observers receive only the later one.
                        orgTypeResponse.postValue(orgList)
                    }
                    "422" -> {
                    }
                    else -> {
                        // Any code other than "200" or "422" shows the server's msg text to the
                        // user, and nothing is posted to the stream.
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        // This is the only request sent through callRxGetApi; every other method uses callRxApi or
        // one of its image variants.
        networkProviderRx.callRxGetApi(false, "api/company/organization/list", params)
    }

    fun getOrgTypeResponse(): MutableLiveData<ArrayList<SelectOrgType>> {
        return orgTypeResponse
    }

    fun getBankType() {
        val params = LinkedHashMap<String, String>()
        params["rand"] = "1234"
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        // result is decoded as one BankAccList object, not a list, and posted
                        // unchanged.
                        val orgList =
                            gson.fromJson(gson.toJson(serviceResponse.result), BankAccList::class.java)
                        bankTypeResponse.postValue(orgList)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        // Uses the same fixed rand field as getOrgType, but sends it to the common parameter
        // endpoint through callRxApi.
        networkProviderRx.callRxApi(false, "api/company/common/parameter", params)
    }

    fun getBankTypeResponse(): MutableLiveData<BankAccList> {
        return bankTypeResponse
    }

    /**
     * Loads one vendor by id from the company-side get-by-id endpoint and posts the decoded
     * VendorList to the shared edit stream.
     */
    fun VendorRegisterGeById(vendor_id: String) {
        val params = LinkedHashMap<String, String>()
        params["vendor_id"] = vendor_id
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val msg = serviceResponse.msg
                when (serviceResponse.code) {
                    "200" -> {
                        // The try catches a result that does not fit VendorList. The exception is
                        // only logged, nothing is posted, and observers see no change.
                        try {
                            val vendorForEditGetById =
                                gson.fromJson(gson.toJson(serviceResponse.result), VendorList::class.java)
                            VendorRegisterEditGetById.postValue(vendorForEditGetById)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        // true is passed here, while the profile variant below passes false.
        networkProviderRx.callRxApi(true, "api/company/vendor/get-by-id", params)
    }

    /**
     * Identical to VendorRegisterGeById except for the vendor-side endpoint and the false first
     * argument. Both post to VendorRegisterEditGetById.
     */
    fun VendorRegisterGeByIdForProfile(vendor_id: String) {
        val params = LinkedHashMap<String, String>()
        params["vendor_id"] = vendor_id
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val msg = serviceResponse.msg
                when (serviceResponse.code) {
                    "200" -> {
                        try {
                            val vendorForEditGetById =
                                gson.fromJson(gson.toJson(serviceResponse.result), VendorList::class.java)
                            VendorRegisterEditGetById.postValue(vendorForEditGetById)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/vendor/get-by-id", params)
    }

    fun VendorRegisterGetByIdResponse(): MutableLiveData<VendorList> {
        return VendorRegisterEditGetById
    }

    /**
     * Validates a reference number. Success posts the decoded VendorRegNewRef to
     * checkRefNoResponse, a 422 reply sends the user to vendor login, and other codes show the
     * alert.
     */
    fun checkRefNo(ref_no: String) {
        val params = LinkedHashMap<String, String>()
        params["reference_no"] = ref_no
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        val vendorRef =
                            gson.fromJson(gson.toJson(serviceResponse.result), VendorRegNewRef::class.java)
                        vendorNewRefNo.postValue(vendorRef)
                    }
                    "422" -> {
                        // Show the server message; confirming it returns to the vendor login screen
                        val dialogAlert = Dialog(mContext ?: return)
                        // With no title bar and a transparent window background, only the
                        // dialog_alert layout itself is drawn.
                        dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialogAlert.window
                            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialogAlert.setContentView(R.layout.dialog_alert)
                        // With both cancel paths turned off, the OK button is the only way to
                        // leave the dialog, so the 422 path always ends at the login screen.
                        dialogAlert.setCancelable(false)
                        dialogAlert.setCanceledOnTouchOutside(false)
                        val title = dialogAlert.findViewById<TextView>(R.id.tv_msg)
                        val btn_ok = dialogAlert.findViewById<Button>(R.id.btn_ok)
                        title.text = serviceResponse.msg
                        // The dialog is dismissed before the login activity starts, so it is not
                        // still attached when the old task's activities are cleared.
                        btn_ok.setOnClickListener { v: View? ->
                            dialogAlert.dismiss()
                            val vendorLoginIntent = Intent(
                                mContext,
                                VendorLoginActivity::class.java
                            )
                            // CLEAR_TASK takes effect only together with NEW_TASK. The pair clears
                            // every activity in the task and makes VendorLoginActivity its root,
                            // so Back cannot return to the registration screens.
                            vendorLoginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                            mContext?.startActivity(vendorLoginIntent)
                        }
                        val window =
                            dialogAlert.window
                        // The window is read after setContentView. Reassigning attributes after
                        // changing the width is what makes the window apply MATCH_PARENT, and
                        // FLAG_DIM_BEHIND darkens the screen underneath.
                        val wlp = window!!.attributes
                        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        window.attributes = wlp
                        if (!dialogAlert.isShowing) {
                            dialogAlert.show()
                        }
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        // On success the observer of checkRefNoResponse receives the VendorRegNewRef. A 422 reply
        // never reaches that stream.
        networkProviderRx.callRxApi(true, "api/vendor/check-refno", params)
    }

    fun checkRefNoResponse(): MutableLiveData<VendorRegNewRef> {
        return vendorNewRefNo
    }

    /**
     * Asks the server to issue a reference number for a new vendor. The payment_term argument is
     * sent under the key payment_terms.
     */
    fun createRefNo(
        vendor_name: String,
        mobile: String,
        email: String,
        payment_term: String
    ) {
        val params = LinkedHashMap<String, String>()
        params["vendor_name"] = vendor_name
        params["mobile"] = mobile
        params["email"] = email
        params["payment_terms"] = payment_term
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                // There is no "422" branch here, so a 422 reply falls to else and shows the alert
                // like any other failure.
                when (serviceResponse.code) {
                    "200" -> {
                        // Only the msg text is posted; serviceResponse.result is not read.
                        val msg = serviceResponse.msg
                        generateRefNo.postValue(msg)
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        networkProviderRx.callRxApi(
            true, "api/company/vendor/send-reference-no", params
        )
    }

    fun createRefNoResponse(): MutableLiveData<String> {
        return generateRefNo
    }

    /**
     * Fetches one page of reference numbers, filtered by the given arguments, and posts the
     * decoded ReferenceListPagination.
     */
    fun getReferenceList(
        page: Int,
        limit: Int,
        search_keyword: String,
        ref_id: String,
        status: String,
        start_date: String,
        end_date: String
    ) {
        val params = LinkedHashMap<String, String>()
        // Page and limit are sent as decimal strings, so page 2 and limit 10 become "2" and "10".
        params["page"] = page.toString() + ""
        params["limit"] = limit.toString() + ""
        // Empty filters are left out of the map instead of being sent blank. For example, keyword
        // "" with ref_id "R1" adds only reference_id, while status is always sent, even when it is
        // empty.
        if (search_keyword != "") {
            params["keyword"] = search_keyword
        }
        if (ref_id != "") {
            params["reference_id"] = ref_id
        }
        params["status"] = status
        if (start_date != "") {
            params["start_date"] = start_date
        }
        if (end_date != "") {
            params["end_date"] = end_date
        }
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        // A result that does not fit ReferenceListPagination is only logged, and
                        // the list stream keeps its previous value.
                        try {
                            val msg = gson.fromJson(
                                gson.toJson(serviceResponse.result),
                                ReferenceListPagination::class.java
                            )
                            ReferenceListResponse.postValue(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/company/vendor/get-reference-no", params)
    }

    fun getReferenceListResponse(): MutableLiveData<ReferenceListPagination> {
        return ReferenceListResponse
    }

    /**
     * Registration step one sends credentials and contact fields marked step "1" and posts the
     * decoded VendorRegNewStep1 for the screen that moves on to step two.
     */
    fun vendor_reg(
        ref_no: String,
        mobile: String,
        username: String,
        email: String,
        password: String,
        confirm_password: String,
        fromSide: String,
        vendor_id: String,
        payment_terms: String
    ) {
        val params = LinkedHashMap<String, String>()
        params["reference_no"] = ref_no
        params["mobile"] = mobile
        params["username"] = username
        params["email"] = email
        params["password"] = password
        params["confirm_password"] = confirm_password
        // payment_terms is omitted when it is "0" or empty; a value such as "30" is sent
        // unchanged.
        if (payment_terms != "0" && payment_terms != "") {
            params["payment_terms"] = payment_terms
        }
        // Produces the string "1"; appending "" does not change the result of toString.
        params["step"] = 1.toString() + ""
        // vendor_id goes into the map only when fromSide is "company" or "vendor". Any other
        // fromSide, including an empty one, sends no vendor_id.
        if ((fromSide == "company")) {
            params["vendor_id"] = vendor_id
        } else if ((fromSide == "vendor")) {
            params["vendor_id"] = vendor_id
        }
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        val res =
                            gson.fromJson(gson.toJson(serviceResponse.result), VendorRegNewStep1::class.java)
                        VendorRegNewStep1Res.postValue(res)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        // fromSide chooses the endpoint: "company" goes to api/company/vendor/register, "vendor"
        // goes to api/vendor/profile/register, and any other string goes to api/vendor/register.
        // Steps two to seven use the same three prefixes in the same way.
        if ((fromSide == "company")) {
            networkProviderRx.callRxApi(
                true, "api/company/vendor/register", params
            )
        } else if ((fromSide == "vendor")) {
            networkProviderRx.callRxApi(
                true, "api/vendor/profile/register", params
            )
        } else {
            networkProviderRx.callRxApi(true, "api/vendor/register", params)
        }
    }

    fun vendor_regResponse1(): MutableLiveData<VendorRegNewStep1> {
        return VendorRegNewStep1Res
    }

    /**
     * Registration step two sends organization, address, GST and location fields marked step "2".
     * Unlike step one, branch_id and vendor_id are always included here.
     */
    fun vendor_reg2(
        gst_registered: String,
        organization_type: String,
        name: String,
        branch_id: String,
        vendor_id: String,
        address: String,
        nearest_landmark: String,
        city: String,
        state: String,
        country: String,
        zipcode: String,
        gst_no: String,
        lat: String,
        lon: String,
        gst_docs_path: String,
        fromSide: String
    ) {
        val params = LinkedHashMap<String, String>()
        params["gst_registered"] = gst_registered
        params["organization_type"] = organization_type
        params["name"] = name
        params["branch_id"] = branch_id
        params["vendor_id"] = vendor_id
        params["step"] = 2.toString() + ""
        params["address"] = address
        params["nearest_landmark"] = nearest_landmark
        params["city"] = city
        params["state"] = state
        params["country"] = country
        params["zipcode"] = zipcode
        params["gst_no"] = gst_no
        params["lat"] = lat
        params["lon"] = lon
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        val res =
                            gson.fromJson(gson.toJson(serviceResponse.result), VendorRegNewStep2::class.java)
                        VendorRegNewStep2Res.postValue(res)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        // The GST document path is handed to callRxApiWithImage with the field name gst_docs,
        // along with the form map; only the endpoint changes with fromSide.
        if ((fromSide == "company")) {
            networkProviderRx.callRxApiWithImage(
                true,
                "api/company/vendor/gst-data",
                gst_docs_path,
                "gst_docs",
                params
            )
        } else if ((fromSide == "vendor")) {
            networkProviderRx.callRxApiWithImage(
                true,
                "api/vendor/profile/gst-data",
                gst_docs_path,
                "gst_docs",
                params
            )
        } else {
            networkProviderRx.callRxApiWithImage(
                true,
                "api/vendor/gst-data",
                gst_docs_path,
                "gst_docs",
                params
            )
        }
    }

    fun vendor_regResponse2(): MutableLiveData<VendorRegNewStep2> {
        return VendorRegNewStep2Res
    }

    /**
     * Registration step three sends the PAN and CIN numbers with step "3" and two document paths.
     */
    fun vendor_reg3(
        pan_no: String,
        cin_no: String,
        vendor_id: String,
        pan_docs_path: String,
        cin_docs_path: String,
        fromSide: String
    ) {
        val params = LinkedHashMap<String, String>()
        params["pan_no"] = pan_no
        params["cin_no"] = cin_no
        params["vendor_id"] = vendor_id
        params["step"] = 3.toString() + ""
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        val res =
                            gson.fromJson(gson.toJson(serviceResponse.result), VendorRegNewStep3::class.java)
                        VendorRegNewStep3Res.postValue(res)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        // callRxApiWith2Image receives both paths, pan_docs_path under pan_docs and cin_docs_path
        // under cin_docs, on each of the three endpoints.
        if ((fromSide == "company")) {
            networkProviderRx.callRxApiWith2Image(
                true,
                "api/company/vendor/pan-cin-data",
                pan_docs_path,
                "pan_docs",
                cin_docs_path,
                "cin_docs",
                params
            )
        } else if ((fromSide == "vendor")) {
            networkProviderRx.callRxApiWith2Image(
                true,
                "api/vendor/profile/pan-cin-data",
                pan_docs_path,
                "pan_docs",
                cin_docs_path,
                "cin_docs",
                params
            )
        } else {
            networkProviderRx.callRxApiWith2Image(
                true,
                "api/vendor/pan-cin-data",
                pan_docs_path,
                "pan_docs",
                cin_docs_path,
                "cin_docs",
                params
            )
        }
    }

    fun vendor_regResponse3(): MutableLiveData<VendorRegNewStep3> {
        return VendorRegNewStep3Res
    }

    /**
     * Sends bank details. banks travels as one string with bank_count beside it, and a single
     * document path goes under the field name bank_docs_0.
     */
    fun vendor_reg4(
        banks: String,
        vendor_id: String,
        bank_count: String,
        bank_docs_path: String,
        fromSide: String
    ) {
        val params = LinkedHashMap<String, String>()
        params["banks"] = banks
        params["vendor_id"] = vendor_id
        params["step"] = 3.toString() + ""
        params["bank_count"] = bank_count
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        val res =
                            gson.fromJson(gson.toJson(serviceResponse.result), VendorRegNewStep4::class.java)
                        // Posts to the step-four stream read through vendor_regResponse4.
                        VendorRegNewStep4Res.postValue(res)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        if ((fromSide == "company")) {
            networkProviderRx.callRxApiWithImage(
                true,
                "api/company/vendor/bank-data",
                bank_docs_path,
                "bank_docs_0",
                params
            )
        } else if ((fromSide == "vendor")) {
            networkProviderRx.callRxApiWithImage(
                true,
                "api/vendor/profile/bank-data",
                bank_docs_path,
                "bank_docs_0",
                params
            )
        } else {
            networkProviderRx.callRxApiWithImage(
                true,
                "api/vendor/bank-data",
                bank_docs_path,
                "bank_docs_0",
                params
            )
        }
    }

    fun vendor_regResponse4(): MutableLiveData<VendorRegNewStep4> {
        return VendorRegNewStep4Res
    }

    /**
     * Sends MSME details. The uam_no argument goes out under the key msme_no, next to is_msme_act
     * and msme_type.
     */
    fun vendor_reg5(
        is_msme_act: String,
        vendor_id: String,
        msme_type: String,
        uam_no: String,
        msme_docs_path: String,
        fromSide: String
    ) {
        val params = LinkedHashMap<String, String>()
        params["is_msme_act"] = is_msme_act
        params["vendor_id"] = vendor_id
        // The value sent here is the string "4".
        params["step"] = 4.toString() + ""
        params["msme_no"] = uam_no
        params["msme_type"] = msme_type
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        val res =
                            gson.fromJson(gson.toJson(serviceResponse.result), VendorRegNewStep5::class.java)
                        // Decoded as VendorRegNewStep5 and read through vendor_regResponse5.
                        VendorRegNewStep5Res.postValue(res)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        if ((fromSide == "company")) {
            networkProviderRx.callRxApiWithImage(
                true,
                "api/company/vendor/msme-data",
                msme_docs_path,
                "msme_docs",
                params
            )
        } else if ((fromSide == "vendor")) {
            networkProviderRx.callRxApiWithImage(
                true,
                "api/vendor/profile/msme-data",
                msme_docs_path,
                "msme_docs",
                params
            )
        } else {
            networkProviderRx.callRxApiWithImage(
                true,
                "api/vendor/msme-data",
                msme_docs_path,
                "msme_docs",
                params
            )
        }
    }

    fun vendor_regResponse5(): MutableLiveData<VendorRegNewStep5> {
        return VendorRegNewStep5Res
    }

    /**
     * Registration step six sends contact as a single string marked step "6"; the reply is decoded
     * as a full VendorList.
     */
    fun vendor_reg6(contact: String, vendor_id: String, fromSide: String) {
        val params = LinkedHashMap<String, String>()
        params["contact"] = contact
        params["vendor_id"] = vendor_id
        params["step"] = 6.toString() + ""
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        // A result that does not fit VendorList is logged and nothing is posted,
                        // so the step-six observer stays silent.
                        try {
                            val vendorForEditGetById =
                                gson.fromJson(gson.toJson(serviceResponse.result), VendorList::class.java)
                            VendorRegNewStep6Res.postValue(vendorForEditGetById)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        if ((fromSide == "company")) {
            networkProviderRx.callRxApi(true, "api/company/vendor/contact-data", params)
        } else if ((fromSide == "vendor")) {
            networkProviderRx.callRxApi(
                true, "api/vendor/profile/contact-data", params
            )
        } else {
            networkProviderRx.callRxApi(true, "api/vendor/contact-data", params)
        }
    }

    fun vendor_regResponse6(): MutableLiveData<VendorList> {
        return VendorRegNewStep6Res
    }

    /**
     * Saves disclosure data. Unlike the other steps, no step field is sent; the map holds only
     * disclosure_data, vendor_id and from_edit, the last passed through from the caller.
     */
    fun vendor_reg7(
        disclosure: String,
        vendor_id: String,
        fromSide: String,
        fromEdit: String
    ) {
        val params = LinkedHashMap<String, String>()
        params["disclosure_data"] = disclosure
        params["vendor_id"] = vendor_id
        params["from_edit"] = fromEdit
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        try {
                            // The post and the Paper write share one try, so a result that fails
                            // to decode skips the stored message as well.
                            val vendorForEditGetById =
                                gson.fromJson(gson.toJson(serviceResponse.result), VendorList::class.java)
                            VendorRegNewStep7Res.postValue(vendorForEditGetById)
                            // Stores the server message in Paper's default book under the key
                            // "msg", replacing any earlier value, so it can be read after this
                            // ViewModel is gone.
                            Paper.book().write("msg", serviceResponse.msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        // The endpoints follow the same fromSide mapping as step one.
        if ((fromSide == "company")) {
            networkProviderRx.callRxApi(
                true,
                "api/company/vendor/save-disclosure-data",
                params
            )
        } else if ((fromSide == "vendor")) {
            networkProviderRx.callRxApi(
                true,
                "api/vendor/profile/save-disclosure-data",
                params
            )
        } else {
            networkProviderRx.callRxApi(true, "api/vendor/save-disclosure-data", params)
        }
    }

    fun vendor_regResponse7(): MutableLiveData<VendorList> {
        return VendorRegNewStep7Res
    }

    /**
     * Saves a vendor branch, always through api/vendor/branch/save whatever the caller. City,
     * state and country are sent both as text fields and as the *_id fields.
     */
    fun add_branch_vendor(
        branch_id: String,
        is_head_qtr: String,
        ho_name: String,
        address: String,
        nearest_landmark: String,
        city: String,
        state: String,
        country: String,
        zipcode: String,
        phone_office: String,
        mobile: String,
        fax: String,
        gst_no: String,
        lat: String,
        lon: String,
        cin_no: String,
        gst_registered: String,
        country_id: String,
        state_id: String,
        city_id: String,
        gst_docs_path: String
    ) {
        val params = LinkedHashMap<String, String>()
        params["branch_id"] = branch_id
        params["is_head_qtr"] = is_head_qtr
        params["ho_name"] = ho_name
        params["address"] = address
        params["nearest_landmark"] = nearest_landmark
        params["city"] = city
        params["state"] = state
        params["country"] = country
        params["zipcode"] = zipcode
        params["phone_office"] = phone_office
        params["mobile"] = mobile
        params["fax"] = fax
        params["lat"] = lat
        params["lon"] = lon
        params["cin_no"] = cin_no
        params["gst_registered"] = gst_registered
        params["gst_no"] = gst_no
        params["country_id"] = country_id
        params["state_id"] = state_id
        params["city_id"] = city_id
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        // Only the message text is posted; the saved branch is not read from
                        // result.
                        vendorBranchResponse.postValue(serviceResponse.msg)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        // The GST document path is attached under gst_docs, as in vendor_reg2.
        networkProviderRx.callRxApiWithImage(
            true,
            "api/vendor/branch/save",
            gst_docs_path,
            "gst_docs",
            params
        )
    }

    fun vendor_branch_vendor(): MutableLiveData<String> {
        return vendorBranchResponse
    }

    /**
     * Fetches a page of branches. limit comes before page in this signature, while
     * getReferenceList takes page first, so callers passing plain Int values must follow each
     * order.
     */
    fun getBranches(
        limit: Int,
        page: Int,
        search_keyword: String,
        status: String,
        start_date: String,
        end_date: String
    ) {
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString() + ""
        params["limit"] = limit.toString() + ""
        params["status"] = status
        // start_date and end_date are always sent, even when blank, while keyword is added only
        // when it is not empty.
        params["start_date"] = start_date
        params["end_date"] = end_date
        if (search_keyword != "") {
            params["keyword"] = search_keyword
        }
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        // Decoded as VendorBranchListPagination; each reply replaces the previous
                        // page in the stream.
                        val billList = gson.fromJson(
                            gson.toJson(serviceResponse.result),
                            VendorBranchListPagination::class.java
                        )
                        vendorBranchListResponse.postValue(billList)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/vendor/branch/all-list", params)
    }

    fun getBranchesListResponse(): MutableLiveData<VendorBranchListPagination> {
        return vendorBranchListResponse
    }

    /**
     * Loads a single branch by id and posts the decoded VendorBranchgetByID.
     */
    fun getBranchesById(branch_id: String) {
        val params = LinkedHashMap<String, String>()
        params["branch_id"] = branch_id.toString() + ""
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        val billList = gson.fromJson(
                            gson.toJson(serviceResponse.result),
                            VendorBranchgetByID::class.java
                        )
                        vendorBranchGetByIdResponse.postValue(billList)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/vendor/branch/get-by-id", params)
    }

    fun getBranchesByIdResponse(): MutableLiveData<VendorBranchgetByID> {
        return vendorBranchGetByIdResponse
    }

    /**
     * Sends the new status for one branch. On success only the server message is posted to
     * changeStatus, so the screen has to reload to see the new state.
     */
    fun ChangeBranchStatus(branch_id: String, status: String) {
        val params = LinkedHashMap<String, String>()
        params["branch_id"] = branch_id
        params["status"] = status
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        changeStatus.postValue(serviceResponse.msg)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/vendor/branch/change-status", params)
    }

    fun ChangeBranchStatusResponse(): MutableLiveData<String> {
        return changeStatus
    }

    /**
     * On success posts the server message; the observer goes on to registration.
     */
    fun verify_otp(otp_code: String) {
        // otp_code is the only field sent with this request.
        val params = LinkedHashMap<String, String>()
        params["otp_code"] = otp_code
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val msg = serviceResponse.msg
                // Only a "200" reply reaches the observer. A 422 is dropped with no message, and
                // any other code shows the alert.
                when (serviceResponse.code) {
                    "200" -> {
                        otpResponse.postValue(msg)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/vendor/verify-otp", params)
    }

    fun getverifyOtpPResponse(): MutableLiveData<String> {
        return otpResponse
    }

    /**
     * Requests an OTP for the given mobile number; the server message is posted to
     * otpVendorResponse on success.
     */
    fun send_otp(mobile: String) {
        val params = LinkedHashMap<String, String>()
        params["mobile"] = mobile
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                // Unlike most methods here, a 422 reply also shows the server message, so every
                // failure code produces an alert.
                when (serviceResponse.code) {
                    "200" -> {
                        otpVendorResponse.postValue(serviceResponse.msg)
                    }
                    "422" -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/vendor/send-otp", params)
    }

    /**
     * Returns the send-OTP stream, which is separate from the verification stream returned by
     * getverifyOtpPResponse.
     */
    fun getOTPResponse(): MutableLiveData<String> {
        return otpVendorResponse
    }

    /**
     * Searches states by keyword and posts the decoded list.
     */
    fun getStateName(search_keyword: String) {
        val params = LinkedHashMap<String, String>()
        params["keyword"] = search_keyword
        // country_id is always sent as an empty string, so only the keyword narrows the search.
        params["country_id"] = ""
        val networkProviderRx = NetworkProviderRx(
            mContext!!
        )
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                when (serviceResponse.code) {
                    "200" -> {
                        val gsonBuilder = GsonBuilder()
                        val gson = gsonBuilder.enableComplexMapKeySerialization().create()
                        // As in getOrgType, the TypeToken keeps the StateList element type through
                        // erasure, so the list holds StateList objects.
                        val listType = object : TypeToken<ArrayList<StateList>>() {}.type
                        val orgList: ArrayList<StateList> = gson.fromJson(
                            gson.toJson(serviceResponse.result, listType),
                            listType
                        )
                        stateListResponse.postValue(orgList)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(
                            mContext,
                            serviceResponse.msg,
                            false
                        )
                    }
                }
            }
        })
        // Sent through callRxApi to the common state endpoint, with false as the first argument.
        networkProviderRx.callRxApi(false, "api/company/common/state", params)
    }

    /**
     * Returns the same stream on every call; each getStateName success replaces its list.
     */
    fun getStateNameResponse(): MutableLiveData<ArrayList<StateList>> {
        return stateListResponse
    }
}
