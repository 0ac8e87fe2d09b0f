package com.example.imagepickotlin

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.CameraUtils
import com.bumptech.glide.Glide

import org.json.JSONException

class ImageOCRAdapter(private val mContext1: Context, transactionData: ArrayList<String>) : RecyclerView.Adapter<ImageOCRAdapter.MyViewHolder>() {

    private var mContext: Context
    /**
     * Holds the caller's list by reference, so changes the caller makes to it show here after
     * notifying the adapter.
     */
    private val rewardData: ArrayList<String> = transactionData
    private val deleteImage: DeleteImage

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_image_ocr, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        if (rewardData[position].contains("pdf")) {
            Glide.with(mContext1).load(rewardData[position]).into(myViewHolder.imgCollection)
        } else {
            if (rewardData[position].contains("https://"))
                Glide.with(mContext1).load(rewardData[position]).into(myViewHolder.imgCollection)
            else if (rewardData[position].contains("http://"))
                Glide.with(mContext1).load(rewardData[position]).into(myViewHolder.imgCollection)
            else {
                // Local file path: decode it directly instead of going through Glide
                val bitmap : Bitmap? = CameraUtils.getBitmap(rewardData[position])
                myViewHolder.imgCollection.setImageBitmap(bitmap)
            }
        }
        // Position is captured at bind time, so the callback gets the index this row was last
        // bound with.
        myViewHolder.ivDelete.setOnClickListener{
            try {
                deleteImage.deleteImg(position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        myViewHolder.imgCollection.setOnClickListener{
            try {
                deleteImage.viewImg(position,rewardData[position])
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgCollection: ImageView = view.findViewById<View>(R.id.imgCollection) as ImageView
        var ivDelete: ImageView = view.findViewById<View>(R.id.ivDelete) as ImageView

    }

    /**
     * Implemented by the context passed to the adapter: deleteImg receives the row index, and
     * viewImg receives the index plus that row's source string.
     */
    interface DeleteImage {
        fun deleteImg(position: Int)
        fun viewImg(position: Int, url: String)
    }

    init {
        mContext = mContext1
        // The hosting context is expected to handle delete/view callbacks
        deleteImage = mContext as DeleteImage

    }
}
