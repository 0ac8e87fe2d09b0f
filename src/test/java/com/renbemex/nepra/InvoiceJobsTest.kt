/*
 * Drives invoice work end to end through the screens against the backend replacement, then checks
 * both what the screens show and the records the backend stored. Each test logs in, opens a
 * dashboard tile, reaches an invoice form (from a PO's row menu or, for direct invoices, from a
 * vendor list), fills it, submits it and follows the list screen that opens. The private helpers
 * build on AppTest's: they wait for lists to fill, answer the gallery picker by hand, pick from
 * popup menus and spinners, and pass a closed screen's result back to the list that opened it.
 */
package com.renbemex.nepra

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.Activities.Invoice.UserInvoiceEditActivity
import com.renbemex.nepra.Activities.Invoice.UserInvoiceGenerateDirectActivity
import com.renbemex.nepra.Activities.Invoice.UserInvoiceInfoActivity
import com.renbemex.nepra.Activities.Invoice.UserInvoiceListActivity
import com.renbemex.nepra.Activities.Invoice.VendorInvoiceEditActivity
import com.renbemex.nepra.Activities.Invoice.VendorInvoiceInfoActivity
import com.renbemex.nepra.Activities.Invoice.VendorInvoiceListActivity
import com.renbemex.nepra.Activities.PO.UserPOInfoActivity
import com.renbemex.nepra.Activities.PO.VendorPOInfoActivity
import com.renbemex.nepra.Utility.Utility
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
import java.time.Duration
import java.util.Base64

/** Invoices against a PO (vendor and company side), direct invoices, their review, approval and edits. */
@RunWith(RobolectricTestRunner::class)
class InvoiceJobsTest : AppTest() {

    /**
     * The bytes written into every file that attach hands back as the picked document; each
     * attached file holds the same content.
     */
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    /**
     * The form's document slots in the order fillInvoice attaches them: documents = 2 fills the
     * first two, and the stored documents are keyed from "1" in this order (llInvCopy is "1" and
     * llEwayBill is "2" in the tests below).
     */
    private val slots = listOf(R.id.llInvCopy, R.id.llEwayBill, R.id.llDelivryChallan, R.id.llBuiltIn, R.id.llWeBridge,
        R.id.llFrontStamp, R.id.llBackStamp)

    /**
     * Overloads AppTest.rows(list) for a list found on a screen, waiting first for its adapter to
     * hold at least one item, since lists fill once the backend answers; a list that stays empty
     * fails the test through waitUntil's timeout.
     */
    private fun rows(screen: Activity, id: Int = R.id.recyclerView): List<View> {
        val list = screen.findViewById<RecyclerView>(id)!!
        waitUntil("the rows of ${screen.javaClass.simpleName}") { (list.adapter?.itemCount ?: 0) > 0 }
        return rows(list)
    }

    private fun openTile(home: Activity, label: String): Activity {
        // The tile is the first dashboard row whose shown texts include the label; first() throws
        // if no row carries it.
        val tile = rows(home).first { texts(it).contains(label) }
        (tile.findViewById<View>(R.id.rl_dashbaord) ?: tile).performClick()
        return next(home)
    }

    /** Opens a row's menu and picks the shown item with that title. */
    private fun menu(row: View, title: String) {
        row.findViewById<View>(R.id.ivDots)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Only visible items count, so a title the row's state hides fails here with
        // NoSuchElementException rather than being run.
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.isVisible && it.title == title }
        // Runs the item's action as a tap on it would, and idle() lets what that action posts,
        // such as a started screen, run.
        popup.menu.performIdentifierAction(item.itemId, 0)
        idle()
    }

    /** Taps a document slot, chooses the gallery and hands back a small PNG from the app's cache, as the system picker would. */
    private fun attach(screen: Activity, slot: Int, name: String) {
        shadowOf(screen.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        screen.findViewById<View>(slot)!!.performClick()
        idle()
        tap(dialog()!!.window!!.decorView, "Gallery")
        // The gallery choice is recorded twice: in the for-result queue, read here, and in the
        // plain started queue.
        val asked = shadowOf(screen).nextStartedActivityForResult
        // Dropping the picker from the plain queue keeps a later next(screen) from opening the
        // picker instead of the screen the form starts.
        shadowOf(screen).nextStartedActivity
        // Choosing "Gallery" has to ask for content with ACTION_GET_CONTENT; any other request
        // fails here.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        val file = File(screen.cacheDir, name).apply { writeBytes(png) }
        // The result answers the same intent the screen sent, so the screen matches it to its own
        // request and reads the file's Uri.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** Fills a PO's invoice form: ticks the first item with its quantity and description, number, date and documents. */
    private fun fillInvoice(screen: Activity, number: String, qty: String, documents: Int) {
        // The items list fills from the backend, so this waits for its first row.
        val row = rows(screen, R.id.recyclerViewItems)[0]
        row.findViewById<CheckBox>(R.id.chkBoxInvoice)!!.performClick()
        type(row.findViewById(R.id.etQty)!!, qty)
        type(row.findViewById(R.id.etDesc)!!, "Plates, heat lot 7")
        type(screen.findViewById(R.id.etInvoiceNo)!!, number)
        pickDate(screen.findViewById(R.id.etDate)!!, 2024, 6, 3)
        // take() stops at the seven slots, so documents above 7 attaches seven files.
        slots.take(documents).forEachIndexed { k, slot -> attach(screen, slot, "document$k.png") }
    }

    /** Lays the screen's window out, as a frame would, so spinners report their selection. */
    private fun settle(screen: View) {
        // A phone-sized frame, enough for spinners to report their selection; AppTest.laidOut uses
        // a tall frame so long lists lay out every row.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 1920)
        idle()
    }

    /** Picks the entry with that label in a spinner. */
    private fun choose(spinner: Spinner, label: String) {
        // The index is the adapter position whose item equals the label; a label not offered
        // throws.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == label })
        // The spinner's root view is laid out so the spinner reports the new selection to its
        // listener.
        settle(spinner.rootView)
    }

    /** From a PO list: the invoice form of the PO in the first row. */
    private fun invoiceForm(pos: Activity): Activity {
        // The first row is the PO to invoice; its "Generate Invoice" menu item starts the form.
        menu(rows(pos)[0], "Generate Invoice")
        return next(pos)
    }

    /**
     * In the direct invoice's item sheet: types an item's name and takes its suggestion when asked, then, given an HSN code, takes
     * the suggestion for that; after a typed name only that code may be offered, none from an earlier search.
     */
    private fun addItem(form: UserInvoiceGenerateDirectActivity, name: String, hsn: String? = null, pick: Boolean = hsn == null) {
        form.mBinder.tvSelectItem.performClick()
        val sheet = dialog()!!
        val item = sheet.findViewById<AutoCompleteTextView>(R.id.etItem)!!
        val codes = sheet.findViewById<AutoCompleteTextView>(R.id.etHsnCode)!!
        type(item, name)
        if (pick) pickFirst(item)
        if (hsn != null) {
            type(codes, hsn)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the user pauses: the sheet searches again
            if (!pick) waitUntil("$hsn alone offered") { codes.adapter.count == 1 && codes.adapter.getItem(0) == hsn }
            pickFirst(codes)
        }
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
    }

    /** Taps a field's first suggestion that starts with its text: the field takes that text, then the screen hears of the choice. */
    private fun pickFirst(field: AutoCompleteTextView) {
        val typed = field.text.toString()
        // A lambda rather than a value because suggestions arrive after the search answers; each
        // call reads the adapter as it stands then.
        val row = { (0 until field.adapter.count).firstOrNull { field.adapter.getItem(it).toString().startsWith(typed) } }
        waitUntil("the suggestions") { row() != null }
        val picked = row()!!
        field.setText(field.adapter.getItem(picked).toString())
        // Parent and view are null; only the position, in the adapter as filtered now, reaches the
        // screen's listener.
        field.onItemClickListener.onItemClick(null, null, picked, 0)
    }

    /** Submits an invoice form and follows to the list it opens. */
    private fun submit(form: Activity): Activity {
        form.findViewById<View>(R.id.btnInvoice)!!.performClick()
        return next(form)
    }

    /** On the company's invoice list: opens the first invoice, taps the action button and confirms. */
    private fun act(list: Activity, button: Int) {
        // Tapping a row's llData body opens the invoice's info screen; the row's ivDots opens its
        // menu instead.
        rows(list)[0].findViewById<View>(R.id.llData)!!.performClick()
        val info = next(list) as UserInvoiceInfoActivity
        // The action buttons are tapped only after the invoice has loaded, shown by its PO number.
        waitUntil("the invoice") { info.mBinder.tvPoNumber.text.isNotEmpty() }
        info.findViewById<View>(button)!!.performClick()
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick()
        // The info screen finishes once the backend accepts the action.
        waitUntil("the screen to close") { info.isFinishing }
        // The two screens were built apart, so the info screen's result is handed to the list by
        // hand, with the code the info screen set.
        shadowOf(list).receiveResult(info.intent, shadowOf(info).resultCode, null)
        idle()
    }

    @Test
    fun vendorInvoicesAPoThatTheCompanyApproves() {
        val form = invoiceForm(openTile(loginAsVendor(), "PO List")) as VendorPOInfoActivity
        fillInvoice(form, "SST/24/117", "4", documents = 7)
        // Worked figures for 4 units: 245.44 is 61.36 a unit and the net 24298.56 is 6074.64 a
        // unit; the same rates give 613.6 and 60746.40 for 10 units and 30373.20 for 5 in the
        // tests below.
        assertEquals("245.44", form.mBinder.tvDiscountAmount.text.trim())
        assertEquals("24298.56", form.mBinder.tvNetAmount.text.trim())
        val mine = submit(form) as VendorInvoiceListActivity
        // "P" is the row's status letter for a pending invoice; "A" and "R" below mark approved
        // and rejected ones.
        assertTrue(texts(rows(mine)[0]).containsAll(listOf("Shreeji Steel Traders (SST/24/117)", "PO# PO/2024/0001", "P")))
        // This record is read once; later checks in the test read the same object after further
        // requests.
        val stored = backend.store().table("invoices").single()
        assertEquals(listOf(4.0), stored.recs("items").map { it.d("qty") })
        assertEquals("Plates, heat lot 7", stored.recs("items")[0].s("description"))
        assertEquals("2024-06-03", stored.s("invoice_date"))
        assertEquals(7, stored.r("documents").size)
        assertEquals(245.44, stored.d("discount_amount"), 0.001)

        // The vendor's session ends before the company user logs in through the same app.
        Utility.logout(mine) // what the settings screen's logout does
        val list = openTile(loginAsUser(), "Vendor Invoice")
        // The invoice is acted on three times, in this order, each time from the list after the
        // previous action; only after all three does is_approve read 1.
        for (step in listOf(R.id.btnChecked, R.id.btnVerify, R.id.btnApprove)) act(list, step)
        assertEquals(1, stored.i("is_approve"))
        waitUntil("the approved invoice") { texts(rows(list)[0]).contains("A") }

        Utility.logout(list)
        val approved = openTile(loginAsVendor(), "Invoice List")
        rows(approved)[0].findViewById<View>(R.id.llData)!!.performClick()
        val info = next(approved) as VendorInvoiceInfoActivity
        // The approver's name appears once the invoice has loaded; waiting for it also means the
        // status below comes from the loaded invoice.
        waitUntil("the invoice") { info.mBinder.tvApprovedBy.text == "Asha Mehta" }
        assertEquals("A", info.mBinder.tvApproveReject.text)
        assertTrue(info.mBinder.tvApproveReject.isShown)
        // the approved invoice's PDF, as the icon opens it
        val printed = openPdf(info, info.mBinder.ivPDF)
        // The downloaded file's text has to contain each of these lines.
        assertTrue(listOf("Invoice SST/24/117", "on PO/2024/0001", "Vendor: Shreeji Steel Traders", "Net 24298.56").all { it in printed })
    }

    @Test
    fun companyRecordsAVendorInvoiceAgainstAPo() {
        val form = invoiceForm(openTile(loginAsUser(), "PO Approval")) as UserPOInfoActivity
        fillInvoice(form, "SST/24/118", "10", documents = 2)
        assertEquals("60746.40", form.mBinder.tvNetAmount.text.trim())
        val list = submit(form) as UserInvoiceListActivity
        assertTrue(texts(rows(list)[0]).containsAll(listOf("Shreeji Steel Traders (SST/24/118)", "P")))
        val stored = backend.store().table("invoices").single()
        // An invoice the company user enters for the vendor is stored with created_by_type 1.
        assertEquals(1, stored.i("created_by_type"))
        // Two attached documents are stored under the keys of the first two slots.
        assertEquals(setOf("1", "2"), stored.r("documents").keys)
        assertEquals(613.6, stored.d("discount_amount"), 0.001)
    }

    @Test
    fun companyInvoicesWithoutAPo() {
        val vendors = openTile(loginAsUser(), "Generate Invoice")
        tap(rows(vendors)[0], "Shreeji Steel Traders")
        val form = next(vendors) as UserInvoiceGenerateDirectActivity
        // The screen loads its branches, cost types and units itself; the unit list filling is the
        // sign that they have all arrived.
        waitUntil("the branches, cost types and units") { form.arrUOMList.isNotEmpty() }
        // Laid out so the item rows' unit spinners report their selection.
        settle(form.window.decorView)
        addItem(form, "Corrugated") // picked alone: sent with its HSN code 4819's id (4), not the item's id (2); then removed
        // The HSN id is filled in after the pick, so the test waits for it before reading it.
        waitUntil("the HSN id") { form.arrItemList.single().hsnId != "" }
        assertEquals("4", form.arrItemList.single().hsnId)
        rows(form, R.id.recyclerViewItems)[0].findViewById<View>(R.id.ivDelete)!!.performClick()
        // Typing "Copper" and picking its suggestion stores the full item name, "Copper Cable 4 sq
        // mm", checked below.
        addItem(form, "Copper", hsn = "8544", pick = true)
        // Here pick is false, so the typed name stays as it is and only code 8481 may be offered.
        addItem(form, "Cable gland 20 mm", hsn = "8481")
        // Two rows are left, because the "Corrugated" row was deleted.
        val (copper, gland) = rows(form, R.id.recyclerViewItems)
        type(copper.findViewById(R.id.etQty)!!, "50")
        copper.findViewById<Spinner>(R.id.spinnerUOM)!!.setSelection(2) // Metre
        // Lays the list out again so the unit spinner's new selection reaches its listener before
        // the next field is typed.
        rows(form, R.id.recyclerViewItems)
        type(copper.findViewById(R.id.etDesc)!!, "Per metre, 4 sq mm")
        type(gland.findViewById(R.id.etQty)!!, "100")
        type(gland.findViewById(R.id.etRate)!!, "12")
        type(gland.findViewById(R.id.etCGST)!!, "9")
        type(gland.findViewById(R.id.etSGST)!!, "9")
        type(form.mBinder.etDiscountAmt, "105")
        // The net after the 105 discount typed above, read from the screen.
        assertEquals("6916.00", form.mBinder.tvNetAmount.text.trim())
        type(form.mBinder.etInvoiceNo, "SST/24/D09")
        pickDate(form.mBinder.etDate, 2024, 6, 3)
        attach(form, R.id.llInvCopy, "copy.png")
        form.mBinder.llSave.performClick()
        val list = next(form) as UserInvoiceListActivity
        assertTrue(texts(rows(list)[0]).containsAll(listOf("Shreeji Steel Traders (SST/24/D09)", "Net Amt :   6916.00")))
        val stored = backend.store().table("invoices").single()
        // A direct invoice is stored with po_id 0.
        assertEquals(0, stored.i("po_id"))
        assertEquals(listOf("Copper Cable 4 sq mm", "Cable gland 20 mm"), stored.recs("items").map { it.s("title") })
        assertEquals(listOf("8544", "8481"), stored.recs("items").map { it.s("hsn_code") })
        // item_id 3 is the picked Copper item and uom is the stored value for the unit entry
        // chosen above.
        assertEquals(listOf("3", "Per metre, 4 sq mm", "7003"), listOf("item_id", "description", "uom").map { stored.recs("items")[0].s(it) })
    }

    @Test
    fun companyFindsRejectsAndEditsAnInvoice() {
        val home = loginAsUser()
        val form = invoiceForm(openTile(home, "PO Approval"))
        fillInvoice(form, "SST/24/120", "4", documents = 1)
        val list = submit(form) as UserInvoiceListActivity
        list.mBinder.ivSearch.performClick()
        type(list.mBinder.etSearch, "SST/24/999")
        // A number no invoice carries leaves the list hidden and the no-data view shown.
        waitUntil("no match") { list.mBinder.tvNoData.isShown }
        // The search matches part of the invoice number.
        type(list.mBinder.etSearch, "24/120")
        waitUntil("the match") { list.mBinder.recyclerView.isShown }
        list.mBinder.ivClearSearch.performClick()
        list.mBinder.ivInfo.performClick()
        assertTrue(dialogTexts().containsAll(listOf("Pending", "Approved", "Rejected")))
        dialog()!!.dismiss()
        // Each triple is a filter to apply: the status, whether an end date of 2024-12-31 is set,
        // and whether the list should then show rows; the start date is always 2024-01-01.
        for ((status, endOf2024, found) in listOf(Triple("Approved", false, false), Triple("Pending", false, true), Triple("Pending", true, false))) {
            list.mBinder.ivfilter.performClick()
            val sheet = dialog()!!
            choose(sheet.findViewById(R.id.spinnerSelect)!!, status)
            choose(sheet.findViewById(R.id.spinnerCostType)!!, "Opex")
            pickDate(sheet.findViewById(R.id.etStartDate)!!, 2024, 1, 1)
            if (endOf2024) pickDate(sheet.findViewById(R.id.etEndDate)!!, 2024, 12, 31)
            sheet.findViewById<View>(R.id.btnSearch)!!.performClick()
            // Found means the list shows and the no-data view doesn't; not found, the reverse.
            waitUntil("the $status invoices") { list.mBinder.recyclerView.isShown == found && list.mBinder.tvNoData.isShown != found }
        }
        list.mBinder.ivfilter.performClick()
        // Clears the last filter, so the list holds the invoice again for the steps below.
        dialog()!!.findViewById<View>(R.id.btnClearSearch)!!.performClick()

        rows(list)[0].findViewById<View>(R.id.llData)!!.performClick()
        val info = next(list) as UserInvoiceInfoActivity
        waitUntil("the invoice") { info.mBinder.tvPoNumber.text == "PO/2024/0001" }
        assertTrue(texts(rows(info, R.id.recyclerViewItems)[0]).contains("MS Steel Plate 6 mm"))
        assertTrue(texts(rows(info, R.id.recyclerViewImages)[0]).contains("Invoice copy"))
        info.mBinder.btnReject.performClick()
        val sheet = dialog()!!
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
        // Confirming without a remark leaves the reject sheet open.
        assertTrue(sheet.isShowing)
        type(sheet.findViewById(R.id.etRemark)!!, "Rate differs from the PO")
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
        waitUntil("the screen to close") { info.isFinishing }
        val stored = backend.store().table("invoices").single()
        // A rejected invoice is stored with is_approve 2 and the remark typed.
        assertEquals(listOf(2, "Rate differs from the PO"), listOf(stored.i("is_approve"), stored.s("remark")))
        shadowOf(list).receiveResult(info.intent, shadowOf(info).resultCode, null)
        // The list reloads after the result above and marks the invoice "R".
        waitUntil("the rejected invoice") { texts(rows(list)[0]).contains("R") }

        menu(rows(list)[0], "Edit")
        val edit = next(list) as UserInvoiceEditActivity
        val row = rows(edit, R.id.recyclerViewItems)[0]
        row.findViewById<CheckBox>(R.id.chkBoxInvoice)!!.performClick()
        type(row.findViewById(R.id.etQty)!!, "6")
        // The stored invoice copy is removed first, so the new file takes its slot, "1".
        edit.mBinder.cardDeleteInvCopy.performClick()
        attach(edit, R.id.llInvCopy, "corrected.png")
        pickDate(edit.mBinder.etDate, 2024, 6, 10)
        submit(edit) as UserInvoiceListActivity
        assertEquals(listOf(6.0), stored.recs("items").map { it.d("qty") })
        // Editing a rejected invoice sets is_approve back to 0 and stores the new date.
        assertEquals(listOf(0, "2024-06-10"), listOf(stored.i("is_approve"), stored.s("invoice_date")))
        assertTrue(stored.r("documents").r("1").s("url").endsWith("corrected.png"))

        val pos = openTile(home, "PO Approval")
        menu(rows(pos)[0], "View Invoice")
        val ofPo = next(pos) as UserInvoiceListActivity
        // The PO's "View Invoice" opens the invoice list with the PO number already in its search
        // field.
        assertEquals("PO/2024/0001", ofPo.mBinder.etSearch.text.toString())
        assertTrue(texts(rows(ofPo)[0]).contains("Shreeji Steel Traders (SST/24/120)"))
    }

    @Test
    fun vendorEditsAPendingInvoice() {
        val form = invoiceForm(openTile(loginAsVendor(), "PO List"))
        fillInvoice(form, "SST/24/130", "4", documents = 1)
        val mine = submit(form) as VendorInvoiceListActivity
        mine.mBinder.ivfilter.performClick()
        val sheet = dialog()!!
        // Filters on the approval date; a pending invoice has none, so no row matches.
        choose(sheet.findViewById(R.id.spinnerStage)!!, "Approved on")
        pickDate(sheet.findViewById(R.id.etStartDate)!!, 2024, 1, 1)
        sheet.findViewById<View>(R.id.btnSearch)!!.performClick()
        waitUntil("no invoice approved since") { mine.mBinder.tvNoData.isShown }
        mine.mBinder.ivfilter.performClick()
        dialog()!!.findViewById<View>(R.id.btnClearSearch)!!.performClick()
        menu(rows(mine)[0], "Edit")
        val edit = next(mine) as VendorInvoiceEditActivity
        val row = rows(edit, R.id.recyclerViewItems)[0]
        row.findViewById<CheckBox>(R.id.chkBoxInvoice)!!.performClick()
        type(row.findViewById(R.id.etQty)!!, "5")
        attach(edit, R.id.llEwayBill, "eway.png")
        assertEquals("30373.20", edit.mBinder.tvNetAmount.text.trim())
        val after = submit(edit) as VendorInvoiceListActivity
        assertTrue(texts(rows(after)[0]).contains("Net Amt :   30373.20"))
        val stored = backend.store().table("invoices").single()
        assertEquals(listOf(5.0), stored.recs("items").map { it.d("qty") })
        // The kept invoice copy is "1" and the added e-way bill is "2".
        assertEquals(setOf("1", "2"), stored.r("documents").keys)
    }

    @Test
    fun theInvoiceFormChecksItsFieldsInOrder() {
        val form = invoiceForm(openTile(loginAsVendor(), "PO List")) as VendorPOInfoActivity
        // Waits for the items so the form has loaded before the first submit.
        rows(form, R.id.recyclerViewItems)
        form.mBinder.btnInvoice.performClick()
        assertEquals("Please enter invoice number", form.mBinder.tilInvoiceNo.error.toString())
        type(form.mBinder.etInvoiceNo, "SST/24/140")
        form.mBinder.btnInvoice.performClick()
        assertEquals("Please select date", form.mBinder.tilDate.error.toString())
        pickDate(form.mBinder.etDate, 2024, 6, 3)
        form.mBinder.btnInvoice.performClick()
        assertTrue(dialogTexts().contains("Please upload invoice copy"))
        dialog()!!.dismiss()
        attach(form, R.id.llInvCopy, "copy.png")
        form.mBinder.btnInvoice.performClick()
        // The first three checks happen on the form; this one is the backend's answer, so it is
        // waited for.
        waitUntil("the server's answer") { dialogTexts().contains("Select at least one item.") }
        dialog()!!.dismiss()
        val row = rows(form, R.id.recyclerViewItems)[0]
        row.findViewById<CheckBox>(R.id.chkBoxInvoice)!!.performClick()
        val qty = row.findViewById<EditText>(R.id.etQty)!!
        qty.text.replace(0, qty.length(), "4") // the shown quantity selected and typed over
        assertEquals("4", qty.text.toString())
        // Clearing a ticked item's quantity makes the form ask for one.
        type(row.findViewById(R.id.etQty)!!, "")
        form.mBinder.btnInvoice.performClick()
        assertTrue(dialogTexts().contains("Please enter quantity"))
        type(row.findViewById(R.id.etQty)!!, "11")
        // A quantity the field won't keep leaves it empty.
        assertEquals("", row.findViewById<EditText>(R.id.etQty)!!.text.toString())
        // None of the refused submits stored an invoice.
        assertTrue(backend.store().table("invoices").isEmpty())
    }

    @Test
    fun invoicedQuantitiesAndAdvanceCountAgainstThePo() {
        // Gives the seeded PO an advance before any form opens, so both forms load it.
        backend.store().find("pos", 1)!!.with("advance_type", 6002, "adv_amt", 10000)
        val pos = openTile(loginAsVendor(), "PO List")
        val first = invoiceForm(pos)
        // Both forms open before either is submitted, so the second can't know what the first
        // invoices; the backend has to refuse.
        val second = invoiceForm(pos)
        fillInvoice(first, "SST/24/150", "4", documents = 1)
        // Worked: the advance, 10000.00, is taken off the net 24298.56 for 4 units, giving
        // 14298.56.
        assertEquals(listOf("10000.00", "14298.56"), listOf(first.findViewById<TextView>(R.id.tvAdvanceAmount)!!.text.trim(),
            first.findViewById<TextView>(R.id.tvTotalAmount)!!.text.trim()))
        submit(first)
        assertEquals(10000.0, backend.store().table("invoices").single().d("advance_amount"), 0.0)

        fillInvoice(second, "SST/24/150", "7", documents = 1)
        second.findViewById<View>(R.id.btnInvoice)!!.performClick()
        // The PO's item has 10 units; 4 are invoiced, so 10 - 4 = 6 is the most the second invoice
        // may take.
        waitUntil("the refusal") { dialogTexts().contains("The quantity of MS Steel Plate 6 mm must be between 0 and 6.") }
        dialog()!!.dismiss()
        type(rows(second, R.id.recyclerViewItems)[0].findViewById(R.id.etQty)!!, "6")
        second.findViewById<View>(R.id.btnInvoice)!!.performClick()
        // With a valid quantity, the number reused from the first invoice is refused next.
        waitUntil("the refusal") { dialogTexts().contains("Invoice number SST/24/150 has already been used.") }
        dialog()!!.dismiss()
        type(second.findViewById(R.id.etInvoiceNo)!!, "SST/24/151")
        submit(second)
        // The advance was taken by the first invoice only; the second, at index 1, stores 0.
        assertEquals(0.0, backend.store().table("invoices")[1].d("advance_amount"), 0.0)

        rows(pos)[0].findViewById<View>(R.id.llData)!!.performClick()
        val po = next(pos) as VendorPOInfoActivity
        // After 4 and 6 are invoiced, none of the item's 10 units remain.
        assertTrue(texts(rows(po, R.id.recyclerViewItems)[0]).contains("10.0 @ ₹5200.0\nRem. Qty 0.0"))
    }
}
