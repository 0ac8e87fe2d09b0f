/*
 * Exposes the views of activity_user_add_item as public final fields: seven EditText inputs,
 * TextInputLayouts for five of them, a Button and the included toolbar binding. Static factories
 * inflate or bind that layout. The protected constructor stores each view once. The public
 * factories supply DataBindingUtil's default component and call deprecated overloads, which pass
 * the layout id to ViewDataBinding.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.renbemex.nepra.R;

/**
 * Binding for activity_user_add_item: the views with an id and the included layout (toolbar). The
 * layout declares no variables.
 */
public abstract class ActivityUserAddItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCGst;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etHsnCode;

  @NonNull
  public final EditText etIGst;

  @NonNull
  public final EditText etProductDesc;

  @NonNull
  public final EditText etSGst;

  /**
   * Unlike the other five inputs, etIGst and etVat have no matching TextInputLayout field.
   */
  @NonNull
  public final EditText etVat;

  @NonNull
  public final Button llSave;

  @NonNull
  public final TextInputLayout tilCGst;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilHsnCode;

  @NonNull
  public final TextInputLayout tilProductDesc;

  @NonNull
  public final TextInputLayout tilSGst;

  /**
   * The included toolbar is itself a binding, so its views are reached as fields of this object.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Parameters come in alphabetical field order, and each is assigned unchanged to its final
   * field, so a subclass must pass the views in this order.
   */
  protected ActivityUserAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCGst, EditText etFirstName, EditText etHsnCode, EditText etIGst,
      EditText etProductDesc, EditText etSGst, EditText etVat, Button llSave,
      TextInputLayout tilCGst, TextInputLayout tilFirstName, TextInputLayout tilHsnCode,
      TextInputLayout tilProductDesc, TextInputLayout tilSGst, ToolbarBackBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCGst = etCGst;
    this.etFirstName = etFirstName;
    this.etHsnCode = etHsnCode;
    this.etIGst = etIGst;
    this.etProductDesc = etProductDesc;
    this.etSGst = etSGst;
    this.etVat = etVat;
    this.llSave = llSave;
    this.tilCGst = tilCGst;
    this.tilFirstName = tilFirstName;
    this.tilHsnCode = tilHsnCode;
    this.tilProductDesc = tilProductDesc;
    this.tilSGst = tilSGst;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityUserAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAddItemBinding>inflateInternal(inflater, R.layout.activity_user_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityUserAddItemBinding>inflateInternal(inflater, R.layout.activity_user_add_item, null, false, component);
  }

  public static ActivityUserAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the existing view; the
    // result is valid only when the view was inflated from activity_user_add_item.
    return (ActivityUserAddItemBinding)bind(component, view, R.layout.activity_user_add_item);
  }
}
