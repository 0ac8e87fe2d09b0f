/*
 * Lets a vendor change their password through a data-bound form, with the request and its reply
 * handled by VendorLoginViewModel. initUI wires the toolbar back button, the view model and the
 * field listeners, and observes the view model's response, so any message it emits is toasted and
 * the screen closes. While the user types, ValidationTextWatcher clears each field's error. On
 * button click the fields are validated, then the new and confirm values are compared, and only
 * then is the change request sent.
 */
package com.renbemex.nepra.Activities.Dashboard

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.Utility.Utility.Companion.Text
import com.renbemex.nepra.ViewModel.VendorLoginViewModel
import com.renbemex.nepra.databinding.ActivityVendorChangePasswordBinding
import java.util.regex.Pattern

class VandorChangePasswordActivity : AppCompatActivity(),View.OnClickListener {

    lateinit var  mBinder: ActivityVendorChangePasswordBinding
    private var mContext: Context? = null

    var vendorLoginViewModel: VendorLoginViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@VandorChangePasswordActivity
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_change_password)


        mBinder.toolbar.imgBack.setOnClickListener(View.OnClickListener { this.onBackPressed() })
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.change_password))

        // The view model is scoped to this activity, and init runs before its response LiveData is
        // observed.
        vendorLoginViewModel =ViewModelProvider(this).get( VendorLoginViewModel::class.java)

        vendorLoginViewModel!!.init(this)
        // Any message emitted by the response LiveData is toasted, and then the activity finishes.
        vendorLoginViewModel?.VendorchnagePasswordResponse()?.observe(this, Observer<String> {
            Utility.toast(mContext, it)
            finish()
        })
        mBinder.edtOldPassword.addTextChangedListener(ValidationTextWatcher(mBinder.edtOldPassword, mBinder))
        mBinder.edtNewPassword.addTextChangedListener(ValidationTextWatcher(mBinder.edtNewPassword, mBinder))
        mBinder.edtConfirmPassword.addTextChangedListener(ValidationTextWatcher(mBinder.edtConfirmPassword, mBinder))
        // Pressing Done on the old-password keyboard submits the form as the button would, and
        // returning false lets the default editor action still run.
        mBinder.edtOldPassword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mBinder.btnUserLogin.performClick()
            }
            false
        }


        mBinder.btnUserLogin.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

       when(v!!.id)
        {
            R.id.btnUserLogin ->{
                // Validation runs before the match check, so a mismatch toast only appears once
                // all three fields are filled and both new values pass the pattern.
                if (CheckValidatin()) {
                    if (mBinder.edtNewPassword.text.toString() != mBinder.edtConfirmPassword.text.toString()) {
                        Toast.makeText(this, "Password Not Match", Toast.LENGTH_SHORT).show()
                    }
                    else {
                        vendorLoginViewModel?.VendorchnagePassword(mBinder.edtOldPassword.Text().toString(),mBinder.edtNewPassword.Text().toString(),mBinder.edtConfirmPassword.Text())

                    }

                }
            }
        }
    }

    //validation Text Watcher
    private class ValidationTextWatcher(private val view: View, val mBinder: ActivityVendorChangePasswordBinding) : TextWatcher {
        /**
         * Each field gets its own watcher, and the view id chooses which layout's error to clear.
         */
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        /**
         * i2 is the number of characters just inserted, so a pure deletion such as a backspace (i2
         * = 0) leaves any shown error in place.
         */
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            when (view.id) {
                R.id.edtOldPassword->if (i2 != 0) {
                    mBinder.txtOldPassword.setErrorEnabled(false)
                }
                R.id.edtNewPassword-> if (i2 != 0) {
                    mBinder.txtNewPassword.setErrorEnabled(false)
                }
                R.id.edtConfirmPassword-> if (i2 != 0) {
                    mBinder.txtConfirmPassword.setErrorEnabled(false)
                }

            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * The checks run in order and stop at the first failure, so only one field shows an error per
     * click.
     */
    private fun CheckValidatin(): Boolean {
        // The lookaheads require an uppercase letter, a lowercase letter, a digit and a character
        // that is neither a word character nor whitespace, with at least six characters in total.
        // For example "Abc12!" matches, while "abc123!" fails because it has no uppercase letter.
        val p = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[^\\w\\s]).{6,}$")
        // Only a truly empty field fails here, so whitespace-only input passes on to the pattern
        // checks.
        if (mBinder.edtOldPassword.text.toString().equals("", true)) {
            mBinder.txtOldPassword.setError(mContext!!.resources.getString(R.string.err_old_password))
            return false

        } else if (mBinder.edtNewPassword.text.toString().equals("", true)) {
            mBinder.txtNewPassword.setError(mContext!!.resources.getString(R.string.err_new_password))
            return false

        } else if (mBinder.edtConfirmPassword.text.toString().equals("", true)) {
            mBinder.txtConfirmPassword.setError( mContext!!.resources.getString(R.string.err_confirm_password))
            return false
        } else if (!p.matcher(mBinder.edtNewPassword.text.toString()).matches()){
            mBinder.txtNewPassword.setError("password must be more than 6 characters long, should contain at-least 1 Uppercase, 1 Lowercase, 1 Numeric and 1 special character.")

            return false
        } else if (!p.matcher(mBinder.edtConfirmPassword.text.toString()).matches()){
            mBinder.txtConfirmPassword.setError("password must be more than 6 characters long, should contain at-least 1 Uppercase, 1 Lowercase, 1 Numeric and 1 special character.")

            return false
        }
        return true
    }

}
