package com.renbemex.nepra.Activities.Vendor

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.adapters.SelectBankTypeAdapter
import com.renbemex.nepra.adapters.SelectContactTypeAdapter
import com.renbemex.nepra.adapters.SelectMSMETypeAdapter
import com.renbemex.nepra.adapters.SelectOrgTypeAdapter
import com.renbemex.nepra.adapters.SelectPaymentTypeAdapter
import com.renbemex.nepra.model.response.Account
import com.bumptech.glide.Glide
import com.example.imagepickotlin.AddBankAdapter
import com.example.imagepickotlin.AddContactAdapter
import com.example.imagepickotlin.ImageOCRAdapter
import com.example.imagepickotlin.VendorRegDisclosureAdapter
import com.example.imagepickotlin.ViewBankAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList

class VendorRegistrationNewActivity : BaseActivity(), View.OnClickListener, ImagePickerListener,
    SelectOrgTypeAdapter.SelectType, AddBankAdapter.bankFunction,SelectBankTypeAdapter.SelectBankType,
    AddContactAdapter.DeleteContact, SelectMSMETypeAdapter.SelectMSMEType, SelectPaymentTypeAdapter.SelectPaymentType,
    ImageOCRAdapter.DeleteImage,SelectContactTypeAdapter.SelectContactType,ViewBankAdapter.SelectImage,
    VendorRegDisclosureAdapter.ChangeDisclosure{

    private var dialogBank: BottomSheetDialog? = null

    private var selectedBankType = 0

    lateinit var adapterAddBank: AddBankAdapter

    private var clickedWhich = ""

    private var selectedImageBANK = ""

    private var arrBankAccList = ArrayList<Account>()

    private var selectedBankTypeName = ""

    lateinit var ivBank: ImageView
    lateinit var imgBank: ImageView
    lateinit var rlBank: RelativeLayout
    lateinit var etBankIFSC: EditText
    lateinit var etBankName: EditText
    lateinit var etBankBranh: EditText
    lateinit var etBankAddress: EditText
    lateinit var etBankAccountType: EditText
    lateinit var etBankAccountNo: EditText
    lateinit var etBankAccountNo1: EditText
    lateinit var cardDeleteBank: androidx.cardview.widget.CardView
    lateinit var ivBankDetails: ImageView
    lateinit var tilBankIFSC: TextInputLayout
    lateinit var ivTickIFSC: ImageView
    lateinit var ivTickBankName: ImageView
    lateinit var ivTickBankBranch: ImageView
    lateinit var ivTickBankAddress: ImageView
    lateinit var ivTickBankACCNo: ImageView

    /**
     * enteredIFSC is set just before RetriveIFSC().execute(), and the other three are copied into
     * the dialog fields 2500 ms later. Being in the companion, they are shared by every instance
     * of this activity and keep their last values between dialogs.
     */
    companion object {
        private var enteredIFSC = ""
        private var bankName = ""
        private var bankBranch = ""
        private var bankAddress = ""
    }

    /**
     * Opens the add-bank bottom sheet prefilled with the account at position. The button reads
     * "update" and refreshes only that row of adapterAddBank.
     */
    override fun editBank(
        id: String,
        name: String,
        branch: String,
        address: String,
        acc_type: String,
        acc_no: String,
        ifsc: String,
        doc_path: String,
        position: Int
    ) {

        // Only the setup is inside this try. The click listeners run later, outside it.
        try {

            val bottomSheetDialog = layoutInflater.inflate(R.layout.bottom_dialog_add_bank, null)
            // A new dialog is built on each call, so the lateinit view fields always point at the
            // latest one.
            dialogBank = BottomSheetDialog(getMContext()!!, R.style.DialogStyle)
            dialogBank!!.setContentView(bottomSheetDialog)
            dialogBank!!.setCanceledOnTouchOutside(true)
            dialogBank!!.setCancelable(true)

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
            etBankIFSC!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // count is 0 on a pure deletion, so deleting keeps an IFSC error and only
                    // typing clears it. Any change hides the tick because the code is no longer
                    // the one that was looked up.
                    if (count != 0) tilBankIFSC!!.isErrorEnabled = false
                    ivTickIFSC!!.visibility = View.GONE
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            etBankName!!.addTextChangedListener(EditBankWatcher2(tilBankName, this))
            etBankBranh!!.addTextChangedListener(EditBankWatcher3(tilBankBranh, this))
            etBankAddress!!.addTextChangedListener(EditBankWatcher4(tilBankAddress, this))
            etBankAccountType!!.addTextChangedListener(EditBankWatcher5(tilBankAccountType))
            etBankAccountNo!!.addTextChangedListener(EditBankWatcher6(tilBankAccountNo, this))
            etBankAccountNo1!!.addTextChangedListener(EditBankWatcher7(tilBankAccountNo1))


            // The watchers are attached first, so these setText calls run them. For IFSC this
            // hides ivTickIFSC and, when ifsc is non-empty, clears the error.
            etBankIFSC!!.setText(ifsc)
            etBankName!!.setText(name)
            etBankBranh!!.setText(branch)
            etBankAddress!!.setText(address)

            // Mark the account type matching acc_type as selected and show its name
            for ((itrArr, item) in arrBankAccList.withIndex()) {
                // acc_type is compared with paraId as a string. The loop stops at the first match,
                // so only items up to it are cleared. With no match, nothing is selected and the
                // type field keeps its text.
                item.selected = false
                if (acc_type == item.paraId.toString()) {
                    selectedBankTypeName = item.paraValue
                    selectedBankType = item.paraId
                    item.selected = true
                    etBankAccountType!!.setText(selectedBankTypeName)
                    break
                }
            }
            // Only the first account number is prefilled. The confirmation field starts empty, so
            // the user must re-enter it before the update passes.
            etBankAccountNo!!.setText(acc_no)

            Glide.with(this).load(doc_path).into(imgBank!!)
            rlBank!!.visibility = View.VISIBLE
            ivBank!!.visibility = View.GONE
            addBtn.text = resources.getString(R.string.update)
            closeIcon!!.setOnClickListener { dialogBank!!.dismiss() }
            ivBank!!.setOnClickListener {
                clickedWhich = "bank"
                select_image()
            }
            imgBank!!.setOnClickListener {
                val arrView = ArrayList<String>()
                // The preview shows selectedImageBANK, which the delete card resets to an empty
                // string.
                arrView.add(selectedImageBANK)
                openImagePreviewSliderDialog(0, arrView)
            }
            etBankAccountType!!.setOnClickListener { openBankTypeDialog() }
            ivBankDetails!!.setOnClickListener {
                var strIFSC = etBankIFSC!!.text
                if (strIFSC.isEmpty()) {
                    tilBankIFSC!!.error = getMContext()!!.resources.getString(R.string.err_ifsc)
                    etBankIFSC!!.requestFocus()
                } else {
                    enteredIFSC = etBankIFSC!!.text.toString()
                    Utility.dialog_loading(getMContext())
                    RetriveIFSC().execute()

                    // The name, branch and address fields are filled from the companion values
                    // after a fixed 2500 ms (1000 = 1 s), whatever they hold at that moment. The
                    // loading dialog is dismissed in the same step.
                    Handler(Looper.getMainLooper()).postDelayed({ //1000 L = 1  sec
                        etBankName!!.setText(bankName)
                        etBankBranh!!.setText(bankBranch)
                        etBankAddress!!.setText(bankAddress)
                        Utility.dissmis_dialog_loading()
                    }, 2500)
                }
            }

            etBankIFSC!!.setOnClickListener {
                // Upper-casing happens on click, not while typing. The guard skips setText when
                // the text is already upper case, so the IFSC tick is not hidden needlessly.
                // setSelection puts the cursor back at the end, since setText moves it.
                if (etBankIFSC!!.text.toString() != etBankIFSC!!.text.toString().toUpperCase()){
                    etBankIFSC!!.setText(etBankIFSC!!.text.toString().toUpperCase())
                    etBankIFSC!!.setSelection(etBankIFSC!!.text.length)
                }
            }

            cardDeleteBank!!.setOnClickListener{
                cardDeleteBank!!.visibility = View.GONE
                // This returns the dialog to its no-image state, with the picker icon shown
                // instead of the thumbnail.
                imgBank!!.setImageDrawable(resources.getDrawable(R.drawable.image_not_found))
                rlBank!!.visibility = View.GONE
                ivBank!!.visibility = View.VISIBLE
                selectedImageBANK = ""
            }
            addBtn.setOnClickListener {
                // Fields are checked in screen order, and only the first empty one gets an error
                // per tap. The confirmation must equal the account number exactly, e.g. "0123" and
                // "123" differ.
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
                    // Clears the chosen account type's flag, so the next dialog starts with no
                    // type selected.
                    val dropDownList = arrBankAccList.find { item -> item.selected }
                    arrBankAccList[arrBankAccList.indexOf(dropDownList)].selected = false
                    adapterAddBank.notifyItemChanged(position)
                    dialogBank!!.dismiss()

                }
            }
            // This avoids calling show() on a dialog that is already visible.
            if (!dialogBank!!.isShowing) {
                dialogBank!!.show()
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

    }


}
