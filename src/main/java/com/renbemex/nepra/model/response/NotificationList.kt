/*
 * Holds one notification record decoded from JSON through its SerializedName keys, and lets it be
 * passed between Android components as a Parcelable. writeToParcel flattens the ten fields in
 * declaration order, and CREATOR rebuilds an instance by reading them back in that same order, so
 * the two sides share one layout.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationList(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("notification_action_id")
    val notificationActionId: Int = 0,
    @SerializedName("notification_action_value")
    val notificationActionValue: Int = 0,
    @SerializedName("notification_by")
    val notificationBy: Int = 0,
    @SerializedName("notification_receiver_name")
    val notificationReceiverName: String = "",
    @SerializedName("notification_sender_name")
    val notificationSenderName: String = "",
    @SerializedName("notification_to")
    val notificationTo: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("created_date")
    val createdDate: String = ""

):Parcelable {

    /**
     * The write order is the layout: createFromParcel reads by position with no field tags, so a
     * field added, removed or moved here must change at the same position there, or later values
     * are read into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(message)
        parcel.writeInt(notificationActionId)
        parcel.writeInt(notificationActionValue)
        parcel.writeInt(notificationBy)
        parcel.writeString(notificationReceiverName)
        parcel.writeString(notificationSenderName)
        parcel.writeInt(notificationTo)
        parcel.writeString(title)
        parcel.writeString(createdDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it. Each
         * readString()!! asserts non-null, which matches the non-null strings written above.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationList> {
            override fun createFromParcel(parcel: Parcel): NotificationList {
                return NotificationList(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NotificationList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
