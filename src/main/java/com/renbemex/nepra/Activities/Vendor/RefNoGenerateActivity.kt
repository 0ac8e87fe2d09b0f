/*
 * Shows a paged list of reference numbers from VendorRegViewModel, with filters and search, and
 * lets the user create new references from a bottom sheet. callApis sends the current page, limit,
 * search text, status filter and date range. The list observer either replaces or extends
 * arrRefList and then asks for bank types, which fill arrPaymentTypeList for the create sheet.
 * Every refresh path resets page, limit and last_page before calling callApis. A successful create
 * shows a dialog whose OK button reloads from page one, and row actions from
 * ReferenceListUserAdapter open details, copy or share.
 */
package com.renbemex.nepra.Activities.Vendor

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.R
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorRegViewModel
import com.renbemex.nepra.databinding.ActivityRefNoGenerateBinding
import com.renbemex.nepra.model.response.BankAccList
import com.renbemex.nepra.model.response.FilterType
import com.renbemex.nepra.model.response.PaymentType
import com.renbemex.nepra.model.response.ReferenceList
import com.renbemex.nepra.model.response.ReferenceListPagination
import com.example.imagepickotlin.ReferenceListUserAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import io.paperdb.Paper
import java.util.Calendar

/**
 * Acts as the click listener for cvAdd, ivfilter, ivSearch and ivClearSearch. As the adapter's
 * SelectReq it receives row actions and loadMore. Its RecyclerRowClick callback does nothing.
 */
class RefNoGenerateActivity : AppCompatActivity(),View.OnClickListener,
    ReferenceListUserAdapter.SelectReq, RecyclerRowClick {
    lateinit var mBinder:ActivityRefNoGenerateBinding
    var viewModel:VendorRegViewModel? = null
    /**
     * page is the 1-based page being requested. last_page comes from the latest list response, and
     * 0 means no response has arrived since the last reset.
     */
    var page =1
    var limit = 10
    var last_page = 0
    private var mContext:Context? = null
    /**
     * While true, the list observer leaves the search bar controls as they are. Typing and IME
     * search set it; the clear icon and the success dialog's OK clear it.
     */
    var isBySearching = false
    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called, never replaced.
     */
    val arrRefList = ArrayList<ReferenceList>()
    var adapter:ReferenceListUserAdapter? = null
    /**
     * Holds the paraId of the chosen refStatus as a string, or "-1" when there are none. The two
     * dates hold dd-MM-yyyy text, empty after a clear, and go to getReferenceList as they are.
     */
    var currFilter=""
    var currFilterStartDate=""
    var currFilterEndDate=""
    /**
     * This is a property initialiser, so it runs at construction, before onCreate. Until a
     * FilterType is saved under USER_FILTERS, its lists are empty.
     */
    var filter: FilterType =
        Paper.book().read<Any>("USER_FILTERS",FilterType()) as FilterType
    var dialogAddRef:BottomSheetDialog? = null
    var dialogFilterDate:BottomSheetDialog? = null
    /**
     * Keeps the status spinner position so the filter sheet reopens on the last choice.
     */
    var selectedFilterPos=0
    var arrPaymentTypeList = ArrayList<PaymentType>()
    /**
     * Stays 0 until the payment spinner reports a selection; its string form is sent to
     * createRefNo.
     */
    var selectedPaymentTypeId=0
    var selectedPaymentTypeName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }
    /**
     * The binding must exist before the observers below touch mBinder, and init must run before
     * any ViewModel request.
     */
    private fun initUI() {
        mBinder =
            DataBindingUtil.setContentView(this, R.layout.activity_ref_no_generate)

        mBinder?.apply {
            toolbar.imgBack.setOnClickListener {
                finish()
            }
            toolbar.tvToolbar.setText(resources.getString(R.string.ref_no_list))
        }
        //view model init
        viewModel = ViewModelProvider(this).get(VendorRegViewModel::class.java)
        viewModel!!.init(this)

        mBinder?.apply {
            cvAdd.setOnClickListener(this@RefNoGenerateActivity)
        }
        // Runs after createRefNo succeeds. It closes the create sheet and shows the returned
        // message in a dialog that cannot be cancelled.
        viewModel?.createRefNoResponse()?.observe(this, Observer<String> {
            Utility.dissmis_dialog_loading()
            if (dialogAddRef != null) {
                dialogAddRef!!.dismiss()
            }
            val dialogAlert = Dialog(mContext!!)
            dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window =dialogAlert.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogAlert.setContentView(R.layout.dialog_alert)
            dialogAlert.setCancelable(false)
            dialogAlert.setCanceledOnTouchOutside(false)
            val tvMsg =dialogAlert.findViewById(R.id.tv_msg) as TextView
            val btnOk = dialogAlert.findViewById(R.id.btn_ok) as Button
            val ivAlert = dialogAlert.findViewById(R.id.ivAlert) as ImageView
            val ivSuccess = dialogAlert.findViewById(R.id.ivSuccess) as ImageView

            ivAlert.visibility= View.GONE
            ivSuccess.visibility= View.VISIBLE


            tvMsg.setText(it)
            // OK drops search mode and reloads from page one so the new reference shows in the
            // list.
            btnOk.setOnClickListener{
                dialogAlert.dismiss()
                isBySearching=false
                page=1
                limit=10
                last_page=0
                callApis()

            }

            // Width and dim are set on the window after setContentView so the layout fills the
            // screen width.
            val win = dialogAlert.window!!
            val wlp = win.attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            win.setAttributes(wlp)
            if (!dialogAlert.isShowing) {
                dialogAlert.show()
            }
        })

        adapter = mContext?.let { ReferenceListUserAdapter(it, arrRefList, this) }
        mBinder?.apply {
            recyclerView.adapter = adapter
        }

        // The default filter is the first status entry's paraId, or "-1" when the saved FilterType
        // has no statuses.
        if(filter.refStatus.size==0){
            currFilter="-1"
        }else {
            currFilter = filter.refStatus[0].paraId.toString()
        }
        Utility.dialog_loading(mContext)
        callApis()

        viewModel?.getReferenceListResponse()?.observe(this, Observer<ReferenceListPagination> {
            // Responses for a page other than the current one are ignored. For example, if typing
            // resets page to 1 while page 3 is still loading, the late page-3 response has
            // currentPage 3 and is dropped, so pages do not mix.
            if (it.currentPage != page) return@Observer

            Utility.dissmis_dialog_loading()
            last_page =it.last_page
            mBinder?.apply {
                progressBar.visibility = View.GONE
            }

            // Page 1 replaces the list and later pages append to it.
            if(page == 1){
                arrRefList.clear()
                arrRefList.addAll(it.result)
                adapter!!.notifyDataSetChanged()
            }else{
                arrRefList.addAll(it.result)
                adapter!!.notifyDataSetChanged()
            }
            // With no rows and no search in progress, all search controls are hidden. During a
            // search they stay, so the user can still change the query.
            if(arrRefList.size == 0){
                if(!isBySearching) {
                    mBinder?.apply {
                        tilSearch.visibility = View.GONE
                        ivSearch.visibility = View.GONE
                        ivClearSearch.visibility = View.GONE
                    }
                }
                mBinder?.apply {
                    tvNoData.visibility =View.VISIBLE
                    recyclerView.visibility =View.GONE
                }
            }else{
                if(!isBySearching) {
                    mBinder?.apply {
                        tilSearch.visibility = View.GONE
                        ivSearch.visibility = View.VISIBLE
                        ivClearSearch.visibility = View.GONE
                    }
                }
                mBinder?.apply {
                    tvNoData.visibility =View.GONE
                    recyclerView.visibility =View.VISIBLE
                }
            }

            // Each list response also refreshes the payment types that add_ref reads.
            viewModel?.getBankType()
        })

        // Replaces the payment types from paymentTermsTypeList; add_ref builds its spinner from
        // this list each time it opens.
        viewModel?.getBankTypeResponse()?.observe(this, Observer<BankAccList> {
            Utility.dissmis_dialog_loading()
            arrPaymentTypeList.clear()
            arrPaymentTypeList.addAll(it.paymentTermsTypeList)
        })

        mBinder?.apply {
            ivfilter.setOnClickListener(this@RefNoGenerateActivity)
            ivSearch.setOnClickListener(this@RefNoGenerateActivity)
            ivClearSearch.setOnClickListener(this@RefNoGenerateActivity)
            // The search key shows the loading dialog and refetches. Returning false lets the
            // default editor handling continue.
            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchingData()
                }
                false
            }
            etSearch.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // Each text change refetches page one, with no loading dialog. Overlapping
                // responses are sorted out by the currentPage check in the list observer.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        isBySearching = true
                        page=1
                        limit=10
                        last_page=0
                        callApis()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }
    }
    /**
     * Starts a search from page one and shows the loading dialog until the list observer dismisses
     * it.
     */
    fun searchingData(){
        isBySearching = true
        Utility.dialog_loading(mContext)
        page=1
        limit=10
        last_page=0
        callApis()
    }
    override fun onClick(v: View?) {
        // v is asserted non-null, and the branch is chosen by view id.
        when(v!!.id){
           R.id.cvAdd->{
                add_ref()
            }
            R.id.ivfilter->{
                // The filter sheet is built fresh each time, seeded from currFilter, the stored
                // dates and selectedFilterPos.
                val view = layoutInflater.inflate(R.layout.bottom_dialog_filter_date, null)
                dialogFilterDate = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogFilterDate!!.setContentView(view)
                val spinnerSelect = dialogFilterDate!!.findViewById(R.id.spinnerSelect) as Spinner
                val tilStartDate = dialogFilterDate!!.findViewById(R.id.tilStartDate) as TextInputLayout
                val etStartDate = dialogFilterDate!!.findViewById(R.id.etStartDate) as EditText
                val tilEndDate = dialogFilterDate!!.findViewById(R.id.tilEndDate) as TextInputLayout
                val etEndDate = dialogFilterDate!!.findViewById(R.id.etEndDate) as EditText
                val btnClearSearch = dialogFilterDate!!.findViewById(R.id.btnClearSearch) as Button
                val btnSearch = dialogFilterDate!!.findViewById(R.id.btnSearch) as Button
                val imgCloseDialog =
                    dialogFilterDate!!.findViewById(R.id.imgCloseDialog) as ImageView

                // Labels follow refStatus order, so a spinner position is also an index into
                // filter.refStatus.
                val arr_filter = ArrayList<String>()
                for (i in filter.refStatus.indices) {
                    arr_filter.add(filter.refStatus[i].paraValue)
                }

                val paymentSTypeAdapter = ArrayAdapter(
                    this@RefNoGenerateActivity,
                    R.layout.row_spinner_text,
                    arr_filter
                )
                paymentSTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerSelect.adapter = paymentSTypeAdapter

                etStartDate.setText(currFilterStartDate)
                etEndDate.setText(currFilterEndDate)
                spinnerSelect.setSelection(selectedFilterPos)
                // A pending choice local to this sheet. It reaches currFilter only through Search,
                // so closing the sheet discards it.
                var selectedFilter = currFilter
                spinnerSelect!!.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }

                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            selectedFilterPos = position
                            selectedFilter = filter.refStatus[position].paraId.toString()
                        }

                    }

                // A new start date clears the end date so the end cannot stay earlier than it. The
                // picker allows dates from epoch 0 up to now.
                etStartDate!!.setOnClickListener {
                    etEndDate.text.clear()
                    Utility.openDatePicker(this, etStartDate,0L,Calendar.getInstance().timeInMillis,"dd-MM-yyyy")
                }

                etEndDate!!.setOnClickListener {
                    // The end date needs a start date first. Without one, the start field shows an
                    // error and takes focus.
                    if (etStartDate.text.toString() == "") {
                        tilStartDate.error = resources.getString(R.string.err_start_date)
                        etStartDate.requestFocus()
                    } else {
                        // start date is dd-MM-yyyy; it becomes the earliest selectable end date
                        val arr =  etStartDate.text.toString().split("-")
                        var dd = arr[0]
                        var month_name = arr[1]
                        var year = arr[2]
                        // Calendar months are 0-based, so dd 05, MM 03 gives day 5 and month index
                        // 2. Non-numeric or short text would fail in split or toInt.
                        var month = month_name.toInt() - 1
                        var cal_min =Calendar.getInstance()
                        cal_min.set(year.toInt(),month,dd.toInt())
                        val startDate = cal_min.timeInMillis
                        Utility.openDatePicker(this, etEndDate,startDate,Calendar.getInstance().timeInMillis,"dd-MM-yyyy")
                    }
                }

                etStartDate!!.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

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
                        // Any typed or picked text clears the start-date error.
                        if (count >= 1) {
                            tilStartDate.isErrorEnabled = false
                        }
                    }

                })

                imgCloseDialog.setOnClickListener { dialogFilterDate!!.dismiss() }
                // Commits the pending status and both dates, shows the filter indicator dot, and
                // reloads from page one.
                btnSearch.setOnClickListener {
                    mBinder?.apply {
                        ivDots.visibility = View.VISIBLE
                    }
                    currFilter = selectedFilter
                    currFilterStartDate = etStartDate.text.toString()
                    currFilterEndDate = etEndDate.text.toString()
                    page=1
                    limit=10
                    last_page=0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }
                // Restores the default status, empties both dates, hides the indicator dot and
                // reloads from page one.
                btnClearSearch.setOnClickListener {
                    mBinder?.apply {
                        ivDots.visibility = View.GONE
                    }
                    currFilterStartDate = ""
                    currFilterEndDate = ""
                    selectedFilterPos=0
                    if(filter.refStatus.size==0){
                        currFilter="-1"
                    }else {
                        currFilter = filter.refStatus[0].paraId.toString()
                    }
                    page=1
                    limit=10
                    last_page=0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }

                if (!dialogFilterDate!!.isShowing) {
                    dialogFilterDate!!.show()
                }
            }
            // Empties the search field, which also fires the text watcher's fetch, then leaves
            // search mode and fetches page one again with a loading dialog.
            R.id.ivClearSearch->{
                mBinder?.apply {
                    etSearch.text.clear()
                    ivSearch.visibility =View.VISIBLE
                    ivClearSearch.visibility =View.GONE
                }
                isBySearching = false
                Utility.dialog_loading(mContext)
                page=1
                limit=10
                last_page=0
                callApis()
            }
            // Only reveals and animates the search field; no request is made until text changes or
            // the search key is pressed.
            R.id.ivSearch->{
                val anim = AnimationUtils.loadAnimation(
                    applicationContext,
                    R.anim.slide_in_right
                )
                mBinder?.apply {
                    ivSearch.visibility =View.GONE
                    ivClearSearch.visibility =View.VISIBLE
                    tilSearch.visibility = View.VISIBLE
                    tilSearch.startAnimation(anim)
                }

            }
        }
    }
    override fun loadMore(pos: Int) {
        // A next page is requested only while page is below last_page. last_page is set from
        // each response and reset to 0 on every refresh, so paging waits for the first response.
        if(last_page > page){
            // Advancing page before callApis makes the next response match the currentPage check
            // in the list observer.
            page+=1
            mBinder?.apply {
                progressBar.visibility = View.VISIBLE
            }
            callApis()
        }

    }
    /**
     * Builds the create sheet fresh each time; its payment spinner uses whatever
     * arrPaymentTypeList holds at that moment, which may still be empty.
     */
    fun add_ref(){

        val view = layoutInflater.inflate(R.layout.bottom_dialog_ref_no, null)
        dialogAddRef = BottomSheetDialog(mContext!!, R.style.DialogStyle)
        dialogAddRef!!.setContentView(view)
        dialogAddRef!!.setCanceledOnTouchOutside(true)
        dialogAddRef!!.setCancelable(true)
        val tvGenerate = dialogAddRef!!.findViewById(R.id.tvGenerate) as Button
        val etName = dialogAddRef!!.findViewById(R.id.etName) as EditText
        val etMobile = dialogAddRef!!.findViewById(R.id.etMobile) as EditText
        val etEmail = dialogAddRef!!.findViewById(R.id.etEmail) as EditText
        val tilName = dialogAddRef!!.findViewById(R.id.tilName) as TextInputLayout
        val tilMobile = dialogAddRef!!.findViewById(R.id.tilMobile) as TextInputLayout
        val tilEmail = dialogAddRef!!.findViewById(R.id.tilEmail) as TextInputLayout
        val imgCloseDialog = dialogAddRef!!.findViewById(R.id.imgCloseDialog) as ImageView
        val tvHint = dialogAddRef!!.findViewById(R.id.tvHint) as TextView
        val bankSpinner = dialogAddRef!!.findViewById(R.id.spinnerSelectPaymentTerms) as Spinner

        // The note prefix is coloured through HTML; the rest of the hint comes from resources.
        tvHint.setText(
            Html.fromHtml(
                "<font color=\"#ed5729\">Note : </font>" + resources.getString(R.string.add_ref_generate_hint)))

        val arr = ArrayList<String>()
        for (i in arrPaymentTypeList.indices) {
            arr.add(arrPaymentTypeList[i].paraValue)
        }

        val paymentSTypeAdapter = ArrayAdapter(
            this@RefNoGenerateActivity,
            R.layout.row_spinner_text,
            arr
        )
        paymentSTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        bankSpinner.adapter = paymentSTypeAdapter
        bankSpinner!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner labels were built from arrPaymentTypeList in the same order, so
                    // position indexes it directly.
                    selectedPaymentTypeId = arrPaymentTypeList[position].paraId
                    selectedPaymentTypeName = arrPaymentTypeList[position].paraValue
                }

            }
        etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears the field error once text is entered.
                if (count != 0) {
                    tilName.isErrorEnabled = false

                }
            }

        })
        etMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count != 0) {
                    tilMobile.isErrorEnabled = false

                }
            }

        })
        // Name is required, and at least one of mobile or email must be given. Mobile alone must
        // be exactly 10 characters. When email is present the else branch sends whatever mobile
        // holds, so mobile "123" with an email is sent unchecked.
        tvGenerate.setOnClickListener {
            if (etName.text.toString() == "") {
                tilName.error = "Please Enter Name"
            } else if (etMobile.text.toString() == "" && etEmail.text.toString() == "") {
                tilEmail.error = "Please Enter either email or mobile number"
            } else if (etMobile.text.toString() != "" && etEmail.text.toString() == "") {
                if (etMobile.text.length != 10) {
                    tilMobile.error = "Please Enter 10 Digit Mobile Number"
                }else{
                    // No loading dialog is shown here; the create-response observer closes the
                    // sheet on success.
                    viewModel?.createRefNo(
                        etName.text.toString(),
                        etMobile.text.toString(),
                        etEmail.text.toString(),selectedPaymentTypeId.toString()
                    )
                }
            } else {
                viewModel?.createRefNo(
                    etName.text.toString(),
                    etMobile.text.toString(),
                    etEmail.text.toString(),selectedPaymentTypeId.toString()
                )
            }

        }
        imgCloseDialog.setOnClickListener {
            dialogAddRef!!.dismiss()
        }

        if (!dialogAddRef!!.isShowing) {
            dialogAddRef!!.show()
        }
    }

    /**
     * Opens VendorInfoActivity only for references with isUsed 1, and passes vendor_id as a string
     * extra.
     */
    override fun DetailPg(req_id: Int, vendor_id: Int, isUsed:Int,position: Int) {
        if(isUsed==1) {
            val intent = Intent(mContext, VendorInfoActivity::class.java)
            intent.putExtra("vendor_id", vendor_id.toString())
            startActivity(intent)
        }
    }

    /**
     * Copying is offered only when isUsed is not 1, which is the opposite of the condition
     * DetailPg uses.
     */
    override fun copyRefNo(ref_no: String, isUsed: Int,position: Int) {
        if(isUsed!=1) {
            val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData =
                ClipData.newPlainText("RefNo", ref_no)
            clipboard.setPrimaryClip(clip)
            Utility.toast(mContext, "Reference no copied")
        }
    }

    /**
     * Shares the adapter-supplied sharingMsg as plain text whatever isUsed is; ref_no itself is
     * not put in the intent.
     */
    override fun shareRefNo(ref_no: String, isUsed: Int, sharingMsg: String,position: Int) {
        val intent =Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        intent.putExtra(Intent.EXTRA_TEXT,sharingMsg)
        mContext!!.startActivity(intent)
    }
    /**
     * Reads the search text from the field at call time, so every caller must set page and the
     * filter fields before calling. The fifth argument is always an empty string.
     */
    fun callApis(){
        viewModel?.getReferenceList(page,limit,mBinder.etSearch.text.toString(),"",currFilter,currFilterStartDate,currFilterEndDate)
    }

    /**
     * Required by RecyclerRowClick; row taps are handled through the SelectReq callbacks instead.
     */
    override fun rowClick(pos: Int, flag: Int) {
    }
}
