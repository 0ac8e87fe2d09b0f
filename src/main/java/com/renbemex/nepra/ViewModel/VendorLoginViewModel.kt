/*
 * Runs the vendor account flows (login, OTP login, logout, profile check, password change and
 * reset, and status filters) by sending form maps to server endpoints through NetworkProviderRx.
 * Each request method builds a fresh LinkedHashMap of fields, creates a provider from the stored
 * context, attaches a DataProviderResponse listener and then fires the call. The listener branches
 * on the string status code. On "200" the result is turned into a model with a Gson round trip and
 * posted to a LiveData, while other codes mostly show the server message in an alert. init must
 * run before any request, and onCleared drops the context again.
 */
package com.renbemex.nepra.ViewModel

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbemex.nepra.R
import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse
import com.renbemex.nepra.model.response.FilterType
import com.renbemex.nepra.model.response.VendorLogin
import com.renbemex.nepra.model.response.VendorLoginProfile
import com.google.gson.GsonBuilder

/**
 * Holds one Context for every request and dialog; screens read results through the public LiveData
 * fields or the getter methods.
 */
class VendorLoginViewModel : ViewModel() {

    /**
     * Request methods read this with !! when they start, but reply handlers read it again when the
     * reply arrives, so a reply that lands after onCleared sees null.
     */
    private var mContext: Context? = null

    /**
     * Must be called before any request method; calling it again swaps the context for later
     * requests and for replies still pending.
     */
    fun init(context: Context) {
        mContext = context

    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }

    /**
     * Set by login, send_otp and verify_otp to the raw status code of every reply, before the code
     * is checked.
     */
    private val loginResponseCode = MutableLiveData<String>()
    /**
     * Filled by both login and verify_otp, so an observer cannot tell which of the two produced a
     * given VendorLogin.
     */
    val loginResponse = MutableLiveData<VendorLogin>()
    private val profileResponseCode = MutableLiveData<String>()
    private val profileResponse = MutableLiveData<VendorLoginProfile>()
    private val changePasswordResponse = MutableLiveData<String>()
    /**
     * Only ever receives the code string, which is "200" whenever it is posted, not the server
     * message.
     */
    val forgotPasswordVendorResponse = MutableLiveData<String>()
    private val otpVendorResponse = MutableLiveData<String>()
    private val filterTypeResponse = MutableLiveData<FilterType>()

    fun login(userName: String, password: String) {
        // A LinkedHashMap keeps the form fields in the order they are put.
        val params = LinkedHashMap<String, String>()
        params["username"] = userName
        params["password"] = password
        // Throws a NullPointerException if init was never called or the ViewModel has been
        // cleared.
        val networkProvider = NetworkProviderRx(mContext!!)
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                // Posted for every reply, success or failure, so this value changes even when no
                // VendorLogin follows.
                loginResponseCode.postValue(serviceResponse.code)

                if (code == "200") {
                    // The untyped result is serialized back to JSON and then parsed into
                    // VendorLogin, which avoids casting a generic map by hand.
                    val login: VendorLogin = gson.fromJson(gson.toJson(serviceResponse.result), VendorLogin::class.java)
                    loginResponse.postValue(login)

                } else if (code == "422") {

                } else {
                    // Any other code, such as "401" or "500", shows the server message through
                    // Utility.alert_dialog.
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)

                }

            }
        })
        networkProvider.callRxApi(true, "api/vendor/login", params)
    }

    fun logout() {
        val params = LinkedHashMap<String, String>()
        // The only field sent; it carries a fixed value.
        params["rand"] = "1234"
        val networkProvider = NetworkProviderRx(mContext!!)
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                // Success ends the local session through Utility.logout.
                if (code == "200") {

                    Utility.logout(mContext)
                } else if (code == "401") {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)

                } else {
                    // Blocking dialog; confirming it logs the vendor out locally
                    val dialogAlert = Dialog(mContext ?: return)
                    dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogAlert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogAlert.setContentView(R.layout.dialog_alert)
                    dialogAlert.setCancelable(false)
                    dialogAlert.setCanceledOnTouchOutside(false)
                    val tvMsg = dialogAlert.findViewById<View>(R.id.tv_msg) as TextView
                    val btnOk = dialogAlert.findViewById<View>(R.id.btn_ok) as Button
                    tvMsg.text = serviceResponse.msg
                    btnOk.setOnClickListener {
                        dialogAlert.dismiss()
                        Utility.logout(mContext)
                    }
                    // The width change applies only once the edited attributes are assigned back
                    // to the window, which happens after the dim flag is added.
                    val window = dialogAlert.window!!
                    val lp = window.attributes!!
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.attributes = lp
                    // Guards against calling show on a dialog that is already showing.
                    if (!dialogAlert.isShowing) {
                        dialogAlert.show()
                    }

                }

            }
        })
        networkProvider.callRxApi(true, "api/vendor/logout", params)
    }


    /**
     * Checks the stored session: "200" posts the profile, "422" forces the logout dialog, and any
     * other code shows a plain alert.
     */
    fun profile_autologin() {
        val params = LinkedHashMap<String, String>()
        params["rand"] = "1234"
        val networkProvider = NetworkProviderRx(mContext!!)
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                // Nothing outside this class reads this code, because no getter or public field
                // exposes it.
                profileResponseCode.postValue((serviceResponse.code))

                if (code == "200") {
                    val profile: VendorLoginProfile = gson.fromJson(gson.toJson(serviceResponse.result), VendorLoginProfile::class.java)
                    profileResponse.postValue(profile)

                } else if (code == "422") {
                    // Blocking alert dialog; confirming it logs the vendor out locally
                    val dialogAlert = Dialog(mContext ?: return)
                    dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogAlert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogAlert.setContentView(R.layout.dialog_alert)
                    dialogAlert.setCancelable(false)
                    dialogAlert.setCanceledOnTouchOutside(false)
                    val tvTitle = dialogAlert.findViewById<View>(R.id.tvTitle) as TextView
                    val tvMsg = dialogAlert.findViewById<View>(R.id.tv_msg) as TextView
                    val btnOk = dialogAlert.findViewById<View>(R.id.btn_ok) as Button
                    val ivAlert = dialogAlert.findViewById<View>(R.id.ivAlert) as ImageView
                    val ivSuccess = dialogAlert.findViewById<View>(R.id.ivSuccess) as ImageView
                    // The shared dialog_alert layout holds both icons, so this dialog shows the
                    // alert icon and hides the success one.
                    ivAlert.visibility = View.VISIBLE
                    ivSuccess.visibility = View.GONE
                    tvMsg.text = serviceResponse.msg
                    btnOk.setOnClickListener {
                        dialogAlert.dismiss()
                        Utility.logout(mContext)
                    }
                    val window = dialogAlert.window!!
                    val lp = window.attributes!!
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.attributes = lp
                    if (!dialogAlert.isShowing) {
                        dialogAlert.show()
                    }

                } else {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)

                }

            }
        })
        networkProvider.callRxApi(false, "api/vendor/profile", params)
    }

    /**
     * Screens observe this to receive the profile after a "200" reply.
     */
    fun getProfileAutologinResponse(): MutableLiveData<VendorLoginProfile> {
        return profileResponse
    }

    /**
     * All three fields are sent exactly as given, and no matching of the new password and its
     * confirmation happens in this method.
     */
    fun VendorchnagePassword(oldPassword: String, NewPassword: String, ConfirmPassword: String) {
        val params = LinkedHashMap<String, String>()
        params["old_password"] = oldPassword
        params["password"] = NewPassword
        params["confirm_password"] = ConfirmPassword
        val networkProvider = NetworkProviderRx(mContext!!)
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                val msg = serviceResponse.msg

                if (code == "200") {
                    // Success posts the server message rather than the code, unlike
                    // forgotPasswordVendor.
                    changePasswordResponse.postValue(msg)

                } else {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)
                }

            }
        })
        networkProvider.callRxApi(true, "api/vendor/change-password", params)
    }

    fun VendorchnagePasswordResponse(): MutableLiveData<String> {
        return changePasswordResponse
    }

    fun forgotPasswordVendor(email: String) {
        val params = LinkedHashMap<String, String>()
        params["email"] = email
        val networkProvider = NetworkProviderRx(mContext!!)
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                val msg = serviceResponse.msg

                if (code == "200") {
                    // The server message goes to a toast, while observers receive only the code.
                    Utility.toast(mContext, msg);
                    forgotPasswordVendorResponse.postValue(code)
                } else {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)
                }

            }
        })
        networkProvider.callRxApi(true, "api/vendor/forgot-password", params)
    }


    /**
     * Asks the server to send an OTP to the given mobile number; verify_otp later checks the code
     * against the same number.
     */
    fun send_otp(mobile: String) {
        val params = LinkedHashMap<String, String>()
        params["mobile"] = mobile
        val networkProvider = NetworkProviderRx(mContext!!)
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                // Writes into the same code field as login and verify_otp, so the latest value may
                // come from any of the three.
                loginResponseCode.postValue(serviceResponse.code)
                if (code == "200") {
                    otpVendorResponse.postValue(serviceResponse.msg)

                } else if (code == "422") {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)


                } else {

                    Utility.alert_dialog(mContext, serviceResponse.msg, false)

                }

            }
        })
        networkProvider.callRxApi(true, "api/vendor/send-otp", params)
    }

    fun getOTPResponse(): MutableLiveData<String> {
        return otpVendorResponse
    }


    /**
     * A successful verification yields the same VendorLogin model as a password login and posts it
     * to loginResponse.
     */
    fun verify_otp(mobile: String, otp_code: String) {
        val params = LinkedHashMap<String, String>()
        params["mobile"] = mobile
        params["otp_code"] = otp_code
        val networkProvider = NetworkProviderRx(mContext!!)
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                loginResponseCode.postValue(serviceResponse.code)

                if (code == "200") {
                    val login: VendorLogin = gson.fromJson(gson.toJson(serviceResponse.result), VendorLogin::class.java)
                    loginResponse.postValue(login)

                } else if (code == "422") {

                } else {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)

                }

            }
        })
        networkProvider.callRxApi(true, "api/vendor/verify-otp", params)
    }

    /**
     * Fetches the status filter types; this is the only request here sent with callRxGetApi.
     */
    fun getFilters() {
        val params = LinkedHashMap<String, String>()
        params["rand"] = "1234"
        val networkProvider = NetworkProviderRx(mContext!!)
        networkProvider.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = GsonBuilder().create()
                val code = serviceResponse.code
                if (code == "200") {
                    var data: FilterType =
                        gson.fromJson(gson.toJson(serviceResponse.result), FilterType::class.java)
                    // Posted only on "200"; a 422 is silent and any other code shows an alert.
                    filterTypeResponse.postValue(data);
                } else if (code == "422") {
                } else {
                    Utility.alert_dialog(mContext, serviceResponse.msg, false)
                }
            }
        })
        networkProvider.callRxGetApi(false, "api/vendor/common/status", params)
    }

    /**
     * Screens observe this to fill their filter choices after getFilters.
     */
    fun getFiltersResponse(): MutableLiveData<FilterType> {
        return filterTypeResponse
    }
}
