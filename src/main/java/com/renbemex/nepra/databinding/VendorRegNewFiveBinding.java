/*
 * Exposes the views of the vendor_reg_new_five layout as final fields. These are a RadioGroup with
 * its two RadioButtons, two EditText inputs, TextInputLayout and LinearLayout containers,
 * ImageView, RelativeLayout and CardView views named for MSME, back and next TextViews, and the
 * RelativeLayout root as rlMain. Static inflate overloads all go through inflateInternal with
 * R.layout.vendor_reg_new_five, and the bind overloads go through ViewDataBinding.bind. The
 * versions without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies every view to the protected constructor.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for vendor_reg_new_five, the MSME step of the vendor registration wizard. The radio
 * buttons carry the ids rb_msme and rb_nomsme and are held as rbMSMEYes and rbMSMENo.
 */
public abstract class VendorRegNewFiveBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDeleteMSME;

  /**
   * The binding neither reads nor writes the two EditText fields, so the screen's code must fetch
   * and set their text itself.
   */
  @NonNull
  public final EditText etMSMEType;

  @NonNull
  public final EditText etUAM1;

  @NonNull
  public final ImageView imgMSME;

  @NonNull
  public final ImageView ivMSME;

  @NonNull
  public final LinearLayout llMSME;

  /**
   * rbMSMENo is declared before rbMSMEYes because parameters follow field-name order, which is why
   * the subclass passes slot 3 before slot 2.
   */
  @NonNull
  public final RadioButton rbMSMENo;

  @NonNull
  public final RadioButton rbMSMEYes;

  @NonNull
  public final RadioGroup rbgrupMSME;

  @NonNull
  public final RelativeLayout rlMSME;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * tilMSME is typed LinearLayout, unlike tilMSMEType and tilUAM, which are TextInputLayout, so
   * TextInputLayout calls on it will not compile.
   */
  @NonNull
  public final LinearLayout tilMSME;

  @NonNull
  public final TextInputLayout tilMSMEType;

  @NonNull
  public final TextInputLayout tilUAM;

  @NonNull
  public final TextView tvBack5;

  @NonNull
  public final TextView tvNext5;

  /**
   * Sixteen view parameters, each stored once; the fields are final, so a binding cannot be
   * pointed at other views later.
   */
  protected VendorRegNewFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDeleteMSME, EditText etMSMEType, EditText etUAM1, ImageView imgMSME,
      ImageView ivMSME, LinearLayout llMSME, RadioButton rbMSMENo, RadioButton rbMSMEYes,
      RadioGroup rbgrupMSME, RelativeLayout rlMSME, RelativeLayout rlMain, LinearLayout tilMSME,
      TextInputLayout tilMSMEType, TextInputLayout tilUAM, TextView tvBack5, TextView tvNext5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDeleteMSME = cardDeleteMSME;
    this.etMSMEType = etMSMEType;
    this.etUAM1 = etUAM1;
    this.imgMSME = imgMSME;
    this.ivMSME = ivMSME;
    this.llMSME = llMSME;
    this.rbMSMENo = rbMSMENo;
    this.rbMSMEYes = rbMSMEYes;
    this.rbgrupMSME = rbgrupMSME;
    this.rlMSME = rlMSME;
    this.rlMain = rlMain;
    this.tilMSME = tilMSME;
    this.tilMSMEType = tilMSMEType;
    this.tilUAM = tilUAM;
    this.tvBack5 = tvBack5;
    this.tvNext5 = tvNext5;
  }

  @NonNull
  public static VendorRegNewFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot true adds the inflated views to root during inflation.
    return ViewDataBinding.<VendorRegNewFiveBinding>inflateInternal(inflater, R.layout.vendor_reg_new_five, root, attachToRoot, component);
  }

  @NonNull
  public static VendorRegNewFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root.
    return ViewDataBinding.<VendorRegNewFiveBinding>inflateInternal(inflater, R.layout.vendor_reg_new_five, null, false, component);
  }

  public static VendorRegNewFiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VendorRegNewFiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from vendor_reg_new_five.
    return (VendorRegNewFiveBinding)bind(component, view, R.layout.vendor_reg_new_five);
  }
}
