/*
 * Binds a list of CompanyBranch rows, each with a name and a checkbox, and lets several rows be
 * ticked at once. Ticking or unticking writes straight into that item's isSelected flag in the
 * list passed to the constructor, so the caller reads the choice from its own list; the adapter
 * reports nothing back.
 */
package com.renbemex.nepra.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.CompanyBranch

class SelectMultiBranchAdapter(
        private val mContext1: Context,
        transactionData: ArrayList<CompanyBranch>
) :
        RecyclerView.Adapter<SelectMultiBranchAdapter.MyViewHolder>() {

    private var circleData: ArrayList<CompanyBranch>?
    private var mContext: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_select_multi, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(
            myViewHolder: MyViewHolder,
            position: Int
    ) {

        myViewHolder.tvName.text = circleData!![position].hoName

        // Rows are recycled, so the old listener still points at the previous position; clearing
        // it first stops the isChecked assignment below from rewriting that other item's flag.
        myViewHolder.chBoxSelect.setOnCheckedChangeListener(null)
        myViewHolder.chBoxSelect.isChecked = circleData!![position].isSelected

        // The lambda keeps the position from this bind, and a later bind of the same view replaces
        // it.
        myViewHolder.chBoxSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                circleData!![position].isSelected = true
            } else {
                circleData!![position].isSelected = false
            }
        }

        // Tapping the name does nothing; selection goes through the checkbox
        myViewHolder.tvName.setOnClickListener {
        }
    }

    override fun getItemCount(): Int {
        return circleData!!.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tvName) as TextView
        var chBoxSelect: CheckBox = view.findViewById(R.id.chBoxSelect) as CheckBox
    }

    init {
        mContext = mContext1
        circleData = transactionData
    }
}
