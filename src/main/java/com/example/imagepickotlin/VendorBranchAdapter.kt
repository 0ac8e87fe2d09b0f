/*
 * Shows vendor branches as rows with name, address and an Active or Inactive label, and forwards
 * row actions to the hosting Context, which must implement SelectBranch. The adapter keeps the
 * caller's list by reference, so data, restoreItem and outside changes all act on the same list.
 * Tapping a row reports that branch to the host, removeItem hands removal to the host, and binding
 * the last row asks the RecyclerRowClick listener to load more.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.VendorBranch

import org.json.JSONException

class VendorBranchAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<VendorBranch>,
    private val clickListener: RecyclerRowClick
) : RecyclerView.Adapter<VendorBranchAdapter.MyViewHolder>() {
    private var mContext: Context? = null
    private val rewardData: ArrayList<VendorBranch>
    private val selectNotif: SelectBranch

    /**
     * selectBranch receives a tapped row's id, hoName and position; removeBranch receives a row's
     * id, its current isActive value and its position.
     */
    interface SelectBranch {
        fun selectBranch(id: Int, hoName: String?, position: Int)
        fun removeBranch(id: Int,status: Int,position: Int)

    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitle: TextView
        var tvAddress: TextView
        var tvActiveInactive: TextView
        var llData: LinearLayout


        init {
            tvTitle = view.findViewById<View>(R.id.tvTitle) as TextView
            tvAddress = view.findViewById<View>(R.id.tvAddress) as TextView
            tvActiveInactive = view.findViewById<View>(R.id.tvActiveInactive) as TextView
            llData = view.findViewById<View>(R.id.llData) as LinearLayout
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_branches, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvTitle.text = rewardData[position].hoName
        myViewHolder.tvAddress.text = rewardData[position].address
        // Only isActive equal to 1 counts as active; any other value shows the red Inactive label.
        if(rewardData[position].isActive == 1)
        {
            myViewHolder.tvActiveInactive.setTextColor(mContext!!.resources.getColor(R.color.colorGreenLight))
            myViewHolder.tvActiveInactive.text = "Active"
        }
        else
        {
            myViewHolder.tvActiveInactive.setTextColor(mContext!!.resources.getColor(R.color.colorRed))
            myViewHolder.tvActiveInactive.text = "Inactive"
        }


        // The row's current position at click time goes to the host together with that row's id and
        // hoName.
        myViewHolder.llData.setOnClickListener {
            val currentPosition = myViewHolder.adapterPosition
            // NO_POSITION means the row has left the adapter or awaits layout, so the tap is
            // ignored rather than indexing the list with -1.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            try {
                selectNotif.selectBranch(rewardData[currentPosition].id,rewardData[currentPosition].hoName,currentPosition)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Runs on every bind of the final row: with 10 branches, binding position 9 calls
        // loadMore(1), and again whenever that row is rebound.
        if (position == rewardData.size - 1) {
            clickListener.loadMore(1)
        }
    }
    /**
     * Leaves the list and any notify call to the host's removeBranch; position must be a valid
     * index.
     */
    fun removeItem(position: Int) {
        try {
            selectNotif.removeBranch(rewardData[position].id, rewardData[position].isActive, position)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    /**
     * position must lie from 0 to the list size; a null item throws at the !! before anything is
     * inserted.
     */
    fun restoreItem(item: VendorBranch?, position: Int) {
        rewardData.add(position, item!!)
        notifyItemInserted(position)
    }
    override fun getItemCount(): Int {
        return rewardData.size
    }

     /**
      * Returns the displayed list itself, not a copy.
      */
     val data: ArrayList<VendorBranch>
         get() = rewardData

    init {
        mContext = mContext1
        rewardData = transactionData
        // The hosting context receives the branch callbacks
        this.selectNotif = mContext1 as SelectBranch
    }
}
