/*
 * Shows vendors in a RecyclerView. Each row gets the vendor's name, contact details, location, a
 * one-letter status badge and an optional edit menu. The constructor casts the hosting Context to
 * SelectVendor, and row taps and the menu's edit action go to it with the vendor's id and the
 * adapter position. Binding the last row calls loadMore(1) on the RecyclerRowClick listener, so
 * reaching the end of the list asks for more data. The list passed in is held by reference, so
 * later changes to it appear once the adapter is notified.
 */
package com.example.imagepickotlin

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.VendorList

import org.json.JSONException

class VendorListAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<VendorList>,
    private val clickListener: RecyclerRowClick
) :
    RecyclerView.Adapter<VendorListAdapter.MyViewHolder>() {
    /**
     * The constructor's list itself, not a copy; the item count and every bind read from it.
     */
    private val rewardData: ArrayList<VendorList>
    private val selectVendor: SelectVendor

    init {
        rewardData = transactionData
        // Throws ClassCastException at construction if the Context does not implement
        // SelectVendor, so only a host that does can build this adapter.
        selectVendor = mContext1 as SelectVendor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.row_vendor_list, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvName.text = rewardData[position].name.toString()
        myViewHolder.tvEmail.text = rewardData[position].email.toString()
        myViewHolder.tvMobile.text = rewardData[position].mobile.toString()

        // Only a non-empty city gives the "City, State" text; an empty city blanks the line even
        // when a state is set. For example, city "Pune" and state "Maharashtra" show "Pune,
        // Maharashtra".
        if (!rewardData[position].cityName.toString().equals("")) {
            myViewHolder.tvStateCity.text =
                rewardData[position].cityName.toString() + ", " + rewardData[position].stateName.toString()
        } else {
            myViewHolder.tvStateCity.text = ""
        }

        /*
                  A = Approved;  = Green
                  R = Reject;  = Red
                  V = Verified
                  P = Pending; = Blue
               */

        myViewHolder.tvApproveReject.visibility = View.GONE
        // The badge has just been hidden, so an isApprovel value outside 0 to 3 leaves it hidden
        // instead of keeping the letter and tint from the row's previous binding.
        if (rewardData[position].isApprovel == 1) {
            myViewHolder.tvApproveReject.visibility = View.VISIBLE
            myViewHolder.tvApproveReject.text = "A"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(
                mContext1.resources.getColor(R.color.colorGreen)
            )

        } else if (rewardData[position].isApprovel == 2) {
            myViewHolder.tvApproveReject.visibility = View.VISIBLE
            myViewHolder.tvApproveReject.text = "R"
            myViewHolder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorRed))
        } else if (rewardData[position].isApprovel == 3) {
            myViewHolder.tvApproveReject.visibility = View.VISIBLE
            myViewHolder.tvApproveReject.text = "V"
            myViewHolder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorVerified))
        } else if (rewardData[position].isApprovel == 0) {
            myViewHolder.tvApproveReject.visibility = View.VISIBLE
            myViewHolder.tvApproveReject.text = "P"
            myViewHolder.tvApproveReject.backgroundTintList =
                ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorBlue))
        }

        // Both branches set visibility because a recycled row may still carry the previous
        // vendor's state.
        if (rewardData[position].isEdit) {
            myViewHolder.ivDots.visibility = View.VISIBLE
        } else {
            myViewHolder.ivDots.visibility = View.GONE
        }

        // A new listener is set on every bind and replaces the one left from the row's last
        // binding; it captures this bind's position.
        myViewHolder.ivDots.setOnClickListener { view ->
            val popup = PopupMenu(
                myViewHolder.itemView.context,
                myViewHolder.ivDots
            )
            popup.menuInflater.inflate(R.menu.user_po_operation, popup.menu)
            // The menu resource must hold at least seven items, or getItem throws
            // IndexOutOfBoundsException; of items 0 to 6, only item 0 is left visible.
            popup.show()
            popup.menu.getItem(0).isVisible = true
            popup.menu.getItem(1).isVisible = false
            popup.menu.getItem(2).isVisible = false
            popup.menu.getItem(3).isVisible = false
            popup.menu.getItem(4).isVisible = false
            popup.menu.getItem(5).isVisible = false
            popup.menu.getItem(6).isVisible = false
            popup.setOnMenuItemClickListener { item: MenuItem ->
                val id = item.itemId
                // Only actionEdit triggers a callback; any other item is still consumed because
                // the lambda returns true.
                if (id == R.id.actionEdit) {
                    if (clickListener != null) {
                        try {
                            // Sends the id and reference_no as strings, plus the position, so the
                            // host can find the row again.
                            selectVendor.editVendor(
                                rewardData[position].id.toString(),
                                rewardData[position].reference_no.toString(),
                                position
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                true
            }
        }

        // A tap on the llData area selects the vendor and passes its id, name, gstRegistered value
        // and position to the host.
        myViewHolder.llData.setOnClickListener { view ->
            try {
                selectVendor.selectVendor(
                    rewardData[position].id.toString(), rewardData[position].name.toString(),
                    rewardData[position].gstRegistered, position
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Fires every time the final row is bound, not just the first time. With 10 items it runs
        // whenever position 9 is bound, including after scrolling back down.
        if (position == rewardData.size - 1) {
            clickListener.loadMore(1)
        }

    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Views are looked up once per holder, so binds do not repeat findViewById. A cast throws if
     * row_vendor_list lacks an id or holds a different view type.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView
        var tvEmail: TextView
        var tvMobile: TextView
        var tvStateCity: TextView
        var tvApproveReject: TextView
        var llData: LinearLayout
        var ivDots: ImageView

        init {
            tvName = view.findViewById<View>(R.id.tvName) as TextView
            tvEmail = view.findViewById<View>(R.id.tvEmail) as TextView
            tvMobile = view.findViewById<View>(R.id.tvMobile) as TextView
            tvStateCity = view.findViewById<View>(R.id.tvStateCity) as TextView
            tvApproveReject = view.findViewById<View>(R.id.tvApproveReject) as TextView
            llData = view.findViewById<View>(R.id.llData) as LinearLayout
            ivDots = view.findViewById<View>(R.id.ivDots) as ImageView
        }
    }

    /**
     * Callbacks the host Context implements. A JSONException from selectVendor is caught and
     * printed by the row click.
     */
    interface SelectVendor {
        fun editVendor(id: String?, refNo: String?, position: Int)
        @Throws(JSONException::class)
        fun selectVendor(id: String?, name: String?, gstRegistered: Int, position: Int)
    }
}
