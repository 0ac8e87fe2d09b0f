package com.renbemex.nepra.Activities.Vendor

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.ViewModel.VendorLoginViewModel
import com.renbemex.nepra.ViewModel.VendorRegViewModel
import com.renbemex.nepra.adapters.AutoCompleteAdapter
import com.renbemex.nepra.adapters.SelectBankTypeAdapter
import com.renbemex.nepra.adapters.SelectContactTypeAdapter
import com.renbemex.nepra.adapters.SelectMSMETypeAdapter
import com.renbemex.nepra.adapters.SelectOrgTypeAdapter
import com.renbemex.nepra.adapters.SelectPaymentTypeAdapter
import com.renbemex.nepra.model.BankInfoNew
import com.renbemex.nepra.model.ContactInfo
import com.example.imagepickotlin.AddBankAdapter
import com.example.imagepickotlin.AddContactAdapter
import com.example.imagepickotlin.ImageOCRAdapter
import com.example.imagepickotlin.VendorRegDisclosureAdapter
import com.example.imagepickotlin.ViewBankAdapter

class VendorRegistrationNewActivity : BaseActivity(), View.OnClickListener,
    ImagePickerListener, SelectOrgTypeAdapter.SelectType,
    AddBankAdapter.bankFunction, SelectBankTypeAdapter.SelectBankType, AddContactAdapter.DeleteContact,
    SelectMSMETypeAdapter.SelectMSMEType, SelectPaymentTypeAdapter.SelectPaymentType, ImageOCRAdapter.DeleteImage, SelectContactTypeAdapter.SelectContactType, ViewBankAdapter.SelectImage, VendorRegDisclosureAdapter.ChangeDisclosure {

    private var viewModel: VendorRegViewModel? = null
    private var viewModelProfile: VendorLoginViewModel? = null
    /**
     * Stays empty unless the intent carries ref_no or the Fromside branches read it.
     */
    private var ref_no: String = ""

    val list_Bankdata: ArrayList<BankInfoNew> = ArrayList<BankInfoNew>()
    val arraylistContactdata: ArrayList<ContactInfo> = ArrayList<ContactInfo>()

    /**
     * "0" means a new registration, and both edit branches below set it to "1".
     */
    var fromEdit = "0"
    val arrselectedImageGST: ArrayList<String> = ArrayList<String>()

    private var autoCompleteStateAdapter: AutoCompleteAdapter? = null

    /**
     * The same code is used both to cancel and to post the delayed message, so the two calls must
     * keep using this one value.
     */
    private val MESSAGE_STATE_AUTO_COMPLETE_CALL = 100
    var handlerState: Handler? = null

    private var vendor_id = ""

    // Binds the layout, wires listeners and adapters, and switches to edit mode from the intent extras.
    private fun initUI() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_registration_new)

        mBinder.toolbar.imgBack.setOnClickListener {
            onBackPressed()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.vendor_registration)
        viewModel = ViewModelProvider(this).get(VendorRegViewModel::class.java)
        // init must run before any request on this instance, including the loads in the edit
        // branches and getBankType at the end.
        viewModel!!.init(this)

        viewModelProfile = ViewModelProvider(this).get(VendorLoginViewModel::class.java)
        viewModelProfile!!.init(this)

        adapterImage = ImageOCRAdapter(this, arrselectedImageGST)
        mBinder.lay2.rvGSTDocument.setAdapter(adapterImage);

        mBinder.lay2.etState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Removing the pending message before reposting it means only the last edit within
                // 300 ms delivers the message. While handlerState is null, nothing is posted.
                handlerState?.removeMessages(MESSAGE_STATE_AUTO_COMPLETE_CALL)
                handlerState?.sendEmptyMessageDelayed(
                    MESSAGE_STATE_AUTO_COMPLETE_CALL,
                    300
                )

                // This call is made on every text change, independently of the delayed message
                // above.
                callApisState(mBinder.lay2.etState.text.toString())

            }
        })

        autoCompleteStateAdapter = AutoCompleteAdapter(this, android.R.layout.simple_dropdown_item_1line)
        mBinder.lay2.etState.setAdapter(autoCompleteStateAdapter)
        // The suggestion dropdown appears only once at least 3 characters are typed.
        mBinder.lay2.etState.threshold =3

        mBinder.lay0.tvNext0.setOnClickListener(this)

        mBinder.lay1.etPaymentType.setOnClickListener(this)
        mBinder.lay1.tvNext1.setOnClickListener(this)

        mBinder.lay2.tvBack2.setOnClickListener(this)
        mBinder.lay2.tvNext2.setOnClickListener(this)
        mBinder.lay3.tvBack3.setOnClickListener(this)
        mBinder.lay3.tvNext3.setOnClickListener(this)
        mBinder.lay4.tvBack4.setOnClickListener(this)

        mBinder.lay4.tvNext4.setOnClickListener(this)
        mBinder.lay5.tvBack5.setOnClickListener(this)
        mBinder.lay5.tvNext5.setOnClickListener(this)
        mBinder.lay6.tvBack6.setOnClickListener(this)
        mBinder.lay6.tvNext6.setOnClickListener(this)

        mBinder.lay7.tvBack7.setOnClickListener(this)
        mBinder.lay7.tvNext7.setOnClickListener(this)
        mBinder.lay8.tvBack8.setOnClickListener(this)
        mBinder.lay8.tvNext8.setOnClickListener(this)

        mBinder.lay2.etOrgType.setOnClickListener(this)
        mBinder.lay2.ivGST.setOnClickListener(this)
        mBinder.lay2.rbgrup.setOnClickListener(this)
        mBinder.lay5.rbgrupMSME.setOnClickListener(this)
        mBinder.lay2.chBoxSelect.setOnClickListener(this)
        mBinder.lay2.ivAddress.setOnClickListener(this)

        mBinder.lay3.ivPAN.setOnClickListener(this)
        mBinder.lay3.imgPAN.setOnClickListener(this)
        mBinder.lay3.cardDeletePAN.setOnClickListener(this)

        mBinder.lay3.ivCIN.setOnClickListener(this)
        mBinder.lay3.imgCIN.setOnClickListener(this)
        mBinder.lay3.cardDeleteCIN.setOnClickListener(this)

        mBinder.lay4.ivAddBank.setOnClickListener(this)
        mBinder.lay5.ivMSME.setOnClickListener(this)
        mBinder.lay5.cardDeleteMSME.setOnClickListener(this)

        mBinder.lay6.ivAddContactPerson.setOnClickListener(this)
        mBinder.lay5.etMSMEType.setOnClickListener(this)

        mBinder.lay8.imgMsme8.setOnClickListener(this)
        mBinder.lay8.imgGST8.setOnClickListener(this)
        mBinder.lay8.imgPAN8.setOnClickListener(this)
        mBinder.lay8.imgCIN8.setOnClickListener(this)
        mBinder.lay8.tvMobile8.setOnClickListener(this)

        mBinder.lay2.rbgrup.setOnCheckedChangeListener { _, i ->
            when (i) {
                // rb_gst shows and rb_nogst hides the same seven views, so the two lists must stay
                // in step. Any other checked id leaves them unchanged.
                R.id.rb_gst -> {

                    (mBinder.lay2.tilyesgst as View).visibility = View.VISIBLE
                    (mBinder.lay2.layoutUploadDocument as View).visibility = View.VISIBLE
                    (mBinder.lay2.rvGSTDocument as View).visibility = View.VISIBLE
                    (mBinder.lay2.tvtitleview1 as View).visibility = View.VISIBLE
                    (mBinder.lay2.linedashed1 as View).visibility = View.VISIBLE
                    (mBinder.lay2.tvtitleview2 as View).visibility = View.VISIBLE
                    (mBinder.lay2.linedashed2 as View).visibility = View.VISIBLE

                }
                R.id.rb_nogst -> {

                    (mBinder.lay2.tilyesgst as View).visibility = View.GONE
                    (mBinder.lay2.layoutUploadDocument as View).visibility = View.GONE
                    (mBinder.lay2.rvGSTDocument as View).visibility = View.GONE
                    (mBinder.lay2.tvtitleview1 as View).visibility = View.GONE
                    (mBinder.lay2.linedashed1 as View).visibility = View.GONE
                    (mBinder.lay2.tvtitleview2 as View).visibility = View.GONE
                    (mBinder.lay2.linedashed2 as View).visibility = View.GONE
                }
            }
        }

        // The MSME details stay hidden until rb_msme is checked.
        mBinder.lay5.llMSME.visibility = View.GONE

        mBinder.lay5.rbgrupMSME.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_msme -> {

                    (mBinder.lay5.tilMSME as View).visibility = View.VISIBLE
                    (mBinder.lay5.llMSME as View).visibility = View.VISIBLE

                }
                // Choosing no MSME also hides tilMSMEType, which choosing rb_msme does not show
                // again.
                R.id.rb_nomsme -> {

                    (mBinder.lay5.tilMSME as View).visibility = View.GONE
                    (mBinder.lay5.llMSME as View).visibility = View.GONE
                    (mBinder.lay5.tilMSMEType as View).visibility = View.GONE


                }
            }
        }

        // The corporate address field is visible only while the box is checked.
        mBinder.lay2.chBoxSelect.setOnCheckedChangeListener { _, b ->
            if (b) {

                (mBinder.lay2.etCorpoAddress as View).visibility = View.VISIBLE

            } else {

                (mBinder.lay2.etCorpoAddress as View).visibility = View.GONE

            }
        }

        mBinder.lay2.etRegOfficeAddress.addTextChangedListener(ValidationTextWatcher(mBinder.lay2.etRegOfficeAddress, mBinder))
        mBinder.lay2.etGSTNo.addTextChangedListener(ValidationTextWatcher(mBinder.lay2.etGSTNo, mBinder))
        mBinder.lay3.etPanNo.addTextChangedListener(ValidationTextWatcher(mBinder.lay3.etPanNo, mBinder))

        adapterBank = AddBankAdapter(this, list_Bankdata)
        mBinder.lay4.recyclerViewBank.setAdapter(adapterBank)

        adapterContact = AddContactAdapter(this,  arraylistContactdata)
        mBinder.lay6.recyclerViewContactPerson.setAdapter(adapterContact)

        // Only the presence of ref_no is checked, yet vendor_id and ref_no are both read with !!,
        // so an intent missing either value throws a NullPointerException here.
        if (getIntent().hasExtra("ref_no")) {
            vendor_id = getIntent().getStringExtra("vendor_id")!!
            ref_no = getIntent().getStringExtra("ref_no")!!
            // A missing username, mobile or email extra leaves the field empty, because setText
            // treats null as empty text.
            mBinder.lay1.etUsername.setText(getIntent().getStringExtra("username"))
            mBinder.lay1.etMobile.setText(getIntent().getStringExtra("mobile"))
            mBinder.lay1.etEmail.setText(getIntent().getStringExtra("email"))

            mBinder.lay1.tilPaymentType.visibility = View.GONE

        }

        // This block runs after the ref_no block and can overwrite vendor_id, ref_no and the
        // payment-type visibility set there. For example, a ref_no extra hides tilPaymentType, but
        // the vendor_id branch or the final else shows it again.
        if (getIntent().hasExtra("Fromside")) {

            // The match is case-sensitive. A null Fromside gives false and falls through to the
            // vendor_id check.
            if (getIntent().getStringExtra("Fromside").equals("vendor_profile", false)) {

                (mBinder.lay1.tilPassword as View).visibility = View.GONE
                (mBinder.lay1.tilConfirmPassword as View).visibility = View.GONE
                (mBinder.lay1.tilPaymentType as View).visibility = View.GONE

                mBinder.toolbar.tvToolbar.text = resources.getString(R.string.edit_profile)

                // Both extras are required here as well, and a missing one throws even when the
                // ref_no block above did not run.
                vendor_id = getIntent().getStringExtra("vendor_id")!!
                ref_no = getIntent().getStringExtra("ref_no")!!
                // This runs the same click handling as tapping tvNext0, while fromEdit is still
                // "0", because fromEdit is only set to "1" after it.
                mBinder.lay0.tvNext0.performClick()

                // In both edit modes the last step's button reads "Save" instead of its layout
                // text.
                mBinder.lay8.tvNext8.text = "Save"

                fromEdit = "1"

                // The profile branch loads through the ForProfile request, while the vendor_id
                // branch below uses VendorRegisterGeById.
                viewModel?.VendorRegisterGeByIdForProfile(vendor_id)

            } else if (getIntent().hasExtra("vendor_id")) {

                (mBinder.lay1.tilPassword as View).visibility = View.GONE
                (mBinder.lay1.tilConfirmPassword as View).visibility = View.GONE
                (mBinder.lay1.tilPaymentType as View).visibility = View.VISIBLE

                mBinder.toolbar.tvToolbar.text = resources.getString(R.string.edit_vendor)

                vendor_id = getIntent().getStringExtra("vendor_id")!!
                ref_no = getIntent().getStringExtra("ref_no")!!
                // As in the profile branch, the click is simulated before fromEdit becomes "1", so
                // the click handler still sees the new-registration value.
                mBinder.lay0.tvNext0.performClick()

                fromEdit = "1"

                mBinder.lay8.tvNext8.text = "Save"
                viewModel?.VendorRegisterGeById(vendor_id)

            } else {

                mBinder.lay1.tilPaymentType.visibility = View.VISIBLE

            }

        }

        mBinder.lay1.etMobile.addTextChangedListener(ValidationTextWatcher(mBinder.lay1.etMobile,  mBinder))
        mBinder.lay1.etUsername.addTextChangedListener(ValidationTextWatcher(mBinder.lay1.etUsername,  mBinder))
        mBinder.lay1.etPassword.addTextChangedListener(ValidationTextWatcher(mBinder.lay1.etPassword,  mBinder))
        mBinder.lay1.etConfirmPassword.addTextChangedListener(ValidationTextWatcher(mBinder.lay1.etConfirmPassword,  mBinder))
        mBinder.lay1.etPaymentType.addTextChangedListener(ValidationTextWatcher(mBinder.lay1.etPaymentType,  mBinder))
        mBinder.lay5.etMSMEType.addTextChangedListener(ValidationTextWatcher(mBinder.lay5.etMSMEType,  mBinder))
        mBinder.lay2.etGSTNo.addTextChangedListener(ValidationTextWatcher(mBinder.lay2.etGSTNo,  mBinder))
        mBinder.lay3.etPanNo.addTextChangedListener(ValidationTextWatcher(mBinder.lay3.etPanNo,  mBinder))

        mBinder.lay2.etOrgName.addTextChangedListener(ValidationTextWatcher(mBinder.lay2.etOrgName,  mBinder))
        mBinder.lay2.etOrgType.addTextChangedListener(ValidationTextWatcher(mBinder.lay2.etOrgType,  mBinder))

        mBinder.lay2.etRegOfficeAddress.addTextChangedListener(ValidationTextWatcher(mBinder.lay2.etRegOfficeAddress,  mBinder))
        mBinder.lay2.etNearestLandmark.addTextChangedListener(ValidationTextWatcher(mBinder.lay2.etNearestLandmark,  mBinder))
        mBinder.lay2.etCountry.addTextChangedListener(ValidationTextWatcher(mBinder.lay2.etCountry,  mBinder))
        mBinder.lay2.etState.addTextChangedListener(ValidationTextWatcher(mBinder.lay2.etState,  mBinder))
        mBinder.lay2.etCity.addTextChangedListener(ValidationTextWatcher(mBinder.lay2.etCity,  mBinder))
        mBinder.lay2.etZipCode.addTextChangedListener(ValidationTextWatcher(mBinder.lay2.etZipCode,  mBinder))

        // Bank types are requested in every mode, after any edit-mode load has been started.
        viewModel?.getBankType()

        responses()


    }

}
