/*
 * Typed access to the views of the activity_quotation_list_vendor_info layout: four cards, three
 * recycler lists, a PDF icon, twelve text fields, the rlTop container and the included toolbar
 * binding. The static inflate and bind overloads all pass this layout id to the data binding
 * library, using DataBindingUtil's default component when none is given. The object they return is
 * a subclass that supplies each view to the protected constructor. The fields are final and set
 * once, so they cannot be pointed at other views after binding.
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
 * Abstract; a subclass must find the views and pass them in through the constructor.
 */
public abstract class ActivityQuotationListVendorInfoBinding extends ViewDataBinding {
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
   * Binding of the included toolbar layout; its own fields give access to the toolbar's views.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGSTAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvReqNo;

  @NonNull
  public final TextView tvTC;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVBranchAddress;

  @NonNull
  public final TextView tvVBranchName;

  /**
   * Arguments are positional and twelve of them are TextViews, so swapping two in a subclass's
   * call still compiles but shows text in the wrong place.
   */
  protected ActivityQuotationListVendorInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvImages, CardView cvItems, CardView cvPO, CardView cvTc,
      ImageView ivPDF, RecyclerView recyclerView, RecyclerView recyclerViewImages,
      RecyclerView recyclerViewPO, RelativeLayout rlTop, ToolbarBackBinding toolbar,
      TextView tvAddress, TextView tvBranchName, TextView tvEmail, TextView tvGSTAmount,
      TextView tvGrossAmount, TextView tvName, TextView tvNetAmount, TextView tvReqNo,
      TextView tvTC, TextView tvTitle, TextView tvVBranchAddress, TextView tvVBranchName) {
    // _localFieldCount sets how many observed fields the base class tracks for this binding.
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
    this.tvAddress = tvAddress;
    this.tvBranchName = tvBranchName;
    this.tvEmail = tvEmail;
    this.tvGSTAmount = tvGSTAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvName = tvName;
    this.tvNetAmount = tvNetAmount;
    this.tvReqNo = tvReqNo;
    this.tvTC = tvTC;
    this.tvTitle = tvTitle;
    this.tvVBranchAddress = tvVBranchAddress;
    this.tvVBranchName = tvVBranchName;
  }

  @NonNull
  public static ActivityQuotationListVendorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on toward inflateInternal, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuotationListVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view joins root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationListVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_quotation_list_vendor_info and returns its binding typed as this class.
    return ViewDataBinding.<ActivityQuotationListVendorInfoBinding>inflateInternal(inflater, R.layout.activity_quotation_list_vendor_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationListVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Gives a detached root, which the caller must place in a window or parent itself.
    return ViewDataBinding.<ActivityQuotationListVendorInfoBinding>inflateInternal(inflater, R.layout.activity_quotation_list_vendor_info, null, false, component);
  }

  public static ActivityQuotationListVendorInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, normally its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuotationListVendorInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast narrows it to this type.
    return (ActivityQuotationListVendorInfoBinding)bind(component, view, R.layout.activity_quotation_list_vendor_info);
  }
}
