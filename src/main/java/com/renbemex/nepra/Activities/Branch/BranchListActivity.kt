/*
 * Shows a paged list of vendor branches that can be searched and filtered, with data coming from
 * VendorRegViewModel. Each full reload resets page, limit and last_page and calls callApis, which
 * sends the search text, status filter and date range to getBranches. The branch-list observer
 * either replaces or extends arrBranchList, the list shared with VendorBranchAdapter, and the
 * adapter reports back through loadMore, selectBranch and removeBranch. A status change goes
 * through a confirmation dialog and ChangeBranchStatus, and its response reloads from page 1, as
 * does a RESULT_OK return from BranchAddActivity.
 */
package com.renbemex.nepra.Activities.Branch

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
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
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Activities.SwipeToDeleteCallback
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorRegViewModel
import com.renbemex.nepra.databinding.ActivityBranchListBinding
import com.renbemex.nepra.model.response.FilterType
import com.renbemex.nepra.model.response.VendorBranch
import com.renbemex.nepra.model.response.VendorBranchListPagination
import com.example.imagepickotlin.VendorBranchAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import io.paperdb.Paper

import java.util.Calendar

class BranchListActivity : AppCompatActivity(), View.OnClickListener,
    VendorBranchAdapter.SelectBranch, RecyclerRowClick {
    /**
     * Page size sent with every request; every reset puts it back to 10 and nothing else changes
     * it.
     */
    var limit: Int = 10

    /**
     * While true, the list observer leaves the search views as they are, so an empty search result
     * keeps the search box open. searchingData sets it and the clear-search icon resets it.
     */
    var isBySearching = false
    lateinit var mBinder: ActivityBranchListBinding
    /**
     * Last page number from the latest response; resets set it to 0 so loadMore cannot advance
     * until a fresh response arrives.
     */
    var last_page: Int = 0
    private var mContext: Context? = null
    var viewModel: VendorRegViewModel? = null
    /**
     * One-based page of the newest request; the list observer drops any response whose currentPage
     * differs from it.
     */
    var page = 1
    var adapter: VendorBranchAdapter? = null
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    val arrBranchList = ArrayList<VendorBranch>()
    var dialogFilterDate: BottomSheetDialog? = null
    /**
     * Applied date range as dd-MM-yyyy text, or empty when no range is applied; it is written only
     * by the filter dialog's buttons and the clear-search icon.
     */
    var currFilterStartDate = ""
    var currFilterEndDate = ""
    /**
     * Applied status id; "-1" is what every clear action restores and the default when no statuses
     * are stored.
     */
    var currFilter = "-1"
    /**
     * Spinner index restored when the filter dialog reopens; it follows every spinner selection,
     * not only the ones confirmed with Search.
     */
    var selectedFilterPos = 0
    /**
     * Read from the Paper store under "VENDOR_FILTERS" when the activity object is constructed,
     * falling back to an empty FilterType.
     */
    var filter: FilterType =
        Paper.book().read("VENDOR_FILTERS", FilterType()) as FilterType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        // The binding must exist before anything below, since every later step and callApis read
        // views through mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_branch_list)
        viewModel = ViewModelProvider(this).get(VendorRegViewModel::class.java)
        viewModel!!.init(this)
        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.branch_list)
        mBinder.cvAdd.setOnClickListener(this)
        // mContext was set in onCreate just before, so the let block runs; the activity is passed
        // as the adapter's callback target.
        adapter = mContext?.let { VendorBranchAdapter(it, arrBranchList, this) }
        mBinder.recyclerView.adapter = adapter
        Utility.dialog_loading(mContext)
        // This first request goes out while currFilter still holds its initial "-1"; the stored
        // first status set on the next statement applies from the following request on.
        callApis()
        if (filter.recordStatusList.size == 0) currFilter = "-1" else currFilter =
            filter.recordStatusList[0].paraId.toString()

        enableSwipeToDeleteAndUndo()
        // Responses for a page other than the current one are ignored, for example a late page-2
        // reply arriving after a reset to page 1, and they leave the loading dialog open.
        viewModel?.getBranchesListResponse()?.observe(this, Observer<VendorBranchListPagination> {
            if (it.currentPage != page) return@Observer
            Utility.dissmis_dialog_loading()
            last_page = it.last_page
            mBinder.progressBar.visibility = View.GONE

            // Page 1 replaces the rows and later pages append them, so with a limit of 10, a
            // page-2 reply of 10 rows grows the list from 10 to 20.
            if (page == 1) {
                arrBranchList.clear()
                arrBranchList.addAll(it.result)
                adapter!!.notifyDataSetChanged()
            } else {
                arrBranchList.addAll(it.result)
                adapter!!.notifyDataSetChanged()
            }

            // Search views are hidden on an empty list and the search icon is shown on a filled
            // one, unless a search is active, in which case the user's open search box stays
            // visible.
            if (arrBranchList.size == 0) {
                if (isBySearching.not()) {
                    mBinder.tilSearch.visibility = View.GONE
                    mBinder.ivSearch.visibility = View.GONE
                    mBinder.ivClearSearch.visibility = View.GONE
                }
                mBinder.tvNoData.visibility = View.VISIBLE;
                mBinder.recyclerView.visibility = View.GONE;
            } else {
                if (isBySearching.not()) {
                    mBinder.tilSearch.visibility = View.GONE
                    mBinder.ivSearch.visibility = View.VISIBLE
                    mBinder.ivClearSearch.visibility = View.GONE
                }
                mBinder.tvNoData.visibility = View.GONE;
                mBinder.recyclerView.visibility = View.VISIBLE;
            }
        })
        // After a status change the message is toasted and the list reloads from page 1, keeping
        // the current search text and filters.
        viewModel?.ChangeBranchStatusResponse()?.observe(this, {
            Utility.dissmis_dialog_loading()
            Utility.toast(mContext, it)
            page = 1
            limit = 10
            last_page = 0
            callApis()
        })

        mBinder.ivfilter.setOnClickListener(this)
        mBinder.ivSearch.setOnClickListener(this)
        mBinder.ivClearSearch.setOnClickListener(this)
        // Returning false lets the editor's default handling of the search action continue.
        mBinder.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utility.dialog_loading(mContext)
                searchingData()
            }
            false
        }
        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every text change starts a new page-1 request. Clearing a non-empty box from the
            // clear-search icon also fires this, which briefly sets isBySearching before that
            // handler resets it.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                searchingData()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    /**
     * Rows are cleared at once so stale results vanish before the new page arrives; the loading
     * dialog is shown only by the keyboard search action, not by typing.
     */
    fun searchingData() {
        arrBranchList.clear()
        adapter?.notifyDataSetChanged()
        isBySearching = true
        page = 1
        limit = 10
        last_page = 0
        callApis()
    }

    private fun enableSwipeToDeleteAndUndo() {
        val swipeToDeleteCallback: SwipeToDeleteCallback = object : SwipeToDeleteCallback(mContext!!) {
            // The swiped row's current adapter position is handed to adapter.removeItem; this
            // activity sends no request for a swipe.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
                val position = viewHolder.adapterPosition
                adapter!!.removeItem(position)
            }
        }

        val itemTouchhelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchhelper.attachToRecyclerView(mBinder.recyclerView)
    }

    override fun onClick(v: View?) {
        // Only the views registered in initUI point here, so v is never null in practice.
        when (v!!.id) {
            R.id.cvAdd -> {
                // Request code 2001 is shared with editing in selectBranch, and onActivityResult
                // reloads for either.
                startActivityForResult(Intent(mContext, BranchAddActivity::class.java), 2001)
            }
            // Drops search text, status and dates together; ivDots, which Search in the filter
            // dialog turns on, is hidden again.
            R.id.ivClearSearch -> {
                currFilterStartDate = ""
                currFilterEndDate = ""
                currFilter = "-1"
                mBinder.etSearch.text.clear()
                mBinder.ivSearch.visibility = View.VISIBLE
                mBinder.ivClearSearch.visibility = View.GONE
                isBySearching = false
                mBinder.ivDots.visibility = View.GONE
                Utility.dialog_loading(mContext)
                page = 1
                limit = 10
                last_page = 0
                callApis()
            }
            // Only reveals the search field with a slide-in animation; no request is sent until
            // text changes or the keyboard search action fires.
            R.id.ivSearch -> {
                val slideIN: Animation = AnimationUtils.loadAnimation(
                    applicationContext, R.anim.slide_in_right
                )
                mBinder.ivSearch.visibility = View.GONE
                mBinder.ivClearSearch.visibility = View.VISIBLE
                mBinder.tilSearch.visibility = View.VISIBLE
                mBinder.tilSearch.startAnimation(slideIN)
            }
            R.id.ivfilter -> {
                val view = layoutInflater.inflate(R.layout.bottom_dialog_filter_date, null)
                // A new bottom sheet and a new set of listeners are built on every tap of the
                // filter icon.
                dialogFilterDate = mContext?.let { BottomSheetDialog(it, R.style.DialogStyle) }!!
                dialogFilterDate!!.setContentView(view)

                val spinnerSelect = dialogFilterDate!!.findViewById<View>(R.id.spinnerSelect) as Spinner
                val llCategory = dialogFilterDate!!.findViewById<View>(R.id.llCategory) as LinearLayout
                val tilStartDate = dialogFilterDate!!.findViewById<View>(R.id.tilStartDate) as TextInputLayout
                val etStartDate = dialogFilterDate!!.findViewById<View>(R.id.etStartDate) as EditText
                val tilEndDate = dialogFilterDate!!.findViewById<View>(R.id.tilEndDate) as TextInputLayout
                val etEndDate = dialogFilterDate!!.findViewById<View>(R.id.etEndDate) as EditText
                val btnClearSearch = dialogFilterDate!!.findViewById<View>(R.id.btnClearSearch) as Button
                val btnSearch = dialogFilterDate!!.findViewById<View>(R.id.btnSearch) as Button
                val imgCloseDialog = dialogFilterDate!!.findViewById<View>(R.id.imgCloseDialog) as ImageView

                etStartDate.setText(currFilterStartDate)
                etEndDate.setText(currFilterEndDate)

                // Labels are added in the same order as recordStatusList, so a spinner position
                // maps straight to the matching paraId in onItemSelected.
                var name = ArrayList<String>()
                for (j in filter.recordStatusList.indices) {
                    name.add(filter.recordStatusList[j].paraValue)
                }

                val spinnerArrayAdapter =
                    ArrayAdapter<String>(this, R.layout.row_spinner_text, name)
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerSelect.adapter = spinnerArrayAdapter
                // Restores the last choice; the spinner then reports it through onItemSelected,
                // which sets selectedFilter again. currFilter takes it only when Search is pressed.
                spinnerSelect.setSelection(selectedFilterPos)
                // Starts from the applied filter, so with an empty status list, when no item is
                // ever selected, Search keeps the current value.
                var selectedFilter = currFilter
                spinnerSelect.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedFilterPos = position
                        selectedFilter = filter.recordStatusList[position].paraId.toString()

                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }

                }
                // Picking a new start date empties the end date, because the end picker's minimum
                // is taken from the start date; the start picker runs from 0 up to now.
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
                    // An end date cannot be picked until a start date exists; the error is shown
                    // on the start field instead.
                    if (etStartDate.text.toString() == "") {
                        tilStartDate.error = resources.getString(R.string.err_start_date)
                        etStartDate.requestFocus()
                    } else {
                        // The dd-MM-yyyy text splits on "-" into day, month and year, and the
                        // month is reduced by one because Calendar months start at 0, so month 03
                        // becomes index 2.
                        val sDate = etStartDate.text.toString().split("-")
                        val day = sDate[0]
                        val month = sDate[1]
                        val year = sDate[2]

                        val m = month.toInt() - 1
                        val y = year.toInt()
                        val d = day.toInt()

                        val calendar: Calendar = Calendar.getInstance()
                        calendar.set(y, m, d)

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
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, count: Int) {
                        // Clears the start-date error once the field receives text.
                        if (count >= 1) tilStartDate.isErrorEnabled = false
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun afterTextChanged(p0: Editable?) {
                    }
                })

                imgCloseDialog.setOnClickListener {
                    dialogFilterDate!!.dismiss()
                }

                // The spinner's status and the dates are taken only here.
                btnSearch.setOnClickListener {
                    mBinder.ivDots.visibility = View.VISIBLE
                    currFilter = selectedFilter
                    currFilterStartDate = etStartDate.text.toString()
                    currFilterEndDate = etEndDate.text.toString()
                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }
                btnClearSearch.setOnClickListener {
                    mBinder.ivDots.visibility = View.GONE
                    currFilterStartDate = ""
                    currFilterEndDate = ""
                    currFilter = "-1"
                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }
                // Guards against calling show on a dialog that is already visible.
                if (dialogFilterDate!!.isShowing.not())
                    dialogFilterDate!!.show()
            }
        }
    }

    override fun loadMore(pos: Int) {
        // Advances one page per call for as long as page is below last_page; the observer
        // appends each result because page is then above 1.
        if (last_page > page) {
            page += 1;
            mBinder.progressBar.visibility = View.VISIBLE;
            callApis();
        }
    }

    /**
     * Opens BranchAddActivity in edit mode with the id as a string extra; hoName and position are
     * not used.
     */
    override fun selectBranch(id: Int, hoName: String?, position: Int) {
        val intent = Intent(mContext, BranchAddActivity::class.java)
        intent.putExtra("branchId", id.toString())
        startActivityForResult(intent, 2001)
    }

    /**
     * A status of 1 asks for the inactive confirmation and sends "0" on Yes; any other status asks
     * for the active confirmation and sends "1".
     */
    override fun removeBranch(id: Int, status: Int, position: Int) {
        val dialogAlert = Dialog(mContext!!)
        dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAlert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogAlert.setContentView(R.layout.dialog_alert)
        // Neither Back nor a tap outside closes it; only No or Yes do.
        dialogAlert.setCancelable(false)
        dialogAlert.setCanceledOnTouchOutside(false)


        val tvTitle = dialogAlert.findViewById<View>(R.id.tvTitle) as TextView
        val tvMsg = dialogAlert.findViewById<View>(R.id.tv_msg) as TextView
        val btnCancel = dialogAlert.findViewById<View>(R.id.btn_cancel) as TextView
        val btnOk = dialogAlert.findViewById<View>(R.id.btn_ok) as Button
        val ivAlert = dialogAlert.findViewById<View>(R.id.ivAlert) as ImageView
        val ivSuccess = dialogAlert.findViewById<View>(R.id.ivSuccess) as ImageView

        btnCancel.visibility = View.VISIBLE
        ivAlert.visibility = View.VISIBLE
        ivSuccess.visibility = View.GONE
        btnCancel.text = "No"
        btnOk.text = "Yes"
        if (status == 1) {
            tvMsg.text = mContext!!.resources.getString(R.string.inactive_confirmation_branch)
        } else {
            tvMsg.text = mContext!!.resources.getString(R.string.active_confirmation_branch)
        }

        btnCancel.setOnClickListener {
            dialogAlert.dismiss()
        }

        btnOk.setOnClickListener {
            if (status == 1) {
                // The id passed in is used, so the request does not depend on the row position.
                viewModel?.ChangeBranchStatus(id.toString(), "0")
            } else {
                viewModel?.ChangeBranchStatus(id.toString(), "1")
            }
            dialogAlert.dismiss()
        }

        // The dialog is stretched to full width with the background dimmed before it is shown.
        val window = dialogAlert.window!!
        val wlp = window.attributes

        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp

        if (dialogAlert.isShowing.not())
            dialogAlert.show()
    }

    /**
     * Sends whatever state is current; it reads mBinder, so it must not run before initUI.
     */
    fun callApis() {
        viewModel?.getBranches(
            limit,
            page,
            mBinder.etSearch.text.toString(),
            currFilter,
            currFilterStartDate,
            currFilterEndDate
        )
    }

    override fun rowClick(pos: Int, flag: Int) {
    }

    /**
     * Only a RESULT_OK return from request 2001 reloads from page 1, keeping the current search
     * and filters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            limit = 10
            page = 1
            last_page = 0
            callApis()
        }
    }
}
