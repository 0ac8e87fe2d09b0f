/*
 * Builds the vendor home screen from a vendor profile cached in Paper under VENDOR_LOGIN_RESPONSE,
 * showing the vendor's name and one tile for each dashboard flag that is set. Without a "from"
 * extra, it first fetches the profile through the view model; the response observer caches it,
 * then calls profileSetting and getFilters. With the extra, the cached profile is used right away.
 * profileSetting runs again on every resume, re-checking the version list for an update prompt and
 * the KYC flag for a KYC prompt. A notification dot is driven by a "yes" flag persisted in Paper
 * and by a local broadcast received only while the screen is resumed.
 */
package com.renbemex.nepra.Activities.Dashboard

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renbemex.nepra.Activities.Branch.BranchListActivity
import com.renbemex.nepra.Activities.Invoice.VendorInvoiceListActivity
import com.renbemex.nepra.Activities.Item.VendorItemListActivity
import com.renbemex.nepra.Activities.Notification.NotificationActivity
import com.renbemex.nepra.Activities.PO.VendorPOListActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListVendorActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorLoginViewModel
import com.renbemex.nepra.databinding.ActivityVendorDashboardBinding
import com.renbemex.nepra.databinding.DialogCompleteKycBinding
import com.renbemex.nepra.databinding.DialogVesrionNewBinding
import com.renbemex.nepra.model.response.FilterType
import com.renbemex.nepra.model.response.VendorLoginProfile
import com.example.imagepickotlin.Dashboard
import com.example.imagepickotlin.VendorDashboardAdapter
import com.example.imagepickotlin.VendorDashboardAdapter.SelectDashboard
import com.facebook.drawee.backends.pipeline.Fresco
import io.paperdb.Paper
import kotlin.system.exitProcess

/**
 * Handles its own name and welcome clicks through OnClickListener, and tile taps from
 * VendorDashboardAdapter through SelectDashboard.
 */
class VendorDashboardActivity : AppCompatActivity(), OnClickListener,
    SelectDashboard {
    var viewModel: VendorLoginViewModel? = null
    lateinit var mBinder: ActivityVendorDashboardBinding
    lateinit var vendorloginResponse: VendorLoginProfile
    private var mContext: Context? = null
    var adapter: VendorDashboardAdapter? = null
    /**
     * Rebuilt on each profileSetting call; each tile pairs a title with a code string that
     * select_dashboard maps to a screen.
     */
    val dashboardList: ArrayList<Dashboard> = ArrayList<Dashboard>()
    /**
     * Stays non-null once any update dialog has been created, which profileSetting uses to hold
     * back the KYC prompt.
     */
    var dialogUpdateVersion: Dialog? = null
    var dialogKYC: Dialog? = null
    /**
     * Copy of the profile's version list; the last entry is treated as the newest release and
     * shown as the new version.
     */
    private val versionList = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fresco.initialize(this)
        // Set before initUI, because the click listeners and profileSetting build intents and read
        // resources through it.
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_dashboard)
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.dashboard))
        mBinder.toolbar.ivSetting.setOnClickListener {
            startActivity(
                Intent(
                    mContext,
                    VendorSettingActivity::class.java
                )
            )
        }
        mBinder.toolbar.ivNotification.setOnClickListener {
            val intent = Intent(mContext, NotificationActivity::class.java)
            intent.putExtra("fromSide", "vendor")
            startActivity(intent)
        }
        mBinder.toolbar.imgProfile.setOnClickListener {
            startActivity(
                Intent(
                    mContext,
                    VendorProfileActivity::class.java
                )
            )
        }
        viewModel = ViewModelProvider(this).get(VendorLoginViewModel::class.java)
        viewModel?.init(this)
        // Without a "from" extra, the profile is fetched first and the screen is built in the
        // observer below; with the extra, the cached profile is used at once.
        if (!intent.hasExtra("from")) {
            viewModel?.profile_autologin()
        } else {
            profileSetting()
            viewModel?.getFilters()
        }
        // Filters are only persisted under VENDOR_FILTERS; nothing in this class reads them back.
        viewModel?.getFiltersResponse()?.observe(this) { filterType: FilterType? ->
            Paper.book().write(
                "VENDOR_FILTERS",
                filterType
            )
        }
        viewModel?.getProfileAutologinResponse()
            ?.observe(this) { vendorLoginProfile: VendorLoginProfile ->
                Utility.dissmis_dialog_loading()
                // Cached before profileSetting runs, because profileSetting reads the profile only
                // from Paper, not from this argument.
                Paper.book().write("VENDOR_LOGIN_RESPONSE", vendorLoginProfile)
                // A zero count neither hides the dot nor clears an earlier stored "yes".
                if (vendorLoginProfile.notificationCount != 0) {
                    Paper.book().write("notificationDotVendor", "yes")
                    mBinder.toolbar.ivDots.visibility = View.VISIBLE
                }
                profileSetting()
                viewModel?.getFilters()
            }
        mBinder.tvWelcome.setOnClickListener(this)
        mBinder.tvName.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so broadcasts sent while the screen is paused are
        // missed, and the dot then depends only on the stored flag read below.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mMessageReceiver, IntentFilter(VENDOR_NOTIFY_ACTION))
        // The "" default means a missing key leaves the dot hidden.
        if ((Paper.book().read("notificationDotVendor", "") as String) == "yes") {
            mBinder.toolbar.ivDots.visibility = View.VISIBLE
        } else {
            mBinder.toolbar.ivDots.visibility = View.GONE
        }
        // Runs on every resume, including right after onCreate, so tiles and the version and KYC
        // checks follow whatever profile is cached at that moment.
        profileSetting()
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }

    /**
     * Persists the flag as well as showing the dot, so the dot survives the onResume check after
     * the user leaves and returns.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Paper.book().write("notificationDotVendor", "yes")
            mBinder.toolbar.ivDots.visibility = View.VISIBLE
        }
    }

    fun profileSetting() {
        try {
            // With no cached profile, the !! throws; the catch below swallows it and leaves the
            // name, the tiles and the dialogs as they were.
            vendorloginResponse = (Paper.book()
                .read("VENDOR_LOGIN_RESPONSE") as VendorLoginProfile?)!!
            mBinder.tvName.text = vendorloginResponse.name
            versionList.clear()
            versionList.addAll(vendorloginResponse.version)
            // Example: versions ["1.0.2","1.0.3","1.0.4"] end in "1.0.4" and contain "1.0.3",
            // giving a "normal" prompt; ["1.0.4"] alone gives "force"; an empty list or one ending
            // in "1.0.3" shows nothing.
            if (versionList.size != 0 && versionList[versionList.size - 1] != "1.0.3") {
                if (versionList.contains("1.0.3")) {
                    openUpdateAppDialogNew("normal")
                } else {
                    openUpdateAppDialogNew("force")
                }
            }
            if (vendorloginResponse.kycPending == 1) {
                // An update dialog takes precedence. Once one has been created, the KYC prompt is
                // never shown; the dashboard list below is still rebuilt.
                if (dialogUpdateVersion == null) completeKYCDialog()
            }
            // Cleared first so that repeated calls from onResume do not add duplicate tiles.
            dashboardList.clear()
            // Tiles appear in this order, 0, 5, 1, 4, 2, 3, 6, so a tile's code is not its
            // position in the list.
            if (vendorloginResponse.vendorDashboard.requisitionList) dashboardList.add(
                Dashboard(
                    mContext!!.resources.getString(R.string.create_quotation),
                    "0"
                )
            )
            if (vendorloginResponse.vendorDashboard.quotationList) dashboardList.add(
                Dashboard(
                    mContext!!.resources.getString(R.string.quotation_list),
                    "5"
                )
            )
            if (vendorloginResponse.vendorDashboard.poDisplay) dashboardList.add(
                Dashboard(
                    mContext!!.resources.getString(R.string.po_list),
                    "1"
                )
            )
            if (vendorloginResponse.vendorDashboard.itemList) dashboardList.add(
                Dashboard(
                    mContext!!.resources.getString(R.string.item_list),
                    "4"
                )
            )
            if (vendorloginResponse.vendorDashboard.invoiceList) dashboardList.add(
                Dashboard(mContext!!.resources.getString(R.string.invoice_listn), "2")
            )
            if (vendorloginResponse.vendorDashboard.paymentList) dashboardList.add(
                Dashboard(
                    mContext!!.resources.getString(R.string.payment),
                    "3"
                )
            )
            if (vendorloginResponse.vendorDashboard.branchList) dashboardList.add(
                Dashboard(
                    mContext!!.resources.getString(R.string.branch_listn),
                    "6"
                )
            )
            adapter = if (mContext == null) null else VendorDashboardAdapter(mContext!!, dashboardList)
            mBinder.recyclerView.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The network check comes before any code is matched, so with no connection every tile, even
     * payment, only shows the alert. A code outside 0–6 does nothing.
     */
    override fun select_dashboard(num: String?, position: Int?) {
        if (!Utility.isNetworkAvaliable(mContext!!)) {
            Utility.alert_dialog(mContext, "No Internet connection.", false)
        } else if (num == "0") startActivity(
            Intent(
                mContext,
                RequisitionListVendorActivity::class.java)
        )
        else if (num == "1") startActivity(
            Intent(
                mContext,
                VendorPOListActivity::class.java
            )
        )
        else if (num == "2") startActivity(
            Intent(
                mContext,
                VendorInvoiceListActivity::class.java
            )
        )
        else if (num == "3") {
            // Payment entry has no screen to open
        } else if (num == "4") startActivity(
            Intent(
                mContext,
                VendorItemListActivity::class.java
            )
        )
        else if (num == "5") startActivity(
            Intent(
                mContext,
                QuotationListVendorActivity::class.java
            )
        )
        else if (num == "6") startActivity(Intent(mContext, BranchListActivity::class.java))
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both the name and the welcome text open the profile screen.
            R.id.tvName, R.id.tvWelcome -> startActivity(Intent(mContext,
                VendorProfileActivity::class.java))
        }
    }

    /**
     * Finishing the whole task and then ending the process closes the app rather than returning to
     * an earlier screen; the update and KYC dialogs' cancel buttons reuse this.
     */
    override fun onBackPressed() {
        finish()
        finishAffinity()
        exitProcess(0)
    }

    /**
     * Any mode other than "force" gives a dismissible dialog with a skip option; "force" blocks
     * cancelling and turns the cancel button into an app exit.
     */
    private fun openUpdateAppDialogNew(update: String) {
        val binding = DataBindingUtil.inflate<DialogVesrionNewBinding>(
            LayoutInflater.from(this),
            R.layout.dialog_vesrion_new,
            null,
            false
        )
        // Each profileSetting call can reach here, so the earlier dialog is dismissed to keep only
        // one update dialog on screen.
        dialogUpdateVersion?.dismiss()
        dialogUpdateVersion = Dialog(this, R.style.MaterialDialogSheetWithoutAnimation)
        dialogUpdateVersion!!.requestWindowFeature(1)
        dialogUpdateVersion!!.setContentView(binding.root)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialogUpdateVersion!!.window!!.attributes)
        dialogUpdateVersion!!.window!!.attributes = layoutParams
        dialogUpdateVersion!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogUpdateVersion!!.window!!.setLayout(-1, -2)
        dialogUpdateVersion!!.window!!.setGravity(17)
        dialogUpdateVersion!!.window!!.attributes.windowAnimations =
            R.style.AnimDialogBottomToTop
        // Back presses, outside taps and the skip text are all disabled, leaving only update or
        // exit.
        if (update == "force") {
            dialogUpdateVersion!!.setCancelable(false)
            dialogUpdateVersion!!.setCanceledOnTouchOutside(false)
            binding.txtVersionSkip.visibility = View.GONE
        }
        binding.txtCurrentVersion.text =
            "Current Version" + "\n" + "1.0.3"
        // versionList is non-empty here, because profileSetting opens this dialog only when its
        // size is not 0.
        binding.txtNewVersion.text =
            "New Version" + "\n" + versionList[versionList.size - 1]
        // Opens the app's Google Play listing with a view intent, added as a new document.
        binding.btnUpdateApp.setOnClickListener {
            dialogUpdateVersion!!.cancel()
            val viewIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("http://play.google.com/store/apps/details?id=com.renbemex.nepra")
            )
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            startActivity(viewIntent)
        }
        binding.btnCancelApp.setOnClickListener {
            // In force mode, cancelling exits the app through onBackPressed.
            if (update == "force") {
                dialogUpdateVersion!!.cancel()
                onBackPressed()
            } else dialogUpdateVersion!!.cancel()
        }
        binding.txtVersionSkip.setOnClickListener { dialogUpdateVersion!!.cancel() }
        dialogUpdateVersion!!.show()
    }

    private fun completeKYCDialog() {
        // The KYC prompt is built at most once for each activity instance, even though
        // profileSetting runs on every resume.
        if (dialogKYC != null) return
        val binding = DataBindingUtil.inflate<DialogCompleteKycBinding>(
            LayoutInflater.from(this),
            R.layout.dialog_complete_kyc,
            null,
            false
        )
        dialogKYC = Dialog(this, R.style.MaterialDialogSheetWithoutAnimation)
        dialogKYC!!.requestWindowFeature(1)
        dialogKYC!!.setContentView(binding.root)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialogKYC!!.window!!.attributes)
        dialogKYC!!.window!!.attributes = layoutParams
        dialogKYC!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogKYC!!.window!!.setLayout(-1, -2)
        dialogKYC!!.window!!.setGravity(17)
        dialogKYC!!.window!!.attributes.windowAnimations =
            R.style.AnimDialogBottomToTop
        // Sends the vendor to the profile screen to finish KYC.
        binding.btnComplete.setOnClickListener {
            dialogKYC!!.cancel()
            startActivity(Intent(mContext, VendorProfileActivity::class.java))
        }
        // Declining KYC exits the app through onBackPressed instead of just closing the dialog.
        binding.btnCancelApp.setOnClickListener {
            dialogKYC!!.cancel()
            onBackPressed()
        }
        dialogKYC!!.show()
    }

    companion object {
        /**
         * Action that mMessageReceiver is registered for; a local broadcast must use this same
         * string to light the dot.
         */
        val VENDOR_NOTIFY_ACTION = "notification_activity1"
    }
}
