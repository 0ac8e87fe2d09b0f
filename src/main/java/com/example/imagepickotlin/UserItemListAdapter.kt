/*
 * Shows a list of ItemListUser rows in a RecyclerView, each with its title, HSN code and three
 * formatted tax values, plus a detail panel that opens and closes when the header is tapped. The
 * isShowCheckBox mode string sets how each row looks: "po" shows a checkbox, pre-ticked from a
 * comma-separated id string; "list" shows an A/R/P badge based on isApprove; any other value hides
 * the checkbox. Ticking or unticking a box updates strItemIdsArr and reports the item to the
 * hosting Context, which must implement SelectUser. Binding the last row calls loadMore(1) on the
 * RecyclerRowClick listener.
 */
package com.example.imagepickotlin

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.response.ItemListUser

import org.json.JSONException

class UserItemListAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<ItemListUser>,
    isShowCheckBox: String,
    strItemIds1: String,
    private val clickListener: RecyclerRowClick
) :
    RecyclerView.Adapter<UserItemListAdapter.MyViewHolder>() {
    private var isShowCheckBox = ""
    private var strItemIds = ""
    /**
     * Ids of ticked rows, stored as strings. It is seeded from strItemIds1 on the first "po" bind
     * and then kept in step with every checkbox change.
     */
    var strItemIdsArr = ArrayList<String>()
    private var mContext: Context = mContext1
    private val rewardData: ArrayList<ItemListUser> = transactionData
    /**
     * The cast runs at construction, so a Context that does not implement SelectUser throws
     * ClassCastException here.
     */
    private val selectVendor: SelectUser = mContext1 as SelectUser

    init {
        this.isShowCheckBox = isShowCheckBox
        this.strItemIds = strItemIds1
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        var tvName = view.findViewById<View>(R.id.tvName) as TextView
        var tvHSNCode = view.findViewById<View>(R.id.tvHSNCode) as TextView
        var tvSGST = view.findViewById<View>(R.id.tvSGST) as TextView
        var tvCGST = view.findViewById<View>(R.id.tvCGST) as TextView
        var tvIGST = view.findViewById<View>(R.id.tvIGST) as TextView
        var tvApproveReject = view.findViewById<View>(R.id.tvApproveReject) as TextView
        var rlData = view.findViewById<View>(R.id.rlData) as RelativeLayout
        var llHideShow = view.findViewById<View>(R.id.llHideShow) as LinearLayout
        var ivArrow = view.findViewById<View>(R.id.ivArrow) as ImageView
        var chkBox = view.findViewById<View>(R.id.chkBox) as CheckBox


    }


    /**
     * Called on every tick and untick, with the row's id and its tax values already formatted as
     * strings; isChecked tells which of the two happened.
     */
    interface SelectUser {
        @Throws(JSONException::class)
        fun selectUser(
            id: String,
            hsnCode: String,
            title: String,
            igst: String,
            cgst: String,
            sgst: String,
            desc: String,
            position: Int,
            isChecked: Boolean
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_user_item_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvName.text = rewardData[position].title
        myViewHolder.tvHSNCode.text =
            mContext.resources.getString(R.string.hsn_code) + " : " + rewardData[position].hsnCode
        // Uses the same Utility.myDecimal formatting as the strings passed to selectUser.
        myViewHolder.tvCGST.text = Utility.myDecimal.format(rewardData[position].cgst)
        myViewHolder.tvSGST.text = Utility.myDecimal.format(rewardData[position].sgst)
        myViewHolder.tvIGST.text = Utility.myDecimal.format(rewardData[position].igst)
        myViewHolder.tvApproveReject.visibility = View.GONE
        // A recycled holder still carries the previous row's listener. Setting isChecked with that
        // listener attached would fire it, change the wrong id in strItemIdsArr and call
        // selectUser, so the listener is removed first.
        myViewHolder.chkBox.setOnCheckedChangeListener(null)
        myViewHolder.chkBox.isChecked = false
        if (isShowCheckBox == "po") {
            // For example, "12,15" splits into "12" and "15". A value with no comma, such as "12",
            // is added unchanged.
            if (strItemIds != "") {
                if (strItemIds.contains(",")) {
                    val strSplit:List<String> = strItemIds.split(",")
                    for (i in strSplit.indices) {
                        strItemIdsArr.add(strSplit[i])
                    }
                } else strItemIdsArr.add(strItemIds)
                // Parsed once; from then on strItemIdsArr follows the ticks.
                strItemIds = ""
            }
            myViewHolder.chkBox.visibility = View.VISIBLE
        } else if (isShowCheckBox == "list") {
            // isApprove 1 gives a green "A" and 2 gives a red "R"; both hide the checkbox. 0 gives
            // a blue "P" and keeps the checkbox. Any other value shows the checkbox with no badge,
            // because the badge stays GONE from the reset above.
            if (rewardData[position].isApprove == 1) {
                myViewHolder.tvApproveReject.visibility = View.VISIBLE
                myViewHolder.tvApproveReject.text = "A"
                myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources
                        .getColor(R.color.colorGreen)
                )
                myViewHolder.chkBox.visibility = View.GONE
            } else if (rewardData[position].isApprove == 2) {
                myViewHolder.tvApproveReject.visibility = View.VISIBLE
                myViewHolder.tvApproveReject.text = "R"
                myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources
                        .getColor(R.color.colorRed)
                )
                myViewHolder.chkBox.visibility = View.GONE
            } else if (rewardData[position].isApprove == 0) {
                myViewHolder.tvApproveReject.visibility = View.VISIBLE
                myViewHolder.tvApproveReject.text = "P"
                myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources
                        .getColor(R.color.colorBlue)
                )
                myViewHolder.chkBox.visibility = View.VISIBLE
            } else myViewHolder.chkBox.visibility = View.VISIBLE
        } else {
            myViewHolder.chkBox.visibility = View.GONE
        }
        // Restores the tick while no listener is attached, so this does not report the item again.
        // It matches on id.toString(), the same form the listener stores.
        if (strItemIdsArr.contains(rewardData[position].id.toString())) {
            myViewHolder.chkBox.isChecked = true
        }
        // The lambda captures position at bind time. The list is updated before the host is
        // called, so a JSONException from the host is only printed and the tick still counts. Both
        // branches make the same call and differ only in isChecked.
        myViewHolder.chkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) strItemIdsArr.add(rewardData[position].id.toString())
            else strItemIdsArr.remove(rewardData[position].id.toString())
            if (isChecked)
            {
                try {
                    selectVendor.selectUser(
                        rewardData[position].id.toString(),
                        rewardData[position].hsnCode,
                        rewardData[position].title,
                        Utility.myDecimal.format(rewardData[position].igst).toString(),
                        Utility.myDecimal.format(rewardData[position].cgst).toString(),
                        Utility.myDecimal.format(rewardData[position].sgst).toString(),
                        rewardData[position].description,
                        position,
                        isChecked
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else
            {
                try {
                    selectVendor.selectUser(
                        rewardData[position].id.toString(),
                        rewardData[position].hsnCode,
                        rewardData[position].title,
                        Utility.myDecimal.format(rewardData[position].igst).toString(),
                        Utility.myDecimal.format(rewardData[position].cgst).toString(),
                        Utility.myDecimal.format(rewardData[position].sgst).toString(),
                        rewardData[position].description,
                        position,
                        isChecked
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        // Open or closed state is not kept per item, so each bind starts with the panel closed.
        myViewHolder.llHideShow.visibility = View.GONE
        myViewHolder.rlData.setOnClickListener {
            try {
                // The panel's own visibility serves as the toggle state. GONE opens it and shows
                // the up arrow; otherwise it closes and shows the down arrow.
                if (myViewHolder.llHideShow.visibility == View.GONE) {
                    myViewHolder.llHideShow.visibility = View.VISIBLE
                    myViewHolder.ivArrow.setImageDrawable(mContext.resources.getDrawable(R.drawable.up_arrow))
                } else {
                    myViewHolder.llHideShow.visibility = View.GONE
                    myViewHolder.ivArrow.setImageDrawable(mContext.resources.getDrawable(R.drawable.down_arrow))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Runs on every bind of the last row. For example, with 20 items, each bind of position 19
        // calls loadMore(1).
        if (position == rewardData.size - 1) {
            clickListener.loadMore(1)
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }
}
