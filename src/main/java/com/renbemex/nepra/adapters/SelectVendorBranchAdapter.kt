/*
 * Lists vendor branches by hoName and shows a check image on each one whose isSelected flag is
 * true. Tapping a name hands the branch's name, id as text, full address, state code, GST flag and
 * row position to the SelectBranch callback, which is the Context the adapter was built with. The
 * adapter does not change isSelected, so the caller decides which row is marked and must rebind to
 * show it.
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
import com.renbemex.nepra.model.response.VendorBranch
import org.json.JSONException

class SelectVendorBranchAdapter(private val mContext1: Context, transactionData: ArrayList<VendorBranch>) : RecyclerView.Adapter<SelectVendorBranchAdapter.MyViewHolder>() {

    private var circleData: ArrayList<VendorBranch>?
    private var mContext: Context? = null
    private var selectBranch: SelectBranch?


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

        myViewHolder.tvName.text = circleData!![position].hoName

        // Set in both branches because a reused row could still carry the image from an earlier
        // item.
        if (circleData!![position].isSelected) {
            myViewHolder.imgSelect.visibility = View.VISIBLE
        } else {
            myViewHolder.imgSelect.visibility = View.GONE
        }

        myViewHolder.tvName.setOnClickListener {
            try {

                selectBranch!!.selectVendorBranch(
                        circleData!![position].hoName,
                        circleData!![position].id.toString(),
                        circleData!![position].fullAddress,
                        circleData!![position].venStateCode,
                        circleData!![position].gstRegistered,
                        position

                )

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * state_code and gstRegistered arrive as the item's venStateCode and gstRegistered values,
     * passed through unchanged.
     */
    interface SelectBranch {
        abstract fun selectVendorBranch(
                hoName:String,
                id: String,
                fullAddress:String,
                state_code:Int,
                gstRegistered:Int,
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
        // Throws ClassCastException when the Context does not implement SelectBranch.
        selectBranch = mContext1 as SelectBranch
    }
}
