/*
 * Lists company branches by hoName in a RecyclerView, with a check icon on rows whose isSelected
 * is true. Tapping a name passes the branch name, id, full address, state code and row position to
 * the hosting context, which must implement SelectBranch. Selection is never changed here, so the
 * check moves only after the data is updated and the adapter is told to redraw.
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

class SelectCompanyBranchAdapter(private val mContext1: Context,
        transactionData:ArrayList<CompanyBranch>): RecyclerView.Adapter<SelectCompanyBranchAdapter.MyViewHolder>(){
    private var mContext:Context = mContext1
    private var circleData:ArrayList<CompanyBranch>
    private var selectBranch:SelectBranch

    inner class MyViewHolder(view: View): RecyclerView.ViewHolder(view){
        var tvName: TextView
        var imgSelect: ImageView
        init {
            tvName=view.findViewById(R.id.tvName)
            imgSelect=view.findViewById(R.id.imgSelect)
        }
    }

    init {
        // Casting the context here fails with ClassCastException when the host does not implement
        // SelectBranch.
        selectBranch = mContext1 as SelectBranch
        circleData = transactionData
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_select, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvName.text = circleData[position].hoName
        myViewHolder.imgSelect.visibility = if (circleData[position].isSelected) View.VISIBLE else View.GONE
        myViewHolder.tvName.setOnClickListener {
            try{
                val name = circleData[position].hoName
                // Despite its name, state_id holds the branch's id and is passed as the id
                // argument; the state code goes separately as the fourth argument.
                val state_id = circleData[position].id.toString()
                val fullAddress=circleData[position].fullAddress.toString()
                selectBranch.selectCompanyBranch(name,state_id,fullAddress,circleData[position].stateCode.toString(),position)
            }catch (e: JSONException){e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return circleData.size
    }
    interface SelectBranch
    {
        fun selectCompanyBranch(hoName:String, id: String,fullAddress:String,state_code:String,pos:Int)
    }
}
