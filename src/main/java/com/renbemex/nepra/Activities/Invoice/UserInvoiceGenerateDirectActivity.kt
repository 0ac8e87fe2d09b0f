/*
 * Builds a direct invoice for one vendor. On start it loads, one after another, the company
 * branches, the vendor branches, the cost and advance types, and the units of measure; each
 * response observer fills a spinner and then asks for the next list. The user adds invoice lines
 * through a bottom sheet with item and HSN autocomplete, and attaches an image or document to each
 * of seven slots. All of this lands in shared fields: arrItemList, the selected spinner ids and
 * state codes, and the chosen file paths. POItemAdapter edits the lines through the row callbacks,
 * and calculation() turns them into the totals. Save checks the form and passes everything to
 * VendorPOViewModel.DirectInvoiceCreate; its response either returns a result to the caller or
 * reopens the invoice list.
 */
package com.renbemex.nepra.Activities.Invoice

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.UserItemListViewModel
import com.renbemex.nepra.ViewModel.VendorPOViewModel
import com.renbemex.nepra.adapters.AutoCompleteAdapter
import com.renbemex.nepra.databinding.ActivityUserInvoiceGenerateDirectBinding
import com.renbemex.nepra.model.POItems
import com.renbemex.nepra.model.response.AdvanceType
import com.renbemex.nepra.model.response.COSTType
import com.renbemex.nepra.model.response.CompanyBranch
import com.renbemex.nepra.model.response.HsnCodeList
import com.renbemex.nepra.model.response.ItemListUser
import com.renbemex.nepra.model.response.UmoList
import com.renbemex.nepra.model.response.VendorBranch
import com.bumptech.glide.Glide
import com.example.imagepickotlin.POItemAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own click listener, as the picker's result listener and as the row callback target
 * of POItemAdapter, so all user events come back into the methods of this class.
 */
class UserInvoiceGenerateDirectActivity : BaseActivity(), View.OnClickListener , ImagePickerListener , POItemAdapter.SelectPO, RecyclerRowClick {

    /**
     * Gives the branch, cost type and UOM lists and the invoice creation call; it is created in
     * initUI, and every observer below is registered on it.
     */
    var viewModel: VendorPOViewModel?=null
    /**
     * Assigned by DataBindingUtil in initUI; reading it before that throws, which is why onCreate
     * calls initUI before anything else touches the views.
     */
    lateinit var mBinder : ActivityUserInvoiceGenerateDirectBinding

    /**
     * A new sheet is built on each openItemSelect call, so this holds only the sheet opened last.
     */
    var dialogItemSelect : BottomSheetDialog?=null

    /**
     * Both adapters are recreated with each sheet; callApisItem and callApisHSN push suggestion
     * strings into them.
     */
    var autoCompleteAdapter: AutoCompleteAdapter? = null
    var autoCompleteHsnCodeAdapter: AutoCompleteAdapter? = null

    /**
     * Parsed as Int from the "gstRegistered" extra, and a non-numeric extra throws
     * NumberFormatException in initUI. Only the value 1 makes calculation add GST, and the value
     * is also passed to every POItemAdapter.
     */
    var gstRegistered : Int= 0
    /**
     * Passed unchanged to every POItemAdapter built in settingItemAdapter.
     */
    var isGenerateFromQuote=false

    /**
     * Filled by the company branch observer; its positions match the company spinner rows, so the
     * spinner position indexes it directly.
     */
    var arrCompanyBranchList = ArrayList<CompanyBranch>()
    var selectedCompanyBranchId = ""
    /**
     * Compared with selectedVendorStateCode in calculation: equal codes tax a line with CGST plus
     * SGST, different codes tax it with IGST. It is also passed to POItemAdapter.
     */
    var selectedCompanyStateCode = ""

    /**
     * Vendor counterpart of the company branch fields, filled from the vendor branch observer and
     * read through the spinner position.
     */
    var arrVendorBranchList = ArrayList<VendorBranch>()
    var selectedVendorBranchId = ""
    /**
     * Taken from venStateCode of the chosen vendor branch; see selectedCompanyStateCode for how
     * the two codes are compared.
     */
    var selectedVendorStateCode = ""

    /**
     * Positions match the expense spinner rows; the chosen paraId is sent as the expense type on
     * save.
     */
    var arrExpenseTypeList = ArrayList<COSTType>()
    var selectedExpenseTypeId = ""
    var selectedExpenseTypeName= ""

    /**
     * Positions match the payment spinner rows. When the chosen paraId is "6001", calculation
     * treats the advance field as a percentage of the net amount.
     */
    var arrAdvanceList = ArrayList<AdvanceType>()
    var selectedAdvanceTypeId = ""
    var selectedAdvanceTypeName= ""

    var adapterItems: POItemAdapter?= null
    /**
     * The invoice lines. The same list instance goes into each POItemAdapter, and the row
     * callbacks change it in place. getItemData serializes it, and calculation sums it.
     */
    val arrItemList = ArrayList<POItems>()

    /**
     * Units of measure handed to POItemAdapter so each row can offer a unit; it arrives last in
     * the loading chain.
     */
    var arrUOMList = ArrayList<UmoList>()

    var viewModelItem : UserItemListViewModel?=null


    /**
     * Item suggestions, kept in the same order as the titles given to autoCompleteAdapter, so a
     * dropdown position indexes this list.
     */
    val arritemListAutoComplete = ArrayList<ItemListUser>()

    /**
     * Message code and delay in milliseconds used by the debounce handlers in openItemSelect: each
     * keystroke cancels the pending message and posts a new one 300 ms later.
     */
    val TRIGGER_AUTO_COMPLETE = 100
    var handler: Handler? = null
    val AUTO_COMPLETE_DELAY: Long = 300

    /**
     * HSN suggestions, kept in the same order as the codes given to autoCompleteHsnCodeAdapter;
     * also used to fill in missing hsnId values on lines.
     */
    val arrhsnListAutoComplete = ArrayList<HsnCodeList>()
    var handlerHsn: Handler? = null

    /**
     * Current text of the rich editor, kept up to date by setRichText and sent as the terms on
     * save.
     */
    var tandc = ""


//image
    private var selecetdInvCopy = ""
    /**
     * Each of these seven fields holds the path of the file picked for one slot, and an empty
     * string means no file. Save requires only the invoice copy; the others are sent as they are.
     */
    private var selecetdEwayBill = ""
    private var selecetdDeliveryChallan = ""
    private var selecetdBuiltIn = ""
    private var selecetdWeBridge = ""
    private var selecetdFrontStamp = ""
    private var selecetdBackStamp = ""

    /**
     * Set in the permission callback just before the media dialog opens. onPickImage and
     * onPickDocument use it to decide which slot gets the result, and a value that matches no slot
     * is ignored.
     */
    private var clickedWhich = ""

    /**
     * mContext must be set before initUI, because initUI and the view models it creates read
     * mContext with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Passes this activity as the ImagePickerListener, so picks made in the media dialog come
        // back to onPickImage or onPickDocument.
        addImagePickerListener(this)
        initUI()
    }

    /**
     * Sets up the layout, the view models, the click and change listeners and the response
     * observers, then starts the chain of list loads with getCompanyBranchList.
     */
    private fun initUI() {

        // The layout must be set before setRichText, which looks up the toolbar buttons with
        // findViewById.
        mBinder = DataBindingUtil.setContentView(this,R.layout.activity_user_invoice_generate_direct)

        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.vendor_po_title)

        // ViewModelProvider keeps one instance per activity scope across configuration changes, so
        // init is called on that same instance again after a rotation.
        viewModel  =  ViewModelProvider(this).get(VendorPOViewModel::class.java!!)
        viewModel!!.init(mContext!!)

        viewModelItem  =  ViewModelProvider(this).get(UserItemListViewModel::class.java!!)
        viewModelItem!!.init(mContext!!)


        // Binds the rich text toolbar and keeps tandc in step with the editor content.
        setRichText()


        if(intent.hasExtra("vendorName")){
            mBinder.tvVendorName.text = intent.getStringExtra("vendorName")
        }

        // The extra arrives as a string and is converted here; if it is missing, gstRegistered
        // stays 0 and no GST is added.
        if(intent.hasExtra("gstRegistered")){
            gstRegistered = intent.getStringExtra("gstRegistered").toString().toInt()
        }

        mBinder.tvSelectItem.setOnClickListener(this)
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

        mBinder.llSave.setOnClickListener(this)

        // First step of the loading chain: company branches, then vendor branches, then cost and
        // advance types, then UOM. Each observer starts the next request, so the order is fixed.
        viewModel?.getCompanyBranchList()
        // Replaces the branch list, shows the hoName values in the spinner, and restores the
        // earlier choice if there was one.
        viewModel?.getCompanyBranchListResponse()?.observe(this@UserInvoiceGenerateDirectActivity, { it ->
            Utility.dissmis_dialog_loading()

            arrCompanyBranchList.clear()
            arrCompanyBranchList.addAll(it)

            val arrSatus: ArrayList<String> = ArrayList<String>()
            for (i in 0 until arrCompanyBranchList.size) {
                arrSatus.add(arrCompanyBranchList.get(i).hoName)
            }

            val aa = ArrayAdapter(this, R.layout.row_spinner_text, arrSatus)
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinder.spinnerCompanyBranch.setAdapter(aa)
            // Restores a choice by id. For example, with selectedCompanyBranchId "12" and branch
            // ids [5, 12], indexOf gives 1 and the spinner moves to row 1. An empty id selects row
            // 0.
            if (selectedCompanyBranchId == "") {
                mBinder.spinnerCompanyBranch.setSelection(0)
            } else {
                var reversed  = arrCompanyBranchList.map{it.id}.toMutableList()
                var spinnerPosition: Int = reversed.indexOf(Integer.parseInt(selectedCompanyBranchId))
                mBinder.spinnerCompanyBranch.setSelection(spinnerPosition)
            }

            // The vendor id comes from the launching intent; toString turns a missing extra into
            // the text "null".
            viewModel?.getVendorBranchListCompanySide(intent.getStringExtra("vendorId").toString())

        })

        // Same pattern as the company observer, for vendor branches; it then asks for the cost
        // types, the next step of the chain.
        viewModel?.getVendorBranchListCompanySideResponse()?.observe(this@UserInvoiceGenerateDirectActivity, { it ->

            Utility.dissmis_dialog_loading()
            arrVendorBranchList.clear()
            arrVendorBranchList.addAll(it!!)

            val arrSatus: ArrayList<String> = ArrayList<String>()
            for (i in 0 until arrVendorBranchList.size) {
                arrSatus.add(arrVendorBranchList.get(i).hoName)
            }

            val aa = ArrayAdapter(this, R.layout.row_spinner_text, arrSatus)
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinder.spinnerVendorBranch.setAdapter(aa)
            if (selectedVendorBranchId == "") {
                mBinder.spinnerVendorBranch.setSelection(0)
            } else {
                var reversed  = arrVendorBranchList.map{it.id}.toMutableList()
                var spinnerPosition: Int = reversed.indexOf(Integer.parseInt(selectedVendorBranchId))
                mBinder.spinnerVendorBranch.setSelection(spinnerPosition)
            }

            viewModel?.getCostTypeList()

        })

        // One response carries both costTypeList and advanceType, so this observer fills both the
        // expense spinner and the payment spinner.
        viewModel?.CostTypeListResponse()?.observe(this, { it ->

            Utility.dissmis_dialog_loading()

            arrExpenseTypeList.clear()
            arrExpenseTypeList.addAll(it!!.costTypeList)

            val arrSatus: ArrayList<String> = ArrayList<String>()
            for (i in 0 until arrExpenseTypeList.size) {
                arrSatus.add(arrExpenseTypeList.get(i).paraValue)
            }

            val aa = ArrayAdapter(this, R.layout.row_spinner_text, arrSatus)
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinder.spinnerExpenseType.setAdapter(aa)
            if (selectedExpenseTypeId == "") {
                mBinder.spinnerExpenseType.setSelection(0)
            } else {
                var reversed  = arrExpenseTypeList.map{it.paraId}.toMutableList()
                var spinnerPosition: Int = reversed.indexOf(Integer.parseInt(selectedExpenseTypeId))
                mBinder.spinnerExpenseType.setSelection(spinnerPosition)
            }

            //ADVANCE
            arrAdvanceList.clear()
            // Advance types come from the same response object; their positions match the payment
            // spinner rows.
            arrAdvanceList.addAll(it.advanceType)

            val arrSatus1: ArrayList<String> = ArrayList<String>()
            for (i in 0 until arrAdvanceList.size) {
                arrSatus1.add(arrAdvanceList.get(i).paraValue)
            }

            val aa1 = ArrayAdapter(this, R.layout.row_spinner_text, arrSatus1)
            aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinder.spinnerSelectPayment.setAdapter(aa1)
            if (selectedAdvanceTypeId == "") {
                mBinder.spinnerSelectPayment.setSelection(0)
            } else {
                var reversed  = arrAdvanceList.map{it.paraId}.toMutableList()
                var spinnerPosition: Int = reversed.indexOf(Integer.parseInt(selectedAdvanceTypeId))
                mBinder.spinnerSelectPayment.setSelection(spinnerPosition)
            }

            // Last request of the chain; its observer rebuilds the item adapter so the rows get
            // the unit list.
            viewModel?.getUOMList()
        })

        // Once the units arrive, the adapter is rebuilt with them, which also recalculates the
        // totals.
        viewModel?.UOMListListResponse()?.observe(this, { it ->
            arrUOMList.clear()
            arrUOMList.addAll(it!!)
            settingItemAdapter()
        })


        // A Spinner reports its first selection through this listener after setAdapter, so the
        // selected id, state code and address are filled without a user tap.
        mBinder.spinnerCompanyBranch.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                selectedCompanyBranchId = arrCompanyBranchList[i].id.toString()
                selectedCompanyStateCode = arrCompanyBranchList[i].stateCode.toString()
                mBinder.tvCompanyAddress.text = arrCompanyBranchList[i].fullAddress.toString()
                mBinder.tvCompanyAddress.visibility = View.VISIBLE
                // The adapter is rebuilt because the rows receive the state codes at construction,
                // and the tax split depends on them.
                settingItemAdapter()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        mBinder.spinnerVendorBranch.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                selectedVendorBranchId = arrVendorBranchList[i].id.toString()
                // The vendor state code comes from venStateCode, not stateCode as on the company
                // side.
                selectedVendorStateCode = arrVendorBranchList[i].venStateCode.toString()
                mBinder.tvVendorAddress.text = arrVendorBranchList[i].fullAddress.toString()
                mBinder.tvVendorAddress.visibility = View.VISIBLE
                settingItemAdapter()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        mBinder.spinnerExpenseType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                selectedExpenseTypeId = arrExpenseTypeList[i].paraId.toString()
                selectedExpenseTypeName = arrExpenseTypeList[i].paraValue
                // Rebuilds the rows and the totals so they match the new selection.
                settingItemAdapter()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        mBinder.spinnerSelectPayment.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                // Switching the advance type clears the amount, because the same number means a
                // percentage for "6001" and an absolute amount for the other types.
                selectedAdvanceTypeId = arrAdvanceList[i].paraId.toString()
                selectedAdvanceTypeName = arrAdvanceList[i].paraValue
                mBinder.etAdvanceAmt.text!!.clear()
                settingItemAdapter()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        // The advance section starts hidden; the radio group shows it for any checked button
        // except rbAdvanceNo.
        mBinder.llAdvance.visibility = View.GONE
        mBinder.rbgrupAdvance.setOnCheckedChangeListener { group, checkedId ->
            if(mBinder.rbAdvanceNo.isChecked){
                mBinder.llAdvance.visibility = View.GONE
            }else{
                mBinder.llAdvance.visibility = View.VISIBLE
            }

            // Clearing the field fires the advance TextWatcher, which already calls calculation;
            // the call after it recalculates once more with the cleared state.
            mBinder.etAdvanceAmt.text!!.clear()
            calculation()
        }


        // Every change to the advance amount recalculates the totals; the input itself is limited
        // by the MinMaxFilter that calculation sets.
        mBinder.etAdvanceAmt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                calculation()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Same for the discount; its upper limit is gross plus GST, as set in calculation.
        mBinder.etDiscountAmt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                calculation()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })



        // When launched with "poId", returns RESULT_OK to the caller. Otherwise shows the message
        // and brings the invoice list to the top, clearing the activities above it.
        viewModel?.DirectInvoiceCreateResponse()?.observe(this, { it ->

            if(intent.hasExtra("poId")){
                // The caller's own intent is returned as the result data with RESULT_OK.
                setResult( Activity.RESULT_OK,intent);
                finish();
            }else{
                Utility.toast(mContext!!, it)
                // FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP brings an existing invoice list to the
                // top and closes the activities above it, this one included.
                intent = Intent(this, UserInvoiceListActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }


        })

    }

    /**
     * Dispatches every registered click by view id; a null view throws at !!.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {

            R.id.etDate -> {
                // The picked date is written into etDate in yyyy-MM-dd form, the form that is sent
                // on save.
                Utility.openDatePicker(mContext!!, mBinder.etDate, 0, System.currentTimeMillis(), "yyyy-MM-dd")
            }

            // Each upload slot asks for the camera and storage permissions through Dexter. Only
            // when both are granted does it record the slot in clickedWhich and open the media
            // dialog; otherwise it offers the app settings.
            R.id.llInvCopy -> {

                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich= "invCopy"
                                openSelectMediaDialog(1,true)
                            } else {
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
                            token: PermissionToken
                        ) {
                            // Continuing the request lets the system permission dialog appear
                            // again instead of stopping silently.
                            token.continuePermissionRequest()
                        }
                    }).check()
            }

            // Same flow as the invoice copy slot. Both denial branches show the settings dialog,
            // whether or not a permission is denied permanently.
            R.id.llEwayBill -> {

                Dexter.withActivity(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                clickedWhich= "ewayBill"
                                openSelectMediaDialog(1,true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            }else{
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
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
                                openSelectMediaDialog(1,true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            }else{
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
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
                                clickedWhich ="builtIn"
                                openSelectMediaDialog(1,true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            }else{
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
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
                                clickedWhich = "weBridge"
                                openSelectMediaDialog(1,true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            }else{
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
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
                                clickedWhich ="frontStamp"
                                openSelectMediaDialog(1,true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            }else{
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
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
                                clickedWhich ="backStamp"
                                openSelectMediaDialog(1,true)
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog()
                            }else{
                                showSettingsDialog()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
                            token: PermissionToken
                        ) {
                            token.continuePermissionRequest()
                        }
                    }).check()
            }

            // Removing an attachment clears its path and shows the upload tile again, so the slot
            // can be filled anew.
            R.id.cardDeleteInvCopy -> {
               selecetdInvCopy  =""
               mBinder.rlInvCopy.visibility = View.GONE
               mBinder.llInvCopy.visibility = View.VISIBLE
            }

            R.id.cardDeleteEwayBill -> {
                selecetdEwayBill  =""
                mBinder.rlEwayBill.visibility = View.GONE
                mBinder.llEwayBill.visibility = View.VISIBLE
            }

            R.id.cardDeleteDelivryChallan -> {
                selecetdDeliveryChallan  =""
                mBinder.rlDelivryChallan.visibility = View.GONE
                mBinder.llDelivryChallan.visibility = View.VISIBLE
            }

            R.id.cardDeleteBuiltIn -> {
                selecetdBuiltIn  =""
                mBinder.rlBuiltIn.visibility = View.GONE
                mBinder.llBuiltIn.visibility = View.VISIBLE
            }

            R.id.cardDeleteWeBridge -> {
                selecetdWeBridge  =""
                mBinder.rlWeBridge.visibility = View.GONE
                mBinder.llWeBridge.visibility = View.VISIBLE
            }

            R.id.cardDeleteFrontStamp -> {
                selecetdFrontStamp  =""
                mBinder.rlFrontStamp.visibility = View.GONE
                mBinder.llFrontStamp.visibility = View.VISIBLE
            }

            R.id.cardDeleteBackStamp -> {
                selecetdBackStamp  =""
                mBinder.rlBackStamp.visibility = View.GONE
                mBinder.llBackStamp.visibility = View.VISIBLE
            }

            // Checks run in order and the first failure stops the save: no lines, a bad quantity
            // or rate, a missing HSN id, no invoice number, no date, no invoice copy.
            R.id.llSave -> {


                if(arrItemList.size==0){
                    Utility.alert_dialog(mContext,mContext!!.resources.getString(R.string.err_select_item),false)
                    return
                }
                // getItemData returns "" for a line with an empty or zero quantity or rate, "1"
                // for a line with no HSN id, and the JSON array otherwise. It is computed up to
                // three times here.
                if(getItemData() == ""){
                    Utility.alert_dialog(mContext,resources.getString(R.string.pls_enter_valid_qty_rate),false)
                    return
                }
                if(getItemData() == "1"){
                    Utility.alert_dialog(mContext,resources.getString(R.string.hsn_error),false)
                    return
                }
                // The error shows on the TextInputLayout, and focus moves to the empty field.
                if(mBinder.etInvoiceNo.text.length==0){
                    mBinder.tilInvoiceNo.error = mContext!!.resources.getString(R.string.err_enter_invoice)
                    mBinder.etInvoiceNo.requestFocus()
                    return
                }
                if(mBinder.etDate.text.length==0){
                    mBinder.tilDate.error = mContext!!.resources.getString(R.string.err_select_date)
                    mBinder.etDate.requestFocus()
                    return
                }

                if(selecetdInvCopy==""){
                    Utility.alert_dialog(mContext,mContext!!.resources.getString(R.string.err_inv_copy),false)
                    return
                }

                // Sends the form with the chosen ids, the raw discount and advance text, the terms
                // HTML, the item JSON and the seven file paths; the response comes back through
                // DirectInvoiceCreateResponse.
                viewModel?.DirectInvoiceCreate(mBinder.etInvoiceNo.text.toString(),
                    mBinder.etDate.text.toString(),"1",selectedCompanyBranchId,"",
                    mBinder.etDiscountAmt.text.toString(),
                    intent.getStringExtra("vendorId").toString(),selectedVendorBranchId,
                    selectedExpenseTypeId, selectedAdvanceTypeId,mBinder.etAdvanceAmt.text.toString(),
                    tandc,getItemData(),selecetdInvCopy,selecetdEwayBill,selecetdDeliveryChallan,
                    selecetdBuiltIn,selecetdWeBridge,selecetdFrontStamp,selecetdBackStamp)

            }


            R.id.tvSelectItem -> {
                openItemSelect()
            }
        }
    }

    /**
     * Walks the lines in order and returns at the first bad one. For example, with lines [hsnId
     * "4", qty "2", rate "50"] and [hsnId "", qty "0"], the first line is accepted and the second
     * returns "1", because the HSN check comes before the quantity check.
     */
    private fun getItemData() : String{
        var arrData = JSONArray()
        for (item in arrItemList) {
            // A missing HSN id ends the scan at once, before this line's quantity and rate are
            // checked.
            if(item.hsnId==""){
                return "1"
            }else{

                var dict = JSONObject()
                dict.put("item_id", item.id)
                dict.put("qty", item.qty)
                dict.put("rate", item.rate)
                dict.put("description", item.desc)
                dict.put("name", item.title)
                dict.put("hsn_code", item.hsnCode)
                dict.put("hsn_code_id", item.hsnId)
                dict.put(" cgst", item.cgst)
                dict.put(" sgst", item.sgst)
                dict.put(" igst", item.igst)
                dict.put(" uom", item.uom_id)

                // The check comes after the object is built, so a bad line is simply not added.
                // The return ends the whole scan, and "0" quantities and rates are rejected here
                // as well as empty ones.
                if(item.qty=="" || item.rate=="" || item.rate=="0" || item.qty=="0"){
                    return ""
                }else{
                    arrData.put(dict)
                }
            }
        }
        return arrData.toString()
    }

    /**
     * Only the first path is used; an empty list would throw IndexOutOfBoundsException. The slot
     * shows the image through Glide and hides its upload tile.
     */
    override fun onPickImage(imageList: java.util.ArrayList<String>) {
        if(clickedWhich=="invCopy"){
            selecetdInvCopy = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgInvCopy)
            mBinder.rlInvCopy.visibility = View.VISIBLE
            mBinder.llInvCopy.visibility = View.GONE
        }else if(clickedWhich=="ewayBill"){
            selecetdEwayBill = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgEwayBill)
            mBinder.rlEwayBill.visibility = View.VISIBLE
            mBinder.llEwayBill.visibility = View.GONE
        }else if(clickedWhich=="deliveryChallan"){
            selecetdDeliveryChallan = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgDelivryChallan)
            mBinder.rlDelivryChallan.visibility = View.VISIBLE
            mBinder.llDelivryChallan.visibility = View.GONE
        }else if(clickedWhich=="builtIn"){
            selecetdBuiltIn = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgBuiltIn)
            mBinder.rlBuiltIn.visibility = View.VISIBLE
            mBinder.llBuiltIn.visibility = View.GONE
        }else if(clickedWhich=="weBridge"){
            selecetdWeBridge = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgWeBridge)
            mBinder.rlWeBridge.visibility = View.VISIBLE
            mBinder.llWeBridge.visibility = View.GONE
        }else if(clickedWhich=="frontStamp"){
            selecetdFrontStamp = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgFrontStamp)
            mBinder.rlFrontStamp.visibility = View.VISIBLE
            mBinder.llFrontStamp.visibility = View.GONE
        }else if(clickedWhich=="backStamp"){
            selecetdBackStamp = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.imgBackStamp)
            mBinder.rlBackStamp.visibility = View.VISIBLE
            mBinder.llBackStamp.visibility = View.GONE
        }
    }

    /**
     * Documents are stored by path like images, but the slot preview shows the ic_pdf drawable
     * instead of the file.
     */
    override fun onPickDocument(documentList: java.util.ArrayList<String>) {
        if(clickedWhich=="invCopy"){
            selecetdInvCopy = documentList.get(0)
            Glide.with(this).load( mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgInvCopy)
            mBinder.rlInvCopy.visibility = View.VISIBLE
            mBinder.llInvCopy.visibility = View.GONE
        }else if(clickedWhich=="ewayBill"){
            selecetdEwayBill = documentList.get(0)
            Glide.with(this).load( mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgEwayBill)
            mBinder.rlEwayBill.visibility = View.VISIBLE
            mBinder.llEwayBill.visibility = View.GONE
        }else if(clickedWhich=="deliveryChallan"){
            selecetdDeliveryChallan = documentList.get(0)
            Glide.with(this). load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgDelivryChallan)
            mBinder.rlDelivryChallan.visibility = View.VISIBLE
            mBinder.llDelivryChallan.visibility = View.GONE
        }else if(clickedWhich=="builtIn"){
            selecetdBuiltIn = documentList.get(0)
            Glide. with(this).load(mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgBuiltIn)
            mBinder.rlBuiltIn.visibility = View.VISIBLE
            mBinder.llBuiltIn.visibility = View.GONE
        }else if(clickedWhich=="weBridge"){
            selecetdWeBridge = documentList.get(0)
            Glide.with(this).load( mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgWeBridge)
            mBinder.rlWeBridge.visibility = View.VISIBLE
            mBinder.llWeBridge.visibility = View.GONE
        }else if(clickedWhich=="frontStamp"){
            selecetdFrontStamp = documentList.get(0)
            Glide.with(this).load( mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgFrontStamp)
            mBinder.rlFrontStamp.visibility = View.VISIBLE
            mBinder.llFrontStamp.visibility = View.GONE
        }else if(clickedWhich=="backStamp"){
            selecetdBackStamp = documentList.get(0)
            Glide.with(this).load( mContext!!.resources.getDrawable(R.drawable.ic_pdf)).into(mBinder.imgBackStamp)
            mBinder.rlBackStamp.visibility = View.VISIBLE
            mBinder.llBackStamp.visibility = View.GONE
        }
    }


    /**
     * Shown after any denial; the positive button opens this app's system settings page, and
     * cancel only closes the dialog.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(mContext!!)
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(
            getString(R.string.go_to_settings)
        ) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(
            getString(android.R.string.cancel)
        ) { dialog, which -> dialog.cancel() }
        builder.show()
    }
    // navigating user to app settings
    private fun openSettings() {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // The URI built with the "package" scheme targets this app's details page; request code
        // 101 is passed with it.
        startActivityForResult(intent, 101)
    }



    /**
     * Builds a fresh bottom sheet on each call. The local variables below are captured by its
     * listeners and keep the current item and HSN choice until OK adds a line.
     */
    fun openItemSelect() {
        val view = layoutInflater.inflate(R.layout.bottom_dialog_item_select, null)
        dialogItemSelect = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogItemSelect!!.setContentView(view)


        var btn_ok = dialogItemSelect!!.findViewById<Button>(R.id.btn_ok)!!
        var btn_cancel = dialogItemSelect!!.findViewById<Button>(R.id.btn_cancel)!!
        var etItem = dialogItemSelect!!.findViewById<AppCompatAutoCompleteTextView>(R.id.etItem)!!
        var etHsnCode = dialogItemSelect!!.findViewById<AppCompatAutoCompleteTextView>(R.id.etHsnCode)!!
        var tilHsnCode = dialogItemSelect!!.findViewById<TextInputLayout>(R.id.tilHsnCode)!!


        // Stays empty when the user types a title without picking a suggestion; OK then adds a
        // free line with no item id and zero values.
        var selectedPosItem = ""

        btn_ok.setText(resources.getString(R.string.submit))
        btn_cancel.setText(resources.getString(R.string.str_cancel))
        tilHsnCode.visibility = View.VISIBLE

        var hsnCode = ""
        var hsnId = ""
        var itemId = ""
        var title = ""
        var rate = ""

        var igst = ""
        var cgst = ""
        var sgst = ""
        var description = ""


        //for item autocomplete

        autoCompleteAdapter = AutoCompleteAdapter(mContext!!, android.R.layout.simple_dropdown_item_1line)
        etItem.setAdapter(autoCompleteAdapter)
        // Suggestions drop down only after three characters.
        etItem.setThreshold(3)
        // AutoCompleteTextView replaces the field text before it calls this listener, so the
        // etItem watcher's clearing runs first and these assignments win. Setting the HSN text
        // then fires the HSN watcher, which loads the rows for that code.
        etItem.onItemClickListener =
            AdapterView.OnItemClickListener { parent, arg1, pos, id ->

                selectedPosItem = pos.toString()

                etHsnCode.setText(arritemListAutoComplete.get(pos)!!.hsnCode)
                // The item row holds no HSN id: its HSN code's row in arrhsnListAutoComplete gives it.
                hsnId = ""
                itemId = arritemListAutoComplete.get(pos).id.toString()
                hsnCode = arritemListAutoComplete.get(pos).hsnCode
                title = arritemListAutoComplete.get(pos).title
                rate = arritemListAutoComplete.get(pos).rate.toString()
                igst = arritemListAutoComplete.get(pos).igst.toString()
                cgst = arritemListAutoComplete.get(pos).cgst.toString()
                sgst = arritemListAutoComplete.get(pos).sgst.toString()
                description = arritemListAutoComplete.get(pos).description

            }

        //for hsn autocomplete
        autoCompleteHsnCodeAdapter = AutoCompleteAdapter(mContext!!, android.R.layout.simple_dropdown_item_1line)
        etHsnCode.setAdapter(autoCompleteHsnCodeAdapter)
        etHsnCode.setThreshold(3)
        // Runs when an HSN suggestion is picked; the values are first reset, so an unmatched pick
        // leaves hsnId empty.
        etHsnCode.onItemClickListener =
            AdapterView.OnItemClickListener { parent, arg1, pos, id ->
                // The picked item's title, rate and description are kept; only the HSN values
                // are taken again from the HSN row picked.
                hsnCode = ""
                hsnId = ""
                igst = ""
                cgst = ""
                sgst = ""

                try {
                    // Looks for a loaded row whose code equals the field text; on a match, the
                    // values are copied from the row at the clicked position pos.
                    for (i in arrhsnListAutoComplete.indices) {
                        val obj = arrhsnListAutoComplete[i]
                        if (obj.hsnCode == etHsnCode.text.toString()) {
                            hsnCode = arrhsnListAutoComplete.get(pos).hsnCode
                            hsnId = arrhsnListAutoComplete.get(pos).id.toString()

                            igst = arrhsnListAutoComplete.get(pos).igst.toString()
                            cgst = arrhsnListAutoComplete.get(pos).cgst.toString()
                            sgst = arrhsnListAutoComplete.get(pos).sgst.toString()

                            break
                        }
                    }
                } catch (et: JSONException) {
                    et.printStackTrace()
                }
            }


        // Any edit to the item text clears the HSN field and the kept HSN code and id, so an HSN
        // from an earlier item is not reused.
        etItem.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                etHsnCode.text!!.clear()
                hsnCode = ""
                hsnId = ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke cancels the pending debounce message and posts a new one, and also
            // calls callApisItem at once with the current text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handler?.removeMessages(TRIGGER_AUTO_COMPLETE)
                handler?.sendEmptyMessageDelayed(
                    TRIGGER_AUTO_COMPLETE,
                    AUTO_COMPLETE_DELAY
                )

                callApisItem(etItem.text.toString())
            }
        })

        // The HSN field does the same in afterTextChanged, so programmatic setText calls from the
        // item pick also start a lookup.
        etHsnCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                handlerHsn?.removeMessages(TRIGGER_AUTO_COMPLETE)
                handlerHsn?.sendEmptyMessageDelayed(
                    TRIGGER_AUTO_COMPLETE,
                    AUTO_COMPLETE_DELAY
                )

                callApisHSN(etHsnCode.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })



        // Handler(Callback) binds to the looper of the calling thread, here the main thread. The
        // watchers use ?. calls, so edits made before this assignment skip the debounce.
        handler = Handler(
            Handler.Callback { msg ->
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(etItem.text)) {
                        callApisItem(etItem.text.toString())

                    }
                }
                // Returning false lets the message go on to Handler.handleMessage, which does
                // nothing by default.
                false
            }
        )

        handlerHsn= Handler(
            Handler.Callback { msg ->
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(etHsnCode.text)) {
                        callApisHSN(etHsnCode.text.toString())
                    }
                }
                false
            }
        )

        btn_cancel.setOnClickListener { dialogItemSelect!!.dismiss() }


        // Requires both fields to be non-empty, then adds one line and rebuilds the adapter; the
        // sheet closes only when this succeeds.
        btn_ok.setOnClickListener(View.OnClickListener {


            if(etItem.text.length==0){
                etItem.error = "Select Item"

                etItem.requestFocus()
                return@OnClickListener
            }

            if(etHsnCode.text.length==0){
                etHsnCode.error = "Select HSN code"

                etHsnCode.requestFocus()
                return@OnClickListener
            }

            // If building the line or rebuilding the adapter throws, the lines added after this
            // size are removed again and the error is shown, so a failed add leaves the list as it
            // was.
            val sizeBefore = arrItemList.size
            try{
                if(selectedPosItem!=""){
                    // For a picked suggestion, the HSN id is looked up among the loaded rows by
                    // code and falls back to the kept hsnId; if neither is present it stays empty,
                    // and callApisHSN can fill it later.
                    arrItemList.add(POItems(itemId,title,hsnCode,rate,"0",igst, cgst, sgst,"0",description,
                        arrhsnListAutoComplete.find { it.hsnCode == hsnCode }?.id?.toString() ?: hsnId))
                }else{
                    // A free-typed line takes its title from the field and has no item id. Its
                    // numeric values are "0", and the user edits them in the row.
                    arrItemList.add(POItems("",etItem.text.toString(),hsnCode,"0","0","0","0","0","0","",hsnId))
                }
                settingItemAdapter()
            }catch (e:Exception){
                while (arrItemList.size > sizeBefore) arrItemList.removeAt(arrItemList.size - 1)
                settingItemAdapter()
                Utility.alert_dialog(mContext, e.toString(), false)
                return@OnClickListener
            }


            if (dialogItemSelect != null) {
                dialogItemSelect!!.dismiss()
            }
        })


        // isShowing is checked so that show is not called again on a sheet already on screen.
        if (!dialogItemSelect!!.isShowing()) {
            dialogItemSelect!!.show()
        }

    }

    /**
     * Asks for matching approved items; the observer is removed and added again on each call, so
     * only one copy handles the response.
     */
    fun callApisItem(keyword: String) {
        viewModelItem?.getUserItemListApproved(1, 10, "-1", keyword.trim().toString(),"","")
        viewModelItem?.getUserItemListResponse()?.removeObservers(this)
        // A LiveData that already holds a value sends it at once to a newly added observer, so the
        // last response can refill the list before the new one arrives.
        viewModelItem?.getUserItemListResponse()?.observe(this,{ it ->

            arritemListAutoComplete.clear()
            // The titles are passed in the same order as the rows, which keeps dropdown positions
            // and list indices aligned.
            arritemListAutoComplete.addAll(it!!.result)

            val items = ArrayList<String>()
            if(arritemListAutoComplete.size>0){
                for(i in 0..arritemListAutoComplete.size-1){
                    items.add(arritemListAutoComplete[i].title)
                }
            }
            autoCompleteAdapter!!.setData(items)
            autoCompleteAdapter!!.notifyDataSetChanged()
        })
    }

    /**
     * Same request and observe pattern as callApisItem, for HSN codes matching the keyword.
     */
    fun callApisHSN(keyword: String) {
        viewModelItem?.getHSNCode(keyword.trim().toString())
        viewModelItem?.getHSNCodeListResponse()?.removeObservers(this)
        viewModelItem?.getHSNCodeListResponse()?.observe(this,{ it ->

            arrhsnListAutoComplete.clear()
            // The response replaces the HSN rows; the loop below then fills in lines that are
            // still waiting for an id.
            arrhsnListAutoComplete.addAll(it!!)
            // An item picked and added before its HSN code's row came takes that row's id now.
            for (line in arrItemList) if (line.hsnId == "") line.hsnId = it.find { h -> h.hsnCode == line.hsnCode }?.id?.toString() ?: ""

            val items = ArrayList<String>()
            if(arrhsnListAutoComplete.size>0){
                for(i in 0..arrhsnListAutoComplete.size-1){
                    items.add(arrhsnListAutoComplete[i].hsnCode)
                }
            }
            autoCompleteHsnCodeAdapter!!.setData(items)
            autoCompleteHsnCodeAdapter!!.notifyDataSetChanged()
        })
    }


    /**
     * Builds a new adapter from the current state codes, GST flag, lines and units, because the
     * rows read these values at construction. It hides the items section when there are no lines
     * and recalculates the totals.
     */
    fun settingItemAdapter(){
        // Detaching first drops the old adapter before the new one is attached.
        mBinder.recyclerViewItems.setAdapter(null)
        adapterItems = if (mContext!= null) POItemAdapter(mContext!!, selectedCompanyStateCode,selectedVendorStateCode,arrItemList,
            isGenerateFromQuote,gstRegistered,arrUOMList) else null
        mBinder.recyclerViewItems.setAdapter(adapterItems)

        if(arrItemList.size==0){
            mBinder.ItemsLayout.visibility = View.GONE
        }else{
            mBinder.ItemsLayout.visibility = View.VISIBLE
        }
        calculation()
    }


    /**
     * Removing a line shifts the positions of all later lines, so the whole adapter is rebuilt and
     * not just the one row.
     */
    override fun deleteItem(position: Int) {
        arrItemList.removeAt(position)
        settingItemAdapter()
    }

    /**
     * Advance and discount are cleared because their upper limits come from the totals; each
     * setText fires its watcher, so the totals are recalculated several times.
     */
    override fun changeRate(rate: String, position: Int) {
        mBinder.etAdvanceAmt.setText("")
        mBinder.etDiscountAmt.setText("")
        arrItemList.get(position).rate = rate
        calculation()
    }

    /**
     * Same clearing as changeRate, because a quantity change moves the totals and with them the
     * limits.
     */
    override fun changeQty(qty: String, position: Int) {
        mBinder.etAdvanceAmt.setText("")
        mBinder.etDiscountAmt.setText("")
        arrItemList.get(position).qty = qty
        calculation()
    }

    /**
     * The description does not affect any amount, so no recalculation follows.
     */
    override fun changeDesc(desc: String, position: Int) {
        arrItemList.get(position).desc = desc
    }

    override fun changeUOM(uom_id: Int, uom_name: String,position: Int) {
        // Only the unit id is stored on the line; the unit name is not kept.
        arrItemList.get(position).uom_id = uom_id.toString()
    }

    /**
     * Each GST rate change recalculates the totals, since calculation reads the line's rates as
     * percentages.
     */
    override fun changeCGST(cgst: Float, position: Int) {
        arrItemList.get(position).cgst = cgst.toString()
        calculation()
    }

    override fun changeSGST(sgst: Float, position: Int) {
        arrItemList.get(position).sgst = sgst.toString()
        calculation()
    }

    override fun changeIGST(igst: Float, position: Int) {
        arrItemList.get(position).igst = igst.toString()
        calculation()
    }

    override fun loadMore(pos: Int) {
    }

    override fun rowClick(pos: Int, flag: Int) {
    }

    /**
     * Rejects any edit whose resulting text, read as a Double, falls outside the bounds. The
     * no-argument constructor leaves both bounds at 0.0.
     */
    inner class MinMaxFilter // Default constructor override
        () : InputFilter {
        private var intMin = 0.0
        private var intMax = 0.0

        // Custom constructor
        constructor(minValue: Double, maxValue: Double) : this() {
            intMin = minValue
            intMax = maxValue
        }

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dStart: Int,
            dEnd: Int
        ): CharSequence? {
            try {
                // Existing text with the new input put in place of the edited range
                val input = (dest.subSequence(0, dStart).toString() + source.subSequence(start, end) + dest.subSequence(dEnd, dest.length)).toDouble()
                if (isInRange(intMin, intMax, input)) {
                    return null
                }
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            // Text that does not parse, such as a lone ".", also ends here and is dropped; typing
            // "0." parses as 0.0 and is kept.
            return ""
        }

        // Check if input c is in between min a and max b and
        // returns corresponding boolean
        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            // The bounds may be given in either order; with a equal to b, only that single value
            // passes.
            return if (b > a) c in a..b else c >= b && c <= a
        }
    }


    /**
     * Example: qty 2, rate 100, CGST 9, SGST 9, same state: gross 200, GST 36. A discount of 36
     * gives a net of 200; advance type "6001" with 10 gives an advance of 20, so the total is 180.
     */
    fun calculation(){
        try{

            var totalItemAmount = 0.0
            var totalGSTAmount = 0.0

            for(i in 0..arrItemList.size-1){

                // A quantity or rate that does not parse counts as 0, so a half-typed row adds
                // nothing.
                val itemAmount = (arrItemList.get(i).qty.toDoubleOrNull() ?: 0.0) * (arrItemList.get(i).rate.toDoubleOrNull() ?: 0.0)
                totalItemAmount += itemAmount

                if(gstRegistered==1){
                    val itemGSTPercentage = if(selectedCompanyStateCode==selectedVendorStateCode) arrItemList.get(i).cgst.toDouble()+arrItemList.get(i).sgst.toDouble() else arrItemList.get(i).igst.toDouble()
                    totalGSTAmount += (itemAmount*itemGSTPercentage)/100
                }
            }


            val discountAmount = if(mBinder.etDiscountAmt.text.length==0) 0.00 else mBinder.etDiscountAmt.text.toString().toDoubleOrNull() ?: 0.00

            val netAmountAfterDiscount = (totalItemAmount+totalGSTAmount)-discountAmount

            // For "6001" the field holds a percentage of the net amount after discount; for other
            // types it is an absolute amount. Text that does not parse counts as 0.
            val advanceAmount = if(mBinder.etAdvanceAmt.text.length==0) 0.00 else if(selectedAdvanceTypeId=="6001") (mBinder.etAdvanceAmt.text.toString().toDoubleOrNull() ?: 0.00)*netAmountAfterDiscount/100 else mBinder.etAdvanceAmt.text.toString().toDoubleOrNull() ?: 0.00

            val totalAmount = netAmountAfterDiscount-advanceAmount


            // The limits are set again on each recalculation and apply to later edits only; text
            // already in the field is not checked against a new, lower limit.
            mBinder.etDiscountAmt.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, (totalItemAmount+totalGSTAmount)))


            if(selectedAdvanceTypeId=="6001"){//Percentage
                mBinder.etAdvanceAmt.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, 100.0))
            }else{
                mBinder.etAdvanceAmt.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, netAmountAfterDiscount))
            }


            // The space flag in "% .2f" puts a space before positive numbers, and with the leading
            // literal space, 180.0 shows as two spaces then "180.00". The format follows the
            // default locale.
            mBinder.tvDiscountAmount.text = " % .2f".format(discountAmount)
            mBinder.tvAdvanceAmount.text = " % .2f".format(advanceAmount)
            mBinder.tvGrossAmount.text = " % .2f".format(totalItemAmount)
            mBinder.tvGSTAmount.text = " % .2f".format(totalGSTAmount)
            mBinder.tvNetAmount.text = " % .2f".format(netAmountAfterDiscount)
            mBinder.tvTotalAmount.text = " % .2f".format(totalAmount)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Connects the toolbar buttons to the rich editor and copies its content into tandc on every
     * change; it must run after the layout is set.
     */
    fun setRichText() {
        mBinder.mEditor.setPlaceholder(resources.getString(R.string.add_tc))

        mBinder.mEditor.setOnTextChangeListener { text -> tandc = text }

        findViewById<View>(R.id.action_undo).setOnClickListener { mBinder.mEditor.undo() }

        findViewById<View>(R.id.action_redo).setOnClickListener { mBinder.mEditor.redo() }

        findViewById<View>(R.id.action_bold).setOnClickListener { mBinder.mEditor.setBold() }

        findViewById<View>(R.id.action_italic).setOnClickListener { mBinder.mEditor.setItalic() }

        findViewById<View>(R.id.action_subscript).setOnClickListener { mBinder.mEditor.setSubscript() }

        findViewById<View>(R.id.action_superscript).setOnClickListener { mBinder.mEditor.setSuperscript() }

        findViewById<View>(R.id.action_strikethrough).setOnClickListener { mBinder.mEditor.setStrikeThrough() }

        findViewById<View>(R.id.action_underline).setOnClickListener { mBinder.mEditor.setUnderline() }

        findViewById<View>(R.id.action_heading1).setOnClickListener { mBinder.mEditor.setHeading(1) }

        findViewById<View>(R.id.action_heading2).setOnClickListener { mBinder.mEditor.setHeading(2) }

        findViewById<View>(R.id.action_heading3).setOnClickListener { mBinder.mEditor.setHeading(3) }

        findViewById<View>(R.id.action_heading4).setOnClickListener { mBinder.mEditor.setHeading(4) }

        findViewById<View>(R.id.action_heading5).setOnClickListener { mBinder.mEditor.setHeading(5) }

        findViewById<View>(R.id.action_heading6).setOnClickListener { mBinder.mEditor.setHeading(6) }

        // Each press switches the text color between red and black; the state lives in this
        // listener object, so it starts at red after each setRichText call.
        findViewById<View>(R.id.action_txt_color).setOnClickListener(object : View.OnClickListener {
            private var isChanged = false

            override fun onClick(v: View) {
                mBinder.mEditor.setTextColor(if (isChanged) Color.BLACK else Color.RED)
                isChanged = !isChanged
            }
        })

        // Switches the background between yellow and transparent in the same way, with its own
        // toggle state.
        findViewById<View>(R.id.action_bg_color).setOnClickListener(object : View.OnClickListener {
            private var isChanged = false

            override fun onClick(v: View) {
                mBinder.mEditor.setTextBackgroundColor(
                    if (isChanged) Color.TRANSPARENT else Color.YELLOW
                )
                isChanged = !isChanged
            }
        })

        findViewById<View>(R.id.action_indent).setOnClickListener { mBinder.mEditor.setIndent() }

        findViewById<View>(R.id.action_outdent).setOnClickListener { mBinder.mEditor.setOutdent() }

        findViewById<View>(R.id.action_align_left).setOnClickListener { mBinder.mEditor.setAlignLeft() }

        findViewById<View>(R.id.action_align_center).setOnClickListener { mBinder.mEditor.setAlignCenter() }

        findViewById<View>(R.id.action_align_right).setOnClickListener { mBinder.mEditor.setAlignRight() }

        findViewById<View>(R.id.action_blockquote).setOnClickListener { mBinder.mEditor.setBlockquote() }

        findViewById<View>(R.id.action_insert_bullets).setOnClickListener { mBinder.mEditor.setBullets() }

        findViewById<View>(R.id.action_insert_numbers).setOnClickListener { mBinder.mEditor.setNumbers() }

        findViewById<View>(R.id.action_insert_checkbox).setOnClickListener { mBinder.mEditor.insertTodo() }
    }



}
