/*
 * Shows a paged, filterable and searchable list of items, lets the user tick items and either hand
 * them back to the caller or approve or reject them, and lets the user add a new item from a
 * bottom sheet. initUI picks the adapter mode from the intent extras, registers observers on
 * UserItemListViewModel and UserAddItemViewModel, and makes the first request. Every later request
 * goes through callApis, which reads the shared page, limit, currFilter, search text and date
 * fields, so callers set those fields first and reset page to 1 for a fresh query. The list
 * observer replaces the rows when page is 1 and appends them otherwise. Ticked items collect in
 * arrSelectedUserList through selectUser, and doneClick, clickApprove and clickReject read that
 * list.
 */
package com.renbemex.nepra.Activities.Item

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility.Companion.alert_dialog
import com.renbemex.nepra.Utility.Utility.Companion.dialog_loading
import com.renbemex.nepra.Utility.Utility.Companion.dissmis_dialog_loading
import com.renbemex.nepra.Utility.Utility.Companion.openDatePicker
import com.renbemex.nepra.ViewModel.UserAddItemViewModel
import com.renbemex.nepra.ViewModel.UserItemListViewModel
import com.renbemex.nepra.databinding.ActivityUserItemListBinding
import com.renbemex.nepra.model.POItems
import com.renbemex.nepra.model.response.ItemListUser
import com.renbemex.nepra.model.response.UserItemListPagination
import com.renbemex.nepra.model.response.UserLoginProfile
import com.example.imagepickotlin.UserItemListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import io.paperdb.Paper

import java.util.Calendar

/**
 * The activity is passed to the adapter as its listener, so the overrides selectUser, loadMore and
 * rowClick are where row events arrive.
 */
class UserItemListActivity : AppCompatActivity(), View.OnClickListener, UserItemListAdapter.SelectUser,
    RecyclerRowClick {
    private var mContext: Context? = null
    lateinit var mBinder: ActivityUserItemListBinding
    var viewModel: UserItemListViewModel? = null
    /**
     * page is the 1-based page most recently requested, and the list observer compares it with
     * each response to decide whether to use that response.
     */
    var page = 1
    var limit = 10
    /**
     * last_page comes from the newest response and stays 0 until the first one arrives, so
     * loadMore asks for nothing before then.
     */
    var last_page = 0
    /**
     * The same list instance is handed to the adapter, so it is changed in place and the adapter
     * is notified, never replaced.
     */
    val arruserList = ArrayList<ItemListUser>()
    /**
     * Nothing clears this list when the rows are reloaded, so ticked items stay selected across
     * paging, searching and filtering.
     */
    val arrSelectedUserList = ArrayList<POItems>()
    var adapter: UserItemListAdapter? = null
    var dialogApprove: BottomSheetDialog? = null
    var dialogFilterDate: BottomSheetDialog? = null
    /**
     * This flag is copied from the latest page response, and the approve and reject handlers
     * refuse to proceed while it is false.
     */
    var isApproveReject:Boolean = false
    /**
     * While this is true the observer leaves the search bar alone, so an empty search result does
     * not hide the field the user is typing in.
     */
    var isBySearching = false
    var item_id=""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext must be set before initUI, which uses it to build the adapter and the loading
        // dialog.
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder =
            DataBindingUtil.setContentView(this, R.layout.activity_user_item_list)

        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.item_list)

        viewModel = ViewModelProvider(this).get(UserItemListViewModel::class.java)
        viewModel!!.init(this)

        // Three adapter modes: with open_for the adapter gets "po" and the id string from
        // strItemIds, with from it gets "list", and otherwise it gets "other".
        if (intent.hasExtra("open_for")) {
            if (intent.hasExtra("strItemIdsArr")) {
                // Items passed in by the caller are preloaded as the current selection, so
                // pressing Done without changes returns them unchanged.
                val get_item_ids = intent.getSerializableExtra("strItemIdsArr") as ArrayList<POItems>
                arrSelectedUserList.addAll(get_item_ids)
            }
            val strItemIds = intent.getStringExtra("strItemIds")
            mContext.let {
                if (it != null) {
                    adapter = UserItemListAdapter(
                        it,
                        arruserList, "po",strItemIds.toString(),this
                    )
                }
            }
        } else if (intent.hasExtra("from")) {
            mContext.let {
                if (it != null) {
                    adapter = UserItemListAdapter(
                        it,
                        arruserList, "list","",this
                    )
                }
            }
        } else {
            mContext.let {
                if (it != null) {
                    adapter = UserItemListAdapter(
                        it,
                        arruserList, "other","",this
                    )
                }
            }
        }

        mBinder.recyclerView.adapter = adapter
        // The loading dialog opened here is closed by the list observer when the first matching
        // page arrives.
        dialog_loading(mContext)

        // In open_for mode the first request uses filter code "1". Otherwise it uses "-1", the
        // code the filter sheet maps to its first spinner entry.
        if (intent.hasExtra("open_for")) {
            currFilter = "1"
            callApis()
        } else {
            currFilter = "-1"
            callApis()
        }


        if (viewModel != null) {
            viewModel!!.getUserItemListResponse()?.observe(
                this,
                Observer<UserItemListPagination?> { pagination ->
                    if (pagination!!.currentPage != page) return@Observer
                    dissmis_dialog_loading()
                    last_page = pagination!!.last_page
                    // The add card and the approve/reject permission are refreshed from every
                    // accepted response, so they follow the latest filter or search.
                    isApproveReject=pagination.isApprove
                    mBinder.progressBar.visibility= View.GONE
                    if(pagination.isAdd){
                        mBinder.cvAddItem.visibility= View.VISIBLE
                    }else{
                        mBinder.cvAddItem.visibility= View.GONE
                    }
                    // Page 1 replaces the rows because a new query or filter has started; any
                    // later page appends to what loadMore has already shown.
                    if (page == 1) {
                        arruserList.clear()
                        arruserList.addAll(pagination.result)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        arruserList.addAll(pagination.result)
                        adapter!!.notifyDataSetChanged()
                    }
                    // When no rows come back outside a search, all search controls are hidden.
                    // During a search they are left visible so the user can still edit or clear
                    // the query.
                    if (arruserList.size == 0) {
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
        }

        // In open_for mode the screen acts as a picker: Done is shown, and the approve/reject bar
        // and the filter icon are hidden.
        if (intent.hasExtra("open_for")) {
            mBinder.btnDone.visibility = View.VISIBLE
            mBinder.llButton.visibility = View.GONE
            mBinder.ivfilter.visibility = View.GONE
        }

        if (viewModel != null) {
            // Any approve or reject response closes the screen, whatever the returned string says.
            viewModel!!.approveRejectItemResponse()?.observe(this, Observer<String?> {
                finish()
            })
        }
        mBinder.ivfilter.setOnClickListener(this)
        mBinder.ivSearch.setOnClickListener(this)
        mBinder.ivClearSearch.setOnClickListener(this)
        mBinder.cvAddItem.setOnClickListener(this)

        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs after searchingData starts the request.
        mBinder.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { view: TextView?, i: Int, event: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                searchingData()
            }
            false
        })
        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Each character typed resets paging and sends a new page-1 request at once.
                // Unlike searchingData, no loading dialog is shown here.
                page = 1
                limit = 10
                last_page = 0
                isBySearching = true
                callApis()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        addItemViewModel = ViewModelProvider(this).get(UserAddItemViewModel::class.java)
        addItemViewModel!!.init(this)
        if (addItemViewModel != null) {
            addItemViewModel!!.getAddItemResponse()?.observe(
                this,
                Observer<String?> {
                    // The new item's id comes from the add response, and in picker mode it goes
                    // back to the caller.
                    item_id = it!!
                    // In picker mode the new item goes straight back to the caller with rate "0"
                    // and the values saved from the add sheet, instead of being shown in the list.
                    if (intent.hasExtra("open_for")) {
                        intent.putExtra("from","add")
                        intent.putExtra("id",item_id)
                        intent.putExtra("title",strfirstName)
                        intent.putExtra("rate","0")
                        intent.putExtra("hsncode",strhsnCode)
                        intent.putExtra("iGst",strigst)
                        intent.putExtra("strVat",strVat)
                        intent.putExtra("cGst",strcgst)
                        intent.putExtra("sGst",strsgst)
                        intent.putExtra("desc",strDesc)
                        setResult(RESULT_OK, intent);
                        finish()
                    } else {
                        // Outside picker mode the list reloads from page 1 with filter code "0",
                        // the code the filter spinner maps to its last entry.
                        page = 1
                        limit = 10
                        last_page = 0
                        dialog_loading(mContext)
                        if (intent.hasExtra("open_for")) {
                            currFilter = "1"
                            callApis()
                        } else {
                            currFilter = "0"
                            callApis()
                        }
                    }
                }
            )
        }
    }

    /**
     * Used by the keyboard search action. It resets paging, keeps the search UI visible and shows
     * the loading dialog before requesting page 1.
     */
    fun searchingData() {
        page = 1
        limit = 10
        last_page = 0
        isBySearching = true
        dialog_loading(mContext)
        callApis()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.ivfilter) {
            val bottomSheetView = layoutInflater.inflate(
                R.layout.bottom_dialog_filter_date,
                null
            )
            // The sheet is rebuilt on every tap, so its fields are always filled from currFilter,
            // currFilterStartDate and currFilterEndDate rather than from an earlier sheet.
            dialogFilterDate = BottomSheetDialog(mContext!!, R.style.DialogStyle)
            dialogFilterDate!!.setContentView(bottomSheetView)

            val spinnerSelect: Spinner = dialogFilterDate!!.findViewById(R.id.spinnerSelect)!!;
            val tilStartDate : TextInputLayout = dialogFilterDate!!.findViewById(R.id.tilStartDate)!!;
            val etStartDate : EditText = dialogFilterDate!!.findViewById(R.id.etStartDate)!!;
            val tilEndDate : TextInputLayout = dialogFilterDate!!.findViewById(R.id.tilEndDate)!!;
            val etEndDate : EditText = dialogFilterDate!!.findViewById(R.id.etEndDate)!!;
            val btnClearSearch  : Button = dialogFilterDate!!.findViewById(R.id.btnClearSearch)!!;
            val btnSearch  : Button = dialogFilterDate!!.findViewById(R.id.btnSearch)!!;

            val imgCloseDialog  : ImageView = dialogFilterDate!!.findViewById(R.id.imgCloseDialog)!!;

            val items = arrayOf(
                resources.getString(R.string.all),
                resources.getString(R.string.approved),
                resources.getString(R.string.rejected),
                resources.getString(R.string.pending)
            )

            val adapterSpinner = ArrayAdapter(this, R.layout.row_spinner_text, items)

            adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerSelect.adapter = adapterSpinner

            etStartDate.setText(currFilterStartDate)
            etEndDate.setText(currFilterEndDate)

            // Maps a stored filter code to a spinner position: "-1" to 0, "1" to 1, "2" to 2 and
            // "0" to 3. The empty code left by Clear matches no branch, so the spinner keeps its
            // first entry.
            if (currFilter.equals("-1")) {
                spinnerSelect.setSelection(0)
            } else if (currFilter.equals("1")) {
                spinnerSelect.setSelection(1)
            } else if (currFilter.equals("2")) {
                spinnerSelect.setSelection(2)
            } else if (currFilter.equals("0")) {
                spinnerSelect.setSelection(3)
            }

            // The spinner choice is held locally and copied to currFilter only when Search is
            // pressed. Closing the sheet with the close icon keeps the previous code.
            var selectedFilter = currFilter
            spinnerSelect.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // This is the reverse of the mapping above, so a code survives a round trip
                    // through the sheet unchanged.
                    when (position) {
                        0 -> selectedFilter = "-1"
                        1 -> selectedFilter = "1"
                        2 -> selectedFilter = "2"
                        3 -> selectedFilter = "0"
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            etStartDate.setOnClickListener {
                // Changing the start date clears the end date, so the end date has to be picked
                // again and cannot be left earlier than the new start.
                etEndDate.text.clear()
                // The start date can be any day from epoch 0 up to the current moment, and is
                // written as dd-MM-yyyy.
                openDatePicker(
                    this,
                    etStartDate,
                    0,
                    Calendar.getInstance().timeInMillis,
                    "dd-MM-yyyy"
                )
            }

            etEndDate.setOnClickListener {
                // The end picker needs a start date to use as its lower bound, so without one the
                // start field shows an error and takes focus.
                if (etStartDate.text.toString().equals("")) {
                    tilStartDate.error=resources.getString(R.string.err_start_date)
                    etStartDate.requestFocus()
                } else {
                    val startDateText = etStartDate.text.toString()
                    // The start text is split on "-" in dd-MM-yyyy order. Day 5, month 3 gives
                    // month index 2 because Calendar months start at 0, and the set call keeps the
                    // current time of day.
                    val (dt, mt, yt) = startDateText.split("-" )
                    val mm = mt.toInt() - 1
                    val yy = yt.toInt()
                    val dd = dt.toInt()
                    val cal = Calendar.getInstance()
                    cal[yy, mm] = dd
                    openDatePicker(
                        this,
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

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The start-date error is cleared only when characters are inserted, which is
                    // what happens when the picker fills the field.
                    if (count >= 1) {
                        tilStartDate.isErrorEnabled = false
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            imgCloseDialog.setOnClickListener {
                dialogFilterDate!!.dismiss()
            }

            btnSearch.setOnClickListener {
                // ivDots is shown while a filter from this sheet is in effect and is hidden again
                // by Clear.
                mBinder.ivDots.visibility=View.VISIBLE
                // Only Search copies the spinner and date fields into the shared filter state, and
                // then the list reloads from page 1.
                currFilter = selectedFilter
                currFilterStartDate = etStartDate.text.toString()
                currFilterEndDate = etEndDate.text.toString()
                page = 1
                limit = 10
                last_page = 0
                dialog_loading(mContext)
                callApis()
                dialogFilterDate!!.dismiss()
            }

            btnClearSearch.setOnClickListener {
                mBinder.ivDots.visibility=View.GONE
                // Clear empties the status code and both dates before reloading page 1, so the
                // request carries empty strings for all three.
                currFilterStartDate = ""
                currFilterEndDate = ""
                currFilter = ""
                page = 1
                limit = 10
                last_page = 0
                dialog_loading(mContext)
                callApis()
                dialogFilterDate!!.dismiss()
            }

            // The show call is guarded so a dialog that is already visible is not shown twice.
            if (!dialogFilterDate!!.isShowing) {
                dialogFilterDate!!.show()
            }
        } else if (view.id == R.id.ivSearch) {
            // The search icon only reveals the field with a slide-in animation. Requests start
            // when text changes or on the keyboard search action.
            val slidein =
                AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_right)
            mBinder.ivSearch.visibility = View.GONE
            mBinder.ivClearSearch.visibility = View.VISIBLE
            mBinder.tilSearch.visibility = View.VISIBLE
            mBinder.tilSearch.startAnimation(slidein);
        } else if (view.id == R.id.ivClearSearch) {
            // Clearing the text fires the search watcher, which sets isBySearching and sends its
            // own page-1 request. The flag is then reset and a second page-1 request follows with
            // the loading dialog.
            mBinder.etSearch.text.clear()
            mBinder.ivSearch.visibility = View.VISIBLE
            mBinder.ivClearSearch.visibility = View.GONE
            isBySearching = false
            page = 1
            limit = 10
            last_page = 0
            dialog_loading(mContext)
            callApis()
        } else if (view.id == R.id.cvAddItem) {

            val bottomSheetView = layoutInflater.inflate(
                R.layout.bottom_dialog_add_item,
                null
            )
            dialogAddItem = BottomSheetDialog(mContext!!, R.style.DialogStyle)
            dialogAddItem!!.setContentView(bottomSheetView)

            var etFirstName : EditText=dialogAddItem!!.findViewById(R.id.etFirstName)!!
            var etHsnCode   : EditText=dialogAddItem!!.findViewById(R.id.etHsnCode)!!
            var etSGst      : EditText=dialogAddItem!!.findViewById(R.id.etSGst)!!
            var etCGst      : EditText=dialogAddItem!!.findViewById(R.id.etCGst)!!
            var etIGst      : EditText=dialogAddItem!!.findViewById(R.id.etIGst)!!
            var etVat       : EditText=dialogAddItem!!.findViewById(R.id.etVat)!!
            var etProductDesc       : EditText=dialogAddItem!!.findViewById(R.id.etProductDesc)!!
            var tilFirstName    : TextInputLayout=dialogAddItem!!.findViewById(R.id.tilFirstName)!!
            var tilHsnCode      : TextInputLayout=dialogAddItem!!.findViewById(R.id.tilHsnCode)!!
            var tilSGst         : TextInputLayout=dialogAddItem!!.findViewById(R.id.tilSGst)!!
            var tilCGst         : TextInputLayout=dialogAddItem!!.findViewById(R.id.tilCGst)!!
            var tilIGst         : TextInputLayout=dialogAddItem!!.findViewById(R.id.tilIGst)!!
            var tilProductDesc        : TextInputLayout=dialogAddItem!!.findViewById(R.id.tilProductDesc)!!
            val btnSave     : Button    =dialogAddItem!!.findViewById(R.id.llSave)!!

            val imgCloseDialog  : ImageView = dialogAddItem!!.findViewById(R.id.imgCloseDialog)!!;

            imgCloseDialog.setOnClickListener {
                dialogAddItem!!.dismiss()
            }

            // The tax caps come from the login profile saved in Paper under USER_LOGIN_RESPONSE.
            // Each tax field refuses any value above its cap, and the name, HSN and description
            // fields have no filter.
            val profile = Paper.book().read<UserLoginProfile>("USER_LOGIN_RESPONSE")
            etCGst.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, profile.CGST))
            etIGst.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, profile.IGST))
            etSGst.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, profile.SGST))
            etVat.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, profile.VAT))
            // These watchers clear a field's error once characters are inserted. The IGST and VAT
            // fields get no watcher because Save never marks them.
            etFirstName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (count != 0) {
                        tilFirstName.isErrorEnabled=false
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            etHsnCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (count != 0) {
                        tilHsnCode.isErrorEnabled=false
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            etSGst.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (count != 0) {
                        tilSGst.isErrorEnabled=false
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
            etCGst.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (count != 0) {
                        tilCGst.isErrorEnabled=false
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
            etProductDesc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (count != 0) {
                        tilProductDesc.isErrorEnabled=false
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            btnSave.setOnClickListener {
                // Fields are checked in order: name, HSN, SGST, then CGST, and only the first
                // empty one gets an error. IGST, VAT and description may be left empty.
                if (etFirstName.text.isEmpty()) {
                    tilFirstName.error=mContext!!.resources.getString(R.string.err_enter_name)
                }else if (etHsnCode.text.isEmpty()) {
                    tilHsnCode.error=mContext!!.resources.getString(R.string.err_enter_hsn)
                }else if (etSGst.text.isEmpty()) {
                    tilSGst.error=mContext!!.resources.getString(R.string.err_enter_gst)
                } else if (etCGst.text.isEmpty()) {
                    tilCGst.error=mContext!!.resources.getString(R.string.err_enter_cgst)
                }
                else {
                    dialogAddItem!!.dismiss()

                    // The entered values are kept in the activity fields because the add-item
                    // observer reads them after the response to build the picker result.
                    strfirstName=etFirstName.text.toString()
                    strhsnCode=etHsnCode.text.toString()
                    strsgst=etSGst.text.toString()
                    strDesc=etProductDesc.text.toString()
                    strcgst=etCGst.text.toString()
                    strigst=etIGst.text.toString()
                    strVat=etVat.text.toString()

                    if(addItemViewModel!=null){
                        addItemViewModel!!.getAddItem(etFirstName.text.toString(),etHsnCode.text.toString()
                            ,etSGst.text.toString(),etCGst.text.toString(),etIGst.text.toString(),etVat.text.toString(),etProductDesc.text.toString())
                    }

                }
            }

            if (!dialogAddItem!!.isShowing) {
                dialogAddItem!!.show()
            }

        }
    }

    // Rejects any edit whose resulting numeric value lies outside the configured range
    inner class MinMaxFilter : InputFilter {
        /**
         * These are the bounds the edited value is checked against. isInRange accepts them in
         * either order.
         */
        private var intMin = 0.0
        private var intMax = 0.0

        constructor(minValue: Double, maxValue: Double) {
            intMin = minValue
            intMax = maxValue
        }

        /**
         * With this constructor both bounds stay 0.0, so only zero or an empty field can be
         * entered.
         */
        constructor() {}

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dStart: Int,
            dEnd: Int
        ): CharSequence? {
            try {
                // The candidate value is the text as it would read after the edit, with the new
                // characters replacing dest between dStart and dEnd. An empty result is allowed.
                // Returning null keeps the edit; returning "" drops it.
                val result = dest.subSequence(0, dStart).toString() + source.subSequence(start, end) + dest.subSequence(dEnd, dest.length)
                if (result.isEmpty()) return null
                // With a cap of 9.0 and the field holding "9", typing "5" gives "95", which parses
                // to 95.0, is out of range and is dropped. Typing "." gives "9.", which parses to
                // 9.0 and is kept.
                val input = result.toDouble()
                if (isInRange(intMin, intMax, input)) return null
            } catch (nfe: NumberFormatException) {
                // Text that does not parse, such as a lone ".", falls through to the empty return,
                // so the edit is rejected.
                nfe.printStackTrace()
            }
            return ""
        }

        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            // The range is built from whichever bound is lower, and both ends are inclusive.
            return if (b > a) c in a..b else c in b..a
        }
    }

    /**
     * With at least one ticked item, the selection goes back to the caller under the extra "arr"
     * and the screen closes. With none, an alert is shown and the screen stays open.
     */
    fun doneClick(view: View) {
        if(arrSelectedUserList.size>0){
            intent.putParcelableArrayListExtra("arr",arrSelectedUserList)
            setResult(RESULT_OK, intent)
            finish()
        }
        else{
            alert_dialog(mContext,mContext!!.resources.getString(R.string.pls_select_item),false)
        }
    }

    fun clickApprove(view: View) {
        // Approval needs a non-empty selection and the permission flag from the latest page
        // response, and each missing condition gets its own alert.
        if (arrSelectedUserList.size<=0) {
            alert_dialog(mContext, resources.getString(R.string.pls_select_item), false)
        }else{
            if (!isApproveReject){

                alert_dialog(mContext, resources.getString(R.string.approve_reject_permission), false)
            }
            else {
                val bottomSheetView: View = layoutInflater
                    .inflate(R.layout.bottom_dialog_confirmation, null)
                dialogApprove = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
                dialogApprove!!.setContentView(bottomSheetView)

                val tvMsg: TextView = dialogApprove!!.findViewById(R.id.tv_msg)!!
                val btnOk: Button = dialogApprove!!.findViewById(R.id.btn_ok)!!
                val btnCancel: Button = dialogApprove!!.findViewById(R.id.btn_cancel)!!

                val cbGst :CheckBox = dialogApprove!!.findViewById(R.id.cbGST)!!
                val cbPan :CheckBox = dialogApprove!!.findViewById(R.id.cbPAN)!!
                val cbBank :CheckBox = dialogApprove!!.findViewById(R.id.cbBank)!!
                val llCheckBox : LinearLayout = dialogApprove!!.findViewById(R.id.llCheckBox)!!
                val tilRemark     : TextInputLayout=dialogApprove!!.findViewById(R.id.tilRemark)!!
                val etRemark     : EditText=dialogApprove!!.findViewById(R.id.etRemark)!!

                btnOk.text = resources.getString(R.string.submit)
                btnCancel.text = resources.getString(R.string.str_cancel)
                tvMsg.text = resources.getString(R.string.approve_msg_item)

                // The checkbox group in the shared confirmation layout is hidden because item
                // approval does not use it.
                llCheckBox.visibility= View.GONE

                btnCancel.setOnClickListener {
                    dialogApprove!!.dismiss()
                }

                btnOk.setOnClickListener {
                    dialogApprove!!.dismiss()
                    var commaSepratedCheckItems = ""
                    // The selected ids are joined in selection order. For example, ids 4, 7 and 9
                    // become "4,7,9" and are sent with status "1" and the remark, which may be
                    // empty here.
                    for (i in 0 until arrSelectedUserList.size) {
                        if (commaSepratedCheckItems.equals("")) {
                            commaSepratedCheckItems = arrSelectedUserList[i].id
                        } else {
                            commaSepratedCheckItems += "," + arrSelectedUserList[i].id
                        }
                    }
                    if (viewModel != null) {
                        viewModel!!.approveRejectItem(commaSepratedCheckItems, "1",etRemark.text.toString())
                    }
                }

                if (!dialogApprove!!.isShowing()) {
                    dialogApprove!!.show()
                }
            }
        }

    }

    /**
     * Same gates and sheet as clickApprove, but the request is sent with status "2" and needs a
     * remark.
     */
    fun clickReject(view: View) {
        if (arrSelectedUserList.size<=0) {
            alert_dialog(mContext, resources.getString(R.string.pls_select_item), false)
        }else{
            if (!isApproveReject){
                alert_dialog(mContext, resources.getString(R.string.approve_reject_permission), false)
            }
            else {
                val bottomSheetView: View = layoutInflater
                    .inflate(R.layout.bottom_dialog_confirmation, null)
                dialogApprove = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
                dialogApprove!!.setContentView(bottomSheetView)

                val tvMsg: TextView = dialogApprove!!.findViewById(R.id.tv_msg)!!
                val btnOk: Button = dialogApprove!!.findViewById(R.id.btn_ok)!!
                val btnCancel: Button = dialogApprove!!.findViewById(R.id.btn_cancel)!!
                val cbGst :CheckBox = dialogApprove!!.findViewById(R.id.cbGST)!!
                val cbPan :CheckBox = dialogApprove!!.findViewById(R.id.cbPAN)!!
                val cbBank :CheckBox = dialogApprove!!.findViewById(R.id.cbBank)!!
                val llCheckBox : LinearLayout = dialogApprove!!.findViewById(R.id.llCheckBox)!!
                val tilRemark     : TextInputLayout=dialogApprove!!.findViewById(R.id.tilRemark)!!
                val etRemark     : EditText=dialogApprove!!.findViewById(R.id.etRemark)!!

                btnOk.text = resources.getString(R.string.submit)
                btnCancel.text = resources.getString(R.string.str_cancel)
                tvMsg.text = resources.getString(R.string.reject_msg_item)
                etRemark.hint = resources.getString(R.string.remarks_compl)
                llCheckBox.visibility= View.GONE
                btnCancel.setOnClickListener {
                    dialogApprove!!.dismiss()
                }

                btnOk.setOnClickListener {
                    // Unlike approval, rejection stays in the sheet and focuses the remark field
                    // until a remark is entered.
                    if (etRemark.text.isEmpty()) {
                        tilRemark.error=mContext!!.resources.getString(R.string.err_remarks)
                        etRemark.requestFocus()
                    }else{
                        dialogApprove!!.dismiss()
                        var commaSepratedCheckItems = ""
                        for (i in 0 until arrSelectedUserList.size) {
                            if (commaSepratedCheckItems.equals("")) {
                                commaSepratedCheckItems = arrSelectedUserList[i].id
                            } else {
                                commaSepratedCheckItems += "," + arrSelectedUserList[i].id
                            }
                        }
                        if (viewModel != null) {
                            viewModel!!.approveRejectItem(
                                commaSepratedCheckItems,
                                "2", etRemark.text.toString()
                            )
                        }
                    }
                }

                if (!dialogApprove!!.isShowing()) {
                    dialogApprove!!.show()
                }
            }
        }

    }

    override fun loadMore(pos: Int) {
        // Requests continue only while last_page from the latest response is above the current
        // page. page is advanced before the request, so the observer treats the response as an
        // append.
        if (last_page > page) {
            page++
            mBinder.progressBar.visibility = View.VISIBLE
            // In picker mode the filter code is reset to "1" for each further page. Otherwise the
            // current filter, search and dates carry over.
            if (intent.hasExtra("open_for")) {
                currFilter = "1"
                callApis()
            } else {
                callApis()
            }
        }
    }

    override fun selectUser(
        id: String,
        hsnCode: String,
        title: String,
        igst: String,
        cgst: String,
        sgst: String,
        desc: String,
        position: Int,
        isChecked: Boolean
    ) {
        // Unticking removes the first entry with that id and stops looking. Ticking appends a new
        // entry without checking whether the id is already there.
        if(!isChecked){
            val size = arrSelectedUserList.size
            for (i in 0 until size) {
                if(arrSelectedUserList.get(i).id.equals(id)){
                    arrSelectedUserList.removeAt(i)
                    break
                }
            }
        }
        else{
            // The new entry gets the adapter's id, title, HSN, tax and description values, and "0"
            // for the remaining fields.
            arrSelectedUserList.add(
                POItems(
                    id,
                    title,
                    hsnCode,
                    "0",
                    "0",
                    igst,
                    cgst,
                    sgst,
                    "0",
                    desc
                )
            )
        }

        // Outside picker mode the approve/reject bar is visible only while something is selected
        // and the latest response granted permission.
        if(!intent.hasExtra("open_for")){
            if(arrSelectedUserList.size>0 && isApproveReject){
                mBinder.llButton.visibility = View.VISIBLE
            }
            else{
                mBinder.llButton.visibility = View.GONE
            }
        }
    }

    /**
     * The search text is read from the field at call time, so every request, including loadMore
     * pages, uses the current query.
     */
    fun callApis() {
        if (viewModel != null) {
            viewModel!!.getUserItemListApproved(page,limit,currFilter, mBinder.etSearch.text.toString(), currFilterStartDate, currFilterEndDate)
        }
    }

    /**
     * dialogAddItem holds the add sheet, which is rebuilt on each tap of the add card.
     */
    var dialogAddItem: BottomSheetDialog? = null
    var addItemViewModel: UserAddItemViewModel? = null

    /**
     * These hold the values last saved from the add sheet, for the add-item observer to return in
     * picker mode.
     */
    var strfirstName :String=""
    var strhsnCode :String=""
    var strigst :String=""
    var strVat :String=""
    var strcgst :String=""
    var strsgst :String=""
    var strDesc :String=""

    /**
     * currFilter holds the status code sent with each request: "-1", "1", "2", "0", or empty after
     * Clear. The two date fields hold dd-MM-yyyy text, or empty strings.
     */
    var currFilter: String = "-1"
    var currFilterStartDate: String = ""
    var currFilterEndDate: String = ""
    override fun rowClick(pos: Int, flag: Int) {

    }
}
