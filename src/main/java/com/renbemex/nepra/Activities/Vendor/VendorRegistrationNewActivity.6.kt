package com.renbemex.nepra.Activities.Vendor

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.MapActivity
import com.renbemex.nepra.Activities.PDFActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorRegViewModel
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import io.paperdb.Paper
import java.util.regex.Pattern

// Vendor registration flow. onClick dispatches every tap on the registration
// screen: it opens the bank and contact dialogs, validates each step and
// submits it, and shows the success dialog.
class VendorRegistrationNewActivity : BaseActivity(), View.OnClickListener, ImagePickerListener, SelectOrgTypeAdapter.SelectType, AddBankAdapter.bankFunction, SelectBankTypeAdapter.SelectBankType, AddContactAdapter.DeleteContact, SelectMSMETypeAdapter.SelectMSMEType, SelectPaymentTypeAdapter.SelectPaymentType, ImageOCRAdapter.DeleteImage, SelectContactTypeAdapter.SelectContactType, ViewBankAdapter.SelectImage, VendorRegDisclosureAdapter.ChangeDisclosure {

    /**
     * Set to "gst", "pan", "cin", "msme" or "bank" just before select_image() to record which
     * document slot the pick is for. It is cleared to "" once a bank entry is added.
     */
    private var clickedWhich = ""
    /**
     * Image values that contain "http:" or "https:" are sent to the view model as "" on step
     * submit, so only a newly picked local file gets uploaded. The same rule applies to
     * selectedImageCIN, selectedImageBANK, selectedImageMSME and the GST entry.
     */
    private var selectedImagePAN: String = ""
    private var selectedImageCIN: String = ""
    private var selectedImageBANK: String = ""
    private var selectedImageMSME: String = ""
    private var vendor_id: String = ""
    /**
     * Holds at most one entry, because ivAddBank refuses to open when the size is already 1.
     * tvNext4 requires exactly that one entry before submitting.
     */
    private val list_Bankdata = ArrayList<BankInfoNew>()
    /**
     * Holds at most 3 contacts, because ivAddContactPerson refuses to open at size 3 or more.
     */
    private val arraylistContactdata = ArrayList<ContactInfo>()
    private var dialogBank: BottomSheetDialog? = null
    private var dialogContact: BottomSheetDialog? = null
    /**
     * A value of 0 means no contact type has been chosen, and the contact dialog's add button
     * refuses to save in that case.
     */
    private var selectedContactType: Int = 0
    private var branch_id = ""
    /**
     * Holds at most one path, because ivGST refuses when the size is 1 or more. Only index 0 is
     * read when step 2 is submitted.
     */
    private val arrselectedImageGST = ArrayList<String>()
    /**
     * This list runs parallel to arrURLNames: the index of the first name that matches a document
     * key is used as the start index into arrURL for the preview slider.
     */
    private var arrURL = ArrayList<String>()
    private var arrURLNames = ArrayList<String>()
    /**
     * If the URL contains "pdf", tapping its thumbnail opens PDFActivity; otherwise an image
     * preview opens. The same holds for gstURL, panURL and cinURL.
     */
    private var msmeURL = ""
    private var gstURL = ""
    private var panURL = ""
    private var cinURL = ""
    /**
     * Passed unchanged to vendor_reg7 on the final step.
     */
    private var fromEdit = "0"
    private var selectedMSMETypeId: Int = 0
    private var selectedOrgType: Int = 0
    private var selectedPaymentTypeId: Int = 0
    private var viewModel: VendorRegViewModel? = null

    /**
     * These views are bound afresh each time the bank dialog is built in the ivAddBank branch.
     * Reading them before that first runs throws UninitializedPropertyAccessException, and
     * afterwards they point at the most recently built dialog.
     */
    lateinit var cardDeleteBank: CardView
    lateinit var etBankAccountNo: EditText
    lateinit var etBankAccountNo1: EditText
    lateinit var etBankAccountType: EditText
    lateinit var etBankAddress: EditText
    lateinit var etBankBranh: EditText
    lateinit var etBankIFSC: EditText
    lateinit var etBankName: EditText
    lateinit var etContactType: EditText
    lateinit var imgBank: ImageView
    lateinit var ivBank: ImageView
    lateinit var ivBankDetails: ImageView
    lateinit var ivTickBankACCNo: ImageView
    lateinit var ivTickBankAddress: ImageView
    lateinit var ivTickBankBranch: ImageView
    lateinit var ivTickBankName: ImageView
    lateinit var ivTickIFSC: ImageView
    lateinit var rlBank: RelativeLayout
    lateinit var tilBankIFSC: TextInputLayout

    /**
     * v!! throws if the click arrives with a null view.
     */
    override fun onClick(v: View?) {
        when (v!!.getId()) {
            R.id.ivAddress -> {
                val mapIntent = Intent(mContext, MapActivity::class.java)
                // "0.0" means no location yet, so the previous point is handed to MapActivity only
                // after one has been chosen. Request code 1001 identifies the result.
                if (!latitude_pass.equals("0.0")) {
                    mapIntent.putExtra("pre_lat", latitude_pass)
                }
                if (!longitude_pass.equals("0.0")) {
                    mapIntent.putExtra("pre_long", longitude_pass)
                }
                startActivityForResult(mapIntent, 1001)
            }
            R.id.ivGST -> {
                if (arrselectedImageGST.size >= 1)
                    Utility.toast(mContext, "Sorry, Maximum 1 file/photo scanning allowed.")
                else {
                    clickedWhich = "gst"
                    select_image()
                }
            }
            R.id.imgGST8 -> {
                // The check is a substring test, so any URL with "pdf" anywhere in it opens
                // PDFActivity. Otherwise the preview starts at the first arrURLNames entry
                // containing "gst", and if no entry matches, the tap does nothing. The PAN, CIN
                // and MSME branches below follow the same pattern.
                if (gstURL.contains("pdf")) {
                    val intent = Intent(mContext, PDFActivity::class.java)
                    intent.putExtra("PDFLink", gstURL)
                    startActivity(intent)
                } else {
                    for (i in arrURLNames.indices) {
                        if (arrURLNames.get(i).contains("gst")) {
                            openImagePreviewSliderDialog(i, arrURL)
                            break
                        }
                    }
                }
            }
            R.id.tvMobile8 -> {
                // The dialled number is "+91" followed by the displayed mobile text.
                val call = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91" + mBinder.lay8.tvMobile8.getText().toString()))
                startActivity(call)
            }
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
            R.id.cardDeletePAN -> {
                // Deleting the PAN image also clears the PAN number, whereas deleting the CIN
                // image leaves etCinNo as it is.
                selectedImagePAN = ""
                mBinder.lay3.rlPAN.visibility = View.GONE
                mBinder.lay3.ivPAN.visibility = View.VISIBLE
                mBinder.lay3.etPanNo.setText("")
            }
            R.id.cardDeleteCIN -> {
                selectedImageCIN = ""
                mBinder.lay3.rlCIN.visibility = View.GONE
                mBinder.lay3.ivCIN.visibility = View.VISIBLE
            }
            R.id.ivMSME -> {
                clickedWhich = "msme"
                select_image()
            }
            R.id.cardDeleteMSME -> {
                selectedImageMSME = ""
                mBinder.lay5.rlMSME.visibility = View.GONE
                mBinder.lay5.ivMSME.visibility = View.VISIBLE
            }
            R.id.etMSMEType -> openMSMETypeDialog()

            R.id.etOrgType -> openOrgTypeDialog()

            R.id.etPaymentType -> openPaymentTypeDialog()

            R.id.ivAddContactPerson -> {
                // The return exits onClick before a dialog is built, so no dialog is built once 3
                // contacts exist.
                if (arraylistContactdata.size >= 3) {
                    Utility.toast(this, resources.getString(R.string.max_3))
                    return
                }
                val dView = layoutInflater.inflate(R.layout.bottom_dialog_add_contact, null)
                // A new dialog is built on every open, and the field reference is replaced.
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
                // Resets the type for each newly built dialog so a choice from an earlier contact
                // does not carry over. A value of 0 means none chosen.
                selectedContactType = 0
                etContactType.getText().clear()
                etContactType.setOnClickListener {
                    // hide() rather than dismiss() keeps this dialog instance and the text already
                    // typed into it, so the same dialog can be shown again after a type is chosen.
                    dialogContact!!.hide()
                    SelectContactTypeDialog(this, this@VendorRegistrationNewActivity)
                }
                imgCloseDialog!!.setOnClickListener { dialogContact!!.dismiss() }
                etContName1.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // The error is cleared only while the field has text; clearing the field
                        // does not restore it.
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

                // The checks run in a fixed order: name, mobile present, mobile exactly 10
                // characters, email present, email valid, then contact type. The first failure
                // shows its error and stops.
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
                    // This checks length only. For example, "9876543210" passes and "98765" fails.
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
                    if (!Utility.isValidEmail(etContEmail1.getText().toString())) {
                        tilContEmail1.setError(mContext!!.resources.getString(R.string.err_enter_cont_email_valid))
                        etContEmail1.requestFocus()
                        return@setOnClickListener
                    }
                    if (selectedContactType == 0) {
                        tilContactType.setError(resources.getString(R.string.max_contact_type))
                        // performClick runs the type listener, which hides this dialog and opens
                        // the type selector.
                        etContactType.performClick()
                        return@setOnClickListener
                    }
                    dialogContact!!.dismiss()
                    // The reference is set to null so the next open builds a fresh dialog.
                    dialogContact = null
                    val name = etContName1.getText().toString()
                    val email = etContEmail1.getText().toString()
                    val phone = etContMobile1.getText().toString()
                    val ref_contact_data = ContactInfo(name, email, phone, selectedContactType)
                    arraylistContactdata.add(ref_contact_data)
                    adapterContactPerson!!.notifyDataSetChanged()
                    // After each add, the whole contact list is written as JSON under the Paper
                    // key "contact_data", which overwrites the previous value.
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
            R.id.ivAddBank -> {
                // Only one bank account may be added. An alert is shown instead of the dialog.
                if (list_Bankdata.size == 1) {
                    Utility.alert_dialog(mContext, resources.getString(R.string.upload_max_bank), false)
                    return
                }
                val dView = layoutInflater.inflate(R.layout.bottom_dialog_add_bank, null)
                dialogBank = BottomSheetDialog(mContext!!, R.style.DialogStyle)
                dialogBank!!.setContentView(dView)
                dialogBank!!.setCanceledOnTouchOutside(true)
                dialogBank!!.setCancelable(true)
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
                tvHintCheque.text = Html.fromHtml("<font color=\"#ed5729\">Note : </font>" + resources.getString(R.string.cancel_cheque_hint))
                // With no cheque image, a tap starts a pick; otherwise it previews the single
                // chosen image.
                imgBank.setOnClickListener {
                    if (selectedImageBANK.isEmpty()) {
                        select_image()
                        return@setOnClickListener
                    }
                    val list = ArrayList<String>()
                    list.add(selectedImageBANK)
                    openImagePreviewSliderDialog(0, list)
                }
                etBankIFSC.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // count is the number of characters inserted, so the error clears only
                        // when text is added and stays on a pure deletion. The tick is hidden on
                        // any edit, so fetched bank details lose their tick as soon as the field
                        // is changed.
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

                imgCloseDialog!!.setOnClickListener { dialogBank!!.dismiss() }
                ivBank.setOnClickListener {
                    clickedWhich = "bank"
                    select_image()
                }
                etBankAccountType.setOnClickListener { openBankTypeDialog() }
                // Bank details are fetched only when selectedBankId is non-zero.
                ivBankDetails.setOnClickListener { if (selectedBankId != 0) GetBankdetails(etBankIFSC.getText().toString()) else resources.getString(R.string.err_enter_valid_ifsc) }
                etBankIFSC.setOnClickListener {
                    if (selectedBankId != 0) {
                        GetBankdetails(etBankIFSC.getText().toString())
                    }
                }
                cardDeleteBank.setOnClickListener {
                    selectedImageBANK = ""
                    rlBank.visibility = View.GONE
                    ivBank.visibility = View.VISIBLE
                }
                btn_add!!.setOnClickListener {
                    // The checks run in order: cheque image, IFSC, bank name, branch, address,
                    // account type, account number, then matching re-entry. The first failure
                    // stops the save.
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
                    // The re-entered account number must match exactly. The comparison runs on the
                    // untrimmed text, so a trailing space in only one field fails it.
                    if (!etBankAccountNo1.getText().toString().equals(etBankAccountNo.getText().toString())) {
                        tilBankAccountNo1.setError(resources.getString(R.string.err_enter_bank_accno_compare))
                        etBankAccountNo1.requestFocus()
                        return@setOnClickListener
                    }
                    // trim { it <= ' ' } strips leading and trailing spaces and control characters
                    // before storing. The account type text is stored untrimmed, and bankTypeId is
                    // stored alongside it.
                    val ref_bank_data = BankInfoNew(selectedImageBANK, etBankIFSC.getText().toString().trim { it <= ' ' }, etBankName.getText().toString().trim { it <= ' ' }, etBankBranh.getText().toString().trim { it <= ' ' }, etBankAddress.getText().toString().trim { it <= ' ' }, bankTypeId, etBankAccountType.getText().toString(), etBankAccountNo.getText().toString().trim { it <= ' ' })
                    clickedWhich = ""
                    list_Bankdata.add(ref_bank_data)
                    dialogBank!!.dismiss()
                    // The reference is set to null so the next open builds a new dialog with new
                    // bound views.
                    dialogBank = null
                    adapterBank!!.notifyDataSetChanged()
                    if (list_Bankdata.size > 0) rvBankInfo.visibility = View.VISIBLE else rvBankInfo.visibility = View.GONE
                }
                if (!dialogBank!!.isShowing) {
                    dialogBank!!.show()
                }
            }
            // The screens are lay0 to lay8, and only one rlMain is visible at a time.
            R.id.tvNext0 -> {
                mBinder.lay0.rlMain.visibility = View.GONE
                mBinder.lay1.rlMain.visibility = View.VISIBLE
            }
            R.id.tvBack2 -> {
                mBinder.toolbar.imgBack.visibility = View.VISIBLE
                mBinder.lay2.rlMain.visibility = View.GONE
                mBinder.lay1.rlMain.visibility = View.VISIBLE
            }
            R.id.tvNext1 -> {
                // The password must be at least 6 characters and contain an uppercase letter, a
                // lowercase letter, a digit, and a character that is neither a word character nor
                // whitespace. For example, "Abc1!x" matches, while "abc123" fails because it has
                // no uppercase letter and no symbol.
                val pattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[^\\w\\s]).{6,}\$")
                val ref_password = mBinder.lay1.etPassword.getText().toString()
                val ref_confirm_password = mBinder.lay1.etConfirmPassword.getText().toString()
                var ref_fromEditProfile = false
                // This flag is true only when "Fromside" equals "company".
                if (intent.hasExtra("Fromside") && intent.getStringExtra("Fromside").equals("company")) {
                    ref_fromEditProfile = true
                }
                val ref_number = mBinder.lay1.etMobile.getText()
                // The mobile number must be non-empty and exactly 10 characters before the
                // username is checked.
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
                            // The password checks apply only when there is no "Fromside" extra or
                            // it equals "company". With any other "Fromside" value, such as
                            // "vendor_profile", an empty or non-matching password passes through
                            // to vendor_reg.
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
                                    // Falls back to "" when no "ref_no" extra was passed.
                                    val ref_refno = if (intent.hasExtra("ref_no"))
                                        intent.getStringExtra("ref_no").toString()
                                    else
                                        ""

                                    // Maps the "Fromside" extra: "vendor_profile" becomes
                                    // "vendor", any other value becomes "company", and no extra
                                    // becomes "". Every step repeats this same mapping before
                                    // calling the view model.
                                    val fromvendor = if (intent.hasExtra("Fromside")) {
                                        if (intent.getStringExtra("Fromside").equals("vendor_profile"))
                                            "vendor"
                                        else
                                            "company"
                                    } else ""

                                    // Step 1 is submitted through the view model with the current
                                    // vendor_id, which is "" until set, and the payment type id,
                                    // which is 0 when none is chosen.
                                    viewModel?.vendor_reg(ref_refno, mBinder.lay1.etMobile.getText().toString(), mBinder.lay1.etUsername.getText().toString(), mBinder.lay1.etEmail.getText().toString(), mBinder.lay1.etPassword.getText().toString(), mBinder.lay1.etConfirmPassword.getText().toString(), fromvendor, vendor_id, selectedPaymentTypeId.toString())
                                }
                            }
                        }
                    }
                }
            }
            R.id.tvNext2 -> {
                // The GST "yes" path requires one GST image and a GST number and sends flag "1"
                // with the image. The other path skips both checks and sends flag "0" with an
                // empty image, but it still passes whatever text is in etGSTNo.
                if (mBinder.lay2.rbVenRegYes.isChecked) {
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
                        var Selectedimage = ""
                        // get(0) cannot go out of range here, because this branch has already
                        // returned when the GST list is empty. A remote URL is replaced by "" so
                        // the image is not uploaded again.
                        if (!arrselectedImageGST.get(0).contains("https:") && !arrselectedImageGST.get(0).contains("http:")) {
                            Selectedimage = arrselectedImageGST.get(0)
                        }
                        viewModel?.vendor_reg2("1", selectedOrgType.toString(), mBinder.lay2.etOrgName.getText().toString(), branch_id, vendor_id, mBinder.lay2.etRegOfficeAddress.getText().toString(), mBinder.lay2.etNearestLandmark.getText().toString(), mBinder.lay2.etCity.getText().toString(), mBinder.lay2.etState.getText().toString(), mBinder.lay2.etCountry.getText().toString(), mBinder.lay2.etZipCode.getText().toString(), mBinder.lay2.etGSTNo.getText().toString(), latitude_pass.toString(), longitude_pass.toString(), Selectedimage, fromvendor)
                    }
                } else {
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
                        viewModel?.vendor_reg2("0", selectedOrgType.toString(), mBinder.lay2.etOrgName.getText().toString(), branch_id, vendor_id, mBinder.lay2.etRegOfficeAddress.getText().toString(), mBinder.lay2.etNearestLandmark.getText().toString(), mBinder.lay2.etCity.getText().toString(), mBinder.lay2.etState.getText().toString(), mBinder.lay2.etCountry.getText().toString(), mBinder.lay2.etZipCode.getText().toString(), mBinder.lay2.etGSTNo.getText().toString(), latitude_pass.toString(), longitude_pass.toString(), "", fromvendor)
                    }
                }

            }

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

            R.id.tvBack5 -> {
                mBinder.toolbar.imgBack.visibility = View.GONE
                mBinder.lay5.rlMain.visibility = View.GONE
                mBinder.lay4.rlMain.visibility = View.VISIBLE
                // Going back from step 5 also fires tvNext3, which validates step 3 again and
                // resubmits PAN/CIN through vendor_reg3. If the PAN image or number is empty, the
                // user sees that error instead.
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

            R.id.tvBack8 -> {
                // Reuses the tvNext0 handler, which hides lay0 and makes lay1 visible.
                mBinder.lay0.tvNext0.performClick()
            }

            R.id.tvNext3 -> {
                // A PAN image and PAN number are required, while the CIN number and CIN image are
                // optional and may be sent empty.
                if (selectedImagePAN.equals("")) {
                    Utility.alert_dialog(mContext, "Upload PAN Card Document", false)
                    return
                } else if (mBinder.lay3.etPanNo.getText().length == 0) {
                    mBinder.lay3.tilPanNo.setError(mContext!!.resources.getString(R.string.err_upload_pancard_number))
                    mBinder.lay3.etPanNo.requestFocus()
                    return
                }
                var ImagePan = ""

                if (!selectedImagePAN.contains("https:") && !selectedImagePAN.contains("http:")) {
                    ImagePan = selectedImagePAN
                }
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
                viewModel?.vendor_reg3(mBinder.lay3.etPanNo.getText().toString(), mBinder.lay3.etCinNo.getText().toString(), vendor_id, ImagePan, ImageCIN, fromvendor)
            }

            R.id.tvNext5 -> {
                if (mBinder.lay5.rbMSMEYes.isChecked) {
                    // With MSME "yes", an MSME document, MSME type and Udyam number are required
                    // before sending flag "1". The "no" path sends flag "0" with no checks.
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
                        mBinder.lay5.etMSMEType.requestFocus()
                        return
                    }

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
                // This returns before the view model call when no bank was added, so the flag
                // passed below is "1" whenever the call is made.
                if (list_Bankdata.size == 0) {
                    Utility.alert_dialog(mContext, resources.getString(R.string.err_add_bank_details), false)
                    return
                }
                viewModel?.vendor_reg4(
                    getBankData(),
                    vendor_id, if (list_Bankdata.size > 0) "1" else "0", ImageBank, fromvendor
                )
            }

            R.id.tvNext6 -> {
                val fromvendor = if (intent.hasExtra("Fromside")) {
                    if (intent.getStringExtra("Fromside").equals("vendor_profile"))
                        "vendor"
                    else
                        "company"
                } else ""
                // Contacts are submitted without a count check, so an empty list can be sent.
                viewModel?.vendor_reg6(
                    getContactData(),
                    vendor_id, fromvendor)
            }

            R.id.tvNext7 -> {
                // The declaration checkbox must be ticked before the final step is submitted.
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
                viewModel?.vendor_reg7(
                    getDisclosureData(),
                    vendor_id, fromvendor,fromEdit
                )
            }

            R.id.tvNext8 -> {
                val dialog = Dialog(mContext!!)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(com.renbemex.nepra.R.layout.dialog_alert)
                // The dialog cannot be cancelled by back or an outside tap, so btn_ok is the only
                // way to close it.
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

                // The message is read once and then reset to "", so the success text stored by an
                // earlier step appears in only one dialog.
                tv_msg.text = Paper.book().read("msg", "")
                Paper.book().write("msg", "")

                btn_ok.setOnClickListener {
                    dialog.dismiss()
                }
                val window: Window = dialog.getWindow()!!
                val wlp: WindowManager.LayoutParams = window.getAttributes()!!

                // MATCH_PARENT makes the dialog span the full screen width, and FLAG_DIM_BEHIND
                // dims the screen behind it.
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setAttributes(wlp)
                if (!dialog.isShowing)
                    dialog.show()


            }

            // Previews only the locally held PAN value as a one-item list starting at index 0.
            // imgCIN does the same for CIN.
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

    /**
     * These hold the last map location and live on the class rather than the instance, so every
     * instance shares them and a new instance sees the previous one's values. "0.0" is the
     * sentinel for no location chosen. Both are sent as strings with step 2 in either branch.
     */
    companion object {
        private var latitude_pass = "0.0"
        private var longitude_pass = "0.0"
    }

}
