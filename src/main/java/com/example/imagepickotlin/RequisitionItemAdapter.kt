/*
 * Shows an editable list of requisition items, where each row lets the user change quantity, unit
 * rate, description and unit of measure, or delete the item. The adapter never writes to its own
 * list: every edit is reported by position to the host context through SelectReqItem, and any
 * change to the items is left to the host. On each bind, the row's old text watchers are detached
 * before the fields are filled, and then new watchers and a freshly built unit spinner are
 * attached. The unit list supplies both the spinner labels and the ids sent back on selection.
 */
package com.example.imagepickotlin

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.model.POItemsRequisition
import com.renbemex.nepra.model.response.UmoList
import com.google.android.material.textfield.TextInputLayout

import org.json.JSONException

class RequisitionItemAdapter(
    private val mContext1: Context,
    transactionData: ArrayList<POItemsRequisition>,
    arrUOMList1: ArrayList<UmoList>
) : RecyclerView.Adapter<RequisitionItemAdapter.MyViewHolder>() {
    private var mContext: Context? = null
    private val rewardData: ArrayList<POItemsRequisition>
    val selectReqItem: SelectReqItem
    private val arrUOMList: ArrayList<UmoList>

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView
        var tvHSNCode: TextView
        var ivDelete: ImageView
        var tilQty: TextInputLayout
        var etQty: EditText
        var etUnitRate: EditText
        var etDesc: EditText
        var spinnerUOM: Spinner
        // These hold the watchers attached by the last bind, so that the next bind of this holder
        // can remove them before reusing the fields.
        var qtyWatcher: TextWatcher? = null
        var rateWatcher: TextWatcher? = null
        var descWatcher: TextWatcher? = null


        init {
            tvName = view.findViewById(R.id.tvName)
            tvHSNCode = view.findViewById(R.id.tvHSNCode)
            ivDelete = view.findViewById(R.id.ivDelete)
            tilQty = view.findViewById(R.id.tilQty)
            etQty = view.findViewById(R.id.etQty)
            etUnitRate = view.findViewById(R.id.etUnitRate)
            etDesc = view.findViewById(R.id.etDesc)
            spinnerUOM = view.findViewById(R.id.spinnerUOM)

        }
    }


    init {
        mContext = mContext1
        // Construction throws ClassCastException unless the context implements SelectReqItem.
        selectReqItem = mContext1 as SelectReqItem
        rewardData = transactionData
        this.arrUOMList = arrUOMList1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_requisition_item_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvName.text = rewardData.get(position).title
        myViewHolder.tvHSNCode.text = mContext!!.resources.getString(R.string.hsn_code)+" : "+
            rewardData.get(position).hsnCode
        // Watchers must come off before setText, because otherwise filling the fields with this
        // item's values would fire watchers that still report to the previous position and
        // overwrite that item with this one's data.
        myViewHolder.qtyWatcher?.let { myViewHolder.etQty.removeTextChangedListener(it) }
        myViewHolder.rateWatcher?.let { myViewHolder.etUnitRate.removeTextChangedListener(it) }
        myViewHolder.descWatcher?.let { myViewHolder.etDesc.removeTextChangedListener(it) }
        myViewHolder.etQty.setText(rewardData.get(position).qty)
        myViewHolder.etUnitRate.setText(rewardData.get(position).unit_rate)
        myViewHolder.etDesc.setText(rewardData.get(position).desc)
        // Deletion is only reported; the row stays until the list changes and the adapter is
        // notified.
        myViewHolder.ivDelete.setOnClickListener {
            try {
                selectReqItem.deleteItem(position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Each watcher reads the field's current text after any change and reports it with the
        // position captured at this bind.
        val qtyWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    // An empty quantity is not reported, so clearing the field sends nothing and
                    // the last reported value stands.
                    if (!myViewHolder.etQty.text.toString().equals("")) {
                        selectReqItem.changeQty(myViewHolder.etQty.text.toString(), position)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        myViewHolder.etQty.addTextChangedListener(qtyWatcher)
        myViewHolder.qtyWatcher = qtyWatcher
        val rateWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Same rule as quantity: an empty rate is skipped.
                    if (!myViewHolder.etUnitRate.text.toString().equals("")) {
                        selectReqItem.changeUnitRate(myViewHolder.etUnitRate.text.toString(), position)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        myViewHolder.etUnitRate.addTextChangedListener(rateWatcher)
        myViewHolder.rateWatcher = rateWatcher
        val descWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Unlike quantity and rate, the description is reported even when empty, so
                    // clearing it reaches the host as an empty string.
                    selectReqItem.changeDesc(myViewHolder.etDesc.text.toString(), position)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        myViewHolder.etDesc.addTextChangedListener(descWatcher)
        myViewHolder.descWatcher = descWatcher
        // This stays 0 when no unit matches, so an item with an unknown uom_id shows the first
        // unit.
        var selectUOM = 0
        val uOMList = ArrayList<String?>()
        var i = 0
        val len = arrUOMList.size
        // Fill the spinner and preselect the row's current unit
        while (i < len) {
            uOMList.add(arrUOMList[i].paraValue)
            // uom_id is text and is compared with paraId turned into a string; for paraIds 3, 7
            // and 9 and uom_id "7", selectUOM becomes 1. If two entries share an id, the later one
            // wins because the loop does not stop.
            if (rewardData.get(position).uom_id.equals(arrUOMList.get(i).paraId.toString()))
                selectUOM = i
            i++
        }
        // A new ArrayAdapter is built on every bind, using row_spinner_text for the closed spinner
        // and the platform dropdown layout for the open list.
        val uOMAdapter = ArrayAdapter(mContext!!, R.layout.row_spinner_text, uOMList)
        uOMAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        myViewHolder.spinnerUOM.adapter = uOMAdapter
        myViewHolder.spinnerUOM.setSelection(selectUOM)
        myViewHolder.spinnerUOM.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                positionItem: Int,
                id: Long
            ) {
                try {
                    // positionItem indexes arrUOMList directly because uOMList was filled from it
                    // in the same order; the chosen entry's paraValue must be non-null or the !!
                    // throws.
                    selectReqItem.changeUOM(
                        arrUOMList.get(positionItem).paraId,
                        arrUOMList.get(positionItem).paraValue!!,
                        position
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * The host context implements these callbacks, and each takes the item's adapter position; the
     * adapter catches only JSONException from them and prints it.
     */
    interface SelectReqItem {
        @Throws(JSONException::class)
        fun deleteItem(position: Int)

        fun changeQty(qty: String, position: Int)

        fun changeDesc(desc: String, position: Int)

        fun changeUnitRate(p0: String, position: Int)

        fun changeUOM(uom_id: Int, uom_name: String, position: Int)
    }


}
