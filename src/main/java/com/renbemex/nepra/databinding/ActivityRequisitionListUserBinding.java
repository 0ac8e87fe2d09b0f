/*
 * Holds typed references to the views of the user requisition-list screen, inflated from
 * R.layout.activity_requisition_list_user: a search field with its icons, a RecyclerView, a
 * no-data text, a progress bar, several header containers and the included toolbar binding.
 * Instances come only from the static inflate and bind methods, which pass to ViewDataBinding and
 * return the concrete subclass. The constructor stores the views the subclass finds.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityRequisitionListUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as a RelativeLayout despite the iv prefix, so callers must treat it as a container, not
   * an ImageView.
   */
  @NonNull
  public final RelativeLayout ivfilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * The container that holds the included toolbar layout, according to the include mapping in the
   * subclass.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextInputLayout tilSearch;

  /**
   * Nested binding for the included toolbar; its views are reached through its own fields.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  /**
   * Views are passed positionally in field-name alphabetical order; several share a type, so a
   * swapped argument compiles but binds the wrong view.
   */
  protected ActivityRequisitionListUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivClearSearch, ImageView ivDots,
      ImageView ivInfo, ImageView ivSearch, RelativeLayout ivfilter, ProgressBar progressBar,
      RecyclerView recyclerView, RelativeLayout rlSearch, RelativeLayout rlTop,
      TextInputLayout tilSearch, ToolbarBackBinding toolbar, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.ivDots = ivDots;
    this.ivInfo = ivInfo;
    this.ivSearch = ivSearch;
    this.ivfilter = ivfilter;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityRequisitionListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component installed through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise a non-null root only
    // supplies layout params.
    return ViewDataBinding.<ActivityRequisitionListUserBinding>inflateInternal(inflater, R.layout.activity_requisition_list_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequisitionListUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityRequisitionListUserBinding>inflateInternal(inflater, R.layout.activity_requisition_list_user, null, false, component);
  }

  public static ActivityRequisitionListUserBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_requisition_list_user layout; an existing
    // binding stored on it is reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequisitionListUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding class for this layout id, and the
    // result is cast to the abstract type.
    return (ActivityRequisitionListUserBinding)bind(component, view, R.layout.activity_requisition_list_user);
  }
}
