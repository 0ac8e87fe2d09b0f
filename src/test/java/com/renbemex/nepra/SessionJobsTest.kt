package com.renbemex.nepra

import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionJobsTest : AppTest() {

    @Test
    fun companyUserLogsIn() {
        val select = startApp()
        tap(select, "Company user")
        val login = next(select) as UserLoginActivity
        login.mBinder.btnUserLogin.performClick()
        assertEquals("Enter Username", login.mBinder.tilUsername.error.toString())
        type(login.mBinder.etUsername, "admin")
        type(login.mBinder.etPassword, "wrong")
        login.mBinder.btnUserLogin.performClick()
        waitUntil("the server's refusal") { dialogTexts().isNotEmpty() }
        println(dialogTexts())
        dialog()!!.dismiss()
        type(login.mBinder.etPassword, "Admin@123")
        login.mBinder.btnUserLogin.performClick()
        val home = next(login) as UserDashboardActivity
        assertEquals("user", Paper.book().read<String>("login_by"))
        println(texts(home.window.decorView))
    }
}
