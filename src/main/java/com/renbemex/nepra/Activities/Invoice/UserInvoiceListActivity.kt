/*
 * Shows the user's invoices as a paged list that can be searched and filtered, and opens detail,
 * edit, PDF or image screens from its rows. Every request goes through callApis, which sends the
 * current page, page size, search text and filter values to InvoiceViewModel. Each trigger resets
 * page to 1 and last_page to 0 before calling it: a keystroke, the search action, clearing the
 * search, applying or clearing filters, or a detail screen returning RESULT_OK. The LiveData
 * observer drops responses for any page but the current one, replaces or extends arrInvoiceList,
 * and switches between the empty state and the list. Filter choices come from a FilterType read
 * from Paper storage and are edited in a bottom sheet that commits them only when its search
 * button is pressed.
 */
package com.renbemex.nepra.Activities.Invoice

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.PO.UserPOListActivity
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.InvoiceViewModel
import com.renbemex.nepra.databinding.ActivityUserInvoiceListBinding
import com.renbemex.nepra.model.response.FilterType
import com.renbemex.nepra.model.response.InvoiceData
import com.example.imagepickotlin.ImageSlider
import com.example.imagepickotlin.InvoiceListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import io.paperdb.Paper

import java.util.ArrayList
import java.util.Calendar

class UserInvoiceListActivity : BaseActivity(), View.OnClickListener,
    InvoiceListAdapter.SelectUser, RecyclerRowClick {
    lateinit var mBinder: ActivityUserInvoiceListBinding
    var viewModel: InvoiceViewModel? = null
    /**
     * One-based page index sent with each request; the observer accepts only a response whose
     * currentPage equals it.
     */
    var page = 1
    /**
     * Total page count from the latest response; every reset sets it to 0, which stops loadMore
     * until a fresh response arrives.
     */
    var last_page = 0
    var limit = 10
    /**
     * Backing list handed to InvoiceListAdapter itself, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    val arrInvoiceList = ArrayList<InvoiceData>()
    var adapter: InvoiceListAdapter? = null
    /**
     * When true, the observer leaves the search box and its icons alone, so an open search stays
     * open even when it returns nothing.
     */
    var isBySearching = false


    /**
     * Read once when the activity is constructed, with an empty FilterType as the default; its
     * commonStatus, dateStatus and costTypeList lists feed both the initial filter values and the
     * spinners.
     */
    var filter = Paper.book().read("USER_FILTERS", FilterType()) as FilterType

    /**
     * Values sent with each request; initUI and the clear button overwrite them from the first
     * entry of each list, or with "-1", "1" and "" when a list is empty.
     */
    var currFilter: String = "-1"
    var currCostTypeFilter: String = "0"
    var currStageFilter: String = "1"
    var currFilterStartDate = ""
    var currFilterEndDate = ""
    /**
     * Spinner positions put back into the spinners each time the filter sheet opens.
     */
    var selectedFilterPos: Int = 0
    var selectedCostTypeFilterPos: Int = 0
    var selectedStageFilterPos: Int = 0
    /**
     * Rebuilt on every filter tap; the button handlers reach it through this field to dismiss it.
     */
    var dialogFilterDate: BottomSheetDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext is set before initUI because the adapter, the dialogs and the Utility calls all
        // take it.
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_user_invoice_list)
        mBinder.toolbar.imgBack.setOnClickListener(View.OnClickListener { onBackPressed() })
        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.invoice_list))
        viewModel = ViewModelProvider(this).get(
            InvoiceViewModel::class.java
        )
        viewModel!!.init(this)

        // The adapter is created only when mContext is non-null, which it always is after the line
        // above.
        adapter = mContext?.let { InvoiceListAdapter(it, arrInvoiceList, "user", this) }
        mBinder.recyclerView.adapter = adapter

        // Opened with a poNum extra, the screen starts in search mode with that number in the box;
        // the text watcher is added further down, so this setText does not send a request of its
        // own, and callApis below picks up the text.
        if (intent.hasExtra("poNum")) {
            isBySearching = true

            mBinder.ivSearch.visibility = View.GONE
            mBinder.ivClearSearch.visibility = View.VISIBLE
            mBinder.tilSearch.visibility = View.VISIBLE
            mBinder.ivInfo.visibility = View.GONE
            mBinder.etSearch.setText(intent.getStringExtra("poNum"))
        }

        // The first entry of each filter list is the default selection, matching spinner position
        // 0.
        if (filter.commonStatus.size == 0) currFilter = "-1" else
            currFilter = filter.commonStatus[0].paraId.toString()

        if (filter.dateStatus.size == 0) currStageFilter = "1" else
            currStageFilter = filter.dateStatus[0].paraId.toString()

        // With an empty cost type list, "" is sent instead of the field's initial "0".
        if (filter.costTypeList.size == 0) currCostTypeFilter = "" else
            currCostTypeFilter = filter.costTypeList[0].paraId.toString()


        // Shown before the first request; the observer dismisses it.
        Utility.dialog_loading(mContext)
        callApis()

        viewModel?.getInvoiceListResponse()?.observe(this, Observer {
            // Drops stale responses: if page is reset to 1 while a page 3 request is still
            // pending, the page 3 response is ignored.
            if (it.currentPage != page) return@Observer
            // Dismissed on every response for the current page, including load-more pages where
            // only progressBar was shown.
            Utility.dissmis_dialog_loading()
            last_page = it.last_page
            mBinder.progressBar.visibility = View.GONE
            // Page 1 replaces the list and later pages append to it, so with limit 10 the second
            // page brings the list to 20 rows.
            if (page == 1) {
                arrInvoiceList.clear()
                arrInvoiceList.addAll(it.result)
                adapter!!.notifyDataSetChanged()
            } else {
                arrInvoiceList.addAll(it.result)
                adapter!!.notifyDataSetChanged()
            }
            // Outside search mode the search controls are hidden when there is no data, but during
            // a search they stay visible so the user can clear it.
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
        })

        mBinder.ivSearch.setOnClickListener(this)
        mBinder.ivClearSearch.setOnClickListener(this)
        mBinder.ivfilter.setOnClickListener(this)
        mBinder.cvAdd.setOnClickListener(this)
        mBinder.ivInfo.setOnClickListener(this)

        // Returning false lets the keyboard continue its default handling after the search runs.
        mBinder.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchingData()
            }
            false
        })

        // Each text change resets paging and requests again without the loading dialog, so results
        // follow typing.
        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                page = 1
                limit = 10
                last_page = 0

                isBySearching = true

                callApis()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Does the same reset as the text watcher, but also shows the loading dialog; it is called
     * from the keyboard search action.
     */
    fun searchingData() {
        page = 1
        limit = 10
        last_page = 0
        isBySearching = true

        Utility.dialog_loading(mContext)
        callApis()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Reveals the search box with a slide animation and hides the info icon in its place.
            R.id.ivSearch -> {
                var slideAnim = AnimationUtils.loadAnimation(
                    applicationContext, R.anim.slide_in_left
                )

                mBinder.ivSearch.visibility = View.GONE
                mBinder.ivClearSearch.visibility = View.VISIBLE
                mBinder.tilSearch.visibility = View.VISIBLE
                mBinder.tilSearch.startAnimation(slideAnim)
                mBinder.ivInfo.visibility = View.GONE
            }
            R.id.cvAdd -> {
                startActivity(Intent(mContext, UserPOListActivity::class.java))
            }

            // Empties the box, restores the icons, leaves search mode and reloads the first page.
            R.id.ivClearSearch -> {
                mBinder.etSearch.text.clear()
                mBinder.ivSearch.visibility = View.VISIBLE
                mBinder.ivClearSearch.visibility = View.GONE
                mBinder.tilSearch.visibility = View.GONE
                mBinder.ivInfo.visibility = View.VISIBLE

                isBySearching = false

                page = 1
                limit = 10
                last_page = 0

                Utility.dialog_loading(mContext)
                callApis()
            }

            R.id.ivfilter -> {

                var dataView: View =
                    layoutInflater.inflate(R.layout.bottom_dialog_filter_date_stage, null)
                // A new sheet and view set are made on every tap, so spinner state comes only from
                // the saved positions and current values below.
                dialogFilterDate = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogFilterDate!!.setContentView(dataView)


                var spinnerSel: Spinner = dialogFilterDate!!.findViewById(R.id.spinnerSelect)!!
                var spinnerStage: Spinner = dialogFilterDate!!.findViewById(R.id.spinnerStage)!!
                var spinnerCostType: Spinner = dialogFilterDate!!.findViewById(R.id.spinnerCostType)!!
                var cvCostType: CardView = dialogFilterDate!!.findViewById(R.id.cvCostType)!!

                var tilStartDate: TextInputLayout =
                    dialogFilterDate!!.findViewById(R.id.tilStartDate)!!
                var etStartDate: EditText = dialogFilterDate!!.findViewById(R.id.etStartDate)!!
                var tilEndDate: TextInputLayout = dialogFilterDate!!.findViewById(R.id.tilEndDate)!!
                var etEndDate: EditText = dialogFilterDate!!.findViewById(R.id.etEndDate)!!
                var btnClearSearch: Button = dialogFilterDate!!.findViewById(R.id.btnClearSearch)!!
                var btnSearch: Button = dialogFilterDate!!.findViewById(R.id.btnSearch)!!
                var imgCloseDialog: ImageView = dialogFilterDate!!.findViewById(R.id.imgCloseDialog)!!

                // Each spinner lists the paraValue of its list in order, so spinner position i
                // maps to entry i, whose paraId is the value that gets sent.
                cvCostType.visibility = View.VISIBLE
                var spinnerArrayCost = arrayListOf<String>()

                for (i in filter.costTypeList.indices) {
                    spinnerArrayCost.add(filter.costTypeList[i].paraValue.toString())
                }

                val adapterCost = ArrayAdapter(this, R.layout.row_spinner_text, spinnerArrayCost)
                adapterCost.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerCostType.adapter = adapterCost


                var spinnerArray = arrayListOf<String>()

                for (i in filter.commonStatus.indices) {
                    spinnerArray.add(filter.commonStatus[i].paraValue.toString())
                }

                val adapter = ArrayAdapter(this, R.layout.row_spinner_text, spinnerArray)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerSel.adapter = adapter

                var arrSTage = arrayListOf<String>()

                for (i in filter.dateStatus.indices) {
                    arrSTage.add(filter.dateStatus[i].paraValue.toString())
                }

                val adapterStage = ArrayAdapter(this, R.layout.row_spinner_text, arrSTage)
                adapterStage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerStage.adapter = adapterStage
                etStartDate.setText(currFilterStartDate)
                etEndDate.setText(currFilterEndDate)



                spinnerSel.setSelection(selectedFilterPos)
                spinnerStage.setSelection(selectedStageFilterPos)
                spinnerCostType.setSelection(selectedCostTypeFilterPos)
                // Local copies that the spinner listeners update; they reach the request fields
                // only in btnSearch's handler.
                var selectedFilter = currFilter
                var selectedCostTypeFilter = currCostTypeFilter
                var selectedStageFilter = currStageFilter

                spinnerSel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The position is saved to the field at once, while the value waits for
                        // the search button.
                        selectedFilterPos = position
                        selectedFilter = filter.commonStatus[position].paraId.toString()
                    }
                }

                spinnerCostType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedCostTypeFilterPos = position
                        selectedCostTypeFilter = filter.costTypeList[position].paraId.toString()
                    }
                }

                spinnerStage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedStageFilterPos = position
                        selectedStageFilter = filter.dateStatus[position].paraId.toString()
                    }
                }

                // Choosing a new start date clears the end date, so the end date can never be left
                // before it. The start date may be picked from time 0 up to now, in dd-MM-yyyy
                // format.
                etStartDate.setOnClickListener(View.OnClickListener {
                    etEndDate.text.clear()
                    Utility.openDatePicker(
                        this,
                        etStartDate,
                        0,
                        Calendar.getInstance().timeInMillis,
                        "dd-MM-yyyy"
                    )
                })

                // The end date requires a start date; without one, an error is shown on the start
                // field and focus moves there.
                etEndDate.setOnClickListener(View.OnClickListener {
                    if (etStartDate.text.toString().equals("")) {
                        tilStartDate.error = resources.getString(R.string.err_start_date)
                        etStartDate.requestFocus()
                    } else {
                        // The end date may not precede the chosen start date
                        var d = etStartDate.text.toString().split("-")
                        var day = d[0]
                        var month = d[1]
                        var year = d[2]
                        var calMin = Calendar.getInstance()
                        // The dd-MM-yyyy text is split on "-", and the month part is reduced by 1
                        // because Calendar months are zero-based, so "03" becomes 2. The result is
                        // the earliest selectable end date, and now is the latest.
                        calMin.set(year.toInt(), month.toInt() - 1, day.toInt())

                        Utility.openDatePicker(
                            this,
                            etEndDate,
                            calMin.timeInMillis,
                            Calendar.getInstance().timeInMillis,
                            "dd-MM-yyyy"
                        )
                    }
                })

                etStartDate.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    // Clears the start date error as soon as the field gets text.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (count >= 1) {
                            tilStartDate.setErrorEnabled(false);
                        }
                    }

                })

                imgCloseDialog.setOnClickListener {
                    dialogFilterDate!!.dismiss()
                }

                // The spinner choices and the dates are committed only here, so closing the
                // dialog with the X keeps the filters of the last request.
                btnSearch.setOnClickListener {
                    // The dots icon marks that filters were applied; the clear button hides it
                    // again.
                    mBinder.ivDots.visibility = View.VISIBLE
                    currFilter = selectedFilter
                    currCostTypeFilter = selectedCostTypeFilter
                    currStageFilter = selectedStageFilter
                    currFilterStartDate = etStartDate.text.toString()
                    currFilterEndDate = etEndDate.text.toString()
                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }

                // Resets the positions and values to the same defaults initUI uses, hides the dots
                // icon and reloads the first page.
                btnClearSearch.setOnClickListener {
                    mBinder.ivDots.visibility = View.GONE
                    currFilterStartDate = ""
                    currFilterEndDate = ""
                    currCostTypeFilter = ""
                    selectedFilterPos = 0
                    selectedStageFilterPos = 0
                    selectedCostTypeFilterPos = 0

                    if (filter.commonStatus.size == 0) currFilter = "-1" else
                        currFilter = filter.commonStatus[0].paraId.toString()

                    if (filter.dateStatus.size == 0) currStageFilter = "1" else
                        currStageFilter = filter.dateStatus[0].paraId.toString()

                    if (filter.costTypeList.size == 0) currCostTypeFilter = "" else
                        currCostTypeFilter = filter.costTypeList[0].paraId.toString()

                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }

                // The sheet is shown only if it is not already showing.
                if (!dialogFilterDate!!.isShowing) dialogFilterDate!!.show()


            }

            R.id.ivInfo -> {
                Utility.dialog_hint(mContext, true, true)
            }
        }
    }

    /**
     * Opens the invoice detail with request code 201; onActivityResult reloads from page 1 when it
     * returns RESULT_OK.
     */
    override fun selectUser(id: String, name: String, position: Int) {
        val intent = Intent(mContext, UserInvoiceInfoActivity::class.java)
        intent.putExtra("position", position.toString())
        intent.putExtra("InvoiceId", id)
        startActivityForResult(intent, 201)
    }

    override fun loadMore(pos: Int) {
        // Requests the next page only while page is below last_page from the latest
        // response. Every reset sets last_page to 0, so scrolling does nothing until the first
        // response for the new query arrives.
        if (last_page > page) {
            // With last_page 3 and page 2 this loads page 3, and at page 3 nothing more is
            // requested. Only the small progress bar is shown, which the observer hides.
            page += 1
            mBinder.progressBar.visibility = View.VISIBLE
            callApis()
        }
    }

    /**
     * A mimeType of exactly "pdf" opens the PDF viewer; any other type is shown as a one-image
     * preview slider.
     */
    override fun selectPdf(id: String, url: String, mimeType: String, position: Int) {
        if (mimeType.equals("pdf")) {
            startActivity(
                Intent(mContext, PDFActivity::class.java).putExtra(
                    "PDFLink",
                    url
                )
            )
        } else {
            var arrSlider = arrayListOf<ImageSlider>()
            arrSlider.add(ImageSlider(url, "", 0, mimeType))
            openImagePreviewSliderDialogNew(url, arrSlider)
        }
    }

    override fun editInvoice(
        poId: String,
        vendorId: String,
        invoiceId: String,
        vendorName: String,
        position: Int,
    ) {
        // Only poId and invoiceId are passed on, and it is not started for a result, so returning
        // from it does not reload the list.
        startActivity(
            Intent(mContext, UserInvoiceEditActivity::class.java).putExtra("poId", poId)
                .putExtra("invoiceId", invoiceId)
        )
    }

    /**
     * When opened from a notification or with a poNum, back just closes this screen; otherwise the
     * dashboard starts as a new task, clearing the back stack.
     */
    override fun onBackPressed() {
        if (intent.hasExtra("fromNotif")) {
            finish()
        } else if (intent.hasExtra("poNum")) {
            finish()
        } else {
            val intent = Intent(mContext, UserDashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun rowClick(pos: Int, flag: Int) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                this.page = 1
                limit = 10
                last_page = 0
                Utility.dialog_loading(mContext)
                callApis()
            }
        }
    }

    /**
     * This is where every invoice request is sent; the search text is read live from etSearch, and
     * the result arrives through the observer set up in initUI.
     */
    fun callApis() {
        viewModel?.getInvoiceList(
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
