/*
 * Renders cost types as a pick list and hands a tapped item to the hosting context via
 * SelectCostType. Construction casts the supplied context to that interface. Each bound row shows
 * paraValue and reveals the check mark when isSelected is set. Clicking the label sends paraValue,
 * paraId converted to a String, and the position. The host must flip isSelected and refresh the
 * list itself.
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
import com.renbemex.nepra.model.response.COSTType

import org.json.JSONException

class SelectCostTypeAdapter(private val mContext1: Context, transactionData: ArrayList<COSTType>) : RecyclerView.Adapter<SelectCostTypeAdapter.MyViewHolder>() {

    private var mContext = mContext1
    private var circleData = transactionData
    private var selectCostType:SelectCostType = mContext1 as SelectCostType

    interface SelectCostType {
        fun selectCostType(name : String, id: String, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflating with attachToRoot false lets the parent supply layout params while
        // RecyclerView attaches the view itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_select, parent, false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {

        myViewHolder.tvName.text = circleData[position].paraValue
        if(circleData[position].isSelected) {
            myViewHolder.imgSelect.visibility = View.VISIBLE
        } else {
            myViewHolder.imgSelect.visibility = View.GONE
        }

        myViewHolder.tvName.setOnClickListener {
            try {
                selectCostType.selectCostType(
                    circleData[position].paraValue,
                    circleData[position].paraId.toString(),
                    position
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * The count reads the list passed in at construction, so items the host adds or removes show
     * up only after it notifies the adapter.
     */
    override fun getItemCount(): Int {
        return circleData.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tvName)
        var imgSelect : ImageView = view.findViewById(R.id.imgSelect)

    }

}
