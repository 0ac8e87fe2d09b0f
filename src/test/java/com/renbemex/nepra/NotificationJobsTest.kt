/*
 * Robolectric tests of the notification list and of pushes handled by the messaging service,
 * checking which screen each one opens. otherSide acts as the other party through direct HTTP
 * calls to the test backend, which creates the notification rows the app lists. deliver hands the
 * service a data message and returns the intent of the posted notification, and screen turns any
 * intent into a comparable string. expected gives that string for each status and record id, so
 * list taps and pushes are checked against the same map. Paper holds the FCM token and the
 * dashboard dot flag.
 */
package com.renbemex.nepra

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Rec
import com.google.firebase.messaging.RemoteMessage
import com.renbemex.nepra.Activities.Notification.NotificationActivity
import com.renbemex.nepra.FCM.MyFirebaseMessagingService
import io.paperdb.Paper
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification list and push messages, and the screen a tap on either opens. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest : AppTest() {

    private fun loginAs(vendor: Boolean): Activity = if (vendor) loginAsVendor() else loginAsUser()

    /** The other side acting from its own device: signs in to the backend and posts one form. */
    private fun otherSide(vendor: Boolean, path: String, vararg form: Pair<String, String>) {
        // A fresh OkHttp client, separate from the app, signs in with the side's fixed
        // credentials; the login itself is posted with an empty token header, and the access_token
        // from its "result" is then sent as the "token" header.
        val http = OkHttpClient()
        fun post(path: String, token: String, form: List<Pair<String, String>>) = JSONObject(http.newCall(Request.Builder()
            .url(backend.baseUrl() + path).header("token", token)
            .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()).build()).execute().body!!.string())
        val side = if (vendor) "vendor" else "company"
        val token = post("api/$side/login", "", listOf("username" to (if (vendor) "shreeji" else "admin"),
            "password" to (if (vendor) "Vendor@123" else "Admin@123"))).getJSONObject("result").getString("access_token")
        assertEquals("200", post(path, token, form.toList()).getString("code"))
    }

    /** The list's rows once [count] of them have come in and no further page is asked for (each is as the last row shows). */
    private fun rows(list: NotificationActivity, count: Int): List<View> {
        val rv = list.mBinder.recyclerView
        // All three conditions must hold together: every item has arrived, every row is attached,
        // and no page request is pending, so the returned views are complete and stable.
        waitUntil("$count rows") {
            laidOut(rv)
            list.arrNotifList.size == count && rv.childCount == count && list.mBinder.progressBar.visibility == View.GONE
        }
        return (0 until count).map { rv.getChildAt(it) }
    }

    /** Plays the host's part: hands the service a data message as Play services would; returns the tap's intent. */
    private fun deliver(service: MyFirebaseMessagingService, title: String, msg: String, status: Int?, id: Int?): Intent {
        // The "custom" JSON with id and status is added only when a status is given; without it
        // the message carries no record.
        val custom = if (status == null) emptyMap() else mapOf("custom" to JSONObject(mapOf("id" to id, "status" to status)).toString())
        val message = RemoteMessage.Builder("123456789012@fcm.googleapis.com").setData(mapOf("title" to title, "msg" to msg,
            "image" to "") + custom).build()
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java))
        // Diffing against a snapshot isolates this delivery's notification, and single() fails if
        // none or more than one was posted.
        val before = shown.allNotifications.toSet()
        service.handleIntent(message.toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"))
        val posted = (shown.allNotifications - before).single()
        assertEquals(title, posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The content intent's saved Intent is what a tap on the notification would start.
        return shadowOf(posted.contentIntent).savedIntent
    }

    /** The screen an intent opens and its extras but the list's own marker. */
    private fun screen(intent: Intent): String = intent.component!!.className.substringAfterLast('.') +
            (intent.extras?.keySet() ?: emptySet()).filter { it != "fromNotif" }.sorted().joinToString("") { " $it=${intent.extras!!.get(it)}" }

    @Test
    fun aQueryTheVendorRaisesShowsInTheCompanyListAndOpensItsPo() {
        otherSide(true, "api/vendor/po/query-generate", "po_id" to "1", "remark" to "Two plates short")
        val home = loginAs(vendor = false)
        home.findViewById<View>(R.id.ivNotification)!!.performClick()
        val list = next(home) as NotificationActivity
        val row = rows(list, 1).single()
        assertTrue(texts(row).containsAll(listOf("Query on PO/2024/0001", "Two plates short")))
        row.findViewById<View>(R.id.llData)!!.performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals("MaterailQueryActivity poId=1", screen(opened))
        assertEquals("notif", opened.getStringExtra("fromNotif"))
        // Opening a row from the list marks the stored notification as read.
        assertTrue(backend.store().table("notifications").single().b("read"))

        // the query was raised last year: a filter from today leaves it out, clearing the filter brings it back
        backend.store().table("notifications").single()["created_date"] = "2023-01-05 10:00:00"
        list.mBinder.ivfilter.performClick()
        val sheet = dialog()!!
        for (field in listOf(R.id.etStartDate, R.id.etEndDate)) {
            sheet.findViewById<EditText>(field)!!.performClick()
            (dialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Idling after each picker lets the chosen date reach its field before the next one
            // opens.
            idle()
        }
        sheet.findViewById<View>(R.id.btnSearch)!!.performClick()
        waitUntil("the filtered list") { list.mBinder.tvNoData.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.mBinder.ivDots.visibility)
        list.mBinder.ivfilter.performClick()
        dialog()!!.findViewById<View>(R.id.btnClearSearch)!!.performClick()
        rows(list, 1)

        list.mBinder.ivSearch.performClick()
        type(list.mBinder.etSearch, "invoice")
        waitUntil("no match") { list.mBinder.tvNoData.visibility == View.VISIBLE }
        type(list.mBinder.etSearch, "plates")
        // The search matches the row's message text ("plates" from the remark), while "invoice"
        // matches nothing.
        rows(list, 1)
    }

    @Test
    fun aPushMessageOpensItsRecordAndLightsTheDashboardDot() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "device-7"))
        // A NEW_TOKEN intent stores the token in Paper under fcm_token.
        assertEquals("device-7", Paper.book().read<String>("fcm_token"))
        // Before anyone signs in, a message with a record and one without both open
        // SelectActivity.
        assertEquals("SelectActivity", screen(deliver(service, "Welcome", "", 5, 1)))
        assertEquals("SelectActivity", screen(deliver(service, "Hello", "", null, null))) // a message without a record

        val home = loginAs(vendor = true)
        assertEquals(View.GONE, home.findViewById<View>(R.id.ivDots)!!.visibility)
        otherSide(false, "api/company/po/close", "po_id" to "1", "remark" to "Delivered in full")
        val n = backend.store().table("notifications").single()
        // Closing PO 1 from the company side creates one notification addressed to id 1.
        assertEquals(1, n.i("notification_to"))
        // The push carries the stored row's action id and value as its status and record id.
        val tap = deliver(service, n.s("title"), n.s("message"), n.i("notification_action_id"), n.i("notification_action_value"))
        assertEquals("VendorPOInfoActivity poId=1", screen(tap))
        idle()
        // Idling lets the push reach the open dashboard, which then shows the dot and stores "yes"
        // for it.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ivDots)!!.visibility)
        assertEquals("yes", Paper.book().read<String>("notificationDotVendor"))
    }

    /** Each status the app routes (and some it doesn't) with a record id (6: the seeded PO), and each range once without one. */
    private val cases = (1..17).map { it to if (it == 6) 1 else it * 10 } + listOf(2, 5, 9, 13, 16).map { it to 0 }

    /** Opens the screen as the tap would and reads the PO number it shows. */
    private fun poShownBy(intent: Intent): String {
        @Suppress("UNCHECKED_CAST")
        val screen = launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        val title = screen.findViewById<TextView>(R.id.tvToolbar)!!
        waitUntil("the PO") { title.text.startsWith("PO#") }
        return title.text.toString()
    }

    /**
     * Statuses 2-4 map to requisitions, 5-8 to POs, 9-12 to invoices, and 13 to quotations; an id
     * of 0 opens the list instead of the record. Examples: vendor, 10, 100 gives
     * "VendorInvoiceInfoActivity VendorInvoiceId=100", and user, 9, 0 gives
     * "UserInvoiceListActivity".
     */
    private fun expected(vendor: Boolean, status: Int, id: Int): String {
        val side = if (vendor) "Vendor" else "User"
        val (info, key, list) = when (status) {
            in 2..4 -> Triple("RequisitionList${side}InfoActivity", "req_id", "RequisitionList${side}Activity")
            in 5..8 -> Triple("${side}POInfoActivity", "poId", "${side}POListActivity")
            in 9..12 -> Triple("${side}InvoiceInfoActivity", if (vendor) "VendorInvoiceId" else "InvoiceId", "${side}InvoiceListActivity")
            13 -> Triple("QuotationList${side}InfoActivity", "quo_id", "QuotationList${side}Activity")
            // 16 and 17 always open the query screen, with an empty poId when there is no record.
            // Statuses 1, 14 and 15 fall to the dashboard.
            16, 17 -> return "MaterailQueryActivity poId=${if (id == 0) "" else id}"
            else -> return "${side}DashboardActivity"
        }
        return if (id == 0) list else "$info $key=$id"
    }

    @Test
    fun eachStatusOpensItsScreenOnEitherSideFromTheListAndFromAPush() {
        val stored = backend.store().table("notifications")
        for (vendor in listOf(false, true)) {
            Paper.book().delete("login_by") // signed out: the next sign-in is the other side's
            // Clearing the table makes the ids start at 1 and leaves only the cases in the list.
            stored.clear()
            cases.forEach { (status, id) ->
                stored.add(Rec.of("id", stored.size + 1, "title", "$status/$id", "message", "", "notification_action_id", status,
                    "notification_action_value", id, "notification_to", 1, "to_vendor", vendor, "created_date", "2024-06-01 10:00:00"))
            }
            // The "status/id" title is the key that the list rows show in tvTitle.
            val want = cases.associate { (status, id) -> "$status/$id" to expected(vendor, status, id) }
            val home = loginAs(vendor)
            home.findViewById<View>(R.id.ivNotification)!!.performClick()
            val list = next(home) as NotificationActivity
            val fromList = rows(list, cases.size).associate { row ->
                row.findViewById<View>(R.id.llData)!!.performClick()
                val opened = shadowOf(list).nextStartedActivity
                assertEquals("notif", opened.getStringExtra("fromNotif"))
                row.findViewById<TextView>(R.id.tvTitle)!!.text.toString() to screen(opened)
            }
            assertEquals(want, fromList)
            val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
            // Pushes must route exactly like list taps, case for case.
            assertEquals(want, cases.associate { (status, id) -> "$status/$id" to screen(deliver(service, "$status/$id", "", status, id)) })
            // the PO's row and its push open that PO
            rows(list, cases.size).single { it.findViewById<TextView>(R.id.tvTitle)!!.text == "6/1" }.findViewById<View>(R.id.llData)!!.performClick()
            assertEquals("PO# PO/2024/0001", poShownBy(shadowOf(list).nextStartedActivity))
            // The push for 6/1 opens a screen that loads and shows the same PO as the list tap.
            assertEquals("PO# PO/2024/0001", poShownBy(deliver(service, "6/1", "", 6, 1)))
        }
    }
}
