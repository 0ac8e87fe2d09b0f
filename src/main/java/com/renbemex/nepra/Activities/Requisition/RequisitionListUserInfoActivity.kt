/*
 * Shows one requisition to the signed-in user and lets them check, verify, approve or reject it.
 * At start it asks RequisitionViewModel for the requisition named by the "req_id" extra. The list
 * observer then fills in the header, the vendor, item and PO lists, the status badge and the
 * history rows, and picks which action buttons to show. Each button tap opens a confirmation
 * dialog, and a confirmed action calls approveRequsition. The response to that call shows a toast,
 * returns RESULT_OK and closes the screen. The reject path reads the curr_* flags, which only the
 * list response sets. Tapping a PO opens UserPOInfoActivity.
 */
package com.renbemex.nepra.Activities.Requisition

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Activities.PO.UserPOInfoActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.databinding.ActivityRequisitionListUserInfoBinding
import com.renbemex.nepra.model.response.ItemData
import com.renbemex.nepra.model.response.PoData
import com.renbemex.nepra.model.response.RequisitionList
import com.renbemex.nepra.model.response.VendorData
import com.example.imagepickotlin.POAdapter
import com.example.imagepickotlin.RequisitionItemUserApproveAdapter
import com.example.imagepickotlin.RequisitionVendorListUserApproveAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

/**
 * Serves as its own click listener for the four action buttons and as the callback target for the
 * item, vendor and PO adapters. All screen state lives in the fields below and is filled from a
 * single requisition response.
 */
class RequisitionListUserInfoActivity : AppCompatActivity(), View.OnClickListener,
    RequisitionItemUserApproveAdapter.SelectItem, RequisitionVendorListUserApproveAdapter.SelectItem,
    POAdapter.SelectPO {

    /**
     * Set to the activity itself in onCreate before initUI runs, so the null-safe lets and the
     * non-null assertions on it find a value once the screen is built.
     */
    private var mContext: Context? = null
    /**
     * Assigned by DataBindingUtil.setContentView in initUI. Because the property is lateinit, any
     * access before that throws.
     */
    lateinit var mBinder: ActivityRequisitionListUserInfoBinding
    var viewModel: RequisitionViewModel? = null
    /**
     * Fixed at the first page of ten for the single list request this screen makes, and nothing
     * here changes them.
     */
    var page=1;var limit =10
    /**
     * Holds every requisition from the last response, although the screen reads only the first
     * one.
     */
    val arrReqList = ArrayList<RequisitionList>()
    /**
     * This list, arrPoData and arrItemData are the same instances passed to the adapters. They are
     * cleared and refilled in place, then a notify call follows. Assigning a new list instead
     * would leave the adapter showing the old one.
     */
    val arrVendorData = ArrayList<VendorData>()
    var adapter: RequisitionItemUserApproveAdapter? = null
    var adapter_vendor: RequisitionVendorListUserApproveAdapter? = null
    val arrPoData = ArrayList<PoData>()
    val arrItemData = ArrayList<ItemData>()
    /**
     * Rebuilt on every Checked or Verify tap, just as dialogApprove is rebuilt on every Approve or
     * Reject tap. Each field holds only the most recent dialog.
     */
    var dialogAlert: Dialog? = null
    var dialogApprove: BottomSheetDialog? = null
    var adapter_po : POAdapter? =null

    /**
     * These five values are copied from the first requisition each time the list response arrives.
     */
    var company_branch_id =""
    var company_branch_title =""
    var company_branch_address =""
    var req_no =""
    var req_id =""
    var req_title =""
    /**
     * Set from the list response. At most one of the three becomes true per response, checked in
     * the order check, verify, approve. The reject submit uses them to decide which stage the
     * rejection belongs to.
     */
    var curr_check_falg = false
    var curr_verify_falg = false
    var curr_approve_falg = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initUI, which creates the adapters through mContext?.let and would
        // otherwise leave them null.
        mContext = this
        initUI()
    }

    private fun initUI() {
        // Inflates and binds the layout. Every mBinder access below depends on this running first.
        mBinder = DataBindingUtil.setContentView(
            this,
            R.layout.activity_requisition_list_user_info
        )
        mBinder.let {
            it.toolbar.imgBack.setOnClickListener { finish() }
            it.toolbar.tvToolbar.setText(resources.getString(R.string.requisition_info))
            it.btnApprove.setOnClickListener(this)
            it.btnReject.setOnClickListener(this)
            it.btnChecked.setOnClickListener(this)
            it.btnVerify.setOnClickListener(this)

        }
        viewModel = ViewModelProvider(this).get(RequisitionViewModel::class.java)
        viewModel!!.init(this)

        // A missing extra becomes the text "null" through toString, and that text is sent as the
        // id.
        req_id = intent.getStringExtra("req_id").toString()

        // The loading dialog opened here is closed by the list observer below, whichever branch
        // the response takes.
        Utility.dialog_loading(mContext)
        // Only req_id comes from this screen's state. Page and limit are the fixed fields and the
        // other arguments are literals.
        viewModel?.getRequsitionList(page, limit,"",req_id,"-1","","","","")

        // The adapters are attached before the observer is registered, so the first response
        // always finds them in place for the non-null notify calls.
        adapter = mContext?.let { RequisitionItemUserApproveAdapter(it,arrItemData) }
        mBinder.recyclerViewItems.adapter = adapter

        adapter_po = mContext?.let { POAdapter(it,arrPoData) }
        mBinder.recyclerViewPO.adapter = adapter_po

        adapter_vendor = mContext?.let { RequisitionVendorListUserApproveAdapter(it,arrVendorData) }
        mBinder.recyclerViewVendor.adapter = adapter_vendor

        // Only result[0] is read below, so a non-null response must hold at least one requisition.
        // A null response or an empty result sends the user to the dashboard with a "No Records
        // found" message instead.
        viewModel?.getRequsitionResponse()?.observe(this, androidx.lifecycle.Observer {
            Utility.dissmis_dialog_loading()
            if (it == null || it.result.isEmpty()){
                Utility.openDashboard(mContext,"No Records found","user",false)
            }else{
                arrReqList.clear()
                arrReqList.addAll(it.result)

                // The toolbar title set in initUI is replaced by the requisition number, shown as
                // "R# " followed by the number.
                mBinder.toolbar.tvToolbar.setText("R# "+it.result[0].requisitionNo)
                mBinder.tvBranchName.setText(it.result.get(0).companyBranchTitle)
                mBinder.tvBranchAddress.setText(it.result.get(0).companyBranchAddress)
                // A missing shipping address is shown as "-" instead of leaving the field empty.
                if (it.result.get(0).shippingAddress == null){
                    mBinder.tvShipAddress.setText("-")
                }else{
                    mBinder.tvShipAddress.setText(it.result.get(0).shippingAddress.toString())
                }

                company_branch_id = it.result.get(0).companyBranchId.toString()
                company_branch_title = it.result.get(0).companyBranchTitle
                company_branch_address = it.result.get(0).companyBranchAddress
                req_no = it.result.get(0).requisitionNo
                req_title = it.result.get(0).title

                // statusName is a numeric code. The codes 1, 2, 0, 4 and 5 map to the letters A,
                // R, P, C and V, each with its own tint. Any other code, such as 3, hides the
                // badge.
                if (it.result[0].statusName == 1){
                    mBinder.tvApproveReject.setText("A")
                    mBinder.tvApproveReject.setBackgroundTintList(
                        ColorStateList.valueOf(
                            resources.getColor(R.color.colorGreen)
                        )
                    )

                }else if (it.result[0].statusName == 2){
                    mBinder.tvApproveReject.setText("R")
                    mBinder.tvApproveReject.setBackgroundTintList(
                        ColorStateList.valueOf(
                            resources.getColor(R.color.colorRed)
                        )
                    )
                }else if (it.result[0].statusName == 0){
                    mBinder.tvApproveReject.setText("P")
                    mBinder.tvApproveReject.setBackgroundTintList(
                        ColorStateList.valueOf(
                            resources.getColor(R.color.colorBlue)
                        )
                    )
                }else if (it.result[0].statusName == 4){
                    mBinder.tvApproveReject.setText("C")
                    mBinder.tvApproveReject.setBackgroundTintList(
                        ColorStateList.valueOf(
                            resources.getColor(R.color.colorChecked)
                        )
                    )
                }else if (it.result[0].statusName == 5){
                    mBinder.tvApproveReject.setText("V")
                    mBinder.tvApproveReject.setBackgroundTintList(
                        ColorStateList.valueOf(
                            resources.getColor(R.color.colorVerified)
                        )
                    )
                }
                else{
                    mBinder.tvApproveReject.visibility = View.GONE
                }

                arrVendorData.clear()
                arrVendorData.addAll(it.result.get(0).vendorData)
                adapter_vendor!!.notifyDataSetChanged()

                arrItemData.clear()
                // Only the first vendor's items are listed, so the response must carry at least
                // one vendor.
                arrItemData.addAll(it.result.get(0).vendorData.get(0).itemData)
                adapter!!.notifyDataSetChanged()

                arrPoData.clear()
                arrPoData.addAll(it.result.get(0).poData)
                // With no POs the whole PO card is hidden rather than shown empty.
                if (arrPoData.size == 0){
                    mBinder.cvPO.visibility = View.GONE
                }else{
                    mBinder.cvPO.visibility = View.VISIBLE
                    adapter_po!!.notifyDataSetChanged()
                }

                // The match ignores case, so "OPEX" and "Capex" both match. The badge draws a
                // large first letter followed by a small "ex". Any other cost type hides the
                // badge.
                if (it.result.get(0).costTypeName.equals("opex",true)){
                    mBinder.tvCostType.visibility = View.VISIBLE
                    mBinder.tvCostType.setText(Html.fromHtml("<big>O</big><small>ex</small>"))
                    mBinder.tvCostType.setBackgroundTintList(
                        ColorStateList.valueOf(
                            mContext!!.resources.getColor(R.color.colorOpex))
                    )
                }else if (it.result.get(0).costTypeName.equals("capex",true)){
                    mBinder.tvCostType.visibility = View.VISIBLE
                    mBinder.tvCostType.setText(Html.fromHtml("<big>C</big><small>ex</small>"))
                    mBinder.tvCostType.setBackgroundTintList(
                        ColorStateList.valueOf(
                            mContext!!.resources.getColor(R.color.colorCapex))
                    )
                }else{
                    mBinder.tvCostType.visibility = View.GONE
                }


                // Created By,checked by,verified by,approved by with tag

                mBinder.llCreateBy.visibility = View.GONE
                // Every history row starts hidden and is shown only when its name is non-empty. An
                // empty name therefore sets the text to "-" but leaves the row hidden.
                mBinder.llVerifyBy.visibility = View.GONE
                mBinder.llCheckedBy.visibility = View.GONE
                mBinder.llApproveBy.visibility = View.GONE
                mBinder.llRejectdBy.visibility = View.GONE

                if (it.result.get(0).createByName.equals("")){
                    mBinder.tvCreateBy.setText("-")
                }else{
                    mBinder.tvCreateBy.setText(it.result.get(0).createByName)
                    mBinder.llCreateBy.visibility = View.VISIBLE
                }

                // A stage code of 1 fills that stage's own row, and 2 fills the shared rejected-by
                // row. The stages run in the order check, verify, approve, so when more than one
                // is 2 the last one wins. For example, isChecked 2 with isApprove 2 leaves the
                // approver's name in the rejected-by row.
                if (it.result.get(0).isChecked == 1){
                    if (it.result.get(0).checkedByName.equals("")){
                        mBinder.tvCheckedBy.setText("-")
                    }else{
                        mBinder.tvCheckedBy.setText(it.result.get(0).checkedByName)
                        mBinder.llCheckedBy.visibility = View.VISIBLE
                    }
                }else if(it.result.get(0).isChecked == 2){
                    if (it.result.get(0).checkedByName.equals("")){
                        mBinder.tvRejectdBy.setText("-")
                    }else{
                        mBinder.tvRejectdBy.setText(it.result.get(0).checkedByName)
                        mBinder.llRejectdBy.visibility = View.VISIBLE
                    }
                }
                if (it.result.get(0).isVerify ==1){
                    if (it.result.get(0).verifyByName.equals("")){
                        mBinder.tvVerifyBy.setText("-")
                    }else{
                        mBinder.tvVerifyBy.setText(it.result.get(0).verifyByName)
                        mBinder.llVerifyBy.visibility = View.VISIBLE
                    }
                }else if(it.result.get(0).isVerify == 2){
                    if (it.result.get(0).verifyByName.equals("")){
                        mBinder.tvRejectdBy.setText("-")
                    }else{
                        mBinder.tvRejectdBy.setText(it.result.get(0).verifyByName)
                        mBinder.llRejectdBy.visibility = View.VISIBLE
                    }
                }
                if (it.result.get(0).isApprove ==1){
                    if (it.result.get(0).approveByName.equals("")){
                        mBinder.tvApprovedBy.setText("-")
                    }else{
                        mBinder.tvApprovedBy.setText(it.result.get(0).approveByName)
                        mBinder.llApproveBy.visibility = View.VISIBLE
                    }
                }else if(it.result.get(0).isApprove == 2){
                    if (it.result.get(0).approveByName.equals("")){
                        mBinder.tvRejectdBy.setText("-")
                    }else{
                        mBinder.tvRejectdBy.setText(it.result.get(0).approveByName)
                        mBinder.llRejectdBy.visibility = View.VISIBLE
                    }
                }

                mBinder.tvRemarkTitle.visibility = View.GONE
                mBinder.tvRemark.visibility = View.GONE
                // A remark is shown only after an approval decision (isApprove 1 or 2) and only
                // when it is non-null and non-empty. The title depends on the decision. With
                // isApprove 0 the remark stays hidden even if it is present.
                if (it.result.get(0).isApprove ==1 && it.result.get(0).remark != null && !it.result.get(0).remark.toString().equals("")){
                    mBinder.tvRemarkTitle.visibility = View.VISIBLE
                    mBinder.tvRemark.visibility = View.VISIBLE
                    mBinder.tvRemarkTitle.setText(resources.getString(R.string.approval_remark))
                    mBinder.tvRemark.setText(it.result.get(0).remark.toString())
                }else if(it.result.get(0).isApprove == 2 && it.result.get(0).remark != null && !it.result.get(0).remark.toString().equals("") ){
                    mBinder.tvRemarkTitle.visibility = View.VISIBLE
                    mBinder.tvRemark.visibility = View.VISIBLE
                    mBinder.tvRemarkTitle.setText(resources.getString(R.string.rejection_remark))
                    mBinder.tvRemark.setText(it.result.get(0).remark.toString())
                }


                //check which flag is active for current  user

                mBinder.btnApprove.visibility = View.GONE
                // All four buttons start hidden. The block below shows only the pair that fits the
                // user's active stage.
                mBinder.btnReject.visibility = View.GONE
                mBinder.btnVerify.visibility = View.GONE
                mBinder.btnChecked.visibility = View.GONE

                mBinder.llApproveReject.visibility = View.GONE

                // This is an else-if chain, so a response with both checkedFlag 1 and approveFlag
                // 1 sets only curr_check_falg.
                if (it.result[0].checkedFlag == 1){
                    curr_check_falg = true
                }else if(it.result[0].verifyFlag == 1){
                    curr_verify_falg = true
                }else if(it.result[0].approveFlag ==1){
                    curr_approve_falg = true
                }

                // A decided approval (isApprove 1 or 2) hides the panel for everyone. Otherwise
                // the user's first active flag picks the buttons. For example, verifyFlag 1 with
                // isVerify 0 shows Reject and Verify, while isVerify 1 keeps the panel hidden.
                if (it.result.get(0).isApprove ==1 || it.result.get(0).isApprove ==2){
                    mBinder.llApproveReject.visibility = View.GONE

                }else{

                    if (it.result[0].checkedFlag == 1){
                        if (it.result.get(0).isChecked ==1){
                            mBinder.llApproveReject.visibility = View.GONE

                        }else{
                            mBinder.llApproveReject.visibility = View.VISIBLE
                            mBinder.btnReject.visibility = View.VISIBLE
                            mBinder.btnChecked.visibility = View.VISIBLE
                        }
                    }else if(it.result[0].verifyFlag == 1){
                        if (it.result.get(0).isVerify ==1){
                            mBinder.llApproveReject.visibility = View.GONE
                        }else{
                            mBinder.llApproveReject.visibility = View.VISIBLE
                            mBinder.btnReject.visibility = View.VISIBLE
                            mBinder.btnVerify.visibility = View.VISIBLE
                        }


                    }else if(it.result[0].approveFlag ==1){
                        if (it.result.get(0).isApprove ==1 || it.result.get(0).isApprove ==2){
                            mBinder.llApproveReject.visibility = View.GONE
                        }else{
                            mBinder.llApproveReject.visibility = View.VISIBLE
                            mBinder.btnApprove.visibility = View.VISIBLE
                            mBinder.btnReject.visibility = View.VISIBLE
                        }
                    }

                    
                }


                // An empty terms string hides the card. Any other value is rendered as HTML.
                if (it.result[0].termsCondition.equals("")){
                    mBinder.cvTc.visibility = View.GONE
                }else{
                    mBinder.cvTc.visibility = View.VISIBLE
                    mBinder.tvTC.setText( Html.fromHtml(it.result.get(0).termsCondition.toString()))
                }
            }

        })

        viewModel?.approveRequsitionResponse()?.observe(this, androidx.lifecycle.Observer {
            // The loading dialog is closed and the response value is shown as a toast before the
            // screen finishes.
            Utility.dissmis_dialog_loading()
            Utility.toast(mContext,it)
            // -1 equals Activity.RESULT_OK. The launching intent, still holding req_id, is
            // returned as the result data.
            setResult(-1,intent)
            finish()
        })


    }

    /**
     * Handles only the four buttons registered in initUI, and v is non-null for those listener
     * calls. Approve and Reject use a bottom sheet with a remark field, while Checked and Verify
     * use a plain yes/no dialog.
     */
    override fun onClick(v: View?) {
        when (v!!.id){
            R.id.btnApprove ->{
                val view = layoutInflater.inflate(
                    R.layout.bottom_dialog_confirmation, null
                )
                dialogApprove = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
                dialogApprove!!.setContentView(view)

                val tv_msg = dialogApprove!!.findViewById(R.id.tv_msg) as TextView
                val btn_ok = dialogApprove!!.findViewById(R.id.btn_ok) as Button
                val btn_cancel = dialogApprove!!.findViewById(R.id.btn_cancel) as Button
                val cbGST = dialogApprove!!.findViewById(R.id.cbGST) as CheckBox
                val cbPAN = dialogApprove!!.findViewById(R.id.cbPAN) as CheckBox
                val cbBank = dialogApprove!!.findViewById(R.id.cbBank) as CheckBox
                val llCheckBox = dialogApprove!!.findViewById(R.id.llCheckBox) as LinearLayout
                val tilRemark = dialogApprove!!.findViewById(R.id.tilRemark) as TextInputLayout
                val etRemark = dialogApprove!!.findViewById(R.id.etRemark) as EditText


                btn_ok.setText(resources.getString(R.string.submit))
                btn_cancel.setText(resources.getString(R.string.str_cancel))

                tv_msg.setText(resources.getString(R.string.approve_msg_req))
                // The checkbox group in the shared layout is hidden, so the GST, PAN and bank
                // boxes fetched above stay out of view.
                llCheckBox.visibility = View.GONE

                btn_cancel.setOnClickListener {
                    dialogApprove!!.dismiss()
                }

                // The sheet is closed on submit, and the remark is optional here. The response
                // observer closes the screen.
                btn_ok.setOnClickListener {
                    dialogApprove!!.dismiss()
                    // In every call in this class, the second argument is "1" for a positive
                    // action and "2" for a rejection. Exactly one of the next three is "1": the
                    // third for approve, the fourth for verify and the fifth for check. The last
                    // argument is the remark.
                    viewModel?.approveRequsition(req_id,"1","1","","",etRemark.text.toString())

                }

                if (!dialogApprove!!.isShowing()) {
                    dialogApprove!!.show()
                }
            }

            R.id.btnChecked ->{
                dialogAlert = Dialog(mContext!!)
                // Android requires window features to be requested before setContentView. Moving
                // this call after it would throw.
                dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                var window_dialog = dialogAlert!!.getWindow()
                if (window_dialog != null) {
                    // A transparent window background means only the layout's own background is
                    // drawn.
                    window_dialog.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                dialogAlert!!.setContentView(R.layout.dialog_alert)
                // The dialog cannot be cancelled, so neither the back key nor an outside tap
                // closes it. Only Yes or No do.
                dialogAlert!!.setCancelable(false)
                dialogAlert!!.setCanceledOnTouchOutside(false)
                // set the custom dialog components - text and buttons
                val tv_msg = dialogAlert!!.findViewById(R.id.tv_msg) as TextView
                val btn_ok = dialogAlert!!.findViewById(R.id.btn_ok) as Button
                val btn_cancel = dialogAlert!!.findViewById(R.id.btn_cancel) as Button
                btn_cancel.visibility = View.VISIBLE
                btn_ok.setText(resources.getString(R.string.yes))
                btn_cancel.setText(resources.getString(R.string.no))
                tv_msg.setText(resources.getString(R.string.checked_msg))


                btn_ok.setOnClickListener {
                    dialogAlert!!.dismiss()
                    // The check action carries an empty remark, since this dialog has no text
                    // field.
                    viewModel?.approveRequsition(req_id,"1","","","1","")

                }

                btn_cancel.setOnClickListener {
                    dialogAlert!!.dismiss()

                }
                // full-width dialog with dimmed background
                val window = dialogAlert!!.getWindow()
                val wlp: WindowManager.LayoutParams =
                    window!!.getAttributes() as WindowManager.LayoutParams
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window!!.setAttributes(wlp as WindowManager.LayoutParams?)
                if (!dialogAlert!!.isShowing()) {
                    dialogAlert!!.show()
                }
            }

            R.id.btnReject ->{
                val view = layoutInflater.inflate(
                    R.layout.bottom_dialog_confirmation, null
                )
                dialogApprove = BottomSheetDialog(mContext!!, R.style.CustomBottomSheetDialogTheme)
                dialogApprove!!.setContentView(view)

                val tv_msg = dialogApprove!!.findViewById(R.id.tv_msg) as TextView
                val btn_ok = dialogApprove!!.findViewById(R.id.btn_ok) as Button
                val btn_cancel = dialogApprove!!.findViewById(R.id.btn_cancel) as Button
                val cbGST = dialogApprove!!.findViewById(R.id.cbGST) as CheckBox
                val cbPAN = dialogApprove!!.findViewById(R.id.cbPAN) as CheckBox
                val cbBank = dialogApprove!!.findViewById(R.id.cbBank) as CheckBox
                val llCheckBox = dialogApprove!!.findViewById(R.id.llCheckBox) as LinearLayout
                val tilRemark = dialogApprove!!.findViewById(R.id.tilRemark) as TextInputLayout
                val etRemark = dialogApprove!!.findViewById(R.id.etRemark) as EditText



                btn_ok.setText(resources.getString(R.string.submit))
                btn_cancel.setText(resources.getString(R.string.str_cancel))

                tv_msg.setText(resources.getString(R.string.reject_msg_req))
                etRemark.setHint(resources.getString(R.string.remarks_compl))
                // The same bottom-sheet layout as Approve is reused, with a reject message and a
                // remark hint.
                llCheckBox.visibility = View.GONE

                btn_cancel.setOnClickListener {
                    dialogApprove!!.dismiss()
                }

                btn_ok.setOnClickListener {
                    // The length check counts spaces, so a remark of two spaces passes. An empty
                    // remark sets the error on the surrounding TextInputLayout, focuses the field
                    // and keeps the sheet open.
                    if (etRemark.getText().length == 0) {
                        tilRemark.error = mContext!!.resources.getString(R.string.err_remarks)
                        etRemark.requestFocus()

                    }
                    else{
                        dialogApprove!!.dismiss()
                        // The stage comes from the flags set by the list response, in the order
                        // check, verify, approve. If none is true, the sheet closes and no request
                        // is sent.
                        if (curr_check_falg){
                            viewModel?.approveRequsition(req_id,"2","","","1",etRemark.text.toString())
                        }else if(curr_verify_falg){
                            viewModel?.approveRequsition(req_id,"2","","1","",etRemark.text.toString())
                        }else if(curr_approve_falg){
                            viewModel?.approveRequsition(req_id,"2","1","","",etRemark.text.toString())
                        }

                    }
                }

                if (!dialogApprove!!.isShowing()) {
                    dialogApprove!!.show()
                }
            }

            R.id.btnVerify ->{
                dialogAlert = Dialog(mContext!!)
                dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                var window_dialog = dialogAlert!!.getWindow()
                if (window_dialog != null) {
                    window_dialog.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // Built the same way as the Checked dialog, differing only in its message and in
                // the verify slot of the request.
                dialogAlert!!.setContentView(R.layout.dialog_alert)
                dialogAlert!!.setCancelable(false)
                dialogAlert!!.setCanceledOnTouchOutside(false)
                // set the custom dialog components - text and buttons
                val tv_msg = dialogAlert!!.findViewById(R.id.tv_msg) as TextView
                val btn_ok = dialogAlert!!.findViewById(R.id.btn_ok) as Button
                val btn_cancel = dialogAlert!!.findViewById(R.id.btn_cancel) as Button
                btn_cancel.visibility = View.VISIBLE
                btn_ok.setText(resources.getString(R.string.yes))
                btn_cancel.setText(resources.getString(R.string.no))
                tv_msg.setText(resources.getString(R.string.verify_msg))


                btn_ok.setOnClickListener {
                    dialogAlert!!.dismiss()
                    // Verification sends "1" in the fourth slot with an empty remark.
                    viewModel?.approveRequsition(req_id,"1","","1","","")

                }

                btn_cancel.setOnClickListener {
                    dialogAlert!!.dismiss()

                }
                // full-width dialog with dimmed background
                val window = dialogAlert!!.getWindow()
                val wlp: WindowManager.LayoutParams =
                    window!!.getAttributes() as WindowManager.LayoutParams
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window!!.setAttributes(wlp as WindowManager.LayoutParams?)
                if (!dialogAlert!!.isShowing()) {
                    dialogAlert!!.show()
                }
            }
        }
    }

    /**
     * Both callbacks are required by the adapter interfaces. Tapping an item or vendor row does
     * nothing on this screen.
     */
    override fun selectItem(position: Int) {
    }

    override fun selectVendor(position: Int) {
    }

    override fun clickPO(po_id: Int, po_number: String, position: Int) {
        // The PO id is passed as a string extra together with callFor "info". Plain startActivity
        // is used, so this screen gets no result back.
        startActivity(Intent(mContext, UserPOInfoActivity::class.java)
            .putExtra("poId",po_id.toString())
            .putExtra("callFor","info"))
    }

}
