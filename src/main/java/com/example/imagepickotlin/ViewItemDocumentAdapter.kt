/*
 * Shows one thumbnail per Document in a RecyclerView, built from the first entry of its
 * documentUrl list. Binding picks either a PDF icon or a Glide image load, and a tap hands that
 * entry's url, mimeType and bound position to the hosting context through SelectImage. The context
 * must implement SelectImage, because the cast runs when the adapter is constructed.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.Document
import com.bumptech.glide.Glide
import org.json.JSONException

class ViewItemDocumentAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<Document>,
) : RecyclerView.Adapter<ViewItemDocumentAdapter.MyViewHolder>() {

    private var mContext: Context = mContext1

    private val rewardData: ArrayList<Document> = transactionData

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgCollection: ImageView = view.findViewById(R.id.imgCollection)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.row_image_po_item, parent, false)
        return MyViewHolder(inflate)
    }

    override fun getItemCount(): Int = rewardData.size

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {

        // Only an exact "pdf" mimeType gets the icon; any other value is loaded as an image URL.
        // Each Document needs at least one documentUrl entry, or indexing 0 throws.
        if (rewardData[position].documentUrl[0].mimeType == "pdf") {
            myViewHolder.imgCollection.setImageDrawable(mContext1.resources.getDrawable(R.drawable.ic_pdf))
        }
        else {
            Glide.with(mContext1)
                .load(rewardData[position].documentUrl[0].url)
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .into(myViewHolder.imgCollection)
        }


        // The reported position is the one captured when this holder was last bound.
        myViewHolder.imgCollection.setOnClickListener {

            try {

                selectImage.select_image(rewardData[position].documentUrl[0].url,rewardData[position].documentUrl[0].mimeType, position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


    }

    // The hosting context is expected to implement SelectImage
    private val selectImage = mContext1 as SelectImage

    interface SelectImage {

        @Throws(JSONException::class)
        fun select_image(url: String , mimeType:String, position: Int)
    }

}
