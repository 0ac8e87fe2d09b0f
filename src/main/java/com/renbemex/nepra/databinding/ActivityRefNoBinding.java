/*
 * Declares the typed view fields for activity_ref_no and the static factories that create a
 * binding for it, either by inflating the layout or by binding a view already inflated. The
 * non-deprecated factories pass DataBindingUtil's default component to their deprecated
 * counterparts. Those hand the activity_ref_no layout id to ViewDataBinding, which does the actual
 * inflating or binding.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.renbemex.nepra.R;

/**
 * Binding for activity_ref_no: the views with an id and the included layout (toolbar). The layout
 * declares no variables.
 */
public abstract class ActivityRefNoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRefNo;

  @NonNull
  public final TextInputLayout tilRefNo;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvNext0;

  /**
   * Protected, so only a subclass builds it. Each view is stored once in a final field, and
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityRefNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRefNo, TextInputLayout tilRefNo, ToolbarBackBinding toolbar, TextView tvNext0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRefNo = etRefNo;
    this.tilRefNo = tilRefNo;
    this.toolbar = toolbar;
    this.tvNext0 = tvNext0;
  }

  @NonNull
  public static ActivityRefNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefNoBinding>inflateInternal(inflater, R.layout.activity_ref_no, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root is returned detached and
    // the caller must add it to a window or parent.
    return ViewDataBinding.<ActivityRefNoBinding>inflateInternal(inflater, R.layout.activity_ref_no, null, false, component);
  }

  public static ActivityRefNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefNoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells ViewDataBinding which binding to create. The cast is valid
    // only when the view was inflated from activity_ref_no.
    return (ActivityRefNoBinding)bind(component, view, R.layout.activity_ref_no);
  }
}
