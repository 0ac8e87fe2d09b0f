/*
 * Gathers final, typed references to every id'd view on the activity_vendor_info screen, plus the
 * nested toolbar binding, and gives static inflate and bind entry points. Each entry point passes
 * R.layout.activity_vendor_info to the data binding library, which creates the concrete subclass.
 * That subclass maps the view tree once and hands all 41 references to the protected constructor.
 * Nothing here sets text, images, adapters or visibility, so callers fill every view themselves.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

import com.renbemex.nepra.R;

/**
 * Binding for activity_vendor_info: the views with an id and the included layout (toolbar). The
 * layout declares no variables.
 */
public abstract class ActivityVendorInfoBinding extends ViewDataBinding {
  /**
   * Two Buttons; no click listener is attached by this binding.
   */
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CardView cvBank;

  @NonNull
  public final CardView cvContact;

  /**
   * Four Fresco SimpleDraweeViews, image views that load from a URI given by the caller; none gets
   * an image here.
   */
  @NonNull
  public final SimpleDraweeView imgCIN;

  @NonNull
  public final SimpleDraweeView imgGST;

  @NonNull
  public final SimpleDraweeView imgMsme;

  @NonNull
  public final SimpleDraweeView imgPAN;

  /**
   * Five LinearLayout containers; this binding never changes their visibility, so showing or
   * hiding them is left to callers.
   */
  @NonNull
  public final LinearLayout llApproveBy;

  @NonNull
  public final LinearLayout llApproveReject;

  @NonNull
  public final LinearLayout llCreateBy;

  @NonNull
  public final LinearLayout llRejectdBy;

  @NonNull
  public final LinearLayout llVerifyBy;

  /**
   * Three RecyclerViews; each shows nothing until a caller attaches an adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewBankPerson;

  @NonNull
  public final RecyclerView recyclerViewContactPerson;

  @NonNull
  public final RecyclerView recyclerViewDisclosure;

  /**
   * A nested binding for the toolbar_back include rather than a view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Twenty-four TextViews follow, in alphabetical order; the binding writes no text to any of
   * them.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApproveReject;

  @NonNull
  public final TextView tvApprovedBy;

  @NonNull
  public final TextView tvCINNo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCreateBy;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGSTNo;

  @NonNull
  public final TextView tvMSMEType;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvONSCode;

  @NonNull
  public final TextView tvOrgType;

  @NonNull
  public final TextView tvPANNo;

  @NonNull
  public final TextView tvPaymentTerms;

  @NonNull
  public final TextView tvRejectdBy;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUAM;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVendorRegOrNot;

  @NonNull
  public final TextView tvVerifyBy;

  @NonNull
  public final TextView tvWeatherUnderACT;

  /**
   * Forty-one references come after _localFieldCount, in alphabetical field order rather than
   * layout order. A caller passing them must keep that order, since several share a type and a
   * swap would still compile.
   */
  protected ActivityVendorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApprove, Button btnVerify, CardView cvBank, CardView cvContact,
      SimpleDraweeView imgCIN, SimpleDraweeView imgGST, SimpleDraweeView imgMsme,
      SimpleDraweeView imgPAN, LinearLayout llApproveBy, LinearLayout llApproveReject,
      LinearLayout llCreateBy, LinearLayout llRejectdBy, LinearLayout llVerifyBy,
      RecyclerView recyclerViewBankPerson, RecyclerView recyclerViewContactPerson,
      RecyclerView recyclerViewDisclosure, ToolbarBackBinding toolbar, TextView tvAddress,
      TextView tvApproveReject, TextView tvApprovedBy, TextView tvCINNo, TextView tvCity,
      TextView tvCreateBy, TextView tvEmail, TextView tvGSTNo, TextView tvMSMEType,
      TextView tvMobile, TextView tvName, TextView tvONSCode, TextView tvOrgType, TextView tvPANNo,
      TextView tvPaymentTerms, TextView tvRejectdBy, TextView tvRemark, TextView tvRemarkTitle,
      TextView tvState, TextView tvUAM, TextView tvUsername, TextView tvVendorRegOrNot,
      TextView tvVerifyBy, TextView tvWeatherUnderACT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnVerify = btnVerify;
    this.cvBank = cvBank;
    this.cvContact = cvContact;
    this.imgCIN = imgCIN;
    this.imgGST = imgGST;
    this.imgMsme = imgMsme;
    this.imgPAN = imgPAN;
    this.llApproveBy = llApproveBy;
    this.llApproveReject = llApproveReject;
    this.llCreateBy = llCreateBy;
    this.llRejectdBy = llRejectdBy;
    this.llVerifyBy = llVerifyBy;
    this.recyclerViewBankPerson = recyclerViewBankPerson;
    this.recyclerViewContactPerson = recyclerViewContactPerson;
    this.recyclerViewDisclosure = recyclerViewDisclosure;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvApproveReject = tvApproveReject;
    this.tvApprovedBy = tvApprovedBy;
    this.tvCINNo = tvCINNo;
    this.tvCity = tvCity;
    this.tvCreateBy = tvCreateBy;
    this.tvEmail = tvEmail;
    this.tvGSTNo = tvGSTNo;
    this.tvMSMEType = tvMSMEType;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvONSCode = tvONSCode;
    this.tvOrgType = tvOrgType;
    this.tvPANNo = tvPANNo;
    this.tvPaymentTerms = tvPaymentTerms;
    this.tvRejectdBy = tvRejectdBy;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvState = tvState;
    this.tvUAM = tvUAM;
    this.tvUsername = tvUsername;
    this.tvVendorRegOrNot = tvVendorRegOrNot;
    this.tvVerifyBy = tvVerifyBy;
    this.tvWeatherUnderACT = tvWeatherUnderACT;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root may be null and only
   * lends layout parameters.
   */
  @NonNull
  public static ActivityVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorInfoBinding>inflateInternal(inflater, R.layout.activity_vendor_info, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and attachToRoot false, as the component overload below does.
   */
  @NonNull
  public static ActivityVendorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorInfoBinding>inflateInternal(inflater, R.layout.activity_vendor_info, null, false, component);
  }

  /**
   * view should be the root of a layout inflated from activity_vendor_info; the library result is
   * cast to this type.
   */
  public static ActivityVendorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVendorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVendorInfoBinding)bind(component, view, R.layout.activity_vendor_info);
  }
}
