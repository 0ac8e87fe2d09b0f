/*
 * Binds the row_image_vendor_invoice_item layout, which has the same three views as the user
 * invoice row: cardView, imgCollection and txtTittle. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.row_image_vendor_invoice_item. All bind overloads
 * reach ViewDataBinding.bind and cast the result. The concrete subclass the library creates for
 * this layout assigns the fields once through the constructor.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

/**
 * Shares its shape with the user invoice binding but is a separate type, so the two are not
 * interchangeable even though their views match.
 */
public abstract class RowImageVendorInvoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final TextView txtTittle;

  /**
   * Positional parameters: cardView, then imgCollection, then txtTittle, matching the order the
   * subclass supplies.
   */
  protected RowImageVendorInvoiceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imgCollection, TextView txtTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgCollection = imgCollection;
    this.txtTittle = txtTittle;
  }

  @NonNull
  public static RowImageVendorInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated card to root immediately; false only uses root for
    // layout params, and a null root skips even those.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageVendorInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowImageVendorInvoiceItemBinding>inflateInternal(inflater, R.layout.row_image_vendor_invoice_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowImageVendorInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageVendorInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<RowImageVendorInvoiceItemBinding>inflateInternal(inflater, R.layout.row_image_vendor_invoice_item, null, false, component);
  }

  public static RowImageVendorInvoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowImageVendorInvoiceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Holds only when the view was inflated from row_image_vendor_invoice_item.
    return (RowImageVendorInvoiceItemBinding)bind(component, view, R.layout.row_image_vendor_invoice_item);
  }
}
