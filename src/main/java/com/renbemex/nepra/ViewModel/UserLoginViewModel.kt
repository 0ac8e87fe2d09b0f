/*
 * Sends the company account requests (login, logout, profile auto-login, password change, forgot
 * password and the status filter list) and hands each outcome to the screen through LiveData.
 * Every request method builds an ordered parameter map, creates a fresh NetworkProviderRx from the
 * stored Context, registers a one-off listener and then fires the call. The listener branches on
 * the server's string code: a "200" reply is either turned into a model and posted, or turned into
 * a message or a code string and posted, while most other codes raise a dialog on the stored
 * Context. init must run before any request, and onCleared drops the Context again.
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
import com.renbemex.nepra.model.response.UserLogin
import com.renbemex.nepra.model.response.UserLoginProfile

import java.util.LinkedHashMap

class UserLoginViewModel : ViewModel() {

    /**
     * Both are fed by login: the code is posted for every reply, but the model only when a "200"
     * result parses.
     */
    private val loginResponse = MutableLiveData<UserLogin>()
    private val loginResponseCode = MutableLiveData<String>()

    /**
     * Both are fed by profile_autologin the same way: the code is posted for every reply, and the
     * profile only on "200".
     */
    private val profileResponse = MutableLiveData<UserLoginProfile>()
    private val profileResponseCode = MutableLiveData<String>()

    /**
     * On success this holds the server's message text, not the code.
     */
    private val changePasswordResponse = MutableLiveData<String>()

    /**
     * Only ever receives "200", because it is posted only inside the success branch.
     */
    private val forgotPasswordResponse = MutableLiveData<String>()

    private val filterTypeResponse = MutableLiveData<FilterType>()
    /**
     * Shared by every request, listener and dialog here. Each request casts it with `as Context`,
     * so calling one before init, or after onCleared, throws instead of sending.
     */
    private var mContext: Context? = null

    fun init(context: Context) {
        mContext = context
    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }

    fun login(userName: String, password: String) {
        // LinkedHashMap keeps insertion order, so the parameters go out as username, then
        // password. The HashMap type works because LinkedHashMap extends it.
        val inputMap: HashMap<String, String> = LinkedHashMap()
        inputMap["username"] = userName
        inputMap["password"] = password
        val dataProviderRx = NetworkProviderRx(mContext as Context)

        dataProviderRx.setResponseListener(object : DataProviderResponse {

            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = com.google.gson.GsonBuilder().create()
                val code = serviceResponse.code
                val msg = serviceResponse.msg
                // Posted before the branch, so observers see every code. For example, a "422"
                // reaches the screen here even though that branch does nothing else.
                loginResponseCode.postValue(serviceResponse.code)
                when (code) {
                    "200" -> {
                        try {
                            // The result is written back to JSON and read again as UserLogin,
                            // which turns whatever generic object the provider produced into the
                            // typed model.
                            val loginResult: UserLogin = gson.fromJson(
                                gson.toJson(serviceResponse.result),
                                UserLogin::class.java
                            )
                            loginResponse.postValue(loginResult)

                        } catch (e: Exception) {
                            // A parse failure is only printed, so loginResponse stays unchanged
                            // and observers get the "200" code alone.
                            e.printStackTrace()
                        }
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(mContext, msg, false)
                    }
                }
            }
        })
        // Login, logout, change-password and forgot-password pass true here, while
        // profile_autologin and getFilters pass false.
        dataProviderRx.callRxApi(true, "api/company/login", inputMap)
    }

    fun getLoginResponse(): MutableLiveData<UserLogin> = loginResponse

    /**
     * The local logout through Utility.logout happens on "200" at once, and on any other code
     * except "401" after the dialog is confirmed. A "401" only shows an alert and leaves the
     * session alone.
     */
    fun logout() {
        val inputMap: HashMap<String, String> = LinkedHashMap()
        inputMap["rand"] = "1234"
        val networkProviderRx = NetworkProviderRx(mContext as Context)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = com.google.gson.GsonBuilder().create()
                val code = serviceResponse.code
                val msg = serviceResponse.msg
                when (code) {
                    "200" -> {
                        Utility.logout(mContext)
                    }
                    "401" -> {
                        Utility.alert_dialog(mContext, msg, false)
                    }
                    else -> {
                        // If the Context has been cleared, this return leaves onDataProviderResult
                        // without showing a dialog or logging out.
                        val dialog = Dialog(mContext ?: return)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setContentView(R.layout.dialog_alert)
                        // Because back-press and outside taps are both blocked, the OK button is
                        // the only way to close the dialog, and pressing it always logs out.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        val tv_msg: TextView =
                            dialog.findViewById(R.id.tv_msg)!!
                        val btn_ok = dialog.findViewById(R.id.btn_ok) as Button
                        tv_msg.text = msg
                        btn_ok.setOnClickListener {
                            // Dismissed before logging out, so the dialog is closed before
                            // Utility.logout acts on the same Context.
                            dialog.dismiss()
                            Utility.logout(mContext)
                        }
                        val window = dialog.window
                        // The dialog is stretched to full width with the screen dimmed behind it.
                        // Assigning the attributes back is what applies the changed width.
                        val wlp = window!!.attributes
                        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        window.attributes = wlp
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/company/logout", inputMap)
    }

    /**
     * Fetches the current profile with no credentials of its own, relying on whatever session the
     * provider sends. A "422" forces a confirmed logout, and any other non-"200" code only alerts.
     */
    fun profile_autologin() {
        val inputMap: HashMap<String, String> = LinkedHashMap()
        inputMap["rand"] = "1234"
        val networkProviderRx = NetworkProviderRx(mContext as Context)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = com.google.gson.GsonBuilder().create()
                val code = serviceResponse.code
                val msg=serviceResponse.msg
                // Posted before branching, so a "422" reaches observers as well as triggering the
                // logout dialog.
                profileResponseCode.postValue(serviceResponse.code)
                when (code) {
                    "200" -> {
                        // Unlike login, this parse is not wrapped in try, so a Gson exception here
                        // escapes onDataProviderResult.
                        val autologinprofile = gson.fromJson(
                            gson.toJson(serviceResponse.result),
                            UserLoginProfile::class.java
                        )
                        profileResponse.postValue(autologinprofile)
                    }
                    "422" -> {
                        // Show the message, then log out once the user confirms
                        val dialog = Dialog(mContext ?: return)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setContentView(R.layout.dialog_alert)
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        val tv_title: TextView = dialog.findViewById(R.id.tvTitle)!!
                        val tv_msg: TextView =
                            dialog.findViewById(R.id.tv_msg)!!
                        val btn_ok = dialog.findViewById(R.id.btn_ok) as Button
                        val i_alert: ImageView =
                            dialog.findViewById(R.id.ivAlert) as ImageView
                        val i_success: ImageView =
                            dialog.findViewById(R.id.ivSuccess) as ImageView
                        // The shared alert layout holds both icons; this case shows the warning
                        // one and hides the success one.
                        i_alert.visibility = View.VISIBLE
                        i_success.visibility = View.GONE
                        tv_msg.text = msg
                        btn_ok.setOnClickListener {
                            dialog.dismiss()
                            Utility.logout(mContext)
                        }
                        val window = dialog.window
                        val wlp = window!!.attributes
                        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        window.attributes = wlp
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                    else -> Utility.alert_dialog(mContext, msg, false)
                }
            }
        })
        networkProviderRx.callRxApi(false, "api/company/profile", inputMap)
    }

    fun getProfileAutologinResponse(): MutableLiveData<UserLoginProfile> = profileResponse

    /**
     * The three values are sent exactly as given. Nothing here checks that the new and confirm
     * fields match, so that check rests with the server.
     */
    fun UserchnagePassword(oldPassword: String, NewPassword: String, ConfirmPassword: String) {
        val inputMap: HashMap<String, String> = LinkedHashMap()
        inputMap["old_password"] = oldPassword
        inputMap["password"] = NewPassword
        inputMap["confirm_password"] = ConfirmPassword
        val networkProviderRx = NetworkProviderRx(mContext as Context)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = com.google.gson.GsonBuilder().create()
                val code = serviceResponse.code
                val msg = serviceResponse.msg
                when (code) {
                    "200" -> {
                        val changepassword = msg
                        changePasswordResponse.postValue(changepassword)
                    }
                    else -> {
                        // Any non-"200" code, including validation errors, is shown as an alert
                        // and posts nothing, so observers hear only about success.
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)

                    }
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/company/change-password", inputMap)
    }

    fun UserchnagePasswordResponse(): MutableLiveData<String> = changePasswordResponse

    fun forgotPassword(email: String) {
        val inputMap: HashMap<String, String> = LinkedHashMap()
        inputMap["email"] = email
        val networkProviderRx = NetworkProviderRx(mContext as Context)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = com.google.gson.GsonBuilder().create()
                val code = serviceResponse.code
                val msg = serviceResponse.msg
                when (code) {
                    "200" -> {
                        // The server's message is shown as a toast before observers are told about
                        // the success.
                        Utility.toast(mContext, msg)
                        forgotPasswordResponse.postValue(code)
                    }
                    else -> {
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)

                    }
                }
            }
        })
        networkProviderRx.callRxApi(true, "api/company/forgot-password", inputMap)
    }

    fun getForgotPasswordUserResponse(): MutableLiveData<String> = forgotPasswordResponse

    /**
     * The only request here that uses the GET variant. A "422" reply is dropped silently, with
     * nothing posted and no alert shown.
     */
    fun getFilters() {
        val inputMap: HashMap<String, String> = LinkedHashMap()
        inputMap["rand"] = "1234"
        val networkProviderRx = NetworkProviderRx(mContext as Context)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = com.google.gson.GsonBuilder().create()
                val code = serviceResponse.code
                val msg=serviceResponse.msg
                when (code) {
                    "200" -> {
                        // Uses the same JSON round trip as login to build a FilterType from the
                        // generic result.
                        val Statusresult = gson.fromJson(
                            gson.toJson(serviceResponse.result),
                            FilterType::class.java
                        )
                        filterTypeResponse.postValue(Statusresult)
                    }
                    "422" -> {
                    }
                    else -> {
                        Utility.alert_dialog(mContext, msg, false)
                    }
                }
            }
        })
        networkProviderRx.callRxGetApi(false, "api/company/common/status", inputMap)
    }

    fun getFiltersResponse(): MutableLiveData<FilterType> = filterTypeResponse

}
