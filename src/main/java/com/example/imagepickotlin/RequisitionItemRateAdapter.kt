/*
 * Shows one editable row per requisition item, with rate, quantity, description, HSN code and GST
 * fields, and sends each user edit to the host context through SelectReqItem, tagged with the row
 * position captured at bind. onBindViewHolder removes the TextWatchers that the holder kept from
 * its last bind, fills the fields, attaches new watchers and then sets which GST fields are
 * visible. Typing an HSN code runs callApisHSN at once and again through a delayed Handler
 * message; both fill the shared arrhsnListAutoComplete that the dropdown click searches.
 * MinMaxFilter limits the tax fields to bounds read from the vendor profile stored in Paper. The
 * context must be both a SelectReqItem and a RequisitionListVendorInfoActivity.
 */
package com.example.imagepickotlin

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.Activities.Requisition.RequisitionListVendorInfoActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.ViewModel.RequisitionViewModel
import com.renbemex.nepra.adapters.AutoCompleteAdapter
import com.renbemex.nepra.model.response.HsnCodeList
import com.renbemex.nepra.model.response.ItemData
import com.renbemex.nepra.model.response.VendorLoginProfile
import com.google.android.material.textfield.TextInputLayout
import io.paperdb.Paper
import org.json.JSONException

/**
 * The context must implement SelectReqItem or the cast in init throws ClassCastException; bind
 * also casts it to RequisitionListVendorInfoActivity. The item list is kept by reference, so
 * getItemCount follows changes the caller makes to it.
 */
class RequisitionItemRateAdapter (val mContext1: Context, transactionData: ArrayList<ItemData>, isEditable: Boolean, isSameState: Boolean,gstRegisterd: Int,isItemDescriptionEdit: Boolean,isVendorBranchSelect: Boolean) :
    RecyclerView.Adapter<RequisitionItemRateAdapter.MyViewHolder>() {

    private var mContext :Context
    private val rewardData: ArrayList<ItemData>
    private var isEditable:Boolean
    private var isSameState:Boolean
    /**
     * Zero hides the GST block in every row; any other value shows it, but only when
     * isVendorBranchSelect is true.
     */
    private var gstRegisterd:Int
    private var isItemDescriptionEdit:Boolean
    private var isVendorBranchSelect:Boolean
    /**
     * Assigned again on every bind; ViewModelProvider keyed to the same activity hands back the
     * same RequisitionViewModel each time.
     */
    var viewModel: RequisitionViewModel? = null
    /**
     * Null until the first bind ends; after that it holds the Handler from the latest bind, and
     * the HSN watchers of every row post to it.
     */
    var  handlerHsn: Handler? =null
    /**
     * Message code for the delayed lookup: each HSN keystroke drops any pending message with this
     * code and posts a new one, so the lookup runs AUTO_COMPLETE_DELAY milliseconds after the last
     * keystroke in any row.
     */
    val TRIGGER_AUTO_COMPLETE: Int = 100;
    val AUTO_COMPLETE_DELAY: Long = 300;
    /**
     * Shared by all rows and replaced on each HSN response; the dropdown click handler searches it
     * by code text.
     */
    val  arrhsnListAutoComplete= ArrayList<HsnCodeList>()
    /**
     * Replaced on each HSN keystroke and attached to the row being typed in; the delayed lookup
     * writes into whichever adapter was set last.
     */
    var autoCompleteHsnCodeAdapter: AutoCompleteAdapter? = null
    private val selectReqItem: SelectReqItem


    init {
        mContext = mContext1
        rewardData = transactionData
        this.isEditable = isEditable
        this.isSameState = isSameState
        this.gstRegisterd = gstRegisterd
        this.isItemDescriptionEdit = isItemDescriptionEdit
        this.isVendorBranchSelect = isVendorBranchSelect
        selectReqItem = mContext1 as SelectReqItem
    }

    /**
     * Each callback receives the adapter position captured when the row was bound. The watchers
     * catch JSONException around every call, so a throwing host loses that single edit without
     * crashing.
     */
    interface SelectReqItem {
        @Throws(JSONException::class)
        fun changeRate(rate:Float , position :Int)
        fun changeCGST(cgst:Float , position :Int)
        fun changeSGST(sgst:Float , position :Int)
        fun changeIGST(igst:Float , position :Int)
        fun changeDesc(desc:String , position :Int)
        fun changeHsn(hsncode:String ,hsnId:String, position :Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.row_requisition_item_rate_list, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Order matters: old watchers are removed before the fields are filled, so filling does not
     * report. New watchers are attached before the GST fields are set at the end, so those values
     * are reported back.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            viewModel = ViewModelProvider(mContext as RequisitionListVendorInfoActivity).get(
                RequisitionViewModel::class.java
            )
            viewModel!!.init(mContext as RequisitionListVendorInfoActivity)
            // Without these removals a recycled view would keep the watchers from its earlier
            // binds, and each edit would also be reported under the positions of those binds.
            holder.rateWatcher?.let { holder.etRate.removeTextChangedListener(it) }
            holder.cgstWatcher?.let { holder.etCGST.removeTextChangedListener(it) }
            holder.sgstWatcher?.let { holder.etSGST.removeTextChangedListener(it) }
            holder.igstWatcher?.let { holder.etIGST.removeTextChangedListener(it) }
            holder.descWatcher?.let { holder.etDesc.removeTextChangedListener(it) }
            holder.hsnWatcher?.let { holder.etHsnCode.removeTextChangedListener(it) }


            holder.tvName.text = rewardData.get(position).name
             holder.etHsnCode.setText(rewardData.get(position).hsnCode)
            // Quantity has no watcher, so edits to it never reach SelectReqItem.
            holder.etQty.setText(rewardData.get(position).qty.toString())
            holder.etDesc.setText(rewardData.get(position).description)
            holder.tvUOM.setText(Html.fromHtml("<b>"+ mContext.resources.getString(R.string.uom) +" : </b>" + rewardData.get(position).uomName))
            // Only focusability changes here. A row whose description cannot be edited still keeps
            // its description watcher.
            if (isItemDescriptionEdit)
                holder.etDesc.setFocusableInTouchMode(true)
            else {
                holder.etDesc.setFocusable(false)
                holder.etDesc.clearFocus()
            }
            // Set while no rate watcher is attached, so this fill does not call changeRate.
            if(rewardData.get(position).productRate.toString()!="0")
                holder.etRate.setText(rewardData.get(position).quotationRate.toString())

            // Each bind replaces the watcher left on the view by an earlier bind. The position
            // passed to the callback is the one captured at that bind.
            holder.etRate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    try {
                        // An empty field reports nothing, so clearing it leaves the last value in
                        // place. A lone "." reaches toFloat and raises NumberFormatException,
                        // which is caught below and reports nothing.
                        if (holder.etRate.text.toString() != ""){
                            val rate : Float = holder.etRate.text.toString().toFloat()
                            selectReqItem.changeRate(rate, position)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }.also { holder.rateWatcher = it })
            // Same rules as the rate watcher: empty text is not reported, and text that cannot be
            // parsed is dropped after the stack trace is logged.
            holder.etCGST.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    try {
                        if (holder.etCGST.text.toString() != ""){
                            val cgst : Float = holder.etCGST.text.toString().toFloat()
                            selectReqItem.changeCGST(cgst, position)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }.also { holder.cgstWatcher = it })

            holder.etSGST.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    try {
                        if (holder.etSGST.text.toString() != ""){
                            val sgst : Float = holder.etSGST.text.toString().toFloat()
                            selectReqItem.changeSGST(sgst, position)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }.also { holder.sgstWatcher = it })

            holder.etIGST.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    try {
                        if (holder.etIGST.text.toString() != ""){
                            val igst : Float = holder.etIGST.text.toString().toFloat()
                            selectReqItem.changeIGST(igst, position)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }.also { holder.igstWatcher = it })

            // Unlike the numeric watchers, every change is reported, including an empty
            // description.
            holder.etDesc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    try {
                            selectReqItem.changeDesc(
                                holder.etDesc.text.toString(),
                                position
                            )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }.also { holder.descWatcher = it })


            // Only the rate, HSN, description and quantity fields are disabled; the tax fields
            // stay enabled whatever this flag is.
            if (!isEditable) {
                holder.etRate.setEnabled(false)
                holder.etHsnCode.setEnabled(false)
                holder.etDesc.setEnabled(false)
                holder.etQty.setEnabled(false)
            }


            // The dropdown opens only after three characters have been typed.
            holder.etHsnCode.setThreshold(3)
            // The selected suggestion is found by matching the field text against
            // arrhsnListAutoComplete, not by the clicked index, and the first match wins. The
            // dropdown puts the chosen text in the field before it calls this listener, so the
            // watcher has already sent changeHsn with an empty id; this call then sends the real
            // id. The tax setText calls below set off the tax watchers, so those rates are
            // reported too.
            holder.etHsnCode.onItemClickListener = AdapterView.OnItemClickListener { parent, _, pos, id ->
                try {
                    // If a newer response has replaced the list and no entry matches the text, the
                    // loop ends without reporting anything.
                    for (i in 0..arrhsnListAutoComplete.size - 1) {
                        if (arrhsnListAutoComplete.get(i).hsnCode.equals(holder.etHsnCode.text.toString())) {
                            Log.d("aaaaa", arrhsnListAutoComplete.get(i).id.toString())
                            val hsnId = arrhsnListAutoComplete.get(i).id.toString()
                                selectReqItem.changeHsn(
                                    holder.etHsnCode.text.toString(), hsnId,
                                    position
                                )

                            if (isSameState) {
                                holder.etSGST.setText(arrhsnListAutoComplete.get(i).sgst.toString())
                                holder.etCGST.setText(arrhsnListAutoComplete.get(i).cgst.toString())
                            } else {
                                holder.etIGST.setText(arrhsnListAutoComplete.get(i).igst.toString())
                            }
                            break
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // On each change this cancels the pending delayed lookup, posts a new one, starts an
            // immediate lookup with a fresh dropdown adapter, and sends the code with an empty id.
            // A typed code carries no id until a suggestion is clicked.
            holder.etHsnCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (handlerHsn != null) {
                        handlerHsn?.removeMessages(TRIGGER_AUTO_COMPLETE)
                    }
                    if (handlerHsn != null) {
                        handlerHsn?.let { it.sendMessageDelayed(it.obtainMessage(TRIGGER_AUTO_COMPLETE, holder.etHsnCode.text.toString()), AUTO_COMPLETE_DELAY) }
                    }
                    // The list starts empty and is filled when the view model's response arrives,
                    // so the dropdown shows results only after that.
                    val arrNames =callApisHSN(holder.etHsnCode.text.toString())
                        autoCompleteHsnCodeAdapter = AutoCompleteAdapter(mContext as RequisitionListVendorInfoActivity, android.R.layout.simple_dropdown_item_1line)
                    autoCompleteHsnCodeAdapter!!.setData(arrNames)
                    holder.etHsnCode.setAdapter(autoCompleteHsnCodeAdapter)
                    try {
                          selectReqItem.changeHsn(holder.etHsnCode.text.toString() , "" , position)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            }.also { holder.hsnWatcher = it })
        // Rebuilt on every bind; a delayed lookup uses the text carried by its message from the
        // edited row.
        handlerHsn =
            Handler(Handler.Callback { msg ->
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // An empty field does not trigger a lookup. This call replaces the keystroke's
                    // observer, so its results go to the dropdown that keystroke set up.
                    val keyword = msg.obj as? String
                    // The safe cast gives null when the message holds no String, and
                    // TextUtils.isEmpty treats that like empty text.
                    if (!TextUtils.isEmpty(keyword)) {
                        autoCompleteHsnCodeAdapter?.setData(callApisHSN(keyword.toString()))
                    }
                }
                // Returning false lets the Handler go on to handleMessage, which does nothing for
                // a plain Handler.
                false
            })

        // Read on every bind. If no VendorLoginProfile is stored under this key, the non-null cast
        // throws and the bind fails.
        val profile = Paper.book().read<Any>("VENDOR_LOGIN_RESPONSE") as VendorLoginProfile

            // Assigning the array replaces any filters the layout set on these fields. They are
            // set before the quotation values are filled below, and setText also passes through
            // filters. For example, with profile.CGST at 9.0 a stored 12.0 is dropped and the
            // field is left empty, so its watcher reports nothing.
            holder.etCGST.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, profile.CGST))
            holder.etIGST.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, profile.IGST))
            holder.etSGST.filters = arrayOf<InputFilter>(MinMaxFilter(0.0, profile.SGST))

            // Example: with gstRegisterd 1, a vendor branch selected and the same state, CGST and
            // SGST are shown and IGST is hidden. With a different state only IGST is shown. In any
            // other case the whole block is hidden.
            if (gstRegisterd != 0) {
                // vendor branch is selected then show GST details
                if (isVendorBranchSelect) {
                    if (isSameState) {
                        holder.llGST.setVisibility(View.VISIBLE)
                        holder.tilCGST.setVisibility(View.VISIBLE)
                        holder.tilSGST.setVisibility(View.VISIBLE)
                        holder.tilIGST.setVisibility(View.GONE)
                        // The watchers are already attached, so these fills send the stored values
                        // back through changeCGST and changeSGST for this position.
                        holder.etCGST.setText(
                            rewardData.get(position).quotationCgst.toString()
                        )
                        holder.etSGST.setText(
                            rewardData.get(position).quotationSgst.toString()
                        )
                    } else {
                        holder.llGST.setVisibility(View.VISIBLE)
                        holder.tilCGST.setVisibility(View.GONE)
                        holder.tilSGST.setVisibility(View.GONE)
                        holder.tilIGST.setVisibility(View.VISIBLE)
                        // Likewise reported back through changeIGST.
                        holder.etIGST.setText(
                            rewardData.get(position).quotationIgst.toString()
                        )
                    }
                } else
                    holder.llGST.setVisibility(View.GONE)
            } else holder.llGST.setVisibility(View.GONE)
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    /**
     * Holds the watchers of the last bind so the next bind of this holder can detach them before
     * it fills the fields.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvUOM: TextView = view.findViewById(R.id.tvUOM)
        var tilRate: TextInputLayout = view.findViewById(R.id.tilRate)
        var tilQty: TextInputLayout = view.findViewById(R.id.tilQty)
       var etRate: EditText = view.findViewById(R.id.etRate)
        var etQty: EditText = view.findViewById(R.id.etQty)
        var etDesc: EditText = view.findViewById(R.id.etDesc)
        var etHsnCode: AppCompatAutoCompleteTextView = view. findViewById(R.id.etHsnCode)
        var llGST: LinearLayout = view.findViewById(R.id.llGST)
        var tilCGST: TextInputLayout = view.findViewById(R.id.tilCGST)
        var tilSGST: TextInputLayout = view.findViewById(R.id.tilSGST)
        var tilIGST: TextInputLayout = view.findViewById(R.id.tilIGST)
        var etCGST: EditText = view.findViewById(R.id.etCGST)
        var etSGST: EditText = view.findViewById(R.id.etSGST)
        var etIGST: EditText = view.findViewById(R.id.etIGST)
        var rateWatcher: TextWatcher? = null
        var cgstWatcher: TextWatcher? = null
        var sgstWatcher: TextWatcher? = null
        var igstWatcher: TextWatcher? = null
        var descWatcher: TextWatcher? = null
        var hsnWatcher: TextWatcher? = null
    }

     /**
      * Filter that accepts an edit only if the text it would leave parses as a number inside the
      * bounds. The candidate is the current text with the new characters put in at the cursor,
      * replacing any selection. Returning null keeps the edit and returning "" drops it.
      * With bounds 0.0 to 14.0 and "1" in the field, typing "5" gives 15.0 and is dropped. Typing
      * "." gives "1.", which parses as 1.0 and is kept. A "." typed into an empty field fails to
      * parse and is dropped.
      */
     inner class MinMaxFilter() :
        InputFilter {
        /**
         * With the no-argument constructor both bounds stay 0.0, so only text that parses to zero
         * is accepted.
         */
        private var intMin: Double = 0.0
        private var intMax: Double = 0.0

        constructor(minValue: Double, maxValue: Double) : this() {
            intMin = minValue
            intMax = maxValue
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
                // Accept the edit only when the resulting text still parses to a value in range
                val input = (dest.subSequence(0, dStart).toString() + source.subSequence(start, end) +
                        dest.subSequence(dEnd, dest.length)).toDouble()
                // For example, with bounds 0.0 and 14.0, typing "4" after "1" gives 14.0, which is
                // kept, and typing "0" after "1" gives 10.0, which is also kept.
                if (isInRange(intMin, intMax, input)) return null
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            // For a deletion the new characters are empty, so returning "" still carries out the
            // deletion. With bounds 5.0 to 14.0, deleting the "1" from "10" leaves "0", which is
            // out of range, yet the deletion is kept.
            return ""
        }

        /**
         * Both bounds count as in range, and they may be given in either order: (14.0, 0.0)
         * accepts the same values as (0.0, 14.0).
         */
        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            return if (b > a) c in a..b else c in b..a
        }
    }

     /**
      * The returned list is filled later by the observer, so it can be empty when returned and
      * change afterwards. Each call replaces the observer of the previous call on the same
      * response, so only the list returned last is filled.
      */
     fun callApisHSN(keyword: String):ArrayList<String> {
         // Asks the view model to fetch codes for the trimmed keyword; the results come back only
         // through the LiveData observed below.
         viewModel?.getHSNCode(keyword.trim())
         var arrNames = java.util.ArrayList<String>()
         // Removes every observer the activity has on this response, not only the one added by the
         // last call.
         viewModel?.getHSNCodeListResponse()?.removeObservers((mContext as RequisitionListVendorInfoActivity))
         // LiveData gives an observer its current value when the activity is active, so this list
         // can first receive the previous response and then the one for this keyword.
         viewModel?.getHSNCodeListResponse()?.observe((mContext as RequisitionListVendorInfoActivity), Observer<ArrayList<HsnCodeList>> {
             // Each emission replaces the fetched entries and arrNames with its own results.
             arrhsnListAutoComplete.clear()
             arrhsnListAutoComplete.addAll(it)
             arrNames.clear()
             // The null check never fails on this val; an empty response leaves both lists empty.
             if (arrhsnListAutoComplete != null && arrhsnListAutoComplete.size > 0) {
                 for (i in 0..arrhsnListAutoComplete.size - 1) {
                     arrNames.add(arrhsnListAutoComplete.get(i).hsnCode)
                 }
             }
         })

         // Returned before the observer runs; callers hand it to an adapter, which sees it later
         // as the observer fills it.
         return arrNames
     }
}
