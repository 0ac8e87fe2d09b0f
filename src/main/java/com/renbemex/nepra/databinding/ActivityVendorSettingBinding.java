/*
 * Declares the views of the vendor settings layout as public final fields, among them a
 * SimpleDraweeView for the profile image, an included toolbar binding and text views such as
 * tvName, tvMobile and tvVersion. A subclass constructor supplies the mapped views. The static
 * inflate and bind methods produce an instance for R.layout.activity_vendor_setting, with the
 * shorter overloads using the default binding component.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityVendorSettingBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imgProfile;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtChangePassword;

  protected ActivityVendorSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imgProfile, View line, RelativeLayout llMain,
      ToolbarBackBinding toolbar, TextView tvLanguage, TextView tvMobile, TextView tvName,
      TextView tvTheme, TextView tvVersion, TextView txtChangePassword) {
    // Stores each mapped view once; the fields are final, so they cannot be replaced after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.line = line;
    this.llMain = llMain;
    this.toolbar = toolbar;
    this.tvLanguage = tvLanguage;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvTheme = tvTheme;
    this.tvVersion = tvVersion;
    this.txtChangePassword = txtChangePassword;
  }

  @NonNull
  public static ActivityVendorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_vendor_setting against root, attaching it only when attachToRoot is true,
    // and returns the matching binding.
    return ViewDataBinding.<ActivityVendorSettingBinding>inflateInternal(inflater, R.layout.activity_vendor_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVendorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityVendorSettingBinding>inflateInternal(inflater, R.layout.activity_vendor_setting, null, false, component);
  }

  public static ActivityVendorSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVendorSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_vendor_setting; the cast expects that
    // layout's binding.
    return (ActivityVendorSettingBinding)bind(component, view, R.layout.activity_vendor_setting);
  }
}
