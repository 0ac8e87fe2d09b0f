/*
 * Shows a paged list of vendor invoices that can be narrowed by search text, vendor status, stage
 * and a date range. Every request goes through apisCall, which sends the current page, limit,
 * search text and the curr* filter fields to VendorInvoiceViewModel. The observer of
 * vendorInvoiceListResponse replaces the list for page 1 and appends for later pages. Typing, the
 * filter sheet, clearing and a RESULT_OK return from request 201 each reset paging to page 1
 * before calling apisCall, while loadMore moves to the next page.
 */
package com.renbemex.nepra.Activities.Invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.PO.VendorPOListActivity
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorInvoiceViewModel
import com.renbemex.nepra.databinding.ActivityVendorInvoiceListBinding
import com.renbemex.nepra.model.response.FilterType
import com.renbemex.nepra.model.response.InvoiceData
import com.example.imagepickotlin.ImageSlider
import com.example.imagepickotlin.InvoiceListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import io.paperdb.Paper

import java.util.Calendar

/**
 * Handles clicks on the toolbar icons and receives the row callbacks from InvoiceListAdapter:
 * opening an invoice, previewing its file, editing it and loading more rows.
 */
class VendorInvoiceListActivity : BaseActivity(),
    View.OnClickListener,
    InvoiceListAdapter.SelectUser, RecyclerRowClick {
    lateinit var mBinder: ActivityVendorInvoiceListBinding
    var vendorInvoiceViewModel: VendorInvoiceViewModel? = null

    /**
     * Page number sent with the next request, starting at 1; the observer drops any response whose
     * currentPage differs from it.
     */
    var page = 1
    var limit = 10
    /**
     * Last page reported by the most recent response; while it is 0, before the first response,
     * loadMore never advances because 0 > page is false.
     */
    var last_page = 0
    /**
     * Spinner positions kept across openings of the filter sheet so it reopens on the last choice;
     * clearing the filters sets both back to 0.
     */
    var selectedFilterPos = 0
    var selectedStageFilterPos = 0
    /**
     * Backing list handed to the adapter, which shares this same instance, so it is changed in
     * place and then followed by notifyDataSetChanged.
     */
    val arrInvoiceList = ArrayList<InvoiceData>()
    var adapter: InvoiceListAdapter? = null
    /**
     * Read once when the activity is constructed, with empty lists until the dashboard has stored
     * "VENDOR_FILTERS"; later writes to that key are not seen by this instance.
     */
    var filter = Paper.book().read("VENDOR_FILTERS", FilterType()) as FilterType
    /**
     * These defaults are sent as they are when the stored filter lists are empty; otherwise initUI
     * replaces them with the first entry's paraId.
     */
    var currFilter = "-1"
    var currStageFilter = "1"
    /**
     * Empty strings are sent when no date range is chosen; otherwise they hold the text typed by
     * the date picker in dd-MM-yyyy form.
     */
    var currFilterStartDate = ""
    var currFilterEndDate = ""
    /**
     * While true, the observer leaves the search field, search icon and clear icon as they are
     * instead of resetting them to match the result count.
     */
    var isBySearching = false

    /**
     * A new sheet is built on every filter tap; this field lets the sheet's listeners dismiss the
     * one currently shown.
     */
    var dialogFilterDate: BottomSheetDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initUI because the adapter, the loading dialog and the filter sheet are all
        // created from mContext.
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_invoice_list)

        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.invoice_list)

        vendorInvoiceViewModel =
            ViewModelProvider(this).get(VendorInvoiceViewModel::class.java)
        // Must run before the first apisCall below, which goes through this view model.
        vendorInvoiceViewModel!!.init(this)

        adapter =
            mContext?.let { InvoiceListAdapter(it, arrInvoiceList, "vendor", this) }
        mBinder.recyclerView.adapter = adapter


        // When opened with a poNum extra, the search field starts open and prefilled. The
        // TextWatcher is attached later, so this setText sends no request; the search text is sent
        // by the apisCall further down.
        if (intent.hasExtra("poNum")) {
            isBySearching = true
            mBinder.tilSearch.visibility = View.VISIBLE
            mBinder.ivClearSearch.visibility = View.VISIBLE
            mBinder.etSearch.setText(intent.getStringExtra("poNum"))

            mBinder.ivSearch.visibility = View.GONE
            mBinder.ivClearSearch.visibility = View.VISIBLE
            mBinder.tilSearch.visibility = View.VISIBLE
            mBinder.ivInfo.visibility = View.GONE
        }

        // The default status and stage are the paraId of the first stored entry, which matches
        // spinner position 0 when the sheet opens.
        if (filter!!.vendorStatus.isEmpty()) {
            currFilter = "-1"
        } else {
            currFilter = filter!!.vendorStatus[0].paraId.toString()
        }

        if (filter!!.dateStatus.isEmpty()) {
            currStageFilter = "1"
        } else {
            currStageFilter = filter!!.dateStatus[0].paraId.toString()
        }

        // This loading dialog is dismissed by the observer once a response for the current page
        // arrives.
        Utility.dialog_loading(mContext)
        apisCall()

        vendorInvoiceViewModel?.vendorInvoiceListResponse
            ?.observe(this) { invoicePagination ->
                if (invoicePagination.currentPage != page) return@observe
                // Responses for other pages never reach this point. For example, if the search is
                // retyped while page 3 is loading, page becomes 1 and the late page-3 result is
                // ignored.
                Utility.dissmis_dialog_loading()
                last_page = invoicePagination!!.last_page
                mBinder.progressBar.visibility = View.GONE
                // Page 1 replaces the rows and later pages append, so two pages of 10 results give
                // 20 rows.
                if (page == 1) {
                    arrInvoiceList.clear()
                    arrInvoiceList.addAll(invoicePagination!!.result)
                    adapter!!.notifyDataSetChanged()
                } else {
                    arrInvoiceList.addAll(invoicePagination!!.result)
                    adapter!!.notifyDataSetChanged()
                }
                // With no rows, the no-data text replaces the list. Unless a search is active, the
                // search icon is hidden as well, since there is nothing to search.
                if (arrInvoiceList.size == 0) {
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
            }

        mBinder.ivfilter.setOnClickListener(this)
        mBinder.ivSearch.setOnClickListener(this)
        mBinder.ivClearSearch.setOnClickListener(this)
        mBinder.cvAdd.setOnClickListener(this)
        mBinder.ivInfo.setOnClickListener(this)

        // Each text change, including programmatic changes, resets paging and requests page 1 with
        // the new text. No loading dialog is shown here; only the observer's progress handling
        // applies.
        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                page = 1
                limit = 10
                last_page = 0
                isBySearching = true
                apisCall()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }


    /**
     * Dispatches on the id of the clicked view; each case below matches a view registered in
     * initUI.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.cvAdd -> {
                startActivity(
                    Intent(
                        mContext, VendorPOListActivity::class.java
                    )
                )
            }

            R.id.ivInfo -> {
                Utility.dialog_hint(mContext, true, false)
            }

            // Only reveals the search field with a slide-in animation; no request is sent until
            // the text changes.
            R.id.ivSearch -> {
                mBinder!!.ivSearch.visibility = View.GONE
                mBinder!!.ivClearSearch.visibility = View.VISIBLE
                mBinder!!.tilSearch.visibility = View.VISIBLE
                val animSlideLeft =
                    AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_left)
                mBinder!!.tilSearch.startAnimation(animSlideLeft)
                mBinder.ivInfo.visibility = View.GONE
            }

            // Clearing the text first fires the TextWatcher, which sets isBySearching to true. It
            // is set back to false further down, so that order must be kept for the observer to
            // reset the search views.
            R.id.ivClearSearch -> {
                mBinder.etSearch.text.clear()
                mBinder!!.ivSearch.visibility = View.VISIBLE
                mBinder!!.ivClearSearch.visibility = View.GONE
                mBinder!!.ivInfo.visibility = View.VISIBLE
                mBinder!!.tilSearch.visibility = View.GONE
                isBySearching = false
                page = 1
                limit = 10
                last_page = 0
                Utility.dialog_loading(mContext)
                apisCall()
            }


            R.id.ivfilter -> {
                // The sheet's spinners are refilled each time from the filter lists read when the
                // activity was created.
                val view = layoutInflater.inflate(R.layout.bottom_dialog_filter_date_stage, null)

                dialogFilterDate = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogFilterDate!!.setContentView(view)

                val spinnerSelect = dialogFilterDate!!.findViewById<Spinner>(R.id.spinnerSelect)!!
                val spinnerStage = dialogFilterDate!!.findViewById<Spinner>(R.id.spinnerStage)!!
                val tilStartDate = dialogFilterDate!!.findViewById<TextInputLayout>(R.id.tilStartDate)!!
                val etStartDate = dialogFilterDate!!.findViewById<EditText>(R.id.etStartDate)!!
                val tilEndDate = dialogFilterDate!!.findViewById<TextInputLayout>(R.id.tilEndDate)!!
                val etEndDate = dialogFilterDate!!.findViewById<EditText>(R.id.etEndDate)!!
                val btnClearSearch = dialogFilterDate!!.findViewById<Button>(R.id.btnClearSearch)!!
                val btnSearch = dialogFilterDate!!.findViewById<Button>(R.id.btnSearch)!!
                val imgCloseDialog = dialogFilterDate!!.findViewById<ImageView>(R.id.imgCloseDialog)!!

                // Labels are added in the same order as vendorStatus, so a spinner position
                // indexes straight back into that list in onItemSelected.
                var statuslist = ArrayList<String>()
                for (i in 0 until filter!!.vendorStatus.size) {
                    statuslist.add(filter!!.vendorStatus[i].paraValue)
                }
                val dataAdapter = ArrayAdapter(this, R.layout.row_spinner_text, statuslist)
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerSelect.adapter = dataAdapter


                var stageFilterlist = ArrayList<String>()
                for (i in 0 until filter!!.dateStatus.size) {
                    stageFilterlist.add(filter!!.dateStatus[i].paraValue)
                }
                val dataAdapterStage = ArrayAdapter(this, R.layout.row_spinner_text, stageFilterlist)
                dataAdapterStage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerStage.adapter = dataAdapterStage




                // Restores the dates last applied with Search, not any dates typed and then
                // abandoned by closing the sheet.
                etStartDate.setText(currFilterStartDate)
                etEndDate.setText(currFilterEndDate)

                // The positions are restored before the listeners are attached; when the spinner
                // then reports the selection, selectedFilter is derived again from the same position.
                spinnerSelect.setSelection(selectedFilterPos)
                spinnerStage.setSelection(selectedStageFilterPos)
                // Local copies that the spinner listeners update and only btnSearch copies into
                // the curr* fields.
                var selectedFilter = currFilter
                var selectedStageFilter = currStageFilter

                // Maps the chosen position to that status's paraId and remembers the position for
                // the next opening.
                spinnerSelect.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedFilterPos = position
                        selectedFilter = filter!!.vendorStatus[position].paraId.toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }



                spinnerStage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Same mapping for the stage spinner, using dateStatus.
                        selectedStageFilterPos = position
                        selectedStageFilter = filter!!.dateStatus[position].paraId.toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

                // Choosing a new start date clears the end date, so an end date picked against an
                // older start date cannot remain.
                etStartDate.setOnClickListener {
                    etEndDate.text.clear()
                    Utility.openDatePicker(
                        this,
                        etStartDate,
                        0,
                        Calendar.getInstance().timeInMillis,
                        "dd-MM-yyyy"
                    )
                }


                etEndDate.setOnClickListener {
                    // An end date needs a start date first; without one, an error is shown on the
                    // start field and it takes focus.
                    if (etStartDate.text.toString().equals("")) {
                        tilStartDate.error = resources.getString(R.string.err_start_date)
                        etStartDate.requestFocus()
                    } else {
                        // The start text is split on '-' into day, month and year, following the
                        // dd-MM-yyyy format passed to the picker.
                        var etStartTime = etStartDate.text.toString().split("-")
                        val sday: String = etStartTime[0]
                        val sMonth: String = etStartTime[1]
                        val syear: String = etStartTime[2]

                        // End date may not be earlier than the chosen start date
                        val calendar = Calendar.getInstance()
                        // Calendar months are zero-based, so month 3 in the text becomes index 2
                        // here.
                        calendar.set(syear.toInt(), sMonth.toInt() - 1, sday.toInt())
                        Utility.openDatePicker(
                            this,
                            etEndDate,
                            calendar.timeInMillis,
                            Calendar.getInstance().timeInMillis,
                            "dd-MM-yyyy"
                        )
                    }
                }



                etStartDate.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        // p3 is the number of characters inserted; once a date is written into the
                        // field, the earlier error is removed.
                        if (p3 >= 1) {
                            tilStartDate.isErrorEnabled = false
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {

                    }
                })


                imgCloseDialog.setOnClickListener {
                    dialogFilterDate!!.dismiss()
                }


                // The status, stage and dates are copied only here, so closing the dialog without
                // searching keeps the previous filters.
                btnSearch.setOnClickListener {
                    // The dots icon marks that filters chosen in this sheet have been applied.
                    mBinder.ivDots.visibility = View.VISIBLE
                    currFilter = selectedFilter
                    currStageFilter = selectedStageFilter
                    currFilterStartDate = etStartDate.text.toString()
                    currFilterEndDate = etEndDate.text.toString()
                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    apisCall()
                    dialogFilterDate!!.dismiss()
                }

                // Resets the dates, the positions and the status and stage to the same defaults
                // initUI chooses, then reloads from page 1.
                btnClearSearch.setOnClickListener {
                    mBinder.ivDots.visibility = View.GONE
                    currFilterStartDate = ""
                    currFilterEndDate = ""
                    selectedFilterPos = 0
                    selectedStageFilterPos = 0

                    if (filter!!.vendorStatus.isEmpty()) {
                        currFilter = "-1"
                    } else {
                        currFilter = filter!!.vendorStatus[0].paraId.toString()
                    }

                    if (filter!!.dateStatus.isEmpty()) {
                        currStageFilter = "1"
                    } else {
                        currStageFilter = filter!!.dateStatus[0].paraId.toString()
                    }

                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    apisCall()
                    dialogFilterDate!!.dismiss()
                }

                // Shows the sheet only if it is not already visible.
                if (!dialogFilterDate!!.isShowing)
                    dialogFilterDate!!.show()

            }

        }
    }


    /**
     * Opened with request code 201, so a RESULT_OK return reloads the list in onActivityResult.
     */
    override fun selectUser(id: String, name: String, position: Int) {
        val intent = Intent(mContext, VendorInvoiceInfoActivity::class.java)
        intent.putExtra("VendorInvoiceId", id)
        startActivityForResult(intent, 201)
    }

    /**
     * Only a mimeType of exactly "pdf" opens PDFActivity; any other type is previewed as a single
     * image in the slider dialog.
     */
    override fun selectPdf(id: String, url: String, mimeType: String, position: Int) {
        if (mimeType.equals("pdf")) {
            val intent = Intent(mContext, PDFActivity::class.java)
            intent.putExtra("PDFLink", url)
            startActivity(intent)
        } else {
            var imageCropSelectedList = ArrayList<ImageSlider>()
            imageCropSelectedList.add(ImageSlider(url, "", 0, mimeType))
            openImagePreviewSliderDialogNew(url, imageCropSelectedList)
        }
    }

    /**
     * Only poId and invoiceId are passed on; vendorId, vendorName and position are not used here.
     */
    override fun editInvoice(poId: String, vendorId: String, invoiceId: String, vendorName: String, position: Int) {

        val intent = Intent(mContext, VendorInvoiceEditActivity::class.java)
        intent.putExtra("poId", poId)
        intent.putExtra("invoiceId", invoiceId)
        startActivityForResult(intent, 201)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An edit or info screen that returns RESULT_OK for request 201 triggers a reload from
        // page 1 with the current filters and search text.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            page = 1
            limit = 10
            last_page = 0
            Utility.dialog_loading(mContext)
            apisCall()
        }
    }

    override fun loadMore(pos: Int) {
        // Advances only while pages remain. With last_page 3, a call on page 2 requests page 3,
        // and a call on page 3 does nothing.
        if (last_page > page) {
            page++
            mBinder.progressBar.visibility = View.VISIBLE
            apisCall()
        }
    }

    /**
     * Row clicks from RecyclerRowClick are not handled; opening an invoice goes through selectUser
     * instead.
     */
    override fun rowClick(pos: Int, flag: Int) {

    }

    /**
     * Reads the search text from the field at call time, so every request uses the text shown
     * together with the last applied filters.
     */
    fun apisCall() {
        vendorInvoiceViewModel?.getVendorInvoiceList(
            page,
            limit,
            mBinder.etSearch.text.toString(),
            currFilter,
            currFilterStartDate,
            currFilterEndDate,
            currStageFilter
        )
    }
}
