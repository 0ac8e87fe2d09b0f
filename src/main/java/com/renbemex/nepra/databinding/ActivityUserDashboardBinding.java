/*
 * Holds the typed views of the activity_user_dashboard layout and offers static ways to inflate or
 * attach it. Each inflate overload reaches ViewDataBinding.inflateInternal with this layout id,
 * and each bind overload casts the base binding found for an existing view. Overloads without a
 * component use DataBindingUtil's default one.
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

import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;

/**
 * Binding for activity_user_dashboard: the views with an id and the included layout (toolbar). The
 * layout declares no variables.
 */
public abstract class ActivityUserDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached as its own ToolbarDashboardBinding, so the toolbar's views are read through this
   * object.
   */
  @NonNull
  public final ToolbarDashboardBinding toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Stores each found view unchanged; _localFieldCount tells the base class how many observed
   * fields the subclass uses.
   */
  protected ActivityUserDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarDashboardBinding toolbar, TextView tvName,
      TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static ActivityUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDashboardBinding>inflateInternal(inflater, R.layout.activity_user_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes get no container to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDashboardBinding>inflateInternal(inflater, R.layout.activity_user_dashboard, null, false, component);
  }

  public static ActivityUserDashboardBinding bind(@NonNull View view) {
    // The view must be the root of an activity_user_dashboard layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserDashboardBinding)bind(component, view, R.layout.activity_user_dashboard);
  }
}
