/*
 * Exposes typed handles to the query screen's list, its empty-state, add and resolved text views,
 * and the included back-toolbar binding. Static inflate builds a new tree for
 * R.layout.activity_materail_query and bind attaches to an existing one. The overloads without a
 * component hand DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.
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
 * Binding for activity_materail_query: the views with an id and the included layout (toolbar). The
 * layout declares no variables.
 */
public abstract class ActivityMaterailQueryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding rather than a view; the toolbar's views are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvAddQuery;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvResolved;

  /**
   * _localFieldCount sizes the table of observed fields; the concrete class passes 1, for the
   * toolbar include.
   */
  protected ActivityMaterailQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarBackBinding toolbar, TextView tvAddQuery, TextView tvNoData,
      TextView tvResolved) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddQuery = tvAddQuery;
    this.tvNoData = tvNoData;
    this.tvResolved = tvResolved;
  }

  @NonNull
  public static ActivityMaterailQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaterailQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityMaterailQueryBinding>inflateInternal(inflater, R.layout.activity_materail_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterailQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaterailQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterailQueryBinding>inflateInternal(inflater, R.layout.activity_materail_query, null, false, component);
  }

  public static ActivityMaterailQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaterailQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_materail_query tree, since the lookup picks the binding
    // type by this layout id.
    return (ActivityMaterailQueryBinding)bind(component, view, R.layout.activity_materail_query);
  }
}
