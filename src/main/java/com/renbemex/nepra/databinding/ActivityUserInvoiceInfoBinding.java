/*
 * Declares the typed view references for the invoice-detail layout and the static entry points
 * that produce them. Each widget the layout exposes by id is a public final field assigned once in
 * the constructor, which a concrete subclass calls with views already located in the inflated
 * tree. The four inflate overloads all reach ViewDataBinding.inflateInternal with the
 * activity_user_invoice_info layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and bind wraps a view that was already inflated from this
 * layout.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;

/**
 * Abstract so that the concrete subclass owns view lookup and rebinding, while callers depend only
 * on these fields and factory methods.
 */
public abstract class ActivityUserInvoiceInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnChecked;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CardView cvImages;

  @NonNull
  public final CardView cvItems;

  @NonNull
  public final ImageView ivPDF;

  @NonNull
  public final LinearLayout llAdvanceCalc;

  @NonNull
  public final LinearLayout llApproveBy;

  @NonNull
  public final LinearLayout llApproveReject;

  @NonNull
  public final LinearLayout llCheckedBy;

  @NonNull
  public final LinearLayout llCreateBy;

  @NonNull
  public final LinearLayout llRejectdBy;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llVerifyBy;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final RecyclerView recyclerViewItems;

  /**
   * Holds the binding of the included toolbar layout rather than a View, so callers reach the
   * toolbar's own views through it.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAdvanceAmount;

  @NonNull
  public final TextView tvApproveReject;

  @NonNull
  public final TextView tvApprovedBy;

  @NonNull
  public final TextView tvBAddress;

  @NonNull
  public final TextView tvBName;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCheckedBy;

  @NonNull
  public final TextView tvCostType;

  @NonNull
  public final TextView tvCreateBy;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvGSTAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvInvoiveDate;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvPoNumber;

  @NonNull
  public final TextView tvRejectedBy;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvVerifyBy;

  /**
   * _localFieldCount goes to ViewDataBinding to size the set of observed fields; every other
   * parameter is copied straight into the field of the same name, so a field added to the layout
   * needs a matching parameter and assignment.
   */
  protected ActivityUserInvoiceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApprove, Button btnChecked, Button btnReject,
      Button btnVerify, CardView cvImages, CardView cvItems, ImageView ivPDF,
      LinearLayout llAdvanceCalc, LinearLayout llApproveBy, LinearLayout llApproveReject,
      LinearLayout llCheckedBy, LinearLayout llCreateBy, LinearLayout llRejectdBy,
      LinearLayout llRight, LinearLayout llVerifyBy, RecyclerView recyclerViewImages,
      RecyclerView recyclerViewItems, ToolbarBackBinding toolbar, TextView tvAddress,
      TextView tvAdvanceAmount, TextView tvApproveReject, TextView tvApprovedBy,
      TextView tvBAddress, TextView tvBName, TextView tvBranch, TextView tvCheckedBy,
      TextView tvCostType, TextView tvCreateBy, TextView tvDiscountAmount, TextView tvGSTAmount,
      TextView tvGrossAmount, TextView tvInvoiveDate, TextView tvMobile, TextView tvName,
      TextView tvNetAmount, TextView tvPoNumber, TextView tvRejectedBy, TextView tvRemark,
      TextView tvRemarkTitle, TextView tvTotalAmount, TextView tvVerifyBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnChecked = btnChecked;
    this.btnReject = btnReject;
    this.btnVerify = btnVerify;
    this.cvImages = cvImages;
    this.cvItems = cvItems;
    this.ivPDF = ivPDF;
    this.llAdvanceCalc = llAdvanceCalc;
    this.llApproveBy = llApproveBy;
    this.llApproveReject = llApproveReject;
    this.llCheckedBy = llCheckedBy;
    this.llCreateBy = llCreateBy;
    this.llRejectdBy = llRejectdBy;
    this.llRight = llRight;
    this.llVerifyBy = llVerifyBy;
    this.recyclerViewImages = recyclerViewImages;
    this.recyclerViewItems = recyclerViewItems;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAdvanceAmount = tvAdvanceAmount;
    this.tvApproveReject = tvApproveReject;
    this.tvApprovedBy = tvApprovedBy;
    this.tvBAddress = tvBAddress;
    this.tvBName = tvBName;
    this.tvBranch = tvBranch;
    this.tvCheckedBy = tvCheckedBy;
    this.tvCostType = tvCostType;
    this.tvCreateBy = tvCreateBy;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGSTAmount = tvGSTAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvInvoiveDate = tvInvoiveDate;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNetAmount = tvNetAmount;
    this.tvPoNumber = tvPoNumber;
    this.tvRejectedBy = tvRejectedBy;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVerifyBy = tvVerifyBy;
  }

  @NonNull
  public static ActivityUserInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the layout is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false for attachToRoot means the returned binding's root has no
    // parent and no layout params derived from one.
    return ViewDataBinding.<ActivityUserInvoiceInfoBinding>inflateInternal(inflater, R.layout.activity_user_invoice_info, null, false, component);
  }

  @NonNull
  public static ActivityUserInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument path except that the caller's parent and attach choice are passed
    // through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<ActivityUserInvoiceInfoBinding>inflateInternal(inflater, R.layout.activity_user_invoice_info, root, attachToRoot, component);
  }

  public static ActivityUserInvoiceInfoBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, e.g. by setContentView; uses the default component like the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInvoiceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id tells
    // it which binding class to build for the view.
    return (ActivityUserInvoiceInfoBinding)bind(component, view, R.layout.activity_user_invoice_info);
  }
}
