/*
 * Shows a paged list of vendors, with a search field, a status and date filter in a bottom sheet,
 * and links to view or edit a vendor. Every request goes through callApis, which sends the current
 * page, limit, status filter, search text and dates to VendorListViewModel. Results come back
 * through a LiveData observer set up in initUI, which replaces or appends to arrvendorList and
 * switches the list, empty message and search controls. Each action that changes the query sets
 * page back to 1 and last_page to 0 before calling callApis, while the adapter's loadMore callback
 * moves on to the next page.
 */
package com.renbemex.nepra.Activities.Vendor

import android.app.Activity
import android.app.Dialog
import android.content.Context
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
import android.widget.TextView.OnEditorActionListener

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorListViewModel
import com.renbemex.nepra.databinding.ActivityVendorListBinding
import com.renbemex.nepra.model.response.FilterType
import com.renbemex.nepra.model.response.VendorList
import com.example.imagepickotlin.VendorListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import io.paperdb.Paper

import java.util.Calendar

/**
 * The activity handles its own toolbar and filter clicks, and it receives row callbacks from
 * VendorListAdapter: selectVendor and editVendor open other screens, and loadMore asks for the
 * next page.
 */
class VendorListActivity : AppCompatActivity(), View.OnClickListener, VendorListAdapter.SelectVendor,
    RecyclerRowClick {
    lateinit var mBinder: ActivityVendorListBinding
    private var mContext: Context? = null
    var viewModel: VendorListViewModel? = null
    var adapter: VendorListAdapter? = null
    /**
     * Holds the lastPage value from the latest accepted response. It stays 0 until the first
     * response arrives, so loadMore does nothing before then.
     */
    var last_page = 0
    /**
     * The page number of the current request. The observer ignores any response whose currentPage
     * differs from this value.
     */
    var page = 1
    /**
     * Every reset sets this back to 10, and nothing else changes it.
     */
    var limit = 10

    /**
     * The adapter is built over this same list. Page 1 clears and refills it, and later pages
     * append to it.
     */
    val arrvendorList = ArrayList<VendorList>()
    var dialogFilterDate: BottomSheetDialog? = null
    /**
     * Stores the spinner position so the status choice is shown again the next time the filter
     * sheet opens.
     */
    var selectedFilterPos = 0
    /**
     * The status paraId sent with each request. It starts as "-1", meaning no status has been
     * chosen.
     */
    var currFilter = "-1"
    /**
     * Holds the start and end dates in dd-MM-yyyy form, as the filter sheet's pickers write them.
     * Both stay empty until the filter is applied.
     */
    var currFilterStartDate: String = ""
    var currFilterEndDate: String = ""
    var dialogAlert: Dialog? = null
    /**
     * Set from the isApprove field of each accepted response.
     */
    var isApproveReject = false

    // filter
    var filter: FilterType = Paper.book().read<Any>("USER_FILTERS", FilterType()) as FilterType

    /**
     * While this is true, the observer does not change the search controls, so the open search
     * field stays visible as results arrive.
     */
    var isBySearching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }
    /**
     * mBinder must be set before any view is touched. The view model must be initialised before
     * callApis runs. The loading dialog shown here is dismissed by the observer when the first
     * matching response arrives.
     */
    private fun initUI()
    {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_list)
        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.vendor_list)
        viewModel = ViewModelProvider(this).get(VendorListViewModel::class.java)
        if (viewModel != null) viewModel!!.init(this@VendorListActivity)
        Utility.dialog_loading(mContext)
        callApis()
        if (viewModel != null) {
            // Drops stale responses. For example, if page 3 is still loading when the user changes
            // the filter and page resets to 1, the late page-3 result is discarded, and it does
            // not dismiss the dialog.
            viewModel!!.getVendorListResponse()?.observe(
                this@VendorListActivity
            ) { vendorResponsePagination ->
                if (vendorResponsePagination.currentPage != page) return@observe
                Utility.dissmis_dialog_loading()
                last_page = vendorResponsePagination.lastPage
                isApproveReject = vendorResponsePagination.isApprove
                mBinder.progressBar.visibility = View.GONE
                // Page 1 replaces the whole list, because a reset means a new query. Any later
                // page is added to the end.
                if (page == 1) {
                    arrvendorList.clear()
                    arrvendorList.addAll(vendorResponsePagination.result)
                } else {
                    arrvendorList.addAll(vendorResponsePagination.result)
                }
                // When nothing matches a search, the search field stays on screen so the user can
                // change the text. Without a search, the controls are hidden, since there is
                // nothing to search.
                if (arrvendorList.size == 0) {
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
                    // The adapter is built once over the shared arrvendorList. Later responses
                    // only notify it, and appended pages notify just the inserted rows.
                    if (adapter == null) {
                        adapter = mContext?.let { VendorListAdapter(it, arrvendorList, this) }
                        mBinder.recyclerView.adapter = adapter
                    } else if (page > 1) {
                        val added = vendorResponsePagination.result.size
                        // For example, if the list had 20 rows and page 3 brings 10 more, the size
                        // becomes 30, so rows are inserted starting at 20 with a count of 10.
                        adapter!!.notifyItemRangeInserted(arrvendorList.size - added, added)
                    } else {
                        // A reload from page 1 replaced every row, so the whole list is refreshed.
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }

        mBinder.ivfilter.setOnClickListener(this)
        mBinder.ivSearch.setOnClickListener(this)
        mBinder.ivClearSearch.setOnClickListener(this)
        mBinder.ivInfo.setOnClickListener(this)
        // Returning false lets the editor also run its default handling of the action.
        mBinder.etSearch.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchingData()
            }
            false
        })

        mBinder.etSearch.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            // A search starts only when one edit inserts more than three characters, as when text
            // is pasted. Typing one letter gives a count of 1, and deleting gives 0, so neither
            // starts a search.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(count>3)
                {
                    searchingData()
                }
            }

        })
    }

    /**
     * The search text itself is not passed in here. callApis reads it straight from etSearch.
     */
    fun searchingData() {
        isBySearching = true
        page = 1
        limit = 10
        last_page = 0
        callApis()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClearSearch -> {
                // The field is cleared first so that callApis sends an empty search. Clearing
                // gives a change count of 0, so the text watcher does not start another search.
                mBinder.etSearch.text.clear()
                mBinder.ivSearch.visibility = View.VISIBLE
                mBinder.ivClearSearch.visibility = View.GONE
                mBinder.tilSearch.visibility = View.GONE
                // The info icon stays hidden when the activity was opened with from set to
                // "userPO" or "userInvoice". If the extra is missing, the nullable equals returns
                // false and the icon is shown.
                if (intent.getStringExtra("from").equals("userPO")) {
                    mBinder.ivInfo.visibility = View.GONE
                } else if (intent.getStringExtra("from").equals("userInvoice")) {
                    mBinder.ivInfo.visibility = View.GONE
                } else {
                    mBinder.ivInfo.visibility = View.VISIBLE
                }
                isBySearching = false
                page = 1
                limit = 10
                last_page = 0
                callApis()
            }
            R.id.ivInfo -> Utility.dialog_hint(mContext, true, false)
            // This only opens the search field with a slide-in animation. No request is sent until
            // the user searches or pastes text.
            R.id.ivSearch -> {
                val animation =
                    AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_left)
                mBinder.ivSearch.visibility = View.GONE
                mBinder.ivClearSearch.visibility = View.VISIBLE
                mBinder.tilSearch.visibility = View.VISIBLE
                mBinder.tilSearch.startAnimation(animation)
                mBinder.ivInfo.visibility = View.GONE
            }
            // A new bottom sheet is built on each click. Its listeners capture the local views and
            // the selectedFilter variable below.
            R.id.ivfilter -> {
                val viewDialog = layoutInflater.inflate(R.layout.bottom_dialog_filter_date, null)
                dialogFilterDate = BottomSheetDialog(
                    mContext!!, R.style.DialogStyle)
                dialogFilterDate!!.setContentView(viewDialog)

                val mSpinnerSelect = dialogFilterDate!!.findViewById<Spinner>(R.id.spinnerSelect)!!
                val tilStartDate = dialogFilterDate!!.findViewById<TextInputLayout>(R.id.tilStartDate)!!
                val etStartDate = dialogFilterDate!!.findViewById<EditText>(R.id.etStartDate)!!
                val tilEndDate = dialogFilterDate!!.findViewById<TextInputLayout>(R.id.tilEndDate)!!
                val etEndDate = dialogFilterDate!!.findViewById<EditText>(R.id.etEndDate)!!
                val btnClearSearch = dialogFilterDate!!.findViewById<Button>(R.id.btnClearSearch)!!
                val btnSearch = dialogFilterDate!!.findViewById<Button>(R.id.btnSearch)!!
                val imgCloseDialog = dialogFilterDate!!.findViewById<ImageView>(R.id.imgCloseDialog)!!
                val spinnerArrayList = ArrayList<String?>()
                // Spinner labels come from each vendorStatus paraValue, in list order, so spinner
                // position n matches vendorStatus[n] in onItemSelected.
                for (i in filter.vendorStatus.indices) {
                    spinnerArrayList.add(filter.vendorStatus.get(i).paraValue)
                }
                val adapter = ArrayAdapter(
                    this@VendorListActivity,
                    R.layout.row_spinner_text,
                spinnerArrayList
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                mSpinnerSelect.adapter = adapter
                etStartDate.setText(currFilterStartDate)
                etEndDate.setText(currFilterEndDate)
                mSpinnerSelect.setSelection(selectedFilterPos)
                // The chosen status is kept in this local variable until Search is tapped. If the
                // sheet is closed without searching, currFilter keeps its old value.
                var selectedFilter = currFilter
                mSpinnerSelect.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        selectedFilterPos = position
                        // selectedFilter holds the selected status's paraId as a string until Search
                        // copies it to currFilter. "-1" means no status has been chosen.
                        selectedFilter = filter.vendorStatus.get(position).paraId.toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {}
                }
                // Picking a new start date clears the end date, so an old end date cannot stay
                // earlier than the new start.
                etStartDate.setOnClickListener {
                    etEndDate.text.clear()
                    Utility.openDatePicker(this@VendorListActivity,
                        etStartDate,
                        0,
                        Calendar.getInstance().timeInMillis,
                        "dd-MM-yyyy"
                    )
                }

                etEndDate.setOnClickListener {
                    // An end date needs a start date. Without one, an error is shown on the start
                    // field and it takes focus.
                    if (etStartDate.text.toString() == "") {
                        tilStartDate.error = resources.getString(R.string.err_start_date)
                        etStartDate.requestFocus()
                    } else {
                        // Splits the dd-MM-yyyy text into day, month and year. The month goes down
                        // by one because Calendar months count from zero, so "03" becomes 2. The
                        // result is the earliest date the end-date picker allows.
                        val startdate = etStartDate.text.toString().split("-")
                        val s_day = startdate[0]
                        val s_month = startdate[1]
                        val s_year = startdate[2]
                        val month = s_month.toInt() - 1
                        val year = s_year.toInt()
                        val date = s_day.toInt()
                        val cal = Calendar.getInstance()
                        // This is Calendar.set(year, month, date). The time of day stays at the
                        // current time.
                        cal[year, month] = date
                        Utility.openDatePicker(
                            this@VendorListActivity,
                            etEndDate,
                            cal.timeInMillis,
                            Calendar.getInstance().timeInMillis,
                            "dd-MM-yyyy"
                        )
                    }
                }

                etStartDate.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    // Removes the "start date required" error as soon as a start date is entered.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (count >= 1) {
                            tilStartDate.setErrorEnabled(false)
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                })
                imgCloseDialog.setOnClickListener { dialogFilterDate!!.dismiss() }
                // Saves the chosen status and dates, shows ivDots as a sign that a filter is on,
                // and reloads from page 1 with a loading dialog.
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
                // Clears the dates and resets the status to the first vendorStatus entry's paraId.
                // If the list is empty, it uses "-1".
                btnClearSearch.setOnClickListener {
                    mBinder.ivDots.visibility = View.GONE
                    currFilterStartDate = ""
                    currFilterEndDate = ""
                    selectedFilterPos = 0;
                    currFilter =
                    if(filter.vendorStatus.size == 0) "-1"
                    else filter.vendorStatus.get(0).paraId.toString()
                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }
                // The show call is guarded so it does not run on a sheet that is already showing.
                if (!dialogFilterDate!!.isShowing) {
                    dialogFilterDate!!.show()
                }
            }
        }
    }

    /**
     * A new page is loaded only while pages remain. For example, with last_page 3 and page 3,
     * nothing happens. The progress bar shown here is hidden by the observer.
     */
    override fun loadMore(pos: Int) {
        if (last_page > page) {
            page++
            mBinder.progressBar.visibility = View.VISIBLE
            callApis()
        }
    }

    override fun rowClick(pos: Int, flag: Int) {}

    /**
     * The position is sent as a string with request code 201. onActivityResult reloads the list
     * when that screen returns RESULT_OK.
     */
    override fun selectVendor(id: String?, name: String?, gstRegistered: Int, position: Int) {
        val mIntent = Intent(mContext, VendorInfoActivity::class.java)
        mIntent.putExtra("position", position.toString())
        mIntent.putExtra("vendor_id", id)
        startActivityForResult(mIntent, 201)
    }

    /**
     * Opens the registration screen in edit mode, with request code 2001.
     */
    override fun editVendor(ids: String?, refNo: String?, position: Int) {
        val mIntent = Intent(mContext, VendorRegistrationNewActivity::class.java)
        mIntent.putExtra("vendor_id", ids)
        mIntent.putExtra("ref_no", refNo)
        mIntent.putExtra("Fromside", "companyEdit")
        startActivityForResult(mIntent, 2001)
    }

    /**
     * Either screen returning RESULT_OK reloads from page 1 with the current filter and search
     * text. Any other result leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            limit = 10
            page = 1
            last_page = 0
            callApis()
        } else if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            limit = 10
            page = 1
            last_page = 0
            callApis()
        }
    }

    /**
     * Nothing is returned here. Results arrive later through the observer in initUI, and it
     * accepts them only if page has not changed in the meantime. The search text is read live, so
     * loadMore pages also use whatever is in the field at that moment.
     */
    fun callApis() {
        if (viewModel != null) viewModel!!.getVendorList(
            page,
            limit,
            currFilter,
            mBinder.etSearch.text.toString(),
            currFilterStartDate,
            currFilterEndDate
        )
    }
}
