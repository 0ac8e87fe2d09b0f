package com.renbemex.nepra.Activities.Vendor

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.FileProvider
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.CameraUtils
import com.renbemex.nepra.ViewModel.VendorLoginViewModel
import com.renbemex.nepra.adapters.SelectBankTypeAdapter
import com.renbemex.nepra.adapters.SelectContactTypeAdapter
import com.renbemex.nepra.adapters.SelectMSMETypeAdapter
import com.renbemex.nepra.adapters.SelectOrgTypeAdapter
import com.renbemex.nepra.adapters.SelectPaymentTypeAdapter
import com.renbemex.nepra.databinding.ActivityVendorRegistrationNewBinding
import com.renbemex.nepra.model.response.ContactTypeList
import com.renbemex.nepra.model.response.PaymentType
import com.renbemex.nepra.model.response.disclosureData
import com.example.imagepickotlin.AddBankAdapter
import com.example.imagepickotlin.AddContactAdapter
import com.example.imagepickotlin.ImageOCRAdapter
import com.example.imagepickotlin.VendorRegDisclosureAdapter
import com.example.imagepickotlin.ViewBankAdapter
import com.itextpdf.text.Document
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.util.EntityUtils
import org.json.JSONArray
import org.json.JSONObject

class VendorRegistrationNewActivity : BaseActivity(), View.OnClickListener, ImagePickerListener, SelectOrgTypeAdapter.SelectType, AddBankAdapter.bankFunction, SelectBankTypeAdapter.SelectBankType,
    AddContactAdapter.DeleteContact, SelectMSMETypeAdapter.SelectMSMEType, SelectPaymentTypeAdapter.SelectPaymentType, ImageOCRAdapter.DeleteImage, SelectContactTypeAdapter.SelectContactType, ViewBankAdapter.SelectImage, VendorRegDisclosureAdapter.ChangeDisclosure {

    private val arrselectedImageGST: ArrayList<String> = ArrayList<String>()
    lateinit var mBinder: ActivityVendorRegistrationNewBinding
    private var selectedContactType = 0
    private lateinit var dialogContactType: Dialog


    private var viewModelProfile: VendorLoginViewModel? = null
    private var arrPaymentTypeList: ArrayList<PaymentType> = ArrayList<PaymentType>()
    private var arrContactTypeList: ArrayList<ContactTypeList> = ArrayList<ContactTypeList>()
    private lateinit var dialogPaymentType: Dialog
    var selectedPaymentTypeId = 0
    var selectedPaymentTypeName = ""

    fun generate_new_pdf() {
        try {
            var timeStamp = SimpleDateFormat("ddMMyyyyHHmmss")
            var f1 = SimpleDateFormat("dd/MM/yyyy")
            val date = Date()
            val FileTime = File(
                Environment.getExternalStorageDirectory().toString() + "/Documents/BAMS"
            )

            // mkdir creates only the BAMS folder. If Documents is missing, FileOutputStream throws
            // and the outer catch ends the method.
            if (!FileTime.exists()) {
                FileTime.mkdir()
            }
            // The name comes from a timestamp with second resolution. Two calls within the same
            // second write to the same file, and the later one replaces the earlier.
            val file = File(FileTime, timeStamp.format(date) + ".pdf")
            val outStream = FileOutputStream(file)
            try {
                // The authority must match the FileProvider declared in the manifest.
                // getUriForFile throws if the file lies outside its configured paths, and then no
                // pages are written.
                val contentUri = FileProvider.getUriForFile(
                    getMContext()!!,
                    "com.renbemex.nepra.provider",
                    file
                )
                // pdf_url is set before any page is written. It still points at the file if adding
                // the images fails later.
                pdf_url = contentUri
                // Left and right margins are zero, so an image can span the full page width. Top
                // and bottom margins are 15 points.
                val document = Document(PageSize.A4, 0f, 0f, 15f, 15f)
                val pdfWriter = PdfWriter.getInstance(document, outStream)
                document.open()
                // A bitmap that fails to load or add is skipped on its own, and the rest keep
                // their list order.
                for (i in arrselectedImageGST.indices) {
                    try {
                        val bmpIamge = CameraUtils.getBitmap(arrselectedImageGST[i])
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        bmpIamge.compress(
                            Bitmap.CompressFormat.PNG,
                            30,
                            byteArrayOutputStream
                        )
                        val byteArray = byteArrayOutputStream.toByteArray()
                        val imageExt: com.itextpdf.text.Image =
                            com.itextpdf.text.Image.getInstance(byteArray)
                        // scaleToFit keeps the aspect ratio within the A4 box of 595 x 842 points.
                        // For example, a 1000 x 2000 bitmap becomes about 421 x 842.
                        imageExt.scaleToFit(document.pageSize.width, document.pageSize.height)
                        document.add(imageExt)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                document.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The organisation and address fields are cleared even when removeAt throws for an
     * out-of-range position.
     */
    override fun deleteImg(position: Int) {
        try {
            arrselectedImageGST.removeAt(position)
            adapterImage.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mBinder.lay2.etOrgName.setText("")
        mBinder.lay2.etGSTNo.setText("")
        mBinder.lay2.etRegOfficeAddress.setText("")
        mBinder.lay2.etCity.setText("")
        mBinder.lay2.etState.setText("")
        mBinder.lay2.etCountry.setText("")
        mBinder.lay2.etZipCode.setText("")

    }

    override fun viewImg(position: Int, url: String) {
        // The preview opens only while the lay2 main layout is visible.
        if (mBinder.lay2.rlMain.visibility == View.VISIBLE)
            openImagePreviewSliderDialog(position, arrselectedImageGST)

    }


    override fun onBackPressed() {
        // "vendor_profile" refreshes the profile before closing. Any other Fromside returns
        // RESULT_OK only when vendor_id is present, and sends the incoming intent back as the
        // result data.
        if (intent.hasExtra("Fromside")) {
            if (intent.getStringExtra("Fromside")
                    .equals("vendor_profile")) {
                viewModelProfile?.profile_autologin()
                finish()
            } else {
                if (intent.hasExtra("vendor_id")) {
                    setResult(RESULT_OK, intent)
                    finish()
                } else
                    finish()
            }
        } else
            finish()
    }

    /**
     * pos must be a valid index into arrPaymentTypeList. Clearing every flag first leaves exactly
     * one entry selected.
     */
    override fun selectPaymentType(name: String, id: Int, pos: Int) {
        selectedPaymentTypeName = name
        selectedPaymentTypeId = id
        // dialogPaymentType is lateinit. A call before it is assigned throws
        // UninitializedPropertyAccessException.
        dialogPaymentType.dismiss()
        mBinder.lay1.etPaymentType.setText(name)
        for (i in arrPaymentTypeList.indices) {
            arrPaymentTypeList[i].isSelected = false
        }
        arrPaymentTypeList[pos].isSelected = true
    }

    override fun selectContactType(name: String, id: Int, pos: Int) {
        selectedContactType = id
        etContactType.setText(name)
        dialogContactType.dismiss()
        // All flags are reset first, so only the tapped contact type stays selected.
        for (i in arrContactTypeList.indices) {
            arrContactTypeList[i].isSelected = false
        }
        arrContactTypeList[pos].isSelected = true
    }

    // Values shared with the background geocoding and IFSC lookup tasks
    companion object {
        var ocrAddress: String = ""
        var latitude_pass: String = "0.0"
        var longitude_pass: String = "0.0"
        var enteredIFSC: String = ""
        var bankName: String = ""
        var bankBranch: String = ""
        var bankAddress: String = ""

    }

    override fun select_image(bankDocs: String, mimeType:String, position: Int) {
        // For images, the preview opens at the first name containing "bank", whatever position was
        // passed. If no name matches, nothing opens.
        if(!mimeType.equals("pdf")){
            for (i in arrURLNames.indices)
            {
                if(arrURLNames.get(i).contains("bank")){
                    var viewbank = i
                    openImagePreviewSliderDialog(viewbank, arrURL)
                    break
                }
            }

        } else{
            val intentpdf = Intent(getMContext(), PDFActivity::class.java)
            intentpdf.putExtra("PDFLink", bankDocs)
            startActivity(intentpdf)
        }
    }


    private var adapterDisclosure: VendorRegDisclosureAdapter? = null

    private var arrDisclosureList: ArrayList<disclosureData>  = ArrayList<disclosureData>()

    var arrURL : ArrayList<String> = ArrayList()
    var arrURLNames : ArrayList<String> = ArrayList()




    override fun ChangeDisclosureData(yesNo: String, position: Int) {
        if (yesNo.equals("0")) {
            // Answering "0" wipes every child value before marking the parent. Any other answer
            // only sets "1" and keeps the child values.
            for (i in arrDisclosureList[position].childData.indices) {
                arrDisclosureList[position].childData[i].disclosureValue = ""
            }
            arrDisclosureList[position].disclosureValue = "0"
        } else {
            arrDisclosureList[position].disclosureValue = "1"
        }
        // adapterDisclosure must be assigned before the first callback, or this throws.
        adapterDisclosure!!.notifyDataSetChanged()
    }


    private class ValidationTextWatcher(
        private val view: View,
        val mBinder: ActivityVendorRegistrationNewBinding
    ) : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        /**
         * i2 is the number of characters inserted. Most errors clear only when text is added,
         * never on a pure deletion.
         */
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            when (view.id) {
                R.id.etPassword -> {
                    if (i2 != 0) mBinder.lay1.tilPassword.isErrorEnabled = false
                }
                R.id.etUsername -> {
                    if (i2 != 0) mBinder.lay1.tilUsername.isErrorEnabled = false
                }
                R.id.etMobile -> {
                    if (i2 != 10) mBinder.lay1.tilMobile.isErrorEnabled = false
                }
                R.id.etOrgType -> {
                    if (i2 != 0) mBinder.lay2.tilOrgType.isErrorEnabled = false
                }
                R.id.etOrgName -> {
                    if (i2 != 0) mBinder.lay2.tilOrgName.isErrorEnabled = false
                    // The tick is hidden on every change to the field, including deletions.
                    mBinder.lay2.ivTickOrgName.visibility = View.GONE
                }

                R.id.etGSTNo -> {
                    if (i2 != 0) {
                        mBinder.lay2.tilGSTNo.isErrorEnabled = false
                        val s = mBinder.lay2.etGSTNo.text.toString()
                        // setText re-enters onTextChanged. On the second pass the text is already
                        // upper case, so the loop stops after one round. setSelection puts the
                        // cursor back at the end, because setText moves it to the start.
                        if (s != s.toUpperCase())
                        {                        mBinder.lay2.etGSTNo.setText(s.toUpperCase())
                            mBinder.lay2.etGSTNo.setSelection(mBinder.lay2.etGSTNo.length())
                        }
                    }
                    mBinder.lay2.ivTickGST.visibility = View.GONE
                }

                R.id.etRegOfficeAddress -> {
                    // A change that inserts no characters re-enables the zip, city, country and
                    // state fields and empties them.
                    if (i2 == 0) {
                        mBinder.lay2.etZipCode.isEnabled = true
                        mBinder.lay2.etCity.isEnabled = true
                        mBinder.lay2.etCountry.isEnabled = true
                        mBinder.lay2.etState.isEnabled = true

                        mBinder.lay2.etZipCode.setText("")
                        mBinder.lay2.etCity.setText("")
                        mBinder.lay2.etCountry.setText("")
                        mBinder.lay2.etState.setText("")
                        mBinder.lay2.tilRegOfficeAddress.isErrorEnabled = false
                    }
                    mBinder.lay2.ivTickAddress.visibility = View.GONE
                }


                R.id.etNearestLandmark -> if (i2 != 0) mBinder.lay2.tilNearestLandmark.isErrorEnabled =
                    false


                R.id.etZipCode -> {
                    if (i2 != 0) mBinder.lay2.tilZipCode.isErrorEnabled = false
                    mBinder.lay2.ivTickZipcode.visibility = View.GONE
                }
                R.id.etCity -> {
                    if (i2 != 0) mBinder.lay2.tilCity.isErrorEnabled = false
                    mBinder.lay2.ivTickCity.visibility = View.GONE
                }
                R.id.etState -> {
                    if (i2 != 0) mBinder.lay2.tilState.isErrorEnabled = false
                    mBinder.lay2.ivTickState.visibility = View.GONE
                }
                R.id.etCountry -> {
                    if (i2 != 0) mBinder.lay2.tilCountry.isErrorEnabled = false
                    mBinder.lay2.ivTickCountry.visibility = View.GONE
                }




                R.id.etPanNo -> {
                    if (i2 != 0) {
                        mBinder.lay3.tilPanNo.isErrorEnabled = false
                        val s = mBinder.lay3.etPanNo.text.toString()
                        if (s != s.toUpperCase())
                        {
                            mBinder.lay3.etPanNo.setText(s.toUpperCase())
                            mBinder.lay3.etPanNo.setSelection(mBinder.lay3.etPanNo.length())
                        }
                    }
                    mBinder.lay3.ivTickPAN.visibility = View.GONE
                }

                R.id.etMSMEType -> {
                    if (i2 != 0) mBinder.lay5.tilMSMEType.isErrorEnabled = false
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }


    // Geocodes ocrAddress and stores the result in latitude_pass / longitude_pass
    class getLoc : AsyncTask<String?, Void?, InputStream?>() {
        override fun onPostExecute(s: InputStream?) {}
        override fun doInBackground(vararg params: String?): InputStream? {
            try {
                var urlString ="https://maps.google.com/maps/api/geocode/json?address="+Uri.encode(ocrAddress)+"&key=YOUR_GEOCODING_API_KEY"
                urlString = urlString.replace(" ", "%20")
                val get = HttpGet(urlString)
                val client = DefaultHttpClient()
                val response = client.execute(get)
                // A non-200 status leaves all shared values untouched.
                if (response.statusLine.statusCode == 200) {
                    val arr = EntityUtils.toString(response.entity)
                    try {
                        val res = JSONObject(arr)
                        // Only the first geocoding result is used. An empty results array throws
                        // inside this try, leaving latitude_pass and longitude_pass unchanged.
                        val lng =
                            (res["results"] as JSONArray).getJSONObject(0).getJSONObject("geometry")
                                .getJSONObject("location").getDouble("lng")
                        val lat =
                            (res["results"] as JSONArray).getJSONObject(0).getJSONObject("geometry")
                                .getJSONObject("location").getDouble("lat")
                        latitude_pass = lat.toString()
                        longitude_pass = lng.toString()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The result always travels through the companion fields. Both the return value and
            // onPostExecute are unused.
            return null
        }
    }


    // Looks up bank name, branch and address for enteredIFSC
    class RetriveIFSC : AsyncTask<String?, Void?, InputStream?>() {
        override fun onPostExecute(s: InputStream?) {}
        override fun doInBackground(vararg params: String?): InputStream? {
            try {
                // The query string is exactly enteredIFSC, with no parameter name.
                val urlString = "https://staging-api.example/getBankDetails.php?$enteredIFSC"
                val get = HttpGet(urlString)
                val client = DefaultHttpClient()
                val response = client.execute(get)
                if (response.statusLine.statusCode == 200) {
                    val arr = EntityUtils.toString(response.entity)
                    try {
                        val res = JSONObject(arr)
                        // getString throws on a missing key, and the fields assigned before the
                        // throw keep their new values. For example, BANK can update while BRANCH
                        // and ADDRESS stay stale.
                        bankName = res.getString("BANK")
                        bankBranch = res.getString("BRANCH")
                        bankAddress = res.getString("ADDRESS")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }
    }


}
