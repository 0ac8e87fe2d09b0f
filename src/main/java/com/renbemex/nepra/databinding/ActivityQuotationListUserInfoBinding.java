/*
 * Typed access to the views of the activity_quotation_list_user_info layout: four cards, three
 * recycler lists, a PDF icon, thirteen text fields, the rlTop container and the included toolbar
 * binding, so callers never need findViewById. All the static inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap a view that is
 * already inflated. The concrete subclass finds each view and passes it to the protected
 * constructor, which stores it in a final field. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;

/**
 * Abstract so the data binding library can supply the subclass that locates the views; each field
 * is final and assigned once, in the constructor.
 */
public abstract class ActivityQuotationListUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImages;

  @NonNull
  public final CardView cvItems;

  @NonNull
  public final CardView cvPO;

  @NonNull
  public final CardView cvTc;

  @NonNull
  public final ImageView ivPDF;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final RecyclerView recyclerViewPO;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Holds the binding object of the included toolbar layout, not a View, so its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvBranchAddress;

  @NonNull
  public final TextView tvCBranchAddress;

  @NonNull
  public final TextView tvCBranchName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGSTAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvReqNo;

  @NonNull
  public final TextView tvTC;

  @NonNull
  public final TextView tvreqTitle;

  /**
   * Arguments are positional and many share a type (thirteen TextViews, four CardViews, three
   * RecyclerViews), so if a subclass passes two of them in swapped order the code still compiles
   * but the wrong views are bound.
   */
  protected ActivityQuotationListUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvImages, CardView cvItems, CardView cvPO, CardView cvTc,
      ImageView ivPDF, RecyclerView recyclerView, RecyclerView recyclerViewImages,
      RecyclerView recyclerViewPO, RelativeLayout rlTop, ToolbarBackBinding toolbar,
      TextView tvBranch, TextView tvBranchAddress, TextView tvCBranchAddress,
      TextView tvCBranchName, TextView tvEmail, TextView tvGSTAmount, TextView tvGrossAmount,
      TextView tvMobile, TextView tvName, TextView tvNetAmount, TextView tvReqNo, TextView tvTC,
      TextView tvreqTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1,
    // which covers the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImages = cvImages;
    this.cvItems = cvItems;
    this.cvPO = cvPO;
    this.cvTc = cvTc;
    this.ivPDF = ivPDF;
    this.recyclerView = recyclerView;
    this.recyclerViewImages = recyclerViewImages;
    this.recyclerViewPO = recyclerViewPO;
    this.rlTop = rlTop;
    this.toolbar = toolbar;
    this.tvBranch = tvBranch;
    this.tvBranchAddress = tvBranchAddress;
    this.tvCBranchAddress = tvCBranchAddress;
    this.tvCBranchName = tvCBranchName;
    this.tvEmail = tvEmail;
    this.tvGSTAmount = tvGSTAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNetAmount = tvNetAmount;
    this.tvReqNo = tvReqNo;
    this.tvTC = tvTC;
    this.tvreqTitle = tvreqTitle;
  }

  @NonNull
  public static ActivityQuotationListUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflate(inflater, component) and then inflateInternal with a null parent and
    // attachToRoot false, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuotationListUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationListUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_quotation_list_user_info and returns its binding typed as this class.
    return ViewDataBinding.<ActivityQuotationListUserInfoBinding>inflateInternal(inflater, R.layout.activity_quotation_list_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationListUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must place the root view itself, for example
    // with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityQuotationListUserInfoBinding>inflateInternal(inflater, R.layout.activity_quotation_list_user_info, null, false, component);
  }

  public static ActivityQuotationListUserInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the view passed should be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuotationListUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds or looks up the binding for this layout id, and the cast narrows it to
    // this type.
    return (ActivityQuotationListUserInfoBinding)bind(component, view, R.layout.activity_quotation_list_user_info);
  }
}
