/*
 * Holds typed references for the vendor requisition list screen: the search field and its icons,
 * the filter area, a progress bar, the list, empty-state text and the included toolbar binding.
 * Static inflate and bind methods resolve R.layout.activity_requisition_list_vendor using either
 * the default component or one the caller supplies. A subclass finds the views and passes them to
 * the protected constructor, which stores them in public final fields.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityRequisitionListVendorBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Despite its name, ivfilter is declared as a RelativeLayout, so ImageView methods are not
   * available on it.
   */
  @NonNull
  public final RelativeLayout ivfilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextInputLayout tilSearch;

  /**
   * This is a nested binding; the toolbar view itself comes from its getRoot.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNoData;

  /**
   * The subclass must pass views in exactly this parameter order. _localFieldCount sizes the
   * parent's observer slots.
   */
  protected ActivityRequisitionListVendorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivClearSearch, ImageView ivDots,
      ImageView ivSearch, RelativeLayout ivfilter, ProgressBar progressBar,
      RecyclerView recyclerView, RelativeLayout rlSearch, RelativeLayout rlTop,
      TextInputLayout tilSearch, ToolbarBackBinding toolbar, TextView tvHint, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.ivDots = ivDots;
    this.ivSearch = ivSearch;
    this.ivfilter = ivfilter;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityRequisitionListVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil. root is used for layout parameters and is
    // attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionListVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequisitionListVendorBinding>inflateInternal(inflater, R.layout.activity_requisition_list_vendor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequisitionListVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionListVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRequisitionListVendorBinding>inflateInternal(inflater, R.layout.activity_requisition_list_vendor, null, false, component);
  }

  public static ActivityRequisitionListVendorBinding bind(@NonNull View view) {
    // view should be the root of activity_requisition_list_vendor, because the cast relies on the
    // binding created for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequisitionListVendorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the binding returned for that layout id is of this type.
    return (ActivityRequisitionListVendorBinding)bind(component, view, R.layout.activity_requisition_list_vendor);
  }
}
