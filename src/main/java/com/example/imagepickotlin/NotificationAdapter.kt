/*
 * Shows notifications in a RecyclerView, one row per item with its title, message and created
 * date. It also forwards taps and end-of-list events to two listeners. The adapter keeps the
 * caller's list and reads it by position on every bind, so the row count and row content follow
 * that list. A tap on a row passes the item's id, action id, action value and position to the
 * hosting Context through SelectNotification. Binding the last row asks the RecyclerRowClick
 * listener to load more.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.Listners.RecyclerRowClick
import com.renbemex.nepra.R
import com.renbemex.nepra.model.response.NotificationList
import org.json.JSONException

class NotificationAdapter(
    private val mContext1: Context, transactionData: ArrayList<NotificationList>,
    private val clickListener: RecyclerRowClick
) : RecyclerView.Adapter<NotificationAdapter.MyViewHolder>() {

    private var mContext: Context
    /**
     * This is the caller's own list, not a copy, so items the caller adds later appear once the
     * adapter is notified of the change.
     */
    private val rewardData: java.util.ArrayList<NotificationList>
    private val selectNotif: SelectNotification

    init {
        mContext = mContext1
        rewardData = transactionData
        // The Context must implement SelectNotification; any other Context makes this cast throw
        // ClassCastException when the adapter is built.
        selectNotif = mContext1 as SelectNotification
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_notification, parent, false)
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        myViewHolder.tvTitle.setText(rewardData.get(position).title)
        myViewHolder.tvDesc.setText(rewardData.get(position).message)
        myViewHolder.tvDate.setText(rewardData.get(position).createdDate)

        // The position is captured when the row is bound, so the listener reports the index the
        // row had at that bind.
        myViewHolder.llData.setOnClickListener {
            try {
                selectNotif.selectNotification(
                    rewardData.get(position).id,
                    rewardData.get(position).notificationActionId,
                    rewardData.get(position).notificationActionValue, position
                )

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Runs each time the final row is bound. For example, with 20 items, binding position 19
        // calls loadMore(1), and scrolling away and back to that row calls it again.
        if (position == rewardData.size - 1) {
            clickListener.loadMore(1)
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    interface SelectNotification {
        fun selectNotification(id: Int, notificationActionId: Int, notificationActionValue: Int, position: Int)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitle = view.findViewById<View>(R.id.tvTitle) as TextView
        var tvDesc = view.findViewById<View>(R.id.tvDesc) as TextView
        var tvDate = view.findViewById<View>(R.id.tvDate) as TextView
        var llData = view.findViewById<View>(R.id.llData) as LinearLayout
    }

}
