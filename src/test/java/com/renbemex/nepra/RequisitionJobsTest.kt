/*
 * Drives the path of a requisition under Robolectric, through the app's own screens, from raising
 * it through approval and vendor quotes to comparison and a purchase order. The screens talk to a
 * backend replacement held by the base class. The HTTP helpers (call, token, requisitionInStore,
 * quotationInStore) post form fields to that backend directly, so each test starts already at its
 * step. The screen helpers tap rows by their text, wait for loaded lists, and hand activity
 * results back with receiveResult. Every test then checks both what the screens show and what
 * landed in backend.store(), whose rows are read by column name.
 */
package com.renbemex.nepra

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Rec
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.Activities.PO.UserPOListActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListUserActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListUserInfoActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListVendorActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListVendorInfoActivity
import com.renbemex.nepra.Activities.Requisition.FullScreenTableActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionAddActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserPOActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserTableActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorInfoActivity
import com.renbemex.nepra.Activities.Vendor.VendorListApprovedActivity
import com.renbemex.nepra.Utility.Utility
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import kotlin.text.Charsets.UTF_8

/** Requisitions raised, approved, quoted on, compared and turned into a PO. */
@RunWith(RobolectricTestRunner::class)
class RequisitionJobsTest : AppTest() {


    /** Taps a dashboard tile by its label. */
    private fun tile(home: Activity, grid: RecyclerView, label: String): Activity {
        // The grid is laid out first so its tiles have views to tap. The activity returned is
        // whichever one the tap started from home.
        tap(laidOut(grid), label)
        return next(home)
    }

    /** Picks a row of the open select dialog by its text. */
    private fun choose(text: String) {
        // The dialog's list is laid out before the tap so its rows exist. Searching the whole
        // decor view for the text reaches every row the dialog shows.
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
        // The row index is found by the adapter's text. If no item matches, first throws and the
        // test fails here, before any popup is shown.
        val row = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == text }
        field.showDropDown()
        // The private mPopup field is read by reflection to reach the ListPopupWindow and through
        // it the ListView that holds the rows.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as ListPopupWindow
        val list = laidOut(popup.listView!!)
        // The click passes the row's view, its position and its id, as a real tap would.
        // getChildAt(row) assumes the laid-out list starts at position 0.
        list.performItemClick(list.getChildAt(row), row, list.adapter.getItemId(row))
        // Idling lets the work posted by the selection run before the caller reads the field.
        idle()
    }

    /** Adds an item through the item sheet: types, and picks the first suggestion when asked. */
    private fun addItem(add: RequisitionAddActivity, text: String, suggestion: Boolean) {
        // The item sheet is the open dialog after this click, and the field and OK button are
        // looked up inside it.
        add.mBinder.tvSelectItem.performClick()
        val sheet = dialog()!!
        val field = sheet.findViewById<AutoCompleteTextView>(R.id.etItem)!!
        type(field, text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the user pauses: the sheet searches again
        if (suggestion) {
            // The wait is for a first suggestion that starts with the typed text, so a list left
            // over from an earlier search is never tapped. Without a suggestion, the typed text
            // itself is what OK adds, as the welding rods show.
            waitUntil("suggestions for $text") { add.arritemListAutoComplete.firstOrNull()?.title?.startsWith(text) == true }
            tapSuggestion(field, add.arritemListAutoComplete[0].title)
        }
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
    }

    /** A call to the backend replacement as the app makes it (form fields), for what an earlier job left; answers its result. */
    private fun call(path: String, token: String?, vararg fields: Pair<String, String>): Any? {
        // The fields are form-encoded pairs joined by &, e.g. "title" to "Plates and cable"
        // becomes title=Plates+and+cable.
        val body = fields.joinToString("&") { (k, v) -> URLEncoder.encode(k, UTF_8) + "=" + URLEncoder.encode(v, UTF_8) }
        // The token header is added only when one is given; login calls pass null.
        val request = HttpRequest.newBuilder(URI(backend.baseUrl() + path)).header("Content-Type", "application/x-www-form-urlencoded")
            .apply { if (token != null) header("token", token) }.POST(HttpRequest.BodyPublishers.ofString(body)).build()
        // The JSON answer is parsed into an untyped Map. The assertion below needs code to come
        // back as the string "200", and it shows msg when it fails.
        val answer = Gson().fromJson(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body(), Map::class.java)
        assertEquals(answer["msg"].toString(), "200", answer["code"])
        // The result is returned untyped, and callers cast it to the shape they expect.
        return answer["result"]
    }

    /**
     * A failed login fails inside call's assertion, before the cast to a Map.
     */
    private fun token(side: String, user: String, password: String) =
        (call("api/$side/login", null, "username" to user, "password" to password) as Map<*, *>)["access_token"] as String

    /** A raised and approved requisition left in the store: plates and cable to Shreeji and Kaveri. */
    private fun requisitionInStore(title: String, approve: Boolean, vendors: String = "3,1"): Int {
        // Vendor 3 is marked approved in the store before the save, as requisitionForm does too.
        backend.store().find("vendors", 3)["is_approved"] = 1
        // One admin token serves both the save and every approval call after it.
        val admin = token("company", "admin", "Admin@123")
        // These fields match what the form sends in companyUserRaisesARequisition: the same title,
        // terms, shipping address 3, cost type 3002, items 1 and 3, and uoms 7001 and 7003. A
        // requisition seeded here therefore looks like one raised on screen.
        call("api/company/requsition/save", admin, "company_id" to "1", "company_branch_id" to "1", "title" to title,
            "item" to """[{"item_id":"1","description":"","qty":"4","unit_rate":"5000","name":"MS Steel Plate 6 mm","uom":"7001"},""" +
                """{"item_id":"3","description":"","qty":"120","unit_rate":"90","name":"Copper Cable 4 sq mm","uom":"7003"}]""",
            "vendor_data" to vendors, "cost_type" to "3002", "shipping_address_id" to "3", "terms_condition" to "<b>Delivery</b> within 15 days")
        // The new id is read from the last requisitions row, which relies on the save appending to
        // that table.
        val id = backend.store().table("requisitions").last().i("id")
        // The three levels are approved one call each, in this order, and every call sends status
        // 1 with one flag set.
        if (approve) for (level in listOf("checked_flag", "verify_flag", "approve_flag"))
            call("api/company/requsition/approve-requisition", admin, "requisition_id" to "$id", "status" to "1", level to "1", "remark" to "")
        return id
    }

    /** A vendor's quotation left in the store, at its branch: a rate and HSN per item (Kaveri quotes dearer). */
    private fun quotationInStore(requisition: Int, vendor: String, branch: Int, plate: Int, cable: Int) {
        // The lines are read back from the stored requisition, so the quote carries the item_id,
        // qty, temp_item_id and uom that the save stored.
        val lines = backend.store().find("requisitions", requisition).recs("items")
        // Builds one JSON line: the rate goes in as a bare number and the rest as strings, with
        // cgst 9, sgst 9 and igst 18.
        val item = { line: Int, rate: Int, hsn: String -> """{"item_id":"${lines[line].i("item_id")}","qty":"${lines[line].s("qty")}","rate":$rate,""" +
            """"description":"","hsn_code":"$hsn","hsn_code_id":"","temp_item_id":"${lines[line].i("temp_item_id")}","cgst":"9","sgst":"9","igst":"18","uom":"${lines[line].i("uom")}"}""" }
        call("api/vendor/quotation/save", token("vendor", vendor, "Vendor@123"), "vendor_id" to "0", "vendor_branch_id" to "$branch",
            "item" to "[${item(0, plate, "7208")},${item(1, cable, "8544")}]", "requisition_id" to "$requisition", "quotation_id" to "0",
            "terms_condition" to "")
    }

    /** Opens a screen from a list row and, once it has closed with a result, hands that back to the list. */
    private fun finishInto(list: Activity, screen: Activity) {
        // The wait ends only once the screen has called finish, which happens after it has set its
        // result.
        waitUntil("${screen.javaClass.simpleName} to close") { screen.isFinishing }
        // The screen's own intent, result code and data go to the list, so the list's result
        // handling runs as it would on a device.
        shadowOf(list).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    /** On the company's list, opens the requisition's info, taps the step's button and confirms it. */
    private fun act(list: RequisitionListUserActivity, title: String, button: String, remark: String? = null): RequisitionListUserInfoActivity {
        // The row is found by its title text in the list as it currently stands, search included.
        tap(list.mBinder.recyclerView, title)
        val info = next(list) as RequisitionListUserInfoActivity
        // Waiting for the items means the step buttons reflect the loaded requisition before one
        // is tapped.
        waitUntil("the requisition") { info.arrItemData.isNotEmpty() }
        tap(info, button)
        val sheet = dialog()!!
        // A remark is typed only when given; the reject test passes none so it can see the sheet's
        // error.
        if (remark != null) type(sheet.findViewById<EditText>(R.id.etRemark)!!, remark)
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
        return info
    }

    /** Taps the document icon, chooses "Document (PDF)" and hands back a small PDF, as the system picker would. */
    private fun attachPdf(form: Activity, name: String) {
        // Tapping the document icon opens a chooser dialog whose options are tapped by their text.
        form.findViewById<View>(R.id.llDocument)!!.performClick()
        idle()
        tap(dialog()!!.window!!.decorView, "Document (PDF)")
        // The request made for a result is taken first so that its intent, and with it the request
        // code, can be answered.
        val asked = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).nextStartedActivity // the chooser, answered here rather than opened
        // A few bytes with a PDF header and an end marker are written to the cache, and their file
        // Uri stands as the picked file.
        val file = File(form.cacheDir, name).apply { writeText("%PDF-1.4\n%%EOF\n") }
        // Answering with the intent of the recorded request routes the result to the handler that
        // asked for it.
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** The vendor's open requisition, from its dashboard. */
    private fun openToQuote(home: VendorDashboardActivity, title: String): RequisitionListVendorInfoActivity {
        // The tile opens the vendor's list of open requisitions.
        val list = tile(home, home.mBinder.recyclerView, "Create Quotation") as RequisitionListVendorActivity
        waitUntil("the open requisitions") { list.arrReqList.isNotEmpty() }
        assertEquals(listOf(title), list.arrReqList.map { it.title }) // only the approved ones it was invited to
        tap(list.mBinder.recyclerView, title)
        val info = next(list) as RequisitionListVendorInfoActivity
        // The branches are waited for as well as the items, since the branch chooser and the rows
        // both need them.
        waitUntil("the requisition and the vendor's branches") { info.arrItemsList.isNotEmpty() && info.arrBranchList.isNotEmpty() }
        return info
    }

    /** The vendor quotes on its open requisition: branch, a rate, an HSN picked from the suggestions and a note per item, a document, terms. */
    private fun quote(home: VendorDashboardActivity, title: String, branch: String, rates: List<String>) {
        // The quote starts from the same open requisition screen that openToQuote reaches.
        val info = openToQuote(home, title)
        info.mBinder.etSelectBranch.performClick()
        choose(branch)
        // Rows and rates pair by index, so rates must hold one entry per item row.
        for ((i, row) in rows(info.mBinder.recyclerViewItems).withIndex()) {
            type(row.findViewById<EditText>(R.id.etRate)!!, rates[i])
            val hsn = row.findViewById<AutoCompleteTextView>(R.id.etHsnCode)!!
            val code = hsn.text.toString() // the catalogue's HSN, typed again so the list suggests it
            type(hsn, code)
            // The wait is for the exact code to be among the suggestions, not just a prefix of it.
            waitUntil("HSN suggestions") { (0 until hsn.adapter.count).any { hsn.adapter.getItem(it) == code } }
            tapSuggestion(hsn, code)
            type(row.findViewById<EditText>(R.id.etDesc)!!, "Quoted line ${i + 1}")
        }
        attachPdf(info, "quote.pdf")
        typeTerms(info.mBinder.mEditor, "<p>Prices <i>ex works</i></p>")
        // The screen finishing is what shows that the save came back.
        info.mBinder.tvSaveQuotation.performClick()
        waitUntil("the quotation to be saved") { info.isFinishing }
    }

    /** The matrix as shown: per row of the table, its texts (checkbox aside). */
    private fun matrix(table: TableView): List<List<String>> = (0 until table.tableLayout.childCount).map { y ->
        views(table.tableLayout.getChildAt(y)).filter { it is TextView && it !is CheckBox }.map { (it as TextView).text.toString() }
    }

    /** The checkbox of an item's (row's) cell under a vendor's (column's) quoted rate. */
    private fun cell(table: TableView, item: Int, vendor: Int): CheckBox =
        ((table.tableLayout.getChildAt(item + 1) as ViewGroup).getChildAt(vendor + 1)).findViewById(R.id.chkBox)!!

    /** The comparison of a requisition both vendors have quoted on, opened from the company's list. */
    private fun compare(title: String): RequisitionListUserTableActivity {
        // The comparison is reached as the company user, through the requisition list.
        val home = loginAsUser()
        val list = tile(home, home.mBinder.recyclerView, "Requisition List") as RequisitionListUserActivity
        waitUntil("the list") { list.arrReqList.isNotEmpty() }
        tap(list.mBinder.recyclerView, title)
        val table = next(list) as RequisitionListUserTableActivity
        // The vendor data arriving marks the point where the quotations have been loaded into the
        // table.
        waitUntil("the quotations") { table.arrVendorData.isNotEmpty() }
        return table
    }

    /**
     * The form is opened through the dashboard tile and returned once its lists have loaded.
     */
    private fun requisitionForm(): RequisitionAddActivity {
        backend.store().find("vendors", 3)["is_approved"] = 1 // Kaveri, verified in the seed, is approved
        val home = loginAsUser()
        val add = tile(home, home.mBinder.recyclerView, "Requisition Request") as RequisitionAddActivity
        // The wait is for the UOM and cost type lists, so that spinner and chooser picks have data
        // behind them.
        waitUntil("branches, UOMs and cost types") { add.arrUOMList.isNotEmpty() && add.arrCostTypeList.isNotEmpty() }
        return add
    }

    /** Picks vendors on the approved-vendor screen the form opens for its result, and comes back with them. */
    private fun pickVendors(add: RequisitionAddActivity, vararg names: String) {
        // The vendor picker opens as an activity started from the form.
        add.mBinder.tvSelectVendor.performClick()
        val vendors = next(add) as VendorListApprovedActivity
        // Exactly two approved vendors are expected, which holds once vendor 3 has been approved.
        waitUntil("the approved vendors") { vendors.arrvendorList.size == 2 }
        for (name in names) tap(laidOut(vendors.mBinder.recyclerView), name)
        vendors.mBinder.btnDone.performClick()
        assertTrue(vendors.isFinishing)
        // The picker's result is handed to the form by hand, just as finishInto does.
        shadowOf(add).receiveResult(vendors.intent, shadowOf(vendors).resultCode, shadowOf(vendors).resultIntent)
        // Each picked name adds one vendor row to the form.
        assertEquals(names.size, laidOut(add.mBinder.recyclerViewVendor).childCount)
    }

    @Test
    fun companyUserRaisesARequisition() {
        // The test raises a requisition on screen and checks every field stored by the save.
        val add = requisitionForm()
        type(add.mBinder.etTitle, "Plates and cable for Sanand")
        add.mBinder.etSelectBranch.performClick()
        choose("Ahmedabad Head Office")
        add.mBinder.etSelectShip.performClick()
        choose("Sanand Plant")
        add.mBinder.etSelectCostType.performClick()
        choose("Capex")
        typeTerms(add.mBinder.mEditor, "<b>Delivery</b> within 15 days")
        // Two items come from suggestions and one is free text, so both kinds of line are added.
        addItem(add, "MS Steel", true)
        addItem(add, "Welding rods 3 mm", false)
        addItem(add, "Copper", true)
        val rows = laidOut(add.mBinder.recyclerViewItems)
        assertEquals(3, rows.childCount)
        // The notes go on rows 1 and 2, so that deleting row 1 next shows whether each note moves
        // with its own item.
        for ((i, note) in listOf(1 to "Rods, 3 mm", 2 to "Armoured")) type(rows.getChildAt(i).findViewById<EditText>(R.id.etDesc)!!, note)
        // This deletes the middle row, the welding rods.
        rows.getChildAt(1).findViewById<View>(R.id.ivDelete)!!.performClick() // the welding rods go again
        assertEquals(2, laidOut(rows).childCount)
        // The copper, now at index 1, still holds its own note, not the welding rods' note.
        assertEquals("Armoured", rows.getChildAt(1).findViewById<EditText>(R.id.etDesc)!!.text.toString()) // the copper's own note
        // Row 0, the plate, gets 4 at 5000; row 1, the cable, gets 120 at 90.
        for ((i, qty) in listOf("4", "120").withIndex()) {
            type(rows.getChildAt(i).findViewById<EditText>(R.id.etQty)!!, qty)
            type(rows.getChildAt(i).findViewById<EditText>(R.id.etUnitRate)!!, if (i == 0) "5000" else "90")
        }
        rows.getChildAt(1).findViewById<Spinner>(R.id.spinnerUOM)!!.setSelection(2) // Metre
        // The list is laid out again after the spinner pick, before the vendors are chosen.
        laidOut(rows)
        pickVendors(add, "Shreeji Steel Traders", "Kaveri Electricals")
        // Kaveri goes again: its row's delete icon, and the picker is no longer told it was picked
        rows(add.mBinder.recyclerViewVendor).first { it.findViewById<TextView>(R.id.tvName)!!.text == "Kaveri Electricals" }
            .findViewById<View>(R.id.ivDelete)!!.performClick()
        assertEquals(1, laidOut(add.mBinder.recyclerViewVendor).childCount)
        add.mBinder.tvSelectVendor.performClick()
        // Only Shreeji's id is sent to the picker once Kaveri's row is gone.
        assertEquals("1", shadowOf(add).nextStartedActivity.getStringExtra("selectedIds"))
        add.mBinder.btnSubmit.performClick()
        val list = next(add) as RequisitionListUserActivity
        val req = backend.store().table("requisitions").single()
        assertEquals("Plates and cable for Sanand", req.s("title"))
        // Only vendor 1 is stored, matching the one vendor row left on the form.
        assertEquals(listOf(1), req.l("vendors").map { (it as Number).toInt() }.sorted())
        assertEquals("<b>Delivery</b> within 15 days", req.s("terms_condition"))
        assertEquals(3, req.i("shipping_address_id"))
        assertEquals(3002, req.i("cost_type"))
        val items = req.recs("items")
        assertEquals(listOf("MS Steel Plate 6 mm", "Copper Cable 4 sq mm"), items.map { it.s("name") })
        assertEquals(listOf(1, 3), items.map { it.i("item_id") })
        // The quantities are stored as numbers, 4 and 120.
        assertEquals(listOf(4.0, 120.0), items.map { it.d("qty") })
        // The cable's uom reflects the spinner pick made above.
        assertEquals(listOf(7001, 7003), items.map { it.i("uom") })
        waitUntil("the list") { list.arrReqList.isNotEmpty() }
        // After the submit, the list opens and shows the new title among its rows.
        assertTrue(texts(laidOut(list.mBinder.recyclerView)).contains("Plates and cable for Sanand"))
    }

    @Test
    fun companyUserChecksVerifiesAndApprovesARequisition() {
        // Plates is saved first and ten cartons after it. The first page holds ten rows, so Plates
        // shows only on page two, as the list is newest first.
        val plates = requisitionInStore("Plates and cable for Sanand", false)
        for (n in 1..10) requisitionInStore("Cartons lot $n", false)
        val home = loginAsUser()
        val list = tile(home, home.mBinder.recyclerView, "Requisition List") as RequisitionListUserActivity
        waitUntil("the first page") { list.arrReqList.size == 10 }
        // the next page asked for, and a search typed before its answer is handled: only the search's rows show
        synchronized(backend.store()) { laidOut(list.mBinder.recyclerView) } // the backend answers the next page once let go
        // This polls for up to 1000 rounds of 5 ms, sleeping while the main looper is idle, until
        // the page's answer has been posted.
        repeat(1000) { if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(5) } // its answer comes back, not yet handled
        // The search is typed while the page answer is still unhandled, so the two answers arrive
        // in the order under test.
        synchronized(backend.store()) { // the search's answer waits while the late page is handled and the list laid out
            type(list.mBinder.etSearch, "Cartons lot 1")
            waitUntil("the next page's answer") { list.viewModel!!.getRequsitionResponse().value!!.currentPage == 2 }
            laidOut(list.mBinder.recyclerView)
        }
        waitUntil("the search") { list.mBinder.progressBar.visibility == View.GONE }
        // "Cartons lot 1" matches lot 1 and lot 10, newest first. The late page's rows were not
        // appended to the search's rows.
        assertEquals(listOf("Cartons lot 10", "Cartons lot 1"), list.arrReqList.map { it.title })
        // Clearing the search loads the first page again from the start.
        type(list.mBinder.etSearch, "")
        waitUntil("the first page again") { list.arrReqList.size == 10 }
        laidOut(list.mBinder.recyclerView) // the last row shown asks for the next page
        waitUntil("the second page") { list.arrReqList.size == 11 }
        assertEquals("Plates and cable for Sanand", list.arrReqList.last().title)
        list.mBinder.ivSearch.performClick()
        type(list.mBinder.etSearch, "Sanand")
        // The search for Sanand narrows the list to the one matching requisition.
        waitUntil("the search") { list.arrReqList.size == 1 }

        // Each step closes its info screen with a result, and once that is handed back the list
        // reloads. The row then shows the step as status 4 and then 5.
        for ((button, status) in listOf("Checked" to 4, "Verify" to 5)) {
            val info = act(list, "Plates and cable for Sanand", button)
            finishInto(list, info)
            waitUntil("the list to show the step") { list.arrReqList.any { it.statusName == status } }
        }
        // The approval carries a remark, which is stored on the requisition.
        val info = act(list, "Plates and cable for Sanand", "Approve", "Go ahead")
        assertEquals(listOf("MS Steel Plate 6 mm", "Copper Cable 4 sq mm"), info.arrItemData.map { it.name })
        // The vendors come back in the order Kaveri, then Shreeji, as the info screen lists them.
        assertEquals(listOf("Kaveri Electricals", "Shreeji Steel Traders"), info.arrVendorData.map { it.vendorName })
        finishInto(list, info)
        val req = backend.store().find("requisitions", plates)
        // All three flags are 1 only after the third step.
        assertEquals(listOf(1, 1, 1), listOf(req.i("is_checked"), req.i("is_verify"), req.i("is_approve")))
        assertEquals("Go ahead", req.s("remark"))

        // the approved one, filtered by its status, opens its info (no quotation yet) with who did each step
        list.mBinder.ivfilter.performClick()
        val sheet = dialog()!!
        // The sheet is laid out before the spinner pick so that the spinner has its adapter views.
        laidOut(sheet.window!!.decorView)
        sheet.findViewById<Spinner>(R.id.spinnerSelect)!!.setSelection(4) // Approved
        laidOut(sheet.window!!.decorView)
        sheet.findViewById<View>(R.id.btnSearch)!!.performClick()
        // Only the approved requisition passes the filter.
        waitUntil("the filtered list") { list.arrReqList.map { it.title } == listOf("Plates and cable for Sanand") }
        tap(list.mBinder.recyclerView, "Plates and cable for Sanand")
        val done = next(list) as RequisitionListUserInfoActivity
        waitUntil("the requisition") { done.arrItemData.isNotEmpty() }
        // The approved requisition shows "A".
        assertEquals("A", done.mBinder.tvApproveReject.text.toString())
        assertEquals(listOf("Asha Mehta", "Asha Mehta", "Asha Mehta"),
            listOf(done.mBinder.tvCheckedBy, done.mBinder.tvVerifyBy, done.mBinder.tvApprovedBy).map { it.text.toString() })
        // Once approved, the info screen no longer offers the approve and reject buttons.
        assertEquals(View.GONE, done.mBinder.llApproveReject.visibility)
    }

    @Test
    fun vendorQuotesAndBothSidesReadTheQuotation() {
        // Three requisitions are seeded: one approved for both vendors, one not approved, and one
        // approved for vendor 3 alone. The vendor sees only the first, as openToQuote asserts.
        val id = requisitionInStore("Plates and cable for Sanand", true)
        requisitionInStore("Not yet approved", false)
        requisitionInStore("Cable for Kaveri alone", true, "3")
        val home = loginAsVendor()
        // The rates are 4950 for the plates and 88.5 for the cable.
        quote(home, "Plates and cable for Sanand", "Shreeji Steel Traders", listOf("4950", "88.5"))
        val q = backend.store().table("quotations").single()
        // The quotation is stored against the requisition, vendor 1 and branch 1, so the logged-in
        // vendor is vendor 1.
        assertEquals(listOf(id, 1, 1), listOf(q.i("requisition_id"), q.i("vendor_id"), q.i("vendor_branch_id")))
        val lines = q.recs("items")
        assertEquals(listOf(4950.0, 88.5), lines.map { it.d("rate") })
        assertEquals(listOf("7208", "8544"), lines.map { it.s("hsn_code") })
        assertEquals(listOf(9.0, 9.0), lines.map { it.d("cgst") })
        assertEquals(listOf("Quoted line 1", "Quoted line 2"), lines.map { it.s("description") })
        assertEquals("<p>Prices <i>ex works</i></p>", q.s("terms_condition"))
        // The attached PDF is stored as one document with mime type pdf.
        assertEquals("pdf", (q.l("quote_doc").single() as Rec).s("mime_type"))

        // The vendor's side: its quotation, and from there the requisition, only shown
        val mine = tile(home, home.mBinder.recyclerView, "Quotation List") as QuotationListVendorActivity
        waitUntil("the vendor's quotations") { mine.arrReqList.size == 1 }
        // The vendor's row is tapped by its "Quotation No : " text, built from the stored number.
        tap(mine.mBinder.recyclerView, "Quotation No : " + q.s("quotation_no"))
        val vendorInfo = next(mine) as QuotationListVendorInfoActivity
        waitUntil("the quotation") { vendorInfo.arrItemList.size == 2 }
        assertEquals("Q# " + q.s("quotation_no"), vendorInfo.mBinder.toolbar.tvToolbar.text.toString())
        assertEquals(View.VISIBLE, vendorInfo.mBinder.cvImages.visibility)
        // 4 x 4950 + 120 x 88.5 = 30420, with 18% GST within Gujarat
        assertEquals(listOf("30420.0", "5475.6", "35895.6"), listOf(vendorInfo.mBinder.tvGrossAmount, vendorInfo.mBinder.tvGSTAmount,
            vendorInfo.mBinder.tvNetAmount).map { it.text.toString() })
        // 18% of 30420 is 5475.6, so the net is 35895.6. The PDF's plate line reads 4 x 4950 =
        // 19800, and its net matches the screen.
        val printed = openPdf(vendorInfo, vendorInfo.mBinder.ivPDF)
        assertTrue(listOf("Quotation " + q.s("quotation_no"), "Vendor: Shreeji Steel Traders", "MS Steel Plate 6 mm  4 x 4950 = 19800",
            "Net 35895.6").all { it in printed })
        // The requisition number opens the requisition from the quotation.
        vendorInfo.mBinder.tvReqNo.performClick()
        val shown = next(vendorInfo) as RequisitionListVendorInfoActivity
        waitUntil("the requisition") { shown.arrItemsList.size == 2 && shown.mBinder.etSelectBranch.text.isNotEmpty() }
        // Opened from a quotation, the requisition can be read but not quoted on again.
        assertEquals(View.GONE, shown.mBinder.tvSaveQuotation.visibility)
        assertEquals("Shreeji Steel Traders", shown.mBinder.etSelectBranch.text.toString())

        // the company's side: the quotation with its items and document, and the way to the comparison
        Utility.logout(shown)
        val user = loginAsUser()
        val theirs = tile(user, user.mBinder.recyclerView, "Quotation List") as QuotationListUserActivity
        waitUntil("the company's quotations") { theirs.arrReqList.size == 1 }
        // The company's row is tapped by the vendor's name.
        tap(theirs.mBinder.recyclerView, "Shreeji Steel Traders")
        val userInfo = next(theirs) as QuotationListUserInfoActivity
        waitUntil("the quotation") { userInfo.arrItemList.size == 2 }
        assertTrue(texts(laidOut(userInfo.mBinder.recyclerView)).containsAll(listOf("MS Steel Plate 6 mm", "Copper Cable 4 sq mm")))
        // One row, for the one attached document.
        assertEquals(1, laidOut(userInfo.mBinder.recyclerViewImages).childCount)
        assertTrue(openPdf(userInfo, userInfo.mBinder.ivPDF).contains("Quotation " + q.s("quotation_no")))
        userInfo.mBinder.tvReqNo.performClick()
        // From the company's side, the requisition number leads to the comparison table.
        assertTrue(next(userInfo) is RequisitionListUserTableActivity)
    }

    @Test
    fun companyUserComparesQuotationsAndRaisesAPo() {
        val id = requisitionInStore("Plates and cable for Sanand", true)
        // Shreeji quotes 4950 and 88 at branch 1, and Kaveri quotes 5100 and 92 at branch 4.
        quotationInStore(id, "shreeji", 1, 4950, 88)
        quotationInStore(id, "kaveri", 4, 5100, 92)
        val table = compare("Plates and cable for Sanand")
        // The header row comes first, then one row per item, with Kaveri's column before Shreeji's
        // and rates shown as doubles.
        val quoted = listOf(listOf("Item", "Kaveri Electricals", "Shreeji Steel Traders"),
            listOf("MS Steel Plate 6 mm", "5100.0", "4950.0"), listOf("Copper Cable 4 sq mm", "92.0", "88.0"))
        assertEquals(quoted, matrix(table.mBinder.tableview))

        // the same matrix, full screen and read-only
        table.mBinder.ivFullScreen.performClick()
        val full = next(table) as FullScreenTableActivity
        waitUntil("the quotations") { full.arrVendorData.size == 2 }
        assertEquals(quoted, matrix(full.mBinder.tableview))
        // The full-screen copy shows no checkboxes, so nothing can be picked there.
        assertTrue(views(full.mBinder.tableview).filterIsInstance<CheckBox>().none { it.isShown })
        full.mBinder.ivClose.performClick()

        // a vendor's column header opens its quotation
        tap(table.mBinder.tableview, "Shreeji Steel Traders")
        val shreeji = backend.store().table("quotations").first { it.i("vendor_id") == 1 }
        // The quotation screen gets Shreeji's quotation id as quo_id.
        assertEquals(shreeji.s("id"), next(table).intent.getStringExtra("quo_id"))

        // Shreeji's two items become a PO
        cell(table.mBinder.tableview, 0, 1).performClick()
        cell(table.mBinder.tableview, 1, 1).performClick()
        table.mBinder.btnSubmit.performClick()
        val po = next(table) as RequisitionListUserPOActivity
        // The cost types are waited for as well as the lines, since the cost type shown is matched
        // against that list.
        waitUntil("the quoted lines and the cost types") { po.arrItemData.size == 2 && po.arrAdvanceList.isNotEmpty() }
        laidOut(po.mBinder.root)
        assertEquals("Capex", po.selectedCostTypeName) // the requisition's
        // The cable's quantity drops from 120 to 100.
        type(rows(po.mBinder.recyclerView)[1].findViewById<EditText>(R.id.etQty)!!, "100")
        type(po.mBinder.etDiscountAmt, "500")
        po.mBinder.rbAdvanceYes.performClick()
        laidOut(po.mBinder.root)
        // The arithmetic: 19800 + 8800 = 28600, then 18% GST = 5148, then 28600 + 5148 - 500 =
        // 33248. 10% of that is 3324.80, and 33248 - 3324.80 = 29923.20.
        type(po.mBinder.etAdvanceAmt, "10") // per cent
        // 4 x 4950 + 100 x 88 = 28600, 18% GST 5148, less 500: 33248, of which 10% in advance
        assertEquals(listOf("28600.00", "5148.00", "33248.00", "3324.80", "29923.20"), listOf(po.mBinder.tvGrossAmount,
            po.mBinder.tvGSTAmount, po.mBinder.tvNetAmount, po.mBinder.tvAdvanceAmount, po.mBinder.tvTotalAmount).map { it.text.trim() })
        typeTerms(po.mBinder.mEditor, "<p>Dispatch in two lots</p>")
        attachPdf(po, "drawing.pdf")
        po.mBinder.btnGeneratePO.performClick()
        // The generated PO is found in the list by the number the store gave it.
        val pos = next(po) as UserPOListActivity
        val made = backend.store().table("pos").last()
        waitUntil("the PO list") { pos.arruserPOList.any { it.poNumber == made.s("po_number") } }
        // The PO keeps the requisition's cost type, 3002, and the quotation, vendor and branch it
        // was raised from.
        assertEquals(listOf(id, shreeji.i("id"), 1, 1, 3002, 6001), listOf(made.i("requisition_id"), made.i("quotation_id"),
            made.i("vendor_id"), made.i("vendor_branch_id"), made.i("cost_type"), made.i("advance_type")))
        // The stored quantities are the ones on screen, 4 and 100, not the quoted 120.
        assertEquals(listOf(4.0, 100.0), made.recs("items").map { it.d("qty") })
        assertEquals(listOf(500.0, 10.0), listOf(made.d("discount_amount"), made.d("adv_amt")))
        assertEquals("<p>Dispatch in two lots</p>", made.s("terms_condition"))
        assertEquals(1, made.l("documents").size)
    }

    @Test
    fun requisitionFormNamesTheFirstMissingField() {
        val add = requisitionForm()
        // The message is the first dialog text that starts with Please, or failing that the first
        // error on the title, branch or cost type field. Any dialog is dismissed so that the next
        // submit's message stands alone.
        fun submitSays(): String {
            add.mBinder.btnSubmit.performClick()
            val said = dialogTexts().firstOrNull { it.startsWith("Please") }
                ?: listOf(add.mBinder.tilTitle, add.mBinder.tilSelectBranch, add.mBinder.tilSelectCostType).first { it.error != null }.error.toString()
            dialog()?.dismiss()
            return said
        }
        assertEquals("Please enter title", submitSays())
        type(add.mBinder.etTitle, "Cartons")
        assertEquals("Please select branch", submitSays())
        // The item sheet refuses to open until a billing branch is chosen, and marks the branch
        // field instead.
        add.mBinder.tvSelectItem.performClick() // items come after a billing branch
        assertEquals("Please select branch", add.mBinder.tilSelectBranch.error)
        add.mBinder.etSelectBranch.performClick()
        choose("Mumbai Office")
        assertEquals("Please select cost type", submitSays())
        add.mBinder.etSelectCostType.performClick()
        choose("Opex")
        assertEquals("Please, select Items", submitSays())
        add.mBinder.tvSelectItem.performClick()
        // Pressing OK on an empty item sheet marks the item field rather than adding a line.
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick()
        assertEquals("Please select an item", dialog()!!.findViewById<EditText>(R.id.etItem)!!.error)
        dialog()!!.dismiss()
        addItem(add, "Corrugated", true)
        assertEquals("Please, select Vendor", submitSays())
        pickVendors(add, "Shreeji Steel Traders")
        // The quantity check comes after items and vendors have been given.
        assertEquals("Please Enter Quantity for all items.", submitSays())
        type(rows(add.mBinder.recyclerViewItems)[0].findViewById<EditText>(R.id.etQty)!!, "500")
        add.mBinder.btnSubmit.performClick()
        next(add)
        val req = backend.store().table("requisitions").single()
        // Mumbai Office stores as branch 2. No shipping address was picked, so it stays 0, and
        // Opex stores as cost type 3001.
        assertEquals(listOf(2, 0, 3001), listOf(req.i("company_branch_id"), req.i("shipping_address_id"), req.i("cost_type")))
        // One line is stored: item 2 with the typed quantity of 500.
        assertEquals(listOf(2 to 500.0), req.recs("items").map { it.i("item_id") to it.d("qty") })
    }

    @Test
    fun rejectingARequisitionNeedsARemarkAndEndsIt() {
        val id = requisitionInStore("Cartons for Pune", false)
        val home = loginAsUser()
        val list = tile(home, home.mBinder.recyclerView, "Requisition List") as RequisitionListUserActivity
        waitUntil("the list") { list.arrReqList.size == 1 }
        // The reject is confirmed with no remark, so the sheet stays open with an error.
        val info = act(list, "Cartons for Pune", "Reject")
        assertEquals("Please enter remarks", dialog()!!.findViewById<TextInputLayout>(R.id.tilRemark)!!.error)
        // Nothing is stored while the remark is missing.
        assertEquals(0, backend.store().find("requisitions", id).i("is_approve"))
        type(dialog()!!.findViewById<EditText>(R.id.etRemark)!!, "Budget exhausted")
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick()
        finishInto(list, info)
        val req = backend.store().find("requisitions", id)
        // The reject sets checked and approve to 2 and leaves verify at 0.
        assertEquals(listOf(2, 2, 0), listOf(req.i("is_checked"), req.i("is_approve"), req.i("is_verify")))
        // The list row then shows status 2.
        waitUntil("the list to show it rejected") { list.arrReqList.singleOrNull()?.statusName == 2 }

        tap(list.mBinder.recyclerView, "Cartons for Pune")
        val ended = next(list) as RequisitionListUserInfoActivity
        waitUntil("the requisition") { ended.arrItemData.isNotEmpty() }
        // The ended requisition shows "R", who rejected it and the remark.
        assertEquals(listOf("R", "Asha Mehta", "Budget exhausted"), listOf(ended.mBinder.tvApproveReject, ended.mBinder.tvRejectdBy,
            ended.mBinder.tvRemark).map { it.text.toString() })
        // Once rejected, the info screen no longer offers the approve and reject buttons.
        assertEquals(View.GONE, ended.mBinder.llApproveReject.visibility)
    }

    @Test
    fun quotationNeedsABranchAndEveryRateTaxesFollowTheStatesAndAPoEndsIt() {
        val id = requisitionInStore("Plates and cable for Sanand", true)
        val home = loginAsVendor()
        var info = openToQuote(home, "Plates and cable for Sanand")
        // Saving before a branch is picked only marks the branch field.
        info.mBinder.tvSaveQuotation.performClick()
        assertEquals("Please select branch", info.mBinder.tilSelectBranch.error)
        info.mBinder.etSelectBranch.performClick()
        choose("Shreeji Steel - Mumbai Depot") // Maharashtra, billed in Gujarat: IGST only
        val rows = rows(info.mBinder.recyclerViewItems)
        // With that branch, only the IGST field is shown on each row.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(R.id.tilCGST, R.id.tilSGST, R.id.tilIGST).map {
            rows[0].findViewById<View>(it)!!.visibility })
        // an HSN typed in two goes: the list holds the last search's codes, each once
        val hsn = rows[1].findViewById<AutoCompleteTextView>(R.id.etHsnCode)!!
        // The suggestion list is read afresh at each call, so every check sees the adapter as it
        // is at that moment.
        val suggested = { (0 until hsn.adapter.count).map { hsn.adapter.getItem(it) } }
        type(hsn, "7208")
        waitUntil("7208 suggested") { "7208" in suggested() }
        type(hsn, "8544")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the user pauses: the row searches again
        waitUntil("8544 suggested") { "8544" in suggested() }
        // After the second search, the list holds only its codes, each once, not the codes of both
        // searches.
        assertEquals(listOf("8544"), suggested())
        type(rows[0].findViewById<EditText>(R.id.etRate)!!, ".") // a rate begun with its point
        type(rows[0].findViewById<EditText>(R.id.etRate)!!, "4950")
        // Only row 0 has a rate, so the save is refused with a dialog.
        info.mBinder.tvSaveQuotation.performClick()
        assertTrue(dialogTexts().contains("Please enter quotation amount/rate"))
        dialog()!!.dismiss()
        type(rows[1].findViewById<EditText>(R.id.etRate)!!, "88")
        // IGST is typed as 18 on every row, since it is the only tax field shown.
        for (row in rows) type(row.findViewById<EditText>(R.id.etIGST)!!, "18")
        info.mBinder.tvSaveQuotation.performClick()
        waitUntil("the quotation to be saved") { info.isFinishing }
        val q = backend.store().table("quotations").single()
        assertEquals(2, q.i("vendor_branch_id"))
        // Each stored line has a cgst of 0 and an igst of 18, as the interstate branch requires.
        assertEquals(listOf(0.0 to 18.0, 0.0 to 18.0), q.recs("items").map { it.d("cgst") to it.d("igst") })

        // once the company has raised a PO on it, the quotation can only be looked at
        call("api/company/po/create", token("company", "admin", "Admin@123"), "branch_id" to "1", "vendor_branch_id" to "2",
            "quotation_id" to q.s("id"), "vendor_id" to "1", "cost_type" to "3002", "adv_type" to "", "adv_amt" to "", "file_count" to "0",
            "discount_amount" to "0", "terms_condition" to "", "item" to """[{"item_id":1,"qty":4,"rate":4950,"hsn_code":"7208","hsn_code_id":0,""" +
                """"temp_item_id":${backend.store().find("requisitions", id).recs("items")[0].i("temp_item_id")}}]""")
        // The requisition is opened again so that the screen reloads with the PO in place.
        info = openToQuote(home, "Plates and cable for Sanand")
        waitUntil("the PO") { info.arrPoData.isNotEmpty() }
        // With a PO raised, the save is hidden and the PO card is shown.
        assertEquals(View.GONE, info.mBinder.tvSaveQuotation.visibility)
        assertEquals(View.VISIBLE, info.mBinder.cvPO.visibility)
    }

    @Test
    fun comparisonTakesOneVendorsQuotedItemsAndWhatIsLeftToOrder() {
        val id = requisitionInStore("Plates and cable for Sanand", true)
        quotationInStore(id, "shreeji", 1, 4950, 88)
        // A rate of 0 stands as an item not quoted, here Kaveri's cable.
        quotationInStore(id, "kaveri", 4, 5100, 0) // Kaveri quotes the plates only
        val table = compare("Plates and cable for Sanand")
        val grid = table.mBinder.tableview
        // Kaveri's cable reads N/A, and Shreeji's reads 88.0.
        assertEquals(listOf("Copper Cable 4 sq mm", "N/A", "88.0"), matrix(grid)[2])
        // The unquoted cell has no checkbox to pick.
        assertEquals(View.GONE, cell(grid, 1, 0).visibility)
        table.mBinder.btnSubmit.performClick()
        // Submitting with nothing picked is refused with a dialog.
        assertTrue(dialogTexts().contains("Please, select any  one vendor items to generate PO."))
        dialog()!!.dismiss()

        cell(grid, 0, 0).performClick() // Kaveri's plates
        // Picking from a second vendor while one is picked is refused, so Kaveri's tick stays.
        cell(grid, 0, 1).performClick() // then Shreeji's: refused, one vendor a PO
        assertEquals(listOf(true, false), listOf(cell(grid, 0, 0).isChecked, cell(grid, 0, 1).isChecked))
        // Unticking Kaveri's plates frees the choice, and then Shreeji's header box picks the
        // whole column.
        cell(grid, 0, 0).performClick()
        ((grid.tableLayout.getChildAt(0) as ViewGroup).getChildAt(2)).findViewById<CheckBox>(R.id.chkBox)!!.performClick() // all of Shreeji's
        assertEquals(listOf(true, true), listOf(cell(grid, 0, 1).isChecked, cell(grid, 1, 1).isChecked))
        // The picked vendor's id is kept as the string "1".
        assertEquals("1", table.selectedItem_VendorId)

        table.mBinder.btnSubmit.performClick()
        var po = next(table) as RequisitionListUserPOActivity
        waitUntil("the quoted lines") { po.arrItemData.size == 2 }
        val cable = rows(po.mBinder.recyclerView)[1].findViewById<EditText>(R.id.etQty)!!
        // An emptied quantity counts as 0, so generating is refused with a toast.
        type(cable, "")
        po.mBinder.btnGeneratePO.performClick()
        assertEquals("PO Quantity should not be 0", toast())
        type(cable, "100")
        po.mBinder.btnGeneratePO.performClick()
        next(po)
        // The PO is stored with the quantities 4 and 100.
        assertEquals(listOf(4.0, 100.0), backend.store().table("pos").last().recs("items").map { it.d("qty") })

        // back on the comparison: what is left of each item to order from the same quotation
        table.mBinder.btnSubmit.performClick()
        po = next(table) as RequisitionListUserPOActivity
        waitUntil("the quoted lines") { po.arrItemData.size == 2 }
        // The remaining quantity per item is quoted less ordered: 4 - 4 = 0 for the plates and 120
        // - 100 = 20 for the cable.
        assertEquals(listOf(0.0, 20.0), po.arrItemData.map { it.remainQty })
        po.mBinder.btnGeneratePO.performClick()
        // Generating again without typing any quantities is refused with the same toast.
        assertEquals("PO Quantity should not be 0", toast())
    }
}
