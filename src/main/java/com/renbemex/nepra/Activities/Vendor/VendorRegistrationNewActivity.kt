package com.renbemex.nepra.Activities.Vendor

import android.app.Dialog
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView

import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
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
import com.renbemex.nepra.model.response.VendorRegBank
import com.renbemex.nepra.model.response.VendorRegPerson
import com.renbemex.nepra.model.response.disclosureData
import com.example.imagepickotlin.AddBankAdapter
import com.example.imagepickotlin.AddContactAdapter
import com.example.imagepickotlin.ImageOCRAdapter
import com.example.imagepickotlin.VendorRegDisclosureAdapter
import com.example.imagepickotlin.ViewBankAdapter
import com.example.imagepickotlin.ViewContactAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

/**
 * The activity itself implements each adapter and picker callback interface, so those adapters
 * report selections, deletions and image picks straight back to this instance.
 */
class VendorRegistrationNewActivity : BaseActivity(), View.OnClickListener, ImagePickerListener,
    SelectOrgTypeAdapter.SelectType, AddBankAdapter.bankFunction, SelectBankTypeAdapter.SelectBankType,
    AddContactAdapter.DeleteContact, SelectMSMETypeAdapter.SelectMSMEType,SelectPaymentTypeAdapter.SelectPaymentType,
    ImageOCRAdapter.DeleteImage,SelectContactTypeAdapter.SelectContactType,ViewBankAdapter.SelectImage,
    VendorRegDisclosureAdapter.ChangeDisclosure
{


    var selectedImageGST:String = ""
    var selectedImagePAN:String = ""
    var selectedImageCIN:String = ""
    var selectedImageBANK:String = ""
    var selectedImageMSME:String = ""
    private var gstURL: String = ""
    private var panURL: String = ""
    private var cinURL: String = ""
    private var bankURL: String = ""
    private var msmeURL: String = ""

    // Companion properties belong to the class, not to one screen, so their values outlive a
    // recreated or finished activity within the same process and are shared by every instance
    // until reassigned.
    companion object{
        private var ocrAddress:String = ""
        /**
         * Coordinates are held as text, starting at "0.0" rather than empty, so they can be passed
         * on before any location has been set.
         */
        private var latitude_pass:String="0.0"
        private var longitude_pass:String="0.0"

        private var enteredIFSC:String = ""
        private var bankName:String = ""
        private var bankBranch:String = ""
        private var bankAddress:String = ""

    }


    // Reading this or any other lateinit property before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var mBinder: ActivityVendorRegistrationNewBinding


    var viewModel: VendorRegViewModel? = null
    var viewModelProfile: VendorLoginViewModel?=null
    lateinit var adapterContact : AddContactAdapter
    lateinit var adapterBank : AddBankAdapter
    lateinit var adapterImage : ImageOCRAdapter
    private var adapterViewContact : ViewContactAdapter? = null
    private var adapterViewBank : ViewBankAdapter? = null
    private var adapterDisclosure : VendorRegDisclosureAdapter? = null

    var selectedOrgName : String = ""
    var selectedOrgType : Int = 0
    var selectedMSMEType : String = ""
    var selectedMSMETypeId : Int = 0
    var selectedPaymentTypeId : Int = 0
    lateinit var rlBank: RelativeLayout
    lateinit var imgBank: ImageView
    lateinit var ivBank: ImageView
    lateinit var ivBankDetails: ImageView

    lateinit var etBankIFSC: EditText
    lateinit var etBankName: EditText
    lateinit var etBankBranh: EditText
    lateinit var etBankAccountNo: EditText
    lateinit var etBankAccountNo1: EditText
    lateinit var etBankAccountType: EditText
    lateinit var etBankAddress: EditText
    lateinit var etContactType: EditText

    lateinit var ivTickIFSC: ImageView
    lateinit var ivTickBankName: ImageView
    lateinit var ivTickBankBranch: ImageView
    lateinit var ivTickBankACCNo: ImageView
    lateinit var ivTickBankAddress: ImageView
    lateinit var tilBankIFSC: TextInputLayout





    lateinit var cardDeleteBank: CardView

    // Each dialog stays null until it is assigned, so callers must null-check before showing or
    // dismissing it.
    private var dialogOrgType : Dialog? = null
    private var dialogMSMEType : Dialog? = null
    private var dialogPaymentType : Dialog? = null
    private var dialogBankAcc : Dialog? = null
    private var dialogContact : BottomSheetDialog? = null
    var dialogBank : BottomSheetDialog? = null
    private var dialogContactType : Dialog? = null

    var arrOrgTypeList = ArrayList<SelectOrgType>()
    // The reference is fixed, but the list contents can still be added to or cleared.
    val list_Bankdata: ArrayList<BankInfoNew> = ArrayList()
    var arrBankAccList = ArrayList<Account>()
    var arrMSMETypeList = ArrayList<MSMEType>()
    var arrPaymentTypeList = ArrayList<PaymentType>()
    var clickedWhich: String = ""
    var arrContactTypeList = ArrayList<ContactTypeList>()

    var selectedBankType : Int = 0
    var selectedContactType : Int = 0
    var selectedBankTypeName : String = ""
    private var selectedPaymentTypeName : String = ""
    private val arraylistContactdata: ArrayList<ContactInfo> = ArrayList()
    private var branch_id: String = ""

    private val arrselectedImageGST = ArrayList<String>()
    private val arrListStateAutoComplete = ArrayList<StateList>()

    private var autoCompleteStateAdapter: AutoCompleteAdapter? = null
    private var handlerState: Handler? = null

    private var arrDisclosureList = ArrayList<disclosureData>()

    private var isgstRegistered: Boolean = false

    var vendor_id: String = ""
    var ref_no: String = ""
    private var arrURL: ArrayList<String> = ArrayList()
    private var arrURLNames: ArrayList<String> = ArrayList()

    // Unlike the empty-string defaults above, there is no starting value here, so it has to be set
    // before it is read.
    lateinit var pdf_url: Uri

    private val arrContactList = ArrayList<VendorRegPerson>()
    private val arrBankList = ArrayList<VendorRegBank>()

    // A flag held as the string "0" rather than a Boolean, so checks against it compare text.
    private var fromEdit: String = "0"



}
