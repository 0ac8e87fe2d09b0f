/*
 * Binds a list of BankInfoNew records to rows of the row_bank layout. Each row shows the bank's
 * text fields and loads its cheque image with Glide. Taps on the delete icon or on the data area
 * are passed to the hosting Context, which must implement bankFunction. The adapter never changes
 * the list itself; the host acts on the position it receives.
 */
package com.example.imagepickotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.R
import com.renbemex.nepra.model.BankInfoNew
import com.bumptech.glide.Glide

import java.util.ArrayList

import org.json.JSONException

class AddBankAdapter (private val mContext1: Context, transactionData: ArrayList<BankInfoNew>) :
    RecyclerView.Adapter<AddBankAdapter.MyViewHolder>() {

    /**
     * This is the same list object the caller passed in, so any changes the caller makes to it are
     * what getItemCount and binding read.
     */
    private val rewardData = transactionData
    /**
     * The cast runs at construction, so a Context that does not implement bankFunction throws
     * ClassCastException before any row is bound.
     */
    private val deleteContact: bankFunction = mContext1 as bankFunction
    private var mContext: Context = mContext1

    /**
     * The host implements these callbacks; a JSONException from either one is caught and printed
     * by the click handlers below.
     */
    interface bankFunction {
        @Throws(JSONException::class)
        fun deleteBank(position: Int)
        /**
         * Every field arrives as a nullable String, plus the row position, so the host can prefill
         * an edit form and update that entry.
         */
        fun editBank(id: String?, name:String?, branch:String?,address:String?,acc_type:String?,acc_no:String?,ifsc:String?,doc_path:String?,position: Int)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        var tvBName: TextView = view.findViewById(R.id.tvBName)
        var tvBBranch: TextView = view.findViewById(R.id.tvBBranch)
        var tvBAddress: TextView = view.findViewById(R.id.tvBAddress)
        var tvBAccType: TextView = view.findViewById(R.id.tvBAccType)
        var tvBAccNo: TextView = view.findViewById(R.id.tvBAccNo)
        var tvBIFSC: TextView = view.findViewById(R.id.tvBIFSC)
        var imgBank: ImageView = view.findViewById(R.id.imgBank)
        var imgDelete: ImageView = view.findViewById(R.id.imgDelete)
        var llData: LinearLayout = view.findViewById(R.id.llData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_bank, parent, false)

        return MyViewHolder(itemView)
    }

    /**
     * Both listeners are replaced on every bind and capture the position given here, so the host
     * receives the bind-time index.
     */
    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {


        myViewHolder.tvBName?.text = rewardData[position].name
        myViewHolder.tvBBranch?.text = rewardData[position].branch
        myViewHolder.tvBAddress?.text = rewardData[position].address
        myViewHolder.tvBAccType?.text = rewardData[position].account_type_name
        myViewHolder.tvBAccNo?.text = rewardData[position].account_no
        myViewHolder.tvBIFSC?.text = rewardData[position].ifsc_code
        // Glide is given the adapter's Context rather than the row view, and loads cheque_path
        // into imgBank.
        Glide.with(mContext1)
            .load(rewardData[position].cheque_path)
            .into(myViewHolder.imgBank)
        myViewHolder.imgDelete.setOnClickListener {
            try {
                deleteContact.deleteBank(position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        myViewHolder.llData.setOnClickListener {
            try {
                // The id is converted with toString, and account_type is sent here while the row
                // displays account_type_name.
                deleteContact.editBank(rewardData[position].id.toString(),
                    rewardData[position].name,rewardData[position].branch,
                    rewardData[position].address,
                    rewardData[position].account_type,
                    rewardData[position].account_no,rewardData[position].ifsc_code,
                    rewardData[position].cheque_path,position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    override fun getItemCount(): Int {
        return rewardData.size
    }
}
