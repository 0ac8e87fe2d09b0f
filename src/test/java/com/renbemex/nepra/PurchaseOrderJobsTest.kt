/*
 * Runs the purchase-order flows under Robolectric against AppTest's backend. A company user raises
 * a direct PO and edits it, and approves and works POs from the list; a vendor reads its POs; both
 * sides write in a PO's query thread; GST is split by branch state; and a rejected PO goes back to
 * pending once edited. Helpers fill the direct-PO form field by field (addItem, line, attach,
 * typeTerms), open a row's popup menu or info screen, and confirm remark sheets. act and
 * finishInto pass a closed screen's result back to the list by hand and wait out its reload. Tests
 * check the screen's figures first, then the records the backend stored.
 */
package com.renbemex.nepra

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import backend.Rec
import com.google.android.material.textfield.TextInputLayout
import com.renbemex.nepra.Activities.Invoice.UserInvoiceListActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.PO.MaterailQueryActivity
import com.renbemex.nepra.Activities.PO.UserPOGenerateDirectActivity
import com.renbemex.nepra.Activities.PO.UserPOInfoActivity
import com.renbemex.nepra.Activities.PO.UserPOListActivity
import com.renbemex.nepra.Activities.PO.VendorPOInfoActivity
import com.renbemex.nepra.Activities.PO.VendorPOListActivity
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
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.net.URL
import java.util.Base64

/** Direct POs, the PO list with its approval and actions, the vendor's POs and the query thread. */
@RunWith(RobolectricTestRunner::class)
class PurchaseOrderJobsTest : AppTest() {

    /**
     * PNG bytes that attach() writes into a cache file to serve as the picked image.
     */
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")


    /** Signs in on a login screen; answers the dashboard. */
    private fun signIn(login: Activity, vendor: Boolean): Activity {
        // Uses the seeded credentials: shreeji for the vendor side, admin for the company side.
        // Each side has its own login button id.
        type(login.findViewById(R.id.etUsername)!!, if (vendor) "shreeji" else "admin")
        type(login.findViewById(R.id.etPassword)!!, if (vendor) "Vendor@123" else "Admin@123")
        login.findViewById<View>(if (vendor) R.id.vendorLoginClick else R.id.btnUserLogin)!!.performClick()
        return next(login)
    }

    /** Logs out from [screen] and, on the login screen the app opens, switches side and signs in. */
    private fun switchSide(screen: Activity, toVendor: Boolean): Activity {
        // Utility.logout leads to a login screen. On it, the switch is tapped by its label, and
        // the login screen that follows belongs to the other side.
        Utility.logout(screen)
        val own = next(screen)
        tap(own, if (toVendor) "Login as Vendor" else "Login as Company User")
        return signIn(next(own), toVendor)
    }

    /** Asserts that each text shows somewhere under [root] (texts may hold line breaks). */
    private fun assertShows(root: View, vararg wanted: String) {
        // Each wanted string is matched as a substring of all texts joined by line breaks, so a
        // wanted value may span lines or sit inside a longer text.
        val shown = texts(root).joinToString("\n")
        for (text in wanted) assertTrue("\"$text\" not among:\n$shown", text in shown)
    }

    /**
     * first() throws when no laid-out row has a text exactly equal to the given one.
     */
    private fun row(list: RecyclerView, text: String): View = rows(list).first { texts(it).contains(text) }

    private fun tile(home: Activity, label: String): Activity {
        // The dashboard grid is laid out so its tiles are views that tap() can reach. The activity
        // the tile starts is returned.
        tap(laidOut(home.findViewById<RecyclerView>(R.id.recyclerView)!!), label)
        return next(home)
    }

    /** Opens a row's menu; answers the shown items, and picks the one with [pick] if given. */
    private fun menu(row: View, pick: String? = null): List<String> {
        // ShadowPopupMenu records the last PopupMenu shown, which the dots click has just opened.
        // Hidden items are dropped, so the returned titles are the ones a user would see. The item
        // list is taken before any pick runs; the pick goes through performIdentifierAction with
        // no flags.
        row.findViewById<View>(R.id.ivDots)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val shown = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.filter { it.isVisible }
        if (pick != null) popup.menu.performIdentifierAction(shown.first { it.title == pick }.itemId, 0)
        idle()
        return shown.map { it.title.toString() }
    }

    /** Types a remark into the open sheet and confirms it. */
    private fun confirm(remark: String) {
        val sheet = dialog()!!
        type(sheet.findViewById<EditText>(R.id.etRemark)!!, remark)
        // Taps btn_ok whatever the remark. Some sheets refuse an empty remark with an error on
        // tilRemark and stay open.
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
    }

    /** What the editor's page reports to the app when the user types into it (its JS bridge, which no WebView runs here). */
    private fun typeTerms(editor: RichEditor, html: String) {
        shadowOf(editor).webViewClient.shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html))
    }

    /**
     * Types into an autocomplete field and, once [ready], taps the first row of its suggestion list that starts with the text
     * (an earlier search's answer may still come in). The field shows the
     * list itself only in a focused window, which the host never gives a dialog, so the test opens it and lays it out.
     */
    private fun suggest(field: AutoCompleteTextView, text: String, ready: () -> Boolean) {
        type(field, text)
        waitUntil("suggestions for $text") { ready() }
        field.showDropDown()
        // mPopup is a private field of the platform class, read by reflection to reach the
        // ListPopupWindow. Its list is then laid out so the rows exist as children.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as ListPopupWindow
        val list = laidOut(popup.listView!!)
        val row = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().startsWith(text) }
        // performItemClick passes the row's view, position and adapter id, which runs the field's
        // item-click handling as a tap would.
        list.performItemClick(list.getChildAt(row), row, list.adapter.getItemId(row))
        idle()
    }

    /** Adds a line through the item sheet: a catalogue item picked from the suggestions or a typed one, then its HSN picked if given. */
    private fun addItem(form: UserPOGenerateDirectActivity, text: String, hsn: String? = null, pick: Boolean = hsn == null) {
        // pick defaults to true only when no HSN is given. A lone item name is chosen from the
        // catalogue suggestions; a name with an HSN is typed as a new item unless pick is passed.
        // Each suggestion wait watches the form's own autocomplete array.
        form.mBinder.tvSelectItem.performClick()
        val sheet = dialog()!!
        val item = sheet.findViewById<AutoCompleteTextView>(R.id.etItem)!!
        if (pick) suggest(item, text) { form.arritemListAutoComplete.any { it.title.startsWith(text) } } else type(item, text)
        if (hsn != null) suggest(sheet.findViewById(R.id.etHsnCode)!!, hsn) { form.arrhsnListAutoComplete.any { it.hsnCode == hsn } }
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
    }

    /** Types into the fields of a line of the form's item list. */
    private fun line(form: UserPOGenerateDirectActivity, index: Int, vararg fields: Pair<Int, String>) {
        // rows() returns the item list's rows in order, so the index follows the order in which
        // lines were added.
        val row = rows(form.mBinder.recyclerViewItems)[index]
        for ((id, text) in fields) type(row.findViewById<EditText>(id)!!, text)
    }

    /** Taps the document icon, chooses the gallery and hands back a small PNG, as the system picker would. */
    private fun attach(form: Activity, name: String) {
        form.findViewById<View>(R.id.llDocument)!!.performClick()
        idle()
        tap(dialog()!!.window!!.decorView, "Gallery")
        // The gallery request is taken from the for-result queue, and the plain started-activity
        // queue is popped too. The answer is a file uri to the PNG written in the cache dir,
        // delivered with RESULT_OK to the request's code.
        val asked = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).nextStartedActivity
        val file = File(form.cacheDir, name).apply { writeBytes(png) }
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** From the dashboard's "Generate PO": picks the vendor; answers its PO form once loaded. */
    private fun openForm(home: Activity, vendor: String): UserPOGenerateDirectActivity {
        // Only approved vendors are listed. The wait on arrUOMList serves as the sign that the
        // form's lists have loaded.
        val vendors = tile(home, "Generate PO") as VendorListApprovedActivity
        waitUntil("the approved vendors") { vendors.arrvendorList.isNotEmpty() }
        tap(laidOut(vendors.mBinder.recyclerView), vendor)
        val form = next(vendors) as UserPOGenerateDirectActivity
        waitUntil("branches, cost types and units") { form.arrUOMList.isNotEmpty() }
        laidOut(form.mBinder.root)
        return form
    }

    /** Fills a direct PO to Shreeji from the Ahmedabad office (saving is left to the caller). */
    private fun fillDirectPo(home: Activity): UserPOGenerateDirectActivity {
        val form = openForm(home, "Shreeji Steel Traders")
        form.mBinder.spinnerExpenseType.setSelection(1) // Capex
        laidOut(form.mBinder.root)
        // MS Steel is picked from the catalogue and takes its rate and tax from there. The welding
        // rods are typed as a new item with HSN 8481, so their quantity, rate of 120 and 9 + 9 per
        // cent CGST and SGST are entered on the line.
        addItem(form, "MS Steel")
        addItem(form, "Welding rods 3 mm", "8481")
        line(form, 0, R.id.etQty to "10")
        line(form, 1, R.id.etQty to "50", R.id.etRate to "120", R.id.etCGST to "9", R.id.etSGST to "9")
        rows(form.mBinder.recyclerViewItems)[1].findViewById<Spinner>(R.id.spinnerUOM)!!.setSelection(1) // Kg
        laidOut(form.mBinder.recyclerViewItems)
        // Choosing advance shows the advance field. The 10 typed there is a percentage of the net
        // amount.
        form.mBinder.rbAdvanceYes.performClick()
        laidOut(form.mBinder.root)
        type(form.mBinder.etDiscountAmt, "1000")
        type(form.mBinder.etAdvanceAmt, "10") // per cent
        typeTerms(form.mBinder.mEditor, "<p>Delivery in <b>15 days</b></p>")
        // Writes quote.png into the cache dir and attaches it as the PO's one document.
        attach(form, "quote.png")
        return form
    }

    /**
     * Saving a filled form leads straight to the company's PO list.
     */
    private fun raiseDirectPo(home: Activity): UserPOListActivity {
        val form = fillDirectPo(home)
        form.mBinder.llSave.performClick()
        return next(form) as UserPOListActivity
    }

    /**
     * Reads the last record of the pos table on every call, which is the PO saved most recently.
     * An edit updates its record in place, so after an edit this is still the same PO.
     */
    private fun newPo(): Rec = backend.store().table("pos").last()

    /** Once a screen opened from a list has closed, hands its result back to the list and waits out the list's reload. */
    private fun finishInto(list: Activity, screen: Activity) {
        // isFinishing turns true once the screen calls finish. Its result code and intent are then
        // passed to the list's onActivityResult by hand. The final wait holds until no dialog is
        // showing, which is taken as the end of the list's reload.
        waitUntil("${screen.javaClass.simpleName} to close") { screen.isFinishing }
        shadowOf(list).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitUntil("the list's reload") { dialog()?.isShowing != true }
    }

    /** On the company's PO list: opens the PO's info, taps the button and confirms (a remark for the sheet). */
    private fun act(list: UserPOListActivity, poNumber: String, button: Int, remark: String? = null) {
        // The button is an info-screen view id such as btnChecked, btnVerify, btnApprove or
        // btnReject. With no remark, the confirm sheet's OK is tapped as it stands.
        row(list.mBinder.recyclerView, poNumber).findViewById<View>(R.id.llData)!!.performClick()
        val info = next(list) as UserPOInfoActivity
        waitUntil("the PO") { info.mBinder.tvName.text.isNotEmpty() }
        info.findViewById<View>(button)!!.performClick()
        if (remark == null) dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick() else confirm(remark)
        finishInto(list, info)
    }

    /**
     * PO numbers in the list's current order.
     */
    private fun listed(list: UserPOListActivity) = list.arruserPOList.map { it.poNumber }

    @Test
    fun companyUserRaisesADirectPoAndEditsIt() {
        val form = fillDirectPo(loginAsUser())
        // Gross is 10 × 5200 for the catalogue plate plus 50 × 120 for the rods: 52000 + 6000 =
        // 58000. GST is 1080 (18 per cent of 6000) on the rods, leaving 9360 (18 per cent of
        // 52000) on the plate, 10440 in all. Net is 58000 + 10440 − 1000 discount = 67440. The 10
        // per cent advance is 6744, so the total payable is 67440 − 6744 = 60696.
        assertEquals(listOf("58000.00", "10440.00", "1000.00", "67440.00", "6744.00", "60696.00"),
            listOf(form.mBinder.tvGrossAmount, form.mBinder.tvGSTAmount, form.mBinder.tvDiscountAmount, form.mBinder.tvNetAmount,
                form.mBinder.tvAdvanceAmount, form.mBinder.tvTotalAmount).map { it.text.trim() })
        form.mBinder.llSave.performClick()
        val list = next(form) as UserPOListActivity
        val po = newPo()
        assertEquals("Purchase order ${po.s("po_number")} created successfully.", toast())
        // Vendor, company branch and vendor branch are all 1. The Capex choice is stored as cost
        // type 3002, and the advance choice as advance type 6001.
        assertEquals(listOf(1, 1, 1, 3002, 6001), listOf("vendor_id", "branch_id", "vendor_branch_id", "cost_type", "advance_type").map { po.i(it) })
        // The advance is stored as the typed percentage 10, and the discount as the sum 1000.
        assertEquals(listOf(10.0, 1000.0), listOf(po.d("adv_amt"), po.d("discount_amount")))
        assertEquals("<p>Delivery in <b>15 days</b></p>", po.s("terms_condition"))
        // The picked item keeps its catalogue title and id 1. The typed one is saved under its own
        // title with item id 0.
        assertEquals(listOf("MS Steel Plate 6 mm" to 1, "Welding rods 3 mm" to 0), po.recs("items").map { it.s("title") to it.i("item_id") })
        assertEquals(listOf(10.0 to 5200.0, 50.0 to 120.0), po.recs("items").map { it.d("qty") to it.d("rate") })
        assertEquals(listOf("7208", "8481"), po.recs("items").map { it.s("hsn_code") })
        assertEquals(7002, po.recs("items")[1].i("uom"))
        assertEquals(1, po.l("documents").size)

        // The list reloads by itself after the save. The new row shows the vendor, the letter P
        // and the net amount as a Double.
        waitUntil("the list") { po.s("po_number") in listed(list) }
        val row = row(list.mBinder.recyclerView, po.s("po_number"))
        assertShows(row, "Shreeji Steel Traders", "P", "Net Amt : 67440.0")

        // the list's edit opens the same screen with the PO loaded; a changed quantity is saved on the same PO
        assertEquals(listOf("Edit"), menu(row, "Edit"))
        val edit = next(list) as UserPOGenerateDirectActivity
        // The edit screen is ready once both saved lines are back and its unit list has loaded.
        waitUntil("the PO's lines and the lists") { edit.arrItemList.size == 2 && edit.arrUOMList.isNotEmpty() }
        assertEquals("PO# ${po.s("po_number")}", edit.mBinder.toolbar.tvToolbar.text.toString())
        line(edit, 0, R.id.etQty to ".", R.id.etQty to "12") // a quantity begun with its point, then the new one
        // a catalogue item, then an HSN from the suggestions; its line's description and unit changed
        addItem(edit, "Corrugated", "4819", pick = true)
        line(edit, 2, R.id.etQty to "100", R.id.etDesc to "Printed, 3 colour")
        rows(edit.mBinder.recyclerViewItems)[2].findViewById<Spinner>(R.id.spinnerUOM)!!.setSelection(4) // Box
        laidOut(edit.mBinder.recyclerViewItems)
        edit.mBinder.llSave.performClick()
        finishInto(list, edit)
        // There are still two POs, the seeded one and this one, so the edit updated the record
        // instead of adding a new one.
        assertEquals(2, backend.store().table("pos").size)
        assertEquals(listOf(12.0, 50.0, 100.0), newPo().recs("items").map { it.d("qty") })
        // The catalogue's Corrugated Box brings item id 2 and rate 45. The picked HSN 4819 brings
        // its id 4 and CGST 6. The Box choice on the spinner is stored as uom 7005.
        assertEquals(listOf("Corrugated Box 5 Ply", "2", "45", "4819", "4", "6", "Printed, 3 colour", "7005"),
            listOf("title", "item_id", "rate", "hsn_code", "hsn_code_id", "cgst", "description", "uom").map { newPo().recs("items")[2].s(it) })
        // The quote attached at creation survives the edit.
        assertEquals(1, newPo().l("documents").size)
    }

    @Test
    fun companyUserApprovesAPoAndWorksItFromTheList() {
        val list = raiseDirectPo(loginAsUser())
        val number = newPo().s("po_number")
        // The new PO is listed above the seeded PO/2024/0001.
        waitUntil("the list") { listed(list) == listOf(number, "PO/2024/0001") }

        // search and filters
        list.mBinder.ivSearch.performClick()
        // Searching for part of a PO number narrows the list to the seeded PO.
        type(list.mBinder.etSearch, "0001")
        waitUntil("the search") { listed(list) == listOf("PO/2024/0001") }
        list.mBinder.ivClearSearch.performClick()
        waitUntil("the whole list") { listed(list).size == 2 }
        list.mBinder.ivfilter.performClick()
        var sheet = laidOut(dialog()!!.window!!.decorView)
        sheet.findViewById<Spinner>(R.id.spinnerSelect)!!.setSelection(1) // Pending
        sheet.findViewById<Spinner>(R.id.spinnerCostType)!!.setSelection(2) // Capex
        // The sheet is laid out again after the spinners change, before Search is clicked.
        laidOut(sheet)
        sheet.findViewById<View>(R.id.btnSearch)!!.performClick()
        // Pending plus Capex leaves only the new PO. The seeded one, approved in May 2024, drops
        // out.
        waitUntil("the pending POs") { listed(list) == listOf(number) }
        list.mBinder.ivfilter.performClick()
        sheet = laidOut(dialog()!!.window!!.decorView)
        sheet.findViewById<Spinner>(R.id.spinnerSelect)!!.setSelection(0) // All
        sheet.findViewById<Spinner>(R.id.spinnerCostType)!!.setSelection(0) // All
        sheet.findViewById<Spinner>(R.id.spinnerStage)!!.setSelection(1) // Approved on
        laidOut(sheet)
        pickDate(sheet.findViewById(R.id.etStartDate)!!, 2024, 5, 1)
        pickDate(sheet.findViewById(R.id.etEndDate)!!, 2024, 5, 31)
        sheet.findViewById<View>(R.id.btnSearch)!!.performClick()
        // An approved-on range covering May 2024 matches only the seeded PO.
        waitUntil("the POs of May 2024") { listed(list) == listOf("PO/2024/0001") }
        list.mBinder.ivfilter.performClick()
        // Clear in the filter sheet lifts every filter at once.
        dialog()!!.findViewById<View>(R.id.btnClearSearch)!!.performClick()
        waitUntil("the whole list") { listed(list).size == 2 }

        // check, verify, approve on the info screen
        act(list, number, R.id.btnChecked)
        act(list, number, R.id.btnVerify)
        act(list, number, R.id.btnApprove, "Within the plant budget")
        val po = newPo()
        // Each step sets its own flag to 1, and the approval's remark is stored as remark.
        assertEquals(listOf(1, 1, 1), listOf("is_checked", "is_verify", "is_approve").map { po.i(it) })
        assertEquals("Within the plant budget", po.s("remark"))
        row(list.mBinder.recyclerView, number).findViewById<View>(R.id.llData)!!.performClick()
        val info = next(list) as UserPOInfoActivity
        waitUntil("the PO") { info.mBinder.tvName.text.isNotEmpty() }
        assertShows(info.window.decorView, "Shreeji Steel Traders", "Ahmedabad Head Office", "MS Steel Plate 6 mm", "Welding rods 3 mm",
            "A", "Within the plant budget")
        // All three sign-off lines show and the approve/reject row is gone. Capex shows as Cex,
        // and the card with the attached image is visible.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(info.mBinder.llCheckedBy, info.mBinder.llVerifyBy,
            info.mBinder.llApproveBy).map { it.visibility })
        assertEquals(View.GONE, info.mBinder.llApproveReject.visibility)
        assertEquals("Cex" to View.VISIBLE, info.mBinder.tvCostType.text.toString() to info.mBinder.cvImages.visibility)
        assertEquals("60696.00", info.mBinder.tvTotalAmount.text.trim())

        // the approved PO's actions
        var row = row(list.mBinder.recyclerView, number)
        // An approved PO's menu offers these four actions. Generate Invoice opens the info screen
        // with its invoice card shown.
        assertEquals(listOf("Generate Invoice", "Close PO", "Material Received", "Raise Query"), menu(row, "Generate Invoice"))
        val invoice = next(list) as UserPOInfoActivity
        assertEquals(View.VISIBLE, invoice.mBinder.cvInvoice.visibility)
        row.findViewById<View>(R.id.ivPDF)!!.performClick()
        val pdf = shadowOf(list).nextStartedActivity
        assertEquals(PDFActivity::class.java.name, pdf.component!!.className)
        // The PDF link is fetched over HTTP from the backend. ISO-8859-1 maps each byte to one
        // char, so the header and the PO number can be found as text.
        val bytes = URL(pdf.getStringExtra("PDFLink")).readBytes()
        assertTrue(String(bytes, Charsets.ISO_8859_1).run { startsWith("%PDF") && contains(number) })

        // an invoice recorded against the PO (the invoice screens' part) puts the PO's invoices on the menu
        backend.store().table("invoices").add(Rec.of("id", 1, "po_id", po.i("id"), "invoice_no", "SST/24/117", "is_approve", 0, "items", listOf<Rec>()))
        menu(row, "Raise Query")
        confirm("Send the mill test certificate")
        waitUntil("the query") { backend.store().table("queries").isNotEmpty() }
        menu(row, "Material Received")
        // The sheet stays open with the error on tilRemark, so confirm() then types into the same
        // sheet.
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick() // a receipt needs a remark
        assertEquals("Please enter remarks", dialog()!!.findViewById<TextInputLayout>(R.id.tilRemark)!!.error.toString())
        confirm("10 plates and 50 kg rods received")
        // po is the stored record itself, so polling it sees the server's update.
        waitUntil("the receipt") { po.i("material_received") == 1 }
        // The list has reloaded once this PO's item carries viewQueryFlag, set by the query raised
        // above.
        waitUntil("the list again") { list.arruserPOList.first { it.poNumber == number }.viewQueryFlag }
        row = row(list.mBinder.recyclerView, number)
        // After the receipt, Material Received leaves the menu, and View Invoice and View Query
        // appear. View Invoice opens the invoice list with the PO number as poNum.
        assertEquals(listOf("Generate Invoice", "View Invoice", "Close PO", "Raise Query", "View Query"), menu(row, "View Invoice"))
        val invoices = shadowOf(list).nextStartedActivity
        assertEquals(UserInvoiceListActivity::class.java.name to number, invoices.component!!.className to invoices.getStringExtra("poNum"))
        menu(row, "Close PO")
        // The close sheet shows the closePOMsg carried by the list item.
        assertTrue(dialogTexts().contains(list.arruserPOList.first { it.poNumber == number }.closePOMsg))
        confirm("Balance not needed")
        waitUntil("the closed PO") { list.arruserPOList.first { it.poNumber == number }.isClose == 1 }
        // Closing keeps the two remarks apart: closed_remark for the close and
        // material_received_remark for the receipt.
        assertEquals(listOf(1, "Balance not needed", "10 plates and 50 kg rods received"),
            listOf(po.i("is_close"), po.s("closed_remark"), po.s("material_received_remark")))
        assertShows(row(list.mBinder.recyclerView, number), "C", "Closed")
    }

    @Test
    fun vendorSeesItsPosAndRaisesAQuery() {
        // The seeded vendor sees only PO/2024/0001.
        val list = tile(loginAsVendor(), "PO List") as VendorPOListActivity
        waitUntil("the vendor's POs") { list.arrPoVendor.map { it.poNumber } == listOf("PO/2024/0001") }
        list.mBinder.ivSearch.performClick()
        type(list.mBinder.etSearch, "0002")
        // A search with no match empties the list and shows tvNoData.
        waitUntil("the search") { list.arrPoVendor.isEmpty() && list.mBinder.tvNoData.visibility == View.VISIBLE }
        list.mBinder.ivClearSearch.performClick()
        // clearing reloads twice (the text watcher and the button), so the PO may come back twice
        waitUntil("the whole list") { list.arrPoVendor.map { it.poNumber }.distinct() == listOf("PO/2024/0001") }
        list.mBinder.ivfilter.performClick()
        val sheet = dialog()!!
        // No PO falls in June 2024. Clear in the sheet then brings back the one PO.
        pickDate(sheet.findViewById(R.id.etStartDate)!!, 2024, 6, 1)
        pickDate(sheet.findViewById(R.id.etEndDate)!!, 2024, 6, 30)
        sheet.findViewById<View>(R.id.btnSearch)!!.performClick()
        waitUntil("the POs of June 2024") { list.arrPoVendor.isEmpty() }
        list.mBinder.ivfilter.performClick()
        dialog()!!.findViewById<View>(R.id.btnClearSearch)!!.performClick()
        waitUntil("the whole list") { list.arrPoVendor.size == 1 }

        val row = rows(list.mBinder.recyclerView)[0]
        row.findViewById<View>(R.id.llData)!!.performClick()
        val info = next(list) as VendorPOInfoActivity
        waitUntil("the PO") { info.mBinder.tvBranchName.text.isNotEmpty() }
        assertShows(info.window.decorView, "Ahmedabad Head Office", "Shreeji Steel Traders", "MS Steel Plate 6 mm", "Corrugated Box 5 Ply")
        // tvTC starts with the seeded terms, and the total is compared as text with two decimals.
        assertTrue(info.mBinder.tvTC.text.startsWith("Delivery within 15 days"))
        assertEquals("70725.60", info.mBinder.tvTotalAmount.text.trim())

        // A vendor's menu here has only two entries.
        assertEquals(listOf("Generate Invoice", "Raise Query"), menu(row, "Generate Invoice"))
        assertEquals(View.VISIBLE, (next(list) as VendorPOInfoActivity).mBinder.cvInvoice.visibility)
        menu(row, "Raise Query")
        confirm("Which grade of plate?")
        waitUntil("the query") { backend.store().table("queries").isNotEmpty() }
        // single() also checks that exactly one query exists. The vendor is its sender, and the
        // seeded company user is its receiver.
        val query = backend.store().table("queries").single()
        assertEquals(listOf("Which grade of plate?", "Shreeji Steel Traders", "Asha Mehta"),
            listOf(query.s("remark"), query.s("sender_name"), query.s("receiver_name")))
    }

    @Test
    fun bothSidesKeepAPoQueryThreadThatTheCompanyResolves() {
        // the vendor asks from its PO list, then writes again in the thread
        var home: Activity = loginAsVendor()
        // The vendor raises the query from the list's menu. The wait also holds until the answer's
        // dialog has gone.
        var pos = tile(home, "PO List") as VendorPOListActivity
        waitUntil("the vendor's POs") { pos.arrPoVendor.size == 1 }
        menu(rows(pos.mBinder.recyclerView)[0], "Raise Query")
        confirm("Which grade of plate?")
        waitUntil("the query's answer") { backend.store().table("queries").size == 1 && dialog()?.isShowing != true }
        // The PO list is opened afresh from the dashboard tile, so its row carries viewQueryFlag,
        // and View Query is on the menu.
        pos = tile(home, "PO List") as VendorPOListActivity
        waitUntil("the vendor's POs") { pos.arrPoVendor.singleOrNull()?.viewQueryFlag == true }
        menu(rows(pos.mBinder.recyclerView)[0], "View Query")
        var chat = next(pos) as MaterailQueryActivity
        waitUntil("the thread") { chat.arrChatList.size == 1 }
        // On the vendor side the thread hides Resolved and offers Add Query. Every message the
        // vendor writes comes back marked isSender.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(chat.mBinder.tvResolved.visibility, chat.mBinder.tvAddQuery.visibility))
        chat.mBinder.tvAddQuery.performClick()
        confirm("And the delivery date?")
        waitUntil("the thread") { chat.arrChatList.size == 2 }
        assertTrue(chat.arrChatList.all { it.isSender })

        // the company reads both, answers and marks the query resolved
        val list = tile(switchSide(chat, toVendor = false), "PO Approval") as UserPOListActivity
        waitUntil("the list") { list.arruserPOList.size == 1 }
        menu(rows(list.mBinder.recyclerView)[0], "View Query")
        chat = next(list) as MaterailQueryActivity
        waitUntil("the thread") { chat.arrChatList.size == 2 }
        assertEquals("PO# PO/2024/0001", chat.mBinder.toolbar.tvToolbar.text.toString())
        // The same two messages now count as received, because isSender depends on which side is
        // viewing.
        assertTrue(chat.arrChatList.none { it.isSender })
        assertShows(laidOut(chat.mBinder.recyclerView), "Which grade of plate?", "And the delivery date?")
        chat.mBinder.tvAddQuery.performClick()
        confirm("IS 2062 E250, dispatch on Friday")
        waitUntil("the answer") { chat.arrChatList.size == 3 }
        // Resolving takes a remark, then shows a confirmation. Its OK closes the thread with
        // RESULT_OK, which finishInto passes to the list.
        chat.mBinder.tvResolved.performClick()
        confirm("Answered")
        waitUntil("the confirmation") { dialogTexts().contains("The query has been marked resolved.") }
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick()
        finishInto(list, chat)
        assertEquals(Activity.RESULT_OK, shadowOf(chat).resultCode)
        // The seeded PO with id 1 has query_status 2 once resolved.
        assertEquals(2, backend.store().find("pos", 1).i("query_status"))

        // the vendor sees the answer
        home = switchSide(list, toVendor = true)
        pos = tile(home, "PO List") as VendorPOListActivity
        waitUntil("the vendor's POs") { pos.arrPoVendor.size == 1 }
        menu(rows(pos.mBinder.recyclerView)[0], "View Query")
        chat = next(pos) as MaterailQueryActivity
        // The vendor now sees four entries: its own two first, then the two the company added,
        // with the answer third.
        waitUntil("the thread") { chat.arrChatList.size == 4 }
        assertEquals(listOf(true, true, false, false), chat.arrChatList.map { it.isSender })
        assertEquals("IS 2062 E250, dispatch on Friday", chat.arrChatList[2].remark)
    }

    @Test
    fun directPoTaxIsSplitByStateAndLeftOutForAVendorWithoutGst() {
        backend.store().find("vendors", 4)["is_approved"] = 1 // Northline (no GST registration), rejected in the seed, approved
        val home = loginAsUser()
        // the Mumbai office buys from Shreeji's Ahmedabad branch: IGST only, on the screen and on the server
        var form = openForm(home, "Shreeji Steel Traders")
        form.mBinder.spinnerCompanyBranch.setSelection(1) // Mumbai Office
        laidOut(form.mBinder.root)
        // Copper is picked from the catalogue, and 100 at its rate gives 9500 gross. With the
        // Mumbai branch only IGST shows on the line: 18 per cent of 9500 = 1710.
        addItem(form, "Copper")
        line(form, 0, R.id.etQty to "100")
        var row = rows(form.mBinder.recyclerViewItems)[0]
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(R.id.tilCGST, R.id.tilSGST, R.id.tilIGST).map { row.findViewById<View>(it)!!.visibility })
        assertEquals(listOf("9500.00", "1710.00"), listOf(form.mBinder.tvGrossAmount, form.mBinder.tvGSTAmount).map { it.text.trim() })
        form.mBinder.llSave.performClick()
        var list = next(form) as UserPOListActivity
        waitUntil("the list") { list.arruserPOList.size == 2 }
        // The list holds gross and GST as numbers, printed through toString, with the newest PO at
        // index 0.
        assertEquals(listOf("9500.0", "1710.0"), list.arruserPOList[0].let { listOf(it.grossAmount, it.gstAmount).map(Any::toString) })
        // Mumbai Office, spinner index 1, is saved as branch_id 2.
        assertEquals(2, newPo().i("branch_id"))

        // Northline is not GST-registered: no tax fields, no GST
        form = openForm(home, "Northline Logistics")
        addItem(form, "Copper")
        line(form, 0, R.id.etQty to "100")
        row = rows(form.mBinder.recyclerViewItems)[0]
        // For a vendor without GST, the line's whole tax block is hidden and the GST total is
        // 0.00. All three rates on the saved line are 0.
        assertEquals(View.GONE, row.findViewById<View>(R.id.llGST)!!.visibility)
        assertEquals(listOf("9500.00", "0.00"), listOf(form.mBinder.tvGrossAmount, form.mBinder.tvGSTAmount).map { it.text.trim() })
        form.mBinder.llSave.performClick()
        list = next(form) as UserPOListActivity
        waitUntil("the list") { list.arruserPOList.size == 3 }
        assertEquals(listOf("9500.0", "0.0"), list.arruserPOList[0].let { listOf(it.grossAmount, it.gstAmount).map(Any::toString) })
        assertEquals(listOf(0.0, 0.0, 0.0), newPo().recs("items")[0].let { line -> listOf("cgst", "sgst", "igst").map { line.d(it) } })
    }

    @Test
    fun aRejectedPoNeedsARemarkAndGoesBackToPendingWhenEdited() {
        val list = raiseDirectPo(loginAsUser())
        val number = newPo().s("po_number")
        waitUntil("the list") { number in listed(list) }
        // pending: only editing on the menu, and checking (not approving) on the info screen
        assertEquals(listOf("Edit"), menu(row(list.mBinder.recyclerView, number)))
        row(list.mBinder.recyclerView, number).findViewById<View>(R.id.llData)!!.performClick()
        val info = next(list) as UserPOInfoActivity
        waitUntil("the PO") { info.mBinder.tvName.text.isNotEmpty() }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(info.mBinder.btnChecked, info.mBinder.btnReject,
            info.mBinder.btnApprove).map { it.visibility })

        info.mBinder.btnReject.performClick()
        // Reject's sheet refuses an empty remark, and the PO stays unapproved.
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick()
        assertEquals("Please enter remarks", dialog()!!.findViewById<TextInputLayout>(R.id.tilRemark)!!.error.toString())
        assertEquals(0, newPo().i("is_approve"))
        confirm("Rates above the contract")
        finishInto(list, info)
        // Rejection sets both is_checked and is_approve to 2 and stores the remark.
        assertEquals(listOf(2, 2, "Rates above the contract"), listOf(newPo().i("is_checked"), newPo().i("is_approve"), newPo().s("remark")))
        // The row then has statusName 2 and shows who rejected it.
        waitUntil("the rejected PO") { list.arruserPOList.first { it.poNumber == number }.statusName == 2 }
        assertShows(row(list.mBinder.recyclerView, number), "R", "Rejected By : Asha Mehta")

        menu(row(list.mBinder.recyclerView, number), "Edit")
        val edit = next(list) as UserPOGenerateDirectActivity
        waitUntil("the PO's lines and the lists") { edit.arrItemList.size == 2 && edit.arrUOMList.isNotEmpty() }
        laidOut(edit.mBinder.root)
        addItem(edit, "Corrugated") // picked alone: saved with its HSN code 4819's id (4), not the item's id (2)
        // The new line's HSN id is filled in after the item is chosen, and the wait holds until it
        // is set.
        waitUntil("the HSN id") { edit.arrItemList[2].hsnId != "" }
        line(edit, 2, R.id.etQty to "5")
        edit.mBinder.llSave.performClick()
        finishInto(list, edit)
        // Saving the edited PO resets is_checked and is_approve to 0, and the list shows it with
        // statusName 0 again.
        assertEquals(listOf(0, 0), listOf(newPo().i("is_checked"), newPo().i("is_approve")))
        assertEquals(listOf(2, 4), newPo().recs("items")[2].let { listOf(it.i("item_id"), it.i("hsn_code_id")) })
        waitUntil("the pending PO") { list.arruserPOList.first { it.poNumber == number }.statusName == 0 }
    }
}
