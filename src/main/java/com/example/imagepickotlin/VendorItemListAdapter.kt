/*
 * Shows a list of vendor items with their HSN code and tax figures, an expandable detail area, and
 * either a selection checkbox or an approval badge per row. In checkbox mode the comma-separated
 * id string from the constructor seeds strItemIdsArr on the first bind, and after that only
 * checkbox toggles change that list. Each toggle is reported to the hosting Context through
 * SelectVendor, so the Context passed in must implement it. Binding the last row asks the
 * RecyclerRowClick listener for more rows.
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
import com.renbemex.nepra.model.response.ItemListVendor
import org.json.JSONException

/**
 * isShowCheckBox picks the row mode: checkboxes for picking items when true, approval badges when
 * false.
 */
class VendorItemListAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<ItemListVendor>,
    private var isShowCheckBox: Boolean,
    strItemIds: String,
    private val clickListener: RecyclerRowClick
) : RecyclerView.Adapter<VendorItemListAdapter.MyViewHolder>() {
    private var strItemIds = ""

    /**
     * Holds ticked item ids as strings, which is also how each row's id is compared. Being a list
     * rather than a set, contains and remove work on the first matching entry.
     */
    var strItemIdsArr: ArrayList<String> = ArrayList()
    private var mContext: Context? = mContext1

    init {
        this.strItemIds = strItemIds
    }

    private val rewardData: ArrayList<ItemListVendor> = transactionData
    /**
     * The cast runs at construction, so a Context that does not implement SelectVendor throws
     * ClassCastException when the adapter is created.
     */
    private val selectVendor : SelectVendor = mContext1 as SelectVendor

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvHSNCode: TextView = view.findViewById(R.id.tvHSNCode)
        var tvSGST: TextView = view.findViewById(R.id.tvSGST)
        var tvCGST: TextView = view.findViewById(R.id.tvCGST)
        var tvApproveReject: TextView = view.findViewById(R.id.tvApproveReject)
        var tvIGST: TextView = view.findViewById(R.id.tvIGST)
        var rlData: RelativeLayout = view.findViewById(R.id.rlData)
        var llHideShow: LinearLayout = view.findViewById(R.id.llHideShow)
        var ivArrow: ImageView = view.findViewById(R.id.ivArrow)
        var chkBox : CheckBox = view.findViewById(R.id.chkBox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_vendor_item_list, parent, false)
        )
    }

    /**
     * Rows are recycled, so the detail area and badge are hidden again on every bind before the
     * mode decides what to show.
     */
    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvName.text = rewardData[position].title
        myViewHolder.tvHSNCode.text =
            mContext!!.resources.getString(R.string.hsn_code) + " : " + rewardData[position].hsnCode
        myViewHolder.tvCGST.text = Utility.myDecimal.format(rewardData[position].cgst)
        myViewHolder.tvSGST.text = Utility.myDecimal.format((rewardData[position].sgst))
        myViewHolder.tvIGST.text = Utility.myDecimal.format((rewardData[position].igst))
        myViewHolder.llHideShow.visibility = View.GONE
        myViewHolder.tvApproveReject.visibility = View.GONE

        if(isShowCheckBox) {
            // For example, "12,40" adds "12" and "40", and a lone "12" is added as is. An empty
            // string adds nothing.
            if (strItemIds != "") {
                if (strItemIds.contains(","))
                    strItemIdsArr.addAll(strItemIds.split(","))
                else
                    strItemIdsArr.add(strItemIds)
                // Parsed once; from then on strItemIdsArr follows the ticks.
                strItemIds = ""
            }
            myViewHolder.chkBox.visibility = View.VISIBLE
        } else {
            // isApprove selects the badge: 1 shows a green "A", 2 a red "R", 0 a blue "P", and any
            // other value shows no badge.
            if (rewardData[position].isApprove == 1) {
                myViewHolder.tvApproveReject.visibility = View.VISIBLE
                myViewHolder.tvApproveReject.text = "A"
                myViewHolder.tvApproveReject.backgroundTintList =
                    ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorGreen))

                myViewHolder.chkBox.visibility = View.GONE
            } else if (rewardData[position].isApprove == 2) {
                myViewHolder.tvApproveReject.visibility = View.VISIBLE
                myViewHolder.tvApproveReject.text = "R"
                myViewHolder.tvApproveReject.backgroundTintList =
                    ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorRed))

                myViewHolder.chkBox.visibility = View.GONE
            } else if (rewardData[position].isApprove == 0) {
                myViewHolder.tvApproveReject.visibility = View.VISIBLE
                myViewHolder.tvApproveReject.text = "P"
                myViewHolder.tvApproveReject.backgroundTintList =
                    ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorBlue))
                myViewHolder.chkBox.visibility = View.VISIBLE
            } else {
                myViewHolder.chkBox.visibility = View.VISIBLE
            }
            // Whatever the approval state, this leaves the checkbox hidden when checkboxes are
            // off.
            myViewHolder.chkBox.visibility = View.GONE
        }

        // The old listener is removed first, so setting isChecked for the recycled row does not
        // fire a toggle that would change strItemIdsArr or notify the host.
        myViewHolder.chkBox.setOnCheckedChangeListener(null)
        myViewHolder.chkBox.isChecked = strItemIdsArr.contains(rewardData[position].id.toString())

        // A toggle first updates strItemIdsArr so later binds show the same tick. It then sends
        // the host the row's id, HSN code, title and taxes, formatted the same way as on screen,
        // together with the position and the new checked state.
        myViewHolder.chkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) strItemIdsArr.add(rewardData[position].id.toString())
            else strItemIdsArr.remove(rewardData[position].id.toString())
            // SelectVendor.selectVendor may throw JSONException, and it is caught here so a
            // failing host call does not crash the click.
            try {
                if (isChecked) {
                    selectVendor.selectVendor(
                        rewardData[position].id.toString(),
                        rewardData[position].hsnCode,
                        rewardData[position].title,
                        Utility.myDecimal.format((rewardData[position].igst)).toString(),
                        Utility.myDecimal.format(rewardData[position].cgst).toString(),
                        Utility.myDecimal.format((rewardData[position].sgst)).toString(),
                        position,true
                    )
                }else {
                    selectVendor.selectVendor(
                        rewardData[position].id.toString(),
                        rewardData[position].hsnCode,
                        rewardData[position].title,
                        Utility.myDecimal.format((rewardData[position].igst)).toString(),
                        Utility.myDecimal.format(rewardData[position].cgst).toString(),
                        Utility.myDecimal.format((rewardData[position].sgst)).toString(),
                        position,false
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Tapping the row header toggles the detail area and swaps the arrow icon. Because binding
        // hides the area again, an expanded row shows collapsed once it is re-bound.
        myViewHolder.rlData.setOnClickListener {
            try {
                if (myViewHolder.llHideShow.visibility == View.GONE) {
                    myViewHolder.llHideShow.visibility = View.VISIBLE
                    myViewHolder.ivArrow.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.up_arrow))
                } else {
                    myViewHolder.llHideShow.visibility = View.GONE
                    myViewHolder.ivArrow.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.down_arrow))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Ask for the next page once the last row is bound
        if (position == rewardData.size - 1) {
            // This fires on every bind of the last row, including when the user scrolls back to
            // it, so the listener may get repeated loadMore calls.
            clickListener.loadMore(1)
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Implemented by the Context given to the adapter, this is the only way selection changes
     * reach it.
     */
    interface SelectVendor{
        @Throws(JSONException::class)
        fun selectVendor(id: String, hsnCode: String, title: String, igst: String, cgst: String, sgst: String, position: Int, isChecked: Boolean)
    }

}
