/*
 * Shows each string of the given list as a read-only tag, using the label in tag_view_display_raw.
 * It sets no click handling, so the host context needs no interface. The row count equals the list
 * size, and the list is held by reference.
 */
package com.renbemex.nepra.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R

class TagViewDisplayAdapter(private val mContext1: Context,  transactionData: ArrayList<String>) :
    RecyclerView.Adapter<TagViewDisplayAdapter.MyViewHolder>() {

    private var mContext = mContext1
    private val rewardData = transactionData


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.tag_view_display_raw, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Only the text is set, so a recycled row keeps no other state that would need resetting.
     */
    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.txtTagName.text = rewardData[position]
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txtTagName = view.findViewById(R.id.txtTagName) as TextView
    }
}
