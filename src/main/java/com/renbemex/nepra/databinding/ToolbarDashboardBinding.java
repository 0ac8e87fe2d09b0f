/*
 * Exposes the toolbar_dashboard views as final fields: a SimpleDraweeView profile image, three
 * ImageView icons and a title TextView. Static entry points either inflate that layout or attach
 * to an existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate or bind
 * R.layout.toolbar_dashboard through ViewDataBinding. The concrete subclass finds each view and
 * passes it to the protected constructor, where it is stored once.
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

import com.facebook.drawee.view.SimpleDraweeView;

import com.renbemex.nepra.R;

/**
 * Binding for toolbar_dashboard: the views with an id. The layout declares no variables.
 */
public abstract class ToolbarDashboardBinding extends ViewDataBinding {
  /**
   * imgProfile is a SimpleDraweeView, unlike the three icons, which are plain ImageView fields.
   */
  @NonNull
  public final SimpleDraweeView imgProfile;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvToolbar;

  /**
   * Parameters arrive in field-name order, not in layout slot order; the subclass does the
   * slot-to-parameter matching.
   */
  protected ToolbarDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgProfile, ImageView ivDots, ImageView ivNotification, ImageView ivSetting,
      TextView tvToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.ivDots = ivDots;
    this.ivNotification = ivNotification;
    this.ivSetting = ivSetting;
    this.tvToolbar = tvToolbar;
  }

  @NonNull
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarDashboardBinding>inflateInternal(inflater, R.layout.toolbar_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root to a hierarchy.
    return ViewDataBinding.<ToolbarDashboardBinding>inflateInternal(inflater, R.layout.toolbar_dashboard, null, false, component);
  }

  public static ToolbarDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a toolbar_dashboard layout.
    return (ToolbarDashboardBinding)bind(component, view, R.layout.toolbar_dashboard);
  }
}
