/*
 * Shows a vendor's settings screen: the name and mobile number from the login profile saved in
 * Paper storage, the current language and theme, and an app version label, with entry points to
 * the profile, password change, logout, language and theme screens. initUI builds the layout
 * through data binding and fills it from Paper, and the theme dialog runs it again so the labels
 * reflect a new choice. The language and theme dialogs both read the stored choice to mark the
 * current option and write the new choice back to Paper on tap. A language pick then reconfigures
 * the locale and opens the dashboard, while a theme pick sets AppCompat's night mode. Logout is
 * handed to VendorLoginViewModel after a confirmation dialog.
 */
package com.renbemex.nepra.Activities.Dashboard

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.app.bams.constant.AppConstant
import com.renbemex.nepra.R
import com.renbemex.nepra.ViewModel.VendorLoginViewModel
import com.renbemex.nepra.databinding.ActivityVendorSettingBinding
import com.renbemex.nepra.model.response.VendorLoginProfile
import com.facebook.drawee.backends.pipeline.Fresco
import io.paperdb.Paper
import java.util.Locale

class VendorSettingActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var mContext: Context
    lateinit var mBinder: ActivityVendorSettingBinding
    /**
     * These hold the most recently built theme and language dialogs so their option listeners can
     * dismiss them, and each new open replaces the earlier reference.
     */
    var dialogTheme: Dialog? = null
    var dialogLanguage: Dialog? = null
    /**
     * Created in initUI, and logout reaches it through a safe call, so a null model makes the Yes
     * button only close the dialog.
     */
    var vendorviewModel: VendorLoginViewModel? = null

    /**
     * Filled from Paper in initUI, and as a lateinit it throws
     * UninitializedPropertyAccessException if read before that.
     */
    lateinit var vendorloginResponse: VendorLoginProfile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Fresco is initialized ahead of initUI so that any Fresco views in the layout are set up
        // before it is inflated.
        Fresco.initialize(mContext)
        initUI()
    }

    override fun onClick(p0: View?) {

    }

    private fun initUI() {
        // setContentView replaces the whole view hierarchy, so each later call of initUI rebuilds
        // the screen and rebinds every listener and label.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_setting)

        //onClick
        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }
        //set text
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.settings))

        //init viewModel
        vendorviewModel = ViewModelProvider(this)[VendorLoginViewModel::class.java]
        vendorviewModel!!.init(this)

        // Paper returns null when nothing is stored under this key, and the cast then throws, so
        // this screen relies on a login having saved the profile first.
        vendorloginResponse = Paper.book().read<VendorLoginProfile>("VENDOR_LOGIN_RESPONSE") as VendorLoginProfile
        mBinder.tvName.setText(vendorloginResponse.name)
        // A null or empty mobile falls back to zeros after the same prefix, while for example
        // "9876543210" is shown as "+91 9876543210".
        if (vendorloginResponse.mobile!=null && vendorloginResponse.mobile!="") {
            mBinder.tvMobile.setText("+91 "+vendorloginResponse.mobile)
        } else {
            mBinder.tvMobile.setText("+91 0000000000")
        }

        //set selected language
        if (Paper.book().read<String>(AppConstant.PREF_LANGUAGE,"")=="en") {
            mBinder.tvLanguage.setText(resources.getString(R.string.english))
        } else if (Paper.book().read<String>(AppConstant.PREF_LANGUAGE,"")=="hi") {
            mBinder.tvLanguage.setText(resources.getString(R.string.hindi))
        } else if (Paper.book().read<String>(AppConstant.PREF_LANGUAGE,"")=="gu") {
            mBinder.tvLanguage.setText(resources.getString(R.string.gujarati))
        } else {
            mBinder.tvLanguage.setText(resources.getString(R.string.english))
        }

        //Theme
        //set selected theme
        if (Paper.book().read<String>("","")=="dark") {
            mBinder.tvTheme.setText(resources.getString(R.string.dark))
        } else if (Paper.book().read<String>("","")=="light") {
            mBinder.tvTheme.setText(resources.getString(R.string.light))
        } else if (Paper.book().read<String>("","")=="system") {
            mBinder.tvTheme.setText(resources.getString(R.string.system))
        } else {
            mBinder.tvTheme.setText(resources.getString(R.string.system))
        }

        //set app version
        mBinder.tvVersion.setText(resources.getString(R.string.appVersion)+" 1.0.3")
    }

    //select theme
    fun selectTheme(view: View) {
        theme_dialog()
    }

    //change password
    fun changePassword(view: View) {
        // finish keeps this screen from staying beneath the password screen.
        startActivity(Intent(mContext, VandorChangePasswordActivity::class.java))
        finish()
    }

    //select language
    fun selectLanguage(view: View) {
        language_dialog()
    }

    //profile click
    fun profileClick(view: View) {
        // This screen is not finished here, so it stays in the back stack behind the profile
        // screen.
        startActivity(Intent(mContext, VendorProfileActivity::class.java))
    }

    //app logout
    fun appLogout(view: View) {
        // The confirmation is not cancelable by back press or outside touch, so only Yes or No
        // closes it.
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setContentView(R.layout.dialog_alert)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val tvMsg = dialog.findViewById<TextView>(R.id.tv_msg)
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)

        btnCancel.visibility = View.VISIBLE
        btnOk.setText("Yes")
        btnCancel.setText("No")
        tvMsg.setText("Do you want to logout app?")

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog closes first, and the logout work itself is left to the view model.
        btnOk.setOnClickListener {
            dialog.dismiss()
            vendorviewModel?.logout()
        }

        // The width is changed after setContentView so the dialog spans the screen, and dimming
        // behind it is requested explicitly.
        val window = dialog.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = layoutParams
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    //select language dialog
    fun language_dialog() {
        // A new dialog is built on each call and overwrites dialogLanguage, so the listeners below
        // dismiss the instance built here.
        dialogLanguage = Dialog(mContext)
        dialogLanguage!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialogLanguage!!.window != null) {
            dialogLanguage!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialogLanguage!!.setContentView(R.layout.dialog_language)
        dialogLanguage!!.setCancelable(true)
        dialogLanguage!!.setCanceledOnTouchOutside(true)
        val rlEnglish = dialogLanguage!!.findViewById<RelativeLayout>(R.id.rlEnglish)
        val rlGujarati = dialogLanguage!!.findViewById<RelativeLayout>(R.id.rlGujarati)
        val rlHindi = dialogLanguage!!.findViewById<RelativeLayout>(R.id.rlHindi)
        val ivEnglish = dialogLanguage!!.findViewById<ImageView>(R.id.ivEnglish)
        val ivGujarati = dialogLanguage!!.findViewById<ImageView>(R.id.ivGujarati)
        val ivHindi = dialogLanguage!!.findViewById<ImageView>(R.id.ivHindi)

        //set selected language
        if (Paper.book().read<String>(AppConstant.PREF_LANGUAGE,"")=="en") {
            ivEnglish.visibility = View.VISIBLE
        } else if (Paper.book().read<String>(AppConstant.PREF_LANGUAGE,"")=="hi") {
            ivHindi.visibility = View.VISIBLE
        } else if (Paper.book().read<String>(AppConstant.PREF_LANGUAGE,"")=="gu") {
            ivGujarati.visibility = View.VISIBLE
        } else {
            ivEnglish.visibility = View.VISIBLE
        }

        rlEnglish.setOnClickListener {
            // The code is saved before changeLanguage runs so that later reads, such as the label
            // in initUI, see the new value.
            Paper.book().write(AppConstant.PREF_LANGUAGE,"en")
            changeLanguage("en")
            dialogLanguage!!.dismiss()
        }
        rlGujarati.setOnClickListener {
            Paper.book().write(AppConstant.PREF_LANGUAGE,"gu")
            changeLanguage("gu")
            dialogLanguage!!.dismiss()
        }
        rlHindi.setOnClickListener {
            Paper.book().write(AppConstant.PREF_LANGUAGE,"hi")
            changeLanguage("hi")
            dialogLanguage!!.dismiss()
        }

        val window = dialogLanguage!!.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = layoutParams
        if (!dialogLanguage!!.isShowing) {
            dialogLanguage!!.show()
        }
    }

    //change language
    fun changeLanguage(lang: String) {
        // A Locale is built from the code, made the default, and pushed into this activity's
        // Resources. For example "gu" gives Locale("gu"), so string lookups use Gujarati resources
        // where they exist.
        try {
            var locale = Locale(lang)
            Locale.setDefault(locale)
            var config: Configuration = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)

            //open dashboard
            startActivity(Intent(mContext, VendorDashboardActivity::class.java))
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //select theme dialog
    fun theme_dialog() {
        // The dialog follows the same build, mark, listen and show steps as the language dialog,
        // with its own field for dismissal.
        dialogTheme = Dialog(mContext)
        dialogTheme!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialogTheme!!.window != null) {
            dialogTheme!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialogTheme!!.setContentView(R.layout.dialog_theme)
        dialogTheme!!.setCancelable(true)
        dialogTheme!!.setCanceledOnTouchOutside(true)
        val rlDark = dialogTheme!!.findViewById<RelativeLayout>(R.id.rlDark)
        val rlLight = dialogTheme!!.findViewById<RelativeLayout>(R.id.rlLight)
        val rlSystem = dialogTheme!!.findViewById<RelativeLayout>(R.id.rlSystem)
        val ivDark = dialogTheme!!.findViewById<ImageView>(R.id.ivDark)
        val ivLight = dialogTheme!!.findViewById<ImageView>(R.id.ivLight)
        val ivSystem = dialogTheme!!.findViewById<ImageView>(R.id.ivSystem)

        //set selected theme
        if (Paper.book().read<String>("","")=="dark") {
            ivDark.visibility = View.VISIBLE
        } else if (Paper.book().read<String>("","")=="light") {
            ivLight.visibility = View.VISIBLE
        } else if (Paper.book().read<String>("","")=="system") {
            ivSystem.visibility = View.VISIBLE
        } else {
            ivSystem.visibility = View.VISIBLE
        }

        rlDark.setOnClickListener {
            // setDefaultNightMode applies to the whole app and may recreate running AppCompat
            // activities. The choice is then saved and initUI is run again so the theme label
            // updates.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            Paper.book().write("","dark")
            initUI()
            dialogTheme!!.dismiss()
        }
        rlLight.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            Paper.book().write("","light")
            initUI()
            dialogTheme!!.dismiss()
        }
        rlSystem.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            Paper.book().write("","system")
            initUI()
            dialogTheme!!.dismiss()
        }
        val window = dialogTheme!!.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = layoutParams
        // The isShowing check only guards this fresh dialog, since each call builds a new one.
        if (!dialogTheme!!.isShowing) {
            dialogTheme!!.show()
        }
    }
}
