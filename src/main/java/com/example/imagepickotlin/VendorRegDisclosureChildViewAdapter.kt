/*
 * Renders each ChildData entry as one row of a read-only disclosure list, in one of two forms: a
 * free-text question with its answer, or a question with a Yes/No answer. onCreateViewHolder
 * inflates a single row layout that contains both forms, MyViewHolder looks up the views of both
 * once per inflated row, and onBindViewHolder shows one form and hides the other based on the
 * item's dataTypeName. Every visibility is set on each bind, so a recycled row never keeps the
 * previous item's layout.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.ChildData
import java.util.ArrayList

class VendorRegDisclosureChildViewAdapter(private val mContext1: Context,transactionData: ArrayList<ChildData>) :
    RecyclerView.Adapter<VendorRegDisclosureChildViewAdapter.MyViewHolder>() {

    /**
     * Holds the same list object the caller passed in, not a copy, so the item count and rows
     * follow whatever that list contains when RecyclerView asks.
     */
    private val rewardData: ArrayList<ChildData>

    init {
        rewardData =transactionData
    }

    /**
     * Caches the views of both row forms because every item uses the same layout and only their
     * visibility changes per item.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llQueAns: LinearLayout
        var tvQuestion: TextView
        var tvAnswer: TextView


        var llMCQ: LinearLayout
        var tvMCQQuestion: TextView
        var tvMCQAnswer: TextView

        var viewLine:View

        init {

            llQueAns=view.findViewById<View>(R.id.llQueAns) as LinearLayout
            tvQuestion=view.findViewById<View>(R.id.tvQuestion) as TextView
            tvAnswer=view.findViewById<View>(R.id.tvAnswer) as TextView


            llMCQ=view.findViewById<View>(R.id.llMCQ) as LinearLayout
            tvMCQQuestion=view.findViewById<View>(R.id.tvMCQQuestion) as TextView
            tvMCQAnswer=view.findViewById<View>(R.id.tvMCQAnswer) as TextView

            viewLine=view.findViewById<View>(R.id.viewLine) as View
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_registration_disclosure_form_child_view, parent,false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {

        // Only the exact string "textbox" selects the free-text form; any other dataTypeName falls
        // through to the Yes/No form.
        if(rewardData[position].dataTypeName.equals("textbox")){
            myViewHolder.llQueAns.visibility= View.VISIBLE
            myViewHolder.llMCQ.visibility= View.GONE
            // Text rows always show the divider, even in last position; only Yes/No rows hide it
            // at the end of the list.
            myViewHolder.viewLine.visibility= View.VISIBLE

            myViewHolder.tvQuestion.setText(rewardData[position].textValue)

            // Both a null value and one whose text is empty show "-"; for example, a value of 42
            // shows "42".
            if(rewardData[position].disclosureValue!=null&&rewardData[position].disclosureValue.toString()!=""){
                myViewHolder.tvAnswer.setText(rewardData[position].disclosureValue.toString())
            }else{
                myViewHolder.tvAnswer.setText("-")
            }

        }else{
            myViewHolder.llQueAns.visibility= View.GONE
            myViewHolder.llMCQ.visibility= View.VISIBLE

            myViewHolder.tvMCQQuestion.setText(rewardData[position].textValue)

            // Any non-zero answer counts as "Yes"
            if(rewardData[position].disclosureValue!=null&&rewardData[position].disclosureValue!=0 && rewardData[position].disclosureValue.toString()!="0") {
                // For example, 1 or "2" shows Yes, while null, the number 0 and the text "0" all
                // show No.
                myViewHolder.tvMCQAnswer.setText("Yes")
            }else{
                myViewHolder.tvMCQAnswer.setText("No")
            }

            // Hides the divider under the last row only; the else branch restores it because a
            // recycled holder may have been the last row before.
            if((rewardData.size-1)==position){
                myViewHolder.viewLine.visibility= View.GONE
            }else{
                myViewHolder.viewLine.visibility= View.VISIBLE
            }


        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }
}
