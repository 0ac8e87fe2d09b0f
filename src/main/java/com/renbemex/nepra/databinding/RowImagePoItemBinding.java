/*
 * Exposes the CardView and ImageView of the row_image_po_item layout, together with static
 * factories that create or attach the binding. Inflating always resolves through
 * ViewDataBinding.inflateInternal with R.layout.row_image_po_item. The component is either
 * DataBindingUtil's default or one passed to the deprecated overloads. Binding an existing view
 * goes through ViewDataBinding.bind followed by a cast to this type.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

/**
 * Abstract: instances come only from the factories below, which return the subclass the library
 * creates.
 */
public abstract class RowImagePoItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCollection;

  /**
   * cardView and imgCollection are matched by position, so the subclass must pass them in this
   * order.
   */
  protected RowImagePoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgCollection = imgCollection;
  }

  @NonNull
  public static RowImagePoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root ignores the XML root's layout params. A non-null root with attachToRoot true
    // also adds the card to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImagePoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowImagePoItemBinding>inflateInternal(inflater, R.layout.row_image_po_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowImagePoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImagePoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowImagePoItemBinding>inflateInternal(inflater, R.layout.row_image_po_item, null, false, component);
  }

  /**
   * The view must be the root of row_image_po_item; otherwise the cast below does not hold.
   */
  public static RowImagePoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowImagePoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowImagePoItemBinding)bind(component, view, R.layout.row_image_po_item);
  }
}
