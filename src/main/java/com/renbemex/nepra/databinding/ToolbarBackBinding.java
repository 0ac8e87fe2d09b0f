/*
 * Exposes the back icon and toolbar title of the toolbar_back layout as final fields and provides
 * static inflate and bind entry points for that layout. The inflate overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which
 * call inflateInternal with R.layout.toolbar_back. bind does the same through
 * ViewDataBinding.bind.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

/**
 * Binding for toolbar_back: the views with an id. The layout declares no variables.
 */
public abstract class ToolbarBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvToolbar;

  /**
   * Called by the concrete subclass with views it has already looked up; that subclass passes 0
   * for _localFieldCount because it observes no fields.
   */
  protected ToolbarBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView tvToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvToolbar = tvToolbar;
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBackBinding>inflateInternal(inflater, R.layout.toolbar_back, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without layout params
    // from a parent.
    return ViewDataBinding.<ToolbarBackBinding>inflateInternal(inflater, R.layout.toolbar_back, null, false, component);
  }

  public static ToolbarBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarBackBinding)bind(component, view, R.layout.toolbar_back);
  }
}
