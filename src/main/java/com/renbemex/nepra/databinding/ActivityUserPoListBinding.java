/*
 * Holds final references to the views of activity_user_po_list and to its nested toolbar binding,
 * plus static factories that inflate that layout or attach to one that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_user_po_list,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent(). The fields are
 * set once by the protected constructor, which a concrete subclass calls after mapping the view
 * tree. The class is abstract, so it is never instantiated directly.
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

public abstract class ActivityUserPoListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSearch;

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

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNoData;

  /**
   * _localFieldCount sizes the base class's table of observed objects, and the subclass passes 1
   * for the toolbar binding. Each view argument is stored unchanged in the final field of the same
   * name.
   */
  protected ActivityUserPoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClearSearch, ImageView ivDots, ImageView ivInfo,
      ImageView ivSearch, RelativeLayout ivfilter, ProgressBar progressBar, RecyclerView recyclerView,
      RelativeLayout rlSearch, RelativeLayout rlTop, TextInputLayout tilSearch,
      ToolbarBackBinding toolbar, TextView tvHint, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.ivDots = ivDots;
    this.ivInfo = ivInfo;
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
  public static ActivityUserPoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPoListBinding>inflateInternal(inflater, R.layout.activity_user_po_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is attached nowhere and its root gets no layout parameters
    // generated from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPoListBinding>inflateInternal(inflater, R.layout.activity_user_po_list, null, false, component);
  }

  public static ActivityUserPoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_user_po_list; the cast assumes the binding
    // returned for that layout id is this type.
    return (ActivityUserPoListBinding)bind(component, view, R.layout.activity_user_po_list);
  }
}
