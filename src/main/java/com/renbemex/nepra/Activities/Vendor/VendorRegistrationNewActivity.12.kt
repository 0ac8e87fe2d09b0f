package com.renbemex.nepra.Activities.Vendor

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.adapters.SelectBankTypeAdapter
import com.renbemex.nepra.adapters.SelectContactTypeAdapter
import com.renbemex.nepra.adapters.SelectMSMETypeAdapter
import com.renbemex.nepra.adapters.SelectOrgTypeAdapter
import com.renbemex.nepra.adapters.SelectPaymentTypeAdapter
import com.renbemex.nepra.model.BankInfoNew
import com.renbemex.nepra.model.ContactInfo
import com.renbemex.nepra.model.response.Account
import com.renbemex.nepra.model.response.MSMEType
import com.example.imagepickotlin.AddBankAdapter
import com.example.imagepickotlin.AddContactAdapter
import com.example.imagepickotlin.ImageOCRAdapter
import com.example.imagepickotlin.VendorRegDisclosureAdapter
import com.example.imagepickotlin.ViewBankAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

class VendorRegistrationNewActivity : BaseActivity(), View.OnClickListener, ImagePickerListener,
    SelectOrgTypeAdapter.SelectType, AddBankAdapter.bankFunction, SelectBankTypeAdapter.SelectBankType,
    AddContactAdapter.DeleteContact, SelectMSMETypeAdapter.SelectMSMEType,
    SelectPaymentTypeAdapter.SelectPaymentType, ImageOCRAdapter.DeleteImage,
    SelectContactTypeAdapter.SelectContactType, ViewBankAdapter.SelectImage,
    VendorRegDisclosureAdapter.ChangeDisclosure {

    lateinit var adapterBank: AddBankAdapter
    lateinit var adapterContact: AddContactAdapter

    private var dialogBank: BottomSheetDialog? = null
    private lateinit var dialogBankAcc: Dialog
    private var dialogContact: BottomSheetDialog? = null
    private lateinit var dialogMSMEType: Dialog
    lateinit var etContactType: EditText

    private var selectedBankType = 0
    private var selectedContactType = 0
    private var selectedMSMETypeId = 0
    private var selectedImageBANK: String = ""
    private var selectedMSMEType: String = ""
    private val list_Bankdata = ArrayList<BankInfoNew>()
    private var arrBankAccList: ArrayList<Account> = ArrayList<Account>()

    private var arrMSMETypeList: ArrayList<MSMEType> = ArrayList<MSMEType>()
    private var selectedBankTypeName: String = ""
    private val arraylistContactdata = ArrayList<ContactInfo>()

    private fun clearBankFields(view: View){
        // Clearing the cheque path also swaps the preview layout back to the placeholder icon.
        selectedImageBANK = ""
        rlBank.visibility = View.GONE
        ivBank.visibility = View.VISIBLE

        etBankIFSC.setText("")
        etBankName.setText("")
        etBankBranh.setText("")

        etBankAddress.setText("")
        etBankAccountNo.setText("")
    }

    /**
     * Only the first failing check shows an error, in the order IFSC, name, branch, address,
     * account type, account number, then the repeated number. Nothing is saved until every check
     * passes.
     */
    private fun validateAndSaveBank(tilBankName: TextInputLayout, tilBankBranch: TextInputLayout,
                                    tilBankAddress: TextInputLayout, tilBankAccountType:TextInputLayout,
                                    tilBankAccountNo: TextInputLayout, tilBankAccountNo1: TextInputLayout,
                                    position: Int, id: String, view: View){

        when {
            etBankIFSC.text.isEmpty() -> tilBankIFSC.error = "Enter IFSC Code"
            etBankName.text.isEmpty() -> tilBankName.error = "Enter Bank Name"
            etBankBranh.text.isEmpty() -> tilBankBranch.error = "Enter Bank Branch"
            etBankAddress.text.isEmpty() -> tilBankAddress.error = "Enter Bank Address"
            etBankAccountType.text.isEmpty() -> tilBankAccountType.error = resources.getString(R.string.err_select_acc_type)
            etBankAccountNo.text.isEmpty() -> tilBankAccountNo.error = resources.getString(R.string.err_enter_acc)
            etBankAccountNo1.text.isEmpty() -> tilBankAccountNo1.error = resources.getString(R.string.err_enter_acc)
            // Both account-number fields must match exactly as typed. For example, "0012" and "12"
            // are rejected even though they are the same number.
            etBankAccountNo.text.toString() != etBankAccountNo1.text.toString() -> tilBankAccountNo1.error = resources.getString(R.string.err_bank_acc)
            else -> {
                // This edits the existing row in place, so position must be a valid index into
                // list_Bankdata. A non-numeric id throws NumberFormatException before any field is
                // written.
                list_Bankdata[position].id  = id.toInt()
                list_Bankdata[position].name = etBankName.text.toString()
                list_Bankdata[position].branch = etBankBranh.text.toString()
                list_Bankdata[position].address = etBankAddress.text.toString()
                // This stores the chosen type's id as a string, while the display name goes into
                // account_type_name.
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

    /**
     * This keeps single selection: every flag is cleared before pos is set. pos must index
     * arrBankAccList, or the last line throws after the dialog has already closed.
     */
    override fun selectBankType(name: String, id: Int, pos: Int) {
        for (i in arrBankAccList.indices)
            arrBankAccList[i].isSelected = false

        selectedBankType = id
        selectedBankTypeName = name
        etBankAccountType.setText(name)
        dialogBankAcc.dismiss()

        arrBankAccList[pos].isSelected = true
    }

    override fun deleteContact(name: String, position: Int) { //for delete contact from list
        // removeAt shifts every later contact down by one. The full refresh makes the rows rebind
        // to their new positions.
        arraylistContactdata.removeAt(position)
        adapterContact?.notifyDataSetChanged()
    }

    override fun editContact(
        id: Int,
        name: String,
        email: String,
        mobile: String,
        contactTypeName: String,
        contactTypeId: Int,
        position: Int
    ) {

        // Any failure while building the dialog, such as a missing view hitting a !!, is only
        // printed, and the dialog is then never shown.
        try {
            val view: View = layoutInflater.inflate(R.layout.bottom_dialog_add_contact, null)
            // A new dialog and view are built on every call, replacing any earlier dialogContact.
            dialogContact = BottomSheetDialog(mContext!!, R.style.DialogStyle)
            dialogContact!!.setContentView(view)
            val etContName1: EditText = dialogContact!!.findViewById<EditText>(R.id.etContName1)!!
            val etContMobile1: EditText = dialogContact!!.findViewById<EditText>(R.id.etContMobile1)!!
            val etContEmail1: EditText = dialogContact!!.findViewById<EditText>(R.id.etContEmail1)!!
            // This is kept in the field rather than a local, so it always refers to the type field
            // of the most recently built contact dialog.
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

            btnAdd.setOnClickListener {
                // As with banks, only the first empty field gets an error, in the order name,
                // mobile, email, contact type.
                if (etContName1.text.isEmpty()) tilContName1.error = mContext!!.resources.getString(R.string.err_enter_name)
                else if (etContMobile1.text.isEmpty()) tilContMobile1.error = mContext!!.resources.getString(R.string.err_enter_mobile_no)
                else if (etContEmail1.text.isEmpty()) tilContEmail1.error = mContext!!.resources.getString(R.string.err_enter_email)
                else if (etContactType!!.text.isEmpty()) tilContactType.error = mContext!!.resources.getString(R.string.err_select_contact_type)
                else {
                    arraylistContactdata[position].setName(etContName1.getText().toString())
                    arraylistContactdata[position].setMobile(etContMobile1.getText().toString())
                    arraylistContactdata[position].setEmail(etContEmail1.getText().toString())
                    // The row keeps the id it was opened with. Name, mobile and email are taken
                    // from the edited fields.
                    arraylistContactdata[position].setId(id)
                    // The type id comes from selectedContactType, not from the contactTypeId
                    // argument. The type name is read from the text field.
                    arraylistContactdata[position].setContactPersonId(selectedContactType)
                    arraylistContactdata[position].contactPersonName = etContactType!!.text.toString()
                    adapterContact?.notifyDataSetChanged()
                    dialogContact!!.dismiss()
                }

            }
            // show() is skipped when the dialog is already visible.
            if (!dialogContact!!.isShowing) dialogContact!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This mirrors selectBankType: the chosen name is written to the main form's MSME field, and
     * only the row at pos stays marked as selected.
     */
    override fun selectMSMEType(name: String, id: Int, pos: Int) {
        selectedMSMEType = name
        selectedMSMETypeId = id
        dialogMSMEType.dismiss()
        mBinder.lay5.etMSMEType.setText(selectedMSMEType)

        for (i in arrMSMETypeList.indices)
            arrMSMETypeList[i].isSelected = false

        arrMSMETypeList[pos].isSelected = true
    }


}
