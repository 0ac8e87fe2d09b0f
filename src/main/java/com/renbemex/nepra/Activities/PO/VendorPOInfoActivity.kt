/*
 * Shows one purchase order, fetched by the id in the "poId" extra, and lets the user raise an
 * invoice against it when the "callFor" extra is "invoice". initUI asks the view model for the
 * order and fills the screen from a single observer. That observer also seeds calcPerc and
 * AdvanceAmount, which setAmounts reuses each time the item adapter reports a quantity or
 * selection change through qtyChangeItem or isCheckedItem. An attachment is picked in two steps: a
 * tap records the slot in clickedWhich once permissions are granted, and onPickImage or
 * onPickDocument later store the picked path in that slot's field. invoiceClick validates the
 * form, turns the selected items into JSON with getItemData and submits; the invoice response then
 * clears the task and opens the invoice list.
 */
package com.renbemex.nepra.Activities.PO

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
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
import com.renbemex.nepra.Activities.Invoice.VendorInvoiceListActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListVendorInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorInfoActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorPOListViewModel
import com.renbemex.nepra.databinding.ActivityVendorPoinfoBinding
import com.renbemex.nepra.model.response.Document
import com.renbemex.nepra.model.response.UserPoItem
import com.renbemex.nepra.model.response.imageClass
import com.bumptech.glide.Glide
import com.example.imagepickotlin.ImageSlider
import com.example.imagepickotlin.ViewItemDocumentAdapter
import com.example.imagepickotlin.ViewItemPOAdapter
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

/**
 * The activity implements the adapter callbacks itself. The item and document adapters built in
 * initUI are given this activity, and they report edits, selections and document taps back to it.
 */
class VendorPOInfoActivity : BaseActivity(), View.OnClickListener, ViewItemDocumentAdapter.SelectImage, ViewItemPOAdapter.ApproveRejectPOItems,
    ImagePickerListener {
    /**
     * Assigned at the start of initUI, and every view access after that goes through it.
     */
    lateinit var mBinder: ActivityVendorPoinfoBinding
    /**
     * Created in initUI. Calls on it use ?., so no request is made while it is still null.
     */
    var  viewModel: VendorPOListViewModel?=null
    var adapteritems: ViewItemPOAdapter? = null
    /**
     * Holds the order's items and is passed to ViewItemPOAdapter. The adapter callbacks write
     * quantity, description and selection into these objects by position, and setAmounts and
     * getItemData read them back.
     */
    var arrPOItem = arrayListOf<UserPoItem>()
    /**
     * Filled from the order's document list. select_image reads the first URL of each entry to
     * build the preview slider.
     */
    var arrDocument = arrayListOf<Document>()
    var adapterDocuemnt: ViewItemDocumentAdapter? = null
    /**
     * Stays empty until the order loads. The PDF icon is shown only when the loaded URL is
     * non-empty.
     */
    var PDFUrl = ""
    /**
     * The order's creation timestamp. A tap on the date field parses it to build the first date
     * passed to the date picker.
     */
    var createdDate = ""

    //Invoice
    private var selecetdInvCopy = ""
    /**
     * Each selecetd field, including selecetdInvCopy above, holds the path of the file picked for
     * one attachment slot. An empty string means the slot is empty, and a delete card resets it to
     * empty. invoiceClick requires only the invoice copy; the other paths are sent as they are,
     * empty or not.
     */
    private var selecetdEwayBill = ""
    private var selecetdDeliveryChallan = ""
    private var selecetdBuiltIn = ""
    private var selecetdWeBridge = ""
    private var selecetdFrontStamp = ""
    private var selecetdBackStamp = ""
    /**
     * Set to a slot key just before the media dialog opens. The picker callbacks use it to decide
     * which slot receives the result; a key that matches no branch leaves every slot unchanged.
     */
    private var clickedWhich = ""
    /**
     * Copied as text from the loaded order and forwarded unchanged when the quotation or
     * requisition number is tapped.
     */
    var quotation_id=""
    var requistion_id=""
    /**
     * Read from the launching intent with toString(). A missing extra therefore becomes the text
     * "null" rather than a Kotlin null before it reaches getbyId and generateInvoice.
     */
    var poId=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext is assigned before initUI because the dialogs, intents and resource lookups
        // made from there all go through it.
        mContext = this
        // Registers this activity as the ImagePickerListener before any slot can be tapped.
        addImagePickerListener(this)
        initUI()
    }

    /**
     * Builds the binding, requests the order and wires the listeners. The order arrives later in
     * the observer, so createdDate, PDFUrl, the adapters and the amounts stay empty until then.
     */
    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_poinfo)

        mBinder!!.toolbar.imgBack.setOnClickListener {
            finish()
        }

        viewModel = ViewModelProvider(this).get(VendorPOListViewModel::class.java)
        viewModel!!.init(this)

        // Puts a coloured "Note : " label, rendered from HTML, in front of the hint text.
        mBinder!!.tvHint.text=Html.fromHtml("<font color=\"#ed5729\">Note : </font>"+resources.getString(R.string.invoice_add_hint))

         poId=intent.getStringExtra("poId").toString()
       // The request is sent before the observer is attached. The observer still gets the result
       // because LiveData delivers its latest value to a new observer once the activity is
       // started.
       viewModel?.getbyId(poId)
       viewModel?.getbyidResponse()?.observe(this) { data ->

           Utility.dissmis_dialog_loading()
           if(data!=null){
                mBinder!!.toolbar.tvToolbar.text="PO# "+data.poNumber
                createdDate=data.createdDate
               mBinder!!.tvName.text=data.branchName
               mBinder!!.tvBranchName.text=data.branchName
               mBinder!!.tvBranchAddress.text=data.branchAddress
               mBinder!!.tvMobile.text=data.mobile
               mBinder!!.tvVBranchName.text=data.vendorBranchTitle
               mBinder!!.tvVBranchAddress.text=data.vendorBranchAddress
                // A quotation id of 0 hides the quotation card. Any other id shows it, which
                // overrides the hiding done at the end of initUI.
                if(data.quotationId==0){
                    mBinder!!.cvQuotation.visibility=View.GONE
                }else{
                    mBinder!!.cvQuotation.visibility=View.VISIBLE
                }
               requistion_id=data.requisitionId.toString()
               quotation_id=data.quotationId.toString()
               mBinder!!.tvQuoNo.text=data.quotationNo
               mBinder!!.tvReqNo.text=data.requisitionNo
               // Clearing first means a repeated response replaces both lists instead of adding to
               // them.
               arrPOItem.clear()
               arrDocument.clear()
               arrPOItem.addAll(data.vendorPoItem)
               arrDocument.addAll(data.documentList)

               // With no items the card is hidden and no adapter is created, so adapteritems stays
               // null and no item callback can arrive.
               if(arrPOItem.size==0){
                   mBinder!!.cvItems.visibility=View.GONE
               }else{
                   val isApprove=data.isApprove
                   mBinder!!.cvItems.visibility=View.VISIBLE
                   // isInvoice is true only when the "callFor" extra equals "invoice". It goes to
                   // the adapter together with the approval flag, and a null isItemDescriptionEdit
                   // is treated as false.
                   val isInvoice=intent.hasExtra("callFor") && intent.getStringExtra("callFor").equals("invoice")
                   val isItemDescriptionEdit = data.isItemDescriptionEdit ?: false
                   adapteritems = ViewItemPOAdapter(this,isApprove,arrPOItem,isInvoice,isItemDescriptionEdit)
                   mBinder!!.recyclerViewItems.adapter=adapteritems
               }

               if(arrDocument.size==0){
                   mBinder!!.cvImages.visibility=View.GONE
               }else{
                   mBinder!!.cvImages.visibility=View.VISIBLE
                   adapterDocuemnt = ViewItemDocumentAdapter(this, arrDocument)
                   mBinder!!.recyclerViewImages.adapter=adapterDocuemnt
               }

               // The PDF icon appears only for a non-empty URL; an empty one hides it.
               if(!data.poPdfUrl.equals("")){
                   mBinder!!.ivPDF.visibility=View.VISIBLE
               }else{
                   mBinder!!.ivPDF.visibility=View.GONE
               }
               PDFUrl=data.poPdfUrl

               // Terms are shown, rendered as HTML, only when they are present and their text is
               // non-empty.
               if(data.poTermsCondition!=null &&
                   !data.poTermsCondition.toString().equals("")){
                   mBinder!!.cvTc.visibility=View.VISIBLE
                   mBinder!!.tvTC.text= Html.fromHtml(data.poTermsCondition.toString())
               }else{
                   mBinder!!.cvTc.visibility=View.GONE
               }
               
               // "info" mode shows the server's totals as they are. Any other "callFor" value, or
               // none at all, takes the else branch and recomputes the totals from the selected
               // items. getStringExtra returns null when the extra is absent, and null == "info"
               // is false.
               if(intent.getStringExtra("callFor") == "info"){

                   //Amount calculation
                   mBinder!!.tvDiscountAmount.text = String.format(" % .2f", data.discountAmount)
                   // In " % .2f" the literal space is followed by the space flag, which pads
                   // non-negative numbers. So 12.4 shows as two spaces then "12.40", and -12.4 as
                   // one space then "-12.40". Unlike the discount in setAmounts, these use the
                   // default locale.
                   mBinder!!.tvGrossAmount.text = String.format(" % .2f", data.grossAmount)
                   mBinder!!.tvGSTAmount.text = String.format(" % .2f", data.gstAmount)
                   mBinder!!.tvNetAmount.text = String.format(" % .2f", data.netAmount)
                   // An advanceType of 6001 selects advPerAmount, and any other value selects
                   // advanceAmount. The else branch uses the same rule.
                   if(data.advanceType==6001){
                       mBinder!!.tvAdvanceAmount.text = String.format(" % .2f", data.advPerAmount)
                   }else{
                       mBinder!!.tvAdvanceAmount.text = String.format(" % .2f", data.advanceAmount)
                   }

                   mBinder!!.tvTotalAmount.text = String.format(" % .2f", data.totalAmount)

               }else{
                   //Amount calculation
                   var grossAmount = data.grossAmount
                   var gstAmount = data.gstAmount
                   // Turns the server's discount into a percentage of gross plus GST, so
                   // setAmounts can apply it to whatever items are selected later. Example: a
                   // discount of 50 on gross 400 and GST 100 gives 50*100/500 = 10, that is 10%.
                   calcPerc = data.discountAmount * 100/(grossAmount+gstAmount)
                   if(data.advanceType==6001){
                      AdvanceAmount=data.advPerAmount
                   }else{
                       AdvanceAmount=data.advanceAmount
                   }
                   // Subtracts data.totAdvanceAmount from the chosen advance. For example, an
                   // advance of 300 with totAdvanceAmount 100 leaves 200, which setAmounts deducts
                   // from the net amount.
                   AdvanceAmount= AdvanceAmount-data.totAdvanceAmount

                   // The advance rows are hidden only when both advance fields are zero.
                   // AdvanceAmount is still used by setAmounts, so when totAdvanceAmount is also
                   // zero the total equals the net amount.
                   if(data.advanceAmount==0.0 && data.advPerAmount==0.0){
                       mBinder!!.llAdvanceCalc.visibility=View.GONE
                   }

                   // The first computation uses the items as loaded. Only items the server already
                   // flagged isSelected count until the user changes a selection.
                   setAmounts()

               }

           }else{
               // A null response leaves the screen unfilled and sends the user to the dashboard
               // with a "No Records found" message.
               Utility.openDashboard(mContext,"No Records found","vendor",false)
           }
        }

        // Hides the quotation card until the order arrives. The observer runs only after this
        // point and then shows or hides the card according to quotationId.
        mBinder!!.cvQuotation.visibility=View.GONE

        //Click Listeners
        mBinder!!.ivPDF.setOnClickListener(this)
        // These taps are handled in onClick and dispatched there by view id.
        mBinder!!.tvMobile.setOnClickListener(this)
        mBinder!!.tvQuoNo.setOnClickListener(this)
        mBinder!!.tvReqNo.setOnClickListener(this)

        // The invoice form is shown only for "callFor" equal to "invoice", the same test that sets
        // isInvoice for the adapter.
        if(intent.hasExtra("callFor")){
            if(intent.getStringExtra("callFor").equals("invoice")){
                mBinder!!.cvInvoice.visibility=View.VISIBLE
            }else{
                mBinder!!.cvInvoice.visibility=View.GONE
            }
        }else{
            mBinder!!.cvInvoice.visibility=View.GONE
        }

        //Click Listeners - invoice
        mBinder!!.etDate.setOnClickListener(this)
        // Each attachment slot has a pick row (ll…) and a preview (rl…) with a delete card.
        // onClick and the picker callbacks switch which of the two is visible.
        mBinder!!.llInvCopy.setOnClickListener(this)
        mBinder!!.llEwayBill.setOnClickListener(this)
        mBinder!!.llDelivryChallan.setOnClickListener(this)
        mBinder!!.llBuiltIn.setOnClickListener(this)
        mBinder!!.llWeBridge.setOnClickListener(this)
        mBinder!!.llFrontStamp.setOnClickListener(this)
        mBinder!!.llBackStamp.setOnClickListener(this)
        mBinder!!.cardDeleteInvCopy.setOnClickListener(this)
        mBinder!!.cardDeleteEwayBill.setOnClickListener(this)
        mBinder!!.cardDeleteDelivryChallan.setOnClickListener(this)
        mBinder!!.cardDeleteBuiltIn.setOnClickListener(this)
        mBinder!!.cardDeleteWeBridge.setOnClickListener(this)
        mBinder!!.cardDeleteFrontStamp.setOnClickListener(this)
        mBinder!!.cardDeleteBackStamp.setOnClickListener(this)


        //Validation
        mBinder!!.etDate.addTextChangedListener(ValidationTextWatcher(mBinder!!.etDate,mBinder!!))
        // These watchers clear the errors set by invoiceClick as soon as text is typed into the
        // field.
        mBinder!!.etInvoiceNo.addTextChangedListener(ValidationTextWatcher(mBinder!!.etInvoiceNo,mBinder!!))

        //Response
        viewModel?.generateInvoiceResponse()?.observe(this) { data ->
            val intent = Intent(mContext, VendorInvoiceListActivity::class.java)
            // Any emitted value leads here, since its content is not checked. NEW_TASK combined
            // with CLEAR_TASK ends the current task, so pressing back from the invoice list does
            // not return to this order.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }


    }

    override fun onClick(view: View?) {
        // Single handler for every view registered with this activity as its listener. An id not
        // listed here is ignored.
        when (view!!.id) {
            R.id.ivPDF -> {
                val intent = Intent(mContext, PDFActivity::class.java)
                // Passes the order's PDF URL as "PDFLink".
                intent.putExtra("PDFLink", PDFUrl)
                startActivity(intent)
            }

            R.id.etDate -> {
                // Expects createdDate to begin with a year-month-day date before the first space.
                // It is filled only once the PO has loaded; an empty value has no month part to
                // read, so the tap is left unanswered.
                if (createdDate == "") return
                val fp:List<String> = createdDate.split(" ")
                val firstDate:List<String> = fp[0].split("-")
                val year = firstDate[0]
                val month= firstDate[1]
                val day= firstDate[2]
                val calendar = Calendar.getInstance()
                // Calendar months start at 0, so the month text "03" becomes index 2. Only year,
                // month and day are set, so the hour and minutes keep the current time of day.
                calendar[Integer.parseInt(year), Integer.parseInt(month) - 1] =
                    Integer.parseInt(day)
                // Passes the creation time and the current time, both in milliseconds, together
                // with the yyyy-MM-dd pattern.
                Utility.openDatePicker(this,mBinder!!.etDate,calendar.time.time,System.currentTimeMillis(),"yyyy-MM-dd")
            }

            R.id.tvMobile -> {
                // ACTION_DIAL only opens the dialer with the number filled in. No call is placed,
                // so no call permission is asked for. The prefix is joined to the displayed text
                // as it stands.
                val uri = "tel:+91" + mBinder!!.tvMobile.text
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse(uri)
                startActivity(callIntent)
            }

            R.id.tvQuoNo -> {
                val intent = Intent(mContext, QuotationListVendorInfoActivity::class.java)
                // The quotation id is forwarded as "quo_id" and the requisition id below as
                // "req_id".
                intent.putExtra("quo_id", quotation_id)
                startActivity(intent)
            }

            R.id.tvReqNo-> {
                val intent = Intent(mContext, RequisitionListVendorInfoActivity::class.java)
                intent.putExtra("req_id", requistion_id)
                startActivity(intent)
            }
            /* Invoice */

            R.id.llInvCopy -> {
                // All seven pick rows repeat this flow with a different slot key. Storage and
                // camera permissions are requested together, and the key is stored only when both
                // are granted. Any refusal, permanent or not, shows the settings dialog.
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich="invCopy"
                                // clickedWhich must be set before the dialog opens, because the
                                // picker callbacks read it to route the result.
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied) {
                                showSettingsDialog()
                            } else {
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>,
                            token: PermissionToken
                        ) {
                            // Continues straight to the system prompt without showing an
                            // explanation first.
                            token.continuePermissionRequest()
                        }
                    }).check()
            }

            R.id.llEwayBill -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich="ewayBill"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied) {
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

            R.id.llDelivryChallan -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich="deliveryChallan"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied) {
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

            R.id.llBuiltIn -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich="builtIn"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied) {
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

            R.id.llWeBridge -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich="weBridge"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied) {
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

            R.id.llFrontStamp -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich="frontStamp"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied) {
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

            R.id.llBackStamp -> {
                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich="backStamp"
                                openSelectMediaDialog(1, true)
                            } else if (report.isAnyPermissionPermanentlyDenied) {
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

            R.id.cardDeleteInvCopy -> {
                // Deleting clears the stored path and switches back to the pick row. The preview
                // image keeps its old picture until the next pick replaces it.
                selecetdInvCopy = ""
                mBinder!!.rlInvCopy.visibility = View.GONE
                mBinder!!.llInvCopy.visibility = View.VISIBLE
            }

            R.id.cardDeleteEwayBill -> {
                selecetdEwayBill = ""
                mBinder!!.rlEwayBill.visibility = View.GONE
                mBinder!!.llEwayBill.visibility = View.VISIBLE
            }

            R.id.cardDeleteDelivryChallan -> {
                selecetdDeliveryChallan = ""
                mBinder!!.rlDelivryChallan.visibility = View.GONE
                mBinder!!.llDelivryChallan.visibility = View.VISIBLE
            }

            R.id.cardDeleteBuiltIn -> {
                selecetdBuiltIn = ""
                mBinder!!.rlBuiltIn.visibility = View.GONE
                mBinder!!.llBuiltIn.visibility = View.VISIBLE
            }

            R.id.cardDeleteWeBridge -> {
                selecetdWeBridge = ""
                mBinder!!.rlWeBridge.visibility = View.GONE
                mBinder!!.llWeBridge.visibility = View.VISIBLE
            }

            R.id.cardDeleteFrontStamp -> {
                selecetdFrontStamp = ""
                mBinder!!.rlFrontStamp.visibility = View.GONE
                mBinder!!.llFrontStamp.visibility = View.VISIBLE
            }

            R.id.cardDeleteBackStamp -> {
                selecetdBackStamp = ""
                mBinder!!.rlBackStamp.visibility = View.GONE
                mBinder!!.llBackStamp.visibility = View.VISIBLE
            }

        }
    }


    /**
     * The checks run in a fixed order and stop at the first failure: invoice number, then date,
     * then the invoice copy, then item quantities. The View parameter matches the signature of a
     * click handler.
     */
    @Throws(JSONException::class)
    fun invoiceClick(view: View){
        if(mBinder!!.etInvoiceNo.text.length==0){
            mBinder!!.tilInvoiceNo.error = mContext!!.resources.getString(R.string.err_enter_invoice)
            mBinder!!.etInvoiceNo.requestFocus()
        }else if(mBinder!!.etDate.text.length==0){
            mBinder!!.tilDate.error = mContext!!.resources.getString(R.string.err_select_date)
            mBinder!!.etDate.requestFocus()
        }else if (selecetdInvCopy.equals("")) {
            val urlMsg: String = mContext!!.resources.getString(R.string.err_inv_copy)
            Utility.alert_dialog(mContext,urlMsg,false)
        }else if(getItemData().equals("")){
            val urlMsg: String = mContext!!.resources.getString(R.string.err_qty)
            Utility.alert_dialog(mContext,urlMsg,false)
        }else {
            // The discount is sent as the displayed text, not as a number. It carries the leading
            // spaces from the " % .2f" format and always has a decimal point.
            viewModel?.generateInvoice("",poId,mBinder!!.etInvoiceNo.text.toString(),mBinder!!.etDate.text.toString(),selecetdInvCopy,selecetdEwayBill,selecetdDeliveryChallan,selecetdBuiltIn,selecetdWeBridge,selecetdFrontStamp,selecetdBackStamp,getItemData(),mBinder!!.tvDiscountAmount.text.toString())
        }

    }

    // For Items
    private fun getItemData(): String {
        // Builds one JSON object per selected item with keys item_id, qty and description. For
        // example, one selected item with qty 2.0 gives a one-element array whose "qty" is 2.0.
        val arrSelected = JSONArray()
        val arrSelectedPOItem = arrayListOf<UserPoItem>()
        for(item in arrPOItem){
            if(item.isSelected){
                arrSelectedPOItem.add(item)
            }
        }

        // "NA" marks that no item is selected.
        if(arrSelectedPOItem.size==0){
            return "NA"
        }else {
            for (item in arrSelectedPOItem) {
                val jsonObject = JSONObject()
                jsonObject.put("item_id", item.itemId)
                jsonObject.put("qty", item.qty)
                jsonObject.put("description", item.description)
                // qty is a Double, so a zero prints as "0.0". A single zero-quantity item among
                // the selected ones makes the whole result "", and any objects already built are
                // dropped.
                if (item.qty.toString().equals("") || item.qty.toString().equals("0") || item.qty.toString().equals("0.0")) {
                    return ""
                } else
                    arrSelected.put(jsonObject)
            }
            // The array is returned as compact JSON text for the request.
            return arrSelected.toString()
        }
    }
    // For Documents
    override fun select_image(url: String, mimeType: String, position: Int) {
        // A "pdf" mime type opens the tapped URL in PDFActivity. Any other type opens the slider
        // built from the documents below.
        if (mimeType.equals("pdf")) {
            val intent = Intent(mContext, PDFActivity::class.java)
            intent.putExtra("PDFLink", url)
            startActivity(intent)

        } else {
            val imageList = ArrayList<ImageSlider>()
            for (item in arrDocument) {
                // Only the first entry of each document's URL list is read, cast to imageClass.
                val model = item.documentUrl[0] as imageClass
                // Documents whose mime type contains "pdf" are left out of the slider. Each entry
                // receives the tapped position, and the tapped URL is passed on separately.
                if (!model.mimeType.contains("pdf")) {
                    imageList.add(ImageSlider(model.url, "", position, model.mimeType))
                }
            }
            openImagePreviewSliderDialogNew(url, imageList)
        }
    }

    /**
     * The positive button closes the dialog and opens the app's settings page. The negative button
     * only closes it.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(android.R.string.cancel)) { dialog, which ->
            dialog.cancel()
        }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // Opens the system details page for this app's own package, where permissions can be
        // changed.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * Only the first picked path is used. Glide shows it as the preview, and the preview then
     * replaces the slot's pick row. If clickedWhich matches no slot, nothing changes.
     */
    override fun onPickImage(imageList: java.util.ArrayList<String>) {
       if(clickedWhich.equals("invCopy")){
            selecetdInvCopy =imageList[0]
            Glide.with(this).load(imageList[0]).into(mBinder!!.imgInvCopy)
            mBinder!!.rlInvCopy.visibility = View.VISIBLE
            mBinder!!.llInvCopy.visibility = View.GONE
        }else if(clickedWhich.equals("ewayBill")){
             selecetdEwayBill =imageList[0]
             Glide.with(this).load(imageList[0]).into(mBinder!!.imgEwayBill)
            mBinder!!.rlEwayBill.visibility = View.VISIBLE
            mBinder!!.llEwayBill.visibility = View.GONE
        }else if(clickedWhich.equals("deliveryChallan")){
             selecetdDeliveryChallan =imageList[0]
             Glide.with(this).load(imageList[0]).into(mBinder!!.imgDelivryChallan)
            mBinder!!.rlDelivryChallan.visibility = View.VISIBLE
            mBinder!!.llDelivryChallan.visibility = View.GONE
        }else if(clickedWhich.equals("builtIn")){
             selecetdBuiltIn =imageList[0]
             Glide.with(this).load(imageList[0]).into(mBinder!!.imgBuiltIn)
            mBinder!!.rlBuiltIn.visibility = View.VISIBLE
            mBinder!!.llBuiltIn.visibility = View.GONE
        }else if(clickedWhich.equals("weBridge")){
             selecetdWeBridge =imageList[0]
             Glide.with(this).load(imageList[0]).into(mBinder!!.imgWeBridge)
            mBinder!!.rlWeBridge.visibility = View.VISIBLE
            mBinder!!.llWeBridge.visibility = View.GONE
        }else if(clickedWhich.equals("frontStamp")){
             selecetdFrontStamp =imageList[0]
             Glide.with(this).load(imageList[0]).into(mBinder!!.imgFrontStamp)
            mBinder!!.rlFrontStamp.visibility = View.VISIBLE
            mBinder!!.llFrontStamp.visibility = View.GONE
         }else if(clickedWhich.equals("backStamp")){
         selecetdBackStamp =imageList[0]
         Glide.with(this).load(imageList[0]).into(mBinder!!.imgBackStamp)
         mBinder!!.rlBackStamp.visibility = View.VISIBLE
         mBinder!!.llBackStamp.visibility = View.GONE
     }
    }

    /**
     * Routes the result the same way as onPickImage. The preview shows the PDF drawable instead of
     * rendering the picked file.
     */
    override fun onPickDocument(documentList: java.util.ArrayList<String>) {
        if(clickedWhich.equals("invCopy")){
            selecetdInvCopy =documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder!!.imgInvCopy)
            mBinder!!.rlInvCopy.visibility = View.VISIBLE
            mBinder!!.llInvCopy.visibility = View.GONE
        }else if(clickedWhich.equals("ewayBill")){
            selecetdEwayBill =documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder!!.imgEwayBill)
            mBinder!!.rlEwayBill.visibility = View.VISIBLE
            mBinder!!.llEwayBill.visibility = View.GONE
        }else if(clickedWhich.equals("deliveryChallan")){
            selecetdDeliveryChallan =documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder!!.imgDelivryChallan)
            mBinder!!.rlDelivryChallan.visibility = View.VISIBLE
            mBinder!!.llDelivryChallan.visibility = View.GONE
        }else if(clickedWhich.equals("builtIn")){
            selecetdBuiltIn =documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder!!.imgBuiltIn)
            mBinder!!.rlBuiltIn.visibility = View.VISIBLE
            mBinder!!.llBuiltIn.visibility = View.GONE
        }else if(clickedWhich.equals("weBridge")){
            selecetdWeBridge =documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder!!.imgWeBridge)
            mBinder!!.rlWeBridge.visibility = View.VISIBLE
            mBinder!!.llWeBridge.visibility = View.GONE
        }else if(clickedWhich.equals("frontStamp")){
            selecetdFrontStamp =documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder!!.imgFrontStamp)
            mBinder!!.rlFrontStamp.visibility = View.VISIBLE
            mBinder!!.llFrontStamp.visibility = View.GONE
        }else if(clickedWhich.equals("backStamp")){
            selecetdBackStamp =documentList[0]
            Glide.with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder!!.imgBackStamp)
            mBinder!!.rlBackStamp.visibility = View.VISIBLE
            mBinder!!.llBackStamp.visibility = View.GONE
        }
    }



    /**
     * Bound to one field; only onTextChanged does anything. count is the number of characters just
     * inserted, so typing or pasting turns the error off, while deleting leaves the error state as
     * it is.
     */
    private class ValidationTextWatcher(private val view: View,val mBinder:ActivityVendorPoinfoBinding) :
        TextWatcher {
        override fun afterTextChanged(editable: Editable) {}
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {

            // The id of the bound view decides which layout's error is turned off.
            when (view.id) {

                R.id.etInvoiceNo ->
                    if (count != 0) mBinder!!.tilInvoiceNo.isErrorEnabled = false
                R.id.etDate ->
                    if (count != 0) mBinder!!.tilDate.isErrorEnabled = false

            }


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
        if(qty.equals("")) {
            arrPOItem[position].qty = 0.0
        }else{
            arrPOItem[position].qty = qty.toDouble()
        }
        setAmounts()
    }

    override fun descChangeItem(id: String, desc: String, position: Int) {
        // The description is stored for getItemData. Amounts do not depend on it, so nothing is
        // recomputed.
        arrPOItem[position].description = desc
    }

    override fun isCheckedItem(id: String, isChecked: Boolean, position: Int) {
         // Checking an item marks it selected and keeps its stored quantity. Unchecking sets the
         // quantity to 0.0, so an item that is unchecked and then checked again stays at zero
         // until the user edits it. Submitting in that state makes invoiceClick show the quantity
         // error.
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
     * AdvanceAmount is the advance still to deduct and calcPerc the discount percentage. The order
     * observer sets both only outside "info" mode; otherwise they stay at 0.0.
     */
    var AdvanceAmount:Double = 0.0
    var calcPerc:Double = 0.0
    /**
     * Sums every selected item. Example: qty 2 at rate 100 with sameStateFlag 1, cgst 9 and sgst 9
     * gives gross 200 and GST 36, so forCal is 236. A calcPerc of 10 gives a discount of 23.6 and
     * a net of 212.4. An advance of 200 then leaves a total of 12.4.
     */
    fun setAmounts(){
        var grossAmount = 0.00
        var gstAmount = 0.00
        for (item in arrPOItem) {
            if(item.isSelected==true) {
                var a: Double
                var b: Double
                // A sameStateFlag of 1 uses cgst plus sgst as the tax rate, and any other value
                // uses igst. Either way the GST is the rate percent of qty times rate.
                if (item.sameStateFlag == 1) {
                    a = item.qty * item.rate
                    b = item.cgst + item.sgst
                } else {
                    a = (item.qty * item.rate)
                    b = item.igst
                }

                grossAmount += a
                gstAmount += (b * a) / 100
            }
        }

        var forCal = grossAmount+gstAmount

        var discountAmount = calcPerc*forCal/100

        var netAmount = forCal-discountAmount

        var advAmount = AdvanceAmount

        // Only the discount is formatted with Locale.US, so its decimal separator is always a
        // point. The other fields follow the device locale.
        mBinder!!.tvDiscountAmount.text = String.format(Locale.US, " % .2f", discountAmount)
        mBinder!!.tvGrossAmount.text = String.format(" % .2f", grossAmount)
        mBinder!!.tvGSTAmount.text = String.format(" % .2f", gstAmount)
        mBinder!!.tvNetAmount.text = String.format(" % .2f", netAmount)

        // An advance larger than the net amount is shown capped at the net, and the total becomes
        // 0. For example, a net of 150 with an advance of 200 shows an advance of 150 and a total
        // of 0.00.
        if(advAmount>netAmount){
            mBinder!!.tvAdvanceAmount.text = String.format(" % .2f", netAmount)
            mBinder!!.tvTotalAmount.text = String.format(" % .2f", 0.0)
        }else {
            mBinder!!.tvAdvanceAmount.text = String.format(" % .2f", advAmount)
            mBinder!!.tvTotalAmount.text = String.format(" % .2f", netAmount-advAmount)
        }
    }




}
