/*
 * Gives typed access to the two views of vendor_reg_new_hint, its root layout rlMain and the text
 * view tvNext0. It also supplies the factory methods that create or attach the binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.vendor_reg_new_hint, and
 * every bind overload wraps a view already inflated from that layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), which is null unless one was set.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

/**
 * Binding for vendor_reg_new_hint, the opening hint of the vendor registration wizard.
 */
public abstract class VendorRegNewHintBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvNext0;

  /**
   * Called only by subclasses with views already cast, and the final fields fix both references
   * for the binding's life.
   */
  protected VendorRegNewHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlMain, TextView tvNext0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMain = rlMain;
    this.tvNext0 = tvNext0;
  }

  @NonNull
  public static VendorRegNewHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component while keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When false, root only provides
    // layout parameters.
    return ViewDataBinding.<VendorRegNewHintBinding>inflateInternal(inflater, R.layout.vendor_reg_new_hint, root, attachToRoot, component);
  }

  @NonNull
  public static VendorRegNewHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<VendorRegNewHintBinding>inflateInternal(inflater, R.layout.vendor_reg_new_hint, null, false, component);
  }

  public static VendorRegNewHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VendorRegNewHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds, and the cast holds only for a
    // view of this layout.
    return (VendorRegNewHintBinding)bind(component, view, R.layout.vendor_reg_new_hint);
  }
}
