/*
 * Gives typed access to the six views of vendor_reg_new_six: the image ivAddContactPerson, the
 * list recyclerViewContactPerson, two RelativeLayouts (the root rlMain and rvContactPerson), and
 * the back and next text views. It also supplies the factory methods that create or attach the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.vendor_reg_new_six, and every bind overload wraps a view already inflated from it.
 * Overloads without a component take DataBindingUtil.getDefaultComponent().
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
 * Binding for vendor_reg_new_six, the contact persons step of the vendor registration wizard.
 */
public abstract class VendorRegNewSixBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddContactPerson;

  /**
   * This is the RecyclerView reference; rvContactPerson, despite its name, is a RelativeLayout.
   */
  @NonNull
  public final RecyclerView recyclerViewContactPerson;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rvContactPerson;

  @NonNull
  public final TextView tvBack6;

  @NonNull
  public final TextView tvNext6;

  /**
   * rlMain and rvContactPerson share a type, so passing them in the wrong order would compile but
   * bind the wrong layout. The final fields then keep the references fixed.
   */
  protected VendorRegNewSixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddContactPerson, RecyclerView recyclerViewContactPerson, RelativeLayout rlMain,
      RelativeLayout rvContactPerson, TextView tvBack6, TextView tvNext6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddContactPerson = ivAddContactPerson;
    this.recyclerViewContactPerson = recyclerViewContactPerson;
    this.rlMain = rlMain;
    this.rvContactPerson = rvContactPerson;
    this.tvBack6 = tvBack6;
    this.tvNext6 = tvNext6;
  }

  @NonNull
  public static VendorRegNewSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view.
    return ViewDataBinding.<VendorRegNewSixBinding>inflateInternal(inflater, R.layout.vendor_reg_new_six, root, attachToRoot, component);
  }

  @NonNull
  public static VendorRegNewSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root detached and without parent layout parameters.
    return ViewDataBinding.<VendorRegNewSixBinding>inflateInternal(inflater, R.layout.vendor_reg_new_six, null, false, component);
  }

  public static VendorRegNewSixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VendorRegNewSixBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build, and the cast holds only for a view of
    // vendor_reg_new_six.
    return (VendorRegNewSixBinding)bind(component, view, R.layout.vendor_reg_new_six);
  }
}
