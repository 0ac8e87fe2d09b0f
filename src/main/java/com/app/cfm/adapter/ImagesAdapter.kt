/*
 * Shows a list of strings in a RecyclerView, where each row is either a PDF panel or an image
 * loaded by Glide. Taps go back through RecyclerRowClick. A tap on the row sends its position with
 * flag, and either delete icon sends it with flagDelete, so the listener tells opening from
 * deleting by the second argument.
 */
package com.app.cfm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.databinding.RowImageBinding
import com.bumptech.glide.Glide

class ImagesAdapter(private val mContext: Context, private val arrData: ArrayList<String>,
                    private val flag: Int, private val flagDelete: Int,
                    private val recyclerRowClick: RecyclerRowClick) : RecyclerView.Adapter<ImagesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = DataBindingUtil.inflate<RowImageBinding>(LayoutInflater.from(mContext), R.layout.row_image, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = arrData[position]

        // An empty string shows the logo only; neither panel's visibility is set on this path.
        if (url.isNullOrEmpty()) {
            holder.mBinder.imgCollection.setImageResource(R.drawable.logo)
        } else {

            // Lowercasing first lets DOC.PDF match, and contains also catches a link like
            // a.pdf?x=1, which endsWith would miss.
            val ext = arrData[position].toLowerCase()
            if(ext.contains(".pdf")){
                holder.mBinder.rlPdf.visibility = View.VISIBLE
                holder.mBinder.rlImg.visibility = View.GONE
             }else{
                holder.mBinder.rlPdf.visibility = View.GONE
                holder.mBinder.rlImg.visibility = View.VISIBLE
                // Glide shows the logo while the image loads and again if loading fails.
                Glide.with(mContext).load(arrData[position]).placeholder(R.drawable.logo).error(R.drawable.logo).into(holder.mBinder.imgCollection)
            }
        }
        // position is captured when the row is bound, so it is the arrData index at that moment.
        holder.itemView.setOnClickListener { recyclerRowClick.rowClick(position, flag) }
        holder.mBinder.ivDelete.setOnClickListener { recyclerRowClick.rowClick(position, flagDelete) }
        holder.mBinder.ivDeletePdf.setOnClickListener { recyclerRowClick.rowClick(position, flagDelete) }

    }

    override fun getItemCount(): Int {
        return arrData.size
    }

    /**
     * Giving each position its own view type means a recycled holder is only reused for that same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(var mBinder: RowImageBinding) : RecyclerView.ViewHolder(mBinder.root)
}
