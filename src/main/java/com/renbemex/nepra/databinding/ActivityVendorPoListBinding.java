/*
 * Holds typed references to the views of the activity_vendor_po_list layout. The layout holds a
 * search field with clear and search icons, a hint text, a RecyclerView, a no-data text, a
 * ProgressBar, ivfilter and ivDots views, and an included back toolbar. The inflate overloads all
 * reach ViewDataBinding.inflateInternal with that layout id, and the bind overloads attach to a
 * view already inflated from it. The concrete subclass resolves each view and fills the public
 * final fields through the protected constructor.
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

/**
 * Abstract, so instances come only from the static factories, which return the subclass that maps
 * the layout's views.
 */
public abstract class ActivityVendorPoListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This is a RelativeLayout, not an ImageView; its type follows the view in the layout, not its
   * prefix.
   */
  @NonNull
  public final RelativeLayout ivfilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * This is also the view that hosts the included toolbar_back layout, slot 1 in the subclass's
   * include table.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextInputLayout tilSearch;

  /**
   * A nested binding rather than a view, so the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNoData;

  /**
   * _localFieldCount is the number of observable sources the base class tracks, and the subclass
   * passes 1 for the toolbar. Arguments are stored as given, so their order must match the
   * subclass call.
   */
  protected ActivityVendorPoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClearSearch, ImageView ivDots, ImageView ivSearch,
      RelativeLayout ivfilter, ProgressBar progressBar, RecyclerView recyclerView,
      RelativeLayout rlSearch, RelativeLayout rlTop, TextInputLayout tilSearch,
      ToolbarBackBinding toolbar, TextView tvHint, TextView tvNoData) {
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

  /**
   * root supplies layout params and becomes the parent when attachToRoot is true; the default
   * binding component is used.
   */
  @NonNull
  public static ActivityVendorPoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVendorPoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorPoListBinding>inflateInternal(inflater, R.layout.activity_vendor_po_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityVendorPoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVendorPoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorPoListBinding>inflateInternal(inflater, R.layout.activity_vendor_po_list, null, false, component);
  }

  /**
   * The view must be the root of an activity_vendor_po_list layout, because the lookup is keyed by
   * that layout id.
   */
  public static ActivityVendorPoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVendorPoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVendorPoListBinding)bind(component, view, R.layout.activity_vendor_po_list);
  }
}
