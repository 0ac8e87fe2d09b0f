/*
 * Lets the user pick between the user and vendor login screens, each started on top of this one,
 * and quits the whole app when back is pressed here.
 */
package com.renbemex.nepra.Activities.Login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.renbemex.nepra.R
import com.renbemex.nepra.databinding.ActivitySelectBinding

class SelectActivity : AppCompatActivity(),View.OnClickListener {
    lateinit var mBinder: ActivitySelectBinding
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_select)
    }

    fun userClick(view:View)
    {
        startActivity(Intent(mContext,UserLoginActivity::class.java))
    }
    fun vendorClick(view:View)
    {
        startActivity(Intent(mContext,VendorLoginActivity::class.java))
    }

    /**
     * Back closes this activity and every activity below it in the task, then stops the process,
     * so the app exits instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        finish()
        finishAffinity()
        System.exit(0)
    }

    override fun onClick(v: View?) {

    }
}
