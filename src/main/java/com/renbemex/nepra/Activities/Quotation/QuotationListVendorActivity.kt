/*
 * Shows a paged list of vendor quotations fetched through RequisitionViewModel, with text search,
 * a date-range filter in a bottom sheet, and links to quotation detail, requisition detail and PDF
 * screens. Every request goes through callApis, which sends the current page, limit, search text
 * and filter dates. The one observer set up in initUI merges each reply into arrReqList, replacing
 * it on page 1 and appending to it otherwise. Search, clear and filter actions reset page, limit
 * and last_page so the list starts again at page one, and loadMore moves to the next page only
 * while last_page is greater than page.
 */
package com.renbemex.nepra.Activities.Quotation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorInfoActivity
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.databinding.ActivityQuotationListVendorBinding
import com.renbemex.nepra.model.response.QuotationList
import com.renbemex.nepra.model.response.QuotationListPagination
import com.example.imagepickotlin.QuotationListUserAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

/**
 * Acts as the adapter's SelectQuotation callback and as its RecyclerRowClick listener, so row taps
 * and scroll-end events come back here.
 */
class QuotationListVendorActivity : AppCompatActivity(), View.OnClickListener,
    QuotationListUserAdapter.SelectQuotation, RecyclerRowClick {

    private var mContext: Context? = null
    lateinit var mBinder: ActivityQuotationListVendorBinding
    var viewModel: RequisitionViewModel? = null
    /**
     * page is the page most recently requested, and the observer accepts only replies for it.
     * last_page comes from the last accepted reply; its starting value of 0 keeps loadMore idle
     * until a reply arrives.
     */
    var page: Int = 1
    var limit: Int = 10
    var last_page: Int = 0
    var adapter: QuotationListUserAdapter? = null
    /**
     * Once true, the observer stops changing the search box and icons, so an empty search result
     * still leaves the search field on screen.
     */
    var isBySearching: Boolean = false
    /**
     * The adapter holds this same list, so it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    val arrReqList: ArrayList<QuotationList> = ArrayList()
    var dialogFilterDate: BottomSheetDialog? = null
    /**
     * Dates of the applied filter in dd-MM-yyyy form. An empty string sends no bound, and the
     * values fill the dialog again each time it opens.
     */
    var currFilterStartDate: String = ""
    var currFilterEndDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_quotation_list_vendor)

        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.quotation_list_)

        viewModel = ViewModelProvider(this).get(RequisitionViewModel::class.java)
        // The view model is set up before callApis uses it below.
        viewModel!!.init(this)

        adapter = mContext?.let { QuotationListUserAdapter(it, arrReqList, this@QuotationListVendorActivity) }
        mBinder.recyclerView.adapter = adapter
        // This loading dialog stays up until the observer accepts a reply whose currentPage
        // matches page.
        Utility.dialog_loading(mContext)

        callApis()

        viewModel?.getQuotation_VendorResponse()?.observe(this, Observer<QuotationListPagination> {
            // Drops stale replies. For example, if page 2 was requested and a search then reset
            // page to 1, a late reply for page 2 is ignored here.
            if (it.currentPage != page) return@Observer
            Utility.dissmis_dialog_loading()
            // The reply must carry last_page, because the !! throws when it is null.
            last_page = it.last_page!!
            mBinder.progressBar.visibility = View.GONE
            if (page == 1) {
                arrReqList.clear()
                arrReqList.addAll(it.result)
                adapter!!.notifyDataSetChanged()
            } else {
                arrReqList.addAll(it.result)
                adapter!!.notifyDataSetChanged()
            }
            // When nothing is found and no search is active, the whole search UI is hidden,
            // because there is nothing to search.
            if (arrReqList.size == 0) {
                if (!isBySearching) {
                    mBinder.tilSearch.visibility = View.GONE
                    mBinder.ivSearch.visibility = View.GONE
                    mBinder.ivClearSearch.visibility = View.GONE
                }

                mBinder.tvNoData.visibility = View.VISIBLE
                mBinder.recyclerView.visibility = View.GONE
            } else {
                // When there are results and no search is active, only the search icon is shown,
                // so tapping it opens the field.
                if (!isBySearching) {
                    mBinder.tilSearch.visibility = View.GONE
                    mBinder.ivSearch.visibility = View.VISIBLE
                    mBinder.ivClearSearch.visibility = View.GONE
                }

                mBinder.tvNoData.visibility = View.GONE
                mBinder.recyclerView.visibility = View.VISIBLE
            }
        })

        mBinder.ivSearch.setOnClickListener(this@QuotationListVendorActivity)
        mBinder.ivClearSearch.setOnClickListener(this@QuotationListVendorActivity)
        mBinder.ivfilter.setOnClickListener(this@QuotationListVendorActivity)
        // The keyboard's search action starts a fresh search. Returning false leaves the default
        // handling of the key in place.
        mBinder.etSearch.setOnEditorActionListener { v, p1, p2 ->
            if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                searchingData()
            }
            false
        }

        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            // Each text change starts again from page 1 without the loading dialog. Clearing the
            // field through ivClearSearch also lands here, before that branch sets isBySearching
            // back to false.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isBySearching = true
                page = 1
                limit = 10
                last_page = 0
                callApis()
            }
        })
    }

    /**
     * Does the same reset as a text change, but also shows the loading dialog.
     */
    fun searchingData() {
        isBySearching = true

        Utility.dialog_loading(mContext)
        page = 1
        limit = 10
        last_page = 0
        callApis()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // Only reveals the search field with a slide-in animation; no request is sent.
            R.id.ivSearch -> {
                val anim =
                    AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_right)
                mBinder.ivSearch.visibility = View.GONE
                mBinder.ivClearSearch.visibility = View.VISIBLE
                mBinder.tilSearch.visibility = View.VISIBLE
                mBinder.tilSearch.startAnimation(anim)
            }
            // Clears the text, returns to the search icon and reloads the unsearched list from
            // page 1.
            R.id.ivClearSearch -> {
                mBinder.etSearch.text!!.clear()
                mBinder.ivSearch.visibility = View.VISIBLE
                mBinder.ivClearSearch.visibility = View.GONE
                isBySearching = false

                Utility.dialog_loading(mContext)
                page = 1
                limit = 10
                last_page = 0
                callApis()
            }
            R.id.ivfilter -> {
                // A new bottom sheet is built on every tap, so the listeners below are attached to
                // fresh views each time.
                val view = layoutInflater.inflate(R.layout.bottom_dialog_filter_date, null)
                dialogFilterDate = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogFilterDate!!.setContentView(view)
                val spinnerSelect = dialogFilterDate!!.findViewById<Spinner>(R.id.spinnerSelect)!!
                val llCategory = dialogFilterDate!!.findViewById<LinearLayout>(R.id.llCategory)!!
                val tilStartDate = dialogFilterDate!!.findViewById<TextInputLayout>(R.id.tilStartDate)!!
                val etStartDate = dialogFilterDate!!.findViewById<EditText>(R.id.etStartDate)!!
                val tilEndDate = dialogFilterDate!!.findViewById<TextInputLayout>(R.id.tilEndDate)!!
                val etEndDate = dialogFilterDate!!.findViewById<EditText>(R.id.etEndDate)!!
                val btnClearSearch = dialogFilterDate!!.findViewById<Button>(R.id.btnClearSearch)!!
                val btnSearch = dialogFilterDate!!.findViewById<Button>(R.id.btnSearch)!!
                val imgCloseDialog = dialogFilterDate!!.findViewById<ImageView>(R.id.imgCloseDialog)!!

                // The category row of this shared layout is not used on this screen.
                llCategory.visibility = View.GONE
                etStartDate.setText(currFilterStartDate)
                etEndDate.setText(currFilterEndDate)

                // Picking a new start date empties the end date, so an end date picked earlier can
                // never fall before the new start. The start date may range from epoch 0 up to
                // now.
                etStartDate.setOnClickListener {
                    etEndDate.text!!.clear()
                    Utility.openDatePicker(
                        this,
                        etStartDate,
                        0,
                        Calendar.getInstance().timeInMillis,
                        "dd-MM-yyyy"
                    )
                }

                etEndDate.setOnClickListener {
                    // The end date needs a start date first, because the start date sets the end
                    // picker's minimum.
                    if (etStartDate.text.toString() == "") {
                        tilStartDate.error = resources.getString(R.string.err_start_date)
                        etStartDate.requestFocus()
                    } else {
                        // The end date picker starts at the chosen start date (dd-MM-yyyy)
                        val st_date = etStartDate.text.toString().split("-")
                        // Calendar months are zero-based, so a month part of 03 becomes 2, which
                        // Calendar reads as March.
                        val day = st_date[0].toInt()
                        val month = st_date[1].toInt() - 1
                        val year = st_date[2].toInt()
                        // Only year, month and day are set, so the time of day stays at now. The
                        // end picker then allows dates from the start date up to today.
                        var cal = Calendar.getInstance()
                        cal.set(year, month, day)
                        Utility.openDatePicker(
                            this, etEndDate,
                            cal.timeInMillis,
                            Calendar.getInstance().timeInMillis,
                            "dd-MM-yyyy"
                        )
                    }
                }

                etStartDate.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // The missing-start-date error is cleared as soon as any text is entered.
                        if (count >= 1) {
                            tilStartDate.isErrorEnabled = false
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                })

                imgCloseDialog.setOnClickListener {
                    dialogFilterDate!!.dismiss()
                }

                // Saves the entered dates as the active filter and shows ivDots as a marker that a
                // filter is on. It then reloads from page 1.
                btnSearch.setOnClickListener {
                    mBinder.ivDots.visibility = View.VISIBLE
                    // The end date may still be empty here, and it is sent just as it is.
                    currFilterStartDate = etStartDate.text.toString()
                    currFilterEndDate = etEndDate.text.toString()

                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }

                // Removes the filter marker and both dates, then reloads from page 1 without a
                // date range.
                btnClearSearch.setOnClickListener {
                    mBinder.ivDots.visibility = View.GONE
                    currFilterStartDate = ""
                    currFilterEndDate = ""

                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }

                // Shows the sheet only when it is not already showing.
                if (!dialogFilterDate!!.isShowing) {
                    dialogFilterDate!!.show()
                }
            }
        }
    }

    /**
     * For example, with last_page 3 a call at page 2 requests page 3, and a call at page 3 does
     * nothing. The observer hides the progress bar when the reply arrives.
     */
    override fun loadMore(pos: Int) {
        if (last_page > page) {
            page++
            mBinder.progressBar.visibility = View.VISIBLE

            callApis()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return for request code 201 only resets the paging counters and sends no
        // request here. With last_page at 0, loadMore stays idle until the next fetch.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            page = 1
            limit = 10
            last_page = 0
        }
    }

    /**
     * Quotation ids are passed to the detail screen as strings under the "quo_id" key.
     */
    override fun selectQuotation(quo_id: Int, position: Int) {
        val intent = Intent(mContext, QuotationListVendorInfoActivity::class.java)
        intent.putExtra("quo_id", quo_id.toString())
        startActivity(intent)
    }

    /**
     * Opens the requisition detail with "from" set to "quotation", so that screen knows where it
     * was opened from.
     */
    override fun selectReq(req_id: Int, itemFlag: Boolean, position: Int) {
        val intent = Intent(mContext, RequisitionListVendorInfoActivity::class.java)
        intent.putExtra("req_id", req_id.toString())
        intent.putExtra("from", "quotation")
        startActivity(intent)
    }

    override fun rowClick(pos: Int, flag: Int) {

    }

    /**
     * The PDF URL is passed on as given, under the "PDFLink" key.
     */
    override fun showPDF(pdfURL: String, position: Int) {
        val intent = Intent(mContext, PDFActivity::class.java)
        intent.putExtra("PDFLink", pdfURL)
        startActivity(intent)
    }

    /**
     * Every list request passes through here with the current page, limit, search text and filter
     * dates. The fourth argument is always an empty string on this screen.
     */
    private fun callApis() {
        viewModel?.getQuotationList_Vendor(
            page,
            limit,
            mBinder.etSearch.text.toString(),
            "",
            currFilterStartDate,
            currFilterEndDate
        )
    }
}
