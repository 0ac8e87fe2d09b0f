/*
 * Signs vendors in either with a username and password or with a mobile number and a one-time
 * code, flipping between two cards with animators. Taps go through onClick, which checks the input
 * and hands requests to VendorLoginViewModel. The results come back through LiveData observers. A
 * login result stores the token, user and role in Paper and opens the dashboard. An OTP result
 * switches the screen into code-entry mode and starts a 60-second resend countdown. The
 * isVerifyOTP flag and cTimer are shared between these paths.
 */
package com.renbemex.nepra.Activities.Login

import android.annotation.SuppressLint
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Vendor.RefNoActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorLoginViewModel
import com.renbemex.nepra.databinding.ActivityVendorLoginBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging

import io.paperdb.Paper

class VendorLoginActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before initUI runs, so the later `!!` uses of it depend on onCreate
     * having completed.
     */
    private var mContext: Context? = null

    /**
     * Created in initUI, where init(this) is called before any observer is attached to its
     * LiveData.
     */
    var viewModel: VendorLoginViewModel? = null
    lateinit var mBinder: ActivityVendorLoginBinding
    /**
     * Starts false and is only ever set to true, by the OTP observer. After the first code is
     * sent, tvSendOTP verifies a code instead of sending a new one.
     */
    var isVerifyOTP: Boolean = false

    /**
     * A new bottom sheet is built on every forgot-password tap, and this field keeps the latest
     * one so its listeners can dismiss it.
     */
    var dialogAddItem: BottomSheetDialog? = null

    /**
     * Loaded once in initUI; each flip tap retargets them at whichever card is leaving and
     * whichever is arriving.
     */
    lateinit var front_anim: AnimatorSet
    lateinit var back_anim: AnimatorSet
    /**
     * Set true when the password card is shown and false when the OTP card is shown.
     */
    var isFront = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@VendorLoginActivity
        initUI()
    }

    private fun initUI() {
        // Must run first, because every later step and the lateinit mBinder depend on this
        // binding.
        mBinder = DataBindingUtil.setContentView(this@VendorLoginActivity, R.layout.activity_vendor_login)

        mBinder.toolbar.imgBack.setOnClickListener { onBackPressed() }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.login)

        // Multiplying by density keeps the 3D flip's perspective alike across screens: at density
        // 2.0 the camera distance becomes 16000.
        val scale = applicationContext.resources.displayMetrics.density
        mBinder.linearLayout.cameraDistance = 8000 * scale
        mBinder.cardOTPwithLogin.cameraDistance = 8000 * scale


        front_anim = AnimatorInflater.loadAnimator(applicationContext, R.anim.front_animator) as AnimatorSet
        back_anim = AnimatorInflater.loadAnimator(applicationContext, R.anim.back_animator) as AnimatorSet

        // Runs asynchronously, so the token may be stored after the rest of setup has finished.
        getFirebaseToken()

        viewModel = ViewModelProvider(this)[VendorLoginViewModel::class.java]
        viewModel!!.init(this)

        // Writes the token, the user and the "vendor" role before starting the dashboard.
        // CLEAR_TASK together with NEW_TASK removes this screen from the back stack.
        viewModel?.loginResponse?.observe(this@VendorLoginActivity) {
            Paper.book().write("token", it.accessToken)
            Paper.book().write("VENDOR_LOGIN_RESPONSE", it.user)
            Paper.book().write("login_by", "vendor")
            val dash = Intent(mContext, VendorDashboardActivity::class.java)
            dash.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            dash.putExtra("from", "login")
            startActivity(dash)
        }
        // Moves the shared button into verify mode by setting isVerifyOTP and relabelling
        // tvSendOTP. It hides the number field and shows the code field, and it restarts the
        // countdown on every send or resend.
        viewModel?.getOTPResponse()?.observe(this@VendorLoginActivity) {
            isVerifyOTP = true
            Utility.toast(mContext, it)
            startTimer()
            mBinder.tvTitleWithOtp.text = resources.getString(R.string.enter_otp)
            mBinder.tvSendOTP.text = resources.getString(R.string.login)
            mBinder.tilMobileNo.visibility = View.GONE
            mBinder.llOtp.visibility = View.VISIBLE
        }

        // These watchers only clear the validation errors set in onClick; they never validate
        // anything themselves.
        mBinder.etUsername.addTextChangedListener(ValidationTextWatcher(mBinder.etUsername, mBinder))
        mBinder.etPassword.addTextChangedListener(ValidationTextWatcher(mBinder.etPassword, mBinder))


        // The Done key reuses the login button's validation and request. Returning false leaves
        // the key's default handling in place.
        mBinder.etPassword.setOnEditorActionListener { _, actionId, _ -> if (actionId == EditorInfo.IME_ACTION_DONE) {
            mBinder.vendorLoginClick.performClick()
        }
            false
        }

        viewModel?.forgotPasswordVendorResponse?.observe(this@VendorLoginActivity) {

        }
        mBinder.etMobileNo.addTextChangedListener(ValidationTextWatcher(mBinder.etMobileNo, mBinder))



        mBinder.vendorLoginClick.setOnClickListener(this)
        mBinder.txtForgotPasswordVendor.setOnClickListener(this)
        mBinder.llSignUp.setOnClickListener(this)
        mBinder.llOTPLogin.setOnClickListener(this)

        mBinder.llLoginRedirect.setOnClickListener(this)
        mBinder.tvSendOTP.setOnClickListener(this)
        mBinder.llSignUpOTP.setOnClickListener(this)
        mBinder.tvResendOtp.setOnClickListener(this)
        // The OTP card starts hidden, so the password card is shown first.
        mBinder.cardOTPwithLogin.visibility = View.GONE

        mBinder.firstPinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verify automatically once all six OTP digits are entered
                if (mBinder.firstPinView.text.toString().length == 6) {
                    val otp = mBinder.firstPinView.text.toString()
                    viewModel?.verify_otp(mBinder.etMobileNo.text.toString(), otp)
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }
    override fun onClick(view: View?) {
        // Dispatches by view id. Ids without a branch fall into the empty else and do nothing.
        when (view!!.id) {
            R.id.llLoginRedirect -> {
                // The two animators swap targets depending on the direction of the flip. The
                // visibility changes that follow make sure only one card remains shown and
                // clickable.
                front_anim.setTarget(mBinder.cardOTPwithLogin)
                back_anim.setTarget(mBinder.linearLayout)
                back_anim.start()
                front_anim.start()
                isFront = true

                mBinder.cardOTPwithLogin.visibility=View.GONE
                mBinder.linearLayout.visibility=View.VISIBLE
            }
            R.id.llOTPLogin -> {
                front_anim.setTarget(mBinder.linearLayout)
                back_anim.setTarget(mBinder.cardOTPwithLogin)
                front_anim.start()
                back_anim.start()
                isFront = false

                mBinder.cardOTPwithLogin.visibility=View.VISIBLE
                mBinder.linearLayout.visibility=View.GONE
            }
            R.id.llSignUp -> startActivity(Intent(mContext, RefNoActivity::class.java))
            R.id.llSignUpOTP -> startActivity(Intent(mContext, RefNoActivity::class.java))
            // This button has two phases. Before a code is sent, the number must be non-empty and
            // exactly 10 characters long, so "98765" fails with the length error. After a code is
            // sent, the button verifies the entered code, which must be six characters long.
            R.id.tvSendOTP -> {
                if (isVerifyOTP) {
                    val otp = mBinder.firstPinView.text.toString()
                    if (otp.length != 6) {
                        Utility.alert_dialog(mContext, "Please, Enter 6 Digit OTP", false)
                        return
                    }
                    viewModel?.verify_otp(mBinder.etMobileNo.text.toString(), otp)
                } else {
                    if (mBinder.etMobileNo.text.toString() == "") {
                        mBinder.tilMobileNo.error = "Please Enter Mobile Number"
                        return
                    }
                    if (mBinder.etMobileNo.text.length != 10) {
                        mBinder.tilMobileNo.error = "Please Enter 10 Digit Mobile Number"
                        return
                    }
                    viewModel?.send_otp(mBinder.etMobileNo.text.toString())
                }
            }
            // Checks the number the same way as the send path. It then clears the pin view so that
            // typing the new six digits triggers auto-verify again.
            R.id.tvResendOtp -> {
                if (mBinder.etMobileNo.text.toString() == "") {
                    mBinder.tilMobileNo.error = "Please Enter Mobile Number"
                    return
                }
                if (mBinder.etMobileNo.text.length != 10) {
                    mBinder.tilMobileNo.error = "Please Enter 10 Digit Mobile Number"
                    return
                }
                mBinder.firstPinView.setText("")
                viewModel?.send_otp(mBinder.etMobileNo.text.toString())
            }
            R.id.txtForgotPasswordVendor -> {
                // Inflated without a parent because the bottom sheet supplies its own container.
                val view = layoutInflater.inflate(R.layout.bottom_forgot_password,null)

                dialogAddItem = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogAddItem!!.setContentView(view)

                val edtForgotEmail = dialogAddItem!!.findViewById<View>(R.id.edtForgotEmail) as EditText
                val tilForgotEmail = dialogAddItem!!.findViewById<View>(R.id.tilForgotEmail) as TextInputLayout
                val btnSubmit = dialogAddItem!!.findViewById<View>(R.id.btnSubmit) as Button
                val imgClose = dialogAddItem!!.findViewById<View>(R.id.imgCloseDialog) as ImageView

                imgClose.setOnClickListener { dialogAddItem!!.dismiss() }

                edtForgotEmail.addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The count is non-zero only when characters are inserted, so deleting
                        // text leaves an existing error visible.
                        if (count != 0) {
                            tilForgotEmail.isErrorEnabled = false
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {
                    }

                })

                btnSubmit.setOnClickListener {
                    // Checks first for empty input and then for email format. The sheet is
                    // dismissed before the request is made, and any result goes to
                    // forgotPasswordVendorResponse.
                    if (edtForgotEmail.text.length == 0) {
                        tilForgotEmail.error = mContext!!.resources.getString(R.string.err_email)
                    }
                    else if (!Utility.isValidEmail(edtForgotEmail.text)) {
                        tilForgotEmail.error = mContext!!.resources.getString(R.string.err_enter_valid_email)
                        edtForgotEmail.requestFocus()
                    }else{

                        dialogAddItem!!.dismiss()
                        viewModel!!.forgotPasswordVendor(edtForgotEmail.text.toString())

                    }
                }

                // The isShowing check stops show() from being called on a dialog that is already
                // visible.
                if (!dialogAddItem!!.isShowing) {
                    dialogAddItem!!.show()
                }

            }
            R.id.vendorLoginClick -> {
                // Comparing with "" ignoring case is the same as an emptiness check. A value made
                // only of spaces passes and is sent as it is.
                if (mBinder.etUsername.text.toString().equals("", ignoreCase = true)) {
                    mBinder.tilUsername.error = "Enter Username"
                    mBinder.etUsername.requestFocus()
                    return
                }
                if (mBinder.etPassword.text.toString().equals("", ignoreCase = true)) {
                    mBinder.tilPassword.error = "Enter Password"
                    mBinder.etPassword.requestFocus()
                    return
                }
                viewModel?.login(mBinder.etUsername.text.toString(), mBinder.etPassword.text.toString())
            }
            else -> {}
        }
    }

    /**
     * Holds the single countdown. Cancelling the old timer before creating a new one stops two
     * timers from writing the same label.
     */
    var cTimer: CountDownTimer? = null
    fun startTimer() {
        mBinder.tvOtpTimer.visibility=View.VISIBLE
        cTimer?.cancel()
        cTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Converts milliseconds to whole seconds and pads single digits: 5000 ms gives k =
                // 5, shown as "00:05", while 42000 ms gives "00:42".
                val k = millisUntilFinished / 1000
                if (k.toString().length == 1) mBinder.tvOtpTimer.text = "Resend OTP in 00:0$k" else mBinder.tvOtpTimer.text = "Resend OTP in 00:$k"
            }
            override fun onFinish() {
                // The timer only reveals llResendOtp here and does not hide it.
                mBinder.tvOtpTimer.visibility=View.GONE
                mBinder.llResendOtp.visibility=View.VISIBLE
            }
        }
        cTimer?.start()
    }

    override fun onDestroy() {
        // Cancelling here stops ticks from writing to the binding after the activity is gone.
        cTimer?.cancel()
        cTimer = null
        super.onDestroy()
    }

    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = task.result
            Log.d("token", "token$token")
            Paper.book().write("fcm_token", task.result.toString())
        }
    }

    override fun onBackPressed() {
            // Opens SelectActivity without finishing this one, so this screen stays on the back
            // stack behind it.
            startActivity(Intent(mContext, SelectActivity::class.java))
    }

    fun TvSwitchMode(view: View) {
        // Calling finish() after the switch means Back from the user login screen does not return
        // here.
        startActivity(Intent(mContext, UserLoginActivity::class.java))
        finish()
    }

    // Clears the matching input layout's error as soon as the user types into the field
    private class ValidationTextWatcher (private val view : View, val mBinder: ActivityVendorLoginBinding) :
        TextWatcher {

        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {

            // Each watcher is bound to one field and clears the matching layout's error only when
            // characters are inserted. Views other than these three ids are ignored.
            when (view.id) {
                R.id.etUsername -> {
                    if (count != 0) {
                        mBinder.tilUsername.isErrorEnabled = false
                    }

                }
                R.id.etPassword -> {
                    if (count != 0) {
                        mBinder.tilPassword.isErrorEnabled = false

                    }
                }
                R.id.etMobileNo -> {
                    if (count != 0) {
                        mBinder.tilMobileNo.isErrorEnabled = false

                    }
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }
}
