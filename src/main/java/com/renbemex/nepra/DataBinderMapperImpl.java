/*
 * Maps layout resource ids and view tags to binding objects for the app's data-bound layouts. A
 * static table turns each R.layout id into a private number from 1 to 74. getDataBinder switches
 * on that number, checks the root view's tag against the one string that layout must carry, and
 * constructs the matching binding class. getLayoutId goes the other way, from a tag string back to
 * an R.layout id, and convertBrIdToString names three bindable ids. The tables are built in static
 * initialisers, so the methods need no setup call, and collectDependencies adds the base adapters
 * library's mapper.
 */
package com.renbemex.nepra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.databinding.ActivityBranchAddBindingImpl;
import com.renbemex.nepra.databinding.ActivityBranchListBindingImpl;
import com.renbemex.nepra.databinding.ActivityFullScreenTableBindingImpl;
import com.renbemex.nepra.databinding.ActivityMapBindingImpl;
import com.renbemex.nepra.databinding.ActivityMaterailQueryBindingImpl;
import com.renbemex.nepra.databinding.ActivityNotificationBindingImpl;
import com.renbemex.nepra.databinding.ActivityQuotationListUserBindingImpl;
import com.renbemex.nepra.databinding.ActivityQuotationListUserInfoBindingImpl;
import com.renbemex.nepra.databinding.ActivityQuotationListVendorBindingImpl;
import com.renbemex.nepra.databinding.ActivityQuotationListVendorInfoBindingImpl;
import com.renbemex.nepra.databinding.ActivityRefNoBindingImpl;
import com.renbemex.nepra.databinding.ActivityRefNoGenerateBindingImpl;
import com.renbemex.nepra.databinding.ActivityRequisitionAddBindingImpl;
import com.renbemex.nepra.databinding.ActivityRequisitionListUserBindingImpl;
import com.renbemex.nepra.databinding.ActivityRequisitionListUserInfoBindingImpl;
import com.renbemex.nepra.databinding.ActivityRequisitionListUserPoBindingImpl;
import com.renbemex.nepra.databinding.ActivityRequisitionListUserTableBindingImpl;
import com.renbemex.nepra.databinding.ActivityRequisitionListVendorBindingImpl;
import com.renbemex.nepra.databinding.ActivityRequisitionListVendorInfoBindingImpl;
import com.renbemex.nepra.databinding.ActivitySelectBindingImpl;
import com.renbemex.nepra.databinding.ActivitySpleshBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserAddItemBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserChangePasswordBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserDashboardBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserInvoiceEditBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserInvoiceGenerateDirectBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserInvoiceInfoBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserInvoiceListBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserItemListBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserLoginBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserPoGenerateDirectBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserPoListBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserPoinfoBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserProfileBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserProfileEditBindingImpl;
import com.renbemex.nepra.databinding.ActivityUserSettingBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorAddItemBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorChangePasswordBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorDashboardBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorInfoBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorInvoiceEditBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorInvoiceInfoBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorInvoiceListBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorItemListBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorListApprovedBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorListBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorLoginBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorPoListBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorPoinfoBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorProfileBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorRegistrationNewBindingImpl;
import com.renbemex.nepra.databinding.ActivityVendorSettingBindingImpl;
import com.renbemex.nepra.databinding.BottomsheetImagePickerBindingImpl;
import com.renbemex.nepra.databinding.DialogCompleteKycBindingImpl;
import com.renbemex.nepra.databinding.DialogVesrionNewBindingImpl;
import com.renbemex.nepra.databinding.LayVendorBranch1BindingImpl;
import com.renbemex.nepra.databinding.LayVendorBranch2BindingImpl;
import com.renbemex.nepra.databinding.RowImageBindingImpl;
import com.renbemex.nepra.databinding.RowImagePoItemBindingImpl;
import com.renbemex.nepra.databinding.RowImageUserInvoiceItemBindingImpl;
import com.renbemex.nepra.databinding.RowImageVendorInvoiceItemBindingImpl;
import com.renbemex.nepra.databinding.RowProfileBindingImpl;
import com.renbemex.nepra.databinding.RowSliderBindingImpl;
import com.renbemex.nepra.databinding.ToolbarBackBindingImpl;
import com.renbemex.nepra.databinding.ToolbarDashboardBindingImpl;
import com.renbemex.nepra.databinding.VendorRegNewEightBindingImpl;
import com.renbemex.nepra.databinding.VendorRegNewFiveBindingImpl;
import com.renbemex.nepra.databinding.VendorRegNewFourBindingImpl;
import com.renbemex.nepra.databinding.VendorRegNewHintBindingImpl;
import com.renbemex.nepra.databinding.VendorRegNewOneBindingImpl;
import com.renbemex.nepra.databinding.VendorRegNewSevenBindingImpl;
import com.renbemex.nepra.databinding.VendorRegNewSixBindingImpl;
import com.renbemex.nepra.databinding.VendorRegNewThreeBindingImpl;
import com.renbemex.nepra.databinding.VendorRegNewTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one kind of query from the androidx binding framework. An unregistered
 * layout or unknown tag gives null or 0 rather than an exception. Four structures must agree for
 * every layout: its LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, its switch case with
 * the expected tag, and its InnerLayoutIdLookup entry. Adding a layout means editing all four. If
 * one is left out, that layout either returns null or fails its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private layout numbers run densely from 1 to 74, in the same alphabetical order as the
   * imports. 0 is never used, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as not one of these layouts. Each value must be unique, since a switch
   * with two equal constant case labels does not compile.
   */
  private static final int LAYOUT_ACTIVITYBRANCHADD = 1;

  private static final int LAYOUT_ACTIVITYBRANCHLIST = 2;

  private static final int LAYOUT_ACTIVITYFULLSCREENTABLE = 3;

  private static final int LAYOUT_ACTIVITYMAP = 4;

  private static final int LAYOUT_ACTIVITYMATERAILQUERY = 5;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 6;

  private static final int LAYOUT_ACTIVITYQUOTATIONLISTUSER = 7;

  private static final int LAYOUT_ACTIVITYQUOTATIONLISTUSERINFO = 8;

  private static final int LAYOUT_ACTIVITYQUOTATIONLISTVENDOR = 9;

  private static final int LAYOUT_ACTIVITYQUOTATIONLISTVENDORINFO = 10;

  private static final int LAYOUT_ACTIVITYREFNO = 11;

  private static final int LAYOUT_ACTIVITYREFNOGENERATE = 12;

  private static final int LAYOUT_ACTIVITYREQUISITIONADD = 13;

  private static final int LAYOUT_ACTIVITYREQUISITIONLISTUSER = 14;

  private static final int LAYOUT_ACTIVITYREQUISITIONLISTUSERINFO = 15;

  private static final int LAYOUT_ACTIVITYREQUISITIONLISTUSERPO = 16;

  private static final int LAYOUT_ACTIVITYREQUISITIONLISTUSERTABLE = 17;

  private static final int LAYOUT_ACTIVITYREQUISITIONLISTVENDOR = 18;

  private static final int LAYOUT_ACTIVITYREQUISITIONLISTVENDORINFO = 19;

  /**
   * The code needs these values only to be unique and above zero. Keeping the alphabetical order
   * when inserting a layout in the middle would mean renumbering every later constant, while
   * appending one at 75 leaves the existing numbers alone.
   */
  private static final int LAYOUT_ACTIVITYSELECT = 20;

  private static final int LAYOUT_ACTIVITYSPLESH = 21;

  private static final int LAYOUT_ACTIVITYUSERADDITEM = 22;

  private static final int LAYOUT_ACTIVITYUSERCHANGEPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYUSERDASHBOARD = 24;

  private static final int LAYOUT_ACTIVITYUSERINVOICEEDIT = 25;

  private static final int LAYOUT_ACTIVITYUSERINVOICEGENERATEDIRECT = 26;

  private static final int LAYOUT_ACTIVITYUSERINVOICEINFO = 27;

  private static final int LAYOUT_ACTIVITYUSERINVOICELIST = 28;

  private static final int LAYOUT_ACTIVITYUSERITEMLIST = 29;

  private static final int LAYOUT_ACTIVITYUSERLOGIN = 30;

  private static final int LAYOUT_ACTIVITYUSERPOGENERATEDIRECT = 31;

  private static final int LAYOUT_ACTIVITYUSERPOLIST = 32;

  private static final int LAYOUT_ACTIVITYUSERPOINFO = 33;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 34;

  private static final int LAYOUT_ACTIVITYUSERPROFILEEDIT = 35;

  private static final int LAYOUT_ACTIVITYUSERSETTING = 36;

  private static final int LAYOUT_ACTIVITYVENDORADDITEM = 37;

  private static final int LAYOUT_ACTIVITYVENDORCHANGEPASSWORD = 38;

  private static final int LAYOUT_ACTIVITYVENDORDASHBOARD = 39;

  private static final int LAYOUT_ACTIVITYVENDORINFO = 40;

  private static final int LAYOUT_ACTIVITYVENDORINVOICEEDIT = 41;

  private static final int LAYOUT_ACTIVITYVENDORINVOICEINFO = 42;

  private static final int LAYOUT_ACTIVITYVENDORINVOICELIST = 43;

  private static final int LAYOUT_ACTIVITYVENDORITEMLIST = 44;

  private static final int LAYOUT_ACTIVITYVENDORLIST = 45;

  private static final int LAYOUT_ACTIVITYVENDORLISTAPPROVED = 46;

  private static final int LAYOUT_ACTIVITYVENDORLOGIN = 47;

  private static final int LAYOUT_ACTIVITYVENDORPOLIST = 48;

  private static final int LAYOUT_ACTIVITYVENDORPOINFO = 49;

  private static final int LAYOUT_ACTIVITYVENDORPROFILE = 50;

  private static final int LAYOUT_ACTIVITYVENDORREGISTRATIONNEW = 51;

  private static final int LAYOUT_ACTIVITYVENDORSETTING = 52;

  private static final int LAYOUT_BOTTOMSHEETIMAGEPICKER = 53;

  private static final int LAYOUT_DIALOGCOMPLETEKYC = 54;

  private static final int LAYOUT_DIALOGVESRIONNEW = 55;

  private static final int LAYOUT_LAYVENDORBRANCH1 = 56;

  private static final int LAYOUT_LAYVENDORBRANCH2 = 57;

  private static final int LAYOUT_ROWIMAGE = 58;

  private static final int LAYOUT_ROWIMAGEPOITEM = 59;

  private static final int LAYOUT_ROWIMAGEUSERINVOICEITEM = 60;

  private static final int LAYOUT_ROWIMAGEVENDORINVOICEITEM = 61;

  private static final int LAYOUT_ROWPROFILE = 62;

  private static final int LAYOUT_ROWSLIDER = 63;

  private static final int LAYOUT_TOOLBARBACK = 64;

  private static final int LAYOUT_TOOLBARDASHBOARD = 65;

  private static final int LAYOUT_VENDORREGNEWEIGHT = 66;

  private static final int LAYOUT_VENDORREGNEWFIVE = 67;

  private static final int LAYOUT_VENDORREGNEWFOUR = 68;

  private static final int LAYOUT_VENDORREGNEWHINT = 69;

  private static final int LAYOUT_VENDORREGNEWONE = 70;

  private static final int LAYOUT_VENDORREGNEWSEVEN = 71;

  private static final int LAYOUT_VENDORREGNEWSIX = 72;

  private static final int LAYOUT_VENDORREGNEWTHREE = 73;

  /**
   * 74 is both the highest number and the entry count, and it matches the capacity of 74 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Those capacities are only sizing
   * hints. SparseIntArray grows past them, and the HashMap's resize threshold is already 96.
   */
  private static final int LAYOUT_VENDORREGNEWTWO = 74;

  /**
   * Keyed by R.layout resource id and valued by the private number above. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so each getDataBinder call costs about log2(74),
   * roughly 7 comparisons, with no Integer boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Each put pairs a resource id with its private number. After this line,
    // get(R.layout.activity_branch_add) returns 1, while any id never put here returns the default
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_branch_add, LAYOUT_ACTIVITYBRANCHADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_branch_list, LAYOUT_ACTIVITYBRANCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_table, LAYOUT_ACTIVITYFULLSCREENTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_materail_query, LAYOUT_ACTIVITYMATERAILQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_list_user, LAYOUT_ACTIVITYQUOTATIONLISTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_list_user_info, LAYOUT_ACTIVITYQUOTATIONLISTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_list_vendor, LAYOUT_ACTIVITYQUOTATIONLISTVENDOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_list_vendor_info, LAYOUT_ACTIVITYQUOTATIONLISTVENDORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ref_no, LAYOUT_ACTIVITYREFNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ref_no_generate, LAYOUT_ACTIVITYREFNOGENERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requisition_add, LAYOUT_ACTIVITYREQUISITIONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requisition_list_user, LAYOUT_ACTIVITYREQUISITIONLISTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requisition_list_user_info, LAYOUT_ACTIVITYREQUISITIONLISTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requisition_list_user_po, LAYOUT_ACTIVITYREQUISITIONLISTUSERPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requisition_list_user_table, LAYOUT_ACTIVITYREQUISITIONLISTUSERTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requisition_list_vendor, LAYOUT_ACTIVITYREQUISITIONLISTVENDOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requisition_list_vendor_info, LAYOUT_ACTIVITYREQUISITIONLISTVENDORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select, LAYOUT_ACTIVITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splesh, LAYOUT_ACTIVITYSPLESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_add_item, LAYOUT_ACTIVITYUSERADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_change_password, LAYOUT_ACTIVITYUSERCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_dashboard, LAYOUT_ACTIVITYUSERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_invoice_edit, LAYOUT_ACTIVITYUSERINVOICEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_invoice_generate_direct, LAYOUT_ACTIVITYUSERINVOICEGENERATEDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_invoice_info, LAYOUT_ACTIVITYUSERINVOICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_invoice_list, LAYOUT_ACTIVITYUSERINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_item_list, LAYOUT_ACTIVITYUSERITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_login, LAYOUT_ACTIVITYUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_po_generate_direct, LAYOUT_ACTIVITYUSERPOGENERATEDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_po_list, LAYOUT_ACTIVITYUSERPOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_poinfo, LAYOUT_ACTIVITYUSERPOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile_edit, LAYOUT_ACTIVITYUSERPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting, LAYOUT_ACTIVITYUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_add_item, LAYOUT_ACTIVITYVENDORADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_change_password, LAYOUT_ACTIVITYVENDORCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_dashboard, LAYOUT_ACTIVITYVENDORDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_info, LAYOUT_ACTIVITYVENDORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_invoice_edit, LAYOUT_ACTIVITYVENDORINVOICEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_invoice_info, LAYOUT_ACTIVITYVENDORINVOICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_invoice_list, LAYOUT_ACTIVITYVENDORINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_item_list, LAYOUT_ACTIVITYVENDORITEMLIST);
    // activity_vendor_list and activity_vendor_list_approved are separate keys with values 45 and
    // 46. Lookup is by key, so put order does not matter here; it would only decide which value
    // survives if the same key were put twice, since a later put overwrites.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_list, LAYOUT_ACTIVITYVENDORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_list_approved, LAYOUT_ACTIVITYVENDORLISTAPPROVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_login, LAYOUT_ACTIVITYVENDORLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_po_list, LAYOUT_ACTIVITYVENDORPOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_poinfo, LAYOUT_ACTIVITYVENDORPOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_profile, LAYOUT_ACTIVITYVENDORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_registration_new, LAYOUT_ACTIVITYVENDORREGISTRATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vendor_setting, LAYOUT_ACTIVITYVENDORSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_image_picker, LAYOUT_BOTTOMSHEETIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete_kyc, LAYOUT_DIALOGCOMPLETEKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vesrion_new, LAYOUT_DIALOGVESRIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lay_vendor_branch1, LAYOUT_LAYVENDORBRANCH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lay_vendor_branch2, LAYOUT_LAYVENDORBRANCH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image, LAYOUT_ROWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image_po_item, LAYOUT_ROWIMAGEPOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image_user_invoice_item, LAYOUT_ROWIMAGEUSERINVOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image_vendor_invoice_item, LAYOUT_ROWIMAGEVENDORINVOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_profile, LAYOUT_ROWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_slider, LAYOUT_ROWSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_back, LAYOUT_TOOLBARBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_dashboard, LAYOUT_TOOLBARDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vendor_reg_new_eight, LAYOUT_VENDORREGNEWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vendor_reg_new_five, LAYOUT_VENDORREGNEWFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vendor_reg_new_four, LAYOUT_VENDORREGNEWFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vendor_reg_new_hint, LAYOUT_VENDORREGNEWHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vendor_reg_new_one, LAYOUT_VENDORREGNEWONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vendor_reg_new_seven, LAYOUT_VENDORREGNEWSEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vendor_reg_new_six, LAYOUT_VENDORREGNEWSIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vendor_reg_new_three, LAYOUT_VENDORREGNEWTHREE);
    // Last of the 74 entries. If a layout is listed in InnerLayoutIdLookup but missing here,
    // getLayoutId still finds its id, yet getDataBinder returns null for it, so the two tables
    // must be edited together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vendor_reg_new_two, LAYOUT_VENDORREGNEWTWO);
  }

  /**
   * Builds the binding for a single root view. layoutId is turned into the private number, and an
   * unregistered id gives null at once without touching the view. A registered id requires the
   * view's tag to equal that layout's expected string. A missing tag raises RuntimeException, and
   * a wrong one raises IllegalArgumentException naming the layout and the tag received. For
   * example, R.layout.row_slider maps to 63, and a view tagged layout/row_slider_0 yields a
   * RowSliderBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, so an unregistered id becomes 0 here
    // rather than causing an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not handled by this mapper. The method then never reads the tag and
    // falls through to return null, so views from unregistered layouts never reach the tag errors
    // below.
    if(localizedLayoutId > 0) {
      // The tag is read once here and compared inside whichever case matches. It is typed Object,
      // so its runtime class is not checked before the comparison.
      final Object tag = view.getTag();
      // A registered layout with no tag fails before the switch, with a different exception type
      // from the wrong-tag case, so an untagged view can be told apart from one tagged for another
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each number from 1 to 74 has a case here, and each case either returns or throws. So for a
      // registered layout, control never reaches the final return null.
      switch(localizedLayoutId) {
        // The same pattern holds in every case. equals is called on the string literal, so a tag
        // that is not a String, or is a String for any other layout, compares false and leads to
        // the throw. A tag of exactly layout/activity_branch_add_0 returns the binding.
        case  LAYOUT_ACTIVITYBRANCHADD: {
          if ("layout/activity_branch_add_0".equals(tag)) {
            return new ActivityBranchAddBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag received. A view tagged
          // layout/activity_branch_list_0 but passed with the branch_add id reports Received:
          // layout/activity_branch_list_0, which points straight at the mismatched pair.
          throw new IllegalArgumentException("The tag for activity_branch_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANCHLIST: {
          if ("layout/activity_branch_list_0".equals(tag)) {
            return new ActivityBranchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_branch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENTABLE: {
          if ("layout/activity_full_screen_table_0".equals(tag)) {
            return new ActivityFullScreenTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_table is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_map looks up to 4, this case runs, and the tag must be
        // exactly layout/activity_map_0. A difference in letter case or an extra space fails,
        // because String.equals compares exactly.
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATERAILQUERY: {
          if ("layout/activity_materail_query_0".equals(tag)) {
            return new ActivityMaterailQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_materail_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        // The user and vendor quotation layouts, and their info variants, hold four separate
        // numbers, 7 to 10. Each accepts only its own tag string, so a view is never bound with a
        // sibling's binding class.
        case  LAYOUT_ACTIVITYQUOTATIONLISTUSER: {
          if ("layout/activity_quotation_list_user_0".equals(tag)) {
            return new ActivityQuotationListUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_list_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTATIONLISTUSERINFO: {
          if ("layout/activity_quotation_list_user_info_0".equals(tag)) {
            return new ActivityQuotationListUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_list_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTATIONLISTVENDOR: {
          if ("layout/activity_quotation_list_vendor_0".equals(tag)) {
            return new ActivityQuotationListVendorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_list_vendor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTATIONLISTVENDORINFO: {
          if ("layout/activity_quotation_list_vendor_info_0".equals(tag)) {
            return new ActivityQuotationListVendorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_list_vendor_info is invalid. Received: " + tag);
        }
        // activity_ref_no and activity_ref_no_generate share a prefix, but the full-string
        // comparison keeps them apart. A view tagged layout/activity_ref_no_generate_0 passed with
        // the ref_no id throws instead of getting the shorter layout's binding.
        case  LAYOUT_ACTIVITYREFNO: {
          if ("layout/activity_ref_no_0".equals(tag)) {
            return new ActivityRefNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ref_no is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFNOGENERATE: {
          if ("layout/activity_ref_no_generate_0".equals(tag)) {
            return new ActivityRefNoGenerateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ref_no_generate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUISITIONADD: {
          if ("layout/activity_requisition_add_0".equals(tag)) {
            return new ActivityRequisitionAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requisition_add is invalid. Received: " + tag);
        }
        // The four activity_requisition_list_user layouts, numbered 14 to 17, differ only in their
        // suffix. Each case compares the whole tag, including the suffix and the trailing _0, so
        // none can match another's view.
        case  LAYOUT_ACTIVITYREQUISITIONLISTUSER: {
          if ("layout/activity_requisition_list_user_0".equals(tag)) {
            return new ActivityRequisitionListUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requisition_list_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUISITIONLISTUSERINFO: {
          if ("layout/activity_requisition_list_user_info_0".equals(tag)) {
            return new ActivityRequisitionListUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requisition_list_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUISITIONLISTUSERPO: {
          if ("layout/activity_requisition_list_user_po_0".equals(tag)) {
            return new ActivityRequisitionListUserPoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requisition_list_user_po is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUISITIONLISTUSERTABLE: {
          if ("layout/activity_requisition_list_user_table_0".equals(tag)) {
            return new ActivityRequisitionListUserTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requisition_list_user_table is invalid. Received: " + tag);
        }
        // Numbers 18 and 19 are the vendor counterparts of the user requisition lists. They follow
        // the same rule: the id selects the case, and the tag must then name that same layout.
        case  LAYOUT_ACTIVITYREQUISITIONLISTVENDOR: {
          if ("layout/activity_requisition_list_vendor_0".equals(tag)) {
            return new ActivityRequisitionListVendorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requisition_list_vendor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUISITIONLISTVENDORINFO: {
          if ("layout/activity_requisition_list_vendor_info_0".equals(tag)) {
            return new ActivityRequisitionListVendorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requisition_list_vendor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECT: {
          if ("layout/activity_select_0".equals(tag)) {
            return new ActivitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select is invalid. Received: " + tag);
        }
        // The expected tag strings follow the layout file names exactly as spelled, so renaming a
        // layout file needs a matching change here and in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYSPLESH: {
          if ("layout/activity_splesh_0".equals(tag)) {
            return new ActivitySpleshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splesh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERADDITEM: {
          if ("layout/activity_user_add_item_0".equals(tag)) {
            return new ActivityUserAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCHANGEPASSWORD: {
          if ("layout/activity_user_change_password_0".equals(tag)) {
            return new ActivityUserChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_change_password is invalid. Received: " + tag);
        }
        // The user dashboard is number 24 and the vendor dashboard 39. The id passed in, not the
        // view's content, picks the case, and the tag then only confirms that choice.
        case  LAYOUT_ACTIVITYUSERDASHBOARD: {
          if ("layout/activity_user_dashboard_0".equals(tag)) {
            return new ActivityUserDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINVOICEEDIT: {
          if ("layout/activity_user_invoice_edit_0".equals(tag)) {
            return new ActivityUserInvoiceEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_invoice_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINVOICEGENERATEDIRECT: {
          if ("layout/activity_user_invoice_generate_direct_0".equals(tag)) {
            return new ActivityUserInvoiceGenerateDirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_invoice_generate_direct is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINVOICEINFO: {
          if ("layout/activity_user_invoice_info_0".equals(tag)) {
            return new ActivityUserInvoiceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_invoice_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINVOICELIST: {
          if ("layout/activity_user_invoice_list_0".equals(tag)) {
            return new ActivityUserInvoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_invoice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERITEMLIST: {
          if ("layout/activity_user_item_list_0".equals(tag)) {
            return new ActivityUserItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_item_list is invalid. Received: " + tag);
        }
        // User login here is 30 and vendor login is 47. Passing the user login id for a view
        // inflated from the vendor login layout lands in this case and throws, because its tag
        // names activity_vendor_login.
        case  LAYOUT_ACTIVITYUSERLOGIN: {
          if ("layout/activity_user_login_0".equals(tag)) {
            return new ActivityUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPOGENERATEDIRECT: {
          if ("layout/activity_user_po_generate_direct_0".equals(tag)) {
            return new ActivityUserPoGenerateDirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_po_generate_direct is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPOLIST: {
          if ("layout/activity_user_po_list_0".equals(tag)) {
            return new ActivityUserPoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_po_list is invalid. Received: " + tag);
        }
        // The expected tag here is layout/activity_user_poinfo_0, with poinfo as one word, unlike
        // activity_user_po_list. The literal must match the layout name character for character.
        case  LAYOUT_ACTIVITYUSERPOINFO: {
          if ("layout/activity_user_poinfo_0".equals(tag)) {
            return new ActivityUserPoinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_poinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILEEDIT: {
          if ("layout/activity_user_profile_edit_0".equals(tag)) {
            return new ActivityUserProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTING: {
          if ("layout/activity_user_setting_0".equals(tag)) {
            return new ActivityUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting is invalid. Received: " + tag);
        }
        // From here up to number 52, the vendor activity layouts mirror many of the user ones with
        // their own numbers. A change to a user screen's case does not carry over to its vendor
        // counterpart.
        case  LAYOUT_ACTIVITYVENDORADDITEM: {
          if ("layout/activity_vendor_add_item_0".equals(tag)) {
            return new ActivityVendorAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORCHANGEPASSWORD: {
          if ("layout/activity_vendor_change_password_0".equals(tag)) {
            return new ActivityVendorChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORDASHBOARD: {
          if ("layout/activity_vendor_dashboard_0".equals(tag)) {
            return new ActivityVendorDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORINFO: {
          if ("layout/activity_vendor_info_0".equals(tag)) {
            return new ActivityVendorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORINVOICEEDIT: {
          if ("layout/activity_vendor_invoice_edit_0".equals(tag)) {
            return new ActivityVendorInvoiceEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_invoice_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORINVOICEINFO: {
          if ("layout/activity_vendor_invoice_info_0".equals(tag)) {
            return new ActivityVendorInvoiceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_invoice_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORINVOICELIST: {
          if ("layout/activity_vendor_invoice_list_0".equals(tag)) {
            return new ActivityVendorInvoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_invoice_list is invalid. Received: " + tag);
        }
        // activity_vendor_item_list, activity_vendor_list and activity_vendor_list_approved are
        // three distinct cases, 44 to 46. Only the exact tag decides among views that share a
        // layout-name prefix.
        case  LAYOUT_ACTIVITYVENDORITEMLIST: {
          if ("layout/activity_vendor_item_list_0".equals(tag)) {
            return new ActivityVendorItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORLIST: {
          if ("layout/activity_vendor_list_0".equals(tag)) {
            return new ActivityVendorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORLISTAPPROVED: {
          if ("layout/activity_vendor_list_approved_0".equals(tag)) {
            return new ActivityVendorListApprovedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_list_approved is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORLOGIN: {
          if ("layout/activity_vendor_login_0".equals(tag)) {
            return new ActivityVendorLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_login is invalid. Received: " + tag);
        }
        // activity_vendor_po_list and activity_vendor_poinfo are cases 48 and 49. Each binding
        // class is built only after its own tag matches.
        case  LAYOUT_ACTIVITYVENDORPOLIST: {
          if ("layout/activity_vendor_po_list_0".equals(tag)) {
            return new ActivityVendorPoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_po_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORPOINFO: {
          if ("layout/activity_vendor_poinfo_0".equals(tag)) {
            return new ActivityVendorPoinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_poinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORPROFILE: {
          if ("layout/activity_vendor_profile_0".equals(tag)) {
            return new ActivityVendorProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_profile is invalid. Received: " + tag);
        }
        // Number 51 covers the registration layout itself. The vendor_reg_new layouts further down
        // are separate entries with separate tags, so each must be bound with its own id.
        case  LAYOUT_ACTIVITYVENDORREGISTRATIONNEW: {
          if ("layout/activity_vendor_registration_new_0".equals(tag)) {
            return new ActivityVendorRegistrationNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_registration_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENDORSETTING: {
          if ("layout/activity_vendor_setting_0".equals(tag)) {
            return new ActivityVendorSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vendor_setting is invalid. Received: " + tag);
        }
        // Layouts that are not activity screens go through the same checks. A view from
        // bottomsheet_image_picker must still carry its layout/..._0 tag, or binding fails with
        // the same exceptions.
        case  LAYOUT_BOTTOMSHEETIMAGEPICKER: {
          if ("layout/bottomsheet_image_picker_0".equals(tag)) {
            return new BottomsheetImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_image_picker is invalid. Received: " + tag);
        }
        // The dialog layouts are numbers 54 and 55. A dialog's root view is bound exactly like an
        // activity root: id lookup first, then the tag comparison.
        case  LAYOUT_DIALOGCOMPLETEKYC: {
          if ("layout/dialog_complete_kyc_0".equals(tag)) {
            return new DialogCompleteKycBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_complete_kyc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVESRIONNEW: {
          if ("layout/dialog_vesrion_new_0".equals(tag)) {
            return new DialogVesrionNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vesrion_new is invalid. Received: " + tag);
        }
        // lay_vendor_branch1 and lay_vendor_branch2 differ only in the digit before _0. Each has
        // its own number, 56 or 57, and its own binding class.
        case  LAYOUT_LAYVENDORBRANCH1: {
          if ("layout/lay_vendor_branch1_0".equals(tag)) {
            return new LayVendorBranch1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lay_vendor_branch1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYVENDORBRANCH2: {
          if ("layout/lay_vendor_branch2_0".equals(tag)) {
            return new LayVendorBranch2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lay_vendor_branch2 is invalid. Received: " + tag);
        }
        // row_image is a prefix of three longer row layout names. Because the whole tag is
        // compared, a view tagged layout/row_image_po_item_0 never matches this case.
        case  LAYOUT_ROWIMAGE: {
          if ("layout/row_image_0".equals(tag)) {
            return new RowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWIMAGEPOITEM: {
          if ("layout/row_image_po_item_0".equals(tag)) {
            return new RowImagePoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_image_po_item is invalid. Received: " + tag);
        }
        // The user and vendor invoice item rows, 60 and 61, each build their own binding class
        // from the same component and view arguments.
        case  LAYOUT_ROWIMAGEUSERINVOICEITEM: {
          if ("layout/row_image_user_invoice_item_0".equals(tag)) {
            return new RowImageUserInvoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_image_user_invoice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWIMAGEVENDORINVOICEITEM: {
          if ("layout/row_image_vendor_invoice_item_0".equals(tag)) {
            return new RowImageVendorInvoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_image_vendor_invoice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROFILE: {
          if ("layout/row_profile_0".equals(tag)) {
            return new RowProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSLIDER: {
          if ("layout/row_slider_0".equals(tag)) {
            return new RowSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_slider is invalid. Received: " + tag);
        }
        // The toolbar layouts, 64 and 65, pass through the same id-then-tag checks as full
        // screens.
        case  LAYOUT_TOOLBARBACK: {
          if ("layout/toolbar_back_0".equals(tag)) {
            return new ToolbarBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_back is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARDASHBOARD: {
          if ("layout/toolbar_dashboard_0".equals(tag)) {
            return new ToolbarDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_dashboard is invalid. Received: " + tag);
        }
        // The vendor_reg_new constants follow the alphabetical order of their names: eight, five,
        // four, hint, one, seven, six, three, two. So 66 is eight and 74 is two. Code must use the
        // constant and cannot infer a page from its number.
        case  LAYOUT_VENDORREGNEWEIGHT: {
          if ("layout/vendor_reg_new_eight_0".equals(tag)) {
            return new VendorRegNewEightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vendor_reg_new_eight is invalid. Received: " + tag);
        }
        case  LAYOUT_VENDORREGNEWFIVE: {
          if ("layout/vendor_reg_new_five_0".equals(tag)) {
            return new VendorRegNewFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vendor_reg_new_five is invalid. Received: " + tag);
        }
        case  LAYOUT_VENDORREGNEWFOUR: {
          if ("layout/vendor_reg_new_four_0".equals(tag)) {
            return new VendorRegNewFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vendor_reg_new_four is invalid. Received: " + tag);
        }
        case  LAYOUT_VENDORREGNEWHINT: {
          if ("layout/vendor_reg_new_hint_0".equals(tag)) {
            return new VendorRegNewHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vendor_reg_new_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_VENDORREGNEWONE: {
          if ("layout/vendor_reg_new_one_0".equals(tag)) {
            return new VendorRegNewOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vendor_reg_new_one is invalid. Received: " + tag);
        }
        case  LAYOUT_VENDORREGNEWSEVEN: {
          if ("layout/vendor_reg_new_seven_0".equals(tag)) {
            return new VendorRegNewSevenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vendor_reg_new_seven is invalid. Received: " + tag);
        }
        case  LAYOUT_VENDORREGNEWSIX: {
          if ("layout/vendor_reg_new_six_0".equals(tag)) {
            return new VendorRegNewSixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vendor_reg_new_six is invalid. Received: " + tag);
        }
        case  LAYOUT_VENDORREGNEWTHREE: {
          if ("layout/vendor_reg_new_three_0".equals(tag)) {
            return new VendorRegNewThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vendor_reg_new_three is invalid. Received: " + tag);
        }
        // Last case, number 74. Together with the 73 cases above it, this covers every value
        // INTERNAL_LAYOUT_ID_LOOKUP can return above zero.
        case  LAYOUT_VENDORREGNEWTWO: {
          if ("layout/vendor_reg_new_two_0".equals(tag)) {
            return new VendorRegNewTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vendor_reg_new_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws. Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Overload that takes several root views. It returns null for a null or empty array and returns
   * null for an unregistered layout. For a registered layout, it requires a tag on the first view
   * and throws RuntimeException when that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0 convention as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as layout/row_profile_0 into
   * R.layout.row_profile using InnerLayoutIdLookup. Returns 0 for a null tag or one not in the
   * map, the same not-found value the layout table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map is touched, so InnerLayoutIdLookup is not even
    // initialised by such a call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initialiser, under
    // Java's rule that a class initialises on first active use. The 74-entry map is built once and
    // reused on later calls.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the absent-key case becomes 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a bindable property id from InnerBrLookup: 0 gives _all, 1 gives
   * isDocumentVisible and 2 gives model. SparseArray.get returns null for any other id, and that
   * null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers for the caller. Here that is only the base adapters library's mapper,
   * and a fresh instance is created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled the first time convertBrIdToString reads sKeys. No code in
   * this document writes to it afterwards.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three ids put below. Keys are numeric property ids and values their
     * names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to _all, alongside the two named properties at 1 and 2. Any id from 3 upward is
      // absent and reads back as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "isDocumentVisible");
      sKeys.put(2, "model");
    }
  }

  /**
   * Holder for the tag-to-layout map used only by getLayoutId, built on first use in the same way
   * as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 74 makes HashMap round its table up to 128 buckets, with a resize threshold
     * of 96 at the default load factor of 0.75. All 74 puts therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Keys are the exact tag strings that the switch in getDataBinder expects, and values are
      // R.layout ids. A key here that differs by one character from its case string would make
      // getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_branch_add_0", R.layout.activity_branch_add);
      sKeys.put("layout/activity_branch_list_0", R.layout.activity_branch_list);
      sKeys.put("layout/activity_full_screen_table_0", R.layout.activity_full_screen_table);
      sKeys.put("layout/activity_map_0", R.layout.activity_map);
      sKeys.put("layout/activity_materail_query_0", R.layout.activity_materail_query);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_quotation_list_user_0", R.layout.activity_quotation_list_user);
      sKeys.put("layout/activity_quotation_list_user_info_0", R.layout.activity_quotation_list_user_info);
      sKeys.put("layout/activity_quotation_list_vendor_0", R.layout.activity_quotation_list_vendor);
      sKeys.put("layout/activity_quotation_list_vendor_info_0", R.layout.activity_quotation_list_vendor_info);
      sKeys.put("layout/activity_ref_no_0", R.layout.activity_ref_no);
      sKeys.put("layout/activity_ref_no_generate_0", R.layout.activity_ref_no_generate);
      sKeys.put("layout/activity_requisition_add_0", R.layout.activity_requisition_add);
      sKeys.put("layout/activity_requisition_list_user_0", R.layout.activity_requisition_list_user);
      sKeys.put("layout/activity_requisition_list_user_info_0", R.layout.activity_requisition_list_user_info);
      sKeys.put("layout/activity_requisition_list_user_po_0", R.layout.activity_requisition_list_user_po);
      sKeys.put("layout/activity_requisition_list_user_table_0", R.layout.activity_requisition_list_user_table);
      sKeys.put("layout/activity_requisition_list_vendor_0", R.layout.activity_requisition_list_vendor);
      sKeys.put("layout/activity_requisition_list_vendor_info_0", R.layout.activity_requisition_list_vendor_info);
      sKeys.put("layout/activity_select_0", R.layout.activity_select);
      sKeys.put("layout/activity_splesh_0", R.layout.activity_splesh);
      sKeys.put("layout/activity_user_add_item_0", R.layout.activity_user_add_item);
      sKeys.put("layout/activity_user_change_password_0", R.layout.activity_user_change_password);
      sKeys.put("layout/activity_user_dashboard_0", R.layout.activity_user_dashboard);
      sKeys.put("layout/activity_user_invoice_edit_0", R.layout.activity_user_invoice_edit);
      sKeys.put("layout/activity_user_invoice_generate_direct_0", R.layout.activity_user_invoice_generate_direct);
      sKeys.put("layout/activity_user_invoice_info_0", R.layout.activity_user_invoice_info);
      sKeys.put("layout/activity_user_invoice_list_0", R.layout.activity_user_invoice_list);
      sKeys.put("layout/activity_user_item_list_0", R.layout.activity_user_item_list);
      sKeys.put("layout/activity_user_login_0", R.layout.activity_user_login);
      sKeys.put("layout/activity_user_po_generate_direct_0", R.layout.activity_user_po_generate_direct);
      sKeys.put("layout/activity_user_po_list_0", R.layout.activity_user_po_list);
      sKeys.put("layout/activity_user_poinfo_0", R.layout.activity_user_poinfo);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_user_profile_edit_0", R.layout.activity_user_profile_edit);
      sKeys.put("layout/activity_user_setting_0", R.layout.activity_user_setting);
      sKeys.put("layout/activity_vendor_add_item_0", R.layout.activity_vendor_add_item);
      sKeys.put("layout/activity_vendor_change_password_0", R.layout.activity_vendor_change_password);
      sKeys.put("layout/activity_vendor_dashboard_0", R.layout.activity_vendor_dashboard);
      sKeys.put("layout/activity_vendor_info_0", R.layout.activity_vendor_info);
      sKeys.put("layout/activity_vendor_invoice_edit_0", R.layout.activity_vendor_invoice_edit);
      sKeys.put("layout/activity_vendor_invoice_info_0", R.layout.activity_vendor_invoice_info);
      sKeys.put("layout/activity_vendor_invoice_list_0", R.layout.activity_vendor_invoice_list);
      sKeys.put("layout/activity_vendor_item_list_0", R.layout.activity_vendor_item_list);
      sKeys.put("layout/activity_vendor_list_0", R.layout.activity_vendor_list);
      sKeys.put("layout/activity_vendor_list_approved_0", R.layout.activity_vendor_list_approved);
      sKeys.put("layout/activity_vendor_login_0", R.layout.activity_vendor_login);
      sKeys.put("layout/activity_vendor_po_list_0", R.layout.activity_vendor_po_list);
      sKeys.put("layout/activity_vendor_poinfo_0", R.layout.activity_vendor_poinfo);
      sKeys.put("layout/activity_vendor_profile_0", R.layout.activity_vendor_profile);
      sKeys.put("layout/activity_vendor_registration_new_0", R.layout.activity_vendor_registration_new);
      sKeys.put("layout/activity_vendor_setting_0", R.layout.activity_vendor_setting);
      sKeys.put("layout/bottomsheet_image_picker_0", R.layout.bottomsheet_image_picker);
      sKeys.put("layout/dialog_complete_kyc_0", R.layout.dialog_complete_kyc);
      sKeys.put("layout/dialog_vesrion_new_0", R.layout.dialog_vesrion_new);
      sKeys.put("layout/lay_vendor_branch1_0", R.layout.lay_vendor_branch1);
      sKeys.put("layout/lay_vendor_branch2_0", R.layout.lay_vendor_branch2);
      sKeys.put("layout/row_image_0", R.layout.row_image);
      sKeys.put("layout/row_image_po_item_0", R.layout.row_image_po_item);
      sKeys.put("layout/row_image_user_invoice_item_0", R.layout.row_image_user_invoice_item);
      sKeys.put("layout/row_image_vendor_invoice_item_0", R.layout.row_image_vendor_invoice_item);
      sKeys.put("layout/row_profile_0", R.layout.row_profile);
      sKeys.put("layout/row_slider_0", R.layout.row_slider);
      sKeys.put("layout/toolbar_back_0", R.layout.toolbar_back);
      sKeys.put("layout/toolbar_dashboard_0", R.layout.toolbar_dashboard);
      sKeys.put("layout/vendor_reg_new_eight_0", R.layout.vendor_reg_new_eight);
      sKeys.put("layout/vendor_reg_new_five_0", R.layout.vendor_reg_new_five);
      sKeys.put("layout/vendor_reg_new_four_0", R.layout.vendor_reg_new_four);
      sKeys.put("layout/vendor_reg_new_hint_0", R.layout.vendor_reg_new_hint);
      sKeys.put("layout/vendor_reg_new_one_0", R.layout.vendor_reg_new_one);
      sKeys.put("layout/vendor_reg_new_seven_0", R.layout.vendor_reg_new_seven);
      sKeys.put("layout/vendor_reg_new_six_0", R.layout.vendor_reg_new_six);
      sKeys.put("layout/vendor_reg_new_three_0", R.layout.vendor_reg_new_three);
      // Last of the 74 entries, the same count and order as INTERNAL_LAYOUT_ID_LOOKUP. For each
      // layout registered there, getLayoutId on its tag gives back the id that getDataBinder
      // accepts with a view carrying that tag.
      sKeys.put("layout/vendor_reg_new_two_0", R.layout.vendor_reg_new_two);
    }
  }
}
