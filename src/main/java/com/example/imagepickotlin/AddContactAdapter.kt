/*
 * Shows a list of ContactInfo records as rows inflated from row_contact and reports row taps back
 * to the hosting context through the DeleteContact interface. Each bind copies name, email, mobile
 * and contact person name into the holder's views. It also installs two listeners: the delete icon
 * reports the name and position, and the row body reports every field needed to edit the entry.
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
import com.renbemex.nepra.model.ContactInfo

import org.json.JSONException

class AddContactAdapter(private val mContext1: Context, transactionData: ArrayList<ContactInfo>) :
    RecyclerView.Adapter<AddContactAdapter.MyViewHolder>() {

    private var mContext: Context = mContext1
    private val rewardData: ArrayList<ContactInfo>
    /**
     * Set in init from the cast context; building the adapter with a context that does not
     * implement DeleteContact throws ClassCastException.
     */
    private val deleteContact : DeleteContact

    init {
        // The caller's list is kept by reference, not copied, so changes the caller makes to it
        // appear here after the adapter is notified.
        this.rewardData = transactionData
        // The hosting context is expected to implement the callback interface
        this.deleteContact = mContext1 as DeleteContact
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_contact, parent, false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {

        myViewHolder.tvName.text = rewardData.get(position).name
        myViewHolder.tvEmail.text = rewardData.get(position).email
        myViewHolder.tvMobile.text = rewardData.get(position).mobile
        // The contact person text is set when the name is non-empty; an empty name clears the
        // TextView's text.
        if (!rewardData.get(position).contactPersonName.equals(""))
        {
            myViewHolder.tvContactPersonType.text = rewardData.get(position).contactPersonName
        }
        else
        {
            myViewHolder.tvContactPersonType.text = ""
        }


        // The listener keeps the position from this bind and reads rewardData at that index on
        // click, so the list must still hold that index then, or get throws
        // IndexOutOfBoundsException.
        myViewHolder.imgDelete.setOnClickListener {
            try {
                deleteContact.deleteContact(rewardData.get(position).name,position);
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

       // Tapping the row body sends the entry's id, text fields, contactPersonId and position to
       // editContact; a JSONException from the callback is printed, not rethrown.
       myViewHolder.llData.setOnClickListener {
           try {
               deleteContact.editContact(
                   rewardData.get(position).id,
                   rewardData.get(position).name,
                   rewardData.get(position).email,
                   rewardData.get(position).mobile,
                   rewardData.get(position).contactPersonName,
                   rewardData.get(position).contactPersonId,
                   position
               );
           } catch (e: JSONException) {
               e.printStackTrace()
           }


        }

    }

    override fun getItemCount(): Int {
        return rewardData.size
    }



    /**
     * Callback implemented by the hosting context; the adapter's listeners catch and print any
     * JSONException these methods throw.
     */
    interface DeleteContact{
        @Throws(JSONException::class)
        fun deleteContact(name:String,position: Int)

        fun editContact(
                id:Int,
                name:String,
                email:String,
                mobile:String,
                contactTypeName:String,
                contactTypeId:Int,
                position: Int
        )
    }

    /**
     * Finds the six row views once per inflated row; each cast fails if row_contact lacks the id
     * or uses another view type.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvName = view.findViewById(R.id.tvName) as TextView
        var tvEmail = view.findViewById(R.id.tvEmail) as TextView
        var tvMobile = view.findViewById(R.id.tvMobile) as TextView
        var tvContactPersonType = view.findViewById(R.id.tvContactPersonType) as TextView
        var imgDelete = view.findViewById(R.id.imgDelete) as ImageView
        var llData = view.findViewById(R.id.llData) as LinearLayout


    }

}
