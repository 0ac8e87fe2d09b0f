/*
 * Declares the typed view handles for the activity_user_change_password layout and the static
 * entry points that create them. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads attach to a view that is already inflated. The forms
 * without a component use DataBindingUtil's default component. A subclass receives the found views
 * and passes them to the protected constructor, which only stores them.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.renbemex.nepra.R;

/**
 * Binding for activity_user_change_password: the views with an id and the included layout
 * (toolbar). The layout declares no variables.
 */
public abstract class ActivityUserChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUserLogin;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOldPassword;

  /**
   * The included toolbar is held as its own binding object rather than a View, so its views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextInputLayout txtConfirmPassword;

  @NonNull
  public final TextInputLayout txtNewPassword;

  @NonNull
  public final TextInputLayout txtOldPassword;

  /**
   * Each argument is stored unchanged in the field of the same name; _localFieldCount tells the
   * base class how many observed fields the subclass tracks.
   */
  protected ActivityUserChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUserLogin, EditText edtConfirmPassword, EditText edtNewPassword,
      EditText edtOldPassword, ToolbarBackBinding toolbar, TextInputLayout txtConfirmPassword,
      TextInputLayout txtNewPassword, TextInputLayout txtOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUserLogin = btnUserLogin;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.toolbar = toolbar;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtNewPassword = txtNewPassword;
    this.txtOldPassword = txtOldPassword;
  }

  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserChangePasswordBinding>inflateInternal(inflater, R.layout.activity_user_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserChangePasswordBinding>inflateInternal(inflater, R.layout.activity_user_change_password, null, false, component);
  }

  public static ActivityUserChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the base bind finds or builds the binding for it
    // and the result is cast to this type.
    return (ActivityUserChangePasswordBinding)bind(component, view, R.layout.activity_user_change_password);
  }
}
