/*
 * Builds a purchase order from a requisition for one vendor: two id lists passed in the Intent are
 * joined into comma-separated strings and sent with the requisition and vendor ids to
 * RequisitionViewModel, whose response fills the header, items and terms. Only after that response
 * does it ask VendorPOViewModel for the cost and advance type lists, so the requisition's own cost
 * type is already stored when the cost spinner is preselected. Quantity, discount, advance type
 * and advance amount edits all feed calculation(), which recomputes totals and resets the
 * MinMaxFilter bounds on the two amount fields. Picked files collect in one list shown by
 * ImagesAdapter. The generate button posts items as JSON with amounts, type ids, files and terms,
 * and a success response opens the PO list.
 */
package com.renbemex.nepra.Activities.Requisition

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.cfm.adapter.ImagesAdapter
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PO.UserPOListActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.ViewModel.VendorPOViewModel
import com.renbemex.nepra.databinding.ActivityRequisitionListUserPoBinding
import com.renbemex.nepra.model.FileNameModel
import com.renbemex.nepra.model.response.AdvanceType
import com.renbemex.nepra.model.response.COSTType
import com.renbemex.nepra.model.response.ItemDataGetById
import com.example.imagepickotlin.RequisitionItemsUserPOAdapter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves as the quantity callback for the item adapter (changeQty), the media picker callback
 * (onPickImage, onPickDocument) and the row callback of the attachment list (rowClick, which
 * deletes a file).
 */
class RequisitionListUserPOActivity : BaseActivity(), View.OnClickListener,
    RequisitionItemsUserPOAdapter.SelectQuotation, ImagePickerListener, RecyclerRowClick {

    lateinit var mBinder: ActivityRequisitionListUserPoBinding
    var viewModel: VendorPOViewModel? = null
    var adapter: RequisitionItemsUserPOAdapter? = null
    var viewModel1: RequisitionViewModel? = null
    var arrItemData: ArrayList<ItemDataGetById> = arrayListOf()
    lateinit var adapterImage: ImagesAdapter
    private val arrImage = ArrayList<String>()
    /**
     * Copied from the requisition response; only the value 1 makes calculation() add tax.
     */
    var gstRegisterd = 0
    var arrCostTypeList: ArrayList<COSTType> = arrayListOf()
    /**
     * Seeded from the requisition's cost type, then overwritten by the cost spinner; parsed with
     * toInt when preselecting, so it must hold a numeric id by then.
     */
    var selectedCostTypeId: String = ""
    var selectedCostTypeName: String = ""
    var arrAdvanceList: ArrayList<AdvanceType> = arrayListOf()
    /**
     * Compared with "6001" in calculation(), which switches the advance field between a percentage
     * and a fixed amount.
     */
    var selectedAdvanceTypeId: String = ""
    var selectedAdvanceTypeName: String = ""
    /**
     * Filled by the editor's text change listener and sent as the terms when the PO is created.
     */
    var tandc: String = ""
    var branch_id: String = ""
    var vendor_branch_id: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initUI because the observers and dialogs dereference mContext with !!.
        mContext = this
        // Registers this activity so picked images and documents come back through onPickImage and
        // onPickDocument.
        addImagePickerListener(this)
        initUI()
    }

    /**
     * Taken from the first item's quotationId; stays empty when the response has no items.
     */
    var quotation_id: String = ""
    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_requisition_list_user_po)
        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.requisition_info))
        viewModel1 = ViewModelProvider(this).get(RequisitionViewModel::class.java)
        viewModel1!!.init(this)
        viewModel = ViewModelProvider(this).get(VendorPOViewModel::class.java)
        viewModel!!.init(this)
        // The extra is required; if it is absent the cast to ArrayList fails and the screen cannot
        // open.
        val categoryId =
            intent.getSerializableExtra("arrSelectedTempItemIds") as ArrayList<String>
        // Joins the ids with commas, for example ["12", "15"] gives "12,15"; an empty list gives
        // "".
        val sb = StringBuilder()
        for (i in 0 until categoryId.size) {
            if (i == 0) {
                sb.append(categoryId[i])
            } else {
                sb.append(",")
                sb.append(categoryId[i])
            }
        }
        val productIds = sb.toString()
        val categoryId1 =
            intent.getSerializableExtra("arrSelectedItemIds") as ArrayList<String>
        val sb2 = StringBuilder()
        for (i in 0 until categoryId1.size) {
            if (i == 0) {
                sb2.append(categoryId1[i])
            } else {
                sb2.append(",")
                sb2.append(categoryId1[i])
            }
        }
        val itemIds = sb2.toString()
        // Runs before any file is picked, so the documents card starts hidden.
        setImageAdapter()
        // getStringExtra returns null for a missing key and toString turns that into the text
        // "null", which is what would be sent.
        viewModel1?.getRequsitionByIdToGeneratePO(
            intent.getStringExtra("req_id").toString(),
            productIds,
            itemIds,
            intent.getStringExtra("vendorId").toString()
        )

        // Runs on every emission of the requisition response and refills all header fields and
        // items each time.
        viewModel1?.getRequsitionByIdToGeneratePOResponse()?.observe(this, Observer {
            mBinder.toolbar.tvToolbar.setText("R# " + it.requisitionNo)
            mBinder.tvName.setText(it.vendorName)
            mBinder.tvEmail.setText(it.vendorEmail)
            mBinder.tvMobile.setText(it.vendorMobile)
            mBinder.tvBranchName.setText(it.vendorBranchTitle)
            mBinder.tvBranchAddress.setText(it.vendorBranchAddress)
            mBinder.mEditor.setHtml(it.termsCondition)
            gstRegisterd = it.gstRegisterd
            branch_id = it.companyBranchId.toString()
            vendor_branch_id = it.vendorBranchId.toString()
            // firstOrNull keeps an empty item list from throwing; quotation_id then stays empty.
            quotation_id = it.itemData.firstOrNull()?.quotationId?.toString() ?: ""
            // Stored before getCostTypeList is called, so the cost type observer can find this id
            // in its list.
            selectedCostTypeId = it.costType.toString()

            mBinder.tvReqTitle.setText(it.title)
            mBinder.tvReqCode.setText(it.requisitionNo)
            mBinder.tvCBranchName.setText(it.companyBranchTitle)
            mBinder.tvCBranchAddress.setText(it.companyBranchAddress)
            // A missing shipping address is shown as "-" instead of blank.
            if (it.shippingAddress == null) {
                mBinder.tvShipAddress.setText("-")
            } else {
                mBinder.tvShipAddress.setText(it.shippingAddress.toString())
            }


            // The badge matches "opex" or "capex" ignoring case; any other name hides it.
            if (it.costTypeName.equals("opex", true)) {
                mBinder.tvCostType.visibility = View.VISIBLE
                mBinder.tvCostType.text =
                    Html.fromHtml("<big>O</big><small>ex</small>")
                mBinder.tvCostType.backgroundTintList =
                    ColorStateList.valueOf(mContext!!.resources.getColor(R.color.colorOpex))
            } else if (it.costTypeName.equals("capex", true)) {
                mBinder.tvCostType.visibility = View.VISIBLE
                mBinder.tvCostType.text =
                    Html.fromHtml("<big>C</big><small>ex</small>")
                mBinder.tvCostType.backgroundTintList =
                    ColorStateList.valueOf(mContext!!.resources.getColor(R.color.colorCapex))
            } else {
                mBinder.tvCostType.visibility = View.GONE
            }
            // Clearing first keeps a repeated emission from duplicating rows; the adapter gets
            // this same list, so changeQty edits are what the adapter displays.
            arrItemData.clear()
            arrItemData.addAll(it.itemData)
            if (arrItemData.size > 0) {
                adapter = mContext?.let { it1 ->
                    RequisitionItemsUserPOAdapter(
                        it1,
                        arrItemData
                    )
                }
                mBinder.recyclerView.adapter = adapter
            } else {
                // With no items the adapter is never attached and the items card is hidden.
                mBinder.cvItems.visibility = View.GONE
            }
            calculation()
            // The cost type request is chained here, so it is sent only after the requisition data
            // has arrived.
            viewModel?.getCostTypeList()

        })

        // One response carries both the cost type list and the advance type list; it also closes
        // the loading dialog.
        viewModel?.CostTypeListResponse()?.observe(this, Observer {
            Utility.dissmis_dialog_loading()
            arrCostTypeList.clear()
            arrCostTypeList.addAll(it.costTypeList)
            val costName = ArrayList<String>()
            if (arrCostTypeList.size != 0) {
                for (i in 0 until arrCostTypeList.size) {
                    costName.add(arrCostTypeList[i].paraValue)
                }
                // Only the name defaults to the first entry; the id keeps the requisition's value
                // so the lookup below can preselect it.
                selectedCostTypeName = arrCostTypeList[0].paraValue
                val stateAdaptor =
                    ArrayAdapter(this, R.layout.row_spinner_text, costName)
                stateAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                mBinder.spinnerSelectCostType.adapter = stateAdaptor
            }
            // Finds the spinner position of the stored id, for example paraIds [3, 5, 7] and id
            // "5" give position 1; indexOf gives -1 when the id is not in the list.
            val costTypeListing = arrCostTypeList.map { it.paraId }
            val costTypePosition = costTypeListing.indexOf(selectedCostTypeId.toInt())
            mBinder.spinnerSelectCostType.setSelection(costTypePosition)


            arrAdvanceList.clear()
            arrAdvanceList.addAll(it.advanceType)
            val advanceTypeName = ArrayList<String>()
            if (arrAdvanceList.size != 0) {
                for (i in 0 until arrAdvanceList.size) {
                    advanceTypeName.add(arrAdvanceList[i].paraValue)
                }
                // The advance type defaults to the first entry, so with a non-empty list the
                // lookup below always finds position 0.
                selectedAdvanceTypeId = arrAdvanceList[0].paraId.toString()
                selectedAdvanceTypeName = arrAdvanceList[0].paraValue
                val stateAdaptor =
                    ArrayAdapter(this, R.layout.row_spinner_text, advanceTypeName)
                stateAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                mBinder.spinnerSelectPayment.adapter = stateAdaptor
            }
            val advancetypeListing = arrAdvanceList.map { it.paraId }
            val advanceTypePosition = advancetypeListing.indexOf(selectedAdvanceTypeId.toInt())
            mBinder.spinnerSelectPayment.setSelection(advanceTypePosition)

        })

        // Position i indexes arrCostTypeList directly because the spinner's adapter was built from
        // that list in the same order.
        mBinder.spinnerSelectCostType.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                selectedCostTypeId = arrCostTypeList[i].paraId.toString()
                selectedCostTypeName = arrCostTypeList[i].paraValue
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        })


        mBinder.spinnerSelectPayment.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long
            ) {
                // Changing the advance type changes what the entered number means, so the amount
                // is cleared and totals recomputed.
                selectedAdvanceTypeId = arrAdvanceList[i].paraId.toString()
                selectedAdvanceTypeName = arrAdvanceList[i].paraValue
                mBinder.etAdvanceAmt.text.clear()
                calculation()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        })

        mBinder.btnGeneratePO.setOnClickListener(this)
        mBinder.llDocument.setOnClickListener(this)
        mBinder.tvMobile.setOnClickListener(this)
        // Needs the content view set above, because it looks up the editor toolbar buttons with
        // findViewById.
        setRichText()
        // The advance section stays hidden until the user chooses an option other than No.
        mBinder.llAdvance.visibility = View.GONE
        // Either choice clears the advance amount and recomputes, so an amount left in a hidden
        // field does not stay in the totals.
        mBinder.rbgrupAdvance.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (mBinder.rbAdvanceNo.isChecked()) {
                mBinder.llAdvance.visibility = View.GONE
            } else {
                mBinder.llAdvance.visibility = View.VISIBLE

            }
            mBinder.etAdvanceAmt.text.clear()
            calculation()
        })

        // Every edit to the advance or discount field recomputes the totals at once.
        mBinder.etAdvanceAmt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                calculation()
            }
        })

        mBinder.etDiscountAmt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                calculation()
            }
        })

        // A successful create shows the returned message and opens the PO list; CLEAR_TOP with
        // SINGLE_TOP reuses a list instance already in the task and finishes the activities above
        // it.
        viewModel?.ReqPOResponse()?.observe(this, Observer {
            Utility.toast(mContext, it)
            intent =
                Intent(this, UserPOListActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        })

    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnGeneratePO -> {
                // getItemData returns "" when any item has quantity 0, which blocks the request;
                // an empty item list gives "[]" and passes.
                if (getItemData().equals("")) {
                    Utility.toast(mContext, "PO Quantity should not be 0")
                } else {
                    // Names files by position, so two picked files become file0 and file1 in the
                    // order they were added.
                    val uploadDocs = ArrayList<FileNameModel>()
                    for (i in 0 until arrImage.size) {
                        uploadDocs.add(FileNameModel("file$i", arrImage[i]))
                    }
                    // Discount and advance are sent as the raw field text; under advance type 6001
                    // that is the percentage typed, not the computed advance amount.
                    viewModel?.createReqPO(
                        "",
                        branch_id,
                        vendor_branch_id,
                        quotation_id,
                        intent.getStringExtra("vendorId").toString(),
                        getItemData(),
                        mBinder.etDiscountAmt.text.toString(),
                        selectedCostTypeId,
                        selectedAdvanceTypeId,
                        mBinder.etAdvanceAmt.text.toString(),
                        uploadDocs,
                        tandc
                    );
                }

            }
            R.id.llDocument -> {
                openSelectMediaDialog(5, true)
            }
            R.id.tvMobile -> {
                val number: CharSequence = mBinder.tvMobile.text
                // The number shown is prefixed with +91, and ACTION_DIAL opens the dialer with it
                // without placing the call.
                val phone = "+91" + number
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                startActivity(intent)
            }
        }
    }

    /**
     * Serializes each item's id, quantity, rate, HSN fields and temp id into a JSON array string;
     * it stops and returns "" at the first item whose quantity is exactly 0.0, so quantities [2.0,
     * 0.0] give "".
     */
    private fun getItemData(): String {
        val arrayList = JSONArray()
        for (i in 0 until arrItemData.size) {
            if (arrItemData[i].remainQty == 0.0) {
                return ""
            } else {
                val fObj = JSONObject()
                fObj.put("item_id", arrItemData[i].itemId)
                fObj.put("qty", arrItemData[i].remainQty)
                fObj.put("rate", arrItemData[i].rate)
                fObj.put("hsn_code", arrItemData[i].hsnCode)
                fObj.put("hsn_code_id", arrItemData[i].hsnCodeId)
                fObj.put("temp_item_id", arrItemData[i].tempItemId)
                arrayList.put(fObj)
            }
        }

        return arrayList.toString()
    }

    /**
     * Rebuilds the adapter on every change to arrImage and hides the documents card when the list
     * is empty.
     */
    private fun setImageAdapter() {
        adapterImage = ImagesAdapter(this, arrImage, 101, 201, this)
        mBinder.rvDocument.adapter = adapterImage
        if (arrImage.size == 0) {
            mBinder.cvDocs.visibility = View.GONE
        } else {
            mBinder.cvDocs.visibility = View.VISIBLE
        }
    }

    /**
     * Worked example with tax on: one item with quantity 2 and rate 100 gives gross 200; same
     * state with CGST 9 and SGST 9 adds 36; discount 16 gives net 220; advance type 6001 with 10
     * entered gives advance 22 and total 198.
     */
    fun calculation() {
        var totalAmount = 0.0
        var taxamount = 0.0
        var gstTotalAmount = 0.0
        for (i in 0 until arrItemData.size) {
            val amt = (arrItemData[i].remainQty * arrItemData[i].rate)
            totalAmount += amt
            if (gstRegisterd == 1) {
                // A sameStateFlag of 1 charges CGST plus SGST; any other value charges IGST.
                if (arrItemData[i].sameStateFlag.equals(1)) {
                    // taxamount holds only the current item's tax; gstTotalAmount accumulates it
                    // across items.
                    taxamount = amt * (arrItemData[i].cgst + arrItemData[i].sgst) / 100
                } else {
                    taxamount = amt * (arrItemData[i].igst) / 100
                }
                gstTotalAmount += taxamount

            }
        }

        var discountAmount = 0.0
        var advanceAmount = 0.0
        var netAmount = 0.0
        if (mBinder.etDiscountAmt.text.length != 0) {
            // Once calculation has installed MinMaxFilter, edits that do not parse as a number are
            // rejected, so this parse sees either empty text or a number.
            discountAmount = mBinder.etDiscountAmt.text.toString().toDouble()
        }
        netAmount = (totalAmount + gstTotalAmount) - discountAmount

        if (mBinder.etAdvanceAmt.text.length != 0) {
            // advance type 6001 is entered as a percentage of the net amount
            if (selectedAdvanceTypeId.equals("6001")) {
                // Percentage mode: for example 10 entered on a net of 220 gives an advance of 22.
                advanceAmount = mBinder.etAdvanceAmt.text.toString().toDouble() * netAmount / 100

            } else {
                advanceAmount = mBinder.etAdvanceAmt.text.toString().toDouble()
            }
        }

        // Balance left after the advance; shown as the final total.
        var TotalAmount = netAmount - advanceAmount
        // Filters are rebuilt on each recalculation so the bounds follow the current totals; they
        // check only later edits, not text already in the field.
        mBinder.etDiscountAmt.filters =
            arrayOf<InputFilter>(MinMaxFilter(0.0, totalAmount + gstTotalAmount))
        // A percentage is limited to 0 through 100; a fixed advance is limited to the balance
        // computed above, which already has the current advance subtracted.
        if (selectedAdvanceTypeId.equals("6001")) {
            mBinder.etAdvanceAmt.filters =
                arrayOf<InputFilter>(MinMaxFilter(0.0, 100.0))
        } else {
            mBinder.etAdvanceAmt.filters =
                arrayOf<InputFilter>(MinMaxFilter(0.0, TotalAmount))
        }
        // The format's space flag adds a leading space for non-negative values on top of the
        // literal space, so 236.0 shows as two spaces then 236.00; the default locale is used.
        mBinder.tvDiscountAmount.text = String.format(" % .2f", discountAmount)
        mBinder.tvAdvanceAmount.text = String.format(" % .2f", advanceAmount)
        mBinder.tvGrossAmount.text = String.format(" % .2f", totalAmount)
        mBinder.tvGSTAmount.text = String.format(" % .2f", gstTotalAmount)
        mBinder.tvNetAmount.text = String.format(" % .2f", netAmount)
        mBinder.tvTotalAmount.text = String.format(" % .2f", TotalAmount)

    }

    /**
     * Wires each toolbar button to the matching rich text editor command and copies every text
     * change into tandc.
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
        findViewById<View>(R.id.action_strikethrough)
            .setOnClickListener { mBinder.mEditor.setStrikeThrough() }
        findViewById<View>(R.id.action_underline).setOnClickListener { mBinder.mEditor.setUnderline() }
        findViewById<View>(R.id.action_heading1).setOnClickListener { mBinder.mEditor.setHeading(1) }
        findViewById<View>(R.id.action_heading2).setOnClickListener { mBinder.mEditor.setHeading(2) }
        findViewById<View>(R.id.action_heading3).setOnClickListener { mBinder.mEditor.setHeading(3) }
        findViewById<View>(R.id.action_heading4).setOnClickListener { mBinder.mEditor.setHeading(4) }
        findViewById<View>(R.id.action_heading5).setOnClickListener { mBinder.mEditor.setHeading(5) }
        findViewById<View>(R.id.action_heading6).setOnClickListener { mBinder.mEditor.setHeading(6) }
        findViewById<View>(R.id.action_txt_color).setOnClickListener(object : View.OnClickListener {
            // Each color button keeps its own flag, so the first tap applies the highlight color
            // and the next restores the default.
            private var isChanged = false
            override fun onClick(v: View) {
                mBinder.mEditor.setTextColor(if (isChanged) Color.BLACK else Color.RED)
                isChanged = !isChanged
            }
        })

        findViewById<View>(R.id.action_bg_color).setOnClickListener(object : View.OnClickListener {
            private var isChanged = false
            override fun onClick(v: View) {
                mBinder.mEditor.setTextBackgroundColor(if (isChanged) Color.TRANSPARENT else Color.YELLOW)
                isChanged = !isChanged
            }
        })

        findViewById<View>(R.id.action_indent).setOnClickListener { mBinder.mEditor.setIndent() }
        findViewById<View>(R.id.action_outdent).setOnClickListener { mBinder.mEditor.setOutdent() }
        findViewById<View>(R.id.action_align_left)
            .setOnClickListener { mBinder.mEditor.setAlignLeft() }
        findViewById<View>(R.id.action_align_center)
            .setOnClickListener { mBinder.mEditor.setAlignCenter() }
        findViewById<View>(R.id.action_align_right)
            .setOnClickListener { mBinder.mEditor.setAlignRight() }
        findViewById<View>(R.id.action_blockquote).setOnClickListener { mBinder.mEditor.setBlockquote() }
        findViewById<View>(R.id.action_insert_bullets).setOnClickListener { mBinder.mEditor.setBullets() }
        findViewById<View>(R.id.action_insert_numbers).setOnClickListener { mBinder.mEditor.setNumbers() }
        findViewById<View>(R.id.action_insert_checkbox).setOnClickListener { mBinder.mEditor.insertTodo() }


    }

    /**
     * Picked paths are appended to what is already there; the adapter is rebuilt even when nothing
     * was picked.
     */
    override fun onPickImage(imageList: ArrayList<String>) {
        if (imageList.size != 0) {
            arrImage.addAll(imageList)
        }
        setImageAdapter()

    }

    /**
     * Documents go into the same list as images, so both are uploaded together and numbered in the
     * order they were picked.
     */
    override fun onPickDocument(documentList: ArrayList<String>) {
        if (documentList.size != 0) {
            arrImage.addAll(documentList)

        }
        setImageAdapter()
    }

    /**
     * Asks for confirmation before deleting; on Yes the file at pos is removed and the list
     * rebuilt, and flag is not used.
     */
    override fun rowClick(pos: Int, flag: Int) {
        val dialogAlert = Dialog(mContext!!)
        dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAlert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogAlert.setContentView(R.layout.dialog_alert)
        dialogAlert.setCancelable(false)
        dialogAlert.setCanceledOnTouchOutside(false)
        val tv_msg = dialogAlert.findViewById<TextView>(R.id.tv_msg)
        val btn_ok = dialogAlert.findViewById<Button>(R.id.btn_ok)
        val btn_cancel = dialogAlert.findViewById<Button>(R.id.btn_cancel)
        btn_cancel.setVisibility(View.VISIBLE)

        tv_msg.setText(mContext!!.resources.getString(R.string.sure_delete))
        btn_cancel.setText(mContext!!.resources.getString(R.string.no))
        btn_ok.setText(mContext!!.resources.getString(R.string.yes))
        btn_cancel.setOnClickListener(View.OnClickListener {
            dialogAlert.dismiss()
        })
        btn_ok.setOnClickListener(View.OnClickListener {
            arrImage.removeAt(pos)
            setImageAdapter()
            dialogAlert.dismiss()
        })
        val window = dialogAlert.window
        // Makes the dialog full width and dims the screen behind it.
        val wlp = window!!.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        // Shows the dialog only if it is not already visible.
        if (!dialogAlert.isShowing) {
            dialogAlert.show()
        }
    }

    /**
     * An empty entry counts as 0 and text that does not parse becomes 0.0; the value is written
     * into the list shared with the adapter, and a quantity of 0 will later block PO creation.
     */
    override fun changeQty(enteredQty: String, position: Int) {
        var Qty = "0"
        if (enteredQty != "") {
            Qty = enteredQty
        }
        arrItemData[position].remainQty = Qty.toDoubleOrNull() ?: 0.0
        calculation()
    }

    override fun loadMore(pos: Int) {}

    /**
     * Accepts an edit only if the resulting text is empty or a number within the bounds; the
     * no-argument constructor leaves the range at 0 to 0.
     */
    inner class MinMaxFilter : InputFilter {
        private var intMin = 0.0
        private var intMax = 0.0

        constructor() {}
        constructor(minValue: Double, maxValue: Double) {
            intMin = minValue
            intMax = maxValue
        }

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                // The candidate is the existing text with the new characters spliced in at the
                // cursor, replacing any selection. Returning null keeps the edit and returning ""
                // drops it. An empty result is kept; other text that does not parse as a number,
                // such as a lone ".", is rejected.
                val input = dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end) + dest.subSequence(dend, dest.length)
                if (input.isEmpty()) return null
                // For example with bounds 0 and 100, typing 5 after 9 gives "95" and is kept,
                // while typing 0 after 100 gives "1000" and is dropped.
                if (isInRange(intMin, intMax, input.toDouble())) return null
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            return ""
        }

        /**
         * Inclusive at both ends and independent of argument order, so bounds (0, -5) accept -3;
         * this matters when the balance passed as a maximum is negative.
         */
        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            return if (b > a) c in a..b else c in b..a
        }
    }

}
