/*
 * Shows the details of one quotation, whose id arrives in the "quo_id" intent extra. It asks
 * RequisitionViewModel for the quotation list filtered by that id, then observes the response.
 * From the first result it fills the vendor, branch, amount, item, document, terms and
 * purchase-order sections. The observer also stores req_id, itemFlag and pdfURL, which the click
 * handlers read later, so those actions only carry real values once a response has arrived.
 * Adapter callbacks open document previews or purchase-order details.
 */
package com.renbemex.nepra.Activities.Quotation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.PO.UserPOInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListUserTableActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.databinding.ActivityQuotationListUserInfoBinding
import com.renbemex.nepra.model.response.ItemData1
import com.renbemex.nepra.model.response.PoData
import com.example.imagepickotlin.ImageSlider
import com.example.imagepickotlin.POAdapter
import com.example.imagepickotlin.QuotationItemsUserAdapter
import com.example.imagepickotlin.ViewQuotationDocumentAdapter

class QuotationListUserInfoActivity : BaseActivity(),View.OnClickListener,
    QuotationItemsUserAdapter.SelectQuotation, ViewQuotationDocumentAdapter.SelectImage,
    POAdapter.SelectPO {
    var viewModel : RequisitionViewModel? = null
    var adapter : QuotationItemsUserAdapter? = null
    var adapter_po : POAdapter? = null
    var page = 1
    var limit = 10
    /**
     * Refilled from the first result's itemData on each response and handed to a new
     * QuotationItemsUserAdapter.
     */
    val arrItemList = ArrayList<ItemData1>()
    /**
     * Chooses which requisition screen opens when the requisition number is tapped.
     */
    var itemFlag = false
    var req_id = ""
    var pdfURL = ""
    /**
     * Passed to QuotationItemsUserAdapter together with the items.
     */
    var sameState = false
    var quo_id = ""

    /**
     * adapter_po holds this same list instance, so the observer changes it in place and calls
     * notifyDataSetChanged instead of replacing it.
     */
    val arrPoData = ArrayList<PoData>()

    lateinit var mBinder : ActivityQuotationListUserInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }

    private fun initUI(){
        mBinder = DataBindingUtil.setContentView(this,R.layout.activity_quotation_list_user_info)
        mBinder.toolbar.imgBack.setOnClickListener { finish() }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.quotation_info)
        // If the extra is absent, toString turns the null into the string "null", which is then
        // sent as the quotation id.
        quo_id = intent.getStringExtra("quo_id").toString()
        viewModel = ViewModelProvider(this).get(RequisitionViewModel::class.java)
        viewModel!!.init(this)
        // Built over the still-empty arrPoData; rows appear only after the observer fills the
        // list.
        adapter_po = mContext?.let { POAdapter(it, arrPoData) }
        mBinder.recyclerViewPO.adapter = adapter_po

        // The loading dialog is dismissed first thing in the observer, whether or not results came
        // back.
        Utility.dialog_loading(mContext)
        // Requests page 1 with up to 10 rows, an empty third argument and the quotation id.
        viewModel?.getQuotationList(page, limit, "",quo_id)
        mBinder.tvMobile.setOnClickListener(this)
        mBinder.tvReqNo.setOnClickListener(this)
        mBinder.ivPDF.setOnClickListener(this)
        // LiveData hands its latest value to the observer once it is active, so registering after
        // sending the request still delivers the response.
        viewModel?.getQuotationResponse()?.observe(this, Observer {
            Utility.dissmis_dialog_loading()
            if (it!=null&&it.result.size!=0){
                arrItemList.clear()
                arrItemList.addAll(it.result[0].itemData)
                sameState = it.result[0].sameState
                pdfURL = it.result[0].quotationPDFUrl
                // The PDF icon is hidden when the URL is empty, so tapping ivPDF only happens when
                // a URL is present.
                if (it.result[0].quotationPDFUrl==""||it.result[0].quotationPDFUrl.equals(null)){
                    mBinder.ivPDF.visibility = View.GONE
                }

                mBinder.toolbar.tvToolbar.text = "Q# "+ it.result[0].quotationNo
                itemFlag = it.result[0].itemFlag
                mBinder.tvName.text = it.result[0].vendorName
                mBinder.tvreqTitle.text = it.result[0].requisitionTitle
                mBinder.tvReqNo.text = it.result[0].requisitionNo
                mBinder.tvEmail.text = it.result[0].vendorEmail
                mBinder.tvMobile.text = it.result[0].vendorMobile
                mBinder.tvBranch.text = it.result[0].vendorBranchTitle
                mBinder.tvBranchAddress.text = it.result[0].vendorBranchAddress
                mBinder.tvCBranchName.text = it.result[0].companyBranchTitle
                mBinder.tvCBranchAddress.text = it.result[0].companyBranchAddress
                mBinder.tvGrossAmount.text = it.result[0].grossAmount.toString()
                mBinder.tvGSTAmount.text = it.result[0].gstAmount.toString()
                mBinder.tvNetAmount.text = it.result[0].netAmount.toString()
                req_id = it.result[0].requisitionId.toString()
                // With no items the whole items card is hidden instead of showing an empty list.
                if (arrItemList.size>0){
                    adapter = mContext?.let { context -> QuotationItemsUserAdapter(context,arrItemList,sameState) }
                    mBinder.recyclerView.adapter = adapter
                }else{

                    mBinder.cvItems.visibility = View.GONE
                }


                if (it.result[0].quoteDoc.size==0){
                    mBinder.cvImages.visibility = View.GONE
                }else{
                    mBinder.cvImages.visibility = View.VISIBLE
                    mBinder.recyclerViewImages.adapter =
                        ViewQuotationDocumentAdapter(this, it.result[0].quoteDoc)
                }
                // Terms arrive as HTML markup and are rendered through Html.fromHtml; a null or
                // empty value hides the card.
                if (it.result[0].termsCondition != null && !it.result[0].termsCondition.toString().equals("")){
                    mBinder.cvTc.visibility = View.VISIBLE
                    mBinder.tvTC.text = Html.fromHtml(it.result[0].termsCondition.toString())

                }else{
                    mBinder.cvTc.visibility = View.GONE
                }

                // Clearing before adding keeps a repeated response from duplicating purchase
                // orders.
                arrPoData.clear()
                arrPoData.addAll(it.result[0].poData)
                if (arrPoData.size==0){
                    mBinder.cvPO.visibility = View.GONE
                }else{
                    mBinder.cvPO.visibility = View.VISIBLE
                    adapter_po!!.notifyDataSetChanged()
                }

            }else{
                // A null response or an empty result list sends the user to the dashboard with a
                // "No Records found" message.
                Utility.openDashboard(mContext, "No Records found", "user", false)
            }
        })
    }
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tvMobile->{
                val number = mBinder.tvMobile.text
                // The dial URI is the displayed text prefixed with "+91", for example
                // "tel:+919876543210". ACTION_DIAL only opens the dialer with the number filled in
                // and places no call.
                val uri = Uri.parse("tel:+91" + number)
                startActivity(Intent(Intent.ACTION_DIAL, uri))
            }
            R.id.tvReqNo->{
                // When itemFlag is true the requisition opens in the table screen, otherwise in
                // the info screen; both receive req_id as the "req_id" extra.
                if(itemFlag){
                    val intent = Intent(mContext, RequisitionListUserTableActivity::class.java)
                    intent.putExtra("req_id",req_id.toString())
                    startActivity(intent)
                }
                else{
                    val intent = Intent(mContext, RequisitionListUserInfoActivity::class.java)
                    intent.putExtra("req_id",req_id.toString())
                    startActivity(intent)
                }
            }
            R.id.ivPDF->{
                val intent = Intent(mContext, PDFActivity::class.java)
                // pdfURL is the value stored by the observer from quotationPDFUrl.
                intent.putExtra("PDFLink",pdfURL)
                startActivity(intent)
            }
        }
    }

    override fun selectReq(req_id: Int, position: Int) {

    }

    /**
     * A mimeType of exactly "pdf" opens the PDF viewer. Any other type opens the preview slider
     * with a single ImageSlider entry carrying the tapped position.
     */
    override fun select_image(url: String, mimeType: String, position: Int) {
        if (mimeType.equals("pdf")) {
            val intent = Intent(mContext, PDFActivity::class.java)
            intent.putExtra("PDFLink", url)
            startActivity(intent)
        } else {
            val arraylist = ArrayList<ImageSlider>()
            arraylist.add(ImageSlider(url, "", position, mimeType))
            openImagePreviewSliderDialogNew(url, arraylist)
        }
    }

    /**
     * Only po_id is forwarded, as the string extra "poId", with "callFor" set to "info".
     */
    override fun clickPO(po_id: Int, po_number: String, position: Int) {
        val intent = Intent(mContext, UserPOInfoActivity::class.java)
        intent.putExtra("poId",po_id.toString())
        intent.putExtra("callFor","info")
        startActivity(intent)
    }
}
