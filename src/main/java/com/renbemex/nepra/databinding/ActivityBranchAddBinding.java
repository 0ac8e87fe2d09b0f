/*
 * Declares the typed handle for activity_branch_add and the static ways to get one. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind for this layout id, which
 * returns the concrete subclass, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

/**
 * Binding for activity_branch_add: the views with an id and the included layouts (toolbar, lay1,
 * lay2). The layout declares no variables.
 */
public abstract class ActivityBranchAddBinding extends ViewDataBinding {
  @NonNull
  public final LayVendorBranch1Binding lay1;

  @NonNull
  public final LayVendorBranch2Binding lay2;

  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * _localFieldCount is the number of observed fields the subclass needs;
   * ActivityBranchAddBindingImpl passes 3, one per include.
   */
  protected ActivityBranchAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayVendorBranch1Binding lay1, LayVendorBranch2Binding lay2, ToolbarBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBranchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only lends its layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBranchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBranchAddBinding>inflateInternal(inflater, R.layout.activity_branch_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBranchAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBranchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the view comes back detached and without a parent's layout
    // params.
    return ViewDataBinding.<ActivityBranchAddBinding>inflateInternal(inflater, R.layout.activity_branch_add, null, false, component);
  }

  public static ActivityBranchAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBranchAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBranchAddBinding)bind(component, view, R.layout.activity_branch_add);
  }
}
