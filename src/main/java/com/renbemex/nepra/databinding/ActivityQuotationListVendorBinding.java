/*
 * Typed access to the views of the activity_quotation_list_vendor layout: a search row with an
 * EditText, a TextInputLayout and clear and search icons, plus a filter container, a dots icon, a
 * recycler list, a no-data text, a progress bar and the included toolbar binding. Every inflate
 * and bind overload reaches the data binding library with this layout id, and DataBindingUtil's
 * default component fills in when none is given. The concrete subclass locates the views and hands
 * them to the protected constructor.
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

public abstract class ActivityQuotationListVendorBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as a RelativeLayout, not an ImageView, so ImageView methods are not available on it.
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
   * Holds the binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  /**
   * Arguments are positional and several share a type (three ImageViews, three RelativeLayouts),
   * so if a subclass swaps two of them the code still compiles but binds the wrong views.
   */
  protected ActivityQuotationListVendorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivClearSearch, ImageView ivDots,
      ImageView ivSearch, RelativeLayout ivfilter, ProgressBar progressBar,
      RecyclerView recyclerView, RelativeLayout rlSearch, RelativeLayout rlTop,
      TextInputLayout tilSearch, ToolbarBackBinding toolbar, TextView tvNoData) {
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
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityQuotationListVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToRoot false, so the returned root is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuotationListVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationListVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The point where activity_quotation_list_vendor is inflated and its binding is returned as
    // this type.
    return ViewDataBinding.<ActivityQuotationListVendorBinding>inflateInternal(inflater, R.layout.activity_quotation_list_vendor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationListVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root itself.
    return ViewDataBinding.<ActivityQuotationListVendorBinding>inflateInternal(inflater, R.layout.activity_quotation_list_vendor, null, false, component);
  }

  public static ActivityQuotationListVendorBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, normally its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuotationListVendorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows it.
    return (ActivityQuotationListVendorBinding)bind(component, view, R.layout.activity_quotation_list_vendor);
  }
}
