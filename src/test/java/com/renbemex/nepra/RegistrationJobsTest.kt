package com.renbemex.nepra

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chaos.view.PinView
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.Activities.Vendor.RefNoActivity
import com.renbemex.nepra.Activities.Vendor.VendorRegistrationNewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest : AppTest() {

    private fun laidOut(rv: RecyclerView): RecyclerView {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        idle()
        return rv
    }

    /** Picks a small PNG from the gallery for the picker [opener] starts. */
    private fun pick(reg: Activity, opener: View, name: String) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        opener.performClick()
        idle()
        tap(dialog()!!.window!!.decorView, "Gallery")
        val request = shadowOf(reg).nextStartedActivityForResult
        val png = File(reg.cacheDir, "$name.png")
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(reg).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        idle()
    }

    private fun selfRegistration(): VendorRegistrationNewActivity {
        val select = startApp()
        tap(select, "Vendor")
        val login = next(select) as VendorLoginActivity
        login.mBinder.llSignUp.performClick()
        val ref = next(login) as RefNoActivity
        type(ref.mBinder.etRefNo, "SNRS5K7V3D")
        ref.mBinder.tvNext0.performClick()
        waitUntil("the OTP sheet") { dialog()?.isShowing == true && dialog()!!.findViewById<View>(R.id.firstPinView) != null }
        type(dialog()!!.findViewById<PinView>(R.id.firstPinView)!!, backend.store().otp("9123456780"))
        return next(ref) as VendorRegistrationNewActivity
    }

    /** Opens a selection dialog with [opener] and taps [label] in its list. */
    private fun choose(opener: View, label: String) {
        opener.performClick()
        idle()
        val list = dialog()!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        tap(laidOut(list), label)
    }

    private fun field(id: Int) = dialog()!!.findViewById<EditText>(id)!!

    @Test
    fun probe() {
        val reg = selfRegistration()
        val b = reg.mBinder
        b.lay0.tvNext0.performClick()
        type(b.lay1.etUsername, "sunrise")
        type(b.lay1.etPassword, "Sun@1234")
        type(b.lay1.etConfirmPassword, "Sun@1234")
        b.lay1.tvNext1.performClick()
        waitUntil("step 2") { b.lay2.rlMain.visibility == View.VISIBLE }
        b.lay2.rbVenRegYes.performClick()
        pick(reg, b.lay2.ivGST, "gst")
        type(b.lay2.etGSTNo, "24abcde1234f1z5")
        type(b.lay2.etOrgName, "Sunrise Plastics LLP")
        choose(b.lay2.etOrgType, "Limited Liability Partnership")
        type(b.lay2.etRegOfficeAddress, "7 Vatva GIDC")
        type(b.lay2.etNearestLandmark, "Phase 4 gate")
        type(b.lay2.etCountry, "India")
        type(b.lay2.etState, "Gujarat")
        type(b.lay2.etCity, "Ahmedabad")
        type(b.lay2.etZipCode, "382445")
        b.lay2.chBoxSelect.performClick()
        println("C " + texts(reg.window.decorView))
        b.lay2.tvNext2.performClick()
        waitUntil("step 3") { b.lay3.rlMain.visibility == View.VISIBLE }
        println("D " + texts(reg.window.decorView))
        pick(reg, b.lay3.ivPAN, "pan")
        type(b.lay3.etPanNo, "abcde1234f")
        type(b.lay3.etCinNo, "AAB-1234")
        b.lay3.tvNext3.performClick()
        waitUntil("step 4") { b.lay4.rlMain.visibility == View.VISIBLE }
        b.lay4.ivAddBank.performClick()
        idle()
        pick(reg, dialog()!!.findViewById<View>(R.id.ivBank)!!, "cheque")
        val bank = dialog()!!
        fun inBank(id: Int) = bank.findViewById<EditText>(id)!!
        type(inBank(R.id.etBankIFSC), "HDFC0000146")
        bank.findViewById<View>(R.id.ivBankDetails)!!.performClick()
        waitUntil("the IFSC lookup") { VendorRegistrationNewActivity.bankName == "HDFC Bank" }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2600))
        println("E " + texts(bank.window!!.decorView))
        choose(inBank(R.id.etBankAccountType), "Current")
        type(inBank(R.id.etBankAccountNo), "50200012345678")
        type(inBank(R.id.etBankAccountNo1), "50200012345678")
        bank.findViewById<View>(R.id.btn_add)!!.performClick()
        idle()
        println("F " + texts(reg.window.decorView))
        b.lay4.tvNext4.performClick()
        waitUntil("step 5") { b.lay5.rlMain.visibility == View.VISIBLE }
        b.lay5.rbMSMEYes.performClick()
        pick(reg, b.lay5.ivMSME, "msme")
        choose(b.lay5.etMSMEType, "Small")
        type(b.lay5.etUAM1, "UDYAM-GJ-01-0012345")
        println("G " + texts(reg.window.decorView))
        b.lay5.tvNext5.performClick()
        waitUntil("step 6") { b.lay6.rlMain.visibility == View.VISIBLE }
        b.lay6.ivAddContactPerson.performClick()
        idle()
        val contact = dialog()!!
        fun inContact(id: Int) = contact.findViewById<EditText>(id)!!
        type(inContact(R.id.etContName1), "Neha Shah")
        type(inContact(R.id.etContMobile1), "9123400001")
        type(inContact(R.id.etContEmail1), "neha@sunriseplastics.example")
        choose(inContact(R.id.etContactType), "Accounts")
        contact.findViewById<View>(R.id.btn_add)!!.performClick()
        idle()
        laidOut(b.lay6.recyclerViewContactPerson)
        println("H " + texts(reg.window.decorView))
        b.lay6.tvNext6.performClick()
        waitUntil("step 7") { b.lay7.rlMain.visibility == View.VISIBLE }
        laidOut(b.lay7.recyclerViewDisclosure)
        println("I " + texts(reg.window.decorView))
        b.lay7.chBoxSelect.performClick()
        b.lay7.tvNext7.performClick()
        waitUntil("step 8") { b.lay8.rlMain.visibility == View.VISIBLE }
        println("J " + texts(reg.window.decorView))
        b.lay8.tvNext8.performClick()
        println("K " + dialogTexts())
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick()
        while (true) { val x = shadowOf(reg).nextStartedActivity ?: break; println("X " + x + " " + x.component) }
        return
        val login = next(reg) as VendorLoginActivity
        type(login.mBinder.etUsername, "sunrise")
        type(login.mBinder.etPassword, "Sun@1234")
        login.mBinder.vendorLoginClick.performClick()
        val home = next(login)
        println("L " + texts(home.window.decorView))
        println("M " + backend.store().table("vendors").last())
    }
}
