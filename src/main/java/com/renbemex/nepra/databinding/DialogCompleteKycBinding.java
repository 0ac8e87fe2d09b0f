package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

/**
 * Binding for dialog_complete_kyc, the vendor dashboard's prompt to finish the KYC profile.
 */
public abstract class DialogCompleteKycBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelApp;

  @NonNull
  public final Button btnComplete;

  protected DialogCompleteKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelApp, Button btnComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelApp = btnCancelApp;
    this.btnComplete = btnComplete;
  }

  @NonNull
  public static DialogCompleteKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCompleteKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCompleteKycBinding>inflateInternal(inflater, R.layout.dialog_complete_kyc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCompleteKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCompleteKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCompleteKycBinding>inflateInternal(inflater, R.layout.dialog_complete_kyc, null, false, component);
  }

  public static DialogCompleteKycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogCompleteKycBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCompleteKycBinding)bind(component, view, R.layout.dialog_complete_kyc);
  }
}
