package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.ChildData
import com.renbemex.nepra.model.response.disclosureData
import java.util.ArrayList

class VendorRegDisclosureViewAdapter(private val mContext1: Context,transactionData: ArrayList<disclosureData>) :
    RecyclerView.Adapter<VendorRegDisclosureViewAdapter.MyViewHolder>() {

    private val rewardData: ArrayList<disclosureData>

    init {
        rewardData =transactionData

    }

    /**
     * Each row pairs a title with its own nested RecyclerView, which receives a new adapter on
     * every bind.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvTitle: TextView
        var recyclerView: RecyclerView

        init {
            tvTitle=view.findViewById<View>(R.id.tvTitle) as TextView
            recyclerView=view.findViewById<View>(R.id.recyclerView) as RecyclerView
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_registration_disclosure_form_view, parent,false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {

        // Child rows are hidden only for a "title_radio" entry answered with zero ("No")
        if((rewardData[position].disclosureValue!=null&&rewardData[position].disclosureValue!=0 && rewardData[position].disclosureValue.toString()!="0")||(!rewardData[position].dataTypeName.equals("title_radio"))) {

            // Copies the section's children into a new list so the child adapter does not hold the
            // section's own list object.
            var childData = ArrayList<ChildData>()

            childData.addAll(rewardData[position].childData)


            // A new child adapter is built each time the row is bound, including when a recycled
            // holder is rebound to another section.
            val mAdapter =
                VendorRegDisclosureChildViewAdapter(mContext1, childData)
            myViewHolder.recyclerView.adapter = mAdapter

            myViewHolder.tvTitle.setText(rewardData[position].textValue)
            myViewHolder.recyclerView.visibility = View.VISIBLE
        }else{
            // For example, a section titled "Conflicts" whose radio answer is 0 is shown as
            // "Conflicts - No".
            myViewHolder.tvTitle.setText(rewardData[position].textValue+" - No")
            // Dropping the adapter stops a recycled holder from still listing the children of the
            // section it showed before.
            myViewHolder.recyclerView.adapter = null

            myViewHolder.recyclerView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }
}
