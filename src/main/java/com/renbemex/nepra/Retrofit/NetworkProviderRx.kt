/*
 * Sends API requests through the Retrofit service held by the application object and hands each
 * result back to one registered DataProviderResponse. Every public call follows the same path:
 * check connectivity, optionally show the shared loading dialog, build signed headers with
 * getHeaderParam, run the call on the io scheduler, then route success to handleResponse and
 * failure to handleError on the main thread. The plain variants pass a string map directly, while
 * the image variants turn file paths into multipart file parts and each string value into a
 * text/plain part. setResponseListener must be called before any request, because the offline,
 * success and most error outcomes are delivered through the listener with a non-null assertion.
 * The latest request string, token and hash are kept in fields that each call overwrites.
 */
package com.renbemex.nepra.Retrofit

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.app.bams.constant.AppConstant
import com.app.cfm.model.MobileInfo
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Utility.SHA256
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.model.ServiceResponse
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.paperdb.Paper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * Holds the Context used for dialogs, toasts and starting the login screen; its applicationContext
 * must be the Utility application class, since every request casts to it to reach the Retrofit
 * service.
 */
class NetworkProviderRx(private val mContext: Context) {

    /**
     * Single receiver for all results, read when each callback fires, so setting a new listener
     * also redirects results of requests still in flight.
     */
    private var responseListener: DataProviderResponse? = null
    /**
     * Overwritten by getHeaderParam with the JSON string of the latest request's trimmed, escaped
     * parameters.
     */
    private var logRequestParms = ""
    /**
     * Stored token as read while building the latest headers; an absent token reads as the empty
     * default.
     */
    private var strToken = ""
    /**
     * Digest of the latest request string, also sent as the x-secret-hash-key header.
     */
    private var strHash = ""
    fun setResponseListener(responseListener: DataProviderResponse) {
        this.responseListener = responseListener
    }

    /**
     * Posts the string map to url with headers from getHeaderParam; Retrofit receives request as
     * given, while the hash header is computed over trimmed, escaped copies of its values.
     */
    fun callRxApi(isLoaderRequired: Boolean, url: String, request: HashMap<String, String>) {
        if (Utility.isNetworkAvaliable(mContext)) {
            if (isLoaderRequired) {
              Utility.dialog_loading(mContext)
            }

            // Throws ClassCastException if the application class is not Utility; the same cast
            // appears in every request method.
            val responseFromApi: RetrofitService =
                (mContext.applicationContext as Utility).responseFromApi
            val headers: LinkedHashMap<String, String> = getHeaderParam(request)

            // subscribeOn puts the network call on an io thread and observeOn moves both callbacks
            // to the main thread, which the dialog, toast and listener code rely on.
            CompositeDisposable().add(
                responseFromApi.getResponseFromApi(url, request, headers)
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response -> handleResponse(response) }) { throwable ->
                        handleError(
                            throwable
                        )
                    }
            )
        } else {
            // No request is made; the listener receives code 501 synchronously, before this method
            // returns.
            noInternetResponse()
            dismissDialog()
        }
    }

    /**
     * Same flow as callRxApi but multipart: one optional file sent under the form field named by
     * fileParams, plus one text/plain part per entry of request.
     */
    fun callRxApiWithImage(
        isLoaderRequired: Boolean,
        url: String,
        imagePath: String,
        fileParams: String,
        request: LinkedHashMap<String, String>
    ) {
        if (Utility.isNetworkAvaliable(mContext)) {
            if (isLoaderRequired) {
              Utility.dialog_loading(mContext)
            }
            var photo: MultipartBody.Part? = null
            // An empty path leaves photo null, and Retrofit leaves a null part out, so the request
            // then carries only the text fields. The file is not checked here; a read failure
            // during the upload reaches handleError as a non-HTTP error and becomes code 204.
            if (imagePath != "") {
                val file = File(imagePath)
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                photo = MultipartBody.Part.createFormData(fileParams, file.name, requestBody)
            }
            val map = LinkedHashMap<String, RequestBody>()
            for ((key, value) in request) {
                // Each value becomes its own text/plain part under the same key, so the server
                // reads them as ordinary form fields; LinkedHashMap keeps the caller's order.
                val body: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), value)
                map[key] = body
                Log.e("key and value ======>", "$key and $value")
            }
            for ((key, value) in map) {
                Log.e("key and value map====>", "$key and $value")
            }
            val responseFromApi: RetrofitService =
                (mContext.applicationContext as Utility).responseFromApi
            // Headers come from the same string map, so the hash covers only the text fields, not
            // the file contents.
            val headers: LinkedHashMap<String, String> = getHeaderParam(request)
            CompositeDisposable().add(
                responseFromApi.getResponseImageFromApi(url, headers, photo, map)
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response -> handleResponse(response) }) { e -> handleError(e) }
            )
        } else {
            // Offline: nothing is built or sent and the listener gets code 501.
            dismissDialog()
            noInternetResponse()
        }
    }

    /**
     * Two independent optional files, each under its own field name; an empty path omits that
     * part. Example: imagePath "" and imagePath1 "b.jpg" sends only one file, under fileParams1.
     */
    fun callRxApiWith2Image(
        isLoaderRequired: Boolean,
        url: String,
        imagePath: String,
        fileParams: String,
        imagePath1: String,
        fileParams1: String,
        request: LinkedHashMap<String, String>
    ) {
        if (Utility.isNetworkAvaliable(mContext)) {
            if (isLoaderRequired) {
              Utility.dialog_loading(mContext)
            }
            var photo: MultipartBody.Part? = null
            var photo1: MultipartBody.Part? = null
            if (imagePath != "") {
                val file = File(imagePath)
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                photo = MultipartBody.Part.createFormData(fileParams, file.name, requestBody)
            }

            if (imagePath1 != "") {
                val file = File(imagePath1)
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                photo1 = MultipartBody.Part.createFormData(fileParams1, file.name, requestBody)
            }

            val map = LinkedHashMap<String, RequestBody>()
            for ((key, value) in request) {
                val body: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), value)
                map[key] = body
                Log.e("key and value ======>", "$key and $value")
            }
            for ((key, value) in map) {
                Log.e("key and value map====>", "$key and $value")
            }
            val responseFromApi: RetrofitService =
                (mContext.applicationContext as Utility).responseFromApi
            val headers: LinkedHashMap<String, String> = getHeaderParam(request)
            CompositeDisposable().add(
                responseFromApi.getResponseImage2FromApi(
                    url,
                    headers,
                    photo,
                    photo1,
                    map,
                )
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response -> handleResponse(response) }) { e -> handleError(e) }
            )
        } else {
            dismissDialog()
            noInternetResponse()
        }
    }

    /**
     * Up to seven optional files, each paired by position with a field name: imagePath with
     * fileParams, imagePath2 with fileParams2, and so on through 7. Empty paths give null parts,
     * so any subset can be sent, and the parts reach the service in this fixed order.
     */
    fun callRxApiWithMultipalSingleImage(
        isLoaderRequired: Boolean,
        url: String,
        imagePath: String,
        imagePath2: String,
        imagePath3: String,
        imagePath4: String,
        imagePath5: String,
        imagePath6: String,
        imagePath7: String,
        fileParams: String,
        fileParams2: String,
        fileParams3: String,
        fileParams4: String,
        fileParams5: String,
        fileParams6: String,
        fileParams7: String,
        request: LinkedHashMap<String, String>
    ) {
        if (Utility.isNetworkAvaliable(mContext)) {
            if (isLoaderRequired) {
              Utility.dialog_loading(mContext)
            }
            var photoPO: MultipartBody.Part? = null
            var photoHC: MultipartBody.Part? = null
            var photoLoad: MultipartBody.Part? = null
            var photoCom: MultipartBody.Part? = null
            var photo5: MultipartBody.Part? = null
            var photo6: MultipartBody.Part? = null
            var photo7: MultipartBody.Part? = null

            if (imagePath != "") {
                val file = File(imagePath)
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                photoPO = MultipartBody.Part.createFormData(fileParams, file.name, requestBody)
            }
            if (imagePath2 != "") {
                val file = File(imagePath2)
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                photoHC = MultipartBody.Part.createFormData(fileParams2, file.name, requestBody)
            }
            if (imagePath3 != "") {
                val file = File(imagePath3)
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                photoLoad = MultipartBody.Part.createFormData(fileParams3, file.name, requestBody)
            }
            if (imagePath4 != "") {
                val file = File(imagePath4)
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                photoCom =
                    MultipartBody.Part.createFormData(fileParams4, file.name, requestBody)
            }

            if (imagePath5 != "") {
                val file = File(imagePath5)
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                photo5 =
                    MultipartBody.Part.createFormData(fileParams5, file.name, requestBody)
            }
            if (imagePath6 != "") {
                val file = File(imagePath6)
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                photo6 =
                    MultipartBody.Part.createFormData(fileParams6, file.name, requestBody)
            }
            if (imagePath7 != "") {
                val file = File(imagePath7)
                val requestBody: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                photo7 = MultipartBody.Part.createFormData(fileParams7, file.name, requestBody)
            }
            val map = LinkedHashMap<String, RequestBody>()
            for ((key, value) in request) {
                val body: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), value)
                map[key] = body
                Log.e("key and value ======>", "$key and $value")
            }
            for ((key, value) in map) {
                Log.e("key and value map====>", "$key and $value")
            }
            val responseFromApi: RetrofitService =
                (mContext.applicationContext as Utility).responseFromApi
            val headers: LinkedHashMap<String, String> = getHeaderParam(request)
            CompositeDisposable().add(
                responseFromApi.getResponseImageFromSingleImageApi(
                    url,
                    headers,
                    photoPO,
                    photoHC,
                    photoLoad,
                    photoCom,
                    photo5,
                    photo6,
                    photo7,
                    map,
                )
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response -> handleResponse(response) }) { e -> handleError(e) }
            )
        } else {
            dismissDialog()
            noInternetResponse()
        }
    }

    /**
     * Variable-length upload: each imageList entry maps a form field name to a file path and
     * becomes one part in body1, in insertion order. There is no empty-path check here, so every
     * entry must name a readable file.
     */
    fun callRxApiWithMultipleImage(
        isLoaderRequired: Boolean,
        url: String,
        imageList: LinkedHashMap<String, String>,
        request: LinkedHashMap<String, String>
    ) {
        if (Utility.isNetworkAvaliable(mContext)) {
            if (isLoaderRequired) {
              Utility.dialog_loading(mContext)
            }
            val body1: ArrayList<MultipartBody.Part> = ArrayList()
            for ((key, value) in imageList) {
                // Equal to value; the lookup cannot miss because key comes from the map being
                // iterated.
                val imageValue: String? = imageList[key]
                val file = File(imageValue)
                val requestBody1: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                body1.add(MultipartBody.Part.createFormData(key, file.name, requestBody1))
            }

            val map = LinkedHashMap<String, RequestBody>()
            for ((key, value) in request) {
                val body: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), value)
                map[key] = body
            }


            val responseFromApi: RetrofitService =
                (mContext.applicationContext as Utility).responseFromApi
            val headers: LinkedHashMap<String, String> = getHeaderParam(request)
            // Drops any Content-Type entry so the multipart body's own type, which carries the
            // part boundary, is the one sent.
            headers.remove("Content-Type")
            CompositeDisposable().add(
                responseFromApi.getResponseMultipleImageFromApi(
                    url,
                    headers,
                    body1,
                    map
                )
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response -> handleResponse(response) }) { e -> handleError(e) }
            )
        } else {
            dismissDialog()
            noInternetResponse()
        }
    }

    /**
     * Builds the offline result: code 501, a fixed message and an empty third field. Throws
     * NullPointerException if no listener was set.
     */
    private fun noInternetResponse() {
        responseListener!!.onDataProviderResult(
            ServiceResponse(
                "501",
                "No Internet connection.",
                ""
            )
        )
    }

    /**
     * Any response the adapter emits as success, whatever its code field says, goes straight to
     * the listener; only HTTP error statuses and transport failures reach handleError.
     */
    private fun handleResponse(serviceResponse: ServiceResponse) {
        dismissDialog()
        responseListener!!.onDataProviderResult(serviceResponse)
    }

    /**
     * Three outcomes. An HttpException whose error body is JSON with code "401" shows msg as a
     * toast, logs out and, unless the login screen is already showing, starts it as a fresh task;
     * the listener is not called. Any other code shows msg in an alert and passes the HTTP status
     * with msg to the listener. Anything else, such as a timeout, a null or non-JSON body, or a
     * missing code or msg key, lands in the catch and the listener gets code 204.
     */
    private fun handleError(error: Throwable) {
        dismissDialog()
        try {
            val errorBody = (error as HttpException).response()!!.errorBody()!!
            val jObjError = JSONObject(errorBody.charStream().readText())

            // The branch follows the body's code field, not the HTTP status. Example: status 500
            // with body code "401" still logs out, while status 401 with body code "403" takes the
            // alert path.
            if (jObjError.getString("code") == "401") {
                Utility.toast(mContext, jObjError.getString("msg"))
                Utility.logout(mContext)
                if (!AppConstant.IS_LOGIN_SCREEN_VISIBLE_TO_USER) {
                    val intent = Intent(mContext, UserLoginActivity::class.java)
                    // NEW_TASK allows starting the activity from a non-activity context, and
                    // CLEAR_TASK removes the screens that were behind login.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    mContext.startActivity(intent)
                }
            } else {
                Utility.alert_dialog(
                    mContext,
                    jObjError.getString("msg"),
                    false
                )
                // The code passed on is the HTTP status from the exception, not the body's code
                // field.
                responseListener!!.onDataProviderResult(
                    ServiceResponse(
                        error.code().toString(),
                        jObjError.getString("msg"),
                        ""
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("error1", e.localizedMessage)
            Log.e("error2", "$e")
            // The 204 result covers every failure that is not a parsable HTTP error, so callers
            // cannot tell a timeout from a malformed error body.
            responseListener!!.onDataProviderResult(
                ServiceResponse("204", "Something went wrong. Please try again", "")
            )
        }
    }

    private fun dismissDialog() {
        Utility.dissmis_dialog_loading()
    }

    /**
     * Builds the header map for one request and, as a side effect, overwrites logRequestParms,
     * strToken and strHash. Each value is trimmed, escaped with replaceSpecialChar and put in a
     * JSONObject whose string form is hashed. Example: {"name": " A&B "} becomes
     * {"name":"A&amp;B"} before hashing. An empty map hashes the string {}.
     */
    private fun getHeaderParam(request: HashMap<String, String>): LinkedHashMap<String, String> {

        val paramObject = JSONObject()

        for ((key, value) in request) {
            paramObject.put(key, replaceSpecialChar(value.trim()))
        }
        val requestData = paramObject.toString()
        Log.d("requestData", requestData)
        logRequestParms = requestData
        // read returns the given default "" when no token is stored, so the assertion does not
        // fire on a missing key.
        strToken = Paper.book().read("token","")!!
        strHash = SHA256().hmacDigest(requestData)
        Log.d("requestData", "Key : $strHash")

        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        val brand: String = Build.BRAND
        // These build fields are gathered into MobileInfo and sent as JSON in the x-device-info
        // header.
        val androidId = Build.SERIAL

        val deviceInfo = MobileInfo()
        deviceInfo.serialNo = androidId
        deviceInfo.model = model
        deviceInfo.manufacture = manufacturer
        deviceInfo.brand = brand
        deviceInfo.sdkVersion = Build.VERSION.SDK_INT.toString()
        deviceInfo.versionCode = Build.VERSION.RELEASE.toString()

        // Same empty default as the token, so the x-device-token assertion below holds when no
        // push token has been saved.
        val fcmToken = Paper.book().read("fcm_token", "")
        val savedToken: String? = Paper.book().read("token", "")

        val headerMap = LinkedHashMap<String, String>()
        headerMap["x-secret-hash-key"] = strHash
        headerMap["token"] = strToken
        headerMap["X-device-id"] = "YOUR_DEVICE_ID"
        headerMap["X-merchant-key"] = "YOUR_MERCHANT_KEY"
        headerMap["x-app-type"] = "2"
        // With no stored token the request carries token as "" and no Authorization header at all.
        if (savedToken != "") {
            headerMap["Authorization"] = "Bearer $savedToken"
        }
        headerMap["x-device-type"] = "ANDROID"
        headerMap["x-device-token"] = fcmToken!!
        headerMap["x-app-version"] = "1.0.3"
        headerMap["x-device-info"] = Gson().toJson(deviceInfo)
        headerMap["X-localization"] = "en"
        return headerMap
    }

    // Escapes special characters as HTML entities
    private fun replaceSpecialChar(value: String): String {
        // & is replaced first so the ampersands inside entities added by later replacements are
        // not escaped again; run last, a quote would end up as &amp;apos;. Example: "Tom's & co"
        // becomes "Tom&apos;s &amp; co". Each pattern is a single literal character with no regex
        // meaning.
        var value = value
        value = value
            .replace("&".toRegex(), "&amp;").replace("\u20ac".toRegex(), "&euro;")
            .replace("'".toRegex(), "&apos;").replace("\u00a5".toRegex(), "&yen;")
            .replace("\u00a3".toRegex(), "&pound;").replace("\u2022".toRegex(), "&bull;")
            .replace("\u2019".toRegex(), "&rsquo;").replace("\u00ae".toRegex(), "&reg;")
            .replace("\u22c5".toRegex(), "&sdot;")
        return value
    }

    /**
     * GET variant: request is not passed to getResponseFromApiGet; it only feeds getHeaderParam,
     * so it changes the hash header and nothing else sent.
     */
    fun callRxGetApi(
        isLoaderRequired: Boolean, url: String, request: HashMap<String, String>
    ) {
        if (Utility.isNetworkAvaliable(mContext)) {
            if (isLoaderRequired) {
              Utility.dialog_loading(mContext)
            }

            val responseFromApi: RetrofitService =
                (mContext.applicationContext as Utility).responseFromApi
            val headers: LinkedHashMap<String, String> = getHeaderParam(request)

            CompositeDisposable().add(
                responseFromApi.getResponseFromApiGet(url, headers)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response -> handleResponse(response) }) { throwable ->
                        handleError(
                            throwable
                        )
                    }
            )
        } else {
            // Offline: the listener gets code 501 and no request is made.
            noInternetResponse()
            dismissDialog()
        }
    }


}
