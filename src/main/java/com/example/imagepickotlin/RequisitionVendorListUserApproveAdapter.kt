/*
 * Lists VendorData entries as rows of vendor name, email and mobile, and tells the hosting Context
 * which row was tapped. The init block keeps the caller's list and casts the Context to
 * SelectItem, so a Context that does not implement it makes construction fail with a
 * ClassCastException. Each bind sets the three texts and a click listener on llData that calls
 * selectVendor with that row's position.
 */
package com.example.imagepickotlin

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.VendorData

import java.util.ArrayList

import org.json.JSONException

class RequisitionVendorListUserApproveAdapter (
    private val mContext1: Context, transactionData: ArrayList<VendorData>
) :
    RecyclerView.Adapter<RequisitionVendorListUserApproveAdapter.MyViewHolder>() {
    private val rewardData: ArrayList<VendorData>
    private var mContext: Context? = mContext1
    private val selectReqItem: SelectItem

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvEmail: TextView = view.findViewById(R.id.tvEmail)
        var tvMobile: TextView = view.findViewById(R.id.tvMobile)
        var llData: LinearLayout = view.findViewById(R.id.llData)

    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_requisition_vendor_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        myViewHolder.tvName.text =rewardData[position].vendorName
        myViewHolder.tvEmail.text =rewardData[position].email
        myViewHolder.tvMobile.text =rewardData[position].mobile
        // The listener is replaced on each bind; a JSONException from the host's selectVendor is
        // printed and not rethrown.
        myViewHolder.llData.setOnClickListener {
            try {
                selectReqItem.selectVendor(position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    init {
        rewardData = transactionData
        selectReqItem = mContext1 as SelectItem
    }

    /**
     * Unlike the item adapter's SelectItem of the same name, this one declares selectVendor; each
     * is nested in its own adapter, so one host can implement both.
     */
    interface SelectItem {
        @Throws(JSONException::class)
        fun selectVendor(position: Int)
    }
}
