package com.renbemex.nepra.Activities.Vendor

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.adapters.SelectBankTypeAdapter
import com.renbemex.nepra.adapters.SelectContactTypeAdapter
import com.renbemex.nepra.adapters.SelectMSMETypeAdapter
import com.renbemex.nepra.adapters.SelectOrgTypeAdapter
import com.renbemex.nepra.adapters.SelectPaymentTypeAdapter
import com.renbemex.nepra.model.BankInfoNew
import com.renbemex.nepra.model.response.ContactTypeList
import com.renbemex.nepra.model.response.MSMEType
import com.renbemex.nepra.model.response.PaymentType
import com.renbemex.nepra.model.response.SelectOrgType
import com.example.imagepickotlin.AddBankAdapter
import com.example.imagepickotlin.AddContactAdapter
import com.example.imagepickotlin.ImageOCRAdapter
import com.example.imagepickotlin.VendorRegDisclosureAdapter
import com.example.imagepickotlin.ViewBankAdapter

/**
 * Receives the pick, delete and change callbacks from the selection and list adapters, so the
 * dialogs and lists it builds are updated here.
 */
class VendorRegistrationNewActivity : BaseActivity(),
    View.OnClickListener,
    ImagePickerListener,
    SelectOrgTypeAdapter.SelectType,
    AddBankAdapter.bankFunction,
    SelectBankTypeAdapter.SelectBankType,
    AddContactAdapter.DeleteContact,
    SelectMSMETypeAdapter.SelectMSMEType,
    SelectPaymentTypeAdapter.SelectPaymentType,
    ImageOCRAdapter.DeleteImage,
    SelectContactTypeAdapter.SelectContactType,
    ViewBankAdapter.SelectImage,
    VendorRegDisclosureAdapter.ChangeDisclosure {


    private lateinit var dialogOrgType: Dialog
    private lateinit var dialogMSMEType: Dialog
    private lateinit var dialogContactType: Dialog
    /**
     * Holds the id passed to selectType; it stays 0 until a type is picked.
     */
    private var selectedOrgType = 0
    private var selectedOrgName = ""
    private lateinit var dialogPaymentType: Dialog
    private var arrOrgTypeList = ArrayList<SelectOrgType>()
    private val list_Bankdata = ArrayList<BankInfoNew>()

    /*MSME Type*/
    private var arrMSMETypeList = ArrayList<MSMEType>()

    private var arrPaymentTypeList = ArrayList<PaymentType>()
    private var arrContactTypeList = ArrayList<ContactTypeList>()


    /**
     * Builds a new dialog on every call and replaces the field, so selection callbacks must reach
     * the most recent instance.
     */
    fun openMSMETypeDialog() {
        dialogMSMEType = Dialog(mContext!!)
        // Must be called before setContentView; Android throws if a window feature is requested
        // after content is set.
        dialogMSMEType.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Transparent window background so only the background of the dialog_select layout shows.
        dialogMSMEType.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogMSMEType.setContentView(R.layout.dialog_select)
        // Back press and outside touches do not close the dialog; imgCloseDialog is the shown way
        // out.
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

        // The width change only takes effect when the modified attributes are assigned back to the
        // window.
        val window: Window = dialogMSMEType.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.width = FrameLayout.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp
        if (!dialogMSMEType.isShowing) {
            dialogMSMEType.show()
        }
    }

    /**
     * Same dialog_select layout as the MSME dialog; only the title and adapter differ.
     */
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


    /**
     * Same dialog_select layout as the MSME dialog; only the title and adapter differ.
     */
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


    /**
     * dialogOrgType must already be initialized, or dismiss throws
     * UninitializedPropertyAccessException.
     */
    override fun selectType(name: String, id: Int, pos: Int) {
        // Clears every flag first so that exactly one org type stays marked as selected.
        for (i in 0 until arrOrgTypeList.size) {
            arrOrgTypeList[i].setSelected(false)
        }
        selectedOrgType = id
        selectedOrgName = name
        mBinder.lay2.etOrgType.setText(name)
        dialogOrgType.dismiss()
        // pos must be a valid index into arrOrgTypeList, or this throws after the dialog is
        // already dismissed.
        arrOrgTypeList[pos].setSelected(true)
    }


    /**
     * removeAt throws IndexOutOfBoundsException for a stale or out-of-range position.
     */
    override fun deleteBank(position: Int) {
        list_Bankdata.removeAt(position)
        // A full refresh rebinds every row, so positions shift correctly after the removal.
        adapterBank.notifyDataSetChanged()
    }

}
