/*
 * Gives typed access to the fourteen views of vendor_reg_new_one. These are the root layout, six
 * EditText fields (username, mobile, email, password, confirm password and payment type), a
 * TextInputLayout for each, and the next text view tvNext1. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.vendor_reg_new_one, and every bind overload wraps
 * a view already inflated from it. Overloads without a component take
 * DataBindingUtil.getDefaultComponent(). The binding only holds references; reading or checking
 * the entered text is left to the code that uses it.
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
 * Binding for vendor_reg_new_one, the login details step of the vendor registration wizard.
 */
public abstract class VendorRegNewOneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPaymentType;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * The TextInputLayout references are kept apart from the EditText ones, so code working on a
   * layout wrapper, such as its hint or error, goes through the matching til field.
   */
  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPaymentType;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final TextView tvNext1;

  /**
   * Parameters come in alphabetical order of field name, so the EditTexts, root and
   * TextInputLayouts are grouped by type rather than paired. A subclass must pass them in exactly
   * this order, because six of them share a type and a swap would still compile while binding the
   * wrong view.
   */
  protected VendorRegNewOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConfirmPassword, EditText etEmail, EditText etMobile, EditText etPassword,
      EditText etPaymentType, EditText etUsername, RelativeLayout rlMain,
      TextInputLayout tilConfirmPassword, TextInputLayout tilEmail, TextInputLayout tilMobile,
      TextInputLayout tilPassword, TextInputLayout tilPaymentType, TextInputLayout tilUsername,
      TextView tvNext1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etPaymentType = etPaymentType;
    this.etUsername = etUsername;
    this.rlMain = rlMain;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tilPassword = tilPassword;
    this.tilPaymentType = tilPaymentType;
    this.tilUsername = tilUsername;
    this.tvNext1 = tvNext1;
  }

  @NonNull
  public static VendorRegNewOneBinding inflate(@NonNull LayoutInflater inflater,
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
  public static VendorRegNewOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root.
    return ViewDataBinding.<VendorRegNewOneBinding>inflateInternal(inflater, R.layout.vendor_reg_new_one, root, attachToRoot, component);
  }

  @NonNull
  public static VendorRegNewOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root unattached and without parent layout parameters.
    return ViewDataBinding.<VendorRegNewOneBinding>inflateInternal(inflater, R.layout.vendor_reg_new_one, null, false, component);
  }

  public static VendorRegNewOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VendorRegNewOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, and the cast holds only for a view of
    // vendor_reg_new_one.
    return (VendorRegNewOneBinding)bind(component, view, R.layout.vendor_reg_new_one);
  }
}
