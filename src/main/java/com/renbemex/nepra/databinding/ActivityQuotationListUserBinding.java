/*
 * Exposes typed handles to the user quotation list screen. These are a search field inside its
 * TextInputLayout, search and clear icons, a list, hint and empty-state texts, a progress bar and
 * the included back-toolbar binding. Static inflate builds a new tree for
 * R.layout.activity_quotation_list_user and bind wraps an existing one. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;

import com.renbemex.nepra.R;

/**
 * Binding for activity_quotation_list_user: the views with an id and the included layout
 * (toolbar). The layout declares no variables.
 */
public abstract class ActivityQuotationListUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout tilSearch;

  /**
   * This is a nested binding, not a view; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNoData;

  /**
   * Subclasses supply the views found in the inflated tree; _localFieldCount sizes the table of
   * fields that ViewDataBinding observes.
   */
  protected ActivityQuotationListUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClearSearch, ImageView ivSearch, ProgressBar progressBar,
      RecyclerView recyclerView, TextInputLayout tilSearch, ToolbarBackBinding toolbar,
      TextView tvHint, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityQuotationListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's current default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, only root's layout
    // parameters are borrowed.
    return ViewDataBinding.<ActivityQuotationListUserBinding>inflateInternal(inflater, R.layout.activity_quotation_list_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuotationListUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is returned unattached and without parent layout parameters.
    return ViewDataBinding.<ActivityQuotationListUserBinding>inflateInternal(inflater, R.layout.activity_quotation_list_user, null, false, component);
  }

  public static ActivityQuotationListUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuotationListUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of an activity_quotation_list_user tree, since the
    // lookup chooses the binding type by this layout id.
    return (ActivityQuotationListUserBinding)bind(component, view, R.layout.activity_quotation_list_user);
  }
}
