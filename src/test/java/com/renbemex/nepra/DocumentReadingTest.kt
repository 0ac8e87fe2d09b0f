package com.renbemex.nepra

import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.renbemex.nepra.Utility.ChequeProcessing
import com.renbemex.nepra.Utility.GstProcessing
import com.renbemex.nepra.Utility.PanProcessing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The fields the registration reads off recognised text of a GST certificate, a PAN card and a cheque. */
@RunWith(RobolectricTestRunner::class)
class DocumentReadingTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun text(vararg lines: String) = FirebaseVisionText(lines.joinToString("\n"))

    @Test
    fun gstCertificateGivesNameNumberAddressAndManagers() {
        val gst = GstProcessing().processText(text(
            "Form GST REG-06", "Registration Number :24AAACS1234F1Z5", "Legal Name", "SHREEJI STEEL TRADERS",
            "Constitution of Business", "Proprietorship", "Address of Principal Place of", "45, Naroda Industrial Estate",
            "Ahmedabad, Gujarat, 382330", "Business", "Details of Managerial Persons", "Name", "Ramesh Patel", "Sunita Patel", "Name"),
            context)!!
        assertEquals("SHREEJI STEEL TRADERS", gst["company_name"])
        assertEquals("24AAACS1234F1Z5", gst["reg_no"])
        assertEquals(" 45, Naroda Industrial Estate Ahmedabad, Gujarat, 382330", gst["address"])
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
    fun chequeGivesAccountNumberAndIfsc() {
        val labelled = ChequeProcessing().processText(text("HDFC BANK LTD", "Ashram Road Branch, Ahmedabad",
            "IFSC: HDFC0000146", "PAY", "A/c. No", "50100123456789", "A/c. No 5010 0999"), context)!!
        // a bare label takes the next line; a later label with its number wins
        assertEquals("50100999", labelled["acc_no"])
        assertEquals("HDFC0000146", labelled["ifsc"])
        val bare = ChequeProcessing().processText(text("STATE BANK OF INDIA", "IFS Code-SBIN0001234", "00000012345678901"), context)!!
        assertEquals("00000012345678901", bare["acc_no"])
        assertEquals("SBIN0001234", bare["ifsc"])
        assertNull(ChequeProcessing().processText(text(), context))
    }
}
