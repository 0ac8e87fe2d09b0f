/*
 * Sends a new item's fields to the company item store endpoint and, on success, toasts the server
 * message and posts the result as text. Arguments are copied into an ordered map as given, a
 * NetworkProviderRx built from the init context carries the call, and the listener chooses between
 * posting and an alert. init must be called before getAddItem, since the context is read with !!.
 */
package com.renbemex.nepra.ViewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse
import com.google.gson.GsonBuilder

import java.util.LinkedHashMap

class UserAddItemViewModel : ViewModel() {

    private var mContext: Context? = null
    private val AddIemArray = MutableLiveData<String>()

    public fun init(context: Context) {
        mContext = context
    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }


    fun getAddItem(title: String,
                   hsn_code: String,s_gst:String,c_gst:String,i_gst:String,
                   vat: String,product_desc:String       ) {




        val map: LinkedHashMap<String, String> = LinkedHashMap()
        // Some keys differ from the argument names: s_gst, c_gst and i_gst go out as sgst, cgst
        // and igst, and product_desc goes out as description.
        map["title"] = title.toString()
        map["hsn_code"] = hsn_code
        map["sgst"] = s_gst
        map["cgst"] = c_gst
        map["igst"] = i_gst
        map["vat"] = vat
        map["description"]=product_desc


        val sRepoCompanyListApi = NetworkProviderRx(mContext!!)

        sRepoCompanyListApi.setResponseListener(object : DataProviderResponse {

            override fun onDataProviderResult(sResponseModel: ServiceResponse) {
                val msgJson1 =
                    GsonBuilder().create()
                val iResponseCode: String = sResponseModel.code
                // What gets posted is result's toString form, not a Gson-parsed object.
                val iResponse: String = sResponseModel.result.toString()
                val iResponseMsg: String = sResponseModel.msg

                // Unlike the other models here, every non-200 code, 422 included, shows the alert
                // dialog.
                if (iResponseCode == "200") {

                    Utility.toast(mContext,iResponseMsg)
                    // Observers receive the result text only after the toast has been requested.
                    AddIemArray.postValue(iResponse)
                } else  {


                    Utility.alert_dialog(
                        mContext,
                        sResponseModel.msg,
                        false
                    )
                }
            }

        })


        sRepoCompanyListApi.callRxApi(true, "api/company/item/store", map)

    }

    // live data to observe response from the server and broad cast it to the activty
    fun getAddItemResponse(): MutableLiveData<String> {
        return AddIemArray
    }

}
