/*
 * Shows a paged list of the vendor's items with a status filter, a date range, text search and a
 * bottom sheet for adding new items. It also works as a picker when launched with the "open_for"
 * extra. Each load goes through callApis, which sends the current page, limit, filter, search text
 * and dates to VendorItemListViewModel. The observer set up in initUI either replaces or extends
 * the shared arrvendorList, depending on whether page is 1. So any handler that starts a fresh
 * load must reset page to 1 before calling callApis. In picker mode, checkbox changes from the
 * adapter are collected in arrSelectedUserList and returned to the caller by doneClick. A newly
 * added item is returned through the add-item observer.
 */
package com.renbemex.nepra.Activities.Item

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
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

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorAddItemViewModel
import com.renbemex.nepra.ViewModel.VendorItemListViewModel
import com.renbemex.nepra.databinding.ActivityVendorItemListBinding
import com.renbemex.nepra.model.POItems
import com.renbemex.nepra.model.response.ItemListVendor
import com.renbemex.nepra.model.response.VendorLoginProfile
import com.example.imagepickotlin.VendorItemListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import io.paperdb.Paper

import java.util.Calendar

/**
 * The adapter reports checkbox changes through selectVendor and asks for more rows through
 * loadMore. onClick serves the search icons, the filter icon and the add card.
 */
class VendorItemListActivity : AppCompatActivity(), View.OnClickListener, VendorItemListAdapter.SelectVendor,
    RecyclerRowClick {
    lateinit var mBinder: ActivityVendorItemListBinding
    var viewModel: VendorItemListViewModel? = null
    var addItemViewModel: VendorAddItemViewModel? = null

    /**
     * Paging state read by callApis and the list observer. Every fresh load resets it to 1, 10 and
     * 0. last_page is filled from the response and limits how far loadMore can go.
     */
    var page = 1
    var limit = 10
    var last_page = 0

    private var mContext: Context? = null
    var adapter: VendorItemListAdapter? = null

    var dialogFilterDate: BottomSheetDialog? = null
    var dialogAddItem: BottomSheetDialog? = null

    /**
     * Items picked in picker mode. It starts from the caller's "strItemIdsArr" extra and changes
     * only through selectVendor.
     */
    val arrSelectedUserList: ArrayList<POItems> = ArrayList()
    /**
     * The id comes from the add-item response. The other strings are copied from the add dialog
     * when Save passes validation, so the add-item observer can return them to the caller.
     */
    var item_id: String = ""
    var strfirstName: String = ""
    var strhsnCode: String = ""
    var strigst: String = ""
    var strVat: String = ""
    var strcgst: String = ""
    var strsgst: String = ""
    /**
     * Status code sent to the list request. The filter dialog maps spinner positions 0 to 3 onto
     * "-1", "1", "2" and "0". After the dialog is cleared it holds "".
     */
    var currFilter: String = "-1"
    /**
     * Set by every search edit and reset only by the clear-search icon. While it is true, the
     * observer leaves the search controls as they are.
     */
    var isBySearching: Boolean = false
    /**
     * Kept in dd-MM-yyyy text as entered in the filter dialog. The dialog refills its fields from
     * these when it opens again.
     */
    var currFilterStartDate: String = ""
    var currFilterEndDate: String = ""

    companion object {
        /**
         * Held in the companion object, so one list instance backs every adapter this activity
         * creates. A page-1 response clears it before refilling it.
         */
        val arrvendorList: ArrayList<ItemListVendor> = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        // The binding has to exist before anything else here touches mBinder, including the
        // observer and the listeners set up further down.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_item_list)
        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.item_list)
        mBinder.cvAddItem.visibility = View.GONE

        // Both view models are scoped to this activity through ViewModelProvider, and each has
        // init called on it before its LiveData is observed.
        viewModel = ViewModelProvider(this).get(VendorItemListViewModel::class.java)
        viewModel!!.init(this)

        // With "open_for" present, the adapter gets true plus the caller's "strItemIds" string,
        // and arrSelectedUserList is seeded from the serialized list. Otherwise it gets false and
        // an empty string.
        adapter = if (intent.hasExtra("open_for")) {
            val list =
                intent.getSerializableExtra("strItemIdsArr") as ArrayList<POItems>
            arrSelectedUserList.addAll(list)
            val strItemIds = intent.getStringExtra("strItemIds")
            mContext?.let {
                VendorItemListAdapter(
                    it,
                    arrvendorList,
                    true,
                    strItemIds.toString(),
                    this
                )
            }
        } else {
            mContext?.let {
                VendorItemListAdapter(
                    it,
                    arrvendorList,
                    false,
                    "",
                    this
                )
            }
        }
        mBinder.recyclerView.adapter = adapter

        // The loader opened here is dismissed by the list observer once a response for the current
        // page comes in.
        Utility.dialog_loading(mContext)

        // Picker mode starts filtered to status "1". Normal mode starts with "-1", which the
        // filter dialog shows as its first option.
        if (intent.hasExtra("open_for")) {
            currFilter = "1"
            callApis()
        } else {
            currFilter = "-1"
            callApis()
        }

        // If a response's currentPage does not match page, it is ignored, and the loader stays up.
        // For example, when a search resets page to 1 while a page-2 response is still in flight,
        // the late page-2 result is not appended to the new list.
        viewModel?.getVendorItemListApprovedResponse()?.observe(this, { arr ->
            if (arr.currentPage != page) return@observe
            Utility.dissmis_dialog_loading()
            last_page = arr.lastPage
            mBinder.progressBar.visibility = View.GONE

            // The response itself decides whether the add-item card is shown.
            if (arr.isAdd) {
                mBinder.cvAddItem.visibility = View.VISIBLE
            } else {
                mBinder.cvAddItem.visibility = View.GONE
            }

            // Page 1 replaces the shared list and later pages append to it. The adapter is
            // notified in both cases because it reads arrvendorList directly.
            if (page == 1) {
                arrvendorList.clear()
                arrvendorList.addAll(arr.result)
                adapter!!.notifyDataSetChanged()
            } else {
                arrvendorList.addAll(arr.result)
                adapter!!.notifyDataSetChanged()
            }

            // An empty result outside a search hides every search control. An empty result during
            // a search keeps them, so the user can still edit or clear the query.
            if (arrvendorList.size == 0) {
                if (isBySearching) {
                } else {
                    mBinder.tilSearch.visibility = View.GONE
                    mBinder.ivSearch.visibility = View.GONE
                    mBinder.ivClearSearch.visibility = View.GONE
                }

                mBinder.tvNoData.visibility = View.VISIBLE
                mBinder.recyclerView.visibility = View.GONE
            } else {
                // A non-empty result outside a search shows only the search icon and keeps the
                // search field hidden until the icon is tapped.
                if (isBySearching) {
                } else {
                    mBinder.tilSearch.visibility = View.GONE
                    mBinder.ivSearch.visibility = View.VISIBLE
                    mBinder.ivClearSearch.visibility = View.GONE
                }
                mBinder.tvNoData.visibility = View.GONE
                mBinder.recyclerView.visibility = View.VISIBLE
            }
        })

        // Picker mode shows the Done button and hides the filter icon, so the status stays at "1".
        if (intent.hasExtra("open_for")) {
            mBinder.btnDone.visibility = View.VISIBLE
            mBinder.ivfilter.visibility = View.GONE
        }

        mBinder.ivfilter.setOnClickListener(this)
        mBinder.ivSearch.setOnClickListener(this)
        mBinder.ivClearSearch.setOnClickListener(this)
        mBinder.cvAddItem.setOnClickListener(this)

        // The IME search action also triggers a reload. Returning false leaves the default editor
        // action handling in place.
        mBinder.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchingData()
            }
            false
        }
        // Every text change reloads from page 1, so typing four characters sends four requests.
        // Each one opens the loader.
        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchingData()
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

        // The add-item view model is set up after the list so its observer can reuse callApis and
        // the paging fields.
        addItemViewModel = ViewModelProvider(this).get(VendorAddItemViewModel::class.java)
        addItemViewModel!!.init(this)

        // The response carries the new item's id. The other returned fields come from the strings
        // saved when Save was pressed, with "rate" fixed at "0".
        addItemViewModel?.getAddItemResponse()?.observe(this, { id ->
            item_id = id
            if (intent.hasExtra("open_for")) {
                val returnIntent = intent
                returnIntent.putExtra("from", "add")
                returnIntent.putExtra("id", item_id)
                returnIntent.putExtra("title", strfirstName)
                returnIntent.putExtra("rate", "0")
                returnIntent.putExtra("hsncode", strhsnCode)
                returnIntent.putExtra("iGst", strigst)
                returnIntent.putExtra("vat", strVat)
                returnIntent.putExtra("cGst", strcgst)
                returnIntent.putExtra("sGst", strsgst)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } else {
                // Outside picker mode, the list is reloaded from page 1 with the filter reset to
                // "-1", so the new item can appear.
                page = 1
                limit = 10
                last_page = 0
                Utility.dialog_loading(mContext)
                if (intent.hasExtra("open_for")) {
                    currFilter = "1"
                    callApis()
                } else {
                    currFilter = "-1"
                    callApis()
                }
            }

        })
    }

    /**
     * Marks the load as a search and restarts paging. callApis reads the search text straight from
     * etSearch.
     */
    fun searchingData() {
        isBySearching = true
        Utility.dialog_loading(mContext)
        page = 1
        limit = 10
        last_page = 0
        callApis()
    }

    /**
     * A new bottom sheet is inflated each time the add card or the filter icon is tapped. Any
     * input from an earlier sheet is not reused, apart from the saved filter values.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.cvAddItem -> {
                val view = layoutInflater.inflate(R.layout.bottom_dialog_add_item, null)
                dialogAddItem = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogAddItem!!.setContentView(view)

                val etFirstName: EditText = dialogAddItem!!.findViewById(R.id.etFirstName)!!
                val etHsnCode: EditText = dialogAddItem!!.findViewById(R.id.etHsnCode)!!
                val etSGst: EditText = dialogAddItem!!.findViewById(R.id.etSGst)!!
                val etCGst: EditText = dialogAddItem!!.findViewById(R.id.etCGst)!!
                val etIGst: EditText = dialogAddItem!!.findViewById(R.id.etIGst)!!
                val etProductDesc: EditText = dialogAddItem!!.findViewById(R.id.etProductDesc)!!
                val etVat: EditText = dialogAddItem!!.findViewById(R.id.etVat)!!

                val tilFirstName: TextInputLayout =
                    dialogAddItem!!.findViewById(R.id.tilFirstName)!!
                val tilHsnCode: TextInputLayout = dialogAddItem!!.findViewById(R.id.tilHsnCode)!!
                val tilSGst: TextInputLayout = dialogAddItem!!.findViewById(R.id.tilSGst)!!
                val tilCGst: TextInputLayout = dialogAddItem!!.findViewById(R.id.tilCGst)!!
                val tilIGst: TextInputLayout = dialogAddItem!!.findViewById(R.id.tilIGst)!!
                val tilProductDesc: TextInputLayout =
                    dialogAddItem!!.findViewById(R.id.tilProductDesc)!!

                val llSave: Button = dialogAddItem!!.findViewById(R.id.llSave)!!
                val imgCloseDialog: ImageView = dialogAddItem!!.findViewById(R.id.imgCloseDialog)!!

                imgCloseDialog.setOnClickListener {
                    dialogAddItem!!.dismiss()
                }

                // Reads the vendor login profile stored in Paper under "VENDOR_LOGIN_RESPONSE".
                // Its CGST, IGST, SGST and VAT values become the upper limits for the matching tax
                // fields.
                val loginVendorResponse: VendorLoginProfile =
                    Paper.book().read<VendorLoginProfile>("VENDOR_LOGIN_RESPONSE")

                // Each tax field accepts only text that parses to a number between 0.0 and the
                // profile limit. See MinMaxFilter.
                etCGst.filters =
                    arrayOf<InputFilter>(MinMaxFilter(0.0, loginVendorResponse.CGST))
                etIGst.filters =
                    arrayOf<InputFilter>(MinMaxFilter(0.0, loginVendorResponse.IGST))
                etSGst.filters =
                    arrayOf<InputFilter>(MinMaxFilter(0.0, loginVendorResponse.SGST))
                etVat.filters =
                    arrayOf<InputFilter>(MinMaxFilter(0.0, loginVendorResponse.VAT))

                // Each of these watchers clears its field's error as soon as characters are
                // inserted. A deletion has count 0 and leaves the error showing.
                etFirstName.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilFirstName.isErrorEnabled = false
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                })

                etHsnCode.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilHsnCode.isErrorEnabled = false
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                })

                etSGst.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilSGst.isErrorEnabled = false
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                })

                etCGst.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilCGst.isErrorEnabled = false
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                })

                etProductDesc.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilProductDesc.isErrorEnabled = false
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                })

                // Only the first empty required field gets an error: name, then HSN code, then
                // SGST, then CGST. IGST, VAT and description may be left empty.
                llSave.setOnClickListener {

                    if (etFirstName.length() == 0) {
                        tilFirstName.error =
                            mContext!!.resources.getString(R.string.err_enter_name)
                    } else if (etHsnCode.length() == 0) {
                        tilHsnCode.error = mContext!!.resources.getString(R.string.err_enter_hsn)
                    } else if (etSGst.length() == 0) {
                        tilSGst.error = mContext!!.resources.getString(R.string.err_enter_gst)
                    } else if (etCGst.length() == 0) {
                        tilCGst.error = mContext!!.resources.getString(R.string.err_enter_cgst)

                    } else {
                        // The sheet closes before the request is sent, and the loader is not
                        // opened for the add request.
                        dialogAddItem!!.dismiss()

                        // These copies are what the add-item observer later returns in picker
                        // mode.
                        strfirstName = etFirstName.text.toString()
                        strhsnCode = etHsnCode.text.toString()
                        strsgst = etSGst.text.toString()
                        strcgst = etCGst.text.toString()
                        strigst = etIGst.text.toString()
                        strVat = etVat.text.toString()
                        addItemViewModel?.getAddItem(
                            etFirstName.text.toString(),
                            etHsnCode.text.toString(),
                            etSGst.text.toString(),
                            etCGst.text.toString(),
                            etIGst.text.toString(),
                            etVat.text.toString(),
                            etProductDesc.text.toString()
                        )
                    }
                }


                // A freshly created dialog is not showing yet, so this check always leads to show
                // being called here.
                if (!dialogAddItem!!.isShowing) {
                    dialogAddItem!!.show()
                }
            }
            // Shows the search field with a slide-in animation and swaps the search icon for the
            // clear icon. No request is made until text changes.
            R.id.ivSearch -> {
                val slideIn = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_right)
                mBinder.ivSearch.visibility = View.GONE
                mBinder.ivClearSearch.visibility = View.VISIBLE
                mBinder.tilSearch.visibility = View.VISIBLE
                mBinder.tilSearch.startAnimation(slideIn)
            }
            // Clearing the text fires the text watcher, which calls searchingData and sets
            // isBySearching to true. The lines below then set it back to false and send a second
            // request with empty search text.
            R.id.ivClearSearch -> {
                mBinder.etSearch.text.clear()
                mBinder.ivSearch.visibility = View.VISIBLE
                mBinder.ivClearSearch.visibility = View.GONE
                isBySearching = false
                page = 1
                limit = 10
                last_page = 0
                Utility.dialog_loading(mContext)
                callApis()
            }
            R.id.ivfilter -> {
                // The filter sheet's status and dates are copied into the activity state only when
                // search is pressed. Closing it any other way keeps the current filter.
                val view = layoutInflater.inflate(R.layout.bottom_dialog_filter_date, null)
                dialogFilterDate = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogFilterDate!!.setContentView(view)

                val  spinner: Spinner = dialogFilterDate!!.findViewById(R.id.spinnerSelect)!!
                val tilStartDate: TextInputLayout =
                    dialogFilterDate!!.findViewById(R.id.tilStartDate)!!
                val etStartDate: EditText = dialogFilterDate!!.findViewById(R.id.etStartDate)!!

                val tilEndDate: TextInputLayout = dialogFilterDate!!.findViewById(R.id.tilEndDate)!!
                val etEndDate: EditText = dialogFilterDate!!.findViewById(R.id.etEndDate)!!
                val btnClearSearch: Button = dialogFilterDate!!.findViewById(R.id.btnClearSearch)!!
                val btnSearch: Button = dialogFilterDate!!.findViewById(R.id.btnSearch)!!
                val imgCloseDialog: ImageView = dialogFilterDate!!.findViewById(R.id.imgCloseDialog)!!

                // Spinner positions follow these four labels. Position 0 maps to "-1", 1 to "1", 2
                // to "2" and 3 to "0".
                val filterItems = arrayOf(
                    resources.getString(R.string.all),
                    resources.getString(R.string.approved),
                    resources.getString(R.string.rejected),
                    resources.getString(R.string.pending)
                )

                val adapter: ArrayAdapter<String> = ArrayAdapter(
                    this,
                    R.layout.row_spinner_text,
                    filterItems
                )
                // set the view for the Drop down list
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // set the ArrayAdapter to the spinner
                spinner.adapter = adapter

                // The sheet reopens with the last applied dates and status. When currFilter is "",
                // none of the branches below match, and the spinner stays at its first item.
                etStartDate.setText(currFilterStartDate)
                etEndDate.setText(currFilterEndDate)

                if (currFilter.equals("-1")) {
                    spinner.setSelection(0)
                } else if (currFilter.equals("1")) {
                    spinner.setSelection(1)
                } else if (currFilter.equals("2")) {
                    spinner.setSelection(2)
                } else if (currFilter.equals("0")) {
                    spinner.setSelection(3)
                }

                // Starts from the applied filter, so pressing search without touching the spinner
                // sends the same status again.
                var selectedFilter = currFilter
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {

                        // The selection is held here and copied to currFilter only when search is
                        // pressed, so closing the dialog keeps the previous filter.
                        when (position) {
                            0 -> {
                                selectedFilter = "-1"
                            }

                            1 -> {
                                selectedFilter = "1"
                            }

                            2 -> {
                                selectedFilter = "2"
                            }

                            3 -> {
                                selectedFilter = "0"
                            }
                        }


                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

                // The current time in milliseconds is passed here. The end-date handler passes the
                // parsed start date in the position where this call passes 0L.
                etStartDate.setOnClickListener {
                    Utility.openDatePicker(
                        this,
                        etStartDate,
                        0L,
                        Calendar.getInstance().timeInMillis,
                        "dd-MM-yyyy"
                    )
                }

                // The end date can be picked only after a start date exists. Otherwise the start
                // field shows an error and takes focus.
                etEndDate.setOnClickListener {

                    val strStartdate: String = etStartDate.text.toString()
                    if (strStartdate.equals("")) {
                        tilStartDate.error = resources.getString(R.string.err_start_date)
                        etStartDate.requestFocus()
                    } else {
                        // The text is split on "-" using the dd-MM-yyyy order that was passed to
                        // the start picker. Day, month and year are taken from positions 0, 1 and
                        // 2.
                        val arrdate: List<String> = strStartdate.split("-")
                        val day = arrdate[0]
                        val month = arrdate[1]
                        val year = arrdate[2]

                        val calender = Calendar.getInstance()
                        // Calendar months are zero-based, so a month part of "03" becomes index 2.
                        // The time of day stays at the current time.
                        calender[year.toInt(), month.toInt() - 1] = day.toInt()
                        Utility.openDatePicker(
                            this,
                            etEndDate,
                            calender.timeInMillis,
                            0L,
                            "dd-MM-yyyy"
                        )
                    }
                }

                // Picking a start date inserts text, which clears the error raised by tapping the
                // end date too early.
                etStartDate.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (count >= 1) {
                            tilStartDate.isErrorEnabled = false
                        }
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

                imgCloseDialog.setOnClickListener {
                    dialogFilterDate!!.dismiss()
                }

                btnSearch.setOnClickListener {

                    // The dots show that a filter has been applied. Clear search hides them again.
                    mBinder.ivDots.visibility = View.VISIBLE

                    // The spinner's status and the dates are read only here.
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

                // Clears both dates and sets the status to "", then reloads from page 1. The list
                // request therefore gets an empty status rather than "-1".
                btnClearSearch.setOnClickListener {

                    //Hide filter indicator dots
                    mBinder.ivDots.visibility = View.GONE

                    currFilterStartDate = ""
                    currFilterEndDate = ""
                    currFilter = ""

                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }

                // Like the add sheet, this one is new on every tap, so it is always shown here.
                if (!dialogFilterDate!!.isShowing) {
                    dialogFilterDate!!.show()
                }
            }
        }
    }

    override fun rowClick(pos: Int, flag: Int) {
        TODO("Not yet implemented")
    }

    override fun loadMore(pos: Int) {
        // Loads the next page only while last_page is above the current page. The page number
        // is bumped first, so the observer sees page > 1 and appends.
        if (last_page > page) {
            page++
            mBinder.progressBar.visibility = View.VISIBLE
            callApis()
        }
    }

    /**
     * Needs at least one selected item. It returns the launching intent with the selection added
     * as the parcelable list "arr". With no selection, it shows an alert and stays open.
     */
    fun doneClick(view: View) {
        if (arrSelectedUserList.size > 0) {
            val returnIntent = intent
            returnIntent.putParcelableArrayListExtra("arr", arrSelectedUserList)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else {
            Utility.alert_dialog(
                mContext!!,
                mContext!!.resources.getString(R.string.pls_select_item),
                false
            )
        }
    }

    /**
     * Called by the adapter whenever a row's checkbox changes. The list built here is what
     * doneClick hands back.
     */
    override fun selectVendor(
        id: String,
        hsnCode: String,
        title: String,
        igst: String,
        cgst: String,
        sgst: String,
        position: Int,
        isChecked: Boolean
    ) {
        // Unchecking removes only the first entry with a matching id, and the loop stops so it
        // does not keep indexing after the removal.
        if (!isChecked) {
            for (i in 0 until arrSelectedUserList.size) {
                val obj = arrSelectedUserList.get(i)
                if (obj.id.equals(id)) {
                    arrSelectedUserList.removeAt(i)
                    break
                }
            }
        } else {
            // Checking appends a new POItems built from the row's values with "0" in the other
            // slots. It does not look for an existing entry with the same id.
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
                    "0"
                )
            )
        }
    }

    /**
     * Limits numeric text fields to a closed range. The no-argument constructor leaves both bounds
     * at 0.0.
     */
    inner class MinMaxFilter() :
        InputFilter {
        private var intMin = 0.0
        private var intMax: Double = 0.0

        constructor(minValue: Double, maxValue: Double) : this() {
            intMin = minValue
            intMax = maxValue
        }

        /**
         * Returning null keeps the edit as typed. Returning "" drops the inserted characters, and
         * for a pure deletion that gives the same result as accepting it.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            var input = 0.0
            try {
                // The checked value is the field's text as it would read after the edit, so with
                // a maximum of 9.0 and "5" already entered, typing
                // "0" tests 50.0 and the keystroke is refused.
                input = (dest.subSequence(0, dstart).toString() +
                        source.subSequence(start, end).toString() +
                        dest.subSequence(dend, dest.length).toString()).toDouble()
                if (isInRange(intMin, intMax, input)) return null
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            // Reached when the resulting text is out of range or does not parse, such as a lone
            // "." or an emptied field. In the emptied case nothing is inserted, so the deletion
            // still goes through.
            return ""
        }

        /**
         * The bounds are ordered before the check, so with a = 0.0 and b = 18.0, 18.0 passes and
         * 18.5 fails. The check works the same if the two are passed the other way round.
         */
        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            return if (b > a) c in a..b else c in b..a
        }
    }

    /**
     * Sends the current page, limit, filter, live search text and dates. The result arrives
     * through the observer in initUI, so callers must set the paging fields before calling this.
     */
    fun callApis() {
        viewModel?.getVendorItemListApproved(
            page,
            limit,
            currFilter,
            mBinder.etSearch.text.toString(),
            currFilterStartDate,
            currFilterEndDate
        )
    }
}
