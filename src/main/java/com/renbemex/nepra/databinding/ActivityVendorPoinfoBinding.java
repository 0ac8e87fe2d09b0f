/*
 * Holds final references to the views of layout R.layout.activity_vendor_poinfo, so callers reach
 * each view as a field instead of looking it up by id. Instances come from the static inflate
 * overloads, which inflate the layout, or from bind, which wraps a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones, which call ViewDataBinding with this layout's id. The protected constructor forwards the
 * component, root and local field count to ViewDataBinding and stores each view, so a subclass
 * must supply the views in its exact parameter order. The included toolbar is held as its own
 * ToolbarBackBinding rather than as a View.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Declares view fields only, with no binding variables or expressions, so every value these views
 * show has to be written by calling code.
 */
public abstract class ActivityVendorPoinfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvoice;

  /**
   * The seven cardDelete* cards pair by suffix with seven img* images, ll* containers and rl*
   * containers: BackStamp, BuiltIn, DelivryChallan, EwayBill, FrontStamp, InvCopy and WeBridge.
   */
  @NonNull
  public final CardView cardDeleteBackStamp;

  @NonNull
  public final CardView cardDeleteBuiltIn;

  @NonNull
  public final CardView cardDeleteDelivryChallan;

  @NonNull
  public final CardView cardDeleteEwayBill;

  @NonNull
  public final CardView cardDeleteFrontStamp;

  @NonNull
  public final CardView cardDeleteInvCopy;

  @NonNull
  public final CardView cardDeleteWeBridge;

  @NonNull
  public final CardView cvImages;

  @NonNull
  public final CardView cvInvoice;

  @NonNull
  public final CardView cvItems;

  @NonNull
  public final CardView cvQuotation;

  @NonNull
  public final CardView cvTc;

  /**
   * The two EditTexts pair by name with the TextInputLayouts tilDate and tilInvoiceNo declared
   * further down.
   */
  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etInvoiceNo;

  @NonNull
  public final ImageView imgBackStamp;

  @NonNull
  public final ImageView imgBuiltIn;

  @NonNull
  public final ImageView imgDelivryChallan;

  @NonNull
  public final ImageView imgEwayBill;

  @NonNull
  public final ImageView imgFrontStamp;

  @NonNull
  public final ImageView imgInvCopy;

  @NonNull
  public final ImageView imgWeBridge;

  @NonNull
  public final ImageView ivPDF;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAdvanceCalc;

  /**
   * Despite the ll prefix these seven fields are RelativeLayouts, while the rl* fields further
   * down are LinearLayouts; choose casts and layout params by the declared type, not by the
   * prefix.
   */
  @NonNull
  public final RelativeLayout llBackStamp;

  @NonNull
  public final RelativeLayout llBuiltIn;

  @NonNull
  public final RelativeLayout llDelivryChallan;

  @NonNull
  public final RelativeLayout llEwayBill;

  @NonNull
  public final RelativeLayout llFrontStamp;

  @NonNull
  public final RelativeLayout llInvCopy;

  @NonNull
  public final RelativeLayout llWeBridge;

  /**
   * No adapter or layout manager is set here, so the caller must attach both to each RecyclerView
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final LinearLayout rlBackStamp;

  @NonNull
  public final LinearLayout rlBuiltIn;

  @NonNull
  public final LinearLayout rlDelivryChallan;

  @NonNull
  public final LinearLayout rlEwayBill;

  @NonNull
  public final LinearLayout rlFrontStamp;

  @NonNull
  public final LinearLayout rlInvCopy;

  @NonNull
  public final LinearLayout rlWeBridge;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilInvoiceNo;

  /**
   * This is the binding of an included layout, not a View; the toolbar's views are reached through
   * this object and its root view through getRoot().
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Nothing in this class writes any of these TextViews; each text shown is set by the code that
   * holds the binding.
   */
  @NonNull
  public final TextView tvAdvanceAmount;

  @NonNull
  public final TextView tvApproveReject;

  @NonNull
  public final TextView tvBranchAddress;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvGSTAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvQuoNo;

  @NonNull
  public final TextView tvReqNo;

  @NonNull
  public final TextView tvTC;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvVBranchAddress;

  @NonNull
  public final TextView tvVBranchName;

  /**
   * Each argument is stored into the field of the same name, so two same-typed views passed in
   * swapped order, such as etDate and etInvoiceNo, still compile but end up under the wrong names.
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
   */
  protected ActivityVendorPoinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInvoice, CardView cardDeleteBackStamp, CardView cardDeleteBuiltIn,
      CardView cardDeleteDelivryChallan, CardView cardDeleteEwayBill, CardView cardDeleteFrontStamp,
      CardView cardDeleteInvCopy, CardView cardDeleteWeBridge, CardView cvImages,
      CardView cvInvoice, CardView cvItems, CardView cvQuotation, CardView cvTc, EditText etDate,
      EditText etInvoiceNo, ImageView imgBackStamp, ImageView imgBuiltIn,
      ImageView imgDelivryChallan, ImageView imgEwayBill, ImageView imgFrontStamp,
      ImageView imgInvCopy, ImageView imgWeBridge, ImageView ivPDF, LinearLayout ll,
      LinearLayout llAdvanceCalc, RelativeLayout llBackStamp, RelativeLayout llBuiltIn,
      RelativeLayout llDelivryChallan, RelativeLayout llEwayBill, RelativeLayout llFrontStamp,
      RelativeLayout llInvCopy, RelativeLayout llWeBridge, RecyclerView recyclerViewImages,
      RecyclerView recyclerViewItems, LinearLayout rlBackStamp, LinearLayout rlBuiltIn,
      LinearLayout rlDelivryChallan, LinearLayout rlEwayBill, LinearLayout rlFrontStamp,
      LinearLayout rlInvCopy, LinearLayout rlWeBridge, TextInputLayout tilDate,
      TextInputLayout tilInvoiceNo, ToolbarBackBinding toolbar, TextView tvAdvanceAmount,
      TextView tvApproveReject, TextView tvBranchAddress, TextView tvBranchName,
      TextView tvDiscountAmount, TextView tvGSTAmount, TextView tvGrossAmount, TextView tvHint,
      TextView tvMobile, TextView tvName, TextView tvNetAmount, TextView tvQuoNo, TextView tvReqNo,
      TextView tvTC, TextView tvTotalAmount, TextView tvVBranchAddress, TextView tvVBranchName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvoice = btnInvoice;
    this.cardDeleteBackStamp = cardDeleteBackStamp;
    this.cardDeleteBuiltIn = cardDeleteBuiltIn;
    this.cardDeleteDelivryChallan = cardDeleteDelivryChallan;
    this.cardDeleteEwayBill = cardDeleteEwayBill;
    this.cardDeleteFrontStamp = cardDeleteFrontStamp;
    this.cardDeleteInvCopy = cardDeleteInvCopy;
    this.cardDeleteWeBridge = cardDeleteWeBridge;
    this.cvImages = cvImages;
    this.cvInvoice = cvInvoice;
    this.cvItems = cvItems;
    this.cvQuotation = cvQuotation;
    this.cvTc = cvTc;
    this.etDate = etDate;
    this.etInvoiceNo = etInvoiceNo;
    this.imgBackStamp = imgBackStamp;
    this.imgBuiltIn = imgBuiltIn;
    this.imgDelivryChallan = imgDelivryChallan;
    this.imgEwayBill = imgEwayBill;
    this.imgFrontStamp = imgFrontStamp;
    this.imgInvCopy = imgInvCopy;
    this.imgWeBridge = imgWeBridge;
    this.ivPDF = ivPDF;
    this.ll = ll;
    this.llAdvanceCalc = llAdvanceCalc;
    this.llBackStamp = llBackStamp;
    this.llBuiltIn = llBuiltIn;
    this.llDelivryChallan = llDelivryChallan;
    this.llEwayBill = llEwayBill;
    this.llFrontStamp = llFrontStamp;
    this.llInvCopy = llInvCopy;
    this.llWeBridge = llWeBridge;
    this.recyclerViewImages = recyclerViewImages;
    this.recyclerViewItems = recyclerViewItems;
    this.rlBackStamp = rlBackStamp;
    this.rlBuiltIn = rlBuiltIn;
    this.rlDelivryChallan = rlDelivryChallan;
    this.rlEwayBill = rlEwayBill;
    this.rlFrontStamp = rlFrontStamp;
    this.rlInvCopy = rlInvCopy;
    this.rlWeBridge = rlWeBridge;
    this.tilDate = tilDate;
    this.tilInvoiceNo = tilInvoiceNo;
    this.toolbar = toolbar;
    this.tvAdvanceAmount = tvAdvanceAmount;
    this.tvApproveReject = tvApproveReject;
    this.tvBranchAddress = tvBranchAddress;
    this.tvBranchName = tvBranchName;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGSTAmount = tvGSTAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvHint = tvHint;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNetAmount = tvNetAmount;
    this.tvQuoNo = tvQuoNo;
    this.tvReqNo = tvReqNo;
    this.tvTC = tvTC;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVBranchAddress = tvVBranchAddress;
    this.tvVBranchName = tvVBranchName;
  }

  /**
   * Resolves to inflateInternal with a null parent and attachToRoot false, so the root's layout
   * params are not applied at inflation time.
   */
  @NonNull
  public static ActivityVendorPoinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, when non-null, supplies the layout params for the inflated root; with attachToRoot true
   * the inflated view is also added to root.
   */
  @NonNull
  public static ActivityVendorPoinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads call inflateInternal with the fixed layout id, so the resulting
   * binding always describes activity_vendor_poinfo whatever component is passed.
   */
  @Deprecated
  @NonNull
  public static ActivityVendorPoinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorPoinfoBinding>inflateInternal(inflater, R.layout.activity_vendor_poinfo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVendorPoinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorPoinfoBinding>inflateInternal(inflater, R.layout.activity_vendor_poinfo, null, false, component);
  }

  /**
   * The view must come from activity_vendor_poinfo, since the lookup below is made with that
   * layout id.
   */
  public static ActivityVendorPoinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVendorPoinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast to this binding
    // type.
    return (ActivityVendorPoinfoBinding)bind(component, view, R.layout.activity_vendor_poinfo);
  }
}
