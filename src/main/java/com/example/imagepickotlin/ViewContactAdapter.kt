/*
 * Shows a read-only list of contact persons, where each row copies four text fields from one
 * VendorRegPerson. onCreateViewHolder inflates the contact row, MyViewHolder looks up its four
 * TextViews once, and onBindViewHolder writes name, email, mobile and contact type into them. The
 * list is kept by reference, so the item count always matches the list the caller passed in.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.VendorRegPerson
import java.util.ArrayList

class ViewContactAdapter(private val mContext1: Context,transactionData: ArrayList<VendorRegPerson>) :
    RecyclerView.Adapter<ViewContactAdapter.MyViewHolder>() {

    private val rewardData: ArrayList<VendorRegPerson>
    private var mContext:Context

    init {
        rewardData =transactionData
        mContext=mContext1
    }

    /**
     * Caches the row's four TextViews so each bind only sets text and does no view lookups.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvName: TextView
        var tvEmail: TextView
        var tvContactType: TextView
        var tvMobile: TextView

        init {
            tvName=view.findViewById<View>(R.id.tvName) as TextView
            tvEmail=view.findViewById<View>(R.id.tvEmail) as TextView
            tvContactType=view.findViewById<View>(R.id.tvContactType) as TextView
            tvMobile=view.findViewById<View>(R.id.tvMobile) as TextView
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_view_contact, parent,false)
        return MyViewHolder(itemView)
    }

    /**
     * Values are written as they are, without the "-" placeholder the disclosure rows use for
     * empty answers.
     */
    override fun onBindViewHolder(myViewHolder : MyViewHolder, position: Int) {

        myViewHolder.tvName.setText(rewardData[position].contactName)
        myViewHolder.tvEmail.setText(rewardData[position].contactEmail)
        myViewHolder.tvMobile.setText(rewardData[position].contactMobile)
        myViewHolder.tvContactType.setText(rewardData[position].contact_type_name)

    }
    /**
     * Counts the caller's list directly, so changes to that list appear only after the adapter is
     * notified.
     */
    override fun getItemCount(): Int {
        return rewardData.size
    }
}
