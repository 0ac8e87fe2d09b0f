/*
 * Gives typed access to sixteen views of vendor_reg_new_three, grouped around a PAN entry and a
 * CIN entry. Each entry has an EditText, CardView and RelativeLayout references, and image views.
 * The PAN entry also has a TextInputLayout and a tick image, and the CIN entry a LinearLayout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.vendor_reg_new_three, and every bind overload wraps a view already inflated from that
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent(). The binding
 * only holds references; what the views show and how they react is set by the code that uses it.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binding for vendor_reg_new_three, the PAN and CIN step of the vendor registration wizard.
 */
public abstract class VendorRegNewThreeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDeleteCIN;

  @NonNull
  public final CardView cardDeletePAN;

  @NonNull
  public final EditText etCinNo;

  @NonNull
  public final EditText etPanNo;

  /**
   * imgCIN and ivCIN are two distinct ImageView references, as are imgPAN and ivPAN; each pair
   * must be told apart by name.
   */
  @NonNull
  public final ImageView imgCIN;

  @NonNull
  public final ImageView imgPAN;

  @NonNull
  public final ImageView ivCIN;

  @NonNull
  public final ImageView ivPAN;

  /**
   * Among these fields, only the PAN side has a tick image.
   */
  @NonNull
  public final ImageView ivTickPAN;

  @NonNull
  public final LinearLayout llCin;

  @NonNull
  public final RelativeLayout rlCIN;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlPAN;

  /**
   * The PAN entry is the only one with a TextInputLayout reference; the CIN entry has etCinNo and
   * llCin instead.
   */
  @NonNull
  public final TextInputLayout tilPanNo;

  @NonNull
  public final TextView tvBack3;

  @NonNull
  public final TextView tvNext3;

  /**
   * Parameters follow alphabetical field order, so the five ImageViews and three RelativeLayouts
   * arrive grouped by type. A subclass must keep this exact order, because a swap among same-typed
   * views compiles but binds the wrong view.
   */
  protected VendorRegNewThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDeleteCIN, CardView cardDeletePAN, EditText etCinNo, EditText etPanNo,
      ImageView imgCIN, ImageView imgPAN, ImageView ivCIN, ImageView ivPAN, ImageView ivTickPAN,
      LinearLayout llCin, RelativeLayout rlCIN, RelativeLayout rlMain, RelativeLayout rlPAN,
      TextInputLayout tilPanNo, TextView tvBack3, TextView tvNext3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDeleteCIN = cardDeleteCIN;
    this.cardDeletePAN = cardDeletePAN;
    this.etCinNo = etCinNo;
    this.etPanNo = etPanNo;
    this.imgCIN = imgCIN;
    this.imgPAN = imgPAN;
    this.ivCIN = ivCIN;
    this.ivPAN = ivPAN;
    this.ivTickPAN = ivTickPAN;
    this.llCin = llCin;
    this.rlCIN = rlCIN;
    this.rlMain = rlMain;
    this.rlPAN = rlPAN;
    this.tilPanNo = tilPanNo;
    this.tvBack3 = tvBack3;
    this.tvNext3 = tvNext3;
  }

  @NonNull
  public static VendorRegNewThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and fills in the default component, which is
    // null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root. Otherwise root only lends layout parameters.
    return ViewDataBinding.<VendorRegNewThreeBinding>inflateInternal(inflater, R.layout.vendor_reg_new_three, root, attachToRoot, component);
  }

  @NonNull
  public static VendorRegNewThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root unattached and without parent layout parameters.
    return ViewDataBinding.<VendorRegNewThreeBinding>inflateInternal(inflater, R.layout.vendor_reg_new_three, null, false, component);
  }

  public static VendorRegNewThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VendorRegNewThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class the library builds, and the cast holds only for a
    // view of vendor_reg_new_three.
    return (VendorRegNewThreeBinding)bind(component, view, R.layout.vendor_reg_new_three);
  }
}
