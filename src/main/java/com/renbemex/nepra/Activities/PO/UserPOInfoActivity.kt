/*
 * Shows one purchase order loaded by id and lets the user either act on it (check, verify, approve
 * or reject) or, when opened with callFor "invoice", pick items, attach documents and submit an
 * invoice. initUI requests the order from VendorPOViewModel and observes three responses: the
 * order, which responseSetting renders; the approval result, which closes the screen with
 * RESULT_OK; and the invoice result, which restarts on the invoice list. Item adapter callbacks
 * change arrPOItem in place and call setAmounts, which derives totals from the selected items
 * using calcPerc and AdvanceAmount stored by responseSetting. Attachment taps ask for permissions,
 * record the target slot in clickedWhich, and the picker callbacks write the returned path into
 * that slot's field.
 */
package com.renbemex.nepra.Activities.PO

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.Invoice.UserInvoiceListActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListUserInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserTableActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorPOViewModel
import com.renbemex.nepra.databinding.ActivityUserPoinfoBinding
import com.renbemex.nepra.model.response.Document
import com.renbemex.nepra.model.response.UserPOGetById
import com.renbemex.nepra.model.response.UserPoItem
import com.renbemex.nepra.model.response.imageClass
import com.bumptech.glide.Glide
import com.example.imagepickotlin.ImageSlider
import com.example.imagepickotlin.ViewItemDocumentAdapter
import com.example.imagepickotlin.ViewItemPOAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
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
 * Implements the click listener, both adapter callback interfaces and the picker listener itself,
 * so every user action and picker result comes back into this one activity and works on its shared
 * fields.
 */
class UserPOInfoActivity : BaseActivity(), View.OnClickListener,
    ViewItemDocumentAdapter.SelectImage,
    ViewItemPOAdapter.ApproveRejectPOItems, ImagePickerListener {

    /**
     * Assigned in initUI; reading it before onCreate has run throws
     * UninitializedPropertyAccessException, as it does for any unset lateinit property.
     */
    lateinit var mBinder: ActivityUserPoinfoBinding
    /**
     * Created and initialised in initUI; the view model's response streams drive most of the
     * screen's state changes.
     */
    var viewModel: VendorPOViewModel? = null
    var dialogAlert: Dialog? = null
    /**
     * Holds the order's items and is handed to ViewItemPOAdapter. The adapter callbacks
     * (qtyChangeItem, isCheckedItem, descChangeItem) change elements by position, so the list
     * order must stay the same as the adapter's rows. responseSetting clears and refills it on
     * each response.
     */
    var arrPOItem = ArrayList<UserPoItem>()
    /**
     * Documents attached to the order. select_image reads the first entry of each document's
     * documentUrl, so each document is expected to have at least one URL.
     */
    var arrDocument = ArrayList<Document>()
    var adapteritems: ViewItemPOAdapter? = null
    var adapterDocuemnt: ViewItemDocumentAdapter? = null
    /**
     * Holds the bottom sheet most recently built by approveClick or rejectClick; each tap builds a
     * new sheet and replaces this reference.
     */
    var dialogApprove : BottomSheetDialog? = null
    /**
     * Filled from the response's poPdfUrl. The PDF icon stays hidden while it is empty, so the
     * ivPDF tap only sends a loaded URL.
     */
    var PDFUrl = ""
    /**
     * Role flags read by rejectClick. responseSetting sets at most one of them per response,
     * checking checkedFlag first, then verifyFlag, then approveFlag.
     */
    var curr_check_falg = false
    var curr_verify_falg = false
    var curr_approve_falg = false
    /**
     * Discount expressed as a percentage of gross plus GST, taken from the server totals so
     * setAmounts can scale it to whatever subset of items is selected.
     */
    var calcPerc = 0.0
    /**
     * Advance still to be deducted: the order's advance less totAdvanceAmount, worked out in
     * responseSetting and read by setAmounts.
     */
    var AdvanceAmount = 0.0
    /**
     * Both ids are the response's numeric ids turned into strings, and stay empty until the order
     * has loaded, so an early tap sends an empty extra.
     */
    var quotation_id = ""
    var requistion_id = ""
    /**
     * Creation timestamp from the response; the etDate handler splits it to find the earliest date
     * the picker allows.
     */
    var createdDate = ""

    /**
     * Local paths or URIs of the seven invoice attachments, one field per slot. An empty string
     * means no file has been picked; invoiceClick requires only the invoice copy and passes the
     * others on as they are, empty or not.
     */
    private var selecetdInvCopy = ""
    private var selecetdEwayBill = ""
    private var selecetdDeliveryChallan = ""
    private var selecetdBuiltIn = ""
    private var selecetdWeBridge = ""
    private var selecetdFrontStamp = ""
    private var selecetdBackStamp = ""
    /**
     * Key of the attachment slot whose picker was opened last. It is set only after permissions
     * are granted and is matched by onPickImage and onPickDocument to decide which field and
     * preview to fill.
     */
    private var clickedWhich = ""
    /**
     * Order id from the launching intent, used for the fetch and for every approve, reject and
     * invoice request.
     */
    var poId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext is set before initUI because the dialogs, Utility helpers and resource lookups
        // here go through it.
        mContext = this
        // Registers this activity as the ImagePickerListener, so picks started by
        // openSelectMediaDialog come back through onPickImage or onPickDocument.
        addImagePickerListener(this)
        initUI()
    }

    private fun initUI() {
        // Inflates the layout and binds it in one step; every later access to a view goes through
        // mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_user_poinfo)
        mBinder.toolbar.imgBack.setOnClickListener { finish() }

        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // a configuration change; init is still called on each creation.
        viewModel = ViewModelProvider(this).get(VendorPOViewModel::class.java)
        viewModel!!.init(this)

        // Only the "invoice" mode shows the invoice entry card; any other or missing callFor hides
        // it.
        if (intent.getStringExtra("callFor") == "invoice") {
            mBinder.cvInvoice.visibility = View.VISIBLE
        } else {
            mBinder.cvInvoice.visibility = View.GONE
        }

        // Renders the hint string with a coloured "Note : " prefix through HTML markup.
        mBinder.tvHint.setText(
            Html.fromHtml(
                "<font color=\"#ed5729\">Note : </font>" + resources.getString(
                    R.string.invoice_add_hint
                )
            )
        )

        // If the extra is missing, calling toString on the null value gives the literal text
        // "null", which is then used as the id.
        poId = intent.getStringExtra("poId").toString()

        // The fetch is started before the observer is attached; a LiveData-style observer added
        // afterwards still receives the value once it is posted, so the response is not lost.
        viewModel?.getbyId(poId)
        viewModel?.getbyidResponse()?.observe(this, Observer {
            Utility.dissmis_dialog_loading()
            // A null response means the order could not be loaded; the user is sent to the
            // dashboard with a message instead of seeing an empty screen.
            if (it == null) {
                Utility.openDashboard(mContext, "No Records found", "user", false)
            } else {
                // The toolbar title is set before responseSetting so it reflects the order even if
                // later rendering throws.
                mBinder.toolbar.tvToolbar.text = "PO# " + it.poNumber
                responseSetting(it)
            }
        })

        // Any emitted value, whatever its content, ends the screen and returns RESULT_OK with the
        // launching intent, so the caller can refresh its list.
        viewModel?.approveRejectPOResponse()?.observe(this, Observer {
            setResult(Activity.RESULT_OK, intent);
            finish()
        })

        // Hidden until responseSetting knows whether the order has a quotation.
        mBinder.cvQuotation.visibility = View.GONE

        // Every view below is handled by the single onClick dispatcher through its view id.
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

        // The watchers clear the field errors that invoiceClick sets once the user enters
        // something.
        mBinder.etDate.addTextChangedListener(ValidationTextWatcher(mBinder.etDate, mBinder))
        mBinder.etInvoiceNo.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.etInvoiceNo,
                mBinder
            )
        )

        // Clearing the task means pressing back from the invoice list will not come back to this
        // order.
        viewModel?.generateInvoiceResponse()?.observe(this, Observer {
            startActivity(Intent(mContext, UserInvoiceListActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Opens the linked requisition; requistion_id is empty until the order has loaded.
            R.id.tvReqNo -> {
                val intent =
                    Intent(mContext, RequisitionListUserTableActivity::class.java)
                intent.putExtra("req_id", requistion_id)
                intent.putExtra("from", "po")
                startActivity(intent)
            }
            // The quotation card is only visible when quotationId is non-zero, so this tap
            // normally carries a real id.
            R.id.tvQuoNo -> {
                val intent =
                    Intent(mContext, QuotationListUserInfoActivity::class.java)
                intent.putExtra("quo_id", quotation_id)
                intent.putExtra("from", "po")
                startActivity(intent)
            }
            // PDFActivity receives the order's PDF link, the same extra key select_image uses for
            // attached PDFs.
            R.id.ivPDF -> {
                val intent = Intent(mContext, PDFActivity::class.java)
                intent.putExtra("PDFLink", PDFUrl)
                startActivity(intent)
            }
            // Dials the shown number with the +91 prefix added in front of the displayed text; a
            // number already holding a country code would get the prefix twice.
            R.id.tvMobile -> {
                val phoneNum = mBinder.tvMobile.text
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91$phoneNum"))
                startActivity(intent)
            }

            // The picker allows dates from the order's creation date up to now. Parsing assumes
            // createdDate is already loaded and in the expected shape; any other shape throws. An
            // empty value, before the response arrives, leaves the tap unanswered.
            R.id.etDate -> {
                if (createdDate == "") return
                val d = createdDate.split(" ")
                val s1 = d[0].split("-")
                // Each part goes through toInt, so a non-numeric year, month or day throws
                // NumberFormatException.
                val year = s1[0].toInt()
                val month = s1[1].toInt()
                val day = s1[2].toInt()

                val calendar = Calendar.getInstance()
                // Calendar months are zero-based, so month 5 from the string is passed as 4.
                calendar.set(year, (month - 1), day)
                Utility.openDatePicker(
                    this, mBinder.etDate, calendar.timeInMillis, System.currentTimeMillis(),
                    "yyyy-MM-dd"
                )
            }

            // The seven attachment handlers differ only in the key stored in clickedWhich. Each
            // asks for storage write and camera permissions together; only when both are granted
            // does the picker open, and any other outcome shows the settings dialog.
            R.id.llInvCopy -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                // The key is stored before the picker opens, because the picker
                                // reports back asynchronously and the callbacks use this key to
                                // find the target slot.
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
                            token: PermissionToken
                        ) {
                            // Continuing the token lets the system permission prompt appear
                            // without a custom rationale screen first.
                            token.continuePermissionRequest()
                        }
                    }).check()
            }

            // Same flow as the invoice copy, filling the e-way bill slot.
            R.id.llEwayBill -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            // check if all permissions are granted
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
                            token: PermissionToken
                        ) {
                            token.continuePermissionRequest()
                        }
                    }).check()
            }

            // Same flow, filling the delivery challan slot.
            R.id.llDelivryChallan -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            // check if all permissions are granted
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
                            token: PermissionToken
                        ) {
                            token.continuePermissionRequest()
                        }
                    }).check()
            }

            // Same flow, filling the builtIn slot.
            R.id.llBuiltIn -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            // check if all permissions are granted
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
                            token: PermissionToken
                        ) {
                            token.continuePermissionRequest()
                        }
                    }).check()
            }

            // Same flow, filling the weBridge slot.
            R.id.llWeBridge -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            // check if all permissions are granted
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
                            token: PermissionToken
                        ) {
                            token.continuePermissionRequest()
                        }
                    }).check()
            }

            // Same flow, filling the front stamp slot.
            R.id.llFrontStamp -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            // check if all permissions are granted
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
                            token: PermissionToken
                        ) {
                            token.continuePermissionRequest()
                        }
                    }).check()
            }

            // Same flow, filling the back stamp slot.
            R.id.llBackStamp -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            // check if all permissions are granted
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
                            token: PermissionToken
                        ) {
                            token.continuePermissionRequest()
                        }
                    }).check()
            }

            // Each delete card empties its slot's path and swaps the preview back to the add
            // button, mirroring what the picker callbacks do in reverse; an emptied invoice copy
            // makes invoiceClick refuse to submit again.
            R.id.cardDeleteInvCopy -> {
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
        }
    }

    /**
     * Renders a loaded order: header details, approval history rows, remarks, item and document
     * lists, badges, which action buttons show, and the amounts. It also stores PDFUrl,
     * createdDate, the ids, the role flags, calcPerc and AdvanceAmount for later handlers.
     */
    fun responseSetting(it: UserPOGetById) {
        PDFUrl = it.poPdfUrl
        createdDate = it.createdDate
        mBinder.tvName.text = it.name
        mBinder.tvMobile.text = it.mobile
        mBinder.tvBranchTitle.text = it.vendorBranchTitle
        mBinder.tvBranchAddress.text = it.vendorBranchAddress
        mBinder.tvCBranchName.text = it.branchName
        mBinder.tvCBranchAddress.text = it.branchAddress

        // A quotationId of 0 is treated as no linked quotation and hides the card.
        if (it.quotationId == 0) {
            mBinder.cvQuotation.visibility = View.GONE
        } else {
            mBinder.cvQuotation.visibility = View.VISIBLE
        }
        requistion_id = it.requisitionId.toString()
        quotation_id = it.quotationId.toString()
        mBinder.tvQuoNo.text = it.quotationNo
        mBinder.tvReqNo.text = it.requisitionNo

        // All history rows start hidden and each is shown only when its stage has a non-empty
        // name, so rows left over from an earlier render do not stay visible.
        mBinder.llCreateBy.visibility = View.GONE
        mBinder.llVerifyBy.visibility = View.GONE
        mBinder.llCheckedBy.visibility = View.GONE
        mBinder.llApproveBy.visibility = View.GONE
        mBinder.llRejectdBy.visibility = View.GONE
        mBinder.llCapexApprovedBy.visibility = View.GONE

        // An empty name sets "-" but leaves the row hidden, so the dash only shows if another
        // branch makes the same row visible.
        if (it.createByName.equals("")) {
            mBinder.tvCreateBy.text = "-"
        } else {
            mBinder.tvCreateBy.text = it.createByName
            mBinder.llCreateBy.visibility = View.VISIBLE
        }

        if(it.isChecked==1){
            if (it.checkedByName.equals("")) {
                mBinder.tvCheckedBy.text = "-"
            } else {
                mBinder.tvCheckedBy.text = it.checkedByName
                mBinder.llCheckedBy.visibility = View.VISIBLE
            }
        }else if(it.isChecked==2){
            if (it.checkedByName.equals("")) {
                mBinder.tvRejectdBy.text = "-"
            } else {
                mBinder.tvRejectdBy.text = it.checkedByName
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }

        if(it.isVerify==1){
            if (it.verifyByName.equals("")) {
                mBinder.tvVerifyBy.text = "-"
            } else {
                mBinder.tvVerifyBy.text = it.verifyByName
                mBinder.llVerifyBy.visibility = View.VISIBLE
            }
        }else if(it.isVerify==2){
            if (it.verifyByName.equals("")) {
                mBinder.tvRejectdBy.text = "-"
            } else {
                mBinder.tvRejectdBy.text = it.verifyByName
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }

        if(it.isApprove==1){
            if (it.approveByName.equals("")) {
                mBinder.tvApprovedBy.text = "-"
            } else {
                mBinder.tvApprovedBy.text = it.approveByName
                mBinder.llApproveBy.visibility = View.VISIBLE
            }
        }else if(it.isApprove==2){
            if (it.approveByName.equals("")) {
                mBinder.tvRejectdBy.text = "-"
            } else {
                mBinder.tvRejectdBy.text = it.approveByName
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }

        if(it.isCapexApprove==1){
            if (it.capexApprovedByName.equals("")) {
                mBinder.tvCapexApprovedBy.text = "-"
            } else {
                mBinder.tvCapexApprovedBy.text = it.capexApprovedByName
                mBinder.llCapexApprovedBy.visibility = View.VISIBLE
            }
        }else if(it.isCapexApprove==2){
            if (it.capexApprovedByName.equals("")) {
                mBinder.tvRejectdBy.text = "-"
            } else {
                mBinder.tvRejectdBy.text = it.capexApprovedByName
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }

        // Remark views reset to hidden on every render before the conditions below decide what to
        // show.
        mBinder.tvRemarkTitle.visibility = View.GONE
        mBinder.tvRemark.visibility = View.GONE
        mBinder.tvRemarkTitleClose.visibility = View.GONE
        mBinder.tvRemarkClose.visibility = View.GONE
        mBinder.tvRemarkTitleMaterialReceived.visibility = View.GONE
        mBinder.tvRemarkMaterialReceived.visibility = View.GONE

        // Only one of the capex or general remarks fills tvRemark: a non-empty capex remark on a
        // capex-approved or capex-rejected order wins, and the general remark is shown only when
        // no capex case matched. Status 1 gives the approval title, 2 the rejection title.
        if(it.isCapexApprove == 1 && it.capexRemark!=null && !it.capexRemark .toString().equals("")){
            mBinder.tvRemarkTitle.visibility = View.VISIBLE
            mBinder.tvRemark.visibility = View.VISIBLE
            mBinder.tvRemarkTitle.setText(resources.getString(R.string.approval_remark))
            mBinder.tvRemark.text = it.capexRemark .toString()
        }else if(it.isCapexApprove == 2 && it.capexRemark!=null && !it.capexRemark .toString().equals("")){
            mBinder.tvRemarkTitle.visibility = View.VISIBLE
            mBinder.tvRemark.visibility = View.VISIBLE
            mBinder.tvRemarkTitle.setText(resources.getString(R.string.rejection_remark))
            mBinder.tvRemark.text = it.capexRemark .toString()
        }else if(it.isApprove == 1 && it.remark!=null && !it.remark .toString().equals("")){
            mBinder.tvRemarkTitle.visibility = View.VISIBLE
            mBinder.tvRemark.visibility = View.VISIBLE
            mBinder.tvRemarkTitle.setText(resources.getString(R.string.approval_remark))
            mBinder.tvRemark.text = it.remark .toString()
        }else if(it.isApprove == 2 && it.remark!=null && !it.remark .toString().equals("")){
            mBinder.tvRemarkTitle.visibility = View.VISIBLE
            mBinder.tvRemark.visibility = View.VISIBLE
            mBinder.tvRemarkTitle.setText(resources.getString(R.string.rejection_remark))
            mBinder.tvRemark.text = it.remark .toString()
        }

        // Closed and material-received remarks are independent of the branch above and of each
        // other, so either may show beside the approval or rejection remark.
        if(it.closedRemark!=null && !it.closedRemark .toString().equals("")){
            mBinder.tvRemarkTitleClose.visibility = View.VISIBLE
            mBinder.tvRemarkClose.visibility = View.VISIBLE
            mBinder.tvRemarkTitleClose.setText(resources.getString(R.string.closed_remark))
            mBinder.tvRemarkClose.text = it.closedRemark .toString()
        }

        if(it.materialReceivedRemark!=null && !it.materialReceivedRemark .toString().equals("")){
            mBinder.tvRemarkTitleMaterialReceived.visibility = View.VISIBLE
            mBinder.tvRemarkMaterialReceived.visibility = View.VISIBLE
            mBinder.tvRemarkTitleMaterialReceived.setText(resources.getString(R.string.material_receive_remark))
            mBinder.tvRemarkMaterialReceived.text = it.materialReceivedRemark .toString()
        }

        // Both lists are cleared before refilling so a repeated response does not duplicate rows.
        arrPOItem.clear()
        arrDocument.clear()
        arrPOItem.addAll(it.vendorPoItem)
        arrDocument.addAll(it.documentList)

        // With no items the items card is hidden and no item adapter is created, so adapteritems
        // stays null.
        if (arrPOItem.size == 0) {
            mBinder.cvItems.visibility = View.GONE
        } else {
            val approveFlag = it.isApprove
            mBinder.cvItems.visibility = View.VISIBLE
            var isInvoiceCall : Boolean = false
            // In invoice mode the adapter is told to work in its invoice-picking style;
            // isItemDescriptionEdit from the response is passed on unchanged.
            if(intent.hasExtra("callFor") && intent.getStringExtra("callFor").equals("invoice")){
                isInvoiceCall = true
            }
            val isEditable = it.isItemDescriptionEdit
            adapteritems = ViewItemPOAdapter(this,approveFlag, arrPOItem, isInvoiceCall,isEditable)
            mBinder.recyclerViewItems.adapter = adapteritems
        }
        // The documents card shows only when the order has documents; the adapter reports taps
        // through select_image.
        if (arrDocument.size == 0) {
            mBinder.cvImages.visibility = View.GONE
        } else {
            mBinder.cvImages.visibility = View.VISIBLE
            adapterDocuemnt = ViewItemDocumentAdapter(this, arrDocument)
            mBinder.recyclerViewImages.adapter = adapterDocuemnt
        }

        // The cost type match ignores case, so "OPEX" and "opex" both give the opex badge; any
        // other value hides it.
        if(it.costTypeName.equals("opex", ignoreCase = true)){
            mBinder.tvCostType.visibility = View.VISIBLE
            mBinder.tvCostType.text = Html.fromHtml("<big>O</big><small>ex</small>")
            mBinder.tvCostType.backgroundTintList = ColorStateList.valueOf(mContext!!.resources.getColor(R.color.colorOpex))
        }else if(it.costTypeName.equals("capex", ignoreCase = true)){
            mBinder.tvCostType.visibility = View.VISIBLE
            mBinder.tvCostType.text = Html.fromHtml("<big>C</big><small>ex</small>")
            mBinder.tvCostType.backgroundTintList = ColorStateList.valueOf(mContext!!.resources.getColor(R.color.colorCapex))
        }
        else{
            mBinder.tvCostType.visibility = View.GONE
        }

        // Status codes pick the badge letter and colour: 0 P, 1 A, 2 R, 3 C in orange, 4 C in the
        // checked colour, 5 V. Any other code hides the badge.
        if(it.statusName==3){
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "C"
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorOrange))
        }else if(it.statusName==1){
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "A"
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorGreen))
        }else if(it.statusName==2){
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "R"
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorRed))
        }else if(it.statusName==0){
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "P"
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorBlue))
        }else if(it.statusName==4){
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "C"
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorChecked))
        }else if(it.statusName==5){
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "V"
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorVerified))
        }
        else{
            mBinder.tvApproveReject.visibility = View.GONE
        }

        // Only the first set flag in checked, verify, approve order turns on its role field,
        // matching the button choice below.
        if(it.checkedFlag == 1){
            curr_check_falg = true
        }else if(it.verifyFlag == 1){
            curr_verify_falg = true
        }else if(it.approveFlag == 1){
            curr_approve_falg = true
        }

        // Buttons and panel start hidden, so an order with none of the three flags shows no
        // actions. A checker or verifier sees their action plus reject only until that stage is
        // done; an approver always sees approve and reject.
        mBinder.btnApprove.visibility = View.GONE
        mBinder.btnReject.visibility = View.GONE
        mBinder.btnVerify.visibility = View.GONE
        mBinder.btnChecked.visibility = View.GONE
        mBinder.llApproveReject.visibility = View.GONE
        if(it.checkedFlag == 1){
            if(it.isChecked ==1){
                mBinder.llApproveReject.visibility = View.GONE
            }else{
                mBinder.llApproveReject.visibility = View.VISIBLE
                mBinder.btnReject.visibility = View.VISIBLE
                mBinder.btnChecked.visibility = View.VISIBLE
            }
        }else if(it.verifyFlag == 1){
            if(it.isVerify ==1){
                mBinder.llApproveReject.visibility = View.GONE
            }else{
                mBinder.llApproveReject.visibility = View.VISIBLE
                mBinder.btnReject.visibility = View.VISIBLE
                mBinder.btnVerify.visibility = View.VISIBLE
            }
        }else if(it.approveFlag == 1){
            mBinder.llApproveReject.visibility = View.VISIBLE
            mBinder.btnApprove.visibility = View.VISIBLE
            mBinder.btnReject.visibility = View.VISIBLE
        }

        // The panel is enabled only when every item reports isApprove() equal to 1; the first item
        // that does not dims it to half opacity, disables it and stops the loop. With no items the
        // loop does not run and the panel keeps whatever state it had.
        for(i in 0 until arrPOItem.size){
            if(arrPOItem.get(i).isApprove()==1 ){
                mBinder.llApproveReject.alpha = 1f
                mBinder.llApproveReject.isEnabled = true
            }else{
                mBinder.llApproveReject.alpha = 0.5f
                mBinder.llApproveReject.isEnabled = false
                break
            }
        }
        // Disabling a ViewGroup does not disable its children in Android, so each button copies
        // the panel's enabled state explicitly.
        mBinder.btnApprove.isEnabled = mBinder.llApproveReject.isEnabled
        mBinder.btnReject.isEnabled = mBinder.llApproveReject.isEnabled
        mBinder.btnChecked.isEnabled = mBinder.llApproveReject.isEnabled
        mBinder.btnVerify.isEnabled = mBinder.llApproveReject.isEnabled



        // Invoice mode never shows approval actions, whatever the flags set above.
        if(intent.hasExtra("callFor") && intent.getStringExtra("callFor").equals("invoice")){
            mBinder.llApproveReject.visibility = View.GONE
        }

        if (it.poPdfUrl.equals("")) {
            mBinder.ivPDF.visibility = View.GONE
        } else {
            mBinder.ivPDF.visibility = View.VISIBLE
        }

        // Terms are stored as HTML and rendered with markup; null or empty hides the card.
        if (it.poTermsCondition ==null || it.poTermsCondition.equals("")) {
            mBinder.cvTc.visibility = View.GONE
        } else {
            mBinder.cvTc.visibility = View.VISIBLE
            mBinder.tvTC.setText(Html.fromHtml(it.poTermsCondition))
        }

        // "info" mode shows the server's totals as they are. Every other mode, invoice included,
        // takes the else branch and recomputes totals from the selected items through setAmounts.
        if(intent.getStringExtra("callFor") == "info"){
            mBinder.tvDiscountAmount.setText(String.format(" % .2f",it.discountAmount))
            mBinder.tvGrossAmount.setText(String.format(" % .2f",it.grossAmount))
            mBinder.tvGSTAmount.setText(String.format(" % .2f",it.gstAmount))
            mBinder.tvNetAmount.setText(String.format(" % .2f",it.netAmount))
            // advanceType 6001 takes the advance from advPerAmount; any other type uses
            // advanceAmount.
            if(it.advanceType==6001){
                mBinder.tvAdvanceAmount.setText(String.format(" % .2f",it.advPerAmount))
            }else{
                mBinder.tvAdvanceAmount.setText(String.format(" % .2f",it.advanceAmount))
            }
            mBinder.tvTotalAmount.setText(String.format(" % .2f",it.totalAmount))
        }else{
            // Example: discount 23.6, gross 200 and GST 36 give calcPerc = 23.6 × 100 / 236 = 10.
            // setAmounts then applies 10 percent to the gross plus GST of the selected items only.
            calcPerc = it.discountAmount*100.0/(it.grossAmount+it.gstAmount)
            if(it.advanceType==6001){
                AdvanceAmount = it.advPerAmount
            }else{
                AdvanceAmount = it.advanceAmount
            }
            // Subtracts advance already adjusted; for example, an advance of 500 with
            // totAdvanceAmount 200 leaves 300 to deduct.
            AdvanceAmount = AdvanceAmount - it.totAdvanceAmount
            // The advance block hides when advanceAmount is exactly 0.0, even when advanceType
            // 6001 makes advPerAmount the value used.
            if(it.advanceAmount==0.0){
                mBinder.llAdvanceCalc.visibility = View.GONE
            }
            setAmounts()
        }
    }

    /**
     * Shows a bottom sheet asking for a rejection remark and sends the rejection under whichever
     * role flag responseSetting set. The View parameter is not read.
     */
    fun rejectClick(view: View) {
        val v = layoutInflater.inflate(R.layout.bottom_dialog_confirmation, null)
        dialogApprove = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogApprove!!.setContentView(v)

        val tvMsg = dialogApprove!!.findViewById<TextView>(R.id.tv_msg)
        val btnOk = dialogApprove!!.findViewById<Button>(R.id.btn_ok)
        val btnCancel = dialogApprove!!.findViewById<Button>(R.id.btn_cancel)
        val cbGST = dialogApprove!!.findViewById<CheckBox>(R.id.cbGST)
        val cbPAN = dialogApprove!!.findViewById<CheckBox>(R.id.cbPAN)
        val cbBank = dialogApprove!!.findViewById<CheckBox>(R.id.cbBank)
        val llCheckBox = dialogApprove!!.findViewById<LinearLayout>(R.id.llCheckBox)
        val tilRemark = dialogApprove!!.findViewById<TextInputLayout>(R.id.tilRemark)
        val etRemark = dialogApprove!!.findViewById<EditText>(R.id.etRemark)
        btnOk.text = resources.getString(R.string.submit)
        btnCancel.text = resources.getString(R.string.str_cancel)
        tvMsg.text = resources.getString(R.string.reject_msg_po)
        etRemark.hint = resources.getString(R.string.remarks_compl)
        llCheckBox.visibility = View.GONE
        btnCancel.setOnClickListener { dialogApprove!!.dismiss() }
        btnOk.setOnClickListener {
            // A remark is required: an empty field shows the error and keeps the sheet open.
            if(etRemark.text.length==0){
                tilRemark.error = mContext!!.resources.getString(R.string.err_remarks)
                etRemark.requestFocus()
            }else{
                dialogApprove!!.dismiss()
                // Rejection sends "2" as the second argument and puts "1" in the slot for the
                // current role: fifth for checker, fourth for verifier, third for approver, the
                // same slots checkClick, verifyClick and approveClick use. If none of the three
                // flags is set, the sheet closes and nothing is sent.
                if(curr_check_falg){
                    viewModel?.approveRejectPO(poId,
                        "2","","","1",etRemark.text.toString())
                }else if(curr_verify_falg){
                    viewModel?.approveRejectPO(poId,
                        "2","","1","",etRemark.text.toString())
                }else if(curr_approve_falg){
                    viewModel?.approveRejectPO(poId,
                        "2","1","","",etRemark.text.toString())
                }
            }
        }
        if (!dialogApprove!!.isShowing) {
            dialogApprove!!.show()
        }
    }

    /**
     * Shows the same bottom sheet layout as rejectClick but for approval; the View parameter is
     * not read.
     */
    fun approveClick(view: View) {
        val v = layoutInflater.inflate(R.layout.bottom_dialog_confirmation, null)
        dialogApprove = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogApprove!!.setContentView(v)

        val tvMsg = dialogApprove!!.findViewById<TextView>(R.id.tv_msg)
        val btnOk = dialogApprove!!.findViewById<Button>(R.id.btn_ok)
        val btnCancel = dialogApprove!!.findViewById<Button>(R.id.btn_cancel)
        val cbGST = dialogApprove!!.findViewById<CheckBox>(R.id.cbGST)
        val cbPAN = dialogApprove!!.findViewById<CheckBox>(R.id.cbPAN)
        val cbBank = dialogApprove!!.findViewById<CheckBox>(R.id.cbBank)
        val llCheckBox = dialogApprove!!.findViewById<LinearLayout>(R.id.llCheckBox)
        val tilRemark = dialogApprove!!.findViewById<TextInputLayout>(R.id.tilRemark)
        val etRemark = dialogApprove!!.findViewById<EditText>(R.id.etRemark)
        btnOk.text = resources.getString(R.string.submit)
        btnCancel.text = resources.getString(R.string.str_cancel)
        tvMsg.text = resources.getString(R.string.approve_msg_po)
        llCheckBox.visibility = View.GONE
        btnCancel.setOnClickListener { dialogApprove!!.dismiss() }
        btnOk.setOnClickListener {
            dialogApprove!!.dismiss()
            // Unlike rejection, the remark is optional and sent as typed, possibly empty.
            viewModel?.approveRejectPO(poId,
                "1","1","","",etRemark.text.toString())
        }

        if (!dialogApprove!!.isShowing) {
            dialogApprove!!.show()
        }
    }

    /**
     * Asks for confirmation in a plain dialog, then sends the checker action: "1" as the second
     * argument and "1" in the fifth slot, with an empty remark.
     */
    fun checkClick(view: View) {
        dialogAlert = Dialog(mContext!!)
        dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialogAlert!!.window
        if (window != null) window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogAlert!!.setContentView(R.layout.dialog_alert)
        // The dialog cannot be dismissed by back or outside taps, so only Yes or No closes it.
        dialogAlert!!.setCancelable(false)
        dialogAlert!!.setCanceledOnTouchOutside(false)

        val tvMsg = dialogAlert!!.findViewById<TextView>(R.id.tv_msg)
        val btnOk = dialogAlert!!.findViewById<Button>(R.id.btn_ok)
        val btnCancel = dialogAlert!!.findViewById<Button>(R.id.btn_cancel)
        btnCancel.visibility = View.VISIBLE
        btnOk.text = resources.getString(R.string.yes)
        btnCancel.text = resources.getString(R.string.no)
        tvMsg.text = resources.getString(R.string.checked_msg_invoice)
        btnOk.setOnClickListener {
            dialogAlert!!.dismiss()
            viewModel?.approveRejectPO(poId,
                "1","","","1","")
        }
        btnCancel.setOnClickListener { dialogAlert!!.dismiss() }
        // The window is widened to full width and dims what is behind it after the content is set,
        // so the layout's transparent background shows over the dim.
        val wlp = dialogAlert!!.window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogAlert!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialogAlert!!.window!!.attributes = wlp
        if (!dialogAlert!!.isShowing) {
            dialogAlert!!.show()
        }
    }

    /**
     * Same confirmation flow as checkClick, sending "1" in the fourth slot for the verifier.
     */
    fun verifyClick(view: View) {
        dialogAlert = Dialog(mContext!!)
        dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialogAlert!!.window
        if (window != null) window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogAlert!!.setContentView(R.layout.dialog_alert)
        dialogAlert!!.setCancelable(false)
        dialogAlert!!.setCanceledOnTouchOutside(false)

        val tvMsg = dialogAlert!!.findViewById<TextView>(R.id.tv_msg)
        val btnOk = dialogAlert!!.findViewById<Button>(R.id.btn_ok)
        val btnCancel = dialogAlert!!.findViewById<Button>(R.id.btn_cancel)
        btnCancel.visibility = View.VISIBLE
        btnOk.text = resources.getString(R.string.yes)
        btnCancel.text = resources.getString(R.string.no)
        tvMsg.text = resources.getString(R.string.verify_msg_invoice)
        btnOk.setOnClickListener {
            dialogAlert!!.dismiss()
            viewModel?.approveRejectPO(poId,
                "1","","1","","")
        }
        btnCancel.setOnClickListener { dialogAlert!!.dismiss() }
        val wlp = dialogAlert!!.window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogAlert!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialogAlert!!.window!!.attributes = wlp
        if (!dialogAlert!!.isShowing) {
            dialogAlert!!.show()
        }
    }

    /**
     * PDF documents open in PDFActivity; any other type opens the image slider built from all
     * non-PDF documents. The type test here needs an exact "pdf", while the filter below only
     * needs the text to contain "pdf".
     */
    override fun select_image(url: String, mimeType: String, position: Int) {
        if(mimeType.equals("pdf")){
            val intent = Intent(mContext, PDFActivity::class.java)
            intent.putExtra("PDFLink", url)
            startActivity(intent)
        }else{
            val list = ArrayList<ImageSlider>()
            for(i in 0 until arrDocument.size){
                // Each document contributes only its first URL; an empty documentUrl list throws,
                // and an entry that is not an imageClass fails the cast.
                if(!(arrDocument.get(i).documentUrl.get(0) as imageClass).mimeType.contains("pdf")){
                    list.add(
                            ImageSlider(
                                    (arrDocument.get(i).documentUrl.get(0) as imageClass).url, "", position,
                                    (arrDocument.get(i).documentUrl.get(0) as imageClass).mimeType
                            )
                    )
                }
            }
            // The tapped URL is passed along with the full list, and every slider entry carries
            // the tapped position.
            openImagePreviewSliderDialogNew(url, list)
        }

    }

    /**
     * Validates in a fixed order (invoice number, date, invoice copy, item selection, quantities)
     * and shows only the first failure; only when all pass is generateInvoice called.
     */
    fun invoiceClick(view: View) {
        if(mBinder.etInvoiceNo.text.length==0){
            mBinder.tilInvoiceNo.error = mContext!!.resources.getString(R.string.err_enter_invoice)
            mBinder.etInvoiceNo.requestFocus()
        }else if(mBinder.etDate.text.length==0){
            mBinder.tilDate.error = mContext!!.resources.getString(R.string.err_select_date)
            mBinder.etDate.requestFocus()
        }else if(selecetdInvCopy.equals("")){
            Utility.alert_dialog(mContext, mContext!!.resources.getString(R.string.err_inv_copy), false)
        }else if(getItemData().equals("NA")){
            Utility.alert_dialog(mContext, mContext!!.resources.getString(R.string.err_gen_invoice), false)
        }else if(getItemData().equals("")){
            Utility.alert_dialog(mContext, mContext!!.resources.getString(R.string.err_qty), false)
        }else{
            // The discount goes as the displayed text, which setAmounts formats with Locale.US and
            // a leading space, so it reaches the server as, for example, " 23.60".
            viewModel?.generateInvoice(
                "",
                poId,
                mBinder.etInvoiceNo.text.toString(),
                mBinder.etDate.text.toString(),
                selecetdInvCopy,
                selecetdEwayBill,
                selecetdDeliveryChallan,
                selecetdBuiltIn,
                selecetdWeBridge,
                selecetdFrontStamp,
                selecetdBackStamp,
                getItemData(),
                mBinder.tvDiscountAmount.text.toString()
            )
        }

    }

    /**
     * Builds the invoice item payload from the selected items only, each as item_id, qty and
     * description.
     */
    private fun getItemData(): String {
        var jItemsArr = JSONArray()
        val selectedItemList = ArrayList<UserPoItem>()
        for (i in 0 until arrPOItem.size) {
            if (arrPOItem.get(i).isSelected) {
                selectedItemList.add(arrPOItem.get(i))
            }
        }
        // No selected item returns the marker "NA" without building any JSON.
        if (selectedItemList.size == 0) {
            return "NA"
        } else {
            for (item in selectedItemList) {
                val jItemData = JSONObject()
                jItemData.put("item_id", item.itemId)
                jItemData.put("qty", item.qty)
                jItemData.put("description", item.description)
                // The check runs after the object is filled but before it is added, and returns ""
                // at the first selected item with quantity 0.0, dropping anything built so far. An
                // item unchecked and then checked again keeps the 0.0 that isCheckedItem set, so
                // it fails here until a quantity is entered.
                if(item.qty.toString().equals("") || item.qty.toString().equals("0") ||  item.qty.toString().equals("0.0")){
                    return ""
                }
                jItemsArr.put(jItemData)
            }
        }

        return jItemsArr.toString()
    }


    /**
     * Shown whenever the permissions are not all granted. The positive button closes the dialog
     * and opens this app's settings page so the user can grant them by hand.
     */
    private fun showSettingsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
                builder.setTitle(getString(R.string.dialog_permission_title))
                builder.setMessage(getString(R.string.dialog_permission_message))
                builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
                builder.setNegativeButton(
                getString(android.R.string.cancel)
        ) { dialog, which -> dialog.cancel() }
                builder.show()
    }

    /**
     * Opens the system app details screen for this package, started with request code 101.
     */
    private fun openSettings() {
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", getPackageName(), null)
        intent.setData(uri)
        startActivityForResult(intent, 101)
    }

    /**
     * Fills the slot named by clickedWhich with the first picked image and shows it with Glide. An
     * empty list throws on get(0); an unknown key changes nothing.
     */
    override fun onPickImage(imageList: ArrayList<String>) {
        if(clickedWhich.equals("invCopy")){
            selecetdInvCopy = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgInvCopy)
            mBinder.rlInvCopy.visibility = View.VISIBLE
            mBinder.llInvCopy.visibility = View.GONE
        }else if(clickedWhich.equals("ewayBill")){
            selecetdEwayBill = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgEwayBill)
            mBinder.rlEwayBill.visibility = View.VISIBLE
            mBinder.llEwayBill.visibility = View.GONE
        }else if(clickedWhich.equals("deliveryChallan")){
            selecetdDeliveryChallan = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgDelivryChallan)
            mBinder.rlDelivryChallan.visibility = View.VISIBLE
            mBinder.llDelivryChallan.visibility = View.GONE
        }else if(clickedWhich.equals("builtIn")){
            selecetdBuiltIn = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgBuiltIn)
            mBinder.rlBuiltIn.visibility = View.VISIBLE
            mBinder.llBuiltIn.visibility = View.GONE
        }else if(clickedWhich.equals("weBridge")){
            selecetdWeBridge = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgWeBridge)
            mBinder.rlWeBridge.visibility = View.VISIBLE
            mBinder.llWeBridge.visibility = View.GONE
        }else if(clickedWhich.equals("frontStamp")){
            selecetdFrontStamp = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgFrontStamp)
            mBinder.rlFrontStamp.visibility = View.VISIBLE
            mBinder.llFrontStamp.visibility = View.GONE
        }else if(clickedWhich.equals("backStamp")){
            selecetdBackStamp = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgBackStamp)
            mBinder.rlBackStamp.visibility = View.VISIBLE
            mBinder.llBackStamp.visibility = View.GONE
        }
    }

    /**
     * Same slot mapping as onPickImage, but a picked document shows the PDF icon as its preview
     * instead of the file itself.
     */
    override fun onPickDocument(documentList: ArrayList<String>) {
        if(clickedWhich.equals("invCopy")){
            selecetdInvCopy = documentList.get(0)
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgInvCopy)
            mBinder.rlInvCopy.visibility = View.VISIBLE
            mBinder.llInvCopy.visibility = View.GONE
        }else if(clickedWhich.equals("ewayBill")){
            selecetdEwayBill = documentList.get(0)
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgEwayBill)
            mBinder.rlEwayBill.visibility = View.VISIBLE
            mBinder.llEwayBill.visibility = View.GONE
        }else if(clickedWhich.equals("deliveryChallan")){
            selecetdDeliveryChallan = documentList.get(0)
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgDelivryChallan)
            mBinder.rlDelivryChallan.visibility = View.VISIBLE
            mBinder.llDelivryChallan.visibility = View.GONE
        }else if(clickedWhich.equals("builtIn")){
            selecetdBuiltIn = documentList.get(0)
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgBuiltIn)
            mBinder.rlBuiltIn.visibility = View.VISIBLE
            mBinder.llBuiltIn.visibility = View.GONE
        }else if(clickedWhich.equals("weBridge")){
            selecetdWeBridge = documentList.get(0)
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgWeBridge)
            mBinder.rlWeBridge.visibility = View.VISIBLE
            mBinder.llWeBridge.visibility = View.GONE
        }else if(clickedWhich.equals("frontStamp")){
            selecetdFrontStamp = documentList.get(0)
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgFrontStamp)
            mBinder.rlFrontStamp.visibility = View.VISIBLE
            mBinder.llFrontStamp.visibility = View.GONE
        }else if(clickedWhich.equals("backStamp")){
            selecetdBackStamp = documentList.get(0)
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgBackStamp)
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
        qty: String,
        position: Int
    ) {
        if(qty.equals("")){
            arrPOItem[position].qty = 0.0
        }else{
            arrPOItem[position].qty = qty.toDouble()
        }
        setAmounts()
    }

    /**
     * The edited description is stored on the item and reaches the server through getItemData.
     */
    override fun descChangeItem(id: String, desc: String, position: Int) {
        arrPOItem[position].description = desc
    }

    /**
     * Unchecking removes the item from the totals and zeroes its quantity; checking only marks it
     * selected and keeps its current quantity.
     */
    override fun isCheckedItem(id: String, isChecked: Boolean, position: Int) {
        if(isChecked){
            arrPOItem[position].qty = arrPOItem[position].qty
            arrPOItem[position].isSelected = true
        }else{
            arrPOItem[position].qty = 0.0
            arrPOItem[position].isSelected = false
        }
        setAmounts()
    }

    /**
     * Recomputes the totals panel from the selected items. Line amount is qty × rate, GST is that
     * amount times the rate percentage, the discount keeps the order's proportion through
     * calcPerc, and the remaining advance is capped at the net amount.
     */
    fun setAmounts(){
        var grossTotal = 0.0
        var gstAmount = 0.0
        var gstPer = 0.0
        var amount = 0.0
        var discountAmount = 0.0
        var netAmount = 0.0
        var advanceAmount = 0.0

        for (i in 0 until arrPOItem.size) {
            if (arrPOItem.get(i).isSelected) {
                // A sameStateFlag of 1 uses CGST plus SGST; anything else uses IGST. Example: qty
                // 2, rate 100, CGST 9 and SGST 9 give amount 200 and GST 36.
                if (arrPOItem[i].sameStateFlag == 1) {
                    amount = arrPOItem[i].qty * arrPOItem[i].rate
                    gstPer = arrPOItem[i].cgst + arrPOItem[i].sgst
                } else {
                    amount = arrPOItem[i].qty * arrPOItem[i].rate
                    gstPer = arrPOItem[i].igst
                }
                grossTotal = grossTotal + amount

                gstAmount = gstAmount + (amount * gstPer / 100)
            }
        }

        // Continuing the example with calcPerc 10: discount = 10 × 236 / 100 = 23.6 and net = 236
        // − 23.6 = 212.4.
        discountAmount = (calcPerc * (grossTotal+gstAmount)) / 100.0
        netAmount = (grossTotal+gstAmount) - discountAmount
        advanceAmount = AdvanceAmount

        // The space flag plus the literal leading space pad positive values, e.g. 59.0 becomes "
        // 59.00". Formatting follows the device's default locale, except for the discount, which is
        // sent to the server.
        mBinder.tvDiscountAmount.setText(String.format(Locale.US, " % .2f",discountAmount))
        mBinder.tvGrossAmount.setText(String.format(" % .2f",grossTotal))
        mBinder.tvGSTAmount.setText(String.format(" % .2f",gstAmount))
        mBinder.tvNetAmount.setText(String.format(" % .2f",netAmount))
        // An advance larger than the net is shown as the net, with a total of 0.00; with an
        // advance of 300 against a net of 212.4 the advance shows 212.40. An advance of 50 would
        // instead leave a total of 162.40.
        if(advanceAmount>netAmount){
            mBinder.tvAdvanceAmount.setText(String.format(" % .2f",netAmount))
            mBinder.tvTotalAmount.setText(String.format(" % .2f",0.0))
        }else{
            mBinder.tvAdvanceAmount.setText(String.format(" % .2f",advanceAmount))
            mBinder.tvTotalAmount.setText(String.format(" % .2f",netAmount-advanceAmount))
        }
    }

    /**
     * Clears the error on the invoice number or date field when text is entered, so the error
     * invoiceClick sets disappears as the user fixes the field. The view passed in decides which
     * field's layout is touched.
     */
    private class ValidationTextWatcher(private val view: View, val mBinder: ActivityUserPoinfoBinding) :TextWatcher{
        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            when(view.id){
                R.id.etInvoiceNo -> {
                    // count is the number of characters just inserted, so typing or setting a date
                    // clears the error while deleting text leaves it.
                    if (count != 0){
                        mBinder.tilInvoiceNo.isErrorEnabled = false
                    }
                }
                R.id.etDate -> {
                    if (count != 0){
                        mBinder.tilDate.isErrorEnabled = false
                    }
                }
            }
        }

        override fun afterTextChanged(text: Editable) {

        }

    }
}
