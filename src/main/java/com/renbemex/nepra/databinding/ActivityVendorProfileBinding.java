/*
 * Holds final, non-null references to the views of layout R.layout.activity_vendor_profile as
 * public fields. Instances come from the static inflate overloads, which inflate the layout with
 * or without a parent, or from bind, which wraps a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones. The
 * protected constructor forwards the component, root and local field count to ViewDataBinding,
 * stores each view, and keeps the included toolbar as its ToolbarBackBinding.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Declares view fields only and no binding variables, so filling these views is left to calling
 * code.
 */
public abstract class ActivityVendorProfileBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBank;

  @NonNull
  public final CardView cvContact;

  /**
   * These four image fields are SimpleDraweeView rather than plain ImageView; calling setImageURI
   * on them loads an image from a URI.
   */
  @NonNull
  public final SimpleDraweeView imgCIN;

  @NonNull
  public final SimpleDraweeView imgGST;

  @NonNull
  public final SimpleDraweeView imgMsme;

  @NonNull
  public final SimpleDraweeView imgPAN;

  @NonNull
  public final LinearLayout llGST;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; the caller must attach both
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewBankPerson;

  @NonNull
  public final RecyclerView recyclerViewContactPerson;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The binding of an included layout, not a View; its root view is available through getRoot().
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * None of these TextViews is written in this class; all shown text comes from the holder of the
   * binding.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBAddress;

  @NonNull
  public final TextView tvBName;

  @NonNull
  public final TextView tvCINNo;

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
  public final TextView tvOrgType;

  @NonNull
  public final TextView tvPANNo;

  @NonNull
  public final TextView tvPaymentTerms;

  @NonNull
  public final TextView tvUAM;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVendorRegOrNot;

  @NonNull
  public final TextView tvWeatherUnderACT;

  /**
   * Each argument lands in the field of the same name, so a subclass passing same-typed views out
   * of order, such as two TextViews, mislabels them without any compile error.
   */
  protected ActivityVendorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBank, CardView cvContact, SimpleDraweeView imgCIN, SimpleDraweeView imgGST,
      SimpleDraweeView imgMsme, SimpleDraweeView imgPAN, LinearLayout llGST,
      RecyclerView recyclerViewBankPerson, RecyclerView recyclerViewContactPerson,
      RelativeLayout rlTop, ToolbarBackBinding toolbar, TextView tvAddress, TextView tvBAddress,
      TextView tvBName, TextView tvCINNo, TextView tvEmail, TextView tvGSTNo, TextView tvMSMEType,
      TextView tvMobile, TextView tvName, TextView tvOrgType, TextView tvPANNo,
      TextView tvPaymentTerms, TextView tvUAM, TextView tvUsername, TextView tvVendorRegOrNot,
      TextView tvWeatherUnderACT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBank = cvBank;
    this.cvContact = cvContact;
    this.imgCIN = imgCIN;
    this.imgGST = imgGST;
    this.imgMsme = imgMsme;
    this.imgPAN = imgPAN;
    this.llGST = llGST;
    this.recyclerViewBankPerson = recyclerViewBankPerson;
    this.recyclerViewContactPerson = recyclerViewContactPerson;
    this.rlTop = rlTop;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBAddress = tvBAddress;
    this.tvBName = tvBName;
    this.tvCINNo = tvCINNo;
    this.tvEmail = tvEmail;
    this.tvGSTNo = tvGSTNo;
    this.tvMSMEType = tvMSMEType;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvOrgType = tvOrgType;
    this.tvPANNo = tvPANNo;
    this.tvPaymentTerms = tvPaymentTerms;
    this.tvUAM = tvUAM;
    this.tvUsername = tvUsername;
    this.tvVendorRegOrNot = tvVendorRegOrNot;
    this.tvWeatherUnderACT = tvWeatherUnderACT;
  }

  /**
   * Ends in inflateInternal with a null parent and attachToRoot false, so the root's layout params
   * are not applied at inflation.
   */
  @NonNull
  public static ActivityVendorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVendorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads use the fixed id R.layout.activity_vendor_profile, whatever
   * component is passed.
   */
  @Deprecated
  @NonNull
  public static ActivityVendorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorProfileBinding>inflateInternal(inflater, R.layout.activity_vendor_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVendorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorProfileBinding>inflateInternal(inflater, R.layout.activity_vendor_profile, null, false, component);
  }

  /**
   * The view must come from activity_vendor_profile, because the lookup uses that layout id and
   * its result is cast to this type.
   */
  public static ActivityVendorProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVendorProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVendorProfileBinding)bind(component, view, R.layout.activity_vendor_profile);
  }
}
