/*
 * Shows a list of organization types and puts a check image on each item whose isSelected flag is
 * true. Tapping a name passes its organizationType, id and position to the SelectType callback,
 * which is the Context given to the constructor. The adapter never changes isSelected itself, so
 * the marked row only moves when the caller updates the flags and the list is bound again.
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
import com.renbemex.nepra.model.response.SelectOrgType
import org.json.JSONException

class SelectOrgTypeAdapter(private val mContext1: Context, transactionData: ArrayList<SelectOrgType>) : RecyclerView.Adapter<SelectOrgTypeAdapter.MyViewHolder>() {

    private var circleData: ArrayList<SelectOrgType>?
    private var mContext: Context? = null
    private var selectType: SelectType?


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

        myViewHolder.tvName.text = circleData!![position].organizationType

        // Both branches set visibility because a recycled row may still show the image from its
        // previous item.
        if (circleData!![position].isSelected) {
            myViewHolder.imgSelect.visibility = View.VISIBLE
        } else {
            myViewHolder.imgSelect.visibility = View.GONE
        }

        myViewHolder.tvName.setOnClickListener {
            try {

                selectType!!.selectType(
                        circleData!![position].organizationType,
                        circleData!![position].id,
                        position

                )

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Implemented by the Context that creates this adapter; pos is the adapter position captured
     * when the row was bound.
     */
    interface SelectType {
        abstract fun selectType(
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
        // Throws ClassCastException at construction if the given Context does not implement
        // SelectType.
        selectType = mContext1 as SelectType
    }
}
