package com.renbemex.nepra.Activities.Vendor

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.renbemex.nepra.Activities.BaseActivity
import com.renbemex.nepra.Listners.ImagePickerListener
import com.renbemex.nepra.adapters.AutoCompleteAdapter
import com.renbemex.nepra.adapters.SelectBankTypeAdapter
import com.renbemex.nepra.adapters.SelectContactTypeAdapter
import com.renbemex.nepra.adapters.SelectMSMETypeAdapter
import com.renbemex.nepra.adapters.SelectOrgTypeAdapter
import com.renbemex.nepra.adapters.SelectPaymentTypeAdapter
import com.renbemex.nepra.model.ContactInfo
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
import java.util.ArrayList

class VendorRegistrationNewActivity : BaseActivity(),View.OnClickListener,ImagePickerListener,
    SelectOrgTypeAdapter.SelectType, AddBankAdapter.bankFunction, SelectBankTypeAdapter.SelectBankType,
    AddContactAdapter.DeleteContact, SelectMSMETypeAdapter.SelectMSMEType, SelectPaymentTypeAdapter.SelectPaymentType,
    ImageOCRAdapter.DeleteImage, SelectContactTypeAdapter.SelectContactType, ViewBankAdapter.SelectImage,
    VendorRegDisclosureAdapter.ChangeDisclosure {
    /**
     * lateinit: reading adapterImage before it is assigned throws
     * UninitializedPropertyAccessException instead of yielding null; adapterContact behaves the
     * same way.
     */
    lateinit var adapterImage: ImageOCRAdapter
    var autoCompleteStateAdapter: AutoCompleteAdapter? = null
    var handlerState: Handler? = null
    var branch_id: String = ""

    lateinit var adapterContact: AddContactAdapter

    var adapterViewBank: ViewBankAdapter? = null
    var adapterViewContact : ViewContactAdapter? = null


    var dialogContact: BottomSheetDialog? = null

    var isgstRegistered = false
    var selectedPaymentTypeName = ""
    var selectedPaymentTypeId = 0

    /**
     * These lists are val, so their references never change and their contents are edited in
     * place; arrURL and arrURLNames are var and can be replaced outright.
     */
    val arraylistContactdata: ArrayList<ContactInfo> = ArrayList()
    val arrListStateAutoComplete = ArrayList<StateList>()



    /**
     * pdf_url has no default, so read it only after it has been assigned or the read throws.
     */
    lateinit var pdf_url : Uri
    var arrURL = ArrayList<String>()
    var arrURLNames = ArrayList<String>()
    val arrContactList = ArrayList<VendorRegPerson>()
    val arrBankList = ArrayList<VendorRegBank>()

    var msmeURL = ""
    var gstURL = ""
    var panURL = ""
    var cinURL = ""
    var bankURL = ""

    /**
     * fromEdit is a String flag, so it must be compared as text such as "0", not as a Boolean or
     * Int.
     */
    var fromEdit = "0"
    var adapterDisclosure: VendorRegDisclosureAdapter? = null
    var arrDisclosureList = ArrayList<disclosureData>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Android throws SuperNotCalledException if super.onCreate is skipped.
        super.onCreate(savedInstanceState)

        addImagePickerListener(this)
        initUI()
    }

}
