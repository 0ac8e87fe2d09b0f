/*
 * Drives the vendor onboarding screens end to end under Robolectric against the backend that
 * AppTest provides: a company user's reference list, a vendor's sign-up with a reference number
 * and OTP, the office picked on a map, and documents attached or opened. Private helpers walk from
 * app start or login to the screen under test (referenceList, referenceCheck, signUp,
 * organisationStep) and return the live activity. Each test then taps views, waits on the main
 * looper with waitUntil, and checks both the screen and the backend's store. Picker results,
 * permissions, locations and the clipboard are fed in through Robolectric shadows instead of
 * system apps.
 */
package com.renbemex.nepra

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.Activities.MapActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.Vendor.RefNoActivity
import com.renbemex.nepra.Activities.Vendor.RefNoGenerateActivity
import com.renbemex.nepra.Activities.Vendor.VendorInfoActivity
import com.renbemex.nepra.Activities.Vendor.VendorRegistrationNewActivity
import com.renbemex.nepra.model.response.FilterType
import com.sun.net.httpserver.HttpServer
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Duration

/** Reference numbers, signing up with one, the map, documents. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest : AppTest() {

    /** Lays a list out in a tall frame and reads it before the looper runs, so the screen's own pass can't shrink it to the window. */
    private fun layout(rv: RecyclerView) {
        // Both specs are EXACTLY. A RecyclerView only creates and binds the rows that fit its
        // height, so an 8000 px frame lets every loaded row exist as a child for texts() and row()
        // to read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
    }

    /**
     * Logs in as the company user and opens Generate Reference No. from the dashboard grid. The
     * first wait holds until the dashboard has stored a FilterType under USER_FILTERS. The grid is
     * laid out before the tap so its tiles exist as views. The returned screen is ready once its
     * first references have arrived.
     */
    private fun referenceList(): RefNoGenerateActivity {
        val home = loginAsUser()
        waitUntil("the dashboard's filters") { Paper.book().read<Any>("USER_FILTERS", "") is FilterType }
        layout(home.mBinder.recyclerView)
        tap(home, "Generate Reference No.")
        val refs = next(home) as RefNoGenerateActivity
        waitUntil("the reference list") { refs.arrRefList.isNotEmpty() }
        return refs
    }

    /** The reference numbers the list shows, top to bottom. */
    private fun shown(refs: RefNoGenerateActivity): List<String> {
        // Idles first so pending server answers and adapter updates reach the list. Rows are then
        // read by their "Ref No : " text with the prefix stripped, so a row without one adds
        // nothing.
        idle()
        layout(refs.mBinder.recyclerView)
        return texts(refs.mBinder.recyclerView).filter { it.startsWith("Ref No : ") }.map { it.removePrefix("Ref No : ") }
    }

    /**
     * Returns the bound child whose texts include "Ref No : refNo". first() throws
     * NoSuchElementException when no laid-out child matches, so a missing row fails the test.
     */
    private fun row(refs: RefNoGenerateActivity, refNo: String): View {
        layout(refs.mBinder.recyclerView)
        val rv = refs.mBinder.recyclerView
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains("Ref No : $refNo") }
    }

    /**
     * From app start, picks Vendor on the choice screen and then the sign-up link on vendor login,
     * which leads to the reference-number check.
     */
    private fun referenceCheck(): RefNoActivity {
        val select = startApp()
        tap(select, "Vendor")
        val login = next(select) as VendorLoginActivity
        login.mBinder.llSignUp.performClick()
        return next(login) as RefNoActivity
    }

    /**
     * Takes the screen after the check as the registration wizard. The cast fails if the reference
     * raises an OTP sheet or a refusal instead, so only a reference that goes straight through,
     * such as the email-only one, can be passed here.
     */
    private fun signUp(refNo: String): VendorRegistrationNewActivity {
        val check = referenceCheck()
        type(check.mBinder.etRefNo, refNo)
        check.mBinder.tvNext0.performClick()
        return next(check) as VendorRegistrationNewActivity
    }

    /** Self sign-up with the email-only reference, through the account step to the organisation step. */
    private fun organisationStep(): VendorRegistrationNewActivity {
        val wizard = signUp("ORBT2W9C6H")
        type(wizard.mBinder.lay1.etMobile, "9876501234")
        type(wizard.mBinder.lay1.etUsername, "orbit")
        type(wizard.mBinder.lay1.etPassword, "Orbit@123")
        type(wizard.mBinder.lay1.etConfirmPassword, "Orbit@123")
        // Leaves the account step with a 10-digit mobile and matching passwords. A refused step
        // shows up as the wait below never being met.
        wizard.mBinder.lay1.tvNext1.performClick()
        waitUntil("the organisation step") { wizard.mBinder.lay2.rlMain.visibility == View.VISIBLE }
        return wizard
    }

    /** Picks a spinner item as the platform does. */
    private fun choose(spinner: Spinner, position: Int) {
        // setSelection does not call the listener at once, because AdapterView posts its selection
        // callback to the main looper. The looper is therefore run 100 ms forward so
        // onItemSelected reaches the screen.
        spinner.setSelection(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Grants through the application's shadow, so the app's later permission checks see these
     * permissions as held.
     */
    private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** What the system picker hands back: a content uri whose stream holds [bytes]. */
    private fun picked(name: String, bytes: ByteArray): Intent {
        // Nothing resolves the authority in this uri. The shadow content resolver answers
        // openInputStream for exactly this uri, giving a fresh stream over the bytes each time it
        // is asked.
        val uri = Uri.parse("content://com.android.providers.media.documents/document/$name")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        return Intent().setData(uri)
    }

    /**
     * A blank 40 by 30 bitmap encoded as a real PNG, so code that decodes the picked image gets
     * valid image bytes.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** Chooses [source] in the picker sheet the screen opened and answers the system picker it starts with [result]. */
    private fun pick(screen: Activity, source: String, result: Intent) {
        // Idles so the source sheet that the screen opened is showing before tap() looks for the
        // source in it. The started-for-result request is answered with RESULT_OK and the result
        // intent through receiveResult, which calls onActivityResult with the request code the
        // screen used. The last idle lets whatever the screen starts from there run.
        idle()
        tap(dialog()!!.window!!.decorView, source)
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result)
        idle()
    }

    @Test
    fun companyUserGeneratesAndSharesAReferenceNumber() {
        // The four seeded references, in the order the list shows them.
        val refs = referenceList()
        assertEquals(listOf("ORBT2W9C6H", "SNRS5K7V3D", "DECP3H8W5N", "SHRJ7Q2M4K"), shown(refs))

        refs.mBinder.cvAdd.performClick()
        val sheet = dialog()!!
        // Fills a name, a 10-digit mobile and the payment-term spinner at index 2. The email stays
        // empty, which the sheet accepts because a mobile is given.
        type(sheet.findViewById<EditText>(R.id.etName)!!, "Metro Fasteners")
        type(sheet.findViewById<EditText>(R.id.etMobile)!!, "9000011111")
        choose(sheet.findViewById<Spinner>(R.id.spinnerSelectPaymentTerms)!!, 2)
        tap(sheet.window!!.decorView, "Generate")
        // Generate answers with a dialog whose text starts with "Reference number ". The new
        // record is then the last one in the references table.
        waitUntil("the server's answer") { dialogTexts().any { it.startsWith("Reference number ") } }
        val stored = backend.store().table("references").last()
        assertEquals("Metro Fasteners", stored.s("vendor_name"))
        // The spinner's index 2 is stored as payment_terms 4003, and the list row shows "Net 45
        // days" for it.
        assertEquals(4003, stored.i("payment_terms"))
        tap(dialog()!!.window!!.decorView, "OK")
        // After the dialog's OK, the wait holds until the stored reference number heads the list.
        waitUntil("the new reference on top") { shown(refs).firstOrNull() == stored.s("reference_no") }
        assertTrue(texts(row(refs, stored.s("reference_no"))).contains("Payment Term : Net 45 days"))

        // Copy places the bare reference number, without the row's "Ref No : " label, as the
        // clip's first item.
        row(refs, stored.s("reference_no")).findViewById<View>(R.id.ivCopy)!!.performClick()
        val clipboard = refs.getSystemService(ClipboardManager::class.java)
        assertEquals(stored.s("reference_no"), clipboard.primaryClip!!.getItemAt(0).text)
        row(refs, stored.s("reference_no")).findViewById<View>(R.id.ivShare)!!.performClick()
        // Share starts an ACTION_SEND intent whose EXTRA_TEXT is the sharing_msg the server stored
        // with the reference.
        val share = shadowOf(refs).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(stored.s("sharing_msg"), share.getStringExtra(Intent.EXTRA_TEXT))

        // Tapping the row of a used reference opens the vendor who used it. The vendor id travels
        // as the string "1", not as an int extra.
        row(refs, "SHRJ7Q2M4K").findViewById<View>(R.id.llData)!!.performClick()
        val info = next(refs) as VendorInfoActivity
        assertEquals("1", info.intent.getStringExtra("vendor_id"))
        waitUntil("the vendor") { texts(info.window.decorView).contains("Shreeji Steel Traders") }
    }

    @Test
    fun referenceListPagesSearchesAndFilters() {
        // Adds nine copies of the fourth seeded record: ids 11 to 19, numbered BULK00001X to
        // BULK00009X and created on 1 to 9 May 2024. The table then holds 13 references, more than
        // the first page shows.
        val refs0 = backend.store().table("references")
        for (k in 1..9) refs0.add(refs0[3].copy().with("id", 10 + k, "reference_no", "BULK0000${k}X", "vendor_name", "Bulk $k",
            "created_at", "2024-05-0$k 10:00:00"))
        val refs = referenceList()
        // The list is laid out again on every poll until the second page has come in: 4 seeded
        // plus 9 added gives 13.
        waitUntil("the second page") { layout(refs.mBinder.recyclerView); refs.arrRefList.size == 13 }
        layout(refs.mBinder.recyclerView)
        // The progress bar is gone once no further page is loading. The bulk copy created last, on
        // 9 May, then heads the list.
        waitUntil("the end of the list") { refs.mBinder.progressBar.visibility == View.GONE }
        assertEquals("BULK00009X", shown(refs).first())

        // A lower-case part of a vendor's name still finds Sunrise Plastics' reference, and only
        // that one.
        refs.mBinder.ivSearch.performClick()
        type(refs.mBinder.etSearch, "sunrise")
        waitUntil("the search result") { refs.arrRefList.map { it.referenceNo } == listOf("SNRS5K7V3D") }

        refs.mBinder.ivClearSearch.performClick()
        // Clearing the search goes back to the first page alone, 10 of the 13 references.
        waitUntil("the whole list") { refs.arrRefList.size == 10 }
        refs.mBinder.ivfilter.performClick()
        val filter = dialog()!!
        // Spinner index 2, with a range from 1 January to 31 March 2024, leaves the two used
        // references of that quarter.
        choose(filter.findViewById<Spinner>(R.id.spinnerSelect)!!, 2)
        pickDate(filter.findViewById(R.id.etStartDate)!!, 2024, 1, 1)
        pickDate(filter.findViewById(R.id.etEndDate)!!, 2024, 3, 31)
        tap(filter.window!!.decorView, "Search")
        waitUntil("the used references of the first quarter") { refs.arrRefList.map { it.referenceNo } == listOf("DECP3H8W5N", "SHRJ7Q2M4K") }
        assertEquals(View.VISIBLE, refs.mBinder.ivDots.visibility)
    }

    @Test
    fun referenceSheetRefusesEmptyOrMalformedFields() {
        val refs = referenceList()
        refs.mBinder.cvAdd.performClick()
        val sheet = dialog()!!
        val name = sheet.findViewById<EditText>(R.id.etName)!!
        val mobile = sheet.findViewById<EditText>(R.id.etMobile)!!
        val email = sheet.findViewById<EditText>(R.id.etEmail)!!
        // Reads the error currently set on a TextInputLayout, or null when it has none.
        fun error(id: Int) = sheet.findViewById<TextInputLayout>(id)!!.error?.toString()
        // Each Generate tap with a piece missing sets one error, in this order: the name, then
        // email-or-mobile, then the mobile's length.
        tap(sheet.window!!.decorView, "Generate")
        assertEquals("Please Enter Name", error(R.id.tilName))
        type(name, "Metro Fasteners")
        tap(sheet.window!!.decorView, "Generate")
        assertEquals("Please Enter either email or mobile number", error(R.id.tilEmail))
        // A 5-digit mobile with no email is refused on the sheet itself, before anything is sent.
        type(mobile, "90000")
        tap(sheet.window!!.decorView, "Generate")
        assertEquals("Please Enter 10 Digit Mobile Number", error(R.id.tilMobile))
        // with an email the mobile goes unchecked to the server, which refuses it
        type(email, "sales@metro.example")
        tap(sheet.window!!.decorView, "Generate")
        waitUntil("the server's refusal") { dialogTexts().contains("The mobile number must have 10 digits.") }
        // The server's refusal leaves the table at its 4 seeded references.
        assertEquals(4, backend.store().table("references").size)
        // Closes the refusal dialog so the sheet's Generate can be tapped again with the mobile
        // emptied. With only the email, a fifth reference is saved and a mail goes to that
        // address.
        dialog()!!.dismiss()
        type(mobile, "")
        tap(sheet.window!!.decorView, "Generate")
        waitUntil("the reference for the email") { backend.store().table("references").size == 5 }
        assertEquals("sales@metro.example", backend.store().mails().last().s("to"))
    }

    @Test
    fun vendorSignsUpWithAReferenceNumberAndOtp() {
        val check = referenceCheck()
        type(check.mBinder.etRefNo, "SNRS5K7V3D")
        check.mBinder.tvNext0.performClick()
        // The OTP sheet masks all but the last four digits of the reference's mobile, 9123456780.
        waitUntil("the OTP sheet") { dialogTexts().contains("We have sent OTP to this Mobile ******6780") }
        // The store keeps the OTP it issued for each mobile. Typing it into the pin view completes
        // the check with no further tap.
        val otp = backend.store().otp("9123456780")
        type(dialog()!!.findViewById<EditText>(R.id.firstPinView)!!, otp)
        val wizard = next(check) as VendorRegistrationNewActivity
        // The wizard receives the reference number and vendor name as extras and opens with the
        // reference's mobile and email already filled in.
        assertEquals("SNRS5K7V3D", wizard.intent.getStringExtra("ref_no"))
        assertEquals("Sunrise Plastics", wizard.intent.getStringExtra("vendor_name"))
        assertEquals("9123456780", wizard.mBinder.lay1.etMobile.text.toString())
        assertEquals("hello@sunriseplastics.example", wizard.mBinder.lay1.etEmail.text.toString())
    }

    @Test
    fun referenceCheckRefusesWhatItCannotUse() {
        val check = referenceCheck()
        // An empty value and a 7-character value are both refused on the screen, each with an
        // error on tilRemark's counterpart tilRefNo.
        check.mBinder.tvNext0.performClick()
        assertEquals("Please Enter Reference Number", check.mBinder.tilRefNo.error.toString())
        type(check.mBinder.etRefNo, "SNRS5K7")
        check.mBinder.tvNext0.performClick()
        assertEquals("Please Enter 10 Digit Reference Number", check.mBinder.tilRefNo.error.toString())

        // a wrong OTP keeps the vendor out of the registration; resend sends a new one
        type(check.mBinder.etRefNo, "SNRS5K7V3D")
        check.mBinder.tvNext0.performClick()
        waitUntil("the OTP sheet") { dialog()!!.findViewById<View>(R.id.firstPinView)?.isShown == true }
        val sheet = dialog()!!
        val first = backend.store().otp("9123456780")
        // Types six digits that differ from the issued OTP: 111111 when the real one is 000000,
        // otherwise 000000. The wrong code is therefore never right by chance.
        type(sheet.findViewById<EditText>(R.id.firstPinView)!!, if (first == "000000") "111111" else "000000")
        // The same sheet stays up after the wrong OTP, and no activity is started.
        waitUntil("the answer to the wrong OTP") { dialog() === sheet }
        assertEquals(null, shadowOf(check).peekNextStartedActivity())
        // Moves the main looper's clock 61 seconds ahead before Resend OTP is tapped. The wait
        // then holds until the store has issued a different OTP for the same mobile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        tap(sheet.window!!.decorView, "Resend OTP")
        waitUntil("a new OTP") { backend.store().otp("9123456780") != first }

        // Both a used reference and an unknown one are refused by the server, each with a message
        // that names the number. OK on the second refusal takes the vendor back to vendor login.
        type(check.mBinder.etRefNo, "SHRJ7Q2M4K")
        check.mBinder.tvNext0.performClick()
        waitUntil("the server's refusal") { dialogTexts().contains("The reference number SHRJ7Q2M4K has already been used.") }
        type(check.mBinder.etRefNo, "ZZZZ9Z9ZZZ")
        dialog()!!.dismiss()
        check.mBinder.tvNext0.performClick()
        waitUntil("the server's refusal") { dialogTexts().contains("The reference number ZZZZ9Z9ZZZ is not valid.") }
        tap(dialog()!!.window!!.decorView, "OK")
        assertTrue(next(check) is VendorLoginActivity)
    }

    @Test
    fun vendorPicksTheOfficeOnTheMap() {
        // Port 0 lets the system pick a free port, which is read back from geocoder.address. The
        // single /geocode context answers this fixed result whatever coordinates are asked.
        val geocoder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        geocoder.createContext("/geocode") { ex ->
            val body = """{"status":"OK","results":[{"formatted_address":"12 Ring Road, Navrangpura, Ahmedabad, Gujarat 380009, India",
                "address_components":[{"long_name":"Ahmedabad","short_name":"Ahmedabad","types":["locality","political"]},
                {"long_name":"Gujarat","short_name":"GJ","types":["administrative_area_level_1","political"]},
                {"long_name":"India","short_name":"IN","types":["country","political"]},
                {"long_name":"380009","short_name":"380009","types":["postal_code"]}]}]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        geocoder.start()
        // Points nepra.geocodeUrl at the local server for this test only. The finally block clears
        // it and stops the server even when an assertion fails.
        System.setProperty("nepra.geocodeUrl", "http://127.0.0.1:${geocoder.address.port}/geocode")
        try {
            val wizard = organisationStep()
            grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            // A GPS fix stamped with the current time, fed through the shadow LocationManager
            // before the map screen opens.
            val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.0338; longitude = 72.5600; time = System.currentTimeMillis() }
            shadowOf(wizard.getSystemService(LocationManager::class.java)).simulateLocation(here)
            wizard.mBinder.lay2.ivAddress.performClick()
            val map = next(wizard) as MapActivity
            // The formatted_address from the local geocoder shows on the map screen.
            waitUntil("the address of the device's place") { texts(map.window.decorView).contains("12 Ring Road, Navrangpura, Ahmedabad, Gujarat 380009, India") }
            map.mBinder.btnSaveLocation.performClick()
            // Save closes the map with result code 1001. The test hands that code and the map's
            // result intent to the wizard's onActivityResult itself.
            assertEquals(1001, shadowOf(map).resultCode)
            shadowOf(wizard).receiveResult(map.intent, 1001, shadowOf(map).resultIntent)
            // City and zip come from the locality and postal_code components. The state field ends
            // up disabled, and the latitude lands in a static field of the wizard as a string.
            assertEquals("Ahmedabad", wizard.mBinder.lay2.etCity.text.toString())
            assertEquals("380009", wizard.mBinder.lay2.etZipCode.text.toString())
            assertFalse(wizard.mBinder.lay2.etState.isEnabled)
            assertEquals("23.0338", VendorRegistrationNewActivity.latitude_pass)
        } finally {
            System.clearProperty("nepra.geocodeUrl")
            geocoder.stop(0)
        }
    }

    @Test
    fun documentsReachTheStepThatAskedAndOpenForViewing() {
        val wizard = organisationStep()
        // Camera and storage permissions are granted before the document icon is tapped.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        wizard.mBinder.lay2.ivGST.performClick()
        // The gallery image becomes the GST list's one document. The blank bitmap yields nothing
        // readable, so the screen toasts that it could not read it.
        pick(wizard, "Gallery", picked("gst-certificate", png()))
        assertEquals(1, wizard.mBinder.lay2.rvGSTDocument.adapter!!.itemCount)
        waitUntil("the failed reading") { toast() == "Could not read the document, please enter the details" }
        layout(wizard.mBinder.lay2.rvGSTDocument)
        // Tapping the thumbnail opens a slider dialog with a single page for the single document.
        wizard.mBinder.lay2.rvGSTDocument.getChildAt(0).findViewById<View>(R.id.imgCollection)!!.performClick()
        val pager = dialog()!!.findViewById<ViewPager>(R.id.pager)!!
        assertEquals(1, pager.adapter!!.count)
        dialog()!!.dismiss()

        // a second document is refused; once the first is removed, a PDF takes its place
        wizard.mBinder.lay2.ivGST.performClick()
        // With one document attached, the icon refuses another and only shows a toast.
        assertEquals("Sorry, Maximum 1 file/photo scanning allowed.", toast())
        // Deleting the attached document empties the list, after which the PDF source is accepted.
        wizard.mBinder.lay2.rvGSTDocument.getChildAt(0).findViewById<View>(R.id.ivDelete)!!.performClick()
        idle()
        assertEquals(0, wizard.mBinder.lay2.rvGSTDocument.adapter!!.itemCount)
        wizard.mBinder.lay2.ivGST.performClick()
        // A minimal PDF header and trailer. It too becomes the step's one document and again
        // cannot be read.
        pick(wizard, "Document (PDF)", picked("gst-certificate.pdf", "%PDF-1.4\n%%EOF\n".toByteArray()))
        assertEquals(1, wizard.mBinder.lay2.rvGSTDocument.adapter!!.itemCount)
        assertEquals("Could not read the document, please enter the details", toast())
    }

    @Test
    fun storedDocumentsOpenForViewing() {
        val refs = referenceList()
        row(refs, "SHRJ7Q2M4K").findViewById<View>(R.id.llData)!!.performClick()
        val info = next(refs) as VendorInfoActivity
        waitUntil("the vendor") { texts(info.window.decorView).contains("Shreeji Steel Traders") }
        // The GST document of the seeded vendor is a PDF, so its image opens PDFActivity with a
        // link under the backend's base url.
        info.mBinder.imgGST.performClick()
        val pdf = next(info) as PDFActivity
        assertEquals(backend.baseUrl() + "files/shreeji-gst.pdf", pdf.intent.getStringExtra("PDFLink"))
        // The PDF screen downloads the file and lists one page, and the file name is its only
        // text.
        waitUntil("the downloaded page") { pdf.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount == 1 }
        assertEquals(listOf("shreeji-gst.pdf"), texts(pdf.window.decorView))
        // the stored images (PAN and cheque) open in the slider
        info.mBinder.imgPAN.performClick()
        assertEquals(2, dialog()!!.findViewById<ViewPager>(R.id.pager)!!.adapter!!.count)
    }
}
