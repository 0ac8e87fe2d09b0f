/*
 * Shows a list of invoices as RecyclerView rows, one per InvoiceData entry. Each row shows the
 * invoice number, date, PO number, reference, four amounts, a cost-type badge, a status badge, a
 * PDF icon and an optional edit menu. Row taps, PDF taps and edit choices go to the hosting
 * Context, which is cast to SelectUser. Binding the last row calls RecyclerRowClick.loadMore so
 * the caller can fetch the next page. The host Context must implement SelectUser, or construction
 * fails.
 */
package com.example.imagepickotlin

import android.content.Context
import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.InvoiceData

import java.util.ArrayList

import org.json.JSONException

/**
 * The adapter keeps transactionData by reference, not as a copy, so changes the caller makes to
 * that list show up after a notify call. A fromSide of exactly "vendor" hides the cost-type badge
 * on every row.
 */
class InvoiceListAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<InvoiceData>,
    private val fromSide: String,
    private val clickListener: RecyclerRowClick
) : RecyclerView.Adapter<InvoiceListAdapter.MyViewHolder>() {

    private var mContext = mContext1
    private val rewardData: ArrayList<InvoiceData> = transactionData
    /**
     * This cast runs when the adapter is constructed. It throws ClassCastException if the Context
     * passed in does not implement SelectUser.
     */
    private val selectVendor = mContext1 as SelectUser

    /**
     * These are the callbacks the host receives from row interactions, each with the adapter
     * position of the row.
     */
    interface SelectUser {
        /**
         * selectUser is declared to throw JSONException, which is why the row click handler wraps
         * the call in a try/catch.
         */
        @Throws(JSONException::class)
        fun selectUser(id: String, name: String, position: Int)
        fun selectPdf(id: String, url: String, mimeType: String, position: Int)
        fun editInvoice(poId: String, vendorId: String, invoiceId: String, vendorName: String, position: Int)
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row does not
     * search the view tree again. Each cast fails if an id in row_invoice_list refers to a view of
     * another type.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llData: LinearLayout
        var tvInvNo: TextView
        var tvInvDate: TextView
        var tvPONo: TextView
        var tvRefNo: TextView
        var tvGrossAmount: TextView
        var tvGSTAmount: TextView
        var tvDiscountAmount: TextView
        var tvNetAmount: TextView
        var ivPDF: ImageView
        var tvApproveReject: TextView
        var tvCostType: TextView
        var ivDots: ImageView

        init {
            llData = view.findViewById<View>(R.id.llData) as LinearLayout
            tvInvNo = view.findViewById<View>(R.id.tvInvNo) as TextView
            tvInvDate = view.findViewById<View>(R.id.tvInvDate) as TextView
            tvPONo = view.findViewById<View>(R.id.tvPONo) as TextView
            tvRefNo = view.findViewById<View>(R.id.tvRefNo) as TextView
            tvGrossAmount = view.findViewById<View>(R.id.tvGrossAmount) as TextView
            tvGSTAmount = view.findViewById<View>(R.id.tvGSTAmount) as TextView
            tvDiscountAmount = view.findViewById<View>(R.id.tvDiscountAmount) as TextView
            tvNetAmount = view.findViewById<View>(R.id.tvNetAmount) as TextView
            ivPDF = view.findViewById<View>(R.id.ivPDF) as ImageView
            tvApproveReject = view.findViewById<View>(R.id.tvApproveReject) as TextView
            tvCostType = view.findViewById<View>(R.id.tvCostType) as TextView
            ivDots = view.findViewById<View>(R.id.ivDots) as ImageView
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The parent is still
     * passed so the row's layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_invoice_list, parent, false)

        return MyViewHolder(itemView)
    }

    /**
     * Rows are recycled, so every visibility and tint is set on each bind. Otherwise a value left
     * from an earlier invoice would carry over.
     */
    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        // With no name, only the invoice number is shown. Otherwise it reads "name (number)", for
        // example name N and number 17 gives "N (17)".
        if (rewardData[position].name==null)
            myViewHolder.tvInvNo.text = rewardData[position].invoiceNo
        else myViewHolder.tvInvNo.text = rewardData[position].name.toString()+" ("+rewardData[position].invoiceNo+")"
        myViewHolder.tvInvDate.text = "Date : " + rewardData[position].createdDate
        myViewHolder.tvPONo.text = "PO# " + rewardData[position].poNumber
        myViewHolder.tvRefNo.text =
            mContext1.resources.getString(R.string.ref_no) + " : " + rewardData[position].invoiceReferenceNo
        // The format " % .2f" is a literal space followed by a space-flagged field that reserves a
        // sign column for positive numbers. For 12.5 the result is "  12.50", with two leading
        // spaces. It uses the default locale, so the decimal separator can be a comma.
        myViewHolder.tvGrossAmount.text =
            mContext1.resources.getString(R.string.gross_amt_small) + " : " + String.format(
                " % .2f",
                rewardData[position].invoiceGrossAmount
            )
        myViewHolder.tvGSTAmount.text =
            mContext1.resources.getString(R.string.gst_amt_small) + " : " + String.format(
                " % .2f",
                rewardData[position].invoiceGstAmount
            )
        myViewHolder.tvDiscountAmount.text =
            mContext1.resources.getString(R.string.discount_amt_small) + " : " + String.format(
                " % .2f",
                rewardData[position].invoiceDiscountAmount
            )
        myViewHolder.tvNetAmount.text =
            mContext1.resources.getString(R.string.net_amt_small) + " : " + String.format(
                " % .2f",
                rewardData[position].invoiceNetAmount
            )
        // The match ignores case, so "OPEX" and "Opex" both show the badge. The markup renders a
        // larger initial letter followed by a smaller "ex".
        if(rewardData[position].costTypeName.equals("opex", true)) {
            myViewHolder.tvCostType.visibility = View.VISIBLE
            myViewHolder.tvCostType.text = Html.fromHtml(
                "<big>O</big><small>ex</small>"
            )
            myViewHolder.tvCostType.backgroundTintList = ColorStateList.valueOf(
                mContext1.resources.getColor(
                    R.color.colorOpex
                )
            )
        } else if(rewardData[position].costTypeName.equals("capex", true)) {
            myViewHolder.tvCostType.visibility = View.VISIBLE
            myViewHolder.tvCostType.text = Html.fromHtml(
                "<big>C</big><small>ex</small>"
            )
            myViewHolder.tvCostType.backgroundTintList = ColorStateList.valueOf(
                mContext1.resources.getColor(
                    R.color.colorCapex
                )
            )
        } else myViewHolder.tvCostType.visibility = View.GONE

        // Codes 1, 2, 0, 4 and 5 map to A, R, P, C and V with their own tints. Any other code,
        // such as 3, hides the badge.
        myViewHolder.tvApproveReject.visibility = View.VISIBLE
        if (rewardData[position].statusName == 1) {
            myViewHolder.tvApproveReject.text = "A"
            myViewHolder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(mContext.resources.getColor(R.color.colorGreen))
        } else if (rewardData[position].statusName == 2) {
            myViewHolder.tvApproveReject.text = "R"
            myViewHolder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(mContext.resources.getColor(R.color.colorRed))
        } else if (rewardData[position].statusName == 0) {
            myViewHolder.tvApproveReject.text = "P"
            myViewHolder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(mContext.resources.getColor(R.color.colorBlue))
        } else if (rewardData[position].statusName == 4) {
            myViewHolder.tvApproveReject.text = "C"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorChecked))
        } else if (rewardData[position].statusName == 5) {
            myViewHolder.tvApproveReject.text = "V"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorVerified))
        } else myViewHolder.tvApproveReject.visibility = View.GONE
        // The PDF icon starts hidden on each bind. It appears only for status 1 when at least one
        // attachment exists.
        myViewHolder.ivPDF.visibility = View.GONE
        if (rewardData[position].statusName == 1) {
            if (rewardData[position].invoiceUrl.size != 0) {
                myViewHolder.ivPDF.visibility = View.VISIBLE
            } else myViewHolder.ivPDF.visibility = View.GONE
        }

        // The click handlers read the list using the position captured when the row was bound.
        myViewHolder.llData.setOnClickListener {
            try {
                selectVendor.selectUser(rewardData[position].id.toString(), rewardData[position].name.toString(), position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        myViewHolder.ivPDF.setOnClickListener {
            try {
                var url = ""
                var mimeType = ""
                // Only the first attachment is passed on. With no attachments, url and mimeType
                // are passed as empty strings.
                if (rewardData[position].invoiceUrl.size != 0) {
                    url = rewardData[position].invoiceUrl[0].url
                    mimeType = rewardData[position].invoiceUrl[0].mimeType
                }
                selectVendor.selectPdf(rewardData[position].id.toString(), url, mimeType, position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        // The menu icon shows only for invoices flagged isEdit.
        if (rewardData[position].isEdit) myViewHolder.ivDots.visibility =
            View.VISIBLE else myViewHolder.ivDots.visibility = View.GONE

        myViewHolder.ivDots.setOnClickListener {
            // The menu is shown and then items 1 to 6 are hidden, leaving item 0 and any item past
            // index 6 visible. R.menu.user_po_operation must hold at least seven items, or getItem
            // throws.
            val popup = PopupMenu(myViewHolder.itemView.context, myViewHolder.ivDots)
            popup.menuInflater.inflate(R.menu.user_po_operation, popup.menu)
            popup.show()
            popup.menu.getItem(1).isVisible = false
            popup.menu.getItem(2).isVisible = false
            popup.menu.getItem(3).isVisible = false
            popup.menu.getItem(4).isVisible = false
            popup.menu.getItem(5).isVisible = false
            popup.menu.getItem(6).isVisible = false

            // Returning true marks every menu click as handled, but only actionEdit triggers a
            // callback.
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.actionEdit -> {
                        if (clickListener != null) {
                            try {
                                // Passes the PO, vendor and invoice ids as strings together with
                                // the vendor name, so the host can open that invoice for editing.
                                selectVendor.editInvoice(rewardData[position].poId.toString(), rewardData[position].vendorId.toString(), rewardData[position].invoiceId.toString(), rewardData[position].vendorName, position)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                true
            }
        }

        // Reaching the last item triggers loading the next page
        if (position == rewardData.size - 1) {
            // This runs every time the last row is bound, including when the user scrolls back
            // onto it. It also runs at position 0 for a one-item list. The caller must therefore
            // ignore repeated loadMore calls while a page is already loading.
            clickListener.loadMore(1)
        }

        // This runs after the cost-type branch above and overrides it. The comparison is
        // case-sensitive, so "Vendor" does not hide the badge.
        if (fromSide.equals("vendor")) myViewHolder.tvCostType.visibility = View.GONE
    }

    /**
     * The count follows the shared list, so it changes whenever the caller adds or removes
     * entries.
     */
    override fun getItemCount(): Int {
        return rewardData.size
    }
}
