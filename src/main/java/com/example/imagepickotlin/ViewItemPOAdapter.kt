/*
 * Binds a list of UserPoItem entries to rows of one shared layout, and shows each row in one of
 * three modes by toggling the visibility of three sections of that row. callForInvoice is checked
 * first, then isPOApprove1 equal to 1; any other case gets the read-only section. In invoice mode,
 * quantity edits, description edits and ticks go back to the hosting context through the
 * ApproveRejectPOItems callbacks, each carrying the item id and adapter position. Ticked positions
 * are kept in the adapter rather than in the views, and each bind restores a recycled row from
 * them through lockFieldsToTick. MinMaxFilter keeps a typed quantity between zero and the item's
 * quantity.
 */
package com.example.imagepickotlin

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.response.UserPoItem

import org.json.JSONException

class ViewItemPOAdapter (
    private val mContext1: Context,
    private val isPOApprove: Int,
    transactionData: ArrayList<UserPoItem>,
    private val callForInvoice: Boolean,
    private val isItemDescriptionEdit1: Boolean
): RecyclerView.Adapter<ViewItemPOAdapter.MyViewHolder>() {
    /**
     * Refers to the same object as mContext1, and both are used for string resources below.
     */
    private var mContext: Context = mContext1
    /**
     * Holds the caller's list by reference, not a copy, so changes the caller makes to that list
     * are shown once rows are bound again.
     */
    private val rewardData: ArrayList<UserPoItem> = transactionData
    /**
     * The context passed in must implement ApproveRejectPOItems, or this cast throws
     * ClassCastException when the adapter is built.
     */
    private val approveRejectPOItems: ApproveRejectPOItems = mContext1 as ApproveRejectPOItems
    /**
     * Read at every bind, so a change reaches only rows bound after it.
     */
    var isPOApprove1: Int = isPOApprove
    var isItemDescriptionEdit: Boolean = isItemDescriptionEdit1
    /**
     * Adapter positions whose invoice tick box is on. The tick state has to live here because a
     * recycled row's CheckBox still carries whatever state was last shown in it.
     */
    private val checkedPositions = HashSet<Int>()


    /**
     * Looks up every view of all three sections once per row, so each bind can fill whichever
     * section the current mode shows.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView =
            view.findViewById(R.id.tvName)
        var tvUOM: TextView =
            view.findViewById(R.id.tvUOM)
        var tvQtyRate: TextView =
            view.findViewById(R.id.tvQtyRate)
        var tvHSNCode: TextView =
            view.findViewById(R.id.tvHSNCode)
        var tvSgst: TextView =
            view.findViewById(R.id.tvSgst)
        var tvCgst: TextView =
            view.findViewById(R.id.tvCgst)
        var tvIgst: TextView =
            view.findViewById(R.id.tvIgst)
        var tvIgstTitle: TextView =
            view.findViewById(R.id.tvIgstTitle)
        var tvCgstTitle: TextView =
            view.findViewById(R.id.tvCgstTitle)
        var tvSgstTitle: TextView =
            view.findViewById(R.id.tvSgstTitle)
        var tvGrossAmount: TextView =
            view.findViewById(R.id.tvGrossAmount)
        var tvGSTAmount: TextView =
            view.findViewById(R.id.tvGSTAmount)
        var tvNetAmount: TextView =
            view.findViewById(R.id.tvNetAmount)
        var llIGst: LinearLayout =
            view.findViewById(R.id.llIGst)
        var llSGst: LinearLayout =
            view.findViewById(R.id.llSGst)
        var llCGst: LinearLayout =
            view.findViewById(R.id.llCGst)
        var rlOther: RelativeLayout =
            view.findViewById(R.id.rlOther)
        var llApproved: LinearLayout =
            view.findViewById(R.id.llApproved)
        var tvApprovedName: TextView =
            view.findViewById(R.id.tvApprovedName)
        var tvApprovedUOM: TextView =
            view.findViewById(R.id.tvApprovedUOM)
        var tvApprovedQtyRate: TextView =
            view.findViewById(R.id.tvApprovedQtyRate)
        var tvApprovedAmount: TextView =
            view.findViewById(R.id.tvApprovedAmount)
        var rlApprovedCgst: LinearLayout =
            view.findViewById(R.id.rlApprovedCgst)
        var tvApprovedCgstTitle: TextView =
            view.findViewById(R.id.tvApprovedCgstTitle)
        var tvApprovedCgst: TextView =
            view.findViewById(R.id.tvApprovedCgst)
        var rlApprovedSgst: LinearLayout =
            view.findViewById(R.id.rlApprovedSgst)
        var tvApprovedSgstTitle: TextView =
            view.findViewById(R.id.tvApprovedSgstTitle)
        var tvApprovedSgst: TextView =
            view.findViewById(R.id.tvApprovedSgst)
        var rlApprovedIgst: LinearLayout =
            view.findViewById(R.id.rlApprovedIgst)
        var tvApprovedIgstTitle: TextView =
            view.findViewById(R.id.tvApprovedIgstTitle)
        var tvApprovedIgst: TextView =
            view.findViewById(R.id.tvApprovedIgst)
        var tvDescription: TextView =
            view.findViewById(R.id.tvDescription)
        var llInvoice: LinearLayout =
            view.findViewById(R.id.llInvoice)
        var chkBoxInvoice: CheckBox =
            view.findViewById(R.id.chkBoxInvoice)
        var tvInvoiceItemName: TextView =
            view.findViewById(R.id.tvInvoiceItemName)
        var tvInvoiceUOM: TextView =
            view.findViewById(R.id.tvInvoiceUOM)
        var tvInvoiceHSNCode: TextView =
            view.findViewById(R.id.tvInvoiceHSNCode)
        var llInvoiceIGst: LinearLayout =
            view.findViewById(R.id.llInvoiceIGst)
        var llInvoiceSGst: LinearLayout =
            view.findViewById(R.id.llInvoiceSGst)
        var llInvoiceCGst: LinearLayout =
            view.findViewById(R.id.llInvoiceCGst)
        var tvInvoiceSgst: TextView =
            view.findViewById(R.id.tvInvoiceSgst)
        var tvInvoiceCgst: TextView =
            view.findViewById(R.id.tvInvoiceCgst)
        var tvInvoiceIgst: TextView =
            view.findViewById(R.id.tvInvoiceIgst)
        var tvInvoiceIgstTitle: TextView =
            view.findViewById(R.id.tvInvoiceIgstTitle)
        var tvInvoiceCgstTitle: TextView =
            view.findViewById(R.id.tvInvoiceCgstTitle)
        var tvInvoiceSgstTitle: TextView =
            view.findViewById(R.id.tvInvoiceSgstTitle)
        var etQty: EditText =
            view.findViewById(R.id.etQty)
        var etRate: EditText =
            view.findViewById(R.id.etRate)
        var etDesc: EditText =
            view.findViewById(R.id.etDesc)
    }

    /**
     * Every row uses the same layout whatever its mode, and binding decides which section is
     * visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_view_po_items, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Fills the row's visible section from rewardData[position]; in invoice mode it also rewires
     * the listeners that report edits and ticks.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        if (callForInvoice) {
            holder.llApproved.visibility = View.GONE
            holder.rlOther.visibility = View.GONE
            // The next two statements find the watchers stored under each EditText's own id tag by
            // an earlier bind and remove them, so filling the fields below does not report this
            // item's text to the callbacks as if it belonged to the row's previous item.
            holder.llInvoice.visibility = View.VISIBLE
            (holder.etQty.getTag(R.id.etQty) as? TextWatcher)?.let { holder.etQty.removeTextChangedListener(it) }
            (holder.etDesc.getTag(R.id.etDesc) as? TextWatcher)?.let { holder.etDesc.removeTextChangedListener(it) }
            // Cleared before isChecked is set from checkedPositions below, so restoring the tick
            // cannot fire the listener left from the row's previous item.
            holder.chkBoxInvoice.setOnCheckedChangeListener(null)
            // Bounds typing to zero through this item's quantity. With qty 5.0, for example, "4.5"
            // is accepted and "6" is dropped. setText also passes through this filter, and the
            // item's own quantity is within the range.
            holder.etQty.filters =
                arrayOf<InputFilter>(MinMaxFilter(0.0, rewardData[position].qty))
            // These fields are filled before the new watchers are attached, so this bind's own
            // setText calls send no callbacks.
            holder.etDesc.setText(rewardData[position].description)
            holder.etQty.setText(rewardData[position].qty.toString().toString())
            holder.etRate.setText(rewardData[position].rate.toString())
            holder.tvInvoiceItemName.text = rewardData[position].title
            holder.tvInvoiceUOM.text =
                Html.fromHtml("<b>" + mContext.resources.getString(R.string.uom) + " : </b>" + rewardData[position].uomName)
            holder.tvInvoiceHSNCode
                .text = "${mContext1.resources.getString(R.string.hsn_code)} : ${rewardData[position].hsnCode}"
            holder.tvInvoiceSgst.text =
                Utility.myDecimal.format(rewardData[position].sgst)
            holder.tvInvoiceCgst.text =
                Utility.myDecimal.format(rewardData[position].cgst)
            holder.tvInvoiceIgst.text =
                Utility.myDecimal.format(rewardData[position].igst)
            // A title gets "(%)" appended unless it already has a percent sign, so "IGST" shows as
            // "IGST(%)" while "IGST %" is left as it is.
            if(rewardData[position].igstTitle.contains("%"))
                holder.tvInvoiceIgstTitle.text =
                    rewardData[position].igstTitle
            else
                holder.tvInvoiceIgstTitle.text =
                    rewardData[position].igstTitle + "(%)"

            if(rewardData[position].cgstTitle.contains("%"))
                holder.tvInvoiceCgstTitle.text =
                    rewardData[position].cgstTitle
            else
                holder.tvInvoiceCgstTitle.text =
                    rewardData[position].cgstTitle + "(%)"

            if(rewardData[position].sgstTitle.contains("%"))
                holder.tvInvoiceSgstTitle.text =
                    rewardData[position].sgstTitle
            else
                holder.tvInvoiceSgstTitle.text =
                    rewardData[position].sgstTitle + "(%)"

            // sameStateFlag 1 shows the CGST and SGST lines and hides IGST; any other value shows
            // IGST only.
            if (rewardData[position].sameStateFlag == 1) {
                holder.llInvoiceCGst.visibility = View.VISIBLE
                holder.llInvoiceSGst.visibility = View.VISIBLE
                holder.llInvoiceIGst.visibility = View.GONE
            } else {
                holder.llInvoiceCGst.visibility = View.GONE
                holder.llInvoiceSGst.visibility = View.GONE
                holder.llInvoiceIGst.visibility = View.VISIBLE
            }
            // A quantity that prints as "0" or "0.0" hides the tick box, so a row with nothing
            // left cannot be selected.
            if (rewardData[position].qty.toString().equals("0") || rewardData[position].qty.toString().equals("0.0")) holder.chkBoxInvoice.visibility =
                View.GONE else holder.chkBoxInvoice.visibility = View.VISIBLE
            // Added after the initial setText and stored under the etQty tag, so the next bind of
            // this row can remove exactly this watcher.
            holder.etQty.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Every completed edit, including a deletion, sends the whole current text along
                // with the item's id, title, HSN code and formatted tax values. An empty field is
                // sent as an empty string.
                override fun afterTextChanged(s: Editable?) {
                    try {
                        approveRejectPOItems.qtyChangeItem(
                            rewardData[position].itemId.toString(),
                            rewardData[position].title,
                            rewardData[position].hsnCode.toString(),
                            Utility.myDecimal
                                .format(rewardData[position].igst).toString(),
                            Utility.myDecimal
                                .format(rewardData[position].cgst).toString(),
                            Utility.myDecimal
                                .format(rewardData[position].sgst).toString(),
                            holder.etQty.text.toString(),
                            position
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }.also { holder.etQty.setTag(R.id.etQty, it) })
            // Sends the full description text on every edit and is stored under the etDesc tag for
            // removal on rebind, in the same way as the quantity watcher.
            holder.etDesc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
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
            }.also { holder.etDesc.setTag(R.id.etDesc, it) })
            // Restores the tick from adapter state, then sets field focusability to match it
            // without requesting focus or rewriting text.
            holder.chkBoxInvoice.isChecked = checkedPositions.contains(position)
            lockFieldsToTick(holder.chkBoxInvoice.isChecked, holder.etQty, holder.etDesc, isItemDescriptionEdit)
            // Keeps checkedPositions, field editability and the host in step with each tick change
            // made by the user.
            holder.chkBoxInvoice.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    checkedPositions.add(position)
                    try {
                        if (isItemDescriptionEdit) {
                            // The description becomes editable only when isItemDescriptionEdit is
                            // set; the quantity always does.
                            holder.etDesc.isFocusableInTouchMode = true
                        }
                        holder.etQty.isFocusableInTouchMode = true
                        // Moves focus to the quantity so the user can type straight after ticking.
                        holder.etQty.requestFocus()
                        approveRejectPOItems.isCheckedItem(
                            rewardData[position].itemId.toString(), true,
                            position
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    checkedPositions.remove(position)
                    try {
                        // Resets the quantity to the item's own value. The quantity watcher is
                        // attached, so this first calls qtyChangeItem with that value, and only
                        // after that does isCheckedItem report false.
                        holder.etQty.setText(rewardData[position].qty.toString())
                        // On a View, setting focusable to false also clears
                        // focusable-in-touch-mode, which undoes what the tick branch turned on.
                        holder.etQty.isFocusable = false
                        holder.etQty.clearFocus()
                        holder.etDesc.isFocusable = false
                        holder.etDesc.clearFocus()
                        approveRejectPOItems.isCheckedItem(
                            rewardData[position].itemId.toString(),
                            false, position
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (isPOApprove1 == 1) {
            // Approved mode shows ordered quantity, rate and remaining quantity together with the
            // net amount.
            holder.llApproved.visibility = View.VISIBLE
            holder.rlOther.visibility = View.GONE
            holder.llInvoice.visibility = View.GONE
            holder.tvApprovedUOM.text = rewardData[position].uomName
            // For example, poQty 10, rate 25 and qty 4 give "10 @ ₹25", then a new line with "Rem.
            // Qty 4". Each number appears as its toString prints it.
            holder.tvApprovedQtyRate.text =
                (rewardData[position].poQty.toString() + " @ ₹" + rewardData[position].rate
                        + "\nRem. Qty " + rewardData[position].qty)
            holder.tvApprovedAmount.text = rewardData[position].netAmount.toString()
            // Puts the HSN code on a second line in parentheses under the title.
            holder.tvApprovedName.text =
                (rewardData[position].title + "\n(" + rewardData[position].hsnCode + ")")
            // The same state split as in invoice mode, except that here each tax line gets both
            // its title and its value only when it is shown.
            if (rewardData[position].sameStateFlag == 1) {
                holder.rlApprovedCgst.visibility = View.VISIBLE
                holder.rlApprovedSgst.visibility = View.VISIBLE
                holder.rlApprovedIgst.visibility = View.GONE
                if(rewardData[position].cgstTitle.contains("%"))
                    holder.tvApprovedCgstTitle.text =
                        rewardData[position].cgstTitle
                else
                    holder.tvApprovedCgstTitle.text =
                        rewardData[position].cgstTitle + "(%)"
                holder.tvApprovedCgst.text =
                    Utility.myDecimal.format(rewardData[position].cgst)

                if(rewardData[position].sgstTitle.contains("%"))
                    holder.tvApprovedSgstTitle.text =
                        rewardData[position].sgstTitle
                else
                    holder.tvApprovedSgstTitle.text =
                        rewardData[position].sgstTitle + "(%)"
                holder.tvApprovedSgst.text =
                    Utility.myDecimal.format(rewardData[position].sgst)
            } else {
                holder.rlApprovedCgst.visibility = View.GONE
                holder.rlApprovedSgst.visibility = View.GONE
                holder.rlApprovedIgst.visibility = View.VISIBLE



                if(rewardData[position].igstTitle.contains("%"))
                    holder.tvApprovedIgstTitle.text =
                        rewardData[position].igstTitle
                else
                    holder.tvApprovedIgstTitle.text =
                        rewardData[position].igstTitle + "(%)"
                holder.tvApprovedIgst.text =
                    Utility.myDecimal.format(rewardData[position].igst)
            }
        } else {
            // Read-only mode shows the description, UOM, HSN code, quantity and rate, the three
            // tax rates, and the gross, GST and net amounts.
            holder.llApproved.visibility = View.GONE
            holder.rlOther.visibility = View.VISIBLE
            holder.llInvoice.visibility = View.GONE
            // Only an exactly empty description hides the description line.
            if (rewardData[position].description.equals("")) holder.tvDescription.visibility =
                View.GONE else {
                holder.tvDescription.visibility = View.VISIBLE
                holder.tvDescription.text = rewardData[position].description
            }
            holder.tvName.text = rewardData[position].title
            holder.tvUOM.text =
                Html.fromHtml("<b>" + mContext.resources.getString(R.string.uom) + " : </b>" + rewardData[position].uomName)
            holder.tvHSNCode
                .text = "${mContext1.resources.getString(R.string.hsn_code)} : ${rewardData[position].hsnCode}"
            // The qty string resource is followed directly by the quantity, then "@₹" and the
            // rate, with no separator added here.
            holder.tvQtyRate
                .text = mContext1.resources.getString(R.string.qty) + rewardData[position].qty + "@₹" + rewardData[position].rate
            holder.tvSgst.text =
                Utility.myDecimal.format(rewardData[position].sgst)
            holder.tvCgst.text =
                Utility.myDecimal.format(rewardData[position].cgst)
            holder.tvIgst.text =
                Utility.myDecimal.format(rewardData[position].igst)
            if(rewardData[position].igstTitle.contains("%"))
                holder.tvIgstTitle.text =
                    rewardData[position].igstTitle
            else
                holder.tvIgstTitle.text =
                    rewardData[position].igstTitle + "(%)"

            if(rewardData[position].cgstTitle.contains("%"))
                holder.tvCgstTitle.text =
                    rewardData[position].cgstTitle
            else
                holder.tvCgstTitle.text =
                    rewardData[position].cgstTitle + "(%)"

            if(rewardData[position].sgstTitle.contains("%"))
                holder.tvSgstTitle.text =
                    rewardData[position].sgstTitle
            else
                holder.tvSgstTitle.text =
                    rewardData[position].sgstTitle + "(%)"
            // Besides the literal leading space, the space flag in "% .2f" puts a space before a
            // non-negative value, so 12.5 gives two spaces then "12.50". The default locale
            // chooses the decimal mark.
            holder.tvGrossAmount.text = java.lang.String.format(
                " % .2f",
                rewardData[position].grossAmount
            )
            holder.tvGSTAmount.text = java.lang.String.format(
                " % .2f",
                rewardData[position].gstAmount
            )
            holder.tvNetAmount.text = java.lang.String.format(
                " % .2f",
                rewardData[position].netAmount
            )
            // sameStateFlag picks CGST and SGST or IGST here as well. Unlike the approved section,
            // all three tax values were already filled above.
            if (rewardData[position].sameStateFlag == 1) {
                holder.llCGst.visibility = View.VISIBLE
                holder.llSGst.visibility = View.VISIBLE
                holder.llIGst.visibility = View.GONE
            } else {
                holder.llCGst.visibility = View.GONE
                holder.llSGst.visibility = View.GONE
                holder.llIGst.visibility = View.VISIBLE
            }
        }

    }




    /**
     * Counts all items in the shared list, whatever mode the rows are in.
     */
    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Callbacks the hosting context must implement to receive tick, description and quantity
     * changes. Each one carries the item id as a string and the adapter position the row was bound
     * at.
     */
    interface ApproveRejectPOItems {
        fun isCheckedItem(id: String, isChecked: Boolean, position: Int)
        fun descChangeItem(id: String, desc: String, position: Int)
        /**
         * Tax values come already formatted by Utility.myDecimal, and qty is the raw text of the
         * quantity field.
         */
        @Throws(JSONException::class)
        fun qtyChangeItem(
            id: String,
            name: String,
            hsncode: String,
            igst: String,
            cgst: String,
            sgst: String,
            qty: String,
            position: Int
        )
    }


    /**
     * An InputFilter that accepts an edit only when the whole resulting text parses as a number
     * within its bounds.
     */
    inner class MinMaxFilter() : android.text.InputFilter {
        private var intMin = 0.0
        private var intMax = 0.0


        /**
         * The no-argument form leaves both bounds at 0.0, and then only zero is accepted.
         */
        constructor(minValue: Double, maxValue: Double) : this() {
            intMin = minValue
            intMax = maxValue
        }

        /**
         * Returns null to keep the edit as typed, or an empty string to drop the characters being
         * inserted. A deletion that leaves an out-of-range value keeps nothing back, so it is
         * undone.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                // The candidate value is the existing text with the new characters put in place of
                // the replaced range. An empty result is kept. Text that does not parse, such as a
                // lone ".", throws here and ends in rejection.
                val candidate = dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end).toString() +
                    dest.subSequence(dend, dest.length).toString()
                // Clearing the field is always allowed, so the user can delete the value before
                // typing a new one.
                if (candidate.isEmpty()) return null
                val input: Double = candidate.toDouble()
                // With bounds 0.0 and 5.0, typing "3" after "1" gives 13.0, which is out of range,
                // so the "3" is dropped.
                if (isInRange(intMin, intMax, input)) {
                    return null
                }
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            // Reached both for an out-of-range value and for text that does not parse.
            return ""
        }

        /**
         * Checks inclusive bounds in either order, so (5.0, 0.0, 2.0) and (0.0, 5.0, 2.0) both
         * return true.
         */
        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            return if (b > a) c in a..b else c in b..a
        }
    }
}

/**
 * Sets a recycled invoice row's fields to its tick: a ticked row's quantity (and description, where it may be
 * edited) takes typing, an unticked row's take none.
 */
internal fun lockFieldsToTick(checked: Boolean, etQty: EditText, etDesc: EditText, descEditable: Boolean) {
    // Matches the focus state that the tick listener sets, but does not request focus or reset the
    // quantity, since this runs during binding rather than on a user's tick.
    if (checked) {
        if (descEditable) {
            etDesc.isFocusableInTouchMode = true
        }
        etQty.isFocusableInTouchMode = true
    } else {
        // Setting focusable to false also turns off focusable-in-touch-mode, so the unticked row's
        // fields take no touch focus even if an earlier item ticked in this row had turned it on.
        etQty.isFocusable = false
        etDesc.isFocusable = false
    }
}
