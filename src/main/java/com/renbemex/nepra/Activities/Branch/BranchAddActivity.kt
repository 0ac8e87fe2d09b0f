/*
 * Collects a branch's details over two panels and sends them through
 * VendorRegViewModel.add_branch_vendor, with branch_id left at "0" unless a "branchId" extra
 * loaded an existing branch into the form first. The first panel holds name and contact numbers,
 * and tvNext1 checks it before swapping to the second panel, which holds GST data, address,
 * landmark, country, state, city and zipcode. Location fields come either from MapActivity's
 * result bundle or, after a GST image is picked, from text recognition on that image followed by
 * VendorRegistrationNewActivity's shared getLoc task and a reverse geocode. The ID, coordinate and
 * head-quarter fields are plain strings shared between the load observer, the picker callbacks and
 * the submit branch, and are sent as they stand.
 */
package com.renbemex.nepra.Activities.Branch

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.MapActivity
import com.renbemex.nepra.Activities.Vendor.VendorRegistrationNewActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.CameraUtils
import com.renbemex.nepra.Utility.GstProcessing
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.Utility.Utility.Companion.alert_dialog
import com.renbemex.nepra.Utility.Utility.Companion.dialog_loading
import com.renbemex.nepra.Utility.Utility.Companion.dissmis_dialog_loading
import com.renbemex.nepra.Utility.Utility.Companion.toast
import com.renbemex.nepra.ViewModel.VendorRegViewModel
import com.renbemex.nepra.adapters.AutoCompleteAdapter
import com.renbemex.nepra.databinding.ActivityBranchAddBinding
import com.renbemex.nepra.model.response.StateList
import com.example.imagepickotlin.ImageOCRAdapter
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.IOException
import java.util.Locale

/**
 * Acts as the click listener for both panels, receives delete callbacks for the GST image from
 * ImageOCRAdapter, and receives picked images through ImagePickerListener.
 */
class BranchAddActivity : BaseActivity(), View.OnClickListener, ImageOCRAdapter.DeleteImage, ImagePickerListener {

    //region ================ Global Variables =============
    lateinit var mBinder: ActivityBranchAddBinding
    var viewModel: VendorRegViewModel? = null
    /**
     * Path of the most recently picked image, which is then passed to processGst for text
     * recognition.
     */
    var selectedImageGST: String = ""
    /**
     * Backs adapterImage and holds either a local picker path or the URL of a document loaded with
     * an existing branch; ivGST refuses to open the picker once it holds one entry, and submit
     * reads only index 0.
     */
    private val arrselectedImageGST = ArrayList<String>()
    lateinit var adapterImage: ImageOCRAdapter
    /**
     * Coordinates kept as strings, where "0.0" means nothing has been chosen yet, so ivAddress
     * passes them to MapActivity only when they differ from "0.0".
     */
    var latitude_pass = "0.0"
    var longitude_pass = "0.0"
    /**
     * These ids change only when a branch is loaded by id; the map and OCR paths update only the
     * text fields, and submit sends whatever is held here.
     */
    var cityId = "0"
    var stateId = "0"
    var countryId = "0"
    var handlerState: Handler? = null
    var autoCompleteStateAdapter: AutoCompleteAdapter? = null
    /**
     * Holds "1" or "0". On submit it is overwritten from cbMarkRead, so a loaded value matters
     * only through the checkbox it sets.
     */
    var isHeadQtr = "0"
    /**
     * Sent as the first argument of add_branch_vendor; it stays "0" unless the "branchId" extra
     * was present.
     */
    var branch_id = "0"
    //endregion

    //region ===================== Life-Cycle Methods =============

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext is set before initUI because the dialog, toast and resource helpers used later
        // all read it.
        mContext = this
        // Registers this activity as the ImagePickerListener, whose onPickImage handles the GST
        // image that is picked.
        addImagePickerListener(this@BranchAddActivity)
        initUI()
    }
    //endregion

    //region ===================== Other Methods =============

    private fun initUI() {
        // The binding must be inflated here before any mBinder access below.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_branch_add)
        viewModel = ViewModelProvider(this).get(VendorRegViewModel::class.java)
        viewModel!!.init(this)

        //Back Press
        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.add_branch)
        mBinder.lay1.tvNext1.setOnClickListener(this)
        mBinder.lay2.tvBack2.setOnClickListener(this)
        mBinder.lay2.tvSubmit.setOnClickListener(this)
        mBinder.lay2.ivGST.setOnClickListener(this)
        mBinder.lay2.ivAddress.setOnClickListener(this)

        mBinder.lay2.etState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, including the programmatic setText calls made by loading,
            // OCR, map results and ValidationTextWatcher, so each of those also triggers a state
            // lookup.
            override fun afterTextChanged(s: Editable?) {
                handlerState?.removeMessages(100)
                handlerState?.sendEmptyMessageDelayed(100, 300)
                // The lookup fires on every change; the threshold of 3 set below only controls
                // when the dropdown appears, not when the request is made.
                callApisState(mBinder.lay2.etState.getText().toString())
            }
        })
        // Filled with state names by callApisState; it starts empty until the first lookup
        // returns.
        autoCompleteStateAdapter = AutoCompleteAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line
        )
        mBinder.lay2.etState.setAdapter<AutoCompleteAdapter>(autoCompleteStateAdapter)
        mBinder.lay2.etState.setThreshold(3)

        //GST Radio Button
        mBinder.lay2.rbgrup.setOnCheckedChangeListener { _, _ ->
            if (mBinder.lay2.rbVenRegYes.isChecked) {
                mBinder.lay2.rlGst.visibility = View.VISIBLE
                mBinder.lay2.rvGSTDocument.visibility = View.VISIBLE
                mBinder.lay2.tilGSTNo.visibility = View.VISIBLE
            } else if (mBinder.lay2.rbVenRegNo.isChecked) {
                mBinder.lay2.rlGst.visibility = View.GONE
                mBinder.lay2.rvGSTDocument.visibility = View.GONE
                mBinder.lay2.tilGSTNo.visibility = View.GONE
                mBinder.lay2.etGSTNo.text!!.clear()
                arrselectedImageGST.clear()
            }
        }

        //Text Watchers
        mBinder.lay2.etAddress1.addTextChangedListener(
            ValidationTextWatcher(
                mBinder.lay2.etAddress1,
                mBinder
            )
        )

        //Image Adapter
        adapterImage = ImageOCRAdapter(this, arrselectedImageGST)
        mBinder.lay2.rvGSTDocument.adapter = adapterImage

        // Submit result: closes the loading dialog, shows the returned message, returns RESULT_OK
        // with the launching intent and closes the screen.
        viewModel?.vendor_branch_vendor()?.observe(this@BranchAddActivity, Observer {
            dissmis_dialog_loading()
            Utility.toast(mContext, it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })

        // Edit mode: the form is filled from the branch that the extra names, and the id is then
        // reused at submit.
        if (intent.hasExtra("branchId")) {
            dialog_loading(mContext)
            viewModel?.getBranchesById(intent.getStringExtra("branchId").toString())
            viewModel?.getBranchesByIdResponse()?.observe(this@BranchAddActivity, Observer {
                dissmis_dialog_loading()
                mBinder.lay1.etName.setText(it.hoName)
                mBinder.lay1.etMobileNo.setText(it.mobile)
                mBinder.lay1.etPhoneNo.setText(it.phoneOffice)
                mBinder.lay1.etFaxNo.setText(it.fax)
                mBinder.lay2.etGSTNo.setText(it.gstNo)
                mBinder.lay2.etAddress1.setText(it.address)
                mBinder.lay2.etNearestLandmark.setText(it.nearestLandmark)
                // Setting the state text also fires the state TextWatcher, so loading a branch
                // triggers a state lookup with the loaded name.
                mBinder.lay2.etState.setText(it.stateName)
                mBinder.lay2.etCity.setText(it.cityName)
                mBinder.lay2.etCountry.setText(it.countryName)
                mBinder.lay2.etZipCode.setText(it.zipcode)
                cityId = it.city.toString()
                stateId = it.state.toString()
                countryId = it.country.toString()
                isHeadQtr = it.isHeadQtr.toString()
                branch_id = intent.getStringExtra("branchId").toString()
                latitude_pass = it.lat.toString()
                longitude_pass = it.lon.toString()

                // Only the value 1 checks the box; any other value leaves it in its layout state.
                if (it.isHeadQtr == 1) {
                    mBinder.lay2.cbMarkRead.isChecked = true
                }

                // Checking these buttons fires the group listener above, which shows or hides the
                // GST views to match.
                if (it.gstRegistered == 1) {
                    mBinder.lay2.rbVenRegYes.isChecked = true
                    mBinder.lay2.rbVenRegNo.isChecked = false
                } else {
                    mBinder.lay2.rbVenRegYes.isChecked = false
                    mBinder.lay2.rbVenRegNo.isChecked = true
                }

                // Only the first stored document URL is kept; because it contains "http", submit
                // later sends an empty GST_url for it rather than uploading it again.
                if (it.gstDocs.size != 0) {
                    arrselectedImageGST.add(it.gstDocs.get(0).url)
                    adapterImage.notifyDataSetChanged()
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Checks run in order, and the first empty or invalid field gets an error and focus
            // and stops the handler, so the first panel stays visible.
            R.id.tvNext1 -> {
                //Name
                if (mBinder.lay1.etName.getText()!!.isEmpty()) {
                    mBinder.lay1.tilName.error =
                        mContext!!.resources.getString(R.string.err_enter_name)
                    mBinder.lay1.etName.requestFocus()
                    return
                }
                //Phone
                if (mBinder.lay1.etPhoneNo.getText()!!.isEmpty()) {
                    mBinder.lay1.tilPhoneNo.error =
                        mContext!!.resources.getString(R.string.err_enter_phone_num)
                    mBinder.lay1.etPhoneNo.requestFocus()
                    return
                }
                //Mobile
                if (mBinder.lay1.etMobileNo.getText()!!.isEmpty()) {
                    mBinder.lay1.tilMobileNo.error =
                        mContext!!.resources.getString(R.string.err_enter_mobile_no)
                    mBinder.lay1.etMobileNo.requestFocus()
                    return
                }
                //Mobile number must have 10 digits
                if (mBinder.lay1.etMobileNo.getText().length != 10) {
                    mBinder.lay1.tilMobileNo.error =
                        mContext!!.resources.getString(R.string.err_enter_valid_mobile_no)
                    mBinder.lay1.etMobileNo.requestFocus()
                    return
                }

                // Errors are cleared only after every check has passed, so an error set earlier
                // stays visible until then.
                mBinder.lay1.tilName.isErrorEnabled = false
                mBinder.lay1.tilPhoneNo.isErrorEnabled = false
                mBinder.lay1.tilMobileNo.isErrorEnabled = false
                mBinder.lay1.rlMain.visibility = View.GONE
                mBinder.lay2.rlMain.visibility = View.VISIBLE
            }

            R.id.tvBack2 -> {
                mBinder.lay2.rlMain.visibility = View.GONE
                mBinder.lay1.rlMain.visibility = View.VISIBLE
            }

            // The image is required before the GST number, so with Yes checked and no image the
            // dialog shows even when the number is filled.
            R.id.tvSubmit -> {
                if (mBinder.lay2.rbVenRegYes.isChecked) {
                    if (arrselectedImageGST.size == 0) {
                        alert_dialog(mContext, "Please select atlest 1 image", false)
                        return
                    }
                }

                if (mBinder.lay2.rbVenRegYes.isChecked) {
                    //GST
                    if (mBinder.lay2.etGSTNo.getText()!!.isEmpty()) {
                        mBinder.lay2.tilGSTNo.error =
                            mContext!!.resources.getString(R.string.err_enter_gst)
                        mBinder.lay2.etGSTNo.requestFocus()
                        return
                    }
                }
                //ADDRESS
                if (mBinder.lay2.etAddress1.getText()!!.isEmpty()) {
                    mBinder.lay2.tilAddress1.setError(
                        mContext!!.resources.getString(R.string.err_office_address)
                    )
                    mBinder.lay2.etAddress1.requestFocus()
                    return
                }
                //Landmark
                if (mBinder.lay2.etNearestLandmark.getText()!!.isEmpty()) {
                    mBinder.lay2.tilNearestLandmark.setError(
                        mContext!!.resources.getString(R.string.err_enter_nearest_landmark)
                    )
                    mBinder.lay2.etNearestLandmark.requestFocus()
                    return
                }
                //Country
                if (mBinder.lay2.etCountry.getText()!!.isEmpty()) {
                    mBinder.lay2.tilCountry.setError(
                        mContext!!.resources.getString(R.string.err_enter_country)
                    )
                    mBinder.lay2.etCountry.requestFocus()
                    return
                }
                //State
                if (mBinder.lay2.etState.getText()!!.isEmpty()) {
                    mBinder.lay2.tilState.setError(
                        mContext!!.resources.getString(R.string.err_enter_state)
                    )
                    mBinder.lay2.etState.requestFocus()
                    return
                }
                //City
                if (mBinder.lay2.etCity.getText()!!.isEmpty()) {
                    mBinder.lay2.tilCity.setError(
                        mContext!!.resources.getString(R.string.err_enter_city)
                    )
                    mBinder.lay2.etCity.requestFocus()
                    return
                }
                //Zipcode
                if (mBinder.lay2.etZipCode.getText()!!.isEmpty()) {
                    mBinder.lay2.tilZipCode.setError(
                        mContext!!.resources.getString(R.string.err_enter_zipcode)
                    )
                    mBinder.lay2.etZipCode.requestFocus()
                    return
                }
                //Zipcode must have 6 digits
                if (mBinder.lay2.etZipCode.getText().length != 6) {
                    mBinder.lay2.tilZipCode.error =
                        mContext!!.resources.getString(R.string.err_enter_valid_zipcode)
                    mBinder.lay2.etZipCode.requestFocus()
                    return
                }
                // The checkbox decides the head-quarter flag at submit time, replacing any value
                // taken from a loaded branch.
                if (mBinder.lay2.cbMarkRead.isChecked) {
                    isHeadQtr = "1"
                } else {
                    isHeadQtr = "0"
                }
                // GST registration is sent as "1" only when Yes is checked, and as "0" otherwise.
                val register = if (mBinder.lay2.rbVenRegYes.isChecked) "1" else "0"

                // Only a newly picked local file is uploaded; already uploaded URLs are skipped
                var image = ""
                var GST_url = ""
                // For example, a picker path to a local file is sent as GST_url, while a value
                // containing "https:" or "http:" gives an empty GST_url, as does an empty list.
                if (arrselectedImageGST.size > 0) {
                    image = arrselectedImageGST[0]
                    if (!image.contains("https:")) {
                        if (!arrselectedImageGST[0].contains("http:")) {
                            GST_url = arrselectedImageGST[0]
                        } else {
                            GST_url = ""
                        }
                    } else {
                        GST_url = ""
                    }
                } else {
                    GST_url = ""
                }

                // Without a view model the submit returns silently, after validation has already
                // passed.
                viewModel ?: return
                // Field texts are sent as typed, next to the separately held ids and coordinates;
                // the reply arrives at the vendor_branch_vendor observer set up in initUI.
                viewModel!!.add_branch_vendor(
                    branch_id,
                    isHeadQtr,
                    mBinder.lay1.etName.getText().toString(),
                    mBinder.lay2.etAddress1.getText().toString(),
                    mBinder.lay2.etNearestLandmark.getText().toString(),
                    mBinder.lay2.etCity.getText().toString(),
                    mBinder.lay2.etState.getText().toString(),
                    mBinder.lay2.etCountry.getText().toString(),
                    mBinder.lay2.etZipCode.getText().toString(),
                    mBinder.lay1.etPhoneNo.getText().toString(),
                    mBinder.lay1.etMobileNo.getText().toString(),
                    mBinder.lay1.etFaxNo.getText().toString(),
                    mBinder.lay2.etGSTNo.getText().toString(),
                    latitude_pass,
                    longitude_pass,
                    "0",
                    register,
                    countryId,
                    stateId,
                    cityId,
                    GST_url
                )
            }

            // Opens the map with request code 1001 and seeds it with the earlier coordinates only
            // when they have been set.
            R.id.ivAddress -> {
                val intent = Intent(mContext, MapActivity::class.java)
                if (latitude_pass != "0.0") intent.putExtra("pre_lat", latitude_pass)
                if (longitude_pass != "0.0") intent.putExtra("pre_long", longitude_pass)
                startActivityForResult(intent, 1001)
            }

            // Only one GST document is allowed, so a second pick is refused with a toast.
            R.id.ivGST -> {
                if (arrselectedImageGST.size == 1) {
                    toast(mContext, "You can upload Only 1 GST Document.")
                    return
                }
                select_image()

            }

        }
    }

    /**
     * Nested without inner access to the activity, so it is handed the binding in order to reach
     * the other fields.
     */
    private class ValidationTextWatcher(private val view: View, val mBinder: ActivityBranchAddBinding) :
        TextWatcher {

        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            when (view.id) {

                R.id.etAddress1 -> {
                    // count is the number of characters inserted by this change, so 0 means a pure
                    // deletion. Deleting one character from "Main St" clears and unlocks zipcode,
                    // city, country and state, while typing "a" only hides the tick.
                    if (count == 0) {
                        mBinder.lay2.etZipCode.isEnabled = true
                        mBinder.lay2.etCity.isEnabled = true
                        mBinder.lay2.etCountry.isEnabled = true
                        mBinder.lay2.etState.isEnabled = true

                        // Clearing etState here fires its watcher, which runs a state lookup with
                        // an empty keyword.
                        mBinder.lay2.etZipCode.setText("")
                        mBinder.lay2.etCity.setText("")
                        mBinder.lay2.etCountry.setText("")
                        mBinder.lay2.etState.setText("")

                        mBinder.lay2.tilAddress1.isErrorEnabled = false
                    }
                    // The address tick is hidden on any edit, since the text may no longer match
                    // what OCR or the map filled in.
                    mBinder.lay2.ivTickAddress.visibility = View.GONE
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }


    /**
     * Removing the image also clears the GST number and hides every tick filled by OCR. An
     * exception, such as an out-of-range position, is printed and ignored, so the list and views
     * stay as they were.
     */
    override fun deleteImg(position: Int) {
        try {
            arrselectedImageGST.removeAt(position)
            adapterImage.notifyDataSetChanged()

            mBinder.lay2.etGSTNo.setText("")
            mBinder.lay2.ivTickCity.visibility = View.GONE
            mBinder.lay2.ivTickState.visibility = View.GONE
            mBinder.lay2.ivTickCountry.visibility = View.GONE
            mBinder.lay2.ivTickZipcode.visibility = View.GONE
            mBinder.lay2.ivTickGST.visibility = View.GONE
            mBinder.lay2.ivTickAddress.visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the state objects from the last lookup, while only their names are handed to the
     * dropdown adapter.
     */
    val arrListStateAutoComplete = ArrayList<StateList>()

    /**
     * Each call asks the view model for states matching the trimmed keyword and attaches an
     * observer that replaces the dropdown contents with the names returned.
     */
    fun callApisState(keyword: String) {

        viewModel?.getStateName(keyword.trim().toString())
        viewModel?.getStateNameResponse()?.observe(this, Observer {

            arrListStateAutoComplete.clear()
            arrListStateAutoComplete.addAll(it)

            val arrListName: ArrayList<String> = ArrayList()

            if (arrListStateAutoComplete.size > 0) {

                for (i in 0 until arrListStateAutoComplete.size) {
                    arrListName.add(arrListStateAutoComplete[i].stateName)
                }
            }
            autoCompleteStateAdapter!!.setData(arrListName)
            autoCompleteStateAdapter!!.notifyDataSetChanged()
        })
    }

    /**
     * Asks for storage-write and camera permissions together; the picker opens only when all are
     * granted, and the settings dialog appears in both denied cases.
     */
    fun select_image() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        openSelectMediaDialog(1,true)
                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        // show alert dialog navigating to Settings
                        showSettingsDialog()
                    } else {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>, token: PermissionToken
                ) {
                    // Continues the request straight away instead of showing a rationale first.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Documents are not used on this screen, so this callback does nothing.
     */
    override fun onPickDocument(documentList: java.util.ArrayList<String>) {
    }

    /**
     * Expects at least one path and uses only the first; that path is shown in the list and then
     * passed to text recognition.
     */
    override fun onPickImage(imageList: java.util.ArrayList<String>) {
        selectedImageGST = imageList[0]

        arrselectedImageGST.add(selectedImageGST)
        adapterImage.notifyDataSetChanged()
        processGst(selectedImageGST)
    }

    /**
     * Tapping an image in the list does nothing here.
     */
    override fun viewImg(position: Int, url: String) {

    }


    /**
     * Decodes the picked file to a bitmap, runs the Firebase ML Vision text detector on it, and
     * passes the result to GstProcessing, which returns a map keyed by "reg_no" and "address". A
     * failed detection is ignored, and the form stays unchanged.
     */
    fun processGst(path: String) {
        val bitmap = CameraUtils.getBitmap(path)
        val image = FirebaseVisionImage.fromBitmap(bitmap!!)
        val detector = FirebaseVision.getInstance().visionTextDetector
        detector.detectInImage(image).addOnSuccessListener { texts ->
            val processing = GstProcessing()
            val map = processing.processText(texts, applicationContext)

            if (map != null) {
                if (map["reg_no"] != null) {
                    mBinder.lay2.etGSTNo.setText(map["reg_no"].toString())
                }
                // Only a found address fills the address, sets the ticks and starts the location
                // lookup; a registration number alone fills just the GST number field.
                if (map["address"] != null) {
                    // Setting the address fires ValidationTextWatcher; when the new text is
                    // non-empty, only the address tick is hidden, and it is shown again just
                    // below.
                    mBinder.lay2.etAddress1.setText(map["address"].toString())
                    // Shared with VendorRegistrationNewActivity, whose getLoc task presumably uses
                    // it to fill that activity's latitude_pass and longitude_pass.
                    VendorRegistrationNewActivity.ocrAddress = map["address"].toString()

                    mBinder.lay2.ivTickGST.visibility = (View.VISIBLE)
                    mBinder.lay2.ivTickAddress.visibility = (View.VISIBLE)

                    // A tick with data is shown when the field ended up non-empty, and the no-data
                    // tick otherwise.
                    if (mBinder.lay2.etGSTNo.getText()!!.isNotEmpty()) {
                        mBinder.lay2.ivTickGST.setImageDrawable(
                            resources.getDrawable(R.drawable.reg_tick)
                        )
                    } else {
                        mBinder.lay2.ivTickGST.setImageDrawable(
                            resources.getDrawable(R.drawable.reg_tick_no_data)
                        )
                    }

                    if (mBinder.lay2.etAddress1.getText()!!.isNotEmpty()) {
                        mBinder.lay2.ivTickAddress.setImageDrawable(
                            resources.getDrawable(R.drawable.reg_tick)
                        )
                    } else {
                        mBinder.lay2.ivTickAddress.setImageDrawable(
                            resources.getDrawable(R.drawable.reg_tick_no_data)
                        )
                    }

                    // The dialog opened here is closed only inside the onLocResult callback below.
                    dialog_loading(mContext)

                    // Reverse-geocode once getLoc has filled those coordinates. The dialog is
                    // closed inside this block only when both values are non-empty.
                    VendorRegistrationNewActivity.onLocResult = {
                        var geocoder = Geocoder(mContext, Locale.getDefault())

                        if (!VendorRegistrationNewActivity.latitude_pass.equals("") && !VendorRegistrationNewActivity.longitude_pass.equals(
                                ""
                            )
                        ) {
                            // A geocoder IOException yields null, which leaves the location fields
                            // unchanged while still closing the dialog.
                            var addresses: List<Address>? = try {
                                geocoder.getFromLocation(
                                    VendorRegistrationNewActivity.latitude_pass.toDouble(),
                                    VendorRegistrationNewActivity.longitude_pass.toDouble(),
                                    1
                                )
                            } catch (e: IOException) {
                                null
                            }

                            // Only the first and only requested match is used; its locality, admin
                            // area, country and postal code fill the four fields.
                            if (addresses != null && addresses!!.size > 0) {
                                val address = addresses!![0].getAddressLine(0)

                                // Setting the state text triggers a state lookup through the
                                // etState watcher.
                                mBinder.lay2.etCity.setText(addresses[0].locality)
                                mBinder.lay2.etState.setText(addresses[0].adminArea)
                                mBinder.lay2.etCountry.setText(addresses[0].countryName)
                                mBinder.lay2.etZipCode.setText(addresses[0].postalCode)

                                mBinder.lay2.ivTickCity.visibility = (View.VISIBLE)
                                mBinder.lay2.ivTickState.visibility = (View.VISIBLE)
                                mBinder.lay2.ivTickCountry.visibility = (View.VISIBLE)
                                mBinder.lay2.ivTickZipcode.visibility = (View.VISIBLE)

                                // Each tick shows whether the geocoder supplied a value for that
                                // field.
                                if (mBinder.lay2.etCity.getText()!!.isNotEmpty()) {
                                    mBinder.lay2.ivTickCity.setImageDrawable(
                                        resources.getDrawable(R.drawable.reg_tick)
                                    )
                                } else {
                                    mBinder.lay2.ivTickCity.setImageDrawable(
                                        resources.getDrawable(R.drawable.reg_tick_no_data)
                                    )
                                }

                                if (mBinder.lay2.etState.getText()!!.isNotEmpty()) {
                                    mBinder.lay2.ivTickState.setImageDrawable(
                                        resources.getDrawable(R.drawable.reg_tick)
                                    )
                                } else {
                                    mBinder.lay2.ivTickState.setImageDrawable(
                                        resources.getDrawable(
                                            R.drawable.reg_tick_no_data
                                        )
                                    )
                                }

                                if (mBinder.lay2.etCountry.getText()!!.isNotEmpty()) {
                                    mBinder.lay2.ivTickCountry.setImageDrawable(
                                        resources.getDrawable(R.drawable.reg_tick)
                                    )
                                } else {
                                    mBinder.lay2.ivTickCountry.setImageDrawable(
                                        resources.getDrawable(
                                            R.drawable.reg_tick_no_data
                                        )
                                    )
                                }

                                if (mBinder.lay2.etZipCode.getText()!!.isNotEmpty()) {
                                    mBinder.lay2.ivTickZipcode.setImageDrawable(
                                        resources.getDrawable(R.drawable.reg_tick)
                                    )
                                } else {
                                    mBinder.lay2.ivTickZipcode.setImageDrawable(
                                        resources.getDrawable(R.drawable.reg_tick_no_data)
                                    )
                                }
                            }
                            dissmis_dialog_loading()
                        }
                    }
                    // The callback is assigned before the task starts, so it is in place when the
                    // task reports its result.
                    VendorRegistrationNewActivity.getLoc().execute()
                }
            }
        }.addOnFailureListener {
        }
    }

    //CODE to get result Intent.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is not checked; the bundle is read only when the result code equals
        // 1001 and a "locationBundle" extra is present.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1001) {
            if (data != null) {
                if (data.getBundleExtra("locationBundle") != null) {
                    val locationBundle = data.getBundleExtra("locationBundle")

                    // The address is set first: when the new text is empty its watcher clears and
                    // unlocks the other fields, so the values set after it still come from the
                    // bundle.
                    mBinder.lay2.etAddress1.setText(locationBundle!!.getString("address"))
                    // A missing key reads as 0.0 and is stored as "0.0", which ivAddress then
                    // treats as unset.
                    latitude_pass = locationBundle.getDouble("latitude").toString()
                    longitude_pass = locationBundle.getDouble("longitude").toString()
                    mBinder.lay2.etZipCode.setText(locationBundle.getString("postalCode"))
                    mBinder.lay2.etCity.setText(locationBundle.getString("city"))
                    mBinder.lay2.etCountry.setText(locationBundle.getString("country"))
                    mBinder.lay2.etState.setText(locationBundle.getString("state"))

                    // Locks the fields filled from the map; ValidationTextWatcher unlocks them
                    // when the address text is deleted.
                    mBinder.lay2.etZipCode.setEnabled(false)
                    mBinder.lay2.etCity.setEnabled(false)
                    mBinder.lay2.etCountry.setEnabled(false)
                    mBinder.lay2.etState.setEnabled(false)
                }
            }
        }
    }
    //endregion

    //region ===================== Show Settings Dialog =============
    private fun showSettingsDialog() {
        // Shown when permissions are denied, and offers a shortcut to this app's system settings
        // page.
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(
            getString(android.R.string.cancel)
        ) { dialog, which -> dialog.cancel() }
        builder.show()
    }
    //endregion

    //region ===================== Open Settings =============
    // navigating user to app settings
    private fun openSettings() {
        // Opens the details page for this package in system settings with request code 101.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }
    //endregion


}
