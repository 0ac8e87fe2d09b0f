/*
 * Runs a change-password screen: three text fields are checked locally, and the request is handed
 * to UserLoginViewModel only when all checks pass and the new and confirm entries are equal. The
 * view model's response LiveData is observed once in initUI, and each result string is shown as a
 * toast before the screen closes. Errors that CheckValidatin sets on the input layouts stay
 * visible until ValidationTextWatcher clears them when the user types into the matching field.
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
import com.renbemex.nepra.ViewModel.UserLoginViewModel
import com.renbemex.nepra.databinding.ActivityUserChangePasswordBinding
import java.util.regex.Pattern

class UserChangePasswordActivity : AppCompatActivity(),View.OnClickListener {

    lateinit var mBinder: ActivityUserChangePasswordBinding
    private lateinit var mContext: Context
    var viewModel: UserLoginViewModel? = null

    /**
     * One watcher class serves all three fields; the view passed in picks which input layout's
     * error to clear, so each field gets its own instance.
     */
    private class ValidationTextWatcher(private val view: View,
                                        val mBinder: ActivityUserChangePasswordBinding
    ) :
        TextWatcher {

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            when (view.id) {
                // count is the number of characters just inserted, so typing clears the error but
                // deleting alone leaves it shown.
                R.id.edtOldPassword -> if (count != 0) mBinder.txtOldPassword.isErrorEnabled = false
                R.id.edtNewPassword -> if (count != 0) mBinder.txtNewPassword.isErrorEnabled = false
                R.id.edtConfirmPassword -> if (count != 0) mBinder.txtConfirmPassword.isErrorEnabled = false
            }

        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_user_change_password)
        mBinder.toolbar.imgBack.setOnClickListener {
            onBackPressed()
        }
        mBinder.toolbar.tvToolbar.text=resources.getString(R.string.change_password)
        // The observer is set up before the button listener is attached, so it is in place before
        // any request can be sent; each emitted result is toasted and then the activity finishes.
        viewModel = ViewModelProvider(this).get(UserLoginViewModel::class.java)
        viewModel!!.init(this@UserChangePasswordActivity)
        viewModel?.UserchnagePasswordResponse()?.observe(this, Observer { result: String ->
            Utility.toast(mContext, result)
            this.finish()
        })
        mBinder.edtOldPassword.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.edtOldPassword,mBinder
            )
        )
        mBinder.edtNewPassword.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.edtNewPassword,mBinder
            )
        )
        mBinder.edtConfirmPassword.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.edtConfirmPassword,mBinder
            )
        )

        // Only the old-password field forwards the Done action to the submit button; returning
        // false leaves the action unconsumed, so the default handling still runs.
        mBinder.edtOldPassword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mBinder.btnUserLogin.performClick()
            }

            false
        }

        mBinder.btnUserLogin.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.btnUserLogin) {
            if (CheckValidatin()) {
                // Equality is checked only after CheckValidatin passes and is case-sensitive, so
                // "Abc1!x" and "abc1!X" both pass the pattern but give the mismatch toast.
                if (!mBinder.edtNewPassword.text.toString().equals(
                        mBinder.edtConfirmPassword.text.toString()
                    )
                ) {
                    Toast.makeText(this, "Password Not Match", Toast.LENGTH_SHORT).show()
                } else {
                    viewModel?.UserchnagePassword(
                        mBinder.edtOldPassword.Text().toString(),
                        mBinder.edtNewPassword.Text().toString(),
                        mBinder.edtConfirmPassword.Text()
                    )

                }

            }
        }


    }



    /**
     * Checks the fields in order and stops at the first failure, setting an error only on that
     * field's layout and returning false; true means all three are non-empty and both new and
     * confirm match the pattern.
     */
    private fun CheckValidatin(): Boolean {
        val pattern: Pattern
        // The lookaheads demand an uppercase letter, a lowercase letter, a digit and a character
        // that is neither a word character nor whitespace, and .{6,} needs at least six
        // characters: "Abc1!x" passes, while "Abcdef1" fails for lack of a symbol.
        val PASSWORD_PATTERN = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[^\\w\\s]).{6,}$"
        pattern = Pattern.compile(PASSWORD_PATTERN)

        if (mBinder.edtOldPassword.text.toString().equals("", ignoreCase = true)) {
            mBinder.txtOldPassword.error =
                mContext.resources.getString(R.string.err_old_password)
        }  else if (mBinder.edtNewPassword.text.toString().equals("", ignoreCase = true)) {
            mBinder.txtNewPassword.error =
                mContext.resources.getString(R.string.err_new_password)
        } else if (mBinder.edtConfirmPassword.text.toString().equals("", ignoreCase = true)) {
            mBinder.txtConfirmPassword.error =
                mContext.resources.getString(R.string.err_confirm_password)
        } else if (!(pattern.matcher(mBinder.edtNewPassword.text.toString()).matches())) {
            mBinder.txtNewPassword.error =
                "password must be more than 6 characters long, should contain at-least 1 Uppercase, 1 Lowercase, 1 Numeric and 1 special character."
        }
        else if (!(pattern.matcher(mBinder.edtConfirmPassword.text.toString()).matches())) {
            mBinder.txtConfirmPassword.error =
                "password must be more than 6 characters long, should contain at-least 1 Uppercase, 1 Lowercase, 1 Numeric and 1 special character."
        }else {
            return true
        }
        return false
    }


}
