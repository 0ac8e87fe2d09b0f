/*
 * Holds typed references to the views of the activity_vendor_login layout and gives callers ways
 * to create or attach it. The layout holds a username and password form, a mobile number field
 * with a PinView, timer and resend texts, several LinearLayout sections, and an included back
 * toolbar. The inflate overloads all end in ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads attach to a view already inflated from it. A concrete subclass resolves
 * each view and passes it up through the protected constructor, which sets every public final
 * field once.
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
import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so instances come only from the static factories, which return the subclass that knows
 * where each view sits in the layout.
 */
public abstract class ActivityVendorLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardOTPwithLogin;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llLoginRedirect;

  @NonNull
  public final LinearLayout llOTPLogin;

  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final LinearLayout llResendOtp;

  @NonNull
  public final LinearLayout llSignUp;

  @NonNull
  public final LinearLayout llSignUpOTP;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextInputLayout tilMobileNo;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  /**
   * A nested binding for the included toolbar_back layout rather than a plain view, so the
   * toolbar's own views are reached through this object.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvOtpTimer;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvSendOTP;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleWithOtp;

  @NonNull
  public final TextView txtForgotPasswordVendor;

  @NonNull
  public final Button vendorLoginClick;

  /**
   * _localFieldCount is the number of observable sources the base class tracks; the subclass
   * passes 1, for the toolbar. Arguments are stored as given, so their order must match the order
   * in which the subclass supplies them.
   */
  protected ActivityVendorLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardOTPwithLogin, EditText etMobileNo, EditText etPassword, EditText etUsername,
      PinView firstPinView, LinearLayout linearLayout, LinearLayout llLoginRedirect,
      LinearLayout llOTPLogin, LinearLayout llOtp, LinearLayout llResendOtp, LinearLayout llSignUp,
      LinearLayout llSignUpOTP, LinearLayout rlBottom, TextInputLayout tilMobileNo,
      TextInputLayout tilPassword, TextInputLayout tilUsername, ToolbarBackBinding toolbar,
      TextView tvOtpTimer, TextView tvResendOtp, TextView tvSendOTP, TextView tvTitle,
      TextView tvTitleWithOtp, TextView txtForgotPasswordVendor, Button vendorLoginClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOTPwithLogin = cardOTPwithLogin;
    this.etMobileNo = etMobileNo;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.firstPinView = firstPinView;
    this.linearLayout = linearLayout;
    this.llLoginRedirect = llLoginRedirect;
    this.llOTPLogin = llOTPLogin;
    this.llOtp = llOtp;
    this.llResendOtp = llResendOtp;
    this.llSignUp = llSignUp;
    this.llSignUpOTP = llSignUpOTP;
    this.rlBottom = rlBottom;
    this.tilMobileNo = tilMobileNo;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.toolbar = toolbar;
    this.tvOtpTimer = tvOtpTimer;
    this.tvResendOtp = tvResendOtp;
    this.tvSendOTP = tvSendOTP;
    this.tvTitle = tvTitle;
    this.tvTitleWithOtp = tvTitleWithOtp;
    this.txtForgotPasswordVendor = txtForgotPasswordVendor;
    this.vendorLoginClick = vendorLoginClick;
  }

  /**
   * Uses the default binding component; root supplies layout params for the inflated root view and
   * becomes its parent when attachToRoot is true.
   */
  @NonNull
  public static ActivityVendorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVendorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and inflateInternal returns the binding instance
    // created for that layout.
    return ViewDataBinding.<ActivityVendorLoginBinding>inflateInternal(inflater, R.layout.activity_vendor_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view has no container layout params and the
   * caller must attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityVendorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVendorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorLoginBinding>inflateInternal(inflater, R.layout.activity_vendor_login, null, false, component);
  }

  /**
   * The view must be the root of an activity_vendor_login layout, because the lookup below is
   * keyed by that layout id.
   */
  public static ActivityVendorLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVendorLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for this view and layout id, and the result is cast to
    // this type.
    return (ActivityVendorLoginBinding)bind(component, view, R.layout.activity_vendor_login);
  }
}
