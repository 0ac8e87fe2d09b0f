/*
 * Renders a list of UserPOList records as rows of row_user_po_list in a RecyclerView and turns
 * taps on those rows into callbacks. Each bind reads one record by position and fills its text
 * lines. It also picks the cost-type and status badges and shows or hides the PDF icon and
 * overflow menu from the record's fields. Row, PDF and menu taps go to the hosting Context, which
 * init casts once to SelectUser, while clickListener only receives the loadMore(1) request when
 * the last row is bound. The vendor check runs last in onBindViewHolder so it can hide badges set
 * earlier in the same bind.
 */
package com.example.imagepickotlin

import android.content.Context
import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.UserPOList

import org.json.JSONException

/**
 * The Context passed in must also implement SelectUser; fromSide decides whether the badges stay
 * visible, and "vendor" hides them.
 */
class UserPOListAdapter(private val mContext1: Context, transactionData: java.util.ArrayList<UserPOList>, private val fromSide: String, private val clickListener: RecyclerRowClick) : RecyclerView.Adapter<UserPOListAdapter.MyViewHolder>() {

    /**
     * Holds the same object as mContext1, typed as the callback interface so row actions can be
     * sent to the screen that owns the list.
     */
    private val selectVendor: SelectUser


    /**
     * Keeps a reference to the caller's list, not a copy, so items the caller adds to it are seen
     * by getItemCount and by later binds.
     */
    private val rewardData = transactionData

    init {
        // The cast with as throws ClassCastException at construction if the Context does not
        // implement SelectUser, so that failure appears before any row is bound.
        this.selectVendor = mContext1 as SelectUser
    }

    /**
     * Looks each child view up once per inflated row; RecyclerView then reuses the holder for
     * other positions, so every bind has to set each view again.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llData: LinearLayout = view.findViewById(R.id.llData)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvDate: TextView = view.findViewById(R.id.tvDate)
        var tvPONumber: TextView = view.findViewById(R.id.tvPONumber)
        var tvGrossAmount: TextView = view.findViewById(R.id.tvGrossAmount)
        var tvGSTAmount: TextView = view.findViewById(R.id.tvGSTAmount)
        var tvDiscountAmount: TextView = view.findViewById(R.id.tvDiscountAmount)
        var tvNetAmount: TextView = view.findViewById(R.id.tvNetAmount)
        var tvCreatedAt: TextView = view.findViewById(R.id.tvCreatedAt)
        var tvApprovedBy: TextView = view.findViewById(R.id.tvApprovedBy)
        var tvApproveReject: TextView = view.findViewById(R.id.tvApproveReject)
        var tvClosed: TextView = view.findViewById(R.id.tvClosed)
        var ivDots: ImageView = view.findViewById(R.id.ivDots)
        var ivPDF: ImageView = view.findViewById(R.id.ivPDF)
        var tvCostType: TextView = view.findViewById(R.id.tvCostType)
        var tvCapexApprovedBy: TextView = view.findViewById(R.id.tvCapexApprovedBy)

    }

    /**
     * Callbacks the hosting screen implements; each gets the record id converted to a string plus
     * the adapter position captured when the row was bound.
     */
    interface SelectUser {
        /**
         * Only this method declares JSONException, yet the adapter wraps every callback in a
         * try/catch for it, printing the stack trace and carrying on.
         */
        @Throws(JSONException::class)
        fun selectUser(id: String, name: String, position: Int)
        fun editUser(id: String, vendorId: String, name: String, position: Int)
        fun closePO(id: String, closePOMsg: String, position: Int)
        fun view_query(id: String, position: Int)
        fun any_query(id: String, position: Int)
        fun material_received(id: String, position: Int)
        fun invoiceGenerate(id: String, name: String, position: Int)
        fun invoiceViewPage(id: String, url: String, poNum: String, position: Int)
        fun invoiceView(id: String, url: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the layout params from the row XML apply.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.row_user_po_list, parent, false)

        return MyViewHolder(inflate)
    }

    /**
     * Every visibility is written on both branches of its condition because the holder may still
     * carry the state of the record it showed before.
     */
    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvName.setText(rewardData.get(position).name)
        myViewHolder.tvDate.setText(rewardData.get(position).createdDate)
        myViewHolder.tvPONumber.setText(rewardData.get(position).poNumber)
        // Each amount line is the resource label, " : " and the record's value appended as it
        // stands, with no number formatting applied here.
        myViewHolder.tvGrossAmount.setText(mContext1.resources.getString(R.string.gross_amt_small) + " : " + rewardData.get(position).grossAmount)
        myViewHolder.tvGSTAmount.setText(mContext1.resources.getString(R.string.gst_amt_small) + " : " + rewardData.get(position).gstAmount)
        myViewHolder.tvDiscountAmount.setText(mContext1.resources.getString(R.string.discount_amt_small) + " : " + rewardData.get(position).discountAmount)
        myViewHolder.tvNetAmount.setText(mContext1.resources.getString(R.string.net_amt_small) + " : " + rewardData.get(position).netAmount)
        myViewHolder.tvCreatedAt.setText(mContext1.resources.getString(R.string.create_by) + " : " + rewardData.get(position).createByName)

        // An empty approvedByName shows a dash, giving "<approved_by label> : -"; the status 2
        // branch below may overwrite this line.
        if (rewardData.get(position).approvedByName=="")
            myViewHolder.tvApprovedBy.setText(mContext1.resources.getString(R.string.approved_by) + " : -")
        else
            myViewHolder.tvApprovedBy.setText(mContext1.resources.getString(R.string.approved_by) + " : " + rewardData.get(position).approvedByName)

        // equals with ignoreCase true, so "OPEX" and "Opex" both match; any other cost type,
        // including an empty one, hides the badge.
        if (rewardData.get(position).costTypeName.equals("opex",true)){
            myViewHolder.tvCostType.visibility=View.VISIBLE
            // Html.fromHtml renders a larger first letter followed by a smaller "ex" inside the
            // badge.
            myViewHolder.tvCostType.setText(Html.fromHtml("<big>O</big><small>ex</small>"))
            myViewHolder.tvCostType.backgroundTintList= ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorOpex))
        }
        else if (rewardData.get(position).costTypeName.equals("capex",true)){
            myViewHolder.tvCostType.visibility=View.VISIBLE
            myViewHolder.tvCostType.setText(Html.fromHtml("<big>C</big><small>ex</small>"))
            myViewHolder.tvCostType.backgroundTintList= ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorCapex))
        }
        else{
            myViewHolder.tvCostType.visibility=View.GONE
        }


        // Hidden first, then shown only when poPdfUrl is non-empty, so a recycled row never keeps
        // the icon of an earlier record.
        myViewHolder.ivPDF.visibility=View.GONE
        if (rewardData.get(position).poPdfUrl!="")
            myViewHolder.ivPDF.visibility=View.VISIBLE

        // Only isClose equal to 1 shows the closed marker; 0 or any other value hides it.
        if (rewardData.get(position).isClose==1){
            myViewHolder.tvClosed.visibility=View.VISIBLE
        }
        else{
            myViewHolder.tvClosed.visibility=View.GONE
        }

        // statusName is compared as a number and mapped to a one-letter badge: 3 and 4 both show
        // "C" with different tints, 1 shows "A", 2 "R", 0 "P" and 5 "V"; any other value hides the
        // badge.
        if (rewardData.get(position).statusName==3) {
            myViewHolder.tvApproveReject.visibility = View.VISIBLE
            myViewHolder.tvApproveReject.text = "C"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorOrange))
        }
        else  if (rewardData.get(position).statusName==1) {
            myViewHolder.tvApproveReject.visibility = View.VISIBLE
            myViewHolder.tvApproveReject.text = "A"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorGreen))
        }
        else if (rewardData.get(position).statusName==2) {
            myViewHolder.tvApproveReject.visibility = View.VISIBLE
            myViewHolder.tvApproveReject.text = "R"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorRed))
            // For status 2 the approved-by line set above is replaced with the reject_by label and
            // the name; here an empty name is written as it is, with no dash.
            myViewHolder.tvApprovedBy.setText(mContext1.resources.getString(R.string.reject_by) + " : " + rewardData.get(position).approvedByName)
        }
        else if (rewardData.get(position).statusName==0) {
            myViewHolder.tvApproveReject.visibility = View.VISIBLE
            myViewHolder.tvApproveReject.text = "P"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorBlue))
        }else if (rewardData.get(position).statusName==4) {
            myViewHolder.tvApproveReject.visibility = View.VISIBLE
            myViewHolder.tvApproveReject.text = "C"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorChecked))
        }else if (rewardData.get(position).statusName==5) {
            myViewHolder.tvApproveReject.visibility = View.VISIBLE
            myViewHolder.tvApproveReject.text = "V"
            myViewHolder.tvApproveReject.backgroundTintList = ColorStateList.valueOf(mContext1.resources.getColor(R.color.colorVerified))
        }
        else {
            myViewHolder.tvApproveReject.visibility = View.GONE
        }

        // position is captured when the row is bound and used again at tap time both to read the
        // record and as the value passed to the callback.
        myViewHolder.llData.setOnClickListener(View.OnClickListener {
            try {
                // toString turns id and name into strings; if these fields are nullable, a null
                // arrives as the text "null".
                selectVendor.selectUser(rewardData[position].id.toString(), rewardData[position].name.toString(),position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })

        // The icon is only tappable when it was made visible above, that is when poPdfUrl was
        // non-empty at bind time.
        myViewHolder.ivPDF.setOnClickListener(View.OnClickListener {
            try {
                selectVendor.invoiceView(rewardData[position].id.toString(),rewardData[position].poPdfUrl,position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })

        // Shows the capex approval line only when all three hold: cost type capex in any case,
        // statusName 1 and isCapexApprove 0; a capex record with status 1 and isCapexApprove 1
        // hides it.
        if (rewardData.get(position).costTypeName.equals("capex",true) && rewardData.get(position).statusName==1 && rewardData.get(position).isCapexApprove==0){
            myViewHolder.tvCapexApprovedBy.visibility=View.VISIBLE
        }
        else{
            myViewHolder.tvCapexApprovedBy.visibility=View.GONE
        }

        // The overflow menu is only shown when at least one action is available
        if (rewardData.get(position).invoiceGenerateFlag || rewardData.get(position).isMaterialReceivedFlag || rewardData.get(position).isAnyQueryFlag || rewardData.get(position).viewQueryFlag ||
                rewardData.get(position).closeFlag || rewardData.get(position).isEdit || rewardData.get(position).isInvoiceGenerated
                ){
            myViewHolder.ivDots.visibility=View.VISIBLE
        }
        else{
            myViewHolder.ivDots.visibility=View.GONE
        }

        myViewHolder.ivDots.setOnClickListener {
            // The popup is anchored to the dots icon and rebuilt from the menu resource on every
            // tap, so the flags are read from the record each time it opens.
            val menu = PopupMenu(myViewHolder.itemView.context, myViewHolder.ivDots)
            menu.menuInflater.inflate(R.menu.user_po_operation, menu.menu)

            menu.show()

            // Items are switched by index, so index n must be the item whose id the when block
            // below handles for that flag: 0 edit, 1 invoice, 2 view invoice, 3 close, 4 material
            // received, 5 any query, 6 view query. The menu resource needs at least seven items or
            // getItem throws IndexOutOfBoundsException.
            menu.menu.getItem(0).isVisible=false
            menu.menu.getItem(1).isVisible=false
            menu.menu.getItem(2).isVisible=false
            menu.menu.getItem(3).isVisible=false
            menu.menu.getItem(4).isVisible=false
            menu.menu.getItem(5).isVisible=false
            menu.menu.getItem(6).isVisible=false

            // Each flag turns its item back on independently, so several actions can be offered at
            // once; the same seven flags decide whether the dots icon is shown at all.
            if (rewardData.get(position).isEdit){
                menu.menu.getItem(0).isVisible=true
            }

            if (rewardData.get(position).invoiceGenerateFlag){
                menu.menu.getItem(1).isVisible=true
            }

            if (rewardData.get(position).isInvoiceGenerated){
                menu.menu.getItem(2).isVisible=true
            }

            if (rewardData.get(position).closeFlag){
                menu.menu.getItem(3).isVisible=true
            }

            if (rewardData.get(position).isMaterialReceivedFlag){
                menu.menu.getItem(4).isVisible=true
            }

            if (rewardData.get(position).isAnyQueryFlag){
                menu.menu.getItem(5).isVisible=true
            }
            if (rewardData.get(position).viewQueryFlag){
                menu.menu.getItem(6).isVisible=true
            }

            // Dispatches on item id rather than index; each branch reads the record at the bound
            // position and forwards to the matching SelectUser method.
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.actionEdit -> {
                        if (clickListener != null) {
                            try {
                                selectVendor.editUser(
                                    rewardData[position].id.toString(),
                                    rewardData[position].vendorId.toString(),
                                    rewardData[position].name.toString(),
                                    position
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    R.id.actionInvoice ->{
                        if (clickListener != null) {
                            try {
                                selectVendor.invoiceGenerate(rewardData[position].id.toString(), rewardData[position].name.toString(),position)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    R.id.actionViewInvoice ->{
                        if (clickListener != null) {
                            try {
                                // The view page receives both the PDF URL and the record's
                                // poNumber, whereas the PDF icon sends only the URL to
                                // invoiceView.
                                selectVendor.invoiceViewPage(rewardData[position].id.toString(),
                                    rewardData[position].poPdfUrl, rewardData[position].poNumber ,position)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    R.id.actionClosePO ->{
                        if (clickListener != null) {
                            try {
                                // closePOMsg comes from the record itself and is passed through
                                // unchanged.
                                selectVendor.closePO(rewardData[position].id.toString(),
                                    rewardData[position].closePOMsg, position)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    R.id.actionMaterialReceived ->{
                        if (clickListener != null) {
                            try {
                                selectVendor.material_received(rewardData[position].id.toString(),position)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    R.id.actionAnyQuery ->{
                        if (clickListener != null) {
                            try {
                                selectVendor.any_query(rewardData[position].id.toString(),position)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    R.id.actionViewQuery ->{
                        if (clickListener != null) {
                            try {
                                selectVendor.view_query(rewardData[position].id.toString(),position)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // Returning true marks every click as handled, including ids not listed above.
                true
            }
        }

        // Last row reached: ask for the next page
        if (position == rewardData.size - 1) {
            // Fires on each bind of the final position, for example position 19 in a list of 20,
            // including when that row is bound again after scrolling back; an empty list binds no
            // rows and so never requests more.
            clickListener.loadMore(1);
        }

        // An exact, case-sensitive match; it sits after the badge logic so it overrides the
        // visibility set earlier in this bind.
        if (fromSide=="vendor"){
            myViewHolder.tvCostType.visibility=View.GONE
            myViewHolder.tvApproveReject.visibility=View.GONE
        }
    }

    override


    /**
     * Reads the current size of the shared list on each call, so an empty list yields no rows.
     */
    fun getItemCount(): Int {
        return rewardData.size
    }

}
