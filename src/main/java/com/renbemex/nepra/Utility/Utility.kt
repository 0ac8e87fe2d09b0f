/*
 * Sets up app-wide services when the process starts and keeps the shared helpers that screens
 * call. The Application subclass switches off night mode, builds a Dagger component that supplies
 * the Retrofit service, and starts Paper storage and Fresco. Its companion object holds UI
 * helpers: one reusable alert dialog and one loading dialog kept in static fields, toasts, a hint
 * overlay, and a dialog that jumps to a dashboard. The date helpers work as a chain: the picker
 * builds a dd-MM-yyyy string and reformats it into the caller's pattern, and a later open parses
 * that same pattern back to preset the picker. Logout clears the stored Paper keys and restarts at
 * the login screen that matches the stored role.
 */
package com.renbemex.nepra.Utility

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.BindingAdapter

import com.app.bams.dagger.component.DaggerRetrofitComponent
import com.app.bams.dagger.component.RetrofitComponent
import com.app.bams.dagger.module.RetrofitModule
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Retrofit.RetrofitService
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco

import io.paperdb.Paper

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Application subclass whose onCreate runs before any activity, so the services it starts are
 * ready for every screen.
 */
class Utility : Application() {

    /**
     * Stays null until onCreate builds it, and responseFromApi reads it through it.
     */
    var retrofitComponent: RetrofitComponent? = null

    /**
     * The order matters: Paper.init must run before any Paper.book() call, such as the ones in
     * logout, and Fresco must be initialized before any of its views are inflated.
     */
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        retrofitComponent = DaggerRetrofitComponent.builder().retrofitModule(RetrofitModule()).build()
        Paper.init(applicationContext);
        Fresco.initialize(applicationContext);
    }


    /**
     * Each read goes through the Dagger component, and the !! throws if the getter is read before
     * onCreate has built it.
     */
    val responseFromApi: RetrofitService
        get() {
        return retrofitComponent!!.retrofitService
    }

    /**
     * Data-binding adapter for the loadImage attribute. Any exception from the branch below is
     * caught and ignored, so a bad URL leaves the view unchanged.
     */
    @BindingAdapter("loadImage")
    fun loadImage(view: ImageView, url: String) {
        try {
            // The suffix test is case-sensitive, so a URL ending in ".PDF" goes to Glide instead
            // of getting the PDF icon.
            if (url.endsWith(".pdf")) {
                view.setImageResource(R.drawable.ic_pdf)
            } else {
                // The logo shows while the image loads and again if the load fails.
                Glide.with(view.context).load(url).placeholder(R.drawable.logo).error(R.drawable.logo).into(view)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Works the same way as the companion version below. The unqualified Text and
     * convertDateToMili calls resolve to the companion's members.
     */
    fun openDatePicker(context: Context, editText: EditText, minDate: Long, maxDate: Long, outputFormat: String) {

        val calendar: Calendar = Calendar.getInstance()

        if ((editText.Text()).isNotEmpty()) {
            calendar.timeInMillis = convertDateToMili((editText.Text()), outputFormat);
        }

        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.YEAR)


        val builder = DatePickerDialog(context, { _, year, monthOfYear, dayOfMonth ->

            editText.setText(context.changeDateFormat(setTypeOfDate(year, monthOfYear, dayOfMonth), "dd-MM-yyyy", outputFormat))

        }, currentYear, currentMonth, currentDay)


        if (minDate > 0) {
            builder.datePicker.minDate = minDate
        }
        if (maxDate > 0) {
            builder.datePicker.maxDate = maxDate
        }

        builder.show()
    }

    /**
     * Everything here is static, so any context can call it through the class name, without the
     * Application instance.
     */
    companion object {

        /**
         * Holds the most recent loader from dialog_loading, and dissmis_dialog_loading dismisses
         * only this one.
         */
        var dialog_loader: Dialog? = null
        /**
         * Shared by every alert_dialog call, so at most one alert from that helper is on screen at
         * a time.
         */
        var dialogAlert: Dialog? = null
        /**
         * Prints at most one decimal digit and drops a trailing zero, so 3.0 gives "3" and 2.5
         * gives "2.5".
         */
        val myDecimal = DecimalFormat("0.#")


        /**
         * Internate ma che ke nai checker...
         */
        fun isNetworkAvaliable(ctx: Context): Boolean {
            var netInfo: NetworkInfo? = null
            try {
                val cm = ctx.getSystemService(
                        Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                netInfo = cm.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returns false when the lookup threw, when no network is active, or when the active
            // one is neither connected nor connecting.
            return netInfo != null && netInfo.isConnectedOrConnecting
        }

        /**
         * ALERT DIALOG FOR USER
         */
        fun alert_dialog(mContext: Context?, message: String, isSuccess: Boolean) {
            // A screen that is gone (let go, or destroyed while a request ran) gets no alert.
            if (mContext == null || (mContext as? Activity)?.isDestroyed == true) return
            // Closes the alert from an earlier call before the field is pointed at a new one.
            if (dialogAlert != null)
                dialogAlert!!.dismiss()
            dialogAlert = Dialog(mContext!!)
            dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the rounded shape of the dialog_alert layout
            // show instead of the default frame.
            dialogAlert!!.window?.setBackgroundDrawable(ColorDrawable(0))
            dialogAlert!!.setContentView(R.layout.dialog_alert)
            dialogAlert!!.setCancelable(false)
            dialogAlert!!.setCanceledOnTouchOutside(false)
            val tvTitle: TextView = dialogAlert!!.findViewById(R.id.tvTitle)
            val tvMsg: TextView = dialogAlert!!.findViewById(R.id.tv_msg)
            val btnOk: Button = dialogAlert!!.findViewById(R.id.btn_ok)
            val ivAlert: ImageView = dialogAlert!!.findViewById(R.id.ivAlert)
            val ivSuccess: ImageView = dialogAlert!!.findViewById(R.id.ivSuccess)

            // On failure the title keeps whatever text the layout gives it, and only the icons
            // switch.
            if (isSuccess) {
                tvTitle.text = mContext.resources.getString(R.string.success)
                ivAlert.visibility = View.GONE
                ivSuccess.visibility = View.VISIBLE
            } else {
                ivAlert.visibility = View.VISIBLE
                ivSuccess.visibility = View.GONE
            }

            // An empty message falls back to the generic string resource, and any other text is
            // shown as given.
            if (message.equals("", ignoreCase = true))
                tvMsg.text = mContext.resources.getString(R.string.something_went)
            else
                tvMsg.text = message

            btnOk.setOnClickListener { dialogAlert!!.dismiss() }

            // Width is set through the window attributes after setContentView, which stretches the
            // dialog to full screen width. Assigning the attributes back applies the change.
            val window: Window = dialogAlert!!.window!!
            val windowParms: WindowManager.LayoutParams = window.attributes
            windowParms.width = WindowManager.LayoutParams.MATCH_PARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = windowParms
            // Each call builds a new dialog, so it is not yet showing and show() always runs.
            if (!dialogAlert!!.isShowing)
                dialogAlert!!.show()
        }

        /**
         * Loader show
         * @param context
         */
        fun dialog_loading(context: Context?) {
            try {
                // A null context throws at !!, and the catch logs it, so no loader appears and
                // dialog_loader keeps its previous value.
                dialog_loader = Dialog(context!!, R.style.TransparentBackground)
                dialog_loader!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

                dialog_loader!!.setContentView(R.layout.single_dialog_loading)
                dialog_loader!!.setCancelable(false)
                dialog_loader!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Loader dismiss
         */
        fun dissmis_dialog_loading() {
            try {
                // Only the loader held in dialog_loader is dismissed. Pair each dialog_loading
                // call with one call here.
                if (dialog_loader != null) dialog_loader!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun toast(context: Context?, toastMessage: String) {
            // A null context returns at once through the elvis return, and an exact empty message
            // is replaced by the fixed fallback text.
            Toast.makeText(context ?: return, if (toastMessage.equals("")) "Something went wrong. Try again after sometime"
            else toastMessage, Toast.LENGTH_LONG).show()
        }


        fun logout(context: Context?) {
            var login_by: String? = ""
            // The role must be read before the delete calls below remove the login_by key.
            login_by = Paper.book().read("login_by", "");

            Paper.book().delete("USER_LOGIN_RESPONSE")
            Paper.book().delete("VENDOR_LOGIN_RESPONSE");
            Paper.book().delete("token");
            Paper.book().delete("fcm_token");
            Paper.book().delete("user_type");
            Paper.book().delete("login_by");
            Paper.book().delete("notificationDotUser");
            Paper.book().delete("notificationDotVendor");

            // Only "user" and "vendor" open a login screen. Any other value, including the ""
            // default, clears storage but starts no activity.
            if (login_by == "user") {
                val intent = Intent(context, UserLoginActivity::class.java);
                // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK empties
                // the back stack, so Back cannot return to signed-in screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (context != null) {
                    context.startActivity(intent);
                }
            } else if (login_by == "vendor") {
                val intent = Intent(context, VendorLoginActivity::class.java);
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (context != null) {
                    context.startActivity(intent);

                }
            }
        }

        fun isValidEmail(target: CharSequence?): Boolean {
            // Null or empty input gives false before the pattern is tried.
            return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }

        fun getScreenHeight(mContext: Context?): Float {
            val metrics = mContext!!.resources.displayMetrics
            // Divides by density to get dp rather than pixels, e.g. 1920 px at density 3.0 gives
            // 640.
            return metrics.heightPixels / metrics.density

        }

        fun getScreenWidth(mContext: Context?): Float {
            val metrics = mContext!!.resources.displayMetrics
            return metrics.widthPixels / metrics.density

        }

        /**
         * Opens a date picker that writes the chosen date into editText in outputFormat. A minDate
         * or maxDate of zero or less leaves that bound unset.
         */
        fun openDatePicker(context: Context, editText: EditText, minDate: Long, maxDate: Long, outputFormat: String) {

            val calendar: Calendar = Calendar.getInstance()

            // Text already in the field is parsed with outputFormat, the same pattern the picker
            // writes, so the picker reopens on that date. Text that fails to parse gives 0, which
            // puts the calendar at the epoch instead of today.
            if ((editText.Text()).isNotEmpty()) {
                calendar.timeInMillis = convertDateToMili((editText.Text()), outputFormat);
            }

            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
            val currentMonth = calendar.get(Calendar.MONTH)
            val currentYear = calendar.get(Calendar.YEAR)


            // The picked date becomes a dd-MM-yyyy string and is then reformatted into
            // outputFormat before it goes into the field.
            val builder = DatePickerDialog(context, { _, year, monthOfYear, dayOfMonth ->

                editText.setText(context.changeDateFormat(setTypeOfDate(year, monthOfYear, dayOfMonth), "dd-MM-yyyy", outputFormat))

            }, currentYear, currentMonth, currentDay)


            if (minDate > 0) {
                builder.datePicker.minDate = minDate
            }
            if (maxDate > 0) {
                builder.datePicker.maxDate = maxDate
            }

            builder.show()
        }

        /**
         * DatePicker months start at 0, hence the +1, and one-digit parts get a leading zero. For
         * example, monthOfYear 0 and dayOfMonth 5 give "05-01-" followed by the year.
         */
        private fun setTypeOfDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
            var month: String = (monthOfYear + 1).toString()
            var day: String = dayOfMonth.toString()

            if (month.length == 1) {
                month = "0$month"
            }
            if (day.length == 1) {
                day = "0$day"
            }
            return "$day-$month-$year"
        }

        // Date function

        @SuppressLint("SimpleDateFormat")
        fun getCurrentDate(): String {
            val date = Date()
            // Formats the current moment in the device's default time zone.
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
        }

       /**
        * Parses inputDate with inputPattern and returns epoch milliseconds. A parse failure is
        * logged, and the method returns 0.
        */
       public fun convertDateToMili(inputDate: String, inputPattern: String): Long {
            val sdf = SimpleDateFormat(inputPattern)
            var milis: Long = 0
            try {
                val mDate: Date = sdf.parse(inputDate)
                milis = mDate!!.time
            } catch (ex: Exception) {
                Log.e("exception", ex.localizedMessage)
            }

            return milis
        }

        @SuppressLint("SimpleDateFormat")
        fun Context.changeDateFormat(inputDate: String, inputPattern: String, outputPattern: String): String {


            // Parses with inputPattern and rewrites with outputPattern, e.g. "05-01-" plus a year,
            // read with "dd-MM-yyyy" and written with "yyyy-MM-dd", becomes the year followed by
            // "-01-05".
            val inputFormat = SimpleDateFormat(inputPattern)
            val outputFormat = SimpleDateFormat(outputPattern)

            var date: Date? = null
            var formattedDate: String? = null

            try {
                // Only ParseException is caught here, and formattedDate then stays null, which
                // makes the final !! throw.
                date = inputFormat.parse(inputDate)
                formattedDate = outputFormat.format(date!!)

            } catch (e: ParseException) {
                e.printStackTrace()
            }


            return formattedDate!!
        }

        /**
         * Trims the text, so a field holding only spaces counts as empty for the isNotEmpty checks
         * above.
         */
        fun EditText.Text(): String {
            return text.toString().trim();
        }

        /**
         * Dialog Hint showing at click on list
         */
        fun dialog_hint(mContext: Context?, isVerifyChecked: Boolean, isCapexOpex: Boolean) {
            // Full-screen overlay that the user can cancel. A tap anywhere on rlLayout also closes
            // it.
            val dialog_accept = Dialog(mContext!!)
            dialog_accept.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window: Window = dialog_accept.window!!
            window.setBackgroundDrawable(ColorDrawable(0))
            dialog_accept.setContentView(R.layout.dialog_hint)
            dialog_accept.setCancelable(true)
            dialog_accept.setCanceledOnTouchOutside(true)
            val rlLayout: RelativeLayout = dialog_accept.findViewById(R.id.rlLayout)
            val llCapexOpex: LinearLayout = dialog_accept.findViewById(R.id.llCapexOpex)
            val llChecked: LinearLayout = dialog_accept.findViewById(R.id.llChecked)
            val llVerified: LinearLayout = dialog_accept.findViewById(R.id.llVerified)

            val tvCapex: TextView = dialog_accept.findViewById(R.id.tvCapex)
            val tvOpex: TextView = dialog_accept.findViewById(R.id.tvOpex)

            // The HTML tags show the first letter larger than the rest of each label.
            tvOpex.text = Html.fromHtml("<big>O</big><small>ex</small>")
            tvCapex.text = Html.fromHtml("<big>C</big><small>ex</small>")

            // One flag shows or hides both the checked row and the verified row together.
            if (isVerifyChecked) {
                llChecked.visibility = View.VISIBLE
                llVerified.visibility = View.VISIBLE
            } else {
                llChecked.visibility = View.GONE
                llVerified.visibility = View.GONE
            }

            if (isCapexOpex) {
                llCapexOpex.visibility = View.VISIBLE
            } else {
                llCapexOpex.visibility = View.GONE
            }

            rlLayout.setOnClickListener { dialog_accept.dismiss() }

            val windowParms: WindowManager.LayoutParams = window.attributes
            windowParms.width = WindowManager.LayoutParams.MATCH_PARENT
            // Both dimensions use MATCH_PARENT, so the dim layer and the tap-to-close area cover
            // the whole screen.
            windowParms.height = WindowManager.LayoutParams.MATCH_PARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = windowParms
            dialog_accept.show()
        }


        /**
         * ALERT DIALOG FOR USER
         */
        fun openDashboard(mContext: Context?, message: String, fromSide: String, isSuccess: Boolean) {
            // Builds the same layout as alert_dialog but keeps the dialog in a local variable, so
            // it does not replace or close the shared dialogAlert.
            val dialog_accept = Dialog(mContext!!)
            dialog_accept.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog_accept.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog_accept.setContentView(R.layout.dialog_alert)
            dialog_accept.setCancelable(false)
            dialog_accept.setCanceledOnTouchOutside(false)
            val tvTitle: TextView = dialog_accept.findViewById(R.id.tvTitle)
            val tvMsg: TextView = dialog_accept.findViewById(R.id.tv_msg)
            val btnOk: Button = dialog_accept.findViewById(R.id.btn_ok)
            val ivAlert: ImageView = dialog_accept.findViewById(R.id.ivAlert)
            val ivSuccess: ImageView = dialog_accept.findViewById(R.id.ivSuccess)

            if (isSuccess) {
                tvTitle.text = mContext.resources.getString(R.string.success)
                ivAlert.visibility = View.GONE
                ivSuccess.visibility = View.VISIBLE
            } else {
                ivAlert.visibility = View.VISIBLE
                ivSuccess.visibility = View.GONE
            }

            if (message.equals("", ignoreCase = true))
                tvMsg.text = mContext.resources.getString(R.string.something_went)
            else
                tvMsg.text = message

            // OK closes the dialog and, for "user" or "vendor", restarts the app at that dashboard
            // with a cleared back stack. Any other fromSide only closes the dialog.
            btnOk.setOnClickListener {
                dialog_accept.dismiss()
                if (fromSide == "user") {
                    val intent = Intent(mContext, UserDashboardActivity::class.java);
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    mContext.startActivity(intent);

                } else if (fromSide == "vendor") {
                    val intent = Intent(mContext, VendorDashboardActivity::class.java);
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    mContext.startActivity(intent);
                }

            }

            val window: Window = dialog_accept.window!!
            val windowParms: WindowManager.LayoutParams = window.attributes
            windowParms.width = WindowManager.LayoutParams.MATCH_PARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = windowParms
            if (!dialog_accept.isShowing)
                dialog_accept.show()
        }
    }
}
