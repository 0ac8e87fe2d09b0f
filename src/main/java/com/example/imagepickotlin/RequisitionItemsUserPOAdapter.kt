/*
 * Shows each ItemDataGetById as an editable row with name, UOM, HSN code, quantity, rate,
 * description and tax fields, and sends every change to the quantity field back to the hosting
 * Context through SelectQuotation.changeQty. The quantity field is limited by a MinMaxFilter to
 * values from 0 up to the item's remainQty. Binding keeps a fixed order: the previous watcher and
 * filter are removed, the stored quantity is written, then the filter and a fresh watcher are
 * attached, so only user edits reach changeQty. The Context must implement SelectQuotation, or the
 * init block fails with a ClassCastException.
 */
package com.example.imagepickotlin

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.ItemDataGetById

import java.util.ArrayList

import org.json.JSONException

class RequisitionItemsUserPOAdapter (
    private val mContext1: Context, transactionData: ArrayList<ItemDataGetById>
) :
    RecyclerView.Adapter<RequisitionItemsUserPOAdapter.MyViewHolder>() {
    private val rewardData: ArrayList<ItemDataGetById>
    private var mContext: Context? = mContext1
    private val selectReqItem: SelectQuotation

    /**
     * changeQty gets the raw text of the quantity field, not a parsed number, together with the
     * row position.
     */
    interface SelectQuotation {
        fun changeQty(enteredQty: String, position: Int)
    }

    init {
        rewardData = transactionData
        selectReqItem = mContext1 as SelectQuotation
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvItemName: TextView
        var tvUOM: TextView
        var tvHSNCode: TextView
        var llIGst: LinearLayout
        var llSGst: LinearLayout
        var llCGst: LinearLayout
        var tvSgst: TextView
        var tvCgst: TextView
        var tvIgst: TextView
        var etQty: EditText
        var etRate: EditText
        var etDesc: EditText
        /**
         * Remembers the watcher attached at the last bind so the next bind of this recycled holder
         * can detach it; without this, watchers would pile up and report edits under earlier
         * positions.
         */
        var qtyWatcher: TextWatcher? = null


        init {
            tvItemName = view.findViewById(R.id.tvItemName)
            tvUOM = view.findViewById(R.id.tvUOM)
            tvHSNCode = view.findViewById(R.id.tvHSNCode)
            llIGst = view.findViewById(R.id.llIGst)
            llSGst = view.findViewById(R.id.llSGst)
            llCGst = view.findViewById(R.id.llCGst)
            tvSgst = view.findViewById(R.id.tvSgst)
            tvCgst = view.findViewById(R.id.tvCgst)
            tvIgst = view.findViewById(R.id.tvIgst)
            etQty = view.findViewById(R.id.etQty)
            etRate = view.findViewById(R.id.etRate)
            etDesc = view.findViewById(R.id.etDesc)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_requisition_item_list_po_user, parent, false)
        return MyViewHolder(itemView)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(myViewHolder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        myViewHolder.tvItemName.text = rewardData[position].name.toString()

        myViewHolder.tvUOM.text = Html.fromHtml(
            "<b>" + mContext!!.resources.getString(R.string.uom) + " : </b>" + rewardData[position].uomName
        )
        myViewHolder.tvHSNCode.text =
            mContext1.resources.getString(R.string.hsn_code) + " : " + rewardData[position].hsnCode

            // Detach the previous watcher before setText, otherwise writing this row's quantity
            // would call changeQty with the new text and the position this holder showed before.
            myViewHolder.qtyWatcher?.let { myViewHolder.etQty.removeTextChangedListener(it) }
            // Clearing filters first matters because EditText runs setText through its
            // InputFilters; a leftover MinMaxFilter from another row with a smaller remainQty
            // would reject this row's value.
            myViewHolder.etQty.filters = arrayOf<InputFilter>()
            myViewHolder.etQty.setText(rewardData[position].remainQty.toString())

        myViewHolder.etRate.setText(rewardData[position].rate.toString())
        myViewHolder.etDesc.setText(rewardData[position].description)

        // sameStateFlag 1 shows the SGST and CGST rows and hides IGST; any other value shows only
        // IGST. Both branches set all three visibilities because holders are recycled.
        if(rewardData[position].sameStateFlag==1){
            myViewHolder.llSGst.visibility = View.VISIBLE
            myViewHolder.llCGst.visibility = View.VISIBLE
            myViewHolder.llIGst.visibility = View.GONE
            myViewHolder.tvCgst.text = rewardData[position].cgst.toString()
            myViewHolder.tvSgst.text = rewardData[position].sgst.toString()
        }else{
            myViewHolder.llSGst.visibility = View.GONE
            myViewHolder.llCGst.visibility = View.GONE
            myViewHolder.llIGst.visibility = View.VISIBLE
            myViewHolder.tvIgst.text = rewardData[position].igst.toString()
        }
        // Attached only after the initial text is set, so it checks user edits; for example a
        // remainQty of 12.0 lets the field hold 0 to 12 and rejects a change that would make it
        // 12.5.
        myViewHolder.etQty.filters = arrayOf<InputFilter>(
            MinMaxFilter(
                0.0,
                rewardData[position].remainQty
            )
        )
        // Reads the whole field text rather than the Editable argument and uses the position
        // captured at this bind.
        val qtyWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    selectReqItem.changeQty(myViewHolder.etQty.text.toString(), position)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        // Stored before adding so the next bind removes exactly this instance.
        myViewHolder.qtyWatcher = qtyWatcher
        myViewHolder.etQty.addTextChangedListener(qtyWatcher)
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * The no-argument constructor leaves both bounds at 0.0, which admits a value of zero alone.
     */
    inner class MinMaxFilter : InputFilter {
        private var intMin = 0.0
        private var intMax = 0.0

        constructor() {}
        constructor(minValue: Double, maxValue: Double) {
            intMin = minValue
            intMax = maxValue
        }

        // Accepts the edit only if the text that would result from it parses to a value in range
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returning null keeps the edit as typed; returning an empty string drops the inserted
            // characters.
            return try {
                // For example, appending source "5" to dest "1" gives 15.0, which is rejected when
                // the maximum is 10.
                val input = ("" + dest.subSequence(0, dstart) + source.subSequence(start, end) +
                        dest.subSequence(dend, dest.length)).toDouble()
                if (isInRange(intMin, intMax, input)) null else ""
            } catch (nfe: NumberFormatException) {
                // Text that does not parse, such as a lone "." or "-", drops the edit, so a minus
                // sign cannot be typed as the first character.
                nfe.printStackTrace()
                ""
            }
        }

        /**
         * Bounds may come in either order: with a=0.0 and b=10.0 the first branch accepts 0
         * through 10 inclusive, and with them swapped the second branch gives the same range.
         */
        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            return if (b > a) c >= a && c <= b else c >= b && c <= a
        }
    }
}
