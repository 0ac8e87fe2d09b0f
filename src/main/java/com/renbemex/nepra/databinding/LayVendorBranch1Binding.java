/*
 * Gives typed, final access to a form layout's views: four EditTexts, three TextInputLayouts, the
 * root RelativeLayout and a TextView. Unlike the dialog bindings, the root is itself a public
 * field, rlMain, so callers can reach it without getRoot. Each inflate overload ends in
 * ViewDataBinding.inflateInternal for R.layout.lay_vendor_branch1. Each bind overload ends in the
 * library's bind for that layout. When none is given, DataBindingUtil's default component is used.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for lay_vendor_branch1, step 1 (name and phone numbers) of adding a branch.
 */
public abstract class LayVendorBranch1Binding extends ViewDataBinding {
  @NonNull
  public final EditText etFaxNo;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNo;

  /**
   * rlMain is the layout's root, taken from slot 0 of the array that the concrete binding builds.
   */
  @NonNull
  public final RelativeLayout rlMain;

  /**
   * There are only three TextInputLayout fields, so etFaxNo has no matching til field here.
   */
  @NonNull
  public final TextInputLayout tilMobileNo;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhoneNo;

  @NonNull
  public final TextView tvNext1;

  /**
   * Parameters come in alphabetical order of field name, not in slot order. The concrete binding
   * matches each one to its slot by explicit index.
   */
  protected LayVendorBranch1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFaxNo, EditText etMobileNo, EditText etName, EditText etPhoneNo,
      RelativeLayout rlMain, TextInputLayout tilMobileNo, TextInputLayout tilName,
      TextInputLayout tilPhoneNo, TextView tvNext1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFaxNo = etFaxNo;
    this.etMobileNo = etMobileNo;
    this.etName = etName;
    this.etPhoneNo = etPhoneNo;
    this.rlMain = rlMain;
    this.tilMobileNo = tilMobileNo;
    this.tilName = tilName;
    this.tilPhoneNo = tilPhoneNo;
    this.tvNext1 = tvNext1;
  }

  @NonNull
  public static LayVendorBranch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null until the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayVendorBranch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayVendorBranch1Binding>inflateInternal(inflater, R.layout.lay_vendor_branch1, root, attachToRoot, component);
  }

  @NonNull
  public static LayVendorBranch1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayVendorBranch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root's layout_ attributes are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<LayVendorBranch1Binding>inflateInternal(inflater, R.layout.lay_vendor_branch1, null, false, component);
  }

  public static LayVendorBranch1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayVendorBranch1Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (LayVendorBranch1Binding)bind(component, view, R.layout.lay_vendor_branch1);
  }
}
