package com.renbemex.nepra.Activities.Vendor

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorLoginViewModel
import com.renbemex.nepra.ViewModel.VendorRegViewModel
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

class VendorRegistrationNewActivity : BaseActivity(), View.OnClickListener, ImagePickerListener, SelectOrgTypeAdapter.SelectType, AddBankAdapter.bankFunction, SelectBankTypeAdapter.SelectBankType, AddContactAdapter.DeleteContact, SelectMSMETypeAdapter.SelectMSMEType, SelectPaymentTypeAdapter.SelectPaymentType, ImageOCRAdapter.DeleteImage, SelectContactTypeAdapter.SelectContactType, ViewBankAdapter.SelectImage, VendorRegDisclosureAdapter.ChangeDisclosure {

    private val arrselectedImageGST = ArrayList<String>()

    private var selectedImageMSME = ""

    var viewModel: VendorRegViewModel? = null
    var viewModelProfile: VendorLoginViewModel? = null
    private fun onBackClicked(view: View) {
        onBackPressed()
    }


    private fun onGstOptionChanged(group: RadioGroup, checkedId: Int) {
        // checkedId is the radio button that now is checked
        if (mBinder!!.lay2.rbVenRegYes.isChecked) {
            mBinder!!.lay2.rlGst.visibility = View.VISIBLE
            mBinder!!.lay2.rvGSTDocument.visibility = View.VISIBLE
            mBinder!!.lay2.tilGSTNo.visibility = View.VISIBLE

        } else {
            mBinder!!.lay2.rlGst.visibility = View.GONE
            mBinder!!.lay2.rvGSTDocument.visibility = View.GONE
            mBinder!!.lay2.tilGSTNo.visibility = View.GONE
        }
        // This second check overrides the first, so the final visibility depends only on
        // rbVenRegNo. With neither button checked, the GST views end up visible.
        if (mBinder!!.lay2.rbVenRegNo.isChecked) {
            mBinder!!.lay2.rlGst.visibility = View.GONE
            mBinder!!.lay2.rvGSTDocument.visibility = View.GONE
            mBinder!!.lay2.tilGSTNo.visibility = View.GONE
            // Choosing No discards the typed GST number and any chosen GST documents, so stale
            // values are not submitted later.
            mBinder!!.lay2.etGSTNo.text.clear()
            arrselectedImageGST.clear()

        } else {
            mBinder!!.lay2.rlGst.visibility = View.VISIBLE
            mBinder!!.lay2.rvGSTDocument.visibility = View.VISIBLE
            mBinder!!.lay2.tilGSTNo.visibility = View.VISIBLE
        }
    }

    private fun onMsmeOptionChanged(group: RadioGroup, checkedId: Int) {
        // Both answers clear the MSME type and image. Only llMSME differs: it is hidden for No and
        // shown for Yes. With neither checked, nothing changes.
        if (mBinder!!.lay5.rbMSMENo.isChecked) {
            mBinder!!.lay5.etMSMEType.text.clear()
            selectedImageMSME=""
            mBinder!!.lay5.rlMSME.visibility = View.GONE
            mBinder!!.lay5.ivMSME.visibility = View.VISIBLE
            mBinder!!.lay5.llMSME.visibility = View.GONE


        } else if (mBinder!!.lay5.rbMSMEYes.isChecked){
            mBinder!!.lay5.etMSMEType.text.clear()
            selectedImageMSME=""
            mBinder!!.lay5.rlMSME.visibility = View.GONE
            mBinder!!.lay5.ivMSME.visibility = View.VISIBLE
            mBinder!!.lay5.llMSME.visibility = View.VISIBLE

        }
    }
    private fun onChBoxSelectChanged(buttonView:CompoundButton, isChecked:Boolean) {
        if(mBinder!!.lay2.chBoxSelect.isChecked){
        }else{
        }
    }
    /**
     * Registers every response observer with this activity as lifecycle owner. Each call adds
     * another set of observers, so it should run once.
     */
    fun responses(){
        viewModel?.bankTypeResponse?.observe(this, Observer {

            // Each response closes the loading dialog that was shown for its request.
            Utility.dissmis_dialog_loading()

            arrContactTypeList.clear()
            arrContactTypeList.addAll(it.contactTypeList)
            // A value of 0 means nothing is selected yet. Otherwise the saved id is marked again
            // after the list reloads. The loop stops at the first match, so only earlier entries
            // have their flag reset.
            if(selectedContactType != 0){
                for(ine in 0..arrContactTypeList.size - 1){
                    arrContactTypeList[ine].selected = false
                    if(selectedContactType == arrContactTypeList[ine].paraId){
                        arrContactTypeList[ine].selected = true
                        break
                    }
                }
            }
            arrBankAccList.clear()
            arrBankAccList.addAll(it.accountList)

            arrMSMETypeList.clear()
            arrMSMETypeList.addAll(it.msmeTypeList)

            arrPaymentTypeList.clear()
            arrPaymentTypeList.addAll(it.paymentTermsTypeList)

            if(selectedBankType != 0){
                for(ine in 0..arrBankAccList.size-1){
                    arrBankAccList[ine].selected = false
                    if(selectedBankType == arrBankAccList[ine].paraId ){
                        selectedBankTypeName = arrBankAccList[ine].paraValue
                        arrBankAccList[ine].selected = true
                        break
                    }
                }
            }
            if(selectedPaymentTypeId != 0){
                for(ine in 0..arrPaymentTypeList.size-1){
                    arrPaymentTypeList[ine].selected = false
                    if(selectedPaymentTypeId == arrPaymentTypeList[ine].paraId ){
                        selectedPaymentTypeName = arrPaymentTypeList[ine].paraValue
                        arrPaymentTypeList[ine].selected = true
                        break
                    }
                }
            }
        })
        viewModel?.VendorRegisterGetByIdResponse()?.observe(this, Observer {

            Utility.dissmis_dialog_loading()

            mBinder.lay1.etUsername.setText(it.username.toString())
            mBinder.lay1.etMobile.setText(it.mobile.toString())

            mBinder.lay1.etEmail.setText(it.email.toString())
            // The identity fields are filled from the stored record and locked, so they cannot be
            // edited on this screen.
            mBinder.lay1.etUsername.isEnabled = false
            mBinder.lay1.etUsername.isFocusable = false
            mBinder.lay1.etMobile.isEnabled = false
            mBinder.lay1.etMobile.isFocusable = false
            mBinder.lay1.etEmail.isEnabled = false
            mBinder.lay1.etEmail.isFocusable = false
            selectedPaymentTypeId = it.paymentTerms
            selectedPaymentTypeName = it.paymentTermsName
            mBinder.lay1.etPaymentType.setText(it.paymentTermsName)
            // The name from the loaded payment list replaces the one from the response when the id
            // matches. If the list is still empty, the response's name stays. There is no break,
            // so every entry is scanned.
            if(selectedPaymentTypeId != 0){
                for(ine in 0..arrPaymentTypeList.size-1){
                    arrPaymentTypeList[ine].selected = false
                    if(selectedPaymentTypeId == arrPaymentTypeList[ine].paraId ){
                        selectedPaymentTypeName = arrPaymentTypeList[ine].paraValue
                        arrPaymentTypeList[ine].selected = true
                        mBinder.lay1.etPaymentType.setText(arrPaymentTypeList[ine].paraValue)
                    }
                }
            }
        })
        viewModel?.vendor_regResponse1()?.observe(this, Observer {
            Utility.dissmis_dialog_loading()
            // When the screen was opened from the vendor profile, each saved step refreshes the
            // profile through profile_autologin.
            if(intent.hasExtra("Fromside") && intent.getStringExtra("Fromside").equals("vendor_profile")){
                viewModelProfile?.profile_autologin()
            }
            vendor_id = it.vendor_id.toString()

            mBinder.lay2.etOrgName.setText(it.name)
            // 0 means not GST registered. Any other value checks Yes.
            if (it.gstRegisterd == 0) {
                mBinder.lay2.rbVenRegYes.isChecked = false
                mBinder.lay2.rbVenRegNo.isChecked = true
            } else {
                mBinder.lay2.rbVenRegYes.isChecked = true
                mBinder.lay2.rbVenRegNo.isChecked = false
            }
            selectedOrgType = it.organizationType
            // These are stored in the companion object, so they are shared by all instances of
            // this activity for the life of the process.
            Companion.latitude_pass = it.lat.toString()
            Companion.longitude_pass = it.lon.toString()
            branch_id = it.branchId.toString()
            mBinder.lay2.etState.setText(it.stateName)
            mBinder.lay2.etCity.setText(it.cityName)
            mBinder.lay2.etCountry.setText(it.countryName)
            mBinder.lay2.etGSTNo.setText(it.gstNo)
            mBinder.lay2.etRegOfficeAddress.setText(it.address)
            mBinder.lay2.etZipCode.setText(it.zipCode)
            mBinder.lay2.etNearestLandmark.setText(it.nearestLandmark)

            // Only the first returned GST document is kept. When the response has none, the
            // current selection is left as it is.
            if(it.gstDocs.size != 0){
                arrselectedImageGST.clear()
                selectedImageGST = it.gstDocs[0].url
                arrselectedImageGST.add(selectedImageGST)
                adapterImage.notifyDataSetChanged()
            }
            // After a step is saved, back is hidden and the next step's layout replaces the
            // current one.
            mBinder.toolbar.imgBack.visibility = View.GONE
            // The organisation types are requested only after selectedOrgType is set, so
            // orgTypeResponse can mark the saved type when the list arrives.
            viewModel?.getOrgType()
            mBinder.lay1.rlMain.visibility = View.GONE
            mBinder.lay2.rlMain.visibility = View.VISIBLE
        })
        viewModel?.orgTypeResponse?.observe(this, Observer {
            Utility.dissmis_dialog_loading()
            arrOrgTypeList.clear()
            arrOrgTypeList.addAll(it)
            if(selectedOrgType != 0){
                for(ine in 0..arrOrgTypeList.size-1){
                    arrOrgTypeList[ine].selected = false
                    // There is no break, so every entry with a matching id is marked.
                    if(arrOrgTypeList[ine].id == selectedOrgType){
                        selectedOrgName = arrOrgTypeList[ine].organizationType
                        mBinder.lay2.etOrgType.setText(arrOrgTypeList[ine].organizationType)
                        arrOrgTypeList[ine].selected = true
                    }
                }
            }
        })
        viewModel?.vendor_regResponse2()?.observe(this, Observer {
            Utility.dissmis_dialog_loading()
            branch_id = it.branchId.toString()
            if(intent.hasExtra("Fromside") && intent.getStringExtra("Fromside").equals("vendor_profile")){
                viewModelProfile?.profile_autologin()
            }
            mBinder.lay3.etPanNo.setText(it.panNo)
            if (it.panDocs.size != 0) {
                selectedImagePAN = it.panDocs[0].url
                Glide.with(this).load(selectedImagePAN).into(mBinder.lay3.imgPAN)
                mBinder.lay3.rlPAN.visibility = View.VISIBLE
                mBinder.lay3.ivPAN.visibility = View.GONE
            }
            mBinder.lay3.etCinNo.setText(it.cinNo)
            if (it.cinDocs.size != 0) {
                // The CIN image is shown only for a non-empty URL. The PAN image above has no such
                // check.
                if(!(it.cinDocs[0].url).equals("")){
                    selectedImageCIN = it.cinDocs[0].url
                    Glide.with(this).load(selectedImageCIN).into(mBinder.lay3.imgCIN)
                    mBinder.lay3.rlCIN.visibility = View.VISIBLE
                    mBinder.lay3.ivCIN.visibility = View.GONE
                    }

            }
            // Whether the CIN row is shown comes from cinVisibleFlag in each response.
            if(!it.cinVisibleFlag){
                mBinder.lay3.llCin.visibility = View.GONE
            }else{
                mBinder.lay3.llCin.visibility = View.VISIBLE
            }
            mBinder.toolbar.imgBack.visibility = View.GONE
            mBinder.lay2.rlMain.visibility = View.GONE
            mBinder.lay3.rlMain.visibility = View.VISIBLE
        })
        viewModel?.vendor_regResponse3()?.observe(this, Observer {
            onStep3Response(it)
        })
        viewModel?.vendor_regResponse4()?.observe(this, Observer {
            onStep4Response(it)
        })
        viewModel?.vendor_regResponse5()?.observe(this, Observer {
            onStep5Response(it)
        })
        viewModel?.vendor_regResponse6()?.observe(this, Observer {
            onVendorList6Response(it)
        })
        viewModel?.vendor_regResponse7()?.observe(this, Observer {
            onVendorList7Response(it)
        })
        viewModelProfile?.profileAutologinResponse?.observe(this, Observer {
            onProfileAutologin(it)
        })

    }

    companion object {
        /**
         * They stay at "0.0" until a step-one response sets them.
         */
        private var latitude_pass = "0.0"
        private var longitude_pass = "0.0"
    }
}
