package com.renbemex.nepra.Activities.Vendor

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.ViewModel.VendorLoginViewModel
import com.renbemex.nepra.ViewModel.VendorRegViewModel
import com.renbemex.nepra.adapters.SelectBankTypeAdapter
import com.renbemex.nepra.adapters.SelectContactTypeAdapter
import com.renbemex.nepra.adapters.SelectMSMETypeAdapter
import com.renbemex.nepra.adapters.SelectOrgTypeAdapter
import com.renbemex.nepra.adapters.SelectPaymentTypeAdapter
import com.renbemex.nepra.model.BankInfoNew
import com.renbemex.nepra.model.ContactInfo
import com.renbemex.nepra.model.response.disclosureData
import com.example.imagepickotlin.AddBankAdapter
import com.example.imagepickotlin.AddContactAdapter
import com.example.imagepickotlin.ImageOCRAdapter
import com.example.imagepickotlin.VendorRegDisclosureAdapter
import com.example.imagepickotlin.ViewBankAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class VendorRegistrationNewActivity : BaseActivity(), View.OnClickListener, ImagePickerListener,
    SelectOrgTypeAdapter.SelectType,
    AddBankAdapter.bankFunction, SelectBankTypeAdapter.SelectBankType, AddContactAdapter.DeleteContact,
    SelectMSMETypeAdapter.SelectMSMEType, SelectPaymentTypeAdapter.SelectPaymentType,
    ImageOCRAdapter.DeleteImage,
    SelectContactTypeAdapter.SelectContactType, ViewBankAdapter.SelectImage,
    VendorRegDisclosureAdapter.ChangeDisclosure {

    lateinit var adapterBank: AddBankAdapter
    lateinit var adapterContact: AddContactAdapter

    private var dialogBank: BottomSheetDialog? = null
    private var dialogContact: BottomSheetDialog? = null

    private var selectedBankType = 0
    private var selectedContactType = 0

    lateinit var tilBankIFSC: TextInputLayout

    private var viewModel: VendorRegViewModel? = null
    private var viewModelProfile: VendorLoginViewModel? = null
    private var clickedWhich = ""

    private var selectedImageBANK = ""
    private val list_Bankdata = ArrayList<BankInfoNew>()
    private var selectedBankTypeName = ""

    private val arraylistContactdata = ArrayList<ContactInfo>()

    private var arrDisclosureList = ArrayList<disclosureData>()

    private fun previewBankImage() {
        // The preview slider gets a single-item list and opens at index 0.
        val list = ArrayList<String>()
        list.add(selectedImageBANK)
        openImagePreviewSliderDialog(0, list)
    }

    private fun dismissBankDialog() {
        dialogBank!!.dismiss()
    }

    private fun pickBankImage() {
        // The picker result is routed by clickedWhich, so it must be set before select_image().
        clickedWhich = "bank"
        select_image()
    }

    private fun selectBankType() {
        openBankTypeDialog()
    }

    private fun fetchIfscDetails() {
        if (etBankIFSC.text.isEmpty()) {
            tilBankIFSC.error = mContext!!.resources.getString(R.string.err_ifsc)
            etBankIFSC.requestFocus()
        } else {
            enteredIFSC = etBankIFSC.text.toString()
            Utility.dialog_loading(mContext)
            RetriveIFSC().execute()
            // fill the bank fields once the IFSC lookup has had time to finish
            Handler(Looper.getMainLooper()).postDelayed({
                etBankName.setText(bankName)
                etBankBranh.setText(bankBranch)
                etBankAddress.setText(bankAddress)
                Utility.dissmis_dialog_loading()
            }, 2500L)
        }
    }

    /**
     * Text is replaced only when it differs, for example "sbin0001" becomes "SBIN0001". The cursor
     * is then moved to the end, because setText would otherwise leave it at the start.
     */
    private fun uppercaseIfsc() {
        val ifsc = etBankIFSC.text.toString()
        if (ifsc != ifsc.uppercase(Locale.getDefault())) {
            etBankIFSC.setText(ifsc.uppercase(Locale.getDefault()))
            etBankIFSC.setSelection(etBankIFSC.length())
        }
    }

    /**
     * The image and all bank text fields are reset together, so no details from a previous
     * document remain.
     */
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
        // Checks run top to bottom and stop at the first failure, so only one field shows an error
        // per attempt.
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
            // New banks use id 0. The account type is sent as the selected index, converted to a
            // string.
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
            // New contacts use id 0 and carry both the selected type index and its shown name.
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

    /**
     * With no "Fromside" extra, login opens in a cleared task, so this screen goes away without
     * finish(). With "vendor_profile", autologin runs before finishing. Otherwise a "vendor_id"
     * extra returns RESULT_OK with the incoming intent, and without it the dashboard is opened.
     */
    private fun closeRegistrationAlert(dialogAlert: Dialog?) {
        dialogAlert!!.dismiss()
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
            val loginIntent = Intent(mContext, VendorLoginActivity::class.java)
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(loginIntent)
        }
    }

    fun callApisState(keyword : String) {
        viewModel?.getStateName(keyword.trim())
        // Each response replaces the whole state list. The adapter receives only the names, in the
        // same order, so positions line up with arrListStateAutoComplete.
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


    /**
     * Each bank becomes {"id","name","branch","address","account_type","account_no","ifsc_code"}.
     * The document image and the type name held in BankInfoNew are not included.
     */
    private fun getBankData(): String {
        var jsonmatchlist = JSONArray()

        for (i in list_Bankdata) {
            var jObjectData = JSONObject()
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

    private fun getContactData(): String {
        var jsonmatchlist = JSONArray()

        for (i in arraylistContactdata) {
            var jObjectData = JSONObject()
            jObjectData.put("name", i.name)
            jObjectData.put("mobile", i.mobile)
            jObjectData.put("email", i.email)
            // contact_type_id is taken from contactPersonId.
            jObjectData.put("contact_type_id", i.contactPersonId)
            jsonmatchlist.put(jObjectData)
        }

        return jsonmatchlist.toString()
    }

    private fun getDisclosureData(): String {
        var jsonmatchlist = JSONArray()

        // Parent entries are sent only when their value is exactly "1". Children are sent whenever
        // their value is non-empty, even if the parent was not "1". For example, a parent at "0"
        // with a child at "2" yields only the child's entry.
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

    /**
     * These values live in the companion, so they are shared by every instance and outlast one
     * lookup. A later lookup starts from whatever the previous one left.
     */
    companion object {
        private var enteredIFSC = ""
        private var bankName = ""
        private var bankBranch = ""
        private var bankAddress = ""
    }

}
