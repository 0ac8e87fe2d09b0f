/*
 * Declares typed, non-null references to the views of the activity_user_profile layout, including
 * the nested toolbar binding. It also provides static entry points that either inflate that layout
 * or attach to an already inflated tree. Each entry point ends in inflateInternal or bind with
 * R.layout.activity_user_profile, which produce the concrete subclass that fills these fields
 * through the protected constructor.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imgUserProfile1;

  @NonNull
  public final RecyclerView recyclerViewTagView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView txtDefaultBranch;

  @NonNull
  public final TextView txtFirstName;

  @NonNull
  public final TextView txtUserAddress;

  @NonNull
  public final TextView txtUserEmail;

  @NonNull
  public final TextView txtUserMobile;

  /**
   * Called only by subclasses. The argument order must match the order in which the subclass
   * passes its looked-up views, because swapping two of the six TextViews would compile and assign
   * the wrong view.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgUserProfile1, RecyclerView recyclerViewTagView,
      RelativeLayout rlTop, ToolbarBackBinding toolbar, TextView tvUsername,
      TextView txtDefaultBranch, TextView txtFirstName, TextView txtUserAddress,
      TextView txtUserEmail, TextView txtUserMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserProfile1 = imgUserProfile1;
    this.recyclerViewTagView = recyclerViewTagView;
    this.rlTop = rlTop;
    this.toolbar = toolbar;
    this.tvUsername = tvUsername;
    this.txtDefaultBranch = txtDefaultBranch;
    this.txtFirstName = txtFirstName;
    this.txtUserAddress = txtUserAddress;
    this.txtUserEmail = txtUserEmail;
    this.txtUserMobile = txtUserMobile;
  }

  /**
   * Uses the default component. root supplies layout parameters, and it becomes the parent of the
   * inflated views only when attachToRoot is true.
   */
  public static ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout parameters are not applied until it is
   * attached to a container.
   */
  public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_user_profile; the result is cast to
   * this type.
   */
  public static ActivityUserProfileBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding bind(View view, Object component) {
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
