/*
 * Shows a paged list of quotations, one row per quotation with vendor, requisition and quotation
 * numbers, creation date and an optional PDF icon. Three tap targets call the host context's
 * SelectQuotation methods: the row calls selectQuotation, the requisition number calls selectReq
 * and the PDF icon calls showPDF. Binding the last row asks the RecyclerRowClick listener for more
 * data, which lets the host append the next page to the list.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.QuotationList
import org.json.JSONException

class QuotationListUserAdapter(private val mContext1: Context, transactionData: ArrayList<QuotationList>,private val clickListener: RecyclerRowClick) : RecyclerView.Adapter<QuotationListUserAdapter.MyViewHolder>() {
    private var mContext = mContext1

    private val rewardData = transactionData
    /**
     * The constructor's context must implement SelectQuotation, or this cast throws when the
     * adapter is built.
     */
    private val selectReqItem = mContext1 as SelectQuotation

    interface SelectQuotation {

        fun selectQuotation(quo_id: Int, position: Int)
        fun selectReq(req_id: Int,itemFlag:Boolean, position: Int)
        fun showPDF(pdfURL: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuotationListUserAdapter.MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_quotation_list_user, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: QuotationListUserAdapter.MyViewHolder, position: Int) {
        myViewHolder. tvName.setText(rewardData[position].vendorName)
        myViewHolder. tvReqNo.setText(mContext.resources.getString(R.string.requisition_code)+" : "+rewardData[position].requisitionNo)
        myViewHolder. tvQuoNo.setText(mContext.resources.getString(R.string.quotation_no) +" : "+ rewardData[position].quotationNo)
        myViewHolder. tvDate.text = mContext.resources.getString(R.string.created_at) +" : "+ rewardData[position].createdAt

        // A null or empty URL hides the icon, so showPDF can only be reached from a row whose URL
        // is non-empty. Both branches set visibility because rows are recycled.
        if(rewardData[position].quotationPDFUrl == "" || rewardData[position].quotationPDFUrl == null)
            myViewHolder. ivPDF.visibility = View.GONE
        else
            myViewHolder. ivPDF.visibility = View.VISIBLE

        myViewHolder.llData.setOnClickListener {
            try {
                selectReqItem.selectQuotation(rewardData[position].id!!,position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // The requisition number has its own listener, which passes the requisition id and
        // itemFlag instead of the quotation id.
        myViewHolder. tvReqNo.setOnClickListener {
            try {
                selectReqItem.selectReq(rewardData[position].requisitionId!!, rewardData[position].itemFlag!!,position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        myViewHolder. ivPDF.setOnClickListener {
            try {
                selectReqItem.showPDF(rewardData[position].quotationPDFUrl!!,position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Last row bound: ask for the next page
        if (position ==  rewardData.size -1){

            // This runs every time the last position is bound, not once per page, so binding that
            // row again calls loadMore again. The argument is always 1.
            clickListener.loadMore(1)
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Views are looked up once per holder, and bindings only change their contents and listeners.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
         var tvName = view.findViewById(R.id.tvName) as TextView
         var tvReqNo = view.findViewById(R.id.tvReqNo) as TextView
         var tvQuoNo= view.findViewById(R.id.tvQuoNo) as TextView
         var tvDate= view.findViewById(R.id.tvDate) as TextView

         var ivPDF= view.findViewById(R.id.ivPDF) as ImageView
         var llData= view.findViewById(R.id.llData) as LinearLayout
    }
}
