/*
 * Shows a paged, filterable and searchable list of POs and lets the user act on each row. initUI
 * sets up the view model observers. Every reload then follows the same steps: set page to 1, limit
 * to 10 and last_page to 0, often show the loading dialog, and call callApis. callApis sends the
 * current page, status, stage, cost type, dates and search text to
 * VendorPOViewModel.getUserPoList. The list observer replaces arruserPOList for page 1 and appends
 * to it for later pages, and loadMore moves page forward while last_page allows. Row actions
 * either open bottom sheets that call the view model, or start other screens whose RESULT_OK
 * triggers a fresh first-page load.
 */
package com.renbemex.nepra.Activities.PO

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Invoice.UserInvoiceListActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorPOViewModel
import com.renbemex.nepra.databinding.ActivityUserPoListBinding
import com.renbemex.nepra.model.response.FilterType
import com.renbemex.nepra.model.response.UserPOList
import com.renbemex.nepra.model.response.UserPOListPagination
import com.example.imagepickotlin.UserPOListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import io.paperdb.Paper

import java.util.Calendar

/**
 * Acts as the click listener for the header icons and as the adapter's listener, so row actions
 * and load-more requests from the list come back to this activity.
 */
class UserPOListActivity : AppCompatActivity(), View.OnClickListener,
    UserPOListAdapter.SelectUser, RecyclerRowClick {
    lateinit var mBinder: ActivityUserPoListBinding
    var adapter: UserPOListAdapter? = null
    private var mContext: Context? = null
    var viewModel: VendorPOViewModel? = null
    /**
     * Page most recently requested; the list observer ignores any response whose currentPage
     * differs from it.
     */
    var page = 1
    /**
     * Page size sent with each request; every reload sets it back to 10, and nothing here changes
     * it otherwise.
     */
    var limit = 10
    /**
     * Handed to the adapter once at creation and afterwards only cleared or appended to in place
     * before notifying the adapter.
     */
    val arruserPOList = ArrayList<UserPOList>()
    /**
     * Page count from the last accepted response; a reset sets it to 0, so loadMore requests
     * nothing until page 1 has arrived.
     */
    var last_page = 0
    /**
     * Each bottom sheet below is built again every time its action is triggered and kept here so
     * its button handlers can dismiss it.
     */
    var dialogClose: BottomSheetDialog? = null
    var dialogMaterial: BottomSheetDialog? = null
    var dialogQuery: BottomSheetDialog? = null
    var isApproveReject = false
    var dialogFilterDate: BottomSheetDialog? = null

    /**
     * Committed filter values sent by callApis; they change only in initUI and when Search or
     * Clear is pressed in the filter sheet.
     */
    var currFilterStartDate = ""
    var currFilterEndDate = ""
    /**
     * "-1" is the status sent when the stored filter has no status entries, and "1" is the stage
     * sent when it has no stage entries.
     */
    var currFilter = "-1"
    var currCostTypeFilter = "0"
    var currStageFilter = "1"
    /**
     * Spinner positions restored when the filter sheet is opened again; 0 selects each list's
     * first entry.
     */
    var selectedFilterPos = 0
    var selectedCostTypeFilterPos = 0
    var selectedStageFilterPos = 0
    /**
     * Set by typing or by the keyboard search action, and cleared only by the clear-search icon;
     * while it is true, the list observer leaves the search controls as they are so the query
     * stays editable.
     */
    var isBySearching = false


    /**
     * Read from "USER_FILTERS" when the activity is constructed, before onCreate; until the
     * dashboard has stored it, the lists are empty.
     */
    var filter: FilterType = Paper.book().read<Any>("USER_FILTERS", FilterType()) as FilterType

    /**
     * mContext is assigned before initUI because the adapter, the loading dialog and the bottom
     * sheets are all built from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        // The data-binding layout becomes the content view, and every later view access goes
        // through mBinder.
        mBinder = DataBindingUtil.setContentView(
            this@UserPOListActivity,
            R.layout.activity_user_po_list
        ) as ActivityUserPoListBinding
        mBinder.toolbar.imgBack.setOnClickListener(View.OnClickListener { onBackPressed() })
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.po_list_))
        viewModel = ViewModelProvider(this).get(VendorPOViewModel::class.java)
        // The view model is initialised with this activity before any request or observer uses it.
        viewModel!!.init(this@UserPOListActivity)
        adapter = mContext?.let {
            UserPOListAdapter(
                it,
                arruserPOList,
                "user",
                this@UserPOListActivity
            )
        }
        // The adapter is attached before any data arrives; it fills in as the observer adds rows.
        mBinder.recyclerView.adapter = adapter

        // The first entry of each stored list is the starting filter. With an empty status list
        // the fallback is "-1", with an empty stage list it is "1", and with an empty cost type
        // list the value sent is an empty string, not the field's initial "0".
        if (filter!!.commonStatus.size == 0) {
            currFilter = "-1"
        } else {
            currFilter = filter!!.commonStatus[0].paraId.toString()
        }
        if (filter!!.dateStatus.size == 0) {
            currStageFilter = "1"
        } else {
            currStageFilter = filter!!.dateStatus[0].paraId.toString()
        }
        if (filter!!.costTypeList.size == 0) {
            currCostTypeFilter = ""
        } else {
            currCostTypeFilter = filter!!.costTypeList[0].paraId.toString()
        }
        // The prefix is coloured with an inline HTML font tag, so the hint text is parsed with
        // Html.fromHtml.
        mBinder.tvHint.setText(
            Html.fromHtml(
                "<font color=\"#ed5729\">Note : </font>" + resources.getString(
                    R.string.po_invoice_hint
                )
            )
        )
        // The loading dialog shown here, and at most other reloads, is dismissed only by the list
        // observer once a response for the current page arrives.
        Utility.dialog_loading(mContext)
        callApis()
        viewModel?.let {
            // Observed with the activity as lifecycle owner, so updates arrive only while the
            // activity is at least started and stop when it is destroyed.
            it.getUserPOListResponse()
                ?.observe(this@UserPOListActivity, object : Observer<UserPOListPagination> {
                    override fun onChanged(model: UserPOListPagination) {
                        // Drops late responses for an earlier page. If page 2 was requested and a
                        // search then resets page to 1, a page 2 response that arrives afterwards
                        // is ignored and does not dismiss the dialog.
                        if (model.currentPage != page) return
                        Utility.dissmis_dialog_loading()
                        // last_page from each accepted response is what loadMore compares against.
                        last_page = model.last_page
                        isApproveReject = model.isApprove
                        // Hides the footer progress bar that loadMore shows.
                        mBinder.progressBar.visibility = View.GONE
                        // Page 1 replaces the whole list, so filter, search and reload results
                        // never mix with older rows; later pages are appended in order.
                        if (page == 1) {
                            arruserPOList.clear()
                            arruserPOList.addAll(model.result)
                            adapter!!.notifyDataSetChanged()
                        } else {
                            arruserPOList.addAll(model.result)
                            adapter!!.notifyDataSetChanged()
                        }
                        // An empty result shows the no-data text. The search icon is hidden as
                        // well unless a search is running, because then there is nothing to
                        // search.
                        if (arruserPOList.size == 0) {
                            if (!isBySearching) {
                                mBinder.tilSearch.visibility = View.GONE
                                mBinder.ivSearch.visibility = View.GONE
                                mBinder.ivClearSearch.visibility = View.GONE
                            }
                            mBinder.tvNoData.visibility = View.VISIBLE
                            mBinder.recyclerView.visibility = View.GONE
                        } else {
                            // With rows present and no search running, only the search icon is
                            // shown and the search field stays collapsed.
                            if (!isBySearching) {
                                mBinder.tilSearch.visibility = View.GONE
                                mBinder.ivSearch.visibility = View.VISIBLE
                                mBinder.ivClearSearch.visibility = View.GONE
                            }
                            mBinder.tvNoData.visibility = View.GONE
                            mBinder.recyclerView.visibility = View.VISIBLE
                        }
                    }

                })
        }
        viewModel?.let {
            // Starts again from the first page with the current filters, without a loading
            // dialog, once the PO is closed.
            it.closePOResponse()?.observe(this, object : Observer<String> {
                override fun onChanged(message: String) {
                    page = 1
                    limit = 10
                    last_page = 0
                    callApis()
                }

            })
        }
        viewModel?.let {
            // After material is marked as received, the list is reloaded from page 1 with the
            // loading dialog, so the row shows its new state.
            it.materialReceivedResponse()?.observe(this@UserPOListActivity, object : Observer<String> {
                    override fun onChanged(message: String) {
                        page = 1
                        limit = 10
                        last_page = 0
                        Utility.dialog_loading(mContext)
                        callApis()
                    }
                })
        }
        viewModel?.let {
            // Raising a query only needs a reaction here; the list is not reloaded afterwards.
            it.queryGenerateResponse()?.observe(this@UserPOListActivity, object : Observer<String> {
                    override fun onChanged(message: String) {
                    }
                })
        }
        mBinder.ivfilter.setOnClickListener(this@UserPOListActivity)
        mBinder.ivSearch.setOnClickListener(this@UserPOListActivity)
        mBinder.ivClearSearch.setOnClickListener(this@UserPOListActivity)
        mBinder.ivInfo.setOnClickListener(this@UserPOListActivity)

        // Returns false, so the keyboard still handles the search action in its default way after
        // the search starts.
        mBinder.etSearch.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchingData()
            }
            false
        }

        // Each text change resets paging and requests page 1 at once, without a loading dialog;
        // the observer's page check keeps only the response for the current page.
        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isBySearching = true
                page = 1
                limit = 10
                last_page = 0
                callApis()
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
     * Called from the keyboard's search action; the same first-page reload as typing, but with the
     * loading dialog shown.
     */
    fun searchingData()
    {
        isBySearching = true
        Utility.dialog_loading(mContext)
        page = 1
        limit = 10
        last_page = 0
        callApis()
    }

    /**
     * Handles the header icons: clear search, open search, filter and info.
     */
    override fun onClick(clickedView: View?) {
        when (clickedView!!.id) {
            // Clearing the text fires the TextWatcher, which sets isBySearching to true and
            // requests page 1. isBySearching is therefore set back to false only after the clear,
            // and the reload that follows runs with an empty search string.
            R.id.ivClearSearch -> {
                mBinder.etSearch.getText().clear()
                mBinder.ivSearch.setVisibility(View.VISIBLE)
                mBinder.ivClearSearch.setVisibility(View.GONE)
                mBinder.tilSearch.setVisibility(View.GONE)
                mBinder.ivInfo.setVisibility(View.VISIBLE)
                isBySearching = false
                Utility.dialog_loading(mContext)
                page = 1
                limit = 10
                last_page = 0
                callApis()

            }
            // Only expands the search field with a slide-in animation and hides the info icon; no
            // request is sent until text is typed or searched.
            R.id.ivSearch -> {
                val anim: Animation = AnimationUtils.loadAnimation(
                    applicationContext, R.anim.slide_in_left
                )
                mBinder.ivSearch.setVisibility(View.GONE)
                mBinder.ivClearSearch.setVisibility(View.VISIBLE)
                mBinder.tilSearch.setVisibility(View.VISIBLE)
                mBinder.tilSearch.startAnimation(anim)
                mBinder.ivInfo.setVisibility(View.GONE)
            }

            // Builds a new filter sheet on each tap. Its spinners are filled from the stored
            // FilterType, and nothing is applied until Search or Clear is pressed.
            R.id.ivfilter -> {
                val view = layoutInflater.inflate(R.layout.bottom_dialog_filter_date_stage, null)
                dialogFilterDate =
                    BottomSheetDialog(
                        mContext!!,
                        R.style.DialogStyle
                    )
                dialogFilterDate?.setContentView(view)
                val spinner = dialogFilterDate!!.findViewById<View>(R.id.spinnerSelect) as Spinner?
                val spinnerStage =
                    dialogFilterDate!!.findViewById<View>(R.id.spinnerStage) as Spinner?
                val spinnerCostType =
                    dialogFilterDate!!.findViewById<View>(R.id.spinnerCostType) as Spinner?
                val cvCostType = dialogFilterDate!!.findViewById<View>(R.id.cvCostType) as CardView
                val tilStartDate = dialogFilterDate!!.findViewById<TextInputLayout>(R.id.tilStartDate)!!
                val edStartDate = dialogFilterDate!!.findViewById<EditText>(R.id.etStartDate)!!
                val tilEndDate = dialogFilterDate!!.findViewById<TextInputLayout>(R.id.tilEndDate)!!
                val edEndDate = dialogFilterDate!!.findViewById<EditText>(R.id.etEndDate)!!
                val btnClear = dialogFilterDate!!.findViewById<Button>(R.id.btnClearSearch)!!
                val btnSearch = dialogFilterDate!!.findViewById<Button>(R.id.btnSearch)!!
                val imgClose = dialogFilterDate!!.findViewById<ImageView>(R.id.imgCloseDialog)!!

                /***************** cost type ******************/
                cvCostType.visibility = View.VISIBLE
                // Spinner labels are the paraValue of each entry, in list order, so a spinner
                // position maps straight back to the same index in the FilterType list for its
                // paraId.
                val arrCostType: MutableList<String> = ArrayList()
                for (i in 0 until filter!!.costTypeList.size) {
                    arrCostType.add(filter!!.costTypeList[i].paraValue)
                }
                val adapter1 =
                    ArrayAdapter<String>(this, R.layout.row_spinner_text, arrCostType)
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerCostType!!.adapter = adapter1

                val arrayList: MutableList<String> = ArrayList()
                for (i in 0 until filter!!.commonStatus.size) {
                    arrayList.add(filter!!.commonStatus[i].paraValue)
                }
                val adapter =
                    ArrayAdapter<String>(this, R.layout.row_spinner_text, arrayList)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner!!.adapter = adapter

                val arrayList1: MutableList<String> = ArrayList()
                for (i in 0 until filter!!.dateStatus.size) {
                    arrayList1.add(filter!!.dateStatus[i].paraValue)
                }
                val adapter11 =
                    ArrayAdapter<String>(this, R.layout.row_spinner_text, arrayList1)
                adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerStage!!.adapter = adapter11

                edStartDate!!.setText(currFilterStartDate)
                edEndDate!!.setText(currFilterEndDate)
                // Selections are restored before the listeners are attached. The spinner then
                // reports its selected item once laid out, which fills the pending values from the
                // restored positions.
                spinner.setSelection(selectedFilterPos)
                spinnerStage.setSelection(selectedStageFilterPos)
                spinnerCostType.setSelection(selectedCostTypeFilterPos)
                // Spinner changes are held here. They, like the dates, are only committed when
                // Search is pressed, so closing the dialog with the close icon keeps the old filters.
                var selectedFilter = currFilter
                var selectedCostTypeFilter = currCostTypeFilter
                var selectedStageFilter = currStageFilter
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, v: View?, pos: Int, id: Long) {
                        // The position is stored on the activity at once, while the id waits in
                        // selectedFilter until Search copies it to currFilter.
                        selectedFilterPos = pos
                        selectedFilter = filter!!.commonStatus[pos].paraId.toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }

                }
                spinnerCostType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, v: View?, pos: Int, id: Long) {
                        selectedCostTypeFilterPos = pos
                        selectedCostTypeFilter = filter!!.costTypeList[pos].paraId.toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }

                }
                spinnerStage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, v: View?, pos: Int, id: Long) {
                        selectedStageFilterPos = pos
                        selectedStageFilter = filter!!.dateStatus[pos].paraId.toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }

                }

                // Choosing a new start date clears the end date, so the end date is always picked
                // after the start date. The picker's range runs from 0 ms to now, so future dates
                // cannot be chosen.
                edStartDate!!.setOnClickListener {
                    edEndDate!!.text.clear()
                    Utility.openDatePicker(
                        this@UserPOListActivity,
                        edStartDate,
                        0,
                        Calendar.getInstance().getTimeInMillis(),
                        "dd-MM-yyyy"
                    )

                }
                // An end date needs a start date first. Without one, the start field shows an
                // error and takes focus instead of opening the picker.
                edEndDate!!.setOnClickListener {
                    if (edStartDate!!.text.toString().equals("")) {
                        tilStartDate.error = resources.getString(R.string.err_start_date)
                        edStartDate.requestFocus()
                    } else {
                        // the end date may not be earlier than the chosen start date (dd-MM-yyyy)
                        val dateArr = edStartDate.text.toString().split("-")
                        // The start text is split on "-" as day, month and year. A month of 03 is
                        // passed to Calendar as index 2 because Calendar months count from zero,
                        // and the result becomes the end picker's minimum, with now as its
                        // maximum.
                        val day = dateArr[0]
                        val month = dateArr[1]
                        val year = dateArr[2]
                        val calendar = Calendar.getInstance()
                        calendar.set(year.toInt(), month.toInt() - 1, day.toInt())

                        Utility.openDatePicker(
                            this@UserPOListActivity, edEndDate,
                            calendar.timeInMillis,
                            Calendar.getInstance().getTimeInMillis(),
                            "dd-MM-yyyy"
                        )
                    }
                }
                edStartDate.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        // Any inserted text, such as a picked date, removes the missing-start-date
                        // error.
                        if (count >= 1)
                            tilStartDate.isErrorEnabled = false
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                })
                // Closing with the icon dismisses the sheet and keeps the committed filters and
                // dates.
                imgClose.setOnClickListener {
                    dialogFilterDate?.dismiss()
                }
                // Copies the pending spinner values and both date fields into the committed
                // filters and reloads from page 1. Empty date fields are sent as empty strings.
                btnSearch.setOnClickListener {
                    // The dots indicator marks that a filter has been applied; Clear hides it
                    // again.
                    mBinder.ivDots.visibility = View.VISIBLE
                    currFilter = selectedFilter
                    currCostTypeFilter = selectedCostTypeFilter
                    currStageFilter = selectedStageFilter
                    currFilterStartDate = edStartDate!!.text.toString()
                    currFilterEndDate = edEndDate!!.text.toString()
                        page = 1
                        limit = 10
                        last_page = 0
                        Utility.dialog_loading(mContext)
                        callApis()
                        dialogFilterDate?.dismiss()
                }

                // Resets the dates, the positions and the committed values to the same defaults
                // that initUI uses, then reloads from page 1.
                btnClear.setOnClickListener {
                    mBinder.ivDots.visibility = View.GONE
                    currFilterStartDate = ""
                    currFilterEndDate = ""
                    selectedFilterPos = 0
                    selectedStageFilterPos = 0
                    selectedCostTypeFilterPos = 0
                    if (filter!!.commonStatus.size == 0) {
                        currFilter = "-1"
                    } else {
                        currFilter = filter!!.commonStatus[0].paraId.toString()
                    }
                    if (filter!!.dateStatus.size == 0) {
                        currStageFilter = "1"
                    } else {
                        currStageFilter = filter!!.dateStatus[0].paraId.toString()
                    }
                    if (filter!!.costTypeList.size == 0) {
                        currCostTypeFilter = ""
                    } else {
                        currCostTypeFilter = filter!!.costTypeList[0].paraId.toString()
                    }

                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate?.dismiss()
                }
                // The new sheet is shown only if it is not already showing.
                if (!dialogFilterDate!!.isShowing) {
                    dialogFilterDate!!.show()
                }
            }

            // Opens the shared hint dialog.
            R.id.ivInfo -> {
                Utility.dialog_hint(mContext, true, true)
            }


        }
    }

    /**
     * Fetches the next page only while page is below last_page. For example, last_page 3
     * with page 2 requests page 3. The progress bar shown here is hidden again by the list
     * observer.
     */
    override fun loadMore(pos: Int) {
        if (last_page > page) {
            // page is advanced before the request is sent, so the observer accepts only the
            // response for this new page.
            page++
            mBinder.progressBar.visibility = View.VISIBLE
            callApis()
        }
    }

    /**
     * Opens the PO details with callFor "info". Request code 201 makes a RESULT_OK reload the list
     * from page 1.
     */
    override fun selectUser(id: String, name: String, position: Int) {
        val i = Intent(mContext, UserPOInfoActivity::class.java)
        i.putExtra("poId", id)
        i.putExtra("callFor", "info")
        startActivityForResult(i, 201)
    }

    /**
     * Opens the generate screen for this PO and vendor under request code 1002, so saving there
     * with RESULT_OK reloads the list.
     */
    override fun editUser(id: String, vendorId: String, name: String, position: Int) {
        val i = Intent(mContext, UserPOGenerateDirectActivity::class.java)
        i.putExtra("poId", id)
        i.putExtra("vendorId", vendorId)
        i.putExtra("vendorName", name)
        startActivityForResult(i, 1002)
    }

    /**
     * Same screen as selectUser but with callFor "invoice", and also under request code 201.
     */
    override fun invoiceGenerate(id: String, name: String, position: Int) {
        val i = Intent(mContext, UserPOInfoActivity::class.java)
        i.putExtra("poId", id)
        i.putExtra("callFor", "invoice")
        startActivityForResult(i, 201)
    }

    /**
     * Only shows the PDF at the given url; no result is awaited, so the list is not reloaded.
     */
    override fun invoiceView(id: String, url: String, position: Int) {
        val i = Intent(mContext, PDFActivity::class.java)
        i.putExtra("PDFLink", url)
        startActivity(i)
    }

    /**
     * Opens the invoice list for this PO, keyed by its PO number, without waiting for a result.
     */
    override fun invoiceViewPage(id: String, url: String, poNum: String, position: Int) {
        val i = Intent(mContext, UserInvoiceListActivity::class.java)
        i.putExtra("poNum", poNum)
        startActivity(i)
    }

    /**
     * Confirmation sheet for closing a PO. It reuses a layout whose checkboxes are hidden here,
     * and shows the message passed in by the adapter.
     */
    override fun closePO(id: String, closePOMsg: String, position: Int) {
        val view = layoutInflater.inflate(R.layout.bottom_dialog_confirmation, null)
        dialogClose =
            BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogClose!!.setContentView(view)
        val tvmsg = dialogClose!!.findViewById<View>(R.id.tv_msg) as TextView
        val btnOK = dialogClose!!.findViewById<View>(R.id.btn_ok) as Button
        val btnCancel = dialogClose!!.findViewById<View>(R.id.btn_cancel) as Button
        val cbGST = dialogClose!!.findViewById<View>(R.id.cbGST) as CheckBox
        val cbPAN = dialogClose!!.findViewById<View>(R.id.cbPAN) as CheckBox
        val cbBank = dialogClose!!.findViewById<View>(R.id.cbBank) as CheckBox
        val llCheckBox = dialogClose!!.findViewById<View>(R.id.llCheckBox) as LinearLayout
        val tilRemark = dialogClose!!.findViewById<View>(R.id.tilRemark) as TextInputLayout
        val edRemark = dialogClose!!.findViewById<View>(R.id.etRemark) as EditText
        btnOK.text = resources.getString(R.string.close_po)
        btnCancel.text = resources.getString(R.string.str_cancel)
        tvmsg.text = closePOMsg
        edRemark.hint = resources.getString(R.string.remarks_compl)
        llCheckBox.visibility = View.GONE
        btnCancel.setOnClickListener { dialogClose!!.dismiss() }
        // The remark is optional here, unlike the material and query sheets. The reload happens in
        // the closePOResponse observer, not in this handler.
        btnOK.setOnClickListener {
            dialogClose!!.dismiss()
            if (viewModel != null) {
                viewModel?.closePO(id, "1", edRemark.text.toString())
            }
        }
        if (dialogClose != null) {
            if (!dialogClose!!.isShowing()) {
                dialogClose!!.show()
            }
        }
    }

    /**
     * Asks the user to confirm receipt of material; a remark is required before the view model is
     * called.
     */
    override fun material_received(id: String, position: Int) {
        val view = layoutInflater.inflate(R.layout.bottom_dialog_material_dispatch, null)
        dialogMaterial =
            BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogMaterial!!.setContentView(view)
        val tvmsg = dialogMaterial!!.findViewById<View>(R.id.tv_msg) as TextView
        val btnCancel = dialogMaterial!!.findViewById<View>(R.id.btn_cancel) as Button
        val btnOk = dialogMaterial!!.findViewById<View>(R.id.btn_ok) as Button
        val tilRemark = dialogMaterial!!.findViewById<View>(R.id.tilRemark) as TextInputLayout
        val edRemark = dialogMaterial!!.findViewById<View>(R.id.etRemark) as EditText
        tvmsg.text = resources.getString(R.string.is_material_msg)

        btnCancel.setOnClickListener { dialogMaterial!!.dismiss() }
        btnOk.setOnClickListener {
            // An empty remark shows an error on the field and keeps the sheet open.
            if (edRemark.text.length == 0) {
                tilRemark.error = mContext!!.resources.getString(R.string.err_remarks)
                edRemark.requestFocus()
            } else {
                dialogMaterial!!.dismiss()
                if (viewModel != null) {
                    viewModel?.materialReceived(id, "1", edRemark.text.toString())
                }
            }
        }
        if (dialogMaterial != null) {
            if (!dialogMaterial!!.isShowing()) {
                dialogMaterial!!.show()
            }
        }
    }

    /**
     * Lets the user raise a query on a PO with a required remark; the result goes to the
     * queryGenerateResponse observer, which does nothing with it.
     */
    override fun any_query(id: String, position: Int) {
        val view = layoutInflater.inflate(R.layout.bottom_dialog_material_query, null)
        dialogQuery =
            BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
        dialogQuery!!.setContentView(view)
        val tvmsg = dialogQuery!!.findViewById<View>(R.id.tv_msg) as TextView
        val btnCancel = dialogQuery!!.findViewById<View>(R.id.btn_cancel) as Button
        val btnOk = dialogQuery!!.findViewById<View>(R.id.btn_ok) as Button
        val tilRemark = dialogQuery!!.findViewById<View>(R.id.tilRemark) as TextInputLayout
        val edRemark = dialogQuery!!.findViewById<View>(R.id.etRemark) as EditText
        tvmsg.text = resources.getString(R.string.have_query_msg)

        btnCancel.setOnClickListener { dialogQuery!!.dismiss() }
        btnOk.setOnClickListener {
            if (edRemark.text.length == 0) {
                tilRemark.error = mContext!!.resources.getString(R.string.err_remarks)
                edRemark.requestFocus()
            } else {
                dialogQuery!!.dismiss()
                if (viewModel != null) {
                    viewModel?.queryGenerate(id, edRemark.text.toString())
                }
            }
        }
        if (dialogQuery != null) {
            if (!dialogQuery!!.isShowing()) {
                dialogQuery!!.show()
            }
        }
    }

    /**
     * Shares request code 1002 with editUser, so a RESULT_OK from the query screen also reloads
     * the list.
     */
    override fun view_query(id: String, position: Int) {
        val i = Intent(mContext, MaterailQueryActivity::class.java)
        i.putExtra("poId", id)
        startActivityForResult(i, 1002)
    }

    /**
     * Both request codes lead to the same first-page reload with the loading dialog; any other
     * result, or a cancel, leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && resultCode == RESULT_OK) {
            page = 1
            limit = 10
            last_page = 0
            Utility.dialog_loading(mContext)
            callApis()
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            page = 1
            limit = 10
            last_page = 0
            Utility.dialog_loading(mContext)
            callApis()
        }
    }

    /**
     * Row clicks from this interface are ignored; row actions arrive through the SelectUser
     * callbacks above.
     */
    override fun rowClick(pos: Int, flag: Int) {
    }

    /**
     * Opened from a notification, this screen just finishes. Otherwise it starts the dashboard
     * with CLEAR_TOP and SINGLE_TOP, which reuse an existing dashboard in the task and remove the
     * activities above it.
     */
    override fun onBackPressed() {
        if (intent.hasExtra("fromNotif")) {
            finish()
        } else {
            // This assigns the activity's own intent property, so later reads of intent see the
            // dashboard intent and not the one that started this screen.
            intent = Intent(this, UserDashboardActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * The search text is read from the field at call time, so every reload uses whatever the
     * search box currently holds. Nothing is sent while the view model is null.
     */
    fun callApis() {
        if (viewModel != null) {
            viewModel!!.getUserPoList(
                page,
                limit,
                currFilter,
                mBinder.etSearch.text.toString(),
                currFilterStartDate,
                currFilterEndDate,
                currStageFilter,
                currCostTypeFilter
            )
        }
    }
}
