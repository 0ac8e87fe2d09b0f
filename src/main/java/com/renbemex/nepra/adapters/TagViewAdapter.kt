/*
 * Shows a list of strings as tag rows in a RecyclerView. Each row is inflated from tag_view_raw
 * and has a name label and a remove icon. Taps on either one are passed to the hosting context,
 * which must implement SelectTag, or the cast at construction throws ClassCastException. The
 * adapter keeps a reference to the caller's list rather than a copy, so edits to that list only
 * show after the caller notifies the adapter.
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

import org.json.JSONException

class TagViewAdapter(private val mContext1: Context , transactionData: ArrayList<String>) :
    RecyclerView.Adapter<TagViewAdapter.MyViewHolder>() {

    private var mContext = mContext1
    private val rewardData = transactionData
    private val selectTag = mContext1 as SelectTag


    interface SelectTag {
        @Throws(JSONException::class)
        fun removeTag(
            name: String,
            position: Int
        )

        fun clickTag(
            name: String,
            position: Int
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.tag_view_raw, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.txtTagName.text = rewardData[position]
        // Both listeners capture the position from bind time, so after a removal the rows must be
        // rebound (for example with a notify call) for later callbacks to get current indexes.
        myViewHolder.imgRemoveTag.setOnClickListener {
            selectTag.removeTag(rewardData[position], position)
        }
        myViewHolder.txtTagName.setOnClickListener {
            selectTag.clickTag(rewardData[position],position)
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txtTagName = view.findViewById(R.id.txtTagName) as TextView
        var imgRemoveTag = view.findViewById(R.id.imgRemoveTag) as ImageView
    }

}
