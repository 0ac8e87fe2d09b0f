/*
 * Binds the row_profile layout, two TextViews and a LinearLayout, to a ProfileList model held in
 * the bindable field mModel. The factories inflate or attach the layout the same way as the other
 * row bindings. setModel is abstract, so the subclass the library creates decides how a model
 * reaches the views. getModel just returns the stored reference.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;
import com.renbemex.nepra.model.ProfileList;

public abstract class RowProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final LinearLayout view1;

  @Bindable
  protected ProfileList mModel;

  /**
   * The subclass passes txtTitle, txtValue and view1 in this order after the field count.
   */
  protected RowProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTitle, TextView txtValue, LinearLayout view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
    this.view1 = view1;
  }

  /**
   * The annotation allows null as an argument. How the value is stored and shown is left to the
   * subclass.
   */
  public abstract void setModel(@Nullable ProfileList model);

  @Nullable
  public ProfileList getModel() {
    return mModel;
  }

  @NonNull
  public static RowProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. For list rows, pass the parent with attachToRoot
    // false so the list can add the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowProfileBinding>inflateInternal(inflater, R.layout.row_profile, root, attachToRoot, component);
  }

  @NonNull
  public static RowProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProfileBinding>inflateInternal(inflater, R.layout.row_profile, null, false, component);
  }

  public static RowProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_profile, since the library chooses the
    // binding class by that layout id.
    return (RowProfileBinding)bind(component, view, R.layout.row_profile);
  }
}
