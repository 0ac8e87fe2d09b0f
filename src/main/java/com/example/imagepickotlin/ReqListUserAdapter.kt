/*
 * Binds a list of requisition records to RecyclerView rows, each showing a title, requisition
 * number, creation date and two small badges for cost type and status. The constructor stores the
 * list, a RecyclerRowClick used for paging and a side string, and casts the context to SelectReq,
 * which receives row taps. Each bind fills the row from the record at its position, routes taps to
 * SelectReq and asks RecyclerRowClick for more data once the final row is bound.
 */
package com.example.imagepickotlin

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.RequisitionList

import org.json.JSONException

class ReqListUserAdapter(private val mContext1: Context, transactionData: ArrayList<RequisitionList>, clickListener: RecyclerRowClick, fromSide: String) :
    RecyclerView.Adapter<ReqListUserAdapter.MyViewHolder>() {
    /**
     * Holds the same object as mContext1, kept nullable and read with !! in onBindViewHolder; init
     * sets it before any bind can happen.
     */
    private var mContext: Context? = null
    private val clickListener: RecyclerRowClick
    private val rewardData: ArrayList<RequisitionList>
    private val selectReqItem: SelectReq
    private val fromSide: String

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitle: TextView
        var tvReqNo: TextView
        var llData: LinearLayout
        var tvApproveReject: TextView
        var tvCostType: TextView

        var tvDate: TextView

        init {
            tvTitle = view.findViewById(R.id.tvTitle)
            tvReqNo = view.findViewById(R.id.tvReqNo)
            llData = view.findViewById(R.id.llData)
            tvApproveReject = view.findViewById(R.id.tvApproveReject)
            tvCostType = view.findViewById(R.id.tvCostType)
            tvDate = view.findViewById(R.id.tvDate)
        }
    }


    init {
        mContext = mContext1
        rewardData = transactionData
        // Construction throws ClassCastException unless the context implements SelectReq.
        selectReqItem = mContext1 as SelectReq
        this.clickListener = clickListener
        this.fromSide = fromSide
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_requisition_list_user, parent, false)
        return MyViewHolder(itemView)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvTitle.text = rewardData.get(position).title
        myViewHolder.tvReqNo.text = mContext!!.resources.getString(R.string.requisition_code)+" : "+
            rewardData.get(position).requisitionNo
        myViewHolder.tvDate.text = mContext!!.resources.getString(R.string.created_date)+" : "+
                rewardData.get(position).createdAt
        // The cost type is matched ignoring case: "opex" and "capex" each get a tinted one-letter
        // badge, and any other value hides it; every branch sets visibility because a recycled row
        // may still carry the previous item's state.
        if(rewardData.get(position).costTypeName.equals("opex",true))
        {
            myViewHolder.tvCostType.visibility = View.VISIBLE
            myViewHolder.tvCostType.text = Html.fromHtml("<big>O</big><small>ex</small>")
            myViewHolder.tvCostType.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorOpex))
        }
        else if(rewardData.get(position).costTypeName.equals("capex",true))
        {
            myViewHolder.tvCostType.visibility = View.VISIBLE
            myViewHolder.tvCostType.text = Html.fromHtml("<big>C</big><small>ex</small>")
            myViewHolder.tvCostType.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorCapex))
        }
        else
        {
            myViewHolder.tvCostType.visibility = View.GONE
        }
        // Visibility is reset first so a row recycled from an item with an unknown status shows
        // its badge again; codes 0 to 5 map to P, A, R, C, C and V, where 3 and 4 share a letter
        // and differ only in tint, and any other code hides the badge.
        myViewHolder.tvApproveReject.visibility = View.VISIBLE
        if(rewardData.get(position).statusName == 0) {
            myViewHolder.tvApproveReject.text = "P"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorBlue))
        } else if(rewardData.get(position).statusName == 1) {
            myViewHolder.tvApproveReject.text = "A"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorGreen))
        } else if(rewardData.get(position).statusName == 2) {
            myViewHolder.tvApproveReject.text = "R"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorRed))
        } else if(rewardData.get(position).statusName == 3) {
            myViewHolder.tvApproveReject.text = "C"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorOrange))
        } else if(rewardData.get(position).statusName == 4) {
            myViewHolder.tvApproveReject.text = "C"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorChecked))
        } else if(rewardData.get(position).statusName == 5) {
            myViewHolder.tvApproveReject.text = "V"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorVerified))
        }
        else
        {
            myViewHolder.tvApproveReject.visibility = View.GONE
        }
        // A tap passes the record's id, approval flags, editable value and position to the
        // SelectReq host; a JSONException thrown there is printed rather than propagated.
        myViewHolder.llData.setOnClickListener {
            try {
                selectReqItem.selectReq(
                    rewardData.get(position).id,
                    rewardData.get(position).isRequsitionApprove,
                    rewardData.get(position).isApprove,
                    rewardData.get(position).isEditable,
                    position
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Last row bound: ask for the next page
        if (position == rewardData.size-1){
            // Runs on each bind of the final position, so scrolling back to the last row calls
            // loadMore again with the same argument 1.
            clickListener.loadMore(1)
        }

        // Runs after both badges are set, so for the exact, case-sensitive value "vendor" it
        // overrides them and both stay hidden.
        if(fromSide.equals("vendor"))
        {
            myViewHolder.tvApproveReject.visibility = View.GONE
            myViewHolder.tvCostType.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Implemented by the context given to the constructor; selectReq receives the tapped record's
     * fields and its adapter position.
     */
    interface SelectReq {
        fun selectReq(
            req_id: Int,
            isRequsitionApprove: Boolean,
            isApprove: Int,
            isEditable: Any?,
            position: Int
        )
    }


}
