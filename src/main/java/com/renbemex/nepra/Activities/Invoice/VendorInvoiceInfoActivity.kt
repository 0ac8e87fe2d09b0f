/*
 * Shows one vendor invoice, loaded by the id passed in the launching intent. initUI binds the
 * layout, asks VendorInvoiceViewModel to fetch the invoice and observes the response. A null
 * result sends the user to the dashboard; otherwise responseSetting fills the header, amounts,
 * sign-off rows, item and document lists and the status badge. responseSetting also stores poId,
 * PDFUrl and UrlmimeType, which the click handlers read later, so those handlers only act on real
 * data once a response has arrived. Taps on listed documents come back through select_image, which
 * opens PDFs in PDFActivity and images in a preview slider.
 */
package com.renbemex.nepra.Activities.Invoice

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.PO.VendorPOInfoActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorInvoiceViewModel
import com.renbemex.nepra.databinding.ActivityVendorInvoiceInfoBinding
import com.renbemex.nepra.model.response.InvoiceData
import com.renbemex.nepra.model.response.InvoiceDocument
import com.renbemex.nepra.model.response.InvoiceItem
import com.example.imagepickotlin.ImageSlider
import com.example.imagepickotlin.ViewItemUserInvoiceDocumentAdapter
import com.example.imagepickotlin.ViewItemUserInvoiceInfoAdapter

class VendorInvoiceInfoActivity : BaseActivity(), View.OnClickListener, ViewItemUserInvoiceDocumentAdapter.SelectImage {
    lateinit var mBinder: ActivityVendorInvoiceInfoBinding
    var viewModel: VendorInvoiceViewModel? = null
    var adapterDocuemnt : ViewItemUserInvoiceDocumentAdapter? = null
    var adapteritems : ViewItemUserInvoiceInfoAdapter? = null
    /**
     * Backing lists handed to the two adapters; responseSetting empties and refills them on every
     * response.
     */
    var arrDocument= arrayListOf<InvoiceDocument>()
    var arrUserInvoiceItem = arrayListOf<InvoiceItem>()
    /**
     * Empty until responseSetting copies them from the first invoiceUrl entry; ivPDF clicks read
     * them.
     */
    var UrlmimeType=""
    var PDFUrl=""
    var poId=""
    var VendorInvoiceId=""
    var dialogAlert: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_invoice_info)
        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }

        viewModel = ViewModelProvider(this).get(VendorInvoiceViewModel::class.java)
        viewModel!!.init(this)


        // getStringExtra gives null when the extra is absent, and Kotlin's toString on null yields
        // the text "null", which is then sent as the id.
        VendorInvoiceId=intent.getStringExtra("VendorInvoiceId").toString()
        viewModel?.VendorInvoiceGetbyId( VendorInvoiceId)
        viewModel?.let {
            // The observer is tied to this activity's lifecycle, so it stops receiving updates
            // once the activity is destroyed.
            it.VendorInvoiceGetbyIdResponse()?.observe(this, {
                if (it==null){
                    Utility.openDashboard(mContext,"No Records found","vendor",false)

                }else{
                    mBinder.toolbar.tvToolbar.text="INV# "+it.invoiceNo
                    responseSetting(it)
                }
            })

        }


        mBinder.ivPDF.setOnClickListener(this)
        mBinder.tvPoNumber.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Only ivPDF and tvPoNumber are registered with this listener, and any other id falls
        // through the when without effect.
        when (view!!.id) {
            R.id.ivPDF -> {
                // The comparison is exact and case-sensitive, so only the text "pdf" opens
                // PDFActivity. Any other type, including an empty one, is shown as a single-image
                // preview of PDFUrl.
                if(UrlmimeType.equals("pdf")){
                    val intent = Intent(mContext, PDFActivity::class.java)
                    intent.putExtra("PDFLink", PDFUrl)
                    startActivity(intent)
                }else{
                    var arrImage = ArrayList<ImageSlider>()
                    arrImage.add(ImageSlider(PDFUrl, "", 0,UrlmimeType))
                    openImagePreviewSliderDialogNew( PDFUrl, arrImage)
                }

            }
            R.id.tvPoNumber -> {
                // poId holds whatever responseSetting stored; before a response it is the empty
                // string set at declaration.
                val intent = Intent(mContext, VendorPOInfoActivity::class.java)
                intent.putExtra("poId", poId)
                intent.putExtra("callFor", "info")
                startActivity(intent)
            }
        }
    }


    fun responseSetting(it: InvoiceData) {
        mBinder.tvInvoiveDate.setText(it.invoiceDate)
        poId =it.poId.toString()
        mBinder.tvName.setText(it.companyName)
        mBinder.tvBranch.setText(it.branchName)
        mBinder.tvEmail.setText(it.companyEmail)
        mBinder.tvAddress.setText(it.branchAddress)
        mBinder.tvVBranchAddress.setText(it.vendorBranchAddress)
        mBinder.tvVBranchName.setText(it.vendorBranchTitle)
        // The literal space plus the space flag pad positive values with two leading spaces:
        // 1234.5 shows as "  1234.50", while -3 shows as " -3.00". The decimal separator follows
        // the default locale.
        mBinder.tvGrossAmount.setText(String.format(" % .2f", it.invoiceGrossAmount))
        mBinder.tvGSTAmount.setText(String.format(" % .2f", it.invoiceGstAmount))
        mBinder.tvDiscountAmount.setText(String.format(" % .2f", it.discountAmount))
        mBinder.tvNetAmount.setText(String.format(" % .2f", it.invoiceNetAmount))
        mBinder.tvAdvanceAmount.setText(String.format(" % .2f", it.invoiceAdvanceAmount))
        mBinder.tvTotalAmount.setText(String.format(" % .2f", it.totalAmount))

        // All sign-off rows are hidden first, so a repeated response cannot leave a row visible
        // from an earlier one. Each row is shown again only when its name is non-empty; an empty
        // name writes "-" into a row that stays hidden.
        mBinder.llCreateBy.visibility = View.GONE
        mBinder.llVerifyBy.visibility = View.GONE
        mBinder.llCheckedBy.visibility = View.GONE
        mBinder.llApproveBy.visibility = View.GONE
        mBinder.llRejectdBy.visibility = View.GONE

        if (it.createByName.equals("")) {
            mBinder.tvCreateBy.setText("-")
        } else {
            mBinder.llCreateBy.visibility = View.VISIBLE
            mBinder.tvCreateBy.setText(it.createByName)
        }

        // A value of 1 fills the row for that step, and a value of 2 goes to the single shared
        // rejected row. Checked, verified and approved are written in that order, so later ones
        // overwrite: with isChecked=2 by "A" and isApprove=2 by "B", the row shows "B".
        if (it.isChecked == 1) {
            if (it.checkedByName.equals("")){
                mBinder.tvCheckedBy.setText("-")
            }else{
                mBinder.llCheckedBy.visibility = View.VISIBLE
                mBinder.tvCheckedBy.setText(it.checkedByName)
            }

        } else if (it.isChecked == 2) {
            if (it.checkedByName.equals("")){
                mBinder.tvRejectedBy.setText("-")
            }else{
                mBinder.llRejectdBy.visibility = View.VISIBLE
                mBinder.tvRejectedBy.setText(it.checkedByName)
            }
        }
        if (it.isVerify == 1) {
            if (it.verifyByName.equals("")){
                mBinder.tvVerifyBy.setText("-")
            }else{
                mBinder.llVerifyBy.visibility = View.VISIBLE
                mBinder.tvVerifyBy.setText(it.verifyByName)
            }

        } else if (it.isVerify == 2) {
            if (it.verifyByName.equals("")){
                mBinder.tvRejectedBy.setText("-")
            }else{
                mBinder.llRejectdBy.visibility = View.VISIBLE
                mBinder.tvRejectedBy.setText(it.verifyByName)
            }
        }
        if (it.isApprove == 1) {
            if (it.approveByName.equals("")){
                mBinder.tvApprovedBy.setText("-")
            }else{
                mBinder.llApproveBy.visibility = View.VISIBLE
                mBinder.tvApprovedBy.setText(it.approveByName)
            }

        } else if (it.isApprove == 2) {
            if (it.approveByName.equals("")){
                mBinder.tvRejectedBy.setText("-")
            }else{
                mBinder.llRejectdBy.visibility = View.VISIBLE
                mBinder.tvRejectedBy.setText(it.approveByName)
            }
        }


        // The lists are cleared before refilling so that items from an earlier response do not
        // pile up in the same list objects.
        arrUserInvoiceItem.clear()
        arrDocument.clear()
        arrUserInvoiceItem.addAll(it.invoiceItem)
        arrDocument.addAll(it.invoiceDocument)

        // When a list is empty its card is hidden and no new adapter is built. Otherwise a fresh
        // adapter is attached over the shared list.
        if(arrUserInvoiceItem.size==0){
            mBinder.cvItems.visibility=View.GONE
        }else{
            mBinder.cvItems.visibility=View.VISIBLE
            adapteritems= ViewItemUserInvoiceInfoAdapter(this@VendorInvoiceInfoActivity,arrUserInvoiceItem)
            mBinder.recyclerViewItems.adapter=adapteritems
        }
        if(arrDocument.size==0){
            mBinder.cvImages.visibility=View.GONE
        }else{
            mBinder.cvImages.visibility=View.VISIBLE
            adapterDocuemnt= ViewItemUserInvoiceDocumentAdapter(this@VendorInvoiceInfoActivity,arrDocument)
            mBinder.recyclerViewImages.adapter=adapterDocuemnt
        }


        // The numeric status maps to a one-letter badge and tint: 1 is A/green, 2 is R/red, 0 is
        // P/blue, 4 is C and 5 is V. Any other code hides the badge.
        if(it.statusName==1){
            mBinder.tvApproveReject.setText("A")
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(this.resources.getColor(R.color.colorGreen))
        }else if(it.statusName==2) {
            mBinder.tvApproveReject.setText("R")
            mBinder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(this.resources.getColor(R.color.colorRed))
        }else if(it.statusName==0) {
            mBinder.tvApproveReject.setText("P")
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(this.resources.getColor(R.color.colorBlue))
        }else if(it.statusName==4) {
            mBinder.tvApproveReject.visibility=View.VISIBLE
            mBinder.tvApproveReject.setText("C")
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(this.resources.getColor(R.color.colorChecked))
        }else if(it.statusName==5) {
            mBinder.tvApproveReject.visibility=View.VISIBLE
            mBinder.tvApproveReject.setText("V")
            mBinder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(this.resources.getColor(R.color.colorVerified))
        }else{
            mBinder.tvApproveReject.visibility=View.GONE
        }
        // Only the first invoiceUrl entry is used. The icon is made visible only when statusName
        // is 1; other statuses leave its visibility as it was.
        if(it.invoiceUrl.size==0){
            mBinder.ivPDF.visibility=View.GONE
        }else{
            if(it.statusName==1){
                mBinder.ivPDF.visibility=View.VISIBLE
            }
            PDFUrl=it.invoiceUrl[0].url
            UrlmimeType=it.invoiceUrl[0].mimeType
        }
    }

    /**
     * Callback from ViewItemUserInvoiceDocumentAdapter when a document is tapped. The exact type
     * "pdf" opens PDFActivity with that url.
     */
    override fun select_image(url: String, mimeType: String, position: Int) {
        if(mimeType.equals("pdf")){
            val intent = Intent(mContext, PDFActivity::class.java)
            intent.putExtra("PDFLink", url)
            startActivity(intent)
        }else{
            var arrImage = ArrayList<ImageSlider>()
            // This is a substring check, unlike the exact match above, so any type containing
            // "pdf" is left out of the slider. Every entry gets the tapped adapter position, which
            // counts the PDF documents too; with [pdf, image, image], tapping the last item passes
            // 2 for a two-entry slider.
            for (i in 0 until arrDocument.size) {
                if(!arrDocument[i].mimeType.contains("pdf")){
                    arrImage.add(ImageSlider(arrDocument[i].url, arrDocument[i].title, position,arrDocument[i].mimeType))
                }

            }
            openImagePreviewSliderDialogNew( url, arrImage)
        }
    }
}
