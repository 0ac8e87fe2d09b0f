package com.renbemex.nepra

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.firebase.provider.FirebaseInitProvider
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Item.VendorItemListActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.Activities.Login.SpleshActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionAddActivity
import com.renbemex.nepra.Activities.Vendor.VendorRegistrationNewActivity
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * What the job tests share: the backend replacement (a fresh one per test, the app pointed at it), the
 * host's part that Robolectric leaves out (installing the manifest's Firebase init provider), and what a
 * user does: start the app, follow the screens it opens, type, tap, read dialogs and toasts.
 */
abstract class AppTest {
    lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.start()
        System.setProperty("nepra.baseUrl", backend.baseUrl())
        System.setProperty("nepra.ifscUrl", backend.baseUrl() + "getBankDetails.php?")
        System.setProperty("nepra.geocodeUrl", backend.baseUrl() + "geocode") // not served: the lookup finds nothing
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.renbemex.nepra.firebaseinitprovider")
        // each test is a fresh start of the app: the lists and values it keeps process-wide start empty
        RequisitionAddActivity.arrvendorListReq.clear()
        VendorItemListActivity.arrvendorList.clear()
        VendorRegistrationNewActivity.ocrAddress = ""
        VendorRegistrationNewActivity.latitude_pass = "0.0"
        VendorRegistrationNewActivity.longitude_pass = "0.0"
        // a spinner pick reaches its listener on layout with the picked row, as on a device (Robolectric's
        // shortcut passes no row, which the app's listeners don't expect)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper (where RxJava answers) until [done] holds; fails after [seconds]. */
    fun waitUntil(what: String, seconds: Long = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Taps a screen's PDF icon, opens the PDFActivity it starts and answers the text of the file that one downloaded. */
    fun openPdf(screen: Activity, icon: View): String {
        val before = screen.cacheDir.list()!!.toSet()
        icon.performClick()
        val pdf = next(screen) as PDFActivity
        waitUntil("the downloaded page") { pdf.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount == 1 }
        return pdf.cacheDir.listFiles()!!.single { it.name !in before }.readText(Charsets.ISO_8859_1)
    }

    /** Lays a view out in a tall frame, as a screen would, so lists have all their rows and spinners tell their picks. */
    fun <T : View> laidOut(v: T): T {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 20000)
        idle()
        return v
    }

    /** The rows of a list, laid out. */
    fun rows(list: RecyclerView): List<View> = laidOut(list).let { (0 until it.childCount).map { i -> it.getChildAt(i) } }

    /** Taps a date field, turns the picker it opens to the day and confirms. */
    fun pickDate(field: View, year: Int, month: Int, day: Int) {
        field.performClick()
        val picker = dialog() as DatePickerDialog
        picker.updateDate(year, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** Logs in as the seeded company user through the screens; answers the dashboard. */
    fun loginAsUser(): UserDashboardActivity {
        val select = startApp()
        tap(select, "Company user")
        val login = next(select) as UserLoginActivity
        type(login.mBinder.etUsername, "admin")
        type(login.mBinder.etPassword, "Admin@123")
        login.mBinder.btnUserLogin.performClick()
        return next(login) as UserDashboardActivity
    }

    /** Logs in as the seeded vendor through the screens; answers the dashboard. */
    fun loginAsVendor(): VendorDashboardActivity {
        val select = startApp()
        tap(select, "Vendor")
        val login = next(select) as VendorLoginActivity
        type(login.mBinder.etUsername, "shreeji")
        type(login.mBinder.etPassword, "Vendor@123")
        login.mBinder.vendorLoginClick.performClick()
        return next(login) as VendorDashboardActivity
    }

    /** SpleshActivity, then the screen it opens after its delay. */
    fun startApp(): Activity {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val splash = launch(SpleshActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        return next(splash)
    }

    /**
     * Waits for [from] to start a screen and opens the earliest one still pending (Robolectric hands them
     * back newest first, so the loop ends on it); the rest of the queue is dropped.
     */
    fun next(from: Activity): Activity {
        waitUntil("a screen started by ${from.javaClass.simpleName}") { shadowOf(from).peekNextStartedActivity() != null }
        var intent = shadowOf(from).nextStartedActivity
        while (shadowOf(from).peekNextStartedActivity() != null) intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    fun texts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Taps the shown view with this text, or its nearest clickable parent. */
    fun tap(root: View, text: String) {
        var v: View? = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" among ${texts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        idle()
    }

    /** The dialog on top: the last one shown that still shows, else the last one shown. */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } ?: ShadowDialog.getLatestDialog()

    fun dialogTexts(): List<String> = dialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
