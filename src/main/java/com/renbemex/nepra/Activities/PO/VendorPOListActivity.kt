/*
 * Shows a paged list of purchase orders from VendorPOListViewModel, with text search and a
 * start/end date filter. All requests go through apiCalls, which sends the shared page, limit,
 * search text and filter dates. The response observer set up in initUI replaces the rows for page
 * 1 and appends them for later pages. Searching, clearing, applying or clearing the filter, and
 * returning from the invoice screen each reset page to 1 and last_page to 0 first, while loadMore
 * advances page. Row actions from the adapter open other screens, or a query dialog that posts
 * through the view model.
 */
package com.renbemex.nepra.Activities.PO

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
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Activities.Invoice.VendorInvoiceListActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorPOListViewModel
import com.renbemex.nepra.databinding.ActivityVendorPoListBinding
import com.renbemex.nepra.model.response.UserPOList
import com.example.imagepickotlin.UserPOListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList
import java.util.Calendar

/**
 * Receives row actions from UserPOListAdapter through SelectUser, and paging requests through
 * RecyclerRowClick.loadMore.
 */
class VendorPOListActivity : AppCompatActivity(), View.OnClickListener, UserPOListAdapter.SelectUser, RecyclerRowClick {
    private var mContext: Context? = null

    lateinit var mBinder: ActivityVendorPoListBinding

    /**
     * The adapter holds this same list, so it is changed in place and the adapter is then
     * notified, never replaced.
     */
    val arrPoVendor = ArrayList<UserPOList>()

    var adapter: UserPOListAdapter? = null

    var vendorPOListViewModel: VendorPOListViewModel? = null

    var dialogFilterDate: BottomSheetDialog? = null

    var dialogQuery: BottomSheetDialog? = null

    /**
     * While true, the observer leaves the search bar, search icon and clear icon as they are, so
     * an open search field stays open even when a query returns no rows.
     */
    var isBySearching = false

    /**
     * page is the 1-based page last requested, and last_page comes from the latest response;
     * loadMore compares the two before fetching more, with limit rows per request.
     */
    var page = 1
    var limit = 10
    var last_page = 0

    /**
     * Filter dates in dd-MM-yyyy as picked in the filter dialog; they are empty until a filter is
     * applied or after it is cleared, and they are sent as they are with each request.
     */
    var currFilterStartDate = ""
    var currFilterEndDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_po_list)
        var activity = this
        mBinder.toolbar.imgBack.setOnClickListener {
            activity.finish()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.po_item_list)

        vendorPOListViewModel = ViewModelProvider(this).get(VendorPOListViewModel::class.java)
        // The view model must be initialised before apiCalls, which runs a few lines below.
        vendorPOListViewModel!!.init(this)

        // mContext is already set in onCreate before initUI runs, so the adapter is built here.
        adapter = mContext?.let { UserPOListAdapter(it, arrPoVendor, "vendor", this) }
        mBinder.recyclerView.adapter = adapter

        mBinder.tvHint.text = Html.fromHtml("<font color=\"#ed5729\">Note : </font>" + resources.getString(R.string.po_invoice_hint))

        // The full-screen loading dialog shown here is dismissed only by the observer below, once
        // a matching response arrives.
        Utility.dialog_loading(mContext)
        apiCalls()
        vendorPOListViewModel?.getVendorPOItemListResponse()?.observe(this, Observer {
            // Drops stale responses: if page was reset to 1 by a new search while a page 3 request
            // was pending, the page 3 reply is ignored and the loading dialog stays up until the
            // page 1 reply arrives.
            if (it.currentPage != page) return@Observer
            Utility.dissmis_dialog_loading()
            last_page = it.last_page!!

            mBinder.progressBar.visibility = View.GONE
            // Page 1 replaces the whole list (a fresh search or filter); any higher page is
            // appended to the rows already shown.
            if (page == 1) {
                arrPoVendor.clear()
                arrPoVendor.addAll(it.result)
                adapter!!.notifyDataSetChanged()
            } else {
                arrPoVendor.addAll(it.result)
                adapter!!.notifyDataSetChanged()
            }

            // An empty result with no search active hides all search controls, since there is
            // nothing to search; during a search they stay so the query can be edited.
            if (arrPoVendor.size == 0) {
                if (!isBySearching) {
                    mBinder.tilSearch.visibility = View.GONE
                    mBinder.ivSearch.visibility = View.GONE
                    mBinder.ivClearSearch.visibility = View.GONE
                }
                mBinder.tvNoData.visibility = View.VISIBLE
                mBinder.recyclerView.visibility = View.GONE
            } else {
                if (!isBySearching) {
                    mBinder.tilSearch.visibility = View.GONE
                    mBinder.ivSearch.visibility = View.VISIBLE
                    mBinder.ivClearSearch.visibility = View.GONE
                }
                mBinder.tvNoData.visibility = View.GONE
                mBinder.recyclerView.visibility = View.VISIBLE
            }
        })

        mBinder.ivSearch.setOnClickListener(this)
        mBinder.ivClearSearch.setOnClickListener(this)
        mBinder.ivfilter.setOnClickListener(this)
        // Returning false lets the keyboard keep its default handling after the search action has
        // started a request.
        mBinder.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                activity.searchingData()
            }
            false
        }
        // Each keystroke calls searchingData, so each change sends a new page-1 request; the
        // currentPage check in the observer keeps only replies for the current page.
        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                activity.searchingData()
            }
        })

        vendorPOListViewModel?.queryGenerateResponse()?.observe(this, Observer {
        })
    }

    /**
     * Restarts the listing from page 1 with the current search text, and marks the list as
     * search-driven for the observer.
     */
    fun searchingData() {
        isBySearching = true
        page = 1
        limit = 10
        last_page = 0
        Utility.dialog_loading(mContext)
        apiCalls()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivClearSearch -> {
                // Clearing the text fires the TextWatcher, which calls searchingData first; the
                // lines below then set isBySearching back to false and send another page-1 request
                // without the search flag.
                mBinder.etSearch.text.clear()

                mBinder.ivSearch.visibility = View.VISIBLE
                mBinder.ivClearSearch.visibility = View.GONE
                isBySearching = false
                page = 1
                limit = 10
                last_page = 0
                Utility.dialog_loading(mContext)
                apiCalls()
            }

            R.id.ivSearch -> {
                // Only reveals the search field with a slide-in; no request is sent until text is
                // typed or submitted.
                val animSlideRight = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_right)
                mBinder.ivSearch.visibility = View.GONE
                mBinder.ivClearSearch.visibility = View.VISIBLE
                mBinder.tilSearch.visibility = View.VISIBLE
                mBinder.tilSearch.startAnimation(animSlideRight)
            }

            R.id.ivfilter -> {
                // The filter sheet is inflated anew on each tap, so its fields are refilled from
                // the stored filter dates below.
                val view: View = layoutInflater.inflate(R.layout.bottom_dialog_filter_date, null)
                dialogFilterDate = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogFilterDate!!.setContentView(view)
                val spinnerSelect: Spinner = dialogFilterDate!!.findViewById(R.id.spinnerSelect)!!
                val llCategory: LinearLayout = dialogFilterDate!!.findViewById(R.id.llCategory)!!
                val tilStartDate: TextInputLayout = dialogFilterDate!!.findViewById(R.id.tilStartDate)!!
                val etStartDate: EditText = dialogFilterDate!!.findViewById(R.id.etStartDate)!!
                val tilEndDate: TextInputLayout = dialogFilterDate!!.findViewById(R.id.tilEndDate)!!
                val etEndDate: EditText = dialogFilterDate!!.findViewById(R.id.etEndDate)!!
                val btnClearSearch: Button = dialogFilterDate!!.findViewById(R.id.btnClearSearch)!!
                val btnSearch: Button = dialogFilterDate!!.findViewById(R.id.btnSearch)!!
                val imgCloseDialog: ImageView = dialogFilterDate!!.findViewById(R.id.imgCloseDialog)!!

                // Only the date range is used here; the category section of the shared layout
                // stays hidden.
                llCategory.visibility = View.GONE
                etStartDate.setText(currFilterStartDate)
                etEndDate.setText(currFilterEndDate)

                var activity = this

                etStartDate.setOnClickListener {
                    // Choosing a new start date clears the end date, so an end date earlier than
                    // the new start cannot remain; the picker gets 0 and the current time as its
                    // bounds.
                    etEndDate.text.clear()
                    Utility.openDatePicker(this, etStartDate, 0, Calendar.getInstance().timeInMillis, "dd-MM-yyyy")
                }

                etEndDate.setOnClickListener {
                    // An end date can be picked only after a start date; otherwise the start field
                    // shows an error and takes focus.
                    if (etStartDate.text.toString().equals("")) {
                        tilStartDate.error = resources.getString(R.string.err_start_date)
                        etStartDate.requestFocus()
                    } else {
                        // Start date is in dd-MM-yyyy; it becomes the earliest selectable end date
                        var dates = etStartDate.text.toString().split("-")
                        var date = dates[0]
                        var month = dates[1]
                        var year = dates[2]
                        // Calendar.MONTH is zero-based, so a start date with month 11 sets MONTH
                        // to 10; a day of 07 becomes DAY_OF_MONTH 7.
                        val month_int = month.toInt()
                        val month_int_new = month_int - 1
                        var day = date
                        var year_int = year.toInt()
                        val day_int = day.toInt()
                        // Only year, month and day are overwritten, so the minimum keeps the
                        // current time of day.
                        val mCalendar = Calendar.getInstance()
                        mCalendar[Calendar.YEAR] = year_int
                        mCalendar[Calendar.MONTH] = month_int_new
                        mCalendar[Calendar.DAY_OF_MONTH] = day_int

                        Utility.openDatePicker(this, etEndDate, mCalendar.timeInMillis, Calendar.getInstance().timeInMillis, "dd-MM-yyyy")
                    }

                }

                etStartDate.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        // p3 is the count of inserted characters; once a date is written in, the
                        // start-date error is removed.
                        if (p3 >= 1) {
                            tilStartDate.isErrorEnabled = false
                        }
                    }
                })

                imgCloseDialog.setOnClickListener {
                    activity.dialogFilterDate!!.dismiss()
                }

                // Stores the picked dates as the active filter, shows the ivDots marker, and
                // reloads from page 1; empty fields are stored and sent as empty strings.
                btnSearch.setOnClickListener {
                    activity.mBinder.ivDots.visibility = View.VISIBLE
                    activity.currFilterStartDate = etStartDate.text.toString()
                    activity.currFilterEndDate = etEndDate.text.toString()

                    activity.page = 1
                    activity.limit = 10
                    activity.last_page = 0
                    Utility.dialog_loading(activity.mContext)
                    activity.apiCalls()

                    activity.dialogFilterDate!!.dismiss()
                }

                // Removes the filter and its marker, then reloads from page 1 with only the search
                // text applied.
                btnClearSearch.setOnClickListener {
                    activity.mBinder.ivDots.visibility = View.GONE
                    activity.currFilterStartDate = ""
                    activity.currFilterEndDate = ""

                    activity.page = 1
                    activity.limit = 10
                    activity.last_page = 0
                    Utility.dialog_loading(activity.mContext)
                    activity.apiCalls()

                    activity.dialogFilterDate!!.dismiss()
                }
                if (!dialogFilterDate!!.isShowing) dialogFilterDate!!.show()
            }
        }
    }

    override fun loadMore(pos: Int) {
        // Asks for the next page only while page is below the last_page from the latest
        // response. The append branch in the observer then adds the rows, and progressBar replaces
        // the full-screen loading dialog.
        if (last_page > page) {
            page = page + 1

            mBinder.progressBar.visibility = View.VISIBLE
            apiCalls()
        }
    }

    /**
     * Opens the order details in info mode.
     */
    override fun selectUser(id: String, name: String, position: Int) {
        var intent = Intent(mContext, VendorPOInfoActivity::class.java)
        intent.putExtra("poId", id)
        intent.putExtra("callFor", "info")
        startActivity(intent)
    }

    override fun invoiceGenerate(id: String, name: String, position: Int) {
        var intent = Intent(mContext, VendorPOInfoActivity::class.java)
        intent.putExtra("poId", id)
        intent.putExtra("callFor", "invoice")
        // Request code 201 lets onActivityResult reload the list once the invoice screen returns
        // RESULT_OK.
        startActivityForResult(intent, 201)
    }

    override fun invoiceView(id: String, url: String, position: Int) {
        var intent = Intent(mContext, PDFActivity::class.java)
        intent.putExtra("PDFLink", url)
        startActivity(intent)
    }

    override fun invoiceViewPage(id: String, url: String, poNum: String, position: Int) {
        var intent = Intent(mContext, VendorInvoiceListActivity::class.java)
        intent.putExtra("poNum", poNum)
        startActivity(intent)
    }

    /**
     * Opens a sheet for raising a query on the order; the remark is required, and the request is
     * sent through queryGenerate after the sheet closes.
     */
    override fun any_query(id: String, position: Int) {
        val view: View = layoutInflater.inflate(R.layout.bottom_dialog_material_query, null)
        dialogQuery = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogQuery!!.setContentView(view)
        val tv_msg: TextView = dialogQuery!!.findViewById(R.id.tv_msg)!!
        val btn_cancel: Button = dialogQuery!!.findViewById(R.id.btn_cancel)!!
        val btn_ok: Button = dialogQuery!!.findViewById(R.id.btn_ok)!!
        val tilRemark: TextInputLayout = dialogQuery!!.findViewById(R.id.tilRemark)!!
        val etRemark: EditText = dialogQuery!!.findViewById(R.id.etRemark)!!

        tv_msg.text = resources.getString(R.string.have_query_msg)

        var activity = this
        btn_cancel.setOnClickListener {
            activity.dialogQuery!!.dismiss()
        }

        btn_ok.setOnClickListener {
            // Only an empty remark is rejected, so a remark of spaces alone is sent.
            if (etRemark.text.length == 0) {
                tilRemark.error = mContext!!.resources.getString(R.string.err_remarks)
                etRemark.requestFocus()
            } else {
                activity.dialogQuery!!.dismiss()

                vendorPOListViewModel?.queryGenerate(id, etRemark.text.toString())
            }
        }

        if (!dialogQuery!!.isShowing) dialogQuery!!.show()
    }

    override fun view_query(id: String, position: Int) {
        var intent = Intent(mContext, MaterailQueryActivity::class.java)
        intent.putExtra("poId", id)
        startActivity(intent)
    }

    override fun material_received(id: String, position: Int) {
    }

    override fun closePO(id: String, closePOMsg: String, position: Int) {
    }

    override fun editUser(id: String, vendorId: String, name: String, position: Int) {
    }

    override fun rowClick(pos: Int, flag: Int) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful invoice flow the list is reloaded from page 1, so the row shows its
        // new invoice state.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            page = 1
            limit = 10
            last_page = 0
            Utility.dialog_loading(mContext)
            apiCalls()
        }
    }

    /**
     * Reads the search text from the field at call time, so each request uses whatever is typed,
     * together with the stored page, limit and filter dates.
     */
    fun apiCalls() {
        vendorPOListViewModel?.getVendorPOItemList(page, limit, "1", mBinder.etSearch.text.toString(),
                currFilterStartDate, currFilterEndDate)
    }
}
