/*
 * Shows one requisition to a vendor and lets them fill in and save a quotation for it. initUI asks
 * the view model for the record named by the "req_id" extra. The response observer fills the
 * header, item rows, documents, terms and PO list, and then requests the vendor's branches.
 * Adapter callbacks write rates, taxes, descriptions and HSN codes straight into arrItemsList, and
 * branch and document pickers update selectedBranch and arrAadharSelectedImage. On save, those
 * shared fields are checked and sent as a JSON item string with the document paths and terms, and
 * the save response closes the screen.
 */
package com.renbemex.nepra.Activities.Requisition

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.app.cfm.adapter.ImagesAdapter
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PO.UserPOInfoActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.adapters.SelectVendorBranchAdapter
import com.renbemex.nepra.databinding.ActivityRequisitionListVendorInfoBinding
import com.renbemex.nepra.model.FileNameModel
import com.renbemex.nepra.model.response.ItemData
import com.renbemex.nepra.model.response.PoData
import com.renbemex.nepra.model.response.RequisitionList
import com.renbemex.nepra.model.response.VendorBranch
import com.renbemex.nepra.model.response.VendorLoginProfile
import com.example.imagepickotlin.POAdapter
import com.example.imagepickotlin.RequisitionItemRateAdapter

import io.paperdb.Paper

import org.json.JSONArray
import org.json.JSONObject

class RequisitionListVendorInfoActivity : BaseActivity(),View.OnClickListener,RequisitionItemRateAdapter.SelectReqItem, SelectVendorBranchAdapter.SelectBranch,
    ImagePickerListener, RecyclerRowClick, POAdapter.SelectPO {

    /**
     * Filled from the first result record and sent back as text on save; it stays 0 until the
     * requisition response arrives.
     */
    var QuotationId : Int = 0
    lateinit var mBinder : ActivityRequisitionListVendorInfoBinding
    var viewModel: RequisitionViewModel? = null
    /**
     * Only ever switched to true, in the requisition observer; while it stays false the save
     * button is hidden and the item adapter is built read-only.
     */
    var isEditable = false
    /**
     * page and limit go to the list request as 1 and 10; loadMore is empty, so nothing here
     * changes them.
     */
    var page = 1
    var limit = 10
    val arrReqList = ArrayList<RequisitionList>()
    /**
     * Shared with the item adapter: the change callbacks edit entries in place by position, and
     * getItemData serialises the same objects on save.
     */
    var arrItemsList = ArrayList<ItemData>()
    var adapter : RequisitionItemRateAdapter? = null
    /**
     * The id from the response record, which is what the save call sends; req_id below is the raw
     * intent extra used only for loading.
     */
    var requisition_id = ""
    var arrBranchList = ArrayList<VendorBranch>()
    /**
     * An empty string means no branch is chosen. A server value of "0" is mapped to empty, so save
     * is blocked until the vendor picks a branch.
     */
    var selectedBranch = ""
    /**
     * Assigned only in openBrnachDialog; selectVendorBranch dismisses it, so that callback depends
     * on the dialog having been opened first.
     */
    private lateinit var dialogBranch: Dialog
    var gstRegisterd = 0
    var isItemDescriptionEdit = false
    /**
     * Passed to the item adapter; it is set from the server and recomputed whenever a branch is
     * picked, by comparing state codes.
     */
    var isSameState = false
    var branchStateCodeId = 0
    var req_id = ""
    /**
     * The list the document adapter actually shows. addImageDoc rebuilds it from the selected list
     * followed by arrAadharDoc.
     */
    private val arrAadharImage : ArrayList<String> = ArrayList()
    /**
     * Paths or URLs that will be uploaded as quote documents; at most one entry is allowed through
     * the llDocument click.
     */
    private val arrAadharSelectedImage : ArrayList<String> = ArrayList()
    private val arrAadharDoc : ArrayList<String> = ArrayList()
    lateinit var adapterAadhar: ImagesAdapter
    /**
     * Current terms HTML, kept in step with every editor change and trimmed when sent on save.
     */
    var tandc = ""
    var dialogAlert: Dialog? = null

    /**
     * The same list instance is handed to POAdapter, so clear, addAll and notifyDataSetChanged are
     * enough to refresh it.
     */
    val arrPoData = ArrayList<PoData>()
    var adapter_po: POAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext must be set before initUI, because the adapters and dialogs built there read
        // it; registering the picker listener routes onPickImage and onPickDocument back to this
        // screen.
        mContext = this
        addImagePickerListener(this)
        initUI()
    }

    private fun initUI(){

        mBinder = DataBindingUtil.setContentView(this,R.layout.activity_requisition_list_vendor_info)
        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.requisition_info)

        adapter_po = mContext?.let { POAdapter(it, arrPoData) }
        mBinder.recyclerViewPO.adapter = adapter_po

        // This activity is passed as the row click listener, so tapping a document lands in
        // rowClick.
        adapterAadhar = ImagesAdapter(this, arrAadharImage, 101, 201, this)
        mBinder.rvDocument.adapter = adapterAadhar


        viewModel = ViewModelProvider(this).get(RequisitionViewModel::class.java)
        viewModel!!.init(this)
        // If the extra is missing, the string template yields the text "null" rather than a null
        // value.
        req_id = "${intent.getStringExtra("req_id")}"
        // The loading dialog opened here is dismissed in the first line of the requisition
        // observer.
        Utility.dialog_loading(mContext)
        viewModel?.getRequsitionList_VendorSide(page,limit,"",req_id,"","")

        mBinder.tvSaveQuotation.setOnClickListener(this)
        mBinder.etSelectBranch.setOnClickListener(this)
        mBinder.llDocument.setOnClickListener(this)

        // setRichText looks up the toolbar buttons with findViewById, so it must run after
        // setContentView above.
        setRichText()

        /**
         * To get record of particular requisition
         */
        viewModel?.getRequsitionResponse_VendorSide()?.observe(this){

            // Any failure while reading the result, for example an empty result or vendorData list
            // at index 0, falls into the catch and sends the user to the dashboard with "No
            // Records found".
            try {

                Utility.dissmis_dialog_loading()
                if(it != null) {

                    arrReqList.clear()
                    arrReqList.addAll(it.result)

                    // Only the first record in the result is used for the whole screen.
                    mBinder.toolbar.tvToolbar.text = "R# " + it.result[0].requisitionNo
                    QuotationId = it.result[0].quotationId

                    mBinder.tvBranchName.text = it.result[0].companyBranchTitle
                    mBinder.tvBranchAddress.text = it.result[0].companyBranchAddress
                    mBinder.tvCompanyName.text = it.result[0].companyName
                    if (it.result[0].shippingAddress == null){
                        mBinder.tvShipAddress.text = "-"
                    } else {
                        mBinder.tvShipAddress.text =
                            it.result[0].shippingAddress.toString()
                    }
                    requisition_id = it.result[0].id.toString()

                    // The flag can arrive as an integer, a double or a boolean, so all three are
                    // accepted; any other value leaves isEditable unchanged.
                    if(it.result[0].isEditable == 1 || it.result[0].isEditable == 1.0 ||it.result[0].isEditable == true){
                        isEditable = true
                    }

                    if(isEditable){
                        mBinder.tvSaveQuotation.visibility = View.VISIBLE
                    }else{
                        mBinder.tvSaveQuotation.visibility = View.GONE
                    }
                    // Opening with from = "quotation" hides save even for an editable requisition,
                    // which then makes the block below lock the inputs.
                    if(intent.hasExtra("from")){
                        if(intent.getStringExtra("from").toString() == "quotation"){
                            mBinder.tvSaveQuotation.visibility = View.GONE
                        }
                    }

                    // A hidden save button is the signal for read-only mode: branch, items,
                    // documents and the editor are disabled, and FLAG_NOT_TOUCHABLE is cleared so
                    // the window still takes touches, such as back or the PO list.
                    if(mBinder.tvSaveQuotation.visibility == View.GONE){
                        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        mBinder.etSelectBranch.isEnabled = false
                        mBinder.etSelectBranch.isClickable = false
                        mBinder.etSelectBranch.isFocusable = false
                        mBinder.cvItems.isEnabled = false
                        mBinder.llDocument.isEnabled = false
                        mBinder.mEditor.isEnabled = false
                    }

                    arrItemsList.clear()
                    // Only the first vendor entry is read, for items, GST status, branch,
                    // documents, terms and POs.
                    arrItemsList.addAll(it.result[0].vendorData[0].itemData)
                    gstRegisterd = it.result[0].vendorData[0].gstRegisterd
                    branchStateCodeId = it.result[0].branchStateCodeId
                    isItemDescriptionEdit = it.result[0].isItemDescriptionEdit

                    // The stored vendor profile is read here, but its id is used only at the end
                    // to request branches.
                    val arrLoginResponse: VendorLoginProfile = Paper.book().read("VENDOR_LOGIN_RESPONSE")
                    selectedBranch = if(it.result[0].vendorData[0].vendorBranchId.toString() == "0") {
                        ""
                    } else{
                        it.result[0].vendorData[0].vendorBranchId.toString()
                    }
                    isSameState = it.result[0].vendorData[0].isSameState
                    // Must follow the assignments above, because the adapter takes isEditable,
                    // isSameState, gstRegisterd, isItemDescriptionEdit and the branch flag when it
                    // is built.
                    setAdapter()

                    // Only the first saved quote document is loaded, which matches the
                    // one-document limit in onClick.
                    if(it.result[0].vendorData[0].quoteDocument.size != 0){
                        arrAadharSelectedImage.add(it.result[0].vendorData[0].quoteDocument[0].url)
                        setImageAdapter()
                    }

                    // The vendor's own terms win. If they are empty, the requisition's terms are
                    // used as the starting text; for example, empty quote terms with requisition
                    // terms "<b>Net 30</b>" puts "<b>Net 30</b>" in the editor and in tandc.
                    if(it.result[0].vendorData[0].quoteTermsCondition == ""){
                        tandc = it.result[0].reqTermsCondition
                        mBinder.mEditor.html = it.result[0].reqTermsCondition
                    }else{
                        tandc = it.result[0].vendorData[0].quoteTermsCondition
                        mBinder.mEditor.html = it.result[0].vendorData[0].quoteTermsCondition
                    }

                    // This card always shows the requisition's terms read-only, whichever text
                    // went into the editor.
                    if(it.result[0].reqTermsCondition != null && it.result[0].reqTermsCondition.toString() != ""){
                        mBinder.cvTc.visibility = View.VISIBLE
                        mBinder.tvTC.text = Html.fromHtml(it.result[0].reqTermsCondition.toString())
                    }else{
                        mBinder.cvTc.visibility = View.GONE
                    }

                    arrPoData.clear()
                    arrPoData.addAll(it.result[0].vendorData[0].poData)
                    if(arrPoData.size == 0){
                        mBinder.cvPO.visibility = View.GONE
                    }else{
                        mBinder.cvPO.visibility = View.VISIBLE
                        adapter_po!!.notifyDataSetChanged()
                    }

                    // Requested last, after selectedBranch is set, so the branch observer can
                    // match the saved branch id against the list.
                    viewModel?.getVendorBranchList(arrLoginResponse.id.toString())
                }else{
                    Utility.openDashboard(mContext, "No Records found", "vendor",false)
                }
            }catch (e : Exception){
                e.printStackTrace()
                Utility.openDashboard(mContext, "No Records found", "vendor",false)
            }
        }

        // Finds the saved branch by comparing ids as strings and fills in its name and address
        // from the first match; with no match the field stays empty and save will ask for a
        // branch.
        viewModel?.getBranchListResponse()?.observe(this) {
            arrBranchList.clear()
            arrBranchList.addAll(it)
            for (i in arrBranchList.indices) {
                if (selectedBranch == arrBranchList[i].id.toString()) {
                    mBinder.etSelectBranch.setText(arrBranchList[i].hoName)
                    mBinder.tvAddress.text = arrBranchList[i].fullAddress
                    mBinder.tvAddress.visibility = View.VISIBLE
                    break
                }
            }
        }

        // Whatever message the save returns is toasted, and the screen closes without checking the
        // result.
        viewModel?.QuotationSaveResponse_VendorSide()?.observe(this) {
            Utility.dissmis_dialog_loading()
            Utility.toast(mContext, it)
            finish()
        }
    }

    /**
     * The adapter is rebuilt rather than refreshed, because its modes are fixed in the
     * constructor; flag is true once a branch is chosen. An empty item list hides the items card
     * instead.
     */
    fun setAdapter() {
        if (arrItemsList.size > 0) {
            mBinder.recyclerViewItems.adapter = null
            var flag = false
            if (selectedBranch != "") {
                flag = true
            }
            adapter = mContext?.let { RequisitionItemRateAdapter(it, arrItemsList,  isEditable, isSameState, gstRegisterd, isItemDescriptionEdit, flag) }
            mBinder.recyclerViewItems.adapter = adapter
        } else {
            mBinder.cvItems.visibility = View.GONE
        }
    }

    fun setRichText(){
        mBinder.mEditor.setPlaceholder(resources.getString(R.string.add_tc));
        // Keeps tandc equal to the editor HTML so save sends the latest text without reading the
        // editor.
        mBinder.mEditor.setOnTextChangeListener { text -> tandc = text }

        val action_undo: View = findViewById(R.id.action_undo)
        action_undo.setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {
                mBinder!!.mEditor.undo()
            }
        })
        val action_redo: View =findViewById(R.id.action_redo)
        action_redo.setOnClickListener {
            mBinder!!.mEditor.redo()
        }

        val action_bold : View =findViewById(R.id.action_bold)
        action_bold.setOnClickListener {
            mBinder!!.mEditor.setBold()
        }
        val action_italic : View=findViewById(R.id.action_italic)
        action_italic.setOnClickListener {
            mBinder!!.mEditor.setItalic()
        }
        val action_subscript : View=findViewById(R.id.action_subscript)
        action_subscript.setOnClickListener {
            mBinder!!.mEditor.setSubscript()
        }
        val action_superscript : View=findViewById(R.id.action_superscript)
        action_superscript.setOnClickListener {
            mBinder!!.mEditor.setSuperscript()
        }
        val action_strikethrough : View=findViewById(R.id.action_strikethrough)
        action_strikethrough.setOnClickListener {
            mBinder!!.mEditor.setStrikeThrough()
        }
        val action_underline : View=findViewById(R.id.action_underline)
        action_underline.setOnClickListener {
            mBinder!!.mEditor.setUnderline()
        }
        val action_heading1 : View= findViewById(R.id.action_heading1)
        action_heading1.setOnClickListener {
            mBinder!!.mEditor.setHeading(1)
        }
        val action_heading2 : View= findViewById(R.id.action_heading2)
        action_heading2.setOnClickListener {
            mBinder!!.mEditor.setHeading(2)
        }
        val action_heading3: View = findViewById (R.id.action_heading3)
        action_heading3.setOnClickListener {
            mBinder!!.mEditor.setHeading(3)
        }
        val action_heading4: View = findViewById (R.id.action_heading4)
        action_heading4.setOnClickListener {
            mBinder!!.mEditor.setHeading(4)
        }
        val action_heading5 : View = findViewById (R.id.action_heading5)
        action_heading5.setOnClickListener {
            mBinder!!.mEditor.setHeading(5)
        }
        val action_heading6 : View= findViewById (R.id.action_heading6)
        action_heading6.setOnClickListener {
            mBinder!!.mEditor.setHeading(6)
        }
        val action_txt_color : View = findViewById (R.id.action_txt_color)
        // Each tap toggles: the first sets red, the next black, and so on; the flag is local to
        // this listener.
        action_txt_color.setOnClickListener(object : View.OnClickListener {
            private var isChanged = false
            override fun onClick(v: View) {
                mBinder!!.mEditor.setTextColor(if (isChanged) Color.BLACK else Color.RED)
                isChanged = !isChanged
            }
        })
        val action_bg_color :View = findViewById (R.id.action_bg_color)
        // Same toggle for the highlight: yellow first, then transparent.
        action_bg_color.setOnClickListener(object : View.OnClickListener {
            private var isChanged = false
            override fun onClick(v: View) {
                mBinder!!.mEditor.setTextBackgroundColor(if (isChanged) Color.TRANSPARENT else Color.YELLOW)
                isChanged = !isChanged
            }
        })
        val action_indent : View = findViewById (R.id.action_indent)
        action_indent.setOnClickListener {
            mBinder!!.mEditor.setIndent()
        }
        val action_outdent : View = findViewById (R.id.action_outdent)
        action_outdent.setOnClickListener {
            mBinder!!.mEditor.setOutdent()
        }
        val action_align_left : View = findViewById (R.id.action_align_left)
        action_align_left.setOnClickListener {
            mBinder!!.mEditor.setAlignLeft()
        }
        val  action_align_center: View = findViewById (R.id.action_align_center)
        action_align_center.setOnClickListener {
            mBinder!!.mEditor.setAlignCenter()
        }
        val  action_align_right: View = findViewById (R.id.action_align_right)
        action_align_right.setOnClickListener {
            mBinder!!.mEditor.setAlignRight()
        }
        val  action_blockquote : View = findViewById (R.id.action_blockquote)
        action_blockquote.setOnClickListener {
            mBinder!!.mEditor.setBlockquote()
        }
        val  action_insert_bullets: View = findViewById (R.id.action_insert_bullets)
        action_insert_bullets.setOnClickListener {
            mBinder!!.mEditor.setBullets()
        }
        val  action_insert_numbers : View = findViewById (R.id.action_insert_numbers)
        action_insert_numbers.setOnClickListener {
            mBinder!!.mEditor.setNumbers()
        }
        val  action_insert_checkbox: View =  findViewById (R.id.action_insert_checkbox)
        action_insert_checkbox.setOnClickListener {
            mBinder!!.mEditor.insertTodo()
        }
    }

    override fun onClick(view: View?) {

        // Routes the three clicks registered in initUI: branch field, document area and save.
        when(view!!.id){
            R.id.etSelectBranch -> {
                openBrnachDialog()
            }

            R.id.llDocument -> {
                // One document at most: with one already chosen an alert is shown, otherwise the
                // picker opens in single-select mode.
                if (arrAadharSelectedImage.size == 1){
                    Utility.alert_dialog(mContext, "You can select only 1 image/document",false)
                }else{
                    openSelectMediaDialog(1,true)
                }
            }

            R.id.tvSaveQuotation -> {
                // Checks run in order: branch, then every rate above zero, then HSN. For example,
                // with 3 items where one rate is 0, filtered has 2 entries, 2 != 3, and the
                // quotation-amount alert is shown.
                var filtered = arrItemsList.filter { it.quotationRate > 0 }
                if (selectedBranch == ""){
                    mBinder.tilSelectBranch.error = mContext!!.resources.getString(R.string.err_select_branch)
                    mBinder.etSelectBranch.requestFocus()
                }else if (filtered.size != arrItemsList.size){
                    Utility.alert_dialog(mContext, mContext!!.resources.getString(R.string.err_qut_amt),false)
                }else if(getItemData() == ""){
                    Utility.alert_dialog(mContext,mContext!!.resources.getString(R.string.hsn_error), false)
                }else{
                    val arrLoginResponse: VendorLoginProfile = Paper.book().read("VENDOR_LOGIN_RESPONSE")

                    val imgUrls: ArrayList<FileNameModel> = ArrayList()
                    // Each selected path is sent under the key "quote_document".
                    for (i in arrAadharSelectedImage.indices) {
                        imgUrls.add(FileNameModel("quote_document",arrAadharSelectedImage[i]))
                    }

                    viewModel?.QuotationSave_VendorSide(arrLoginResponse.id.toString(),selectedBranch,getItemData(),requisition_id,QuotationId.toString(),tandc.trim(),imgUrls)
                }
            }
        }
    }

    /**
     * Returns "" as soon as any item has an empty quotationHsnId and an empty tempItemId text;
     * otherwise it returns a JSON array string with one object per item, carrying the rate, HSN
     * and tax values the callbacks wrote.
     */
    private fun getItemData() : String{
        val jsonArray = JSONArray()
        for (i in arrItemsList.indices) {
            if(arrItemsList[i].quotationHsnId == "" && arrItemsList[i].tempItemId.toString() == ""){
                return ""
            }else {
                val jsonObject = JSONObject()
                jsonObject.put("item_id", arrItemsList[i].itemId)
                jsonObject.put("qty", arrItemsList[i].qty)
                jsonObject.put("rate", arrItemsList[i].quotationRate)
                jsonObject.put("description", arrItemsList[i].userDesc)
                jsonObject.put("hsn_code", arrItemsList[i].hsnCode)
                jsonObject.put("hsn_code_id", arrItemsList[i].quotationHsnId)
                jsonObject.put("temp_item_id",  arrItemsList[i].tempItemId.toString())
                jsonObject.put("cgst",  arrItemsList[i].quotationCgst.toString())
                jsonObject.put("sgst",  arrItemsList[i].quotationSgst.toString())
                jsonObject.put("igst",  arrItemsList[i].quotationIgst.toString())
                jsonObject.put("uom", arrItemsList[i].uom)
                jsonArray.put(jsonObject)
            }
        }
        return jsonArray.toString()
    }

    override fun changeRate(rate: Float, position: Int) {
        // The adapter callbacks only store values by position and trigger no redraw; the data is
        // read back at save time.
        arrItemsList[position].quotationRate = rate
    }

    override fun changeCGST(cgst: Float, position: Int) {
        arrItemsList[position].quotationCgst = cgst
    }

    override fun changeSGST(sgst: Float, position: Int) {
        arrItemsList[position].quotationSgst = sgst
    }

    override fun changeIGST(igst: Float, position: Int) {
        arrItemsList[position].quotationIgst = igst
    }

    override fun changeDesc(desc: String, position: Int) {
        arrItemsList[position].userDesc = desc
    }

    override fun changeHsn(hsncode: String, hsnid: String, position: Int) {
        // The code and its id are written together, because getItemData validates the id while the
        // code is only sent along.
        arrItemsList[position].hsnCode = hsncode
        arrItemsList[position].quotationHsnId = hsnid
    }

    fun openBrnachDialog() {
        // A fresh dialog is made on every open and cannot be cancelled by back or outside taps; it
        // closes through the close icon or by choosing a branch. It lists arrBranchList, which is
        // empty until the branch response arrives.
        dialogBranch = Dialog(mContext!!)
        dialogBranch.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialogBranch.window != null) {
            dialogBranch.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        dialogBranch.setContentView(R.layout.dialog_select )
        dialogBranch.setCancelable(false)
        dialogBranch.setCanceledOnTouchOutside(false)
        val tvTitle: TextView = dialogBranch.findViewById(R.id.textView)
        val recyclerView: RecyclerView = dialogBranch.findViewById(R.id.recyclerView)
        val imgCloseDialog: ImageView = dialogBranch.findViewById(R.id.imgCloseDialog)
        tvTitle.text = mContext!!.resources.getString(R.string.select_branch)
        recyclerView.adapter = SelectVendorBranchAdapter(mContext!!, arrBranchList)

        imgCloseDialog.setOnClickListener { dialogBranch.dismiss() }
        val window = dialogBranch.window!!
        val wlp = window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogBranch.isShowing) {
            dialogBranch.show()
        }
    }

    override fun selectVendorBranch(
        hoName: String,
        id: String,
        fullAddress: String,
        state_code: Int,
        gstRegistered: Int,
        pos: Int
    ) {
        // The picked id becomes the branch sent on save.
        selectedBranch = id
        mBinder.etSelectBranch.setText(hoName)
        mBinder.tvAddress.text = fullAddress
        mBinder.tvAddress.visibility = View.VISIBLE
        dialogBranch.dismiss()
        // The same state holds when the branch state code matches the requisition's
        // branchStateCodeId; for example 27 against 27 gives true and 29 against 27 gives false.
        // The adapter is then rebuilt so the tax fields follow the new mode.
        isSameState = if (branchStateCodeId != state_code) {
            false
        } else {
            true
        }
        setAdapter()
    }

    override fun onPickImage(imageList: ArrayList<String>) {
        // Picked images and documents both go into the same selected list before the shown list is
        // rebuilt.
        arrAadharSelectedImage.addAll(imageList)
        setImageAdapter()
    }

    override fun onPickDocument(documentList: ArrayList<String>) {
        arrAadharSelectedImage.addAll(documentList)
        setImageAdapter()
    }

    private fun setImageAdapter(){
        addImageDoc(arrAadharImage, arrAadharSelectedImage, arrAadharDoc)
        adapterAadhar.notifyDataSetChanged()
        // The documents card is hidden only when both source lists are empty.
        if(arrAadharSelectedImage.size <= 0 && arrAadharDoc.size <= 0){
            mBinder.cvDocs.visibility = View.GONE
        }else{
            mBinder.cvDocs.visibility = View.VISIBLE
        }
    }

    private fun addImageDoc(arrImage: ArrayList<String>, arrSelectedImage: ArrayList<String>?, arrDoc: ArrayList<String>?) {
        // Clears the target first, so repeated calls never duplicate entries; selected items come
        // before documents.
        arrImage.clear()
        if (arrSelectedImage != null && arrSelectedImage.size > 0) {
            for (str in arrSelectedImage) {
                arrImage.add(str)
                Log.e("Image Path", str)
            }
        }
        if (arrDoc != null && arrDoc.size > 0) {
            for (str in arrDoc) {
                arrImage.add(str)
                Log.e("Document Path", str)
            }
        }
    }

    /**
     * Asks for confirmation before removing the selected document.
     */
    override fun rowClick(pos: Int, flag: Int) {
        // A new dialog is built on each tap, and the Yes and No buttons are relabelled from the
        // same alert layout.
        dialogAlert = Dialog(mContext!!)
        dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialogAlert!!.window != null) {
            dialogAlert!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialogAlert!!.setContentView(R.layout.dialog_alert)
        dialogAlert!!.setCancelable(false)
        dialogAlert!!.setCanceledOnTouchOutside(false)
        val tvMsg: TextView = dialogAlert!!.findViewById(R.id.tv_msg)
        val btnOk: Button = dialogAlert!!.findViewById(R.id.btn_ok)
        val btnCancel: Button = dialogAlert!!.findViewById(R.id.btn_cancel)
        btnCancel.visibility = View.VISIBLE
        tvMsg.text = mContext!!.resources.getString(R.string.sure_delete)
        btnCancel.text = mContext!!.resources.getString(R.string.no)
        btnOk.text = mContext!!.resources.getString(R.string.yes)
        btnCancel.setOnClickListener { dialogAlert!!.dismiss() }
        btnOk.setOnClickListener {
            // pos comes from the shown list; it lines up with arrAadharSelectedImage because
            // selected entries are placed first in that list.
            arrAadharSelectedImage.removeAt(pos)
            setImageAdapter()
            dialogAlert!!.dismiss()
        }
        val window = dialogAlert!!.window!!
        val wlp = window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogAlert!!.isShowing) {
            dialogAlert!!.show()
        }
    }

    override fun clickPO(po_id: Int, po_number: String, position: Int) {
        // Opens the PO screen in "info" mode, passing the PO id as text.
        val intent = Intent(mContext , UserPOInfoActivity::class.java)
        intent.putExtra("poId", po_id.toString())
        intent.putExtra("callFor","info")
        startActivity(intent)
    }

    override fun loadMore(pos: Int) {

    }

}
