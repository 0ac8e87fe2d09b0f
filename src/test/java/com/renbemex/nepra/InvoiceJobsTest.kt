package com.renbemex.nepra

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.Activities.Invoice.UserInvoiceInfoActivity
import com.renbemex.nepra.Activities.Invoice.UserInvoiceListActivity
import com.renbemex.nepra.Activities.Invoice.VendorInvoiceInfoActivity
import com.renbemex.nepra.Activities.Invoice.VendorInvoiceListActivity
import com.renbemex.nepra.Activities.PO.VendorPOInfoActivity
import com.renbemex.nepra.Utility.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.util.Base64

/** J27-J31: invoices against a PO (vendor and company side), direct invoices, their review, approval and edits. */
@RunWith(RobolectricTestRunner::class)
class InvoiceJobsTest : AppTest() {

    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    private val slots = listOf(R.id.llInvCopy, R.id.llEwayBill, R.id.llDelivryChallan, R.id.llBuiltIn, R.id.llWeBridge,
        R.id.llFrontStamp, R.id.llBackStamp)

    private fun login(side: String, user: String, password: String): Activity {
        val select = startApp()
        tap(select, side)
        val login = next(select)
        type(login.findViewById(R.id.etUsername)!!, user)
        type(login.findViewById(R.id.etPassword)!!, password)
        login.findViewById<View>(if (side == "Vendor") R.id.vendorLoginClick else R.id.btnUserLogin)!!.performClick()
        return next(login)
    }

    private fun asVendor() = login("Vendor", "shreeji", "Vendor@123")

    private fun asCompany() = login("Company user", "admin", "Admin@123")

    /** The rows of a list, laid out as the screen would. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rows(screen: Activity, id: Int = R.id.recyclerView): List<View> {
        val list = screen.findViewById<RecyclerView>(id)!!
        waitUntil("the rows of ${screen.javaClass.simpleName}") { (list.adapter?.itemCount ?: 0) > 0 }
        return rows(list)
    }

    private fun openTile(home: Activity, label: String): Activity {
        val tile = rows(home).first { texts(it).contains(label) }
        (tile.findViewById<View>(R.id.rl_dashbaord) ?: tile).performClick()
        return next(home)
    }

    /** Opens a row's menu and picks the shown item with that title. */
    private fun menu(row: View, title: String) {
        row.findViewById<View>(R.id.ivDots)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.isVisible && it.title == title }
        popup.menu.performIdentifierAction(item.itemId, 0)
        idle()
    }

    /** Taps a document slot, chooses the gallery and hands back a small PNG from the app's cache, as the system picker would. */
    private fun attach(screen: Activity, slot: Int, name: String) {
        shadowOf(screen.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        screen.findViewById<View>(slot)!!.performClick()
        idle()
        tap(dialog()!!.window!!.decorView, "Gallery")
        val asked = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        val file = File(screen.cacheDir, name).apply { writeBytes(png) }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** Opens the screen's date picker, turns it to the day and confirms. */
    private fun pickDate(screen: Activity, year: Int, month: Int, day: Int) {
        screen.findViewById<View>(R.id.etDate)!!.performClick()
        val picker = dialog() as DatePickerDialog
        picker.updateDate(year, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Fills a PO's invoice form: ticks the first item with its quantity and description, number, date and documents. */
    private fun fillInvoice(screen: Activity, number: String, qty: String, documents: Int) {
        val row = rows(screen, R.id.recyclerViewItems)[0]
        row.findViewById<CheckBox>(R.id.chkBoxInvoice)!!.performClick()
        type(row.findViewById(R.id.etQty)!!, qty)
        type(row.findViewById(R.id.etDesc)!!, "Plates, heat lot 7")
        type(screen.findViewById(R.id.etInvoiceNo)!!, number)
        pickDate(screen, 2024, 6, 3)
        slots.take(documents).forEachIndexed { k, slot -> attach(screen, slot, "document$k.png") }
    }

    /** On the company's invoice list: opens the first invoice, taps the action button and confirms. */
    private fun act(list: Activity, button: Int) {
        rows(list)[0].findViewById<View>(R.id.llData)!!.performClick()
        val info = next(list) as UserInvoiceInfoActivity
        waitUntil("the invoice") { info.mBinder.tvPoNumber.text.isNotEmpty() }
        info.findViewById<View>(button)!!.performClick()
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick()
        waitUntil("the screen to close") { info.isFinishing }
        shadowOf(list).receiveResult(info.intent, shadowOf(info).resultCode, null)
        idle()
    }

    @Test
    fun vendorInvoicesAPoThatTheCompanyApproves() {
        val pos = openTile(asVendor(), "PO List")
        menu(rows(pos)[0], "Generate Invoice")
        val form = next(pos) as VendorPOInfoActivity
        fillInvoice(form, "SST/24/117", "4", documents = 7)
        assertEquals("245.44", form.mBinder.tvDiscountAmount.text.trim())
        assertEquals("24298.56", form.mBinder.tvNetAmount.text.trim())
        form.mBinder.btnInvoice.performClick()
        val mine = next(form) as VendorInvoiceListActivity
        assertTrue(texts(rows(mine)[0]).containsAll(listOf("Shreeji Steel Traders (SST/24/117)", "PO# PO/2024/0001", "P")))
        val stored = backend.store().table("invoices").single()
        assertEquals(listOf(4.0), stored.recs("items").map { it.d("qty") })
        assertEquals("Plates, heat lot 7", stored.recs("items")[0].s("description"))
        assertEquals("2024-06-03", stored.s("invoice_date"))
        assertEquals(7, stored.r("documents").size)
        assertEquals(245.44, stored.d("discount_amount"), 0.001)

        Utility.logout(mine)
        val list = openTile(asCompany(), "Vendor Invoice")
        for (step in listOf(R.id.btnChecked, R.id.btnVerify, R.id.btnApprove)) act(list, step)
        assertEquals(1, stored.i("is_approve"))
        assertTrue(texts(rows(list)[0]).contains("A"))

        Utility.logout(list)
        val approved = openTile(asVendor(), "Invoice List")
        rows(approved)[0].findViewById<View>(R.id.llData)!!.performClick()
        val info = next(approved) as VendorInvoiceInfoActivity
        waitUntil("the invoice") { texts(info.window.decorView).contains("A") }
        assertTrue(texts(info.window.decorView).contains("Asha Mehta"))
    }
}
