/*
 * Exposes the four id-bearing views of the row_slider layout (a close icon, a title, a ViewPager
 * and its CirclePageIndicator) as final fields, and offers static entry points that either inflate
 * the layout or attach to an existing view. Every inflate overload ends in inflateInternal with
 * R.layout.row_slider, and both bind overloads end in ViewDataBinding.bind with the same layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass looks up the views and supplies them through the protected constructor.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbemex.nepra.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binding for row_slider, the full-screen image preview with a page indicator.
 */
public abstract class RowSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDialogClose;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvTitle;

  protected RowSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDialogClose, CirclePageIndicator indicator, ViewPager pager, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDialogClose = imgDialogClose;
    this.indicator = indicator;
    this.pager = pager;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSliderBinding>inflateInternal(inflater, R.layout.row_slider, root, attachToRoot, component);
  }

  @NonNull
  public static RowSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSliderBinding>inflateInternal(inflater, R.layout.row_slider, null, false, component);
  }

  public static RowSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RowSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding is for row_slider, which holds when view was inflated
    // from that layout.
    return (RowSliderBinding)bind(component, view, R.layout.row_slider);
  }
}
