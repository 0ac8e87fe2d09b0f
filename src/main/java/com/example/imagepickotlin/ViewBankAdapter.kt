/*
 * Shows one row per bank account with its text details and a thumbnail of the first attached
 * document, and reports taps on that thumbnail to the hosting screen. The constructor casts the
 * given context to SelectImage, so only a context that implements that interface can create this
 * adapter. On each bind, the text fields are filled, the thumbnail is set to a PDF icon or loaded
 * from the document URL, and a click listener is attached that passes that document's url,
 * mimeType and the row position to select_image.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.VendorRegBank
import com.facebook.drawee.view.SimpleDraweeView
import java.util.ArrayList
import org.json.JSONException

class ViewBankAdapter(private val mContext1: Context,transactionData:  ArrayList<VendorRegBank>) :
    RecyclerView.Adapter<ViewBankAdapter.MyViewHolder>() {

    private val rewardData: ArrayList<VendorRegBank>
    /**
     * Nullable copy of the context; it is only read when loading the PDF icon drawable, with a
     * non-null assertion.
     */
    private var mContext:Context?
    private val selectImage:ViewBankAdapter.SelectImage

    /**
     * Callback used when a thumbnail is tapped; a JSONException thrown by the implementation is
     * caught and printed by the click handler and not passed on.
     */
    interface SelectImage{
        @Throws(JSONException::class)
        fun select_image(bankDocs:String,mimeType:String,position: Int)

    }

    init {
        rewardData =transactionData
        mContext=mContext1
        // The hosting context must implement SelectImage
        selectImage=mContext1 as ViewBankAdapter.SelectImage

    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvBName: TextView
        var tvBBranch: TextView
        var tvBAddress: TextView
        var tvBAccType: TextView
        var tvBAccNo: TextView
        var tvBIFSC: TextView
        var imgBank: SimpleDraweeView


        init {
            tvBName=view.findViewById<View>(R.id.tvBName) as TextView
            tvBBranch=view.findViewById<View>(R.id.tvBBranch) as TextView
            tvBAddress=view.findViewById<View>(R.id.tvBAddress) as TextView
            tvBAccType=view.findViewById<View>(R.id.tvBAccType) as TextView
            tvBAccNo=view.findViewById<View>(R.id.tvBAccNo) as TextView
            tvBIFSC=view.findViewById<View>(R.id.tvBIFSC) as TextView
            imgBank=view.findViewById<View>(R.id.imgBank) as SimpleDraweeView
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_view_bank, parent,false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder : MyViewHolder, position: Int) {

        myViewHolder.tvBName.setText(rewardData[position].nameOfBank)
        myViewHolder.tvBBranch.setText(rewardData[position].bankBranch)
        myViewHolder.tvBAddress.setText(rewardData[position].branchAddress)
        myViewHolder.tvBAccType.setText(rewardData[position].accountTypeName)
        myViewHolder.tvBAccNo.setText(rewardData[position].branchAccountNo)
        myViewHolder.tvBIFSC.setText(rewardData[position].ifscCode)

        // With no documents the thumbnail is hidden; with one or more, only the first document is
        // shown.
        if(rewardData[position].bankDocs.size!=0){
            myViewHolder.imgBank.visibility=View.VISIBLE
            // Only a mimeType of exactly "pdf" gets the fixed icon; any other type is treated as
            // an image and its URL is loaded into the view.
            if(rewardData[position].bankDocs[0].mimeType.equals("pdf")){
                myViewHolder.imgBank.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
            }else {
                myViewHolder.imgBank.setImageURI(rewardData[position].bankDocs[0].url)
            }
        }else{
            myViewHolder.imgBank.visibility=View.GONE
        }

        // The listener reads bankDocs[0] at tap time, so it depends on the thumbnail being visible
        // only for rows that have at least one document; the position passed on is the one
        // captured at bind time.
        myViewHolder.imgBank.setOnClickListener {
            try {
                selectImage.select_image(rewardData[position].bankDocs[0].url,rewardData[position].bankDocs[0].mimeType,position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }        }


    }
    override fun getItemCount(): Int {
        return rewardData.size
    }
}
