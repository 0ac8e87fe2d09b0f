/*
 * Shows one requisition: its title, number, branch, shipping address, approval or status badge and
 * cost-type badge, above a table of vendors against their items. The data arrives through
 * RequisitionViewModel's by-id request and its observed response, and each response refreshes the
 * header fields and rebuilds the table. Item checkboxes fill two parallel id lists, and only one
 * vendor may be selected at a time. Submit passes those ids and the vendor id to the PO screen.
 * The same request id goes to the full-screen table, and tapping a vendor header opens its
 * quotation when one exists.
 */
package com.renbemex.nepra.Activities.Requisition

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.Quotation.QuotationListUserInfoActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.databinding.ActivityRequisitionListUserTableBinding
import com.renbemex.nepra.model.response.ItemData
import com.renbemex.nepra.model.response.RequisitionList
import com.renbemex.nepra.model.response.VendorData
import com.renbemex.nepra.tableview.TableViewAdapter
import com.renbemex.nepra.tableview.TableViewListener
import com.renbemex.nepra.tableview.TableViewModel

class RequisitionListUserTableActivity : AppCompatActivity(), View.OnClickListener, TableViewAdapter.SelectTblClick {
    companion object {
        /**
         * The vendor list shared with FullScreenTableActivity. Each activity assigns a fresh list
         * before building its table, so it must be set before it is read.
         */
        lateinit var arrVendorDataForTbl: ArrayList<VendorData>
    }

    lateinit var mBinder: ActivityRequisitionListUserTableBinding
    private var mContext: Context? = null
    var viewModel: RequisitionViewModel? = null
    var page = 1
    var limit = 10
    val arrVendorData = ArrayList<VendorData>()
    /**
     * Holds the selected vendor id as a string, or empty when nothing is selected; it is set and
     * cleared only by checkboxClick.
     */
    var selectedItem_VendorId = ""
    /**
     * Holds tempItemId values parallel to arrSelectedItemIds, each stored once as a string; both
     * lists go to the PO screen.
     */
    var arrSelectedItemTempIds: ArrayList<String> = ArrayList()
    var arrSelectedItemIds: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_requisition_list_user_table)
        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.requisition_info)
        mBinder.btnSubmit.setOnClickListener(this)
        mBinder.ivFullScreen.setOnClickListener(this)

        viewModel = ViewModelProvider(this).get(RequisitionViewModel::class.java)
        viewModel!!.init(this)

        // The "from" extra's presence alone, whatever its value, makes the screen view-only:
        // Submit is hidden and the adapter is built with false.
        if (intent.hasExtra("from")) {
            mBinder.btnSubmit.visibility = View.GONE
        }

        // The loading dialog stays up until the observer's first call dismisses it.
        Utility.dialog_loading(mContext)
        viewModel?.getRequsitionGetById("${intent.getStringExtra("req_id")}")
        viewModel?.getRequsitionGetByIdResponse()?.observe(this, Observer { response: RequisitionList? ->
            Utility.dissmis_dialog_loading()
            // A null response is treated as having no records, and the dashboard opens with that
            // message.
            if (response == null) {
                Utility.openDashboard(mContext, "No Records found", "user", false)
            } else {
                mBinder.toolbar.tvToolbar.text = "R# ${response.requisitionNo}"

                mBinder.tvReqTitle.text = response.title
                mBinder.tvReqCode.text = response.requisitionNo
                mBinder.tvBranchName.text = response.companyBranchTitle
                mBinder.tvBranchAddress.text = response.companyBranchAddress
                if (response.shippingAddress == null) {
                    mBinder.tvShipAddress.text = "-"
                } else {
                    mBinder.tvShipAddress.text = response.shippingAddress.toString()
                }

                // isApprove: 1 -> approved, 2 -> rejected; otherwise statusName: 0 -> pending, 4 -> checked, 5 -> verified
                if (response.isApprove == 1) {
                    // isApprove is checked before statusName, so isApprove 1 with statusName 4
                    // shows "A", not "C".
                    mBinder.tvApproveReject.text = "A"
                    mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorGreen))
                } else if (response.isApprove == 2) {
                    mBinder.tvApproveReject.text = "R"
                    mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorRed))
                } else if (response.statusName == 0) {
                    mBinder.tvApproveReject.text = "P"
                    mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorBlue))

                } else if (response.statusName == 4) {
                    mBinder.tvApproveReject.text = "C"
                    mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorChecked))

                } else if (response.statusName == 5) {
                    mBinder.tvApproveReject.text = "V"
                    mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorVerified))
                } else {
                    // Any other code hides the badge, such as isApprove 0 with statusName 3.
                    mBinder.tvApproveReject.visibility = View.GONE
                }

                // The match ignores case, so "OPEX" and "Opex" both show the opex badge; any other
                // value hides it.
                if (response.costTypeName.equals("opex", ignoreCase = true)) {
                    mBinder.tvCostType.visibility = View.VISIBLE
                    // The badge shows the initial large and "ex" small.
                    mBinder.tvCostType.text = Html.fromHtml("<big>O</big><small>ex</small>")
                    mBinder.tvCostType.backgroundTintList = ColorStateList.valueOf(
                            mContext!!.resources.getColor(R.color.colorOpex))
                } else if (response.costTypeName.equals("capex", ignoreCase = true)) {
                    mBinder.tvCostType.visibility = View.VISIBLE
                    mBinder.tvCostType.text = Html.fromHtml("<big>C</big><small>ex</small>")
                    mBinder.tvCostType.backgroundTintList = ColorStateList.valueOf(
                            mContext!!.resources.getColor(R.color.colorCapex))
                } else {
                    mBinder.tvCostType.visibility = View.GONE
                }

                arrVendorData.clear()
                arrVendorData.addAll(response.vendorData!!)
                initializeTableView()
            }
        })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnSubmit -> {
                // Submit needs at least one checked item, because that is what sets the vendor id.
                if (selectedItem_VendorId.equals("")) {
                    Utility.alert_dialog(mContext, "Please, select any  one vendor items to generate PO.", false)
                } else {
                    try {
                        // Vendor ids are compared as strings, since the selection is stored as
                        // text. The loop stops at the first vendor that matches.
                        for (i in arrVendorData.indices) {
                            if (arrVendorData[i].vendorId.toString().equals(selectedItem_VendorId)) {
                                val arrVendorDataBndl = ArrayList<VendorData?>()
                                arrVendorDataBndl.add(arrVendorData[i])
                                val bndlVendorDta = Bundle()
                                bndlVendorDta.putSerializable("arrVendorData", arrVendorDataBndl)
                                val intent_po = Intent(mContext, RequisitionListUserPOActivity::class.java)
                                intent_po.putExtra("req_id", "${intent.getStringExtra("req_id")}")
                                intent_po.putExtra("arrSelectedTempItemIds", arrSelectedItemTempIds)
                                intent_po.putExtra("arrSelectedItemIds", arrSelectedItemIds)
                                intent_po.putExtra("vendorId", selectedItem_VendorId)
                                startActivity(intent_po)
                                break
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.ivFullScreen -> {
                try {
                    // Only the request id is passed, so the full-screen activity fetches the
                    // requisition again itself.
                    val intent_table = Intent(mContext, FullScreenTableActivity::class.java)
                    intent_table.putExtra("req_id", "${intent.getStringExtra("req_id")}")
                    startActivity(intent_table)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    //function to initialize adapter for tableview
    private fun initializeTableView() {
        // A rebuilt table starts with no boxes checked, so both id lists are emptied to match.
        arrSelectedItemTempIds.clear()
        arrSelectedItemIds.clear()
        arrVendorDataForTbl = ArrayList()
        arrVendorDataForTbl.addAll(arrVendorData)
        val tableViewModel = TableViewModel()
        // The only difference between the two adapters is the boolean flag, which follows the same
        // "from" test that hides Submit.
        val tableViewAdapter: TableViewAdapter = if (intent.hasExtra("from")) {
            TableViewAdapter(mContext, tableViewModel, false)
        } else {
            TableViewAdapter(mContext, tableViewModel, true)
        }

        mBinder.tableview.adapter = tableViewAdapter
        mBinder.tableview.tableViewListener = TableViewListener(mBinder.tableview)
        tableViewAdapter.setAllItems(
                tableViewModel.columnHeaderList,
                tableViewModel.rowHeaderList,
                tableViewModel.cellList
        )
    }

    override fun checkboxClick(isChecked: Boolean, colPos: Int, rowPos: Int, passChk: CheckBox?) {
        //colPos->vendor select ; rowPos->each vendors items selection
        val vendorId = arrVendorData[colPos].vendorId
        // rowPos indexes into the vendor's itemData, whose elements are cast to ItemData for their
        // ids.
        val ttId = (arrVendorData[colPos].itemData!![rowPos] as ItemData).tempItemId
        val iId = (arrVendorData[colPos].itemData!![rowPos] as ItemData).itemId
        // A check is accepted only when no vendor is selected yet or it belongs to the selected
        // vendor. For example, with vendor 7's items selected, ticking an item of vendor 9
        // unchecks that box and leaves the lists unchanged.
        if (isChecked) {
            if (selectedItem_VendorId.equals("") || selectedItem_VendorId.equals(vendorId.toString())) {
                selectedItem_VendorId = vendorId.toString()
                if (!arrSelectedItemTempIds.contains(ttId.toString())) arrSelectedItemTempIds.add(ttId.toString())
                if (!arrSelectedItemIds.contains(iId.toString())) arrSelectedItemIds.add(iId.toString())
            } else {
                passChk!!.isChecked = false
            }
        } else {
            //remove  that item from arrItemTemp & arrITEM  list
            if (arrSelectedItemTempIds.contains(ttId.toString())) {
                // Ids are added only once, so removing the first match removes that id completely.
                for (i in arrSelectedItemTempIds.indices) {
                    if (arrSelectedItemTempIds[i].equals(ttId.toString())) {
                        arrSelectedItemTempIds.removeAt(i)
                        break
                    }
                }
            }
            if (arrSelectedItemIds.contains(iId.toString())) {
                for (i in arrSelectedItemIds.indices) {
                    if (arrSelectedItemIds[i].equals(iId.toString())) {
                        arrSelectedItemIds.removeAt(i)
                        break
                    }
                }
            }
        }

        // Unchecking the last item frees the vendor lock. For example, vendor 7 with one selected
        // temp id goes back to empty after that item is unchecked, and vendor 9 can then be
        // chosen.
        if (arrSelectedItemTempIds.size == 0) {
            selectedItem_VendorId = ""
            arrSelectedItemTempIds.clear()
            arrSelectedItemIds.clear()
        }
    }

    /**
     * The header uses the quotationId of the vendor's first item. A value of 0 means there is no
     * quotation, so nothing opens.
     */
    override fun selectHeader(colPos: Int) {
        if ((arrVendorData[colPos].itemData!![0] as ItemData).quotationId == 0) {
            return
        }
        // This local val hides the activity's own intent inside this method.
        val intent = Intent(mContext, QuotationListUserInfoActivity::class.java)
        intent.putExtra("quo_id", "${(arrVendorData[colPos].itemData!![0] as ItemData).quotationId}")
        startActivity(intent)
    }
}
