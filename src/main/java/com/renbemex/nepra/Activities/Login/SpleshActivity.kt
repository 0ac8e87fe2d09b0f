/*
 * Shows the splash layout, applies a saved night-mode choice and a saved language from Paper
 * storage, then after a delay sends the user to a dashboard or to the login choice screen. initUI
 * runs these steps in order, so the theme and locale are set before the timed hand-off and the
 * next activity starts with them. The login_by value written at login decides where to go. Each
 * branch finishes this activity, so back does not return to the splash.
 */
package com.renbemex.nepra.Activities.Login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import com.app.bams.constant.AppConstant
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.databinding.ActivitySpleshBinding
import io.paperdb.Paper
import java.util.Locale

class SpleshActivity : AppCompatActivity(),View.OnClickListener {
    lateinit var mBinder: ActivitySpleshBinding
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_splesh)
        setTheme()
        changeLanguage()
        changeActivity()
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }
    private fun setTheme()
    {
        if (Paper.book().read<String>("","")=="dark") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (Paper.book().read<String>("","")=="light") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (Paper.book().read<String>("","")=="system") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
    /**
     * The check runs on the main thread 3000 ms later. 'user' and 'vendor' pick their dashboards,
     * and anything else, including no saved value, falls back to SelectActivity.
     */
    private fun changeActivity(){
        Handler(Looper.getMainLooper()).postDelayed({
            when(Paper.book().read<String>("login_by","")){
                "user"->{
                    startActivity(Intent(mContext,UserDashboardActivity::class.java))
                    finish()
                }
                "vendor"->{
                    startActivity(Intent(mContext,VendorDashboardActivity::class.java))
                    finish()
                }
                else->{
                    startActivity(Intent(mContext,SelectActivity::class.java))
                    finish()
                }
            }
        }, 3000)
    }
    /**
     * Maps the saved language code to a Locale and uses English for a missing or unknown code; for
     * example, 'gu' gives Locale("gu"). It sets both the JVM default and the configuration of this
     * activity's resources.
     */
    fun changeLanguage() {

        try {
            var locale = Locale("en")
            if (Paper.book().read<String>(AppConstant.PREF_LANGUAGE,"")=="en") {
                locale = Locale("en")
            } else if (Paper.book().read<String>(AppConstant.PREF_LANGUAGE,"")=="hi") {
                locale = Locale("hi")
            } else if (Paper.book().read<String>(AppConstant.PREF_LANGUAGE,"")=="gu") {
                locale = Locale("gu")
            }
            Locale.setDefault(locale)
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(
                config,
                resources.displayMetrics
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
