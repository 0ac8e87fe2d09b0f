package com.renbemex.nepra

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionAddActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserActivity
import com.renbemex.nepra.Activities.Vendor.VendorListApprovedActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J18-J22: requisitions raised, approved, quoted on, compared and turned into a PO. */
@RunWith(RobolectricTestRunner::class)
class RequisitionJobsTest : AppTest() {

    /** A spinner pick is told to its listener on layout, with the picked row, as on a device (Robolectric's own shortcut passes no row). */
    @Before
    fun realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun shortcutSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    private fun loginAsUser(): UserDashboardActivity {
        val select = startApp()
        tap(select, "Company user")
        val login = next(select) as UserLoginActivity
        type(login.mBinder.etUsername, "admin")
        type(login.mBinder.etPassword, "Admin@123")
        login.mBinder.btnUserLogin.performClick()
        return next(login) as UserDashboardActivity
    }

    /** Lays out a view (a list) the way a screen would, so its rows exist. */
    private fun <T : View> laidOut(v: T): T {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, v.measuredHeight)
        idle()
        return v
    }

    /** Taps a dashboard tile by its label. */
    private fun tile(home: Activity, grid: RecyclerView, label: String): Activity {
        tap(laidOut(grid), label)
        return next(home)
    }

    /** Picks a row of the open select dialog by its text. */
    private fun choose(text: String) {
        laidOut(dialog()!!.findViewById<RecyclerView>(R.id.recyclerView)!!)
        tap(dialog()!!.window!!.decorView, text)
    }

    /** What the editor's page reports to the app when the user types into it (its JS bridge, which no WebView runs here). */
    private fun typeTerms(editor: RichEditor, html: String) {
        shadowOf(editor).webViewClient.shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html))
    }

    /** Adds an item through the item sheet: types, and picks the first suggestion when asked. */
    private fun addItem(add: RequisitionAddActivity, text: String, suggestion: Boolean) {
        add.mBinder.tvSelectItem.performClick()
        val sheet: Dialog = dialog()!!
        val field = sheet.findViewById<AppCompatAutoCompleteTextView>(R.id.etItem)!!
        type(field, text)
        if (suggestion) {
            waitUntil("suggestions") { add.arritemListAutoComplete.isNotEmpty() }
            field.showDropDown()
            field.listSelection = 0
            field.performCompletion()
        }
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
    }

    private fun raiseRequisition(): RequisitionListUserActivity {
        backend.store().find("vendors", 3)["is_approved"] = 1 // Kaveri, verified in the seed, approved
        val home = loginAsUser()
        val add = tile(home, home.mBinder.recyclerView, "Requisition Request") as RequisitionAddActivity
        waitUntil("branches, UOMs and cost types") { add.arrUOMList.isNotEmpty() && add.arrCostTypeList.isNotEmpty() }
        type(add.mBinder.etTitle, "Plates and cable for Sanand")
        add.mBinder.etSelectBranch.performClick()
        choose("Ahmedabad Head Office")
        add.mBinder.etSelectShip.performClick()
        choose("Sanand Plant")
        add.mBinder.etSelectCostType.performClick()
        choose("Capex")
        typeTerms(add.mBinder.mEditor, "<b>Delivery</b> within 15 days")
        addItem(add, "MS Steel", true)
        addItem(add, "Welding rods 3 mm", false)
        addItem(add, "Copper", true)
        val rows = laidOut(add.mBinder.recyclerViewItems)
        assertEquals(3, rows.childCount)
        rows.getChildAt(1).findViewById<View>(R.id.ivDelete)!!.performClick() // the welding rods go again
        laidOut(rows)
        assertEquals(2, rows.childCount)
        for ((i, qty) in listOf("4", "120").withIndex()) {
            val row = rows.getChildAt(i)
            type(row.findViewById<EditText>(R.id.etQty)!!, qty)
            type(row.findViewById<EditText>(R.id.etUnitRate)!!, if (i == 0) "5000" else "90")
        }
        rows.getChildAt(1).findViewById<Spinner>(R.id.spinnerUOM)!!.setSelection(2) // Metre
        laidOut(rows)

        add.mBinder.tvSelectVendor.performClick()
        val vendors = next(add) as VendorListApprovedActivity
        waitUntil("the approved vendors") { vendors.arrvendorList.size == 2 }
        val list = laidOut(vendors.mBinder.recyclerView)
        tap(list, "Shreeji Steel Traders")
        tap(list, "Kaveri Electricals")
        vendors.mBinder.btnDone.performClick()
        assertTrue(vendors.isFinishing)
        shadowOf(add).receiveResult(vendors.intent, shadowOf(vendors).resultCode, shadowOf(vendors).resultIntent)
        assertEquals(2, laidOut(add.mBinder.recyclerViewVendor).childCount)

        add.mBinder.btnSubmit.performClick()
        return next(add) as RequisitionListUserActivity
    }

    @Test
    fun companyUserRaisesARequisition() {
        val list = raiseRequisition()
        val req = backend.store().table("requisitions").single()
        assertEquals("Plates and cable for Sanand", req.s("title"))
        assertEquals(listOf(1, 3), req.l("vendors").map { (it as Number).toInt() }.sorted())
        assertEquals("<b>Delivery</b> within 15 days", req.s("terms_condition"))
        assertEquals(3, req.i("shipping_address_id"))
        assertEquals(3002, req.i("cost_type"))
        val items = req.recs("items")
        assertEquals(listOf("MS Steel Plate 6 mm", "Copper Cable 4 sq mm"), items.map { it.s("name") })
        assertEquals(listOf(1, 3), items.map { it.i("item_id") })
        assertEquals(listOf(4.0, 120.0), items.map { it.d("qty") })
        assertEquals(listOf(7001, 7003), items.map { it.i("uom") })
        waitUntil("the list") { list.arrReqList.isNotEmpty() }
        assertTrue(texts(laidOut(list.mBinder.recyclerView)).contains("Plates and cable for Sanand"))
    }
}
