package com.renbemex.nepra.Activities.Vendor

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.R
import com.renbemex.nepra.Utility.ChequeProcessing
import com.renbemex.nepra.Utility.Utility
import com.renbemex.nepra.adapters.SelectBankTypeAdapter
import com.renbemex.nepra.adapters.SelectContactTypeAdapter
import com.renbemex.nepra.adapters.SelectMSMETypeAdapter
import com.renbemex.nepra.adapters.SelectOrgTypeAdapter
import com.renbemex.nepra.adapters.SelectPaymentTypeAdapter
import com.renbemex.nepra.model.response.Account
import com.renbemex.nepra.model.response.SelectOrgType
import com.example.imagepickotlin.AddBankAdapter
import com.example.imagepickotlin.AddContactAdapter
import com.example.imagepickotlin.ImageOCRAdapter
import com.example.imagepickotlin.VendorRegDisclosureAdapter
import com.example.imagepickotlin.ViewBankAdapter
import com.google.firebase.ml.vision.text.FirebaseVisionText
import java.util.ArrayList

class VendorRegistrationNewActivity : BaseActivity(), View.OnClickListener, ImagePickerListener,
    SelectOrgTypeAdapter.SelectType, AddBankAdapter.bankFunction, SelectBankTypeAdapter.SelectBankType, AddContactAdapter.DeleteContact,
    SelectMSMETypeAdapter.SelectMSMEType, SelectPaymentTypeAdapter.SelectPaymentType, ImageOCRAdapter.DeleteImage,
    SelectContactTypeAdapter.SelectContactType, ViewBankAdapter.SelectImage, VendorRegDisclosureAdapter.ChangeDisclosure {

    var arrOrgTypeList = ArrayList<SelectOrgType>()
    var arrBankAccList = ArrayList<Account>()

    /**
     * Set only inside openOrgTypeDialog; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogOrgType: Dialog
    private lateinit var dialogBankAcc: Dialog

    companion object{
        /**
         * Fills the IFSC and account number fields from a scanned cheque. A null result returns
         * with nothing changed. processText must return a map, because the !! throws on null.
         */
        private fun processChequeResult(activity: VendorRegistrationNewActivity, result: FirebaseVisionText?) {
            result ?: return
            val bankRespone = ChequeProcessing().processText(result, activity.applicationContext)
            bankRespone!!.let {
                it["ifsc"]?.let { ifsc ->
                    activity.etBankIFSC.setText(bankRespone["ifsc"].toString())
                    // Kept in the companion object, so the value is shared by every instance of
                    // this activity and outlives a recreated one.
                    enteredIFSC = bankRespone["ifsc"].toString()
                    Utility.dialog_loading(activity.mContext)
                    RetriveIFSC().execute()
                    // Fill the bank details once the IFSC lookup has had time to finish
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity.etBankName.setText(bankName)
                        activity.etBankBranh.setText(bankBranch)
                        activity.etBankAddress.setText(bankAddress)
                        Utility.dissmis_dialog_loading()
                    }, 2500)
                }
                it["acc_no"]?.let {
                    activity.etBankAccountNo.setText(bankRespone["acc_no"].toString())
                }

                // All five ticks are shown even when the map has neither key. The drawable chosen
                // below then marks each field as filled or empty.
                activity.ivTickIFSC.visibility=View.VISIBLE
                activity.ivTickBankName.visibility=View.VISIBLE
                activity.ivTickBankBranch.visibility=View.VISIBLE
                activity.ivTickBankAddress.visibility=View.VISIBLE
                activity.ivTickBankACCNo.visibility=View.VISIBLE

                // These checks run at once, before the delayed block fills name, branch and
                // address, so those three ticks show the fields' text as it is now.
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
        /**
         * Companion state: one copy per process, not per activity, so a later scan or another
         * instance sees and overwrites these values.
         */
        private var enteredIFSC = ""
        private var bankName = ""
        private var bankBranch = ""
        private var bankAddress = ""
    }

    /**
     * Both buttons cancel the dialog; only the positive one goes on to open the app's settings
     * page.
     */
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

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds "package:<packageName>", the form the app details settings screen needs to open
        // this app's page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // The result returns to this activity with request code 101.
        startActivityForResult(intent, 101)
    }


    /**
     * Each call builds a new dialog and replaces dialogBankAcc, so the old reference is lost if
     * one was still showing.
     */
    fun openBankTypeDialog() {
        dialogBankAcc = Dialog(mContext!!)
        dialogBankAcc.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogBankAcc.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBankAcc.setContentView(R.layout.dialog_select)
        // Back press and outside touches are ignored; the close icon is the way out set up here.
        dialogBankAcc.setCancelable(false)
        dialogBankAcc.setCanceledOnTouchOutside(false)

        val recyclerView = dialogBankAcc.findViewById<RecyclerView>(R.id.recyclerView)
        val exitDialog = dialogBankAcc.findViewById<ImageView>(R.id.imgCloseDialog)
        val textView = dialogBankAcc.findViewById<TextView>(R.id.textView)
        textView.text = resources.getString(R.string.bank_acc_type_)
        var selectBankTypeADAPTER =
            SelectBankTypeAdapter(mContext!!, arrBankAccList)
        recyclerView.adapter = selectBankTypeADAPTER

        exitDialog.setOnClickListener {
            dialogBankAcc.dismiss()
        }

        val window: Window = dialogBankAcc.window!!
        val wlp = window.attributes
        // Set after setContentView so the dialog spans the full screen width instead of wrapping
        // its content.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = wlp

        // A freshly built dialog is never showing, so this always calls show().
        if (!dialogBankAcc.isShowing) dialogBankAcc.show()
    }


    /**
     * Same pattern as openBankTypeDialog, bound to arrOrgTypeList.
     */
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

}
