/*
 * Shows a paged, searchable and date-filterable list of requisitions on the vendor side, fetched
 * through RequisitionViewModel and drawn by ReqListUserAdapter. Every fetch goes through callApis,
 * which sends the current page, limit, search text and filter dates. Results come back only
 * through the LiveData observer set up in initUI. Search typing, the clear icon, the filter sheet
 * buttons and loadMore each set page, limit and last_page before calling callApis, so those fields
 * must be set before any request. Tapping a row opens RequisitionListVendorInfoActivity with the
 * requisition id.
 */
package com.renbemex.nepra.Activities.Requisition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.databinding.ActivityRequisitionListVendorBinding
import com.renbemex.nepra.model.response.RequisitionList
import com.example.imagepickotlin.ReqListUserAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList
import java.util.Calendar

class RequisitionListVendorActivity : AppCompatActivity(), View.OnClickListener, ReqListUserAdapter.SelectReq,
    RecyclerRowClick {
    private var mContext: Context? = null
    lateinit var mBinder: ActivityRequisitionListVendorBinding
    /**
     * 1-based page of the latest request; the observer ignores any response whose currentPage
     * differs from it.
     */
    var page = 1
    var limit = 10
    /**
     * Stays 0 until the first response arrives, so loadMore does nothing before then.
     */
    var last_page = 0
    var viewModel: RequisitionViewModel? = null
    var adapter: ReqListUserAdapter? = null
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    val arrReqList = ArrayList<RequisitionList>()
    /**
     * While true, the observer leaves the search views' visibility alone, so an open search box
     * stays open even when a search returns nothing.
     */
    var isBySearching = false
    //Filter Date
    var dialogFilterDate: BottomSheetDialog? = null
    /**
     * Filter dates as dd-MM-yyyy text from the filter sheet; empty strings mean no date filter,
     * and both are sent on every callApis.
     */
    var currFilterStartDate = ""
    var currFilterEndDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(
            this,
            R.layout.activity_requisition_list_vendor
        )
        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.requisition_list_))
        mBinder.tvHint.text = Html.fromHtml("<font color=\"#ed5729\">Note : </font>"+resources.getString(R.string.quote_ven_hint))

        viewModel = ViewModelProvider(this).get(RequisitionViewModel::class.java)
        // The view model is initialised before the adapter is built and before the first callApis,
        // which depends on it.
        viewModel!!.init(this)

        // mContext is assigned in onCreate before initUI runs, so this let always builds the
        // adapter.
        adapter = mContext?.let { ReqListUserAdapter(it, arrReqList, this, "vendor") }
        mBinder.recyclerView.adapter = adapter

        // The loading dialog shown here is dismissed by the observer when a matching page arrives.
        Utility.dialog_loading(mContext)
        callApis()
        // The first request is sent before this observer is registered, but LiveData hands its
        // latest value to a newly active observer, so that response is still handled.
        viewModel?.getRequsitionResponse_VendorSide()?.observe(this) {
            // Drops stale pages. For example, loadMore raises page to 3, then a keystroke resets
            // page to 1; the page 3 response has currentPage 3, which is not 1, so it is ignored.
            if (it.currentPage != page) return@observe
            Utility.dissmis_dialog_loading()
            last_page = it.last_page
            mBinder.progressBar.visibility = View.GONE
            // Page 1 replaces the whole list, which covers a new search, a new filter or a reset.
            // Any later page is appended to it.
            if (page == 1) {
                arrReqList.clear()
                arrReqList.addAll(it.result)
                adapter!!.notifyDataSetChanged()

            } else {
                arrReqList.addAll(it.result)
                adapter!!.notifyDataSetChanged()
            }
            // With an empty list and no active search, the search icon is hidden too, since there
            // is nothing to search.
            if (arrReqList.size == 0) {
                if (!isBySearching) {
                    mBinder.tilSearch.visibility =View.GONE
                    mBinder.ivSearch.visibility = View.GONE
                    mBinder.ivClearSearch.visibility = View.GONE
                }
                mBinder.tvNoData.visibility = View.VISIBLE
                mBinder.recyclerView.visibility = View.GONE
            } else {
                if (!isBySearching) {
                    mBinder.tilSearch.visibility =View.GONE
                    mBinder.ivSearch.visibility = View.VISIBLE
                    mBinder.ivClearSearch.visibility = View.GONE
                }
                mBinder.tvNoData.visibility = View.GONE
                mBinder.recyclerView.visibility = View.VISIBLE
            }
        }

        mBinder.ivSearch.setOnClickListener(this)
        mBinder.ivClearSearch.setOnClickListener(this)
        mBinder.ivfilter.setOnClickListener(this)
        // Returning false lets the keyboard's default handling of the action still run after the
        // search starts.
        mBinder.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
                searchingData()
            false
        }
        // Every change to the text refetches from page 1 without the loading dialog; only the
        // footer or list updates show progress.
        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                isBySearching = true
                page = 1
                limit = 10
                last_page = 0
                callApis()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
    }

    /**
     * Same reset as typing, but with the loading dialog, for the keyboard's search action.
     */
    fun searchingData() {
        isBySearching = true
        Utility.dialog_loading(mContext)
        page = 1
        limit = 10
        last_page = 0
        callApis()
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ivSearch->{
                val aniSlide = AnimationUtils.loadAnimation(
                    applicationContext,
                    R.anim.slide_in_right
                )
                mBinder.ivSearch.visibility = View.GONE
                mBinder.ivClearSearch.visibility = View.VISIBLE
                mBinder.tilSearch.visibility = View.VISIBLE
                mBinder.tilSearch.startAnimation(aniSlide)
            }

            // Clearing the text fires the text watcher, which sets isBySearching to true and
            // fetches. The lines below then set it back to false and fetch page 1 a second time.
            R.id.ivClearSearch ->{
                mBinder.etSearch.text.clear()
                mBinder.ivSearch.visibility = View.VISIBLE
                mBinder.ivClearSearch.visibility = View.GONE
                isBySearching = false
                Utility.dialog_loading(mContext)
                page = 1
                limit = 10
                last_page = 0
                callApis()
            }

            R.id.ivfilter ->{
                val dialogClass =
                    layoutInflater.inflate(R.layout.bottom_dialog_filter_date, null)
                // A new sheet is inflated on each tap, so its fields are refilled from the stored
                // filter values below.
                dialogFilterDate = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogFilterDate!!.setContentView(dialogClass)

                val spinnerSelect = dialogFilterDate!!.findViewById<Spinner>(R.id.spinnerSelect)!!
                val llCategory = dialogFilterDate!!.findViewById<LinearLayout>(R.id.llCategory)!!
                llCategory.visibility = View.GONE

                val tilStartDate =
                    dialogFilterDate!!.findViewById<TextInputLayout>(R.id.tilStartDate)!!
                val etStartDate = dialogFilterDate!!.findViewById<EditText>(R.id.etStartDate)!!
                val tilEndDate = dialogFilterDate!!.findViewById<TextInputLayout>(R.id.tilEndDate)!!
                val etEndDate = dialogFilterDate!!.findViewById<EditText>(R.id.etEndDate)!!

                val btnClearSearch =
                    dialogFilterDate!!.findViewById<Button>(R.id.btnClearSearch)!!
                val btnSearch = dialogFilterDate!!.findViewById<Button>(R.id.btnSearch)!!
                val imgCloseDialog =
                    dialogFilterDate!!.findViewById<ImageView>(R.id.imgCloseDialog)!!

                etStartDate.setText(currFilterStartDate)
                etEndDate.setText(currFilterEndDate)

                // Choosing a new start date clears the end date, so a leftover end date cannot
                // fall before the new start. The picker range runs from 0 to the current time.
                etStartDate.setOnClickListener {
                    etEndDate.text.clear()
                    val currentDate = Calendar.getInstance().timeInMillis
                    Utility.openDatePicker(
                        this@RequisitionListVendorActivity,
                        etStartDate,
                        0,
                        currentDate,
                        "dd-MM-yyyy"
                    )
                }
                etEndDate.setOnClickListener {

                    if (etStartDate.text.toString() == "") {
                        tilStartDate.error =
                            resources.getString(R.string.err_start_date)
                        etStartDate.requestFocus()
                    } else {
                        // Parses the dd-MM-yyyy start text into three parts. The month part is
                        // reduced by 1 because Calendar months count from 0, so a month part of 11
                        // becomes Calendar month 10.
                        val strDay = etStartDate.text.toString().split("-")
                        val mDay = strDay[0].toInt()
                        val mMonth = strDay[1].toInt() - 1
                        val mYear = strDay[2].toInt()
                        val calendar = Calendar.getInstance()
                        // Calls set(year, month, day). The time of day stays at the current time,
                        // and the result becomes the earliest date the end picker allows.
                        calendar[mYear, mMonth] = mDay
                        val startDate = calendar.timeInMillis
                        val currentDate = Calendar.getInstance().timeInMillis
                        Utility.openDatePicker(
                            this@RequisitionListVendorActivity,
                            etEndDate,
                            startDate,
                            currentDate,
                            "dd-MM-yyyy"
                        )


                    }
                }
                etStartDate.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // The start-date error is cleared as soon as at least one character is
                        // inserted, for example when a date is picked.
                        if (count >= 1) {
                            tilStartDate.isErrorEnabled = false
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {}
                })
                imgCloseDialog.setOnClickListener { dialogFilterDate!!.dismiss() }


                // Stores the sheet's dates as the active filter, restarts paging at page 1 and
                // refetches. An empty end date is stored as it is.
                btnSearch.setOnClickListener {
                    mBinder.ivDots.visibility =
                        View.VISIBLE //Indicates Filter Data is Applied
                    currFilterStartDate = etStartDate.text.toString()
                    currFilterEndDate = etEndDate.text.toString()
                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }

                // Empties both stored dates so later fetches carry no date filter, then reloads
                // page 1.
                btnClearSearch.setOnClickListener {
                    mBinder.ivDots.visibility =
                        View.GONE //Indicates no Filter Data is Applied
                    currFilterStartDate = ""
                    currFilterEndDate = ""
                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }

                if (!dialogFilterDate!!.isShowing) {
                    dialogFilterDate!!.show()
                }
            }
        }
    }

    /**
     * Asks for the next page only while page is below last_page from the latest response.
     * The footer progress bar is hidden again when that response arrives.
     */
    override fun loadMore(pos: Int) {
        if (last_page > page) {
            page++
            mBinder.progressBar.visibility = View.VISIBLE
            callApis()
        }
    }

    override fun rowClick(pos: Int, flag: Int) {
    }

    override fun selectReq(
        req_id: Int,
        isRequsitionApprove: Boolean,
        isApprove: Int,
        isEditable: Any?,
        position: Int
    ) {
        // Only req_id is used, and it is passed as a String extra under the key "req_id".
        val intent = Intent(mContext, RequisitionListVendorInfoActivity::class.java)
        intent.putExtra("req_id", req_id.toString())
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 201 with RESULT_OK, only the paging counters are reset. No fetch is
        // made here, so the next callApis starts again from page 1.
        if(requestCode==201 && resultCode== Activity.RESULT_OK){
            page = 1
            limit = 10
            last_page = 0
        }
    }

    fun callApis(){
        // The search text is read from the field at call time, so every caller shares the current
        // query together with the stored filter dates.
        viewModel?.getRequsitionList_VendorSide(page, limit,mBinder.etSearch.text.toString(),"",currFilterStartDate,currFilterEndDate)
    }
}
