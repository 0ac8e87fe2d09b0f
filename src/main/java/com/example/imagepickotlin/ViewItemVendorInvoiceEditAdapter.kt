/*
 * Binds a list of vendor invoice items into editable rows. Each row shows the item name, HSN code,
 * tax values, an editable quantity and description, and a checkbox. The host Context must
 * implement ApproveRejectPOItems; the adapter casts it in init and reports quantity edits,
 * description edits and checkbox changes to it with the item id and adapter position. Ticked
 * positions live in a set owned by the adapter, so a recycled row gets its own checked state back
 * on rebind. A per-row MinMaxFilter keeps typed quantities between zero and the item's remaining
 * quantity.
 */
package com.example.imagepickotlin

import android.annotation.SuppressLint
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
import com.renbemex.nepra.model.response.VendorInvoiceItem

import org.json.JSONException

/**
 * isPOApprove is copied into isPOApprove1, and isItemDescriptionEdit1 into isItemDescriptionEdit,
 * which decides whether ticking a row also makes its description editable.
 */
class ViewItemVendorInvoiceEditAdapter(private val mContext1: Context, private val isPOApprove: Int, transactionData:ArrayList<VendorInvoiceItem>, private val isItemDescriptionEdit1: Boolean) :
    RecyclerView.Adapter<ViewItemVendorInvoiceEditAdapter.MyViewHolder>() {

    /**
     * The list is held by reference, so changes the caller makes to it show up on the next bind.
     */
    private val rewardData:ArrayList<VendorInvoiceItem> = transactionData
    private var mContext: Context = mContext1
    private val approveRejectPOItems: ApproveRejectPOItems
    var isPOApprove1 =0
    var isItemDescriptionEdit= false
    /**
     * Holds the adapter positions whose checkbox is ticked. They are kept here rather than in the
     * views because a holder is reused for other positions.
     */
    private val checkedPositions = HashSet<Int>()


    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var chkBoxInvoice: CheckBox = view.findViewById(R.id.chkBoxInvoice)
        var tvInvoiceItemName: TextView = view.findViewById(R.id.tvInvoiceItemName)
        var tvInvoiceHSNCode: TextView = view.findViewById(R.id.tvInvoiceHSNCode)
        var llInvoiceIGst: LinearLayout = view.findViewById(R.id.llInvoiceIGst)
        var llInvoiceSGst: LinearLayout = view.findViewById(R.id.llInvoiceSGst)
        var llInvoiceCGst: LinearLayout = view.findViewById(R.id.llInvoiceCGst)

        var tvInvoiceSgst: TextView = view.findViewById(R.id.tvInvoiceSgst)
        var tvInvoiceCgst: TextView = view.findViewById(R.id.tvInvoiceCgst)
        var tvInvoiceIgst: TextView = view.findViewById(R.id.tvInvoiceIgst)

        var tvInvoiceIgstTitle: TextView = view.findViewById(R.id.tvInvoiceIgstTitle)
        var tvInvoiceCgstTitle: TextView = view.findViewById(R.id.tvInvoiceCgstTitle)
        var tvInvoiceSgstTitle: TextView = view.findViewById(R.id.tvInvoiceSgstTitle)
        var etQty: EditText = view.findViewById(R.id.etQty)
        var etRate: EditText = view.findViewById(R.id.etRate)
        var etDesc:EditText = view.findViewById(R.id.etDesc)
        // Watchers are stored on the holder so the next bind can detach them before attaching new
        // ones for the new position.
        var qtyWatcher: TextWatcher? = null
        var descWatcher: TextWatcher? = null

    }


    /**
     * Every view looked up in MyViewHolder must exist in this row layout, or the holder fails when
     * it is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_view_vendor_invoice_edit_items, parent, false)
        return MyViewHolder(itemView)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Listeners from the previous binding are removed first; otherwise the setText calls below
        // and the restored check state would fire callbacks for the old position.
        holder.qtyWatcher?.let { holder.etQty.removeTextChangedListener(it) }
        holder.descWatcher?.let { holder.etDesc.removeTextChangedListener(it) }
        holder.chkBoxInvoice.setOnCheckedChangeListener(null)
        // The check listener is null at this point, so restoring the stored state does not report
        // to the host.
        holder.chkBoxInvoice.isChecked = checkedPositions.contains(position)
        lockFieldsToTick(holder.chkBoxInvoice.isChecked, holder.etQty, holder.etDesc, isItemDescriptionEdit)

        // Example: a remaining quantity of 12.0 allows values from 0 to 12 to be typed, and 15 is
        // rejected. The filter also applies to setText, and the remaining quantity itself lies in
        // range.
        holder.etQty.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, rewardData.get(position).remainQty))

        // These fills run while no watcher is attached, so binding a row does not report edits.
        holder.etDesc.setText(rewardData.get(position).description)
        holder.etQty.setText(rewardData.get(position).remainQty.toString())
        holder.etRate.setText(rewardData.get(position).rate.toString())
        holder.tvInvoiceItemName.setText(rewardData.get(position).title)
        holder.tvInvoiceHSNCode.setText(mContext1.resources.getString(R.string.hsn_code)+" : "+rewardData.get(position).hsnCode)
        holder.tvInvoiceSgst.setText(Utility.myDecimal.format(rewardData.get(position).sgst))
        holder.tvInvoiceCgst.setText(Utility.myDecimal.format(rewardData.get(position).cgst))
        holder.tvInvoiceIgst.setText(Utility.myDecimal.format(rewardData.get(position).igst))

        // A title without a percent sign gets "(%)" appended, so "IGST" shows as "IGST(%)", while
        // "IGST %" is left as it is.
        if (rewardData.get(position).igstTitle.contains("%")){
            holder.tvInvoiceIgstTitle.setText(rewardData.get(position).igstTitle)
        }else{
            holder.tvInvoiceIgstTitle.setText(rewardData.get(position).igstTitle+"(%)")
        }

        if (rewardData.get(position).cgstTitle.contains("%")){
            holder.tvInvoiceCgstTitle.setText(rewardData.get(position).cgstTitle)
        }else{
            holder.tvInvoiceCgstTitle.setText(rewardData.get(position).cgstTitle+"(%)")
        }

        if (rewardData.get(position).sgstTitle.contains("%")){
            holder.tvInvoiceSgstTitle.setText(rewardData.get(position).sgstTitle)
        }else{
            holder.tvInvoiceSgstTitle.setText(rewardData.get(position).sgstTitle+"(%)")
        }

        // A flag of 1 shows the CGST and SGST rows and hides IGST; any other value shows only
        // IGST.
        if (rewardData.get(position).sameStateFlag==1){
            holder.llInvoiceCGst.visibility = View.VISIBLE
            holder.llInvoiceSGst.visibility = View.VISIBLE
            holder.llInvoiceIGst.visibility = View.GONE
        }else{
            holder.llInvoiceCGst.visibility = View.GONE
            holder.llInvoiceSGst.visibility = View.GONE
            holder.llInvoiceIGst.visibility = View.VISIBLE
        }

        // remainQty as a Double prints as "0.0", so a zero remaining quantity hides the checkbox
        // and the row cannot be ticked.
        if(rewardData.get(position).remainQty.toString().equals("0") || rewardData.get(position).remainQty.toString().equals("0.0") ){
            holder.chkBoxInvoice.visibility = View.GONE
        } else {
            holder.chkBoxInvoice.visibility = View.VISIBLE
        }

        // The closure captures position at bind time. On each change it sends the item's id,
        // title, HSN code, formatted tax values, remaining quantity and the new text to the host.
        val qtyWatcher = object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    approveRejectPOItems.qtyChangeItem(rewardData.get(position).itemId.toString(), rewardData.get(position).title, rewardData.get(position).hsnCode.toString(),
                        Utility.myDecimal.format(rewardData.get(position).igst).toString(),Utility.myDecimal.format(rewardData.get(position).cgst).toString(),Utility.myDecimal.format(rewardData.get(position).sgst).toString(),
                        rewardData.get(position).remainQty.toString(),holder.etQty.text.toString(),  position )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        holder.qtyWatcher = qtyWatcher
        holder.etQty.addTextChangedListener(qtyWatcher)

        val descWatcher = object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    // Sends the whole current description on every change, not just the edited
                    // characters.
                    approveRejectPOItems.descChangeItem(rewardData.get(position).itemId.toString(),holder.etDesc.text.toString(),position)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        holder.descWatcher = descWatcher
        holder.etDesc.addTextChangedListener(descWatcher)

        // Ticking makes quantity editable (and description too, when allowed) and focuses
        // quantity. Unticking first restores the remaining quantity, which fires the quantity
        // watcher and reports that value, then removes focus before reporting the uncheck.
        holder.chkBoxInvoice.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                checkedPositions.add(position)
                try {
                    if (isItemDescriptionEdit){
                        holder.etDesc.isFocusableInTouchMode = true
                    }
                    holder.etQty.isFocusableInTouchMode = true
                    holder.etQty.requestFocus()
                    approveRejectPOItems.isCheckedItem(rewardData.get(position).itemId.toString(),true,position)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                checkedPositions.remove(position)
                try {
                    holder.etQty.setText(rewardData.get(position).remainQty.toString())
                    holder.etQty.isFocusable = false
                    holder.etQty.clearFocus()
                    holder.etDesc.isFocusable = false
                    holder.etDesc.clearFocus()
                    approveRejectPOItems.isCheckedItem(rewardData.get(position).itemId.toString(), false, position)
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
     * Rejects any edit whose resulting text does not parse as a number within the bounds.
     */
    inner class MinMaxFilter() : InputFilter {
        private var intMin = 0.0
        private var intMax = 0.0

        constructor(minValue: Double, maxValue: Double):this(){
            intMin = minValue
            intMax = maxValue
        }

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            try {
                // The proposed value is the existing text with the new characters put in place of
                // the replaced range. Example: dest "1" and source "5" appended give 15.0, which is
                // rejected when the maximum is 12.0.
                val input = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)).toDouble()
                // Returning null accepts the edit unchanged.
                if (isInRange(intMin, intMax, input)) return null
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            // Out-of-range or unparseable results, such as a lone ".", lose the inserted
            // characters. A deletion already has an empty source, so it still takes effect even
            // when it leaves the field empty.
            return ""
        }

        // Bounds may be given in either order
        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            return if (b > a) c >= a && c <= b else c >= b && c <= a
        }
    }

    /**
     * Callbacks implemented by the host Context. The position passed is the adapter position
     * captured when the row was bound.
     */
    interface ApproveRejectPOItems {
        fun qtyChangeItem(id:String,name:String,hsncode:String,igst:String, cgst:String,sgst:String,remainQty:String,newQty:String,position:Int)
        fun descChangeItem(id:String,desc:String,position:Int)
        fun isCheckedItem(id:String,isChecked:Boolean,position:Int)
    }

    init {
        this.isPOApprove1 =isPOApprove
        this.isItemDescriptionEdit = isItemDescriptionEdit1
        // The init block runs after the property initializers above. The cast throws
        // ClassCastException if the Context does not implement ApproveRejectPOItems.
        approveRejectPOItems = mContext1 as ApproveRejectPOItems
    }
}
