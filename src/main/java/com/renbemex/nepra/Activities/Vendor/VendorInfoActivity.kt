/*
 * Shows one vendor's registration record, fetched by the "vendor_id" intent extra, and lets the
 * user reject, approve or verify it. initUI binds the layout and asks VendorListViewModel for the
 * record. Its observer fills the text fields, contact and bank lists, document thumbnails and
 * status badge, then requests the payment-terms list, which a second observer stores. Fields such
 * as the document URLs, isgstRegistered, twoLevelApproval and selectedPaymentTypeId are written by
 * that first observer and read later by onClick, the three action dialogs and select_image, so
 * those actions rely on the record having arrived. rejectClick, approveClick and verifyClick each
 * submit through approveRejectVendor, and the response observer returns RESULT_OK with the
 * incoming intent and closes the screen.
 */
package com.renbemex.nepra.Activities.Vendor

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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorListViewModel
import com.renbemex.nepra.databinding.ActivityVendorInfoBinding
import com.renbemex.nepra.model.response.PaymentType
import com.renbemex.nepra.model.response.VendorList
import com.renbemex.nepra.model.response.VendorRegBank
import com.renbemex.nepra.model.response.VendorRegPerson
import com.renbemex.nepra.model.response.disclosureData
import com.example.imagepickotlin.VendorRegDisclosureViewAdapter
import com.example.imagepickotlin.ViewBankAdapter
import com.example.imagepickotlin.ViewContactAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

/**
 * Handles taps on the document thumbnails, the creator name and the mobile number through
 * View.OnClickListener, and receives taps on bank documents from the bank list through
 * ViewBankAdapter.SelectImage.
 */
class VendorInfoActivity : BaseActivity(), View.OnClickListener,
    ViewBankAdapter.SelectImage {

    /**
     * Assigned in initUI; because it is lateinit, any access before initUI runs throws.
     */
    lateinit var mBinder: ActivityVendorInfoBinding
    /**
     * Created and initialised in initUI; later callers use ?. or !! on it.
     */
    var viewModel: VendorListViewModel? = null
    /**
     * The activity owns both lists and reuses them on every emission of the record: they are
     * cleared and refilled, and each new adapter is built over the same list instance.
     */
    val arrContactList = ArrayList<VendorRegPerson>()
    val arrBankList = ArrayList<VendorRegBank>()
    var adapterContact: ViewContactAdapter? = null
    var adapterBank: ViewBankAdapter? = null
    /**
     * Kept as Any? because the server may send this flag as an int, a double or a boolean;
     * approveClick compares it against 1, 1.0 and true.
     */
    var twoLevelApproval: Any? = null
    /**
     * Parallel lists: arrURLNames[i] labels arrURL[i], and onClick searches the labels to get the
     * start index it passes to the slider.
     */
    var arrURL = ArrayList<String>()
    var arrURLNames = ArrayList<String>()
    /**
     * One URL per document kind. An empty string means no document of that kind has been read; a
     * URL containing "pdf" opens in PDFActivity, and any other URL goes to the image slider.
     */
    var msmeURL = ""
    var gstURL = ""
    var panURL = ""
    var cinURL = ""
    var bankURL = ""
    /**
     * Set from gstRegistered == 1. In the approve and verify sheets it decides whether the GST
     * checkbox is enabled and whether it must be ticked.
     */
    var isgstRegistered: Boolean = false
    /**
     * Seeded from the vendor's current payment terms and overwritten by the spinner listener; the
     * id is sent as the last argument of approveRejectVendor when approving or verifying.
     */
    var selectedPaymentTypeName = ""
    var selectedPaymentTypeId = 0
    /**
     * Filled by the payment-terms response. Spinner rows are built in this list's order, so a
     * spinner position indexes straight into it.
     */
    var arrPaymentTypeList = ArrayList<PaymentType>()
    /**
     * Shared by the reject, single-level approve and verify sheets; each of those calls replaces
     * it with a newly built dialog.
     */
    var dialogApprove: BottomSheetDialog? = null
    var dialogCreaterInfo: BottomSheetDialog? = null
    /**
     * Creator details copied from the record and shown only in the creator sheet opened from
     * tvCreateBy.
     */
    var department = ""
    var designation = ""
    var createrMobile = ""
    var createrName = ""


    /**
     * mContext is set before initUI because the dialogs and drawable lookups below dereference it
     * with !!. Fresco is initialised before initUI inflates the layout and loads thumbnails from
     * URL strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fresco.initialize(this@VendorInfoActivity)
        mContext = this@VendorInfoActivity
        Fresco.initialize(this@VendorInfoActivity)
        initUI()
    }

    /**
     * Order matters: the binding must exist before the observers touch views, and viewModel.init
     * must run before the fetch request. The observers are registered in this same call, so each
     * response updates the screen for the life of the activity.
     */
    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_info)
        // Leaving through the back arrow finishes without calling setResult, so the caller
        // receives RESULT_CANCELED rather than RESULT_OK.
        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.vendor_details))
        viewModel = ViewModelProvider(this).get(VendorListViewModel::class.java)
        viewModel!!.init(this)
        // In Kotlin, toString on a null String? gives the text "null", so a missing extra sends
        // "null" as the id rather than failing here.
        viewModel!!.VendorRegisterGeById(intent.getStringExtra("vendor_id").toString())
        // Runs every time the record response emits and redraws the whole screen from it; at the
        // end it chains the payment-terms request.
        viewModel?.VendorRegisterGetByIdResponse()
            ?.observe(this, Observer<VendorList> { v ->
                department = v.departmentName
                designation = v.designationName
                createrMobile = v.createrMobile
                createrName = v.createByName


                mBinder.tvName.text = v.name.toString()
                mBinder.tvEmail.text = v.email.toString()
                mBinder.tvMobile.text = v.mobile.toString()
                mBinder.tvOrgType.text = v.organizationTypeTitle.toString()
                mBinder.tvAddress.text = v.address.toString()
                mBinder.tvState.text = v.stateName.toString()
                mBinder.tvCity.text = v.cityName.toString()
                mBinder.tvAddress.text = v.address.toString()
                mBinder.tvMSMEType.text = v.msmeTypeName.toString()
                // A null MSME number shows "-" instead of being converted to text.
                if (v.msmeNo != null) {
                    mBinder.tvUAM.text = v.msmeNo.toString()
                } else {
                    mBinder.tvUAM.text = "-"
                }

                // Seeding these fields makes the approve and verify spinners open on this vendor's
                // current term rather than on the first row.
                selectedPaymentTypeId = v.paymentTerms
                selectedPaymentTypeName = v.paymentTermsName.toString()
                // An empty payment-terms name shows "-".
                if (!v.paymentTermsName.toString().equals("")) {
                    mBinder.tvPaymentTerms.text = v.paymentTermsName.toString()
                } else {
                    mBinder.tvPaymentTerms.text = "-"
                }
                if (v.onsCode != null) {
                    mBinder.tvONSCode.text = v.onsCode.toString()
                } else {
                    mBinder.tvONSCode.text = "-"
                }



                mBinder.tvUsername.text = v.username.toString()
                // Only the value 1 counts as yes; 0 or any other value shows no.
                if (v.isMsmeAct == 1) {
                    mBinder.tvWeatherUnderACT.text = resources.getString(R.string.yes)
                } else {
                    mBinder.tvWeatherUnderACT.text = resources.getString(R.string.no)
                }

                // Besides the label, this sets isgstRegistered, which later controls the GST
                // checkbox in the approve and verify sheets.
                if (v.gstRegistered == 1) {
                    isgstRegistered = true
                    mBinder.tvVendorRegOrNot.text = resources.getString(R.string.yes)
                } else {
                    isgstRegistered = false
                    mBinder.tvVendorRegOrNot.text = resources.getString(R.string.no)
                }

                // An empty GST number shows "-".
                if (v.gstNo.toString().equals("")) {
                    mBinder.tvGSTNo.text = "-"
                } else {
                    mBinder.tvGSTNo.text = v.gstNo.toString()
                }

                mBinder.tvPANNo.text = v.panNo.toString()
                mBinder.tvCINNo.text = v.cinNo.toString()


                mBinder.tvName.text = v.name.toString()
                mBinder.tvEmail.text = v.email.toString()
                mBinder.tvMobile.text = v.mobile.toString()
                mBinder.tvOrgType.text = v.organizationTypeTitle.toString()
                mBinder.tvAddress.text = v.address.toString()
                mBinder.tvState.text = v.stateName.toString()
                mBinder.tvCity.text = v.cityName.toString()
                mBinder.tvAddress.text = v.address.toString()
                mBinder.tvMSMEType.text = v.msmeTypeName.toString()
                mBinder.tvUsername.text = v.username.toString()


                if (v.isMsmeAct == 1) {
                    mBinder.tvWeatherUnderACT.text = resources.getString(R.string.yes)
                } else {
                    mBinder.tvWeatherUnderACT.text = resources.getString(R.string.no)
                }

                if (v.gstRegistered == 1) {
                    mBinder.tvVendorRegOrNot.text = "Yes"
                } else {
                    mBinder.tvVendorRegOrNot.text = "No"
                }

                if (v.gstNo.toString().equals("")) {
                    mBinder.tvGSTNo.text = "-"
                } else {
                    mBinder.tvGSTNo.text = v.gstNo.toString()
                }

                mBinder.tvPANNo.text = v.panNo.toString()
                mBinder.tvCINNo.text = v.cinNo.toString()


                // No contacts hides the whole contact card; otherwise a new adapter is built over
                // the shared list.
                arrContactList.clear()
                arrContactList.addAll(v.persons)
                if (arrContactList.size == 0) {
                    mBinder.cvContact.visibility = View.GONE
                } else {
                    adapterContact = ViewContactAdapter(
                        this@VendorInfoActivity,
                        arrContactList
                    )
                    mBinder.recyclerViewContactPerson.adapter = adapterContact
                }

                // Same rule for banks. The activity is passed to the adapter and implements
                // ViewBankAdapter.SelectImage, through which select_image receives bank document
                // taps.
                arrBankList.clear()
                arrBankList.addAll(v.banks)
                if (arrBankList.size == 0) {
                    mBinder.cvBank.visibility = View.GONE
                } else {
                    adapterBank = ViewBankAdapter(
                        this@VendorInfoActivity,
                        arrBankList
                    )
                    mBinder.recyclerViewBankPerson.adapter = adapterBank
                }

                // For each document kind only the first entry of its list is shown and remembered.
                // A "pdf" mimeType shows the generic PDF icon instead of loading the URL. For
                // example, msmeDocs holding one PDF shows the icon and stores that URL in msmeURL;
                // an empty list hides the thumbnail.
                if (v.msmeDocs.size != 0) {
                    mBinder.imgMsme.visibility = View.VISIBLE
                    if (v.msmeDocs.get(0).mimeType == "pdf") {
                        mBinder.imgMsme.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
                    } else {
                        mBinder.imgMsme.setImageURI(v.msmeDocs.get(0).url)
                    }
                    msmeURL = v.msmeDocs.get(0).url
                } else {
                    mBinder.imgMsme.visibility = View.GONE
                }

                // GST document, using the same first-entry and mimeType rules as MSME.
                if (v.gstDocs.size != 0) {
                    mBinder.imgGST.visibility = View.VISIBLE
                    if (v.gstDocs.get(0).mimeType == "pdf") {
                        mBinder.imgGST.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
                    } else {
                        mBinder.imgGST.setImageURI(v.gstDocs.get(0).url)
                    }
                    gstURL = v.gstDocs.get(0).url
                } else {
                    mBinder.imgGST.visibility = View.GONE
                }
                // PAN document, using the same first-entry and mimeType rules.
                if (v.panDocs.size != 0) {
                    mBinder.imgPAN.visibility = View.VISIBLE
                    if (v.panDocs.get(0).mimeType == "pdf") {
                        mBinder.imgPAN.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
                    } else {
                        mBinder.imgPAN.setImageURI(v.panDocs.get(0).url)
                    }
                    panURL = v.panDocs.get(0).url
                } else {
                    mBinder.imgPAN.visibility = View.GONE
                }
                // CIN document, using the same first-entry and mimeType rules.
                if (v.cinDocs.size != 0) {
                    mBinder.imgCIN.visibility = View.VISIBLE
                    if (v.cinDocs.get(0).mimeType == "pdf") {
                        mBinder.imgCIN.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
                    } else {
                        mBinder.imgCIN.setImageURI(v.cinDocs.get(0).url)
                    }
                    cinURL = v.cinDocs.get(0).url
                } else {
                    mBinder.imgCIN.visibility = View.GONE
                }

                // Only the first bank's first document is taken. It has no thumbnail on this
                // screen; it is used only to add a "bank" entry to the slider list.
                if (arrBankList.size > 0) {
                    if (arrBankList.get(0).bankDocs.size != 0) {
                        if (arrBankList.get(0).bankDocs.size != 0) {
                            bankURL = arrBankList.get(0).bankDocs.get(0).url
                        }
                    }
                }


                // Only non-PDF documents go into the image preview slider
                arrURL.clear()
                arrURLNames.clear()
                // Here PDF is judged by a "pdf" substring in the URL, not by mimeType. Example:
                // MSME and PAN images plus a GST PDF give arrURL = [msme, pan] with names ["msme",
                // "pan"], so tapping PAN opens the slider at index 1.
                if (!msmeURL.equals("") && !msmeURL.contains("pdf")) {
                    arrURL.add(msmeURL)
                    arrURLNames.add("msme")
                }
                if (!gstURL.equals("") && !gstURL.contains("pdf")) {
                    arrURL.add(gstURL)
                    arrURLNames.add("gst")
                }
                if (!panURL.equals("") && !panURL.contains("pdf")) {
                    arrURL.add(panURL)
                    arrURLNames.add("pan")
                }
                if (!cinURL.equals("") && !cinURL.contains("pdf")) {
                    arrURL.add(cinURL)
                    arrURLNames.add("cin")
                }
                if (!bankURL.equals("") && !bankURL.contains("pdf")) {
                    arrURL.add(bankURL)
                    arrURLNames.add("bank")
                }

                // Status badge: 0 shows "P" in blue, 1 "A" in green, 2 "R" in red and 3 "V" in the
                // verified colour. Any other value hides the badge.
                if(v.isApprovel==0){
                    mBinder.tvApproveReject.visibility = View.VISIBLE
                    mBinder.tvApproveReject.text = "P"
                    mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorBlue))
                }else if(v.isApprovel==1){
                    mBinder.tvApproveReject.visibility = View.VISIBLE
                    mBinder.tvApproveReject.text = "A"
                    mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorGreen))
                }else if(v.isApprovel==2){
                    mBinder.tvApproveReject.visibility = View.VISIBLE
                    mBinder.tvApproveReject.text = "R"
                    mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorRed))
                }else if(v.isApprovel==3){
                    mBinder.tvApproveReject.visibility = View.VISIBLE
                    mBinder.tvApproveReject.text = "V"
                    mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorVerified))
                }else{
                    mBinder.tvApproveReject.visibility = View.GONE
                }

                // All four rows are hidden first and then only the matching ones are shown, so a
                // later emission cannot leave an earlier row visible.
                mBinder.llCreateBy.visibility = View.GONE
                mBinder.llVerifyBy.visibility = View.GONE
                mBinder.llApproveBy.visibility = View.GONE
                mBinder.llRejectdBy.visibility = View.GONE
                // A non-empty creator name is underlined and coloured as a tap target. When the
                // name is empty, the row stays hidden and the "-" text stops onClick from opening
                // the creator sheet.
                if (v.createByName.toString().equals("")){
                    mBinder.tvCreateBy.text = "-"
                }else{
                    mBinder.tvCreateBy.setTextColor(resources.getColor(R.color.primaryColor))
                    mBinder.tvCreateBy.text = Html.fromHtml("<u>" + v.createByName + "</u>")
                    mBinder.llCreateBy.visibility = View.VISIBLE
                }
                // approveByName fills the approved row for status 1 and the rejected row for
                // status 2; status 3 uses verifyByName, and status 0 shows only the creator row.
                if(v.isApprovel==1){
                    if (v.approveByName.toString().equals("")){
                        mBinder.tvApprovedBy.text = "-"
                    }else{
                        mBinder.tvApprovedBy.text = v.approveByName.toString()
                        mBinder.llApproveBy.visibility = View.VISIBLE
                    }
                }else if(v.isApprovel==2){
                    if (v.approveByName.toString().equals("")){
                        mBinder.tvRejectdBy.text = "-"
                    }else{
                        mBinder.tvRejectdBy.text = v.approveByName.toString()
                        mBinder.llRejectdBy.visibility = View.VISIBLE
                    }
                }
                if(v.isApprovel==3){
                    if (v.verifyByName.toString().equals("")){
                        mBinder.tvVerifyBy.text = "-"
                    }else{
                        mBinder.tvVerifyBy.text = v.verifyByName.toString()
                        mBinder.llVerifyBy.visibility = View.VISIBLE
                    }
                }

                // A remark appears only for status 1 or 2 with a non-null, non-empty value, and
                // its title is chosen by the status.
                mBinder.tvRemarkTitle.visibility = View.GONE
                mBinder.tvRemark.visibility = View.GONE
                if(v.isApprovel==1 && v.remark!=null && v.remark.toString()!=""){
                    mBinder.tvRemarkTitle.visibility = View.VISIBLE
                    mBinder.tvRemark.visibility = View.VISIBLE
                    mBinder.tvRemarkTitle.text = resources.getString(R.string.approval_remark)
                    mBinder.tvRemark.text = v.remark.toString()
                } else if(v.isApprovel==2 && v.remark!=null && v.remark.toString()!=""){
                    mBinder.tvRemarkTitle.visibility = View.VISIBLE
                    mBinder.tvRemark.visibility = View.VISIBLE
                    mBinder.tvRemarkTitle.text = resources.getString(R.string.rejection_remark)
                    mBinder.tvRemark.text = v.remark.toString()
                }



                // A fresh list and adapter are built on each emission, so the disclosure rows
                // always match the latest record.
                val arrDisclosureDataList = ArrayList<disclosureData>()
                arrDisclosureDataList.addAll(v.disclosureData)
                val adapter = VendorRegDisclosureViewAdapter(
                    this@VendorInfoActivity,
                    arrDisclosureDataList
                )
                mBinder.recyclerViewDisclosure.adapter = adapter
                // The raw flag is kept so approveClick can choose between the plain confirmation
                // and the full checklist.
                twoLevelApproval = v.twoLevelApproval
                // The server may send these flags as an int, a double or a boolean
                if (v.twoLevelApproval != null && (v.twoLevelApproval == 1
                            || v.twoLevelApproval == 1.0 || v.twoLevelApproval == true)
                    && v.needToVerify != null && (v.needToVerify == 1 || v.needToVerify == 1.0 || v.needToVerify == true)
                ) {
                    // When both flags are set, only Verify is offered. Otherwise isApprove offers
                    // only Approve, and with neither the whole action bar is hidden.
                    mBinder.llApproveReject.visibility = View.VISIBLE
                    mBinder.btnApprove.visibility = View.GONE
                    mBinder.btnVerify.visibility = View.VISIBLE
                } else if (v.isApprove) {
                    mBinder.llApproveReject.visibility = View.VISIBLE
                    mBinder.btnApprove.visibility = View.VISIBLE
                    mBinder.btnVerify.visibility = View.GONE
                } else {
                    mBinder.llApproveReject.visibility = View.GONE
                }

                // The payment-terms request is sent only after the record arrives. Until it
                // answers, arrPaymentTypeList is empty, and a sheet opened in that gap shows an
                // empty spinner.
                viewModel?.getBankType()
            })

        // Closes the loading dialog and replaces the payment-terms list that the approve and
        // verify spinners are built from.
        viewModel?.getBankTypeResponse()?.observe(this, Observer { v ->
            Utility.dissmis_dialog_loading()
            arrPaymentTypeList.clear()
            arrPaymentTypeList.addAll(v.paymentTermsTypeList)
        })

        // All six views share onClick, which dispatches on the view id.
        mBinder.imgMsme.setOnClickListener(this)
        mBinder.imgGST.setOnClickListener(this)
        mBinder.imgPAN.setOnClickListener(this)
        mBinder.imgCIN.setOnClickListener(this)
        mBinder.tvCreateBy.setOnClickListener(this)
        mBinder.tvMobile.setOnClickListener(this)


        // Any emission counts as done: the result is RESULT_OK with the incoming intent, which
        // still carries vendor_id, and the screen closes. The response content is not checked.
        viewModel?.approveRejectResponse()?.observe(this, Observer { v ->
            setResult(RESULT_OK, intent)
            finish()
        })

    }

    /**
     * For each document thumbnail, a URL containing "pdf" opens PDFActivity with the URL under
     * "PDFLink"; otherwise the matching label's index in arrURLNames is the slider start. v!!
     * throws if the view is null.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.imgMsme -> if (msmeURL.contains("pdf")) {
                val i = Intent(mContext, PDFActivity::class.java)
                i.putExtra("PDFLink", msmeURL)
                startActivity(i)
            } else {
                // The first label containing "msme" wins; none of the five labels contains
                // another, so each search finds at most its own entry. With no match, nothing
                // opens.
                for (i in arrURLNames.indices) {
                    if (arrURLNames.get(i).contains("msme")) {
                        openImagePreviewSliderDialog(i, arrURL)
                        break
                    }
                }
            }
            R.id.imgGST -> if (gstURL.contains("pdf")) {
                val i = Intent(mContext, PDFActivity::class.java)
                i.putExtra("PDFLink", gstURL)
                startActivity(i)
            } else {
                for (i in arrURLNames.indices) {
                    if (arrURLNames.get(i).contains("gst")) {
                        openImagePreviewSliderDialog(i, arrURL)
                        break
                    }
                }
            }
            R.id.imgPAN -> if (panURL.contains("pdf")) {
                val i = Intent(mContext, PDFActivity::class.java)
                i.putExtra("PDFLink", panURL)
                startActivity(i)
            } else {
                for (i in arrURLNames.indices) {
                    if (arrURLNames.get(i).contains("pan")) {
                        openImagePreviewSliderDialog(i, arrURL)
                        break
                    }
                }
            }
            R.id.imgCIN -> if (cinURL.contains("pdf")) {
                val i = Intent(mContext, PDFActivity::class.java)
                i.putExtra("PDFLink", cinURL)
                startActivity(i)
            } else {
                for (i in arrURLNames.indices) {
                    if (arrURLNames.get(i).contains("cin")) {
                        openImagePreviewSliderDialog(i, arrURL)
                        break
                    }
                }
            }
            // "tel:+91" is put in front of the displayed number. ACTION_DIAL opens the dialer with
            // the number filled in and does not place the call itself.
            R.id.tvMobile -> {
                val u = Uri.parse("tel:+91" + mBinder.tvMobile.text)
                // Create the intent and set the data for the
                // intent as the phone number.
                val i = Intent(Intent.ACTION_DIAL, u)
                startActivity(i)
            }
            // Skipped when the field shows "-". Otherwise a new sheet is built on every tap and
            // filled from the creator fields cached by the record observer.
            R.id.tvCreateBy -> {
                if(!mBinder.tvCreateBy.text.toString().equals("-")){
                    val view =
                        layoutInflater.inflate(R.layout.bottom_dialog_show_creater_details, null)
                    dialogCreaterInfo = BottomSheetDialog(
                        mContext!!,
                        R.style.CustomBottomSheetDialogTheme
                    )
                    dialogCreaterInfo!!.setContentView(view)
                    val tvName = dialogCreaterInfo!!.findViewById<TextView>(R.id.tvName)
                    val tvDepartment = dialogCreaterInfo!!.findViewById<TextView>(R.id.tvDepartment)
                    val tvDesignation = dialogCreaterInfo!!.findViewById<TextView>(R.id.tvDesignation)
                    val tvMobileNo = dialogCreaterInfo!!.findViewById<TextView>(R.id.tvMobileNo)
                    val imgCloseDialog = dialogCreaterInfo!!.findViewById<ImageView>(R.id.imgCloseDialog)!!
                    tvName!!.text = createrName
                    tvDepartment!!.text = department
                    tvDesignation!!.text = designation
                    tvMobileNo!!.text = createrMobile
                    imgCloseDialog.setOnClickListener { dialogCreaterInfo!!.dismiss() }
                    if (!dialogCreaterInfo!!.isShowing) dialogCreaterInfo!!.show()
                }
            }
        }
    }

    /**
     * Rejection needs only a remark: the checkbox row is hidden, and the submit sends status "2"
     * with the remark and empty strings for the three check flags, the ONS code and the payment
     * term.
     */
    fun rejectClick(view: View) {
        val bottomSheetDialog = layoutInflater.inflate(R.layout.bottom_dialog_confirmation, null)
        dialogApprove = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogApprove!!.setContentView(bottomSheetDialog)
        val tv_msg = dialogApprove!!.findViewById<TextView>(R.id.tv_msg)!!
        val btn_ok = dialogApprove!!.findViewById<Button>(R.id.btn_ok)!!
        val btn_cancel = dialogApprove!!.findViewById<Button>(R.id.btn_cancel)!!
        val cbGST = dialogApprove!!.findViewById<CheckBox>(R.id.cbGST)!!
        val cbPAN = dialogApprove!!.findViewById<CheckBox>(R.id.cbPAN)!!
        val cbBank = dialogApprove!!.findViewById<CheckBox>(R.id.cbBank)!!
        val llCheckBox = dialogApprove!!.findViewById<LinearLayout>(R.id.llCheckBox)!!
        val tilRemark = dialogApprove!!.findViewById<TextInputLayout>(R.id.tilRemark)!!
        val etRemark = dialogApprove!!.findViewById<EditText>(R.id.etRemark)!!
        btn_ok.setText(resources.getString(R.string.submit))
        btn_cancel.setText(resources.getString(R.string.str_cancel))
        tv_msg.setText(resources.getString(R.string.reject_msg_vendor))
        etRemark.setHint(resources.getString(R.string.remarks_compl))
        llCheckBox.setVisibility(View.GONE)
        btn_cancel.setOnClickListener { dialogApprove!!.dismiss() }
        btn_ok.setOnClickListener {
            // An empty remark shows an error under the field and keeps the sheet open; entering
            // text and pressing Submit again goes on to the request.
            if (etRemark.text.length == 0) {
                tilRemark.error = mContext!!.resources.getString(R.string.err_remarks)
                etRemark.requestFocus()
            } else {
                // The sheet closes before the request; the approveRejectResponse observer then
                // finishes the activity.
                dialogApprove!!.dismiss()
                if (viewModel != null) viewModel!!.approveRejectVendor(
                    intent.getStringExtra("vendor_id")
                        .toString(),
                    "2", etRemark.text.toString(),
                    "", "", "", "","")
            }
        }
        if (!dialogApprove!!.isShowing) {
            dialogApprove!!.show()
        }
    }

    /**
     * twoLevelApproval, stored by the record observer, picks the form: a plain yes/no confirmation
     * for two-level approval, otherwise the full checklist sheet.
     */
    fun approveClick(view: View) {
        // Checking 1, true and 1.0 covers each form the flag may arrive in. Yes sends status "1"
        // with an empty remark, flags and ONS code, and only the payment term id.
        if (twoLevelApproval == 1 || twoLevelApproval == true || twoLevelApproval == 1.0) {
            val dialog = Dialog(mContext!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_alert)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val tv_msg = dialog.findViewById<TextView>(R.id.tv_msg)
            val btn_ok = dialog.findViewById<Button>(R.id.btn_ok)
            val btn_cancel = dialog.findViewById<Button>(R.id.btn_cancel)
            btn_cancel!!.visibility = View.VISIBLE
            btn_ok!!.text = resources.getString(R.string.yes)
            btn_cancel.text = resources.getString(R.string.no)
            tv_msg!!.text = resources.getString(R.string.approve_msg_vendor)
            btn_ok.setOnClickListener {
                dialog.dismiss()
                viewModel?.approveRejectVendor(
                    intent.getStringExtra("vendor_id")
                        .toString(),
                    "1", "",
                    "", "", "", "", selectedPaymentTypeId.toString())
            }
            btn_cancel.setOnClickListener { dialog.dismiss() }
            // The edited window attributes are assigned back so that the full-width layout takes
            // effect; FLAG_DIM_BEHIND dims the screen under the dialog.
            val window1 = dialog.window
            val lp = window1!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            window1.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window1.attributes = lp
            if (!dialog.isShowing) dialog.show()
        } else {
            // Single-level approval: the reviewer must confirm the documents and enter an ONS code
            // before the approval is sent.
            val bottomSheetDialog = layoutInflater.inflate(R.layout.bottom_dialog_confirmation, null)
            dialogApprove = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
            dialogApprove!!.setContentView(bottomSheetDialog)
            val tv_msg = dialogApprove!!.findViewById<TextView>(R.id.tv_msg)!!
            var tvGstHint = dialogApprove!!.findViewById<TextView>(R.id.tvGstHint)!!
            val btn_ok = dialogApprove!!.findViewById<Button>(R.id.btn_ok)!!
            val btn_cancel = dialogApprove!!.findViewById<Button>(R.id.btn_cancel)!!
            val cbGST = dialogApprove!!.findViewById<CheckBox>(R.id.cbGST)!!
            val cbPAN = dialogApprove!!.findViewById<CheckBox>(R.id.cbPAN)!!
            val cbBank = dialogApprove!!.findViewById<CheckBox>(R.id.cbBank)!!
            var spinner = dialogApprove!!.findViewById<Spinner>(R.id.spinnerSelectPaymentTerms)!!
            val llCheckBox = dialogApprove!!.findViewById<LinearLayout>(R.id.llCheckBox)!!
            val tilRemark = dialogApprove!!.findViewById<TextInputLayout>(R.id.tilRemark)!!
            val tilONS = dialogApprove!!.findViewById<TextInputLayout>(R.id.tilONS)!!
            val etRemark = dialogApprove!!.findViewById<EditText>(R.id.etRemark)!!
            val etONS = dialogApprove!!.findViewById<EditText>(R.id.etONS)!!
            btn_ok.text = resources.getString(R.string.submit)
            btn_cancel.text = resources.getString(R.string.str_cancel)
            tv_msg.text = resources.getString(R.string.approve_msg_vendor)

            // Builds the spinner labels in list order and finds the row whose paraId matches the
            // current term. Example: ids [5, 7, 9] with selectedPaymentTypeId 7 give position 1;
            // with no match the position stays 0.
            val arrExchangeTypeName = ArrayList<String>()
            var selectedPaymentTypePos = 0
            for (k in arrPaymentTypeList.indices) {
                arrExchangeTypeName.add(arrPaymentTypeList[k].paraValue)
                if(selectedPaymentTypeId==arrPaymentTypeList[k].paraId){
                    selectedPaymentTypePos = k
                }
            }
            // The spinner is disabled, so the user cannot change the term; it only shows the
            // vendor's current term.
            spinner.isEnabled = false
            val customAdapter =
                ArrayAdapter(
                    this,
                    R.layout.row_spinner_text,
                    arrExchangeTypeName
                )
            customAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.adapter = customAdapter
            spinner.setSelection(selectedPaymentTypePos)
            // Writes the shown row's id and name back into the shared fields that the submit
            // sends.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    selectedPaymentTypeId = arrPaymentTypeList[i].paraId
                    selectedPaymentTypeName = arrPaymentTypeList[i].paraValue
                }
                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }


            btn_cancel.setOnClickListener { dialogApprove!!.dismiss() }

            // For a vendor without GST registration, the GST box is disabled, cleared and faded
            // with its hint, and the check below does not require it.
            if (!isgstRegistered) {
                cbGST.isEnabled = false
                cbGST.setChecked(false)
                cbGST.setAlpha(0.4f);
                tvGstHint.setAlpha(0.4f)
            }

            // Checks run in order: GST (only when registered), PAN, bank, then the ONS code. The
            // first failure shows its message and nothing is sent. Example: PAN ticked but bank
            // not shows err_verify_bank.
            btn_ok.setOnClickListener {
                if (!cbGST.isChecked() && isgstRegistered) {
                    val msg = resources.getString(R.string.err_verify_gst)
                    Utility.alert_dialog(mContext, msg, false)
                } else if (!cbPAN.isChecked()) {
                    val msg = resources.getString(R.string.err_verify_pan)
                    Utility.alert_dialog(mContext, msg, false)
                } else if (!cbBank.isChecked()) {
                    val msg = resources.getString(R.string.err_verify_bank)
                    Utility.alert_dialog(mContext, msg, false)
                } else if (etONS.text.length == 0) {
                    tilONS.error = mContext!!.resources.getString(R.string.err_ons)
                    etONS.requestFocus()
                } else {
                    // Because of the checks above, PAN and bank are always "1" here, and GST is
                    // "0" only for a vendor without GST registration.
                    var chkGST = "0"
                    var chkPAN = "0"
                    var chkBank = "0"
                    if (cbGST.isChecked()) {
                        chkGST = "1"
                    }
                    if (cbPAN.isChecked()) {
                        chkPAN = "1"
                    }
                    if (cbBank.isChecked()) {
                        chkBank = "1"
                    }
                    // Status "1" with the remark, the three flags, the ONS code and the payment
                    // term id. The sheet is not dismissed here; the response observer finishes the
                    // activity.
                    viewModel?.approveRejectVendor(
                        intent.getStringExtra("vendor_id")
                            .toString(), "1", etRemark.text.toString(), chkGST,
                        chkPAN, chkBank, etONS.text.toString(), selectedPaymentTypeId.toString()
                    )
                }
            }
            if (!dialogApprove!!.isShowing) {
                dialogApprove!!.show()
            }
        }
    }

    /**
     * Same checklist sheet and checks as single-level approval, but with the verify message; the
     * request sends status "3".
     */
    fun verifyClick(view: View) {
        val bottomSheetDialog = layoutInflater.inflate(R.layout.bottom_dialog_confirmation, null)
        dialogApprove = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogApprove!!.setContentView(bottomSheetDialog)
        val tv_msg = dialogApprove!!.findViewById<TextView>(R.id.tv_msg)!!
        var tvGstHint = dialogApprove!!.findViewById<TextView>(R.id.tvGstHint)!!
        val btn_ok = dialogApprove!!.findViewById<Button>(R.id.btn_ok)!!
        val btn_cancel = dialogApprove!!.findViewById<Button>(R.id.btn_cancel)!!
        val cbGST = dialogApprove!!.findViewById<CheckBox>(R.id.cbGST)!!
        val cbPAN = dialogApprove!!.findViewById<CheckBox>(R.id.cbPAN)!!
        val cbBank = dialogApprove!!.findViewById<CheckBox>(R.id.cbBank)!!
        var spinner = dialogApprove!!.findViewById<Spinner>(R.id.spinnerSelectPaymentTerms)!!
        val llCheckBox = dialogApprove!!.findViewById<LinearLayout>(R.id.llCheckBox)!!
        val tilRemark = dialogApprove!!.findViewById<TextInputLayout>(R.id.tilRemark)!!
        val tilONS = dialogApprove!!.findViewById<TextInputLayout>(R.id.tilONS)!!
        val etRemark = dialogApprove!!.findViewById<EditText>(R.id.etRemark)!!
        val etONS = dialogApprove!!.findViewById<EditText>(R.id.etONS)!!
        btn_ok.text = resources.getString(R.string.submit)
        btn_cancel.text = resources.getString(R.string.str_cancel)
        tv_msg.text = resources.getString(R.string.verify_msg_vendor)

        // Finds the current term's spinner position as in approveClick; it stays 0 when no paraId
        // matches.
        val arrExchangeTypeName = ArrayList<String>()
        var selectedPaymentTypePos = 0
        for (k in arrPaymentTypeList.indices) {
            arrExchangeTypeName.add(arrPaymentTypeList[k].paraValue)
            if(selectedPaymentTypeId==arrPaymentTypeList[k].paraId){
                selectedPaymentTypePos = k
            }
        }
        // Disabled so the term is shown but cannot be changed from this sheet.
        spinner.isEnabled = false
        val customAdapter =
            ArrayAdapter(
                this,
                R.layout.row_spinner_text,
                arrExchangeTypeName
            )
        customAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.adapter = customAdapter
        spinner.setSelection(selectedPaymentTypePos)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                selectedPaymentTypeId = arrPaymentTypeList[i].paraId
                selectedPaymentTypeName = arrPaymentTypeList[i].paraValue
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }


        btn_cancel.setOnClickListener { dialogApprove!!.dismiss() }

        // Without GST registration, the GST box is disabled, cleared and faded, and the check
        // below does not require it.
        if (!isgstRegistered) {
            cbGST.isEnabled = false
            cbGST.setChecked(false)
            cbGST.setAlpha(0.4f);
            tvGstHint.setAlpha(0.4f)
        }

        // Same order of checks as approval: GST when registered, PAN, bank, then ONS code; the
        // first failure stops the submit.
        btn_ok.setOnClickListener {
            if (!cbGST.isChecked() && isgstRegistered) {
                val msg = resources.getString(R.string.err_verify_gst)
                Utility.alert_dialog(mContext, msg, false)
            } else if (!cbPAN.isChecked()) {
                val msg = resources.getString(R.string.err_verify_pan)
                Utility.alert_dialog(mContext, msg, false)
            } else if (!cbBank.isChecked()) {
                val msg = resources.getString(R.string.err_verify_bank)
                Utility.alert_dialog(mContext, msg, false)
            } else if (etONS.text.length == 0) {
                tilONS.error = mContext!!.resources.getString(R.string.err_ons)
                etONS.requestFocus()
            } else {
                // Flags are "1" for ticked and "0" otherwise; given the checks above, only GST can
                // be "0", and only for a vendor without GST registration.
                var chkGST = "0"
                var chkPAN = "0"
                var chkBank = "0"
                if (cbGST.isChecked()) {
                    chkGST = "1"
                }
                if (cbPAN.isChecked()) {
                    chkPAN = "1"
                }
                if (cbBank.isChecked()) {
                    chkBank = "1"
                }
                // Status "3" marks verification; the remaining arguments match the approval
                // request.
                viewModel?.approveRejectVendor(
                    intent.getStringExtra("vendor_id")
                        .toString(), "3", etRemark.text.toString(), chkGST,
                    chkPAN, chkBank, etONS.text.toString(), selectedPaymentTypeId.toString()
                )
            }
        }
        if (!dialogApprove!!.isShowing) {
            dialogApprove!!.show()
        }
    }

    /**
     * Called from ViewBankAdapter. Unlike the document taps in onClick, this branch decides on the
     * mime type. A non-PDF bank document opens the slider at the tapped document, or shows it alone
     * when it is not in the slider list.
     */
    override fun select_image(bankDocs: String, mimeType: String, position: Int) {
        if (mimeType.equals("pdf")){
            // The tapped document's own URL is used, not bankURL, so a PDF from any bank row or
            // any position opens.
            val i = Intent(mContext, PDFActivity::class.java)
            i.putExtra("PDFLink", bankDocs)
            startActivity(i)
        } else {
                openImagePreviewSliderDialogAt(bankDocs, arrURL)
            }
    }
}
