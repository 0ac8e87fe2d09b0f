/*
 * Holds typed, final references to the views of the activity_requisition_list_vendor_info layout:
 * 25 ImageButtons, four CardViews, three RecyclerViews, a RichEditor, a TextInputLayout with its
 * EditText, an ImageView, seven TextViews, a RelativeLayout and the included toolbar binding. A
 * subclass fills every field exactly once through the protected constructor, from the slot array
 * it builds. The static inflate and bind methods are the entry points. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated ones, which call into ViewDataBinding to
 * inflate the layout or wrap an existing view and return the matching binding.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;
import com.google.android.material.textfield.TextInputLayout;

import jp.wasabeef.richeditor.RichEditor;

public abstract class ActivityRequisitionListVendorInfoBinding extends ViewDataBinding {
  /**
   * The 25 ImageButton fields that follow are filled from slots 19 to 43 of the implementation's
   * array; this one comes from slot 38.
   */
  @NonNull
  public final ImageButton actionAlignCenter;

  @NonNull
  public final ImageButton actionAlignLeft;

  @NonNull
  public final ImageButton actionAlignRight;

  @NonNull
  public final ImageButton actionBgColor;

  @NonNull
  public final ImageButton actionBlockquote;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionHeading1;

  @NonNull
  public final ImageButton actionHeading2;

  @NonNull
  public final ImageButton actionHeading3;

  @NonNull
  public final ImageButton actionHeading4;

  @NonNull
  public final ImageButton actionHeading5;

  @NonNull
  public final ImageButton actionHeading6;

  @NonNull
  public final ImageButton actionIndent;

  @NonNull
  public final ImageButton actionInsertBullets;

  @NonNull
  public final ImageButton actionInsertCheckbox;

  @NonNull
  public final ImageButton actionInsertNumbers;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionOutdent;

  @NonNull
  public final ImageButton actionRedo;

  @NonNull
  public final ImageButton actionStrikethrough;

  @NonNull
  public final ImageButton actionSubscript;

  @NonNull
  public final ImageButton actionSuperscript;

  @NonNull
  public final ImageButton actionTxtColor;

  @NonNull
  public final ImageButton actionUnderline;

  @NonNull
  public final ImageButton actionUndo;

  @NonNull
  public final CardView cvDocs;

  @NonNull
  public final CardView cvItems;

  @NonNull
  public final CardView cvPO;

  @NonNull
  public final CardView cvTc;

  @NonNull
  public final EditText etSelectBranch;

  @NonNull
  public final ImageView llDocument;

  /**
   * Filled from slot 44; its type comes from the jp.wasabeef.richeditor library, so that library
   * must be available wherever this class is loaded.
   */
  @NonNull
  public final RichEditor mEditor;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final RecyclerView recyclerViewPO;

  /**
   * Container holding the included toolbar; it is slot 1, which the implementation finds by its
   * layout marker and then clears.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvDocument;

  @NonNull
  public final TextInputLayout tilSelectBranch;

  /**
   * A child binding, not a view: its views are reached through its own fields, and the
   * implementation runs its pending bindings in every pass of this binding.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBranchAddress;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvSaveQuotation;

  @NonNull
  public final TextView tvShipAddress;

  @NonNull
  public final TextView tvTC;

  /**
   * Parameters come in alphabetical order of field name, not slot order, so a subclass must pass
   * each slot at the matching position. For example, actionAlignCenter is first and receives slot
   * 38, while actionUndo is 25th and receives slot 19. _localFieldCount is the number of observed
   * fields; the implementation passes 1 for the toolbar.
   */
  protected ActivityRequisitionListVendorInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton actionAlignCenter, ImageButton actionAlignLeft,
      ImageButton actionAlignRight, ImageButton actionBgColor, ImageButton actionBlockquote,
      ImageButton actionBold, ImageButton actionHeading1, ImageButton actionHeading2,
      ImageButton actionHeading3, ImageButton actionHeading4, ImageButton actionHeading5,
      ImageButton actionHeading6, ImageButton actionIndent, ImageButton actionInsertBullets,
      ImageButton actionInsertCheckbox, ImageButton actionInsertNumbers, ImageButton actionItalic,
      ImageButton actionOutdent, ImageButton actionRedo, ImageButton actionStrikethrough,
      ImageButton actionSubscript, ImageButton actionSuperscript, ImageButton actionTxtColor,
      ImageButton actionUnderline, ImageButton actionUndo, CardView cvDocs, CardView cvItems,
      CardView cvPO, CardView cvTc, EditText etSelectBranch, ImageView llDocument,
      RichEditor mEditor, RecyclerView recyclerViewItems, RecyclerView recyclerViewPO,
      RelativeLayout rlTop, RecyclerView rvDocument, TextInputLayout tilSelectBranch,
      ToolbarBackBinding toolbar, TextView tvAddress, TextView tvBranchAddress, TextView tvBranchName,
      TextView tvCompanyName, TextView tvSaveQuotation, TextView tvShipAddress, TextView tvTC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBgColor = actionBgColor;
    this.actionBlockquote = actionBlockquote;
    this.actionBold = actionBold;
    this.actionHeading1 = actionHeading1;
    this.actionHeading2 = actionHeading2;
    this.actionHeading3 = actionHeading3;
    this.actionHeading4 = actionHeading4;
    this.actionHeading5 = actionHeading5;
    this.actionHeading6 = actionHeading6;
    this.actionIndent = actionIndent;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertCheckbox = actionInsertCheckbox;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionItalic = actionItalic;
    this.actionOutdent = actionOutdent;
    this.actionRedo = actionRedo;
    this.actionStrikethrough = actionStrikethrough;
    this.actionSubscript = actionSubscript;
    this.actionSuperscript = actionSuperscript;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.cvDocs = cvDocs;
    this.cvItems = cvItems;
    this.cvPO = cvPO;
    this.cvTc = cvTc;
    this.etSelectBranch = etSelectBranch;
    this.llDocument = llDocument;
    this.mEditor = mEditor;
    this.recyclerViewItems = recyclerViewItems;
    this.recyclerViewPO = recyclerViewPO;
    this.rlTop = rlTop;
    this.rvDocument = rvDocument;
    this.tilSelectBranch = tilSelectBranch;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBranchAddress = tvBranchAddress;
    this.tvBranchName = tvBranchName;
    this.tvCompanyName = tvCompanyName;
    this.tvSaveQuotation = tvSaveQuotation;
    this.tvShipAddress = tvShipAddress;
    this.tvTC = tvTC;
  }

  /**
   * Uses the default component, which is null unless one was set with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityRequisitionListVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionListVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns the binding created for it as this type.
    return ViewDataBinding.<ActivityRequisitionListVendorInfoBinding>inflateInternal(inflater, R.layout.activity_requisition_list_vendor_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequisitionListVendorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionListVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not applied, and the returned view is left
    // detached for the caller to place.
    return ViewDataBinding.<ActivityRequisitionListVendorInfoBinding>inflateInternal(inflater, R.layout.activity_requisition_list_vendor_info, null, false, component);
  }

  /**
   * Builds this binding over a view already inflated from activity_requisition_list_vendor_info
   * instead of inflating a new one.
   */
  public static ActivityRequisitionListVendorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequisitionListVendorInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for the view is of another type.
    return (ActivityRequisitionListVendorInfoBinding)bind(component, view, R.layout.activity_requisition_list_vendor_info);
  }
}
