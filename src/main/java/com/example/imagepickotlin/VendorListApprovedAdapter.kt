/*
 * Lists vendors with a checkbox for picking several and an optional delete icon. Selection lives
 * in each VendorList's isSelected flag, which is seeded from selectedVendorIds during bind.
 * Tapping the row toggles the checkbox, and the checkbox listener reports each change to the host
 * through SelectVendor with the vendor's data and position. The constructor casts the Context to
 * SelectVendor, binding the last row calls loadMore(1) for more data, and isDeleteShow and
 * isCheckBoxShow, fixed at construction, decide which controls appear.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.VendorList

import org.json.JSONException

class VendorListApprovedAdapter(
    private val mContext: Context,
    transactionData: ArrayList<VendorList>,
    private val isDeleteShow: Boolean,
    private val isCheckBoxShow: Boolean,
    private val selectedVendorIds: ArrayList<String>,
    private val clickListener: RecyclerRowClick
) : RecyclerView.Adapter<VendorListApprovedAdapter.MyViewHolder>() {
    /**
     * Shared with the caller rather than copied, so isSelected flags set during bind are written
     * into the caller's objects.
     */
    private val rewardData: ArrayList<VendorList>
    private val selectVendor: SelectVendor

    init {
        rewardData = transactionData
        // Throws ClassCastException at construction if the Context does not implement
        // SelectVendor.
        selectVendor = mContext as SelectVendor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_vendor_approved, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        // An id found in selectedVendorIds marks the item selected. This step only ever sets the
        // flag to true and never clears it.
        if (selectedVendorIds.contains(rewardData[position].id.toString())) {
            rewardData[position].isSelected = true
        }

        // Drop the listener of a recycled row so it does not fire for its old position
        myViewHolder.chkBox.setOnCheckedChangeListener(null)
        // The checked state is restored while no listener is attached, so rebinding does not call
        // selectVendor.
        if (rewardData[position].isSelected) {
            myViewHolder.chkBox.isChecked = true
        } else {
            myViewHolder.chkBox.isChecked = false
        }
        myViewHolder.tvName.text = rewardData[position].name
        myViewHolder.tvEmail.text = rewardData[position].email
        // The mobile number is always shown with a "+91 " prefix, so "9876543210" appears as "+91
        // 9876543210".
        myViewHolder.tvMobile.text = "+91 " + rewardData[position].mobile

        // An empty city blanks the location line; otherwise it shows "City, State".
        if (!rewardData[position].cityName.equals("")) {
            myViewHolder.tvStateCity.text =
                rewardData[position].cityName + ", " + rewardData[position].stateName
        } else {
            myViewHolder.tvStateCity.text = ""
        }


        // Toggling the checkbox here fires the listener set below, so row taps and direct checkbox
        // taps reach the host the same way.
        myViewHolder.llData.setOnClickListener { view ->
            try {
                if (myViewHolder.chkBox.isChecked) {
                    myViewHolder.chkBox.isChecked = false
                } else {
                    myViewHolder.chkBox.isChecked = true
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Reports the new state as true or false together with id, name, gstRegistered and the
        // captured position. The item's own isSelected flag is not changed here.
        myViewHolder.chkBox.setOnCheckedChangeListener { button, isChecked ->

            if (isChecked) {
                selectVendor.selectVendor(
                    rewardData[position].id.toString(),
                    true,
                    rewardData[position].name,
                    rewardData[position].gstRegistered, position
                )
            } else {
                selectVendor.selectVendor(
                    rewardData[position].id.toString(),
                    false,
                    rewardData[position].name,
                    rewardData[position].gstRegistered, position
                )
            }
        }

        // Runs whenever the final row is bound, so scrolling back to the end asks for more again.
        if (position == rewardData.size - 1) {
            clickListener.loadMore(1)
        }

        myViewHolder.ivDelete.setOnClickListener { view ->
            try {
                // The host receives only the bound position, not the vendor or its id.
                selectVendor.deleteVendor(position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        // Both flags are applied on every bind so recycled rows match the constructor's settings.
        if (isDeleteShow) {
            myViewHolder.ivDelete.visibility = View.VISIBLE
        } else {
            myViewHolder.ivDelete.visibility = View.GONE
        }

        // Hiding the checkbox does not stop row taps from toggling it and reporting to the host.
        if (isCheckBoxShow) {
            myViewHolder.chkBox.visibility = View.VISIBLE
        } else {
            myViewHolder.chkBox.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Views are found once per holder; a cast throws if row_vendor_approved lacks an id or holds
     * another view type.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView
        var tvEmail: TextView
        var tvMobile: TextView
        var tvStateCity: TextView
        var llData: LinearLayout
        var chkBox: CheckBox
        var ivDelete: ImageView

        init {
            tvName = view.findViewById<View>(R.id.tvName) as TextView
            tvEmail = view.findViewById<View>(R.id.tvEmail) as TextView
            tvMobile = view.findViewById<View>(R.id.tvMobile) as TextView
            tvStateCity = view.findViewById<View>(R.id.tvStateCity) as TextView
            llData = view.findViewById<View>(R.id.llData) as LinearLayout
            chkBox = view.findViewById<View>(R.id.chkBox) as CheckBox
            ivDelete = view.findViewById<View>(R.id.ivDelete) as ImageView

        }
    }

    /**
     * Callbacks the host Context implements; selectVendor gets the checked state along with the
     * vendor's details.
     */
    interface SelectVendor {
        @Throws(JSONException::class)
        fun selectVendor(id: String?, isSelected: Boolean, name: String?, gstRegistred: Int, position: Int)
        fun deleteVendor(position: Int)
    }
}
