/*
 * Robolectric tests that drive the item screens against the in-test backend and check the rows
 * they leave in its "items" table. Each test signs in through the inherited helpers, opens a
 * dashboard tile with openTile, and fills a screen or sheet through fillItem. It then waits for
 * the asynchronous list or store to reach an exact state before asserting on it. Rows are found
 * only among the RecyclerView's attached children, so lists are laid out, and settled where a page
 * may still load, before any row is read or clicked.
 */
package com.renbemex.nepra

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import backend.Rec
import com.google.android.material.textfield.TextInputLayout
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Item.UserAddItemActivity
import com.renbemex.nepra.Activities.Item.UserItemListActivity
import com.renbemex.nepra.Activities.Item.VendorItemListActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Company users add and approve items, vendors keep their own item catalogue. */
@RunWith(RobolectricTestRunner::class)
class ItemJobsTest : AppTest() {

    /**
     * Lays the grid out so the tile rows exist, taps the one whose text is the label, and returns
     * the activity started from home; the cast in each caller fails if the tile opened another
     * screen.
     */
    private fun openTile(home: Activity, grid: RecyclerView, label: String): Activity {
        tap(laidOut(grid), label)
        return next(home)
    }

    /** Lays a list out until no further page loads (binding its last row asks for the next page). */
    private fun settle(rv: RecyclerView, progress: View) =
        waitUntil("the list to settle") { laidOut(rv); progress.visibility != View.VISIBLE }

    /** The shown row of a list with this title. */
    private fun row(rv: RecyclerView, title: String): View {
        // Without this layout pass the RecyclerView has no children; first() throws if the title
        // is on no attached row, for example one scrolled out of view.
        laidOut(rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(title) }
    }

    /** The badge (A/R/P) of the row with this title. */
    private fun badge(rv: RecyclerView, title: String): String =
        row(rv, title).findViewById<android.widget.TextView>(R.id.tvApproveReject).text.toString()

    /** Fills the add-item form (screen or sheet) found under [root] and saves it. */
    private fun fillItem(root: (Int) -> View, name: String, hsn: String, gst: String, igst: String) {
        // The root lookup lets one sequence serve both the add-item activity and the bottom sheet;
        // the gst value goes into both SGST and CGST, VAT is always 0, and Save is clicked only
        // after every field is filled.
        type(root(R.id.etFirstName) as EditText, name)
        type(root(R.id.etHsnCode) as EditText, hsn)
        type(root(R.id.etSGst) as EditText, gst)
        type(root(R.id.etCGst) as EditText, gst)
        type(root(R.id.etIGst) as EditText, igst)
        type(root(R.id.etVat) as EditText, "0")
        type(root(R.id.etProductDesc) as EditText, "$name, for the plant")
        root(R.id.llSave).performClick()
    }

    /**
     * Reads the stored row straight from the backend table; first() throws if no item has this
     * exact title.
     */
    private fun item(title: String): Rec = backend.store().table("items").first { it.s("title") == title }

    @Test
    fun companyUserAddsAnItemThatTheItemPickersOffer() {
        val home = loginAsUser()
        val add = openTile(home, home.mBinder.recyclerView, "Add Items") as UserAddItemActivity
        fillItem({ add.findViewById(it)!! }, "Ball Bearing 6205", "8482", "9", "18")
        waitUntil("the screen to close") { add.isFinishing }
        assertEquals("Item added successfully. It will be available once approved.", toast())
        val stored = item("Ball Bearing 6205")
        // Expected values in order: HSN 8482, CGST and SGST 9, IGST 18, is_approve 0 (pending),
        // company 1 and vendor 0, so an item a company user adds belongs to the company and to no
        // vendor.
        assertEquals(listOf("8482", "9", "9", "18", "0", "1", "0"),
            listOf("hsn_code", "cgst", "sgst", "igst", "is_approve", "company_id", "vendor_id").map { stored.s(it) })

        // the requisition screen's item sheet suggests it, and the HSN list the item forms ask for holds its code
        val req = openTile(home, home.mBinder.recyclerView, "Requisition Request") as RequisitionAddActivity
        // The branch list loads asynchronously; the branch is picked from its dialog before the
        // item sheet is opened, as on the screen.
        waitUntil("the branches") { req.arrBranchList.isNotEmpty() }
        req.mBinder.etSelectBranch.performClick()
        tap(laidOut(dialog()!!.findViewById(R.id.recyclerView)!!), "Ahmedabad Head Office")
        req.mBinder.tvSelectItem.performClick()
        type(dialog()!!.findViewById(R.id.etItem)!!, "Bearing")
        // Exactly one suggestion matches "Bearing", so the new item is the only match in the
        // catalogue.
        waitUntil("the item suggestions") { req.autoCompleteAdapter!!.count == 1 }
        assertEquals("Ball Bearing 6205", req.autoCompleteAdapter!!.getItem(0))
        req.viewModelItem!!.getHSNCode("8482")
        waitUntil("the HSN suggestions") { req.viewModelItem!!.getHSNCodeListResponse().value != null }
        // One HSN entry comes back for 8482, with the IGST of 18 typed into the form, read back as
        // a double.
        assertEquals(listOf("8482" to 18.0), req.viewModelItem!!.getHSNCodeListResponse().value!!.map { it.hsnCode to it.igst })
    }

    @Test
    fun companyUserAddsItemsInTheApprovalListAndApprovesThem() {
        val home = loginAsUser()
        val list = openTile(home, home.mBinder.recyclerView, "Item Approval") as UserItemListActivity
        // The approval list opens with all 5 catalogue items, and Office Chair is still pending.
        waitUntil("the items") { list.arruserList.size == 5 }
        assertEquals("P", badge(list.mBinder.recyclerView, "Office Chair"))

        list.mBinder.cvAddItem.performClick()
        val sheet = list.dialogAddItem!!
        fillItem({ sheet.findViewById(it)!! }, "Safety Helmet", "6506", "9", "18")
        // after the sheet the list shows the pending items, newest first
        waitUntil("the pending items") { list.arruserList.map { it.title } == listOf("Safety Helmet", "MS Angle 50 x 50 x 6", "Office Chair") }
        // Settling before the clicks keeps a late page load from rebinding the rows that are about
        // to be checked.
        settle(list.mBinder.recyclerView, list.mBinder.progressBar)

        row(list.mBinder.recyclerView, "Safety Helmet").findViewById<CheckBox>(R.id.chkBox).performClick()
        row(list.mBinder.recyclerView, "Office Chair").findViewById<CheckBox>(R.id.chkBox).performClick()
        tap(list, "Approve")
        val confirm = list.dialogApprove!!
        type(confirm.findViewById(R.id.etRemark)!!, "Standard items")
        confirm.findViewById<View>(R.id.btn_ok)!!.performClick()
        waitUntil("the screen to close") { list.isFinishing }
        // Approval sets is_approve to 1 on the two checked items only; the unchecked MS Angle
        // stays 0.
        assertEquals(listOf(1, 1, 0), listOf("Safety Helmet", "Office Chair", "MS Angle 50 x 50 x 6").map { item(it).i("is_approve") })
        assertEquals("Standard items", item("Office Chair").s("remark"))

        val again = openTile(home, home.mBinder.recyclerView, "Item Approval") as UserItemListActivity
        // Reopened, the list is unfiltered again and holds the 5 seeded items plus Safety Helmet.
        waitUntil("the items") { again.arruserList.size == 6 }
        assertEquals(listOf("A", "A", "P"), listOf("Safety Helmet", "Office Chair", "MS Angle 50 x 50 x 6").map { badge(again.mBinder.recyclerView, it) })
    }

    @Test
    fun vendorListsItsOwnItemsAndAddsOne() {
        val home = loginAsVendor()
        val list = openTile(home, home.mBinder.recyclerView, "Item List") as VendorItemListActivity
        // arrvendorList is read through the class, not the instance, and holds only this vendor's
        // item.
        waitUntil("the vendor's items") { VendorItemListActivity.arrvendorList.map { it.title } == listOf("MS Angle 50 x 50 x 6") }
        assertEquals("P", badge(list.mBinder.recyclerView, "MS Angle 50 x 50 x 6"))

        list.mBinder.cvAddItem.performClick()
        val sheet = list.dialogAddItem!!
        // the tax fields take no more than the vendor profile's rates (SGST 14): 20 is refused
        type(sheet.findViewById(R.id.etSGst)!!, "20")
        // The refused value leaves the field empty instead of showing an error.
        assertEquals("", sheet.findViewById<EditText>(R.id.etSGst)!!.text.toString())
        fillItem({ sheet.findViewById(it)!! }, "MS Flat 40 x 6", "7211", "9", "18")
        waitUntil("the new item listed") { VendorItemListActivity.arrvendorList.map { it.title } == listOf("MS Flat 40 x 6", "MS Angle 50 x 50 x 6") }
        val stored = item("MS Flat 40 x 6")
        // vendor_id 1 and company_id 1 with is_approve 0, so a vendor's item also waits for
        // approval.
        assertEquals(listOf(1, 1, 0), listOf("vendor_id", "company_id", "is_approve").map { stored.i(it) })
        assertEquals("P", badge(list.mBinder.recyclerView, "MS Flat 40 x 6"))
    }

    @Test
    fun addItemFormRefusesMissingFieldsInOrderAndTaxesOverTheProfile() {
        val home = loginAsUser()
        val add = openTile(home, home.mBinder.recyclerView, "Add Items") as UserAddItemActivity
        val b = add.mBinder
        val steps = listOf(b.etFirstName to "Office Chair", b.etHsnCode to "9403", b.etSGst to "9", b.etCGst to "9")
        val layouts = listOf(b.tilFirstName, b.tilHsnCode, b.tilSGst, b.tilCGst)
        val errors = listOf("Please enter name", "Please enter HSN", "Please enter GST", "Please enter CGST")
        // Each Save reports only the first empty field, in form order: k=0 shows "Please enter
        // name" on tilFirstName; typing the name clears that error, and the next Save moves on to
        // HSN.
        for (k in steps.indices) {
            b.llSave.performClick()
            assertEquals(errors[k], layouts[k].error.toString())
            type(steps[k].first, steps[k].second)
            assertFalse(layouts[k].isErrorEnabled)
        }
        // over the company profile's rates (CGST 14, IGST 28, VAT 20) nothing is taken
        type(b.etCGst, "15")
        type(b.etIGst, "28.5")
        type(b.etVat, "21")
        assertEquals(listOf("", "", ""), listOf(b.etCGst, b.etIGst, b.etVat).map { it.text.toString() })
        // 14 equals the CGST cap and is kept. IGST and VAT stay empty, yet the Save below still
        // reaches the server, so neither field is required.
        type(b.etCGst, "14")

        // a name the catalogue holds is refused by the server; the form stays
        b.llSave.performClick()
        waitUntil("the server's refusal") { dialogTexts().contains("An item named Office Chair already exists.") }
        assertFalse(add.isFinishing)
        // The refused save adds no row; the store still holds the 5 seeded items.
        assertEquals(5, backend.store().table("items").size)
    }

    @Test
    fun approvalListFiltersSearchesAndPagesAndRejectionNeedsARemark() {
        // Adds 11 approved bolts with ids 6 to 16, sizes M8 to M18, making 16 items, enough for
        // the list to load a second page.
        repeat(11) { n ->
            backend.store().table("items").add(Rec.of("id", 6 + n, "company_id", 1, "vendor_id", 0, "title", "Hex Bolt M${8 + n}",
                "hsn_code", "7318", "cgst", 9, "sgst", 9, "igst", 18, "is_approve", 1, "created_at", "2024-05-01 10:00:00"))
        }
        val home = loginAsUser()
        val list = openTile(home, home.mBinder.recyclerView, "Item Approval") as UserItemListActivity
        // Each layout pass binds the last row, which asks for the next page, until all 16 items
        // are in.
        waitUntil("the second page on reaching the end") { laidOut(list.mBinder.recyclerView); list.arruserList.size == 16 }

        list.mBinder.ivSearch.performClick()
        type(list.mBinder.etSearch, "angle")
        // "angle" finds "MS Angle 50 x 50 x 6", so the search ignores case.
        waitUntil("the search result") { list.arruserList.map { it.title } == listOf("MS Angle 50 x 50 x 6") }
        list.mBinder.ivClearSearch.performClick()
        // After clearing, paging starts over, so the list is laid out until all 16 items are back.
        waitUntil("the whole list") { laidOut(list.mBinder.recyclerView); list.arruserList.size == 16 }
        settle(list.mBinder.recyclerView, list.mBinder.progressBar)

        row(list.mBinder.recyclerView, "MS Angle 50 x 50 x 6").findViewById<CheckBox>(R.id.chkBox).performClick()
        tap(list, "Reject")
        val confirm = list.dialogApprove!!
        confirm.findViewById<View>(R.id.btn_ok)!!.performClick()
        // OK without a remark only shows the error; the stored status is still 0.
        assertEquals("Please enter remarks", confirm.findViewById<TextInputLayout>(R.id.tilRemark)!!.error.toString())
        assertEquals(0, item("MS Angle 50 x 50 x 6").i("is_approve"))
        type(confirm.findViewById(R.id.etRemark)!!, "Wrong length")
        confirm.findViewById<View>(R.id.btn_ok)!!.performClick()
        waitUntil("the screen to close") { list.isFinishing }
        // Rejection stores status 2 and the remark.
        assertEquals(2, item("MS Angle 50 x 50 x 6").i("is_approve"))
        assertEquals("Wrong length", item("MS Angle 50 x 50 x 6").s("remark"))

        // the status filter: rejected items only
        val again = openTile(home, home.mBinder.recyclerView, "Item Approval") as UserItemListActivity
        waitUntil("the items") { again.arruserList.isNotEmpty() }
        again.mBinder.ivfilter.performClick()
        val filter = again.dialogFilterDate!!
        // (the one-argument setSelection of Robolectric's spinner tells the listener of no selected view)
        filter.findViewById<Spinner>(R.id.spinnerSelect)!!.setSelection(2, false)
        laidOut(filter.window!!.decorView)
        filter.findViewById<View>(R.id.btnSearch)!!.performClick()
        waitUntil("the rejected items") { again.arruserList.map { it.title } == listOf("MS Angle 50 x 50 x 6") }
        // A rejected item carries the R badge.
        assertEquals("R", badge(again.mBinder.recyclerView, "MS Angle 50 x 50 x 6"))
    }
}
