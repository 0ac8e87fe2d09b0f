/*
 * Shows bank account options in a RecyclerView, each row with a name and a check icon that is
 * visible only for entries marked isSelected. Tapping a row name hands the name, the paraId and
 * the row position to the hosting context, which must implement SelectBankType. isSelected is
 * never changed here, so a tap shows a new check only once the data is updated and the adapter is
 * told to redraw.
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
import com.renbemex.nepra.model.response.Account

import org.json.JSONException

class SelectBankTypeAdapter(private val mContext1: Context, transactionData:ArrayList<Account>): RecyclerView.Adapter<SelectBankTypeAdapter.MyViewHolder>(){
    private var mContext:Context = mContext1
    private var circleData:ArrayList<Account>
    private var selectBankType:SelectBankType

    inner class MyViewHolder(view: View): RecyclerView.ViewHolder(view){
        var tvName: TextView
        var imgSelect: ImageView
        init {
            tvName=view.findViewById(R.id.tvName)
            imgSelect=view.findViewById(R.id.imgSelect)
        }
    }

    init {
        // The context is cast to the callback interface at construction, so a context that does
        // not implement SelectBankType throws ClassCastException here.
        selectBankType = mContext1 as SelectBankType
        circleData = transactionData
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_select, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvName.text = circleData[position].paraValue
        myViewHolder.imgSelect.visibility = if (circleData[position].isSelected) View.VISIBLE else View.GONE
        // position is the index at bind time, and it is passed back as pos together with the row's
        // name and paraId.
        myViewHolder.tvName.setOnClickListener {
            try{
                val name = circleData[position].paraValue
                selectBankType.selectBankType(name,circleData[position].paraId,position)
            }catch (e: JSONException){e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return circleData.size
    }
    interface SelectBankType
    {
        fun selectBankType(name:String, id: Int, pos:Int)
    }
}
