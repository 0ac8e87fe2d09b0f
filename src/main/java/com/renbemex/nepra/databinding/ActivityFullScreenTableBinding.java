/*
 * Gives typed handles to the close image and the TableView of the full-screen table layout, and
 * offers static ways to get them. inflate creates a new view tree and bind wraps a tree that is
 * already inflated. Each overload without a component passes DataBindingUtil's default component
 * to its deprecated sibling, which calls ViewDataBinding, so both routes return the same concrete
 * binding.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.TableView;

import com.renbemex.nepra.R;

/**
 * Binding for activity_full_screen_table: the views with an id. The layout declares no variables.
 */
public abstract class ActivityFullScreenTableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TableView tableview;

  /**
   * Only subclasses construct this; they pass the views already found in the tree, and
   * _localFieldCount sets how many observed fields ViewDataBinding tracks.
   */
  protected ActivityFullScreenTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TableView tableview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tableview = tableview;
  }

  @NonNull
  public static ActivityFullScreenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityFullScreenTableBinding>inflateInternal(inflater, R.layout.activity_full_screen_table, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree is returned unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityFullScreenTableBinding>inflateInternal(inflater, R.layout.activity_full_screen_table, null, false, component);
  }

  public static ActivityFullScreenTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenTableBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_full_screen_table tree, since the lookup chooses the
    // binding type by this layout id.
    return (ActivityFullScreenTableBinding)bind(component, view, R.layout.activity_full_screen_table);
  }
}
