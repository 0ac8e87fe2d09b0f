/*
 * Gives typed access to the five views of the vendor_reg_new_four layout: an add-bank image, the
 * bank list, the root layout, and the back and next text views. It also supplies the factory
 * methods that create or attach the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.vendor_reg_new_four, and every bind overload wraps
 * a view already inflated from that layout. Overloads without a component take
 * DataBindingUtil.getDefaultComponent(). Callers read the final fields instead of looking views up
 * by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;

/**
 * Binding for vendor_reg_new_four, the bank accounts step of the vendor registration wizard.
 */
public abstract class VendorRegNewFourBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddBank;

  @NonNull
  public final RecyclerView recyclerViewBank;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvBack4;

  @NonNull
  public final TextView tvNext4;

  /**
   * Only subclasses call this, passing views that are already cast, and the final fields keep
   * those references for the binding's whole life. _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected VendorRegNewFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddBank, RecyclerView recyclerViewBank, RelativeLayout rlMain, TextView tvBack4,
      TextView tvNext4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddBank = ivAddBank;
    this.recyclerViewBank = recyclerViewBank;
    this.rlMain = rlMain;
    this.tvBack4 = tvBack4;
    this.tvNext4 = tvNext4;
  }

  @NonNull
  public static VendorRegNewFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, which is null unless one was set, and keeps the
    // caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller must add the returned root itself.
    return ViewDataBinding.<VendorRegNewFourBinding>inflateInternal(inflater, R.layout.vendor_reg_new_four, root, attachToRoot, component);
  }

  @NonNull
  public static VendorRegNewFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached and without layout
    // parameters derived from a parent.
    return ViewDataBinding.<VendorRegNewFourBinding>inflateInternal(inflater, R.layout.vendor_reg_new_four, null, false, component);
  }

  public static VendorRegNewFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VendorRegNewFourBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // holds only for a view inflated from vendor_reg_new_four.
    return (VendorRegNewFourBinding)bind(component, view, R.layout.vendor_reg_new_four);
  }
}
