/*
 * Provides typed inflate and bind entry points for the activity_splesh layout. It exposes no
 * views, so a binding here carries only what ViewDataBinding itself offers, such as the root view.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

public abstract class ActivitySpleshBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; a subclass passes only the component, the root and the observed-field
   * count.
   */
  protected ActivitySpleshBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySpleshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless it was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpleshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpleshBinding>inflateInternal(inflater, R.layout.activity_splesh, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpleshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpleshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return the view detached, for the caller to place.
    return ViewDataBinding.<ActivitySpleshBinding>inflateInternal(inflater, R.layout.activity_splesh, null, false, component);
  }

  public static ActivitySpleshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpleshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for the view is of another type.
    return (ActivitySpleshBinding)bind(component, view, R.layout.activity_splesh);
  }
}
