/*
 * Declares the typed views of the user settings screen and the static ways to obtain them. inflate
 * overloads route to ViewDataBinding.inflateInternal with R.layout.activity_user_setting, and bind
 * attaches to a view that is already inflated. A subclass constructor passes every view to the
 * protected constructor, which stores each in a final field.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import com.renbemex.nepra.R;

/**
 * Binding for activity_user_setting: the views with an id and the included layout (toolbar). The
 * layout declares no variables.
 */
public abstract class ActivityUserSettingBinding extends ViewDataBinding {
  /**
   * A SimpleDraweeView, not a plain ImageView, so images go through that view's own API.
   */
  @NonNull
  public final SimpleDraweeView imgProfile;

  /**
   * The included toolbar's binding object, not a view.
   */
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

  /**
   * Subclasses must pass views in this parameter order; _localFieldCount is forwarded to the base
   * class unchanged.
   */
  protected ActivityUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgProfile, ToolbarBackBinding toolbar, TextView tvLanguage,
      TextView tvMobile, TextView tvName, TextView tvTheme, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.toolbar = toolbar;
    this.tvLanguage = tvLanguage;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvTheme = tvTheme;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityUserSettingBinding>inflateInternal(inflater, R.layout.activity_user_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached, without parent layout parameters.
    return ViewDataBinding.<ActivityUserSettingBinding>inflateInternal(inflater, R.layout.activity_user_setting, null, false, component);
  }

  public static ActivityUserSettingBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_user_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.activity_user_setting yielding a binding of this
    // type.
    return (ActivityUserSettingBinding)bind(component, view, R.layout.activity_user_setting);
  }
}
