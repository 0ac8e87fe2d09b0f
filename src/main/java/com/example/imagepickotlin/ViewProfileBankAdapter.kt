/*
 * Shows a list of bank records as rows of text with one document thumbnail, and hands taps on that
 * thumbnail back to the hosting context. The constructor casts the given context to SelectImage,
 * so the host must implement that interface. onCreateViewHolder inflates row_view_bank,
 * MyViewHolder looks up its views once, and onBindViewHolder fills them from the list entry at the
 * bound position. Only the first entry of each record's bankDocs is displayed or passed on.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.banks
import com.facebook.drawee.view.SimpleDraweeView
import org.json.JSONException

class ViewProfileBankAdapter(private val mContext1: Context, transactionData: ArrayList<banks>) : RecyclerView.Adapter<ViewProfileBankAdapter.MyViewHolder>() {

    private val rewardData: ArrayList<banks> = transactionData
    private var mContext: Context? = mContext1
    /**
     * The cast runs when the adapter is built, so a context that does not implement SelectImage
     * throws ClassCastException at construction rather than on the first tap.
     */
    private val selectImage: SelectImage = mContext1 as SelectImage

    interface SelectImage {
        @Throws(JSONException::class)
        fun select_image(bankDocs: String, type: String, position: Int)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvBName: TextView = view.findViewById(R.id.tvBName)
        var tvBBranch: TextView = view.findViewById(R.id.tvBBranch)
        var tvBAddress: TextView = view.findViewById(R.id.tvBAddress)
        var tvBAccType: TextView = view.findViewById(R.id.tvBAccType)
        var tvBAccNo: TextView = view.findViewById(R.id.tvBAccNo)
        var tvBIFSC: TextView = view.findViewById(R.id.tvBIFSC)
        var imgBank: SimpleDraweeView = view.findViewById(R.id.imgBank)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_view_bank, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvBName.setText(rewardData.get(position).nameOfBank)
        myViewHolder.tvBBranch.setText(rewardData.get(position).bankBranch)
        myViewHolder.tvBAddress.setText(rewardData.get(position).branchAddress)
        myViewHolder.tvBAccType.setText(rewardData.get(position).accountTypeName)
        myViewHolder.tvBAccNo.setText(rewardData.get(position).branchAccountNo)
        myViewHolder.tvBIFSC.setText(rewardData.get(position).ifscCode)


        // Recycled rows come through here again, so each bind sets the visibility both ways; GONE
        // also frees the image's layout space.
        if (rewardData.get(position).bankDocs.size != 0) {
            myViewHolder.imgBank.visibility = View.VISIBLE

            // This is an exact match on the string pdf: a mimeType of, say, application/pdf fails
            // the test and its url goes to setImageURI as an image.
            if (rewardData.get(position).bankDocs.get(0).mimeType.equals("pdf")) {
                myViewHolder.imgBank.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
            } else {
                myViewHolder.imgBank.setImageURI(rewardData.get(position).bankDocs.get(0).url)
            }
        } else {
            myViewHolder.imgBank.visibility = View.GONE
        }

        // The listener keeps the position of this bind and reports the first document's url and
        // mimeType. A JSONException from the host's handler is printed and swallowed.
        myViewHolder.imgBank.setOnClickListener {
            try {
                selectImage.select_image(rewardData.get(position).bankDocs.get(0).url, rewardData.get(position).bankDocs.get(0).mimeType, position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }


}
