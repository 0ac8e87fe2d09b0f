package com.renbemex.nepra.Activities.Vendor

import android.view.View
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorLoginViewModel
import com.renbemex.nepra.adapters.SelectBankTypeAdapter
import com.renbemex.nepra.adapters.SelectContactTypeAdapter
import com.renbemex.nepra.adapters.SelectMSMETypeAdapter
import com.renbemex.nepra.adapters.SelectOrgTypeAdapter
import com.renbemex.nepra.adapters.SelectPaymentTypeAdapter
import com.renbemex.nepra.model.BankInfoNew
import com.renbemex.nepra.model.ContactInfo
import com.renbemex.nepra.model.response.VendorList
import com.renbemex.nepra.model.response.VendorLoginProfile
import com.renbemex.nepra.model.response.VendorRegBank
import com.renbemex.nepra.model.response.VendorRegNewStep3
import com.renbemex.nepra.model.response.VendorRegNewStep4
import com.renbemex.nepra.model.response.VendorRegNewStep5
import com.renbemex.nepra.model.response.VendorRegPerson
import com.bumptech.glide.Glide
import com.example.imagepickotlin.AddBankAdapter
import com.example.imagepickotlin.AddContactAdapter
import com.example.imagepickotlin.ImageOCRAdapter
import com.example.imagepickotlin.VendorRegDisclosureAdapter
import com.example.imagepickotlin.ViewBankAdapter
import com.example.imagepickotlin.ViewContactAdapter
import io.paperdb.Paper

/**
 * Multi-step vendor registration screen. Each step's response hides the current layout and reveals
 * the next, ending with a read-only summary.
 */
class VendorRegistrationNewActivity : BaseActivity(), View.OnClickListener,
    ImagePickerListener,
    SelectOrgTypeAdapter.SelectType, AddBankAdapter.bankFunction,
    SelectBankTypeAdapter.SelectBankType, AddContactAdapter.DeleteContact,
    SelectMSMETypeAdapter.SelectMSMEType,
    SelectPaymentTypeAdapter.SelectPaymentType,
    ImageOCRAdapter.DeleteImage, SelectContactTypeAdapter.SelectContactType,
    ViewBankAdapter.SelectImage, VendorRegDisclosureAdapter.ChangeDisclosure {

    lateinit var adapterBank: AddBankAdapter
    lateinit var adapterContact: AddContactAdapter
    /**
     * Mirrors the summary response's gstRegistered flag.
     */
    private var isgstRegistered = false
    var viewModelProfile: VendorLoginViewModel? = null
    val list_Bankdata: ArrayList<BankInfoNew> = ArrayList()


    /**
     * Backing list for the summary's contact adapter, refilled on each summary response.
     */
    private val arrContactList: ArrayList<VendorRegPerson> = ArrayList()
    /**
     * Backing list for the summary's bank adapter, refilled on each summary response.
     */
    private val arrBankList: ArrayList<VendorRegBank> = ArrayList()


    companion object {

        private fun handleStep3Response(activity: VendorRegistrationNewActivity, it: VendorRegNewStep3) {
            Utility.dissmis_dialog_loading()
            // Only a launch whose "Fromside" extra equals "vendor_profile" refreshes the logged-in
            // profile after the step is saved. Every other entry point skips it.
            if (activity.intent.hasExtra("Fromside") && activity.intent.getStringExtra("Fromside").equals("vendor_profile")) {
                activity.viewModelProfile?.profile_autologin()
            }
            // An empty bank list leaves list_Bankdata and the adapter as they were instead of
            // clearing them.
            if (it.banks.size > 0) {
                var pos: Int
                activity.list_Bankdata.clear()

                pos = 0
                val size = it.banks.size

                while (pos < size) {
                    val bin = BankInfoNew(
                        it.banks[pos].id,
                        it.banks[pos].nameOfBank,
                        it.banks[pos].bankBranch,
                        it.banks[pos].branchAddress,
                        it.banks[pos].accountType.toString(),
                        it.banks[pos].branchAccountNo,
                        it.banks[pos].ifscCode,
                        it.banks[pos].bankDocs[0].url,
                        it.banks[pos].accountTypeName
                    )
                    activity.list_Bankdata.add(bin)
                    ++pos
                }

                activity.adapterBank?.notifyDataSetChanged()

                // The image and account type kept for editing always come from the first bank
                // only, even when several are returned.
                activity.selectedImageBANK = it.banks[0].bankDocs[0].url
                activity.selectedBankType = it.banks[0].accountType
            }
            // Each step handler follows the same order: hide back navigation, hide the finished
            // layout, then show the next one. This one moves from lay3 to lay4.
            activity.mBinder.toolbar.imgBack.visibility = View.GONE
            activity.mBinder.lay3.rlMain.visibility = View.GONE
            activity.mBinder.lay4.rlMain.visibility = View.VISIBLE

        }

        private fun handleStep4Response(activity: VendorRegistrationNewActivity, it: VendorRegNewStep4) {
            Utility.dissmis_dialog_loading()
            if (activity.intent.hasExtra("Fromside") && activity.intent.getStringExtra("Fromside").equals("vendor_profile")) {
                activity.viewModelProfile?.profile_autologin()
            }
            if (it.isMsmeAct == 1) {
                activity.mBinder.lay5.llMSME.visibility = View.VISIBLE
                activity.mBinder.lay5.rbMSMEYes.isChecked = true
                activity.mBinder.lay5.rbMSMENo.isChecked = false

            } else {
                activity.mBinder.lay5.llMSME.visibility = View.GONE
                activity.mBinder.lay5.rbMSMEYes.isChecked = false
                activity.mBinder.lay5.rbMSMENo.isChecked = true
            }
            // The MSME preview changes only when the first document has a non-empty URL. Otherwise
            // the earlier image and visibility stay.
            if (it.msmeDocs.size != 0 && !it.msmeDocs[0].url.equals("")) {
                activity.selectedImageMSME = it.msmeDocs[0].url
                Glide.with(activity).load(activity.selectedImageMSME).into(activity.mBinder.lay5.imgMSME)
                activity.mBinder.lay5.rlMSME.visibility = View.VISIBLE
                activity.mBinder.lay5.ivMSME.visibility = View.GONE
            }

            activity.selectedMSMETypeId = it.msmeType
            var pos: Int
            // msmeNo is blanked both when it is null and when its text is the literal "null", so
            // that word never reaches the field.
            if (it.msmeNo != null && !it.msmeNo.toString().equals("null")) {
                activity.mBinder.lay5.etUAM1.setText(it.msmeNo.toString())
            } else {
                activity.mBinder.lay5.etUAM1.setText("")
            }

            // A type id of 0 means no type is chosen and the list is not searched. Otherwise the
            // first entry whose paraId matches is marked selected and filled in, and the search
            // stops.
            if (activity.selectedMSMETypeId != 0) {
                pos = 0
                val size = activity.arrMSMETypeList.size

                while (pos < size) {
                    if (activity.selectedMSMETypeId == activity.arrMSMETypeList[pos].paraId) {
                        activity.selectedMSMEType = activity.arrMSMETypeList[pos].paraValue
                        activity.mBinder.lay5.etMSMEType.setText(activity.selectedMSMEType)
                        activity.arrMSMETypeList[pos].isSelected = true
                        break
                    }

                    ++pos
                }
            }

            activity.mBinder.toolbar.imgBack.visibility = View.GONE
            activity.mBinder.lay4.rlMain.visibility = View.GONE
            activity.mBinder.lay5.rlMain.visibility = View.VISIBLE

        }

        private fun handleStep5Response(activity: VendorRegistrationNewActivity, it: VendorRegNewStep5) {
            Utility.dissmis_dialog_loading()
            var pos: Int
            if (activity.intent.hasExtra("Fromside") && activity.intent.getStringExtra("Fromside").equals("vendor_profile")) {
                activity.viewModelProfile?.profile_autologin()
            }
            // An empty persons list keeps the existing contact rows rather than clearing them.
            if (it.persons.size > 0) {

                activity.arraylistContactdata.clear()

                pos = 0
                val size = it.persons.size

                while (pos < size) {
                    activity.arraylistContactdata.add(
                        ContactInfo(
                            it.persons[pos].contactName,
                            it.persons[pos].contactMobile,
                            it.persons[pos].contactEmail,
                            it.persons[pos].id,
                            it.persons[pos].contact_type_id,
                            it.persons[pos].contact_type_name
                        )
                    )

                    ++pos
                }

                activity.adapterContact?.notifyDataSetChanged()
            }


            activity.mBinder.toolbar.imgBack.visibility = View.GONE
            activity.mBinder.lay5.rlMain.visibility = View.GONE
            activity.mBinder.lay6.rlMain.visibility = View.VISIBLE

        }

        private fun handleDisclosureResponse(activity: VendorRegistrationNewActivity, it: VendorList) {
            Utility.dissmis_dialog_loading()
            activity.arrDisclosureList.clear()
            activity.arrDisclosureList.addAll(it.disclosureData)
            // A new adapter is built on every response, replacing any earlier one attached to the
            // list.
            activity.adapterDisclosure =
                VendorRegDisclosureAdapter(activity, activity.arrDisclosureList)
            activity.mBinder.lay7.recyclerViewDisclosure.adapter = activity.adapterDisclosure
            activity.mBinder.toolbar.imgBack.visibility = View.GONE
            activity.mBinder.lay6.rlMain.visibility = View.GONE
            activity.mBinder.lay7.rlMain.visibility = View.VISIBLE

        }

        private fun handleSettingResponse(activity: VendorRegistrationNewActivity, it: VendorList) {
            Utility.dissmis_dialog_loading()
            activity.mBinder.toolbar.imgBack.visibility = View.GONE
            activity.mBinder.lay7.rlMain.visibility = View.GONE
            activity.mBinder.lay8.rlMain.visibility = View.VISIBLE
            // The summary layout is shown before it is filled, so the views are populated while
            // already visible.
            activity.responsegetByIdSetting(it)

        }

        private fun saveProfileResponse(profile: VendorLoginProfile) {
            val book = Paper.book()
            // Overwrites any profile stored earlier under the same key in the default book.
            book.write("VENDOR_LOGIN_RESPONSE", profile)
        }
    }

    private var adapterViewBank: ViewBankAdapter? = null
    private var adapterViewContact: ViewContactAdapter? = null

    /**
     * Image URLs collected for the summary, excluding PDFs.
     */
    private var arrURL: ArrayList<String> = ArrayList()
    /**
     * Labels for arrURL, index-aligned with it.
     */
    private var arrURLNames: ArrayList<String> = ArrayList()
    private var msmeURL: String = ""
    private var gstURL: String = ""
    private var panURL: String = ""
    private var cinURL: String = ""
    private var bankURL: String = ""

    // Fills the summary screen with the vendor's saved details and collects the non-PDF document URLs.
    fun responsegetByIdSetting(it: VendorList) {
        mBinder.lay8.tvName.text = it.name
        mBinder.lay8.tvEmail.text = it.email
        mBinder.lay8.tvMobile8.text = it.mobile
        mBinder.lay8.tvOrgType.text = it.organizationTypeTitle
        mBinder.lay8.tvAddress.text = it.address
        mBinder.lay8.tvState.text = it.stateName
        mBinder.lay8.tvCity.text = it.cityName
        mBinder.lay8.tvAddress.text = it.address
        mBinder.lay8.tvMSMEType.text = it.msmeTypeName
        if (it.msmeNo != null) {
            mBinder.lay8.tvUAM.text = it.msmeNo.toString()
        } else {
            mBinder.lay8.tvUAM.text = "-"
        }
        if (!it.paymentTermsName.equals("")) {
            mBinder.lay8.tvPaymentTerms.text = it.paymentTermsName
        } else {
            mBinder.lay8.tvPaymentTerms.text = "-"
        }

        mBinder.lay8.tvUsername.text = it.username
        if (it.isMsmeAct == 1) {
            mBinder.lay8.tvWeatherUnderACT.text = resources.getString(R.string.yes)
        } else {
            mBinder.lay8.tvWeatherUnderACT.text = resources.getString(R.string.no)
        }
        // isgstRegistered is set only from this summary response, as true for gstRegistered == 1
        // and false for anything else.
        if (it.gstRegistered == 1) {
            isgstRegistered = true
            mBinder.lay8.tvVendorRegOrNot.text = resources.getString(R.string.yes)
        } else {
            isgstRegistered = false
            mBinder.lay8.tvVendorRegOrNot.text = resources.getString(R.string.no)
        }
        if (it.gstNo.equals("")) {
            mBinder.lay8.tvGSTNo.text = "-"
        } else {
            mBinder.lay8.tvGSTNo.text = it.gstNo
        }
        mBinder.lay8.tvPANNo.text = it.panNo
        mBinder.lay8.tvCINNo.text = it.cinNo

        mBinder.lay8.tvName.text = it.name
        mBinder.lay8.tvEmail.text = it.email
        mBinder.lay8.tvMobile8.text = it.mobile
        mBinder.lay8.tvOrgType.text = it.organizationTypeTitle
        mBinder.lay8.tvAddress.text = it.address
        mBinder.lay8.tvState.text = it.stateName
        mBinder.lay8.tvCity.text = it.cityName
        mBinder.lay8.tvAddress.text = it.address
        mBinder.lay8.tvMSMEType.text = it.msmeTypeName
        mBinder.lay8.tvUsername.text = it.username
        if (it.isMsmeAct == 1) {
            mBinder.lay8.tvWeatherUnderACT.text = resources.getString(R.string.yes)
        } else {
            mBinder.lay8.tvWeatherUnderACT.text = resources.getString(R.string.no)
        }
        // This second pass runs last, so the GST label ends up as the literal "Yes" or "No", not
        // the string resources set above.
        if (it.gstRegistered == 1) {
            mBinder.lay8.tvVendorRegOrNot.text = "Yes"
        } else {
            mBinder.lay8.tvVendorRegOrNot.text = "No"
        }
        if (it.gstNo.equals("")) {
            mBinder.lay8.tvGSTNo.text = "-"
        } else {
            mBinder.lay8.tvGSTNo.text = it.gstNo
        }
        mBinder.lay8.tvPANNo.text = it.panNo
        mBinder.lay8.tvCINNo.text = it.cinNo

        arrContactList.clear()
        arrContactList.addAll(it.persons)
        // With no persons, the card is hidden and no adapter is attached.
        if (arrContactList.size == 0) {
            mBinder.lay8.cvContact.visibility = View.GONE
        } else {
            adapterViewContact = ViewContactAdapter(this@VendorRegistrationNewActivity, arrContactList)
            mBinder.lay8.recyclerViewContactPerson.adapter = adapterViewContact
        }

        arrBankList.clear()
        arrBankList.addAll(it.banks)
        if (arrBankList.size == 0) {
            mBinder.lay8.cvBank.visibility = View.GONE
        } else {
            adapterViewBank = ViewBankAdapter(this@VendorRegistrationNewActivity, arrBankList)
            mBinder.lay8.recyclerViewBankPerson.adapter = adapterViewBank
        }

        if (it.msmeDocs.size != 0) {
            mBinder.lay8.imgMsme8.visibility = View.VISIBLE
            // Only the first document of each kind is shown. A "pdf" mimeType gets the PDF icon,
            // and anything else loads the URL directly into the view.
            if (it.msmeDocs.get(0).mimeType.equals("pdf"))
                mBinder.lay8.imgMsme8.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
            else
                mBinder.lay8.imgMsme8.setImageURI(it.msmeDocs.get(0).url)

            // The URL is stored whatever its type. When a category has no documents, its field
            // keeps the value it held before this call.
            msmeURL = it.msmeDocs.get(0).url
        } else {
            mBinder.lay8.imgMsme8.visibility = View.GONE
        }
        if (it.gstDocs.size != 0) {
            mBinder.lay8.imgGST8.visibility = View.VISIBLE
            if (it.gstDocs.get(0).mimeType.equals("pdf"))
                mBinder.lay8.imgGST8.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
            else
                mBinder.lay8.imgGST8.setImageURI(it.gstDocs.get(0).url)

            gstURL = it.gstDocs.get(0).url
        } else {
            mBinder.lay8.imgGST8.visibility = View.GONE
        }
        if (it.panDocs.size != 0) {
            mBinder.lay8.imgPAN8.visibility = View.VISIBLE
            if (it.panDocs.get(0).mimeType.equals("pdf"))
                mBinder.lay8.imgPAN8.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
            else
                mBinder.lay8.imgPAN8.setImageURI(it.panDocs.get(0).url)

            panURL = it.panDocs.get(0).url
        } else {
            mBinder.lay8.imgPAN8.visibility = View.GONE
        }
        if (it.cinDocs.size != 0) {
            mBinder.lay8.imgCIN8.visibility = View.VISIBLE
            if (it.cinDocs.get(0).mimeType.equals("pdf"))
                mBinder.lay8.imgCIN8.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
            else
                mBinder.lay8.imgCIN8.setImageURI(it.cinDocs[0].url)

            cinURL = it.cinDocs.get(0).url
        } else {
            mBinder.lay8.imgCIN8.visibility = View.GONE
        }

        // The bank image comes from the first bank's first document. bankURL keeps its earlier
        // value when there is none.
        if (arrBankList.size > 0 && arrBankList.get(0).bankDocs.size != 0) {
            if (arrBankList.get(0).bankDocs.size != 0)
                bankURL = (arrBankList.get(0).bankDocs.get(0)).url
        }

        // arrURL and arrURLNames are parallel lists, so the name at an index labels the URL at the
        // same index. They are filled in a fixed order: msme, gst, pan, cin, bank.
        arrURL.clear()
        arrURLNames.clear()
        if (!msmeURL.equals("")) {
            // The filter tests the URL text for "pdf", not the mimeType. Any URL containing that
            // substring anywhere is left out. Example: five present URLs with one PDF give four
            // entries.
            if (!msmeURL.contains("pdf")) {
                arrURL.add(msmeURL)
                arrURLNames.add("msme")
            }
        }
        if (!gstURL.equals("")) {
            if (!gstURL.contains("pdf")) {
                arrURL.add(gstURL)
                arrURLNames.add("gst")
            }

        }
        if (!panURL.equals("")) {
            if (!panURL.contains("pdf")) {
                arrURL.add(panURL)
                arrURLNames.add("pan")
            }

        }
        if (!cinURL.equals("")) {
            if (!cinURL.contains("pdf")) {
                arrURL.add(cinURL)
                arrURLNames.add("cin")
            }

        }
        if (!bankURL.equals("")) {
            if (!bankURL.contains("pdf")) {
                arrURL.add(bankURL)
                arrURLNames.add("bank")
            }

        }
    }

}
