/*
 * Carries one chat entry that Gson decodes from JSON, and lets it pass between Android components
 * as a Parcelable. The secondary constructor and writeToParcel must agree on the order of the
 * fields. The CREATOR companion hands each parcel to that constructor to rebuild an instance.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QueryChatList(@SerializedName("created_at") val createdAt: String = "",
        @SerializedName("from_user") val fromUser: Int = 0,
        @SerializedName("generate_date") val generateDate: String = "",
        @SerializedName("id") val id: Int = 0,
        @SerializedName("is_sender") val isSender: Boolean = false,
        @SerializedName("po_created_by") val poCreatedBy: Int = 0,
        @SerializedName("receiver_name") val receiverName: String = "",
        @SerializedName("remark") val remark: String = "",
        @SerializedName("sender_name") val senderName: String = "",
        @SerializedName("to_user") val toUser: Int = 0) : Parcelable{
        /**
         * Reads the ten fields in exactly the order writeToParcel writes them. Reordering either
         * side shifts values into the wrong properties, and each !! throws if a string slot holds
         * null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(createdAt)
                parcel.writeInt(fromUser)
                parcel.writeString(generateDate)
                parcel.writeInt(id)
                // True is stored as 1 and false as 0, and the constructor reads any nonzero int
                // back as true.
                parcel.writeInt(if (isSender) 1 else 0)
                parcel.writeInt(poCreatedBy)
                parcel.writeString(receiverName)
                parcel.writeString(remark)
                parcel.writeString(senderName)
                parcel.writeInt(toUser)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<QueryChatList> {
                override fun createFromParcel(parcel: Parcel): QueryChatList {
                        return QueryChatList(parcel)
                }

                /**
                 * Returns an array of the requested size, filled with nulls, for the framework to
                 * populate.
                 */
                override fun newArray(size: Int): Array<QueryChatList?> {
                        return arrayOfNulls(size)
                }
        }
}
