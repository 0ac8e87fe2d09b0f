/*
 * Lists payment types by their paraValue and marks each item whose isSelected flag is true with a
 * check image. A tap on a name sends paraValue, paraId and the row position to the
 * SelectPaymentType callback, taken from the Context passed in. Selection flags are only read
 * here, so the marked row changes only after the caller edits them and the rows are rebound.
 */
package com.renbemex.nepra.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.PaymentType
import org.json.JSONException

class SelectPaymentTypeAdapter(private val mContext1: Context, transactionData: ArrayList<PaymentType>) : RecyclerView.Adapter<SelectPaymentTypeAdapter.MyViewHolder>() {

    private var circleData: ArrayList<PaymentType>?
    private var mContext: Context? = null
    private var selectType: SelectPaymentType?


    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): MyViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_select, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(
            myViewHolder: MyViewHolder,
            position: Int
    ) {

        myViewHolder.tvName.text = circleData!![position].paraValue

        // Visibility is set in both cases since row views are reused across items.
        if (circleData!![position].isSelected) {
            myViewHolder.imgSelect.visibility = View.VISIBLE
        } else {
            myViewHolder.imgSelect.visibility = View.GONE
        }

        myViewHolder.tvName.setOnClickListener {
            try {

                // Uses the position captured when this row was bound, which is also the index read
                // for the name and id.
                selectType!!.selectPaymentType(
                        circleData!![position].paraValue,
                        circleData!![position].paraId,
                        position

                )

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    interface SelectPaymentType {
        abstract fun selectPaymentType(
                name: String?,
                id: Int,
                pos: Int
        )
    }

    override fun getItemCount(): Int {
        return circleData!!.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tvName) as TextView
        var imgSelect: ImageView = view.findViewById(R.id.imgSelect) as ImageView
    }

    init {
        mContext = mContext1
        circleData = transactionData
        // The constructor fails with ClassCastException unless the Context implements
        // SelectPaymentType.
        selectType = mContext1 as SelectPaymentType
    }
}
