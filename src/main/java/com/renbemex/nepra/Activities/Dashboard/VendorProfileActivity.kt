/*
 * Shows the logged-in vendor's profile as read-only details, contact and bank lists, and document
 * thumbnails, all taken from the VendorLoginProfile stored with Paper under
 * "VENDOR_LOGIN_RESPONSE". ProfileSetting reads that stored value and fills the views. It runs
 * from initUI and again from onResume, so at first launch it runs twice and later re-reads storage
 * each time the screen returns. The view model's auto-login LiveData only writes each emission
 * back to the same key, so new data appears at the next ProfileSetting call. ProfileSetting also
 * fills the per-type URL fields and the parallel arrURL/arrURLNames lists that onClick and
 * select_image use to open a PDF in PDFActivity or an image in the preview slider.
 */
package com.renbemex.nepra.Activities.Dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Activities.Vendor.VendorRegistrationNewActivity
import com.renbemex.nepra.R
import com.renbemex.nepra.ViewModel.VendorLoginViewModel
import com.renbemex.nepra.databinding.ActivityVendorProfileBinding
import com.renbemex.nepra.model.response.VendorLoginProfile
import com.renbemex.nepra.model.response.VendorRegPerson
import com.renbemex.nepra.model.response.banks
import com.renbemex.nepra.model.response.imageClass
import com.example.imagepickotlin.ViewContactAdapter
import com.example.imagepickotlin.ViewProfileBankAdapter

import io.paperdb.Paper

/**
 * Implements ViewProfileBankAdapter.SelectImage so that taps on bank documents come back through
 * select_image.
 */
class VendorProfileActivity : BaseActivity(), View.OnClickListener, ViewProfileBankAdapter.SelectImage {
    lateinit var mBinder: ActivityVendorProfileBinding
    lateinit var adapterContact: ViewContactAdapter
    /**
     * Stays null until ProfileSetting finds at least one bank, and is replaced by a new adapter on
     * every call that does.
     */
    private var adapterBank: ViewProfileBankAdapter? = null
    /**
     * Assigned in ProfileSetting, which runs from initUI, so editClick and onClick can read it
     * only after onCreate.
     */
    lateinit var vendorResponse: VendorLoginProfile
    val arrBankList = ArrayList<banks>()

    /**
     * arrURL and arrURLNames run in parallel, and the label at index i names the URL at index i.
     * For example, with a PDF MSME document and image GST and PAN documents, they hold [gst URL,
     * pan URL] and ["gst", "pan"], so a PAN tap opens the slider at index 1.
     */
    var arrURL = arrayListOf<String>()
    var arrURLNames = arrayListOf<String>()
    /**
     * Holds the URL of the first document of each type, and an empty string when that type has
     * none.
     */
    var msmeURL = ""
    var gstURL = ""
    var panURL = ""
    var cinURL = ""
    var bankURL = ""
    val arrContactList = java.util.ArrayList<VendorRegPerson>()

    var viewModel : VendorLoginViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initUI because ProfileSetting uses mContext!! to load the PDF drawable.
        mContext = this
        initUI()
    }

    private fun initUI() {
        // Must come before ProfileSetting, which writes into mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_profile)
        mBinder.toolbar.imgBack.setOnClickListener {
            finish()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.my_profile)

        // Needs a VendorLoginProfile already stored under the key, because the cast in
        // ProfileSetting fails if the stored value is absent or of another type.
        ProfileSetting()


        viewModel = ViewModelProvider(this).get(VendorLoginViewModel::class.java)
        viewModel?.init(this)

        // Only persists each emitted profile and does not touch the views. The screen shows the
        // new data at the next ProfileSetting call.
        viewModel!!.getProfileAutologinResponse()?.observe(this@VendorProfileActivity,
            { Response ->
                run {
                    Paper.book().write(
                        "VENDOR_LOGIN_RESPONSE",
                        Response
                    )
                }
            })
    }



    override fun onResume() {
        super.onResume()

        // Re-reads storage, so a value written under the key since the last read, for example by
        // the observer in initUI, is shown.
        ProfileSetting()
    }

    fun ProfileSetting() {

        vendorResponse = Paper.book().read<Any>("VENDOR_LOGIN_RESPONSE") as VendorLoginProfile

        mBinder.tvName.text = vendorResponse.name
        mBinder.tvOrgType.text = vendorResponse.orgTypeName
        mBinder.tvAddress.text = vendorResponse.address
        mBinder.tvMobile.text = vendorResponse.mobile
        mBinder.tvEmail.text = vendorResponse.email
        mBinder.tvUsername.text = vendorResponse.username

        mBinder.tvMSMEType.text = vendorResponse.mimeTypeName
        mBinder.tvCINNo.text = vendorResponse.cinNo

        // A null value is shown as "-" instead of being passed to the view.
        if (vendorResponse.paymentTermsName != null){
            mBinder.tvPaymentTerms.text = vendorResponse.paymentTermsName.toString()
        }else{
            mBinder.tvPaymentTerms.text = "-"
        }

        if (vendorResponse.msmeNo != null){
            mBinder.tvUAM.text = vendorResponse.msmeNo.toString()
        }else{
            mBinder.tvUAM.text = "-"
        }

        mBinder.tvVendorRegOrNot.text = "-"
        // Only the value 1 shows the GST row and "Yes". Any other value, 0 included, hides the row
        // and shows "No".
        if (vendorResponse.gstRegisterd == 1){
            mBinder.llGST.visibility = View.VISIBLE
            mBinder.tvVendorRegOrNot.text = "Yes"
        }else{
            mBinder.llGST.visibility = View.GONE
            mBinder.tvVendorRegOrNot.text = "No"
        }

       // Same rule as gstRegisterd: only 1 means "Yes".
       if (vendorResponse.isMsmeAct == 1){
           mBinder.tvWeatherUnderACT.text = "Yes"
       }else{
           mBinder.tvWeatherUnderACT.text = "No"
       }


        mBinder.tvGSTNo.text = vendorResponse.gstNo
        mBinder.tvPANNo.text = vendorResponse.panNo

        // Cleared before refilling so that repeated ProfileSetting calls don't duplicate entries.
        arrContactList.clear()
        arrContactList.addAll(vendorResponse.persons)
        // With no contacts the card is hidden and no new adapter is made.
        if (arrContactList.size == 0){
            mBinder.cvContact.visibility = View.GONE
        }else{
            mBinder.cvContact.visibility = View.VISIBLE

            adapterContact = ViewContactAdapter(this, arrContactList)
            mBinder.recyclerViewContactPerson.adapter = adapterContact
        }

        arrBankList.clear()
        arrBankList.addAll(vendorResponse.banks)

        if (arrBankList.size == 0){
            mBinder.cvBank.visibility = View.GONE
        }else{
            mBinder.cvBank.visibility = View.VISIBLE

            adapterBank = ViewProfileBankAdapter(this, arrBankList)
            mBinder.recyclerViewBankPerson.adapter = adapterBank
        }

        mBinder.tvMobile.setOnClickListener(this)


        msmeURL = ""
        gstURL = ""
        panURL = ""
        cinURL = ""
        bankURL = ""

        // Only the first document of each list is shown and linked. The thumbnail choice uses the
        // document's mimeType, while the later slider and click logic test the URL text for "pdf".
        if (vendorResponse.msmeDocs.size != 0){
            mBinder.imgMsme.visibility = View.VISIBLE
            if ((vendorResponse.msmeDocs[0] as  imageClass).mimeType == "pdf"){
                mBinder.imgMsme.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
            }else{
                mBinder.imgMsme.setImageURI((vendorResponse.msmeDocs[0] as  imageClass).url)
            }


            msmeURL = (vendorResponse.msmeDocs[0] as  imageClass).url

        }else{
            mBinder.imgMsme.visibility = View.GONE
        }

        if (vendorResponse.gstDocs.size != 0){
            mBinder.imgGST.visibility = View.VISIBLE
            if ((vendorResponse.gstDocs[0] as  imageClass).mimeType == "pdf"){
                mBinder.imgGST.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
            }else{
                mBinder.imgGST.setImageURI((vendorResponse.gstDocs[0] as  imageClass).url)
            }

            gstURL = (vendorResponse.gstDocs[0] as  imageClass).url
        }else{
            mBinder.imgGST.visibility = View.GONE
        }


        if (vendorResponse.panDocs.size != 0){
            mBinder.imgPAN.visibility = View.VISIBLE
            if ((vendorResponse.panDocs[0] as  imageClass).mimeType == "pdf"){
                mBinder.imgPAN.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
            }else{
                mBinder.imgPAN.setImageURI((vendorResponse.panDocs[0] as  imageClass).url)
            }

            panURL = (vendorResponse.panDocs[0] as  imageClass).url
        }else{
            mBinder.imgPAN.visibility = View.GONE
        }

        if (vendorResponse.cinDocs.size != 0){
            mBinder.imgCIN.visibility = View.VISIBLE
            if ((vendorResponse.cinDocs[0] as  imageClass).mimeType == "pdf"){
                mBinder.imgCIN.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
            }else{
                mBinder.imgCIN.setImageURI((vendorResponse.cinDocs[0] as  imageClass).url)
            }
            cinURL = (vendorResponse.cinDocs[0] as  imageClass).url
        }else{
            mBinder.imgCIN.visibility = View.GONE
        }
        // The bank URL comes from the first bank's first document only. It gets no thumbnail here
        // and matters only as an entry in the slider list.
        if(arrBankList.size>0){
            if(arrBankList.get(0).bankDocs.size!=0){
                if(arrBankList.get(0).bankDocs.size!=0){
                    bankURL = (arrBankList.get(0).bankDocs[0] as  imageClass).url
                }
            }
        }

        // Only image documents go to the preview slider; PDFs open in PDFActivity
        arrURL.clear()
        arrURLNames.clear()

        // The URL fields are reset before the documents are read, so a document list that is
        // empty now leaves its URL empty.
        if (msmeURL != ""){
            // A URL counts as a PDF if "pdf" appears anywhere in it, so such URLs stay out of the
            // slider and are opened in PDFActivity from onClick.
            if (!msmeURL.contains("pdf")){
                arrURL.add(msmeURL)
                arrURLNames.add("msme")
            }
        }
        if (gstURL != ""){
            if (!gstURL.contains("pdf")){
                arrURL.add(gstURL)
                arrURLNames.add("gst")
            }
        }
        if (panURL != ""){
            if (!panURL.contains("pdf")){
                arrURL.add(panURL)
                arrURLNames.add("pan")
            }
        }
        if (cinURL != ""){
            if (!cinURL.contains("pdf")){
                arrURL.add(cinURL)
                arrURLNames.add("cin")
            }
        }
        if (bankURL != ""){
            if (!bankURL.contains("pdf")){
                arrURL.add(bankURL)
                arrURLNames.add("bank")
            }
        }


        // Set on every ProfileSetting call, and each call replaces the previous listener.
        mBinder.imgMsme.setOnClickListener(this)
        mBinder.imgGST.setOnClickListener(this)
        mBinder.imgPAN.setOnClickListener(this)
        mBinder.imgCIN.setOnClickListener(this)
    }

    /**
     * Takes a View parameter and has no caller in this class, which is the signature a layout's
     * android:onClick can bind to. It passes the id and reference number to the registration
     * screen as strings, and "vendor_profile" as the caller tag.
     */
    fun editClick(view: View) {
        val intent = Intent(mContext, VendorRegistrationNewActivity::class.java)
        intent.putExtra("vendor_id",vendorResponse.id.toString())
        intent.putExtra("ref_no",vendorResponse.referenceNo.toString())
        intent.putExtra("Fromside","vendor_profile")
        startActivity(intent)
    }

    override fun onClick(view: View) {
        // Each image case uses the same "pdf" URL test as ProfileSetting, so a URL that was kept
        // out of the slider goes to PDFActivity instead. Otherwise the loop finds the index of the
        // type's label and opens the slider there. For example, with names ["gst", "cin"], a CIN
        // tap opens index 1. If no label matches, nothing happens.
        when(view.id){
            R.id.imgCIN ->{
                if (cinURL.contains("pdf")){
                    val intent = Intent(mContext, PDFActivity::class.java)
                    intent.putExtra("PDFLink", cinURL)
                    startActivity(intent)
                }else{
                    for (i in arrURLNames.indices){
                        if (arrURLNames[i].contains("cin")){
                            openImagePreviewSliderDialog(i,arrURL)

                            break
                        }
                    }
                }

            }
            R.id.imgGST ->{
                if (gstURL.contains("pdf")){
                    val intent = Intent(mContext, PDFActivity::class.java)
                    intent.putExtra("PDFLink", gstURL)
                    startActivity(intent)
                }else{
                    for (i in arrURLNames.indices){
                        if (arrURLNames[i].contains("gst")){
                            openImagePreviewSliderDialog(i,arrURL)

                            break
                        }
                    }
                }

            }
            R.id.imgMsme ->{
                if (msmeURL.contains("pdf")){
                    val intent = Intent(mContext, PDFActivity::class.java)
                    intent.putExtra("PDFLink", msmeURL)
                    startActivity(intent)
                }else{
                    for (i in arrURLNames.indices){
                        if (arrURLNames[i].contains("msme")){
                            openImagePreviewSliderDialog(i,arrURL)

                            break
                        }
                    }
                }

            }
            R.id.imgPAN ->{
                if (panURL.contains("pdf")){
                    val intent = Intent(mContext, PDFActivity::class.java)
                    intent.putExtra("PDFLink", panURL)
                    startActivity(intent)
                }else{
                    for (i in arrURLNames.indices){
                        if (arrURLNames[i].contains("pan")){
                            openImagePreviewSliderDialog(i,arrURL)

                            break
                        }
                    }
                }
            }
            R.id.tvMobile ->{
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is involved. The number is the fixed one here, not
                // vendorResponse.mobile.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "+910000000000"))
                startActivity(intent)
            }


        }
    }

    /**
     * This is the callback from ViewProfileBankAdapter. An image tap opens the slider at the tapped
     * document, or shows it alone when it is not in the slider list.
     */
    override fun select_image(bankDocs: String, type: String, position: Int) {
        // The adapter supplies the type, and it is compared for exact equality with "pdf", unlike
        // onClick's substring test on the URL. Non-PDF documents are passed by URL rather than by
        // index, because bank documents beyond the first bank's first one are not in arrURL.
        if (type == "pdf"){
            val intent = Intent(mContext, PDFActivity::class.java)
            intent.putExtra("PDFLink", bankDocs)
            startActivity(intent)
        }else{
            openImagePreviewSliderDialogAt(bankDocs, arrURL)
        }
    }
}
