/*
 * Binds reference records to RecyclerView rows as bold labels with values, and sends row actions
 * back to the hosting context through SelectReq. The isUsed flag sets how a row looks: unused
 * references get a red status and a share icon, while used ones get a green status and the vendor
 * code. Tapping the row opens details, tapping the reference number or share icon shares it, and
 * the copy icon copies it. Binding the last row asks RecyclerRowClick to load more.
 */
package com.example.imagepickotlin

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.ReferenceList

import java.util.ArrayList

import org.json.JSONException

class ReferenceListUserAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<ReferenceList>,
    private val clickListener: RecyclerRowClick
) : RecyclerView.Adapter<ReferenceListUserAdapter.MyViewHolder>() {
    private var mContext: Context =mContext1

    /**
     * The cast makes construction fail with ClassCastException unless the context implements
     * SelectReq.
     */
    private val selectReqItem: SelectReq = mContext1 as SelectReq
    private val rewardData = transactionData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_reference_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvRefNo.text = mContext.resources.getString(R.string.ref_no) + " : " + rewardData[position].referenceNo
        // Html.fromHtml renders the resource label between the b tags in bold, followed by the
        // plain value. Record values go into the markup as they are.
        myViewHolder.tvMobile.text = Html.fromHtml("<b>"+ mContext.resources.getString(R.string.mobile) + " : </b>" + rewardData[position].mobile)
        myViewHolder.tvEmail.text = Html.fromHtml("<b>"+ mContext.resources.getString(R.string.email) + " : </b>" + rewardData[position].email)
        myViewHolder.tvName.text = Html.fromHtml("<b>"+ mContext.resources.getString(R.string.vendor_name) + " : </b>" + rewardData[position].vendorName)

        val payment_term=rewardData[position].paymentTermsName


        // An empty payment term is shown as a dash so the label never stands alone; any other
        // value is shown unchanged.
        val content= if(rewardData[position].paymentTermsName.equals("")){"-"}else{payment_term}
        myViewHolder.tvPaymentTermsName.text = Html.fromHtml("<b>"+ mContext.resources.getString(R.string.payment_term) + " : </b>" +content )


        // Both branches set visibility because a recycled holder may still carry the state from an
        // earlier row.
        if(rewardData[position].mobile.equals("")){
            myViewHolder.tvMobile.visibility=View.GONE
        } else {
            myViewHolder.tvMobile.visibility=View.VISIBLE
        }
        if(rewardData[position].email.equals("")){
            myViewHolder.tvEmail.visibility=View.GONE
        } else {
            myViewHolder.tvEmail.visibility=View.VISIBLE
        }


        // Only isUsed equal to 0 counts as unused, and any other value takes the used branch. Each
        // branch sets the text, the colour and both visibilities, so a recycled row never keeps
        // the other state's share icon or vendor code.
        if(rewardData[position].isUsed==0){
            myViewHolder.ivShare.visibility = View.VISIBLE

            myViewHolder.tvRegistered.text= mContext.resources.getString(R.string.is_used_for_not_registered)
            myViewHolder.tvRegistered.setTextColor(mContext.resources.getColor(R.color.colorRed))
            myViewHolder.tvVcode.visibility = View.GONE
        } else {
            myViewHolder.tvRegistered.text="Used By"
            myViewHolder.tvRegistered.setTextColor(mContext.resources.getColor(R.color.colorGreen))
            myViewHolder.ivShare.visibility = View.GONE
            myViewHolder.tvVcode.visibility = View.VISIBLE
            myViewHolder.tvVcode.text = rewardData[position].vendorCode
        }

        // Passes the record id, vendor id, isUsed and position to DetailPg, and catches and prints
        // the JSONException that DetailPg declares.
        myViewHolder.llData.setOnClickListener {
            try{
                selectReqItem.DetailPg(rewardData[position].id, rewardData[position].vendorId, rewardData[position].isUsed,position)
            } catch (j: JSONException){
                j.printStackTrace()
            }
        }

        // Tapping the reference number makes the same shareRefNo call as the share icon, even on
        // used rows where that icon is hidden. isUsed is passed along with it.
        myViewHolder.tvRefNo.setOnClickListener {
            try{
                selectReqItem.shareRefNo(rewardData[position].referenceNo, rewardData[position].isUsed, rewardData[position].sharingMsg, position)
            } catch (j: JSONException){
                j.printStackTrace()
            }
        }

        // Unlike the other actions, the copy call is not wrapped in a JSONException catch.
        myViewHolder.ivCopy.setOnClickListener {
            selectReqItem.copyRefNo(rewardData[position].referenceNo, rewardData[position].isUsed, position)
        }

        myViewHolder.ivShare.setOnClickListener {
            try{
                selectReqItem.shareRefNo(rewardData[position].referenceNo, rewardData[position].isUsed, rewardData[position].sharingMsg, position)
            } catch (j: JSONException){
                j.printStackTrace()
            }
        }

        // Every bind of the final row asks for the next page with loadMore(1).
        if(position == rewardData.size-1){
            clickListener.loadMore(1)
        }
    }

    interface SelectReq {
        fun shareRefNo(ref_no: String, isUsed: Int, sharing_msg: String, position: Int)
        fun copyRefNo(ref_no: String, isUsed: Int, position: Int)
        @Throws(JSONException::class)
        fun DetailPg(req_id: Int, vendor_id: Int, isUsed: Int, position: Int)
    }
    /**
     * Reflects the list given at construction, so items added to it only appear after a notify
     * call.
     */
    override fun getItemCount(): Int {
        return rewardData.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvRefNo: TextView
        var tvName: TextView
        var tvMobile: TextView
        var tvEmail: TextView
        var tvRegistered: TextView
        var llData: LinearLayout
        var ivShare: ImageView
        var ivCopy: ImageView
        var tvVcode: TextView
        var tvPaymentTermsName: TextView
        init {
            tvRefNo = view.findViewById<View>(R.id.tvRefNo) as TextView
            tvName = view.findViewById<View>(R.id.tvName) as TextView
            tvMobile = view.findViewById<View>(R.id.tvMobile) as TextView
            tvEmail = view.findViewById<View>(R.id.tvEmail) as TextView
            tvRegistered = view.findViewById<View>(R.id.tvRegistered) as TextView
            llData = view.findViewById<View>(R.id.llData) as LinearLayout
            ivShare = view.findViewById<View>(R.id.ivShare) as ImageView
            ivCopy = view.findViewById<View>(R.id.ivCopy) as ImageView
            tvVcode = view.findViewById<View>(R.id.tvVcode) as TextView
            tvPaymentTermsName = view.findViewById<View>(R.id.tvPaymentTermsName) as TextView
        }

    }
}
