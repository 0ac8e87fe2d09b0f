/*
 * Shows the signed-in user's dashboard. It builds a grid of tiles from the rights in the login
 * profile cached in Paper, and each tile opens a feature screen. onCreate loads the cached
 * profile, wires the toolbar and measures the screen. It then either asks the view model for a
 * fresh auto-login profile, or, when launched with a "from" extra, builds the tiles from the cache
 * right away. The onResume/onPause pair registers and unregisters a local broadcast receiver that
 * lights the notification dot, and the Paper flag "notificationDotUser" keeps the dot visible
 * across screens and restarts.
 */
package com.renbemex.nepra.Activities.Dashboard

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renbemex.nepra.Activities.Invoice.UserInvoiceListActivity
import com.renbemex.nepra.Activities.Item.UserAddItemActivity
import com.renbemex.nepra.Activities.Item.UserItemListActivity
import com.renbemex.nepra.Activities.Notification.NotificationActivity
import com.renbemex.nepra.Activities.PO.UserPOListActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListUserActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionAddActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserActivity
import com.renbemex.nepra.Activities.Vendor.RefNoGenerateActivity
import com.renbemex.nepra.Activities.Vendor.VendorListActivity
import com.renbemex.nepra.Activities.Vendor.VendorListApprovedActivity
import com.renbemex.nepra.Activities.Vendor.VendorRegistrationNewActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.UserLoginViewModel
import com.renbemex.nepra.databinding.ActivityUserDashboardBinding
import com.renbemex.nepra.databinding.DialogVesrionNewBinding
import com.renbemex.nepra.model.response.UserLoginProfile
import com.example.imagepickotlin.Dashboard
import com.example.imagepickotlin.DashboardAdapter
import io.paperdb.Paper

class UserDashboardActivity : AppCompatActivity(), View.OnClickListener, DashboardAdapter.SelectDashboard {

    /**
     * Copy of the profile's version list. The last entry is taken as the newest release, and
     * openUpdateAppDialogNew reads it again for its "New Version" text.
     */
    private var versionList = ArrayList<String>()

    // Broadcast to receive update Notification Dot
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Local broadcasts arrive on the main thread, and only between onResume and onPause. The
        // flag is written first so that onResume can show the dot again after the activity is
        // recreated.
        override fun onReceive(context: Context, intent: Intent) {

            // Display Notification Dots
            Paper.book().write("notificationDotUser", "yes")
            mBinder.toolbar.ivDots.visibility = View.VISIBLE

        }
    }

    companion object {
        private val USER_NOTIFY_ACTION: String = "notification_activity"
        /**
         * Lets senders build an Intent whose action matches the IntentFilter registered in
         * onResume.
         */
        fun getUSER_NOTIFY_ACTION(): String {
            return USER_NOTIFY_ACTION
        }
    }

    private var mContext: Context? = null
    lateinit var mBinder: ActivityUserDashboardBinding
    var viewModel: UserLoginViewModel? = null
    lateinit var userloginResponse: UserLoginProfile
    /**
     * Screen size in dp, filled by height_calculation. Only measuredWidth is passed on, to
     * DashboardAdapter.
     */
    var measuredHeight = 0
    var measuredWidth = 0
    var adapter: DashboardAdapter? = null
    /**
     * Cleared and refilled on every profileSetting call. Tiles appear in the order of the rights
     * checks there, not in the order of their code strings.
     */
    val dashboardList = ArrayList<Dashboard>()
    /**
     * Checked with isInitialized before use, because the first profileSetting call runs before any
     * dialog exists.
     */
    private lateinit var dialogUpdateVersion: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }


    private fun initUI() {

        // setContentView is typed to the generic binding, so the cast gives access to this
        // layout's views.
        mBinder =
            DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_user_dashboard) as ActivityUserDashboardBinding
        // profileSetting dereferences this field without a null check, so a profile must already
        // be stored under this key when the screen opens.
        userloginResponse = Paper.book().read<UserLoginProfile>("USER_LOGIN_RESPONSE")
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.dashboard)

        mBinder.toolbar.ivSetting.setOnClickListener {
            startActivity(Intent(mContext, UserSettingActivity::class.java))
        }
        mBinder.toolbar.ivNotification.setOnClickListener {
            val intent = Intent(mContext, NotificationActivity::class.java)
            // Tells NotificationActivity that it was opened from the user side.
            intent.putExtra("fromSide","user")
            startActivity(intent)

        }
        mBinder.toolbar.imgProfile.setOnClickListener {
            startActivity(Intent(mContext, UserProfileActivity::class.java))
        }

        // init(this) must run before the response getters below, which are null-checked before
        // observing.
        viewModel = ViewModelProvider(this).get<UserLoginViewModel>(UserLoginViewModel::class.java)
        viewModel!!.init(this)

        // Runs before any profileSetting call, so the adapter always receives the measured width
        // rather than 0.
        height_calculation()

        if (viewModel?.getProfileAutologinResponse() != null) {
            // Each emitted profile is persisted, replaces the cached one, rebuilds the tiles and
            // triggers the filter fetch. A nonzero notificationCount sets the dot. A zero count
            // leaves the flag unchanged rather than hiding the dot.
            viewModel?.getProfileAutologinResponse()!!.observe(this, Observer { response ->

                Paper.book().write("USER_LOGIN_RESPONSE", response)
                userloginResponse = response

                profileSetting()

                viewModel?.getFilters()

                if (response.notificationCount!=0){
                    Paper.book().write("notificationDotUser", "yes")
                    mBinder.toolbar.ivDots.visibility = View.VISIBLE
                }

            })
        }

        // Without the "from" extra the profile is refreshed from the server, and getFilters runs
        // in the observer. With the extra the cached profile is shown at once. In both paths
        // getFilters follows a profile being available.
        if (!intent.hasExtra("from")) {
            viewModel?.profile_autologin()
        } else {
            profileSetting()
            viewModel?.getFilters()
        }

        if (viewModel?.getFiltersResponse() != null) {
            // The filters response is only written to Paper here; nothing in this class reads it
            // back.
            viewModel?.getFiltersResponse()!!.observe(this,Observer{ response->
                Paper.book().write("USER_FILTERS",response)
            })
        }

        // Both views are handled by onClick, and both open the profile screen.
        mBinder.tvWelcome.setOnClickListener(this)
        mBinder.tvName.setOnClickListener(this)

    }


    override fun onResume() {
        super.onResume()

        // Listen for notification broadcasts to show the dot
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                mMessageReceiver,
                IntentFilter(USER_NOTIFY_ACTION)
            )

        // The default "" hides the dot when the flag was never written.
        if (Paper.book().read("notificationDotUser","") == "yes"){
            mBinder.toolbar.ivDots.visibility = View.VISIBLE
        }else{
            mBinder.toolbar.ivDots.visibility = View.GONE
        }

        // Runs on every resume, so the tiles and the version check are re-evaluated from the
        // cached profile, for example after returning from settings. On first launch this means
        // profileSetting runs at least twice.
        profileSetting()

    }

    override fun onPause() {
        // Unregistered before super so no broadcast reaches the receiver while paused. Those
        // broadcasts are not delivered later; the dot then shows only if the Paper flag was set
        // elsewhere.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        super.onPause()
    }

    override fun onBackPressed() {
        finish()
        // Back closes the whole task and ends the process. The forced-update cancel button reuses
        // this path.
        finishAffinity()
        System.exit(0)
    }


    fun profileSetting() {
        // Uses the first name alone when lastname is null or empty; otherwise it joins them with a
        // space. For example, firstname "X" with lastname "Y" gives "X Y", and with lastname ""
        // gives "X".
        mBinder.tvName.text = if (userloginResponse.lastname.isNullOrEmpty()) userloginResponse.firstname else userloginResponse.firstname + " " + userloginResponse.lastname

        if (userloginResponse.profilePhoto.size != 0) {
            // Only the first photo's url is shown. With an empty list, the toolbar image keeps
            // whatever it had.
            mBinder.toolbar.imgProfile.setImageURI(userloginResponse.profilePhoto[0].url)
        }

        versionList.clear()
        versionList.addAll(userloginResponse.version)
        // Compares the newest server version with the literal current version. For
        // ["1.0.2","1.0.3","1.0.4"] the last entry differs and "1.0.3" is still listed, so a
        // skippable dialog opens. For ["1.0.4"] the update is forced. An empty list, or one ending
        // in "1.0.3", opens no dialog.
        if (versionList.size != 0) {
            if (versionList[versionList.size - 1] != "1.0.3") {
                if(versionList.contains("1.0.3")) {
                    openUpdateAppDialogNew("normal")
                }
                else{
                    openUpdateAppDialogNew("force")
                }
            }
        }

        dashboardList.clear()

        // Each granted right adds one tile with its label and a code string. select_dashboard
        // branches on that code, so a code must stay in step with its branch there.
        if (userloginResponse.userRights.generateReferenceNo) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.generate_referenc_no),"10"))
        }

        if (userloginResponse.userRights.vendorRegister) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.vendor_register),"0"))
        }

        if (userloginResponse.userRights.vendorApproval) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.vendor_approval),"6"))
        }

        if (userloginResponse.userRights.requisition) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.requisition_req),"8"))
        }

        if (userloginResponse.userRights.requisitionList) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.requisition_list),"9"))
        }

        if (userloginResponse.userRights.quotationList) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.quotation_list),"11"))
        }

        if (userloginResponse.userRights.generatePO) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.generate_po),"1"))
        }

        if (userloginResponse.userRights.pOApproval) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.approval_po),"3"))
        }

        if (userloginResponse.userRights.invoice) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.vendor_invoice),"4"))
        }

        if (userloginResponse.userRights.addItem) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.add_items),"2"))
        }

        if (userloginResponse.userRights.itemApproval) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.item_approval),"7"))
        }

        if (userloginResponse.userRights.payment) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.payment),"5"))
        }

        if (userloginResponse.userRights.generateInvoice) {
            dashboardList.add(Dashboard(mContext!!.resources.getString(R.string.generate_invoice_title),"12"))
        }

        // A new adapter is created on each call around the shared dashboardList. mContext is set
        // in onCreate before initUI, so the let block always runs.
        adapter = mContext?.let {
            DashboardAdapter(
                    it,
                    measuredWidth,
                    dashboardList
            )
        }

        mBinder.recyclerView.adapter = adapter
    }

    // Screen size scaled by the horizontal dpi to a 160 dpi baseline
    private fun height_calculation() {

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val dpi = Resources.getSystem().displayMetrics.xdpi
        // Dividing pixels by xdpi/160 converts them to dp. For example, 1080 x 2340 px at xdpi 480
        // gives 1080/3 = 360 wide and 2340/3 = 780 high.
        measuredWidth = Math.round(width / (dpi / 160f))
        measuredHeight = Math.round(height / (Resources.getSystem().displayMetrics.xdpi / 160f))

    }

    override fun onClick(v: View?) {
        // Only the two text views registered in initUI route here.
        when (v!!.id) {
            R.id.tvWelcome -> {
                startActivity(Intent(mContext, UserProfileActivity::class.java))
            }
            R.id.tvName -> {
                startActivity(Intent(mContext, UserProfileActivity::class.java))
            }
        }
    }

    /**
     * DashboardAdapter calls this with the tapped tile's code from profileSetting. The network
     * check comes first: when offline, an alert is shown and no screen opens.
     */
    override fun select_dashboard(num: String, position: Int?) {

        if (!Utility.isNetworkAvaliable(mContext!!)) {
            Utility.alert_dialog(mContext, "No Internet connection.", false)
        }

        else if (num=="0") {
            val intent = Intent(this@UserDashboardActivity, VendorRegistrationNewActivity::class.java)
            // The extra "Fromside" is set to "company" for the registration screen.
            intent.putExtra("Fromside", "company")
            startActivity(intent)
        }

        else if (num=="1") {
            // Codes "1" and "12" open the same vendor list. "openFor" selects the purchase-order
            // or invoice flow, and "selectedIds" starts empty.
            val intent = Intent(this@UserDashboardActivity, VendorListApprovedActivity::class.java)
            intent.putExtra("openFor","userPO")
            intent.putExtra("selectedIds","")
            startActivity(intent)
        }

        else if (num=="2") {
            startActivity(Intent(this@UserDashboardActivity, UserAddItemActivity::class.java))
        }

        else if (num=="3") {
            startActivity(Intent(this@UserDashboardActivity, UserPOListActivity::class.java))
        }

        else if (num=="4") {
            startActivity(Intent(this@UserDashboardActivity, UserInvoiceListActivity::class.java))
        }

        else if (num=="6") {
            val intent = Intent(this@UserDashboardActivity, VendorListActivity::class.java)
            // Opens the vendor list in its "vendorList" mode, used by the vendor approval tile.
            intent.putExtra("from","vendorList")
            startActivity(intent)
        }

        else if (num=="7") {
            val intent = Intent(this@UserDashboardActivity, UserItemListActivity::class.java)
            // Opens the item list in its "list" mode, used by the item approval tile.
            intent.putExtra("from", "list")
            startActivity(intent)
        }

        else if (num=="8") {
            startActivity(Intent(this@UserDashboardActivity, RequisitionAddActivity::class.java))
        }

        else if (num=="9") {
            startActivity(Intent(this@UserDashboardActivity, RequisitionListUserActivity::class.java))
        }

        else if (num=="10") {
            startActivity(Intent(this@UserDashboardActivity, RefNoGenerateActivity::class.java))
        }

        else if (num=="11") {
            startActivity(Intent(this@UserDashboardActivity, QuotationListUserActivity::class.java))
        }

        else if (num=="12") {
            val intent = Intent(this@UserDashboardActivity, VendorListApprovedActivity::class.java)
            intent.putExtra("openFor","userInvoice")
            intent.putExtra("selectedIds","")
            startActivity(intent)
        }

    }

    private fun openUpdateAppDialogNew(update: String) {

        // profileSetting can call this repeatedly, from the observer and from every onResume, so
        // the earlier dialog is dismissed to keep dialogs from stacking.
        if (::dialogUpdateVersion.isInitialized) dialogUpdateVersion.dismiss()

        val mLayoutInflater = LayoutInflater.from(this)

        // Inflated with no parent, and the cast exposes the dialog layout's views.
        val dialogBinding: DialogVesrionNewBinding =
                DataBindingUtil.inflate<ViewDataBinding>(
                        mLayoutInflater,
                        R.layout.dialog_vesrion_new,
                        null,
                        false
                ) as DialogVesrionNewBinding

        dialogUpdateVersion = Dialog(this, R.style.MaterialDialogSheetWithoutAnimation)
        dialogUpdateVersion.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogUpdateVersion.setContentView(dialogBinding.root)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialogUpdateVersion.window!!.attributes)
        dialogUpdateVersion.window!!.attributes = layoutParams
        dialogUpdateVersion.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window fills the screen width, wraps its content height and is centered, on a
        // transparent background.
        dialogUpdateVersion.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialogUpdateVersion.window!!.setGravity(Gravity.CENTER)
        dialogUpdateVersion.window!!.attributes.windowAnimations = R.style.AnimDialogBottomToTop
        // In forced mode, back and outside taps cannot close the dialog and the skip link is
        // hidden. Only update or cancel remain.
        if (update=="force") {
            dialogUpdateVersion.setCancelable(false)
            dialogUpdateVersion.setCanceledOnTouchOutside(false)
            dialogBinding.txtVersionSkip.visibility = View.GONE
        }
        // This literal must match the "1.0.3" compared in profileSetting, or the text will
        // disagree with the check that opened the dialog.
        dialogBinding.txtCurrentVersion.text = "Current Version\n1.0.3"
        // The list is non-empty here, because profileSetting opens the dialog only when
        // versionList.size != 0.
        dialogBinding.txtNewVersion.text = "New Version\n${versionList[versionList.size - 1]}"

        dialogBinding.btnUpdateApp.setOnClickListener {
            dialogUpdateVersion.dismiss()
            val playStoreUrl = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.renbemex.nepra")
            )
            // Opens the store listing as a separate document task in the recents list.
            playStoreUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            startActivity(playStoreUrl)
        }

        dialogBinding.btnCancelApp.setOnClickListener {
            // Cancelling a forced update exits the app through onBackPressed. A normal update only
            // closes the dialog.
            if (update=="force")
            {
                dialogUpdateVersion.dismiss()
                onBackPressed()
            }
            else
            {
                dialogUpdateVersion.dismiss()
            }
        }

        dialogBinding.txtVersionSkip.setOnClickListener {
            dialogUpdateVersion.dismiss()
        }

        if (!dialogUpdateVersion.isShowing) dialogUpdateVersion.show()

    }

}
