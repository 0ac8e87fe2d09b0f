/*
 * Shows the child questions of one disclosure row and writes each answer straight into that item's
 * disclosureValue. A "textbox" item shows a label and an EditText whose watcher stores the typed
 * text, or null when the field is empty. Any other dataTypeName shows a yes/no pair whose taps
 * store "1" or "0". The EditText keeps its current watcher in its tag so the next bind can detach
 * it first, and styleChoice paints the pair whenever no "1" is stored.
 */
package com.example.imagepickotlin

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.ChildData

class VendorRegDisclosureChildAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<ChildData>
) : RecyclerView.Adapter<VendorRegDisclosureChildAdapter.MyViewHolder>() {

    /**
     * This is the constructor's list itself, not a copy, so answers written here change ChildData
     * objects the caller also holds.
     */
    val rewardData: ArrayList<ChildData>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_registration_disclosure_form_child,
                parent,
                false
            )
        return MyViewHolder(itemView)
    }

    /**
     * Both layouts are switched on every bind, because a recycled holder may last have shown the
     * other item type.
     */
    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        if (rewardData[position].dataTypeName == "textbox"){
            myViewHolder.llQueAns.visibility = View.VISIBLE
            myViewHolder.llMCQ.visibility = View.GONE
            myViewHolder.tvQueAns.text = rewardData[position].textValue
            (myViewHolder.etAnswer.tag as? TextWatcher)?.let { myViewHolder.etAnswer.removeTextChangedListener(it) }
            if (rewardData[position].disclosureValue != null){
                // toString turns a stored value such as Int 5 into "5" for display. Any later edit
                // stores it back as a String.
                myViewHolder.etAnswer.setText(rewardData[position].disclosureValue.toString())
            } else {
                myViewHolder.etAnswer.setText("")
            }


            // A new watcher is made on each bind and captures this position, so typed text is
            // written only to this item.
            val answerWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int,
                    count: Int, after: Int
                ) {
                }
                override fun onTextChanged(
                    s: CharSequence?, start: Int,
                    before: Int, count: Int
                ) {

                    // An empty field stores no answer, so clearing the text clears disclosureValue.
                    if (!myViewHolder.etAnswer.text.toString().equals("")) {
                        rewardData[position].disclosureValue= myViewHolder.etAnswer.text.toString()
                    } else {
                        rewardData[position].disclosureValue= null
                    }
                }
            }
            myViewHolder.etAnswer.addTextChangedListener(answerWatcher)
            // The watcher is kept in the tag so the next bind of this holder can find it and
            // remove it before calling setText.
            myViewHolder.etAnswer.tag = answerWatcher
        }else{
            myViewHolder.llQueAns.visibility = View.GONE
            myViewHolder.llMCQ.visibility = View.VISIBLE
            myViewHolder.tvMCQ.setText(rewardData[position].textValue)
            // Only a stored "1" restyles yes as selected. A stored "0" shows no as selected, and
            // any other value shows neither as selected.
            if (rewardData[position].disclosureValue != null) {
                // Int 1 and String "1" both pass this check through toString, and the value is
                // then rewritten as the String "1".
                if (rewardData[position].disclosureValue.toString().equals("1")) {
                    myViewHolder.tvYesMCQ.backgroundTintList = ColorStateList.valueOf(
                        mContext1.resources.getColor(R.color.primaryColor)
                    )
                    myViewHolder.tvNoMCQ.backgroundTintList = ColorStateList.valueOf(
                        mContext1.resources.getColor(R.color.whiteColor)
                    )
                    myViewHolder.tvYesMCQ.setTextColor(mContext1.resources.getColor(R.color.whiteColor))
                    myViewHolder.tvNoMCQ.setTextColor(mContext1.resources.getColor(R.color.GrayDark))
                    rewardData[position].disclosureValue=  "1"
                }
            }
            // For example, null gives styleChoice(holder, null), which leaves both buttons white
            // with GrayDark text. A stored "0" selects no, and "2" matches neither and also leaves
            // both white.
            val storedChoice = rewardData[position].disclosureValue?.toString()
            if (storedChoice != "1") {
                styleChoice(myViewHolder, if (storedChoice == "0") myViewHolder.tvNoMCQ else null)
            }

            // Each tap restyles the pair directly and stores the String "0" or "1" for this
            // position. Nothing is reported outside the adapter.
            myViewHolder.tvNoMCQ.setOnClickListener {
                myViewHolder.tvNoMCQ.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.primaryColor)
                )
                myViewHolder.tvYesMCQ.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.whiteColor)
                )
                myViewHolder.tvNoMCQ.setTextColor(mContext1.resources.getColor(R.color.whiteColor))
                myViewHolder.tvYesMCQ.setTextColor(mContext1.resources.getColor(R.color.GrayDark))
                rewardData[position].disclosureValue=  "0"
            }

            myViewHolder.tvYesMCQ.setOnClickListener {
                myViewHolder.tvYesMCQ.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.primaryColor)
                )
                myViewHolder.tvNoMCQ.backgroundTintList = ColorStateList.valueOf(
                    mContext1.resources.getColor(R.color.whiteColor)
                )
                myViewHolder.tvYesMCQ.setTextColor(mContext1.resources.getColor(R.color.whiteColor))
                myViewHolder.tvNoMCQ.setTextColor(mContext1.resources.getColor(R.color.GrayDark))
                rewardData[position].disclosureValue=  "1"
            }

        }
    }

    /**
     * The view matching selected gets the primaryColor tint with white text, and the other gets a
     * white tint with GrayDark text. For example, passing tvNoMCQ highlights no, while passing
     * null leaves both unselected.
     */
    private fun styleChoice(holder: MyViewHolder, selected: TextView?) {
        val white = mContext1.resources.getColor(R.color.whiteColor)
        for (tv in listOf(holder.tvYesMCQ, holder.tvNoMCQ)) {
            tv.backgroundTintList = ColorStateList.valueOf(
                if (tv == selected) mContext1.resources.getColor(R.color.primaryColor) else white
            )
            tv.setTextColor(if (tv == selected) white else mContext1.resources.getColor(R.color.GrayDark))
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * The views for both layouts are found once per holder, and each bind then shows one layout
     * and hides the other.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llQueAns: LinearLayout
        var tvQueAns:TextView
        var etAnswer:EditText
        var llMCQ: LinearLayout
        var tvMCQ:TextView
        var tvNoMCQ: TextView
        var tvYesMCQ: TextView

        init {
            llQueAns = view.findViewById(R.id.llQueAns)
            tvQueAns = view.findViewById(R.id.tvQueAns)
            etAnswer = view.findViewById(R.id.etAnswer)
            llMCQ = view.findViewById(R.id.llMCQ)
            tvMCQ = view.findViewById(R.id.tvMCQ)
            tvNoMCQ = view.findViewById(R.id.tvNoMCQ)
            tvYesMCQ = view.findViewById(R.id.tvYesMCQ)
        }
    }

    init {
        rewardData = transactionData
    }

}
