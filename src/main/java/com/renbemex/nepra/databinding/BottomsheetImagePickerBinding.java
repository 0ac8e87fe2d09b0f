/*
 * Declares typed references to the three choice rows of bottomsheet_image_picker, a bindable
 * isDocumentVisible flag, and the inflate and bind factories for the layout. The factories go
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.bottomsheet_image_picker, and the concrete subclass implements setIsDocumentVisible so
 * that a new value is stored and schedules a rebind.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

/**
 * Binding for bottomsheet_image_picker: the camera, gallery and document choices, with the
 * document choice shown only while isDocumentVisible is true.
 */
public abstract class BottomsheetImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llGallery;

  /**
   * Starts false, so until a value is set the document row is bound as hidden; subclasses write
   * it, and getIsDocumentVisible only reads it.
   */
  @Bindable
  protected boolean mIsDocumentVisible;

  protected BottomsheetImagePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCamera, LinearLayout llDocument,
      LinearLayout llGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCamera = llCamera;
    this.llDocument = llDocument;
    this.llGallery = llGallery;
  }

  /**
   * The implementation stores the value, marks it dirty, notifies observers and requests a rebind.
   */
  public abstract void setIsDocumentVisible(boolean isDocumentVisible);

  /**
   * Returns the stored value, which can be ahead of the screen until the pending rebind runs.
   */
  public boolean getIsDocumentVisible() {
    return mIsDocumentVisible;
  }

  @NonNull
  public static BottomsheetImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the sheet to root, and false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetImagePickerBinding>inflateInternal(inflater, R.layout.bottomsheet_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetImagePickerBinding>inflateInternal(inflater, R.layout.bottomsheet_image_picker, null, false, component);
  }

  public static BottomsheetImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottomsheet_image_picker inflation, because the cast relies
    // on the lookup for that layout id returning this type.
    return (BottomsheetImagePickerBinding)bind(component, view, R.layout.bottomsheet_image_picker);
  }
}
