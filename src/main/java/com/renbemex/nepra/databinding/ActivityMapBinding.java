/*
 * Exposes typed handles to the map screen's save button, address row and text, search progress bar
 * and the included back-toolbar binding. Static inflate builds a new tree and bind attaches to an
 * existing one. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding to do the work.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

/**
 * Binding for activity_map: the views with an id and the included layout (toolbar). The layout
 * declares no variables.
 */
public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveLocation;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final ProgressBar progressSearch;

  @NonNull
  public final TextView textViewAddress;

  /**
   * This is a nested binding, not a view; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * _localFieldCount sizes the table of observed fields; the concrete class passes 1, which covers
   * the toolbar include.
   */
  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveLocation, LinearLayout llAddress, ProgressBar progressSearch,
      TextView textViewAddress, ToolbarBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveLocation = btnSaveLocation;
    this.llAddress = llAddress;
    this.progressSearch = progressSearch;
    this.textViewAddress = textViewAddress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_map and returns its binding. With attachToRoot true the tree
    // joins root; otherwise root only lends layout parameters.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  public static ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_map tree, because the lookup uses this layout id to
    // choose the binding type.
    return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
  }
}
