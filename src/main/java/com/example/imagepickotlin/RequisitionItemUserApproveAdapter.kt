/*
 * Shows each ItemData in the given list as one row with its name, UOM, HSN code, quantity and
 * rate, and description, and tells the hosting Context which row was tapped. The init block stores
 * the list and casts the Context to SelectItem, so the Context must implement that interface or
 * construction fails with a ClassCastException. RecyclerView then calls getItemCount,
 * onCreateViewHolder to inflate each row, and onBindViewHolder to fill a row for a position.
 */
package com.example.imagepickotlin

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.ItemData

import java.util.ArrayList

import org.json.JSONException

class RequisitionItemUserApproveAdapter (
    private val mContext1: Context, transactionData: ArrayList<ItemData>
) :
    RecyclerView.Adapter<RequisitionItemUserApproveAdapter.MyViewHolder>() {
    /**
     * Holds the same list object the caller passed, not a copy, so the caller's later changes show
     * up once the adapter is notified.
     */
    private val rewardData: ArrayList<ItemData>
    private var mContext: Context? = mContext1
    private val selectReqItem: SelectItem

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvHSNCode: TextView = view.findViewById(R.id.tvHSNCode)
        var llItems: LinearLayout = view.findViewById(R.id.llItems)
        var tvApprovedQtyRate: TextView = view.findViewById(R.id.tvApprovedQtyRate)
        var tvDescription: TextView = view.findViewById(R.id.tvDescription)
        var tvUOM: TextView = view.findViewById(R.id.tvUOM)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_requisition_item_approve_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        myViewHolder.tvName.text = rewardData[position].name
        myViewHolder.tvUOM.text =
            Html.fromHtml("<b>" + mContext!!.resources.getString(R.string.uom) + " : </b>" + rewardData[position].uomName)
        myViewHolder.tvHSNCode.text =
            Html.fromHtml("<b>" + mContext!!.resources.getString(R.string.hsn_code) + " : </b>" + rewardData[position].hsnCode)
        // The values are joined as they stand: the literal Qty, the quantity, then @₹ and the unit
        // rate.
        myViewHolder.tvApprovedQtyRate.text = "Qty" + rewardData[position].qty + " @\u20B9" + rewardData[position].unitRate
        // Only an exactly empty description hides the view; the VISIBLE branch must reset
        // visibility because holders are recycled, or a row that earlier held an empty description
        // would stay hidden.
        if (rewardData[position].description == "") {
            myViewHolder.tvDescription.visibility = View.GONE
        } else {
            myViewHolder.tvDescription.visibility = View.VISIBLE
            myViewHolder.tvDescription.text = rewardData[position].description
        }
        // The listener is replaced on each bind and passes the position captured at bind time; a
        // JSONException from the host is printed and not rethrown.
        myViewHolder.llItems.setOnClickListener {
            try {
                selectReqItem.selectItem(position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    init {
        rewardData = transactionData
        selectReqItem = mContext1 as SelectItem
    }

    /**
     * Implemented by the hosting Context; selectItem receives the adapter position of the tapped
     * row.
     */
    interface SelectItem {
        @Throws(JSONException::class)
        fun selectItem(position: Int)
    }
}
