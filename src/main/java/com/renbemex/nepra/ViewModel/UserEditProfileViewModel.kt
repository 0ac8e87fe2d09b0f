/*
 * Submits profile changes together with a chosen image and posts the server message on success so
 * the screen can react. The text fields go into an ordered map, while selectedProfileImage is
 * passed separately to callRxApiWithImage with the name profile_photo. A 200 reply posts the
 * message, and codes other than 200 and 422 raise an alert on the context from init. init must run
 * before getEditProfile, because the context is read with !!.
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

class UserEditProfileViewModel : ViewModel() {

    private var mContext: Context? = null
    private val arrayEditUserProfile = MutableLiveData<String>()

    public fun init(context: Context) {
        mContext = context
    }

    // A screen finished for good is let go; a reply that comes after that shows nothing on it.
    override fun onCleared() {
        mContext = null
    }



    fun getEditProfile(firstname: String,
                       lastname: String,
                       mobile: String,
                       email: String,
                       primary_branch: String,
                       secondary_branch: String,
                       selectedProfileImage: String


    ) {

        // selectedProfileImage is not put in the map; it reaches the request only through the
        // callRxApiWithImage call below.
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        map["firstname"] = firstname
        map["lastname"] = lastname
        map["mobile"] = mobile
        map["primary_branch"] = primary_branch
        map["secondary_branch"] = secondary_branch
        // email is inserted last, so it follows the branch fields in the ordered map even though
        // it comes earlier in the argument list.
        map["email"] = email


        val sRepoCompanyListApi = NetworkProviderRx(mContext!!)

        sRepoCompanyListApi.setResponseListener(object : DataProviderResponse {

            override fun onDataProviderResult(sResponseModel: ServiceResponse) {
                val msgJson1 =
                    GsonBuilder().create()
                val iResponseCode: String = sResponseModel.code
                val iResponseMsg: String = sResponseModel.msg

                if (iResponseCode == "200") {


                    // The message text, not the code, is posted, so observers can show it
                    // directly.
                    arrayEditUserProfile.postValue(iResponseMsg)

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

        // Unlike the other requests here, this one uses callRxApiWithImage, passing the image
        // value and the name profile_photo alongside the map, with false as the first argument.
        sRepoCompanyListApi.callRxApiWithImage(false, "api/company/change-profile", selectedProfileImage,"profile_photo",map)
    }

    // live data to observe response from the server and broad cast it to the activty
    fun getEditProfileUserResponse(): MutableLiveData<String> {
        return arrayEditUserProfile
    }
}
