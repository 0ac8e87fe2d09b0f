/*
 * Shows query chat messages in a RecyclerView, drawing each item as either a sender bubble or a
 * receiver bubble within one row layout. The isSender flag of each item decides which half is
 * visible and filled, and only receiver rows show the sender's name. Taps on either half report
 * the row position to the hosting Context through SelectChat. Binding the last row asks the
 * RecyclerRowClick listener for more items.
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
import com.renbemex.nepra.model.response.QueryChatList
import org.json.JSONException

class QueryChatListAdapter(
    private val mContext1: Context, transactionData: ArrayList<QueryChatList>,
    private val clickListener: RecyclerRowClick
) : RecyclerView.Adapter<QueryChatListAdapter.MyViewHolder>() {

    private var mContext: Context
    private val rewardData: java.util.ArrayList<QueryChatList>
    private val selectChat: SelectChat

    init {
        mContext = mContext1
        rewardData = transactionData
        // The Context must implement SelectChat, or this cast throws ClassCastException when the
        // adapter is created.
        selectChat = mContext1 as SelectChat
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_qwery_chat, parent, false)
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        // Both halves are set in each branch because a recycled view keeps the visibility from its
        // previous item. For example, a row first bound to a sent message and then reused for a
        // received one needs llSender hidden again, or the old bubble stays on screen.
        if (rewardData.get(position).isSender) {
            myViewHolder.llReceiver.setVisibility(View.GONE)
            myViewHolder.llSender.setVisibility(View.VISIBLE)

            myViewHolder.tvSenderMsg.setText(rewardData.get(position).remark)
            myViewHolder.tvSenderDate.setText(rewardData.get(position).generateDate)

        } else {
            myViewHolder.llReceiver.setVisibility(View.VISIBLE)
            myViewHolder.llSender.setVisibility(View.GONE)

            myViewHolder.tvReceiverMsg.setText(rewardData.get(position).remark)
            myViewHolder.tvReceiverDate.setText(rewardData.get(position).generateDate)
            myViewHolder.tvReceiverName.setText(rewardData.get(position).senderName)
        }

        // Both layouts get the same handler, so a tap reports the position whichever bubble is
        // visible.
        myViewHolder.llReceiver.setOnClickListener {
            try {
                selectChat.selectChat(position)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        myViewHolder.llSender.setOnClickListener {
            try {
                selectChat.selectChat(position)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Runs on every bind of the final position, so loadMore(1) can be called more than once
        // for the same end of the list.
        if (position == rewardData.size - 1) {
            clickListener.loadMore(1)
        }
    }

    override fun getItemCount(): Int {
        return rewardData.size
    }

    interface SelectChat {
        fun selectChat(position: Int)
    }

    /**
     * Holds both bubble layouts and their text views so onBindViewHolder can switch between them
     * without looking the views up again.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvReceiverDate = view.findViewById<View>(R.id.tvReceiverDate) as TextView
        var tvReceiverMsg = view.findViewById<View>(R.id.tvReceiverMsg) as TextView
        var tvReceiverName = view.findViewById<View>(R.id.tvReceiverName) as TextView
        var llReceiver = view.findViewById<View>(R.id.llReceiver) as LinearLayout

        var tvSenderDate = view.findViewById<View>(R.id.tvSenderDate) as TextView
        var tvSenderMsg = view.findViewById<View>(R.id.tvSenderMsg) as TextView
        var llSender = view.findViewById<View>(R.id.llSender) as LinearLayout
    }

}
