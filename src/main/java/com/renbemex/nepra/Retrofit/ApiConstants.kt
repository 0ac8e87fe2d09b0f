package com.renbemex.nepra.Retrofit

/***
 * API endpoint paths used by the API calls
 */
object ApiConstants {

    /* User Login API Endpoint*/
    const val USERLOGIN = "api/company/login"

    /* User Getting Profile API Endpoint*/
    const val USERPROFILE = "api/company/profile"

    /* User Changing Password API Endpoint*/
    const val userChangePassword = "api/company/change-password"

    /* User Changing Profile API Endpoint*/
    const val getEditProfileUser = "api/company/change-profile"

    /* User Logout API Endpoint*/
    const val USERLOGOUT = "api/company/logout"

    /* FORGOT PASSWORD Endpoint*/
    const val ForgotPassword = "api/company/forgot-password"

    /* User Vendor Section (Below APIs)*/
    const val vendorList = "api/company/vendor/list"
    const val vendorGetById = "api/company/vendor/get-by-id"
    /**
     * This is a vendor-scope route, though it is listed with the company vendor calls.
     */
    const val vendorForgotPassword = "api/vendor/forgot-password"

    /* ChnageBranchStatus API Endpoint*/
    const val ChangeBranchStatus = "api/vendor/branch/change-status"

    /* User Notification Section (Below APIs)*/
    const val notificationList = "api/company/notification/list"
    /**
     * Vendor counterpart of notificationList. The two are separate routes.
     */
    const val notificationListVendor = "api/vendor/notification/list"

    /* User Item Section (Below APIs)*/
    const val UserItemList = "api/company/item/list"
    /**
     * Segments are matched literally, so keep spelling and case as written, such as hsnCodeList
     * here and requsition below.
     */
    const val UserHSNList = "api/company/item/hsnCodeList"
    const val UserAddItem = "api/company/item/store"
    const val approveUserItem = "api/company/item/approve"

    /*Vendor Invoice list Api*/
    const val VendorInvoiceList = "api/vendor/invoice/list"
    const val VendorGetByIDInvoiceList = "api/vendor/invoice/get-by-id"


    /* User Invoice Section (Below APIs)*/
    const val invoiceList = "api/company/invoice/list"
    const val UserInvoiceGetById = "api/company/invoice/get-by-id"
    /**
     * Company and vendor fetch the same status list, each from their own scope.
     */
    const val getFilterListCompany = "api/company/common/status"
    const val getFilterListVendor = "api/vendor/common/status"
    const val approveRejectInvoice = "api/company/invoice/approve"
    const val invoiceGenerate = "api/company/invoice/generate"
    const val DirectInvoiceCreate = "api/company/invoice/create"

    /* Vendor Get By ID (Below APIs)*/
    const val vendorGetByIdProfile = "api/vendor/get-by-id"

    /**
     * quotation_list and requsition_list are the company-scope counterparts.
     */
    const val quotation_list_vendor = "api/vendor/quotation/list"
    const val requsition_list_vendor = "api/vendor/requsition/list"
    const val requsition_quotation_save = "api/vendor/quotation/save"

    //VENDOR SECTION
    /* User Vendor Login API Endpoint*/
    const val VendorLogin = "api/vendor/login"

    /* User Vendor Item Section (Below APIs)*/
    const val VendorItemList = "api/vendor/item/list"
    const val VendorHSNList = "api/vendor/item/hsnCodeList"
    const val VendorAddItem = "api/vendor/item/store"

    /* Vendor Getting Profile API Endpoint*/
    const val VendorProfile = "api/vendor/profile"

    /* User Vendor PO Section (Below APIs)*/
    const val vendorStateList = "api/vendor/common/state"
    /**
     * This route is in company scope despite its name and section.
     */
    const val VendorReg = "api/company/vendor/store"
    const val VendorPOBranchList = "api/vendor/branch/list"
    const val userPOList = "api/company/po/list"
    /**
     * Same common/parameter route as BankTypeListVendor, but in company scope.
     */
    const val BankTypeList = "api/company/common/parameter"
    const val BankTypeListVendor = "api/vendor/common/parameter"
    const val UOMList = "api/company/common/uom"
    const val VendorPOCreate = "api/vendor/po/create"
    const val VendorPOList = "api/vendor/po/list"
    const val UserVendorPOCreate = "api/company/po/create"

    /* User Company Section (Below APIs)*/
    const val OrgTypeList = "api/company/organization/list"
    const val CompanyBranchList = "api/company/branch/list"

    /* Vendor Company Section (Below APIs)*/
    const val OrgTypeListVendor = "api/vendor/organization/list"
    /**
     * There are three distinct vendor branch lists: list, all-list and branch-list-data.
     */
    const val VendorBranchList = "api/vendor/branch/all-list"

    /* Vendor Change Password Section (Below APIs)*/
    const val VendorChangePassword = "api/vendor/change-password"

    /* Vendor Logout API Endpoint*/
    const val VendorLogout = "api/vendor/logout"

    /* User Vendor Reg API Endpoint*/
    const val vendor_reg = "api/vendor/register"
    /**
     * The same data steps recur under api/company/vendor/ and api/vendor/profile/ as separate
     * routes.
     */
    const val send_otp = "api/vendor/send-otp"
    const val verify_otp = "api/vendor/verify-otp"
    const val gst_data = "api/vendor/gst-data"
    /**
     * The route reads pan-cin-data, and the company and profile variants do the same.
     */
    const val pin_cin_data = "api/vendor/pan-cin-data"
    const val msme_data = "api/vendor/msme-data"
    const val contact_data = "api/vendor/contact-data"
    const val bank_data = "api/vendor/bank-data"
    const val disclosure_data = "api/vendor/save-disclosure-data"

    /* Company Vendor Reg API Endpoint*/
    const val company_vendor_reg = "api/company/vendor/register"
    /**
     * The company side sends the reference number here; checkRefNo is the vendor-side route for
     * it.
     */
    const val createRefNo = "api/company/vendor/send-reference-no"
    const val approveVendor = "api/company/vendor/approve"
    const val company_gst_data = "api/company/vendor/gst-data"
    const val company_pin_cin_data = "api/company/vendor/pan-cin-data"
    const val company_msme_data = "api/company/vendor/msme-data"
    const val company_contact_data = "api/company/vendor/contact-data"
    const val company_bank_data = "api/company/vendor/bank-data"
    /**
     * Company scope. disclosure_data is the vendor-scope route with the same final segment.
     */
    const val save_disclosure_data = "api/company/vendor/save-disclosure-data"
    const val checkRefNo = "api/vendor/check-refno"
    const val getRefList = "api/company/vendor/get-reference-no"

    /* Vendor Edit Profile API Endpoint*/
    const val vendor_Edit = "api/vendor/profile-edit"

    /* Vendor Profile Reg API Endpoint*/
    const val profile_vendor_reg = "api/vendor/profile/register"

    const val profile_gst_data = "api/vendor/profile/gst-data"
    const val profile_pin_cin_data = "api/vendor/profile/pan-cin-data"
    const val profile_msme_data = "api/vendor/profile/msme-data"
    const val profile_contact_data = "api/vendor/profile/contact-data"
    const val profile_bank_data = "api/vendor/profile/bank-data"
    const val profile_save_disclosure_data = "api/vendor/profile/save-disclosure-data"

    /* Vendor Branch API Endpoint*/
    const val vendor_branch_list = "api/vendor/branch/branch-list-data"
    const val VendorBranchGetById = "api/vendor/branch/get-by-id"
    const val VendorBranchSave = "api/vendor/branch/save"

    /* Vendor Branch API Endpoint*/
    const val vendor_branch_list_company_side = "api/company/vendor/branch/branch-list-data"

    /* User Vendor Company PO Section (Below APIs)*/
    const val companyStateList = "api/company/common/state"

    /* PO GET (Below APIs & Alll Common API who is get by ID)*/
    const val getByidPO = "api/company/po/get-by-id"
    /**
     * Vendor counterpart of getByidPO.
     */
    const val getByidPOVendor = "api/vendor/po/get-by-id"

    /* Approve Reject API Endpoint*/
    const val approveRejectPO = "api/company/po/approve"

    /* Close PO API Endpoint*/
    const val closePO = "api/company/po/close"

    /* QueryResolve API Endpoint*/
    const val queryResolved = "api/company/po/resolved-query"

    /* queryGenerate API Endpoint*/
    const val queryGenerate = "api/company/po/query-generate"

    /* queryGenerateVendor API Endpoint*/
    const val queryGeneratevendor = "api/vendor/po/query-generate"

    /* queryGenerateList API Endpoint*/
    const val queryGenerateList = "api/company/po/query-generate-list"
    /**
     * Vendor counterpart of queryGenerateList.
     */
    const val queryGenerateListvendor = "api/vendor/po/query-generate-list"

    /* materialReceived API Endpoint*/
    const val materialReceived = "api/company/po/material-received"

    /* Vendor Invoice Generated API Endpoint*/
    const val vendor_invoice_generate = "api/vendor/invoice/generate"

    /* Requisition to PO API Endpoint*/
    const val requsitionByIdToGeneratePO = "api/company/requsition/get-by-id-to-generate-po"

    /* Requisition API Endpoints*/
    const val requsition_list = "api/company/requsition/list"
    const val requsition_save = "api/company/requsition/save"
    const val requsition_byid = "api/company/requsition/get-by-id"
    const val approve_requisition = "api/company/requsition/approve-requisition"

    /* Quotation list API Endpoint*/
    const val quotation_list = "api/company/quotation/list"

}
