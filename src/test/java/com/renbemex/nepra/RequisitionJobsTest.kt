package com.renbemex.nepra

import android.app.Activity
import backend.Rec
import com.google.gson.Gson
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserInfoActivity
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.text.Charsets.UTF_8
import android.app.Dialog
import com.renbemex.nepra.Activities.Quotation.QuotationListUserActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListUserInfoActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListVendorActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListVendorInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserTableActivity
import com.renbemex.nepra.Utility.Utility
import android.content.Intent
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorInfoActivity
import java.io.File
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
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
import java.time.Duration

/** J18-J22: requisitions raised, approved, quoted on, compared and turned into a PO. */
@RunWith(RobolectricTestRunner::class)
class RequisitionJobsTest : AppTest() {

    /** A spinner pick is told to its listener on layout, with the picked row, as on a device (Robolectric's own shortcut passes no row). */
    @Before
    fun realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        RequisitionAddActivity.arrvendorListReq.clear() // a fresh process each test: no picks left from the one before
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

    /**
     * Taps the suggestion with this text in a field's list. The field shows the list itself only in a focused
     * window, which the host never gives a dialog, so the test opens it and lays out its rows.
     */
    private fun tapSuggestion(field: AutoCompleteTextView, text: String) {
        val row = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == text }
        field.showDropDown()
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as ListPopupWindow
        val list = laidOut(popup.listView!!)
        list.performItemClick(list.getChildAt(row), row, list.adapter.getItemId(row))
        idle()
    }

    /** Adds an item through the item sheet: types, and picks the first suggestion when asked. */
    private fun addItem(add: RequisitionAddActivity, text: String, suggestion: Boolean) {
        add.mBinder.tvSelectItem.performClick()
        val sheet: Dialog = dialog()!!
        val field = sheet.findViewById<AppCompatAutoCompleteTextView>(R.id.etItem)!!
        type(field, text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the user pauses: the sheet searches again
        if (suggestion) {
            waitUntil("suggestions for $text") { add.arritemListAutoComplete.firstOrNull()?.title?.startsWith(text) == true }
            tapSuggestion(field, add.arritemListAutoComplete[0].title)
        }
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
    }


    /** A call to the backend replacement as the app makes it (form fields), for what an earlier job left; answers its result. */
    private fun call(path: String, token: String?, vararg fields: Pair<String, String>): Any? {
        val body = fields.joinToString("&") { (k, v) -> URLEncoder.encode(k, UTF_8) + "=" + URLEncoder.encode(v, UTF_8) }
        val request = HttpRequest.newBuilder(URI(backend.baseUrl() + path)).header("Content-Type", "application/x-www-form-urlencoded")
            .apply { if (token != null) header("token", token) }.POST(HttpRequest.BodyPublishers.ofString(body)).build()
        val answer = Gson().fromJson(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body(), Map::class.java)
        assertEquals(answer["msg"].toString(), "200", answer["code"])
        return answer["result"]
    }

    private fun token(side: String, user: String, password: String) =
        (call("api/$side/login", null, "username" to user, "password" to password) as Map<*, *>)["access_token"] as String

    /** J18 (and J19's approval) left in the store: a requisition of plates and cable to Shreeji and Kaveri. */
    private fun requisitionInStore(title: String, approve: Boolean): Int {
        backend.store().find("vendors", 3)["is_approved"] = 1
        val admin = token("company", "admin", "Admin@123")
        call("api/company/requsition/save", admin, "company_id" to "1", "company_branch_id" to "1", "title" to title,
            "item" to """[{"item_id":"1","description":"","qty":"4","unit_rate":"5000","name":"MS Steel Plate 6 mm","uom":"7001"},""" +
                """{"item_id":"3","description":"","qty":"120","unit_rate":"90","name":"Copper Cable 4 sq mm","uom":"7003"}]""",
            "vendor_data" to "3,1", "cost_type" to "3002", "shipping_address_id" to "3", "terms_condition" to "<b>Delivery</b> within 15 days")
        val id = backend.store().table("requisitions").last().i("id")
        if (approve) for (level in listOf("checked_flag", "verify_flag", "approve_flag"))
            call("api/company/requsition/approve-requisition", admin, "requisition_id" to "$id", "status" to "1", level to "1", "remark" to "")
        return id
    }

    /** J20 left in the store: a vendor's quotation at its branch, a rate and HSN per item (Kaveri quotes dearer). */
    private fun quotationInStore(requisition: Int, vendor: String, branch: Int, plate: Int, cable: Int) {
        val lines = backend.store().find("requisitions", requisition).recs("items")
        val item = { line: Int, rate: Int, hsn: String -> """{"item_id":"${lines[line].i("item_id")}","qty":"${lines[line].s("qty")}","rate":$rate,""" +
            """"description":"","hsn_code":"$hsn","hsn_code_id":"","temp_item_id":"${lines[line].i("temp_item_id")}","cgst":"9","sgst":"9","igst":"18","uom":"${lines[line].i("uom")}"}""" }
        call("api/vendor/quotation/save", token("vendor", vendor, "Vendor@123"), "vendor_id" to "0", "vendor_branch_id" to "$branch",
            "item" to "[${item(0, plate, "7208")},${item(1, cable, "8544")}]", "requisition_id" to "$requisition", "quotation_id" to "0",
            "terms_condition" to "")
    }

    /** Opens a screen from a list row and, once it has closed with a result, hands that back to the list. */
    private fun finishInto(list: Activity, screen: Activity) {
        waitUntil("${screen.javaClass.simpleName} to close") { screen.isFinishing }
        shadowOf(list).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    private fun rows(list: RecyclerView): List<View> = laidOut(list).let { (0 until it.childCount).map { i -> it.getChildAt(i) } }

    /** On the company's list, opens the requisition's info, taps the step's button and confirms it. */
    private fun act(list: RequisitionListUserActivity, title: String, button: String, remark: String? = null): RequisitionListUserInfoActivity {
        tap(list.mBinder.recyclerView, title)
        val info = next(list) as RequisitionListUserInfoActivity
        waitUntil("the requisition") { info.arrItemData.isNotEmpty() }
        tap(info, button)
        val sheet = dialog()!!
        if (remark != null) type(sheet.findViewById<EditText>(R.id.etRemark)!!, remark)
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
        return info
    }


    private fun loginAsVendor(user: String = "shreeji"): VendorDashboardActivity {
        val select = startApp()
        tap(select, "Vendor")
        val login = next(select) as VendorLoginActivity
        type(login.mBinder.etUsername, user)
        type(login.mBinder.etPassword, "Vendor@123")
        login.mBinder.vendorLoginClick.performClick()
        return next(login) as VendorDashboardActivity
    }

    /** Taps the document icon, chooses "Document (PDF)" and hands back a small PDF, as the system picker would. */
    private fun attachPdf(form: Activity, name: String) {
        form.findViewById<View>(R.id.llDocument)!!.performClick()
        idle()
        tap(dialog()!!.window!!.decorView, "Document (PDF)")
        val asked = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).nextStartedActivity // the chooser, answered here rather than opened
        val file = File(form.cacheDir, name).apply { writeText("%PDF-1.4\n%%EOF\n") }
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** The vendor quotes on its open requisition: branch, a rate, an HSN picked from the suggestions and a note per item, a document, terms. */
    private fun quote(home: VendorDashboardActivity, title: String, branch: String, rates: List<String>): RequisitionListVendorInfoActivity {
        val list = tile(home, home.mBinder.recyclerView, "Create Quotation") as RequisitionListVendorActivity
        waitUntil("the open requisitions") { list.arrReqList.isNotEmpty() }
        tap(list.mBinder.recyclerView, title)
        val info = next(list) as RequisitionListVendorInfoActivity
        waitUntil("the requisition and the vendor's branches") { info.arrItemsList.isNotEmpty() && info.arrBranchList.isNotEmpty() }
        info.mBinder.etSelectBranch.performClick()
        choose(branch)
        for ((i, row) in rows(info.mBinder.recyclerViewItems).withIndex()) {
            type(row.findViewById<EditText>(R.id.etRate)!!, rates[i])
            val hsn = row.findViewById<AutoCompleteTextView>(R.id.etHsnCode)!!
            val code = hsn.text.toString() // the catalogue's HSN, typed again so the list suggests it
            type(hsn, code)
            waitUntil("HSN suggestions") { (0 until hsn.adapter.count).any { hsn.adapter.getItem(it) == code } }
            tapSuggestion(hsn, code)
            type(row.findViewById<EditText>(R.id.etDesc)!!, "Quoted line ${i + 1}")
        }
        attachPdf(info, "quote.pdf")
        typeTerms(info.mBinder.mEditor, "<p>Prices <i>ex works</i></p>")
        info.mBinder.tvSaveQuotation.performClick()
        waitUntil("the quotation to be saved") { info.isFinishing }
        return info
    }

    private fun raiseRequisition(): RequisitionListUserActivity {
        backend.store().find("vendors", 3)["is_approved"] = 1 // Kaveri, verified in the seed, is approved (J12)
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

    @Test
    fun companyUserChecksVerifiesAndApprovesARequisition() {
        val plates = requisitionInStore("Plates and cable for Sanand", false)
        requisitionInStore("Cartons for Pune", false)
        val home = loginAsUser()
        val list = tile(home, home.mBinder.recyclerView, "Requisition List") as RequisitionListUserActivity
        waitUntil("the list") { list.arrReqList.size == 2 }
        assertEquals(listOf("Cartons for Pune", "Plates and cable for Sanand"), list.arrReqList.map { it.title })
        list.mBinder.ivSearch.performClick()
        type(list.mBinder.etSearch, "Sanand")
        waitUntil("the search") { list.arrReqList.size == 1 }
        type(list.mBinder.etSearch, "")
        waitUntil("the whole list") { list.arrReqList.size == 2 }

        for ((button, status) in listOf("Checked" to 4, "Verify" to 5)) {
            val info = act(list, "Plates and cable for Sanand", button)
            finishInto(list, info)
            waitUntil("the list to show the step") { list.arrReqList.any { it.statusName == status } }
        }
        val info = act(list, "Plates and cable for Sanand", "Approve", "Go ahead")
        assertEquals(listOf("MS Steel Plate 6 mm", "Copper Cable 4 sq mm"), info.arrItemData.map { it.name })
        assertEquals(listOf("Kaveri Electricals", "Shreeji Steel Traders"), info.arrVendorData.map { it.vendorName })
        finishInto(list, info)
        val req = backend.store().find("requisitions", plates)
        assertEquals(listOf(1, 1, 1), listOf(req.i("is_checked"), req.i("is_verify"), req.i("is_approve")))
        assertEquals("Go ahead", req.s("remark"))

        // the approved one, filtered by its status, opens its info (no quotation yet) with who did each step
        list.mBinder.ivfilter.performClick()
        val sheet = dialog()!!
        laidOut(sheet.window!!.decorView)
        sheet.findViewById<Spinner>(R.id.spinnerSelect)!!.setSelection(4) // Approved
        laidOut(sheet.window!!.decorView)
        sheet.findViewById<View>(R.id.btnSearch)!!.performClick()
        waitUntil("the filtered list") { list.arrReqList.map { it.title } == listOf("Plates and cable for Sanand") }
        tap(list.mBinder.recyclerView, "Plates and cable for Sanand")
        val done = next(list) as RequisitionListUserInfoActivity
        waitUntil("the requisition") { done.arrItemData.isNotEmpty() }
        assertEquals("A", done.mBinder.tvApproveReject.text.toString())
        assertEquals(listOf("Asha Mehta", "Asha Mehta", "Asha Mehta"),
            listOf(done.mBinder.tvCheckedBy, done.mBinder.tvVerifyBy, done.mBinder.tvApprovedBy).map { it.text.toString() })
        assertEquals(View.GONE, done.mBinder.llApproveReject.visibility)
    }

    @Test
    fun vendorQuotesAndBothSidesReadTheQuotation() {
        val id = requisitionInStore("Plates and cable for Sanand", true)
        requisitionInStore("Not yet approved", false)
        val home = loginAsVendor()
        quote(home, "Plates and cable for Sanand", "Shreeji Steel Traders", listOf("4950", "88.5"))
        val q = backend.store().table("quotations").single()
        assertEquals(listOf(id, 1, 1), listOf(q.i("requisition_id"), q.i("vendor_id"), q.i("vendor_branch_id")))
        val lines = q.recs("items")
        assertEquals(listOf(4950.0, 88.5), lines.map { it.d("rate") })
        assertEquals(listOf("7208", "8544"), lines.map { it.s("hsn_code") })
        assertEquals(listOf(9.0, 9.0), lines.map { it.d("cgst") })
        assertEquals(listOf("Quoted line 1", "Quoted line 2"), lines.map { it.s("description") })
        assertEquals("<p>Prices <i>ex works</i></p>", q.s("terms_condition"))
        assertEquals("pdf", (q.l("quote_doc").single() as Rec).s("mime_type"))

        // J21, the vendor's side: its quotation, and from there the requisition, only shown
        val mine = tile(home, home.mBinder.recyclerView, "Quotation List") as QuotationListVendorActivity
        waitUntil("the vendor's quotations") { mine.arrReqList.size == 1 }
        tap(mine.mBinder.recyclerView, "Quotation No : " + q.s("quotation_no"))
        val vendorInfo = next(mine) as QuotationListVendorInfoActivity
        waitUntil("the quotation") { vendorInfo.arrItemList.size == 2 }
        assertEquals("Q# " + q.s("quotation_no"), vendorInfo.mBinder.toolbar.tvToolbar.text.toString())
        assertEquals(View.VISIBLE, vendorInfo.mBinder.cvImages.visibility)
        // 4 x 4950 + 120 x 88.5 = 30420, with 18% GST within Gujarat
        assertEquals(listOf("30420.0", "5475.6", "35895.6"), listOf(vendorInfo.mBinder.tvGrossAmount, vendorInfo.mBinder.tvGSTAmount,
            vendorInfo.mBinder.tvNetAmount).map { it.text.toString() })
        vendorInfo.mBinder.tvReqNo.performClick()
        val shown = next(vendorInfo) as RequisitionListVendorInfoActivity
        waitUntil("the requisition") { shown.arrItemsList.size == 2 && shown.mBinder.etSelectBranch.text.isNotEmpty() }
        assertEquals(View.GONE, shown.mBinder.tvSaveQuotation.visibility)
        assertEquals("Shreeji Steel Traders", shown.mBinder.etSelectBranch.text.toString())

        // the company's side: the quotation with its items and document, and the way to the comparison
        Utility.logout(shown)
        val user = loginAsUser()
        val theirs = tile(user, user.mBinder.recyclerView, "Quotation List") as QuotationListUserActivity
        waitUntil("the company's quotations") { theirs.arrReqList.size == 1 }
        tap(theirs.mBinder.recyclerView, "Shreeji Steel Traders")
        val userInfo = next(theirs) as QuotationListUserInfoActivity
        waitUntil("the quotation") { userInfo.arrItemList.size == 2 }
        assertTrue(texts(laidOut(userInfo.mBinder.recyclerView)).containsAll(listOf("MS Steel Plate 6 mm", "Copper Cable 4 sq mm")))
        assertEquals(1, laidOut(userInfo.mBinder.recyclerViewImages).childCount)
        userInfo.mBinder.tvReqNo.performClick()
        assertTrue(next(userInfo) is RequisitionListUserTableActivity)
    }
}
