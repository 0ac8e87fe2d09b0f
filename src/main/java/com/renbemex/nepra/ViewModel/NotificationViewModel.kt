/*
 * Loads one page of notifications for either the company or the vendor side and posts the parsed
 * page to a single LiveData. Page and limit are always sent, while the keyword and date filters
 * are added only when non-empty. The endpoint is chosen from fromSide only after the listener is
 * attached, so the reply is always handled. A 200 reply is converted into
 * NotificationListPagination, codes other than 200 and 422 raise an alert, and init must be called
 * first because the context is read with !!.
 */
package com.renbemex.nepra.ViewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse
import com.renbemex.nepra.model.response.NotificationListPagination
import com.google.gson.GsonBuilder

import java.util.LinkedHashMap

class NotificationViewModel : ViewModel() {
    private var mContext: Context? = null
    private val notifListResponse = MutableLiveData<NotificationListPagination>()
    public fun init(context: Context) {
        mContext = context
    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }

    fun getNotificationList(
        fromSide:String,
        page: Int,
        limit: Int,
        search_keyword: String,
        start_date: String,
        end_date: String

    ){
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        // Numbers are sent as text, e.g. page = 2 and limit = 10 go out as "2" and "10".
        map["page"] = page.toString()
        map["limit"] = limit.toString()

        // search_keyword is sent under the key keyword; an empty string sends no key at all, so no
        // keyword filter is applied.
        if (!(search_keyword.equals(""))){
        map["keyword"]=search_keyword

        }
        if (!(start_date.equals(""))){
            map["start_date"] = start_date

        }

        if (!(end_date.equals(""))){
            map["end_date"] = end_date

        }


        val sRepoCompanyListApi = NetworkProviderRx(mContext!!)

        sRepoCompanyListApi.setResponseListener(object : DataProviderResponse {

            override fun onDataProviderResult(sResponseModel: ServiceResponse) {
                val msgJson1 =
                    GsonBuilder().create()
                val iResponseCode: String = sResponseModel.code


                if (iResponseCode == "200") {

                    try {
                        // The untyped result is turned back into JSON and parsed into
                        // NotificationListPagination; a failed parse is only printed and nothing
                        // is posted.
                        val iResponsePojo: NotificationListPagination = msgJson1.fromJson(
                            msgJson1.toJson(sResponseModel.result),
                            NotificationListPagination::class.java
                        )
                        notifListResponse.postValue(iResponsePojo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (iResponseCode == "422") {


                } else {


                    Utility.alert_dialog(
                        mContext,
                        sResponseModel.msg,
                        false
                    )
                }
            }

        })

        // Case-sensitive match: only "user" reaches the company endpoint, and every other value
        // goes to the vendor endpoint.
        if (fromSide.equals("user")){
            sRepoCompanyListApi.callRxApi(false, "api/company/notification/list", map)

        }else{
            sRepoCompanyListApi.callRxApi(false, "api/vendor/notification/list", map)

        }
    }

    // live data to observe response from the server and broad cast it to the activty
    fun getNotificationListResponse(): MutableLiveData<NotificationListPagination> {
        return notifListResponse
    }
}
