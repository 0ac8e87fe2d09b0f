/*
 * Shows each ItemData1 in a list as one quotation row in a RecyclerView, with name, unit, HSN
 * code, quantity at rate, tax rates and amounts. The Context passed in must also implement
 * SelectQuotation, because the init block casts it to that interface. The item list and the
 * sameState flag are fixed when the adapter is built. onBindViewHolder reads the item at each
 * position, and sameState decides whether the CGST and SGST rows or the IGST row are visible.
 * Tapping a row's llData sends that item's id and position back to the context.
 */
package com.example.imagepickotlin

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.response.ItemData1

import java.util.ArrayList

import org.json.JSONException

class QuotationItemsUserAdapter (
    private val mContext1: Context, transactionData: ArrayList<ItemData1>,
    sameState: Boolean
) : RecyclerView.Adapter<QuotationItemsUserAdapter.MyViewHolder>() {
    private var mContext: Context? = mContext1
    /**
     * Read by index in onBindViewHolder, and its size is the item count, so changes the caller
     * makes to this same list show only once the adapter is notified.
     */
    private val rewardData: ArrayList<ItemData1> = transactionData
    private val selectReqItem: SelectQuotation
    private var sameState1: Boolean

    /**
     * Implemented by the host context; receives the tapped item's id and its adapter position.
     */
    interface SelectQuotation {
        fun selectReq(req_id: Int, position: Int)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView
        var tvUOM: TextView
        var tvHSNCode: TextView
        var tvQtyRate: TextView
        var tvSgst: TextView
        var tvCgst: TextView
        var tvIgst: TextView
        var tvDescription: TextView
        var tvGrossAmount: TextView
        var tvGSTAmount: TextView
        var tvNetAmount: TextView
        var llIGst: LinearLayout
        var llSGst: LinearLayout
        var llCGst: LinearLayout
        var llData: LinearLayout

        /**
         * Looks up every child view once per holder, so binding a recycled row only sets values.
         */
        init {
            tvName = view.findViewById(R.id.tvName)
            tvUOM = view.findViewById(R.id.tvUOM)
            tvHSNCode = view.findViewById(R.id.tvHSNCode)
            tvQtyRate = view.findViewById(R.id.tvQtyRate)
            tvSgst = view.findViewById(R.id.tvSgst)
            tvCgst = view.findViewById(R.id.tvCgst)
            tvIgst = view.findViewById(R.id.tvIgst)
            tvDescription = view.findViewById(R.id.tvDescription)
            tvGrossAmount = view.findViewById(R.id.tvGrossAmount)
            tvGSTAmount = view.findViewById(R.id.tvGSTAmount)
            tvNetAmount = view.findViewById(R.id.tvNetAmount)
            llIGst = view.findViewById(R.id.llIGst)
            llSGst = view.findViewById(R.id.llSGst)
            llCGst = view.findViewById(R.id.llCGst)
            llData = view.findViewById(R.id.llData)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_quotation_item_list_user, parent, false)
        return MyViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        // Both branches set visibility, so a recycled holder hidden for an empty description is
        // shown again when the next item has one.
        if (rewardData[position].productDescription == "") {
            myViewHolder.tvDescription.visibility = View.GONE
        } else {
            myViewHolder.tvDescription.visibility = View.VISIBLE
            myViewHolder.tvDescription.text = rewardData[position].productDescription
        }
        myViewHolder.tvName.text = rewardData[position].name
        // Html.fromHtml bolds only the label and the colon, leaving the unit name in plain weight.
        myViewHolder.tvUOM.text = Html.fromHtml(
            "<b>" + mContext!!.resources.getString(R.string.uom) + " : </b>" + rewardData[position].uomName.toString()
        )
        myViewHolder.tvHSNCode.text = mContext1.resources.getString(R.string.hsn_code) + " : " + rewardData[position]
            .hsnCode
        // With qty 2 and rate 150 this shows the qty label followed directly by "2@₹150", with no
        // separator after the label.
        myViewHolder.tvQtyRate.text = mContext1.resources.getString(R.string.qty) + rewardData[position].qty.toString(
        ) + "@₹" + rewardData[position].rate

        // Tax rates go through Utility.myDecimal, while the three amounts below use plain string
        // templates.
        myViewHolder.tvSgst.text = Utility.myDecimal.format(rewardData[position].sgst)
        myViewHolder.tvCgst.text = Utility.myDecimal.format(rewardData[position].cgst)
        myViewHolder.tvIgst.text = Utility.myDecimal.format(rewardData[position].igst)
        myViewHolder.tvGrossAmount.text = "${rewardData[position].grossAmount}"
        myViewHolder.tvGSTAmount.text = "${rewardData[position].gstAmount}"
        myViewHolder.tvNetAmount.text = "${rewardData[position].netAmount}"

        // True shows the CGST and SGST rows and hides IGST; false does the reverse. Every branch
        // sets all three rows so recycled holders keep no stale visibility.
        if (sameState1) {
            myViewHolder.llCGst.visibility = View.VISIBLE
            myViewHolder.llSGst.visibility = View.VISIBLE
            myViewHolder.llIGst.visibility = View.GONE
        } else {
            myViewHolder.llCGst.visibility = View.GONE
            myViewHolder.llSGst.visibility = View.GONE
            myViewHolder.llIGst.visibility = View.VISIBLE
        }

        // The listener captures the position at bind time and looks up the id from that index when
        // tapped.
        myViewHolder.llData.setOnClickListener {
            try {
                selectReqItem.selectReq(rewardData[position].id, position)
            } catch (e: JSONException) {
                e.printStackTrace()

            }
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    init {
        // Runs after the property initializers; if the context does not implement SelectQuotation,
        // this cast throws ClassCastException and the adapter cannot be built.
        selectReqItem = mContext1 as SelectQuotation
        sameState1 = sameState
    }
}
