package com.renbemex.nepra.Activities.Vendor

import android.Manifest
import android.content.Intent
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.view.View
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.CameraUtils
import com.renbemex.nepra.Utility.GstProcessing
import com.renbemex.nepra.Utility.PanProcessing
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.adapters.SelectBankTypeAdapter
import com.renbemex.nepra.adapters.SelectContactTypeAdapter
import com.renbemex.nepra.adapters.SelectMSMETypeAdapter
import com.renbemex.nepra.adapters.SelectOrgTypeAdapter
import com.renbemex.nepra.adapters.SelectPaymentTypeAdapter
import com.bumptech.glide.Glide
import com.example.imagepickotlin.AddBankAdapter
import com.example.imagepickotlin.AddContactAdapter
import com.example.imagepickotlin.ImageOCRAdapter
import com.example.imagepickotlin.VendorRegDisclosureAdapter
import com.example.imagepickotlin.ViewBankAdapter
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.Locale

class VendorRegistrationNewActivity : BaseActivity(),
    View.OnClickListener, ImagePickerListener, SelectOrgTypeAdapter.SelectType,
    AddBankAdapter.bankFunction, SelectBankTypeAdapter.SelectBankType, AddContactAdapter.DeleteContact,
    SelectMSMETypeAdapter.SelectMSMEType, SelectPaymentTypeAdapter.SelectPaymentType, ImageOCRAdapter.DeleteImage,
    SelectContactTypeAdapter.SelectContactType, ViewBankAdapter.SelectImage, VendorRegDisclosureAdapter.ChangeDisclosure {

    companion object {
        private var ocrAddress = ""
        private var latitude_pass = "0.0"
        private var longitude_pass = "0.0"
    }

    private var clickedWhich = ""
    private var selectedImageGST = ""
    private var selectedImagePAN = ""
    private var selectedImageCIN = ""
    private var selectedImageBANK = ""
    private var selectedImageMSME = ""
    private val arrselectedImageGST = ArrayList<String>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //--------for location map
        if (resultCode == 1001) {
            if (data != null && data.getBundleExtra("locationBundle") != null) {
                val GET_BUNDLE = data.getBundleExtra("locationBundle")
                mBinder.lay2.etRegOfficeAddress.setText(GET_BUNDLE!!.getString("address"))
                latitude_pass = GET_BUNDLE.getDouble("latitude").toString()
                longitude_pass = GET_BUNDLE.getDouble("longitude").toString()
                mBinder.lay2.etZipCode.setText(GET_BUNDLE.getString("postalCode"))
                mBinder.lay2.etCity.setText(GET_BUNDLE.getString("city"))
                mBinder.lay2.etCountry.setText(GET_BUNDLE.getString("country"))
                mBinder.lay2.etState.setText(GET_BUNDLE.getString("state"))
                // Once a map location fills zip, city, country and state, those fields are locked
                // against manual edits.
                mBinder.lay2.etZipCode.isEnabled = false
                mBinder.lay2.etCity.isEnabled = false
                mBinder.lay2.etCountry.isEnabled = false
                mBinder.lay2.etState.isEnabled = false
            }
        }
    }

    fun select_image() {
        Dexter.withActivity(this@VendorRegistrationNewActivity)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                // A denied permission and a permanently denied one both lead to the settings
                // dialog. The picker opens only when both camera and storage are granted.
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        openSelectMediaDialog(1, true)
                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    } else {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues the request straight away, with no rationale shown first.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Only the first picked path is used, so an empty list throws. GST paths are appended to
     * arrselectedImageGST. Every other type replaces its single selection.
     */
    override fun onPickImage(imageList: ArrayList<String>) {
        if (clickedWhich.equals("gst")) {
            selectedImageGST = imageList.get(0)
            arrselectedImageGST.add(selectedImageGST)
            adapterImage.notifyDataSetChanged()
            // Of the image picks, only GST, PAN and bank start OCR. CIN and MSME images are only
            // previewed.
            processGst(selectedImageGST)
        } else if (clickedWhich.equals("pan")) {
            selectedImagePAN = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.lay3.imgPAN)
            mBinder.lay3.rlPAN.visibility = View.VISIBLE
            mBinder.lay3.ivPAN.visibility = View.GONE
            processPan(selectedImagePAN)
        } else if (clickedWhich.equals("cin")) {
            selectedImageCIN = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.lay3.imgCIN)
            mBinder.lay3.rlCIN.visibility = View.VISIBLE
            mBinder.lay3.ivCIN.visibility = View.GONE
        } else if (clickedWhich.equals("bank")) {
            selectedImageBANK = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(imgBank)
            rlBank.visibility = View.VISIBLE
            ivBank.visibility = View.GONE
            processCheque(selectedImageBANK)
        } else if (clickedWhich.equals("msme")) {
            selectedImageMSME = imageList.get(0)
            Glide.with(this).load(imageList.get(0)).into(mBinder.lay5.imgMSME)
            mBinder.lay5.rlMSME.visibility = View.VISIBLE
            mBinder.lay5.ivMSME.visibility = View.GONE
        }
    }

    override fun onPickDocument(documentList: ArrayList<String>) {
        // For documents, only GST is sent to OCR, and it needs the path to decode as a bitmap. The
        // other types show a PDF icon and skip text recognition.
        if (clickedWhich.equals("gst")) {
            selectedImageGST = documentList.get(0)
            arrselectedImageGST.add(selectedImageGST)
            adapterImage.notifyDataSetChanged()
            processGst(selectedImageGST)
        } else if (clickedWhich.equals("pan")) {
            selectedImagePAN = documentList.get(0)
            Glide.with(this).load(R.drawable.ic_pdf).into(mBinder.lay3.imgPAN)
            mBinder.lay3.rlPAN.visibility = View.VISIBLE
            mBinder.lay3.ivPAN.visibility = View.GONE
        } else if (clickedWhich.equals("cin")) {
            selectedImageCIN = documentList.get(0)
            Glide.with(this).load(R.drawable.ic_pdf).into(mBinder.lay3.imgCIN)
            mBinder.lay3.rlCIN.visibility = View.VISIBLE
            mBinder.lay3.ivCIN.visibility = View.GONE
        } else if (clickedWhich.equals("bank")) {
            selectedImageBANK = documentList.get(0)
            Glide.with(this).load(R.drawable.ic_pdf).into(imgBank)
            rlBank.visibility = View.VISIBLE
            ivBank.visibility = View.GONE
        } else if (clickedWhich.equals("msme")) {
            selectedImageMSME = documentList.get(0)
            Glide.with(this).load(R.drawable.ic_pdf).into(mBinder.lay5.imgMSME)
            mBinder.lay5.rlMSME.visibility = View.VISIBLE
            mBinder.lay5.ivMSME.visibility = View.GONE
        }
    }

    /**
     * getBitmap must return a bitmap for this path, because the !! throws on null. Recognition
     * runs asynchronously, and the fields are filled in the success listener.
     */
    fun processGst(path: String) {
        val p = CameraUtils.getBitmap(path)
        val image = FirebaseVisionImage.fromBitmap(p!!)
        val detector = FirebaseVision.getInstance().visionTextDetector
        detector.detectInImage(image)
            .addOnSuccessListener { firebaseVisionText ->
                val gstProcessing = GstProcessing()
                val hashMap: HashMap<String, String>? = gstProcessing.processText(firebaseVisionText, applicationContext)
                if (hashMap != null) {
                    if (hashMap.get("company_name") != null)
                        mBinder.lay2.etOrgName.setText(hashMap["company_name"].toString())
                    if (hashMap.get("reg_no") != null)
                        mBinder.lay2.etGSTNo.setText(hashMap["reg_no"].toString())
                    if (hashMap.get("address") != null) {
                        mBinder.lay2.etRegOfficeAddress.setText(hashMap["address"].toString())
                        // Keeps the raw OCR address alongside the text field so it survives later
                        // edits to the field.
                        ocrAddress = hashMap["address"].toString()

                        mBinder.lay2.ivTickOrgName.visibility = View.VISIBLE
                        mBinder.lay2.ivTickGST.visibility = View.VISIBLE
                        mBinder.lay2.ivTickAddress.visibility = View.VISIBLE
                        // Each tick reflects the field's current text, whether or not OCR set it.
                        // A non-empty field gets reg_tick and an empty one gets reg_tick_no_data.
                        if (mBinder.lay2.etOrgName.text!!.length != 0) {
                            mBinder.lay2.ivTickOrgName.setImageDrawable(resources.getDrawable(R.drawable.reg_tick))
                        } else
                            mBinder.lay2.ivTickOrgName.setImageDrawable(resources.getDrawable(R.drawable.reg_tick_no_data))
                        if (mBinder.lay2.etGSTNo.text!!.length != 0) {
                            mBinder.lay2.ivTickGST.setImageDrawable(resources.getDrawable(R.drawable.reg_tick))
                        } else
                            mBinder.lay2.ivTickGST.setImageDrawable(resources.getDrawable(R.drawable.reg_tick_no_data))
                        if (mBinder.lay2.etRegOfficeAddress.text!!.length != 0) {
                            mBinder.lay2.ivTickAddress.setImageDrawable(resources.getDrawable(R.drawable.reg_tick))
                        } else
                            mBinder.lay2.ivTickAddress.setImageDrawable(resources.getDrawable(R.drawable.reg_tick_no_data))


                        // The tick icons and the geocoding below run only when OCR found an
                        // address. An org name or GST number without an address gets no tick.
                        Utility.dialog_loading(mContext)
                        val b = getLoc()
                        b.execute()

                        // Reverse-geocode the stored coordinates after a short delay
                        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                            val geocoder = Geocoder(mContext, Locale.getDefault())
                            if (latitude_pass != "" && longitude_pass != "") {
                                val addresses = geocoder.getFromLocation(latitude_pass.toDouble(), longitude_pass.toDouble(), 1)
                                // If no address comes back, the fields and ticks are left as they
                                // were, but the loading dialog is still dismissed.
                                if (addresses != null) {
                                    if (addresses.size > 0) {
                                        addresses[0].getAddressLine(0)
                                        mBinder.lay2.etCity.setText(addresses[0].locality)
                                        mBinder.lay2.etState.setText(addresses[0].adminArea)
                                        mBinder.lay2.etCountry.setText(addresses[0].countryName)
                                        mBinder.lay2.etZipCode.setText(addresses[0].postalCode)

                                        mBinder.lay2.ivTickCity.visibility = View.VISIBLE
                                        mBinder.lay2.ivTickState.visibility = View.VISIBLE
                                        mBinder.lay2.ivTickCountry.visibility = View.VISIBLE
                                        mBinder.lay2.ivTickZipcode.visibility = View.VISIBLE

                                        if (mBinder.lay2.etCity.text!!.length != 0) {
                                            mBinder.lay2.ivTickCity.setImageDrawable(resources.getDrawable(R.drawable.reg_tick))
                                        } else
                                            mBinder.lay2.ivTickCity.setImageDrawable(resources.getDrawable(R.drawable.reg_tick_no_data))

                                        if (mBinder.lay2.etState.text!!.length != 0) {
                                            mBinder.lay2.ivTickState.setImageDrawable(resources.getDrawable(R.drawable.reg_tick))
                                        } else
                                            mBinder.lay2.ivTickState.setImageDrawable(resources.getDrawable(R.drawable.reg_tick_no_data))

                                        if (mBinder.lay2.etCountry.text!!.length != 0) {
                                            mBinder.lay2.ivTickCountry.setImageDrawable(resources.getDrawable(R.drawable.reg_tick))
                                        } else
                                            mBinder.lay2.ivTickCountry.setImageDrawable(resources.getDrawable(R.drawable.reg_tick_no_data))

                                        if (mBinder.lay2.etZipCode.text!!.length != 0) {
                                            mBinder.lay2.ivTickZipcode.setImageDrawable(resources.getDrawable(R.drawable.reg_tick))
                                        } else
                                            mBinder.lay2.ivTickZipcode.setImageDrawable(resources.getDrawable(R.drawable.reg_tick_no_data))
                                    }
                                }
                                // Dismissal sits inside the non-empty coordinate check, so the
                                // dialog opened above stays up if either value is empty.
                                Utility.dissmis_dialog_loading()
                            }
                        }, 2500)
                    }
                }
            }
            .addOnFailureListener { e: Exception -> processGstFailure(e) }
    }

    fun processPan(path: String) {
        val p = CameraUtils.getBitmap(path)
        val image = FirebaseVisionImage.fromBitmap(p!!)
        val detector = FirebaseVision.getInstance().visionTextDetector
        detector.detectInImage(image)
            .addOnSuccessListener { firebaseVisionText ->
                val gstProcessing = PanProcessing()
                val hashMap: HashMap<String, String>? = gstProcessing.processText(firebaseVisionText, applicationContext)!!
                if (hashMap != null) {
                    if (hashMap.get("pan") != null)
                        mBinder.lay3.etPanNo.setText(hashMap["pan"].toString())
                    // The PAN tick is shown even when OCR found no "pan" key. In that case it
                    // reflects whatever the field already holds.
                    mBinder.lay3.ivTickPAN.visibility = View.VISIBLE
                    if (mBinder.lay3.etPanNo.text!!.length != 0) {
                        mBinder.lay3.ivTickPAN.setImageDrawable(resources.getDrawable(R.drawable.reg_tick))
                    } else
                        mBinder.lay3.ivTickPAN.setImageDrawable(resources.getDrawable(R.drawable.reg_tick_no_data))

                }
            }
            .addOnFailureListener { e: Exception -> processPanFailure(e) }
    }

    fun processCheque(path: String) {
        val p = CameraUtils.getBitmap(path)
        val image = FirebaseVisionImage.fromBitmap(p!!)
        val detector = FirebaseVision.getInstance().visionTextDetector
        // The try only covers building and registering the recognition task. Errors during
        // recognition reach processChequeFailure instead.
        try {
            // Captures the activity so the success listener passes it explicitly to
            // processChequeSuccess.
            val mActivity = this
            detector.detectInImage(image)
                .addOnSuccessListener { firebaseVisionText: FirebaseVisionText ->
                    processChequeSuccess(mActivity, firebaseVisionText)
                }
                .addOnFailureListener { e: Exception ->
                    processChequeFailure(e)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
