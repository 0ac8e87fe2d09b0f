/*
 * Shows invoice documents in a RecyclerView, one row per entry with its title and a thumbnail.
 * Entries whose mimeType is "pdf" get a fixed PDF icon, and all others have their url loaded
 * through Glide. Tapping a thumbnail hands the entry's url, mimeType and position back to the
 * hosting context through SelectImage. If the context does not implement SelectImage, the cast in
 * the field initializer throws ClassCastException when the adapter is built.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.InvoiceDocument
import com.bumptech.glide.Glide

import org.json.JSONException

class ViewItemUserInvoiceDocumentAdapter(mContext1: Context, transactionData: ArrayList<InvoiceDocument>) : RecyclerView.Adapter<ViewItemUserInvoiceDocumentAdapter.MyViewHolder>() {

    private val mContext1: Context = mContext1
    private var mContext: Context = mContext1
    private val rewardData: ArrayList<InvoiceDocument> = transactionData
    // The hosting context is expected to implement SelectImage
    private val selectImage: SelectImage = mContext1 as SelectImage

    /**
     * Callback the host implements to receive a tapped document.
     */
    interface SelectImage {
        /**
         * Because JSONException is declared here, the click listener below has to catch it.
         */
        @Throws(JSONException::class)
        fun select_image(url: String, mimeType: String, position: Int)
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_image_user_invoice_item, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(@NonNull myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.txttittle.text = rewardData[position].title

        // Only an exact "pdf" takes this branch, so values such as "PDF" or "application/pdf" go
        // to Glide instead.
        if (rewardData[position].mimeType == "pdf") {
            // Recycled holders may still have a Glide request pending from an earlier row, and
            // clearing it stops that load from replacing the PDF icon.
            Glide.with(mContext1).clear(myViewHolder.imgCollection)
            myViewHolder.imgCollection.setImageDrawable(mContext1.resources.getDrawable(R.drawable.ic_pdf))
        } else {
            // The logo appears while the image loads and stays if the load fails.
            Glide.with(mContext1).load(rewardData[position].url)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(myViewHolder.imgCollection)

            myViewHolder.txttittle.text = rewardData[position].title
        }




        // A new listener replaces the old one on every bind, so the position it captures matches
        // the row just bound.
        myViewHolder.imgCollection.setOnClickListener {
            try {
                selectImage.select_image(rewardData[position].url, rewardData[position].mimeType, position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgCollection: ImageView = view.findViewById(R.id.imgCollection)
        var txttittle: TextView = view.findViewById(R.id.txtTittle)

    }
}
