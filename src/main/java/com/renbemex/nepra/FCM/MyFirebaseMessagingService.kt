/*
 * Turns incoming Firebase data messages into system notifications whose tap opens a screen chosen
 * from who is signed in and the record's status. onMessageReceived copies the payload into fields,
 * reads "login_by" from Paper, and calls move_page. move_page sets the intent field and then calls
 * sendNotification, which wraps that intent in a PendingIntent and posts it. Because the methods
 * pass title, msg and intent through fields rather than parameters, intent has to be set before
 * sendNotification runs. For a signed-in user or vendor, the service also sets a notification-dot
 * flag in Paper and sends an in-app local broadcast.
 */
package com.renbemex.nepra.FCM

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Invoice.UserInvoiceInfoActivity
import com.renbemex.nepra.Activities.Invoice.UserInvoiceListActivity
import com.renbemex.nepra.Activities.Invoice.VendorInvoiceInfoActivity
import com.renbemex.nepra.Activities.Invoice.VendorInvoiceListActivity
import com.renbemex.nepra.Activities.Login.SelectActivity
import com.renbemex.nepra.Activities.PO.MaterailQueryActivity
import com.renbemex.nepra.Activities.PO.UserPOInfoActivity
import com.renbemex.nepra.Activities.PO.UserPOListActivity
import com.renbemex.nepra.Activities.PO.VendorPOInfoActivity
import com.renbemex.nepra.Activities.PO.VendorPOListActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListUserActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListUserInfoActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListVendorActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListVendorInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorInfoActivity
import com.renbemex.nepra.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.paperdb.Paper

import java.util.Random

import org.json.JSONObject

// FCM Notification Service
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * These fields are shared across calls: onMessageReceived fills title and msg, move_page (or
     * the no-login branch) sets intent, and sendNotification reads them. A branch that assigns
     * nothing leaves the intent from the previous message.
     */
    var image: String = ""
    var title: String = ""
    var msg: String = ""
    var pendingIntent: PendingIntent? = null
    var intent: Intent? = null

    /**
     * On Lollipop and later the small icon is the logo drawable; older versions use the launcher
     * mipmap.
     */
    companion object {
        // Get current notification icon
        val notificationIcon: Int
            get() {
                val notifyIcon: Int
                notifyIcon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    R.drawable.logo
                } else {
                    R.mipmap.ic_launcher
                }
                return notifyIcon
            }
    }

    /**
     * Only data payloads are handled. A message with an empty data map posts nothing and changes
     * no state.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            Log.d("Notif", remoteMessage.data.toString())

            // A missing key gives null, and null.toString() is the text "null", so a message
            // without "title" or "msg" shows the literal word "null".
            image = remoteMessage.data["image"].toString()
            title = remoteMessage.data["title"].toString()
            msg = remoteMessage.data["msg"].toString()
            val customData = remoteMessage.data["custom"].toString()
            // A missing or unparsable "custom" value is read as an empty object, and a missing
            // "id" or "status" is read as "", which move_page treats as no specific record.
            val jsonObject = try { JSONObject(customData) } catch (e: Exception) { JSONObject() }
            val idVal = jsonObject.optString("id")
            val statusVal = jsonObject.optString("status")
            // The default "" means no one is signed in, which falls through to the final else
            // branch.
            val loginBy: String = Paper.book().read("login_by", "")!!
            if(loginBy == "user") {
                // For a user, the dot flag is written before move_page, so it is set even if that
                // call throws.
                Paper.book().write("notificationDotUser", "yes")
                try {
                    move_page(idVal, statusVal, loginBy)
                    // The broadcast stays inside the app process. Only a receiver registered for
                    // this action, such as a dashboard that is currently open, reacts to it.
                    val intent = Intent(UserDashboardActivity.getUSER_NOTIFY_ACTION())
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else if(loginBy == "vendor") {
                try {
                    move_page(idVal, statusVal, loginBy)
                    // For a vendor, the dot flag and broadcast come after move_page, so an
                    // exception there skips both.
                    Paper.book().write("notificationDotVendor", "yes")
                    val intent = Intent(VendorDashboardActivity.VENDOR_NOTIFY_ACTION)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else{
                // Nobody is logged in, so the notification's tap opens the side chooser.
                intent = Intent(this, SelectActivity::class.java)
                sendNotification(title, msg)
            }

        }
    }

    /**
     * The token is only stored locally under "fcm_token". Nothing in this class sends it anywhere.
     */
    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    // Stores the token locally
    private fun sendRegistrationToServer(token: String) {
        Paper.book().write("fcm_token", token)
    }

    /**
     * The title and msg parameters shadow the fields of the same name. The tap target comes from
     * the intent field, so callers must set it first.
     */
    private fun sendNotification(title: String, msg: String) {
        // A random id from 0 to 999999 lets notifications stack instead of replacing one another.
        // When two ids collide, the older notification is replaced. As the request code it also
        // keeps each notification's own tap target (a shared code would hand back the first
        // PendingIntent, with the first record's extras).
        val notificationId = Random().nextInt(1000000)
        // The current intent field is captured at this point. Later changes to the field do not
        // affect a notification that has already been posted.
        pendingIntent = PendingIntent.getActivity(
            this, notificationId,
            intent, PendingIntent.FLAG_MUTABLE
        )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val channelId = "cfm_channel"

        // The title goes through Html.fromHtml, so HTML tags in it are rendered, while msg is
        // shown as plain text in both the collapsed and the expanded (BigTextStyle) views.
        // Auto-cancel removes the notification once it is tapped.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(notificationIcon)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_launcher
                )
            )
            .setContentTitle(Html.fromHtml(title))
            .setContentText(msg)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setAutoCancel(true)
            .setColor(resources.getColor(R.color.primaryColor))
            .setSound(defaultSoundUri)
            .setVibrate(longArrayOf(1000L, 1000L, 1000L, 1000L, 1000L))
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not change its importance, so running
            // this on every notification only registers "cfm_channel" the first time.
            val channel = NotificationChannel(
                channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * FCM_REDIRECT_ID receives the record id from the payload's "id", and the parameter named id
     * receives the payload's "status". The when below therefore branches on the status.
     */
    fun move_page(FCM_REDIRECT_ID: String, id: String, login_by: String) {

        var idVal = FCM_REDIRECT_ID

        // "0", "" and "null" all mean no specific record. Any of them leads to the list screen
        // instead of the detail screen.
        if (idVal == "0" || idVal == "" || idVal == "null") {
            idVal = ""
        }

        // For example, status "6" with record "42" as user opens UserPOInfoActivity with poId
        // "42", while status "6" with record "0" opens UserPOListActivity. In these branches a
        // login_by other than user or vendor assigns nothing.
        when (id) {
            "2", "3", "4" -> {
                if (login_by == "user") {
                    if (idVal == "") {
                        intent = Intent(this, RequisitionListUserActivity::class.java)
                    } else {
                        intent = Intent(this, RequisitionListUserInfoActivity::class.java)
                        intent!!.putExtra("req_id", idVal)
                    }
                } else if (login_by == "vendor") {
                    if (idVal == "") {
                        intent = Intent(this, RequisitionListVendorActivity::class.java)
                    } else {
                        intent = Intent(this, RequisitionListVendorInfoActivity::class.java)
                        intent!!.putExtra("req_id", idVal)
                    }
                }
            }
            "5", "6", "7", "8" -> {
                if (login_by == "user") {
                    if (idVal == "") {
                        intent = Intent(this, UserPOListActivity::class.java)
                    } else {
                        intent = Intent(this, UserPOInfoActivity::class.java)
                        intent!!.putExtra("poId", idVal)
                    }
                } else if (login_by == "vendor") {
                    if (idVal == "") {
                        intent = Intent(this, VendorPOListActivity::class.java)
                    } else {
                        intent = Intent(this, VendorPOInfoActivity::class.java)
                        intent!!.putExtra("poId", idVal)
                    }
                }
            }
            "9", "10", "11", "12" -> {
                if (login_by == "user") {
                    if (idVal == "") {
                        intent = Intent(this, UserInvoiceListActivity::class.java)
                    } else {
                        intent = Intent(this, UserInvoiceInfoActivity::class.java)
                        intent!!.putExtra("InvoiceId", idVal)
                    }
                } else if (login_by == "vendor") {
                    if (idVal == "") {
                        intent = Intent(this, VendorInvoiceListActivity::class.java)
                    } else {
                        intent = Intent(this, VendorInvoiceInfoActivity::class.java)
                        // The vendor invoice screen receives its id under "VendorInvoiceId",
                        // whereas the user invoice screen uses "InvoiceId".
                        intent!!.putExtra("VendorInvoiceId", idVal)
                    }
                }

            }
            "13" -> {
                if (login_by == "user") {
                    if (idVal == "") {
                        intent = Intent(this, QuotationListUserActivity::class.java)
                    } else {
                        intent = Intent(this, QuotationListUserInfoActivity::class.java)
                        intent!!.putExtra("quo_id", idVal)
                    }
                } else if (login_by == "vendor") {
                    if (idVal == "") {
                        intent = Intent(this, QuotationListVendorActivity::class.java)
                    } else {
                        intent = Intent(this, QuotationListVendorInfoActivity::class.java)
                        intent!!.putExtra("quo_id", idVal)
                    }
                }
            }
            "16", "17" -> {
                // Statuses 16 and 17 open the same screen for both sides, and poId is passed even
                // when it is "", because this branch does not check idVal.
                intent = Intent(this, MaterailQueryActivity::class.java)
                intent!!.putExtra("poId", idVal)
            }
            else -> if (login_by == "user") {
                intent = Intent(this, UserDashboardActivity::class.java)
            } else if (login_by == "vendor") {
                intent = Intent(this, VendorDashboardActivity::class.java)
            }
        }

        // Posting the notification is the last step, and a failure here is only logged. The
        // caller's dot flag and broadcast still run, because the exception never reaches
        // onMessageReceived.
        try {
            sendNotification(title, msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
