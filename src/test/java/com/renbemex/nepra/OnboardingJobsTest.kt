package com.renbemex.nepra

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Activities.MapActivity
import com.renbemex.nepra.Activities.Vendor.RefNoGenerateActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest : AppTest() {

    private fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
    }

    private fun companyHome(): UserDashboardActivity {
        val select = startApp()
        tap(select, "Company user")
        val login = next(select) as UserLoginActivity
        type(login.mBinder.etUsername, "admin")
        type(login.mBinder.etPassword, "Admin@123")
        login.mBinder.btnUserLogin.performClick()
        return next(login) as UserDashboardActivity
    }

    @Test
    fun probeRefList() {
        val home = companyHome()
        layout(home.mBinder.recyclerView)
        tap(home, "Generate Reference No.")
        val refs = next(home) as RefNoGenerateActivity
        waitUntil("list") { refs.arrRefList.isNotEmpty() }
        layout(refs.mBinder.recyclerView)
        println(texts(refs.window.decorView))
    }

    @Test
    fun probeMap() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val map = launch(MapActivity::class.java, Intent().putExtra("pre_lat", "23.0225").putExtra("pre_long", "72.5714"))
        Thread.sleep(2000); idle()
        println("MAPTEXTS " + texts(map.window.decorView))
        map.mBinder.btnSaveLocation.performClick()
        println("MAPRESULT " + shadowOf(map).resultCode + " " + shadowOf(map).resultIntent?.getBundleExtra("locationBundle"))
    }
}
