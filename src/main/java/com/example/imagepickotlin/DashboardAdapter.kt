/*
 * Shows Dashboard entries as tiles inflated from item_dashboard, each with a title, a background
 * image chosen by the entry's number string and a tile color chosen by its position. The
 * constructor casts the context to SelectDashboard and keeps the caller's list by reference.
 * Tapping a tile passes the entry's number and position to select_dashboard, so the hosting
 * context decides what each tile leads to.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R

import org.json.JSONException

class DashboardAdapter(private val mContext1: Context, measuredWidth:Int ,transactionData: ArrayList<Dashboard>) :
    RecyclerView.Adapter<DashboardAdapter.MyViewHolder>() {

    private var mContext: Context? = mContext1
    private val rewardData: ArrayList<Dashboard>
    /**
     * Cast from the context in init; a context that does not implement SelectDashboard makes
     * construction throw ClassCastException.
     */
    private val selectDashboard : SelectDashboard
    private var measuredWidth: Int
    init {
        this.rewardData = transactionData
        // The hosting context is expected to implement the callback interface
        this.selectDashboard = mContext1 as SelectDashboard
        this.measuredWidth = measuredWidth
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard, parent, false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {

        // Compares number with the strings "0" to "12" in turn; "9" and "10" both pick req_list,
        // and "4" and "12" both pick invoice. Any other value, such as "13", sets no image, so a
        // recycled holder keeps the image from its previous bind or the layout default.
        if (rewardData.get(position).number.equals("0"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.vendor_reg))
        }
        else if (rewardData.get(position).number.equals("1"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.vendor_po))
        }
        else if (rewardData.get(position).number.equals("2"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.add_item))
        }
        else if (rewardData.get(position).number.equals("3"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.po_approval))
        }
        else if (rewardData.get(position).number.equals("4"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.invoice))
        }
        else if (rewardData.get(position).number.equals("5"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.payment))
        }
        else if (rewardData.get(position).number.equals("6"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.vendor_approval))
        }
        else if (rewardData.get(position).number.equals("7"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.item_approval))
        }
        else if (rewardData.get(position).number.equals("8"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.req_request))
        }
        else if (rewardData.get(position).number.equals("9"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.req_list))
        }
        else if (rewardData.get(position).number.equals("10"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.req_list))
        }
        else if (rewardData.get(position).number.equals("11"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.quotation_list))
        }
        else if (rewardData.get(position).number.equals("12"))
        {
            myViewHolder.ivBackgrnd.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.invoice))
        }


        // Color depends on position, not number, and repeats d1, d2, d3, d4 every four rows, so
        // position 5 gets d2 like position 1. Positions above 13 match no branch and keep the
        // background the recycled view already had.
        when (position) {
            0 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d1)); }
            1 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d2)); }
            2 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d3)); }
            3 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d4)); }
            4 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d1)); }
            5 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d2)); }
            6 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d3)); }
            7 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d4)); }
            8 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d1)); }
            9 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d2)); }
            10 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d3)); }
            11 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d4)); }
            12 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d1)); }
            13 -> { myViewHolder.rl_dashbaord.setBackgroundColor(mContext!!.resources.getColor(R.color.d2)); }
        }
        myViewHolder.tvTitle.text = rewardData.get(position).name

        // The listener keeps the position from this bind and reads rewardData there on click; a
        // JSONException from the callback is printed, not rethrown.
        myViewHolder.rl_dashbaord.setOnClickListener {
            try {
                selectDashboard.select_dashboard(rewardData.get(position).number,position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Counts every entry, including those whose number matches no image and whose position gets no
     * color.
     */
    override fun getItemCount(): Int {
        return rewardData.size
    }



    /**
     * Callback the hosting context implements; num is the tapped entry's number string, and
     * position is never null when sent from this adapter.
     */
    interface SelectDashboard{
        @Throws(JSONException::class)
        fun select_dashboard(num:String,position: Int?)
    }

    /**
     * Finds the tile views once per inflated row; each cast fails if item_dashboard lacks the id
     * or uses another view type.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var ivBackgrnd = view.findViewById(R.id.ivBackgrnd) as ImageView
        var tvTitle = view.findViewById(R.id.tvTitle) as TextView
        var rl_dashbaord = view.findViewById(R.id.rl_dashbaord) as RelativeLayout
        var cvDashboard = view.findViewById(R.id.cvDashboard) as CardView

    }

}
