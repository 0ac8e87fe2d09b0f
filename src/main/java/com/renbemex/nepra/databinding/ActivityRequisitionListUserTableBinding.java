/*
 * Holds the typed view references of the requisition table screen and offers static inflate and
 * bind entry points. All of them end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_requisition_list_user_table. A concrete subclass finds the views and passes
 * them to the protected constructor, which stores each one once in a public final field. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;
import com.renbemex.nepra.TableView;

public abstract class ActivityRequisitionListUserTableBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TableView tableview;

  /**
   * This is the binding of an included layout, not a view; its getRoot gives the toolbar view.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvApproveReject;

  @NonNull
  public final TextView tvBranchAddress;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCostType;

  @NonNull
  public final TextView tvReqCode;

  @NonNull
  public final TextView tvReqTitle;

  @NonNull
  public final TextView tvShipAddress;

  /**
   * _localFieldCount goes to the parent to size the observer slots;
   * ActivityRequisitionListUserTableBindingImpl passes 1. The view arguments must arrive in
   * exactly this parameter order.
   */
  protected ActivityRequisitionListUserTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, ImageView ivFullScreen, LinearLayout llRight,
      RelativeLayout rlTop, TableView tableview, ToolbarBackBinding toolbar,
      TextView tvApproveReject, TextView tvBranchAddress, TextView tvBranchName,
      TextView tvCostType, TextView tvReqCode, TextView tvReqTitle, TextView tvShipAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivFullScreen = ivFullScreen;
    this.llRight = llRight;
    this.rlTop = rlTop;
    this.tableview = tableview;
    this.toolbar = toolbar;
    this.tvApproveReject = tvApproveReject;
    this.tvBranchAddress = tvBranchAddress;
    this.tvBranchName = tvBranchName;
    this.tvCostType = tvCostType;
    this.tvReqCode = tvReqCode;
    this.tvReqTitle = tvReqTitle;
    this.tvShipAddress = tvShipAddress;
  }

  @NonNull
  public static ActivityRequisitionListUserTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated root; the root is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionListUserTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as an Object, which lets callers supply their own binding
    // component instead of the default.
    return ViewDataBinding.<ActivityRequisitionListUserTableBinding>inflateInternal(inflater, R.layout.activity_requisition_list_user_table, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequisitionListUserTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the XML layout parameters of the root
    // are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionListUserTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRequisitionListUserTableBinding>inflateInternal(inflater, R.layout.activity_requisition_list_user_table, null, false, component);
  }

  public static ActivityRequisitionListUserTableBinding bind(@NonNull View view) {
    // view is expected to be the root of activity_requisition_list_user_table, because the cast
    // below relies on the binding made for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequisitionListUserTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRequisitionListUserTableBinding)bind(component, view, R.layout.activity_requisition_list_user_table);
  }
}
