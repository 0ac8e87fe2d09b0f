/*
 * Shows one invoice fetched by the id in the launching intent, and lets the user check, verify,
 * approve or reject it. initUI builds the screen and registers two observers on the
 * InvoiceViewModel: the fetch result flows into responseSetting, which fills every view and sets
 * the stage flags. A later approve or reject response closes the screen with RESULT_OK. The click
 * handlers, dialogs and document adapter callback read the fields that responseSetting fills
 * (PoId, PDFUrl, UrlmimeType, arrDocument and the curr_* flags), so they depend on the fetch
 * having arrived first.
 */
package com.renbemex.nepra.Activities.Invoice

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.PO.UserPOInfoActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.InvoiceViewModel
import com.renbemex.nepra.databinding.ActivityUserInvoiceInfoBinding
import com.renbemex.nepra.model.response.InvoiceData
import com.renbemex.nepra.model.response.InvoiceDocument
import com.renbemex.nepra.model.response.InvoiceItem
import com.example.imagepickotlin.ImageSlider
import com.example.imagepickotlin.ViewItemUserInvoiceDocumentAdapter
import com.example.imagepickotlin.ViewItemUserInvoiceInfoAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

/**
 * Activity that also receives its own view clicks and the document adapter's select_image
 * callback, so the adapter is built with this activity as its listener.
 */
class UserInvoiceInfoActivity : BaseActivity(), View.OnClickListener,
    ViewItemUserInvoiceDocumentAdapter.SelectImage {

    /**
     * Assigned in initUI; any access before onCreate runs throws, as with any lateinit property.
     */
    lateinit var mBinder: ActivityUserInvoiceInfoBinding
    var viewModel: InvoiceViewModel? = null

    var adapteritems: ViewItemUserInvoiceInfoAdapter? = null
    /**
     * Backing list for the items adapter; it is cleared and refilled on each fetch response rather
     * than replaced.
     */
    var arrUserInvoiceItem = ArrayList<InvoiceItem>()

    var adapterDocuemnt: ViewItemUserInvoiceDocumentAdapter? = null
    var arrDocument = ArrayList<InvoiceDocument>()

    var isApproveReject = false

    /**
     * Stage flags that decide which stage rejectClick sends. responseSetting only ever sets them
     * to true, and at most one per response.
     */
    var curr_check_falg = false
    var curr_verify_falg = false
    var curr_approve_falg = false

    /**
     * URL and mime type of the first invoiceUrl entry, used by the ivPDF click; both stay "" until
     * a response with at least one URL arrives.
     */
    var PDFUrl = ""
    var UrlmimeType = ""

    /**
     * PO id from the last response; stays "" until then, so a tap on the PO number before that
     * sends an empty poId.
     */
    var PoId = ""

    var InvoiceId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_user_invoice_info)

        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }

        // Only the exact text "true" gives true. A missing extra leaves false, and a null extra
        // compares unequal through Kotlin's nullable equals.
        if (intent.hasExtra("isApproveReject")) {
            isApproveReject = if (intent.getStringExtra("isApproveReject").equals("true")) {
                true
            } else {
                false
            }
        }

        viewModel = ViewModelProvider(this)[InvoiceViewModel::class.java]
        // init must run before the fetch call below, so the ViewModel is ready when
        // UserInvoiceGetbyId is issued.
        viewModel!!.init(this)

        // toString on a null extra gives the text "null", so a missing id is still sent to the
        // fetch as that string.
        InvoiceId = intent.getStringExtra("InvoiceId").toString()
        viewModel?.UserInvoiceGetbyId(InvoiceId)

        // A null response sends the user to the dashboard with a message; otherwise the toolbar
        // title and all views are filled from the data.
        viewModel?.UserInvoiceGetbyIdResponse()?.observe(this) {
            if (it == null) {
                Utility.openDashboard(mContext, "No Records found", "user", false)
            } else {

                mBinder.toolbar.tvToolbar.text ="INV# "+it.invoiceNo
                responseSetting(it)
            }
        }

        // Any emission, whatever its content, ends the screen and returns the original intent with
        // RESULT_OK to the caller.
        viewModel?.approveRejectPOResponse()?.observe(this) {
            setResult(RESULT_OK, intent)
            finish()
        }

        mBinder.ivPDF.setOnClickListener(this)
        mBinder.tvMobile.setOnClickListener(this)
        mBinder.tvPoNumber.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The view is asserted non-null, so a null view throws here.
        when (v!!.id) {
            R.id.ivPDF -> {
                // An exact "pdf" type opens the PDF viewer. Any other type is shown as a one-image
                // slider at position 0 with an empty title.
                if (UrlmimeType.equals("pdf")) {
                    val intent = Intent(mContext, PDFActivity::class.java)
                    intent.putExtra("PDFLink", PDFUrl)
                    startActivity(intent)
                } else {

                    var arrImage = ArrayList<ImageSlider>()
                    arrImage.add(ImageSlider(PDFUrl, "", 0, UrlmimeType))
                    openImagePreviewSliderDialogNew(PDFUrl, arrImage)
                }
            }
            R.id.tvMobile -> {
                // The shown text is placed after a fixed "+91" in a tel: URI; ACTION_DIAL only
                // opens the dialer and does not place the call.
                val _number: CharSequence = mBinder.tvMobile.text
                val dialIntent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:+91$_number")
                )
                startActivity(dialIntent)
            }
            R.id.tvPoNumber -> {
                val i = Intent(mContext, UserPOInfoActivity::class.java)
                i.putExtra("poId", PoId)
                i.putExtra("callFor", "info")
                startActivity(i)
            }
        }
    }

    /**
     * Fills every view from one fetch response and decides which action buttons are shown, so it
     * can run again on a later emission and still reset hidden rows first.
     */
    fun responseSetting(it: InvoiceData) {
        mBinder.tvInvoiveDate.setText(it.invoiceDate)
        PoId = it.poId.toString()
        mBinder.tvBName.setText(it.branchName)
        mBinder.tvBAddress.setText(it.branchAddress)
        mBinder.tvName.setText(it.vendorName)
        mBinder.tvPoNumber.setText(it.poNumber)
        mBinder.tvMobile.setText(it.vendorMobile)
        mBinder.tvAddress.setText(it.vendorBranchAddress)
        mBinder.tvBranch.setText(it.vendorBranchTitle)

        // The pattern is a literal space followed by a space-flag float with two decimals,
        // formatted with the default locale. For example, 1234.5 becomes "  1234.50" and -12.3
        // becomes " -12.30".
        mBinder.tvGrossAmount.setText(String.format(" % .2f", it.invoiceGrossAmount))
        mBinder.tvGSTAmount.setText(String.format(" % .2f", it.invoiceGstAmount))
        mBinder.tvDiscountAmount.setText(String.format(" % .2f", it.discountAmount))
        mBinder.tvNetAmount.setText(String.format(" % .2f", it.invoiceNetAmount))
        mBinder.tvAdvanceAmount.setText(String.format(" % .2f", it.invoiceAdvanceAmount))
        mBinder.tvTotalAmount.setText(String.format(" % .2f", it.totalAmount))

        // All audit rows start hidden. Each one is made visible only when its name is non-empty,
        // so an empty name writes "-" into a row that stays hidden.
        mBinder.llCreateBy.visibility = View.GONE
        mBinder.llVerifyBy.visibility = View.GONE
        mBinder.llCheckedBy.visibility = View.GONE
        mBinder.llApproveBy.visibility = View.GONE
        mBinder.llRejectdBy.visibility = View.GONE

        if(it.createByName.equals(""))
        {
            mBinder.tvCreateBy.setText("-")
        }
        else
        {
            mBinder.tvCreateBy.setText(it.createByName)
            mBinder.llCreateBy.visibility = View.VISIBLE
        }


        // For each stage, a status of 1 fills that stage's own row and 2 fills the single shared
        // rejected row. The check, verify and approve blocks run in that order, so a later stage
        // overwrites the rejected name. For example, isChecked 2 by X and isApprove 2 by Y leaves
        // Y shown.
        if(it.isChecked == 1)
        {
            if(it.checkedByName.equals(""))
            {
                mBinder.tvCheckedBy.setText("-")
            }
            else
            {
                mBinder.tvCheckedBy.setText(it.checkedByName)
                mBinder.llCheckedBy.visibility = View.VISIBLE
            }
        }
        else if(it.isChecked == 2)
        {
            if(it.checkedByName.equals(""))
            {
                mBinder.tvRejectedBy.setText("-")
            }
            else
            {
                mBinder.tvRejectedBy.setText(it.checkedByName)
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }

        if(it.isVerify == 1)
        {
            if(it.verifyByName.equals(""))
            {
                mBinder.tvVerifyBy.setText("-")
            }
            else
            {
                mBinder.tvVerifyBy.setText(it.verifyByName)
                mBinder.llVerifyBy.visibility = View.VISIBLE
            }
        }
        else if(it.isVerify == 2)
        {
            if(it.verifyByName.equals(""))
            {
                mBinder.tvRejectedBy.setText("-")
            }
            else
            {
                mBinder.tvRejectedBy.setText(it.verifyByName)
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }


        if(it.isApprove == 1)
        {
            if(it.approveByName.equals(""))
            {
                mBinder.tvApprovedBy.setText("-")
            }
            else
            {
                mBinder.tvApprovedBy.setText(it.approveByName)
                mBinder.llApproveBy.visibility = View.VISIBLE
            }
        }
        else if(it.isApprove == 2)
        {
            if(it.approveByName.equals(""))
            {
                mBinder.tvRejectedBy.setText("-")
            }
            else
            {
                mBinder.tvRejectedBy.setText(it.approveByName)
                mBinder.llRejectdBy.visibility = View.VISIBLE
            }
        }

        // A remark is shown only after approval (1) or rejection (2) and only when it is non-null
        // and its text is non-empty. The title switches between the approval and rejection
        // strings.
        mBinder.tvRemarkTitle.visibility = View.GONE
        mBinder.tvRemark.visibility = View.GONE
        if(it.isApprove == 1 && it.remark != null && !it.remark.toString().equals(""))
        {
            mBinder.tvRemarkTitle.visibility = View.VISIBLE
            mBinder.tvRemark.visibility = View.VISIBLE
            mBinder.tvRemarkTitle.setText(resources.getString(R.string.approval_remark))
            mBinder.tvRemark.setText(it.remark.toString())

        }
        else if(it.isApprove == 2 && it.remark != null && !it.remark.toString().equals(""))
        {
            mBinder.tvRemarkTitle.visibility = View.VISIBLE
            mBinder.tvRemark.visibility = View.VISIBLE
            mBinder.tvRemarkTitle.setText(resources.getString(R.string.rejection_remark))
            mBinder.tvRemark.setText(it.remark.toString())
        }


        // Matching ignores case. "OPEX" or "capex" shows a coloured badge with a large first
        // letter, and any other value hides it.
        if (it.costTypeName.equals("opex", true)) {
            mBinder.tvCostType.visibility = View.VISIBLE
            mBinder.tvCostType.setText(Html.fromHtml("<big>O</big><small>ex</small>"))
            mBinder.tvCostType.backgroundTintList =
                ColorStateList.valueOf(mContext!!.resources.getColor(R.color.colorOpex))
        } else if (it.costTypeName.equals("capex", true)) {
            mBinder.tvCostType.visibility = View.VISIBLE
            mBinder.tvCostType.setText(Html.fromHtml("<big>C</big><small>ex</small>"))
            mBinder.tvCostType.backgroundTintList =
                ColorStateList.valueOf(mContext!!.resources.getColor(R.color.colorCapex))

        } else {
            mBinder.tvCostType.visibility = View.GONE
        }


        // The lists are cleared before refilling so a repeated response does not append
        // duplicates. A fresh adapter is created for each non-empty list, and an empty list hides
        // its whole card.
        arrUserInvoiceItem.clear()
        arrDocument.clear()

        arrUserInvoiceItem.addAll(it.invoiceItem)
        arrDocument.addAll(it.invoiceDocument)

        if (arrUserInvoiceItem.size == 0) {
            mBinder.cvItems.visibility = View.GONE
        } else {
            mBinder.cvItems.visibility = View.VISIBLE
            adapteritems = ViewItemUserInvoiceInfoAdapter(this, arrUserInvoiceItem)
            mBinder.recyclerViewItems.adapter = adapteritems
        }

        if (arrDocument.size == 0) {
            mBinder.cvImages.visibility = View.GONE
        } else {
            mBinder.cvImages.visibility = View.VISIBLE
            adapterDocuemnt = ViewItemUserInvoiceDocumentAdapter(this, arrDocument)
            mBinder.recyclerViewImages.adapter = adapterDocuemnt
        }

        // All action buttons and their container start hidden; only the branch below that matches
        // the user's stage shows some of them.
        mBinder.btnApprove.visibility = View.GONE
        mBinder.btnReject.visibility = View.GONE
        mBinder.btnVerify.visibility = View.GONE
        mBinder.btnChecked.visibility = View.GONE
        mBinder.llApproveReject.visibility = View.GONE

        // The flags are tested in the order checkedFlag, verifyFlag, approveFlag, and only the
        // first one equal to 1 sets its curr flag. That same order picks the buttons below.
        if(it.checkedFlag == 1)
        {
            curr_check_falg = true
        }
        else if(it.verifyFlag == 1)
        {
            curr_verify_falg = true
        }
        else if(it.approveFlag == 1)
        {
            curr_approve_falg = true
        }


        // An approved invoice shows no actions. Otherwise the user's first flagged stage shows its
        // buttons until that stage is done. For example, verifyFlag 1 with isVerify 0 shows Reject
        // and Verify.
        if(it.isApprove == 1)
        {
            mBinder.llApproveReject.visibility = View.GONE
        }
        else
        {
            if(it.checkedFlag == 1)
            {
                if(it.isChecked == 1)
                {
                    mBinder.llApproveReject.visibility = View.GONE
                }
                else
                {
                    mBinder.llApproveReject.visibility = View.VISIBLE
                    mBinder.btnReject.visibility = View.VISIBLE
                    mBinder.btnChecked.visibility = View.VISIBLE
                }
            }
            else if(it.verifyFlag == 1)
            {
                if(it.isVerify == 1)
                {
                    mBinder.llApproveReject.visibility = View.GONE
                }
                else
                {
                    mBinder.llApproveReject.visibility = View.VISIBLE
                    mBinder.btnReject.visibility = View.VISIBLE
                    mBinder.btnVerify.visibility = View.VISIBLE

                }


            }
            else if(it.approveFlag == 1)
            {
                // isApprove 1 was already excluded above, so in this branch only a status of 2
                // hides the buttons.
                if(it.isApprove == 1 || it.isApprove == 2)
                {
                    mBinder.llApproveReject.visibility = View.GONE
                }
                else
                {
                    mBinder.llApproveReject.visibility = View.VISIBLE
                    mBinder.btnApprove.visibility = View.VISIBLE
                    mBinder.btnReject.visibility = View.VISIBLE
                }
            }
        }


        // Maps the status code to a letter badge with its colour: 1 gives A, 2 gives R, 0 gives P,
        // 4 gives C and 5 gives V. Only the 4 and 5 branches set visibility, and any other code
        // hides the badge.
        if (it.statusName == 1) {
            mBinder.tvApproveReject.setText("A")
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorGreen))
        }
        else if(it.statusName == 2)
        {
            mBinder.tvApproveReject.setText("R")
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorRed))
        }
        else if(it.statusName == 0)
        {
            mBinder.tvApproveReject.setText("P")
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorBlue))
        }
        else if(it.statusName == 4)
        {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.setText("C")
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorChecked))
        }
        else if(it.statusName == 5)
        {
            mBinder.tvApproveReject.visibility = View.VISIBLE
            mBinder.tvApproveReject.setText("V")
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorVerified))
        }
        else {
            mBinder.tvApproveReject.visibility = View.GONE
        }

        // The preview icon becomes visible only for status 1, but the first URL and type are
        // stored whenever the list is non-empty.
        if (it.invoiceUrl.size == 0) {
            mBinder.ivPDF.visibility = View.GONE
        } else {

            if (it.statusName == 1) {
                mBinder.ivPDF.visibility = View.VISIBLE
            }
            PDFUrl = it.invoiceUrl[0].url
            UrlmimeType = it.invoiceUrl[0].mimeType
        }
    }

    /**
     * Adapter callback for a tapped document. An exact "pdf" type opens the PDF viewer. Otherwise
     * every document whose type does not contain "pdf" goes into the slider, each tagged with the
     * tapped position, and the preview opens on the tapped URL.
     */
    override fun select_image(url: String, mimeType: String, position: Int) {
        if (mimeType.equals("pdf")) {
            val intent = Intent(mContext, PDFActivity::class.java)
            intent.putExtra("PDFLink", url)
            startActivity(intent)
        } else {

            var arrImage = ArrayList<ImageSlider>()
            for (i in 0..arrDocument.size - 1) {
                if (!arrDocument[i].mimeType.contains("pdf")) {

                    arrImage.add(
                        ImageSlider(
                            arrDocument[i].url,
                            arrDocument[i].title,
                            position,
                            arrDocument[i].mimeType
                        )
                    )
                }
            }
            openImagePreviewSliderDialogNew(url, arrImage)
        }
    }

    /**
     * Shared by rejectClick and approveClick; each call replaces it with a new sheet.
     */
    var dialogApprove: BottomSheetDialog? = null

    /**
     * Opens the reject sheet, which requires a remark. The stage sent depends on the curr flags,
     * and if none of them is set, submitting only closes the sheet.
     */
    fun rejectClick(view: View) {
        val view: View = layoutInflater.inflate(R.layout.bottom_dialog_confirmation, null)
        dialogApprove = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogApprove?.setContentView(view)
        // Each lookup is asserted non-null, so the confirmation layout must contain every one of
        // these ids or this throws.
        val tvMsg: TextView = dialogApprove?.findViewById<TextView>(R.id.tv_msg)!!
        val btnOK: Button = dialogApprove?.findViewById<Button>(R.id.btn_ok)!!
        val btnCancel: Button = dialogApprove?.findViewById<Button>(R.id.btn_cancel)!!
        val cbGST: CheckBox = dialogApprove?.findViewById<CheckBox>(R.id.cbGST)!!
        val cbPAN: CheckBox = dialogApprove?.findViewById<CheckBox>(R.id.cbPAN)!!
        val cbBank: CheckBox = dialogApprove?.findViewById<CheckBox>(R.id.cbBank)!!
        val llCheckBox: LinearLayout = dialogApprove?.findViewById<LinearLayout>(R.id.llCheckBox)!!
        val tilRemark: TextInputLayout =
            dialogApprove?.findViewById<TextInputLayout>(R.id.tilRemark)!!
        val etRemark: EditText = dialogApprove?.findViewById<EditText>(R.id.etRemark)!!

        btnOK.setText(resources.getString(R.string.submit))
        btnCancel.setText(resources.getString(R.string.str_cancel))
        tvMsg.setText(resources.getString(R.string.reject_msg_invoice))
        etRemark.hint = resources.getString(R.string.remarks_compl)
        llCheckBox.visibility = View.GONE
        btnCancel.setOnClickListener {
            dialogApprove!!.dismiss()
        }

        btnOK.setOnClickListener {
            // Only an empty field is refused; text made of spaces passes. On refusal the sheet
            // stays open with an error on the input layout.
            if (etRemark.text.length == 0) {
                tilRemark.error = mContext!!.resources.getString(R.string.err_remarks)
                etRemark.requestFocus()
            } else {
                dialogApprove!!.dismiss()

                // Every reject sends "2" as the second argument. Exactly one of the third, fourth
                // and fifth arguments is "1": the fifth for the check stage, the fourth for verify
                // and the third for approve.
                if (curr_check_falg) {
                    viewModel?.approveRejectInvoice(
                        InvoiceId,
                        "2",
                        "",
                        "",
                        "1",
                        etRemark.text.toString()
                    )
                }
                else if (curr_verify_falg) {
                    viewModel?.approveRejectInvoice(
                        InvoiceId,
                        "2",
                        "",
                        "1",
                        "",
                        etRemark.text.toString()
                    )
                }
                else if (curr_approve_falg) {
                    viewModel?.approveRejectInvoice(
                        InvoiceId,
                        "2",
                        "1",
                        "",
                        "",
                        etRemark.text.toString()
                    )
                }


            }
        }

        if (!dialogApprove!!.isShowing) {
            dialogApprove!!.show()
        }
    }

    var dialogAlert: Dialog? = null

    /**
     * Opens the approve sheet with no remark check, so an empty remark is sent as "". The
     * arguments are fixed as "1" in second and third position, whatever the curr flags hold.
     */
    fun approveClick(view: View) {
        val view: View = layoutInflater.inflate(R.layout.bottom_dialog_confirmation, null)
        dialogApprove = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogApprove?.setContentView(view)
        val tvMsg: TextView = dialogApprove?.findViewById<TextView>(R.id.tv_msg)!!
        val btnOK: Button = dialogApprove?.findViewById<Button>(R.id.btn_ok)!!
        val btnCancel: Button = dialogApprove?.findViewById<Button>(R.id.btn_cancel)!!
        val cbGST: CheckBox = dialogApprove?.findViewById<CheckBox>(R.id.cbGST)!!
        val cbPAN: CheckBox = dialogApprove?.findViewById<CheckBox>(R.id.cbPAN)!!
        val cbBank: CheckBox = dialogApprove?.findViewById<CheckBox>(R.id.cbBank)!!
        val llCheckBox: LinearLayout = dialogApprove?.findViewById<LinearLayout>(R.id.llCheckBox)!!
        val tilRemark: TextInputLayout =
            dialogApprove?.findViewById<TextInputLayout>(R.id.tilRemark)!!
        val etRemark: EditText = dialogApprove?.findViewById<EditText>(R.id.etRemark)!!

        btnOK.setText(resources.getString(R.string.submit))
        btnCancel.setText(resources.getString(R.string.str_cancel))
        tvMsg.setText(resources.getString(R.string.approve_msg_invoice))
        llCheckBox.visibility = View.GONE
        btnCancel.setOnClickListener {
            dialogApprove!!.dismiss()
        }

        btnOK.setOnClickListener {
            dialogApprove!!.dismiss()
            viewModel?.approveRejectInvoice(
                InvoiceId,
                "1",
                "1",
                "",
                "",
                etRemark.text.toString()
            )
        }

        if (!dialogApprove!!.isShowing) {
            dialogApprove!!.show()
        }
    }

    /**
     * Asks for yes or no in a plain dialog that back and outside taps cannot cancel. Yes sends "1"
     * in second and fifth position with an empty remark.
     */
    fun checkClick(view: View) {
        dialogAlert = Dialog(mContext!!)
        dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialogAlert!!.window
        // A transparent window background lets the layout's own background shape show; the window
        // itself can be null before the dialog is shown.
        if (window != null) window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogAlert!!.setContentView(R.layout.dialog_alert)
        dialogAlert!!.setCancelable(false)
        dialogAlert!!.setCanceledOnTouchOutside(false)
        val tvMsg: TextView = dialogAlert!!.findViewById<TextView>(R.id.tv_msg)!!
        val btnOK: Button = dialogAlert!!.findViewById<Button>(R.id.btn_ok)!!
        val btnCancel: Button = dialogAlert!!.findViewById<Button>(R.id.btn_cancel)!!
        btnCancel.setVisibility(View.VISIBLE)
        btnOK.text = resources.getString(R.string.yes)
        btnCancel.text = resources.getString(R.string.no)
        tvMsg.setText(resources.getString(R.string.checked_msg_invoice))

        btnOK.setOnClickListener(View.OnClickListener {
            dialogAlert!!.dismiss()

            viewModel?.approveRejectInvoice(
                InvoiceId,
                "1",
                "",
                "",
                "1",
                ""
            )
        })

        btnCancel.setOnClickListener(View.OnClickListener { dialogAlert!!.dismiss() })

        // Widens the dialog to the full screen width and dims what lies behind it; the attributes
        // are applied before show so the first display uses them.
        val win: Window = dialogAlert!!.window!!
        val params: WindowManager.LayoutParams = win.getAttributes()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        win.setAttributes(params)
        if (!dialogAlert!!.isShowing) {
            dialogAlert!!.show()
        }
    }

    /**
     * Same dialog as checkClick with the verify message. Yes sends "1" in second and fourth
     * position with an empty remark.
     */
    fun verifyClick(view: View) {
        dialogAlert = Dialog(mContext!!)
        dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialogAlert!!.window
        if (window != null) window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogAlert!!.setContentView(R.layout.dialog_alert)
        dialogAlert!!.setCancelable(false)
        dialogAlert!!.setCanceledOnTouchOutside(false)
        val tvMsg: TextView = dialogAlert!!.findViewById<TextView>(R.id.tv_msg)!!
        val btnOK: Button = dialogAlert!!.findViewById<Button>(R.id.btn_ok)!!
        val btnCancel: Button = dialogAlert!!.findViewById<Button>(R.id.btn_cancel)!!
        btnCancel.setVisibility(View.VISIBLE)
        btnOK.text = resources.getString(R.string.yes)
        btnCancel.text = resources.getString(R.string.no)
        tvMsg.setText(resources.getString(R.string.verify_msg_invoice))

        btnOK.setOnClickListener(View.OnClickListener {
            dialogAlert!!.dismiss()

            viewModel?.approveRejectInvoice(
                InvoiceId,
                "1",
                "",
                "1",
                "",
                ""
            )
        })

        btnCancel.setOnClickListener(View.OnClickListener { dialogAlert!!.dismiss() })

        val win: Window = dialogAlert!!.window!!
        val params: WindowManager.LayoutParams = win.getAttributes()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        win.setAttributes(params)
        if (!dialogAlert!!.isShowing) {
            dialogAlert!!.show()
        }
    }
}
