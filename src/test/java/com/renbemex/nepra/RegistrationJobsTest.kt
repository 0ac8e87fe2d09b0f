/*
 * Drives the vendor registration wizard under Robolectric through four flows: self-registration
 * with a reference number and OTP, registration by a company user, a company editing a listed
 * vendor, and a vendor editing its own profile. Private helpers stack into these flows. click and
 * pick press visible views and return a generated PNG through the gallery picker, organisation,
 * addBank and contactSheet fill step forms, and nextTo walks forward from the shown step. The
 * wizard's steps are the nine rlMain layouts lay0 to lay8. Tests check both the screens and the
 * records in backend.store() that each sent step leaves behind.
 */
package com.renbemex.nepra

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chaos.view.PinView
import com.google.android.material.textfield.TextInputLayout
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorProfileActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.Activities.Vendor.RefNoActivity
import com.renbemex.nepra.Activities.Vendor.VendorListActivity
import com.renbemex.nepra.Activities.Vendor.VendorRegistrationNewActivity
import com.renbemex.nepra.model.response.VendorLoginProfile
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.time.Duration

/** The vendor registration wizard, as self-registration, company registration, company edit and profile edit. */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest : AppTest() {

    /** Taps a view the user can see. */
    private fun click(view: View) {
        // Fails with the view's resource entry name when the view is hidden, so a tap on a view
        // the user could not reach is caught.
        assertTrue("${view.resources.getResourceEntryName(view.id)} is not shown", view.isShown)
        view.performClick()
        // Idles after the click so dialogs, toasts and step changes it posts exist before the
        // caller looks for them.
        idle()
    }

    /** Picks a small PNG from the gallery through the picker [opener] starts. */
    private fun pick(reg: Activity, opener: View, name: String) {
        // Grants both permissions first so the image source dialog opens without a permission
        // request getting in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(opener)
        tap(dialog()!!.window!!.decorView, "Gallery")
        // The "Gallery" choice must start a GET_CONTENT intent, and that same intent is needed
        // later to send the result back.
        val request = shadowOf(reg).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        val png = File(reg.cacheDir, "$name.png")
        // Writes an 8×8 ARGB bitmap as a PNG under the cache dir, named after [name], so every
        // picked document is a real decodable file.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(reg).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        idle()
    }

    /** Opens a selection dialog with [opener] and taps [label] in its list. */
    private fun choose(opener: View, label: String) {
        click(opener)
        // The dialog's list goes through laidOut before tap, as every RecyclerView in this class
        // does before its rows are read.
        tap(laidOut(dialog()!!.findViewById(R.id.recyclerView)!!), label)
    }

    /**
     * Throws at once through !! when the dialog has no view with [id], so a wrong id fails here
     * and not later on a null.
     */
    private fun Dialog.field(id: Int): EditText = findViewById(id)!!

    /**
     * Used both with containsAll and, for the edit screens, with assertEquals against a whole
     * ordered list, so order and count matter there.
     */
    private fun shown(activity: Activity) = texts(activity.window.decorView)

    private fun companyHome(): UserDashboardActivity {
        // Lays out the dashboard's recyclerView so its tiles, such as "Vendor Registration" and
        // "Vendor Approval", can be tapped by label.
        return loginAsUser().also { laidOut(it.mBinder.recyclerView) }
    }

    private fun vendorLogin(from: Activity, username: String, password: String): VendorDashboardActivity {
        // The cast throws unless the current screen really is the vendor login.
        val login = from as VendorLoginActivity
        type(login.mBinder.etUsername, username)
        type(login.mBinder.etPassword, password)
        // Uses performClick and not click, so there is no visibility check and no idle here; next
        // is left to wait for the dashboard.
        login.mBinder.vendorLoginClick.performClick()
        return next(login) as VendorDashboardActivity
    }

    private fun vendorLoginScreen(): VendorLoginActivity {
        val select = startApp()
        tap(select, "Vendor")
        return next(select) as VendorLoginActivity
    }

    private fun selfRegistration(refNo: String, mobile: String): VendorRegistrationNewActivity {
        val login = vendorLoginScreen()
        // The sign-up link leads to the reference-number screen and not straight to the wizard.
        login.mBinder.llSignUp.performClick()
        val ref = next(login) as RefNoActivity
        type(ref.mBinder.etRefNo, refNo)
        ref.mBinder.tvNext0.performClick()
        // Waits for the sheet that holds firstPinView, since it appears only after the reference
        // is accepted.
        waitUntil("the OTP sheet") { dialog()?.findViewById<View>(R.id.firstPinView) != null }
        // Types the OTP that the backend store keeps for [mobile]; entering it moves on to the
        // wizard with no further tap.
        type(dialog()!!.findViewById<PinView>(R.id.firstPinView)!!, backend.store().otp(mobile))
        return next(ref) as VendorRegistrationNewActivity
    }

    /** The wizard's steps (one shows at a time). */
    private fun steps(reg: VendorRegistrationNewActivity) = with(reg.mBinder) {
        // Nine entries, so indexes 0 to 8 match lay0 to lay8, and step 8 is the summary.
        listOf(lay0.rlMain, lay1.rlMain, lay2.rlMain, lay3.rlMain, lay4.rlMain, lay5.rlMain, lay6.rlMain, lay7.rlMain, lay8.rlMain)
    }

    /**
     * Waits on visibility and not on a click result, because a step appears only after its data
     * has been sent and accepted.
     */
    private fun waitForStep(reg: VendorRegistrationNewActivity, step: Int) = waitUntil("step $step") { steps(reg)[step].isShown }

    /**
     * first throws NoSuchElementException when no vendor has this username, so a save that never
     * happened fails here.
     */
    private fun vendorRecord(username: String) = backend.store().table("vendors").first { it.s("username") == username }

    /** The message of the alert on screen, closed with its OK. */
    private fun alerted(): String {
        val alert = dialog()!!
        // Reads the message before pressing OK, because pressing OK closes the alert.
        val msg = alert.findViewById<TextView>(R.id.tv_msg)!!.text.toString()
        click(alert.findViewById(R.id.btn_ok)!!)
        return msg
    }

    /** Step 2 with the address typed in (GST fields as they stand). */
    private fun organisation(reg: VendorRegistrationNewActivity, name: String, type: String, city: String, zip: String) = with(reg.mBinder.lay2) {
        // etOrgType is a picker and not a text field, so it is filled through choose.
        type(etOrgName, name)
        choose(etOrgType, type)
        type(etRegOfficeAddress, "7 Vatva GIDC")
        type(etNearestLandmark, "Phase 4 gate")
        type(etCountry, "India")
        type(etState, "Guj")
        // Waits until the state suggestions hold exactly one item, "Gujarat", so the completion
        // below can only pick that entry.
        waitUntil("the state suggestions") { etState.adapter.count == 1 && etState.adapter.getItem(0) == "Gujarat" }
        etState.showDropDown()
        idle()
        // Selects row 0 so performCompletion replaces the typed "Guj" with the suggestion, which
        // the next line confirms.
        etState.listSelection = 0
        etState.performCompletion()
        assertEquals("Gujarat", etState.text.toString())
        type(etCity, city)
        type(etZipCode, zip)
    }

    /** Opens the bank sheet, picks a cheque and types the account (bank details by hand unless [lookup]). */
    private fun addBank(reg: VendorRegistrationNewActivity, ifsc: String, lookup: String?, type: String, accountNo: String): Dialog {
        click(reg.mBinder.lay4.ivAddBank)
        val bank = dialog()!!
        // A cheque image is picked before anything is typed, because the add button refuses a bank
        // with no cheque image.
        pick(reg, bank.findViewById(R.id.ivBank)!!, "cheque")
        type(bank.field(R.id.etBankIFSC), ifsc)
        if (lookup != null) {
            click(bank.findViewById(R.id.ivBankDetails)!!)
            // Waits on the activity's static bankName, which the IFSC lookup sets, as the signal
            // that the lookup answered.
            waitUntil("the IFSC lookup") { VendorRegistrationNewActivity.bankName == lookup }
            // Runs main-looper work posted up to 2.6 s ahead, so follow-up work from the lookup
            // finishes before the account fields are typed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        } else {
            type(bank.field(R.id.etBankName), "Bank of Baroda")
            type(bank.field(R.id.etBankBranh), "Vatva")
            type(bank.field(R.id.etBankAddress), "Vatva GIDC, Ahmedabad")
        }
        // The account type is chosen from a list even when the bank fields were typed by hand.
        choose(bank.field(R.id.etBankAccountType), type)
        type(bank.field(R.id.etBankAccountNo), accountNo)
        // Both account-number fields get the same value; a mismatch makes the add button show an
        // error on tilBankAccountNo1.
        type(bank.field(R.id.etBankAccountNo1), accountNo)
        // Returns the sheet without pressing Add, so callers can check or change its fields first.
        return bank
    }

    /** Fills the contact sheet [ivAddContactPerson] opens, all but its type. */
    private fun contactSheet(reg: VendorRegistrationNewActivity, name: String, mobile: String, email: String): Dialog {
        click(reg.mBinder.lay6.ivAddContactPerson)
        val contact = dialog()!!
        type(contact.field(R.id.etContName1), name)
        type(contact.field(R.id.etContMobile1), mobile)
        type(contact.field(R.id.etContEmail1), email)
        // Contact type and Add are left to the caller, so its validation messages can be tested
        // one at a time.
        return contact
    }

    /** Ticks the declaration of the disclosures step, sends it and closes the summary with its success dialog. */
    private fun declareAndClose(reg: VendorRegistrationNewActivity, message: String) = with(reg.mBinder) {
        click(lay7.chBoxSelect)
        click(lay7.tvNext7)
        // The summary, step 8, must appear before its send button can be pressed.
        waitForStep(reg, 8)
        click(lay8.tvNext8)
        // dialogTexts is compared as a whole list, so the dialog must hold exactly the title,
        // [message] and OK in that order.
        assertEquals(listOf("Success", message, "OK"), dialogTexts())
        click(dialog()!!.findViewById(R.id.btn_ok)!!)
    }

    /** The shreeji vendor's dashboard and its profile's Edit, preloaded. */
    private fun profileEdit(): Pair<VendorDashboardActivity, VendorRegistrationNewActivity> {
        val home = vendorLogin(vendorLoginScreen(), "shreeji", "Vendor@123")
        // Opens the profile through the toolbar's profile image, which has no label to tap.
        home.mBinder.toolbar.imgProfile.performClick()
        val profile = next(home) as VendorProfileActivity
        tap(profile, "Edit")
        val reg = next(profile) as VendorRegistrationNewActivity
        // An edit starts with empty fields and fills them when the stored vendor arrives, so the
        // wait is on the username being non-empty.
        waitUntil("the stored account") { reg.mBinder.lay1.etUsername.text.isNotEmpty() }
        // The dashboard is returned as well, so a test can reopen the profile after the edit.
        return home to reg
    }

    /** From the step shown in an edit mode to step [step], each step sent as it was stored. */
    private fun nextTo(reg: VendorRegistrationNewActivity, step: Int) = with(reg.mBinder) {
        // Send buttons for steps 0 to 6, indexed like steps(reg); step 7 and the summary are left
        // to declareAndClose.
        val nexts = listOf(lay0.tvNext0, lay1.tvNext1, lay2.tvNext2, lay3.tvNext3, lay4.tvNext4, lay5.tvNext5, lay6.tvNext6)
        // Starts from the index of the shown step, so some step must be shown. For example, with
        // step 4 shown and [step] 7, it sends steps 4, 5 and 6 and waits for 5, 6 and then 7.
        for (s in steps(reg).indexOfFirst { it.isShown } until step) {
            // Step 2 has a declaration checkbox that an edit may load unticked, and step 2 will
            // not send without it, so it is ticked if needed.
            if (s == 2 && !lay2.chBoxSelect.isChecked) click(lay2.chBoxSelect)
            click(nexts[s])
            waitForStep(reg, s + 1)
        }
    }

    /**
     * Self-registration from reference SNRS5K7V3D with OTP, through every step with GST, PAN, a
     * looked-up bank, MSME, a contact and a disclosure, then checks the stored record and logs in
     * with the new account.
     */
    @Test
    fun vendorRegistersWithAReferenceNumberThenLogsIn() {
        val reg = selfRegistration("SNRS5K7V3D", "9123456780")
        val b = reg.mBinder
        click(b.lay0.tvNext0)
        // Mobile and email come prefilled from the reference, and the payment terms field is
        // hidden in self-registration.
        assertEquals(listOf("9123456780", "hello@sunriseplastics.example"), listOf(b.lay1.etMobile.text.toString(), b.lay1.etEmail.text.toString()))
        assertFalse(b.lay1.tilPaymentType.isShown)
        type(b.lay1.etUsername, "sunrise")
        type(b.lay1.etPassword, "Sun@1234")
        type(b.lay1.etConfirmPassword, "Sun@1234")
        click(b.lay1.tvNext1)
        waitForStep(reg, 2)
        // The organisation name is also prefilled and is then overwritten by organisation().
        assertEquals("Sunrise Plastics", b.lay2.etOrgName.text.toString())

        click(b.lay2.rbVenRegYes)
        pick(reg, b.lay2.ivGST, "gst")
        // The blank test PNG yields the "could not read" toast, so the GST number is typed by hand
        // in lower case.
        assertEquals("Could not read the document, please enter the details", toast())
        type(b.lay2.etGSTNo, "24abcde1234f1z5")
        organisation(reg, "Sunrise Plastics LLP", "Limited Liability Partnership", "Ahmedabad", "382445")
        click(b.lay2.chBoxSelect)
        click(b.lay2.tvNext2)
        waitForStep(reg, 3)

        // With "Limited Liability Partnership" chosen, the CIN row is shown; in the proprietorship
        // flow it is hidden.
        assertTrue(b.lay3.llCin.isShown)
        pick(reg, b.lay3.ivPAN, "pan")
        type(b.lay3.etPanNo, "abcde1234f")
        type(b.lay3.etCinNo, "AAB-1234")
        click(b.lay3.tvNext3)
        waitForStep(reg, 4)

        val bank = addBank(reg, "HDFC0000146", "HDFC Bank", "Current", "50200099887766")
        // The lookup fills bank name "HDFC Bank" and branch "Naroda", which proves the IFSC lookup
        // ran.
        assertEquals(listOf("HDFC Bank", "Naroda"), listOf(bank.field(R.id.etBankName).text.toString(), bank.field(R.id.etBankBranh).text.toString()))
        click(bank.findViewById(R.id.btn_add)!!)
        click(b.lay4.tvNext4)
        waitForStep(reg, 5)

        click(b.lay5.rbMSMEYes)
        pick(reg, b.lay5.ivMSME, "msme")
        choose(b.lay5.etMSMEType, "Small")
        type(b.lay5.etUAM1, "UDYAM-GJ-01-0099999")
        click(b.lay5.tvNext5)
        waitForStep(reg, 6)

        val contact = contactSheet(reg, "Neha Shah", "9123400001", "neha@sunriseplastics.example")
        choose(contact.field(R.id.etContactType), "Accounts")
        click(contact.findViewById(R.id.btn_add)!!)
        click(b.lay6.tvNext6)
        waitForStep(reg, 7)

        val questions = laidOut(b.lay7.recyclerViewDisclosure)
        // Answers Yes on the third disclosure question (child 2), which shows a nested answer
        // list; both lists are laid out again before reading.
        click(questions.getChildAt(2).findViewById(R.id.tvYesTitle))
        laidOut(questions)
        val answers = laidOut(questions.getChildAt(2).findViewById<RecyclerView>(R.id.recyclerView))
        type(answers.getChildAt(0).findViewById(R.id.etAnswer), "A supplier claim before the city civil court.")
        click(b.lay7.chBoxSelect)
        click(b.lay7.tvNext7)
        waitForStep(reg, 8)
        // The summary shows GST and PAN upper-cased, and lists "Net 30 days" although this run
        // never chose payment terms.
        assertTrue(shown(reg).containsAll(listOf("Sunrise Plastics LLP", "sunrise", "Limited Liability Partnership", "24ABCDE1234F1Z5",
            "ABCDE1234F", "AAB-1234", "Small", "UDYAM-GJ-01-0099999", "Net 30 days", "Neha Shah", "Accounts", "HDFC Bank", "50200099887766")))
        click(b.lay8.tvNext8)
        assertEquals(listOf("Success", "Registration completed successfully.", "OK"), dialogTexts())
        click(dialog()!!.findViewById(R.id.btn_ok)!!)

        val v = vendorRecord("sunrise")
        // Checks the stored GST flag, PAN, MSME type and reference number as the store records
        // them.
        assertEquals(listOf(1, "ABCDE1234F", 2002, "SNRS5K7V3D"), listOf(v.i("gst_registerd"), v.s("pan_no"), v.i("msme_type"), v.s("reference_no")))
        // Exactly one bank is stored, with one document, which is the cheque picked in addBank.
        assertEquals(listOf("HDFC Bank", 1002, 1), v.recs("banks").map { listOf(it.s("name_of_bank"), it.i("account_type"), it.l("bank_docs").size) }.single())
        assertEquals(listOf("Neha Shah", 5002), v.recs("persons").map { listOf(it.s("contact_name"), it.i("contact_type_id")) }.single())
        // The typed disclosure answer is stored under the key "7" of the disclosure record.
        assertEquals("A supplier claim before the city civil court.", v.r("disclosure").s("7"))
        // The reference is marked used once the registration completes.
        assertEquals(1, backend.store().table("references").first { it.s("reference_no") == "SNRS5K7V3D" }.i("is_used"))

        // After the success dialog the next screen is the vendor login, where the new credentials
        // must open the dashboard.
        val home = vendorLogin(next(reg), "sunrise", "Sun@1234")
        assertTrue(shown(home).contains("Sunrise Plastics LLP"))
    }

    /**
     * A company user registers "metro" with no GST, a hand-typed bank, no MSME and no contacts,
     * then finds it in the vendor approval list.
     */
    @Test
    fun companyRegistersAVendorThatItsVendorListShows() {
        val home = companyHome()
        tap(home, "Vendor Registration")
        val reg = next(home) as VendorRegistrationNewActivity
        val b = reg.mBinder
        click(b.lay0.tvNext0)
        type(b.lay1.etUsername, "metro")
        // In a company registration nothing is prefilled, and the payment terms field is shown and
        // must be chosen.
        type(b.lay1.etMobile, "9000011111")
        type(b.lay1.etEmail, "info@metrotools.example")
        type(b.lay1.etPassword, "Metro@123")
        type(b.lay1.etConfirmPassword, "Metro@123")
        choose(b.lay1.etPaymentType, "Net 45 days")
        click(b.lay1.tvNext1)
        waitForStep(reg, 2)

        // Choosing No for GST hides the GST number field.
        click(b.lay2.rbVenRegNo)
        assertFalse(b.lay2.etGSTNo.isShown)
        organisation(reg, "Metro Tools", "Proprietorship", "Vadodara", "390010")
        click(b.lay2.chBoxSelect)
        click(b.lay2.tvNext2)
        waitForStep(reg, 3)
        assertFalse(b.lay3.llCin.isShown)
        pick(reg, b.lay3.ivPAN, "pan")
        type(b.lay3.etPanNo, "AKLPM4321Q")
        click(b.lay3.tvNext3)
        waitForStep(reg, 4)
        click(addBank(reg, "BARB0VATVAX", null, "Savings", "11110000222").findViewById(R.id.btn_add)!!)
        click(b.lay4.tvNext4)
        waitForStep(reg, 5)
        // MSME starts as No, so step 5 can be sent with no document.
        assertTrue(b.lay5.rbMSMENo.isChecked)
        click(b.lay5.tvNext5)
        waitForStep(reg, 6)
        // Step 6 is sent with no contact added.
        click(b.lay6.tvNext6)
        waitForStep(reg, 7)
        declareAndClose(reg, "Registration completed successfully.")

        val v = vendorRecord("metro")
        // The vendor is stored with created_by 1, not approved, GST flag 0, and payment_terms as
        // the store records "Net 45 days".
        assertEquals(listOf("Metro Tools", 4003, 0, 1, 0), listOf(v.s("name"), v.i("payment_terms"), v.i("gst_registerd"), v.i("created_by"), v.i("is_approved")))
        val dashboard = next(reg) as UserDashboardActivity
        laidOut(dashboard.mBinder.recyclerView)
        tap(dashboard, "Vendor Approval")
        val list = next(dashboard) as VendorListActivity
        // Five vendors: the four that the edit test's list starts with, plus this one.
        waitUntil("the vendor list") { list.arrvendorList.size == 5 }
        assertTrue(texts(laidOut(list.mBinder.recyclerView)).containsAll(listOf("Metro Tools", "info@metrotools.example", "Vadodara, Gujarat")))
    }

    /**
     * A company opens vendor 2 from its list, changes the payment terms and city, sends every
     * step, and checks the store and the reloaded list.
     */
    @Test
    fun companyEditsAVendorFromItsListWithWhatWasStored() {
        val home = companyHome()
        tap(home, "Vendor Approval")
        val list = next(home) as VendorListActivity
        waitUntil("the vendor list") { list.arrvendorList.size == 4 }
        laidOut(list.mBinder.recyclerView)
        // Finds the row through the adapter position of the vendor with id 2, so its place in the
        // list does not matter.
        val row = list.mBinder.recyclerView.findViewHolderForAdapterPosition(list.arrvendorList.indexOfFirst { it.id == 2 })!!.itemView
        click(row.findViewById(R.id.ivDots))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's click listener with the Edit item, because the popup menu itself is
        // not tapped here.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.actionEdit))
        val reg = next(list) as VendorRegistrationNewActivity
        val b = reg.mBinder
        waitUntil("the stored account") { b.lay1.etUsername.text.isNotEmpty() }
        // The whole first step must match in order: the edit title, the section title, the stored
        // values and Next.
        assertEquals(listOf("Edit Vendor", "Login details", "deccanpack", "9822011122", "orders@deccanpack.example", "Net 45 days", "Next"), shown(reg))
        // In an edit the username is shown but cannot be changed.
        assertFalse(b.lay1.etUsername.isEnabled)
        choose(b.lay1.etPaymentType, "Net 60 days")
        click(b.lay1.tvNext1)
        waitForStep(reg, 2)
        assertTrue(shown(reg).containsAll(listOf("27AAFFD5678K1Z2", "Deccan Packaging Solutions", "Partnership", "Pune", "411026")))
        type(b.lay2.etCity, "Pimpri")
        // Step 2 is already shown, so nextTo ticks its declaration if needed, sends it with the
        // typed city and stops at step 3.
        nextTo(reg, 3)
        assertEquals("AAFFD5678K", b.lay3.etPanNo.text.toString())
        nextTo(reg, 4)
        assertTrue(texts(laidOut(b.lay4.recyclerViewBank)).contains("State Bank of India"))
        nextTo(reg, 7)
        declareAndClose(reg, "Vendor details updated successfully.")

        // The new payment terms and city are stored on vendor 2 under their stored codes.
        assertEquals(listOf(4004, "Pimpri"), listOf(backend.store().find("vendors", 2).i("payment_terms"), backend.store().find("vendors", 2).s("city_name")))
        assertTrue(reg.isFinishing)
        // Hands the wizard's result code and intent to the list as its activity result, which
        // makes the list reload with the new city.
        shadowOf(list).receiveResult(reg.intent, shadowOf(reg).resultCode, shadowOf(reg).resultIntent)
        waitUntil("the reloaded list") { list.arrvendorList.any { it.cityName == "Pimpri" } }
        assertTrue(texts(laidOut(list.mBinder.recyclerView)).contains("Pimpri, Maharashtra"))
    }

    /**
     * The shreeji vendor edits its own bank and contacts through the profile, then checks the
     * store, the cached profile and the reopened profile screen.
     */
    @Test
    fun vendorEditsItsProfileBanksAndContacts() {
        val (home, reg) = profileEdit()
        val b = reg.mBinder
        assertEquals(listOf("Edit Profile", "Login details", "shreeji", "9898012345", "sales@shreejisteel.example", "Next"), shown(reg))
        nextTo(reg, 4)
        tap(laidOut(b.lay4.recyclerViewBank), "HDFC Bank")
        val bank = dialog()!!
        // The bank sheet comes back filled except the confirmation field, which is empty, so it is
        // typed again before Add.
        assertEquals(listOf("HDFC0000146", "HDFC Bank", "Naroda", "Current", "50200012345678", ""),
            listOf(R.id.etBankIFSC, R.id.etBankName, R.id.etBankBranh, R.id.etBankAccountType, R.id.etBankAccountNo, R.id.etBankAccountNo1).map { bank.field(it).text.toString() })
        type(bank.field(R.id.etBankBranh), "Naroda GIDC")
        type(bank.field(R.id.etBankAccountNo1), "50200012345678")
        click(bank.findViewById(R.id.btn_add)!!)
        nextTo(reg, 6)
        val contacts = laidOut(b.lay6.recyclerViewContactPerson)
        tap(contacts, "Kinjal Shah")
        val contact = dialog()!!
        type(contact.field(R.id.etContMobile1), "9898012399")
        click(contact.findViewById(R.id.btn_add)!!)
        // Deletes the first contact row. Kinjal Shah stays, with the new mobile and the Accounts
        // type.
        click(laidOut(contacts).getChildAt(0).findViewById(R.id.imgDelete))
        assertEquals(listOf("Kinjal Shah", "accounts@shreejisteel.example", "9898012399", "Accounts"), texts(laidOut(contacts)))
        nextTo(reg, 7)
        declareAndClose(reg, "Vendor details updated successfully.")

        val v = backend.store().find("vendors", 1)
        assertEquals("Naroda GIDC", v.recs("banks").single().s("bank_branch"))
        assertEquals(listOf("Kinjal Shah", "9898012399", 5002), v.recs("persons").map { listOf(it.s("contact_name"), it.s("contact_mobile"), it.i("contact_type_id")) }.single())
        assertTrue(reg.isFinishing)
        // Waits until the profile cached in Paper under VENDOR_LOGIN_RESPONSE holds one person, so
        // the reopened profile shows the edit.
        waitUntil("the refreshed profile") { Paper.book().read<VendorLoginProfile>("VENDOR_LOGIN_RESPONSE")!!.persons.size == 1 }
        home.mBinder.toolbar.imgProfile.performClick()
        val profile = shown(next(home))
        assertTrue(profile.containsAll(listOf("Naroda GIDC", "Kinjal Shah", "9898012399")))
        // The profile must no longer list Hitesh Patel.
        assertFalse(profile.contains("Hitesh Patel"))
    }

    /**
     * Steps 1 and 2 report each bad field in turn, one message per send, including the server's
     * refusal of a taken username, and the back buttons return step by step.
     */
    @Test
    fun accountAndOrganisationStepsCheckTheirFieldsInOrder() {
        val login = vendorLoginScreen()
        login.mBinder.llSignUp.performClick()
        val ref = next(login) as RefNoActivity
        type(ref.mBinder.etRefNo, "ORBT2W9C6H")
        ref.mBinder.tvNext0.performClick()
        // This reference opens the wizard straight away, with no OTP sheet to wait for.
        val reg = next(ref) as VendorRegistrationNewActivity
        val b = reg.mBinder
        click(b.lay0.tvNext0)
        // Presses Next and returns the error on [til]; each check below fixes only the field
        // before it, so the order of the checks is tested.
        fun next1(til: TextInputLayout): String? = click(b.lay1.tvNext1).let { til.error?.toString() }
        assertEquals("Please enter mobile number", next1(b.lay1.tilMobile))
        // Five digits is too short for a valid mobile number.
        type(b.lay1.etMobile, "98250")
        assertEquals("Please enter valid mobile number", next1(b.lay1.tilMobile))
        type(b.lay1.etMobile, "9825012345")
        assertEquals("Please enter username", next1(b.lay1.tilUsername))
        type(b.lay1.etUsername, "shreeji")
        type(b.lay1.etEmail, "sales@orbit")
        assertEquals("Please enter valid email", next1(b.lay1.tilEmail))
        type(b.lay1.etEmail, "sales@orbitoffice.example")
        type(b.lay1.etPassword, "orbit123")
        // The password rule's text comes from the resource err_pass_new.
        assertEquals(reg.getString(R.string.err_pass_new), next1(b.lay1.tilPassword))
        type(b.lay1.etPassword, "Orbit@123")
        type(b.lay1.etConfirmPassword, "Orbit@124")
        assertEquals("Password and confirm password do not match", next1(b.lay1.tilConfirmPassword))
        type(b.lay1.etConfirmPassword, "Orbit@123")
        click(b.lay1.tvNext1)
        // The client checks pass, so the alert comes from the server: shreeji already exists in
        // the store.
        waitUntil("the server's refusal") { dialogTexts().contains("The username shreeji is already taken.") }
        alerted()
        type(b.lay1.etUsername, "orbit")
        click(b.lay1.tvNext1)
        waitForStep(reg, 2)

        click(b.lay2.rbVenRegYes)
        click(b.lay2.tvNext2)
        // GST set to Yes with no image gives an alert before any GST field is checked.
        assertEquals("Please select atlest 1 image", alerted())
        pick(reg, b.lay2.ivGST, "gst")
        click(b.lay2.tvNext2)
        assertEquals("Please enter GST", b.lay2.tilGSTNo.error)
        type(b.lay2.etGSTNo, "24AAECO1111A1Z1")
        // "38000" has five digits and is rejected as a zip code below.
        organisation(reg, "Orbit Office Supplies", "Partnership", "Ahmedabad", "38000")
        click(b.lay2.tvNext2)
        assertEquals("Please enter valid zip code", b.lay2.tilZipCode.error)
        type(b.lay2.etZipCode, "380009")
        click(b.lay2.tvNext2)
        // With GST set to Yes, a missing declaration is reported by a toast; with No, it is
        // reported by an alert.
        assertEquals("Please select declaration of your details", toast())
        click(b.lay2.rbVenRegNo)
        click(b.lay2.tvNext2)
        assertEquals("Please accept the declaration", alerted())
        click(b.lay2.chBoxSelect)
        click(b.lay2.tvNext2)
        waitForStep(reg, 3)
        // Sending step 2 already saved "orbit" in the store, with the GST flag 0 from the last
        // choice.
        assertEquals(listOf(0, "Orbit Office Supplies"), vendorRecord("orbit").let { listOf(it.i("gst_registerd"), it.s("name")) })

        click(b.lay3.tvBack3)
        assertTrue(b.lay2.rlMain.isShown)
        click(b.lay2.tvBack2)
        assertTrue(b.lay1.rlMain.isShown)
    }

    /**
     * The shreeji edit drives steps 3 to 7 to each of their errors: a removed PAN, a removed bank,
     * the cheque, the account confirmation and the one-bank limit, the MSME document, contact
     * fields and the three-contact limit, and the declaration.
     */
    @Test
    fun documentBankMsmeContactAndDeclarationStepsCheckTheirFields() {
        val (_, reg) = profileEdit()
        val b = reg.mBinder
        nextTo(reg, 3)
        // Deleting the PAN card also clears the PAN number.
        click(b.lay3.cardDeletePAN)
        assertEquals("", b.lay3.etPanNo.text.toString())
        click(b.lay3.tvNext3)
        assertEquals("Upload PAN Card Document", alerted())
        pick(reg, b.lay3.ivPAN, "pan")
        click(b.lay3.tvNext3)
        assertEquals("Please enter PAN number", b.lay3.tilPanNo.error)
        type(b.lay3.etPanNo, "AAACS1234F")
        click(b.lay3.tvNext3)
        waitForStep(reg, 4)

        click(laidOut(b.lay4.recyclerViewBank).getChildAt(0).findViewById(R.id.imgDelete))
        click(b.lay4.tvNext4)
        assertEquals("Please add bank details", alerted())
        click(b.lay4.ivAddBank)
        // Add on an empty bank sheet gives the cheque alert, after which that sheet is dismissed
        // by hand.
        click(dialog()!!.findViewById(R.id.btn_add)!!)
        assertEquals("Please upload cancelled cheque image", alerted())
        dialog()!!.dismiss()
        val bank = addBank(reg, "ICIC0000123", "ICICI Bank", "Savings", "000401234567")
        type(bank.field(R.id.etBankAccountNo1), "000401234568")
        click(bank.findViewById(R.id.btn_add)!!)
        assertEquals("Account numbers do not match", bank.findViewById<TextInputLayout>(R.id.tilBankAccountNo1)!!.error)
        type(bank.field(R.id.etBankAccountNo1), "000401234567")
        click(bank.findViewById(R.id.btn_add)!!)
        click(b.lay4.ivAddBank)
        // Once one bank is listed, a second cannot be added.
        assertEquals("You can add only one bank account", alerted())
        click(b.lay4.tvNext4)
        waitForStep(reg, 5)
        // The stored branch "Peenya" is the one the ICICI lookup filled in.
        assertEquals(listOf("ICICI Bank", "Peenya"), backend.store().find("vendors", 1).recs("banks").single().let { listOf(it.s("name_of_bank"), it.s("bank_branch")) })

        // With MSME still Yes, the removed document blocks step 5; switching to No lets it pass
        // and stores 0.
        click(b.lay5.cardDeleteMSME)
        click(b.lay5.tvNext5)
        assertEquals("Please upload MSME Document", alerted())
        click(b.lay5.rbMSMENo)
        click(b.lay5.tvNext5)
        waitForStep(reg, 6)
        assertEquals(0, backend.store().find("vendors", 1).i("is_msme_act"))

        // Starts with a five-digit mobile and an email with no dot after the @, so Add reports the
        // mobile first and then the email.
        val contact = contactSheet(reg, "Ravi Desai", "98980", "ravi@shreejisteel")
        click(contact.findViewById(R.id.btn_add)!!)
        assertEquals("Please enter valid contact number", contact.findViewById<TextInputLayout>(R.id.tilContMobile1)!!.error)
        type(contact.field(R.id.etContMobile1), "9898012348")
        click(contact.findViewById(R.id.btn_add)!!)
        assertEquals("Please enter valid contact email", contact.findViewById<TextInputLayout>(R.id.tilContEmail1)!!.error)
        type(contact.field(R.id.etContEmail1), "ravi@shreejisteel.example")
        click(contact.findViewById(R.id.btn_add)!!)
        assertEquals("Please select contact type", contact.findViewById<TextInputLayout>(R.id.tilContactType)!!.error)
        // Taps "Dispatch" in the list of the dialog now on top, which sets the missing contact
        // type.
        tap(laidOut(dialog()!!.findViewById(R.id.recyclerView)!!), "Dispatch")
        click(contact.findViewById(R.id.btn_add)!!)
        click(b.lay6.ivAddContactPerson)
        // With three contacts listed, adding another gives the limit toast.
        assertEquals("You can add maximum 3 contact persons", toast())
        click(b.lay6.tvNext6)
        waitForStep(reg, 7)
        // Three contacts are stored, with type ids 5001, 5002 and 5003 in that order.
        assertEquals(listOf(5001, 5002, 5003), backend.store().find("vendors", 1).recs("persons").map { it.i("contact_type_id") })

        // Step 7 stays put until its declaration is ticked.
        click(b.lay7.tvNext7)
        assertEquals("Please select declaration of your details", toast())
        click(b.lay7.chBoxSelect)
        click(b.lay7.tvNext7)
        waitForStep(reg, 8)
    }
}
