/*
 * Shows the signed-in user's settings screen and lets them change the theme or language, or log
 * out. initUI reads the saved login profile and the language and theme preferences from Paper
 * storage and fills the bound views. onCreate runs it, and each theme pick runs it again so the
 * labels refresh. The public methods that take a View open a picker dialog, start another screen,
 * or confirm logout through UserLoginViewModel. A language pick saves the code, switches the
 * resource locale and restarts at the dashboard, while a theme pick saves its value, sets the
 * AppCompat night mode and re-runs initUI.
 */
package com.renbemex.nepra.Activities.Dashboard

import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import com.renbemex.nepra.ViewModel.UserLoginViewModel
import com.renbemex.nepra.databinding.ActivityUserSettingBinding
import com.renbemex.nepra.model.response.UserLoginProfile

import io.paperdb.Paper

import java.util.Locale

class UserSettingActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set in initUI from the profile stored under "USER_LOGIN_RESPONSE"; touching it before initUI
     * has run throws.
     */
    lateinit var userloginResponse: UserLoginProfile
    lateinit var mBinder: ActivityUserSettingBinding
    /**
     * Created and initialised in initUI and used only by the logout confirmation.
     */
    var viewModel: UserLoginViewModel? = null
    private var mContext: Context? = null
    /**
     * Held in fields so the click listeners inside each dialog can dismiss the dialog that was
     * shown.
     */
    var dialogTheme: Dialog? = null
    var dialogLanguage: Dialog? = null
     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext=this
        initUI()
    }

    private fun initUI() {
        // Replaces the whole content view on each call, so every text and listener below is set
        // again when initUI re-runs after a theme pick.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_user_setting)
        mBinder.toolbar.imgBack.setOnClickListener{
            finish()
        }
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.settings))
        viewModel = ViewModelProvider(this).get(UserLoginViewModel::class.java)
        viewModel!!.init(this)
        // The cast throws if nothing is stored under this key, so this screen needs a saved login
        // profile to open.
        userloginResponse=Paper.book().read<UserLoginProfile>("USER_LOGIN_RESPONSE") as UserLoginProfile
        // Joins first and last name with a space, or shows only the first name when the last name
        // is null or empty, e.g. "Asha" and "" give "Asha".
        mBinder.tvName.setText(if (userloginResponse.lastname.isNullOrEmpty()) userloginResponse.firstname else userloginResponse.firstname+" "+userloginResponse.lastname)
        // A null mobile and an empty one both fall through to the fixed all-zero number.
        if (userloginResponse.mobile != null && userloginResponse.mobile != "") {
            mBinder.tvMobile.setText("+91 " + userloginResponse.mobile)
        } else {
            mBinder.tvMobile.setText("+91 0000000000")
        }

        // Any code other than "en", "hi" or "gu", including the "" default when nothing is saved,
        // shows English.
        if (Paper.book().read(AppConstant.PREF_LANGUAGE,"")=="en"){
            mBinder.tvLanguage.setText(resources.getString(R.string.english))
        }else if (Paper.book().read(AppConstant.PREF_LANGUAGE,"")=="hi"){
            mBinder.tvLanguage.setText(resources.getString(R.string.hindi))
        }else if (Paper.book().read(AppConstant.PREF_LANGUAGE,"")=="gu"){
            mBinder.tvLanguage.setText(resources.getString(R.string.gujarati))
        }else{
            mBinder.tvLanguage.setText(resources.getString(R.string.english))
        }
        // Reads the theme under the same key the theme dialog writes; an unset or unknown value
        // shows System.
        if (Paper.book().read("","")=="dark"){
            mBinder.tvTheme.setText(resources.getString(R.string.dark))
        }else if (Paper.book().read("","")=="light"){
            mBinder.tvTheme.setText(resources.getString(R.string.light))
        }else if (Paper.book().read("","")=="system"){
            mBinder.tvTheme.setText(resources.getString(R.string.system))
        }else{
            mBinder.tvTheme.setText(resources.getString(R.string.system))
        }
        mBinder.tvVersion.setText(resources.getString(R.string.appVersion)+" 1.0.3")

        // Only the first photo's URL is shown; an empty list leaves the image from the layout.
        if (userloginResponse.profilePhoto.size!=0){
            mBinder.imgProfile.setImageURI(userloginResponse.profilePhoto[0].url)
        }
    }

    /**
     * The View argument is unused; the signature matches a click handler, as do the four methods
     * below.
     */
    fun selectTheme(view: View) {
        theme_dialog()
    }

    fun selectLanguage(view: View) {
        language_dialog()
    }

    fun changePassword(view: View) {
        startActivity(Intent(mContext, UserChangePasswordActivity::class.java))
    }

    fun profileClick(view: View) {
        startActivity(Intent(mContext, UserProfileActivity::class.java))
    }

    /**
     * Shows a Yes/No alert; only Yes calls logout on the view model, after dismissing the dialog.
     */
    fun appLogout(view: View) {
        val dialog = Dialog(mContext!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialog.window != null) {
            // ColorDrawable(0) is fully transparent, so the layout's own background shows instead
            // of the default dialog frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.setContentView(R.layout.dialog_alert)
        // Neither the back key nor a touch outside closes it, so the user has to answer Yes or No.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val tv_msg = dialog.findViewById(R.id.tv_msg) as TextView
        val btn_ok = dialog.findViewById(R.id.btn_ok) as Button
        val btn_cancel = dialog.findViewById(R.id.btn_cancel) as Button
        btn_cancel.visibility = View.VISIBLE
        btn_ok.setText(resources.getString(R.string.Yes))
        btn_cancel.setText(resources.getString(R.string.No))
        tv_msg.text = resources.getString(R.string.appLogout)
        btn_cancel.setOnClickListener {
            dialog.dismiss()
        }
        btn_ok.setOnClickListener {
            dialog.dismiss()
            viewModel?.logout()
        }
        // Stretches the dialog to the screen width and dims the screen behind it; the language and
        // theme dialogs end with the same steps.
        val window: Window = dialog.window!!
        val wlp = window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialog.isShowing) dialog.show()
    }


    /**
     * Builds a new dialog on every call, stores it in dialogLanguage, and shows a check mark
     * beside the saved language.
     */
    fun language_dialog(){
        dialogLanguage = Dialog(mContext!!)
        dialogLanguage!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialogLanguage!!.window != null) {
            dialogLanguage!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        dialogLanguage!!.setContentView(R.layout.dialog_language)
        dialogLanguage!!.setCancelable(true)
        dialogLanguage!!.setCanceledOnTouchOutside(true)

        val rlEnglish: RelativeLayout = dialogLanguage!!.findViewById(R.id.rlEnglish)
        val rlGujarati: RelativeLayout = dialogLanguage!!.findViewById(R.id.rlGujarati)
        val rlHindi: RelativeLayout = dialogLanguage!!.findViewById(R.id.rlHindi)

        val ivEnglish: ImageView = dialogLanguage!!.findViewById(R.id.ivEnglish)
        val ivGujarati: ImageView = dialogLanguage!!.findViewById(R.id.ivGujarati)
        val ivHindi: ImageView = dialogLanguage!!.findViewById(R.id.ivHindi)
        // Same fallback as initUI: anything other than "hi" or "gu" marks English.
        if (Paper.book().read(AppConstant.PREF_LANGUAGE,"")=="en"){
            ivEnglish.visibility = View.VISIBLE

        }else if (Paper.book().read(AppConstant.PREF_LANGUAGE,"")=="hi"){
            ivHindi.visibility = View.VISIBLE

        }else if (Paper.book().read(AppConstant.PREF_LANGUAGE,"")=="gu"){
            ivGujarati.visibility = View.VISIBLE
        }else{
            ivEnglish.visibility = View.VISIBLE
        }
        rlEnglish.setOnClickListener {
            // The code is saved before changeLanguage, so the new choice is already stored when
            // the dashboard opens.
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
        val window: Window = dialogLanguage!!.window!!
        val wlp = window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogLanguage!!.isShowing) dialogLanguage!!.show()
    }

    /**
     * Sets the default locale and updates this activity's Resources configuration. It then opens
     * UserDashboardActivity and finishes this screen, so the next screens load strings for the new
     * locale. Any exception is only printed, and the current screen stays open.
     */
    fun changeLanguage(lang: String?) {
        try {
            // A null lang makes the Locale constructor throw; the catch below absorbs it and
            // nothing changes.
            val myLocale = Locale(lang)
            Locale.setDefault(myLocale)
            val res = resources
            val conf = res.configuration
            conf.setLocale(myLocale)
            res.updateConfiguration(conf, res.displayMetrics)

            startActivity(Intent(mContext,UserDashboardActivity::class.java))
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new theme dialog on every call; its check mark follows the same stored value initUI
     * reads, with System as the default.
     */
    fun theme_dialog(){
        dialogTheme = Dialog(mContext!!)
        dialogTheme!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialogTheme!!.window != null) {
            dialogTheme!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        dialogTheme!!.setContentView(R.layout.dialog_theme)
        dialogTheme!!.setCancelable(true)
        dialogTheme!!.setCanceledOnTouchOutside(true)

        val rlDark: RelativeLayout = dialogTheme!!.findViewById(R.id.rlDark)
        val rlLight: RelativeLayout = dialogTheme!!.findViewById(R.id.rlLight)
        val rlSystem: RelativeLayout = dialogTheme!!.findViewById(R.id.rlSystem)

        val ivDark: ImageView = dialogTheme!!.findViewById(R.id.ivDark)
        val ivLight: ImageView = dialogTheme!!.findViewById(R.id.ivLight)
        val ivSystem: ImageView = dialogTheme!!.findViewById(R.id.ivSystem)
        if (Paper.book().read("","")=="dark"){
            ivDark.visibility = View.VISIBLE

        }else if (Paper.book().read("","")=="light"){
            ivLight.visibility = View.VISIBLE

        }else if (Paper.book().read("","")=="system"){
            ivSystem.visibility = View.VISIBLE
        }else{
            ivSystem.visibility = View.VISIBLE
        }
        rlDark.setOnClickListener {
            // Sets the night mode for the whole app, saves the choice under the key initUI reads,
            // and then re-runs initUI so the Theme row shows the new name.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            Paper.book().write("", "dark")
            initUI()
            dialogTheme!!.dismiss()
        }
        rlLight.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            Paper.book().write("", "light")
            initUI()
            dialogTheme!!.dismiss()
        }
        rlSystem.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            Paper.book().write("", "system")
            initUI()
            dialogTheme!!.dismiss()
        }
        val window: Window = dialogTheme!!.window!!
        val wlp = window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogTheme!!.isShowing) dialogTheme!!.show()
    }

    override fun onClick(v: View?) {

    }


}
