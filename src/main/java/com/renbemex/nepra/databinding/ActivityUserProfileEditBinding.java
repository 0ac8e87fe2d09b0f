/*
 * Declares typed, non-null references to every view the activity_user_profile_edit layout exposes,
 * including the nested toolbar binding, plus static methods that create an instance. The inflate
 * variants build the view tree from R.layout.activity_user_profile_edit, and the bind variants
 * attach to a tree that is already inflated. All of them end in inflateInternal or bind, which
 * return the concrete subclass that calls the protected constructor.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so the views are filled in only by the concrete binding created for this layout.
 * Callers read the public final fields directly.
 */
public abstract class ActivityUserProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardProfile11;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final EditText etAssignBranch;

  @NonNull
  public final EditText etDefaultBranch;

  @NonNull
  public final ImageView imgUserProfile1;

  @NonNull
  public final ImageView imgUserProfile11;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final Button llSave;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewTagView;

  @NonNull
  public final RelativeLayout rlAssignBranch;

  @NonNull
  public final TextInputLayout tilAssignBranch;

  @NonNull
  public final TextInputLayout tilDefaultBranch;

  /**
   * A separate binding object for the included toolbar, not a View. Its views are reached through
   * its own fields.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextInputLayout txtEmail;

  @NonNull
  public final TextInputLayout txtFirstName;

  @NonNull
  public final TextInputLayout txtLastName;

  @NonNull
  public final TextInputLayout txtMobile;

  @NonNull
  public final TextInputLayout txtUserName;

  /**
   * The TextInputLayouts at tilAssignBranch and tilDefaultBranch and the five at the end share one
   * type. Passing them in the wrong order would compile and assign the wrong view, so the order
   * must stay in step with the field list.
   */
  protected ActivityUserProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardProfile11, CardView cardview, EditText edtEmail, EditText edtFirstName,
      EditText edtLastName, EditText edtMobile, EditText edtUserName, EditText etAssignBranch,
      EditText etDefaultBranch, ImageView imgUserProfile1, ImageView imgUserProfile11,
      ImageView ivArrow, LinearLayout ll, Button llSave, NestedScrollView nestedScrollView,
      RecyclerView recyclerViewTagView, RelativeLayout rlAssignBranch,
      TextInputLayout tilAssignBranch, TextInputLayout tilDefaultBranch,
      ToolbarBackBinding toolbar, TextView tvHint, TextInputLayout txtEmail,
      TextInputLayout txtFirstName, TextInputLayout txtLastName, TextInputLayout txtMobile,
      TextInputLayout txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardProfile11 = cardProfile11;
    this.cardview = cardview;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMobile = edtMobile;
    this.edtUserName = edtUserName;
    this.etAssignBranch = etAssignBranch;
    this.etDefaultBranch = etDefaultBranch;
    this.imgUserProfile1 = imgUserProfile1;
    this.imgUserProfile11 = imgUserProfile11;
    this.ivArrow = ivArrow;
    this.ll = ll;
    this.llSave = llSave;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewTagView = recyclerViewTagView;
    this.rlAssignBranch = rlAssignBranch;
    this.tilAssignBranch = tilAssignBranch;
    this.tilDefaultBranch = tilDefaultBranch;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtMobile = txtMobile;
    this.txtUserName = txtUserName;
  }

  /**
   * Uses the default component. root supplies layout parameters, and it becomes the parent only
   * when attachToRoot is true.
   */
  public static ActivityUserProfileEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit component object passed through to
   * inflateInternal.
   */
  @Deprecated
  public static ActivityUserProfileEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUserProfileEditBinding>inflateInternal(inflater, R.layout.activity_user_profile_edit, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view's layout parameters are not applied until it is added to
   * a container.
   */
  public static ActivityUserProfileEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument inflate, but with an explicit component.
   */
  @Deprecated
  public static ActivityUserProfileEditBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityUserProfileEditBinding>inflateInternal(inflater, R.layout.activity_user_profile_edit, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_user_profile_edit; uses the default
   * component.
   */
  public static ActivityUserProfileEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the view by the layout id and casts it to this type.
   */
  @Deprecated
  public static ActivityUserProfileEditBinding bind(View view, Object component) {
    return (ActivityUserProfileEditBinding)bind(component, view, R.layout.activity_user_profile_edit);
  }
}
