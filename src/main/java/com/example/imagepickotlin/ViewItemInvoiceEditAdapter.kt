/*
 * Shows each InvoiceItem as a row with its name, HSN code, rate and tax rates, plus a checkbox
 * that opens the quantity and, when allowed, the description for editing. Every tick, untick,
 * quantity edit and description edit goes to the hosting Context, which must implement
 * ApproveRejectPOItems because the constructor casts it. Ticked rows are kept by adapter position
 * in checkedPositions, so a recycled holder gets its tick back on bind. Each bind detaches the
 * holder's old watchers and checkbox listener, fills the views, then attaches fresh ones, and
 * MinMaxFilter keeps the typed quantity between zero and the item's remaining quantity.
 */
package com.example.imagepickotlin

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.response.InvoiceItem

import org.json.JSONException

class ViewItemInvoiceEditAdapter(
    private val mContext1: Context,
    private val isPOApprove: Int,
    transactionData: ArrayList<InvoiceItem>,
    private val isItemDescriptionEdit1: Boolean
) :
    RecyclerView.Adapter<ViewItemInvoiceEditAdapter.MyViewHolder>() {
    private var mContext = mContext1
    private val rewardData = transactionData
    var isPOApprove1 = isPOApprove
    /**
     * The cast runs at construction, so a Context that does not implement ApproveRejectPOItems
     * throws ClassCastException before any row is shown.
     */
    private val approveRejectPOItems = mContext1 as ApproveRejectPOItems
    var isItemDescriptionEdit = isItemDescriptionEdit1
    /**
     * Holds positions, not item ids, so it stays correct only while rewardData keeps its order and
     * size.
     */
    private val checkedPositions = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_view_invoice_edit_items, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Watchers from the row this holder last showed must come off first, or the setText calls
        // below would report the new item's text against the old position.
        holder.qtyWatcher?.let { holder.etQty.removeTextChangedListener(it) }
        holder.descWatcher?.let { holder.etDesc.removeTextChangedListener(it) }
        // Cleared before isChecked is restored, so restoring a tick does not call isCheckedItem
        // again or add a duplicate notification.
        holder.chkBoxInvoice.setOnCheckedChangeListener(null)
        holder.chkBoxInvoice.isChecked = checkedPositions.contains(position)
        lockFieldsToTick(holder.chkBoxInvoice.isChecked, holder.etQty, holder.etDesc, isItemDescriptionEdit)
        holder.etDesc.setText(rewardData[position].description)
        // The filter is replaced before setText because InputFilters also run on setText. With the
        // old row's maximum of 5 still attached, a new remainQty of 8 would be rejected and the
        // field left empty.
        holder.etQty.filters =
            arrayOf<InputFilter>(MinMaxFilter(0.0, rewardData[position].remainQty))
        holder.etQty.setText(rewardData[position].remainQty.toString())
        holder.etRate.setText(rewardData[position].rate.toString())
        holder.tvInvoiceItemName.text = rewardData[position].title
        // Builds the label from the string resource, a " : " separator and the code.
        holder.tvInvoiceHSNCode.text =
            mContext1.resources.getString(R.string.hsn_code) + " : " + rewardData[position].hsnCode
        holder.tvInvoiceSgst.text = Utility.myDecimal.format(rewardData[position].sgst)
        holder.tvInvoiceCgst.text = Utility.myDecimal.format(rewardData[position].cgst)
        holder.tvInvoiceIgst.text = Utility.myDecimal.format(rewardData[position].igst)
        // Adds "(%)" only when the title lacks a percent sign, so "IGST" becomes "IGST(%)" while
        // "IGST %" stays as it is. The two blocks below follow the same rule.
        if (rewardData[position].igstTitle.contains("%")) {
            holder.tvInvoiceIgstTitle.text = rewardData[position].igstTitle
        } else {
            holder.tvInvoiceIgstTitle.text =
                rewardData[position].igstTitle + "(%)"
        }
        if (rewardData[position].cgstTitle.contains("%")) {
            holder.tvInvoiceCgstTitle.text = rewardData[position].cgstTitle
        } else {
            holder.tvInvoiceCgstTitle.text =
                rewardData[position].cgstTitle + "(%)"
        }
        if (rewardData[position].sgstTitle.contains("%")) {
            holder.tvInvoiceSgstTitle.text = rewardData[position].sgstTitle
        } else {
            holder.tvInvoiceSgstTitle.text =
                rewardData[position].sgstTitle + "(%)"
        }
        // A sameStateFlag of 1 shows the CGST and SGST rows and hides IGST. Any other value shows
        // only IGST.
        if (rewardData[position].sameStateFlag == 1) {
            holder.llInvoiceCGst.visibility = View.VISIBLE
            holder.llInvoiceSGst.visibility = View.VISIBLE
            holder.llInvoiceIGst.visibility = View.GONE
        } else {
            holder.llInvoiceCGst.visibility = View.GONE
            holder.llInvoiceSGst.visibility = View.GONE
            holder.llInvoiceIGst.visibility = View.VISIBLE
        }

        // A Double of zero prints as "0.0", so a row with nothing remaining has no checkbox and
        // cannot be ticked.
        if (rewardData[position].remainQty.toString() == "0" || rewardData[position].remainQty.toString() == "0.0") {
            holder.chkBoxInvoice.visibility = View.GONE
        } else {
            holder.chkBoxInvoice.visibility = View.VISIBLE
        }

        // Both watchers capture this bind's position and holder. They are attached only after all
        // setText calls above, so binding itself triggers no callbacks.
        val qtyWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                try {
                    // Sends the item's fixed data with both the remaining and the typed quantity,
                    // so the host can compare them. The tax values use the same Utility.myDecimal
                    // format as the labels.
                    approveRejectPOItems.qtyChangeItem(
                        rewardData[position].itemId.toString(),
                        rewardData[position].title,
                        rewardData[position].hsnCode.toString(),
                        Utility.myDecimal.format(rewardData[position].igst).toString(),
                        Utility.myDecimal.format(rewardData[position].cgst).toString(),
                        Utility.myDecimal.format(rewardData[position].sgst).toString(),
                        rewardData[position].remainQty.toString(),
                        holder.etQty.text.toString(),
                        position
                    )
                } catch (e: JSONException) {
                    // A JSONException from the host is only printed, and the typed text stays in
                    // the field.
                    e.printStackTrace()
                }
            }
        }
        // Kept on the holder so the next bind can remove exactly this instance.
        holder.qtyWatcher = qtyWatcher
        holder.etQty.addTextChangedListener(qtyWatcher)
        val descWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                try {
                    approveRejectPOItems.descChangeItem(
                        rewardData[position].itemId.toString(),
                        holder.etDesc.text.toString(),
                        position
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        holder.descWatcher = descWatcher
        holder.etDesc.addTextChangedListener(descWatcher)

        // Ticking lets the quantity (and the description when isItemDescriptionEdit is true) take
        // focus in touch mode, focuses the quantity and tells the host. Unticking reverses this.
        holder.chkBoxInvoice.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                checkedPositions.add(position)
                try {
                    if (isItemDescriptionEdit) {
                        holder.etDesc.isFocusableInTouchMode = true
                    }
                    holder.etQty.isFocusableInTouchMode = true
                    holder.etQty.requestFocus()
                    approveRejectPOItems.isCheckedItem(
                        rewardData[position].itemId.toString(),
                        true,
                        position
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                checkedPositions.remove(position)
                try {
                    // The quantity watcher is attached at this point, so resetting the text also
                    // sends qtyChangeItem with remainQty as the new quantity before
                    // isCheckedItem(false) is sent.
                    holder.etQty.setText(rewardData[position].remainQty.toString())
                    // Setting isFocusable to false also turns off focus in touch mode, which the
                    // tick branch turns back on.
                    holder.etQty.isFocusable = false
                    holder.etQty.clearFocus()
                    holder.etDesc.isFocusable = false
                    holder.etDesc.clearFocus()
                    approveRejectPOItems.isCheckedItem(
                        rewardData[position].itemId.toString(),
                        false,
                        position
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Looks up every view once per holder. The two watcher fields start null and are set by
     * onBindViewHolder.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var chkBoxInvoice: CheckBox
        var tvInvoiceItemName: TextView
        var tvInvoiceHSNCode: TextView
        var llInvoiceIGst: LinearLayout
        var llInvoiceSGst: LinearLayout
        var llInvoiceCGst: LinearLayout
        var tvInvoiceSgst: TextView
        var tvInvoiceCgst: TextView
        var tvInvoiceIgst: TextView
        var tvInvoiceIgstTitle: TextView
        var tvInvoiceCgstTitle: TextView
        var tvInvoiceSgstTitle: TextView
        var etQty: EditText
        var etRate: EditText

        var etDesc: EditText
        var qtyWatcher: TextWatcher? = null
        var descWatcher: TextWatcher? = null


        init {
            chkBoxInvoice = view.findViewById(R.id.chkBoxInvoice)
            tvInvoiceItemName = view.findViewById(R.id.tvInvoiceItemName)
            tvInvoiceHSNCode = view.findViewById(R.id.tvInvoiceHSNCode)
            llInvoiceIGst = view.findViewById(R.id.llInvoiceIGst)
            llInvoiceSGst = view.findViewById(R.id.llInvoiceSGst)
            llInvoiceCGst = view.findViewById(R.id.llInvoiceCGst)
            tvInvoiceSgst = view.findViewById(R.id.tvInvoiceSgst)
            tvInvoiceCgst = view.findViewById(R.id.tvInvoiceCgst)
            tvInvoiceIgst = view.findViewById(R.id.tvInvoiceIgst)
            tvInvoiceIgstTitle = view.findViewById(R.id.tvInvoiceIgstTitle)
            tvInvoiceCgstTitle = view.findViewById(R.id.tvInvoiceCgstTitle)
            tvInvoiceSgstTitle = view.findViewById(R.id.tvInvoiceSgstTitle)
            etQty = view.findViewById(R.id.etQty)
            etRate = view.findViewById(R.id.etRate)
            etDesc = view.findViewById(R.id.etDesc)

        }
    }

    /**
     * Positions passed to these callbacks are the adapter positions captured at bind time.
     */
    interface ApproveRejectPOItems {
        fun isCheckedItem(id: String, isChecked: Boolean, position: Int)

        fun descChangeItem(id: String, desc: String, position: Int)

        fun qtyChangeItem(
            id: String,
            name: String,
            hsncode: String,
            igst: String,
            cgst: String,
            sgst: String,
            remainQty: String,
            newQty: String,
            position: Int
        )
    }

    /**
     * An InputFilter returns null to accept an edit or "" to drop it. The no-argument constructor
     * leaves both bounds at 0.0, so only zero would be accepted.
     */
    inner class MinMaxFilter : InputFilter {
        private var intMin = 0.0
        private var intMax = 0.0

        constructor(minValue: Double, maxValue: Double) : this() {
            intMin = minValue
            intMax = maxValue
        }

        constructor() {}

        // Accepts the edit only if the text as it would be after the edit parses into the range
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dStart: Int,
            dEnd: Int
        ): CharSequence? {
            try {
                // The new input replaces the edited range of the current text, so with "1" shown and
                // "2" typed after it this parses 12.0, and a max of 10 rejects it.
                val result = dest.subSequence(0, dStart).toString() +
                    source.subSequence(start, end) + dest.subSequence(dEnd, dest.length)
                // An empty result is accepted, so the user can clear the field before typing a new
                // quantity.
                if (result.isEmpty()) return null
                // Text such as "." alone throws here and falls through to the rejection below.
                // Because of this, a quantity cannot begin with a bare decimal point.
                val input = result.toDouble()
                if (isInRange(intMin, intMax, input)) return null
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            return ""
        }

        /**
         * Works with either bound order: with a = 5 and b = 2, c is checked against 2..5. Both
         * ends are inclusive, so a quantity equal to remainQty passes.
         */
        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            return if (b > a) c in a..b else c in b..a
        }
    }


}
