/*
 * Shows one invoice fetched by the id passed in the intent and lets the user change its number,
 * date, line-item quantities and descriptions, attach files to seven upload slots, and submit the
 * edit through VendorPOViewModel. initUI requests the invoice and observes two results: the
 * invoice data, which responseSetting spreads over the layout and the shared fields, and the
 * submit result, which restarts the invoice list as a fresh task. Every upload slot follows one
 * path: a tap checks permissions, records the slot tag in clickedWhich and opens the media dialog,
 * and onPickImage or onPickDocument then store the chosen path in that slot's field. Item
 * callbacks from ViewItemInvoiceEditAdapter edit arrPOItem in place and call setAmounts to redraw
 * the totals. invoiceClick validates the form, serializes the selected items with getItemData and
 * sends only locally picked files.
 */
package com.renbemex.nepra.Activities.Invoice

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListUserInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserTableActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorPOViewModel
import com.renbemex.nepra.databinding.ActivityUserInvoiceEditBinding
import com.renbemex.nepra.model.response.InvoiceData
import com.renbemex.nepra.model.response.InvoiceDocument
import com.renbemex.nepra.model.response.InvoiceItem
import com.bumptech.glide.Glide
import com.example.imagepickotlin.ViewItemInvoiceEditAdapter
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Handles three kinds of callbacks: clicks on every view registered in initUI, item edits from the
 * adapter, and picked files from the image picker registered in onCreate.
 */
class UserInvoiceEditActivity : BaseActivity(), View.OnClickListener,
    ViewItemInvoiceEditAdapter.ApproveRejectPOItems, ImagePickerListener {
    /**
     * Created in initUI, and every handler reads it, so no handler may run before onCreate has
     * called initUI.
     */
    lateinit var mBinder: ActivityUserInvoiceEditBinding
    /**
     * Assigned once in initUI and dereferenced with !! after that.
     */
    var viewModel: VendorPOViewModel? = null
    var adapteritems: ViewItemInvoiceEditAdapter? = null
    /**
     * The adapter receives this same list object, so the adapter callbacks, setAmounts and
     * getItemData all read the same items by position. It is cleared and refilled on each
     * response.
     */
    var arrPOItem: ArrayList<InvoiceItem> = ArrayList()
    /**
     * Holds the response's documents only while responseSetting maps them onto slots by id.
     */
    var arrDocument: ArrayList<InvoiceDocument> = ArrayList()
    var passId: String = ""
    /**
     * Purchase order id from the response, sent with the edit in invoiceClick.
     */
    var poId: String = ""
    /**
     * Empty when the response has no PDF link, and responseSetting then hides the PDF icon.
     */
    var PDFUrl: String = ""
    var quotation_id: String = ""
    var requistion_id: String = ""
    /**
     * Date the date picker starts from. It stays empty until the first response arrives.
     */
    var createdDate: String = ""
    var advanceAmt: String = "0"
    /**
     * Discount as a percentage of the response's gross plus GST. setAmounts reapplies it to
     * whatever items are currently selected.
     */
    var calcPerc: Double = 0.0
    /**
     * Each slot field holds a local path from the picker, a remote URL from the response, or an
     * empty string after a delete. Of these slots, invoiceClick requires only the invoice copy.
     */
    private var selecetdInvCopy = ""
    private var selecetdEwayBill = ""
    private var selecetdDeliveryChallan = ""
    private var selecetdBuiltIn = ""
    private var selecetdWeBridge = ""
    private var selecetdFrontStamp = ""
    private var selecetdBackStamp = ""
    /**
     * Tag of the slot whose upload was started last. The pick callbacks route their result by this
     * tag, and an unmatched tag drops the result.
     */
    private var clickedWhich = ""


    /**
     * mContext is set first because initUI and the click handlers dereference it with !!. The
     * listener is registered so that picker results reach onPickImage and onPickDocument.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        addImagePickerListener(this)
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_user_invoice_edit)
        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        viewModel = ViewModelProvider(this).get(VendorPOViewModel::class.java)
        viewModel!!.init(this)
        // If the extra is missing, the string template below turns the null into the text "null".
        val invoiceId = intent.getStringExtra("invoiceId")
        viewModel!!.UserInvoiceGetbyId("$invoiceId")

        // Each delivered invoice retitles the toolbar and refills the whole screen, including a
        // new item adapter. A repeated delivery therefore resets item edits.
        viewModel!!.UserInvoiceGetbyIdResponse()?.observe(this, Observer<InvoiceData> {
            mBinder.toolbar.tvToolbar.setText("INV# " + it.invoiceNo)
            responseSetting(it)
        })
        // Stays hidden until responseSetting sees a non-zero quotation id.
        mBinder.cvQuotation.visibility = View.GONE
        mBinder.tvMobile.setOnClickListener(this)
        mBinder.ivPDF.setOnClickListener(this)
        mBinder.tvQuoNo.setOnClickListener(this)
        mBinder.tvReqNo.setOnClickListener(this)
        mBinder.etDate.setOnClickListener(this)
        mBinder.llInvCopy.setOnClickListener(this)
        mBinder.llEwayBill.setOnClickListener(this)
        mBinder.llDelivryChallan.setOnClickListener(this)
        mBinder.llBuiltIn.setOnClickListener(this)
        mBinder.llWeBridge.setOnClickListener(this)
        mBinder.llFrontStamp.setOnClickListener(this)
        mBinder.llBackStamp.setOnClickListener(this)
        mBinder.cardDeleteInvCopy.setOnClickListener(this)
        mBinder.cardDeleteEwayBill.setOnClickListener(this)
        mBinder.cardDeleteDelivryChallan.setOnClickListener(this)
        mBinder.cardDeleteBuiltIn.setOnClickListener(this)
        mBinder.cardDeleteWeBridge.setOnClickListener(this)
        mBinder.cardDeleteFrontStamp.setOnClickListener(this)
        mBinder.cardDeleteBackStamp.setOnClickListener(this)

        // These watchers only clear the errors that invoiceClick sets. They do not validate
        // anything.
        mBinder.etDate.addTextChangedListener(ValidationTextWatcher(mBinder.etDate,mBinder))
        mBinder.etInvoiceNo.addTextChangedListener(ValidationTextWatcher(mBinder.etInvoiceNo,mBinder))
        // Runs after a successful submit. The flags clear the task, so pressing back does not
        // return to this edit screen.
        viewModel!!.generateInvoiceResponse()?.observe(this, Observer<String> {

            val intent = Intent(mContext, UserInvoiceListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        })
    }

    /**
     * Routes every registered view. The seven upload cards share one pattern and the seven delete
     * cards share another. Adding a slot needs a new tag here, a branch in both pick callbacks, a
     * document id in responseSetting and an argument to generateInvoice.
     */
    override fun onClick(v: View) {
        when (v!!.id) {
            R.id.tvMobile -> {
                val mobile: String = mBinder.tvMobile.text.toString()
                // The number shown from the response gets a fixed country prefix and opens in the
                // dialer. ACTION_DIAL only fills in the number, so no call permission is involved.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91$mobile"))
                startActivity(callIntent)
            }
            R.id.ivPDF -> {
                val intent = Intent(mContext, PDFActivity::class.java)
                // responseSetting hides this icon when PDFUrl is empty.
                intent.putExtra("PDFLink", PDFUrl)
                startActivity(intent)
            }
            R.id.tvQuoNo -> {
                val intent = Intent(mContext, QuotationListUserInfoActivity::class.java)
                // The id is passed as text because the response ids are stored through string
                // templates.
                intent.putExtra("quo_id", quotation_id)
                intent.putExtra("from", "po")
                startActivity(intent)
            }
            R.id.etDate -> {
                // createdDate is expected as "YYYY-MM-DD" optionally followed by a space and a
                // time. Fewer than three dash-separated parts throws an index error, and
                // non-numeric parts throw NumberFormatException. An empty value, before the response
                // arrives, leaves the tap unanswered.
                if (createdDate == "") return
                val d: Array<String> = createdDate.split(" ").toTypedArray()[0].split("-").toTypedArray()
                val year: String = d[0]
                val month: String = d[1]
                val day: String = d[2]
                val calendar = Calendar.getInstance()
                // Only year, month and day are set, so the time of day stays at the current time.
                // Calendar months are zero-based, so a month part of "03" becomes 2.
                calendar[year.toInt(), month.toInt() - 1] = day.toInt()
                // Passes the creation date in millis and the current time to
                // Utility.openDatePicker, together with the target field and the yyyy-MM-dd
                // pattern.
                Utility.openDatePicker(mContext!!, mBinder.etDate, calendar.timeInMillis,
                    System.currentTimeMillis(), "yyyy-MM-dd")
            }
            R.id.llInvCopy -> {
                // Storage and camera must both be granted before the media dialog opens. Any
                // refusal, permanent or not, shows the settings dialog.
                Dexter.withActivity(this).withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                // The tag has to be set before the dialog opens, because the pick
                                // callbacks read it when the result arrives.
                                clickedWhich = "invCopy"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            } else {
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken,
                        ) {
                            // Continuing the request lets the system prompt appear instead of
                            // ending the request here.
                            token.continuePermissionRequest()
                        }
                    })
                    .check()
            }
            // The remaining cards repeat the same flow with their own tag. Each tag string must
            // match the one in onPickImage and onPickDocument exactly.
            R.id.llEwayBill -> {
                Dexter.withActivity(this).withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich = "ewayBill"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            } else {
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken,
                        ) {
                            token.continuePermissionRequest()
                        }
                    })
                    .check()
            }
            R.id.llDelivryChallan -> {
                Dexter.withActivity(this).withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich = "deliveryChallan"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            } else {
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken,
                        ) {
                            token.continuePermissionRequest()
                        }
                    })
                    .check()
            }
            R.id.llBuiltIn -> {
                Dexter.withActivity(this).withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich = "builtIn"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            } else {
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken,
                        ) {
                            token.continuePermissionRequest()
                        }
                    })
                    .check()
            }
            R.id.llWeBridge -> {
                Dexter.withActivity(this).withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich = "weBridge"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            } else {
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken,
                        ) {
                            token.continuePermissionRequest()
                        }
                    })
                    .check()
            }
            R.id.llFrontStamp -> {
                Dexter.withActivity(this).withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich = "frontStamp"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            } else {
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken,
                        ) {
                            token.continuePermissionRequest()
                        }
                    })
                    .check()
            }
            R.id.llBackStamp -> {
                Dexter.withActivity(this).withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich = "backStamp"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            } else {
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken,
                        ) {
                            token.continuePermissionRequest()
                        }
                    })
                    .check()
            }
            R.id.cardDeleteInvCopy -> {
                // Clearing the path makes invoiceClick treat the slot as empty, so an empty value
                // is sent for it, or an error appears for the required invoice copy. The picker
                // card is shown again.
                selecetdInvCopy = ""
                mBinder.rlInvCopy.visibility = View.GONE
                mBinder.llInvCopy.visibility = View.VISIBLE
            }
            R.id.cardDeleteEwayBill -> {
                selecetdEwayBill = ""
                mBinder.rlEwayBill.visibility = View.GONE
                mBinder.llEwayBill.visibility = View.VISIBLE
            }
            R.id.cardDeleteDelivryChallan -> {
                selecetdDeliveryChallan = ""
                mBinder.rlDelivryChallan.visibility = View.GONE
                mBinder.llDelivryChallan.visibility = View.VISIBLE
            }
            R.id.cardDeleteBuiltIn -> {
                selecetdBuiltIn = ""
                mBinder.rlBuiltIn.visibility = View.GONE
                mBinder.llBuiltIn.visibility = View.VISIBLE
            }
            R.id.cardDeleteWeBridge -> {
                selecetdWeBridge = ""
                mBinder.rlWeBridge.visibility = View.GONE
                mBinder.llWeBridge.visibility = View.VISIBLE
            }
            R.id.cardDeleteFrontStamp -> {
                selecetdFrontStamp = ""
                mBinder.rlFrontStamp.visibility = View.GONE
                mBinder.llFrontStamp.visibility = View.VISIBLE
            }
            R.id.cardDeleteBackStamp -> {
                selecetdBackStamp = ""
                mBinder.rlBackStamp.visibility = View.GONE
                mBinder.llBackStamp.visibility = View.VISIBLE
            }
            R.id.tvReqNo -> {
                val intent = Intent(mContext, RequisitionListUserTableActivity::class.java)
                intent.putExtra("req_id", requistion_id)
                intent.putExtra("from", "po")
                startActivity(intent)
            }
        }
    }

    /**
     * Copies one invoice response into the views and into the fields the other methods read:
     * PDFUrl, poId, createdDate, the ids, calcPerc, advanceAmt, arrPOItem and the slot paths. It
     * runs for every delivered response.
     */
    fun responseSetting(it: InvoiceData) {

        PDFUrl = it.poPdfUrl
        if (!it.poPdfUrl.equals("")) {
            mBinder.ivPDF.visibility = View.VISIBLE
        } else {
            mBinder.ivPDF.visibility = View.GONE
        }
        passId = "${it.id}"
        poId = "${it.poId}"
        createdDate = it.poCreatedDate
        it.name?.let {
            mBinder.tvName.text = it.toString()
        }
        mBinder.tvMobile.text = it.mobile
        mBinder.etInvoiceNo.setText(it.invoiceNo)
        mBinder.etDate.setText(it.invoiceDate)


        // Example: gross 1000, GST 180 and discount 59 give 59 × 100 / 1180 = 5.0. If gross and
        // GST are both 0, the Double division yields NaN or Infinity, which setAmounts then
        // carries into its totals.
        val amt: Double = it.grossAmount + it.gstAmount
        val perc: Double = it.discountAmount * 100 / amt
        calcPerc = perc
        advanceAmt = "${it.invoiceAdvanceAmount}"
        // Stays hidden until setAmounts runs after an item edit.
        mBinder.llAdvanceCalc.visibility = View.GONE

        mBinder.tvBranchTitle.setText(it.vendorBranchTitle)
        mBinder.tvBranchAddress.setText(it.vendorBranchAddress)
        mBinder.tvCBranchName.setText(it.branchName)
        mBinder.tvCBranchAddress.setText(it.branchAddress)
        if (it.quotationId == 0) {
            mBinder.cvQuotation.visibility = View.GONE
        } else {
            mBinder.cvQuotation.visibility = View.VISIBLE
        }

        // Ids are kept as text for the quotation and requisition screens opened from onClick.
        requistion_id = "${it.requisitionId}"
        quotation_id = "${it.quotationId}"
        mBinder.tvQuoNo.text = it.quotationNo
        mBinder.tvReqNo.text = it.requisitionNo

        // Every actor row starts hidden, so a row appears only when its name is non-empty.
        mBinder.llCreateBy.visibility = View.GONE
        mBinder.llVerifyBy.visibility = View.GONE
        mBinder.llCheckedBy.visibility = View.GONE
        mBinder.llApproveBy.visibility = View.GONE
        mBinder.llRejectdBy.visibility = View.GONE

        if (it.createByName.equals("")) {
            mBinder.tvCreateBy.text = "-"
        } else {
            mBinder.tvCreateBy.text = it.createByName
            mBinder.llCreateBy.visibility = View.VISIBLE
        }
        // Status 1 fills the actor's own row and status 2 fills the shared rejected row. Checked,
        // verify and approve write that row in this order, so when several are 2 the approver's
        // name is the one shown.
        if (it.isChecked == 1) {
            if (it.checkedByName.equals("")) {
                mBinder.tvCheckedBy.text = "-"
            } else {
                mBinder.tvCheckedBy.text = it.checkedByName
                mBinder.llCheckedBy.visibility = View.VISIBLE
            }
        } else if (it.isChecked == 2) {
            if (it.checkedByName.equals("")) {
                mBinder.tvRejectdBy.text = "-"
            } else {
                mBinder.tvRejectdBy.text = it.checkedByName
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }
        if (it.isVerify == 1) {
            if (it.verifyByName.equals("")) {
                mBinder.tvVerifyBy.text = "-"
            } else {
                mBinder.tvVerifyBy.text = it.verifyByName
                mBinder.llVerifyBy.visibility = View.VISIBLE
            }
        } else if (it.isVerify == 2) {
            if (it.verifyByName.equals("")) {
                mBinder.tvRejectdBy.text = "-"
            } else {
                mBinder.tvRejectdBy.text = it.verifyByName
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }
        if (it.isApprove == 1) {
            if (it.approveByName.equals("")) {
                mBinder.tvApprovedBy.text = "-"
            } else {
                mBinder.tvApprovedBy.text = it.approveByName
                mBinder.llApproveBy.visibility = View.VISIBLE
            }
        } else if (it.isApprove == 2) {
            if (it.approveByName.equals("")) {
                mBinder.tvRejectdBy.text = "-"
            } else {
                mBinder.tvRejectdBy.text = it.approveByName
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }

        mBinder.tvRemarkTitle.visibility = View.GONE
        mBinder.tvRemark.visibility = View.GONE
        // A remark appears only for an approved or rejected invoice, and its title depends on
        // which one. A null or empty remark keeps both views hidden.
        if (it.isApprove == 1 && it.remark != null && !it.remark.toString()
                .equals("")
        ) {
            mBinder.tvRemarkTitle.visibility = View.VISIBLE
            mBinder.tvRemark.visibility = View.VISIBLE
            mBinder.tvRemarkTitle.setText(resources.getString(R.string.approval_remark))
            mBinder.tvRemark.setText(it.remark.toString())
        } else if (it.isApprove == 2 && it.remark != null && !it.remark.toString()
                .equals("")
        ) {
            mBinder.tvRemarkTitle.visibility = View.VISIBLE
            mBinder.tvRemark.visibility = View.VISIBLE
            mBinder.tvRemarkTitle.setText(resources.getString(R.string.rejection_remark))
            mBinder.tvRemark.setText(it.remark.toString())
        }

        // The adapter gets this same list, so its callbacks change the items that setAmounts and
        // getItemData read.
        arrPOItem.clear()
        arrPOItem.addAll(it.invoiceItem)
        if (arrPOItem.size == 0) {
            mBinder.cvItems.visibility = View.GONE
        } else {
            val status = it.isApprove
            mBinder.cvItems.visibility = View.VISIBLE
            adapteritems =
                ViewItemInvoiceEditAdapter(this, status, arrPOItem, it.isItemDescriptionEdit)
            mBinder.recyclerViewItems.adapter = adapteritems
        }

        arrDocument.clear()
        arrDocument.addAll(it.invoiceDocument)
        // Document ids 1 to 7 select the slot. The stored value is the remote URL, which
        // invoiceClick recognises by "http" and does not send again. Other ids are ignored, and a
        // slot with no document keeps its current value.
        if (arrDocument.size != 0) {
            for (i in arrDocument.indices) {
                if (arrDocument[i].id == 1) {
                    selecetdInvCopy = arrDocument[i].url
                    Glide.with(this).load(arrDocument[i].url).into(mBinder.imgInvCopy)
                    mBinder.rlInvCopy.visibility = View.VISIBLE
                    mBinder.llInvCopy.visibility = View.GONE
                } else if (arrDocument[i].id == 2) {
                    selecetdEwayBill = arrDocument[i].url
                    Glide.with(this).load(arrDocument[i].url).into(mBinder.imgEwayBill)
                    mBinder.rlEwayBill.visibility = View.VISIBLE
                    mBinder.llEwayBill.visibility = View.GONE
                } else if (arrDocument[i].id == 3) {
                    selecetdDeliveryChallan = arrDocument[i].url
                    Glide.with(this).load(arrDocument[i].url).into(mBinder.imgDelivryChallan)
                    mBinder.rlDelivryChallan.visibility = View.VISIBLE
                    mBinder.llDelivryChallan.visibility = View.GONE
                } else if (arrDocument[i].id == 4) {
                    selecetdBuiltIn = arrDocument[i].url
                    Glide.with(this).load(arrDocument[i].url).into(mBinder.imgBuiltIn)
                    mBinder.rlBuiltIn.visibility = View.VISIBLE
                    mBinder.llBuiltIn.visibility = View.GONE
                } else if (arrDocument[i].id == 5) {
                    selecetdWeBridge = arrDocument[i].url
                    Glide.with(this).load(arrDocument[i].url).into(mBinder.imgWeBridge)
                    mBinder.rlWeBridge.visibility = View.VISIBLE
                    mBinder.llWeBridge.visibility = View.GONE
                } else if (arrDocument[i].id == 6) {
                    selecetdFrontStamp = arrDocument[i].url
                    Glide.with(this).load(arrDocument[i].url).into(mBinder.imgFrontStamp)
                    mBinder.rlFrontStamp.visibility = View.VISIBLE
                    mBinder.llFrontStamp.visibility = View.GONE
                } else if (arrDocument[i].id == 7) {
                    selecetdBackStamp = arrDocument[i].url
                    Glide.with(this).load(arrDocument[i].url).into(mBinder.imgBackStamp)
                    mBinder.rlBackStamp.visibility = View.VISIBLE
                    mBinder.llBackStamp.visibility = View.GONE
                }
            }
        }

        // Compared case-insensitively. Any other cost type hides the badge.
        if (it.costTypeName.equals("opex", true)) {
            mBinder.tvCostType.visibility = View.VISIBLE
            mBinder.tvCostType.text = Html.fromHtml("<big>O</big><small>ex</small>")
            mBinder.tvCostType.backgroundTintList = ColorStateList.valueOf(
                mContext!!.resources.getColor(R.color.colorOpex)
            )
        } else if (it.costTypeName.equals("capex", true)) {
            mBinder.tvCostType.visibility = View.VISIBLE
            mBinder.tvCostType.text = Html.fromHtml("<big>C</big><small>ex</small>")
            mBinder.tvCostType.backgroundTintList = ColorStateList.valueOf(
                mContext!!.resources.getColor(R.color.colorCapex)
            )
        } else {
            mBinder.tvCostType.visibility = View.GONE
        }

        // statusName codes map to a letter and colour: 0 is P blue, 1 is A green, 2 is R red, 3 is
        // C orange, 4 is C in the checked colour and 5 is V in the verified colour. Any other
        // value hides the badge.
        if (it.statusName == 3) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "C"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorOrange))
        } else if (it.statusName == 1) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "A"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorGreen))
        } else if (it.statusName == 2) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "R"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorRed))
        } else if (it.statusName == 0) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "P"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorBlue))
        } else if (it.statusName == 4) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "C"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorChecked))
        } else if (it.statusName == 5) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "V"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorVerified))
        } else {

            mBinder.tvApproveReject.visibility = View.GONE
        }
    }

    /**
     * Checks run in order and stop at the first failure: invoice number, date, invoice copy, at
     * least one selected item, then no selected item with zero quantity. Only then is the edit
     * sent.
     */
    fun invoiceClick(v: View) {

        if (mBinder.etInvoiceNo.text.length == 0) {
            mBinder.tilInvoiceNo.error =
                mContext!!.resources!!.getString(R.string.err_enter_invoice)
            mBinder.etInvoiceNo.requestFocus()
        } else if (mBinder.etDate.text.length == 0) {
            mBinder.tilDate.error = mContext!!.resources!!.getString(R.string.err_select_date)
            mBinder.etDate.requestFocus()
        } else if (selecetdInvCopy.equals("")) {
            Utility.alert_dialog(
                mContext!!,
                mContext!!.resources!!.getString(R.string.err_inv_copy),
                false
            )
        } else if (getItemData().equals("NA")) {
            Utility.alert_dialog(
                mContext!!,
                mContext!!.resources!!.getString(R.string.err_gen_invoice),
                false
            )
        } else if (getItemData().equals("")) {
            Utility.alert_dialog(
                mContext!!,
                mContext!!.resources!!.getString(R.string.err_qty),
                false
            )
        } else {
            var invCopy = ""
            var ewayBill = ""
            var delivChallan = ""
            var builtInn = ""
            var weBrg = ""
            var frntStamp = ""
            var backStamp = ""
            // Only locally picked files are sent; already uploaded ones are remote URLs
            if (!selecetdInvCopy.contains("http")) {
                invCopy = selecetdInvCopy
            }
            if (!selecetdEwayBill.contains("http")) {
                ewayBill = selecetdEwayBill
            }
            if (!selecetdDeliveryChallan.contains("http")) {
                delivChallan = selecetdDeliveryChallan
            }
            if (!selecetdBuiltIn.contains("http")) {
                builtInn = selecetdBuiltIn
            }
            if (!selecetdWeBridge.contains("http")) {
                weBrg = selecetdWeBridge
            }
            if (!selecetdFrontStamp.contains("http")) {
                frntStamp = selecetdFrontStamp
            }
            if (!selecetdBackStamp.contains("http")) {
                backStamp = selecetdBackStamp
            }
            // The invoice id is read from the intent again rather than from the response. The
            // discount text is trimmed of the padding that setAmounts adds.
            viewModel?.generateInvoice(
                "${intent.getStringExtra("invoiceId")}",
                poId,
                mBinder.etInvoiceNo.text.toString(),
                mBinder.etDate.text.toString(),
                invCopy,
                ewayBill,
                delivChallan,
                builtInn,
                weBrg,
                frntStamp,
                backStamp,
                getItemData(),
                mBinder.tvDiscountAmount.text.toString().trim().toString(),
            )
        }
    }

    /**
     * Serializes the selected items as a JSON array of objects with item_id, qty and description.
     * Unselected rows are skipped whatever their quantity.
     */
    private fun getItemData(): String {
        val rootObj = JSONArray()
        val check: ArrayList<InvoiceItem> = ArrayList()
        for (i in arrPOItem.indices) {
            if (arrPOItem[i].isSelected) check.add(arrPOItem[i])
        }
        // With no selection it returns "NA", which invoiceClick reports with its own message
        // before it checks quantities.
        if (check.size == 0) {
            return "NA"
        }
        for (item in check) {
            val objCM: JSONObject = JSONObject()
            objCM.put("item_id", item!!.itemId)
            objCM.put("qty", item.newQty)
            objCM.put("description", item.userDesc)
            // A Double quantity of zero renders as "0.0" in the template and matches here. The
            // first such item returns "" at once, and the partly built array is discarded.
            if ("${item!!.newQty}".equals("") || "${item!!.newQty}".equals("0") || "${item!!.newQty}".equals(
                    "0.0"
                )
            ) {
                return ""
            }
            rootObj.put(objCM)
        }
        return rootObj.toString()
    }

    /**
     * Offers to open the app's settings page, where permissions that were refused can still be
     * granted. Cancel only closes the dialog.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(android.R.string.cancel)) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    private fun openSettings() {
        // Opens this package's details page in system settings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * Puts the first picked image into the slot named by clickedWhich and shows a preview of it.
     * Extra images are ignored, and an empty list throws at index 0.
     */
    override fun onPickImage(imageList: ArrayList<String>) {
        if (clickedWhich.equals("invCopy")) {
            selecetdInvCopy = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgInvCopy)
            mBinder.rlInvCopy.visibility = View.VISIBLE
            mBinder.llInvCopy.visibility = View.GONE
        } else if (clickedWhich.equals("ewayBill")) {
            selecetdEwayBill = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgEwayBill)
            mBinder.rlEwayBill.visibility = View.VISIBLE
            mBinder.llEwayBill.visibility = View.GONE
        } else if (clickedWhich.equals("deliveryChallan")) {
            selecetdDeliveryChallan = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgDelivryChallan)
            mBinder.rlDelivryChallan.visibility = View.VISIBLE
            mBinder.llDelivryChallan.visibility = View.GONE
        } else if (clickedWhich.equals("builtIn")) {
            selecetdBuiltIn = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgBuiltIn)
            mBinder.rlBuiltIn.visibility = View.VISIBLE
            mBinder.llBuiltIn.visibility = View.GONE
        } else if (clickedWhich.equals("weBridge")) {
            selecetdWeBridge = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgWeBridge)
            mBinder.rlWeBridge.visibility = View.VISIBLE
            mBinder.llWeBridge.visibility = View.GONE
        } else if (clickedWhich.equals("frontStamp")) {
            selecetdFrontStamp = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgFrontStamp)
            mBinder.rlFrontStamp.visibility = View.VISIBLE
            mBinder.llFrontStamp.visibility = View.GONE
        } else if (clickedWhich.equals("backStamp")) {
            selecetdBackStamp = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgBackStamp)
            mBinder.rlBackStamp.visibility = View.VISIBLE
            mBinder.llBackStamp.visibility = View.GONE
        }

    }

    /**
     * Routes the same way as onPickImage, but the slot shows the PDF icon instead of a preview
     * while the field keeps the picked path.
     */
    override fun onPickDocument(documentList: ArrayList<String>) {
        if (clickedWhich.equals("invCopy")) {
            selecetdInvCopy = documentList[0]
            Glide.with(this).load((mContext!!.resources.getDrawable(R.drawable.ic_pdf)))
                .into(mBinder.imgInvCopy)
            mBinder.rlInvCopy.visibility = View.VISIBLE
            mBinder.llInvCopy.visibility = View.GONE
        } else if (clickedWhich.equals("ewayBill")) {
            selecetdEwayBill = documentList[0]
            Glide.with(this).load((mContext!!.resources.getDrawable(R.drawable.ic_pdf)))
                .into(mBinder.imgEwayBill)
            mBinder.rlEwayBill.visibility = View.VISIBLE
            mBinder.llEwayBill.visibility = View.GONE
        } else if (clickedWhich.equals("deliveryChallan")) {
            selecetdDeliveryChallan = documentList[0]
            Glide.with(this).load((mContext!!.resources.getDrawable(R.drawable.ic_pdf)))
                .into(mBinder.imgDelivryChallan)
            mBinder.rlDelivryChallan.visibility = View.VISIBLE
            mBinder.llDelivryChallan.visibility = View.GONE
        } else if (clickedWhich.equals("builtIn")) {
            selecetdBuiltIn = documentList[0]
            Glide.with(this).load((mContext!!.resources.getDrawable(R.drawable.ic_pdf)))
                .into(mBinder.imgBuiltIn)
            mBinder.rlBuiltIn.visibility = View.VISIBLE
            mBinder.llBuiltIn.visibility = View.GONE
        } else if (clickedWhich.equals("weBridge")) {
            selecetdWeBridge = documentList[0]
            Glide.with(this).load((mContext!!.resources.getDrawable(R.drawable.ic_pdf)))
                .into(mBinder.imgWeBridge)
            mBinder.rlWeBridge.visibility = View.VISIBLE
            mBinder.llWeBridge.visibility = View.GONE
        } else if (clickedWhich.equals("frontStamp")) {
            selecetdFrontStamp = documentList[0]
            Glide.with(this).load((mContext!!.resources.getDrawable(R.drawable.ic_pdf)))
                .into(mBinder.imgFrontStamp)
            mBinder.rlFrontStamp.visibility = View.VISIBLE
            mBinder.llFrontStamp.visibility = View.GONE
        } else if (clickedWhich.equals("backStamp")) {
            selecetdBackStamp = documentList[0]
            Glide.with(this).load((mContext!!.resources.getDrawable(R.drawable.ic_pdf)))
                .into(mBinder.imgBackStamp)
            mBinder.rlBackStamp.visibility = View.VISIBLE
            mBinder.llBackStamp.visibility = View.GONE
        }
    }

    override fun qtyChangeItem(
        id: String,
        name: String,
        hsncode: String,
        igst: String,
        cgst: String,
        sgst: String,
        remainQty: String,
        newQty: String,
        position: Int,
    ) {
        if (newQty.equals("")) {
            arrPOItem.get(position)!!.newQty = 0.00
        } else {
            arrPOItem.get(position)!!.newQty = newQty.toDouble()
        }
        setAmounts()
    }

    /**
     * Only stores the text. Descriptions do not affect the totals, so setAmounts is not called.
     */
    override fun descChangeItem(id: String, desc: String, position: Int) {
        arrPOItem.get(position)!!.userDesc = desc
    }

    /**
     * Checking restores the item's full quantity and unchecking sets it to zero, then the totals
     * are recomputed.
     */
    override fun isCheckedItem(id: String, isChecked: Boolean, position: Int) {
        if (isChecked) {
            arrPOItem!!.get(position)!!.newQty = arrPOItem!!.get(position)!!.qty
            arrPOItem!!.get(position)!!.isSelected = true
        } else {
            arrPOItem!!.get(position)!!.newQty = 0.00
            arrPOItem!!.get(position)!!.isSelected = false
        }
        setAmounts()
    }

    /**
     * Recomputes the totals from the selected items only and hides the calculation rows when
     * nothing is selected. Example: quantity 2 at rate 100 with CGST 9 and SGST 9 gives 200 plus
     * 36 GST, so gross is 236. A calcPerc of 5 takes off 11.80 for a net of 224.20, and an advance
     * of 50 leaves 174.20.
     */
    fun setAmounts() {
        mBinder.llCalculation.visibility = View.GONE
        var totalAmount = 0.0
        var gstAmount = 0.0
        var grossAmount = 0.0
        var netAmount = 0.0
        var discountAmount = 0.0
        var perc = 0.0
        var advanceFinalAmount = 0.0
        // Tax percent of the current item, replaced on each pass of the loop.
        var gst = 0.0
        for (i in arrPOItem!!.indices) {
            if (arrPOItem!!.get(i)!!.isSelected) {
                mBinder.llCalculation.visibility = View.VISIBLE
                val singleAmount: Double
                if (arrPOItem.get(i)!!.sameStateFlag == 1) {//records are same state. consider -> cgst + sgst
                    singleAmount = arrPOItem.get(i)!!.newQty * arrPOItem.get(i)!!.rate
                    gst = arrPOItem.get(i)!!.cgst + arrPOItem.get(i)!!.sgst
                    totalAmount += singleAmount
                } else {//records are not same state. consider -> igst
                    singleAmount = arrPOItem.get(i)!!.newQty * arrPOItem.get(i)!!.rate
                    gst = arrPOItem.get(i)!!.igst
                    totalAmount += singleAmount
                }
                val gstPerAmount: Double = gst * singleAmount / 100
                gstAmount += gstPerAmount

            }
        }
        // grossAmount includes GST and is the base for the discount. The gross label below shows
        // the pre-tax totalAmount instead.
        grossAmount = totalAmount + gstAmount
        perc = calcPerc
        discountAmount = grossAmount * perc / 100
        netAmount = grossAmount - discountAmount

        // Only the exact strings "0" and "0.00" hide the advance row. Any other text, including
        // "0.0", shows it.
        if (advanceAmt.equals("0.00") || advanceAmt.equals("0")) {
            mBinder.llAdvanceCalc.visibility = View.GONE
        } else {
            mBinder.llAdvanceCalc.visibility = View.VISIBLE
        }
        // Throws NumberFormatException if advanceAmt is not numeric text.
        advanceFinalAmount = advanceAmt.toDouble()
        // The format pads positive values with leading spaces. The discount, which invoiceClick
        // trims and sends, always has a decimal point; the other amounts follow the default locale.
        mBinder.tvDiscountAmount.setText(String.format(Locale.US, " % .2f", discountAmount))
        mBinder.tvGrossAmount.setText(String.format(" % .2f", totalAmount))
        mBinder.tvGSTAmount.setText(String.format(" % .2f", gstAmount))
        mBinder.tvNetAmount.setText(String.format(" % .2f", netAmount))

        // The advance shown is capped at the net amount, which keeps the balance from going below
        // zero. For example, an advance of 300 against a net of 224.20 shows 224.20 and a balance
        // of 0.00.
        if (advanceFinalAmount > netAmount) {
            mBinder.tvAdvanceAmount.text = String.format(" % .2f", netAmount)
            mBinder.tvTotalAmount.text = String.format(" % .2f", 0.00)
        } else {
            mBinder.tvAdvanceAmount.text = String.format(" % .2f", advanceFinalAmount)
            mBinder.tvTotalAmount.text = String.format(" % .2f", netAmount - advanceFinalAmount)
        }

    }

    /**
     * Nested without inner, so it gets the binding passed in explicitly.
     */
    private class ValidationTextWatcher(
        private val view: View,
        val mBinder: ActivityUserInvoiceEditBinding,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        /**
         * Clears the error on the matching layout field once characters are added. count is 0 for
         * pure deletions, so erasing text leaves the error as it is. The setText calls in
         * responseSetting fire this too.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            when (view.id) {
                R.id.etInvoiceNo -> {
                    if (count != 0) {
                        mBinder.tilInvoiceNo.isErrorEnabled = false
                    }
                }
                R.id.etDate -> {
                    if (count != 0) {
                        mBinder.tilDate.isErrorEnabled = false
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable) {

        }

    }
}
