/*
 * Shows the user's requisitions as a paged list that can be searched and filtered, loaded through
 * RequisitionViewModel and drawn by ReqListUserAdapter. Every fetch goes through callApis, which
 * sends the current page, the limit, the live search text and the applied filter fields. One
 * LiveData observer replaces the list for page 1 and appends for later pages. Search, clear, the
 * filter sheet and an OK result from the info screen all reset paging to page 1 before calling
 * callApis, while the adapter's loadMore moves to the next page. Filter choices and their defaults
 * come from a FilterType saved with Paper under "USER_FILTERS".
 */
package com.renbemex.nepra.Activities.Requisition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.databinding.ActivityRequisitionListUserBinding
import com.renbemex.nepra.model.response.FilterType
import com.renbemex.nepra.model.response.RequisitionList
import com.example.imagepickotlin.ReqListUserAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import io.paperdb.Paper
import java.util.Calendar

class RequisitionListUserActivity : AppCompatActivity(), View.OnClickListener,
    ReqListUserAdapter.SelectReq, RecyclerRowClick {
    lateinit var mBinder: ActivityRequisitionListUserBinding
    private var mContext: Context? = null
    var adapter: ReqListUserAdapter? = null
    var viewModel: RequisitionViewModel? = null
    /**
     * Paging state shared by every fetch path. last_page stays 0 until a reply arrives, so
     * loadMore requests nothing before the first page is loaded. Every reset path sets limit back
     * to 10, and nothing else changes it.
     */
    var page = 1
    var last_page = 0
    var limit: Int = 10
    /**
     * The adapter is built on this same list object, so the observer changes it in place and then
     * notifies the adapter.
     */
    val arrReqList: ArrayList<RequisitionList> = ArrayList()
    /**
     * These are the filter values actually sent with each request. "-1", "1" and "" are used only
     * when the matching saved list is empty. Otherwise initUI and Clear set them to the first
     * entry's paraId.
     */
    var currFilter = "-1"
    var currStageFilter = "1"
    var currCostTypeFilter = ""
    /**
     * Empty until the sheet's Search copies the date fields in, which the date picker fills as
     * dd-MM-yyyy. Clear empties them again.
     */
    var currFilterStartDate = ""
    var currFilterEndDate = ""
    /**
     * While true, the observer leaves the search controls as they are, so an open search bar is
     * not hidden when results come back.
     */
    var isBySearching = false
    var dialogFilterDate: BottomSheetDialog? = null
    /**
     * Spinner positions restored each time the sheet opens. The spinner listeners update them as
     * soon as an item is picked, and Clear resets them to 0.
     */
    var selectedFilterPos = 0
    var selectedStageFilterPos = 0
    var selectedCostTypeFilterPos = 0
    /**
     * Read when the activity object is built, before onCreate. A new FilterType is the default
     * when nothing is saved under the key, so the three lists may be empty.
     */
    var filter = Paper.book().read("USER_FILTERS", FilterType()) as FilterType
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        // Must run before anything touches mBinder, because callApis reads etSearch from the
        // binding.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_requisition_list_user)
        mBinder.toolbar.imgBack.setOnClickListener {
            onBackPressed()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.requisition_list_)
        viewModel = ViewModelProvider(this).get(RequisitionViewModel::class.java)
        // init is called before the first callApis and before the response is observed.
        viewModel!!.init(this)
        adapter = mContext?.let { ReqListUserAdapter(it, arrReqList, this, "user") }
        mBinder.recyclerView.adapter = adapter

        // Defaults are the first entry of each saved list, which matches the spinner positions
        // starting at 0.
        if (filter.commonStatus.size == 0) {
            currFilter = "-1"
        } else {
            currFilter = filter.commonStatus[0].paraId.toString()
        }

        if (filter.dateStatus.size == 0) {
            currStageFilter = "1"
        } else {
            currStageFilter = filter.dateStatus[0].paraId.toString()
        }
        if (filter.costTypeList.size == 0) {
            currCostTypeFilter = ""
        } else {
            currCostTypeFilter = filter.costTypeList[0].paraId.toString()
        }

        // The loading dialog stays up until the observer accepts a reply for the current page.
        Utility.dialog_loading(this)
        callApis()

        // One observer serves first loads, refreshes, searches and paging. It tells them apart
        // only by the current page value, and drops a reply for any other page.
        if (viewModel?.getRequsitionResponse() != null) {
            viewModel!!.getRequsitionResponse().observe(this, Observer {
                if (it.currentPage != page) return@Observer

                Utility.dissmis_dialog_loading()
                // last_page is taken from each accepted reply, so loadMore always compares against
                // the newest total.
                last_page = it.last_page
                mBinder.progressBar.visibility = View.GONE
                // For example, a page-1 reply with 10 rows replaces the list with those 10, and a
                // page-2 reply then makes 20.
                if (page == 1) {
                    arrReqList.clear()
                    arrReqList.addAll(it.result)
                    adapter!!.notifyDataSetChanged()
                } else {
                    arrReqList.addAll(it.result)
                    adapter!!.notifyDataSetChanged()
                }
                // With no rows and no search running, the search controls are hidden. During a
                // search they stay, so a query with no hits can still be edited or cleared.
                if (arrReqList.size == 0) {
                    if (!isBySearching) {
                        mBinder.tilSearch.visibility = View.GONE
                        mBinder.ivSearch.visibility = View.GONE
                        mBinder.ivClearSearch.visibility = View.GONE
                    }
                    mBinder.tvNoData.visibility = View.VISIBLE
                    mBinder.recyclerView.visibility = View.GONE
                } else {
                    // With rows and no search running, only the search icon is shown, so the user
                    // can open the search bar.
                    if (!isBySearching) {
                        mBinder.tilSearch.visibility = View.GONE
                        mBinder.ivSearch.visibility = View.VISIBLE
                        mBinder.ivClearSearch.visibility = View.GONE
                    }
                    mBinder.tvNoData.visibility = View.GONE
                    mBinder.recyclerView.visibility = View.VISIBLE
                }
            })
        }

        mBinder.ivfilter.setOnClickListener(this)
        mBinder.ivSearch.setOnClickListener(this)
        mBinder.ivClearSearch.setOnClickListener(this)
        mBinder.ivInfo.setOnClickListener(this)

        // Returning false leaves the keyboard action unconsumed, so the default handling still
        // runs after searchingData.
        mBinder.etSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                searchingData()
            }
            false
        }
        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Each text change resets to page 1 and fetches without a loading dialog. Clearing the
            // field from ivClearSearch also fires this, so isBySearching is briefly true until
            // that branch sets it back to false.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isBySearching = true
                page = 1
                limit = 10
                last_page = 0
                callApis()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Called for the keyboard search action. It does the same page reset as typing, but also shows
     * the loading dialog.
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
            // Returns the search bar to its closed state and reloads page 1 with the field now
            // empty.
            R.id.ivClearSearch -> {
                mBinder.etSearch.text.clear()
                mBinder.ivSearch.visibility = View.VISIBLE
                mBinder.ivClearSearch.visibility = View.GONE
                mBinder.tilSearch.visibility = View.GONE
                mBinder.ivInfo.visibility = View.VISIBLE
                isBySearching = false

                Utility.dialog_loading(mContext)
                page = 1
                limit = 10
                last_page = 0
                callApis()
            }

            R.id.ivInfo -> {
                Utility.dialog_hint(mContext, true, true)
            }

            // Only opens the search bar with a slide-in animation. No fetch happens until text is
            // typed or the search action is used.
            R.id.ivSearch -> {
                val animation = AnimationUtils.loadAnimation(
                    applicationContext,
                    R.anim.slide_in_left
                )
                mBinder.ivSearch.visibility = View.GONE
                mBinder.ivClearSearch.visibility = View.VISIBLE
                mBinder.tilSearch.visibility = View.VISIBLE
                mBinder.tilSearch.startAnimation(animation)
                mBinder.ivInfo.visibility = View.GONE
            }

            R.id.ivfilter -> {

                // A new sheet and new views are built on every tap, so nothing from an earlier
                // sheet is reused except the fields of this activity.
                val view: View = layoutInflater.inflate(R.layout.bottom_dialog_filter_date_stage, null)
                dialogFilterDate = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogFilterDate!!.setContentView(view)
                val spinner: Spinner = dialogFilterDate!!.findViewById<View>(R.id.spinnerSelect) as Spinner
                val spinnerStage: Spinner = dialogFilterDate!!.findViewById<View>(R.id.spinnerStage) as Spinner
                val spinnerCostType: Spinner = dialogFilterDate!!.findViewById<View>(R.id.spinnerCostType) as Spinner


                val cvCostType: CardView = dialogFilterDate!!.findViewById<View>(R.id.cvCostType) as CardView
                val tilStartDate: TextInputLayout =
                    dialogFilterDate!!.findViewById<View>(R.id.tilStartDate) as TextInputLayout
                val etStartDate: EditText = dialogFilterDate!!.findViewById<View>(R.id.etStartDate) as EditText
                val tilEndDate: TextInputLayout =
                    dialogFilterDate!!.findViewById<View>(R.id.tilEndDate) as TextInputLayout
                val etEndDate: EditText = dialogFilterDate!!.findViewById<View>(R.id.etEndDate) as EditText
                val btnClearSearch: Button = dialogFilterDate!!.findViewById<View>(R.id.btnClearSearch) as Button
                val btnSearch: Button = dialogFilterDate!!.findViewById<View>(R.id.btnSearch) as Button
                val imgCloseDialog: ImageView =
                    dialogFilterDate!!.findViewById<View>(R.id.imgCloseDialog) as ImageView

                cvCostType.visibility = View.VISIBLE
                // Spinner entries follow the order of the saved lists, so position i in a listener
                // maps to entry i's paraId.
                val costTypeList = ArrayList<String?>()
                for (i in filter.costTypeList.indices) {
                    costTypeList.add(filter.costTypeList[i].paraValue)
                }
                val adapterCT: ArrayAdapter<String?> =
                    ArrayAdapter<String?>(this, R.layout.row_spinner_text, costTypeList)
                adapterCT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerCostType.setAdapter(adapterCT)


                val arrayList = ArrayList<String?>()
                for (i in filter.commonStatus.indices) {
                    arrayList.add(filter.commonStatus[i].paraValue)
                }
                val adapter: ArrayAdapter<String?> =
                    ArrayAdapter<String?>(this, R.layout.row_spinner_text, arrayList)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner.setAdapter(adapter)

                val arrayListStage = ArrayList<String?>()
                for (i in filter.dateStatus.indices) {
                    arrayListStage.add(filter.dateStatus[i].paraValue)
                }
                val adapterStage: ArrayAdapter<String?> =
                    ArrayAdapter<String?>(this, R.layout.row_spinner_text, arrayListStage)
                adapterStage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerStage.setAdapter(adapterStage)
                etStartDate.setText(currFilterStartDate)
                etEndDate.setText(currFilterEndDate)

                // Positions are restored before the listeners are attached. The text shown comes
                // from the saved lists, and the values sent come from the curr fields.
                spinner.setSelection(selectedFilterPos)
                spinnerStage.setSelection(selectedStageFilterPos)
                spinnerCostType.setSelection(selectedCostTypeFilterPos)
                // Local copies start at the applied values, so pressing Search without touching a
                // spinner sends the same filters again. The listeners below change only these
                // copies.
                var selectedFilter = currFilter
                var selectedCostTypeFilter = currCostTypeFilter
                var selectedStageFilter = currStageFilter

                spinner.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // A choice is held until Search is pressed. Closing the sheet with the
                        // close icon keeps the filters of the last request.
                        selectedFilterPos = position
                        selectedFilter = filter.commonStatus[position].paraId.toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

                spinnerCostType.onItemSelectedListener =
                    object : OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            selectedCostTypeFilterPos = position
                            selectedCostTypeFilter = filter.costTypeList[position].paraId.toString()

                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {

                        }
                    }

                spinnerStage.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedStageFilterPos = position
                        selectedStageFilter = filter!!.dateStatus[position].paraId.toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

                // Picking a new start date clears the end date, so the end can never stay before
                // the new start. Allowed range is from 0 to now.
                etStartDate.setOnClickListener {
                    etEndDate.text.clear()
                    var minStartDate = 0L
                    Utility.openDatePicker(
                        this,
                        etStartDate,
                        minStartDate,
                        Calendar.getInstance().timeInMillis,
                        "dd-MM-yyyy"
                    )
                }

                etEndDate.setOnClickListener {
                    // An end date needs a start date. Without one, an error is shown on the start
                    // field and focus moves there.
                    if (etStartDate.text.toString() == "") {
                        tilStartDate.error = resources.getString(R.string.err_start_date)
                        etStartDate.requestFocus()

                    } else {
                        // The text is in dd-MM-yyyy form, so splitting on "-" gives day, month and
                        // year in that order.
                        val dateList =
                            etStartDate.text.toString().split("-")
                        val day = dateList[0]
                        val month = dateList[1]
                        val year = dateList[2]

                        val instance = Calendar.getInstance()
                        // Calendar months start at 0, so month 3 becomes index 2. The time of day
                        // stays as now, and this moment is the earliest end date allowed.
                        instance.set(year.toInt(), month.toInt() - 1, day.toInt())

                        Utility.openDatePicker(
                            this,
                            etEndDate,
                            instance.timeInMillis,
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

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The start-date error is removed as soon as the field gets text, for
                        // example after a pick.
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

                // Only Search copies the spinner choices and the dates into the filter fields.
                // ivDots is shown here and hidden by Clear.
                btnSearch.setOnClickListener {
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

                // Clear sets the applied filters back to their defaults and fetches page 1 at
                // once. It does not wait for Search.
                btnClearSearch.setOnClickListener {
                    mBinder.ivDots.visibility = View.GONE
                    currFilterStartDate = ""
                    currFilterEndDate = ""
                    selectedFilterPos = 0
                    selectedStageFilterPos = 0
                    selectedCostTypeFilterPos = 0

                    // Same defaults as initUI.
                    if (filter.commonStatus.size == 0) {
                        currFilter = "-1"
                    } else {
                        currFilter = filter.commonStatus[0].paraId.toString()
                    }

                    if (filter.dateStatus.size == 0) {
                        currStageFilter = "1"
                    } else {
                        currStageFilter = filter.dateStatus[0].paraId.toString()
                    }
                    if (filter.costTypeList.size == 0) {
                        currCostTypeFilter = ""
                    } else {
                        currCostTypeFilter = filter.costTypeList[0].paraId.toString()
                    }

                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }

                // show is called only when the sheet is not already showing.
                if(!dialogFilterDate!!.isShowing) {
                    dialogFilterDate!!.show()
                }
            }
        }
    }

    /**
     * The adapter calls this. The page advances only while last_page > page. For example, with
     * last_page 2, a call at page 1 requests page 2, and at page 2 nothing more is requested.
     */
    override fun loadMore(pos: Int) {
        if (last_page > page) {
            page += 1
            mBinder.progressBar.visibility = View.VISIBLE
            callApis()
        }
    }

    /**
     * isEditable arrives untyped, so Int 1, Double 1.0 and Boolean true all count as editable.
     * Only editable rows with isApprove 1 open the table screen, with no result expected. Every
     * other case opens the info screen with request code 1001.
     */
    override fun selectReq(
        req_id: Int,
        isRequsitionApprove: Boolean,
        isApprove: Int,
        isEditable: Any?,
        position: Int
    ) {
        if (isEditable != null) {
            if (isEditable == 1 || isEditable == 1.0 || isEditable == true) {
                if (isApprove == 1) {
                    var intent = Intent(mContext, RequisitionListUserTableActivity::class.java)
                    intent.putExtra("req_id", req_id.toString())
                    startActivity(intent)
                } else {
                    var intent = Intent(mContext, RequisitionListUserInfoActivity::class.java)
                    intent.putExtra("req_id", req_id.toString())
                    startActivityForResult(intent, 1001)
                }
            } else {
                var intent = Intent(mContext, RequisitionListUserInfoActivity::class.java)
                intent.putExtra("req_id", req_id.toString())
                startActivityForResult(intent, 1001)
            }
        } else {
            var intent = Intent(mContext, RequisitionListUserInfoActivity::class.java)
            intent.putExtra("req_id", req_id.toString())
            startActivityForResult(intent, 1001)
        }

    }

    /**
     * Only request 1001 with RESULT_OK and non-null data reloads the list from page 1. Any other
     * result leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                if (resultCode == RESULT_OK && data != null) {
                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                }
            }
        }
    }

    /**
     * Opened from a notification, the screen just finishes. Otherwise it starts the dashboard with
     * CLEAR_TOP and SINGLE_TOP, which removes the screens above the dashboard if it is already in
     * the task. This also replaces the activity's own intent property.
     */
    override fun onBackPressed() {
        if (intent.hasExtra("fromNotif")) {
            finish()
        } else {
            intent = Intent(this, UserDashboardActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * The search text is read from etSearch at call time, not stored. The fifth argument is always
     * an empty string.
     */
    fun callApis() {
        viewModel?.getRequsitionList(
            page,
            limit,
            mBinder.etSearch.text.toString(),
            "",
            currFilter,
            currFilterStartDate, currFilterEndDate, currStageFilter, currCostTypeFilter
        )
    }

    override fun rowClick(pos: Int, flag: Int) {
    }
}
