package com.renbemex.nepra

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.Activities.Branch.BranchListActivity
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.Vendor.VendorInfoActivity
import com.renbemex.nepra.Activities.Vendor.VendorListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VendorReviewJobsTest : AppTest() {

    private fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        idle()
    }

    private fun companyHome(): UserDashboardActivity {
        val select = startApp()
        tap(select, "Company user")
        val login = next(select) as UserLoginActivity
        type(login.mBinder.etUsername, "admin")
        type(login.mBinder.etPassword, "Admin@123")
        login.mBinder.btnUserLogin.performClick()
        return (next(login) as UserDashboardActivity).also { layout(it.mBinder.recyclerView) }
    }

    private fun vendorHome(): VendorDashboardActivity {
        val select = startApp()
        tap(select, "Vendor")
        val login = next(select) as VendorLoginActivity
        type(login.mBinder.etUsername, "shreeji")
        type(login.mBinder.etPassword, "Vendor@123")
        login.mBinder.vendorLoginClick.performClick()
        return (next(login) as VendorDashboardActivity).also { layout(it.mBinder.recyclerView) }
    }

    /** Hands what [child] finished with back to [parent], as the system does after startActivityForResult. */
    private fun returnTo(parent: Activity, child: Activity) {
        assertTrue("${child.javaClass.simpleName} should have finished", child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle()
    }

    private fun vendorRows(list: VendorListActivity): List<String> {
        layout(list.mBinder.recyclerView)
        return texts(list.mBinder.recyclerView)
    }

    private fun openVendor(list: VendorListActivity, name: String): VendorInfoActivity {
        layout(list.mBinder.recyclerView)
        tap(list.mBinder.recyclerView, name)
        val info = next(list) as VendorInfoActivity
        waitUntil("the vendor's details") { info.mBinder.tvName.text.toString() == name }
        return info
    }

    @Test
    fun companyUserVerifiesThenApprovesAVendor() {
        val home = companyHome()
        tap(home, "Vendor Approval")
        val list = next(home) as VendorListActivity
        waitUntil("the vendor list") { list.arrvendorList.size == 4 }
        assertTrue(vendorRows(list).containsAll(listOf("Deccan Packaging Solutions", "P", "Pune, Maharashtra", "Kaveri Electricals", "V")))
        list.mBinder.ivInfo.performClick()
        assertTrue(dialogTexts().containsAll(listOf("Pending", "Approved")))
        dialog()!!.dismiss()

        val info = openVendor(list, "Deccan Packaging Solutions")
        val shown = texts(info.window.decorView)
        assertTrue(shown.containsAll(listOf("P", "orders@deccanpack.example", "27AAFFD5678K1Z2", "AAFFD5678K", "Rahul Joshi", "State Bank of India", "Verify", "Reject")))
        assertFalse(info.mBinder.btnApprove.isShown)
        info.mBinder.imgGST.performClick()
        assertTrue(dialog()!!.isShowing)
        dialog()!!.dismiss()
        layout(info.mBinder.recyclerViewBankPerson)
        info.mBinder.recyclerViewBankPerson.findViewById<View>(R.id.imgBank)!!.performClick()
        val pdf = shadowOf(info).nextStartedActivity
        assertEquals(PDFActivity::class.java.name, pdf.component!!.className)
        assertTrue(pdf.getStringExtra("PDFLink")!!.endsWith("files/deccan-cheque.pdf"))
        info.mBinder.tvCreateBy.performClick()
        assertTrue(dialogTexts().containsAll(listOf("Self registered", "9822011122")))
        dialog()!!.dismiss()

        tap(info, "Verify")
        val sheet = dialog()!!
        sheet.findViewById<CheckBox>(R.id.cbGST)!!.isChecked = true
        sheet.findViewById<CheckBox>(R.id.cbPAN)!!.isChecked = true
        sheet.findViewById<CheckBox>(R.id.cbBank)!!.isChecked = true
        type(sheet.findViewById(R.id.etONS)!!, "ONS-2002")
        type(sheet.findViewById(R.id.etRemark)!!, "Checked on site")
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
        waitUntil("the verification") { info.isFinishing }
        returnTo(list, info)
        waitUntil("the list to show the verified vendor") { list.arrvendorList.first { it.name == "Deccan Packaging Solutions" }.isApprovel == 3 }
        val deccan = backend.store().find("vendors", 2)
        assertEquals(listOf(3, "ONS-2002", 1, 1, 1, 4003), listOf(deccan.i("is_approved"), deccan.s("ons_code"), deccan.i("gst_verify"), deccan.i("pan_verify"), deccan.i("bank_verify"), deccan.i("payment_terms")))

        val again = openVendor(list, "Deccan Packaging Solutions")
        assertTrue(texts(again.window.decorView).containsAll(listOf("V", "Asha Mehta", "Approve")))
        tap(again, "Approve")
        tap(dialog()!!.window!!.decorView, "Yes")
        waitUntil("the approval") { again.isFinishing }
        returnTo(list, again)
        waitUntil("the list to show the approved vendor") { list.arrvendorList.first { it.name == "Deccan Packaging Solutions" }.isApprovel == 1 }
        assertTrue(vendorRows(list).containsAll(listOf("Deccan Packaging Solutions", "A")))
        assertEquals(1, backend.store().find("vendors", 2).i("is_approved"))
    }

    @Test
    fun probeBranch() {
        val home = vendorHome()
        println(texts(home.window.decorView))
        tap(home, "Branch List")
        val list = next(home) as BranchListActivity
        waitUntil("branches") { list.arrBranchList.isNotEmpty() }
        layout(list.mBinder.recyclerView)
        println(texts(list.window.decorView))
    }
}
