/*
 * Shows a requisition's vendor and item table filling the whole screen, with a close button that
 * finishes the activity. The requisition id comes from the "req_id" extra and is fetched through
 * RequisitionViewModel. Each response replaces the local vendor list and then rebuilds the table.
 * Before the table model and adapter are created, the vendor list is copied into
 * RequisitionListUserTableActivity's shared companion list. Checkbox and header callbacks do
 * nothing here, so the table can only be viewed.
 */
package com.renbemex.nepra.Activities.Requisition

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.databinding.ActivityFullScreenTableBinding
import com.renbemex.nepra.model.response.RequisitionList
import com.renbemex.nepra.model.response.VendorData
import com.renbemex.nepra.tableview.TableViewAdapter
import com.renbemex.nepra.tableview.TableViewListener
import com.renbemex.nepra.tableview.TableViewModel

class FullScreenTableActivity : AppCompatActivity(), View.OnClickListener, TableViewAdapter.SelectTblClick {
    lateinit var mBinder: ActivityFullScreenTableBinding
    private var mContext: Context? = null
    var viewModel: RequisitionViewModel? = null
    var arrVendorData: ArrayList<VendorData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_table)
        mBinder.ivClose.setOnClickListener(this)

        viewModel = ViewModelProvider(this).get(RequisitionViewModel::class.java)
        viewModel!!.init(this)

        // If the extra is missing, the string template turns the null into the text "null", and
        // that text is sent as the id.
        viewModel?.getRequsitionGetById("${intent.getStringExtra("req_id")}")
        viewModel?.getRequsitionGetByIdResponse()?.observe(this, Observer { response: RequisitionList? ->
            Utility.dissmis_dialog_loading()
            arrVendorData.clear()
            // The whole list is replaced on each response, so a repeated emission shows the newest
            // vendors and no duplicates.
            arrVendorData.addAll(response!!.vendorData!!)
            initializeTableView()
        })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ivClose -> finish()
        }
    }

    //function to initialize adapter for tableview
    private fun initializeTableView() {
        // A new list is assigned rather than cleared, so any list object already handed out by the
        // other activity keeps its old contents.
        RequisitionListUserTableActivity.arrVendorDataForTbl = ArrayList()
        RequisitionListUserTableActivity.arrVendorDataForTbl.addAll(arrVendorData)
        val tableViewModel = TableViewModel()
        // The false flag here matches the read-only use of this screen; the editable requisition
        // screen passes true.
        val tableViewAdapter: TableViewAdapter = TableViewAdapter(mContext, tableViewModel, false)
        mBinder.tableview.adapter = tableViewAdapter
        mBinder.tableview.tableViewListener = TableViewListener(mBinder.tableview)
        tableViewAdapter.setAllItems(
                tableViewModel.columnHeaderList,
                tableViewModel.rowHeaderList,
                tableViewModel.cellList
        )
    }

    override fun checkboxClick(isChecked: Boolean?, colPos: Int, rowPos: Int, passChk: CheckBox?) {

    }

    override fun selectHeader(colPos: Int) {

    }
}
