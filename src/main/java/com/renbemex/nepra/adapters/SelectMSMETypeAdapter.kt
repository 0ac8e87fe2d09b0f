/*
 * Presents MSME types as tappable rows and forwards the chosen one to the hosting context through
 * SelectMSMEType, with the context cast to that interface when the adapter is created. On bind,
 * each row gets the paraValue label and a check mark that is visible only when isSelected holds.
 * It also gets a label click listener that passes paraValue, the Int paraId and the position.
 * Nothing here changes isSelected, so moving the mark depends on the host.
 */
package com.renbemex.nepra.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.MSMEType

import org.json.JSONException

class SelectMSMETypeAdapter(private val mContext1: Context, transactionData: ArrayList<MSMEType>) : RecyclerView.Adapter<SelectMSMETypeAdapter.MyViewHolder>() {

    private var mContext = mContext1
    private var circleData = transactionData
    private var selectType:SelectMSMEType = mContext1 as SelectMSMEType

    interface SelectMSMEType {
        fun selectMSMEType(name : String, id: Int, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_select, parent, false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {

        myViewHolder.tvName.text = circleData[position].paraValue
        // Setting visibility in both branches clears the mark left by whichever item last used
        // this recycled holder.
        if(circleData[position].isSelected) {
            myViewHolder.imgSelect.visibility = View.VISIBLE
        } else {
            myViewHolder.imgSelect.visibility = View.GONE
        }

        myViewHolder.tvName.setOnClickListener {
            // Only a JSONException is caught and printed, and other exceptions thrown by the
            // callback still propagate from the click.
            try {
                selectType.selectMSMEType(
                    circleData[position].paraValue,
                    circleData[position].paraId,
                    position
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
    override fun getItemCount(): Int {
        return circleData.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tvName)
        var imgSelect : ImageView = view.findViewById(R.id.imgSelect)

    }

}
