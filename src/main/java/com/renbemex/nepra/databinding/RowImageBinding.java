/*
 * Holds the views of the row_image layout: an image view, two delete ImageViews, and two
 * RelativeLayout containers, rlImg and rlPdf. Static factories create or attach the binding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.row_image. The bind
 * overloads cast the result of ViewDataBinding.bind. In both cases the library's concrete subclass
 * fills the five fields through the constructor.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

public abstract class RowImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeletePdf;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlPdf;

  /**
   * Three parameters share the type ImageView. A swapped pair in the subclass's call still
   * compiles but assigns the wrong view, so the order here and at the call must match.
   */
  protected RowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCollection, ImageView ivDelete, ImageView ivDeletePdf, RelativeLayout rlImg,
      RelativeLayout rlPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCollection = imgCollection;
    this.ivDelete = ivDelete;
    this.ivDeletePdf = ivDeletePdf;
    this.rlImg = rlImg;
    this.rlPdf = rlPdf;
  }

  /**
   * For a RecyclerView row, pass the parent with attachToRoot false: the parent's layout params
   * are applied without adding the row, since RecyclerView attaches rows itself.
   */
  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowImageBinding>inflateInternal(inflater, R.layout.row_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false, so the layout params on the XML root
    // are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowImageBinding>inflateInternal(inflater, R.layout.row_image, null, false, component);
  }

  public static RowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from row_image; the library picks the binding class from that
    // layout id.
    return (RowImageBinding)bind(component, view, R.layout.row_image);
  }
}
