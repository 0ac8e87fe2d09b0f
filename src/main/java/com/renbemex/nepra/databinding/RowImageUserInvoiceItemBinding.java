/*
 * Wraps the row_image_user_invoice_item layout: a CardView holding an ImageView and a TextView
 * stored as txtTittle. Static factories inflate the layout or bind an existing view. Inflation
 * funnels into ViewDataBinding.inflateInternal with this layout's id and a component that defaults
 * to DataBindingUtil's. bind casts what ViewDataBinding.bind returns. The library's subclass
 * supplies the three views to the protected constructor.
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

public abstract class RowImageUserInvoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final TextView txtTittle;

  /**
   * The two views follow _localFieldCount in the fixed order card, image, title, which the
   * subclass's call must mirror.
   */
  protected RowImageUserInvoiceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imgCollection, TextView txtTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgCollection = imgCollection;
    this.txtTittle = txtTittle;
  }

  @NonNull
  public static RowImageUserInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the list's parent with attachToRoot false when the caller, such as a RecyclerView, adds
    // the row itself; true would also attach it to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageUserInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowImageUserInvoiceItemBinding>inflateInternal(inflater, R.layout.row_image_user_invoice_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowImageUserInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root keeps no layout params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageUserInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowImageUserInvoiceItemBinding>inflateInternal(inflater, R.layout.row_image_user_invoice_item, null, false, component);
  }

  public static RowImageUserInvoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowImageUserInvoiceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class; a view from another layout does not yield this
    // type.
    return (RowImageUserInvoiceItemBinding)bind(component, view, R.layout.row_image_user_invoice_item);
  }
}
