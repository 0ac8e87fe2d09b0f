/*
 * A RecyclerView adapter that lists purchase-order line items and lets the user edit each row's
 * quantity, rate, description, tax percentages and unit of measure. Each edit goes straight back
 * through the SelectPO callbacks, tagged with the row's position, so the host keeps the real item
 * state and this adapter only reads it from the shared rewardData list. The host context must
 * implement SelectPO. Tax inputs are bounded by limits from the login profile stored in Paper, and
 * which tax fields appear depends on gstRegistered and on whether the company and vendor state
 * codes match.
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.model.POItems
import com.renbemex.nepra.model.response.UmoList
import com.renbemex.nepra.model.response.UserLoginProfile
import com.google.android.material.textfield.TextInputLayout

import io.paperdb.Paper

import org.json.JSONException

/**
 * The constructor arguments are copied into fields in init, and the list is kept as given, so
 * later changes the host makes to transactionData show up on the next bind.
 */
class POItemAdapter(
    private val mContext1: Context,
    selectedCompanyStateCode1: String,
    selectedVendorStateCode1: String,
    transactionData: ArrayList<POItems>,
    isGenerateFromQuote1: Boolean,
    gstRegistered1: Int,
    arrUOMList1: ArrayList<UmoList>
) :
    RecyclerView.Adapter<POItemAdapter.MyViewHolder>() {
    private val rewardData: ArrayList<POItems>
    private var mContext: Context
    internal val selectPO: SelectPO
    /**
     * This and selectedVendorStateCode are compared with equals on each bind, so changing either
     * takes effect only for rows bound afterwards.
     */
    var selectedCompanyStateCode: String = ""
    var selectedVendorStateCode: String = ""
    var isGenerateFromQuote: Boolean
    /**
     * A value of 0 hides the whole GST block, and any other value shows either CGST with SGST or
     * IGST alone.
     */
    var gstRegistered: Int
    private val arrUOMList: ArrayList<UmoList>

    init {
        mContext = mContext1
        rewardData = transactionData
        // The cast throws ClassCastException at construction if the context does not implement
        // SelectPO, so the adapter cannot be built from a plain Context.
        selectPO = mContext1 as SelectPO
        selectedCompanyStateCode = selectedCompanyStateCode1
        selectedVendorStateCode = selectedVendorStateCode1
        isGenerateFromQuote = isGenerateFromQuote1
        gstRegistered = gstRegistered1
        arrUOMList = arrUOMList1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_po_item_list, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Looks up every child view once per inflated row so that rebinding a recycled row reuses the
     * references.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView
        var tvHSNCode: TextView
        var etQty: EditText
        var etRate: EditText
        var etDesc: EditText
        var ivDelete: ImageView
        var llGST: LinearLayout
        var tilCGST: TextInputLayout
        var tilSGST: TextInputLayout
        var tilIGST: TextInputLayout
        var etCGST: EditText
        var etSGST: EditText
        var etIGST: EditText
        var spinnerUOM: Spinner

        init {
            tvName = view.findViewById(R.id.tvName)
            tvHSNCode = view.findViewById(R.id.tvHSNCode)
            etQty = view.findViewById(R.id.etQty)
            etRate = view.findViewById(R.id.etRate)
            etDesc = view.findViewById(R.id.etDesc)
            ivDelete = view.findViewById(R.id.ivDelete)
            llGST = view.findViewById(R.id.llGST)
            tilCGST = view.findViewById(R.id.tilCGST)
            tilSGST = view.findViewById(R.id.tilSGST)
            tilIGST = view.findViewById(R.id.tilIGST)
            etCGST = view.findViewById(R.id.etCGST)
            etSGST = view.findViewById(R.id.etSGST)
            etIGST = view.findViewById(R.id.etIGST)
            spinnerUOM = view.findViewById(R.id.spinnerUOM)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each watcher is kept in its EditText's tag. Removing it before setText keeps a recycled
        // row from reporting the new item's text to the callbacks with the old row's position.
        for (field in listOf(holder.etCGST, holder.etSGST, holder.etIGST, holder.etQty, holder.etRate, holder.etDesc))
            (field.tag as? TextWatcher)?.let { field.removeTextChangedListener(it) }
        holder.etDesc.setText(rewardData[position].desc)
        holder.tvName.setText(rewardData[position].title)
        holder.tvHSNCode.setText(
            mContext.resources.getString(R.string.hsn_code) + " : " + rewardData[position].hsnCode
        )
        holder.etRate.setText(rewardData[position].rate)
        holder.etQty.setText(rewardData[position].qty)
        // The lambda keeps the position from bind time, so after deletions the host gets the index
        // this row had when it was last bound.
        holder.ivDelete.setOnClickListener {
            try {
                selectPO.deleteItem(position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The three tax watchers are attached before the tax fields are filled below, so filling
        // them at bind time sends the stored value back through changeCGST, changeSGST or
        // changeIGST.
        holder.etCGST.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                try {
                    // Cleared text sends no callback. Text such as "." that cannot be parsed ends
                    // in the NumberFormatException catch, so the host keeps its last value.
                    if (!holder.etCGST.text.toString().equals("")) {
                        selectPO.changeCGST(holder.etCGST.text.toString().toFloat(), position)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        }.also { holder.etCGST.tag = it })
        holder.etSGST.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    if (!holder.etSGST.text.toString().equals("")) {
                        selectPO.changeSGST(holder.etSGST.text.toString().toFloat(), position)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        }.also { holder.etSGST.tag = it })
        holder.etIGST.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    if (!holder.etIGST.text.toString().equals("")) {
                        selectPO.changeIGST(holder.etIGST.text.toString().toFloat(), position)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        }.also { holder.etIGST.tag = it })
        holder.etQty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    // Quantity is passed on as the raw string with no parsing here, so turning it
                    // into a number is left to the host.
                    if (!holder.etQty.text.toString().equals(""))
                        selectPO.changeQty(holder.etQty.text.toString(), position)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }.also { holder.etQty.tag = it })

        holder.etRate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    if (!holder.etRate.text.toString().equals(""))
                        selectPO.changeRate(holder.etRate.text.toString(), position)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }.also { holder.etRate.tag = it })
        holder.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                try {
                    // Unlike the other fields, description is sent even when empty, so clearing it
                    // does reach the host.
                    selectPO.changeDesc(holder.etDesc.text.toString(), position)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }.also { holder.etDesc.tag = it })

        // Rows generated from a quote cannot be deleted from this list.
        if (isGenerateFromQuote) {
            holder.ivDelete.visibility = View.GONE
        } else {
            holder.ivDelete.visibility = View.VISIBLE
        }
        // The profile is read from the default Paper book on every bind and supplies the upper tax
        // limits for the filters below.
        val loginProfile: UserLoginProfile = Paper.book().read<UserLoginProfile>("USER_LOGIN_RESPONSE")

        // Assigning filters replaces any filters set in the layout, so MinMaxFilter is the only
        // input filter on these fields.
        holder.etCGST.filters = arrayOf<InputFilter>(
            MinMaxFilter(
                0.0,
                loginProfile.CGST
            )
        )
        holder.etIGST.filters = arrayOf<InputFilter>(
            MinMaxFilter(
                0.0,
                loginProfile.IGST
            )
        )
        holder.etSGST.filters = arrayOf<InputFilter>(
            MinMaxFilter(
                0.0,
                loginProfile.SGST
            )
        )

        // If gstRegistered is 1 and both state codes are "27", CGST and SGST are shown and IGST is
        // hidden. If the codes are "27" and "29", only IGST is shown.
        if (gstRegistered == 0) {
            holder.llGST.visibility = View.GONE
        } else if (selectedCompanyStateCode.equals(selectedVendorStateCode)) {
            holder.tilCGST.visibility = View.VISIBLE
            holder.tilSGST.visibility = View.VISIBLE
            holder.tilIGST.visibility = View.GONE
            holder.etCGST.setText(rewardData[position].cgst)
            holder.etSGST.setText(rewardData[position].sgst)
        } else {
            holder.tilCGST.visibility = View.GONE
            holder.tilSGST.visibility = View.GONE
            holder.tilIGST.visibility = View.VISIBLE
            holder.etIGST.setText(rewardData[position].igst)
        }

        // The labels are built in arrUOMList order, so a spinner index maps straight back to
        // arrUOMList in onItemSelected.
        val list = ArrayList<String>()
        var selctedRecordNo: Int = 0
        for (k in arrUOMList.indices) {
            list.add(arrUOMList[k].paraValue)
            // The selection is the last index whose paraId matches the item's uom_id as a string,
            // or 0 if none does. With uom_id "3" and paraIds 1, 3, 5, index 1 is selected.
            if (rewardData[position].uom_id.equals(arrUOMList[k].paraId.toString()))
                selctedRecordNo = k
        }

        val dataAdapter = ArrayAdapter<String>(
            mContext,
            R.layout.row_spinner_text, list
        )
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        holder.spinnerUOM.adapter = dataAdapter
        holder.spinnerUOM.setSelection(selctedRecordNo)

        // UOM spinner selection
        holder.spinnerUOM.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // position1 is the spinner index and position is the row index captured at bind time.
            // Both are sent so the host can set the id and the name on the right item.
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position1: Int,
                id: Long
            ) {
                try {
                    selectPO.changeUOM(
                        arrUOMList[position1].paraId,
                        arrUOMList[position1].paraValue, position
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
    }

    /**
     * The count comes straight from the shared list, so the host must notify the adapter after it
     * adds or removes items.
     */
    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Every method takes the row index from bind time. Only deleteItem declares JSONException, but
     * Kotlin does not check exceptions, so the catch blocks around the other calls compile either
     * way.
     */
    interface SelectPO {
        @Throws(JSONException::class)
        fun deleteItem(position: Int)
        fun changeCGST(cgst: Float, position: Int)
        fun changeSGST(sgst: Float, position: Int)
        fun changeIGST(igst: Float, position: Int)
        fun changeDesc(desc: String, position: Int)
        fun changeQty(qty: String, position: Int)
        fun changeRate(rate: String, position: Int)
        fun changeUOM(uom_id: Int, uom_name: String, position: Int)
    }

    /**
     * Accepts an edit only if the whole resulting text parses as a number inside the bounds. The
     * bounds can be given in either order.
     */
    inner class MinMaxFilter : InputFilter {
        private var intMin: Double = 0.toDouble()
        private var intMax: Double = 0.toDouble()

        constructor(minValue: Double, maxValue: Double) {
            this.intMin = minValue
            this.intMax = maxValue
        }

        /**
         * With no arguments both bounds stay 0.0, so the only value accepted is zero.
         */
        constructor() {
        }

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dStart: Int,
            dEnd: Int
        ): CharSequence? {
            try {
                // The candidate value is the current field text with the typed text put in place of
                // the replaced range. With max 28, text "5" plus typed "2" after it gives 52.0, which
                // is rejected.
                var newVal = dest.subSequence(0, dStart).toString() + source.subSequence(start, end) + dest.subSequence(dEnd, dest.length)

                // Returning null keeps the typed text. Returning "" drops it, which blocks an
                // out-of-range or unparseable insertion. For a deletion the source is already
                // empty, so returning "" still lets the deletion through, and a field can always
                // be cleared.
                val input = newVal.toDouble()
                if (isInRange(intMin, intMax, input))
                    return null
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }

            return ""
        }


        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            // Works with the bounds in either order. For isInRange(10.0, 2.0, 5.0), b is not
            // greater than a, so the check is 5.0 in 2.0..10.0, which gives true.
            return if (b > a) c in a..b else c in b..a
        }
    }

}
