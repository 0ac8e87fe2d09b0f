/*
 * Declares the typed handle for activity_branch_list and the static ways to get one. The
 * constructor only stores the views that ActivityBranchListBindingImpl finds. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind for this layout id, which
 * returns the concrete subclass, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;

import com.renbemex.nepra.R;

/**
 * Binding for activity_branch_list: the views with an id and the included layout (toolbar). The
 * layout declares no variables.
 */
public abstract class ActivityBranchListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAdd;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout ivfilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout tilSearch;

  /**
   * This is the include's own binding, so the toolbar's views are reached through it rather than
   * as fields here.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  /**
   * The view parameters come in the order ActivityBranchListBindingImpl passes its slots;
   * _localFieldCount is 1 there, for the toolbar include.
   */
  protected ActivityBranchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAdd, EditText etSearch, ImageView ivClearSearch, ImageView ivDots,
      ImageView ivSearch, RelativeLayout ivfilter, ProgressBar progressBar,
      RecyclerView recyclerView, TextInputLayout tilSearch, ToolbarBackBinding toolbar,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAdd = cvAdd;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.ivDots = ivDots;
    this.ivSearch = ivSearch;
    this.ivfilter = ivfilter;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only lends its layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBranchListBinding>inflateInternal(inflater, R.layout.activity_branch_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBranchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the view comes back detached and without a parent's layout
    // params.
    return ViewDataBinding.<ActivityBranchListBinding>inflateInternal(inflater, R.layout.activity_branch_list, null, false, component);
  }

  public static ActivityBranchListBinding bind(@NonNull View view) {
    // Uses the default component, like the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBranchListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBranchListBinding)bind(component, view, R.layout.activity_branch_list);
  }
}
