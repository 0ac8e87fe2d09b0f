/*
 * Holds six lists of filter options read from JSON by Gson and makes them Parcelable so they can
 * travel in Android intents or bundles. writeToParcel writes each list as a count followed by its
 * elements, and createFromParcel reads them back in the same fixed order, so both sides must
 * change together.
 */
package com.renbemex.nepra.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class FilterType(
    @SerializedName("commonStatus")  val commonStatus  : ArrayList<CommonStatus>  = arrayListOf(),
    @SerializedName("dateStatus")  val dateStatus  : ArrayList<DateStatus>  = arrayListOf(),
    @SerializedName("refStatus")  val refStatus  : ArrayList<RefStatus>  = arrayListOf(),
    @SerializedName("vendorStatus")  val vendorStatus  : ArrayList<VendorStatus>  = arrayListOf(),
    @SerializedName("costTypeList")  val costTypeList  : ArrayList<CostTypeStatus>  = arrayListOf(),
    @SerializedName("recordStatusList")  val recordStatusList  : ArrayList<RecordStatus>  = arrayListOf()
) : Parcelable
{
    // The order is commonStatus, dateStatus, refStatus, vendorStatus, costTypeList,
    // recordStatusList, matching the reads in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many elements follow; an empty list writes just 0.
        parcel.writeInt(commonStatus.size)
        commonStatus.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(dateStatus.size)
        dateStatus.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(refStatus.size)
        refStatus.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(vendorStatus.size)
        vendorStatus.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(costTypeList.size)
        costTypeList.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(recordStatusList.size)
        recordStatusList.forEach { it.writeToParcel(parcel, flags) }
    }

    // Zero declares no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterType> {
        override fun createFromParcel(parcel: Parcel): FilterType {
            val commonStatus = ArrayList<CommonStatus>()
            // repeat runs zero times for a 0 count, giving an empty list; a count read out of step
            // with the writes would misparse every list after it.
            repeat(parcel.readInt()) {
                commonStatus.add(CommonStatus.CREATOR.createFromParcel(parcel))
            }

            val dateStatus = ArrayList<DateStatus>()
            repeat(parcel.readInt()) {
                dateStatus.add(DateStatus.CREATOR.createFromParcel(parcel))
            }

            val refStatus = ArrayList<RefStatus>()
            repeat(parcel.readInt()) {
                refStatus.add(RefStatus.CREATOR.createFromParcel(parcel))
            }

            val vendorStatus = ArrayList<VendorStatus>()
            repeat(parcel.readInt()) {
                // VendorStatus's creator comes from kotlinx.parcelize's parcelableCreator rather
                // than a CREATOR member.
                vendorStatus.add(parcelableCreator<VendorStatus>().createFromParcel(parcel))
            }

            val costTypeList = ArrayList<CostTypeStatus>()
            repeat(parcel.readInt()) {
                costTypeList.add(CostTypeStatus.CREATOR.createFromParcel(parcel))
            }

            val recordStatusList = ArrayList<RecordStatus>()
            repeat(parcel.readInt()) {
                recordStatusList.add(RecordStatus.CREATOR.createFromParcel(parcel))
            }

            return FilterType(commonStatus, dateStatus, refStatus, vendorStatus, costTypeList, recordStatusList)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<FilterType?> {
            return arrayOfNulls(size)
        }
    }

}
