/*
 * Drives the company and vendor screens under Robolectric against the backend the test reaches
 * through `backend`, and checks both what the screens show and the rows that backend's store holds
 * afterwards. Each test logs in through a dashboard and taps its way to a list. It takes each
 * newly started child activity with next(...) and passes finished children's results back with
 * returnTo, since Robolectric delivers no activity result by itself. Some tests change the store's
 * tables before the first screen opens, so that the seed gives the case under test. Waits poll
 * with waitUntil because lists and details fill in after the screens start.
 */
package com.renbemex.nepra

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renbemex.nepra.Activities.Branch.BranchAddActivity
import com.renbemex.nepra.Activities.Branch.BranchListActivity
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Invoice.UserInvoiceGenerateDirectActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.PO.UserPOGenerateDirectActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionAddActivity
import com.renbemex.nepra.Activities.Vendor.VendorInfoActivity
import com.renbemex.nepra.Activities.Vendor.VendorListActivity
import com.renbemex.nepra.Activities.Vendor.VendorListApprovedActivity
import com.renbemex.nepra.Activities.Vendor.VendorRegistrationNewActivity
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.time.Duration

/**
 * The Robolectric runner provides the Android framework on the JVM, including activities, windows
 * and the main looper.
 */
@RunWith(RobolectricTestRunner::class)
class VendorReviewJobsTest : AppTest() {


    /**
     * A RecyclerView binds no rows until it is measured and laid out, so the dashboard's list is
     * laid out before any tile is tapped by its label.
     */
    private fun companyHome(): UserDashboardActivity {
        return loginAsUser().also { laidOut(it.mBinder.recyclerView) }
    }

    /**
     * The vendor counterpart of companyHome; vendorAddsEditsAndDeactivatesBranches later logs out
     * from this dashboard and logs in again as a company user.
     */
    private fun vendorHome(): VendorDashboardActivity {
        return loginAsVendor().also { laidOut(it.mBinder.recyclerView) }
    }

    /** Hands what [child] finished with back to [parent], as the system does after startActivityForResult. */
    private fun returnTo(parent: Activity, child: Activity) {
        // A result is handed over only once the child has finished, as on a device; an unfinished
        // child fails here instead of being treated as done.
        assertTrue("${child.javaClass.simpleName} should have finished", child.isFinishing)
        // receiveResult uses the child's starting intent to find the request code the parent used,
        // then calls the parent's onActivityResult with the child's result code and data.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle()
    }

    private fun vendorRows(list: VendorListActivity): List<String> {
        // The list is laid out again before reading, because rows may have been added or changed
        // since it was last measured.
        laidOut(list.mBinder.recyclerView)
        return texts(list.mBinder.recyclerView)
    }

    /**
     * The details are loaded after the activity starts, so the wait ends only when the screen
     * shows the same name that was tapped.
     */
    private fun openVendor(list: VendorListActivity, name: String): VendorInfoActivity {
        laidOut(list.mBinder.recyclerView)
        tap(list.mBinder.recyclerView, name)
        val info = next(list) as VendorInfoActivity
        waitUntil("the vendor's details") { info.mBinder.tvName.text.toString() == name }
        return info
    }

    /**
     * Walks one seeded vendor through two-level approval. Verifying leaves is_approved at 3 and
     * approving sets it to 1, and the list refreshes after each result is handed back.
     */
    @Test
    fun companyUserVerifiesThenApprovesAVendor() {
        val home = companyHome()
        tap(home, "Vendor Approval")
        val list = next(home) as VendorListActivity
        // The seed holds four vendors; waiting for all four ensures every later lookup by name
        // finds its row.
        waitUntil("the vendor list") { list.arrvendorList.size == 4 }
        assertTrue(vendorRows(list).containsAll(listOf("Deccan Packaging Solutions", "P", "Pune, Maharashtra", "Kaveri Electricals", "V")))
        // The info icon's legend dialog must list the statuses before the list is used further.
        list.mBinder.ivInfo.performClick()
        assertTrue(dialogTexts().containsAll(listOf("Pending", "Approved")))
        dialog()!!.dismiss()
        // Row-menu Edit is checked here, while the list is unchanged, and the wizard is closed
        // again at once.
        editOpensWizard(list)

        val info = openVendor(list, "Deccan Packaging Solutions")
        val shown = texts(info.window.decorView)
        // Before verification the screen offers Verify and Reject, but not Approve.
        assertTrue(shown.containsAll(listOf("P", "orders@deccanpack.example", "27AAFFD5678K1Z2", "AAFFD5678K", "Rahul Joshi", "State Bank of India",
            "Is any litigation pending against the firm? - No", "Verify", "Reject")))
        assertFalse(info.mBinder.btnApprove.isShown)
        // The GST image opens a preview dialog in place, whereas a bank row's cheque starts
        // PDFActivity with the file's link.
        info.mBinder.imgGST.performClick()
        assertTrue(dialog()!!.isShowing)
        dialog()!!.dismiss()
        // The bank rows sit in their own RecyclerView, which must be laid out before findViewById
        // can reach a row's icon.
        laidOut(info.mBinder.recyclerViewBankPerson)
        info.mBinder.recyclerViewBankPerson.findViewById<View>(R.id.imgBank)!!.performClick()
        val pdf = shadowOf(info).nextStartedActivity
        assertEquals(PDFActivity::class.java.name, pdf.component!!.className)
        // Only the end of the link is checked, because its start holds the backend's port, which
        // is picked free on each start.
        assertTrue(pdf.getStringExtra("PDFLink")!!.endsWith("files/deccan-cheque.pdf"))
        info.mBinder.tvCreateBy.performClick()
        assertTrue(dialogTexts().containsAll(listOf("Self registered", "9822011122")))
        dialog()!!.dismiss()

        // The verify sheet gets all three checks, an ONS code and a remark before OK;
        // singleLevelApproval... shows what each missing input produces instead.
        tap(info, "Verify")
        val sheet = dialog()!!
        sheet.findViewById<CheckBox>(R.id.cbGST)!!.isChecked = true
        sheet.findViewById<CheckBox>(R.id.cbPAN)!!.isChecked = true
        sheet.findViewById<CheckBox>(R.id.cbBank)!!.isChecked = true
        type(sheet.findViewById(R.id.etONS)!!, "ONS-2002")
        type(sheet.findViewById(R.id.etRemark)!!, "Checked on site")
        sheet.findViewById<View>(R.id.btn_ok)!!.performClick()
        // The details screen finishes itself once the backend accepts, so isFinishing marks the
        // end of the request.
        waitUntil("the verification") { info.isFinishing }
        returnTo(list, info)
        waitUntil("the list to show the verified vendor") { list.arrvendorList.first { it.name == "Deccan Packaging Solutions" }.isApprovel == 3 }
        // Besides the status, the store keeps the ONS code and the three verification flags ticked
        // on the sheet.
        val deccan = backend.store().find("vendors", 2)
        assertEquals(listOf(3, "ONS-2002", 1, 1, 1, 4003), listOf(deccan.i("is_approved"), deccan.s("ons_code"), deccan.i("gst_verify"), deccan.i("pan_verify"), deccan.i("bank_verify"), deccan.i("payment_terms")))

        // Reopened after verification, the screen shows the verifier's name and offers Approve in
        // place of Verify.
        val again = openVendor(list, "Deccan Packaging Solutions")
        assertTrue(texts(again.window.decorView).containsAll(listOf("V", "Asha Mehta", "Approve")))
        tap(again, "Approve")
        // Approve asks for confirmation, and Yes is tapped in the dialog's own window.
        tap(dialog()!!.window!!.decorView, "Yes")
        waitUntil("the approval") { again.isFinishing }
        returnTo(list, again)
        waitUntil("the list to show the approved vendor") { list.arrvendorList.first { it.name == "Deccan Packaging Solutions" }.isApprovel == 1 }
        assertTrue(vendorRows(list).containsAll(listOf("Deccan Packaging Solutions", "A")))
        assertEquals(1, backend.store().find("vendors", 2).i("is_approved"))
    }

    /** The row menu's Edit opens the registration wizard on that vendor, in companyEdit mode. */
    private fun editOpensWizard(list: VendorListActivity) {
        // The row is found by vendor id rather than by position, so the check does not rely on row
        // order.
        laidOut(list.mBinder.recyclerView)
        val row = list.mBinder.recyclerView.findViewHolderForAdapterPosition(list.arrvendorList.indexOfFirst { it.id == 2 })!!.itemView
        row.findViewById<View>(R.id.ivDots)!!.performClick()
        // The popup's items are not views in the activity, so the Edit click goes straight to the
        // menu's listener through the shadow.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.actionEdit))
        val wizard = next(list) as VendorRegistrationNewActivity
        // The wizard receives the vendor id, its ref_no and the companyEdit mode as string extras.
        assertEquals(listOf("2", "DECP3H8W5N", "companyEdit"), listOf("vendor_id", "ref_no", "Fromside").map { wizard.intent.getStringExtra(it) })
        wizard.finish()
    }

    private fun pickApproved(picker: VendorListApprovedActivity, name: String) {
        // The picker must hold only [name], so any other vendor appearing among the approved ones
        // fails the test.
        waitUntil("the approved vendors") { picker.arrvendorList.isNotEmpty() }
        laidOut(picker.mBinder.recyclerView)
        assertEquals(listOf(name), picker.arrvendorList.map { it.name })
        tap(picker.mBinder.recyclerView, name)
    }

    /**
     * The approved-vendor picker serves three entries. Generate PO and Generate Invoice go on from
     * the pick straight to their screen, while the requisition screen gets the pick back as a
     * result after Done.
     */
    @Test
    fun companyUserPicksAnApprovedVendorForPoInvoiceAndRequisition() {
        val home = companyHome()
        tap(home, "Generate PO")
        val forPo = next(home) as VendorListApprovedActivity
        assertTrue(texts(forPo.window.decorView).contains("Select Vendor to Generate PO"))
        // Deccan is not approved in the seed, so searching for it empties the list and shows the
        // no-data text.
        waitUntil("the approved vendors") { forPo.arrvendorList.isNotEmpty() }
        forPo.mBinder.ivSearch.performClick()
        type(forPo.mBinder.etSearch, "Deccan")
        waitUntil("the search") { forPo.arrvendorList.isEmpty() && forPo.mBinder.tvNoData.isShown }
        type(forPo.mBinder.etSearch, "steel")
        pickApproved(forPo, "Shreeji Steel Traders")
        val po = next(forPo) as UserPOGenerateDirectActivity
        // vendorId, vendorName and gstRegistered reach the PO screen as string extras.
        assertEquals(listOf("1", "Shreeji Steel Traders", "1"), listOf("vendorId", "vendorName", "gstRegistered").map { po.intent.getStringExtra(it) })
        // The PO screen loads the vendor's branches itself; the seed gives this vendor two.
        waitUntil("the vendor's branches") { po.arrVendorBranchList.size == 2 }
        po.finish()

        tap(home, "Generate Invoice")
        val forInvoice = next(home) as VendorListApprovedActivity
        pickApproved(forInvoice, "Shreeji Steel Traders")
        val invoice = next(forInvoice) as UserInvoiceGenerateDirectActivity
        assertEquals("Shreeji Steel Traders", invoice.mBinder.tvVendorName.text.toString())
        invoice.finish()

        tap(home, "Requisition Request")
        val requisition = next(home) as RequisitionAddActivity
        requisition.mBinder.tvSelectVendor.performClick()
        val forRequisition = next(requisition) as VendorListApprovedActivity
        pickApproved(forRequisition, "Shreeji Steel Traders")
        // Done finishes the picker with the selection as its result, which returnTo then hands to
        // the requisition screen.
        tap(forRequisition, "Done")
        returnTo(requisition, forRequisition)
        // The chosen vendor appears in the requisition's own vendor list, which is laid out before
        // it is read.
        laidOut(requisition.mBinder.recyclerViewVendor)
        assertTrue(texts(requisition.mBinder.recyclerViewVendor).contains("Shreeji Steel Traders"))
    }

    private fun branchRows(list: BranchListActivity): List<String> {
        laidOut(list.mBinder.recyclerView)
        return texts(list.mBinder.recyclerView)
    }

    /** A photo of the GST certificate, as the gallery hands it over. */
    private fun certificatePhoto(): Uri {
        // Writes a 40x30 PNG into the app's cache directory and returns a file Uri, so the picked
        // image has real, decodable bytes behind it.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "gst-certificate.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Taps the drop-down entry with this text under the field (the drop-down is a window of its own). */
    private fun pickSuggestion(field: AutoCompleteTextView, text: String) {
        // The drop-down is a separate window, so it must be shown and the looper idled before the
        // newest window holds its ListView.
        field.showDropDown()
        idle()
        val list = views(WindowManagerGlobal.getInstance().windowViews.last()).filterIsInstance<ListView>().single()
        // first throws if no entry matches, which fails the test before any click is made.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        // getChildAt(index) matches the adapter position only while the list starts at its first
        // entry, as a short suggestion list does.
        list.performItemClick(list.getChildAt(index), index, list.adapter.getItemId(index))
        idle()
    }

    /** Drags the row left across the list, as a finger does. */
    private fun swipeLeft(rv: RecyclerView, row: View) {
        // y is the row's vertical middle in the RecyclerView's own coordinates, because row.top is
        // relative to the list that receives the events. A down at x=1000 is followed by nineteen
        // moves from 950 down to 50 in steps of 50, 16 ms apart, and then an up at 50.
        val y = row.top + row.height / 2f
        var t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000f, y, 0))
        for (x in 950 downTo 50 step 50) {
            t += 16
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x.toFloat(), y, 0))
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, 50f, y, 0))
        // Two seconds of looper time let the animations and posted work started by the swipe
        // finish before the caller looks for a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * The vendor adds a head-office branch with a GST photo, edits it, and deactivates another
     * branch by swiping. Then a company user's PO screen lists only the active branches.
     */
    @Test
    fun vendorAddsEditsAndDeactivatesBranches() {
        // Both permissions are granted up front, so no permission request stands in the way when
        // the image picker opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val home = vendorHome()
        Paper.book().delete("VENDOR_FILTERS") // the list opens before the dashboard has stored the filters
        tap(home, "Branch List")
        val list = next(home) as BranchListActivity
        waitUntil("the branches") { list.arrBranchList.size == 2 }
        assertTrue(branchRows(list).containsAll(listOf("Shreeji Steel - Mumbai Depot", "Shreeji Steel Traders", "Active")))

        tap(list, "+ Add Branch")
        val add = next(list) as BranchAddActivity
        type(add.mBinder.lay1.etName, "Shreeji Steel - Surat Yard")
        type(add.mBinder.lay1.etPhoneNo, "02612345678")
        type(add.mBinder.lay1.etMobileNo, "9898012399")
        tap(add, "Next")
        add.mBinder.lay2.ivGST.performClick()
        // The image source choice appears in a dialog after the click, so its text is waited for.
        waitUntil("the picker's choices") { dialogTexts().contains("Gallery") }
        tap(dialog()!!.window!!.decorView, "Gallery")
        // Robolectric records the start in two queues. The for-result entry supplies the request
        // to answer, and the plain entry is checked for ACTION_GET_CONTENT.
        val gallery = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(add).nextStartedActivity.action)
        // RESULT_OK with the photo's Uri as data is the result a gallery returns.
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(certificatePhoto()))
        idle()
        assertEquals(1, add.mBinder.lay2.rvGSTDocument.adapter!!.itemCount)
        // Picking the photo leaves the GST number empty, so it is typed by hand next.
        assertEquals("", add.mBinder.lay2.etGSTNo.text.toString())
        type(add.mBinder.lay2.etGSTNo, "24AAACS1234F2Z3")
        type(add.mBinder.lay2.etAddress1, "Plot 21, Sachin GIDC")
        type(add.mBinder.lay2.etNearestLandmark, "Sachin railway station")
        type(add.mBinder.lay2.etCountry, "India")
        type(add.mBinder.lay2.etState, "Guja")
        // Typing "Guja" narrows the state adapter to one match, and only then is the suggestion
        // tapped; the saved state_name comes from that pick.
        waitUntil("the state suggestions") { add.autoCompleteStateAdapter!!.count == 1 }
        pickSuggestion(add.mBinder.lay2.etState, "Gujarat")
        type(add.mBinder.lay2.etCity, "Surat")
        type(add.mBinder.lay2.etZipCode, "394230")
        add.mBinder.lay2.cbMarkRead.performClick() // marked the head office
        tap(add, "Submit")
        waitUntil("the branch to be saved") { add.isFinishing }
        returnTo(list, add)
        waitUntil("the list to show the new branch") { list.arrBranchList.size == 3 }
        assertTrue(branchRows(list).containsAll(listOf("Shreeji Steel - Surat Yard", "Plot 21, Sachin GIDC")))
        // The new branch is the last row of vendorBranches. surat keeps pointing at that row, and
        // the assertions after the edit show the edit's changes on it.
        val surat = backend.store().table("vendorBranches").last()
        assertEquals(listOf("Gujarat", "Surat", "394230", "24AAACS1234F2Z3", "9898012399"), listOf("state_name", "city_name", "zipcode", "gst_no", "mobile").map { surat.s(it) })
        assertEquals(listOf(1, 1), listOf(surat.l("gst_docs").size, surat.i("is_head_qtr")))

        tap(list.mBinder.recyclerView, "Shreeji Steel - Surat Yard")
        val edit = next(list) as BranchAddActivity
        // The edit screen is filled from the backend after it opens, so the name is waited for
        // before anything else is read.
        waitUntil("the branch") { edit.mBinder.lay1.etName.text.toString() == "Shreeji Steel - Surat Yard" }
        assertEquals("Gujarat", edit.mBinder.lay2.etState.text.toString())
        type(edit.mBinder.lay1.etPhoneNo, "02619876543")
        tap(edit, "Next")
        edit.mBinder.lay2.cbMarkRead.performClick() // and no longer
        tap(edit, "Submit")
        waitUntil("the branch to be updated") { edit.isFinishing }
        returnTo(list, edit)
        // The edit keeps the single GST document and clears the head-office flag.
        assertEquals(listOf("02619876543", 1, 0), listOf(surat.s("phone_office"), surat.l("gst_docs").size, surat.i("is_head_qtr")))

        laidOut(list.mBinder.recyclerView)
        // The Mumbai row is found by name, because adding a branch changed the row positions.
        val mumbai = list.mBinder.recyclerView.findViewHolderForAdapterPosition(list.arrBranchList.indexOfFirst { it.hoName == "Shreeji Steel - Mumbai Depot" })!!.itemView
        swipeLeft(list.mBinder.recyclerView, mumbai)
        // The swipe first asks for confirmation with the inactive-branch text.
        assertTrue(dialogTexts().contains(list.getString(R.string.inactive_confirmation_branch)))
        tap(dialog()!!.window!!.decorView, "Yes")
        waitUntil("the list to show the branch inactive") { list.arrBranchList.first { it.hoName == "Shreeji Steel - Mumbai Depot" }.isActive == 0 }
        assertTrue(branchRows(list).contains("Inactive"))
        // In the seed, branch 2 is the Mumbai depot.
        assertEquals(0, backend.store().find("vendorBranches", 2).i("is_active"))

        home.mBinder.toolbar.ivSetting.performClick()
        val settings = next(home)
        tap(settings, "Logout")
        tap(dialog()!!.window!!.decorView, "Yes")
        // next(settings) takes the activity that logout leads to; it is not examined before the
        // company login.
        next(settings)
        val company = companyHome()
        tap(company, "Generate PO")
        val picker = next(company) as VendorListApprovedActivity
        pickApproved(picker, "Shreeji Steel Traders")
        val po = next(picker) as UserPOGenerateDirectActivity
        waitUntil("the vendor's branches") { po.arrVendorBranchList.isNotEmpty() }
        // The deactivated Mumbai depot is missing, and the new Surat yard follows the head branch.
        assertEquals(listOf("Shreeji Steel Traders", "Shreeji Steel - Surat Yard"), po.arrVendorBranchList.map { it.hoName })
    }

    // ---------------------------------------------------------------- the rules the jobs rest on

    /** Opens the filter sheet behind [icon], picks the status and the dates (empty: none), and searches or clears. */
    private fun filter(icon: View, status: Int, from: Triple<Int, Int, Int>? = null, to: Triple<Int, Int, Int>? = null, clear: Boolean = false) {
        // Order matters: the status is set and the sheet laid out again before the dates are
        // picked. The search or clear button is clicked last, and that click applies the filter.
        icon.performClick()
        val sheet = laidOut(dialog()!!.window!!.decorView)
        sheet.findViewById<Spinner>(R.id.spinnerSelect)!!.setSelection(status)
        laidOut(sheet)
        from?.let { pickDate(sheet.findViewById(R.id.etStartDate)!!, it.first, it.second, it.third) }
        to?.let { pickDate(sheet.findViewById(R.id.etEndDate)!!, it.first, it.second, it.third) }
        sheet.findViewById<View>(if (clear) R.id.btnClearSearch else R.id.btnSearch)!!.performClick()
    }

    /**
     * Nine copies of the second vendor row raise the count from 4 to 13, so the list spans a first
     * page of 10 and a second page of 3.
     */
    @Test
    fun vendorListPagesFiltersAndSearches() {
        val vendors = backend.store().table("vendors")
        // The copies get ids 11 to 19, names Packer 0 to 8, and created_at dates from 2025-01-01
        // to 2025-01-09. it + 1 stays a single digit, so each date string stays well formed.
        repeat(9) { vendors.add(vendors[1].copy().with("id", 11 + it, "name", "Packer $it", "created_at", "2025-01-0${it + 1} 10:00:00")) }
        val home = companyHome()
        tap(home, "Vendor Approval")
        val list = next(home) as VendorListActivity
        waitUntil("the first page") { list.arrvendorList.size == 10 }
        laidOut(list.mBinder.recyclerView)
        // Laying the list out is what leads to the second page loading; the wait sees 10 + 3 = 13
        // rows.
        waitUntil("the second page, after the first") { list.arrvendorList.size == 13 }
        // Packer 8 has the latest created_at of all rows, so it heads a list ordered newest first.
        assertEquals("Packer 8", list.arrvendorList[0].name)

        filter(list.mBinder.ivfilter, 1) // Pending
        // Pending fills a full first page of 10, and every row carries isApprovel 0.
        waitUntil("the pending vendors") { list.arrvendorList.size == 10 && list.arrvendorList.all { it.isApprovel == 0 } }
        // ivDots shows while a filter is applied and is hidden again after Clear.
        assertTrue(list.mBinder.ivDots.isShown)
        filter(list.mBinder.ivfilter, 0, Triple(2024, 3, 1), Triple(2024, 3, 31)) // All, March 2024
        // Only the three seeded vendors created in March 2024 pass, newest first.
        waitUntil("the vendors of March 2024") { list.arrvendorList.map { it.name } == listOf("Northline Logistics", "Kaveri Electricals", "Deccan Packaging Solutions") }
        filter(list.mBinder.ivfilter, 3, clear = true) // Approved, then Clear
        // Clear drops both the status and the dates, so the paged list returns to all 13 rows.
        waitUntil("every vendor, page by page") { vendorRows(list).isNotEmpty() && list.arrvendorList.size == 13 }
        assertFalse(list.mBinder.ivDots.isShown)

        list.mBinder.ivSearch.performClick()
        type(list.mBinder.etSearch, "kaveri")
        // The search ignores case: "kaveri" finds Kaveri Electricals.
        waitUntil("the search") { list.arrvendorList.map { it.name } == listOf("Kaveri Electricals") }
        type(list.mBinder.etSearch, "nobody")
        waitUntil("an empty search") { list.mBinder.tvNoData.isShown }
        // The search field stays open when nothing matches.
        assertTrue(list.mBinder.tilSearch.isShown)
        list.mBinder.ivClearSearch.performClick()
        waitUntil("every vendor again") { vendorRows(list).isNotEmpty() && list.arrvendorList.size == 13 }
    }

    /**
     * With two-level approval off for the company, the details screen offers Approve but not
     * Verify. Submitting reports the missing checks one at a time, in the order GST, PAN, bank,
     * and then the ONS code.
     */
    @Test
    fun singleLevelApprovalChecksTheVerificationsInOrderAndRejectionNeedsARemark() {
        // The flag is changed in the store before the company user logs in, so the screens see
        // single-level approval from the start.
        backend.store().table("companies")[0]["two_level_approval"] = 0
        val home = companyHome()
        tap(home, "Vendor Approval")
        val list = next(home) as VendorListActivity
        waitUntil("the vendor list") { list.arrvendorList.size == 4 }

        val deccan = openVendor(list, "Deccan Packaging Solutions")
        assertFalse(deccan.mBinder.btnVerify.isShown)
        tap(deccan, "Approve")
        val sheet = dialog()!!
        val submit = sheet.findViewById<View>(R.id.btn_ok)!!
        // Each pass submits with the current box unticked, expects that box's error dialog,
        // dismisses it, and only then ticks the box.
        for ((box, error) in listOf(R.id.cbGST to R.string.err_verify_gst, R.id.cbPAN to R.string.err_verify_pan, R.id.cbBank to R.string.err_verify_bank)) {
            submit.performClick()
            assertTrue(dialogTexts().contains(deccan.getString(error)))
            dialog()!!.dismiss()
            sheet.findViewById<CheckBox>(box)!!.isChecked = true
        }
        submit.performClick()
        // With all three boxes ticked, the next missing input is the ONS code, whose error shows
        // on its field instead of in a dialog.
        assertEquals(deccan.getString(R.string.err_ons), sheet.findViewById<TextInputLayout>(R.id.tilONS)!!.error.toString())
        type(sheet.findViewById(R.id.etONS)!!, "ONS-2002")
        submit.performClick()
        waitUntil("the approval") { deccan.isFinishing }
        // A single step sets is_approved straight to 1 and records the bank check.
        assertEquals(listOf(1, 1, 4003), listOf("is_approved", "bank_verify", "payment_terms").map { backend.store().find("vendors", 2).i(it) })
        returnTo(list, deccan)

        val kaveri = openVendor(list, "Kaveri Electricals")
        tap(kaveri, "Reject")
        val reject = dialog()!!
        reject.findViewById<View>(R.id.btn_ok)!!.performClick()
        // Reject without a remark is refused, with the error shown on the remark field.
        assertEquals(kaveri.getString(R.string.err_remarks), reject.findViewById<TextInputLayout>(R.id.tilRemark)!!.error.toString())
        type(reject.findViewById(R.id.etRemark)!!, "PAN does not match")
        reject.findViewById<View>(R.id.btn_ok)!!.performClick()
        waitUntil("the rejection") { kaveri.isFinishing }
        returnTo(list, kaveri)
        // A rejection shows in the list as isApprovel 2.
        waitUntil("the list to show the rejection") { list.arrvendorList.first { it.name == "Kaveri Electricals" }.isApprovel == 2 }
        val rejected = openVendor(list, "Kaveri Electricals")
        assertTrue(texts(rejected.window.decorView).containsAll(listOf("R", "PAN does not match", "Asha Mehta")))
        // A rejected vendor's details offer neither approve nor reject.
        assertFalse(rejected.mBinder.llApproveReject.isShown)
    }

    /**
     * Each tap reports the first missing field, page 1 on Next and page 2 on Submit, and the test
     * fills one field per attempt to step through them in order.
     */
    @Test
    fun branchFormChecksItsFieldsInOrder() {
        val home = vendorHome()
        tap(home, "Branch List")
        val list = next(home) as BranchListActivity
        tap(list, "+ Add Branch")
        val add = next(list) as BranchAddActivity
        val page1 = add.mBinder.lay1
        // Each round taps Next, expects the first empty field's error, and then fills that field.
        // The mobile field gets the 5-digit "98980", so that the validity check follows.
        for ((field, box, error) in listOf(Triple(page1.etName, page1.tilName, R.string.err_enter_name),
            Triple(page1.etPhoneNo, page1.tilPhoneNo, R.string.err_enter_phone_num), Triple(page1.etMobileNo, page1.tilMobileNo, R.string.err_enter_mobile_no))) {
            tap(add, "Next")
            assertEquals(add.getString(error), box.error.toString())
            type(field, if (field == page1.etMobileNo) "98980" else "Pune Store")
        }
        tap(add, "Next")
        assertEquals(add.getString(R.string.err_enter_valid_mobile_no), page1.tilMobileNo.error.toString())
        type(page1.etMobileNo, "9898012398")
        tap(add, "Next")

        val page2 = add.mBinder.lay2
        tap(add, "Submit")
        // Page 2 first demands an image in a dialog. Choosing the registration-number option then
        // hides the GST field, and the later submit saves with no image.
        assertTrue(dialogTexts().contains("Please select atlest 1 image"))
        dialog()!!.dismiss()
        page2.rbVenRegNo.isChecked = true
        assertFalse(page2.tilGSTNo.isShown)
        // The fields and errors are paired by position: each Submit flags the next empty field
        // before that field is filled. The zip code is typed with 4 digits.
        val fields = listOf(page2.etAddress1 to "Shed 4, Chakan MIDC", page2.etNearestLandmark to "Chakan bus stand", page2.etCountry to "India",
            page2.etState to "Maharashtra", page2.etCity to "Pune", page2.etZipCode to "4105")
        val errors = listOf(page2.tilAddress1 to R.string.err_office_address, page2.tilNearestLandmark to R.string.err_enter_nearest_landmark,
            page2.tilCountry to R.string.err_enter_country, page2.tilState to R.string.err_enter_state, page2.tilCity to R.string.err_enter_city,
            page2.tilZipCode to R.string.err_enter_zipcode)
        for ((field, error) in fields.zip(errors)) {
            tap(add, "Submit")
            assertEquals(add.getString(error.second), error.first.error.toString())
            type(field.first, field.second)
        }
        tap(add, "Submit")
        // A 4-digit zip code fails validity, and the 6-digit code that follows passes.
        assertEquals(add.getString(R.string.err_enter_valid_zipcode), page2.tilZipCode.error.toString())
        type(page2.etZipCode, "410501")
        tap(add, "Submit")
        waitUntil("the branch to be saved") { add.isFinishing }
        val pune = backend.store().table("vendorBranches").last()
        // The branch is saved without GST: gst_registered is "0", the GST number is empty and
        // there are no documents.
        assertEquals(listOf("Pune Store", "0", "", "0"), listOf(pune.s("ho_name"), pune.s("gst_registered"), pune.s("gst_no"), pune.l("gst_docs").size.toString()))
    }

    /**
     * Branch 2 is made inactive in the store before the list opens, so one row of each status is
     * shown.
     */
    @Test
    fun branchListFiltersByStatusAndReactivates() {
        backend.store().find("vendorBranches", 2)["is_active"] = 0
        val home = vendorHome()
        tap(home, "Branch List")
        val list = next(home) as BranchListActivity
        waitUntil("the branches") { list.arrBranchList.size == 2 }
        assertTrue(branchRows(list).containsAll(listOf("Active", "Inactive")))

        filter(list.mBinder.ivfilter, 1) // Active
        waitUntil("the active branches") { list.arrBranchList.map { it.hoName } == listOf("Shreeji Steel Traders") }
        filter(list.mBinder.ivfilter, 2) // Inactive
        waitUntil("the inactive branches") { list.arrBranchList.map { it.hoName } == listOf("Shreeji Steel - Mumbai Depot") }
        // With the 2025 range, no seeded branch falls inside it, so the no-data text shows.
        filter(list.mBinder.ivfilter, 0, Triple(2025, 1, 1), Triple(2025, 12, 31)) // All, 2025
        waitUntil("no branch of 2025") { list.mBinder.tvNoData.isShown }
        filter(list.mBinder.ivfilter, 0, clear = true)
        waitUntil("every branch") { list.arrBranchList.size == 2 }

        // The row at position 0 is the inactive branch here, so the dialog asks to activate it;
        // after Yes, every branch is active.
        swipeLeft(list.mBinder.recyclerView, list.mBinder.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(dialogTexts().contains(list.getString(R.string.active_confirmation_branch)))
        tap(dialog()!!.window!!.decorView, "Yes")
        waitUntil("the branch to be active again") { list.arrBranchList.all { it.isActive == 1 } }
        assertEquals(1, backend.store().find("vendorBranches", 2).i("is_active"))

        list.mBinder.ivSearch.performClick()
        type(list.mBinder.etSearch, "mumbai")
        // Branch search also ignores case.
        waitUntil("the search") { list.arrBranchList.map { it.hoName } == listOf("Shreeji Steel - Mumbai Depot") }
    }
}
