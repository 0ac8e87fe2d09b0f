/*
 * Runs user login: it checks that the username and password fields are filled and asks
 * UserLoginViewModel to log in. On a login response it stores the token, user, user type and
 * login_by flag in Paper, then opens the user dashboard in a fresh task. A forgot-password bottom
 * sheet checks an email and passes it to the same view model. The FCM token is fetched on start
 * and again before each login, and saved under fcm_token. Text watchers clear a field's error as
 * soon as characters are typed into it.
 */
package com.renbemex.nepra.Activities.Login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.UserLoginViewModel
import com.renbemex.nepra.databinding.ActivityUserLoginBinding
import com.renbemex.nepra.model.response.UserLogin
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import io.paperdb.Paper

class UserLoginActivity : AppCompatActivity(),View.OnClickListener {
    var dialogAddItem: BottomSheetDialog? = null
    lateinit var mBinder: ActivityUserLoginBinding
    private lateinit var mContext: Context
    var viewModel:UserLoginViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_user_login)
        mBinder.toolbar.imgBack.setOnClickListener { onBackPressed() }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.login)
        getFirebaseToken()
        viewModel = ViewModelProvider(this).get(UserLoginViewModel::class.java);
        viewModel!!.init(this@UserLoginActivity);
        // Each UserLogin is stored before navigation, and SpleshActivity later reads login_by to
        // go straight to the user dashboard. CLEAR_TASK with NEW_TASK removes this screen and
        // every earlier one from the back stack.
        viewModel?.getLoginResponse()?.observe(this,{ it: UserLogin ->
            Paper.book().write("token",it.accessToken)
            Paper.book().write("USER_LOGIN_RESPONSE", it.user)
            Paper.book().write("user_type", it.user.userType)
            Paper.book().write("login_by", "user")
            val intent = Intent(mContext, UserDashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("from", "login")
            startActivity(intent)
        })

        viewModel?.getForgotPasswordUserResponse()?.observe(this,{
        })

        mBinder.etUsername.addTextChangedListener(ValidationTextWatcher(mBinder.etUsername,mBinder))
        mBinder.etPassword.addTextChangedListener(ValidationTextWatcher(mBinder.etPassword,mBinder))

        // Pressing the keyboard action with id 6 on the password field follows the same path as
        // tapping the login button. Returning false lets the default action handling go ahead.
        mBinder.etPassword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 6) {
                mBinder.btnUserLogin.performClick()
            }
            false
        }
        mBinder.btnUserLogin.setOnClickListener(this)
        mBinder.txtForgotPassword.setOnClickListener(this)
    }

    /**
     * v must be non-null; only the two views registered in initUI are handled.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnUserLogin ->{
                // Checks stop at the first empty field, which gets its error and focus. Only when
                // both are filled is the token refreshed and login sent. Text is compared to an
                // empty string without trimming, so whitespace counts as filled.
                if (mBinder.etUsername.text.toString().equals("")) {
                    mBinder.tilUsername.error = "Enter Username"
                    mBinder.etUsername.requestFocus()
                }
                else if (mBinder.etPassword.text.toString().equals("")) {
                    mBinder.tilPassword.error = "Enter Password"
                    mBinder.etPassword.requestFocus()
                }
                else{
                    getFirebaseToken()
                    viewModel?.login(mBinder.etUsername.text.toString(),mBinder.etPassword.text.toString())
                }
            }
            R.id.txtForgotPassword -> {
                // A new bottom sheet is built on each tap and kept in dialogAddItem, which the
                // listeners below use to dismiss it. Each findViewById result is asserted
                // non-null, so every id must exist in the inflated layout.
                val view: View =
                    layoutInflater.inflate(R.layout.bottom_forgot_password, null)
                dialogAddItem = BottomSheetDialog(mContext, R.style.DialogStyle)
                dialogAddItem!!.setContentView(view)
                val edtForgotEmail = dialogAddItem!!.findViewById<EditText>(R.id.edtForgotEmail)!!
                val tilForgotEmail = dialogAddItem!!.findViewById<TextInputLayout>(R.id.tilForgotEmail)!!
                val btnSubmit = dialogAddItem!!.findViewById<Button>(R.id.btnSubmit)!!
                val imgCloseDialog = dialogAddItem!!.findViewById<ImageView>(R.id.imgCloseDialog)!!

                imgCloseDialog.setOnClickListener{dialogAddItem!!.dismiss()}
                edtForgotEmail.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // count is the number of characters just inserted, so typing clears the
                        // error but deleting does not.
                        if (count != 0) {
                            tilForgotEmail.isErrorEnabled = false
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                })

                // An empty email shows a required error. A non-empty one that fails
                // Utility.isValidEmail shows a format error and takes focus again. Only a valid
                // email closes the sheet and sends the request.
                btnSubmit.setOnClickListener{
                    if (edtForgotEmail.text.length==0){
                        tilForgotEmail.error = mContext.resources.getString(R.string.err_email)
                    }
                    else if(!Utility.isValidEmail(edtForgotEmail.text)){
                        tilForgotEmail.error = mContext.resources.getString(R.string.err_enter_valid_email)
                        edtForgotEmail.requestFocus()
                    }
                    else{
                        dialogAddItem!!.dismiss()
                        viewModel!!.forgotPassword(edtForgotEmail.text.toString())
                    }
                }

                if (!dialogAddItem!!.isShowing) {
                    dialogAddItem!!.show()
                }
            }
        }
    }

    /**
     * One watcher serves both login fields and picks which TextInputLayout to reset by the id of
     * the view it was attached to; other ids are ignored.
     */
    private class ValidationTextWatcher(private val view: View,
                                        val mBinder: ActivityUserLoginBinding
    ) :
        TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, count: Int) {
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

                else -> {}
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * The result arrives asynchronously, so the token may be written after login has already been
     * sent. It is written to Paper only when the request succeeds, and a failure is dropped
     * without any message.
     */
    private fun getFirebaseToken(){
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            Log.d("token", task.result.toString())
            Paper.book().write("fcm_token", task.result.toString())
        }
    }

    /**
     * Opens vendor login and finishes this screen, so back does not return to it.
     */
    fun TvSwitchMode(view: View) {
        startActivity(Intent(mContext,VendorLoginActivity::class.java))
        finish()
    }
    /**
     * Back opens a new SelectActivity without calling super or finish, so this activity stays in
     * the back stack underneath.
     */
    override fun onBackPressed() {
        startActivity(Intent(mContext,SelectActivity::class.java))
    }
}
