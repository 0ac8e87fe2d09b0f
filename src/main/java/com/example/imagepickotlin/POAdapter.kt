/*
 * Lists purchase orders in a RecyclerView, with each row showing the PO number, and reports taps
 * to the hosting Context. The Context passed in is both stored and cast to SelectPO, so it must
 * implement that interface. Each tap hands back the PO id, the PO number and the row position.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.PoData
import org.json.JSONException

class POAdapter(private val mContext1: Context, transactionData: ArrayList<PoData>) :
    RecyclerView.Adapter<POAdapter.MyViewHolder>() {

    private var mContext: Context
    /**
     * This is the same list object the caller passed, read by index on each bind, so getItemCount
     * and the rows track it.
     */
    private val rewardData: java.util.ArrayList<PoData>
    private val selectReqItem: SelectPO

    init {
        mContext = mContext1
        rewardData = transactionData
        // Throws ClassCastException at construction if the Context does not implement SelectPO.
        selectReqItem = mContext1 as SelectPO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_po_list, parent, false)
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvName.setText(rewardData.get(position).poNumber)

        // Uses the position this row had when it was bound; the lambda is replaced on each rebind.
        myViewHolder.llData.setOnClickListener {
            try {
                selectReqItem.clickPO( rewardData.get(position).poId, rewardData.get(position).poNumber,position)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    interface SelectPO {
        fun clickPO(po_id: Int, po_number: String, position: Int)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName = view.findViewById<View>(R.id.tvName) as TextView
        var llData = view.findViewById<View>(R.id.llData) as LinearLayout
    }

}
