/*
 * Gives typed, final references to each view of the user login layout: the username and password
 * fields with their TextInputLayouts, the login button, the forgot-password text, the title and
 * the nested toolbar binding. Callers get an instance from an inflate overload, which builds the
 * tree from R.layout.activity_user_login, or from bind, which attaches to a tree already built
 * from that layout. Both routes go through ViewDataBinding, which creates the concrete subclass
 * that passes these views into the protected constructor.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUserLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  /**
   * Held as a binding rather than a view because the toolbar comes from the included toolbar_back
   * layout, which has its own binding class.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtForgotPassword;

  protected ActivityUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUserLogin, EditText etPassword, EditText etUsername, LinearLayout linearLayout,
      TextInputLayout tilPassword, TextInputLayout tilUsername, ToolbarBackBinding toolbar,
      TextView tvTitle, TextView txtForgotPassword) {
    // The local field count tells ViewDataBinding how many observable sources this binding tracks;
    // the concrete subclass passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUserLogin = btnUserLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.linearLayout = linearLayout;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.txtForgotPassword = txtForgotPassword;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component, so this overload and the four-argument
    // one behave alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLoginBinding>inflateInternal(inflater, R.layout.activity_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached, and the caller must
    // attach it, for example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityUserLoginBinding>inflateInternal(inflater, R.layout.activity_user_login, null, false, component);
  }

  public static ActivityUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for activity_user_login, and the
    // cast narrows the general result to this type.
    return (ActivityUserLoginBinding)bind(component, view, R.layout.activity_user_login);
  }
}
