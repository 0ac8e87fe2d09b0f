/*
 * Holds typed references to the views of the vendor_reg_new_two layout, for use once data binding
 * has inflated or bound that layout. Callers get an instance through inflate, which builds the
 * view tree from the layout, or through bind, which wraps a view tree that already exists. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, and those do the work. A concrete subclass supplies the views through the protected
 * constructor. Each field is final and set once there, so it refers to the same view object for
 * the whole life of the binding.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class VendorRegNewTwoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chBoxSelect;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etGSTNo;

  @NonNull
  public final EditText etNearestLandmark;

  @NonNull
  public final EditText etOrgName;

  @NonNull
  public final EditText etOrgType;

  @NonNull
  public final EditText etRegOfficeAddress;

  /**
   * Typed as AppCompatAutoCompleteTextView, not EditText, so the subclass's cast of that slot
   * fails if the layout's state view becomes another widget type.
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
  public final ImageView ivTickOrgName;

  @NonNull
  public final ImageView ivTickState;

  @NonNull
  public final ImageView ivTickZipcode;

  /**
   * Takes the view the subclass finds in slot 3 of its id map, while rbVenRegYes takes slot 2.
   */
  @NonNull
  public final RadioButton rbVenRegNo;

  @NonNull
  public final RadioButton rbVenRegYes;

  @NonNull
  public final RadioGroup rbgrup;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlGst;

  /**
   * The layout's root view; the subclass passes its slot 0 here and clears this view's tag after
   * construction.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvGSTDocument;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilGSTNo;

  @NonNull
  public final TextInputLayout tilNearestLandmark;

  @NonNull
  public final TextInputLayout tilOrgName;

  @NonNull
  public final TextInputLayout tilOrgType;

  @NonNull
  public final TextInputLayout tilRegOfficeAddress;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilZipCode;

  @NonNull
  public final TextView tvBack2;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final EditText etCorpoAddress;

  @NonNull
  public final LinearLayout layoutUploadDocument;

  @NonNull
  public final View linedashed1;

  @NonNull
  public final View linedashed2;

  @NonNull
  public final LinearLayout tilyesgst;

  @NonNull
  public final TextView tvtitleview1;

  @NonNull
  public final TextView tvtitleview2;

  /**
   * Arguments are matched by position, so this parameter list must stay in the same order as the
   * subclass's super call. Many neighbours share a type (for example etCity and etCountry), so
   * swapping two of them compiles and silently wires the wrong view to a field.
   */
  protected VendorRegNewTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chBoxSelect, EditText etCity, EditText etCountry, EditText etGSTNo,
      EditText etNearestLandmark, EditText etOrgName, EditText etOrgType,
      EditText etRegOfficeAddress, AppCompatAutoCompleteTextView etState, EditText etZipCode,
      ImageView ivAddress, ImageView ivGST, ImageView ivTickAddress, ImageView ivTickCity,
      ImageView ivTickCountry, ImageView ivTickGST, ImageView ivTickOrgName, ImageView ivTickState,
      ImageView ivTickZipcode, RadioButton rbVenRegNo, RadioButton rbVenRegYes, RadioGroup rbgrup,
      LinearLayout rlBottom, RelativeLayout rlGst, RelativeLayout rlMain,
      RecyclerView rvGSTDocument, TextInputLayout tilCity, TextInputLayout tilCountry,
      TextInputLayout tilGSTNo, TextInputLayout tilNearestLandmark, TextInputLayout tilOrgName,
      TextInputLayout tilOrgType, TextInputLayout tilRegOfficeAddress, TextInputLayout tilState,
      TextInputLayout tilZipCode, TextView tvBack2, TextView tvNext2, EditText etCorpoAddress,
      LinearLayout layoutUploadDocument, View linedashed1, View linedashed2, LinearLayout tilyesgst,
      TextView tvtitleview1, TextView tvtitleview2) {
    // Hands the component, root and observed-field count to ViewDataBinding; the shown subclass
    // passes 0 as the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.chBoxSelect = chBoxSelect;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etGSTNo = etGSTNo;
    this.etNearestLandmark = etNearestLandmark;
    this.etOrgName = etOrgName;
    this.etOrgType = etOrgType;
    this.etRegOfficeAddress = etRegOfficeAddress;
    this.etState = etState;
    this.etZipCode = etZipCode;
    this.ivAddress = ivAddress;
    this.ivGST = ivGST;
    this.ivTickAddress = ivTickAddress;
    this.ivTickCity = ivTickCity;
    this.ivTickCountry = ivTickCountry;
    this.ivTickGST = ivTickGST;
    this.ivTickOrgName = ivTickOrgName;
    this.ivTickState = ivTickState;
    this.ivTickZipcode = ivTickZipcode;
    this.rbVenRegNo = rbVenRegNo;
    this.rbVenRegYes = rbVenRegYes;
    this.rbgrup = rbgrup;
    this.rlBottom = rlBottom;
    this.rlGst = rlGst;
    this.rlMain = rlMain;
    this.rvGSTDocument = rvGSTDocument;
    this.tilCity = tilCity;
    this.tilCountry = tilCountry;
    this.tilGSTNo = tilGSTNo;
    this.tilNearestLandmark = tilNearestLandmark;
    this.tilOrgName = tilOrgName;
    this.tilOrgType = tilOrgType;
    this.tilRegOfficeAddress = tilRegOfficeAddress;
    this.tilState = tilState;
    this.tilZipCode = tilZipCode;
    this.tvBack2 = tvBack2;
    this.tvNext2 = tvNext2;
    this.etCorpoAddress = etCorpoAddress;
    this.layoutUploadDocument = layoutUploadDocument;
    this.linedashed1 = linedashed1;
    this.linedashed2 = linedashed2;
    this.tilyesgst = tilyesgst;
    this.tvtitleview1 = tvtitleview1;
    this.tvtitleview2 = tvtitleview2;
  }

  @NonNull
  public static VendorRegNewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use USED ONLY IN DATA BINDING
   * LIBRARY related Classes.
   */
  @Deprecated
  @NonNull
  public static VendorRegNewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.vendor_reg_new_two; root and attachToRoot are passed through with the same
    // meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<VendorRegNewTwoBinding>inflateInternal(inflater, R.layout.vendor_reg_new_two, root, attachToRoot, component);
  }

  @NonNull
  public static VendorRegNewTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use USED ONLY IN DATA BINDING
   * LIBRARY related Classes.
   */
  @Deprecated
  @NonNull
  public static VendorRegNewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params and the caller must add it to a hierarchy.
    return ViewDataBinding.<VendorRegNewTwoBinding>inflateInternal(inflater, R.layout.vendor_reg_new_two, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static VendorRegNewTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use USED ONLY IN DATA BINDING
   * LIBRARY related Classes.
   */
  @Deprecated
  public static VendorRegNewTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by this layout id and casts the result to this type.
    return (VendorRegNewTwoBinding)bind(component, view, R.layout.vendor_reg_new_two);
  }
}
