/*
 * Gives typed access to the five views of vendor_reg_new_seven: the check box chBoxSelect, the
 * list recyclerViewDisclosure, the root layout, and the back and next text views. It also supplies
 * the factory methods that create or attach the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.vendor_reg_new_seven, and every bind overload
 * wraps a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;

/**
 * Binding for vendor_reg_new_seven, the disclosures step of the vendor registration wizard.
 */
public abstract class VendorRegNewSevenBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chBoxSelect;

  @NonNull
  public final RecyclerView recyclerViewDisclosure;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvBack7;

  @NonNull
  public final TextView tvNext7;

  /**
   * Subclasses pass the views already cast, and the final fields fix the references for the
   * binding's life. _localFieldCount goes to ViewDataBinding to size its observed-field table.
   */
  protected VendorRegNewSevenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chBoxSelect, RecyclerView recyclerViewDisclosure, RelativeLayout rlMain,
      TextView tvBack7, TextView tvNext7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chBoxSelect = chBoxSelect;
    this.recyclerViewDisclosure = recyclerViewDisclosure;
    this.rlMain = rlMain;
    this.tvBack7 = tvBack7;
    this.tvNext7 = tvNext7;
  }

  @NonNull
  public static VendorRegNewSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one was set, and keeps the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<VendorRegNewSevenBinding>inflateInternal(inflater, R.layout.vendor_reg_new_seven, root, attachToRoot, component);
  }

  @NonNull
  public static VendorRegNewSevenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root unattached and without parent layout parameters.
    return ViewDataBinding.<VendorRegNewSevenBinding>inflateInternal(inflater, R.layout.vendor_reg_new_seven, null, false, component);
  }

  public static VendorRegNewSevenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VendorRegNewSevenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the library builds, and the cast holds only for a view
    // of vendor_reg_new_seven.
    return (VendorRegNewSevenBinding)bind(component, view, R.layout.vendor_reg_new_seven);
  }
}
