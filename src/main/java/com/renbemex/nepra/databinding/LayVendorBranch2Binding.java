/*
 * Gives typed, non-null access to the views of the lay_vendor_branch2 layout, plus static
 * factories that produce the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and every bind overload ends in
 * ViewDataBinding.bind. Either way, the concrete subclass the library picks fills the public final
 * fields through the protected constructor. Callers inflate a fresh view tree or wrap a view
 * already inflated from this layout, then read the fields directly. No binding variables are
 * declared here.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so only a subclass that has already located the views by id can construct it. All 32
 * view fields are public final and are assigned exactly once, in the constructor.
 */
public abstract class LayVendorBranch2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbMarkRead;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etGSTNo;

  @NonNull
  public final EditText etNearestLandmark;

  /**
   * Unlike the other input fields this is an AppCompatAutoCompleteTextView, so an adapter of
   * suggestions can be attached to it through the AutoCompleteTextView API.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etState;

  @NonNull
  public final EditText etZipCode;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivGST;

  @NonNull
  public final ImageView ivTickAddress;

  @NonNull
  public final ImageView ivTickCity;

  @NonNull
  public final ImageView ivTickCountry;

  @NonNull
  public final ImageView ivTickGST;

  @NonNull
  public final ImageView ivTickState;

  @NonNull
  public final ImageView ivTickZipcode;

  @NonNull
  public final RadioButton rbVenRegNo;

  @NonNull
  public final RadioButton rbVenRegYes;

  @NonNull
  public final RadioGroup rbgrup;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlGst;

  /**
   * The subclass passes the layout's root view here, so rlMain is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvGSTDocument;

  @NonNull
  public final TextInputLayout tilAddress1;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilGSTNo;

  @NonNull
  public final TextInputLayout tilNearestLandmark;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilZipCode;

  @NonNull
  public final TextView tvBack2;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Arguments are matched by position only. Their order must equal the argument list the subclass
   * passes; swapping two views of the same type there still compiles but puts the wrong widget in
   * a field. _localFieldCount is handed unchanged to ViewDataBinding as the number of observed
   * objects.
   */
  protected LayVendorBranch2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbMarkRead, EditText etAddress1, EditText etCity, EditText etCountry,
      EditText etGSTNo, EditText etNearestLandmark, AppCompatAutoCompleteTextView etState,
      EditText etZipCode, ImageView ivAddress, ImageView ivGST, ImageView ivTickAddress,
      ImageView ivTickCity, ImageView ivTickCountry, ImageView ivTickGST, ImageView ivTickState,
      ImageView ivTickZipcode, RadioButton rbVenRegNo, RadioButton rbVenRegYes, RadioGroup rbgrup,
      RelativeLayout rlBottom, RelativeLayout rlGst, RelativeLayout rlMain,
      RecyclerView rvGSTDocument, TextInputLayout tilAddress1, TextInputLayout tilCity,
      TextInputLayout tilCountry, TextInputLayout tilGSTNo, TextInputLayout tilNearestLandmark,
      TextInputLayout tilState, TextInputLayout tilZipCode, TextView tvBack2, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMarkRead = cbMarkRead;
    this.etAddress1 = etAddress1;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etGSTNo = etGSTNo;
    this.etNearestLandmark = etNearestLandmark;
    this.etState = etState;
    this.etZipCode = etZipCode;
    this.ivAddress = ivAddress;
    this.ivGST = ivGST;
    this.ivTickAddress = ivTickAddress;
    this.ivTickCity = ivTickCity;
    this.ivTickCountry = ivTickCountry;
    this.ivTickGST = ivTickGST;
    this.ivTickState = ivTickState;
    this.ivTickZipcode = ivTickZipcode;
    this.rbVenRegNo = rbVenRegNo;
    this.rbVenRegYes = rbVenRegYes;
    this.rbgrup = rbgrup;
    this.rlBottom = rlBottom;
    this.rlGst = rlGst;
    this.rlMain = rlMain;
    this.rvGSTDocument = rvGSTDocument;
    this.tilAddress1 = tilAddress1;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilGSTNo = tilGSTNo;
    this.tilNearestLandmark = tilNearestLandmark;
    this.tilState = tilState;
    this.tilZipCode = tilZipCode;
    this.tvBack2 = tvBack2;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Uses the component registered through DataBindingUtil. With attachToRoot true the inflated
   * tree is added to root. With a null root, the layout params declared on the XML root are not
   * applied.
   */
  @NonNull
  public static LayVendorBranch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply the binding component explicitly; the non-deprecated overloads reach
   * this point with the default component instead.
   */
  @Deprecated
  @NonNull
  public static LayVendorBranch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayVendorBranch2Binding>inflateInternal(inflater, R.layout.lay_vendor_branch2, root, attachToRoot, component);
  }

  /**
   * Same as calling the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  public static LayVendorBranch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayVendorBranch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayVendorBranch2Binding>inflateInternal(inflater, R.layout.lay_vendor_branch2, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from lay_vendor_branch2 instead of inflating a second
   * copy.
   */
  public static LayVendorBranch2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayVendorBranch2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding chosen by the layout id, so this cast holds
    // only when the view really is the root of this layout.
    return (LayVendorBranch2Binding)bind(component, view, R.layout.lay_vendor_branch2);
  }
}
