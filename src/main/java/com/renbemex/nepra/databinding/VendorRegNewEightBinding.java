/*
 * Exposes the views of the vendor_reg_new_eight layout as final fields. These are TextViews for
 * name, contact, address, tax and registration details, four SimpleDraweeView document images, two
 * CardView sections, two RecyclerView lists, back and next TextViews, and the RelativeLayout root
 * as rlMain. The static inflate and bind overloads all resolve to R.layout.vendor_reg_new_eight;
 * those without a component argument supply DataBindingUtil.getDefaultComponent(). The concrete
 * subclass looks the views up and passes them to the protected constructor, which stores each one
 * once.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for vendor_reg_new_eight, the summary step of the vendor registration wizard.
 */
public abstract class VendorRegNewEightBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBank;

  @NonNull
  public final CardView cvContact;

  @NonNull
  public final SimpleDraweeView imgCIN8;

  @NonNull
  public final SimpleDraweeView imgGST8;

  @NonNull
  public final SimpleDraweeView imgMsme8;

  @NonNull
  public final SimpleDraweeView imgPAN8;

  /**
   * The binding sets no adapter or layout manager on either RecyclerView; the code using it must
   * do so.
   */
  @NonNull
  public final RecyclerView recyclerViewBankPerson;

  @NonNull
  public final RecyclerView recyclerViewContactPerson;

  /**
   * rlMain is filled from slot 0, the root of the layout, rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBack8;

  @NonNull
  public final TextView tvCINNo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGSTNo;

  @NonNull
  public final TextView tvMSMEType;

  @NonNull
  public final TextView tvMobile8;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext8;

  @NonNull
  public final TextView tvOrgType;

  @NonNull
  public final TextView tvPANNo;

  @NonNull
  public final TextView tvPaymentTerms;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUAM;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVendorRegOrNot;

  @NonNull
  public final TextView tvWeatherUnderACT;

  /**
   * The twenty-seven view parameters are sorted by field name, case-sensitively; the subclass maps
   * layout slots onto this order.
   */
  protected VendorRegNewEightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBank, CardView cvContact, SimpleDraweeView imgCIN8, SimpleDraweeView imgGST8,
      SimpleDraweeView imgMsme8, SimpleDraweeView imgPAN8, RecyclerView recyclerViewBankPerson,
      RecyclerView recyclerViewContactPerson, RelativeLayout rlMain, TextView tvAddress,
      TextView tvBack8, TextView tvCINNo, TextView tvCity, TextView tvEmail, TextView tvGSTNo,
      TextView tvMSMEType, TextView tvMobile8, TextView tvName, TextView tvNext8,
      TextView tvOrgType, TextView tvPANNo, TextView tvPaymentTerms, TextView tvState,
      TextView tvUAM, TextView tvUsername, TextView tvVendorRegOrNot, TextView tvWeatherUnderACT) {
    // super runs first, and the view fields are assigned only after it returns, so the parent
    // constructor cannot see them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBank = cvBank;
    this.cvContact = cvContact;
    this.imgCIN8 = imgCIN8;
    this.imgGST8 = imgGST8;
    this.imgMsme8 = imgMsme8;
    this.imgPAN8 = imgPAN8;
    this.recyclerViewBankPerson = recyclerViewBankPerson;
    this.recyclerViewContactPerson = recyclerViewContactPerson;
    this.rlMain = rlMain;
    this.tvAddress = tvAddress;
    this.tvBack8 = tvBack8;
    this.tvCINNo = tvCINNo;
    this.tvCity = tvCity;
    this.tvEmail = tvEmail;
    this.tvGSTNo = tvGSTNo;
    this.tvMSMEType = tvMSMEType;
    this.tvMobile8 = tvMobile8;
    this.tvName = tvName;
    this.tvNext8 = tvNext8;
    this.tvOrgType = tvOrgType;
    this.tvPANNo = tvPANNo;
    this.tvPaymentTerms = tvPaymentTerms;
    this.tvState = tvState;
    this.tvUAM = tvUAM;
    this.tvUsername = tvUsername;
    this.tvVendorRegOrNot = tvVendorRegOrNot;
    this.tvWeatherUnderACT = tvWeatherUnderACT;
  }

  @NonNull
  public static VendorRegNewEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes parent and attachToRoot straight through, so layout params come from root when it is
    // not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VendorRegNewEightBinding>inflateInternal(inflater, R.layout.vendor_reg_new_eight, root, attachToRoot, component);
  }

  @NonNull
  public static VendorRegNewEightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VendorRegNewEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VendorRegNewEightBinding>inflateInternal(inflater, R.layout.vendor_reg_new_eight, null, false, component);
  }

  public static VendorRegNewEightBinding bind(@NonNull View view) {
    // The resulting binding's fields reference the views already in that hierarchy; nothing is
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VendorRegNewEightBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only when view came from vendor_reg_new_eight.
    return (VendorRegNewEightBinding)bind(component, view, R.layout.vendor_reg_new_eight);
  }
}
