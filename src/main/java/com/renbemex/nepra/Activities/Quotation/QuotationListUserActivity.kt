/*
 * Shows a paged list of quotations in a RecyclerView, fed by the quotation response LiveData of
 * RequisitionViewModel. initUI binds the layout, requests page 1 and registers one observer. That
 * observer ignores replies for any page but the current one, replaces or appends rows, and
 * switches the search controls and the empty view. Typing, the keyboard search action and the
 * clear button each reset page, limit and last_page and request page 1 again, while loadMore moves
 * page forward. Adapter callbacks open the quotation detail, the requisition screens or the PDF
 * viewer, passing the id or URL as a string extra.
 */
package com.renbemex.nepra.Activities.Quotation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserTableActivity
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.databinding.ActivityQuotationListUserBinding
import com.renbemex.nepra.model.response.QuotationList
import com.renbemex.nepra.model.response.QuotationListPagination
import com.example.imagepickotlin.QuotationListUserAdapter

class QuotationListUserActivity : AppCompatActivity(), View.OnClickListener,
   QuotationListUserAdapter.SelectQuotation, RecyclerRowClick {
   /**
    * Assigned in initUI; any access before onCreate runs throws because the property is lateinit.
    */
   lateinit var mBinder: ActivityQuotationListUserBinding
   private var mContext: Context? = null
   /**
    * True while a search is active, so the observer leaves the search box showing even when a
    * search returns nothing.
    */
   var isBySearching = false
   /**
    * Stays 0 until the first reply arrives, so loadMore does nothing before then.
    */
   var last_page = 0
   var page = 1
   var limit = 10
   var viewModel: RequisitionViewModel? = null
   /**
    * The adapter keeps this same list, so it is changed in place and followed by
    * notifyDataSetChanged instead of being replaced.
    */
   val arrReqList = ArrayList<QuotationList>()
   var adapter: QuotationListUserAdapter? = null

    
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Set before initUI because building the adapter and showing the loading dialog both use it.
      mContext = this@QuotationListUserActivity
      initUI()
   }

    
   private fun initUI() {
      mBinder = DataBindingUtil.setContentView(this, R.layout.activity_quotation_list_user)
      mBinder.toolbar.imgBack.setOnClickListener { v: View? ->
         finish()
      }

      mBinder.toolbar.tvToolbar.text = resources.getString(R.string.quotation_list_)
      mBinder.tvHint.text = Html.fromHtml("<font color=\"#ed5729\">Note : </font>" + resources.getString(
              R.string.quote_hint))
      viewModel = ViewModelProvider(this).get(
         RequisitionViewModel::class.java
      )
      viewModel!!.init(this)
      val context = mContext
      adapter = if (context == null) {
         null
      } else {
         QuotationListUserAdapter(
            context,
            arrReqList, this
         )
      }
      mBinder.recyclerView.adapter = adapter
      // The observer dismisses this dialog once a reply for the current page arrives.
      Utility.dialog_loading(mContext)
      if (viewModel != null) {
         viewModel!!.getQuotationList(page, limit, "", "")
      }
      if (viewModel != null) {
         // A reply whose currentPage differs from page is dropped. For example, a page 2 reply
         // that arrives after a search has reset page to 1 is not appended to the new list.
         if (viewModel!!.getQuotationResponse() != null) viewModel!!.getQuotationResponse()!!.observe(
            this
         ) { pr: QuotationListPagination ->
            if (pr.currentPage != page) return@observe
            Utility.dissmis_dialog_loading()
            // Kept from every response for the current page; loadMore compares it with page to
            // decide whether more pages exist.
            last_page = pr.last_page
            mBinder.progressBar.visibility = View.GONE
            // The first page replaces the list, later pages are appended
            if (page == 1) {
               arrReqList.clear()
               arrReqList.addAll(pr.result)
               adapter!!.notifyDataSetChanged()
            } else {
               arrReqList.addAll(pr.result)
               adapter!!.notifyDataSetChanged()
            }
            if (arrReqList.size == 0) {
               // With no rows and no search running, every search control is hidden because there
               // is nothing to search.
               if (!isBySearching) {
                  mBinder.tilSearch.visibility = View.GONE
                  mBinder.ivSearch.visibility = View.GONE
                  mBinder.ivClearSearch.visibility = View.GONE
               }
               mBinder.tvNoData.visibility = View.VISIBLE
               mBinder.recyclerView.visibility = View.GONE
            } else {
               // With rows and no search running, only the search icon shows and the search field
               // stays collapsed.
               if (!isBySearching) {
                  mBinder.tilSearch.visibility = View.GONE
                  mBinder.ivSearch.visibility = View.VISIBLE
                  mBinder.ivClearSearch.visibility = View.GONE
               }
               mBinder.tvNoData.visibility = View.GONE
               mBinder.recyclerView.visibility = View.VISIBLE
            }
         }
      }
      mBinder.ivSearch.setOnClickListener(this)
      mBinder.ivClearSearch.setOnClickListener(this)
      // Returning false leaves the editor action unconsumed after the search starts.
      mBinder.etSearch.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
         if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchingData()
         }
         false
      }
      mBinder.etSearch.addTextChangedListener(object : TextWatcher {
         override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Each change to the text requests page 1 with the current text and, unlike
            // searchingData, shows no loading dialog.
            isBySearching = true
            page = 1
            limit = 10
            last_page = 0
             if (viewModel != null) {
                 viewModel!!.getQuotationList(page, limit, mBinder.etSearch.text.toString(), "")
             }
         }

          override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
          override fun afterTextChanged(s: Editable) {}
      })
   }

    /**
     * Runs the same reset as the text watcher but also shows the loading dialog; the keyboard
     * search action calls it.
     */
    fun searchingData() {
        isBySearching = true
        Utility.dialog_loading(mContext)
        page = 1
        limit = 10
        last_page = 0
        if (viewModel != null) {
            viewModel!!.getQuotationList(page, limit, mBinder.etSearch.text.toString(), "")
        }
    }

    
   override fun onClick(v: View) {
      when (v.id) {
         R.id.ivSearch -> {
            val slideInLeftAnimation = AnimationUtils.loadAnimation(
               applicationContext, R.anim.slide_in_right
            )
            // Opens the search field and swaps the search icon for the clear icon.
            mBinder.ivSearch.visibility = View.GONE
            mBinder.ivClearSearch.visibility = View.VISIBLE
            mBinder.tilSearch.visibility = View.VISIBLE
            mBinder.tilSearch.startAnimation(slideInLeftAnimation)
         }
         R.id.ivClearSearch -> {
             // Clearing the text fires the watcher's onTextChanged first, which sets isBySearching
             // to true. The assignment below runs afterward, so the flag ends up false.
             mBinder.etSearch.text.clear()
             mBinder.ivSearch.visibility = View.VISIBLE
             mBinder.ivClearSearch.visibility = View.GONE
             isBySearching = false
             Utility.dialog_loading(mContext)
             page = 1
             limit = 10
             last_page = 0
             if (viewModel != null) {
                 viewModel!!.getQuotationList(page, limit, "", "")
             }
         }
      }
   }

    
   override fun loadMore(pos: Int) {
      // Fetches the next page only while page is below last_page. For example, with
      // last_page 3 and page 2, page becomes 3 and that page is requested. Because page is no
      // longer 1, the observer appends it.
      if (last_page > page) {
         page++
         mBinder.progressBar.visibility = View.VISIBLE
         if (viewModel != null) {
            // Sends the current search text, so a filtered list pages through the filtered
            // results.
            viewModel!!.getQuotationList(page, limit, mBinder.etSearch.text.toString(), "")
         }
      }
   }

    
   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // Only request code 201 with RESULT_OK resets the paging counters to their starting values.
      if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
         page = 1
         limit = 10
         last_page = 0
      }
   }

    
   override fun selectQuotation(quo_id: Int, position: Int) {
          // The id is sent as a String under the key "quo_id".
          startActivity(
              Intent(
                  mContext,
                  QuotationListUserInfoActivity::class.java
              ).putExtra("quo_id", quo_id.toString())
          )
   }

    
   override fun selectReq(req_id: Int, itemFlag: Boolean, position: Int) {
      // itemFlag chooses the table screen when true and the info screen otherwise; both get the id
      // as a String under "req_id".
      if (itemFlag) {
         startActivity(
            Intent(
               mContext,
               RequisitionListUserTableActivity::class.java
            ).putExtra("req_id", req_id.toString())
         )
      } else {
         startActivity(
            Intent(
               mContext,
               RequisitionListUserInfoActivity::class.java
            ).putExtra("req_id", req_id.toString())
         )
      }
   }

   override fun showPDF(pdfURL: String, position: Int) {
       // The URL goes to PDFActivity unchanged under the key "PDFLink".
       startActivity(Intent(mContext, PDFActivity::class.java).putExtra("PDFLink", pdfURL))
   }

   override fun rowClick(pos: Int, flag: Int) {
       
   }
}
