/*
 * Binds quotation records to RecyclerView rows and sends row taps back to the hosting context. The
 * context passed in is also the SelectQuotation callback target. Taps on the row, the requisition
 * number or the PDF icon become calls on the host, carrying the record's id or URL and its
 * position. Binding the last row asks the RecyclerRowClick listener to load more, which pages the
 * list in as the user scrolls.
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

import java.util.ArrayList

import org.json.JSONException

class QuotationListVendorAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<QuotationList>,
    private val clickListener: RecyclerRowClick
) : RecyclerView.Adapter<QuotationListVendorAdapter.MyViewHolder>() {
    private var mContext: Context =mContext1
    private val rewardData = transactionData
    /**
     * The cast runs at construction, so building the adapter with a context that does not
     * implement SelectQuotation throws ClassCastException at once rather than on the first tap.
     */
    private val selectReqItem: SelectQuotation = mContext1 as SelectQuotation

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_quotation_list_vendor, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvName.text = rewardData[position].companyName
        myViewHolder.tvQuoNo.text = mContext.resources.getString(R.string.quotation_no) + " : " + rewardData[position].quotationNo
        myViewHolder.tvReqNos.text = mContext.resources.getString(R.string.requisition_code) + " : " + rewardData[position].requisitionNo
        // The PDF icon shows only when the record has a URL; an empty or null value hides it, so
        // showPDF can only be reached from rows with a link.
        if(rewardData[position].quotationPDFUrl.equals("")||rewardData[position].quotationPDFUrl.equals(null)){
            myViewHolder.ivPDF.visibility=View.GONE
        } else {
            myViewHolder.ivPDF.visibility=View.VISIBLE
        }
        // Each listener captures the position given to this bind and reads the record at that
        // index when tapped.
        myViewHolder.llData.setOnClickListener {
            try{
                selectReqItem.selectQuotation(rewardData[position].id, position)
            } catch (j: JSONException){
                j.printStackTrace()
            }
        }
        myViewHolder.tvReqNos.setOnClickListener {
            try{
                selectReqItem.selectReq(rewardData[position].requisitionId, position)
            } catch (j: JSONException){
                j.printStackTrace()
            }
        }

        myViewHolder.ivPDF.setOnClickListener {
            try{
                selectReqItem.showPDF(rewardData[position].quotationPDFUrl, position)
            } catch (j: JSONException){
                j.printStackTrace()
            }
        }
        // Every bind of the final row calls loadMore(1), including re-binds after scrolling back;
        // an empty list binds no rows, so this never fires.
        if(position == rewardData.size-1){
            clickListener.loadMore(1)
        }
    }

    interface SelectQuotation {
        fun selectQuotation(quo_id: Int, position: Int)
        fun showPDF(pdfURL: String, position: Int)
        fun selectReq(req_id: Int, position: Int)
    }

    /**
     * Counts the list passed at construction, so a caller that appends to that list must also
     * notify the adapter.
     */
    override fun getItemCount(): Int {
        return rewardData.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView
        var tvQuoNo: TextView
        var tvReqNos: TextView
        var ivPDF: ImageView
        var llData: LinearLayout

        init {
            tvName = view.findViewById<View>(R.id.tvName) as TextView
            tvQuoNo = view.findViewById<View>(R.id.tvQuoNo) as TextView
            tvReqNos = view.findViewById<View>(R.id.tvReqNos) as TextView
            ivPDF = view.findViewById<View>(R.id.ivPDF) as ImageView
            llData = view.findViewById<View>(R.id.llData) as LinearLayout
                    }

    }
}
