package com.renbemex.nepra.Retrofit

import com.renbemex.nepra.model.ServiceResponse
import com.google.gson.Gson

import io.reactivex.Observable

import java.util.HashMap
import java.util.LinkedHashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Retrofit

/**
 * Each call builds the proxy with retrofit.create, and Retrofit caches parsed methods per
 * instance, so repeated calls stay cheap. The returned Observables are cold: nothing is sent until
 * subscription, and each subscription sends its own request. Header maps are passed as given, so a
 * LinkedHashMap keeps its insertion order. getResponseFromApi takes params before headers, while
 * getResponseFromApiResponseBody takes headers first.
 */
class RetrofitService(
    val gson: Gson,
    val retrofit: Retrofit) {


    /**
     * This is function which is a RxJava function it will use to call
     * @param endpoint API EndPoint Constants
     * @param params : CommonApiCall queryParams hashmap
     * @param hashMapToken : header map with the Api Token
     */
    fun getResponseFromApi(
        endpoint: String,
        params: HashMap<String, String>,
        hashMapToken: LinkedHashMap<String, String>
    ) = retrofit.create(APIInterface::class.java).APICallRx(endpoint, params, hashMapToken)

    /**
     * This is function which is a response bobdy function it will use to call on api
     * @param endpoint API EndPoint Constants
     * @param hashMap : header map with the Api Token
     * @param params : CommonApiCall queryParams hashmap
     */
    fun getResponseFromApiResponseBody(
        endpoint: String,
        hashMap: HashMap<String, String>,
        params: HashMap<String, String>
    ) = retrofit.create(APIInterface::class.java).APICallRxResponseBody(endpoint, hashMap, params )
    /**
     * This is function which is a RxJava function it will use to call
     * @param endpoint API EndPoint Constants
     * @param hashMap : header map with the Api Token
     */
    fun getResponseFromApiGet(endpoint: String,
                              hashMap: HashMap<String, String>
    ) = retrofit.create(APIInterface::class.java).APICallRxGet(endpoint , hashMap)

    /**
     * This is function which is a RxJava function it will use to call
     * @param endpoint API EndPoint Constants
     */
    fun getResponseImageFromApi(
        endpoint: String,
        hashmap: HashMap<String, String>,
        file: MultipartBody.Part?,
        map: HashMap<String, RequestBody>
    ) = retrofit.create(APIInterface::class.java).PostAPICallImagesRx(endpoint,hashmap,file, map)

    /**
     * This is function which is a RxJava function it will use to call
     * @param endpoint API EndPoint Constants
     */
    fun getResponseImage2FromApi(
        endpoint: String,
        hashmap: HashMap<String, String>,
        file: MultipartBody.Part?,
        file1: MultipartBody.Part?,
        map: HashMap<String, RequestBody>
    ) = retrofit.create(APIInterface::class.java).PostAPICallImages2Rx(endpoint,hashmap,file,file1, map)


    /**
     * This is function which is a RxJava function it will use to call
     * @param endpoint API EndPoint Constants
     */
    fun getResponseMultipleImageFromApi(
        endpoint: String,
        hashmap: HashMap<String, String>,
        imageMap : List<MultipartBody.Part>,
        map: HashMap<String, RequestBody>
    ) = retrofit.create(APIInterface::class.java).PostAPICallMultipleImagesRx(endpoint,hashmap,imageMap, map)

    /**
     * This is function which is a RxJava function it will use to call
     * @param endpoint API EndPoint Constants
     */
    fun getResponseImageFromImageApi(
        endpoint: String,
        hashmap: HashMap<String, String>,
        file: MultipartBody.Part?,
        file2: MultipartBody.Part?,
        file3: MultipartBody.Part?,
        file4: MultipartBody.Part?,
        map: HashMap<String, RequestBody>
    ) = retrofit.create(APIInterface::class.java).PostAPICallImagesRxDouble(endpoint,hashmap,file,file2,file3,file4,map)

    /**
     * Parts go in position order to the matching slots. Each Part carries its own form-data name,
     * so order changes the body layout, not the field names. Null parts are left out.
     */
    fun getResponseImageFromSingleImageApi(
        endpoint: String,
        hashmap: HashMap<String, String>,
        file: MultipartBody.Part?,
        file2: MultipartBody.Part?,
        file3: MultipartBody.Part?,
        file4: MultipartBody.Part?,
        file5: MultipartBody.Part?,
        file6: MultipartBody.Part?,
        file7: MultipartBody.Part?,
        map: HashMap<String, RequestBody>
    ) = retrofit.create(APIInterface::class.java).PostAPICallSingleImagesRxDouble(endpoint,hashmap,file,file2,file3,file4,file5,file6,file7,map)
}
