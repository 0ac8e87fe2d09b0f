/*
 * Declares the views of the vendor registration layout as public final fields: nine included step
 * bindings, lay0 to lay8, and an included toolbar binding. A subclass constructor supplies these
 * after mapping the view tree. The static inflate and bind methods create or attach an instance
 * for R.layout.activity_vendor_registration_new, with the shorter overloads filling in the default
 * binding component.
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

public abstract class ActivityVendorRegistrationNewBinding extends ViewDataBinding {
  @NonNull
  public final VendorRegNewHintBinding lay0;

  @NonNull
  public final VendorRegNewOneBinding lay1;

  @NonNull
  public final VendorRegNewTwoBinding lay2;

  @NonNull
  public final VendorRegNewThreeBinding lay3;

  @NonNull
  public final VendorRegNewFourBinding lay4;

  @NonNull
  public final VendorRegNewFiveBinding lay5;

  @NonNull
  public final VendorRegNewSixBinding lay6;

  @NonNull
  public final VendorRegNewSevenBinding lay7;

  @NonNull
  public final VendorRegNewEightBinding lay8;

  @NonNull
  public final ToolbarBackBinding toolbar;

  protected ActivityVendorRegistrationNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VendorRegNewHintBinding lay0, VendorRegNewOneBinding lay1,
      VendorRegNewTwoBinding lay2, VendorRegNewThreeBinding lay3, VendorRegNewFourBinding lay4,
      VendorRegNewFiveBinding lay5, VendorRegNewSixBinding lay6, VendorRegNewSevenBinding lay7,
      VendorRegNewEightBinding lay8, ToolbarBackBinding toolbar) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes one per
    // included binding it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.lay0 = lay0;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.lay5 = lay5;
    this.lay6 = lay6;
    this.lay7 = lay7;
    this.lay8 = lay8;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityVendorRegistrationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorRegistrationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaching it only when attachToRoot is
    // true, and returns the binding built for it.
    return ViewDataBinding.<ActivityVendorRegistrationNewBinding>inflateInternal(inflater, R.layout.activity_vendor_registration_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVendorRegistrationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorRegistrationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout parameters are not resolved against a container, and
    // nothing is attached.
    return ViewDataBinding.<ActivityVendorRegistrationNewBinding>inflateInternal(inflater, R.layout.activity_vendor_registration_new, null, false, component);
  }

  public static ActivityVendorRegistrationNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVendorRegistrationNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // activity_vendor_registration_new.
    return (ActivityVendorRegistrationNewBinding)bind(component, view, R.layout.activity_vendor_registration_new);
  }
}
