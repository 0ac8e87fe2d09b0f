/*
 * Loads one vendor invoice by the "invoiceId" extra, fills the edit screen from the server
 * response, and lets the user change the invoice number, the date, item selection and quantities,
 * and seven supporting documents before sending the invoice again. initUI asks
 * VendorPOListViewModel for the invoice, and each response passes through responseSetting, which
 * fills the views and the shared fields. Item adapter callbacks then edit arrPOItem in place and
 * call setAmounts, which recomputes the totals from calcPerc and advanceAmt; those two are only
 * meaningful after a response has arrived. invoiceClick validates the fields, builds the item JSON
 * with getItemData and calls generateInvoice, and the success observer restarts at the invoice
 * list. The seven document slots are shared by several paths: responseSetting fills them with
 * server URLs, the picker callbacks fill them with paths chosen through clickedWhich, and the
 * delete cards empty them.
 */
package com.renbemex.nepra.Activities.Invoice

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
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
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListUserInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserTableActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorPOListViewModel
import com.renbemex.nepra.databinding.ActivityVendorInvoiceEditBinding
import com.renbemex.nepra.model.response.VendorInvoiceDocument
import com.renbemex.nepra.model.response.VendorInvoiceInfoDetails
import com.renbemex.nepra.model.response.VendorInvoiceItem
import com.bumptech.glide.Glide
import com.example.imagepickotlin.ViewItemVendorInvoiceEditAdapter
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the click listener for every tappable view registered in initUI, as the adapter's
 * callback target for check, quantity and description changes, and as the ImagePickerListener
 * registered in onCreate.
 */
class VendorInvoiceEditActivity : BaseActivity(), View.OnClickListener,
    ViewItemVendorInvoiceEditAdapter.ApproveRejectPOItems, ImagePickerListener {

    /**
     * Bound in initUI by DataBindingUtil; being lateinit, any access before that call throws.
     */
    lateinit var mBinder: ActivityVendorInvoiceEditBinding
    var viewModel: VendorPOListViewModel? = null

    /**
     * A new adapter is built each time a response with items arrives; when the item list is empty
     * the previous adapter stays in this field.
     */
    var adapteritems: ViewItemVendorInvoiceEditAdapter? = null
    /**
     * The same list instance goes to the adapter, so callbacks edit entries by position here, and
     * setAmounts and getItemData read isSelected and newQty from it. Each response clears and
     * refills this list instead of replacing it.
     */
    var arrPOItem: ArrayList<VendorInvoiceItem> = ArrayList()
    /**
     * Read only while responseSetting maps the server documents onto the seven slots.
     */
    var arrDocument: ArrayList<VendorInvoiceDocument> = ArrayList()
    
    var passId = ""
    var poId = ""
    /**
     * Set from each response; the PDF icon is hidden when this is empty.
     */
    var PDFUrl = ""
    /**
     * Kept as text so they can go straight into navigation extras; a quotationId of 0 becomes "0",
     * but the quotation card is hidden in that case.
     */
    var quotation_id = ""
    var requistion_id = ""
    /**
     * PO creation timestamp from the response; the date picker reads only its first
     * space-separated token.
     */
    var createdDate = ""
    /**
     * Discount as a percentage of the original gross plus GST, so setAmounts can apply it to
     * whatever items and quantities the user selects. Example: gross 1000, GST 180 and discount 59
     * give 59 × 100 / 1180 = 5.0.
     */
    var calcPerc = 0.0
    var advanceAmt = "0"

    /**
     * Each slot holds a remote URL from the server, a local path from the picker, or "" when it is
     * empty. invoiceClick sends only values that do not contain "http", so unchanged server
     * documents go out as "". The invoice copy slot must be non-empty before the invoice can be
     * submitted.
     */
    private var selecetdInvCopy = ""
    private var selecetdEwayBill = ""
    private var selecetdDeliveryChallan = ""
    private var selecetdBuiltIn = ""
    private var selecetdWeBridge = ""
    private var selecetdFrontStamp = ""
    private var selecetdBackStamp = ""

    /**
     * Holds the slot key, set just before the picker dialog opens; onPickImage and onPickDocument
     * use it to choose the slot for the result, and a key that matches no slot drops the result.
     */
    private var clickedWhich = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Registered before initUI runs, so a picked file can route back to onPickImage or
        // onPickDocument on this activity.
        addImagePickerListener(this)
        initUI()
    }

    private fun initUI() {
        // Must come first, because every later step reaches its views through mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_invoice_edit)

        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }

        this.viewModel = ViewModelProvider(this)[VendorPOListViewModel::class.java]
        // init is called with this activity before the first request is made through the
        // ViewModel.
        viewModel!!.init(this)

        // If the extra is missing, toString turns the null into the text "null", and that text is
        // sent as the id.
        val invoiceId = intent.getStringExtra("invoiceId")
        viewModel?.VendorInvoiceGetbyId(invoiceId.toString())
        // Every emitted response rewrites the toolbar title and reruns responseSetting. Document
        // slots that the new response does not list keep their earlier values.
        viewModel?.VendorInvoiceGetbyIdResponse()?.observe(this) {
            mBinder.toolbar.tvToolbar.text = "INV# " + it.invoiceNo
            responseSetting(it)
        }

        // Stays hidden until responseSetting sees a non-zero quotationId.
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

        // These watchers only clear the field errors that invoiceClick sets.
        mBinder.etDate.addTextChangedListener(ValidationTextWatcher(mBinder.etDate, mBinder))
        mBinder.etInvoiceNo.addTextChangedListener(ValidationTextWatcher(mBinder.etInvoiceNo, mBinder))

        // On success, starts the invoice list with NEW_TASK and CLEAR_TASK, so this screen and
        // everything beneath it leave the back stack.
        viewModel?.generateInvoiceResponse()?.observe(this) {
            val intent = Intent(mContext, VendorInvoiceListActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun onClick(view: View?) {
        // view!! throws on a null view; ids that are not listed fall through and nothing happens.
        when (view!!.id) {
            R.id.tvMobile -> {
                val mobile = mBinder.tvMobile.text
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed; the number always gets a fixed +91
                // prefix.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91$mobile"))
                startActivity(callIntent)
            }
            R.id.ivPDF -> {
                val intent = Intent(mContext, PDFActivity::class.java)
                intent.putExtra("PDFLink", PDFUrl)
                startActivity(intent)
            }
            R.id.etDate -> {
                // createdDate is expected to start with "yyyy-MM-dd" followed by a space. An empty
                // value, before the response arrives, leaves the tap unanswered.
                if (createdDate == "") return
                val date = createdDate.split(" ")[0]
                // The date token splits on "-" into year, month and day; the month is reduced by
                // one because Calendar months start at zero.
                val array = date.split("-")
                val year = array[0].toInt()
                val month = array[1].toInt()-1
                val day = array[2].toInt()
                val cal = Calendar.getInstance()
                // This is Calendar.set(year, month, day); the time of day keeps the current clock
                // time taken by getInstance.
                cal[year, month] = day
                // The PO creation instant and the current time are passed to the picker together
                // with etDate as the target field and the pattern for the picked date.
                Utility.openDatePicker(
                    this,
                    mBinder.etDate,
                    cal.timeInMillis,
                        System.currentTimeMillis(),
                    "yyyy-MM-dd"
                )
            }
            // The seven add-document branches below differ only in the slot key they store.
            // Storage and camera must both be granted; any denial, permanent or not, shows the
            // settings dialog instead of the picker.
            R.id.llInvCopy -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                // The key is set only in the granted branch, just before the
                                // dialog opens, so a denied request leaves the previous key in
                                // place.
                                clickedWhich = "invCopy"
                                openSelectMediaDialog(1, true)
                            }
                            // check for permanent denial of any permission
                            else if (report.isAnyPermissionPermanentlyDenied) {
                                // permission is denied permanently, navigate user to app settings
                                showSettingsDialog()
                            }
                            else{
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken
                        ) {
                            // Goes straight on to the system prompt without showing an explanation
                            // first.
                            token.continuePermissionRequest()
                        }
                    }).check()
            }
            R.id.llEwayBill -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                // Same flow as the invoice copy branch; picked results go to the
                                // e-way bill slot.
                                clickedWhich = "ewayBill"
                                openSelectMediaDialog(1, true)
                            }
                            // check for permanent denial of any permission
                            else if (report.isAnyPermissionPermanentlyDenied) {
                                // permission is denied permanently, navigate user to app settings
                                showSettingsDialog()
                            }
                            else{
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
            R.id.llDelivryChallan -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                // Same flow; results go to the delivery challan slot.
                                clickedWhich = "deliveryChallan"
                                openSelectMediaDialog(1, true)
                            }
                            // check for permanent denial of any permission
                            else if (report.isAnyPermissionPermanentlyDenied) {
                                // permission is denied permanently, navigate user to app settings
                                showSettingsDialog()
                            }
                            else{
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
            R.id.llBuiltIn -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                // Same flow; results go to the builtIn slot.
                                clickedWhich = "builtIn"
                                openSelectMediaDialog(1, true)
                            }
                            // check for permanent denial of any permission
                            else if (report.isAnyPermissionPermanentlyDenied) {
                                // permission is denied permanently, navigate user to app settings
                                showSettingsDialog()
                            }
                            else{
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
            R.id.llWeBridge -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                // Same flow; results go to the weBridge slot.
                                clickedWhich = "weBridge"
                                openSelectMediaDialog(1, true)
                            }
                            // check for permanent denial of any permission
                            else if (report.isAnyPermissionPermanentlyDenied) {
                                // permission is denied permanently, navigate user to app settings
                                showSettingsDialog()
                            }
                            else{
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
            R.id.llFrontStamp -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                // Same flow; results go to the front stamp slot.
                                clickedWhich = "frontStamp"
                                openSelectMediaDialog(1, true)
                            }
                            // check for permanent denial of any permission
                            else if (report.isAnyPermissionPermanentlyDenied) {
                                // permission is denied permanently, navigate user to app settings
                                showSettingsDialog()
                            }
                            else{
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
            R.id.llBackStamp -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                // Same flow; results go to the back stamp slot.
                                clickedWhich = "backStamp"
                                openSelectMediaDialog(1, true)
                            }
                            // check for permanent denial of any permission
                            else if (report.isAnyPermissionPermanentlyDenied) {
                                // permission is denied permanently, navigate user to app settings
                                showSettingsDialog()
                            }
                            else{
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
            // Emptying a slot clears its value and shows the add layout again; invoiceClick then
            // sends "" for that slot. Emptying the invoice copy blocks submission until a new copy
            // is picked.
            R.id.cardDeleteInvCopy -> {
                selecetdInvCopy = ""
                mBinder.rlInvCopy.visibility = View.GONE
                mBinder.llInvCopy.visibility = View.VISIBLE
            }
            // The other delete cards follow the same pattern for their own slots.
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
            R.id.tvQuoNo -> {
                // Opens the linked quotation with from = "po"; before any response the id is still
                // "".
                val intent = Intent(mContext, QuotationListUserInfoActivity::class.java)
                intent.putExtra("quo_id", quotation_id)
                intent.putExtra("from", "po")
                startActivity(intent)
            }
            R.id.tvReqNo -> {
                // Opens the linked requisition the same way; the id is the text form set in
                // responseSetting.
                val intent =
                    Intent(mContext, RequisitionListUserTableActivity::class.java)
                intent.putExtra("req_id", requistion_id)
                intent.putExtra("from", "po")
                startActivity(intent)
            }
        }
    }

    fun responseSetting(mResult: VendorInvoiceInfoDetails) {

        // poPdfUrl is unwrapped with !!, so a null value throws before anything is shown.
        PDFUrl = mResult.poPdfUrl!!
        if (mResult.poPdfUrl != "") {
            mBinder.ivPDF.visibility = View.VISIBLE
        } else {
            mBinder.ivPDF.visibility = View.GONE
        }

        passId = mResult.id.toString()
        poId = mResult.poId.toString()
        // Also unwrapped with !!; the date picker in onClick depends on this value.
        createdDate = mResult.poCreatedDate!!

        mBinder.tvName.text = mResult.name
        mBinder.tvMobile.text = mResult.mobile
        mBinder.etInvoiceNo.setText(mResult.invoiceNo)
        mBinder.etDate.setText(mResult.invoiceDate)
        val gross = mResult.grossAmount!!
        val gst = mResult.gstAmount!!
        val dis = mResult.discountAmount!!
        // gross, GST and discount are unwrapped with !!; the discount becomes a percentage of
        // gross plus GST, so setAmounts can rescale it to the current selection.
        calcPerc = ((dis.toDouble()*100)/(gross+gst).toDouble())
        advanceAmt = mResult.invoiceAdvanceAmount.toString()
        // The advance block stays hidden until setAmounts first runs after an item change.
        mBinder.llAdvanceCalc.visibility = View.GONE

        mBinder.tvBranchTitle.text = mResult.vendorBranchTitle
        mBinder.tvBranchAddress.text = mResult.vendorBranchAddress
        mBinder.tvCBranchName.text = mResult.branchName
        mBinder.tvCBranchAddress.text = mResult.branchAddress

        // The quotation card appears only for a non-zero quotationId.
        if (mResult.quotationId == 0) {
            mBinder.cvQuotation.visibility = View.GONE
        } else {
            mBinder.cvQuotation.visibility = View.VISIBLE
        }

        requistion_id = mResult.requisitionId.toString()
        quotation_id = mResult.quotationId.toString()
        mBinder.tvQuoNo.text = mResult.quotationNo
        mBinder.tvReqNo.text = mResult.requisitionNo

        // All five approver rows start hidden, and a row is shown only when its name is non-empty.
        // An empty name writes "-" but leaves the row hidden.
        mBinder.llCreateBy.visibility = View.GONE
        mBinder.llVerifyBy.visibility = View.GONE
        mBinder.llCheckedBy.visibility = View.GONE
        mBinder.llApproveBy.visibility = View.GONE
        mBinder.llRejectdBy.visibility = View.GONE

        if (mResult.createByName == "") {
            mBinder.tvCreateBy.text = "-"
        } else {
            mBinder.tvCreateBy.text = mResult.createByName
            mBinder.llCreateBy.visibility = View.VISIBLE
        }

        // Status 1 fills the checked row and 2 fills the shared rejected row; any other value
        // leaves both rows as they are.
        if (mResult.isChecked == 1) {
            if (mResult.checkedByName == "") {
                mBinder.tvCheckedBy.text = "-"
            } else {
                mBinder.tvCheckedBy.text = mResult.checkedByName
                mBinder.llCheckedBy.visibility = View.VISIBLE
            }
        } else if (mResult.isChecked == 2) {
            // Checked, verified and approved rejections all write the same rejected row, in that
            // order, so when more than one is 2 the later writer's text is the one left.
            if (mResult.checkedByName == "") {
                mBinder.tvRejectdBy.text = "-"
            } else {
                mBinder.tvRejectdBy.text = mResult.checkedByName
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }

        if (mResult.isVerify == 1) {
            if (mResult.verifyByName == "") {
                mBinder.tvVerifyBy.text = "-"
            } else {
                mBinder.tvVerifyBy.text = mResult.verifyByName
                mBinder.llVerifyBy.visibility = View.VISIBLE
            }
        } else if (mResult.isVerify == 2) {
            if (mResult.verifyByName == "") {
                mBinder.tvRejectdBy.text = "-"
            } else {
                mBinder.tvRejectdBy.text = mResult.verifyByName
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }

        if (mResult.isApprove == 1) {
            if (mResult.approveByName == "") {
                mBinder.tvApprovedBy.text = "-"
            } else {
                mBinder.tvApprovedBy.text = mResult.approveByName
                mBinder.llApproveBy.visibility = View.VISIBLE
            }
        } else if (mResult.isApprove == 2) {
            if (mResult.approveByName == "") {
                mBinder.tvRejectdBy.text = "-"
            } else {
                mBinder.tvRejectdBy.text = mResult.approveByName
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }

        // The remark is hidden by default and shown only when isApprove is 1 or 2 and the remark
        // text is non-empty; the title switches between approval and rejection.
        mBinder.tvRemarkTitle.visibility = View.GONE
        mBinder.tvRemark.visibility = View.GONE
        if (mResult.isApprove == 1 && mResult.remark != null && mResult.remark.toString() != "") {
            mBinder.tvRemarkTitle.visibility = View.VISIBLE
            mBinder.tvRemark.visibility = View.VISIBLE
            mBinder.tvRemarkTitle.text = resources.getString(R.string.approval_remark)
            mBinder.tvRemark.text = mResult.remark.toString()
        } else if (mResult.isApprove == 2 && mResult.remark != null && mResult.remark.toString() != "") {
            mBinder.tvRemarkTitle.visibility = View.VISIBLE
            mBinder.tvRemark.visibility = View.VISIBLE
            mBinder.tvRemarkTitle.text = resources.getString(R.string.rejection_remark)
            mBinder.tvRemark.text = mResult.remark.toString()
        }

        // The list is cleared and refilled so the adapter, which receives this same list, sees the
        // new items. Its isApprove and description-edit flags come from the response.
        arrPOItem.clear()
        arrPOItem.addAll(mResult.invoiceItem)
        if (arrPOItem.size == 0) {
            mBinder.cvItems.visibility = View.GONE
        } else {
            val isApprove = mResult.isApprove
            mBinder.cvItems.visibility = View.VISIBLE
            adapteritems = ViewItemVendorInvoiceEditAdapter(
                this, isApprove, arrPOItem, mResult.isItemDescriptionEdit
            )
            mBinder.recyclerViewItems.adapter = adapteritems
        }

        arrDocument.clear()
        arrDocument.addAll(mResult.invoiceDocument)
        if (arrDocument.size != 0) {
            val s = arrDocument.size
            for (pos in 0 until s) {
                // Document ids 1 to 7 map to the seven slots. Other ids are ignored, and a
                // repeated id keeps the last entry in the list.
                if (arrDocument[pos].id == 1) {
                    selecetdInvCopy = arrDocument[pos].url
                    // Each matched slot stores the server URL and loads its preview through Glide.
                    // Because the value contains "http", invoiceClick will not send it again.
                    Glide.with(this).load(arrDocument[pos].url).into(mBinder.imgInvCopy)
                    mBinder.rlInvCopy.visibility = View.VISIBLE
                    mBinder.llInvCopy.visibility = View.GONE
                } else if (arrDocument[pos].id == 2) {
                    selecetdEwayBill = arrDocument[pos].url
                    Glide.with(this).load(arrDocument[pos].url).into(mBinder.imgEwayBill)
                    mBinder.rlEwayBill.visibility = View.VISIBLE
                    mBinder.llEwayBill.visibility = View.GONE
                } else if (arrDocument[pos].id == 3) {
                    selecetdDeliveryChallan = arrDocument[pos].url
                    Glide.with(this).load(arrDocument[pos].url).into(mBinder.imgDelivryChallan)
                    mBinder.rlDelivryChallan.visibility = View.VISIBLE
                    mBinder.llDelivryChallan.visibility = View.GONE
                } else if (arrDocument[pos].id == 4) {
                    selecetdBuiltIn = arrDocument[pos].url
                    Glide.with(this).load(arrDocument[pos].url).into(mBinder.imgBuiltIn)
                    mBinder.rlBuiltIn.visibility = View.VISIBLE
                    mBinder.llBuiltIn.visibility = View.GONE
                } else if (arrDocument[pos].id == 5) {
                    selecetdWeBridge = arrDocument[pos].url
                    Glide.with(this).load(arrDocument[pos].url).into(mBinder.imgWeBridge)
                    mBinder.rlWeBridge.visibility = View.VISIBLE
                    mBinder.llWeBridge.visibility = View.GONE
                } else if (arrDocument[pos].id == 6) {
                    selecetdFrontStamp = arrDocument[pos].url
                    Glide.with(this).load(arrDocument[pos].url).into(mBinder.imgFrontStamp)
                    mBinder.rlFrontStamp.visibility = View.VISIBLE
                    mBinder.llFrontStamp.visibility = View.GONE
                } else if (arrDocument[pos].id == 7) {
                    selecetdBackStamp = arrDocument[pos].url
                    Glide.with(this).load(arrDocument[pos].url).into(mBinder.imgBackStamp)
                    mBinder.rlBackStamp.visibility = View.VISIBLE
                    mBinder.llBackStamp.visibility = View.GONE
                }
            }
        }

        // Matched without regard to case; the badge shows a large first letter and a small "ex",
        // tinted per cost type, and is hidden for any other name.
        if (mResult.costTypeName.equals("opex", true)) {
            mBinder.tvCostType.visibility = View.VISIBLE
            mBinder.tvCostType.text = Html.fromHtml("<big>O</big><small>ex</small>")
            mBinder.tvCostType.backgroundTintList =
                ColorStateList.valueOf(mContext!!.resources.getColor(R.color.colorOpex))
        } else if (mResult.costTypeName.equals("capex", true)) {
            mBinder.tvCostType.visibility = View.VISIBLE
            mBinder.tvCostType.text = Html.fromHtml("<big>C</big><small>ex</small>")
            mBinder.tvCostType.backgroundTintList =
                ColorStateList.valueOf(mContext!!.resources.getColor(R.color.colorCapex))
        } else {
            mBinder.tvCostType.visibility = View.GONE
        }

        // statusName is compared as a number. Codes 3 and 4 both show "C" but in different
        // colours, and any value not listed hides the badge.
        if (mResult.statusName == 3) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "C"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorOrange))
        } else if (mResult.statusName == 1) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "A"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorGreen))
        } else if (mResult.statusName == 2) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "R"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorRed))
        } else if (mResult.statusName == 0) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "P"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorBlue))
        } else if (mResult.statusName == 4) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "C"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorChecked))
        }  else if (mResult.statusName == 5) {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.text = "V"
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorVerified))
        }   else {
            mBinder.tvApproveReject.visibility = View.GONE
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: invoice number, date, invoice
     * copy, then the items. getItemData is rebuilt from the same list on each call, up to three
     * times here, so every call returns the same result.
     */
    fun invoiceClick(view: View) {
        if (mBinder.etInvoiceNo.text.length == 0) {
            // The error is set on the TextInputLayout; ValidationTextWatcher clears it once
            // characters are typed.
            mBinder.tilInvoiceNo.error = mContext!!.resources.getString(R.string.err_enter_invoice)
            mBinder.etInvoiceNo.requestFocus()
        } else if (mBinder.etDate.text.length == 0) {
            mBinder.tilDate.error = mContext!!.resources.getString(R.string.err_select_date)
            mBinder.etDate.requestFocus()
        } else if (selecetdInvCopy == "") {
            Utility.alert_dialog(
                mContext,
                mContext!!.resources.getString(R.string.err_inv_copy),
                false
            )
        }
        else if (getItemData() == "NA") {
            Utility.alert_dialog(mContext, mContext!!.resources.getString(R.string.err_gen_invoice), false)
        } else if (getItemData() == "") {
            Utility.alert_dialog(mContext, mContext!!.resources.getString(R.string.err_qty), false)
        } else {

            // Documents that are already uploaded (remote URLs) are not sent again
            var invoiceCopy = ""
            // A value containing "http" counts as already uploaded and is sent as ""; picker paths
            // are sent as they are.
            if (!selecetdInvCopy.contains("http")) {
                invoiceCopy = selecetdInvCopy
            }

            var ewayBill = ""
            if (!selecetdEwayBill.contains("http")) {
                ewayBill = selecetdEwayBill
            }

            var deliveryChallan = ""
            if (!selecetdDeliveryChallan.contains("http")) {
                deliveryChallan = selecetdDeliveryChallan
            }

            var builtIn = ""
            if (!selecetdBuiltIn.contains("http")) {
                builtIn = selecetdBuiltIn
            }

            var weBridge = ""
            if (!selecetdWeBridge.contains("http")) {
                weBridge = selecetdWeBridge
            }

            var frontStamp = ""
            if (!selecetdFrontStamp.contains("http")) {
                frontStamp = selecetdFrontStamp
            }

            var backStamp = ""
            if (!selecetdBackStamp.contains("http")) {
                backStamp = selecetdBackStamp
            }

            // The invoice id is read again from the launching extra, so a missing extra is sent as
            // "null". The discount is the trimmed text that setAmounts wrote with Locale.US, so it
            // always uses a dot as the decimal separator.
            viewModel?.generateInvoice("${intent.getStringExtra("invoiceId")}",
                poId,
                mBinder.etInvoiceNo.text.toString(),
                mBinder.etDate.text.toString(),
                invoiceCopy,
                ewayBill,
                deliveryChallan,
                builtIn,
                weBridge,
                frontStamp,
                backStamp,
                getItemData(),
                mBinder.tvDiscountAmount.text.toString().trim()
            )
        }
    }

    // Returns "NA" when no item is selected, "" when a selected item has no quantity
    private fun getItemData(): String {
        // Builds a JSON array of {item_id, qty, description} for the selected items only. Example:
        // one selected item with newQty 2.0 plus one unselected item gives an array with a single
        // object whose qty is 2.0.
        val array = JSONArray()
        val selectedItems = ArrayList<VendorInvoiceItem>()
        for (perItem in arrPOItem) {
            if (perItem.isSelected) {
                selectedItems.add(perItem)
            }
        }

        // The selection check comes first, so "NA" wins over any zero quantity.
        if (selectedItems.size == 0) {
            return "NA"
        }

        for (perItem in selectedItems) {
            val obj = JSONObject()
            obj.put("item_id", perItem.itemId)
            obj.put("qty", perItem.newQty)
            obj.put("description", perItem.userDesc)
            // newQty is a Double, so zero reads back as "0.0" and matches. The first zero quantity
            // abandons the whole result, including objects already put.
            if (perItem.newQty.toString() == "" ||
                perItem.newQty.toString() == "0" ||
                perItem.newQty.toString() == "0.0"
            ) {
                return ""
            }
            array.put(obj)
        }

        return array.toString()
    }

    /**
     * One watcher per field, chosen by view id. It turns the error off only when a change inserts
     * characters (count non-zero), so deletions leave any error as it is; setting error again in
     * invoiceClick shows it again.
     */
    private class ValidationTextWatcher constructor(
        private val view: View,
        val mBinder: ActivityVendorInvoiceEditBinding
    ) : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.etInvoiceNo -> if (count != 0) mBinder.tilInvoiceNo.isErrorEnabled =
                    false
                R.id.etDate -> if (count != 0) mBinder.tilDate.isErrorEnabled = false
            }
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(editable: Editable) {}
    }

    // Explains the missing permissions and offers to open the app settings
    private fun showSettingsDialog() {
        // Shown for every denied request. The positive button closes the dialog and opens this
        // app's settings page; the negative button only closes it.
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(
            getString(R.string.go_to_settings)
        ) { dialog: DialogInterface, which: Int ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(
            getString(android.R.string.cancel)
        ) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        builder.show()
    }

    // navigate user to app settings
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package scheme with this app's packageName selects its own details page; 101 is the
        // request code passed with the launch.
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * Only the first path is used, and an empty list makes index 0 throw. The slot chosen by
     * clickedWhich stores the path and previews the image with Glide.
     */
    override fun onPickImage(imageList: ArrayList<String>) {
        if (clickedWhich == "invCopy") {
            selecetdInvCopy = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgInvCopy)
            mBinder.rlInvCopy.visibility = View.VISIBLE
            mBinder.llInvCopy.visibility = View.GONE
        } else if (clickedWhich == "ewayBill") {
            selecetdEwayBill = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgEwayBill)
            mBinder.rlEwayBill.visibility = View.VISIBLE
            mBinder.llEwayBill.visibility = View.GONE
        } else if (clickedWhich == "deliveryChallan") {
            selecetdDeliveryChallan = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgDelivryChallan)
            mBinder.rlDelivryChallan.visibility = View.VISIBLE
            mBinder.llDelivryChallan.visibility = View.GONE
        } else if (clickedWhich == "builtIn") {
            selecetdBuiltIn = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgBuiltIn)
            mBinder.rlBuiltIn.visibility = View.VISIBLE
            mBinder.llBuiltIn.visibility = View.GONE
        } else if (clickedWhich == "weBridge") {
            selecetdWeBridge = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgWeBridge)
            mBinder.rlWeBridge.visibility = View.VISIBLE
            mBinder.llWeBridge.visibility = View.GONE
        } else if (clickedWhich == "frontStamp") {
            selecetdFrontStamp = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgFrontStamp)
            mBinder.rlFrontStamp.visibility = View.VISIBLE
            mBinder.llFrontStamp.visibility = View.GONE
        } else if (clickedWhich == "backStamp") {
            selecetdBackStamp = imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder.imgBackStamp)
            mBinder.rlBackStamp.visibility = View.VISIBLE
            mBinder.llBackStamp.visibility = View.GONE
        }
    }

    /**
     * Same routing as onPickImage, but the preview is a fixed PDF icon instead of the file itself,
     * and the stored path is what invoiceClick sends.
     */
    override fun onPickDocument(documentList: ArrayList<String>) {
        if (clickedWhich == "invCopy") {
            selecetdInvCopy = documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
                .into(mBinder.imgInvCopy)
            mBinder.rlInvCopy.visibility = View.VISIBLE
            mBinder.llInvCopy.visibility = View.GONE
        } else if (clickedWhich == "ewayBill") {
            selecetdEwayBill = documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
                .into(mBinder.imgEwayBill)
            mBinder.rlEwayBill.visibility = View.VISIBLE
            mBinder.llEwayBill.visibility = View.GONE
        } else if (clickedWhich == "deliveryChallan") {
            selecetdDeliveryChallan = documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
                .into(mBinder.imgDelivryChallan)
            mBinder.rlDelivryChallan.visibility = View.VISIBLE
            mBinder.llDelivryChallan.visibility = View.GONE
        } else if (clickedWhich == "builtIn") {
            selecetdBuiltIn = documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
                .into(mBinder.imgBuiltIn)
            mBinder.rlBuiltIn.visibility = View.VISIBLE
            mBinder.llBuiltIn.visibility = View.GONE
        } else if (clickedWhich == "weBridge") {
            selecetdWeBridge = documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
                .into(mBinder.imgWeBridge)
            mBinder.rlWeBridge.visibility = View.VISIBLE
            mBinder.llWeBridge.visibility = View.GONE
        } else if (clickedWhich == "frontStamp") {
            selecetdFrontStamp = documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
                .into(mBinder.imgFrontStamp)
            mBinder.rlFrontStamp.visibility = View.VISIBLE
            mBinder.llFrontStamp.visibility = View.GONE
        } else if (clickedWhich == "backStamp") {
            selecetdBackStamp = documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
                .into(mBinder.imgBackStamp)
            mBinder.rlBackStamp.visibility = View.VISIBLE
            mBinder.llBackStamp.visibility = View.GONE
        }
    }

    /**
     * Empty text counts as a quantity of 0.0. That keeps the item selected but makes getItemData
     * return "" on submit. The totals are recomputed after every change.
     */
    override fun qtyChangeItem(
        id: String,
        name: String,
        hsncode: String,
        igst: String,
        cgst: String,
        sgst: String,
        remainQty: String,
        newQty: String,
        position: Int
    ) {
        if (newQty == "") {
            arrPOItem[position].newQty = 0.0
        } else {
            arrPOItem[position].newQty = newQty.toDouble()
        }
        setAmounts()
    }

    override fun descChangeItem(id: String, desc: String, position: Int) {
        // Stored only; it goes out as "description" in getItemData and does not affect any total.
        arrPOItem[position].userDesc = desc
    }

    override fun isCheckedItem(id: String, isChecked: Boolean, position: Int) {
        // Checking an item starts its new quantity at the full PO quantity; unchecking sets it to
        // zero and removes it from the totals and the submitted JSON.
        if (isChecked) {
            arrPOItem[position].newQty = arrPOItem[position].qty
            arrPOItem[position].isSelected = true
        } else {
            arrPOItem[position].newQty = 0.0
            arrPOItem[position].isSelected = false
        }
        setAmounts()
    }

    /**
     * Recomputes every amount from the selected items. Example: one same-state item with qty 2,
     * rate 100, CGST 9 and SGST 9 gives gross 200 and tax 36, so 236 with GST. With calcPerc 5 the
     * discount is 11.80 and the net is 224.20. With an advance of "100" the total is 124.20.
     */
    fun setAmounts() {
        // The calculation block stays hidden unless at least one item is selected.
        mBinder.llCalculation.visibility = View.GONE
        var mAmount = 0.0
        var mTax = 0.0
        for (perItem in arrPOItem) {
            if (perItem.isSelected) {
                mBinder.llCalculation.visibility = View.VISIBLE
                var tempAmount = 0.0
                var tempTaxAmount = 0.0
                // Same-state items use CGST plus SGST as their rate and other items use IGST;
                // either rate is a percentage of the line amount.
                if (perItem.sameStateFlag == 1) {
                    // CGST / SGST
                    tempAmount = perItem.newQty * perItem.rate
                    tempTaxAmount = perItem.cgst + perItem.sgst
                } else {
                    // IGST
                    tempAmount = perItem.newQty * perItem.rate
                    tempTaxAmount = perItem.igst
                }
                mAmount += tempAmount
                // The tax is added per line, so items with different rates combine correctly: 18
                // percent of 200 adds 36.
                mTax += (tempTaxAmount * tempAmount) / 100
            }
        }
        var mNetTotalWithGST = 0.0
        mNetTotalWithGST = mAmount + mTax

        var mNetDisAmount = 0.0
        // Scales the original discount share to the current total, so dropping items or quantities
        // lowers the discount in proportion.
        mNetDisAmount = (calcPerc * mNetTotalWithGST) / 100

        var mNetAmount = mNetTotalWithGST - mNetDisAmount

        // The advance block is shown unless the advance text is exactly "0" or "0.00".
        if (advanceAmt != "0.00" && advanceAmt != "0") {
            mBinder.llAdvanceCalc.visibility = View.VISIBLE
        } else {
            mBinder.llAdvanceCalc.visibility = View.GONE
        }

        val advanceAmt2 = advanceAmt.toDouble()
        // String.format uses the device's default locale, so the decimal separator follows the
        // locale, except for the discount, whose text is read back and sent to the server on
        // submit. The space flag adds a leading space to positive values, in addition to the
        // literal space.
        mBinder.tvDiscountAmount.text = String.format(Locale.US, " % .2f", mNetDisAmount)
        mBinder.tvGrossAmount.text = String.format(" % .2f", mAmount)
        mBinder.tvGSTAmount.text = String.format(" % .2f", mTax)
        mBinder.tvNetAmount.text = String.format(" % .2f", mNetAmount)
        // The advance is capped at the net amount, so the total never goes below zero: a net of
        // 224.20 with an advance of 300 shows an advance of 224.20 and a total of 0.00.
        if (advanceAmt2 > mNetAmount) {
            mBinder.tvAdvanceAmount.text = String.format(" % .2f", mNetAmount)
            mBinder.tvTotalAmount.text = String.format(" % .2f", 0.0)
        } else {
            mBinder.tvAdvanceAmount.text = String.format(" % .2f", advanceAmt2)
            mBinder.tvTotalAmount.text = String.format(" % .2f", mNetAmount - advanceAmt2)
        }
    }
}
