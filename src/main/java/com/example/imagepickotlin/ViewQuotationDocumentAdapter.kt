/*
 * Shows quotation documents as a list of single image tiles, drawing a fixed PDF icon for pdf
 * entries and loading all others from their url with Glide. The constructor casts the context to
 * SelectImage, so the host must implement it, and each tap reports the entry's url, mimeType and
 * bound position to that host.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.QuoDoc
import com.bumptech.glide.Glide
import org.json.JSONException

class ViewQuotationDocumentAdapter(private val mContext1: Context, transactionData: ArrayList<QuoDoc>) : RecyclerView.Adapter<ViewQuotationDocumentAdapter.MyViewHolder>() {


    private val rewardData: ArrayList<QuoDoc> = transactionData
    private var mContext: Context? = mContext1
    private val selectImage: SelectImage = mContext1 as SelectImage

    interface SelectImage {
        @Throws(JSONException::class)
        fun select_image(url: String, mimeType: String, position: Int)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgCollection: ImageView = view.findViewById(R.id.imgCollection)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_image_po_item, parent, false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {

        if (rewardData.get(position).mimeType.equals("pdf")) {
            // Clearing first cancels any Glide request still pending on this recycled ImageView,
            // so a load started for an earlier row cannot replace the PDF icon when it finishes.
            Glide.with(mContext1).clear(myViewHolder.imgCollection)
            myViewHolder.imgCollection.setImageDrawable(mContext1.resources.getDrawable(R.drawable.ic_pdf))
        } else {
            // The logo drawable shows while the url loads and stays there if the load fails, for
            // example on an empty or unreachable url.
            Glide.with(mContext1)
                    .load(rewardData.get(position).url)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(myViewHolder.imgCollection)
        }

        // A JSONException thrown by the host's handler is printed and swallowed, so the tap has no
        // other effect.
        myViewHolder.imgCollection.setOnClickListener {
            try {
                selectImage.select_image(rewardData.get(position).url, rewardData.get(position).mimeType, position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }


    }

    override fun getItemCount(): Int {
        return rewardData.size
    }


}
