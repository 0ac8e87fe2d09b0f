/*
 * Shows invoice line items in a RecyclerView, each row with its title, quantity at rate, net
 * amount and a tax breakdown. When sameStateFlag is 1, the CGST and SGST rows are shown and the
 * IGST row is hidden; any other value shows IGST alone. A tax title gets "(%)" appended unless
 * igstTitle already contains a percent sign. Tax amounts are formatted through Utility.myDecimal,
 * while quantity, rate and net amount are shown through plain string conversion.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.response.InvoiceItem

class ViewItemUserInvoiceInfoAdapter(mContext1: Context, transactionData: ArrayList<InvoiceItem>) : RecyclerView.Adapter<ViewItemUserInvoiceInfoAdapter.MyViewHolder>() {

    private val mContext1: Context = mContext1
    private var mContext: Context = mContext1
    private val rewardData: ArrayList<InvoiceItem> = transactionData

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_view_user_invoice_items, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(@NonNull myViewHolder: MyViewHolder, position: Int) {

        // The text is built by concatenation, so qty 2 and rate 150 display as "2 @ 150" in
        // whatever form the rate's toString gives.
        myViewHolder.tvApprovedQtyRate.text = rewardData[position].qty.toString() + " @ " + rewardData[position].rate
        myViewHolder.tvApprovedAmount.text = (rewardData[position].netAmount).toString()
        // Any value other than 1, including 0, takes the IGST-only branch.
        if (rewardData[position].sameStateFlag == 1) {
            myViewHolder.tvApprovedName.text = rewardData[position].title
            // All three rows get their visibility set on every bind, because a recycled holder
            // would otherwise keep the rows of the line it showed before.
            myViewHolder.rlApprovedCgst.visibility = View.VISIBLE
            myViewHolder.rlApprovedSgst.visibility = View.VISIBLE
            myViewHolder.rlApprovedIgst.visibility = View.GONE
            // This test reads igstTitle, so cgstTitle "CGST" with igstTitle "IGST" gives
            // "CGST(%)", and any igstTitle containing "%" leaves cgstTitle as it is.
            if (rewardData[position].igstTitle.contains("%")) {
                myViewHolder.tvApprovedCgstTitle.text = rewardData[position].cgstTitle
            } else {
                myViewHolder.tvApprovedCgstTitle.text = rewardData[position].cgstTitle + "(%)"

            }
            myViewHolder.tvApprovedCgst.text = Utility.myDecimal.format(rewardData[position].cgst)
            // Uses the same igstTitle test as the CGST title, so the two titles always get or skip
            // the suffix together.
            if (rewardData[position].igstTitle.contains("%")) {
                myViewHolder.tvApprovedSgstTitle.text = rewardData[position].sgstTitle
            } else {
                myViewHolder.tvApprovedSgstTitle.text = rewardData[position].sgstTitle + "(%)"

            }
            myViewHolder.tvApprovedSgst.text = Utility.myDecimal.format(rewardData[position].sgst)
        } else {
            myViewHolder.tvApprovedName.text = rewardData[position].title
            myViewHolder.rlApprovedCgst.visibility = View.GONE
            myViewHolder.rlApprovedSgst.visibility = View.GONE
            myViewHolder.rlApprovedIgst.visibility = View.VISIBLE
            // For example, "IGST 18%" is shown unchanged, while "IGST" becomes "IGST(%)".
            if (rewardData[position].igstTitle.contains("%")) {
                myViewHolder.tvApprovedIgstTitle.text = rewardData[position].igstTitle
            } else {
                myViewHolder.tvApprovedIgstTitle.text = rewardData[position].igstTitle + "(%)"

            }
            myViewHolder.tvApprovedIgst.text = Utility.myDecimal.format(rewardData[position].igst)

        }


    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Each view is looked up once when the holder is created and reused on every later bind.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvApprovedName: TextView = view.findViewById(R.id.tvApprovedName)
        var tvApprovedQtyRate: TextView = view.findViewById(R.id.tvApprovedQtyRate)
        var tvApprovedAmount: TextView = view.findViewById(R.id.tvApprovedAmount)
        /**
         * These LinearLayout containers are shown or hidden as a whole, which takes each tax's
         * title and value together.
         */
        var rlApprovedCgst: LinearLayout = view.findViewById(R.id.rlApprovedCgst)
        var tvApprovedCgstTitle: TextView = view.findViewById(R.id.tvApprovedCgstTitle)
        var tvApprovedCgst: TextView = view.findViewById(R.id.tvApprovedCgst)
        var rlApprovedSgst: LinearLayout = view.findViewById(R.id.rlApprovedSgst)
        var tvApprovedSgstTitle: TextView = view.findViewById(R.id.tvApprovedSgstTitle)
        var tvApprovedSgst: TextView = view.findViewById(R.id.tvApprovedSgst)
        var rlApprovedIgst: LinearLayout = view.findViewById(R.id.rlApprovedIgst)
        var tvApprovedIgstTitle: TextView = view.findViewById(R.id.tvApprovedIgstTitle)
        var tvApprovedIgst: TextView = view.findViewById(R.id.tvApprovedIgst)


    }
}
