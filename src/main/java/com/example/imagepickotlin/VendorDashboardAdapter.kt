/*
 * Shows dashboard tiles, each with a title, a background image picked by its number string and a
 * background colour picked by its position, and reports tile taps to the hosting Context, which
 * must implement SelectDashboard. The list passed in is kept by reference and indexed on every
 * bind. Each bind both styles the tile and sets its click listener, so a tap sends that tile's
 * number and bound position to the host.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R

import org.json.JSONException

class VendorDashboardAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<Dashboard>
) : RecyclerView.Adapter<VendorDashboardAdapter.MyViewHolder>() {
    private var mContext: Context? = null
    private val rewardData: ArrayList<Dashboard>
    private val selectDashboard: SelectDashboard

    /**
     * select_dashboard may throw JSONException, which the tile's click handler catches and prints.
     */
    interface SelectDashboard {
        @Throws(JSONException::class)
        fun select_dashboard(num: String?, position: Int?)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivBackgrnd: ImageView
        var tvTitle: TextView
        var rl_dashbaord: RelativeLayout

        init {
            ivBackgrnd = view.findViewById<View>(R.id.ivBackgrnd) as ImageView
            tvTitle = view.findViewById<View>(R.id.tvTitle) as TextView
            rl_dashbaord = view.findViewById<View>(R.id.rl_dashbaord) as RelativeLayout
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dashboard, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {

        // Numbers "0" through "6" each pick one drawable; any other value matches no branch and
        // leaves the ImageView showing whatever it already had.
        if(rewardData[position].number.equals("0"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.create_quotation))
        }
        else if(rewardData[position].number.equals("1"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.po_approval))
        }
        else if(rewardData[position].number.equals("2"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.invoice))
        }
        else if(rewardData[position].number.equals("3"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.payment))
        }
        else if(rewardData[position].number.equals("4"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.item_approval))
        }
        else if(rewardData[position].number.equals("5"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.quotation_list))
        }
        else if(rewardData[position].number.equals("6"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.vendor_branch))
        }

        // Colours repeat every four positions from d1 to d4, so position 5 gets d2; positions 8
        // and above match no branch and keep their current background.
        when (position) {
            0 -> myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d1))
            1 -> myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d2))
            2 -> myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d3))
            3 -> myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d4))
            4 -> myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d1))
            5 -> myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d2))
            6 -> myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d3))
            7 -> myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d4))
        }
        myViewHolder.tvTitle.text = rewardData[position].name
        // The listener captures the position given to this bind, not adapterPosition, so it
        // reports the index the tile had when it was last bound.
        myViewHolder.rl_dashbaord.setOnClickListener {
            try {
                this@VendorDashboardAdapter.selectDashboard.select_dashboard(rewardData[position].number,position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Casting the context to SelectDashboard fails with ClassCastException if the host does not
     * implement it.
     */
    init {
        mContext = mContext1
        rewardData = transactionData
        // The hosting context receives the dashboard callbacks
        this.selectDashboard = mContext1 as SelectDashboard
    }
}
