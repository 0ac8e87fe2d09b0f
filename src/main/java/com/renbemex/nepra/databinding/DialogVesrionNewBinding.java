/*
 * Gives typed, final access to the new-version prompt's two buttons and three text views, and
 * offers static ways to create it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.dialog_vesrion_new. Every bind overload ends in the library's bind for the same
 * layout id. When no component is given, both use DataBindingUtil's default component. The
 * concrete object built there fills the fields through the protected constructor.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

/**
 * Binding for dialog_vesrion_new, the dashboards' new-version prompt.
 */
public abstract class DialogVesrionNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelApp;

  @NonNull
  public final Button btnUpdateApp;

  @NonNull
  public final TextView txtCurrentVersion;

  @NonNull
  public final TextView txtNewVersion;

  @NonNull
  public final TextView txtVersionSkip;

  /**
   * Only subclasses call this, passing views already found in the layout. The fields are final, so
   * they are set once here and never change for the life of the binding.
   */
  protected DialogVesrionNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelApp, Button btnUpdateApp, TextView txtCurrentVersion, TextView txtNewVersion,
      TextView txtVersionSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelApp = btnCancelApp;
    this.btnUpdateApp = btnUpdateApp;
    this.txtCurrentVersion = txtCurrentVersion;
    this.txtNewVersion = txtNewVersion;
    this.txtVersionSkip = txtVersionSkip;
  }

  @NonNull
  public static DialogVesrionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogVesrionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVesrionNewBinding>inflateInternal(inflater, R.layout.dialog_vesrion_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVesrionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root's layout_ attributes are not resolved
    // against a container until the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogVesrionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree whose binding the caller
    // owns.
    return ViewDataBinding.<DialogVesrionNewBinding>inflateInternal(inflater, R.layout.dialog_vesrion_new, null, false, component);
  }

  public static DialogVesrionNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogVesrionNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (DialogVesrionNewBinding)bind(component, view, R.layout.dialog_vesrion_new);
  }
}
