/*
 * Holds final, typed references to the views of the requisition user-info layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. The overloads
 * without a component fetch DataBindingUtil's default component and pass it on to the overload
 * that takes one. That overload hands the layout id to ViewDataBinding's inflateInternal or bind.
 * A concrete subclass such as ActivityRequisitionListUserInfoBindingImpl resolves each view and
 * passes it into the protected constructor, so every field is set once and then only read.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;

@SuppressWarnings("unchecked")
public abstract class ActivityRequisitionListUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnChecked;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CardView cvPO;

  @NonNull
  public final CardView cvTc;

  @NonNull
  public final LinearLayout llApproveBy;

  @NonNull
  public final LinearLayout llApproveReject;

  @NonNull
  public final LinearLayout llCheckedBy;

  @NonNull
  public final LinearLayout llCreateBy;

  @NonNull
  public final LinearLayout llRejectdBy;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llVerifyBy;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final RecyclerView recyclerViewPO;

  @NonNull
  public final RecyclerView recyclerViewVendor;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * A binding of the included toolbar layout rather than a single view, so the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvApproveReject;

  @NonNull
  public final TextView tvApprovedBy;

  @NonNull
  public final TextView tvBranchAddress;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCheckedBy;

  @NonNull
  public final TextView tvCostType;

  @NonNull
  public final TextView tvCreateBy;

  @NonNull
  public final TextView tvRejectdBy;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvShipAddress;

  @NonNull
  public final TextView tvTC;

  @NonNull
  public final TextView tvVerifyBy;

  /**
   * Each argument is stored in the field of the same name. Because many share a type, swapping two
   * TextView or LinearLayout arguments would still compile but point fields at the wrong views.
   * _localFieldCount tells ViewDataBinding how many local observed fields the subclass tracks; the
   * Impl passes 1, for the toolbar binding.
   */
  protected ActivityRequisitionListUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApprove, Button btnChecked, Button btnReject, Button btnVerify,
      CardView cvPO, CardView cvTc, LinearLayout llApproveBy, LinearLayout llApproveReject,
      LinearLayout llCheckedBy, LinearLayout llCreateBy, LinearLayout llRejectdBy,
      LinearLayout llRight, LinearLayout llVerifyBy, RecyclerView recyclerViewItems,
      RecyclerView recyclerViewPO, RecyclerView recyclerViewVendor, RelativeLayout rlTop,
      ToolbarBackBinding toolbar, TextView tvApproveReject, TextView tvApprovedBy,
      TextView tvBranchAddress, TextView tvBranchName, TextView tvCheckedBy, TextView tvCostType,
      TextView tvCreateBy, TextView tvRejectdBy, TextView tvRemark, TextView tvRemarkTitle,
      TextView tvShipAddress, TextView tvTC, TextView tvVerifyBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnChecked = btnChecked;
    this.btnReject = btnReject;
    this.btnVerify = btnVerify;
    this.cvPO = cvPO;
    this.cvTc = cvTc;
    this.llApproveBy = llApproveBy;
    this.llApproveReject = llApproveReject;
    this.llCheckedBy = llCheckedBy;
    this.llCreateBy = llCreateBy;
    this.llRejectdBy = llRejectdBy;
    this.llRight = llRight;
    this.llVerifyBy = llVerifyBy;
    this.recyclerViewItems = recyclerViewItems;
    this.recyclerViewPO = recyclerViewPO;
    this.recyclerViewVendor = recyclerViewVendor;
    this.rlTop = rlTop;
    this.toolbar = toolbar;
    this.tvApproveReject = tvApproveReject;
    this.tvApprovedBy = tvApprovedBy;
    this.tvBranchAddress = tvBranchAddress;
    this.tvBranchName = tvBranchName;
    this.tvCheckedBy = tvCheckedBy;
    this.tvCostType = tvCostType;
    this.tvCreateBy = tvCreateBy;
    this.tvRejectdBy = tvRejectdBy;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvShipAddress = tvShipAddress;
    this.tvTC = tvTC;
    this.tvVerifyBy = tvVerifyBy;
  }

  /**
   * root may be null. With a non-null root and attachToRoot false, root only supplies layout
   * parameters; with true, the inflated view is also added to root, as LayoutInflater does.
   */
  @NonNull
  public static ActivityRequisitionListUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was last set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the explicit component may be null, and the three-argument overload always
   * ends here.
   */
  @NonNull
  @Deprecated
  public static ActivityRequisitionListUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout resource id and returns the binding for that layout,
    // typed by the explicit generic argument.
    return ViewDataBinding.<ActivityRequisitionListUserInfoBinding>inflateInternal(inflater, R.layout.activity_requisition_list_user_info, root, attachToRoot, component);
  }

  /**
   * Behaves like the three-argument inflate with a null root and attachToRoot false, but it is
   * routed through the two-argument overload.
   */
  @NonNull
  public static ActivityRequisitionListUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionListUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached, so the caller must add it
    // to a parent or set it as content.
    return ViewDataBinding.<ActivityRequisitionListUserInfoBinding>inflateInternal(inflater, R.layout.activity_requisition_list_user_info, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy inflated from this layout instead of inflating a new one.
   */
  public static ActivityRequisitionListUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequisitionListUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is declared to return the general binding type, so the result is cast
    // to this class.
    return (ActivityRequisitionListUserInfoBinding)bind(component, view, R.layout.activity_requisition_list_user_info);
  }
}
