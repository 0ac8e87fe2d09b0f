/*
 * Shows the query thread for one purchase order and lets the signed-in party raise a new query, or
 * lets a non-vendor mark the queries resolved. initUI binds the layout, sets up
 * MaterialQueryChatViewModel and the adapter, then asks for the list for the poId from the intent.
 * The role it sends comes from the "login_by" value stored in Paper. Four LiveData streams from
 * the view model drive the screen: the list response fills the shared arrChatList, and both
 * generate responses trigger a fresh list request. The resolved response shows a success dialog
 * whose OK button finishes the activity with RESULT_OK. onClick builds the bottom sheets that send
 * new queries or the resolve remark to the view model.
 */
package com.renbemex.nepra.Activities.PO

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.MaterialQueryChatViewModel
import com.renbemex.nepra.databinding.ActivityMaterailQueryBinding
import com.renbemex.nepra.model.response.QueryChatList
import com.renbemex.nepra.model.response.QueryChatListPagination
import com.example.imagepickotlin.QueryChatListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import io.paperdb.Paper

class MaterailQueryActivity : AppCompatActivity(), View.OnClickListener,
    QueryChatListAdapter.SelectChat, RecyclerRowClick {

    private var mContext: Context? = null
    lateinit var mBinder: ActivityMaterailQueryBinding
    var adapter: QueryChatListAdapter? = null
    /**
     * The adapter holds this same list instance, so the observer clears and refills it in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    val arrChatList = arrayListOf<QueryChatList>()
    /**
     * Stays empty until initUI reads the intent extra, and it is reused for every later view model
     * call.
     */
    var poId = ""
    var viewModel: MaterialQueryChatViewModel? = null

    var dialogQuery: BottomSheetDialog? = null
    var dialogQueryResolved: BottomSheetDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        // Must run before any mBinder access, since mBinder is lateinit and the views below are
        // read through it.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_materail_query)
        val factory = ViewModelProvider(this)
        viewModel = factory.get(MaterialQueryChatViewModel::class.java)
        viewModel!!.init(this)
        mBinder.toolbar.imgBack.setOnClickListener {
            onBackPressed()
        }
        with(mBinder.toolbar) {
            tvToolbar.text = resources.getString(R.string.all_query)
        }
        // mContext was set in onCreate before initUI, so the let block always runs here.
        adapter = mContext?.let { QueryChatListAdapter(it, arrChatList, this) }
        with(mBinder) {
            recyclerView.adapter = adapter
        }

        Utility.dialog_loading(mContext)
        with(mBinder) {
            tvResolved.setOnClickListener(this@MaterailQueryActivity)
            tvAddQuery.setOnClickListener(this@MaterailQueryActivity)
        }
        // getStringExtra returns a nullable String, so a missing extra becomes the text "null"
        // rather than an empty id.
        poId = intent.getStringExtra("poId").toString()
        with(viewModel) {
            // Only the exact value "vendor" hides the resolve button and requests as vendor. Any
            // other value, including the empty default, requests as "user".
            if (Paper.book().read<String>("login_by", "") == "vendor") {
                mBinder.tvResolved.visibility = View.GONE
                this?.getqueryGenerateList(poId, "vendor")
            } else {
                mBinder.tvResolved.visibility = View.VISIBLE
                this?.getqueryGenerateList(poId, "user")
            }

            // This observer fires for every list response, including the reloads triggered after a
            // query is raised.
            this?.getqueryGenerateListResponse()?.observe(this@MaterailQueryActivity, {
                val data = it
                Utility.dissmis_dialog_loading()
                if (data == null) {
                    if (Paper.book().read<String>("login_by", "") == "user")
                        Utility.openDashboard(mContext, "No Records found", "user", false)
                    else
                        Utility.openDashboard(mContext, "No Records found", "vendor", false)
                } else {
                    arrChatList.clear()
                    arrChatList.addAll(data.result)
                    // The toolbar title is replaced with the PO number once data arrives.
                    mBinder.toolbar.tvToolbar.text = "PO# " + data.poNumber
                    if (Paper.book().read<String>("login_by", "") == "vendor") {
                        mBinder.tvResolved.visibility = View.GONE
                        // For vendors only isAnyQueryFlagVendor controls the add button. Users get
                        // resolvedFlag for the resolve button and isAnyQueryFlag for the add
                        // button.
                        if (data.isAnyQueryFlagVendor) mBinder.tvAddQuery.visibility =
                            View.VISIBLE else mBinder.tvAddQuery.visibility = View.GONE
                    } else {
                        if (data.resolvedFlag) mBinder.tvResolved.visibility =
                            View.VISIBLE else mBinder.tvResolved.visibility = View.GONE
                        if (data.isAnyQueryFlag) mBinder.tvAddQuery.visibility =
                            View.VISIBLE else mBinder.tvAddQuery.visibility = View.GONE


                    }
                    // An empty result shows the placeholder text instead of the list.
                    if (arrChatList.size == 0) {
                        mBinder.tvNoData.visibility = View.VISIBLE
                        mBinder.recyclerView.visibility = View.GONE
                    } else {
                        mBinder.tvNoData.visibility = View.GONE
                        mBinder.recyclerView.visibility = View.VISIBLE
                        adapter!!.notifyDataSetChanged()
                        // Scrolls to the newest row. This runs only when the list is non-empty, so
                        // the position is never -1; with 5 chats it is 4.
                        mBinder.recyclerView.smoothScrollToPosition(adapter!!.itemCount - 1);
                    }
                }

            })
        }
        // The remark sent from the resolve sheet ends up here, and the message text is shown in a
        // success dialog.
        viewModel?.queryResolvedResponse()?.observe(this@MaterailQueryActivity, {
            val data = it
            val dialog = Dialog(mContext!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window: Window? = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_alert)
            // With cancelling and outside touches both disabled, OK is the only way to close the
            // dialog, so the activity always finishes after a successful resolve.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val tvMsg = dialog.findViewById<View>(R.id.tv_msg) as TextView
            val btnOk = dialog.findViewById<View>(R.id.btn_ok) as Button
            val ivAlert =
                dialog.findViewById<View>(R.id.ivAlert) as ImageView
            val ivSuccess = dialog.findViewById<View>(R.id.ivSuccess) as ImageView
            val tvTitle = dialog.findViewById<View>(R.id.tvTitle) as TextView
            tvTitle.text = resources.getString(R.string.success)
            // dialog_alert serves both alert and success, so the alert icon is hidden and the
            // success icon shown.
            ivAlert.visibility = View.GONE
            ivSuccess.visibility = View.VISIBLE
            tvMsg.text = data

            btnOk.setOnClickListener {
                dialog.dismiss()
                // The caller receives RESULT_OK along with the intent this activity was started
                // with.
                setResult(Activity.RESULT_OK, intent)
                finish()

            }

            // Width and dimming are applied after setContentView, so the dialog spans the screen
            // width.
            val lp = window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
            if (!dialog.isShowing)
                dialog.show()
        })
        // After a user query is created, the list is reloaded as "user"; the vendor observer below
        // does the same with "vendor".
        viewModel?.queryGenerateResponse()?.observe(this@MaterailQueryActivity, {
            viewModel?.getqueryGenerateList(poId, "user")

        })

        viewModel?.queryGenerateVendorResponse()?.observe(this@MaterailQueryActivity, {
            viewModel?.getqueryGenerateList(poId, "vendor")


        })

    }


    override fun onClick(v: View?) {
        // Only tvResolved and tvAddQuery register this listener, so v is never null here.
        when (v!!.id) {
            R.id.tvResolved -> {
                // Both sheets inflate the same layout. This one also sets a confirmation title,
                // which the add-query sheet leaves as the layout default.
                val view: View =
                    layoutInflater.inflate(R.layout.bottom_dialog_material_query, null)
                dialogQueryResolved = BottomSheetDialog(
                    mContext!!,
                    R.style.CustomBottomSheetDialogTheme
                )
                dialogQueryResolved!!.setContentView(view)
                val tvTitle = dialogQueryResolved!!.findViewById<View>(R.id.tvTitle) as TextView
                val tvMsg = dialogQueryResolved!!.findViewById<View>(R.id.tv_msg) as TextView
                val btnCancel = dialogQueryResolved!!.findViewById<View>(R.id.btn_cancel) as Button
                val btnOk = dialogQueryResolved!!.findViewById<View>(R.id.btn_ok) as Button
                val tilRemark = dialogQueryResolved!!.findViewById<View>(R.id.tilRemark) as TextInputLayout
                val etRemark = dialogQueryResolved!!.findViewById<View>(R.id.etRemark) as EditText
                tvTitle.text = resources.getString(R.string.confirmation)
                tvMsg.text = resources.getString(R.string.have_solved)

                btnCancel.setOnClickListener {
                    dialogQueryResolved!!.dismiss()
                }
                btnOk.setOnClickListener {

                    val status = etRemark.text.toString()
                    // Only a zero-length remark is rejected, so a remark of spaces is still sent.
                    if (status.isEmpty()) {
                        tilRemark.error = mContext!!.resources.getString(R.string.err_remarks)
                        etRemark.requestFocus()
                    } else {
                        dialogQueryResolved!!.dismiss()
                        // The result arrives at the queryResolvedResponse observer in initUI.
                        viewModel?.queryResolved(poId, etRemark.text.toString())


                    }
                }
                if (!dialogQueryResolved!!.isShowing)
                    dialogQueryResolved!!.show()

            }
            R.id.tvAddQuery -> {
                val view: View =
                    layoutInflater.inflate(R.layout.bottom_dialog_material_query, null)
                dialogQuery = BottomSheetDialog(
                    mContext!!,
                    R.style.CustomBottomSheetDialogTheme
                )
                dialogQuery!!.setContentView(view)
                val tvMsg = dialogQuery!!.findViewById<View>(R.id.tv_msg) as TextView
                val btnCancel = dialogQuery!!.findViewById<View>(R.id.btn_cancel) as Button
                val btnOk = dialogQuery!!.findViewById<View>(R.id.btn_ok) as Button
                val tilRemark = dialogQuery!!.findViewById<View>(R.id.tilRemark) as TextInputLayout
                val etRemark = dialogQuery!!.findViewById<View>(R.id.etRemark) as EditText
                tvMsg.text = resources.getString(R.string.have_query_msg)
                btnCancel.setOnClickListener {
                    dialogQuery!!.dismiss()
                }
                btnOk.setOnClickListener {

                    val status = etRemark.text.toString()
                    if (status.isEmpty()) {
                        tilRemark.error = mContext!!.resources.getString(R.string.err_remarks)
                        etRemark.requestFocus()
                    } else {
                        dialogQuery!!.dismiss()
                        // The role picks the vendor or user create call. Each call has its own
                        // response observer, which reloads the list for that role.
                        if (Paper.book().read<String>("login_by", "") == "vendor")
                            viewModel?.queryGenerateVendor(poId, etRemark.text.toString())
                        else
                            viewModel?.queryGenerate(poId, etRemark.text.toString())


                    }
                }
                if (!dialogQuery!!.isShowing)
                    dialogQuery!!.show()
            }
        }
    }

    /**
     * loadMore, selectChat and rowClick have empty bodies, so the adapter's callbacks do nothing
     * on this screen.
     */
    override fun loadMore(pos: Int) {

    }

    override fun selectChat(position: Int) {

    }

    override fun rowClick(pos: Int, flag: Int) {


    }
}
