/*
 * Runs a multi-step vendor registration and edit wizard inside one activity. The binding holds
 * panels lay0 to lay8, and the code shows one at a time. Past the account panel, each Next button
 * checks its panel and calls a VendorRegViewModel method, and the observers in responses() and the
 * companion handlers fill the next panel from the reply and swap visibility. Document photos come
 * through select_image and the base activity's picker, return in onPickImage or onPickDocument,
 * and are routed by clickedWhich; GST, PAN and cheque images also go through on-device text
 * recognition that prefills fields. The companion holds state shared with the two nested AsyncTask
 * classes, which look up bank details by IFSC code and coordinates for a recognised address, then
 * hand back through one-shot callbacks. The intent extras Fromside, vendor_id and ref_no choose
 * between new registration, editing one's own profile and editing a vendor from the company side.
 */
package com.renbemex.nepra.Activities.Vendor

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.Activities.MapActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.CameraUtils
import com.renbemex.nepra.Utility.ChequeProcessing
import com.renbemex.nepra.Utility.GstProcessing
import com.renbemex.nepra.Utility.PanProcessing
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorLoginViewModel
import com.renbemex.nepra.ViewModel.VendorRegViewModel
import com.renbemex.nepra.adapters.AutoCompleteAdapter
import com.renbemex.nepra.adapters.SelectBankTypeAdapter
import com.renbemex.nepra.adapters.SelectContactTypeAdapter
import com.renbemex.nepra.adapters.SelectMSMETypeAdapter
import com.renbemex.nepra.adapters.SelectOrgTypeAdapter
import com.renbemex.nepra.adapters.SelectPaymentTypeAdapter
import com.renbemex.nepra.databinding.ActivityVendorRegistrationNewBinding
import com.renbemex.nepra.model.BankInfoNew
import com.renbemex.nepra.model.ContactInfo
import com.renbemex.nepra.model.response.Account
import com.renbemex.nepra.model.response.ContactTypeList
import com.renbemex.nepra.model.response.MSMEType
import com.renbemex.nepra.model.response.PaymentType
import com.renbemex.nepra.model.response.SelectOrgType
import com.renbemex.nepra.model.response.StateList
import com.renbemex.nepra.model.response.VendorList
import com.renbemex.nepra.model.response.VendorLoginProfile
import com.renbemex.nepra.model.response.VendorRegBank
import com.renbemex.nepra.model.response.VendorRegNewStep3
import com.renbemex.nepra.model.response.VendorRegNewStep4
import com.renbemex.nepra.model.response.VendorRegNewStep5
import com.renbemex.nepra.model.response.VendorRegPerson
import com.renbemex.nepra.model.response.disclosureData
import com.example.imagepickotlin.AddBankAdapter
import com.example.imagepickotlin.AddContactAdapter
import com.example.imagepickotlin.ImageOCRAdapter
import com.example.imagepickotlin.VendorRegDisclosureAdapter
import com.example.imagepickotlin.ViewBankAdapter
import com.example.imagepickotlin.ViewContactAdapter
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.gson.Gson
import com.itextpdf.text.Document
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import io.paperdb.Paper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.util.EntityUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the callback interfaces of the selection, bank, contact, image and disclosure
 * adapters. Each adapter row calls back into this activity, which updates its own lists, the open
 * dialog and the text fields, then tells the adapter to redraw.
 */
class VendorRegistrationNewActivity : BaseActivity(), View.OnClickListener, ImagePickerListener,
    SelectOrgTypeAdapter.SelectType, AddBankAdapter.bankFunction, SelectBankTypeAdapter.SelectBankType,
    AddContactAdapter.DeleteContact, SelectMSMETypeAdapter.SelectMSMEType,SelectPaymentTypeAdapter.SelectPaymentType,
    ImageOCRAdapter.DeleteImage,SelectContactTypeAdapter.SelectContactType,ViewBankAdapter.SelectImage,
    VendorRegDisclosureAdapter.ChangeDisclosure
{


    // Each selectedImage field holds either a local path the user just picked or a server URL
    // loaded for an existing vendor. Before upload, the Next handlers send a value only when it
    // contains neither "http:" nor "https:". A document already on the server therefore goes out
    // as an empty string, and only a newly picked file is sent.
    var selectedImageGST:String = ""
    var selectedImagePAN:String = ""
    var selectedImageCIN:String = ""
    var selectedImageBANK:String = ""
    var selectedImageMSME:String = ""
    // The URL fields are filled by responsegetByIdSetting from the first document of each kind,
    // and the summary image taps read them to choose between the PDF viewer and the image slider.
    // Each one is overwritten only when the reply has a document of that kind.
    private var gstURL: String = ""
    private var panURL: String = ""
    private var cinURL: String = ""
    private var bankURL: String = ""
    private var msmeURL: String = ""

    // The companion members are static, so they outlive any one activity instance. RetriveIFSC and
    // getLoc are nested but not inner classes and cannot reach the activity's fields, so they read
    // their input from here and write their result back here.
    companion object{
        /**
         * Set by processGst from the recognised GST address, and read by getLoc as the text to
         * geocode.
         */
        var ocrAddress:String = ""
        /**
         * The coordinates are kept as strings, and "0.0" means none has been chosen. The ivAddress
         * tap leaves out the preset extras for that value. vendor_reg2 sends both strings as they
         * are, and the server reply for step 1, the map result and getLoc all overwrite them.
         */
        var latitude_pass:String="0.0"
        var longitude_pass:String="0.0"

        /**
         * enteredIFSC is written on the main thread before RetriveIFSC starts. The three bank
         * fields are cleared in onPreExecute, filled in doInBackground, and read by the
         * onIfscResult callback after onPostExecute.
         */
        var enteredIFSC:String = ""
        var bankName:String = ""
        var bankBranch:String = ""
        var bankAddress:String = ""

        /**
         * Only one IFSC callback can wait at a time. A second lookup started before the first ends
         * replaces it, so the earlier sheet's fields are not filled. onPostExecute takes the
         * callback and clears it before invoking, so it runs once.
         */
        private var onIfscResult: (() -> Unit)? = null
        /**
         * The same one-shot hand-off as onIfscResult, used by getLoc once the geocoding call ends.
         */
        var onLocResult: (() -> Unit)? = null

        /**
         * Called only from the vendor_regResponse3 observer, after the PAN and CIN step is saved.
         * It rebuilds the bank list of step 4 from the server's banks and switches from lay3 to
         * lay4. Each server bank must carry at least one document, because bankDocs[0] is read for
         * it.
         */
        private fun handleStep3Response(activity: VendorRegistrationNewActivity, it: VendorRegNewStep3) {
            Utility.dissmis_dialog_loading()
            // In profile mode every saved step refreshes the stored login profile.
            // profile_autologin's reply is written to Paper by saveProfileResponse.
            if (activity.intent.hasExtra("Fromside") && activity.intent.getStringExtra("Fromside").equals("vendor_profile")) {
                activity.viewModelProfile?.profile_autologin()
            }
            // With no server banks, list_Bankdata is not cleared, so a bank added locally before
            // stepping back stays in place.
            if (it.banks.size > 0) {
                var pos: Int
                // The list is cleared before refilling, so going back and saving step 3 again does
                // not duplicate rows.
                activity.list_Bankdata.clear()

                pos = 0
                val size = it.banks.size

                while (pos < size) {
                    // The argument order matches BankInfoNew as getBankData reads it: id, name,
                    // branch, address, account type id as a string, account number, IFSC, cheque
                    // URL and account type name. A server row keeps its id, so a later save
                    // updates it.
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

                // The adapter was built over this same list in initUI, so only a redraw is needed.
                activity.adapterBank?.notifyDataSetChanged()

                // Only the first bank's cheque URL and account type are kept. Because the URL
                // starts with http, tvNext4 sends an empty image unless the user picks a new
                // cheque.
                activity.selectedImageBANK = it.banks[0].bankDocs[0].url
                // responses() uses selectedBankType to mark the matching account type when the
                // type list arrives, whichever of the two replies comes first.
                activity.selectedBankType = it.banks[0].accountType
            }
            // The toolbar back arrow is hidden on every panel after the account step. tvBack2
            // shows it again when the user returns to lay1.
            activity.mBinder.toolbar.imgBack.visibility = View.GONE
            activity.mBinder.lay3.rlMain.visibility = View.GONE
            activity.mBinder.lay4.rlMain.visibility = View.VISIBLE

        }

        /**
         * Called after the bank step is saved. It fills the MSME step (lay5) from the reply and
         * switches from lay4 to lay5.
         */
        private fun handleStep4Response(activity: VendorRegistrationNewActivity, it: VendorRegNewStep4) {
            Utility.dissmis_dialog_loading()
            if (activity.intent.hasExtra("Fromside") && activity.intent.getStringExtra("Fromside").equals("vendor_profile")) {
                activity.viewModelProfile?.profile_autologin()
            }
            // isMsmeAct is 1 for yes and anything else for no. Checking a radio button also fires
            // the rbgrupMSME listener set in initUI, which shows or hides the MSME fields to
            // match.
            if (it.isMsmeAct == 1) {
                activity.mBinder.lay5.llMSME.visibility = View.VISIBLE
                activity.mBinder.lay5.rbMSMEYes.isChecked = true
                activity.mBinder.lay5.rbMSMENo.isChecked = false

            } else {
                activity.mBinder.lay5.llMSME.visibility = View.GONE
                activity.mBinder.lay5.rbMSMEYes.isChecked = false
                activity.mBinder.lay5.rbMSMENo.isChecked = true
            }
            // A document counts only when its first entry has a non-empty URL. Otherwise the
            // upload icon stays, and selectedImageMSME keeps its earlier value.
            if (it.msmeDocs.size != 0 && !it.msmeDocs[0].url.equals("")) {
                activity.selectedImageMSME = it.msmeDocs[0].url
                Glide.with(activity).load(activity.selectedImageMSME).into(activity.mBinder.lay5.imgMSME)
                activity.mBinder.lay5.rlMSME.visibility = View.VISIBLE
                activity.mBinder.lay5.ivMSME.visibility = View.GONE
            }

            // A type id of 0 means none was chosen, and the name lookup below is skipped.
            activity.selectedMSMETypeId = it.msmeType
            var pos: Int
            // The MSME number is shown as empty both when it is null and when it is the text
            // "null".
            if (it.msmeNo != null && !it.msmeNo.toString().equals("null")) {
                activity.mBinder.lay5.etUAM1.setText(it.msmeNo.toString())
            } else {
                activity.mBinder.lay5.etUAM1.setText("")
            }

            // The type name is found in arrMSMETypeList, which the getBankType reply fills. If
            // that reply has not arrived yet, the id is kept but the field stays blank. Other
            // entries' isSelected flags are not cleared here.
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

            // Switching panels is the last step, so the fields are already filled when lay5
            // appears.
            activity.mBinder.toolbar.imgBack.visibility = View.GONE
            activity.mBinder.lay4.rlMain.visibility = View.GONE
            activity.mBinder.lay5.rlMain.visibility = View.VISIBLE

        }

        /**
         * Called after the MSME step is saved. It rebuilds the contact list of step 6 from the
         * server's persons and switches from lay5 to lay6.
         */
        private fun handleStep5Response(activity: VendorRegistrationNewActivity, it: VendorRegNewStep5) {
            Utility.dissmis_dialog_loading()
            var pos: Int
            if (activity.intent.hasExtra("Fromside") && activity.intent.getStringExtra("Fromside").equals("vendor_profile")) {
                activity.viewModelProfile?.profile_autologin()
            }
            // With no server contacts, contacts added locally are kept, as with banks in step 3.
            if (it.persons.size > 0) {

                activity.arraylistContactdata.clear()

                pos = 0
                val size = it.persons.size

                while (pos < size) {
                    // ContactInfo takes name, mobile, email, server id, contact type id and
                    // contact type name, in that order. getContactData later sends the type id
                    // under contact_type_id.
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

        /**
         * Called after the contact step is saved. The reply's disclosure items become the list
         * that ChangeDisclosureData edits and getDisclosureData sends in step 7.
         */
        private fun handleDisclosureResponse(activity: VendorRegistrationNewActivity, it: VendorList) {
            Utility.dissmis_dialog_loading()
            activity.arrDisclosureList.clear()
            // The items are copied into arrDisclosureList, and every later yes/no change is made
            // on those same objects.
            activity.arrDisclosureList.addAll(it.disclosureData)
            // A new adapter is made on each reply, so a repeat visit to step 7 starts from the
            // server's values.
            activity.adapterDisclosure =
                VendorRegDisclosureAdapter(activity, activity.arrDisclosureList)
            activity.mBinder.lay7.recyclerViewDisclosure.adapter = activity.adapterDisclosure
            activity.mBinder.toolbar.imgBack.visibility = View.GONE
            activity.mBinder.lay6.rlMain.visibility = View.GONE
            activity.mBinder.lay7.rlMain.visibility = View.VISIBLE

        }

        /**
         * Called after the disclosure step is saved. It shows the summary panel lay8 and fills it
         * through responsegetByIdSetting.
         */
        private fun handleSettingResponse(activity: VendorRegistrationNewActivity, it: VendorList) {
            Utility.dissmis_dialog_loading()
            activity.mBinder.toolbar.imgBack.visibility = View.GONE
            activity.mBinder.lay7.rlMain.visibility = View.GONE
            activity.mBinder.lay8.rlMain.visibility = View.VISIBLE
            // The panel becomes visible first and is filled in the same call, so no empty summary
            // is drawn between the two.
            activity.responsegetByIdSetting(it)

        }

        /**
         * Overwrites the stored login profile under the key VENDOR_LOGIN_RESPONSE in Paper's
         * default book, so other screens read the refreshed data.
         */
        private fun saveProfileResponse(profile: VendorLoginProfile) {
            val book = Paper.book()
            book.write("VENDOR_LOGIN_RESPONSE", profile)
        }

        /**
         * Takes the text recognised on a cheque image. It fills the IFSC and account number from
         * ChequeProcessing's map, starts a bank lookup for a found IFSC, and marks each bank field
         * with a tick or a no-data icon.
         */
        private fun processChequeResult(activity: VendorRegistrationNewActivity, result: FirebaseVisionText?) {
            // A null result leaves the sheet untouched.
            result ?: return
            // ChequeProcessing returns a map whose keys "ifsc" and "acc_no" are read below. A key
            // that is missing simply skips its field.
            val bankRespone = ChequeProcessing().processText(result, activity.applicationContext)
            // The map must not be null; the !! throws otherwise.
            bankRespone!!.let {
                // Setting the IFSC text fires the field's watcher, which hides its tick. The tick
                // is made visible again further down, after every setText.
                it["ifsc"]?.let { ifsc ->
                    activity.etBankIFSC.setText(bankRespone["ifsc"].toString())
                    // enteredIFSC must be set before execute, because doInBackground reads it from
                    // the companion.
                    enteredIFSC = bankRespone["ifsc"].toString()
                    Utility.dialog_loading(activity.mContext)
                    // Fill the bank details once the IFSC lookup has finished
                    onIfscResult = {
                        activity.etBankName.setText(bankName)
                        activity.etBankBranh.setText(bankBranch)
                        activity.etBankAddress.setText(bankAddress)
                        Utility.dissmis_dialog_loading()
                    }
                    // The lookup runs off the main thread, and onPostExecute invokes onIfscResult
                    // on the main thread, where the bank fields are written.
                    RetriveIFSC().execute()
                }
                // The account number is filled without the confirmation field, so the user still
                // has to retype it before the add button accepts the bank.
                it["acc_no"]?.let {
                    activity.etBankAccountNo.setText(bankRespone["acc_no"].toString())
                }

                // The ticks are made visible after the text is set, because the watchers hide them
                // on every change. Name, branch and address are usually still empty at this point,
                // so they get the no-data icon. When the lookup later fills them, their watchers
                // hide those ticks.
                activity.ivTickIFSC.visibility=View.VISIBLE
                activity.ivTickBankName.visibility=View.VISIBLE
                activity.ivTickBankBranch.visibility=View.VISIBLE
                activity.ivTickBankAddress.visibility=View.VISIBLE
                activity.ivTickBankACCNo.visibility=View.VISIBLE

                // For each field, the tick icon means it has text and reg_tick_no_data means it is
                // empty.
                if(activity.etBankIFSC.text.isNotEmpty())
                {
                    activity.ivTickIFSC.setImageDrawable(activity.resources.getDrawable(R.drawable.reg_tick))
                }else
                {
                    activity.ivTickIFSC.setImageDrawable(activity.resources.getDrawable(R.drawable.reg_tick_no_data))
                }
                if(activity.etBankName.text.isNotEmpty())
                {
                    activity.ivTickBankName.setImageDrawable(activity.resources.getDrawable(R.drawable.reg_tick))
                }else
                {
                    activity.ivTickBankName.setImageDrawable(activity.resources.getDrawable(R.drawable.reg_tick_no_data))
                }
                if(activity.etBankBranh.text.isNotEmpty())
                {
                    activity.ivTickBankBranch.setImageDrawable(activity.resources.getDrawable(R.drawable.reg_tick))
                }else
                {
                    activity.ivTickBankBranch.setImageDrawable(activity.resources.getDrawable(R.drawable.reg_tick_no_data))
                }

                if(activity.etBankAddress.text.isNotEmpty())
                {
                    activity.ivTickBankAddress.setImageDrawable(activity.resources.getDrawable(R.drawable.reg_tick))
                }
                else
                {
                    activity.ivTickBankAddress.setImageDrawable(activity.resources.getDrawable(R.drawable.reg_tick_no_data))
                }

                if(activity.etBankAccountNo.text.isNotEmpty())
                {
                    activity.ivTickBankACCNo.setImageDrawable(activity.resources.getDrawable(R.drawable.reg_tick))
                }else
                {
                    activity.ivTickBankACCNo.setImageDrawable(activity.resources.getDrawable(R.drawable.reg_tick_no_data))
                }
            }
        }
    }


    // Assigned in initUI before anything else uses it. The companion handlers and
    // ValidationTextWatcher reach the panels through it.
    lateinit var mBinder: ActivityVendorRegistrationNewBinding


    // Created in initUI and used by every step's Next handler. responses() observes its replies.
    var viewModel: VendorRegViewModel? = null
    var viewModelProfile: VendorLoginViewModel?=null
    // The three adapters are built in initUI over lists that this activity keeps and changes in
    // place.
    lateinit var adapterContact : AddContactAdapter
    lateinit var adapterBank : AddBankAdapter
    lateinit var adapterImage : ImageOCRAdapter
    private var adapterViewContact : ViewContactAdapter? = null
    private var adapterViewBank : ViewBankAdapter? = null
    private var adapterDisclosure : VendorRegDisclosureAdapter? = null

    // The organisation type picked in SelectOrgTypeAdapter or loaded from the server. The id 0
    // means none, and vendor_reg2 sends it as a string.
    var selectedOrgName : String = ""
    var selectedOrgType : Int = 0
    var selectedMSMEType : String = ""
    // 0 means no MSME type. selectMSMEType and handleStep4Response set it, and vendor_reg5 sends
    // it as a string.
    var selectedMSMETypeId : Int = 0
    // 0 means no payment term. selectPaymentType and the get-by-id reply set it, and vendor_reg
    // sends it.
    var selectedPaymentTypeId : Int = 0
    // The bank sheet's views are looked up again each time an add or edit sheet is built, so they
    // always point at the latest sheet. onPickImage, processChequeResult, fetchIfscDetails and
    // selectBankType write into whichever sheet was built last, so one must be built before those
    // run.
    lateinit var rlBank: RelativeLayout
    lateinit var imgBank: ImageView
    lateinit var ivBank: ImageView
    lateinit var ivBankDetails: ImageView

    // These bank fields belong to the latest sheet as well. The IFSC callback and the cheque
    // recognition fill them through these references.
    lateinit var etBankIFSC: EditText
    lateinit var etBankName: EditText
    lateinit var etBankBranh: EditText
    lateinit var etBankAccountNo: EditText
    lateinit var etBankAccountNo1: EditText
    lateinit var etBankAccountType: EditText
    lateinit var etBankAddress: EditText
    lateinit var etContactType: EditText

    // The tick icons are shown after cheque recognition. Each field's watcher hides its tick on
    // the next edit.
    lateinit var ivTickIFSC: ImageView
    lateinit var ivTickBankName: ImageView
    lateinit var ivTickBankBranch: ImageView
    lateinit var ivTickBankACCNo: ImageView
    lateinit var ivTickBankAddress: ImageView
    lateinit var tilBankIFSC: TextInputLayout





    lateinit var cardDeleteBank: CardView

    // The bottom sheets stay null until they are built, so callers must null-check before showing
    // or dismissing them; each select dialog is assigned when it is first opened.
    private lateinit var dialogOrgType : Dialog
    private lateinit var dialogMSMEType : Dialog
    private lateinit var dialogPaymentType : Dialog
    private lateinit var dialogBankAcc : Dialog
    private var dialogContact : BottomSheetDialog? = null
    var dialogBank : BottomSheetDialog? = null
    private lateinit var dialogContactType : Dialog

    // Filled from the org-type reply and handed to SelectOrgTypeAdapter. The isSelected flags
    // carry the current choice from one opening of the dialog to the next.
    var arrOrgTypeList = ArrayList<SelectOrgType>()
    // The bank accounts of step 4. It is shared with AddBankAdapter, serialised by getBankData,
    // and limited to one entry by the ivAddBank check.
    val list_Bankdata: ArrayList<BankInfoNew> = ArrayList()
    // The account types from the getBankType reply, shared with SelectBankTypeAdapter.
    // selectBankType and editBank move the isSelected flag.
    var arrBankAccList = ArrayList<Account>()
    // The MSME types from the same reply. handleStep4Response and selectMSMEType move the
    // isSelected flag.
    var arrMSMETypeList = ArrayList<MSMEType>()
    var arrPaymentTypeList = ArrayList<PaymentType>()
    // Names the document the next picker result belongs to: "gst", "pan", "cin", "bank" or "msme".
    // onPickImage and onPickDocument ignore a result whose name is none of these.
    var clickedWhich: String = ""
    var arrContactTypeList = ArrayList<ContactTypeList>()

    // The account type id of the bank being added or edited. selectBankType, editBank and
    // handleStep3Response set it.
    var selectedBankType : Int = 0
    var selectedContactType : Int = 0
    var selectedBankTypeName : String = ""
    private var selectedPaymentTypeName : String = ""
    // The contact rows of step 6, shared with AddContactAdapter and serialised by getContactData.
    // The add button refuses a fourth entry.
    private val arraylistContactdata: ArrayList<ContactInfo> = ArrayList()
    // Set from the step 1 and step 2 replies and sent back with vendor_reg2.
    private var branch_id: String = ""

    // The GST document list shared with ImageOCRAdapter. The ivGST check keeps it to one entry,
    // and tvNext2 reads entry 0.
    private val arrselectedImageGST = ArrayList<String>()
    private val arrListStateAutoComplete = ArrayList<StateList>()

    private var autoCompleteStateAdapter: AutoCompleteAdapter? = null
    private var handlerState: Handler? = null
    private val MESSAGE_STATE_AUTO_COMPLETE_CALL = 100

    // The disclosure items of step 7. ChangeDisclosureData edits their values and
    // getDisclosureData sends them.
    private var arrDisclosureList = ArrayList<disclosureData>()

    private var isgstRegistered: Boolean = false

    // Comes from the intent in edit modes and from the step 1 reply in a new registration. Every
    // later step sends it.
    var vendor_id: String = ""
    var ref_no: String = ""
    // arrURL and arrURLNames are parallel lists: index i of one names the URL at index i of the
    // other. The summary image taps look up the index by name and open the slider there.
    private var arrURL: ArrayList<String> = ArrayList()
    private var arrURLNames: ArrayList<String> = ArrayList()

    // Set by generate_new_pdf to the content URI of the file it writes.
    lateinit var pdf_url: Uri

    // The contacts and banks shown read-only on the summary panel. They are separate from the
    // editable lists of steps 4 and 6.
    private val arrContactList = ArrayList<VendorRegPerson>()
    private val arrBankList = ArrayList<VendorRegBank>()

    // "1" in both edit modes and "0" otherwise. It is passed to vendor_reg7 with the disclosures.
    private var fromEdit: String = "0"


    // Registering the picker listener first means the base activity's picker delivers results to
    // onPickImage and onPickDocument.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The base activity needs this listener before select_image opens its picker.
        addImagePickerListener(this)
        initUI()
    }

    // Binds the layout, wires listeners and adapters, and switches to edit mode from the intent extras.
    private fun initUI() {
        // The layout is set here, and every panel and toolbar view is reached through the binding
        // from then on.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_vendor_registration_new)

        mBinder.toolbar.imgBack.setOnClickListener {
            onBackPressed()
        }
        mBinder.toolbar.tvToolbar.text = resources.getString(R.string.vendor_registration)
        // The view models are created and initialised before the edit-mode calls below and before
        // responses() adds its observers.
        viewModel = ViewModelProvider(this).get(VendorRegViewModel::class.java)
        viewModel!!.init(this)

        // The profile view model serves only profile_autologin, which refreshes the stored login
        // after each saved step in profile mode.
        viewModelProfile = ViewModelProvider(this).get(VendorLoginViewModel::class.java)
        viewModelProfile!!.init(this)

        // The GST adapter shares arrselectedImageGST, so adding to or removing from the list
        // followed by a redraw updates the grid.
        adapterImage = ImageOCRAdapter(this, arrselectedImageGST)
        mBinder.lay2.rvGSTDocument.setAdapter(adapterImage);

        mBinder.lay2.etState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every change to the state field, including text set by code from the map, the
            // geocoder or server data, sends a state-name search with the current text.
            override fun afterTextChanged(s: Editable?) {

                handlerState?.removeMessages(MESSAGE_STATE_AUTO_COMPLETE_CALL)
                handlerState?.sendEmptyMessageDelayed(
                    MESSAGE_STATE_AUTO_COMPLETE_CALL,
                    300
                )

                // callApisState trims the keyword and refreshes the dropdown when its reply
                // arrives.
                callApisState(mBinder.lay2.etState.text.toString())

            }
        })

        // The adapter starts empty and is filled by callApisState's observer.
        autoCompleteStateAdapter = AutoCompleteAdapter(this, android.R.layout.simple_dropdown_item_1line)
        mBinder.lay2.etState.setAdapter(autoCompleteStateAdapter)
        // The dropdown opens only after three characters are typed.
        mBinder.lay2.etState.threshold =3

        // All the panel buttons share onClick, which branches on the view id, so a new button
        // needs both a listener here and a case there.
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

        // The organisation type, MSME type and payment term fields open a selection dialog on tap
        // instead of taking typed text.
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

        // Shows the GST number field, the upload area and the document grid when the GST option is
        // checked, and hides them all for the other option.
        mBinder.lay2.rbgrup.setOnCheckedChangeListener { _, i ->
            when (i) {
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

        // The MSME details stay hidden until the yes option is checked by the user or by
        // handleStep4Response.
        mBinder.lay5.llMSME.visibility = View.GONE

        // Shows the MSME number, type and detail views for the yes option and hides them for the
        // no option.
        mBinder.lay5.rbgrupMSME.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_msme -> {

                    (mBinder.lay5.tilMSME as View).visibility = View.VISIBLE
                    (mBinder.lay5.llMSME as View).visibility = View.VISIBLE
                    (mBinder.lay5.tilMSMEType as View).visibility = View.VISIBLE

                }
                R.id.rb_nomsme -> {

                    (mBinder.lay5.tilMSME as View).visibility = View.GONE
                    (mBinder.lay5.llMSME as View).visibility = View.GONE
                    (mBinder.lay5.tilMSMEType as View).visibility = View.GONE


                }
            }
        }

        // The corporate address field is shown only while the declaration box is checked.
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

        // The bank and contact adapters take this activity as their callback, so their edit and
        // delete buttons land in editBank, deleteBank, editContact and deleteContact.
        adapterBank = AddBankAdapter(this, list_Bankdata)
        mBinder.lay4.recyclerViewBank.setAdapter(adapterBank)

        adapterContact = AddContactAdapter(this,  arraylistContactdata)
        mBinder.lay6.recyclerViewContactPerson.setAdapter(adapterContact)

        // When ref_no is present the account fields come from the intent and the payment term
        // field is hidden. In edit mode the Fromside branch below may show it again.
        if (getIntent().hasExtra("ref_no")) {
            vendor_id = getIntent().getStringExtra("vendor_id")!!
            ref_no = getIntent().getStringExtra("ref_no")!!
            mBinder.lay1.etUsername.setText(getIntent().getStringExtra("username"))
            mBinder.lay1.etMobile.setText(getIntent().getStringExtra("mobile"))
            mBinder.lay1.etEmail.setText(getIntent().getStringExtra("email"))

            // Hidden because the payment term is not asked for when ref_no is passed.
            mBinder.lay1.tilPaymentType.visibility = View.GONE

        }

        // Fromside picks the mode: "vendor_profile" edits one's own profile, any other value with
        // vendor_id edits a vendor from the company side, and any other value without vendor_id is
        // a new registration started from the company side.
        if (getIntent().hasExtra("Fromside")) {

            // Profile mode hides the password and payment fields, so the tvNext1 checks leave out
            // the password here.
            if (getIntent().getStringExtra("Fromside").equals("vendor_profile", false)) {

                (mBinder.lay1.tilPassword as View).visibility = View.GONE
                (mBinder.lay1.tilConfirmPassword as View).visibility = View.GONE
                (mBinder.lay1.tilPaymentType as View).visibility = View.GONE

                mBinder.toolbar.tvToolbar.text = resources.getString(R.string.edit_profile)

                vendor_id = getIntent().getStringExtra("vendor_id")!!
                ref_no = getIntent().getStringExtra("ref_no")!!
                // performClick runs onClick right away, so the wizard skips lay0 and starts on the
                // account panel.
                mBinder.lay0.tvNext0.performClick()

                mBinder.lay8.tvNext8.text = "Save"

                // Tells vendor_reg7 that this is an edit.
                fromEdit = "1"

                // The reply is handled by the VendorRegisterGetByIdResponse observer that
                // responses() registers at the end of initUI. It fills and locks the account
                // fields.
                viewModel?.VendorRegisterGeByIdForProfile(vendor_id)

            } else if (getIntent().hasExtra("vendor_id")) {

                (mBinder.lay1.tilPassword as View).visibility = View.GONE
                (mBinder.lay1.tilConfirmPassword as View).visibility = View.GONE
                (mBinder.lay1.tilPaymentType as View).visibility = View.VISIBLE

                mBinder.toolbar.tvToolbar.text = resources.getString(R.string.edit_vendor)

                // Both extras must be present here, or the !! throws.
                vendor_id = getIntent().getStringExtra("vendor_id")!!
                ref_no = getIntent().getStringExtra("ref_no")!!
                mBinder.lay0.tvNext0.performClick()

                fromEdit = "1"

                mBinder.lay8.tvNext8.text = "Save"
                viewModel?.VendorRegisterGeById(vendor_id)

            } else {

                // A new registration from the company side asks for a payment term.
                mBinder.lay1.tilPaymentType.visibility = View.VISIBLE

            }

        }

        // Each ValidationTextWatcher clears its field's error when text is typed, and hides the
        // field's recognition tick where it has one.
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

        // One reply brings contact types, account types, MSME types and payment terms, and the
        // responses() observer copies them into the four lists.
        viewModel?.getBankType()

        // The observers are added last, after every view and adapter they touch exists.
        responses()


    }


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
        if (mBinder!!.lay2.rbVenRegNo.isChecked) {
            mBinder!!.lay2.rlGst.visibility = View.GONE
            mBinder!!.lay2.rvGSTDocument.visibility = View.GONE
            mBinder!!.lay2.tilGSTNo.visibility = View.GONE
            mBinder!!.lay2.etGSTNo.text.clear()
            arrselectedImageGST.clear()

        } else {
            mBinder!!.lay2.rlGst.visibility = View.VISIBLE
            mBinder!!.lay2.rvGSTDocument.visibility = View.VISIBLE
            mBinder!!.lay2.tilGSTNo.visibility = View.VISIBLE
        }
    }

    private fun onMsmeOptionChanged(group: RadioGroup, checkedId: Int) {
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
    // Registers one observer per server reply. Most step replies dismiss the loading dialog, fill
    // the next panel and switch panels. The order of the observers does not matter, since each
    // reacts only to its own reply.
    fun responses(){
        viewModel?.getBankTypeResponse()?.observe(this, Observer {

            Utility.dissmis_dialog_loading()

            // The contact type list is replaced whole, and a type picked earlier is marked again
            // by id.
            arrContactTypeList.clear()
            arrContactTypeList.addAll(it.contactTypeList)
            // The loop stops at the first match. Flags after it keep the values that came from the
            // server.
            if(selectedContactType != 0){
                for(ine in 0..arrContactTypeList.size - 1){
                    arrContactTypeList[ine].isSelected = false
                    if(selectedContactType == arrContactTypeList[ine].paraId){
                        arrContactTypeList[ine].isSelected = true
                        break
                    }
                }
            }
            // The account type name is looked up again here because handleStep3Response may have
            // set selectedBankType before this list arrived.
            arrBankAccList.clear()
            arrBankAccList.addAll(it.accountList)

            arrMSMETypeList.clear()
            arrMSMETypeList.addAll(it.msmeTypeList)

            arrPaymentTypeList.clear()
            arrPaymentTypeList.addAll(it.paymentTermsTypeList)

            // Only the account type name is stored here, while the text field of a bank sheet is
            // set by selectBankType or editBank.
            if(selectedBankType != 0){
                for(ine in 0..arrBankAccList.size-1){
                    arrBankAccList[ine].isSelected = false
                    if(selectedBankType == arrBankAccList[ine].paraId ){
                        selectedBankTypeName = arrBankAccList[ine].paraValue
                        arrBankAccList[ine].isSelected = true
                        break
                    }
                }
            }
            // The payment term name is resolved again in case the get-by-id reply set the id
            // before this list arrived.
            if(selectedPaymentTypeId != 0){
                for(ine in 0..arrPaymentTypeList.size-1){
                    arrPaymentTypeList[ine].isSelected = false
                    if(selectedPaymentTypeId == arrPaymentTypeList[ine].paraId ){
                        selectedPaymentTypeName = arrPaymentTypeList[ine].paraValue
                        arrPaymentTypeList[ine].isSelected = true
                        break
                    }
                }
            }
        })
        // Fills the account panel for an existing vendor and locks username, mobile and email so
        // they cannot be changed.
        viewModel?.VendorRegisterGetByIdResponse()?.observe(this, Observer {

            Utility.dissmis_dialog_loading()

            mBinder.lay1.etUsername.setText(it.username.toString())
            mBinder.lay1.etMobile.setText(it.mobile.toString())

            mBinder.lay1.etEmail.setText(it.email.toString())
            // Both isEnabled and isFocusable are turned off, so the field takes neither taps nor
            // keyboard focus.
            mBinder.lay1.etUsername.isEnabled = false
            mBinder.lay1.etUsername.isFocusable = false
            mBinder.lay1.etMobile.isEnabled = false
            mBinder.lay1.etMobile.isFocusable = false
            mBinder.lay1.etEmail.isEnabled = false
            mBinder.lay1.etEmail.isFocusable = false
            // The server name is shown first. If the payment list is already loaded, the loop
            // below replaces it with the list's value for the same id.
            selectedPaymentTypeId = it.paymentTerms
            selectedPaymentTypeName = it.paymentTermsName
            mBinder.lay1.etPaymentType.setText(it.paymentTermsName)
            if(selectedPaymentTypeId != 0){
                for(ine in 0..arrPaymentTypeList.size-1){
                    arrPaymentTypeList[ine].isSelected = false
                    if(selectedPaymentTypeId == arrPaymentTypeList[ine].paraId ){
                        selectedPaymentTypeName = arrPaymentTypeList[ine].paraValue
                        arrPaymentTypeList[ine].isSelected = true
                        mBinder.lay1.etPaymentType.setText(arrPaymentTypeList[ine].paraValue)
                    }
                }
            }
        })
        // Handles the account step's reply. It keeps the server's vendor id for all later steps,
        // fills the organisation panel lay2, loads the organisation types and switches from lay1
        // to lay2.
        viewModel?.vendor_regResponse1()?.observe(this, Observer {
            Utility.dissmis_dialog_loading()
            if(intent.hasExtra("Fromside") && intent.getStringExtra("Fromside").equals("vendor_profile")){
                viewModelProfile?.profile_autologin()
            }
            // From here on, every step call sends this id.
            vendor_id = it.vendor_id.toString()

            mBinder.lay2.etOrgName.setText(it.name)
            // gstRegisterd 0 checks the no option and anything else checks the yes option.
            if (it.gstRegisterd == 0) {
                mBinder.lay2.rbVenRegYes.isChecked = false
                mBinder.lay2.rbVenRegNo.isChecked = true
            } else {
                mBinder.lay2.rbVenRegYes.isChecked = true
                mBinder.lay2.rbVenRegNo.isChecked = false
            }
            selectedOrgType = it.organizationType
            // The stored coordinates replace the companion values, so the map opens at this
            // vendor's location and vendor_reg2 sends them back unchanged.
            Companion.latitude_pass = it.lat.toString()
            Companion.longitude_pass = it.lon.toString()
            // vendor_reg2 needs branch_id later, so it is kept.
            branch_id = it.branchId.toString()
            mBinder.lay2.etState.setText(it.stateName)
            mBinder.lay2.etCity.setText(it.cityName)
            mBinder.lay2.etCountry.setText(it.countryName)
            mBinder.lay2.etGSTNo.setText(it.gstNo)
            mBinder.lay2.etRegOfficeAddress.setText(it.address)
            mBinder.lay2.etZipCode.setText(it.zipCode)
            mBinder.lay2.etNearestLandmark.setText(it.nearestLandmark)

            // The GST list is replaced with the server URL. Since that value starts with http,
            // tvNext2 uploads nothing for it unless the user picks a new file.
            if(it.gstDocs.size != 0){
                arrselectedImageGST.clear()
                selectedImageGST = it.gstDocs[0].url
                arrselectedImageGST.add(selectedImageGST)
                adapterImage.notifyDataSetChanged()
            }
            mBinder.toolbar.imgBack.visibility = View.GONE
            // The organisation types are fetched now so the observer below can turn
            // selectedOrgType into a name.
            viewModel?.getOrgType()
            mBinder.lay1.rlMain.visibility = View.GONE
            mBinder.lay2.rlMain.visibility = View.VISIBLE
        })
        // Fills the organisation type list and writes the name of the type whose id matches
        // selectedOrgType into the field.
        viewModel?.getOrgTypeResponse()?.observe(this, Observer {
            Utility.dissmis_dialog_loading()
            arrOrgTypeList.clear()
            arrOrgTypeList.addAll(it)
            // 0 means no type was loaded, and the field is left as it is.
            if(selectedOrgType != 0){
                for(ine in 0..arrOrgTypeList.size-1){
                    arrOrgTypeList[ine].isSelected = false
                    if(arrOrgTypeList[ine].id == selectedOrgType){
                        selectedOrgName = arrOrgTypeList[ine].organizationType
                        mBinder.lay2.etOrgType.setText(arrOrgTypeList[ine].organizationType)
                        arrOrgTypeList[ine].isSelected = true
                    }
                }
            }
        })
        // Handles the organisation step's reply. It fills PAN and CIN on lay3 and switches from
        // lay2 to lay3.
        viewModel?.vendor_regResponse2()?.observe(this, Observer {
            Utility.dissmis_dialog_loading()
            branch_id = it.branchId.toString()
            if(intent.hasExtra("Fromside") && intent.getStringExtra("Fromside").equals("vendor_profile")){
                viewModelProfile?.profile_autologin()
            }
            mBinder.lay3.etPanNo.setText(it.panNo)
            // The first PAN document replaces the upload icon with its preview.
            if (it.panDocs.size != 0) {
                selectedImagePAN = it.panDocs[0].url
                Glide.with(this).load(selectedImagePAN).into(mBinder.lay3.imgPAN)
                mBinder.lay3.rlPAN.visibility = View.VISIBLE
                mBinder.lay3.ivPAN.visibility = View.GONE
            }
            mBinder.lay3.etCinNo.setText(it.cinNo)
            if (it.cinDocs.size != 0) {
                // A CIN entry with an empty URL counts as no document.
                if(!(it.cinDocs[0].url).equals("")){
                    selectedImageCIN = it.cinDocs[0].url
                    Glide.with(this).load(selectedImageCIN).into(mBinder.lay3.imgCIN)
                    mBinder.lay3.rlCIN.visibility = View.VISIBLE
                    mBinder.lay3.ivCIN.visibility = View.GONE
                    }

            }
            // The server decides whether the CIN row is shown at all through cinVisibleFlag.
            if(!it.cinVisibleFlag){
                mBinder.lay3.llCin.visibility = View.GONE
            }else{
                mBinder.lay3.llCin.visibility = View.VISIBLE
            }
            mBinder.toolbar.imgBack.visibility = View.GONE
            mBinder.lay2.rlMain.visibility = View.GONE
            mBinder.lay3.rlMain.visibility = View.VISIBLE
        })
        // Steps 3 to 7 are handled in the companion handlers, which take this activity as a
        // parameter.
        viewModel?.vendor_regResponse3()?.observe(this, Observer {
            handleStep3Response(this, it)
        })
        viewModel?.vendor_regResponse4()?.observe(this, Observer {
            handleStep4Response(this, it)
        })
        viewModel?.vendor_regResponse5()?.observe(this, Observer {
            handleStep5Response(this, it)
        })
        viewModel?.vendor_regResponse6()?.observe(this, Observer {
            handleDisclosureResponse(this, it)
        })
        viewModel?.vendor_regResponse7()?.observe(this, Observer {
            handleSettingResponse(this, it)
        })
        // Each refreshed login profile is persisted as soon as it arrives.
        viewModelProfile?.getProfileAutologinResponse()?.observe(this, Observer {
            saveProfileResponse(it)
        })

    }

    // Fills the summary screen with the vendor's saved details and collects the non-PDF document URLs.
    fun responsegetByIdSetting(it: VendorList) {
        // Text views are set straight from the reply. An empty string shows as blank except where
        // "-" is substituted below.
        mBinder.lay8.tvName.text = it.name
        mBinder.lay8.tvEmail.text = it.email
        mBinder.lay8.tvMobile8.text = it.mobile
        mBinder.lay8.tvOrgType.text = it.organizationTypeTitle
        mBinder.lay8.tvAddress.text = it.address
        mBinder.lay8.tvState.text = it.stateName
        mBinder.lay8.tvCity.text = it.cityName
        mBinder.lay8.tvAddress.text = it.address
        mBinder.lay8.tvMSMEType.text = it.msmeTypeName
        // A missing MSME number shows as "-".
        if (it.msmeNo != null) {
            mBinder.lay8.tvUAM.text = it.msmeNo.toString()
        } else {
            mBinder.lay8.tvUAM.text = "-"
        }
        // An empty payment term name shows as "-".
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
        // gstRegistered 1 means yes, and any other value means no.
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

        // The contact card is hidden when the vendor has no contacts. Otherwise a new read-only
        // adapter is built over arrContactList.
        arrContactList.clear()
        arrContactList.addAll(it.persons)
        if (arrContactList.size == 0) {
            mBinder.lay8.cvContact.visibility = View.GONE
        } else {
            adapterViewContact = ViewContactAdapter(this@VendorRegistrationNewActivity, arrContactList)
            mBinder.lay8.recyclerViewContactPerson.adapter = adapterViewContact
        }

        // The bank card follows the same rule with arrBankList.
        arrBankList.clear()
        arrBankList.addAll(it.banks)
        if (arrBankList.size == 0) {
            mBinder.lay8.cvBank.visibility = View.GONE
        } else {
            adapterViewBank = ViewBankAdapter(this@VendorRegistrationNewActivity, arrBankList)
            mBinder.lay8.recyclerViewBankPerson.adapter = adapterViewBank
        }

        // Only the first document of each kind is shown. A document whose mimeType is "pdf" gets
        // the PDF icon, and any other is loaded from its URL.
        if (it.msmeDocs.size != 0) {
            mBinder.lay8.imgMsme8.visibility = View.VISIBLE
            // The icon choice uses mimeType, while the slider list at the end filters on whether
            // the URL contains "pdf".
            if (it.msmeDocs.get(0).mimeType.equals("pdf"))
                mBinder.lay8.imgMsme8.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ic_pdf))
            else
                mBinder.lay8.imgMsme8.setImageURI(it.msmeDocs.get(0).url)

            // The URL is kept for the image tap in onClick, which opens the PDF viewer or the
            // slider.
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

        // The cheque URL comes from the first bank's first document.
        if (arrBankList.size > 0 && arrBankList.get(0).bankDocs.size != 0) {
            if (arrBankList.get(0).bankDocs.size != 0)
                bankURL = (arrBankList.get(0).bankDocs.get(0)).url
        }

        // Builds the slider list from the document URLs that do not contain "pdf", in the order
        // msme, gst, pan, cin, bank. For example, a GST image, a PAN PDF and a CIN image give
        // arrURL = [gst, cin] and arrURLNames = ["gst", "cin"], so tapping the CIN image opens the
        // slider at index 1.
        arrURL.clear()
        arrURLNames.clear()
        // An empty URL means no document of that kind and leaves no entry.
        if (!msmeURL.equals("")) {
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

    // Branches on the tapped view's id. The Next branches return early at the first failed check,
    // after setting an error and focusing that field.
    override fun onClick(v: View?) {
        when (v!!.getId()) {
            // Opens the map with the last coordinates as a starting point. A value of "0.0" is
            // left out so the map uses its own default.
            R.id.ivAddress -> {
                val mapIntent = Intent(mContext, MapActivity::class.java)
                if (!latitude_pass.equals("0.0")) {
                    mapIntent.putExtra("pre_lat", latitude_pass)
                }
                if (!longitude_pass.equals("0.0")) {
                    mapIntent.putExtra("pre_long", longitude_pass)
                }
                // onActivityResult matches on the result code 1001, not on this request code, so
                // MapActivity must finish with 1001 for the address to be taken.
                startActivityForResult(mapIntent, 1001)
            }
            // Only one GST file is allowed, so a second pick is refused with a toast until the
            // first is deleted.
            R.id.ivGST -> {
                if (arrselectedImageGST.size >= 1)
                    Utility.toast(mContext, "Sorry, Maximum 1 file/photo scanning allowed.")
                else {
                    clickedWhich = "gst"
                    select_image()
                }
            }
            // The summary GST image opens the PDF viewer for a PDF URL and otherwise the slider at
            // the GST entry of arrURL. If no entry is named gst, nothing opens.
            R.id.imgGST8 -> {
                if (gstURL.contains("pdf")) {
                    val intent = Intent(mContext, PDFActivity::class.java)
                    intent.putExtra("PDFLink", gstURL)
                    startActivity(intent)
                } else {
                    // contains is used, so an entry whose name includes the searched text also
                    // matches.
                    for (i in arrURLNames.indices) {
                        if (arrURLNames.get(i).contains("gst")) {
                            openImagePreviewSliderDialog(i, arrURL)
                            break
                        }
                    }
                }
            }
            // The shown number gets a "+91" prefix. For example, "0123456789" dials
            // "tel:+910123456789".
            R.id.tvMobile8 -> {
                val call = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91" + mBinder.lay8.tvMobile8.getText().toString()))
                startActivity(call)
            }
            // PAN and CIN picks go through select_image and come back in onPickImage or
            // onPickDocument under the name set here.
            R.id.ivPAN -> {
                clickedWhich = "pan"
                select_image()
            }
            R.id.imgPAN8 -> {
                if (panURL.contains("pdf")) {
                    val intent = Intent(mContext, PDFActivity::class.java)
                    intent.putExtra("PDFLink", panURL)
                    startActivity(intent)
                } else {
                    for (i in arrURLNames.indices) {
                        if (arrURLNames.get(i).contains("pan")) {
                            openImagePreviewSliderDialog(i, arrURL)
                            break
                        }
                    }
                }
            }
            R.id.imgCIN8 -> {
                if (cinURL.contains("pdf")) {
                    val intent = Intent(mContext, PDFActivity::class.java)
                    intent.putExtra("PDFLink", cinURL)
                    startActivity(intent)
                } else {
                    for (i in arrURLNames.indices) {
                        if (arrURLNames.get(i).contains("cin")) {
                            openImagePreviewSliderDialog(i, arrURL)
                            break
                        }
                    }
                }
            }
            R.id.imgMsme8 -> {
                if (msmeURL.contains("pdf")) {
                    val intent = Intent(mContext, PDFActivity::class.java)
                    intent.putExtra("PDFLink", msmeURL)
                    startActivity(intent)
                } else {
                    for (i in arrURLNames.indices) {
                        if (arrURLNames.get(i).contains("msme")) {
                            openImagePreviewSliderDialog(i, arrURL)
                            break
                        }
                    }
                }
            }
            R.id.ivCIN -> {
                clickedWhich = "cin"
                select_image()
            }
            // Deleting the PAN image also clears the PAN number, because that number may have come
            // from recognising the deleted image.
            R.id.cardDeletePAN -> {
                selectedImagePAN = ""
                mBinder.lay3.rlPAN.visibility = View.GONE
                mBinder.lay3.ivPAN.visibility = View.VISIBLE
                mBinder.lay3.etPanNo.setText("")
            }
            // Deleting the CIN image keeps the typed CIN number.
            R.id.cardDeleteCIN -> {
                selectedImageCIN = ""
                mBinder.lay3.rlCIN.visibility = View.GONE
                mBinder.lay3.ivCIN.visibility = View.VISIBLE
            }
            R.id.ivMSME -> {
                clickedWhich = "msme"
                select_image()
            }
            // Deleting the MSME image shows the upload icon again. tvNext5 then refuses to go on
            // while the yes option is checked.
            R.id.cardDeleteMSME -> {
                selectedImageMSME = ""
                mBinder.lay5.rlMSME.visibility = View.GONE
                mBinder.lay5.ivMSME.visibility = View.VISIBLE
            }
            R.id.etMSMEType -> openMSMETypeDialog()

            R.id.etOrgType -> openOrgTypeDialog()

            R.id.etPaymentType -> openPaymentTypeDialog()

            // Builds a new contact sheet on each tap, with a maximum of three contacts.
            R.id.ivAddContactPerson -> {
                if (arraylistContactdata.size >= 3) {
                    Utility.toast(this, resources.getString(R.string.max_3))
                    return
                }
                // The sheet is inflated fresh each time, so no text from an earlier add remains.
                val dView = layoutInflater.inflate(R.layout.bottom_dialog_add_contact, null)
                dialogContact = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogContact!!.setContentView(dView)
                val etContName1 = dialogContact!!.findViewById<EditText>(R.id.etContName1)!!
                val etContMobile1 = dialogContact!!.findViewById<EditText>(R.id.etContMobile1)!!
                val etContEmail1 = dialogContact!!.findViewById<EditText>(R.id.etContEmail1)!!
                etContactType = dialogContact!!.findViewById<EditText>(R.id.etContactType)!!
                val tilContName1 = dialogContact!!.findViewById<TextInputLayout>(R.id.tilContName1)!!
                val tilContEmail1 = dialogContact!!.findViewById<TextInputLayout>(R.id.tilContEmail1)!!
                val tilContMobile1 = dialogContact!!.findViewById<TextInputLayout>(R.id.tilContMobile1)!!
                val tilContactType = dialogContact!!.findViewById<TextInputLayout>(R.id.tilContactType)!!
                val btn_add = dialogContact!!.findViewById<View>(R.id.btn_add)
                val imgCloseDialog = dialogContact!!.findViewById<View>(R.id.imgCloseDialog)
                // The contact type is reset, so a type picked for the previous contact does not
                // carry over.
                selectedContactType = 0
                etContactType.getText().clear()
                // The type field opens the contact type dialog. selectContactType writes the
                // choice into etContactType, which now points at this sheet.
                etContactType.setOnClickListener {
                    selectContactType()
                }
                imgCloseDialog!!.setOnClickListener { dialogContact!!.dismiss() }
                // Each field's error is cleared as soon as it holds any text.
                etContName1.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (s.length != 0)
                            tilContName1.setErrorEnabled(false)
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })

                etContEmail1.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (s.length != 0)
                            tilContEmail1.setErrorEnabled(false)
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })

                etContMobile1.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (s.length != 0)
                            tilContMobile1.setErrorEnabled(false)
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })

                // Checks in order: name, mobile present, mobile exactly 10 characters, email
                // present, email valid, contact type chosen. The first failure marks that field
                // and stops.
                btn_add!!.setOnClickListener {
                    if (etContName1.getText().toString().isEmpty()) {
                        tilContName1.setError(mContext!!.resources.getString(R.string.err_enter_cont_name))
                        etContName1.requestFocus()
                        return@setOnClickListener
                    }
                    if (etContMobile1.getText().toString().isEmpty()) {
                        tilContMobile1.setError(mContext!!.resources.getString(R.string.err_enter_cont_no))
                        etContMobile1.requestFocus()
                        return@setOnClickListener
                    }
                    // The length is counted in characters, so "12345" fails and any 10 characters
                    // pass this check.
                    if (etContMobile1.getText().toString().length != 10) {
                        tilContMobile1.setError(mContext!!.resources.getString(R.string.err_enter_cont_no_valid))
                        etContMobile1.requestFocus()
                        return@setOnClickListener
                    }
                    if (etContEmail1.getText().toString().isEmpty()) {
                        tilContEmail1.setError(mContext!!.resources.getString(R.string.err_enter_cont_email))
                        etContEmail1.requestFocus()
                        return@setOnClickListener
                    }
                    // Format checking is left to Utility.isValidEmail.
                    if (!Utility.isValidEmail(etContEmail1.getText().toString())) {
                        tilContEmail1.setError(mContext!!.resources.getString(R.string.err_enter_cont_email_valid))
                        etContEmail1.requestFocus()
                        return@setOnClickListener
                    }
                    if (selectedContactType == 0) {
                        tilContactType.setError(resources.getString(R.string.max_contact_type))
                        // performClick runs the type listener, which opens the type selector over
                        // this dialog.
                        etContactType.performClick()
                        return@setOnClickListener
                    }
                    // The sheet is dismissed and dropped before the row is added.
                    dialogContact!!.dismiss()
                    dialogContact = null
                    val name = etContName1.getText().toString()
                    val email = etContEmail1.getText().toString()
                    val phone = etContMobile1.getText().toString()
                    // A new contact has server id 0, and the type name is taken from the field's
                    // text.
                    val ref_contact_data = ContactInfo(name, phone, email, 0, selectedContactType, etContactType.getText().toString())
                    arraylistContactdata.add(ref_contact_data)
                    adapterContact.notifyDataSetChanged()
                    // The whole contact list is also saved as JSON under "contact_data" in Paper's
                    // default book after every add.
                    Paper.book().write("contact_data", Gson().toJson(arraylistContactdata))
                    if (arraylistContactdata.size > 0) {
                        mBinder.lay6.rvContactPerson.visibility = View.VISIBLE
                    } else
                        mBinder.lay6.rvContactPerson.visibility = View.GONE
                }
                if (!dialogContact!!.isShowing) {
                    dialogContact!!.show()
                }
            }
            // Only one bank is allowed. A second add shows an alert until the existing bank is
            // deleted.
            R.id.ivAddBank -> {
                if (list_Bankdata.size == 1) {
                    Utility.alert_dialog(mContext, resources.getString(R.string.upload_max_bank), false)
                    return
                }
                // A new sheet starts without a cheque, as it shows, not with that of a deleted bank.
                selectedImageBANK = ""
                val dView = layoutInflater.inflate(R.layout.bottom_dialog_add_bank, null)
                // Building a new sheet replaces dialogBank, and the view fields below point at
                // this sheet from now on.
                dialogBank = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogBank!!.setContentView(dView)
                dialogBank!!.setCanceledOnTouchOutside(true)
                dialogBank!!.setCancelable(true)
                // The !! on each lookup means the layout must contain every id listed here.
                ivBank = dialogBank!!.findViewById(R.id.ivBank)!!
                imgBank = dialogBank!!.findViewById(R.id.imgBank)!!
                rlBank = dialogBank!!.findViewById(R.id.rlBank)!!
                cardDeleteBank = dialogBank!!.findViewById(R.id.cardDeleteBank)!!
                ivBankDetails = dialogBank!!.findViewById(R.id.ivBankDetails)!!
                etBankIFSC = dialogBank!!.findViewById<EditText>(R.id.etBankIFSC)!!
                etBankName = dialogBank!!.findViewById<EditText>(R.id.etBankName)!!
                etBankBranh = dialogBank!!.findViewById<EditText>(R.id.etBankBranh)!!
                etBankAddress = dialogBank!!.findViewById<EditText>(R.id.etBankAddress)!!
                etBankAccountType = dialogBank!!.findViewById<EditText>(R.id.etBankAccountType)!!
                etBankAccountNo = dialogBank!!.findViewById<EditText>(R.id.etBankAccountNo)!!
                etBankAccountNo1 = dialogBank!!.findViewById<EditText>(R.id.etBankAccountNo1)!!
                tilBankIFSC = dialogBank!!.findViewById<TextInputLayout>(R.id.tilBankIFSC)!!
                val tilBankName = dialogBank!!.findViewById<TextInputLayout>(R.id.tilBankName)!!
                val tilBankBranch = dialogBank!!.findViewById<TextInputLayout>(R.id.tilBankBranch)!!
                val tilBankAddress = dialogBank!!.findViewById<TextInputLayout>(R.id.tilBankAddress)!!
                val tilBankAccountType = dialogBank!!.findViewById<TextInputLayout?>(R.id.tilBankAccountType)!!
                val tilBankAccountNo = dialogBank!!.findViewById<TextInputLayout>(R.id.tilBankAccountNo)!!
                val tilBankAccountNo1 = dialogBank!!.findViewById<TextInputLayout>(R.id.tilBankAccountNo1)!!
                ivTickIFSC = dialogBank!!.findViewById<ImageView>(R.id.ivTickIFSC)!!
                ivTickBankName = dialogBank!!.findViewById<ImageView>(R.id.ivTickBankName)!!
                ivTickBankBranch = dialogBank!!.findViewById<ImageView>(R.id.ivTickBankBranch)!!
                ivTickBankAddress = dialogBank!!.findViewById<ImageView>(R.id.ivTickBankAddress)!!
                ivTickBankACCNo = dialogBank!!.findViewById<ImageView>(R.id.ivTickBankACCNo)!!
                val btn_add = dialogBank!!.findViewById<View>(R.id.btn_add)
                val imgCloseDialog = dialogBank!!.findViewById<View>(R.id.imgCloseDialog)
                val tvHintCheque = dialogBank!!.findViewById<TextView>(R.id.tvHintCheque)!!
                // The HTML puts the "Note :" prefix in the accent colour ahead of the cheque hint.
                tvHintCheque.text = Html.fromHtml("<font color=\"#ed5729\">Note : </font>" + resources.getString(R.string.cancel_cheque_hint))
                // With no cheque yet, a tap starts the picker. With one, it opens a single-image
                // preview.
                imgBank.setOnClickListener {
                    if (selectedImageBANK.isEmpty()) {
                        select_image()
                        return@setOnClickListener
                    }
                    val list = ArrayList<String>()
                    list.add(selectedImageBANK)
                    openImagePreviewSliderDialog(0, list)
                }
                // Each watcher clears its field's error when text is inserted and hides the
                // recognition tick on every change, so a tick shows only until the user edits that
                // field.
                etBankIFSC.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilBankIFSC.setErrorEnabled(false)
                        }
                        ivTickIFSC.visibility = View.GONE
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })

                etBankName.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilBankName.setErrorEnabled(false)
                        }
                        ivTickBankName.visibility = View.GONE
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })

                etBankBranh.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilBankBranch.setErrorEnabled(false)
                        }
                        ivTickBankBranch.visibility = View.GONE
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })


                etBankAddress.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilBankAddress.setErrorEnabled(false)
                        }
                        ivTickBankAddress.visibility = View.GONE
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })

                etBankAccountType.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilBankAccountType.setErrorEnabled(false)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })

                etBankAccountNo.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilBankAccountNo.setErrorEnabled(false)
                        }
                        ivTickBankACCNo.visibility = View.GONE
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })

                etBankAccountNo1.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        if (count != 0) {
                            tilBankAccountNo1.setErrorEnabled(false)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })

                // The close icon dismisses without saving, so list_Bankdata is not changed.
                imgCloseDialog!!.setOnClickListener { dialogBank!!.dismiss() }
                ivBank.setOnClickListener {
                    clickedWhich = "bank"
                    select_image()
                }
                etBankAccountType.setOnClickListener { openBankTypeDialog() }
                // Bank details are looked up from the IFSC code; a tap on the code upper-cases it.
                ivBankDetails.setOnClickListener { fetchIfscDetails() }
                etBankIFSC.setOnClickListener {
                    uppercaseIfsc()
                }
                // Deleting the cheque keeps the typed bank details. The add button then refuses to
                // save until a new cheque is picked.
                cardDeleteBank.setOnClickListener {
                    selectedImageBANK = ""
                    rlBank.visibility = View.GONE
                    ivBank.visibility = View.VISIBLE
                }
                // Checks in order: cheque, IFSC, name, branch, address, account type, account
                // number, and a matching retyped number. The first failure stops the save.
                btn_add!!.setOnClickListener {
                    if (selectedImageBANK.isEmpty()) {
                        Utility.alert_dialog(this@VendorRegistrationNewActivity, resources.getString(R.string.err_upload_chequeimage), false)
                        return@setOnClickListener
                    }
                    if (etBankIFSC.getText().isEmpty()) {
                        tilBankIFSC.setError(resources.getString(R.string.err_enter_bank_ifsc))
                        etBankIFSC.requestFocus()
                        return@setOnClickListener
                    }
                    if (etBankName.getText().isEmpty()) {
                        tilBankName.setError(resources.getString(R.string.err_enter_bank_name))
                        etBankName.requestFocus()
                        return@setOnClickListener
                    }
                    if (etBankBranh.getText().isEmpty()) {
                        tilBankBranch.setError(resources.getString(R.string.err_enter_bank_branch))
                        etBankBranh.requestFocus()
                        return@setOnClickListener
                    }
                    if (etBankAddress.getText().isEmpty()) {
                        tilBankAddress.setError(resources.getString(R.string.err_enter_bank_add))
                        etBankAddress.requestFocus()
                        return@setOnClickListener
                    }
                    if (etBankAccountType.getText().isEmpty()) {
                        tilBankAccountType.setError(resources.getString(R.string.err_enter_account_type))
                        etBankAccountType.requestFocus()
                        return@setOnClickListener
                    }
                    if (etBankAccountNo.getText().isEmpty()) {
                        tilBankAccountNo.setError(resources.getString(R.string.err_enter_bank_accno))
                        etBankAccountNo.requestFocus()
                        return@setOnClickListener
                    }
                    // The two account numbers are compared exactly as typed, before any trimming.
                    if (!etBankAccountNo1.getText().toString().equals(etBankAccountNo.getText().toString())) {
                        tilBankAccountNo1.setError(resources.getString(R.string.err_enter_bank_accno_compare))
                        etBankAccountNo1.requestFocus()
                        return@setOnClickListener
                    }
                    // trim { it <= ' ' } strips leading and trailing spaces and control characters
                    // before storing. New banks use id 0; the account type id is stored with its
                    // untrimmed name.
                    val ref_bank_data = BankInfoNew(0, etBankName.getText().toString().trim { it <= ' ' }, etBankBranh.getText().toString().trim { it <= ' ' }, etBankAddress.getText().toString().trim { it <= ' ' }, selectedBankType.toString(), etBankAccountNo.getText().toString().trim { it <= ' ' }, etBankIFSC.getText().toString().trim { it <= ' ' }, selectedImageBANK, etBankAccountType.getText().toString())
                    clickedWhich = ""
                    // The row is added before the sheet closes, and the shared adapter then
                    // redraws.
                    list_Bankdata.add(ref_bank_data)
                    dialogBank!!.dismiss()
                    dialogBank = null
                    adapterBank!!.notifyDataSetChanged()
                    if (list_Bankdata.size > 0) mBinder.lay4.recyclerViewBank.visibility = View.VISIBLE else mBinder.lay4.recyclerViewBank.visibility = View.GONE
                }
                if (!dialogBank!!.isShowing) {
                    dialogBank!!.show()
                }
            }
            // Moves from the intro panel to the account panel without calling the server.
            R.id.tvNext0 -> {
                mBinder.lay0.rlMain.visibility = View.GONE
                mBinder.lay1.rlMain.visibility = View.VISIBLE
            }
            // Going back to the account step shows the toolbar arrow again, the only panel after
            // the intro where it is visible.
            R.id.tvBack2 -> {
                mBinder.toolbar.imgBack.visibility = View.VISIBLE
                mBinder.lay2.rlMain.visibility = View.GONE
                mBinder.lay1.rlMain.visibility = View.VISIBLE
            }
            // Checks the account panel and sends vendor_reg. The observer of vendor_regResponse1
            // then moves on to lay2.
            R.id.tvNext1 -> {
                // Needs one uppercase letter, one lowercase letter, one digit, one character that
                // is neither a word character nor whitespace, and at least six characters.
                // "Abc1@x" matches; "Abc123" fails for lack of a symbol.
                val pattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[^\\w\\s]).{6,}\$")
                val ref_password = mBinder.lay1.etPassword.getText().toString()
                val ref_confirm_password = mBinder.lay1.etConfirmPassword.getText().toString()
                var ref_fromEditProfile = false
                // The "company" side still asks for a password, unlike profile mode.
                if (intent.hasExtra("Fromside") && intent.getStringExtra("Fromside").equals("company")) {
                    ref_fromEditProfile = true
                }
                // A mobile number must be exactly 10 characters long.
                val ref_number = mBinder.lay1.etMobile.getText()
                if (ref_number.length == 0) {
                    mBinder.lay1.tilMobile.setError(mContext!!.resources.getString(R.string.err_enter_mobile_no))
                    mBinder.lay1.etMobile.requestFocus()
                    return
                } else if (mBinder.lay1.etMobile.text.length != 10) {
                    mBinder.lay1.tilMobile.setError(mContext!!.resources.getString(R.string.err_enter_valid_mobile_no))
                    mBinder.lay1.etMobile.requestFocus()
                    return
                } else {
                    val ref_name = mBinder.lay1.etUsername.getText()
                    if (ref_name.length == 0) {
                        mBinder.lay1.tilUsername.setError(mContext!!.resources.getString(R.string.err_enter_username))
                        mBinder.lay1.etUsername.requestFocus()
                        return
                    } else {
                        val ref_email = mBinder.lay1.etEmail.getText()
                        if (ref_email.length == 0) {
                            mBinder.lay1.tilEmail.setError(mContext!!.resources.getString(R.string.err_enter_email))
                            mBinder.lay1.etEmail.requestFocus()
                            return
                        } else if (!Utility.isValidEmail(mBinder.lay1.etEmail.text)) {
                            mBinder.lay1.tilEmail.setError(mContext!!.resources.getString(R.string.err_enter_valid_email))
                            mBinder.lay1.etEmail.requestFocus()
                            return
                        } else {
                            val ref_pass = mBinder.lay1.etPassword.getText()
                            // The password checks run only in a new registration (no Fromside) or
                            // on the company side.
                            if (ref_pass.length == 0 && (!intent.hasExtra("Fromside") || ref_fromEditProfile)) {
                                mBinder.lay1.tilPassword.setError(mContext!!.resources.getString(R.string.err_enter_password))
                                mBinder.lay1.etPassword.requestFocus()
                                return
                            } else if (!pattern.matcher(mBinder.lay1.etPassword.text.toString()).matches() && (!intent.hasExtra("Fromside") || ref_fromEditProfile)) {
                                mBinder.lay1.tilPassword.setError(mContext!!.resources.getString(R.string.err_pass_new))
                                mBinder.lay1.etPassword.requestFocus()
                                return
                            } else {
                                val ref_confirmPass = mBinder.lay1.etConfirmPassword.getText()
                                if (ref_confirmPass.length == 0 && (!intent.hasExtra("Fromside") || ref_fromEditProfile)) {
                                    mBinder.lay1.tilConfirmPassword.setError(mContext!!.resources.getString(R.string.err_enter_confirm_pass))
                                    mBinder.lay1.etConfirmPassword.requestFocus()
                                    return
                                } else if (!pattern.matcher(mBinder.lay1.etPassword.text.toString()).matches() && (!intent.hasExtra("Fromside") || ref_fromEditProfile)) {
                                    mBinder.lay1.tilConfirmPassword.setError(mContext!!.resources.getString(R.string.err_pass_new))
                                    mBinder.lay1.etConfirmPassword.requestFocus()
                                    return
                                } else if (!ref_password.equals(ref_confirm_password) && (!intent.hasExtra("Fromside") || ref_fromEditProfile)) {
                                    mBinder.lay1.tilConfirmPassword.setError(mContext!!.resources.getString(R.string.err_entered_pass_not_match))
                                    mBinder.lay1.etConfirmPassword.requestFocus()
                                    return
                                } else {
                                    // Without ref_no an empty reference is sent.
                                    val ref_refno = if (intent.hasExtra("ref_no"))
                                        intent.getStringExtra("ref_no").toString()
                                    else
                                        ""

                                    // Every step sends fromvendor: "vendor" for profile mode,
                                    // "company" for any other Fromside, and "" when Fromside is
                                    // absent.
                                    val fromvendor = if (intent.hasExtra("Fromside")) {
                                        if (intent.getStringExtra("Fromside").equals("vendor_profile"))
                                            "vendor"
                                        else
                                            "company"
                                    } else ""

                                    // vendor_id is empty in a new registration. In edit modes it
                                    // comes from the intent.
                                    viewModel?.vendor_reg(ref_refno, mBinder.lay1.etMobile.getText().toString(), mBinder.lay1.etUsername.getText().toString(), mBinder.lay1.etEmail.getText().toString(), mBinder.lay1.etPassword.getText().toString(), mBinder.lay1.etConfirmPassword.getText().toString(), fromvendor, vendor_id, selectedPaymentTypeId.toString())
                                }
                            }
                        }
                    }
                }
            }
            // Checks the organisation panel. The GST yes path also needs a document and a GST
            // number. Both paths need the declaration box and a six-character zip code, then send
            // vendor_reg2.
            R.id.tvNext2 -> {
                if (mBinder.lay2.rbVenRegYes.isChecked) {
                    // A GST-registered vendor needs a GST document before any other field is
                    // checked.
                    if (arrselectedImageGST.size == 0) {
                        Utility.alert_dialog(mContext, "Please select atlest 1 image", false)
                        return
                    } else if (mBinder.lay2.etGSTNo.getText().length == 0) {
                        mBinder.lay2.tilGSTNo.setError(mContext!!.resources.getString(R.string.err_enter_gst))
                        mBinder.lay2.etGSTNo.requestFocus()
                        return
                    } else if (mBinder.lay2.etOrgName.getText().length == 0) {
                        mBinder.lay2.tilOrgName.setError(mContext!!.resources.getString(R.string.err_enter_name))
                        mBinder.lay2.etOrgName.requestFocus()
                        return
                    } else if (mBinder.lay2.etOrgType.getText().length == 0) {
                        mBinder.lay2.tilOrgType.setError(mContext!!.resources.getString(R.string.err_select_org_type))
                        mBinder.lay2.etOrgType.requestFocus()
                        return
                    } else if (mBinder.lay2.etRegOfficeAddress.getText().length == 0) {
                        mBinder.lay2.tilRegOfficeAddress.setError(mContext!!.resources.getString(R.string.err_office_address))
                        mBinder.lay2.etRegOfficeAddress.requestFocus()
                        return
                    } else if (mBinder.lay2.etRegOfficeAddress.getText().length == 0) {
                        mBinder.lay2.tilRegOfficeAddress.setError(mContext!!.resources.getString(R.string.err_office_address))
                        mBinder.lay2.etRegOfficeAddress.requestFocus()
                        return
                    } else if (mBinder.lay2.etNearestLandmark.getText().length == 0) {
                        mBinder.lay2.tilNearestLandmark.setError(mContext!!.resources.getString(R.string.err_enter_nearest_landmark))
                        mBinder.lay2.etNearestLandmark.requestFocus()
                        return
                    } else if (mBinder.lay2.etCountry.getText().length == 0) {
                        mBinder.lay2.tilCountry.setError(mContext!!.resources.getString(R.string.err_enter_country))
                        mBinder.lay2.etCountry.requestFocus()
                        return
                    } else if (mBinder.lay2.etState.getText().length == 0) {
                        mBinder.lay2.tilState.setError(mContext!!.resources.getString(R.string.err_enter_state))
                        mBinder.lay2.etState.requestFocus()
                        return
                    } else if (mBinder.lay2.etCity.getText().length == 0) {
                        mBinder.lay2.tilCity.setError(mContext!!.resources.getString(R.string.err_enter_city))
                        mBinder.lay2.etCity.requestFocus()
                        return
                    } else if (mBinder.lay2.etZipCode.getText().length == 0) {
                        mBinder.lay2.tilZipCode.setError(mContext!!.resources.getString(R.string.err_enter_zipcode))
                        mBinder.lay2.etZipCode.requestFocus()
                        // The zip code is checked by length only, so any six characters pass.
                        return
                    } else if (mBinder.lay2.etZipCode.text.length != 6) {
                        mBinder.lay2.tilZipCode.setError(mContext!!.resources.getString(R.string.err_enter_valid_zipcode))
                        mBinder.lay2.etZipCode.requestFocus()
                        return
                    } else if (!mBinder.lay2.chBoxSelect.isChecked) {
                        Utility.toast(mContext, "Please select declaration of your details")
                        return
                    } else {
                        val fromvendor = if (intent.hasExtra("Fromside")) {
                            if (intent.getStringExtra("Fromside").equals("vendor_profile"))
                                "vendor"
                            else
                                "company"
                        } else ""
                        // Only a local path is uploaded. A server URL, such as one loaded for an
                        // edit, is sent as "" so the server keeps its copy.
                        var Selectedimage = ""
                        if (!arrselectedImageGST.get(0).contains("https:") && !arrselectedImageGST.get(0).contains("http:")) {
                            Selectedimage = arrselectedImageGST.get(0)
                        }
                        // The first argument "1" marks the vendor as GST-registered.
                        viewModel?.vendor_reg2("1", selectedOrgType.toString(), mBinder.lay2.etOrgName.getText().toString(), branch_id, vendor_id, mBinder.lay2.etRegOfficeAddress.getText().toString(), mBinder.lay2.etNearestLandmark.getText().toString(), mBinder.lay2.etCity.getText().toString(), mBinder.lay2.etState.getText().toString(), mBinder.lay2.etCountry.getText().toString(), mBinder.lay2.etZipCode.getText().toString(), mBinder.lay2.etGSTNo.getText().toString(), latitude_pass.toString(), longitude_pass.toString(), Selectedimage, fromvendor)
                    }
                } else {
                    // Without GST, neither the document nor the GST number is checked.
                    if (mBinder.lay2.etOrgName.getText().length == 0) {
                        mBinder.lay2.tilOrgName.setError(mContext!!.resources.getString(R.string.err_enter_name))
                        mBinder.lay2.etOrgName.requestFocus()
                        return
                    } else if (mBinder.lay2.etOrgType.getText().length == 0) {
                        mBinder.lay2.tilOrgType.setError(mContext!!.resources.getString(R.string.err_select_org_type))
                        mBinder.lay2.etOrgType.requestFocus()
                        return
                    } else if (mBinder.lay2.etRegOfficeAddress.getText().length == 0) {
                        mBinder.lay2.tilRegOfficeAddress.setError(mContext!!.resources.getString(R.string.err_office_address))
                        mBinder.lay2.etRegOfficeAddress.requestFocus()
                        return
                    } else if (mBinder.lay2.etRegOfficeAddress.getText().length == 0) {
                        mBinder.lay2.tilRegOfficeAddress.setError(mContext!!.resources.getString(R.string.err_office_address))
                        mBinder.lay2.etRegOfficeAddress.requestFocus()
                        return
                    } else if (mBinder.lay2.etNearestLandmark.getText().length == 0) {
                        mBinder.lay2.tilNearestLandmark.setError(mContext!!.resources.getString(R.string.err_enter_nearest_landmark))
                        mBinder.lay2.etNearestLandmark.requestFocus()
                        return
                    } else if (mBinder.lay2.etCountry.getText().length == 0) {
                        mBinder.lay2.tilCountry.setError(mContext!!.resources.getString(R.string.err_enter_country))
                        mBinder.lay2.etCountry.requestFocus()
                        return
                    } else if (mBinder.lay2.etState.getText().length == 0) {
                        mBinder.lay2.tilState.setError(mContext!!.resources.getString(R.string.err_enter_state))
                        mBinder.lay2.etState.requestFocus()
                        return
                    } else if (mBinder.lay2.etCity.getText().length == 0) {
                        mBinder.lay2.tilCity.setError(mContext!!.resources.getString(R.string.err_enter_city))
                        mBinder.lay2.etCity.requestFocus()
                        return
                    } else if (mBinder.lay2.etZipCode.getText().length == 0) {
                        mBinder.lay2.tilZipCode.setError(mContext!!.resources.getString(R.string.err_enter_zipcode))
                        mBinder.lay2.etZipCode.requestFocus()
                        return
                    } else if (mBinder.lay2.etZipCode.text.length != 6) {
                        mBinder.lay2.tilZipCode.setError(mContext!!.resources.getString(R.string.err_enter_valid_zipcode))
                        mBinder.lay2.etZipCode.requestFocus()
                        return
                    } else if (!mBinder.lay2.chBoxSelect.isChecked) {
                        Utility.alert_dialog(mContext, resources.getString(R.string.err_select_declarion), false)
                        return
                    } else {
                        val fromvendor = if (intent.hasExtra("Fromside")) {
                            if (intent.getStringExtra("Fromside").equals("vendor_profile"))
                                "vendor"
                            else
                                "company"
                        } else ""
                        // "0" marks the vendor as not GST-registered, and no GST image is sent.
                        // The GST number field's text is still passed as it is.
                        viewModel?.vendor_reg2("0", selectedOrgType.toString(), mBinder.lay2.etOrgName.getText().toString(), branch_id, vendor_id, mBinder.lay2.etRegOfficeAddress.getText().toString(), mBinder.lay2.etNearestLandmark.getText().toString(), mBinder.lay2.etCity.getText().toString(), mBinder.lay2.etState.getText().toString(), mBinder.lay2.etCountry.getText().toString(), mBinder.lay2.etZipCode.getText().toString(), mBinder.lay2.etGSTNo.getText().toString(), latitude_pass.toString(), longitude_pass.toString(), "", fromvendor)
                    }
                }

            }

            // The back buttons of steps 3, 4 and 6 to 7 only swap panels and call no server.
            R.id.tvBack3 -> {
                mBinder.toolbar.imgBack.visibility = View.GONE
                mBinder.lay3.rlMain.visibility = View.GONE
                mBinder.lay2.rlMain.visibility = View.VISIBLE
            }

            R.id.tvBack4 -> {
                mBinder.toolbar.imgBack.visibility = View.GONE
                mBinder.lay4.rlMain.visibility = View.GONE
                mBinder.lay3.rlMain.visibility = View.VISIBLE
            }

            // Back from MSME shows lay4 and then saves step 3 again. The reply reloads the bank
            // list through handleStep3Response, and a failed PAN check keeps the user on lay4 with
            // an alert.
            R.id.tvBack5 -> {
                mBinder.toolbar.imgBack.visibility = View.GONE
                mBinder.lay5.rlMain.visibility = View.GONE
                mBinder.lay4.rlMain.visibility = View.VISIBLE
                // performClick runs the tvNext3 branch right away.
                mBinder.lay3.tvNext3.performClick()
            }

            R.id.tvBack6 -> {
                mBinder.toolbar.imgBack.visibility = View.GONE
                mBinder.lay6.rlMain.visibility = View.GONE
                mBinder.lay5.rlMain.visibility = View.VISIBLE
            }

            R.id.tvBack7 -> {
                mBinder.toolbar.imgBack.visibility = View.GONE
                mBinder.lay7.rlMain.visibility = View.GONE
                mBinder.lay6.rlMain.visibility = View.VISIBLE
            }

            // Back from the summary goes through the tvNext0 branch, which shows the account
            // panel.
            R.id.tvBack8 -> {
                mBinder.lay0.tvNext0.performClick()
            }

            // The PAN document and number are required and CIN is optional. For each image, only a
            // local path is sent.
            R.id.tvNext3 -> {
                if (selectedImagePAN.equals("")) {
                    Utility.alert_dialog(mContext, "Upload PAN Card Document", false)
                    return
                } else if (mBinder.lay3.etPanNo.getText().length == 0) {
                    mBinder.lay3.tilPanNo.setError(mContext!!.resources.getString(R.string.err_upload_pancard_number))
                    mBinder.lay3.etPanNo.requestFocus()
                    return
                }
                var ImagePan = ""

                // A server URL is replaced with "", so only a newly picked file is uploaded.
                if (!selectedImagePAN.contains("https:") && !selectedImagePAN.contains("http:")) {
                    ImagePan = selectedImagePAN
                }
                // With no CIN image, selectedImageCIN is "" and "" is sent.
                var ImageCIN = ""

                if (!selectedImageCIN.contains("https:") && !selectedImageCIN.contains("http:")) {
                    ImageCIN = selectedImageCIN
                }
                val fromvendor = if (intent.hasExtra("Fromside")) {
                    if (intent.getStringExtra("Fromside").equals("vendor_profile"))
                        "vendor"
                    else
                        "company"
                } else ""
                // The step 3 reply goes to handleStep3Response, which opens the bank step.
                viewModel?.vendor_reg3(mBinder.lay3.etPanNo.getText().toString(), mBinder.lay3.etCinNo.getText().toString(), vendor_id, ImagePan, ImageCIN, fromvendor)
            }

            // With the MSME yes option checked, the document, type and Udyam number are all
            // required. With the no option, the step is sent as "0" with whatever values remain.
            R.id.tvNext5 -> {
                if (mBinder.lay5.rbMSMEYes.isChecked) {
                    if (selectedImageMSME.equals("")) {
                        Utility.alert_dialog(mContext, "Please upload MSME Document", false)
                        return
                    }
                    if (mBinder.lay5.etMSMEType.getText().toString().equals("")) {
                        mBinder.lay5.tilMSMEType.setError("Please select MSME Type")
                        mBinder.lay5.etMSMEType.requestFocus()
                        return
                    }
                    if (mBinder.lay5.etUAM1.getText().toString().equals("")) {
                        mBinder.lay5.tilUAM.setError("Please Enter Udyam Registration Number")
                        mBinder.lay5.etUAM1.requestFocus()
                        return
                    }

                    // As in the other steps, only a locally picked MSME file is uploaded.
                    var ImageMSME = ""
                    if (!selectedImageMSME.contains("https:") && !selectedImageMSME.contains("http:")) {
                        ImageMSME = selectedImageMSME
                    }
                    val fromvendor = if (intent.hasExtra("Fromside")) {
                        if (intent.getStringExtra("Fromside").equals("vendor_profile"))
                            "vendor"
                        else
                            "company"
                    } else ""

                    viewModel?.vendor_reg5("1",vendor_id, selectedMSMETypeId.toString() ,mBinder.lay5.etUAM1.text.toString(), ImageMSME,fromvendor)
                } else {
                    // The no path sends the same values without checking them, flagged "0".
                    var ImageMSME = ""
                    if (!selectedImageMSME.contains("https:") && !selectedImageMSME.contains("http:")) {
                        ImageMSME = selectedImageMSME
                    }
                    val fromvendor = if (intent.hasExtra("Fromside")) {
                        if (intent.getStringExtra("Fromside").equals("vendor_profile"))
                            "vendor"
                        else
                            "company"
                    } else ""
                    viewModel?.vendor_reg5("0",vendor_id, selectedMSMETypeId.toString() ,mBinder.lay5.etUAM1.text.toString(), ImageMSME,fromvendor)
                }
            }

            // Sends all banks as JSON, with selectedImageBANK as the one cheque upload. At least
            // one bank is required.
            R.id.tvNext4 -> {
                var ImageBank = ""
                if (!selectedImageBANK.contains("https:") && !selectedImageBANK.contains("http:")) {
                    ImageBank = selectedImageBANK
                }
                val fromvendor = if (intent.hasExtra("Fromside")) {
                    if (intent.getStringExtra("Fromside").equals("vendor_profile"))
                        "vendor"
                    else
                        "company"
                } else ""
                // An empty bank list stops here with an alert.
                if (list_Bankdata.size == 0) {
                    Utility.alert_dialog(mContext, resources.getString(R.string.err_add_bank_details), false)
                    return
                }
                // The cheque is not part of getBankData's JSON and is sent on its own.
                viewModel?.vendor_reg4(
                    getBankData(),
                    vendor_id, if (list_Bankdata.size > 0) "1" else "0", ImageBank, fromvendor
                )
            }

            // Contacts have no minimum, so an empty JSON array "[]" can be sent.
            R.id.tvNext6 -> {
                val fromvendor = if (intent.hasExtra("Fromside")) {
                    if (intent.getStringExtra("Fromside").equals("vendor_profile"))
                        "vendor"
                    else
                        "company"
                } else ""
                viewModel?.vendor_reg6(
                    getContactData(),
                    vendor_id, fromvendor)
            }

            // The disclosure step needs its own declaration box checked, separate from the one on
            // lay2.
            R.id.tvNext7 -> {
                if (!mBinder.lay7.chBoxSelect.isChecked) {
                    Utility.toast(mContext, "Please select declaration of your details")
                    return
                }
                val fromvendor = if (intent.hasExtra("Fromside")) {
                    if (intent.getStringExtra("Fromside").equals("vendor_profile"))
                        "vendor"
                    else
                        "company"
                } else ""
                // fromEdit tells the server whether this is a new registration or an edit.
                viewModel?.vendor_reg7(
                    getDisclosureData(),
                    vendor_id, fromvendor,fromEdit
                )
            }

            // Shows a success dialog with the message stored under "msg". Its OK button leaves the
            // wizard through closeRegistrationAlert.
            R.id.tvNext8 -> {
                val dialog = Dialog(mContext!!)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(com.renbemex.nepra.R.layout.dialog_alert)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                val tv_msg = dialog.findViewById<TextView>(com.renbemex.nepra.R.id.tv_msg)
                val tvTitle = dialog.findViewById<TextView>(com.renbemex.nepra.R.id.tvTitle)
                val btn_ok = dialog.findViewById<Button>(com.renbemex.nepra.R.id.btn_ok)
                val ivAlert = dialog.findViewById<ImageView>(com.renbemex.nepra.R.id.ivAlert)
                val ivSuccess = dialog.findViewById<ImageView>(com.renbemex.nepra.R.id.ivSuccess)
                ivAlert.visibility = View.GONE
                ivSuccess.visibility = View.VISIBLE
                tvTitle.text = mContext!!.resources.getString(com.renbemex.nepra.R.string.success)

                // The stored message is read and then cleared, so a later dialog does not show it
                // again.
                tv_msg.text = Paper.book().read("msg", "")
                Paper.book().write("msg", "")

                // The dialog cannot be cancelled, so OK is the only way out.
                btn_ok.setOnClickListener {
                    closeRegistrationAlert(dialog)
                }
                val window: Window = dialog.getWindow()!!
                val wlp: WindowManager.LayoutParams = window.getAttributes()!!

                // The dialog is widened to the full screen width and dims what is behind it.
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setAttributes(wlp)
                if (!dialog.isShowing)
                    dialog.show()


            }

            R.id.imgPAN->{
                val list = java.util.ArrayList<String>()
                list.add(selectedImagePAN)
                openImagePreviewSliderDialog(0, list)
            }
            R.id.imgCIN->{
                val list = java.util.ArrayList<String>()
                list.add(selectedImageCIN)
                openImagePreviewSliderDialog(0, list)
            }

        }
    }

    private fun previewBankImage() {
        val list = ArrayList<String>()
        list.add(selectedImageBANK)
        openImagePreviewSliderDialog(0, list)
    }

    private fun dismissBankDialog() {
        dialogBank!!.dismiss()
    }

    private fun pickBankImage() {
        clickedWhich = "bank"
        select_image()
    }

    private fun selectBankType() {
        openBankTypeDialog()
    }

    // Checks that an IFSC is entered, then looks it up. The result is written into the bank sheet
    // that the fields currently point at.
    private fun fetchIfscDetails() {
        if (etBankIFSC.text.isEmpty()) {
            tilBankIFSC.error = mContext!!.resources.getString(R.string.err_ifsc)
            etBankIFSC.requestFocus()
        } else {
            // The code is sent exactly as typed in the field.
            enteredIFSC = etBankIFSC.text.toString()
            Utility.dialog_loading(mContext)
            // fill the bank fields once the IFSC lookup has finished
            onIfscResult = {
                etBankName.setText(bankName)
                etBankBranh.setText(bankBranch)
                etBankAddress.setText(bankAddress)
                Utility.dissmis_dialog_loading()
            }
            // The loading dialog stays until the callback dismisses it in onPostExecute.
            RetriveIFSC().execute()
        }
    }

    // Upper-cases the IFSC on tap and puts the cursor at the end. Example: "abcd0" becomes
    // "ABCD0".
    private fun uppercaseIfsc() {
        val ifsc = etBankIFSC.text.toString()
        // Text that is already upper case is left alone, so the watcher does not fire for nothing.
        if (ifsc != ifsc.uppercase(Locale.getDefault())) {
            etBankIFSC.setText(ifsc.uppercase(Locale.getDefault()))
            etBankIFSC.setSelection(etBankIFSC.length())
        }
    }

    private fun clearBankImage() {
        selectedImageBANK = ""
        rlBank.visibility = View.GONE
        ivBank.visibility = View.VISIBLE
        etBankIFSC.setText("")
        etBankName.setText("")
        etBankBranh.setText("")
        etBankAddress.setText("")
        etBankAccountNo.setText("")
        etBankAccountNo1.setText("")
    }

    private fun addBank(
        tilBankName: TextInputLayout,
        tilBankBranch: TextInputLayout,
        tilBankAddress: TextInputLayout,
        tilBankAccountType: TextInputLayout,
        tilBankAccountNo: TextInputLayout,
        tilBankAccountNo1: TextInputLayout
    ) {
        if (selectedImageBANK.equals("")) {
            Utility.toast(mContext, "Please select Bank Document")
        } else if (etBankIFSC.text.isEmpty()) {
            tilBankIFSC.error = "Enter IFSC Code"
        } else if (etBankName.text.isEmpty()) {
            tilBankName.error = "Enter Bank Name"
        } else if (etBankBranh.text.isEmpty()) {
            tilBankBranch.error = "Enter Bank Branch"
        } else if (etBankAddress.text.isEmpty()) {
            tilBankAddress.error = "Enter Bank Address"
        } else if (etBankAccountType.text.isEmpty()) {
            tilBankAccountType.error = resources.getString(R.string.err_select_acc_type)
        } else if (etBankAccountNo.text.isEmpty()) {
            tilBankAccountNo.error = resources.getString(R.string.err_enter_acc)
        } else if (etBankAccountNo1.text.isEmpty()) {
            tilBankAccountNo1.error = resources.getString(R.string.err_enter_acc)
        } else if (!etBankAccountNo.text.toString().equals(etBankAccountNo1.text.toString())) {
            tilBankAccountNo1.error = resources.getString(R.string.err_bank_acc)
        } else {
            list_Bankdata.add(
                BankInfoNew(
                    0,
                    etBankName.text.toString(),
                    etBankBranh.text.toString(),
                    etBankAddress.text.toString(),
                    selectedBankType.toString(),
                    etBankAccountNo.text.toString(),
                    etBankIFSC.text.toString(),
                    selectedImageBANK,
                    selectedBankTypeName
                )
            )
            adapterBank?.notifyDataSetChanged()
            dialogBank!!.dismiss()
        }
    }

    private fun selectContactType() {
        openContactTypeDialog()
    }

    private fun dismissContactDialog() {
        dialogContact!!.dismiss()
    }

    private fun addContact(
        etContName1: EditText,
        tilContName1: TextInputLayout,
        etContMobile1: EditText,
        tilContMobile1: TextInputLayout,
        etContEmail1: EditText,
        tilContEmail1: TextInputLayout,
        tilContactType: TextInputLayout
    ) {
        if (etContName1.text.isEmpty()) {
            tilContName1.error = mContext!!.resources.getString(R.string.err_enter_name)
        } else if (etContMobile1.text.isEmpty()) {
            tilContMobile1.error = mContext!!.resources.getString(R.string.err_enter_mobile_no)
        } else if (etContEmail1.text.isEmpty()) {
            tilContEmail1.error = mContext!!.resources.getString(R.string.err_enter_email)
        } else if (etContactType.text.isEmpty()) {
            tilContactType.error = mContext!!.resources.getString(R.string.err_select_contact_type)
        } else {
            arraylistContactdata.add(
                ContactInfo(
                    etContName1.text.toString(),
                    etContMobile1.text.toString(),
                    etContEmail1.text.toString(),
                    0,
                    selectedContactType,
                    etContactType.text.toString()
                )
            )
            adapterContact?.notifyDataSetChanged()
            dialogContact!!.dismiss()
        }
    }

    // Closes the success dialog and leaves the wizard by mode: profile mode refreshes the login
    // and finishes; the company-side vendor edit returns RESULT_OK; a new company-side
    // registration opens the dashboard; a self-registration opens the vendor login.
    private fun closeRegistrationAlert(dialogAlert: Dialog?) {
        dialogAlert!!.dismiss()
        // These branches match onBackPressed, apart from the dashboard and login screens opened
        // here.
        if (intent.hasExtra("Fromside")) {
            if (intent.getStringExtra("Fromside").equals("vendor_profile")) {
                viewModelProfile?.profile_autologin()
                finish()
            } else if (intent.hasExtra("vendor_id")) {
                setResult(RESULT_OK, intent)
                finish()
            } else {
                startActivity(Intent(mContext, UserDashboardActivity::class.java))
                finish()
            }
        } else {
            // NEW_TASK with CLEAR_TASK removes the wizard and every screen under it, so back from
            // login does not return here.
            val loginIntent = Intent(mContext, VendorLoginActivity::class.java)
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(loginIntent)
        }
    }

    // Sends a state search with the keyword trimmed. The observer turns the reply into a list of
    // state names for the dropdown.
    fun callApisState(keyword : String) {
        viewModel?.getStateName(keyword.trim())
        // The dropdown data is replaced in full on each reply.
        viewModel?.getStateNameResponse()?.observe(this) {
            arrListStateAutoComplete.clear()
            arrListStateAutoComplete.addAll(it)

            val arrStateName = ArrayList<String>()
            if (arrListStateAutoComplete!=null && arrListStateAutoComplete.size>0) {
                for (i in 0 until arrListStateAutoComplete.size) {
                    arrStateName.add(arrListStateAutoComplete[i].stateName)
                }
            }

            autoCompleteStateAdapter!!.setData(arrStateName)
            autoCompleteStateAdapter!!.notifyDataSetChanged()
        }

    }


    // Turns list_Bankdata into a JSON array with one object per bank. For example, one new bank
    // gives
    // [{"id":0,"name":…,"branch":…,"address":…,"account_type":…,"account_no":…,"ifsc_code":…}].
    // The cheque path and type name are not included.
    private fun getBankData(): String {
        var jsonmatchlist = JSONArray()

        for (i in list_Bankdata) {
            var jObjectData = JSONObject()
            // id 0 marks a new bank, and a server id marks one to update.
            jObjectData.put("id", i.id)
            jObjectData.put("name", i.name)
            jObjectData.put("branch", i.branch)
            jObjectData.put("address", i.address)
            jObjectData.put("account_type", i.account_type)
            jObjectData.put("account_no", i.account_no)
            jObjectData.put("ifsc_code", i.ifsc_code)
            jsonmatchlist.put(jObjectData)
        }

        return jsonmatchlist.toString()
    }

    // Turns the contact rows into a JSON array with one object per contact, holding name, mobile,
    // email and type. The contact's server id is not sent.
    private fun getContactData(): String {
        var jsonmatchlist = JSONArray()

        for (i in arraylistContactdata) {
            var jObjectData = JSONObject()
            jObjectData.put("name", i.name)
            jObjectData.put("mobile", i.mobile)
            jObjectData.put("email", i.email)
            // The key contact_type_id carries the row's contactPersonId, which holds the type id
            // picked in the dialog.
            jObjectData.put("contact_type_id", i.contactPersonId)
            jsonmatchlist.put(jObjectData)
        }

        return jsonmatchlist.toString()
    }

    // Builds the disclosure answer array. A parent goes in only when its value is "1", and each
    // child with a non-empty value goes in on its own. For example, parent "1" with children "x"
    // and "" gives two objects: the parent and the first child.
    private fun getDisclosureData(): String {
        var jsonmatchlist = JSONArray()

        // Children are checked even when their parent is not "1". ChangeDisclosureData empties
        // them when the parent is set to "0", so they drop out then.
        for (i in arrDisclosureList) {

            // check list has value yes then add
            if (i.disclosureValue != null && i.disclosureValue.toString().equals("1")) {
                var jObjectData = JSONObject()
                jObjectData.put("disclosure_id", i.id)
                jObjectData.put("disclosure_value", i.disclosureValue)
                jsonmatchlist.put(jObjectData)
            }

            //check if child list have value then add
            for (j in 0 until i.childData.size) {
                // A child's value can be any non-empty text, not only "1".
                val childObject = i.childData[j]

                if (childObject.disclosureValue != null && !childObject.disclosureValue.toString()
                        .equals("")
                ) {
                    var jObjectData = JSONObject()
                    jObjectData.put("disclosure_id", childObject.id)
                    jObjectData.put("disclosure_value", childObject.disclosureValue)
                    jsonmatchlist.put(jObjectData)
                }
            }

        }

        return jsonmatchlist.toString()
    }

    // Handles the map picker's result. The address is taken only when the result code is 1001 and
    // the data carries "locationBundle".
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //--------for location map
        if (resultCode == 1001) {
            // Without the bundle, the address panel is left as it is.
            if (data != null && data.getBundleExtra("locationBundle") != null) {
                val GET_BUNDLE = data.getBundleExtra("locationBundle")
                // The address is set before the others because its watcher clears city, state,
                // country and zip when the change inserts no text. Setting those afterwards keeps
                // the new values.
                mBinder.lay2.etRegOfficeAddress.setText(GET_BUNDLE!!.getString("address"))
                latitude_pass = GET_BUNDLE.getDouble("latitude").toString()
                longitude_pass = GET_BUNDLE.getDouble("longitude").toString()
                mBinder.lay2.etZipCode.setText(GET_BUNDLE.getString("postalCode"))
                mBinder.lay2.etCity.setText(GET_BUNDLE.getString("city"))
                mBinder.lay2.etCountry.setText(GET_BUNDLE.getString("country"))
                mBinder.lay2.etState.setText(GET_BUNDLE.getString("state"))
                // The fields filled from the map are locked. ValidationTextWatcher unlocks and
                // clears them again when text is deleted from the address.
                mBinder.lay2.etZipCode.isEnabled = false
                mBinder.lay2.etCity.isEnabled = false
                mBinder.lay2.etCountry.isEnabled = false
                mBinder.lay2.etState.isEnabled = false
            }
        }
    }

    // Asks for storage and camera permission. Only when both are granted does it open the base
    // activity's picker, whose result comes back in onPickImage or onPickDocument.
    fun select_image() {
        Dexter.withActivity(this@VendorRegistrationNewActivity)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // A permanent or a plain denial both lead to the settings dialog.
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
                    // Continuing the request shows the system permission prompt again without a
                    // separate explanation.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    // Stores the first picked image under the document named by clickedWhich and shows it. GST,
    // PAN and cheque images also go through text recognition; CIN and MSME images do not.
    override fun onPickImage(imageList: ArrayList<String>) {
        // Only imageList[0] is used, even when the picker returns more than one image.
        if (clickedWhich.equals("gst")) {
            selectedImageGST = imageList.get(0)
            arrselectedImageGST.add(selectedImageGST)
            adapterImage.notifyDataSetChanged()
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

    // Handles picked documents the same way as images. PAN, CIN, cheque and MSME show the PDF icon
    // instead of a preview and skip recognition. GST still calls processGst, which stops when the
    // file does not decode as an image.
    override fun onPickDocument(documentList: ArrayList<String>) {
        if (clickedWhich.equals("gst")) {
            selectedImageGST = documentList.get(0)
            arrselectedImageGST.add(selectedImageGST)
            adapterImage.notifyDataSetChanged()
            processGst(selectedImageGST)
        } else if (clickedWhich.equals("pan")) {
            selectedImagePAN = documentList.get(0)
            // The icon is a drawable resource, so Glide never tries to read the document itself.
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
     * A path that does not decode as a bitmap (a PDF) is not read. Recognition runs
     * asynchronously, and the fields are filled in the success listener.
     */
    fun processGst(path: String) {
        // A path that does not decode as an image goes to processGstFailure, which dismisses any
        // loading dialog and asks the user to type the details.
        val p = CameraUtils.getBitmap(path) ?: return processGstFailure(IOException("$path is not an image"))
        val image = FirebaseVisionImage.fromBitmap(p!!)
        // The on-device text detector returns a task, and its listeners run after recognition
        // ends.
        val detector = FirebaseVision.getInstance().visionTextDetector
        detector.detectInImage(image)
            .addOnSuccessListener { firebaseVisionText ->
                val gstProcessing = GstProcessing()
                // GstProcessing gives a map with the keys company_name, reg_no and address. A key
                // that is missing leaves its field untouched.
                val hashMap: HashMap<String, String>? = gstProcessing.processText(firebaseVisionText, applicationContext)
                if (hashMap != null) {
                    if (hashMap.get("company_name") != null)
                        mBinder.lay2.etOrgName.setText(hashMap["company_name"].toString())
                    if (hashMap.get("reg_no") != null)
                        mBinder.lay2.etGSTNo.setText(hashMap["reg_no"].toString())
                    // The ticks and the location lookup run only when an address was recognised.
                    if (hashMap.get("address") != null) {
                        mBinder.lay2.etRegOfficeAddress.setText(hashMap["address"].toString())
                        ocrAddress = hashMap["address"].toString()

                        // A tick means the field now has text, and the no-data icon means it is
                        // empty.
                        mBinder.lay2.ivTickOrgName.visibility = View.VISIBLE
                        mBinder.lay2.ivTickGST.visibility = View.VISIBLE
                        mBinder.lay2.ivTickAddress.visibility = View.VISIBLE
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


                        // The loading dialog stays up until the onLocResult callback dismisses it.
                        Utility.dialog_loading(mContext)
                        // getLoc geocodes ocrAddress, which was set just above. The callback is
                        // assigned before execute, because onPostExecute reads it.
                        val b = getLoc()

                        // Reverse-geocode the stored coordinates once the lookup has finished
                        onLocResult = {
                            val geocoder = Geocoder(mContext, Locale.getDefault())
                            if (latitude_pass != "" && longitude_pass != "") {
                                // A geocoder IOException is treated as no address, and the
                                // location fields are left as they are.
                                val addresses = try {
                                    geocoder.getFromLocation(latitude_pass.toDouble(), longitude_pass.toDouble(), 1)
                                } catch (e: IOException) {
                                    null
                                }
                                if (addresses != null) {
                                    if (addresses.size > 0) {
                                        addresses[0].getAddressLine(0)
                                        // City, state, country and zip code come from the first
                                        // address found for the stored coordinates.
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
                                Utility.dissmis_dialog_loading()
                            }
                        }
                        // execute runs the geocoding off the main thread. onPostExecute then calls
                        // the callback on the main thread.
                        b.execute()
                    }
                }
            }
            .addOnFailureListener { e: Exception -> processGstFailure(e) }
    }

    // Recognises a PAN number from an image path and fills the PAN field with its tick. It is
    // called only from onPickImage, so the path is an image.
    fun processPan(path: String) {
        val p = CameraUtils.getBitmap(path)
        // A path that does not decode makes the !! throw.
        val image = FirebaseVisionImage.fromBitmap(p!!)
        val detector = FirebaseVision.getInstance().visionTextDetector
        detector.detectInImage(image)
            .addOnSuccessListener { firebaseVisionText ->
                val gstProcessing = PanProcessing()
                // PanProcessing's map is read under the key "pan".
                val hashMap: HashMap<String, String>? = gstProcessing.processText(firebaseVisionText, applicationContext)!!
                if (hashMap != null) {
                    if (hashMap.get("pan") != null)
                        mBinder.lay3.etPanNo.setText(hashMap["pan"].toString())
                    mBinder.lay3.ivTickPAN.visibility = View.VISIBLE
                    if (mBinder.lay3.etPanNo.text!!.length != 0) {
                        mBinder.lay3.ivTickPAN.setImageDrawable(resources.getDrawable(R.drawable.reg_tick))
                    } else
                        mBinder.lay3.ivTickPAN.setImageDrawable(resources.getDrawable(R.drawable.reg_tick_no_data))

                }
            }
            .addOnFailureListener { e: Exception -> processPanFailure(e) }
    }

    // Recognises a cheque image and passes the text to processChequeResult, which fills IFSC and
    // the account number and starts the bank lookup.
    fun processCheque(path: String) {
        val p = CameraUtils.getBitmap(path)
        val image = FirebaseVisionImage.fromBitmap(p!!)
        val detector = FirebaseVision.getInstance().visionTextDetector
        try {
            // Captures the activity so the success listener passes it explicitly to
            // processChequeResult.
            val mActivity = this
            // Listeners on the returned task run after recognition ends, and a failure goes to
            // processOcrFailure.
            detector.detectInImage(image)
                .addOnSuccessListener { firebaseVisionText: FirebaseVisionText ->
                    processChequeResult(mActivity, firebaseVisionText)
                }
                .addOnFailureListener { e: Exception ->
                    processChequeFailure(e)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // When a document cannot be read, nothing is filled in and the user types the fields.
    private fun processGstFailure(e: Exception) = processOcrFailure(e)
    private fun processPanFailure(e: Exception) = processOcrFailure(e)
    private fun processChequeFailure(e: Exception) = processOcrFailure(e)

    // Dismisses any loading dialog left open, then tells the user to type the details.
    private fun processOcrFailure(e: Exception) {
        e.printStackTrace()
        Utility.dissmis_dialog_loading()
        Utility.toast(mContext, "Could not read the document, please enter the details")
    }

    // Offers a shortcut to the app's settings page after permission is refused. Cancel closes it
    // without effect.
    private fun showSettingsDialog() {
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

    // Opens this app's detail page in system settings. The result of request code 101 is not acted
    // on.
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // The user must grant the permissions there and tap the document again.
        startActivityForResult(intent, 101)
    }


    // Builds a new account-type dialog on each call, over arrBankAccList. Tapping a row calls
    // selectBankType, which dismisses this dialog.
    fun openBankTypeDialog() {
        dialogBankAcc = Dialog(mContext!!)
        dialogBankAcc.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogBankAcc.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBankAcc.setContentView(R.layout.dialog_select)
        // The dialog closes only through a selection or the close icon.
        dialogBankAcc.setCancelable(false)
        dialogBankAcc.setCanceledOnTouchOutside(false)

        val recyclerView = dialogBankAcc.findViewById<RecyclerView>(R.id.recyclerView)
        val exitDialog = dialogBankAcc.findViewById<ImageView>(R.id.imgCloseDialog)
        val textView = dialogBankAcc.findViewById<TextView>(R.id.textView)
        textView.text = resources.getString(R.string.bank_acc_type_)
        // The adapter shares arrBankAccList, so its isSelected flags show the current choice.
        var selectBankTypeADAPTER =
            SelectBankTypeAdapter(mContext!!, arrBankAccList)
        recyclerView.adapter = selectBankTypeADAPTER

        exitDialog.setOnClickListener {
            dialogBankAcc.dismiss()
        }

        // The window is widened to full width with a dimmed background, the same layout as the
        // other selection dialogs.
        val window: Window = dialogBankAcc.window!!
        val wlp = window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp

        if (!dialogBankAcc.isShowing) dialogBankAcc.show()
    }


    // The organisation type dialog works the same way over arrOrgTypeList. A choice lands in
    // selectType.
    fun openOrgTypeDialog() {
        dialogOrgType = Dialog(mContext!!)
        dialogOrgType.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogOrgType.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogOrgType.setContentView(R.layout.dialog_select)
        dialogOrgType.setCancelable(false)
        dialogOrgType.setCanceledOnTouchOutside(false)

        val recyclerView = dialogOrgType.findViewById<RecyclerView>(R.id.recyclerView)
        val exitDialog = dialogOrgType.findViewById<ImageView>(R.id.imgCloseDialog)
        val textView = dialogOrgType.findViewById<TextView>(R.id.textView)
        textView.text = resources.getString(R.string.org_type)
        var selectOrgADAPTER =
            SelectOrgTypeAdapter(mContext!!, arrOrgTypeList)
        recyclerView.adapter = selectOrgADAPTER

        exitDialog.setOnClickListener {
            dialogOrgType.dismiss()
        }

        val window: Window = dialogOrgType.window!!
        val wlp = window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp

        if (!dialogOrgType.isShowing) dialogOrgType.show()
    }

    // The MSME type dialog works the same way over arrMSMETypeList. A choice lands in
    // selectMSMEType.
    fun openMSMETypeDialog() {
        dialogMSMEType = Dialog(mContext!!)
        dialogMSMEType.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogMSMEType.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogMSMEType.setContentView(R.layout.dialog_select)
        dialogMSMEType.setCancelable(false)
        dialogMSMEType.setCanceledOnTouchOutside(false)
        val recyclerView = dialogMSMEType.findViewById<RecyclerView>(R.id.recyclerView)
        val imgCloseDialog = dialogMSMEType.findViewById<ImageView>(R.id.imgCloseDialog)
        val textView = dialogMSMEType.findViewById<TextView>(R.id.textView)
        textView.text = resources.getString(R.string.msme_type_)
        recyclerView.adapter = SelectMSMETypeAdapter(mContext!!, arrMSMETypeList)

        imgCloseDialog.setOnClickListener {
            dialogMSMEType.dismiss()

        }

        val window: Window = dialogMSMEType.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.width = FrameLayout.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogMSMEType.isShowing) {
            dialogMSMEType.show()
        }
    }

    // The payment term dialog works the same way over arrPaymentTypeList. A choice lands in
    // selectPaymentType.
    fun openPaymentTypeDialog() {
        dialogPaymentType = Dialog(mContext!!)
        dialogPaymentType.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogPaymentType.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogPaymentType.setContentView(R.layout.dialog_select)
        dialogPaymentType.setCancelable(false)
        dialogPaymentType.setCanceledOnTouchOutside(false)
        val recyclerView = dialogPaymentType.findViewById<RecyclerView>(R.id.recyclerView)
        val imgCloseDialog = dialogPaymentType.findViewById<ImageView>(R.id.imgCloseDialog)
        val textView = dialogPaymentType.findViewById<TextView>(R.id.textView)
        textView.text = resources.getString(R.string.payment_term_)
        recyclerView.adapter = SelectPaymentTypeAdapter(mContext!!, arrPaymentTypeList)

        imgCloseDialog.setOnClickListener {
            dialogPaymentType.dismiss()

        }

        val window: Window = dialogPaymentType.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.width = FrameLayout.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogPaymentType.isShowing) {
            dialogPaymentType.show()
        }
    }


    // The contact type dialog works the same way over arrContactTypeList. A choice lands in
    // selectContactType.
    fun openContactTypeDialog() {
        dialogContactType = Dialog(mContext!!)
        dialogContactType.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogContactType.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogContactType.setContentView(R.layout.dialog_select)
        dialogContactType.setCancelable(false)
        dialogContactType.setCanceledOnTouchOutside(false)
        val recyclerView = dialogContactType.findViewById<RecyclerView>(R.id.recyclerView)
        val imgCloseDialog = dialogContactType.findViewById<ImageView>(R.id.imgCloseDialog)
        val textView = dialogContactType.findViewById<TextView>(R.id.textView)
        textView.text = resources.getString(R.string.select_contact_type)
        recyclerView.adapter = SelectContactTypeAdapter(mContext!!, arrContactTypeList)

        imgCloseDialog.setOnClickListener {
            dialogContactType.dismiss()

        }

        val window: Window = dialogContactType.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.width = FrameLayout.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogContactType.isShowing) {
            dialogContactType.show()
        }
    }


    // Marks only the chosen organisation type as selected, stores its id and name, and writes the
    // name into the field. A null name is stored as "".
    override fun selectType(name: String?, id: Int, pos: Int) {
        for (i in 0 until arrOrgTypeList.size) {
            arrOrgTypeList[i].isSelected = false
        }
        selectedOrgType = id
        selectedOrgName = name ?: ""
        mBinder.lay2.etOrgType.setText(name)
        dialogOrgType.dismiss()
        // pos must be a valid index in arrOrgTypeList, since the adapter was built over that list.
        arrOrgTypeList[pos].isSelected = true
    }


    // Removes the row. If it held a server id, the next getBankData leaves it out.
    override fun deleteBank(position: Int) {
        list_Bankdata.removeAt(position)
        adapterBank.notifyDataSetChanged()
    }

    /**
     * Opens the add-bank bottom sheet prefilled with the account at position. The button reads
     * "update" and saves the edits into that row through validateAndSaveBank.
     */
    override fun editBank(
        id: String?,
        name: String?,
        branch: String?,
        address: String?,
        acc_type: String?,
        acc_no: String?,
        ifsc: String?,
        doc_path: String?,
        position: Int
    ) {

        // An exception while building the sheet is only printed, and then no sheet appears.
        try {

            // The edit sheet uses the same layout as the add sheet, and the shared view fields are
            // pointed at it.
            val bottomSheetDialog = layoutInflater.inflate(R.layout.bottom_dialog_add_bank, null)
            dialogBank = BottomSheetDialog(mContext!!, R.style.DialogStyle)
            dialogBank!!.setContentView(bottomSheetDialog)
            dialogBank!!.setCanceledOnTouchOutside(true)
            dialogBank!!.setCancelable(true)

            // These casts throw if an id is missing or of a different type, and the catch below
            // catches that.
            ivBank = dialogBank!!.findViewById<View>(R.id.ivBank) as ImageView
            imgBank = dialogBank!!.findViewById<View>(R.id.imgBank) as ImageView
            rlBank = dialogBank!!.findViewById<View>(R.id.rlBank) as RelativeLayout
            cardDeleteBank =
                dialogBank!!.findViewById<View>(R.id.cardDeleteBank) as androidx.cardview.widget.CardView

            ivBankDetails = dialogBank!!.findViewById<View>(R.id.ivBankDetails) as ImageView
            etBankIFSC = dialogBank!!.findViewById<View>(R.id.etBankIFSC) as EditText
            etBankName = dialogBank!!.findViewById<View>(R.id.etBankName) as EditText
            etBankBranh = dialogBank!!.findViewById<View>(R.id.etBankBranh) as EditText
            etBankAddress = dialogBank!!.findViewById<View>(R.id.etBankAddress) as EditText
            etBankAccountType = dialogBank!!.findViewById<View>(R.id.etBankAccountType) as EditText
            etBankAccountNo = dialogBank!!.findViewById<View>(R.id.etBankAccountNo) as EditText
            etBankAccountNo1 = dialogBank!!.findViewById<View>(R.id.etBankAccountNo1) as EditText
            tilBankIFSC = dialogBank!!.findViewById<View>(R.id.tilBankIFSC) as TextInputLayout
            val tilBankName = dialogBank!!.findViewById<View>(R.id.tilBankName) as TextInputLayout
            val tilBankBranh = dialogBank!!.findViewById<View>(R.id.tilBankBranch) as TextInputLayout
            val tilBankAddress = dialogBank!!.findViewById<View>(R.id.tilBankAddress) as TextInputLayout
            val tilBankAccountType =dialogBank!!.findViewById<View>(R.id.tilBankAccountType) as TextInputLayout
            val tilBankAccountNo = dialogBank!!.findViewById<View>(R.id.tilBankAccountNo) as TextInputLayout
            val tilBankAccountNo1 = dialogBank!!.findViewById<View>(R.id.tilBankAccountNo1) as TextInputLayout

            ivTickIFSC = dialogBank!!.findViewById<View>(R.id.ivTickIFSC) as ImageView
            ivTickBankName = dialogBank!!.findViewById<View>(R.id.ivTickBankName) as ImageView
            ivTickBankBranch = dialogBank!!.findViewById<View>(R.id.ivTickBankBranch) as ImageView
            ivTickBankAddress = dialogBank!!.findViewById<View>(R.id.ivTickBankAddress) as ImageView
            ivTickBankACCNo = dialogBank!!.findViewById<View>(R.id.ivTickBankACCNo) as ImageView

            val addBtn = dialogBank!!.findViewById<View>(R.id.btn_add) as Button
            val closeIcon = dialogBank!!.findViewById<View>(R.id.imgCloseDialog)
            val tvHintCheque = dialogBank!!.findViewById<View>(R.id.tvHintCheque) as TextView
            tvHintCheque.text = Html.fromHtml(
                "<font color=\"#ed5729\">Note : </font>"
                        + resources.getString(R.string.cancel_cheque_hint))
            // The IFSC watcher also hides the tick, like the EditBankWatcher instances below.
            etBankIFSC!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (count != 0) tilBankIFSC!!.isErrorEnabled = false
                    ivTickIFSC!!.visibility = View.GONE
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            // EditBankWatcher holds the same error-and-tick rule as the add sheet's watchers, with
            // no tick for the account type and confirmation fields.
            etBankName!!.addTextChangedListener(EditBankWatcher(tilBankName, ivTickBankName))
            etBankBranh!!.addTextChangedListener(EditBankWatcher(tilBankBranh, ivTickBankBranch))
            etBankAddress!!.addTextChangedListener(EditBankWatcher(tilBankAddress, ivTickBankAddress))
            etBankAccountType!!.addTextChangedListener(EditBankWatcher(tilBankAccountType))
            etBankAccountNo!!.addTextChangedListener(EditBankWatcher(tilBankAccountNo, ivTickBankACCNo))
            etBankAccountNo1!!.addTextChangedListener(EditBankWatcher(tilBankAccountNo1))


            // Prefilling fires the watchers, which hide the ticks and leave the errors as they
            // were.
            etBankIFSC!!.setText(ifsc)
            etBankName!!.setText(name)
            etBankBranh!!.setText(branch)
            etBankAddress!!.setText(address)

            // Mark the account type matching acc_type as selected and show its name
            for ((itrArr, item) in arrBankAccList.withIndex()) {
                // acc_type is compared with each paraId as a string. For example, "2" matches the
                // entry with paraId 2. If nothing matches, selectedBankType and its name keep
                // their previous values.
                item.isSelected = false
                if (acc_type == item.paraId.toString()) {
                    selectedBankTypeName = item.paraValue
                    selectedBankType = item.paraId
                    item.isSelected = true
                    etBankAccountType!!.setText(selectedBankTypeName)
                    break
                }
            }
            etBankAccountNo!!.setText(acc_no)

            // A null document path is stored as "", and the preview still opens.
            selectedImageBANK = doc_path ?: ""
            Glide.with(this).load(doc_path).into(imgBank!!)
            rlBank!!.visibility = View.VISIBLE
            ivBank!!.visibility = View.GONE
            // The button text becomes "update", and the save below writes into the row at position
            // instead of adding one.
            addBtn.text = resources.getString(R.string.update)
            closeIcon!!.setOnClickListener { dialogBank!!.dismiss() }
            ivBank!!.setOnClickListener {
                clickedWhich = "bank"
                select_image()
            }
            imgBank!!.setOnClickListener {
                val arrView = ArrayList<String>()
                arrView.add(selectedImageBANK)
                openImagePreviewSliderDialog(0, arrView)
            }
            etBankAccountType!!.setOnClickListener { openBankTypeDialog() }
            ivBankDetails!!.setOnClickListener {
                var strIFSC = etBankIFSC!!.text
                if (strIFSC.isEmpty()) {
                    tilBankIFSC!!.error = mContext!!.resources.getString(R.string.err_ifsc)
                    etBankIFSC!!.requestFocus()
                } else {
                    enteredIFSC = etBankIFSC!!.text.toString()
                    Utility.dialog_loading(mContext)

                    // The name, branch and address fields are filled from the companion values
                    // once the lookup has finished. The loading dialog is dismissed in the same
                    // step.
                    onIfscResult = {
                        etBankName!!.setText(bankName)
                        etBankBranh!!.setText(bankBranch)
                        etBankAddress!!.setText(bankAddress)
                        Utility.dissmis_dialog_loading()
                    }
                    RetriveIFSC().execute()
                }
            }

            etBankIFSC!!.setOnClickListener {
                if (etBankIFSC!!.text.toString() != etBankIFSC!!.text.toString().toUpperCase()){
                    etBankIFSC!!.setText(etBankIFSC!!.text.toString().toUpperCase())
                    etBankIFSC!!.setSelection(etBankIFSC!!.text.length)
                }
            }

            // The delete card hides itself too. After a delete, the cheque can be replaced through
            // ivBank.
            cardDeleteBank!!.setOnClickListener{
                cardDeleteBank!!.visibility = View.GONE
                imgBank!!.setImageDrawable(resources.getDrawable(R.drawable.image_not_found))
                rlBank!!.visibility = View.GONE
                ivBank!!.visibility = View.VISIBLE
                selectedImageBANK = ""
            }
            // The checks read each field through its TextInputLayout and stop at the first empty
            // one. The two account numbers must then be equal.
            addBtn.setOnClickListener {
                if (tilBankIFSC!!.editText!!.text.toString().isEmpty())
                    tilBankIFSC!!.error = resources.getString(R.string.err_ifsc)
                else if (tilBankName!!.editText!!.text.toString().isEmpty())
                    tilBankName.error = resources.getString(R.string.err_bank_name)
                else if (tilBankBranh!!.editText!!.text.toString().isEmpty())
                    tilBankBranh.error = resources.getString(R.string.err_bank_branch)
                else if (tilBankAddress!!.editText!!.text.toString().isEmpty())
                    tilBankAddress.error = resources.getString(R.string.err_bank_address)
                else if (tilBankAccountType!!.editText!!.text.toString().isEmpty())
                    tilBankAccountType.error = resources.getString(R.string.err_bank_acc_type_bank)
                else if (tilBankAccountNo!!.editText!!.text.toString().isEmpty())
                    tilBankAccountNo.error = resources.getString(R.string.err_bank_acc_no)
                else if (tilBankAccountNo1!!.editText!!.text.toString().isEmpty())
                    tilBankAccountNo1.error = resources.getString(R.string.err_reenter_account)
                else if (tilBankAccountNo1!!.editText!!.text.toString() != tilBankAccountNo!!.editText!!.text.toString())
                    tilBankAccountNo1.error = resources.getString(R.string.err_reenter_account_no)
                else {
                    // The selected account type's flag is cleared, so the next sheet starts with
                    // none marked.
                    val dropDownList = arrBankAccList.find { item -> item.isSelected }
                    arrBankAccList[arrBankAccList.indexOf(dropDownList)].isSelected = false
                    // id must not be null. validateAndSaveBank parses it as an integer.
                    validateAndSaveBank(tilBankName, tilBankBranh, tilBankAddress, tilBankAccountType, tilBankAccountNo, tilBankAccountNo1, position, id!!, it)
                    dialogBank!!.dismiss()

                }
            }
            if (!dialogBank!!.isShowing) {
                dialogBank!!.show()
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    private fun clearBankFields(view: View){
        selectedImageBANK = ""
        rlBank.visibility = View.GONE
        ivBank.visibility = View.VISIBLE

        etBankIFSC.setText("")
        etBankName.setText("")
        etBankBranh.setText("")

        etBankAddress.setText("")
        etBankAccountNo.setText("")
    }

    // Checks the edit sheet's fields again and then writes them into list_Bankdata[position]. No
    // row is added, so the list size stays the same.
    private fun validateAndSaveBank(tilBankName: TextInputLayout, tilBankBranch: TextInputLayout,
                                    tilBankAddress: TextInputLayout, tilBankAccountType:TextInputLayout,
                                    tilBankAccountNo: TextInputLayout, tilBankAccountNo1: TextInputLayout,
                                    position: Int, id: String, view: View){

        // The when checks its branches in order, and only the first failing field gets an error.
        when {
            etBankIFSC.text.isEmpty() -> tilBankIFSC.error = "Enter IFSC Code"
            etBankName.text.isEmpty() -> tilBankName.error = "Enter Bank Name"
            etBankBranh.text.isEmpty() -> tilBankBranch.error = "Enter Bank Branch"
            etBankAddress.text.isEmpty() -> tilBankAddress.error = "Enter Bank Address"
            etBankAccountType.text.isEmpty() -> tilBankAccountType.error = resources.getString(R.string.err_select_acc_type)
            etBankAccountNo.text.isEmpty() -> tilBankAccountNo.error = resources.getString(R.string.err_enter_acc)
            etBankAccountNo1.text.isEmpty() -> tilBankAccountNo1.error = resources.getString(R.string.err_enter_acc)
            etBankAccountNo.text.toString() != etBankAccountNo1.text.toString() -> tilBankAccountNo1.error = resources.getString(R.string.err_bank_acc)
            else -> {
                // The id string must be an integer. For example, "12" becomes 12, and text that is
                // not a number throws NumberFormatException.
                list_Bankdata[position].id  = id.toInt()
                list_Bankdata[position].name = etBankName.text.toString()
                list_Bankdata[position].branch = etBankBranh.text.toString()
                list_Bankdata[position].address = etBankAddress.text.toString()
                list_Bankdata[position].account_type = selectedBankType.toString()
                list_Bankdata[position].account_no = etBankAccountNo.text.toString()
                list_Bankdata[position].ifsc_code = etBankIFSC.text.toString()
                list_Bankdata[position].cheque_path = selectedImageBANK
                list_Bankdata[position].account_type_name = selectedBankTypeName
                adapterBank?.notifyDataSetChanged()
                dialogBank!!.dismiss()
            }
        }
    }

    // Marks only the chosen account type, stores its id and name, and writes the name into the
    // latest bank sheet's type field.
    override fun selectBankType(name: String, id: Int, pos: Int) {
        for (i in arrBankAccList.indices)
            arrBankAccList[i].isSelected = false

        selectedBankType = id
        selectedBankTypeName = name
        etBankAccountType.setText(name)
        // dialogBankAcc must have been built by openBankTypeDialog before this callback comes.
        dialogBankAcc.dismiss()

        arrBankAccList[pos].isSelected = true
    }

    // Removes the row at the adapter's position. A row with a server id is then left out of the
    // next getContactData.
    override fun deleteContact(name: String, position: Int) { //for delete contact from list
        arraylistContactdata.removeAt(position)
        adapterContact?.notifyDataSetChanged()
    }

    // Opens the contact sheet prefilled with the row at position. The update button writes the
    // edits into that row instead of adding a new one.
    override fun editContact(
        id: Int,
        name: String,
        email: String,
        mobile: String,
        contactTypeName: String,
        contactTypeId: Int,
        position: Int
    ) {

        // Building errors are caught and printed, and then no sheet is shown.
        try {
            val view: View = layoutInflater.inflate(R.layout.bottom_dialog_add_contact, null)
            dialogContact = BottomSheetDialog(mContext!!, R.style.DialogStyle)
            dialogContact!!.setContentView(view)
            val etContName1: EditText = dialogContact!!.findViewById<EditText>(R.id.etContName1)!!
            val etContMobile1: EditText = dialogContact!!.findViewById<EditText>(R.id.etContMobile1)!!
            val etContEmail1: EditText = dialogContact!!.findViewById<EditText>(R.id.etContEmail1)!!
            etContactType = dialogContact!!.findViewById<EditText>(R.id.etContactType)!!
            val tilContName1: TextInputLayout = dialogContact!!.findViewById<TextInputLayout>(R.id.tilContName1)!!
            val tilContEmail1: TextInputLayout = dialogContact!!.findViewById<TextInputLayout>(R.id.tilContEmail1)!!
            val tilContMobile1: TextInputLayout = dialogContact!!.findViewById<TextInputLayout>(R.id.tilContMobile1)!!
            val tilContactType: TextInputLayout = dialogContact!!.findViewById<TextInputLayout>(R.id.tilContactType)!!
            val btnAdd: Button = dialogContact!!.findViewById<Button>(R.id.btn_add)!!
            val imgCloseDialog = dialogContact!!.findViewById<View>(R.id.imgCloseDialog)

            etContactType!!.setOnClickListener {
                openContactTypeDialog()
            }

            // The row's type id is kept unless a new type is picked in the dialog.
            selectedContactType = contactTypeId
            etContName1.setText(name)
            etContEmail1.setText(email)
            etContMobile1.setText(mobile)
            etContactType!!.setText(contactTypeName)
            btnAdd.text = resources.getString(R.string.update)

            // Clear the field's error once the user types into it
            etContName1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tilContName1.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            etContEmail1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tilContEmail1.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            etContMobile1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tilContMobile1.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            imgCloseDialog!!.setOnClickListener {
                dialogContact!!.dismiss()
            }

            // The update checks only that name, mobile, email and type are not empty.
            btnAdd.setOnClickListener {
                if (etContName1.text.isEmpty()) tilContName1.error = mContext!!.resources.getString(R.string.err_enter_name)
                else if (etContMobile1.text.isEmpty()) tilContMobile1.error = mContext!!.resources.getString(R.string.err_enter_mobile_no)
                else if (etContEmail1.text.isEmpty()) tilContEmail1.error = mContext!!.resources.getString(R.string.err_enter_email)
                else if (etContactType!!.text.isEmpty()) tilContactType.error = mContext!!.resources.getString(R.string.err_select_contact_type)
                else {
                    // The row object in the list is changed in place, and the adapter then redraws
                    // it.
                    arraylistContactdata[position].name = etContName1.getText().toString()
                    arraylistContactdata[position].mobile = etContMobile1.getText().toString()
                    arraylistContactdata[position].email = etContEmail1.getText().toString()
                    arraylistContactdata[position].id = id
                    // The type id is the row's own unless another type was chosen. The type
                    // name is read from the text field.
                    arraylistContactdata[position].contactPersonId = selectedContactType
                    arraylistContactdata[position].contactPersonName = etContactType!!.text.toString()
                    adapterContact?.notifyDataSetChanged()
                    dialogContact!!.dismiss()
                }

            }
            if (!dialogContact!!.isShowing) dialogContact!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Stores the chosen MSME type id and name, writes the name into the field and marks only that
    // entry as selected.
    override fun selectMSMEType(name: String, id: Int, pos: Int) {
        selectedMSMEType = name
        selectedMSMETypeId = id
        dialogMSMEType.dismiss()
        mBinder.lay5.etMSMEType.setText(selectedMSMEType)

        for (i in arrMSMETypeList.indices)
            arrMSMETypeList[i].isSelected = false

        arrMSMETypeList[pos].isSelected = true
    }

    // Writes the GST images into one A4 PDF in Documents/BAMS on external storage and keeps its
    // content URI in pdf_url. Any failure is printed and the method returns without raising.
    fun generate_new_pdf() {
        try {
            // The pattern gives a 14-digit name from day, month, four-digit year, hour, minute and
            // second run together. Two PDFs made in the same second share a name, and the second
            // overwrites the first.
            var timeStamp = SimpleDateFormat("ddMMyyyyHHmmss")
            var f1 = SimpleDateFormat("dd/MM/yyyy")
            val date = Date()
            // mkdir creates only the last folder, BAMS.
            val FileTime = File(
                Environment.getExternalStorageDirectory().toString() + "/Documents/BAMS"
            )

            if (!FileTime.exists()) {
                FileTime.mkdir()
            }
            // The file is written through a FileOutputStream, which the finally block closes.
            val file = File(FileTime, timeStamp.format(date) + ".pdf")
            val outStream = FileOutputStream(file)
            try {
                // The URI comes from the app's FileProvider authority, so other apps can be given
                // access to the file.
                val contentUri = FileProvider.getUriForFile(
                    mContext!!,
                    "com.renbemex.nepra.provider",
                    file
                )
                pdf_url = contentUri
                // The page is A4 with no side margins and 15-point top and bottom margins.
                val document = Document(PageSize.A4, 0f, 0f, 15f, 15f)
                val pdfWriter = PdfWriter.getInstance(document, outStream)
                document.open()
                // Each image is added on its own. One that fails to load or convert is skipped and
                // the rest still go in.
                for (i in arrselectedImageGST.indices) {
                    try {
                        val bmpIamge = CameraUtils.getBitmap(arrselectedImageGST[i])
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        // PNG is lossless, so the quality value 30 has no effect on the bytes.
                        bmpIamge.compress(
                            Bitmap.CompressFormat.PNG,
                            30,
                            byteArrayOutputStream
                        )
                        val byteArray = byteArrayOutputStream.toByteArray()
                        val imageExt: com.itextpdf.text.Image =
                            com.itextpdf.text.Image.getInstance(byteArray)
                        // Each image is scaled to fit the page while keeping its proportions.
                        imageExt.scaleToFit(document.pageSize.width, document.pageSize.height)
                        document.add(imageExt)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                document.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                outStream.close()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Removes the GST document and clears every field that GST recognition may have filled, so no
    // details from the removed document stay.
    override fun deleteImg(position: Int) {
        try {
            arrselectedImageGST.removeAt(position)
            adapterImage.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The address clear runs its own watcher, which also unlocks and empties the location
        // fields.
        mBinder.lay2.etOrgName.setText("")
        mBinder.lay2.etGSTNo.setText("")
        mBinder.lay2.etRegOfficeAddress.setText("")
        mBinder.lay2.etCity.setText("")
        mBinder.lay2.etState.setText("")
        mBinder.lay2.etCountry.setText("")
        mBinder.lay2.etZipCode.setText("")

    }

    // Opens the slider over the GST list only while the organisation panel is visible.
    override fun viewImg(position: Int, url: String) {
        if (mBinder.lay2.rlMain.visibility == View.VISIBLE)
            openImagePreviewSliderDialog(position, arrselectedImageGST)

    }


    // Leaves the wizard by mode. Profile mode refreshes the login first, and the company-side
    // vendor edit returns RESULT_OK with the intent.
    override fun onBackPressed() {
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

    // Stores the chosen payment term, writes its name into the field and marks only that entry as
    // selected. A null name is stored as "".
    override fun selectPaymentType(name: String?, id: Int, pos: Int) {
        selectedPaymentTypeName = name ?: ""
        selectedPaymentTypeId = id
        dialogPaymentType.dismiss()
        mBinder.lay1.etPaymentType.setText(name)
        for (i in arrPaymentTypeList.indices) {
            arrPaymentTypeList[i].isSelected = false
        }
        // pos indexes arrPaymentTypeList, the list the adapter was built over.
        arrPaymentTypeList[pos].isSelected = true
    }

    // Writes the chosen type into etContactType, which points at the latest contact sheet, and
    // marks only that entry as selected.
    override fun selectContactType(name: String, id: Int, pos: Int) {
        selectedContactType = id
        etContactType.setText(name)
        dialogContactType.dismiss()
        for (i in arrContactTypeList.indices) {
            arrContactTypeList[i].isSelected = false
        }
        arrContactTypeList[pos].isSelected = true
    }

    // Called by ViewBankAdapter on the summary. A PDF opens in PDFActivity, and any other file
    // goes to the slider over arrURL.
    override fun select_image(bankDocs: String, mimeType:String, position: Int) {
        // For images, the preview opens at the tapped document, or shows it alone when it is not
        // in the slider list.
        if(!mimeType.equals("pdf")){
            openImagePreviewSliderDialogAt(bankDocs, arrURL)

        } else{
            // The document link is passed under the same "PDFLink" extra as the summary image
            // taps.
            val intentpdf = Intent(mContext, PDFActivity::class.java)
            intentpdf.putExtra("PDFLink", bankDocs)
            startActivity(intentpdf)
        }
    }

    // Stores a disclosure's yes/no answer. "0" also empties every child value, so
    // getDisclosureData sends none of them. Any other value is stored as "1".
    override fun ChangeDisclosureData(yesNo: String, position: Int) {
        // Example: a parent with children "x" and "y" set to "0" ends with both children "" and
        // parent "0".
        if (yesNo.equals("0")) {
            for (i in arrDisclosureList[position].childData.indices) {
                arrDisclosureList[position].childData[i].disclosureValue = ""
            }
            arrDisclosureList[position].disclosureValue = "0"
        } else {
            arrDisclosureList[position].disclosureValue = "1"
        }
        adapterDisclosure!!.notifyDataSetChanged()
    }


    // One watcher per field, keyed by the view's id. It clears the matching error when text is
    // inserted and hides recognition ticks on any change.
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
         * i2 is the number of characters inserted. A deletion has i2 = 0, so it leaves the error
         * showing.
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
                    if (i2 != 0) mBinder.lay1.tilMobile.isErrorEnabled = false
                }
                R.id.etOrgType -> {
                    if (i2 != 0) mBinder.lay2.tilOrgType.isErrorEnabled = false
                }
                R.id.etOrgName -> {
                    if (i2 != 0) mBinder.lay2.tilOrgName.isErrorEnabled = false
                    mBinder.lay2.ivTickOrgName.visibility = View.GONE
                }

                // The GST number is upper-cased as it is typed.
                R.id.etGSTNo -> {
                    if (i2 != 0) {
                        mBinder.lay2.tilGSTNo.isErrorEnabled = false
                        val s = mBinder.lay2.etGSTNo.text.toString()
                        // setText from inside the watcher fires it again with text that is already
                        // upper case, so the comparison stops a second rewrite. Example: typing
                        // "ab1" becomes "AB1", with the cursor at the end.
                        if (s != s.toUpperCase())
                        {                        mBinder.lay2.etGSTNo.setText(s.toUpperCase())
                            mBinder.lay2.etGSTNo.setSelection(mBinder.lay2.etGSTNo.length())
                        }
                    }
                    mBinder.lay2.ivTickGST.visibility = View.GONE
                }

                // A change that inserts nothing, such as a backspace, unlocks and clears city,
                // country, state and zip code. Those four then have to be picked or typed again.
                R.id.etRegOfficeAddress -> {
                    // Setting the address from code with non-empty text inserts characters, so
                    // that does not clear the other fields.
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
                    // Any change to the address hides its recognition tick.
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




                // The PAN number is upper-cased the same way as the GST number.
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


    // Clears the field's error once text is typed and hides its tick, if any, on every edit
    private class EditBankWatcher(private val til: TextInputLayout, private val tick: ImageView? = null) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (count != 0) til.isErrorEnabled = false
            tick?.visibility = View.GONE
        }
        override fun afterTextChanged(s: Editable?) {}
    }


    // Geocodes ocrAddress and stores the result in latitude_pass / longitude_pass
    class getLoc : AsyncTask<String?, Void?, InputStream?>() {
        /**
         * The callback is taken and cleared before it runs, so a callback that starts a new lookup
         * does not have its own new callback wiped.
         */
        override fun onPostExecute(s: InputStream?) {
            val done = onLocResult
            onLocResult = null
            done?.invoke()
        }
        /**
         * Any IOException is printed, and the coordinates keep their earlier values.
         */
        override fun doInBackground(vararg params: String?): InputStream? {
            try {
                // The geocoding service's address is a setting (system property nepra.geocodeUrl), as in MapActivity.
                var urlString =System.getProperty("nepra.geocodeUrl", "https://maps.google.com/maps/api/geocode/json")+"?address="+Uri.encode(ocrAddress)+"&key=YOUR_GEOCODING_API_KEY"
                urlString = urlString.replace(" ", "%20")
                val get = HttpGet(urlString)
                val client = DefaultHttpClient()
                val response = client.execute(get)
                // Only an HTTP 200 reply is parsed. Coordinates come from
                // results[0].geometry.location.
                if (response.statusLine.statusCode == 200) {
                    val arr = EntityUtils.toString(response.entity)
                    try {
                        val res = JSONObject(arr)
                        // With no results, getJSONObject(0) throws, the inner catch prints it, and
                        // latitude_pass and longitude_pass stay unchanged.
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
            // The result always travels through the companion fields. The return value is unused;
            // onPostExecute runs any pending callback.
            return null
        }
    }


    // Looks up bank name, branch and address for enteredIFSC
    class RetriveIFSC : AsyncTask<String?, Void?, InputStream?>() {
        // A lookup that fails leaves the bank fields empty, not holding the previous bank's.
        override fun onPreExecute() {
            // This runs on the main thread before the lookup starts.
            bankName = ""
            bankBranch = ""
            bankAddress = ""
        }
        /**
         * As in getLoc, the callback is cleared before it runs.
         */
        override fun onPostExecute(s: InputStream?) {
            val done = onIfscResult
            onIfscResult = null
            done?.invoke()
        }
        /**
         * Fetches the lookup address with enteredIFSC appended and reads BANK, BRANCH and ADDRESS
         * from the JSON reply into the companion.
         */
        override fun doInBackground(vararg params: String?): InputStream? {
            try {
                // The query string is exactly enteredIFSC, with no parameter name. The lookup's
                // address is a setting (system property nepra.ifscUrl), as the backend's is.
                val urlString = System.getProperty("nepra.ifscUrl", "https://staging-api.example/getBankDetails.php?") + enteredIFSC
                val get = HttpGet(urlString)
                val client = DefaultHttpClient()
                val response = client.execute(get)
                // A reply other than 200 leaves the three values empty.
                if (response.statusLine.statusCode == 200) {
                    val arr = EntityUtils.toString(response.entity)
                    try {
                        val res = JSONObject(arr)
                        // The keys are read in order, and a missing key throws and stops the rest.
                        // For example, a reply with BANK but no BRANCH fills bankName and leaves
                        // branch and address empty.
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
