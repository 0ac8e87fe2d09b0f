/*
 * Shows a paged, searchable list of approved vendors and handles a choice according to the
 * "openFor" extra. initUI fills selectedVendorIds from the "selectedIds" extra, then requests page
 * 1. An observer on the view model's LiveData replaces or appends the results and rebuilds the
 * adapter. Search, clear-search, loadMore and onActivityResult each set page, limit and last_page
 * before calling callApis, because the request and the observer both read those fields. In
 * "addRequisition" mode, Done copies the checked vendors into RequisitionAddActivity's shared
 * list; in "userPO" or "userInvoice" mode, a tap opens the matching generate screen.
 */
package com.renbemex.nepra.Activities.Vendor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.Invoice.UserInvoiceGenerateDirectActivity
import com.renbemex.nepra.Activities.PO.UserPOGenerateDirectActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionAddActivity
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorListViewModel
import com.renbemex.nepra.databinding.ActivityVendorListApprovedBinding
import com.renbemex.nepra.model.response.VendorList
import com.renbemex.nepra.model.response.VendorListPagination
import com.example.imagepickotlin.VendorListApprovedAdapter

/**
 * Acts as the click listener for the search, clear and Done buttons, and as the callback target
 * handed to every adapter instance.
 */
class VendorListApprovedActivity : AppCompatActivity(), View.OnClickListener,
    VendorListApprovedAdapter.SelectVendor, RecyclerRowClick {

    lateinit var mBinder: ActivityVendorListApprovedBinding
    var viewModel: VendorListViewModel? = null

    private var mContext: Context? = null
    var adapter: VendorListApprovedAdapter? = null
    /**
     * Holds every page loaded so far and is passed to each new adapter, so the isSelected flags
     * set in selectVendor stay on these items for Done to read.
     */
    val arrvendorList = java.util.ArrayList<VendorList>()
    /**
     * Ids chosen before this screen opened; an id is removed when the user unchecks that vendor in
     * addRequisition mode.
     */
    val selectedVendorIds = java.util.ArrayList<String>()
    /**
     * While true, the observer leaves the search controls as they are, so a search with no results
     * does not hide the open search field.
     */
    var isBySearching = false
    /**
     * Set from each accepted response; loadMore asks for another page only while this is greater
     * than page.
     */
    var last_page = 0
    var page = 1
    var limit = 10
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }


    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_list_approved)
        viewModel = ViewModelProvider(this).get(VendorListViewModel::class.java)
        viewModel!!.init(this)

        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        //tvToolbar
        if (intent.getStringExtra("openFor")   ==  "userPO") {
            mBinder.toolbar.tvToolbar.text =
                resources.getString(R.string.vendor_select_to_generate_po)
            mBinder.btnDone.visibility = View.GONE
        } else if (intent.getStringExtra("openFor")   ==  "userInvoice") {
            mBinder.toolbar.tvToolbar.text =
                resources.getString(R.string.vendor_select_to_generate_invoice)
            mBinder.btnDone.visibility = View.GONE
        } else {
            mBinder.toolbar.tvToolbar.text = resources.getString(R.string.select_vendor)
        }

        // For example, "12,15" gives ids "12" and "15", and "12" gives just "12"; a null or empty
        // extra leaves the list empty.
        if(!intent.getStringExtra("selectedIds").isNullOrEmpty()){
            if(intent.getStringExtra("selectedIds").toString().contains(",")){
                val stringArr = intent.getStringExtra("selectedIds").toString().split(",")
                for(i in 0 until stringArr.size){
                    selectedVendorIds.add(stringArr[i])
                }
            }else{
                selectedVendorIds.add(intent.getStringExtra("selectedIds").toString())
            }

        }

        // Shown before the first request and dismissed only when a response for the current page
        // arrives.
        Utility.dialog_loading(mContext)

        callApis()

        //Observe
        viewModel?.getVendorListResponse()?.observe(this, Observer<VendorListPagination> {
            // Drops replies for a page no longer wanted, for example a late page-2 reply that
            // arrives after a search has reset page to 1.
            if (it.currentPage != page) return@Observer
            Utility.dissmis_dialog_loading()
            last_page = it.lastPage
            mBinder.progressBar.visibility = View.GONE
            // Page 1 means a fresh load or a reset, so the list is replaced; later pages are
            // appended.
            if (page == 1) {
                arrvendorList.clear()
                arrvendorList.addAll(it.result)
            } else {
                arrvendorList.addAll(it.result)
            }

            // With no results and no active search there is nothing to search, so all search
            // controls are hidden; during a search the field stays so the query can be changed.
            if(arrvendorList.size==0){
                if(!isBySearching){
                    mBinder.tilSearch.visibility = View.GONE
                    mBinder.ivSearch.visibility = View.GONE
                    mBinder.ivClearSearch.visibility = View.GONE
                }
                mBinder.recyclerView.adapter = null
                mBinder.tvNoData.visibility = View.VISIBLE
                mBinder.recyclerView.visibility = View.GONE
            }else{
                if(!isBySearching){
                    mBinder.tilSearch.visibility = View.GONE
                    mBinder.ivSearch.visibility = View.VISIBLE
                    mBinder.ivClearSearch.visibility = View.GONE
                }
                // Setting a new adapter would jump back to the top, so for page > 1 the layout
                // manager state is saved here and restored after the adapter is set.
                val scrollState = if (page > 1) mBinder.recyclerView.layoutManager?.onSaveInstanceState() else null
                mBinder.recyclerView.adapter = null
                mBinder.tvNoData.visibility = View.GONE
                mBinder.recyclerView.visibility = View.VISIBLE


                // The fourth argument is true only in addRequisition mode, the one mode where Done
                // collects checked items.
                if(intent.getStringExtra("openFor") ==  "addRequisition"){
                    adapter = mContext?.let { VendorListApprovedAdapter(it,arrvendorList,false,true,selectedVendorIds,this@VendorListApprovedActivity) }
                }else{
                    adapter = mContext?.let { VendorListApprovedAdapter(it,arrvendorList,false,false,selectedVendorIds,this@VendorListApprovedActivity) }
                }
                mBinder.recyclerView.adapter = adapter
                scrollState?.let { state -> mBinder.recyclerView.layoutManager?.onRestoreInstanceState(state) }
            }
        })

        //search data
        mBinder.ivSearch.setOnClickListener(this)
        mBinder.ivClearSearch.setOnClickListener(this)

        //Done
        mBinder.btnDone.setOnClickListener(this)

        mBinder.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchingData()
            }
            // Returning false lets the default editor-action handling go on after the search.
            false
        }
        //For searching
        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count is the number of characters inserted by this one change, not the field's
                // length, so typing one key at a time never searches; a paste of more than 3
                // characters does.
                if (count > 3) {
                    searchingData()
                }
            }
        })
    }

    /**
     * Resets paging so the observer treats the reply as page 1 and replaces the list; callApis
     * reads the field's current text as the query.
     */
    fun searchingData() {
        isBySearching = true
        page = 1
        limit = 10
        last_page = 0
        callApis()
    }


    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.ivSearch -> {
                val animation = AnimationUtils.loadAnimation(
                    getApplicationContext(),
                    R.anim.slide_in_left
                );
                mBinder.ivSearch.visibility = View.GONE
                mBinder.ivClearSearch.visibility = View.VISIBLE
                mBinder.tilSearch.visibility = View.VISIBLE
                mBinder.tilSearch.startAnimation(animation)
            }
            R.id.ivClearSearch -> {
                // The text is cleared before callApis, so the request carries an empty query and
                // the full list reloads from page 1.
                mBinder.etSearch.text.clear()
                mBinder.ivSearch.visibility = View.VISIBLE
                mBinder.ivClearSearch.visibility = View.GONE
                mBinder.tilSearch.visibility = View.GONE
                isBySearching = false
                page = 1
                limit = 10
                last_page = 0
                callApis()
            }
            R.id.btnDone ->{
                // Gathers items whose isSelected is set across all loaded pages; only
                // addRequisition mode acts on a non-empty result.
                val checkboxList = ArrayList<VendorList>()
                for(i in 0 until arrvendorList.size){
                    if(arrvendorList[i].isSelected){
                        checkboxList.add(arrvendorList[i])
                    }
                }
                if(checkboxList.size==0){
                    Utility.alert_dialog(mContext, "Please select at least 1 vendor", false)
                }else{
                    if(intent.getStringExtra("openFor") ==  "addRequisition"){
                        RequisitionAddActivity.arrvendorListReq.clear()
                        RequisitionAddActivity.arrvendorListReq.addAll(checkboxList)

                        // Returns the incoming intent with RESULT_OK; the chosen vendors travel
                        // through RequisitionAddActivity's shared list, not as extras.
                        setResult(Activity.RESULT_OK,intent)
                        finish()

                    }
                }
            }
        }

    }

    /**
     * pos is ignored. For example, at page 2 with last_page 3 this requests page 3; at page 3 it
     * does nothing.
     */
    override fun loadMore(pos: Int) {
        if (last_page > page) {
            page++
            mBinder.progressBar.visibility = View.VISIBLE
            callApis()
        }
    }
    override fun deleteVendor(position: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from page 1 without changing isBySearching or the search text, so the current
        // query is used again.
        if (requestCode == 2001) {
            if (resultCode== Activity.RESULT_OK) {
                limit = 10
                page = 1
                last_page = 0
                callApis()
            }
        }
    }

    /**
     * Takes no return value; the result arrives through the LiveData observed in initUI, which
     * checks it against page.
     */
    fun callApis() {
        viewModel?.getVendorList(page,limit,"1",mBinder.etSearch.text.toString(),"","")
    }

    /**
     * In addRequisition mode only the item's flag changes; in PO and invoice modes a local intent
     * shadows the activity's one, carries id, name and the GST flag as a string, and finish
     * removes this screen from the back stack.
     */
    override fun selectVendor(id: String?, isSelected: Boolean, name: String?,gstRegistred:Int,position:Int) {
        if(intent.getStringExtra("openFor") ==  "addRequisition"){
            if(isSelected){
                arrvendorList[position].isSelected = true
            }else{
                arrvendorList[position].isSelected = false
                selectedVendorIds.remove(id)
            }
        }else if(intent.getStringExtra("openFor") ==  "userPO"){
            val intent = Intent(mContext, UserPOGenerateDirectActivity::class.java)
            intent.putExtra("vendorId", id)
            intent.putExtra("vendorName", name)
            intent.putExtra("gstRegistered", gstRegistred.toString())
            startActivity(intent)
            finish()
        }else if(intent.getStringExtra("openFor") ==  "userInvoice"){
            val intent = Intent(mContext, UserInvoiceGenerateDirectActivity::class.java)
            intent.putExtra("vendorId", id)
            intent.putExtra("vendorName", name)
            intent.putExtra("gstRegistered", gstRegistred.toString())
            startActivity(intent)
            finish()
        }
    }

    override fun rowClick(pos: Int, flag: Int) {
    }
}
