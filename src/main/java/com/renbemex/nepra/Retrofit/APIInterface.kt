/*
 * Retrofit declarations in which every call takes its endpoint through @Url, resolved against the
 * Retrofit base URL, and its headers through @HeaderMap. Each returns an RxJava Observable that
 * emits one converted body or an error. Calls come in three families: form-encoded POSTs, a
 * header-only GET, and multipart POSTs that send file parts alongside text fields.
 */
package com.renbemex.nepra.Retrofit

import com.renbemex.nepra.model.ServiceResponse

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 * Retrofit API calls used by the application
 */
interface APIInterface {

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body and only the headers
     * carry data.
     */
    @POST
    fun APICallRx(
        @Url endPoint: String,
        @HeaderMap hashMap: HashMap<String, String>,
    ): Observable<ServiceResponse>

    /**
     * This overload takes fields before headers, while APICallRxResponseBody takes headers first,
     * so callers must keep the argument order straight.
     */
    @FormUrlEncoded
    @POST
    fun APICallRx(
        @Url endPoint: String,
        @FieldMap params: HashMap<String, String>,
        @HeaderMap hashMapToken: HashMap<String, String>
    ): Observable<ServiceResponse>

    /**
     * Returns the raw ResponseBody, which skips conversion to ServiceResponse, so the caller must
     * read and parse the body itself.
     */
    @FormUrlEncoded
    @POST
    fun APICallRxResponseBody(
        @Url endPoint: String,
        @HeaderMap hashMap: HashMap<String, String>,
        @FieldMap params: HashMap<String, String>
    ): Observable<ResponseBody>

    /**
     * A GET that takes only headers, so any query must already be in the endpoint string.
     */
    @GET
    fun APICallRxGet(
        @Url endPoint: String,
        @HeaderMap hashMap: HashMap<String, String>
    ): Observable<ServiceResponse>



    /**
     * Retrofit omits a null file part, so the request can carry only the PartMap fields, each
     * named by its map key.
     */
    @Multipart
    @POST
    fun PostAPICallImagesRx(
        @Url endPoint: String,
        @HeaderMap hashMap: HashMap<String, String>,
        @Part file: MultipartBody.Part?,
        @PartMap map: HashMap<String, RequestBody>
    ): Observable<ServiceResponse>

    /**
     * Two optional file parts, each carrying its own form name.
     */
    @Multipart
    @POST
    fun PostAPICallImages2Rx(
        @Url endPoint: String,
        @HeaderMap hashMap: HashMap<String, String>,
        @Part file: MultipartBody.Part?,
        @Part file1: MultipartBody.Part?,
        @PartMap map: HashMap<String, RequestBody>
    ): Observable<ServiceResponse>

    /**
     * Four optional file parts; any of them left null is not sent.
     */
    @Multipart
    @POST
    fun PostAPICallImagesRxDouble(
        @Url endPoint: String,
        @HeaderMap hashMap: HashMap<String, String>,
        @Part file: MultipartBody.Part?,
        @Part file2: MultipartBody.Part?,
        @Part file3: MultipartBody.Part?,
        @Part file4: MultipartBody.Part?,
        @PartMap map: HashMap<String, RequestBody>
    ): Observable<ServiceResponse>

    /**
     * Seven optional file parts.
     */
    @Multipart
    @POST
    fun PostAPICallSingleImagesRxDouble(
        @Url endPoint: String,
        @HeaderMap hashMap: HashMap<String, String>,
        @Part file: MultipartBody.Part?,
        @Part file2: MultipartBody.Part?,
        @Part file3: MultipartBody.Part?,
        @Part file4: MultipartBody.Part?,
        @Part file5: MultipartBody.Part?,
        @Part file6: MultipartBody.Part?,
        @Part file7: MultipartBody.Part?,
        @PartMap map: HashMap<String, RequestBody>
    ): Observable<ServiceResponse>

    /**
     * Each list element becomes its own part, so an empty list sends only the PartMap fields.
     */
    @Multipart
    @POST
    fun PostAPICallMultipleImagesRx(
        @Url endPoint: String,
        @HeaderMap hashMap: HashMap<String, String>,
        @Part imageMap: List<MultipartBody.Part>,
        @PartMap map: HashMap<String, RequestBody>
    ): Observable<ServiceResponse>
}
