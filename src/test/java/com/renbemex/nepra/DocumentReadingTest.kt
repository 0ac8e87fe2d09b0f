package com.renbemex.nepra

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.renbemex.nepra.Activities.Vendor.VendorRegistrationNewActivity
import com.renbemex.nepra.Utility.ChequeProcessing
import com.renbemex.nepra.Utility.GstProcessing
import com.renbemex.nepra.Utility.PanProcessing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The fields the registration wizard fills from a picked GST certificate and cheque (drawn, then read by the
 * recognizer), and the parsers' rules for recognised text that the drawn documents don't reach.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentReadingTest : AppTest() {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun text(vararg lines: String) = FirebaseVisionText(lines.joinToString("\n"))

    /** A white page with [lines] in large black print, one under another. */
    private fun page(vararg lines: String): Bitmap {
        val bitmap = Bitmap.createBitmap(1200, 90 * lines.size + 60, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 40f; isAntiAlias = true }
        lines.forEachIndexed { i, line -> canvas.drawText(line, 40f, 90f * i + 90, paint) }
        return bitmap
    }

    /** Picks [document], saved as a PNG, from the gallery through the picker [opener] starts. */
    private fun pick(reg: Activity, opener: View, document: Bitmap) {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        opener.performClick()
        idle()
        tap(dialog()!!.window!!.decorView, "Gallery")
        val png = File(reg.cacheDir, "document.png")
        png.outputStream().use { document.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(reg).receiveResult(shadowOf(reg).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        idle()
    }

    /** Taps the first row's [delete] in [list]. */
    private fun deleteFirst(list: RecyclerView, delete: Int) {
        rows(list)[0].findViewById<View>(delete).performClick()
        idle()
    }

    /** The shreeji vendor's profile Edit, each step sent as stored up to [step]. */
    private fun profileEditAt(step: Int): VendorRegistrationNewActivity {
        val home = loginAsVendor()
        home.mBinder.toolbar.imgProfile.performClick()
        val profile = next(home)
        tap(profile, "Edit")
        val reg = next(profile) as VendorRegistrationNewActivity
        waitUntil("the stored account") { reg.mBinder.lay1.etUsername.text.isNotEmpty() }
        with(reg.mBinder) {
            val steps = listOf(lay1.tvNext1 to lay2.rlMain, lay2.tvNext2 to lay3.rlMain, lay3.tvNext3 to lay4.rlMain)
            for ((nextButton, shown) in steps.take(step - 1)) {
                if (nextButton == lay2.tvNext2) lay2.chBoxSelect.performClick()
                nextButton.performClick()
                waitUntil("the next step") { shown.isShown }
            }
        }
        return reg
    }

    @Test
    fun gstCertificateImageFillsTheOrganisationStep() {
        val reg = profileEditAt(2)
        val b = reg.mBinder.lay2
        deleteFirst(b.rvGSTDocument, R.id.ivDelete)
        pick(reg, b.ivGST, page("Form GST REG-06", "Registration Number :24AAKCK4321R1Z8", "Legal Name", "KAVERI WIRE PRODUCTS",
            "Constitution of Business", "Private Limited Company", "Address of Principal Place of", "12, Vatva Industrial Estate",
            "Ahmedabad, Gujarat, 382445", "Business"))
        waitUntil("the address lookup") { VendorRegistrationNewActivity.onLocResult == null } // ended within this test
        assertEquals(listOf("KAVERI WIRE PRODUCTS", "24AAKCK4321R1Z8", " 12, Vatva Industrial Estate Ahmedabad, Gujarat, 382445"),
            listOf(b.etOrgName, b.etGSTNo, b.etRegOfficeAddress).map { it.text.toString() })
    }

    @Test
    fun chequeImageFillsTheBankSheet() {
        val reg = profileEditAt(4)
        deleteFirst(reg.mBinder.lay4.recyclerViewBank, R.id.imgDelete)
        reg.mBinder.lay4.ivAddBank.performClick()
        idle()
        val bank = dialog()!!
        pick(reg, bank.findViewById(R.id.ivBank)!!, page("HDFC BANK LTD", "NARODA, AHMEDABAD", "IFSC: HDFC0000146", "PAY",
            "A/c. No 50100123456789"))
        // the read IFSC is looked up; its bank fills the sheet once the lookup answers
        waitUntil("the IFSC lookup") { bank.findViewById<EditText>(R.id.etBankName)!!.text.isNotEmpty() }
        assertEquals(listOf("HDFC0000146", "HDFC Bank", "50100123456789"),
            listOf(R.id.etBankIFSC, R.id.etBankName, R.id.etBankAccountNo).map { bank.findViewById<EditText>(it)!!.text.toString() })
    }

    @Test
    fun gstTextGivesManagersAndANumberWithoutColon() {
        val gst = GstProcessing().processText(text("Legal Name", "SHREEJI STEEL TRADERS", "Details of Managerial Persons",
            "Name", "Ramesh Patel", "Sunita Patel", "Name"), context)!!
        assertEquals("Ramesh Patel,Sunita Patel", gst["cont_name"])
        // without a colon the number is the line's last word
        assertEquals("27AAFFD5678K1Z2", GstProcessing().processText(text("Registration Number 27AAFFD5678K1Z2"), context)!!["reg_no"])
        assertNull(GstProcessing().processText(text(), context))
    }

    @Test
    fun panCardGivesTheFirstPanEvenWithSpaces() {
        val pan = PanProcessing().processText(text("INCOME TAX DEPARTMENT", "RAMESH PATEL", "Permanent Account Number",
            "ABCPK 4321M", "AAACS1234F"), context)!!
        assertEquals("ABCPK4321M", pan["pan"])
        assertNull(PanProcessing().processText(text("GOVT. OF INDIA", "Signature"), context)!!["pan"])
        assertNull(PanProcessing().processText(text(), context))
    }

    @Test
    fun chequeTextTakesABareLabelsNextLineOrALongNumber() {
        val labelled = ChequeProcessing().processText(text("A/c. No", "50100123456789", "A/c. No 5010 0999"), context)!!
        // a bare label takes the next line; a later label with its number wins
        assertEquals("50100999", labelled["acc_no"])
        // a number written straight after the label keeps its first digit
        assertEquals("50100123456789", ChequeProcessing().processText(text("A/c.No50100123456789"), context)!!["acc_no"])
        val bare = ChequeProcessing().processText(text("STATE BANK OF INDIA", "IFS Code-SBIN0001234", "00000012345678901"), context)!!
        assertEquals("00000012345678901", bare["acc_no"])
        assertEquals("SBIN0001234", bare["ifsc"])
        assertNull(ChequeProcessing().processText(text(), context))
    }
}
