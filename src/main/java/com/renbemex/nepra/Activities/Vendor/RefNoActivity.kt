/*
 * Takes a 10-character reference number, asks the view model to check it, and opens the
 * registration screen either directly or after an OTP bottom sheet. The click handler checks the
 * input and stores it in pendingRefNo before calling checkRefNo. The check observer copies the
 * vendor fields from the response into activity fields, then either builds the sheet or starts
 * VendorRegistrationNewActivity. The sheet's pin view and button call verify_otp, and the verify
 * observer forwards those stored fields, so they must be filled by a check response first.
 * startTimer works on the views captured by dialogOTP and switches between the countdown label and
 * the resend link.
 */
package com.renbemex.nepra.Activities.Vendor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorRegViewModel
import com.renbemex.nepra.databinding.ActivityRefNoBinding
import com.renbemex.nepra.model.response.VendorRegNewRef
import com.chaos.view.PinView
import com.google.android.material.bottomsheet.BottomSheetDialog

class RefNoActivity : AppCompatActivity(), OnClickListener {

    lateinit var mBinder: ActivityRefNoBinding
    private var mContext: Context? = null
    var viewModel: VendorRegViewModel? = null
    var dialogOTP: BottomSheetDialog? = null
    var mobileNo: String = ""
    var cTimer: CountDownTimer? = null
    var ref_no: String = ""
    var vendor_id: String = ""
    var vendorName: String = ""
    var userName: String = ""
    var email: String = ""
    var otpFlag = false
    /**
     * Set just before each check request and copied into ref_no when the response arrives, so text
     * edited after the request is not forwarded.
     */
    private var pendingRefNo: String = ""
    /**
     * Cleared each time a sheet is built and set by the first verify response for it.
     */
    private var otpVerified = false

    /**
     * Assigned only in dialogOTP; calling startTimer before a
     * dialog has been built throws UninitializedPropertyAccessException.
     */
    lateinit var tvOtpTimer: TextView
    lateinit var tvResend: TextView

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    override fun onDestroy() {
        // Stops the countdown so it no longer writes to the sheet's labels once the activity is
        // being destroyed.
        cTimer?.cancel()
        dialogOTP?.dismiss()
        super.onDestroy()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_ref_no)
        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.registernew))
        viewModel = ViewModelProvider(this).get(VendorRegViewModel::class.java)
        viewModel!!.init(this)
        mBinder.tvNext0.setOnClickListener(this)
        // Clears the field's error as the user types.
        mBinder.etRefNo.addTextChangedListener(ValidationTextWatcher(mBinder.etRefNo, mBinder))

        viewModel?.checkRefNoResponse()?.observe(this, Observer<VendorRegNewRef> {
            Utility.dissmis_dialog_loading()
            mobileNo = it.mobile
            // The value that was sent with the request, not the field's current text.
            ref_no = pendingRefNo
            vendor_id = it.vendorId.toString()
            vendorName = it.vendorName
            userName = it.username
            email = it.email

            // The response's otpFlag decides the route: true opens the pin sheet, and false
            // forwards the response values to registration straight away.
            if (it.otpFlag) {
                dialogOTP()
            } else {
                val i = Intent(mContext, VendorRegistrationNewActivity::class.java)
                i.putExtra("ref_no", ref_no)
                i.putExtra("vendor_id", it.vendorId.toString())
                i.putExtra("vendor_name", it.vendorName)
                i.putExtra("username", it.username)
                i.putExtra("mobile", it.mobile)
                i.putExtra("email", it.email)
                startActivity(i)
            }
        })

        // After OTP Verified
        viewModel?.getverifyOtpPResponse()?.observe(this, Observer<String> {
            // A pin verified twice from one sheet opens the registration screen once.
            if (otpVerified) return@Observer
            otpVerified = true
            val i = Intent(mContext, VendorRegistrationNewActivity::class.java)
            i.putExtra("ref_no", ref_no)
            i.putExtra("vendor_id", vendor_id)
            i.putExtra("vendor_name", vendorName)
            i.putExtra("username", userName)
            i.putExtra("mobile", mobileNo)
            i.putExtra("email", email)
            startActivity(i)
        })


    }

    override fun onClick(p0: View?) {
        // tvNext0 is the only view registered with this listener.
        when (p0!!.id) {
            R.id.tvNext0 -> {
                if (mBinder.etRefNo.text.toString() == "") {
                    mBinder.tilRefNo.error = "Please Enter Reference Number"
                } else if (mBinder.etRefNo.text.length != 10) {
                    mBinder.tilRefNo.error = "Please Enter 10 Digit Reference Number"
                } else {
                    pendingRefNo = mBinder.etRefNo.text.toString()
                    viewModel?.checkRefNo(pendingRefNo)
                }
            }
        }
    }


    fun dialogOTP() {
        // Reset so the verify observer can navigate again for this new sheet.
        otpVerified = false
        val view = layoutInflater.inflate(R.layout.bottom_dialog_otp_enter, null)
        // A new sheet is built on every call and replaces the one held in the field.
        dialogOTP = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogOTP!!.setContentView(view)

        val heading: TextView = dialogOTP!!.findViewById(R.id.tvHead)!!
        tvResend = dialogOTP!!.findViewById(R.id.tvResend)!!
        tvOtpTimer = dialogOTP!!.findViewById(R.id.tvOtpTimer)!!
        val done: TextView = dialogOTP!!.findViewById(R.id.verifyOTP)!!
        val firstPinView: PinView = dialogOTP!!.findViewById(R.id.firstPinView)!!


        val mob = mobileNo


        // Mask the leading digits of the mobile number
        heading.text = "We have sent OTP to this Mobile " + "******" + mob.drop(6)

        startTimer()

        firstPinView.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Verification starts as soon as six characters are present, without the button. A
                // button press after that sends a second request, which the otpVerified check in
                // the observer absorbs.
                if (firstPinView.text.toString().length == 6) {
                    val text = firstPinView.text.toString()
                    viewModel?.verify_otp(text)
                }
            }

            override fun afterTextChanged(s: Editable?) {


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

        })

        // Resends to the number from the check response and restarts the countdown, which hides
        // this link again.
        tvResend.setOnClickListener {
            viewModel?.send_otp(mobileNo)
            startTimer()
        }

        done.setOnClickListener {

            val otp = firstPinView.text.toString()
            // A short pin shows an alert and leaves the sheet open.
            if (otp.length != 6) {
                Utility.alert_dialog(mContext, "Please, Enter 6 Digit OTP", false)

            } else {
                viewModel?.verify_otp(otp)
                // The sheet is dismissed only once a full pin has been entered.
                dialogOTP!!.dismiss()
            }

        }

        if (!dialogOTP!!.isShowing)
            dialogOTP!!.show()
    }


    /**
     * Cancels any running timer first, so only one countdown writes to the label. The label is
     * shown and the resend link hidden until the countdown finishes.
     */
    fun startTimer() {

        tvResend.visibility = View.GONE
        tvOtpTimer.visibility = View.VISIBLE

        if (cTimer != null) {
            cTimer!!.cancel()
        }
        // Runs for 60 seconds and ticks once per second.
        cTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {


                val time = millisUntilFinished / 1000

                // Pads single-digit seconds: 7 shows "00:07", while 45 shows "00:45".
                if (time.toString().length == 1) {

                    tvOtpTimer.text = "Resend OTP in 00:0" + time
                } else {

                    tvOtpTimer.text = "Resend OTP in 00:" + time
                }
            }

            override fun onFinish() {

                // When the countdown ends, the label is swapped back for the resend link.
                tvOtpTimer.visibility = View.GONE
                tvResend.visibility = View.VISIBLE
            }

        }

        cTimer!!.start()

    }

    /**
     * The view argument tells which field the watcher is attached to. Only etRefNo is acted on.
     */
    private class ValidationTextWatcher @SuppressLint("PrivateResource") constructor(private val view: View, val mBinder: ActivityRefNoBinding) : TextWatcher {


        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (view.id == R.id.etRefNo) {
                // count is the number of characters inserted by this edit, not the text length, so
                // the error is cleared on any insertion and kept on a pure deletion.
                if (count != 0) {
                    // Turning the error off hides the message until the next failed check in
                    // onClick sets it again.
                    mBinder.tilRefNo.isErrorEnabled = false
                }
            }
        }

        override fun afterTextChanged(s: Editable) {

        }

    }
}
