/*
 * Sends a new vendor item (title, HSN code, SGST, CGST, IGST, VAT and description) to the item
 * store endpoint and reports success through LiveData. init supplies the Context, and getAddItem
 * builds an ordered map, creates a NetworkProviderRx, registers a listener and sends the request.
 * On "200" the listener shows a toast and posts the code; any other code shows an alert dialog.
 */
package com.renbemex.nepra.ViewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbemex.nepra.Retrofit.DataProviderResponse
import com.renbemex.nepra.Retrofit.NetworkProviderRx
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse

import java.util.LinkedHashMap

class VendorAddItemViewModel : ViewModel() {
    /**
     * Only ever receives "200", posted once per successful store call, so observers react to each
     * success.
     */
    private val AddIemArray = MutableLiveData<String>()

    /**
     * Must be set by init before getAddItem, whose cast fails on null; onCleared sets it back to
     * null.
     */
    private var mContext: Context? = null

    fun init(context: Context) {
        mContext = context
    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }


    /**
     * All values, including the tax rates, are passed through as strings with no validation, so
     * any parsing or range check is left to the server.
     */
    fun getAddItem(
        title: String,
        hsn_code: String,
        s_gst: String,
        c_gst: String,
        i_gst: String,
        vat: String,
        product_desc: String
    ) {
        val inputMap: HashMap<String, String> = LinkedHashMap()
        inputMap["title"] = title.toString()
        inputMap["hsn_code"] = hsn_code
        inputMap["sgst"] = s_gst
        inputMap["cgst"] = c_gst
        inputMap["igst"] = i_gst
        inputMap["vat"] = vat
        inputMap["description"] = product_desc

        val networkProviderRx = NetworkProviderRx(mContext as Context)
        networkProviderRx.setResponseListener(object : DataProviderResponse {
            override fun onDataProviderResult(serviceResponse: ServiceResponse) {
                val gson = com.google.gson.GsonBuilder().create()
                val code = serviceResponse.code
                var msg = serviceResponse.msg
                val serviceResult = serviceResponse.result.toString()
                when (code) {
                    "200" -> {
                        Utility.toast(mContext, msg)
                        AddIemArray.postValue(code)

                    }
                    else -> {
                        // Failures post nothing, so the observer of getAddItemResponse sees only
                        // successes.
                        Utility.alert_dialog(mContext, serviceResponse.msg, false)

                    }

                }
            }
        })
        networkProviderRx.callRxApi(true, "api/vendor/item/store", inputMap)
    }

    fun getAddItemResponse(): MutableLiveData<String> = AddIemArray

}
