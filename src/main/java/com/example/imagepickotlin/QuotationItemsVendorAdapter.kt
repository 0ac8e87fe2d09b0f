/*
 * Binds a list of quotation line items to rows and reports row taps back to the hosting context.
 * Each row shows the item's name, HSN code, quantity at rate, unit, tax rates and gross, GST and
 * net amounts. The context given to the constructor is also the tap target, so it must implement
 * SelectQuotation. A single sameState flag, fixed for the whole list, decides whether every row
 * shows the CGST and SGST blocks or only the IGST block.
 */
package com.example.imagepickotlin

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.response.ItemData1
import org.json.JSONException

class QuotationItemsVendorAdapter (private val mContext1: Context, transactionData: ArrayList<ItemData1>, sameState:Boolean) : RecyclerView.Adapter<QuotationItemsVendorAdapter.MyViewHolder>() {
    private var mContext = mContext1

    private val rewardData = transactionData
    /**
     * The cast runs when the adapter is built, so a context that does not implement
     * SelectQuotation throws ClassCastException at construction, before any row is shown.
     */
    private val selectReqItem = mContext1 as SelectQuotation
    private var sameState1 = sameState

    interface SelectQuotation {

        fun selectReq(req_id: Int, position: Int)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuotationItemsVendorAdapter.MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_quotation_item_list_vendor, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: QuotationItemsVendorAdapter.MyViewHolder, position: Int) {

        // Only an exact empty string hides the description. Rows are recycled, so the else branch
        // must set VISIBLE again, or a row that once hid its description would stay hidden.
        if(rewardData[position].productDescription == "")
            myViewHolder. tvDescription.visibility = View.GONE
        else {
            myViewHolder. tvDescription.visibility = View.VISIBLE
            myViewHolder. tvDescription.setText(rewardData[position].productDescription)
        }

        myViewHolder. tvName.setText(rewardData[position].name)
        myViewHolder. tvHSNCode.setText(mContext1.resources.getString(R.string.hsn_code)+" : "+rewardData[position].hsnCode)
        // The qty label is joined straight to the number with no separator, so qty 5 at rate 120
        // reads as the label, then "5@₹120".
        myViewHolder. tvQtyRate.setText(mContext1.resources.getString(R.string.qty)+rewardData[position].qty+"@₹"+rewardData[position].rate)
        // fromHtml makes only the label bold, and uomName is placed inside the markup unescaped.
        myViewHolder. tvUOM.text = Html.fromHtml("<b>"+mContext.resources.getString(R.string.uom) +" : "+ "</b>"+ rewardData[position].uomName)

        // Tax rates go through Utility.myDecimal, while the three amounts below are shown with
        // plain toString.
        myViewHolder. tvSgst.setText(Utility.myDecimal.format(rewardData[position].sgst))
        myViewHolder. tvCgst.setText(Utility.myDecimal.format(rewardData[position].cgst))
        myViewHolder. tvIgst.setText(Utility.myDecimal.format(rewardData[position].igst))

        myViewHolder. tvGrossAmount.setText(rewardData[position].grossAmount.toString())
        myViewHolder. tvGSTAmount.setText(rewardData[position].gstAmount.toString())
        myViewHolder. tvNetAmount.setText(rewardData[position].netAmount.toString())

        // Same state: CGST + SGST apply; otherwise IGST
        if(sameState1)
        {
            // Both branches set all three blocks because a recycled holder keeps the visibility
            // from its last bind.
            myViewHolder. llCGst.visibility = View. VISIBLE
            myViewHolder. llSGst.visibility = View. VISIBLE
            myViewHolder. llIGst.visibility = View. GONE
        }
        else
        {
            myViewHolder. llCGst.visibility = View. GONE
            myViewHolder. llSGst.visibility = View. GONE
            myViewHolder. llIGst.visibility = View. VISIBLE
        }


        // Each bind replaces the listener on this holder, so a tap reports the id and position of
        // the item bound most recently.
        myViewHolder.llData.setOnClickListener {
            try {
                selectReqItem.selectReq(rewardData[position].id!!,position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Views are looked up once per holder when it is created, and each bind only sets their
     * values.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName = view.findViewById(R.id.tvName) as TextView
        var tvUOM = view.findViewById(R.id.tvUOM) as TextView
        var tvHSNCode= view.findViewById(R.id.tvHSNCode) as TextView
        var tvQtyRate= view.findViewById(R.id.tvQtyRate) as TextView

        var tvSgst= view.findViewById(R.id.tvSgst) as TextView
        var tvCgst= view.findViewById(R.id.tvCgst) as TextView
        var tvIgst= view.findViewById(R.id.tvIgst) as TextView

        var tvGrossAmount= view.findViewById(R.id.tvGrossAmount) as TextView
        var tvGSTAmount= view.findViewById(R.id.tvGSTAmount) as TextView
        var tvNetAmount= view.findViewById(R.id.tvNetAmount) as TextView
        var tvDescription= view.findViewById(R.id.tvDescription) as TextView

        var llIGst= view.findViewById(R.id.llIGst) as LinearLayout
        var llSGst= view.findViewById(R.id.llSGst) as LinearLayout
        var llCGst= view.findViewById(R.id.llCGst) as LinearLayout
        var llData= view.findViewById(R.id.llData) as LinearLayout

    }
}
