/*
 * Shows a paged list of notifications and routes a tapped notification to the matching screen for
 * the logged-in user or vendor. The ViewModel returns pages through LiveData, and the observer
 * adds them to arrNotifList, which the adapter displays. Three actions reset paging to page 1 and
 * call callApis again: a search, the date filter dialog, and a load-more request from the adapter.
 * callApis reads page, limit, the search text and the two filter dates when it runs, so each
 * caller updates those fields before calling it. Opening the screen also clears the stored
 * notification-dot flag for the current login type.
 */
package com.renbemex.nepra.Activities.Notification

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

import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Invoice.UserInvoiceInfoActivity
import com.renbemex.nepra.Activities.Invoice.UserInvoiceListActivity
import com.renbemex.nepra.Activities.Invoice.VendorInvoiceInfoActivity
import com.renbemex.nepra.Activities.Invoice.VendorInvoiceListActivity
import com.renbemex.nepra.Activities.PO.MaterailQueryActivity
import com.renbemex.nepra.Activities.PO.UserPOInfoActivity
import com.renbemex.nepra.Activities.PO.UserPOListActivity
import com.renbemex.nepra.Activities.PO.VendorPOInfoActivity
import com.renbemex.nepra.Activities.PO.VendorPOListActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListUserActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListUserInfoActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListVendorActivity
import com.renbemex.nepra.Activities.Quotation.QuotationListVendorInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorInfoActivity
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.NotificationViewModel
import com.renbemex.nepra.databinding.ActivityNotificationBinding
import com.renbemex.nepra.model.response.NotificationList
import com.renbemex.nepra.model.response.NotificationListPagination
import com.example.imagepickotlin.NotificationAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import io.paperdb.Paper

import java.util.Calendar

/**
 * Acts as the click listener for the search and filter icons, and as the adapter's callback target
 * for row selection, paging and row clicks.
 */
class NotificationActivity() : AppCompatActivity(), View.OnClickListener,
    NotificationAdapter.SelectNotification, RecyclerRowClick {

    lateinit var mBinder: ActivityNotificationBinding
    private var mContext: Context? = null
    var viewModel: NotificationViewModel? = null
    var adapter: NotificationAdapter? = null
    /**
     * page is the next page to request and starts at 1; limit is the page size; last_page comes
     * from each response and stops loadMore once page reaches it.
     */
    var page = 1
    var limit = 10
    var last_page = 0
    val arrNotifList = ArrayList<NotificationList>()
    var dialogFilterDate: BottomSheetDialog? = null
    /**
     * When true, the observer leaves the search bar's visibility alone, so an empty search result
     * does not hide the field the user is typing in.
     */
    var isBySearching = false
    /**
     * Filter dates are kept as "dd-MM-yyyy" text and sent with every request; an empty string
     * means no bound. They also refill the filter dialog when it is reopened.
     */
    var currFilterStartDate = ""
    var currFilterEndDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_notification)
        mBinder.toolbar.imgBack.setOnClickListener {
            onBackPressed()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.notification)

        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        viewModel!!.init(this)
        // The adapter holds this same arrNotifList instance, so the list is changed in place and
        // then notifyDataSetChanged is called, rather than being replaced.
        adapter = mContext?.let { NotificationAdapter(it, arrNotifList, this) }
        mBinder.recyclerView.adapter = adapter

        // to set dot off on Bell Notification Icon
        val loginBy = Paper.book().read("login_by", "")!!
        // A login_by value other than "user" or "vendor", including the empty default, leaves both
        // dot flags untouched.
        if (loginBy == "user") {
            Paper.book().write("notificationDotUser", "")
        } else if (loginBy == "vendor") {
            Paper.book().write("notificationDotVendor", "")
        }

        // get api data
        Utility.dialog_loading(mContext)
        // The first request goes out before the observer is attached; LiveData still delivers a
        // value posted earlier once an observer is added.
        callApis()
        viewModel?.getNotificationListResponse()?.observe(this,
            Observer<NotificationListPagination>{t ->
                if (t.currentPage != page) return@Observer
                Utility.dissmis_dialog_loading()
                // last_page is taken from each response, so a search or filter that returns fewer
                // pages also narrows how far loadMore can go.
                last_page = t!!.last_page
            mBinder.progressBar.visibility = View.GONE
                // Page 1 replaces the list, because a search, filter or clear starts over; later
                // pages are appended. For example, with limit 10, pages 1 and 2 give 20 rows.
                if (page == 1) {
                    arrNotifList.clear()
                    arrNotifList.addAll(t!!.result)
                    adapter!!.notifyDataSetChanged()
                } else {
                    arrNotifList.addAll(t!!.result)
                    adapter!!.notifyDataSetChanged()
                }
                // When the list is empty and no search is active, all search controls are hidden;
                // with rows present, only the search icon shows. During a search, the controls
                // stay as the user left them.
                if (arrNotifList.size == 0) {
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

        // Click Events
        mBinder.ivfilter.setOnClickListener(this)
        mBinder.ivSearch.setOnClickListener(this)
        mBinder.ivClearSearch.setOnClickListener(this)

        // Searching
        mBinder.etSearch.setOnEditorActionListener{ v, keyId, event ->
            if (keyId == EditorInfo.IME_ACTION_SEARCH) {
                Utility.dialog_loading(mContext)
                searchingData()
            }
            // Returning false lets the keyboard's default handling continue after the search
            // starts.
            false
        }
        // Every keystroke starts a new page-1 search with no loading dialog; the IME search action
        // does the same but shows the dialog.
        mBinder.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchingData()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * Clears the visible rows at once, marks search mode and resets paging, so the next response
     * is treated as page 1 and replaces the list.
     */
    fun searchingData() {
        arrNotifList.clear()
        adapter?.notifyDataSetChanged()
        isBySearching = true
        page = 1
        limit = 10
        last_page = 0
        callApis()
    }

    /**
     * Only the three views registered in initUI reach this handler; any other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivSearch -> {
                // Load the animation like this
                val siderightAnim = AnimationUtils.loadAnimation(
                    applicationContext, R.anim.slide_in_right
                )
                mBinder.ivSearch.visibility = View.GONE
                mBinder.ivClearSearch.visibility = View.VISIBLE
                mBinder.tilSearch.visibility = View.VISIBLE
                mBinder.tilSearch.startAnimation(siderightAnim)
            }
            R.id.ivClearSearch -> {
                // Clearing the text fires the text watcher, which runs searchingData and sets
                // isBySearching to true. That is why the flag is set to false below, after the
                // clear, and why a second page-1 request follows.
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
                val sheetView = layoutInflater.inflate(R.layout.bottom_dialog_filter_date, null)
                // A new dialog and views are built on each tap, so listeners from an earlier
                // dialog do not carry over; the fields are refilled from the saved filter dates.
                dialogFilterDate = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogFilterDate!!.setContentView(sheetView)

                val spinnerSelect: Spinner = dialogFilterDate!!.findViewById(R.id.spinnerSelect)!!
                val llCategory: LinearLayout = dialogFilterDate!!.findViewById(R.id.llCategory)!!
                val tilStartDate: TextInputLayout = dialogFilterDate!!.findViewById(R.id.tilStartDate)!!
                val etStartDate: EditText = dialogFilterDate!!.findViewById(R.id.etStartDate)!!
                val tilEndDate: TextInputLayout = dialogFilterDate!!.findViewById(R.id.tilEndDate)!!
                val etEndDate: EditText = dialogFilterDate!!.findViewById(R.id.etEndDate)!!
                val btnClearSearch: Button = dialogFilterDate!!.findViewById(R.id.btnClearSearch)!!
                val btnSearch: Button = dialogFilterDate!!.findViewById(R.id.btnSearch)!!
                val imgCloseDialog: ImageView = dialogFilterDate!!.findViewById(R.id.imgCloseDialog)!!
                // The category row in the shared filter layout is hidden here, and the spinner is
                // looked up but never set up.
                llCategory.visibility = View.GONE

                etStartDate.setText(currFilterStartDate)
                etEndDate.setText(currFilterEndDate)

                // Choosing a new start date clears the end date, so the end date is always picked
                // again with the new start date as its lower limit. The start picker allows any
                // date up to now.
                etStartDate.setOnClickListener {
                    etEndDate.text.clear()
                    Utility.openDatePicker(
                        this, etStartDate, 0L, Calendar.getInstance().timeInMillis,
                        "dd-MM-yyyy"
                    )
                }
                // An end date needs a start date first; without one, the start field shows an
                // error and takes focus instead of opening the picker.
                etEndDate.setOnClickListener {
                    if (etStartDate.text.toString() == "") {
                        tilStartDate.error = resources.getString(R.string.err_start_date)
                        etStartDate.requestFocus()
                    } else {
                        // The start text is split on "-" into day, month and year. A month of "03"
                        // becomes 2 in Calendar.set, because Calendar months count from zero, and
                        // the result is the earliest date the end picker allows.
                        var splitStartDate = etStartDate.text.toString().split("-")
                        val dayStart = splitStartDate.get(0)
                        val monthStart = splitStartDate.get(1)
                        val yearStart = splitStartDate.get(2)
                        val calendar = Calendar.getInstance()
                        calendar.set(yearStart.toInt(), monthStart.toInt() - 1, dayStart.toInt())
                        Utility.openDatePicker(
                            this, etEndDate, calendar.timeInMillis,
                            Calendar.getInstance().timeInMillis, "dd-MM-yyyy"
                        )
                    }
                }
                etStartDate.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // count is the number of characters just inserted, so the error clears
                        // only when text is added, such as a date the picker writes, and not when
                        // the field is cleared.
                        if (count >= 1) {
                            tilStartDate.isErrorEnabled = false
                        }
                    }
                    override fun afterTextChanged(s: Editable?) {}
                })

                imgCloseDialog.setOnClickListener {
                    dialogFilterDate!!.dismiss()
                }
                // Saves the picked dates, even empty ones, for callApis, and shows the dot that
                // marks an active filter. The list is not cleared here; the page-1 response
                // replaces it.
                btnSearch.setOnClickListener {
                    mBinder.ivDots.visibility = View.VISIBLE
                    currFilterStartDate = etStartDate.text.toString()
                    currFilterEndDate = etEndDate.text.toString()
                    page = 1
                    limit = 10
                    last_page = 0
                    Utility.dialog_loading(mContext)
                    callApis()
                    dialogFilterDate!!.dismiss()
                }
                // Drops both bounds and the dot, then reloads from page 1 with no date filter; the
                // search text, if any, still applies.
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

                if (!dialogFilterDate!!.isShowing) {
                    dialogFilterDate!!.show()
                }
            }
        }
    }

    /**
     * Called by the adapter near the end of the list. For example, with last_page 3 and page 3, no
     * request is made. The bottom progress bar stays visible until the observer handles the
     * matching page.
     */
    override fun loadMore(pos: Int) {
        if (last_page > page) {
            page += 1
            mBinder.progressBar.visibility = View.VISIBLE
            callApis()
        }
    }

    /**
     * Chooses a target screen from the action id and its login type, passing the action value as
     * that screen's id extra.
     */
    override fun selectNotification(
        id: Int,
        notificationActionId: Int,
        notificationActionValue: Int,
        position: Int
    ) {
        val loginBy = Paper.book().read("login_by", "")!!
        var act_id = notificationActionValue.toString()
        // An action value of 0 means no specific record, so the list screen opens instead of a
        // detail screen.
        if (act_id == "0" || act_id == "" || act_id == "null") {
            act_id = ""
        }
        val orderTypee = notificationActionId.toString()
        var intent: Intent? = null
         // Ids 2–4 go to requisitions, 5–8 to purchase orders, 9–12 to invoices and 13 to
         // quotations. Each of these opens the user or vendor version of the screen. Ids 16 and 17
         // go to the material query screen for both login types, and any other id goes to the
         // dashboard.
         when (orderTypee){
            "2", "3", "4" ->{
                if (loginBy == "user") {
                    if (act_id == "") {
                        intent = Intent(this, RequisitionListUserActivity::class.java)
                    } else {
                        intent = Intent(this, RequisitionListUserInfoActivity::class.java)
                        intent.putExtra("req_id", act_id)
                    }
                } else if (loginBy == "vendor") {
                    if (act_id == "") {
                        intent = Intent(this, RequisitionListVendorActivity::class.java)
                    } else {
                        intent = Intent(this, RequisitionListVendorInfoActivity::class.java)
                        intent.putExtra("req_id", act_id)
                    }
                }
            }
            "5", "6", "7", "8" ->{
                if (loginBy == "user") {
                    if (act_id == "") {
                        intent = Intent(this, UserPOListActivity::class.java)
                    } else {
                        intent = Intent(this, UserPOInfoActivity::class.java)
                        intent.putExtra("poId", act_id)
                    }
                } else if (loginBy == "vendor") {
                    if (act_id == "") {
                        intent = Intent(this, VendorPOListActivity::class.java)
                    } else {
                        intent = Intent(this, VendorPOInfoActivity::class.java)
                        intent.putExtra("poId", act_id)
                    }
                }
            }
            "9", "10", "11", "12" -> {
                if (loginBy == "user") {
                    if (act_id == "") {
                        intent = Intent(this, UserInvoiceListActivity::class.java)
                    } else {
                        intent = Intent(this, UserInvoiceInfoActivity::class.java)
                        // User and vendor invoice screens read different extra keys: InvoiceId
                        // here, and VendorInvoiceId below.
                        intent.putExtra("InvoiceId", act_id)
                    }
                } else if (loginBy == "vendor") {
                    if (act_id == "") {
                        intent = Intent(this, VendorInvoiceListActivity::class.java)
                    } else {
                        intent = Intent(this, VendorInvoiceInfoActivity::class.java)
                        intent.putExtra("VendorInvoiceId", act_id)
                    }
                }
            }
            "13" -> {
                if (loginBy == "user") {
                    if (act_id == "") {
                        intent = Intent(this, QuotationListUserActivity::class.java)
                    } else {
                        intent = Intent(this, QuotationListUserInfoActivity::class.java)
                        intent.putExtra("quo_id", act_id)
                    }
                } else if (loginBy == "vendor") {
                    if (act_id == "") {
                        intent = Intent(this, QuotationListVendorActivity::class.java)
                    } else {
                        intent = Intent(this, QuotationListVendorInfoActivity::class.java)
                        intent.putExtra("quo_id", act_id)
                    }
                }
            }
             "16" , "17" -> {
                // Unlike the other branches, login type is not checked here, and poId is set even
                // when act_id is empty.
                intent =Intent(this, MaterailQueryActivity::class.java)
                intent.putExtra("poId", act_id)
            }

            else->{
                // Unknown action ids fall back to the dashboard for the login type; with any other
                // login type, intent stays null.
                if (loginBy == "user") {
                    intent = Intent(this, UserDashboardActivity::class.java)
                } else if (loginBy == "vendor") {
                    intent = Intent(this, VendorDashboardActivity::class.java)
                }

            }
        }
        // no target screen when the login type is neither user nor vendor
        if (intent != null) {
            // Every target screen gets the "fromNotif" marker, whichever branch built the intent.
            intent.putExtra("fromNotif", "notif")
            startActivity(intent)
        }

    }

    override fun rowClick(pos: Int, flag: Int) {

    }

    /**
     * Sends the current paging, search text and filter dates. If the "fromSide" extra is missing,
     * Kotlin's toString on null passes the text "null".
     */
    fun callApis() {
        viewModel?.getNotificationList(intent.getStringExtra("fromSide").toString(),
            page, limit, mBinder.etSearch.text.toString(), currFilterStartDate, currFilterEndDate)
    }

}
