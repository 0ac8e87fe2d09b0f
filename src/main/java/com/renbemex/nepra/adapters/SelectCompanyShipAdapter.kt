/*
 * Shows company branches as selectable rows and reports a tapped branch to the hosting context.
 * The constructor casts that context to SelectShip, so a context that does not implement it makes
 * construction throw ClassCastException. Each bind writes the branch name, shows or hides a check
 * mark from isSelected, and installs a click listener that passes the branch fields and the row
 * position to the callback. The adapter never changes isSelected itself, so the host must update
 * the list and notify for the mark to move.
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
import com.renbemex.nepra.model.response.CompanyBranch

import org.json.JSONException

class SelectCompanyShipAdapter(private val mContext1: Context, transactionData: ArrayList<CompanyBranch>) : RecyclerView.Adapter<SelectCompanyShipAdapter.MyViewHolder>() {

    private var mContext = mContext1
    private var circleData = transactionData
    private var selectBranch:SelectShip = mContext1 as SelectShip

    interface SelectShip {
        fun selectShip(hoName : String, id : String, fullAddress : String, state_code : String, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_select, parent, false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {

        myViewHolder.tvName.text = circleData[position].hoName
        // Both branches are needed because holders are recycled, and a reused row would otherwise
        // keep the previous item's check mark.
        if(circleData[position].isSelected) {
            myViewHolder.imgSelect.visibility = View.VISIBLE
        } else {
            myViewHolder.imgSelect.visibility = View.GONE
        }

        myViewHolder.tvName.setOnClickListener {
            // Only a JSONException from the callback is caught and printed, and any other
            // exception still leaves the click handler.
            try {
                selectBranch.selectShip(
                    circleData[position].hoName,
                    circleData[position].id.toString(),
                    circleData[position].fullAddress.toString(),
                    circleData[position].stateCode.toString(),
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
