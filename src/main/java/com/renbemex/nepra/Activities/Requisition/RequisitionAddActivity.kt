/*
 * Collects a requisition on one screen: a title, a billing branch, a ship-to branch, a cost type,
 * items with quantity, rate, description and unit of measure, chosen vendors, and rich-text terms.
 * It validates these and sends them through RequisitionViewModel.requsitionSave, then opens the
 * user's requisition list. Branch, ship and UOM lookups load one after another through LiveData
 * observers, while cost types load alongside them. Picker dialogs and row adapters call back into
 * the activity through the interfaces it implements, and those callbacks write the selected ids
 * and the item and vendor lists that the submit path reads. Item names come from a bottom sheet
 * whose autocomplete field fetches suggestions as the user types.
 */
package com.renbemex.nepra.Activities.Requisition

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Activities.Vendor.VendorListApprovedActivity
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.ViewModel.UserItemListViewModel
import com.renbemex.nepra.ViewModel.VendorPOViewModel
import com.renbemex.nepra.adapters.AutoCompleteAdapter
import com.renbemex.nepra.adapters.SelectCompanyBranchAdapter
import com.renbemex.nepra.adapters.SelectCompanyShipAdapter
import com.renbemex.nepra.adapters.SelectCostTypeAdapter
import com.renbemex.nepra.databinding.ActivityRequisitionAddBinding
import com.renbemex.nepra.model.POItemsRequisition
import com.renbemex.nepra.model.response.COSTType
import com.renbemex.nepra.model.response.CompanyBranch
import com.renbemex.nepra.model.response.ItemListUser
import com.renbemex.nepra.model.response.UmoList
import com.renbemex.nepra.model.response.UserLoginProfile
import com.renbemex.nepra.model.response.VendorList
import com.example.imagepickotlin.RequisitionItemAdapter
import com.example.imagepickotlin.VendorListApprovedAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.paperdb.Paper

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the click listener and as the callback target for every picker and row adapter it
 * creates. Adapter events therefore land in the overrides at the bottom of the class, which change
 * the lists and selected ids that btnSubmit later reads.
 */
class RequisitionAddActivity : AppCompatActivity(), View.OnClickListener,
    SelectCompanyBranchAdapter.SelectBranch, SelectCostTypeAdapter.SelectCostType,
    SelectCompanyShipAdapter.SelectShip, RequisitionItemAdapter.SelectReqItem,
    VendorListApprovedAdapter.SelectVendor, RecyclerRowClick {

    /**
     * Kept in the companion, so the list belongs to the class rather than to one screen instance
     * and keeps its entries across instances. Within this class, entries are only removed (through
     * deleteVendor) and read (to build id strings and the vendor list view).
     */
    companion object {
        // Vendors chosen for the requisition
        val arrvendorListReq = ArrayList<VendorList>()
    }

    private lateinit var dialogBranch: Dialog
    private lateinit var dialogCostType: Dialog
    private lateinit var dialogShip: Dialog
    lateinit var mBinder: ActivityRequisitionAddBinding
    var mContext: Context? = null
    lateinit var userloginResponse: UserLoginProfile
    var viewModel: VendorPOViewModel? = null
    var viewModelItem: UserItemListViewModel? = null
    var viewModelRequisition: RequisitionViewModel? = null
    var arrBranchList = ArrayList<CompanyBranch>()
    var arrShipList = ArrayList<CompanyBranch>()
    var arrUOMList = ArrayList<UmoList>()
    /**
     * Ids chosen in the pickers. An empty string means nothing has been picked yet, and onClick
     * relies on this to block item selection until a billing branch is set.
     */
    var selectedBranch = ""
    var selectedShipId = ""
    var selectedCostType = ""
    var selectedStateCode = ""
    /**
     * Items the user has added. The item adapter's callbacks edit entries in place by position,
     * and getItemData serialises them at submit.
     */
    val arrItemList = ArrayList<POItemsRequisition>()
    var dialogItemSelect: BottomSheetDialog? = null
    var arrCostTypeList = ArrayList<COSTType>()
    /**
     * Holds the latest suggestion results. Positions here line up with the titles handed to
     * autoCompleteAdapter, so a dropdown click position indexes straight into this list.
     */
    val arritemListAutoComplete = ArrayList<ItemListUser>()
    var autoCompleteAdapter: AutoCompleteAdapter? = null
    var handler: Handler? = null
    /**
     * Message code and delay in milliseconds used by the debounce handler built in openItemSelect.
     */
    val TRIGGER_AUTO_COMPLETE = 100
    val AUTO_COMPLETE_DELAY: Long = 300
    var adapterItems: RequisitionItemAdapter? = null
    /**
     * Latest text from the rich editor. It is updated on every change and trimmed when sent.
     */
    var tandc = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initUI because the dialogs and adapters built later unwrap mContext with !!.
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_requisition_add)
        mBinder.toolbar.imgBack.setOnClickListener { view: View? -> finish() }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.requisition_req)
        // Reads the stored login profile; its companyId is the first value sent with the
        // requisition.
        userloginResponse = Paper.book().read("USER_LOGIN_RESPONSE")
        viewModel = ViewModelProvider(this).get(VendorPOViewModel::class.java)
        viewModel!!.init(this)
        viewModelItem = ViewModelProvider(this).get(UserItemListViewModel::class.java)
        viewModelItem!!.init(this)
        viewModelRequisition = ViewModelProvider(this).get(RequisitionViewModel::class.java)
        viewModelRequisition!!.init(this)
        setRichText()
        // The lookups are chained. The branch response triggers the ship request, and the ship
        // response triggers the UOM request, so all three load in sequence starting from
        // getCompanyBranchList below.
        viewModel?.getCompanyBranchListResponse()?.observe(this)
        { arrList ->
            arrBranchList.clear()
            arrBranchList.addAll(arrList)
            viewModel?.getShipList()
        }
        viewModel?.getShipBranchListResponse()?.observe(this)
        { arrList ->
            arrShipList.clear()
            arrShipList.addAll(arrList)
            viewModel?.getUOMList()
        }
        viewModel?.UOMListListResponse()?.observe(this)
        { arrList ->
            arrUOMList.clear()
            arrUOMList.addAll(arrList)
        }
        // Cost types are requested alongside the branch chain. Only this observer dismisses the
        // loading dialog, so its arrival closes that dialog whatever state the other lookups are
        // in.
        viewModel?.CostTypeListResponse()?.observe(this)
        { objResponse ->
            Utility.dissmis_dialog_loading()
            arrCostTypeList.clear()
            arrCostTypeList.addAll(objResponse.costTypeList)
        }
        viewModel?.getCompanyBranchList()
        viewModel?.getCostTypeList()
        mBinder.apply {
            etSelectCostType.setOnClickListener(this@RequisitionAddActivity)
            etSelectBranch.setOnClickListener(this@RequisitionAddActivity)
            etSelectShip.setOnClickListener(this@RequisitionAddActivity)
            tvSelectItem.setOnClickListener(this@RequisitionAddActivity)
            tvSelectVendor.setOnClickListener(this@RequisitionAddActivity)
            btnSubmit.setOnClickListener(this@RequisitionAddActivity)

            // These watchers only clear errors; an error shows again only when submit validates
            // again. ValidationTextWatcher has no branch for etSelectShip, so the watcher added to
            // that field changes nothing.
            etTitle.addTextChangedListener(ValidationTextWatcher(etTitle, mBinder))
            etSelectBranch.addTextChangedListener(ValidationTextWatcher(etSelectBranch, mBinder))
            etSelectShip.addTextChangedListener(ValidationTextWatcher(etSelectShip, mBinder))
            etSelectCostType.addTextChangedListener(ValidationTextWatcher(etSelectCostType, mBinder))
        }
        // On a save response, the message is toasted and the requisition list is opened with
        // CLEAR_TOP and SINGLE_TOP. If the list activity is already beneath this screen in the
        // task, these flags remove this screen. The assignment also replaces the activity's own
        // intent property.
        viewModelRequisition?.requsitionSaveResponse()?.observe(this)
        { s ->
            Utility.dissmis_dialog_loading()
            Utility.toast(mContext, s)
            intent = Intent(this, RequisitionListUserActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Wires each formatting button in the layout to the matching editor command.
     */
    fun setRichText() {
        mBinder.apply {


        // set placeholder
        mEditor.setPlaceholder(resources.getString(R.string.add_tc))
        // tandc mirrors the editor on every change, so submit never has to query the editor.
        mEditor.setOnTextChangeListener { text: String ->
            tandc = text
        }
    findViewById<View>(R.id.action_undo).setOnClickListener { mEditor.undo() }
    findViewById<View>(R.id.action_redo).setOnClickListener { mEditor.redo() }
    findViewById<View>(R.id.action_bold).setOnClickListener { mEditor.setBold() }
    findViewById<View>(R.id.action_italic).setOnClickListener { mEditor.setItalic() }
    findViewById<View>(R.id.action_subscript).setOnClickListener { mEditor.setSubscript() }
    findViewById<View>(R.id.action_superscript).setOnClickListener { mEditor.setSuperscript() }
    findViewById<View>(R.id.action_strikethrough).setOnClickListener { mEditor.setStrikeThrough() }
    findViewById<View>(R.id.action_underline).setOnClickListener { mEditor.setUnderline() }
    findViewById<View>(R.id.action_heading1).setOnClickListener { mEditor.setHeading(1) }
    findViewById<View>(R.id.action_heading2).setOnClickListener { mEditor.setHeading(2) }
    findViewById<View>(R.id.action_heading3).setOnClickListener { mEditor.setHeading(3) }
    findViewById<View>(R.id.action_heading4).setOnClickListener { mEditor.setHeading(4) }
    findViewById<View>(R.id.action_heading5).setOnClickListener { mEditor.setHeading(5) }
    findViewById<View>(R.id.action_heading6).setOnClickListener { mEditor.setHeading(6) }
    // Alternates on each press: the first press sets red, the next black, and so on. The flag
    // lives in this listener object, so it knows nothing of colours applied any other way.
    findViewById<View>(R.id.action_txt_color).setOnClickListener(object : View.OnClickListener {
        private var isChanged = false
        override fun onClick(v: View) {
            mEditor.setTextColor(if (isChanged) Color.BLACK else Color.RED)
            isChanged = !isChanged
        }
    })
    // Alternates the same way between yellow and transparent background.
    findViewById<View>(R.id.action_bg_color).setOnClickListener(object : View.OnClickListener {
        private var isChanged = false
        override fun onClick(v: View) {
            mEditor.setTextBackgroundColor(if (isChanged) Color.TRANSPARENT else Color.YELLOW)
            isChanged = !isChanged
        }
    })
    findViewById<View>(R.id.action_indent).setOnClickListener { mEditor.setIndent() }
    findViewById<View>(R.id.action_outdent).setOnClickListener { mEditor.setOutdent() }
    findViewById<View>(R.id.action_align_left).setOnClickListener { mEditor.setAlignLeft() }
    findViewById<View>(R.id.action_align_center).setOnClickListener { mEditor.setAlignCenter() }
    findViewById<View>(R.id.action_align_right).setOnClickListener { mEditor.setAlignRight() }
    findViewById<View>(R.id.action_blockquote).setOnClickListener { mEditor.setBlockquote() }
    findViewById<View>(R.id.action_insert_bullets).setOnClickListener { mEditor.setBullets() }
    findViewById<View>(R.id.action_insert_numbers).setOnClickListener { mEditor.setNumbers() }
    findViewById<View>(R.id.action_insert_checkbox).setOnClickListener { mEditor.insertTodo() }
}
}
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.etSelectCostType -> openCostTypeDialog()
            R.id.etSelectBranch -> openBrnachDialog()
            R.id.etSelectShip -> openShipDialog()
            R.id.tvSelectItem -> {
                // Items cannot be added until a billing branch is picked. Without one, the error
                // goes on the branch field and the sheet does not open.
                if (selectedBranch == "") {
                    mBinder.apply {
                        tilSelectBranch.setError(mContext!!.resources.getString(R.string.err_select_branch))
                        etSelectBranch.requestFocus()
                    }
                } else openItemSelect()
            }
            R.id.tvSelectVendor -> {
                // Builds the ids of vendors already chosen, in list order; for example, ids 5, 8,
                // 9 give "5,8,9". These are passed to the vendor screen under request code 1003,
                // which onActivityResult matches.
                var selectedIds = ""
                for (i in 0 until arrvendorListReq.size) {
                    if (selectedIds == "") selectedIds =
                        arrvendorListReq.get(i).id.toString() else selectedIds =
                        selectedIds + "," + arrvendorListReq.get(i).id
                }
                var intent = Intent(mContext, VendorListApprovedActivity::class.java)
                intent.putExtra("openFor", "addRequisition")
                intent.putExtra("selectedIds", selectedIds)
                startActivityForResult(intent, 1003)
            }
            R.id.btnSubmit -> {
                // Checks run in a fixed order and stop at the first failure, so only one message
                // shows at a time: title, billing branch, cost type, items, vendors, quantities,
                // then UOM. The ship-to branch is not checked.
                if (mBinder.etTitle.text!!.length == 0) {
                    mBinder.apply {
                        tilTitle.setError(mContext!!.resources.getString(R.string.err_enter_title))
                        etTitle.requestFocus()
                    }
                    return
                }
                if (mBinder.etSelectBranch.text!!.length == 0) {
                    mBinder.apply {
                        tilSelectBranch.setError(mContext!!.resources.getString(R.string.err_select_branch))
                        etSelectBranch.requestFocus()
                    }
                    return
                }
                if (mBinder.etSelectCostType.text!!.length == 0) {
                    mBinder.apply {
                        tilSelectCostType.setError(mContext!!.resources.getString(R.string.err_select_costType))
                        etSelectCostType.requestFocus()
                    }
                    return
                }
                if (arrItemList.size == 0) {
                    Utility.alert_dialog(mContext, "Please, select Items", false)
                    return
                }
                if (arrvendorListReq.size == 0) {
                    Utility.alert_dialog(mContext, "Please, select Vendor", false)
                    return
                }
                // Here each id is prepended, so ids 5, 8, 9 give "9,8,5", the reverse of the
                // string built for the vendor screen.
                var selectedIds = ""
                for (i in 0 until arrvendorListReq.size) {
                    if (selectedIds == "") selectedIds =
                        arrvendorListReq.get(i).id.toString() else selectedIds =
                        arrvendorListReq.get(i).id.toString() + "," + selectedIds
                }
                // Sets the flag if any item's qty is exactly "" or "0". The loop keeps going after
                // a hit, which does not change the result.
                var isFound = false
                for (i in 0..arrItemList.size - 1) {
                    if (arrItemList.get(i).qty.equals("") || arrItemList.get(i).qty.equals("0")) {
                        isFound = true;
                    }
                }
                if (isFound) {
                    Utility.alert_dialog(mContext, "Please Enter Quantity for all items.", false)
                    return
                }
                // Because the item list is non-empty here, getItemData can only return "" when
                // some item lacks a UOM, so this call doubles as the UOM check. The list is
                // serialised a second time for the request below.
                if (getItemData() == "") {
                    Utility.alert_dialog(mContext, "Please select Unit of Measurement (UOM)", false)
                    return
                }
                viewModelRequisition!!.requsitionSave(
                    userloginResponse.companyId.toString(),
                    selectedBranch,
                    getItemData(),
                    mBinder.etTitle.text.toString(),
                    selectedIds,
                    selectedCostType,
                    selectedShipId, tandc.trim())
            }


        }
    }

    /**
     * Returns "" as soon as any item has an empty uom_id, discarding whatever was built so far;
     * for example, items with uom "3" and "" give "". Otherwise each item becomes an object with
     * item_id, qty, unit_rate, description, name and uom. The second description put replaces the
     * first, empty one, because JSONObject.put overwrites an existing key.
     */
    private fun getItemData(): String {
        var arr = JSONArray()
        for (mData in arrItemList) {
            if (mData.uom_id == "") return ""
            var jsonObject = JSONObject()
            jsonObject.put("item_id", mData.id)
            jsonObject.put("description", "")
            jsonObject.put("qty", mData.qty)
            jsonObject.put("unit_rate", mData.unit_rate)
            jsonObject.put("description", mData.desc)
            jsonObject.put("name", mData.title)
            jsonObject.put("uom", mData.uom_id)
            arr.put(jsonObject)
        }
        return arr.toString()
    }

    /**
     * Only a RESULT_OK with non-null data on request 1003 refreshes the vendor section. Nothing is
     * read from data itself; the rows come from arrvendorListReq.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 1003)) {
            // VENDOR SELECTION
            if (resultCode == Activity.RESULT_OK && data != null) {
                settingVendorAdapter()
            } else return
        }
    }

    /**
     * Builds a fresh adapter over the current lists instead of notifying the old one. The item
     * section is hidden whenever the list is empty.
     */
    fun settingAdapter() {
        mBinder.recyclerViewItems.adapter = null
        adapterItems = mContext?.let { RequisitionItemAdapter(it, arrItemList, arrUOMList) }
        mBinder.recyclerViewItems.adapter = adapterItems
        if (arrItemList.size > 0) mBinder.llItems.visibility = View.VISIBLE else mBinder.llItems.visibility =
            View.GONE
    }

    var adapterVendor: VendorListApprovedAdapter? = null
    /**
     * Rebuilds the vendor adapter the same way and passes this activity as its callback, so row
     * removals reach deleteVendor. The vendor section is hidden when no vendors remain.
     */
    fun settingVendorAdapter() {
        mBinder.recyclerViewVendor.adapter = null
        var arrTemp = ArrayList<String>()
        adapterVendor = mContext?.let {
            VendorListApprovedAdapter(
                it,
                arrvendorListReq,
                true, false, arrTemp, this
            )
        }
        mBinder.recyclerViewVendor.adapter = adapterVendor

        if (arrvendorListReq.size > 0) mBinder.llVendor.visibility =
            View.VISIBLE
        else mBinder.llVendor.visibility = View.GONE
    }

    /**
     * Each open builds a new dialog and reassigns dialogBranch, which selectCompanyBranch later
     * dismisses. Back presses and outside touches do not close it; only the close icon or a pick
     * does.
     */
    fun openBrnachDialog() {
        dialogBranch = Dialog(mContext!!)
        dialogBranch.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogBranch.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBranch.setContentView(R.layout.dialog_select)
        dialogBranch.setCancelable(false)
        dialogBranch.setCanceledOnTouchOutside(false)

        var tvTitle = dialogBranch.findViewById<TextView>(R.id.textView)
        var rv = dialogBranch.findViewById<RecyclerView>(R.id.recyclerView)
        var imgCloseDialog = dialogBranch.findViewById<ImageView>(R.id.imgCloseDialog)

        var adapterCase = SelectCompanyBranchAdapter(
            mContext!!, arrBranchList
        )
        tvTitle.text = mContext!!.resources.getString(R.string.select_billing)
        rv.adapter = adapterCase
        imgCloseDialog.setOnClickListener { dialogBranch.dismiss() }
        // The width change applies only once the modified attributes are assigned back to the
        // window, after the content has been set.
        val window = dialogBranch.window!!
        val wlp = window.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogBranch.isShowing) dialogBranch.show()
    }

    /**
     * Follows the same steps as openBrnachDialog over arrShipList; selectShip dismisses it.
     */
    fun openShipDialog() {
        dialogShip = Dialog(mContext!!)
        dialogShip.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogShip.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogShip.setContentView(R.layout.dialog_select)
        dialogShip.setCancelable(false)
        dialogShip.setCanceledOnTouchOutside(false)

        var tvTitle = dialogShip.findViewById<TextView>(R.id.textView)
        var rv = dialogShip.findViewById<RecyclerView>(R.id.recyclerView)
        var imgCloseDialog = dialogShip.findViewById<ImageView>(R.id.imgCloseDialog)

        var adapterCase = SelectCompanyShipAdapter(
            mContext!!, arrShipList
        )
        tvTitle.text = mContext!!.resources.getString(R.string.select_ship)
        rv.adapter = adapterCase
        imgCloseDialog.setOnClickListener { dialogShip.dismiss() }
        val window = dialogShip.window!!
        val wlp = window.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogShip.isShowing) dialogShip.show()
    }

    /**
     * Follows the same steps over arrCostTypeList. If the cost types have not arrived yet, the
     * list shows empty.
     */
    fun openCostTypeDialog() {
        dialogCostType = Dialog(mContext!!)
        dialogCostType.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogCostType.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogCostType.setContentView(R.layout.dialog_select)
        dialogCostType.setCancelable(false)
        dialogCostType.setCanceledOnTouchOutside(false)

        var tvTitle = dialogCostType.findViewById<TextView>(R.id.textView)
        var rv = dialogCostType.findViewById<RecyclerView>(R.id.recyclerView)
        var imgCloseDialog = dialogCostType.findViewById<ImageView>(R.id.imgCloseDialog)

        var adapterCase = SelectCostTypeAdapter(
            mContext!!, arrCostTypeList
        )
        tvTitle.text = mContext!!.resources.getString(R.string.select_cost_type)
        rv.adapter = adapterCase
        imgCloseDialog.setOnClickListener { dialogCostType.dismiss() }
        val window = dialogCostType.window!!
        val wlp = window.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogCostType.isShowing) dialogCostType.show()
    }

    /**
     * Clears the matching field's error once text is inserted. i2 is the number of newly added
     * characters, so a pure deletion leaves the error showing.
     */
    private class ValidationTextWatcher(private val view: View, val mBinder: ActivityRequisitionAddBinding) :
        TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            when (view.id) {
                R.id.etSelectBranch -> {
                    if(i2!=0){ mBinder.tilSelectBranch.setErrorEnabled(false)}
                }
                R.id.etTitle -> {
                    if(i2!=0){ mBinder.tilTitle.setErrorEnabled(false)}
                }
                R.id.etSelectCostType -> {
                    if(i2!=0){ mBinder.tilSelectCostType.setErrorEnabled(false)
                }}

            }
        }

        override fun afterTextChanged(editable: Editable) {}


    }

    /**
     * Removes by adapter position and rebuilds the adapter, so the remaining rows get fresh
     * positions for later callbacks.
     */
    override fun deleteItem(position: Int) {
        arrItemList.removeAt(position)
        settingAdapter()
    }

    override fun deleteVendor(position: Int) {
        arrvendorListReq.removeAt(position)
        settingVendorAdapter()
    }

    /**
     * Required by the implemented interfaces; these overrides take no action here.
     */
    override fun loadMore(pos: Int) {
    }

    /**
     * Row edits are stored in place by adapter position and read back at submit.
     */
    override fun changeQty(qty: String, position: Int) {
        arrItemList.get(position).qty = qty
    }

    override fun changeUnitRate(UnitRate: String, position: Int) {
        arrItemList.get(position).unit_rate = UnitRate
    }

    override fun changeDesc(desc1: String, position: Int) {
        arrItemList.get(position).desc = desc1

    }

    /**
     * Only the id is kept, as a string. An empty uom_id is what getItemData treats as a missing
     * unit.
     */
    override fun changeUOM(uom_id: Int, uom_name: String, position: Int) {
        arrItemList.get(position).uom_id = uom_id.toString()
    }

    override fun selectCostType(name: String, id: String, pos: Int) {
        selectedCostType = id
        mBinder.etSelectCostType.setText(name)
        dialogCostType.dismiss()
    }

    /**
     * Clears isSelected on every branch and then sets it on pos, so exactly one entry carries the
     * flag. Setting selectedBranch is what unblocks item selection.
     */
    override fun selectCompanyBranch(
        hoName: String,
        id: String,
        fullAddress: String,
        state_code: String,
        pos: Int) {
        for (n in 0..arrBranchList.size - 1) {
            arrBranchList.get(n).isSelected = false
        }
        selectedBranch = id
        selectedStateCode = state_code
        mBinder.etSelectBranch.setText(hoName)
        mBinder.tvAddress.text = fullAddress
        mBinder.tvAddress.visibility = View.VISIBLE
        dialogBranch.dismiss()
        arrBranchList.get(pos).isSelected = true
    }

    /**
     * Keeps the same single-flag rule for ship-to branches and records the ship id and address.
     */
    override fun selectShip(hoName: String, id: String, fullAddress: String, state_code: String, pos: Int) {
        for (n in 0..arrShipList.size - 1) {
            arrShipList.get(n).isSelected = false
        }

        selectedShipId = id
        mBinder.etSelectShip.setText(hoName)
        mBinder.tvShipAddress.text = fullAddress
        mBinder.tvShipAddress.visibility = View.VISIBLE
        dialogShip.dismiss()
        arrShipList.get(pos).isSelected = true
    }

    /**
     * Shows a bottom sheet with an autocomplete field. With a threshold of 3, the dropdown appears
     * only after three characters are typed.
     */
    fun openItemSelect() {
        var viewC = layoutInflater.inflate(R.layout.bottom_dialog_item_select, null)
        dialogItemSelect = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogItemSelect!!.setContentView(viewC)
        var btnSubmit = dialogItemSelect!!.findViewById<View>(R.id.btn_ok) as Button
        var btnCancel = dialogItemSelect!!.findViewById<View>(R.id.btn_cancel) as Button
        var etItem = dialogItemSelect!!.findViewById<View>(R.id.etItem) as AppCompatAutoCompleteTextView
        btnSubmit.text = resources.getString(R.string.submit)
        btnCancel.text = resources.getString(R.string.str_cancel)
        autoCompleteAdapter =
            AutoCompleteAdapter(
                this,
                android.R.layout.simple_dropdown_item_1line
            )
        etItem.setAdapter(autoCompleteAdapter)
        etItem.threshold = 3
        // The pick is held in locals captured by the listeners below, so every new sheet starts
        // with no pick.
        var selectedPosItem = ""
        var selectedItem: ItemListUser? = null
        etItem.setOnItemClickListener { parent, view, position, id ->
            selectedPosItem = position.toString()
            selectedItem = arritemListAutoComplete.getOrNull(position)
        }
        etItem.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int) {
                // Each change restarts the delayed message, so the handler fires once, 300 ms
                // after the last change. callApisItem is also called directly on every change;
                // typing "pump" quickly therefore issues four direct calls plus one delayed call.
                handler?.removeMessages(TRIGGER_AUTO_COMPLETE)
                handler?.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                callApisItem(etItem.text.toString())
            }

            override fun afterTextChanged(s: Editable) {
                // Typing again discards the previously picked suggestion
                selectedPosItem = ""
                selectedItem = null
            }
        })
        // The handler is assigned after the watcher is attached but before the sheet is shown, so
        // it exists by the time any text can change. Opening another sheet replaces it with a
        // handler bound to the new field.
        handler = Handler(Handler.Callback { msg ->
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                // Empty text skips the delayed request.
                if (!TextUtils.isEmpty(etItem.text)) {
                    callApisItem(etItem.text.toString())
                }
            }
            false
        })
        btnCancel.setOnClickListener { v: View? ->
            dialogItemSelect!!.dismiss()
        }
        // Empty text sets an error and keeps the sheet open. Any other text adds exactly one item,
        // rebuilds the list and closes the sheet.
        btnSubmit.setOnClickListener { v: View? ->
            if (etItem.text!!.length == 0) {
                etItem.error = mContext!!.resources.getString(R.string.err_add_item)
                etItem.requestFocus()
                return@setOnClickListener
            } else {
                // A suggestion picked from the list adds the catalogue item with its id and
                // hsnCode. Anything else, including a pick that could not be resolved, adds the
                // typed text with an empty id.
                if (selectedPosItem != "") {
                    try {
                        arrItemList.add(
                            POItemsRequisition(
                                selectedItem!!.id.toString(),
                                selectedItem!!.title, selectedItem!!.hsnCode, "0",
                            )
                        )
                        settingAdapter()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        arrItemList.add(
                            POItemsRequisition(
                                "",
                                etItem.text.toString(), "", "0",
                            )
                        )
                        settingAdapter()
                    }
                } else {
                    arrItemList.add(
                        POItemsRequisition(
                            "",
                            etItem.text.toString(), "", "0",
                        )
                    )
                    settingAdapter()
                }
            }
            dialogItemSelect?.dismiss()
        }
        if (!dialogItemSelect!!.isShowing) dialogItemSelect!!.show()
    }

    /**
     * Sends the request, then detaches every observer this activity holds on the response and
     * attaches a fresh one, so repeated calls never stack observers. A newly attached LiveData
     * observer receives the currently stored value, so results for an earlier keyword can fill the
     * dropdown before the new response arrives.
     */
    fun callApisItem(keyword: String) {
        viewModelItem?.getUserItemListApproved(1, 10, "-1", keyword.trim().toString(), "", "")
        viewModelItem?.getUserItemListResponse()?.removeObservers(this)
        viewModelItem?.getUserItemListResponse()?.observe(this)
        { objResponse ->
            arritemListAutoComplete.clear()
            arritemListAutoComplete.addAll(objResponse.result)
            // Titles are copied in the same order as the result list, so a dropdown position maps
            // to the same index in arritemListAutoComplete.
            var arrStringAC = ArrayList<String>()
            if (arritemListAutoComplete.size > 0) {
                for (n in 0..arritemListAutoComplete.size - 1) {
                    arrStringAC.add(arritemListAutoComplete.get(n).title)
                }
            }
            autoCompleteAdapter!!.setData(arrStringAC)
            autoCompleteAdapter!!.notifyDataSetChanged()
        }
    }


    override fun rowClick(pos: Int, flag: Int) {
    }

    override fun selectVendor(
        id: String?, isSelected: Boolean, name: String?, gstRegistred: Int,
        position: Int) {

    }
}
