/*
 * Shows the details of one vendor quotation, found by the quotation id in the launching intent,
 * and lets the user open the linked requisition, the quotation PDF, attached documents and
 * purchase orders. initUI binds the layout, creates the view model, shows a loading dialog and
 * requests the quotation list filtered by that id. Its observer then fills the header, items,
 * documents, terms and PO sections from the first result. req_id and pdfURL are set by the
 * observer and read later by onClick, so taps made before a response arrives send empty strings.
 * Adapter callbacks send document taps to a PDF viewer or an image preview, and PO taps to the PO
 * info screen.
 */
package com.renbemex.nepra.Activities.Quotation

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.PO.UserPOInfoActivity
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorInfoActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.databinding.ActivityQuotationListVendorInfoBinding
import com.renbemex.nepra.model.response.ItemData1
import com.renbemex.nepra.model.response.PoData
import com.renbemex.nepra.model.response.QuotationListPagination
import com.example.imagepickotlin.ImageSlider
import com.example.imagepickotlin.POAdapter
import com.example.imagepickotlin.QuotationItemsVendorAdapter
import com.example.imagepickotlin.ViewQuotationDocumentAdapter

class QuotationListVendorInfoActivity : BaseActivity() ,View.OnClickListener,
    QuotationItemsVendorAdapter.SelectQuotation, ViewQuotationDocumentAdapter.SelectImage,
    POAdapter.SelectPO {
    lateinit var mBinder: ActivityQuotationListVendorInfoBinding
    var adapter: QuotationItemsVendorAdapter? = null
    var adapter_po: POAdapter? = null
    var viewModel: RequisitionViewModel? = null
    /**
     * Copied from the first result and handed to the items adapter when it is built.
     */
    var sameState = false
    /**
     * page and limit are sent with the single request made in initUI.
     */
    var page = 1
    var limit = 10
    var req_id = ""
    var pdfURL = ""
    var quo_id = ""
    /**
     * Holds the items of the first result; it is cleared and refilled on each response.
     */
    val arrItemList = ArrayList<ItemData1>()
    /**
     * The PO adapter is built on this same list instance, so responses fill it in place and notify
     * the adapter instead of replacing the list.
     */
    val arrPoData = ArrayList<PoData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initUI()
    }
    private fun initUI() {
        mBinder =
            DataBindingUtil.setContentView(this, R.layout.activity_quotation_list_vendor_info)

        mBinder.toolbar.imgBack.setOnClickListener { view: View? -> finish() }

        mBinder.toolbar.tvToolbar.setText(resources.getString(R.string.quotation_info))

        // A missing extra yields the text "null" here, because toString is called on the null
        // result.
        quo_id = intent.getStringExtra("quo_id").toString()
        // mContext is assigned in onCreate before initUI runs, so this builds the adapter, at
        // first over an empty list.
        adapter_po = mContext?.let { POAdapter(it, arrPoData) }
        mBinder.recyclerViewPO.adapter = adapter_po
        viewModel = ViewModelProvider(this)[RequisitionViewModel::class.java]
        // The view model is initialised before the request below is issued.
        viewModel!!.init(this@QuotationListVendorInfoActivity)
        // The dialog shown here is dismissed first thing in the response observer, whatever the
        // response holds.
        Utility.dialog_loading(mContext)
        // Only quo_id is given as a filter; the unnamed third argument and both dates are passed
        // as empty strings.
        viewModel?.getQuotationList_Vendor(
            page = page,
            limit = limit,
            "",
            quo_id,
            start_date = "",
            end_date = ""
        )

        mBinder.tvReqNo.setOnClickListener(this)
        mBinder.ivPDF.setOnClickListener(this)
        viewModel?.getQuotation_VendorResponse()?.observe(
            this,
            Observer { quotationListPagination: QuotationListPagination? ->
                Utility.dissmis_dialog_loading()
                // A null response or an empty result list leaves this screen for the dashboard
                // with a "No Records found" message.
                if (quotationListPagination == null || quotationListPagination.result.isEmpty()) {
                    Utility.openDashboard(
                        mContext,
                        "No Records found",
                        "vendor",
                        false
                    )
                } else {
                    arrItemList.clear()
                    // Only the first entry of result is used; a null response or an empty result
                    // list is handled above.
                    arrItemList.addAll(quotationListPagination.result.get(0).itemData)
                    sameState = quotationListPagination.result.get(0).sameState
                    req_id=quotationListPagination.result.get(0).requisitionId.toString()
                    pdfURL=quotationListPagination.result[0].quotationPDFUrl
                    // The PDF icon is hidden when the URL is empty; no branch here makes it
                    // visible again.
                    if (quotationListPagination.result[0].quotationPDFUrl == "" ||
                        quotationListPagination.result[0].quotationPDFUrl.equals(null)
                    ) {
                        mBinder.ivPDF.visibility = View.GONE
                    }

                    mBinder.toolbar.tvToolbar.setText("Q# " + quotationListPagination.result.get(0).quotationNo)
                    mBinder.tvName.setText(quotationListPagination.result.get(0).companyName)
                    mBinder.tvBranchName.setText(quotationListPagination.result.get(0).companyBranchTitle)
                    mBinder.tvEmail.setText(quotationListPagination.result.get(0).companyEmail)
                    mBinder.tvAddress.setText(quotationListPagination.result.get(0).companyBranchAddress)

                    mBinder.tvTitle.setText(quotationListPagination.result.get(0).requisitionTitle)
                    mBinder.tvReqNo.setText(quotationListPagination.result.get(0).requisitionNo)
                    mBinder.tvVBranchName.setText(quotationListPagination.result.get(0).vendorBranchTitle)
                    mBinder.tvVBranchAddress.setText(quotationListPagination.result.get(0).vendorBranchAddress)

                    mBinder.tvGrossAmount.setText(quotationListPagination.result.get(0).grossAmount.toString())
                    mBinder.tvGSTAmount.setText(quotationListPagination.result.get(0).gstAmount.toString())
                    mBinder.tvNetAmount.setText(quotationListPagination.result.get(0).netAmount.toString())

                    // With no items, the items card is hidden and no adapter is attached.
                    if (arrItemList.size > 0) {
                        adapter = mContext?.let { QuotationItemsVendorAdapter(it, arrItemList, sameState) }
                        mBinder.recyclerView.adapter = adapter
                    } else {
                        mBinder.cvItems.visibility = View.GONE
                    }

                    // The documents card is toggled both ways, so a later response with documents
                    // shows it again.
                    if (quotationListPagination.result[0].quoteDoc.size == 0) {
                        mBinder.cvImages.visibility = View.GONE
                    } else {
                        mBinder.cvImages.visibility = View.VISIBLE
                        mBinder.recyclerViewImages.adapter = ViewQuotationDocumentAdapter(this,
                            quotationListPagination.result[0].quoteDoc)
                    }

                    // Terms arrive as HTML and are rendered through Html.fromHtml; a null or empty
                    // value hides the card instead.
                    if (quotationListPagination.result[0].termsCondition == null || quotationListPagination.result[0].termsCondition.toString()
                            .equals("")
                    ) {
                        mBinder.cvTc.visibility = View.GONE
                    } else {
                        mBinder.cvTc.visibility = View.VISIBLE
                        mBinder.tvTC.setText(
                            Html.fromHtml(quotationListPagination.result[0].termsCondition.toString()),
                        )
                    }

                    // Clearing and refilling keeps the list instance the PO adapter already holds;
                    // the adapter is notified only when the list is not empty.
                    arrPoData.clear()
                    arrPoData.addAll(quotationListPagination.result[0].poData)
                    if (arrPoData.size == 0) {
                        mBinder.cvPO.visibility = View.GONE
                    } else {
                        mBinder.cvPO.visibility = View.VISIBLE
                        adapter_po!!.notifyDataSetChanged()
                    }

                }
            }
        )
    }

    /**
     * Receives the clicks registered in initUI for the requisition number and the PDF icon.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {
            // Opens the requisition with the id stored by the observer and marks the source as
            // "quotation".
            R.id.tvReqNo -> startActivity(
                Intent(mContext, RequisitionListVendorInfoActivity::class.java)
                    .putExtra("req_id",req_id).putExtra("from","quotation")
            )
            R.id.ivPDF -> startActivity(
                Intent(mContext, PDFActivity::class.java)
                    .putExtra("PDFLink", pdfURL)
            )
        }
    }

    /**
     * A mimeType of exactly "pdf" opens the PDF viewer with the document URL. Any other type
     * builds a one-entry slider list with this URL and position, with an empty title, and opens
     * the image preview. For example, url "x.jpg" with position 2 gives a single slide at position
     * 2.
     */
    override fun select_image(url: String, mimeType: String, position: Int) {
        if (mimeType == "pdf") {
            startActivity(
                Intent(mContext, PDFActivity::class.java)
                    .putExtra("PDFLink", url)
            )
        } else {
            val arrImages = ArrayList<ImageSlider>()
            arrImages.add(
                ImageSlider(
                    url = url, title = "", position = position, type = mimeType
                )
            )
            openImagePreviewSliderDialogNew(url, arrImages)
        }
    }

    override fun selectReq(req_id: Int, position: Int) {

    }

    /**
     * Opens the PO info screen with the PO id converted to a string and callFor set to "info".
     */
    override fun clickPO(
        po_id: Int,
        po_number: String,
        position: Int,

        ) {
        startActivity(
            Intent(mContext, UserPOInfoActivity::class.java)
                .putExtra("poId", po_id.toString())
                .putExtra("callFor", "info")
        )
    }
}
