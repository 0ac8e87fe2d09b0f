/*
 * Builds or edits one vendor purchase order. It loads branch, cost-type, advance-type and unit
 * lists through the view models, and lets the user add item lines from a bottom sheet that
 * searches items and HSN codes. It keeps the gross, GST, discount, advance and net totals current,
 * and submits the lines as a JSON string together with the attached files. Loading is a chain of
 * observers, each firing the next request: company branches, then vendor branches, then cost and
 * advance types, then units, whose arrival builds the item list. With a poId extra the stored
 * order is fetched first, so its ids are set before that chain starts. arrItemList is the one list
 * that the item adapter edits through callbacks, calculation totals and getItemData serialises.
 */
package com.renbemex.nepra.Activities.PO

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.cfm.adapter.ImagesAdapter
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.UserItemListViewModel
import com.renbemex.nepra.ViewModel.VendorPOViewModel
import com.renbemex.nepra.adapters.AutoCompleteAdapter
import com.renbemex.nepra.databinding.ActivityUserPoGenerateDirectBinding
import com.renbemex.nepra.model.FileNameModel
import com.renbemex.nepra.model.POItems
import com.renbemex.nepra.model.response.AdvanceType
import com.renbemex.nepra.model.response.COSTType
import com.renbemex.nepra.model.response.CompanyBranch
import com.renbemex.nepra.model.response.HsnCodeList
import com.renbemex.nepra.model.response.ItemListUser
import com.renbemex.nepra.model.response.UmoList
import com.renbemex.nepra.model.response.VendorBranch
import com.example.imagepickotlin.POItemAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the picker, item-row and document-row callback interfaces, so picked files, edits
 * made inside item rows and taps on document rows all come back into this activity's own methods.
 */
class UserPOGenerateDirectActivity: BaseActivity(),View.OnClickListener, ImagePickerListener,
    POItemAdapter.SelectPO, RecyclerRowClick {

    /**
     * Assigned in initUI by setContentView; every view access, including the one in
     * setImageAdapter, depends on initUI having run first.
     */
    lateinit var mBinder: ActivityUserPoGenerateDirectBinding
    var viewModel: VendorPOViewModel? = null
    var viewModelItem: UserItemListViewModel? = null
    /**
     * Set only from a fetched order; when true, initUI hides the item picker and locks the vendor
     * branch spinner, and settingItemAdapter passes the flag on to each new item adapter.
     */
    var isGenerateFromQuote = false
    /**
     * Holds the strings returned by the pickers plus the first document URL of each document on a
     * loaded order; on save, position i is sent under the name "file" followed by i.
     */
    private val arrImage = ArrayList<String>()
    lateinit var adapterImage: ImagesAdapter

    var arrCompanyBranchList = ArrayList<CompanyBranch>()
    /**
     * An empty string means no branch is chosen yet, and the branch observer then selects the
     * first row instead of searching for this id.
     */
    var selectedCompanyBranchId ="" //CompanyBranchList
    /**
     * Compared in calculation with selectedVendorStateCode: equal codes apply CGST plus SGST to
     * each line, unequal codes apply IGST.
     */
    var selectedCompanyStateCode =""
    var arrVendorBranchList = ArrayList<VendorBranch>()
    var selectedVendorBranchId ="" //VendorBranchList
    var selectedVendorStateCode =""

    var arrExpenseTypeList = ArrayList<COSTType>()
    var selectedExpenseTypeId = ""
    var selectedExpenseTypeName = ""
    var arrAdvanceList = ArrayList<AdvanceType>()
    var selectedAdvanceTypeId = ""
    var selectedAdvanceTypeName = ""

    /**
     * Only the value 1 adds GST in calculation; it is parsed with toInt from a string extra, so a
     * non-numeric extra throws NumberFormatException during initUI.
     */
    var gstRegistered = 0

    var adapterItems : POItemAdapter? = null
    /**
     * The single list of order lines; item adapters, calculation and getItemData all read it, and
     * it is changed only in this activity.
     */
    val arrItemList = ArrayList<POItems>()
    var arrUOMList = ArrayList<UmoList>()

    /**
     * Refilled by each item search response; the item click listener reads it by dropdown
     * position, so it must stay in the same order as the titles handed to autoCompleteAdapter.
     */
    val arritemListAutoComplete = ArrayList<ItemListUser>()
    //Auto Complete Item
    val TRIGGER_AUTO_COMPLETE = 100
    /**
     * Milliseconds between the immediate search on an edit and its debounced repeat.
     */
    val AUTO_COMPLETE_DELAY : Long = 300
    var handler: Handler? = null
    /**
     * Refilled by each HSN search response; besides feeding the dropdown it is the table used to
     * turn an HSN code into its id.
     */
    val arrhsnListAutoComplete = ArrayList<HsnCodeList>()
    var handlerHsn: Handler? = null
    //Auto Complete adapter
    var autoCompleteAdapter: AutoCompleteAdapter? = null
    var autoCompleteHsnCodeAdapter: AutoCompleteAdapter? = null
    var dialogItemSelect: BottomSheetDialog? = null

    /**
     * Kept in step with the rich-text editor by its change listener and sent trimmed as the
     * order's terms.
     */
    var tandc = ""
    /**
     * Stays empty for a new order and takes the fetched order's id in edit mode; it is the first
     * argument of createReqPO.
     */
    var po_id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initUI because its dialogs, toasts and item adapters all use mContext with a
        // non-null assertion.
        mContext = this
        // Registers this activity so that chosen images and documents return through onPickImage
        // and onPickDocument.
        addImagePickerListener(this)
        initUI()
    }

    private fun initUI() {
        // Must run before setRichText, whose findViewById calls look up the toolbar buttons inside
        // this content view.
        mBinder = DataBindingUtil.setContentView(this,R.layout.activity_user_po_generate_direct)
        mBinder.toolbar.imgBack.setOnClickListener(View.OnClickListener { finish() })
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.vendor_po_title))

        // Both view models are scoped to this activity and given it through init before any
        // request is made.
        viewModel = ViewModelProvider(this).get(VendorPOViewModel::class.java)
        viewModel!!.init(this)

        viewModelItem = ViewModelProvider(this).get(UserItemListViewModel::class.java)
        viewModelItem!!.init(this)

        // Runs after setContentView and before any data arrives, so the terms editor and its
        // toolbar work at once.
        setRichText()

        if (intent.hasExtra("vendorName")) {
            mBinder.tvVendorName.setText(intent.getStringExtra("vendorName"))
        }

        if (intent.hasExtra("gstRegistered")) {
            // The extra is optional; without it gstRegistered stays 0 and no GST is added.
            gstRegistered = intent.getStringExtra("gstRegistered").toString().toInt()
        }



        mBinder.llDocument.setOnClickListener(this)
        mBinder.tvSelectItem.setOnClickListener(this)
        mBinder.llSave.setOnClickListener(this)

        // The first call shows the document card only if arrImage already has entries, which it
        // cannot have here, so the card starts hidden.
        setImageAdapter()

        // Edit mode: the stored order is fetched, and its observer fills the selected ids before
        // it starts the branch chain.
        if (intent.hasExtra("poId")) {
            viewModel?.getbyId(intent.getStringExtra("poId").toString())
            // Selected branch, state, cost and advance ids are set here so the later spinner
            // observers can find and reselect them by id instead of defaulting to row 0.
            viewModel?.getbyidResponse()?.observe(this, Observer {
                mBinder.toolbar.tvToolbar.setText("PO# "+it.poNumber)
                po_id = it.id.toString()
                selectedCompanyBranchId = it.branchId.toString()
                selectedCompanyStateCode = it.stateCode.toString()
                mBinder.tvCompanyAddress.setText(it.branchAddress)
                mBinder.tvCompanyAddress.visibility = View.VISIBLE

                selectedVendorBranchId = it.vendorBranchId.toString()
                selectedVendorStateCode = it.vendorStateCode.toString()
                mBinder.tvVendorAddress.setText(it.vendorBranchAddress)
                mBinder.tvVendorAddress.visibility = View.VISIBLE
                isGenerateFromQuote = it.isGenerateFromQuote
                selectedExpenseTypeId = it.costType.toString()
                selectedAdvanceTypeId = it.advanceType.toString()
                if (it.advanceTypeName!=null) {
                    selectedAdvanceTypeName = it.advanceTypeName.toString()
                }

                // Only the first URL of each stored document is kept, and the document adapter is
                // then rebuilt to show them.
                for (i in 0 until it.documentList.size){
                    arrImage.add(it.documentList.get(i).documentUrl[0].url)
                }
                setImageAdapter()

                // An order made from a quote cannot gain new lines or change vendor branch here.
                if (it.isGenerateFromQuote) {
                    mBinder.tvSelectItem.visibility = View.GONE
                    mBinder.spinnerVendorBranch.isEnabled = false
                }

                // Each stored line becomes a POItems with numbers kept as strings, in the
                // constructor order id, title, HSN code, rate, qty, IGST, CGST, SGST, GST amount,
                // description, HSN id.
                for (i in 0 until it.vendorPoItem.size) {
                    arrItemList.add(
                        POItems( //itemId
                            it.vendorPoItem.get(i).itemId.toString(), //title
                            it.vendorPoItem.get(i).title, //hsnCode
                            it.vendorPoItem.get(i).hsnCode, //rate
                            it.vendorPoItem.get(i).rate.toString(), //qty
                            it.vendorPoItem.get(i).qty.toString(), //igst
                            it.vendorPoItem.get(i).igst.toString(), //cgst
                            it.vendorPoItem.get(i).cgst.toString(), //sgst
                            it.vendorPoItem.get(i).sgst.toString(), //gstAmount
                            it.vendorPoItem.get(i).gstAmount.toString(),
                            it.vendorPoItem.get(i).description,
                            it.vendorPoItem.get(i).hsnCodeId.toString()
                        )
                    )
                }

                // Starts the list chain only after the order's fields are in place.
                viewModel?.getCompanyBranchList()

            })
        } else {
            // New order: the chain starts at once with nothing preselected.
            viewModel?.getCompanyBranchList()
        }

        // First link of the chain: fills the company branch spinner, restores the selection and
        // then asks for the vendor's branches.
        viewModel?.getCompanyBranchListResponse()?.observe(this, Observer {
            Utility.dissmis_dialog_loading()
            arrCompanyBranchList.clear()
            arrCompanyBranchList.addAll(it)

            var arrBranchListNames: ArrayList<String> = ArrayList()
            for (i in 0 until arrCompanyBranchList.size) {
                arrBranchListNames.add(arrCompanyBranchList.get(i).hoName)
            }
            val categories = ArrayAdapter(this, R.layout.row_spinner_text, arrBranchListNames)
            categories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinder.spinnerCompanyBranch.adapter = categories
            // Example: branch ids [4, 7, 9] with selectedCompanyBranchId "7" give index 1 and
            // select the second row; an empty id selects row 0.
            if (selectedCompanyBranchId.equals("")) {
                mBinder.spinnerCompanyBranch.setSelection(0)
            } else {

                var index =
                    arrCompanyBranchList.map { it.id }.indexOf(selectedCompanyBranchId.toInt())
                mBinder.spinnerCompanyBranch.setSelection(index)
            }
            // Uses the vendorId extra from the launching intent; the same extra is sent again on
            // save.
            viewModel?.getVendorBranchListCompanySide(intent.getStringExtra("vendorId").toString())
        })

        // Second link: fills the vendor branch spinner the same way, then requests cost types.
        viewModel?.getVendorBranchListCompanySideResponse()
            ?.observe(this, Observer { it1 ->
                Utility.dissmis_dialog_loading()
                arrVendorBranchList.clear()
                arrVendorBranchList.addAll(it1)

                var arrBranchListNames: ArrayList<String> = ArrayList()
                for (i in 0 until arrVendorBranchList.size) {
                    arrBranchListNames.add(arrVendorBranchList.get(i).hoName)
                }
                val categories = ArrayAdapter(this, R.layout.row_spinner_text, arrBranchListNames)
                categories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                mBinder.spinnerVendorBranch.adapter = categories
                if (selectedVendorBranchId.equals("")) {
                    mBinder.spinnerVendorBranch.setSelection(0)
                }else{
                    var index =
                        arrVendorBranchList.map { it.id }.indexOf(selectedVendorBranchId.toInt())
                    mBinder.spinnerVendorBranch.setSelection(index)
                }
                viewModel?.getCostTypeList()
            })

        // One response carries two lists: cost types fill the expense spinner and advance types
        // fill the payment spinner; the non-null assertion on advanceType throws if that list is
        // absent.
        viewModel?.CostTypeListResponse()?.observe(this, Observer {
            Utility.dissmis_dialog_loading()
            arrExpenseTypeList.clear()
            arrExpenseTypeList.addAll(it.costTypeList)

            var arrTypeListNames: ArrayList<String> = ArrayList()
            for (i in 0 until arrExpenseTypeList.size) {
                arrTypeListNames.add(arrExpenseTypeList.get(i).paraValue)
            }
            val categories1 = ArrayAdapter(this, R.layout.row_spinner_text, arrTypeListNames)
            categories1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinder.spinnerExpenseType.adapter = categories1
            if(selectedExpenseTypeId.equals("")){
                mBinder.spinnerExpenseType.setSelection(0)
            }else{

                var index =
                    arrExpenseTypeList.map { it.paraId }.indexOf(selectedExpenseTypeId.toInt())
                mBinder.spinnerExpenseType.setSelection(index)
            }

            arrAdvanceList.clear()
            arrAdvanceList.addAll(it.advanceType!!)

            var arrAdvanceListNames: ArrayList<String> = ArrayList()
            for (i in 0 until arrAdvanceList.size) {
                arrAdvanceListNames.add(arrAdvanceList.get(i).paraValue)
            }

            val categories11 = ArrayAdapter(this, R.layout.row_spinner_text, arrAdvanceListNames)
            categories11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinder.spinnerSelectPayment.adapter = categories11
            if(selectedAdvanceTypeId.equals("")){
                mBinder.spinnerSelectPayment.setSelection(0)
            }else{

                var index =
                    arrAdvanceList.map { it.paraId }.indexOf(selectedAdvanceTypeId.toInt())
                mBinder.spinnerSelectPayment.setSelection(index)
            }

            // Last request of the chain; the unit list must exist before the item adapter is
            // built.
            viewModel?.getUOMList()

        })

        // Each unit response rebuilds the item adapter, which takes the unit list at construction
        // time.
        viewModel?.UOMListListResponse()?.observe(this, Observer {
            arrUOMList.clear()
            arrUOMList.addAll(it)
            settingItemAdapter()
        })

        // Android also calls this for the initial selection after an adapter is set, so each load
        // overwrites the shown address with the list's fullAddress and updates the state code. The
        // item adapter is then rebuilt because it holds the state codes it was built with.
        mBinder.spinnerCompanyBranch.onItemSelectedListener  = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                selectedCompanyBranchId = arrCompanyBranchList[position].id.toString()
                selectedCompanyStateCode = arrCompanyBranchList[position].stateCode.toString()
                mBinder.tvCompanyAddress.setText(arrCompanyBranchList[position].fullAddress.toString())
                mBinder.tvCompanyAddress.visibility = View.VISIBLE
                settingItemAdapter()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        mBinder.spinnerVendorBranch.onItemSelectedListener  = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                // The vendor's state code is read from venStateCode here, while a fetched order
                // supplies vendorStateCode.
                selectedVendorBranchId = arrVendorBranchList[position].id.toString()
                selectedVendorStateCode = arrVendorBranchList[position].venStateCode.toString()
                mBinder.tvVendorAddress.setText(arrVendorBranchList[position].fullAddress.toString())
                mBinder.tvVendorAddress.visibility = View.VISIBLE
                settingItemAdapter()
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        mBinder.spinnerExpenseType.onItemSelectedListener  = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                // Stores both the id sent on save and the shown name, then rebuilds the item list
                // and totals.
                selectedExpenseTypeId = arrExpenseTypeList[position].paraId.toString()
                selectedExpenseTypeName = arrExpenseTypeList[position].paraValue
                settingItemAdapter()
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        mBinder.spinnerSelectPayment.onItemSelectedListener  =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?,
                                            position: Int, id: Long) {

                    // Changing advance type clears the amount, because the same number means a
                    // percentage under one type and an absolute amount under the others, and the
                    // input cap changes with it.
                    selectedAdvanceTypeId = arrAdvanceList[position].paraId.toString()
                    selectedAdvanceTypeName = arrAdvanceList[position].paraValue

                    mBinder.etAdvanceAmt.text.clear()
                    settingItemAdapter()
                }
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        // The advance section starts hidden, whatever advance type a fetched order has, until the
        // user chooses the Yes option in the radio group.
        mBinder.llAdvance.visibility = View.GONE
        mBinder.rbgrupAdvance.setOnCheckedChangeListener({ group, checkedId ->
        if (mBinder.rbAdvanceNo.isChecked){
            mBinder.llAdvance.visibility = View.GONE

        }else{
            mBinder.llAdvance.visibility = View.VISIBLE
        }
         // Either choice clears the advance amount, and calculation then recomputes the totals
         // without it.
         mBinder.etAdvanceAmt.text.clear()
            calculation()
         })

        // Both watchers recompute totals after every edit, including edits made by setText calls
        // in changeRate and changeQty.
        mBinder.etAdvanceAmt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                calculation()
            }
        })
        mBinder.etDiscountAmt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                calculation()
            }
        })

        // Edit mode returns RESULT_OK to the caller and closes. A new order shows the server
        // message and opens the order list with CLEAR_TOP and SINGLE_TOP, which reuses an existing
        // list screen and clears the activities above it.
        viewModel?.ReqPOResponse()?.observe(this, Observer { message ->
            if (intent.hasExtra("poId")) {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }else {
                Utility.toast(mContext, message)
                intent = Intent(this, UserPOListActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        })
    }

    override fun onClick(view: View?) {
        // The non-null assertion assumes Android always passes the clicked view.
        when (view!!.id) {
            R.id.llDocument -> {
                openSelectMediaDialog(5,true)
            }
            R.id.tvSelectItem -> {
                openItemSelect()
            }
            R.id.llSave -> {
                // Checks run in order: at least one line, then getItemData's "" result for a line
                // without valid qty and rate, then its "1" result for a line without an HSN id;
                // only then is the order sent.
                if(arrItemList.size==0){
                    val oError = mContext!!.resources.getString(R.string.err_select_item)
                    Utility.alert_dialog(mContext, oError, false)
                } else if(getItemData().equals("")){
                    Utility.alert_dialog(mContext, resources.getString(R.string.pls_enter_valid_qty_rate), false)
                } else if(getItemData().equals("1")){
                    Utility.alert_dialog(mContext, resources.getString(R.string.hsn_error), false)
                }else{
                    // Names follow arrImage order, so the third file is sent as "file2".
                    var arrFileName = ArrayList<FileNameModel>()
                    for (i in 0 until arrImage.size){
                        val name = "file$i"
                        arrFileName.add(FileNameModel(name,arrImage.get(i)))
                    }
                    // getItemData runs again here and yields the JSON array, since both of its
                    // error results were ruled out just above.
                    viewModel?.createReqPO(
                        po_id,
                        selectedCompanyBranchId,
                        selectedVendorBranchId,
                        "",
                        intent.getStringExtra("vendorId").toString(),
                        getItemData(),
                        mBinder.etDiscountAmt.text.toString(),
                        selectedExpenseTypeId,
                        selectedAdvanceTypeId,
                        mBinder.etAdvanceAmt.text.toString(),
                        arrFileName,
                        tandc.trim()
                    )

                }
            }
        }
    }

    /**
     * Walks the lines in order and stops at the first bad one: an empty hsnId returns "1", and an
     * empty or "0" qty or rate returns "". The HSN test comes first for each line, so a first line
     * with a zero qty but an HSN id gives "" even if a later line lacks one. Only when every line
     * passes is the JSON array text returned; an empty list gives "[]".
     */
    private fun getItemData(): String {
        val jsonArr = JSONArray()
        for (i in arrItemList){
            if (i.hsnId.equals("")){
                return "1"
            }
            val obj = JSONObject()
            obj.put("item_id", i.id)
            obj.put("qty", i.qty)
            obj.put("rate", i.rate)
            obj.put("description", i.desc)
            obj.put("name", i.title)
            obj.put("hsn_code", i.hsnCode)
            obj.put("hsn_code_id", i.hsnId)
            obj.put(" cgst", i.cgst)
            obj.put(" sgst", i.sgst)
            obj.put(" igst", i.igst)
            obj.put(" uom", i.uom_id)
            // The zero test compares text, so "0" is rejected while "0.0" or "00" passes.
            if (i.qty!="" && i.rate!="" && i.rate!="0" && i.qty!="0"){
                jsonArr.put(obj)
            }else{
                return ""
            }
        }
        return jsonArr.toString()
    }

    /**
     * Picked images are appended after the existing ones and the adapter is rebuilt.
     */
    override fun onPickImage(imageList: ArrayList<String>) {
        arrImage.addAll(imageList)
        setImageAdapter()
    }

    override fun onPickDocument(documentList: ArrayList<String>){
        arrImage.addAll(documentList)
        setImageAdapter()
    }

    /**
     * A new adapter is built on every call rather than notifying the old one; the document card is
     * shown only while arrImage has at least one entry.
     */
    private fun setImageAdapter(){
        adapterImage = ImagesAdapter(this, arrImage, 101, 201,this)
        mBinder.rvDocument.adapter = adapterImage

        if(arrImage.size==0){
            mBinder.cvDocs.visibility = View.GONE
        }else{
            mBinder.cvDocs.visibility = View.VISIBLE
        }
    }

    /**
     * Each call inflates a new bottom sheet; the local variables below belong to that sheet alone
     * and carry its selection from the click listeners to the submit button.
     */
    fun openItemSelect() {
        val view = layoutInflater.inflate(R.layout.bottom_dialog_item_select, null)
        dialogItemSelect = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogItemSelect!!.setContentView(view)
        val btnSubmit = dialogItemSelect!!.findViewById<View>(R.id.btn_ok) as Button
        val btnCancel = dialogItemSelect!!.findViewById<View>(R.id.btn_cancel) as Button
        val etItem = dialogItemSelect!!.findViewById<View>(R.id.etItem) as AppCompatAutoCompleteTextView
        val etHsnCode = dialogItemSelect!!.findViewById<View>(R.id.etHsnCode) as AppCompatAutoCompleteTextView
        val tilHsnCode = dialogItemSelect!!.findViewById<View>(R.id.tilHsnCode) as TextInputLayout

        btnSubmit.setText(resources.getString(R.string.submit))
        btnCancel.setText(resources.getString(R.string.str_cancel))
        tilHsnCode.visibility = View.VISIBLE

        //Auto complete list set
        autoCompleteAdapter = AutoCompleteAdapter(this, android.R.layout.simple_dropdown_item_1line)
        etItem.setAdapter(autoCompleteAdapter)
        // The dropdown opens only after three characters, but the watcher below still sends a
        // search on every edit.
        etItem.threshold = 3
        autoCompleteHsnCodeAdapter = AutoCompleteAdapter(this, android.R.layout.simple_dropdown_item_1line)
        etHsnCode.setAdapter(autoCompleteHsnCodeAdapter)
        etHsnCode.threshold = 3

        // Stays empty while the user types free text; a dropdown pick sets it to the picked
        // position, and submit uses this to choose which kind of line to add.
        var selectedPosItem =""
        var itemid =""
        var title =""
        var hsncode =""
        var hsnid =""
        var rate =""
        var igst =""
        var cgst =""
        var sgst =""
        var description =""

        // A pick copies the row's fields into the sheet's locals; setting the HSN field here fires
        // that field's watcher, which searches HSN codes for the new text.
        etItem.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            selectedPosItem = position.toString()
            etHsnCode.setText(arritemListAutoComplete[position].hsnCode)
            itemid = arritemListAutoComplete[position].id.toString()
            // The item row holds no HSN id: its HSN code's row in arrhsnListAutoComplete gives it.
            hsnid = ""
            hsncode = arritemListAutoComplete[position].hsnCode
            title = arritemListAutoComplete[position].title
            rate = arritemListAutoComplete[position].rate.toString()
            igst = arritemListAutoComplete[position].igst.toString()
            cgst = arritemListAutoComplete[position].cgst.toString()
            sgst = arritemListAutoComplete[position].sgst.toString()
            description = arritemListAutoComplete[position].description
        }

        // Clears the captured HSN values first, so a HSN code that matches nothing in
        // arrhsnListAutoComplete leaves hsnid empty and save later rejects the item. The picked
        // item's title, rate and description stay as its click listener captured them.
        etHsnCode.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            hsnid = ""
            hsncode = ""
            igst = ""
            cgst = ""
            sgst = ""
            // Looks for any row whose code equals the field's current text; once one is found, the
            // values are copied from the row at the clicked dropdown position and the search
            // stops.
            for (i in 0 until arrhsnListAutoComplete.size) {
                if (arrhsnListAutoComplete[i].hsnCode == etHsnCode.text.toString()) {
                    hsncode = arrhsnListAutoComplete[position].hsnCode
                    hsnid = arrhsnListAutoComplete[position].id.toString()
                    igst = arrhsnListAutoComplete[position].igst.toString()
                    cgst = arrhsnListAutoComplete[position].cgst.toString()
                    sgst = arrhsnListAutoComplete[position].sgst.toString()
                    break
                }
            }
        }

        // Each edit searches straight away and also queues a debounced repeat 300 ms later.
        // Because the dropdown replaces this text before the item click listener runs, the HSN
        // clearing below happens first and the click listener then refills the HSN code.
        etItem.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Dropping the pending message first keeps at most one debounced repeat queued,
                // however fast the user types.
                handler?.removeMessages(TRIGGER_AUTO_COMPLETE)
                handler?.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                callApisItem(etItem.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // Any change to the item text empties the HSN field and its captured code and id,
                // so a stale HSN never stays paired with a new item.
                etHsnCode.text.clear()
                hsncode = ""
                hsnid = ""
            }
        })

        etHsnCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the field also sends an immediate search for an empty keyword; only the
            // debounced repeat skips empty text.
            override fun afterTextChanged(s: Editable?) {
                handlerHsn?.removeMessages(TRIGGER_AUTO_COMPLETE)
                handlerHsn?.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                callApisHSN(etHsnCode.text.toString())
            }
        })

        // The handlers are created after the watchers are attached; until then their safe calls do
        // nothing, so an edit made in between runs only the immediate search. The callback returns
        // false, leaving the message to the Handler's default handleMessage, which ignores it.
        handler = Handler(Handler.Callback { msg ->
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                if (!TextUtils.isEmpty(etItem.text)) {
                    callApisItem(etItem.text.toString())
                }
            }
            false
        })
        handlerHsn = Handler(Handler.Callback { msg ->
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                if (!TextUtils.isEmpty(etHsnCode.text)) {
                    callApisHSN(etHsnCode.text.toString())
                }
            }
            false
        })

        // Cancel closes the sheet and adds nothing.
        btnCancel.setOnClickListener { dialogItemSelect!!.dismiss() }

        // Submit only checks that both fields hold text; whether the HSN id was resolved is
        // checked later by getItemData on save.
        btnSubmit.setOnClickListener {
            if (etItem.text.isEmpty()) {
                etItem.setError("Select Item")
                etItem.requestFocus()
            } else if (etHsnCode.text.isEmpty()) {
                etHsnCode.setError("Select HSN code")
                etHsnCode.requestFocus()
            } else {
                // The list size is recorded so that an exception while adding removes any line
                // added by this attempt.
                val sizeBefore = arrItemList.size
                try {
                    // A picked item keeps its catalogue rate and GST with qty "0". Its HSN id is
                    // looked up by code in the latest HSN list, falling back to the captured id:
                    // code "A1" with a listed row of id 12 gives "12". Free text gets an empty
                    // item id and all numbers "0", so save stays blocked until qty and rate are
                    // edited in the list.
                    if (selectedPosItem != "") {
                        arrItemList.add(
                            POItems(
                                itemid,
                                title,
                                hsncode,
                                rate,
                                "0",
                                igst,
                                cgst,
                                sgst,
                                "0",
                                description,
                                arrhsnListAutoComplete.find { it.hsnCode == hsncode }?.id?.toString() ?: hsnid
                            )
                        )
                    } else {
                        arrItemList.add(
                            POItems(
                                "",
                                etItem.text.toString(),
                                hsncode,
                                "0",
                                "0",
                                "0",
                                "0",
                                "0",
                                "0",
                                "",
                                hsnid
                            )
                        )
                    }
                    settingItemAdapter()
                }catch (e: Exception){
                    // Removes lines from the end until the list is back to its earlier size, then
                    // rebuilds the adapter and shows the exception text.
                    while (arrItemList.size > sizeBefore) arrItemList.removeAt(arrItemList.size - 1)
                    settingItemAdapter()
                    Utility.alert_dialog(mContext, e.toString(), false)
                    return@setOnClickListener
                }
                // The sheet closes only when the line was added without an exception.
                dialogItemSelect?.dismiss()
            }
        }
        if (!dialogItemSelect!!.isShowing()) {
            dialogItemSelect!!.show()
        }
    }

    /**
     * Requests page 1 of 10 approved items for the trimmed keyword, then swaps the observer.
     * Removing this activity's observers before observing keeps a single observer however many
     * searches run, but a new observer also receives the LiveData's last value at once, so the
     * previous result can show until the new one arrives.
     */
    fun callApisItem(keyword: String) {
        viewModelItem?.getUserItemListApproved(
            1,
            10,
            "-1",
            keyword.trim(),
            "",
            ""
        )
        viewModelItem?.getUserItemListResponse()?.removeObservers(this)
        viewModelItem?.getUserItemListResponse()?.observe(this, androidx.lifecycle.Observer {
            // The titles are added in list order, which keeps dropdown positions equal to indices
            // in arritemListAutoComplete.
            arritemListAutoComplete.clear()
            arritemListAutoComplete.addAll(it.result)

            val arrStrItems = ArrayList<String>()
            if (arritemListAutoComplete.size > 0) {
                for (i in 0 until arritemListAutoComplete.size) {
                    arrStrItems.add(
                        arritemListAutoComplete[i].title
                    )
                }
            }
            autoCompleteAdapter!!.setData(arrStrItems)
            autoCompleteAdapter!!.notifyDataSetChanged()
        })
    }
    /**
     * Same request-then-reobserve pattern as callApisItem, for HSN codes matching the trimmed
     * keyword.
     */
    fun callApisHSN(keyword: String) {
        viewModelItem?.getHSNCode(keyword.trim())
        viewModelItem?.getHSNCodeListResponse()?.removeObservers(this)
        viewModelItem?.getHSNCodeListResponse()?.observe(this, androidx.lifecycle.Observer {
            arrhsnListAutoComplete.clear()
            arrhsnListAutoComplete.addAll(it)
            // An item picked and added before its HSN code's row came takes that row's id now.
            for (line in arrItemList) if (line.hsnId == "") line.hsnId = it.find { h -> h.hsnCode == line.hsnCode }?.id?.toString() ?: ""
            // Codes are listed in response order, matching indices in arrhsnListAutoComplete.
            val arrStrHsn = ArrayList<String>()
            if (arrhsnListAutoComplete.size > 0) {
                for (i in 0 until arrhsnListAutoComplete.size) {
                    arrStrHsn.add(
                        arrhsnListAutoComplete[i].hsnCode
                    )
                }
            }
            autoCompleteHsnCodeAdapter!!.setData(arrStrHsn)
            autoCompleteHsnCodeAdapter!!.notifyDataSetChanged()
        })
    }

    /**
     * Replaces the adapter instead of updating it, because POItemAdapter receives both state
     * codes, the quote and GST flags and the unit list only at construction. It ends with
     * calculation, so every caller leaves the totals in step with arrItemList.
     */
    fun settingItemAdapter() {
        mBinder.recyclerViewItems.adapter = null
        adapterItems = mContext?.let { POItemAdapter(it, selectedCompanyStateCode, selectedVendorStateCode, arrItemList, isGenerateFromQuote,gstRegistered,arrUOMList) }
        mBinder.recyclerViewItems.adapter = adapterItems

        if (arrItemList.size == 0) {
            mBinder.ItemsLayout.visibility = View.GONE
        } else {
            mBinder.ItemsLayout.visibility = View.VISIBLE
        }
        calculation()
    }
    /**
     * Rebuilding after removal gives the remaining rows fresh positions for later callbacks.
     */
    override fun deleteItem(position: Int) {
        arrItemList.removeAt(position)
        settingItemAdapter()
    }
    /**
     * Discount and advance are cleared because their caps come from the totals being changed; each
     * setText fires a watcher, so calculation runs three times here.
     */
    override fun changeRate(rate: String, position: Int) {
        mBinder.etAdvanceAmt.setText("")
        mBinder.etDiscountAmt.setText("")
        arrItemList[position].rate = rate
        calculation()
    }

    /**
     * Only stored; the description does not affect any total.
     */
    override fun changeDesc(desc: String, position: Int) {
        arrItemList[position].desc = desc
    }
    override fun changeQty(qty: String, position: Int) {
        mBinder.etAdvanceAmt.setText("")
        mBinder.etDiscountAmt.setText("")
        arrItemList[position].qty = qty
        calculation()
    }
    /**
     * Unlike rate and qty changes, GST changes recalculate without clearing discount or advance.
     */
    override fun changeCGST(cgst: Float, position: Int) {
        arrItemList[position].cgst = cgst.toString()
        calculation()
    }
    override fun changeSGST(sgst: Float, position: Int) {
        arrItemList[position].sgst = sgst.toString()
        calculation()
    }
    override fun changeIGST(igst: Float, position: Int) {
        arrItemList[position].igst = igst.toString()
        calculation()
    }

    override fun loadMore(pos: Int) {

    }

    /**
     * Only stored; the unit id is not part of the JSON sent on save.
     */
    override fun changeUOM(uom_id: Int, uom_name: String, position: Int) {
        arrItemList[position].uom_id = uom_id.toString()
    }

    /**
     * Example: one line with qty 2 and rate 100 gives gross 200; with equal state codes and CGST 9
     * and SGST 9 it gives GST 36. Discount 20 leaves net 216; advance type 6001 with 50 gives
     * advance 108 and total 108.
     */
    fun calculation() {
        var totalAmount = 0.0
        var amountGSTTotal = 0.0
        for (i in 0 until arrItemList.size) {
            // Unparsable or empty qty and rate count as 0, so a line being edited adds nothing
            // instead of throwing.
            val amount = (arrItemList[i].qty.toDoubleOrNull() ?: 0.0) * (arrItemList[i].rate.toDoubleOrNull() ?: 0.0)
            totalAmount =  totalAmount + amount
            if (gstRegistered == 1) {
                val otherList = if (selectedCompanyStateCode.equals(selectedVendorStateCode)) {
                    arrItemList[i].cgst.toDouble() + arrItemList[i].sgst.toDouble()
                } else {
                    arrItemList[i].igst.toDouble()
                }
                amountGSTTotal = amountGSTTotal + amount * otherList / 100
            }
        }

        // An empty field and an unparsable one both count as no discount.
        val discount = if (mBinder.etDiscountAmt.text.isEmpty()) {
            0.0
        } else {
            mBinder.etDiscountAmt.text.toString().toDoubleOrNull() ?: 0.0
        }

        val otherVal = totalAmount + amountGSTTotal
        val discountVal = otherVal - discount

        // advance type 6001 is a percentage of the net amount
        val advance = if (mBinder.etAdvanceAmt.text.isEmpty()) {
            0.0
        } else if (selectedAdvanceTypeId.equals("6001")){
            (mBinder.etAdvanceAmt.text.toString().toDoubleOrNull() ?: 0.0) * discountVal/100
        } else {
            mBinder.etAdvanceAmt.text.toString().toDoubleOrNull() ?: 0.0
        }

        // Amount still payable after the advance; shown as the total, while discountVal is shown
        // as the net amount.
        val totalNetAmount = discountVal - advance

        // The filters are rebuilt on every pass, so the caps follow the current totals. Discount
        // may not exceed gross plus GST. A percentage advance is capped at 100, and any other
        // advance at the net amount.
        mBinder.etDiscountAmt.filters =  arrayOf<InputFilter>(
            MinMaxFilter(
                0.0,
                otherVal
            )
        )
        if (selectedAdvanceTypeId.equals("6001")) {
            mBinder.etAdvanceAmt.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, 100.0))
        } else {
            mBinder.etAdvanceAmt.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, discountVal))
        }

        // The format without a Locale uses the device's default locale, so the decimal separator
        // can be a comma; the space flag puts a space before non-negative values and a minus sign
        // before negative ones.
        mBinder.tvDiscountAmount.setText(
            java.lang.String.format(
                " % .2f",
                discount
            )
        )
        mBinder.tvAdvanceAmount.setText(java.lang.String.format(" % .2f", advance))
        mBinder.tvGrossAmount.setText(java.lang.String.format(" % .2f", totalAmount))
        mBinder.tvGSTAmount.setText(java.lang.String.format(" % .2f", amountGSTTotal))
        mBinder.tvNetAmount.setText(java.lang.String.format(" % .2f", discountVal))
        mBinder.tvTotalAmount.setText(java.lang.String.format(" % .2f", totalNetAmount))
    }

    /**
     * Rejects any edit that would leave the field outside the range. It builds the text the edit
     * would produce from the kept prefix, the new characters and the kept suffix, then parses it.
     * Example: range 0 to 236 with text "23" and a typed "7" gives 237, which is rejected.
     */
    inner class MinMaxFilter() : InputFilter {
        private var intMin = 0.0
        private var intMax =  0.0

        constructor(minValue: Double, maxValue: Double) : this() {
            intMin = minValue
            intMax = maxValue
        }

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
            try {
                // Text that does not parse as a number, such as a lone "." or "-", throws here and
                // falls through to rejection.
                val input = (dest.subSequence(0, dStart).toString() + source.subSequence(start, end) + dest.subSequence(dEnd, dest.length)).toDouble()
                if (isInRange(intMin, intMax, input))
                    return null

            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            // Returning "" replaces the inserted characters with nothing. For a deletion those
            // characters are already empty, so deletions always go through, even when the text
            // left is out of range.
            return ""
        }

        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            // Accepts the bounds in either order, and both ends are included.
            return if (b > a) c in a..b else c in b..a
        }
    }

    /**
     * Wires the terms editor and its toolbar; the buttons are found in the activity layout, so
     * this must run after setContentView.
     */
    fun setRichText(){
        mBinder.mEditor.setPlaceholder(resources.getString(R.string.add_tc))
        mBinder.mEditor.setOnTextChangeListener { text ->
            tandc = text
        }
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

        // Each colour button keeps its own toggle: the first tap applies red, the next restores
        // black, and so on.
        findViewById<View>(R.id.action_txt_color).setOnClickListener(object : View.OnClickListener {
            private var isChanged = false
            override fun onClick(v: View) {
                mBinder.mEditor.setTextColor(if (isChanged) Color.BLACK else Color.RED)
                isChanged = !isChanged
            }
        })

        // Same toggle pattern for the highlight: yellow first, then transparent.
        findViewById<View>(R.id.action_bg_color).setOnClickListener(object : View.OnClickListener {
            private var isChanged = false
            override fun onClick(v: View) {
                mBinder.mEditor.setTextBackgroundColor(if (isChanged) Color.TRANSPARENT else Color.YELLOW)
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

    /**
     * Asks before removing document pos from arrImage; only Yes removes it and rebuilds the
     * adapter, and flag is not used.
     */
    override fun rowClick(pos: Int, flag: Int) {
        val dialogAlert = Dialog(mContext!!)
        dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAlert.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialogAlert.setContentView(R.layout.dialog_alert)
        // Neither the back key nor a tap outside closes it, so only the two buttons can.
        dialogAlert.setCancelable(false)
        dialogAlert.setCanceledOnTouchOutside(false)
        val tvMsg = dialogAlert.findViewById<View>(R.id.tv_msg) as TextView
        val btnOk =
            dialogAlert.findViewById<View>(R.id.btn_ok) as Button
        val btnCancel =
            dialogAlert.findViewById<View>(R.id.btn_cancel) as Button
        btnCancel.visibility = View.VISIBLE
        tvMsg.text = mContext!!.resources.getString(R.string.sure_delete)
        btnCancel.text = mContext!!.resources.getString(R.string.no)
        btnOk.text = mContext!!.resources.getString(R.string.yes)
        btnCancel.setOnClickListener(View.OnClickListener { dialogAlert.dismiss() })
        btnOk.setOnClickListener(View.OnClickListener {
            arrImage.removeAt(pos)
            setImageAdapter()
            dialogAlert.dismiss()
        })
        // Width is set through the window attributes after setContentView so the dialog spans the
        // screen width, with the content behind it dimmed.
        val window: Window = dialogAlert.window!!
        val layoutParams = window.attributes!!
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = layoutParams
        if (!dialogAlert.isShowing()) {
            dialogAlert.show()
        }
    }
}
