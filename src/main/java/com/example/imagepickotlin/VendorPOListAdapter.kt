/*
 * Shows a list of vendor purchase orders in a RecyclerView and sends row and menu actions back to
 * the hosting screen. The constructor stores the caller's list and casts the context to
 * SelectUser, so the host must implement that interface. onCreateViewHolder inflates one row
 * layout, and onBindViewHolder fills it from the item at that position. Binding also sets the PDF
 * icon, the closed label and the overflow menu for each row. Binding the last row asks
 * clickListener to load more data.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.VendorPOItemList

import org.json.JSONException

class VendorPOListAdapter(private val mContext1: Context, transactionData: ArrayList<VendorPOItemList>, private val clickListener: RecyclerRowClick) : RecyclerView.Adapter<VendorPOListAdapter.MyViewHolder>() {
    private var mContext: Context? = mContext1
    /**
     * Holds the same list object the caller passed in, not a copy, so changes the caller makes to
     * that list show up only after the adapter is notified.
     */
    private val rewardData: ArrayList<VendorPOItemList>
    /**
     * The context cast to SelectUser in init; every row tap, PDF tap and menu action is sent
     * through this callback rather than through clickListener.
     */
    private val selectVendor: SelectUser

    /**
     * Callbacks the host context must implement; each receives the row's id as a string and the
     * adapter position of the row that was tapped.
     */
    interface SelectUser {
        @Throws(JSONException::class)
        fun selectUser(id: String?, name: String?, position: Int)
        fun any_query(id: String?, position: Int)
        fun viewInvoicePage(id: String?, url: String?, poNo: String?, position: Int)
        fun viewInvoice(id: String?, url: String?, position: Int)
        fun view_query(id: String?, position: Int)
        fun generateInvoice(id: String?, position: Int)
    }

    /**
     * Looks up every child view once per inflated row, so later binds reuse these references; each
     * cast throws if the layout's view with that id has a different type.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvName: TextView = view.findViewById<View>(R.id.tvName) as TextView

        var tvDate: TextView = view.findViewById<View>(R.id.tvDate) as TextView

        var tvPONumber: TextView = view.findViewById<View>(R.id.tvPONumber) as TextView

        var tvGrossAmount: TextView = view.findViewById<View>(R.id.tvGrossAmount) as TextView

        var tvGSTAmount: TextView = view.findViewById<View>(R.id.tvGSTAmount) as TextView

        var tvDiscountAmount: TextView = view.findViewById<View>(R.id.tvDiscountAmount) as TextView

        var tvNetAmount: TextView = view.findViewById<View>(R.id.tvNetAmount) as TextView

        var tvCreatedAt: TextView = view.findViewById<View>(R.id.tvCreatedAt) as TextView

        var ivDots: ImageView = view.findViewById<View>(R.id.ivDots) as ImageView

        var tvApprovedBy: TextView = view.findViewById<View>(R.id.tvApprovedBy) as TextView

        var tvClosed: TextView = view.findViewById<View>(R.id.tvClosed) as TextView

        var llData: LinearLayout = view.findViewById<View>(R.id.llData) as LinearLayout

        var ivPDF: ImageView = view.findViewById<View>(R.id.ivPDF) as ImageView
    }

    /**
     * Inflating with the parent but attachToRoot false applies the parent's layout params and
     * leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_vendor_po_list, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Each amount label is built as a localized resource string, then " : ", then the raw field
     * value, so the caption and number share one TextView.
     */
    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvName.setText(rewardData.get(position).name)
        myViewHolder.tvDate.setText(rewardData.get(position).createdDate)
        myViewHolder.tvPONumber.setText(rewardData.get(position).poNumber)
        myViewHolder.tvGrossAmount.setText(mContext1.getResources().getString(R.string.gross_amt_small) + " : " + rewardData.get(position).grossAmount)
        myViewHolder.tvGSTAmount.setText(mContext1.getResources().getString(R.string.gst_amt_small) + " : " + rewardData.get(position).gstAmount)
        myViewHolder.tvDiscountAmount.setText(mContext1.getResources().getString(R.string.discount_amt_small) + " : " + rewardData.get(position).discountAmount)
        myViewHolder.tvNetAmount.setText(mContext1.getResources().getString(R.string.net_amt_small) + " : " + rewardData.get(position).netAmount)
        myViewHolder.tvCreatedAt.setText(mContext1.getResources().getString(R.string.create_by) + " : " + rewardData.get(position).createByName)
        myViewHolder.tvApprovedBy.setText(mContext1.getResources().getString(R.string.approved_by) + " : " + rewardData.get(position).approvedByName)

        // Hides the icon first because a recycled holder keeps the visibility it had for an
        // earlier row; it is shown again only when poPdfUrl is not equal to "".
        myViewHolder.ivPDF.setVisibility(View.GONE)
        if (!rewardData.get(position).poPdfUrl.equals("")) {
            myViewHolder.ivPDF.setVisibility(View.VISIBLE)
        }

        // Only an isClose value of exactly 1 shows the closed label; 0 or any other number hides
        // it.
        if (rewardData.get(position).isClose == 1) myViewHolder.tvClosed.setVisibility(View.VISIBLE) else myViewHolder.tvClosed.setVisibility(View.GONE)

        // A tap anywhere on the data area reports the row's id and name; a JSONException from the
        // host is only printed.
        myViewHolder.llData.setOnClickListener(View.OnClickListener {
            try {
                selectVendor.selectUser(rewardData.get(position).id.toString(), rewardData.get(position).name.toString(), position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })

        // The PDF icon passes the PO PDF URL to viewInvoice, while the menu's view-invoice action
        // below passes invoiceUrl to viewInvoicePage instead.
        myViewHolder.ivPDF.setOnClickListener(View.OnClickListener {
            try {
                selectVendor.viewInvoice(rewardData.get(position).id.toString(), rewardData.get(position).poPdfUrl, position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })

        // The dots button is visible when at least one of the four flags that control the popup's
        // four menu items is true, so it never opens a menu whose items are all hidden.
        if (rewardData.get(position).isAnyQueryFlagVendor || rewardData.get(position).isVendorInvoiceGeneratedRights || rewardData.get(position).viewQueryFlagVendor || rewardData.get(position).isInvoiceGenerated) myViewHolder.ivDots.setVisibility(View.VISIBLE) else myViewHolder.ivDots.setVisibility(View.GONE)
        myViewHolder.ivDots.setOnClickListener(View.OnClickListener { view: View? ->
            //creating a popup menu
            val popup = PopupMenu(myViewHolder.itemView.getContext(), myViewHolder.ivDots)
            //inflating menu from xml resource
            popup.getMenuInflater().inflate(R.menu.vendor_po_operation, popup.getMenu())
            popup.show()
            // All four items are hidden first, then each one is shown again by its own flag. For
            // example, a row with only isInvoiceGenerated true ends up with just the item at index
            // 1 visible.
            popup.getMenu().getItem(0).setVisible(false)
            popup.getMenu().getItem(1).setVisible(false)
            popup.getMenu().getItem(2).setVisible(false)
            popup.getMenu().getItem(3).setVisible(false)
            if (rewardData.get(position).isVendorInvoiceGeneratedRights) popup.getMenu().getItem(0).setVisible(true)
            if (rewardData.get(position).isInvoiceGenerated) popup.getMenu().getItem(1).setVisible(true)
            if (rewardData.get(position).isAnyQueryFlagVendor) popup.getMenu().getItem(2).setVisible(true)
            if (rewardData.get(position).viewQueryFlagVendor) popup.getMenu().getItem(3).setVisible(true)
            //adding click listener
            popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
                when (item.getItemId()) {
                    // Dispatch is by menu item id, not by index, so a position change in the menu
                    // resource does not change which callback each action calls.
                    R.id.actionInvoice -> {
                        if (clickListener != null) {
                            try {
                                selectVendor.generateInvoice(rewardData.get(position).id.toString(), position)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // Returning true marks the click as handled.
                        return@OnMenuItemClickListener true
                    }
                    R.id.actionAnyQuery -> {
                        if (clickListener != null) {
                            try {
                                selectVendor.any_query(rewardData.get(position).id.toString(), position)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        return@OnMenuItemClickListener true
                    }
                    R.id.actionViewQuery -> {
                        if (clickListener != null) {
                            try {
                                selectVendor.view_query(rewardData.get(position).id.toString(), position)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        return@OnMenuItemClickListener true
                    }
                    R.id.actionViewInvoice -> {
                        if (clickListener != null) {
                            try {
                                selectVendor.viewInvoicePage(rewardData.get(position).id.toString(), rewardData.get(position).invoiceUrl, rewardData.get(position).poNumber, position)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        return@OnMenuItemClickListener true
                    }
                    else -> {}
                }
                // Item ids that match no branch also report the click as handled.
                true
            })
        })

        //run pagination when recycler view is last scroll
        if (position == rewardData.size - 1) {
            clickListener.loadMore(1)
        }
    }

    /**
     * The row count always follows the current size of the shared list.
     */
    override fun getItemCount(): Int {
        return rewardData.size
    }

    init {
        rewardData = transactionData
        // Throws ClassCastException during construction if the context passed in does not
        // implement SelectUser.
        selectVendor = mContext1 as SelectUser
    }
}
