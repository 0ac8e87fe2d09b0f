/*
 * Shows a list of disclosure questions. Each row has a title, an optional yes/no toggle, and a
 * nested list of child questions bound by VendorRegDisclosureChildAdapter. Only rows whose
 * dataTypeName is "title_radio" get the toggle, and its starting state comes from disclosureValue.
 * A tap restyles both buttons, shows or hides the nested list, and reports "1" or "0" with the row
 * position to the host Context through ChangeDisclosure. Every bind also builds a fresh child
 * adapter from the row's childData.
 */
package com.example.imagepickotlin

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.ChildData
import com.renbemex.nepra.model.response.disclosureData

import org.json.JSONException

class VendorRegDisclosureAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<disclosureData>
) : RecyclerView.Adapter<VendorRegDisclosureAdapter.MyViewHolder>() {

    /**
     * This is the constructor's list itself, not a copy; every bind and getItemCount read from it.
     */
    private val rewardData: ArrayList<disclosureData>
    /**
     * This is the host Context used as the callback, obtained in init by casting mContext1.
     */
    private val changeDisclosure: ChangeDisclosure
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_registration_disclosure_form,
                parent,
                false
            )
        return MyViewHolder(itemView)
    }

    /**
     * Every branch sets visibility, tints, text colours and listeners explicitly, because a
     * recycled holder would otherwise keep the previous row's look.
     */
    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvTitle.text = rewardData[position].textValue
        if (rewardData[position].dataTypeName == "title_radio") {
            myViewHolder.llTitleButtons.visibility = View.VISIBLE
            // The value is compared through toString, so Int 1 and String "1" both select yes. A
            // null, "0" or any other value gets the no styling and hides the child list.
            if (rewardData[position].disclosureValue != null && rewardData[position].disclosureValue.toString()
                    .equals("1")
            ) {
                myViewHolder.tvYesTitle.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.primaryColor)
                )
                myViewHolder.tvNoTitle.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.whiteColor)
                )
                myViewHolder.tvYesTitle.setTextColor(mContext1.resources.getColor(R.color.whiteColor))
                myViewHolder.tvNoTitle.setTextColor(mContext1.resources.getColor(R.color.GrayDark))
                myViewHolder.recyclerView.visibility = View.VISIBLE
            } else {
                myViewHolder.tvNoTitle.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.primaryColor)
                )
                myViewHolder.tvYesTitle.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.whiteColor)
                )
                myViewHolder.tvNoTitle.setTextColor(mContext1.resources.getColor(R.color.whiteColor))
                myViewHolder.tvYesTitle.setTextColor(mContext1.resources.getColor(R.color.GrayDark))
                myViewHolder.recyclerView.visibility = View.GONE
            }
            // Listeners are set again on each bind, replacing the ones from the row this holder
            // showed before. A tap styles the buttons at once, but the adapter never writes
            // disclosureValue itself, so what a later bind shows depends on what the host stores
            // after the callback.
            myViewHolder.tvNoTitle.setOnClickListener {
                myViewHolder.tvNoTitle.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.primaryColor)
                )
                myViewHolder.tvYesTitle.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.whiteColor)
                )
                myViewHolder.tvNoTitle.setTextColor(mContext1.resources.getColor(R.color.whiteColor))
                myViewHolder.tvYesTitle.setTextColor(mContext1.resources.getColor(R.color.GrayDark))
                myViewHolder.recyclerView.visibility = View.GONE
                // The interface declares no exceptions. A JSONException thrown by the host's
                // implementation is caught and only printed, and the new button styling stays in
                // place.
                try {
                    changeDisclosure.ChangeDisclosureData("0",position)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            myViewHolder.tvYesTitle.setOnClickListener {
                myViewHolder.tvYesTitle.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.primaryColor)
                )
                myViewHolder.tvNoTitle.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.whiteColor)
                )
                myViewHolder.tvYesTitle.setTextColor(mContext1.resources.getColor(R.color.whiteColor))
                myViewHolder.tvNoTitle.setTextColor(mContext1.resources.getColor(R.color.GrayDark))
                myViewHolder.recyclerView.visibility = View.VISIBLE
                try {
                    changeDisclosure.ChangeDisclosureData("1",position)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } else {
            // Other row types hide the toggle. Their child list is still bound below, and is
            // always shown.
            myViewHolder.llTitleButtons.visibility = View.GONE
            myViewHolder.recyclerView.visibility = View.VISIBLE
        }

        // The new list holds the same ChildData objects that childData returned, so answers the
        // child adapter stores land on those objects.
        val childAdapterList:ArrayList<ChildData> = ArrayList<ChildData>()
        childAdapterList.addAll(rewardData.get(position).childData)
        val adapter = VendorRegDisclosureChildAdapter(mContext1, childAdapterList)

        // Setting a new adapter on each bind drops the child rows of whatever item this holder
        // showed before.
        myViewHolder.recyclerView.setAdapter(adapter)

    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitle: TextView
        var tvNoTitle: TextView
        var tvYesTitle: TextView
        var llTitleButtons: LinearLayout
        var recyclerView: RecyclerView

        init {
            tvTitle = view.findViewById(R.id.tvTitle)
            tvNoTitle = view.findViewById(R.id.tvNoTitle)
            tvYesTitle = view.findViewById(R.id.tvYesTitle)
            llTitleButtons = view.findViewById(R.id.llTitleButtons)
            recyclerView = view.findViewById(R.id.recyclerView)
        }
    }

    // Implemented by the host context; receives "1" (yes) or "0" (no) for the item at position
    interface ChangeDisclosure {
        fun ChangeDisclosureData(yesNo: String, position:Int)
    }

    /**
     * This runs after the property declarations. If mContext1 does not implement ChangeDisclosure,
     * the cast throws ClassCastException and construction fails.
     */
    init {
        rewardData = transactionData
        changeDisclosure = mContext1 as ChangeDisclosure
    }

}
