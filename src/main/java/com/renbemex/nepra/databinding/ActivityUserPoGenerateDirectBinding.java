/*
 * Holds a final reference to each view of the activity_user_po_generate_direct layout: a
 * RichEditor with a row of ImageButtons, CardViews, amount EditTexts and TextViews, a RadioGroup
 * with two RadioButtons, two RecyclerViews, four Spinners, a save Button and the nested toolbar
 * binding. The inflate overloads build the tree from that layout, and bind attaches to a tree that
 * already exists. ViewDataBinding then creates the concrete subclass, which passes the views into
 * the protected constructor. The class sets no listeners, adapters, text or visibility; it only
 * exposes the views.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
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

public abstract class ActivityUserPoGenerateDirectBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this name starts with a capital letter, so callers write
   * binding.ItemsLayout.
   */
  @NonNull
  public final LinearLayout ItemsLayout;

  /**
   * The ImageButtons from here through actionUndo differ only by name. The constructor's parameter
   * order alone decides which view each field holds.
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

  /**
   * Both cards are exposed as CardView, and this class changes neither one's visibility.
   */
  @NonNull
  public final CardView cvAdvance;

  @NonNull
  public final CardView cvDocs;

  /**
   * This class only holds the EditTexts and reads no amount from them.
   */
  @NonNull
  public final EditText etAdvanceAmt;

  @NonNull
  public final EditText etDiscountAmt;

  @NonNull
  public final LinearLayout llAdvance;

  @NonNull
  public final LinearLayout llAdvanceCalc;

  /**
   * Despite the ll prefix, this is an ImageView, not a LinearLayout, so it holds no child views.
   */
  @NonNull
  public final ImageView llDocument;

  /**
   * Also typed by its real class: a Button, not a layout.
   */
  @NonNull
  public final Button llSave;

  /**
   * RichEditor comes from the jp.wasabeef.richeditor library. This class only holds it and neither
   * loads nor reads its content.
   */
  @NonNull
  public final RichEditor mEditor;

  @NonNull
  public final RadioButton rbAdvanceNo;

  @NonNull
  public final RadioButton rbAdvanceYes;

  /**
   * The group and its two buttons are separate fields, and the group's checked id shows which
   * button is selected.
   */
  @NonNull
  public final RadioGroup rbgrupAdvance;

  /**
   * Neither RecyclerView gets a layout manager or adapter here, and without both it shows no rows.
   */
  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final RecyclerView rvDocument;

  /**
   * The four Spinners likewise receive no adapter or selection from this class.
   */
  @NonNull
  public final Spinner spinnerCompanyBranch;

  @NonNull
  public final Spinner spinnerExpenseType;

  @NonNull
  public final Spinner spinnerSelectPayment;

  @NonNull
  public final Spinner spinnerVendorBranch;

  /**
   * Kept apart from the EditTexts so the input-layout wrappers can be reached directly.
   */
  @NonNull
  public final TextInputLayout tilAdvanceAmt;

  @NonNull
  public final TextInputLayout tilDiscountAmt;

  /**
   * The toolbar is its own binding, so its views are reached through toolbar's fields, not
   * directly on this object.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * None of these TextViews gets text from this class, so whatever they show is set by the holder
   * of the binding.
   */
  @NonNull
  public final TextView tvAdvanceAmount;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvGSTAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvSelectItem;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvVendorAddress;

  @NonNull
  public final TextView tvVendorName;

  /**
   * Parameters follow the same order as the fields. Many share a type, so passing two ImageButtons
   * or TextViews in swapped order still compiles and wires the wrong views.
   */
  protected ActivityUserPoGenerateDirectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ItemsLayout, ImageButton actionAlignCenter,
      ImageButton actionAlignLeft, ImageButton actionAlignRight, ImageButton actionBgColor,
      ImageButton actionBlockquote, ImageButton actionBold, ImageButton actionHeading1,
      ImageButton actionHeading2, ImageButton actionHeading3, ImageButton actionHeading4,
      ImageButton actionHeading5, ImageButton actionHeading6, ImageButton actionIndent,
      ImageButton actionInsertBullets, ImageButton actionInsertCheckbox,
      ImageButton actionInsertNumbers, ImageButton actionItalic, ImageButton actionOutdent,
      ImageButton actionRedo, ImageButton actionStrikethrough, ImageButton actionSubscript,
      ImageButton actionSuperscript, ImageButton actionTxtColor, ImageButton actionUnderline,
      ImageButton actionUndo, CardView cvAdvance, CardView cvDocs, EditText etAdvanceAmt,
      EditText etDiscountAmt, LinearLayout llAdvance, LinearLayout llAdvanceCalc, ImageView llDocument,
      Button llSave, RichEditor mEditor, RadioButton rbAdvanceNo, RadioButton rbAdvanceYes,
      RadioGroup rbgrupAdvance, RecyclerView recyclerViewItems, RecyclerView rvDocument,
      Spinner spinnerCompanyBranch, Spinner spinnerExpenseType, Spinner spinnerSelectPayment,
      Spinner spinnerVendorBranch, TextInputLayout tilAdvanceAmt, TextInputLayout tilDiscountAmt,
      ToolbarBackBinding toolbar, TextView tvAdvanceAmount, TextView tvCompanyAddress,
      TextView tvDiscountAmount, TextView tvGSTAmount, TextView tvGrossAmount, TextView tvNetAmount,
      TextView tvSelectItem, TextView tvTotalAmount, TextView tvVendorAddress,
      TextView tvVendorName) {
    // _localFieldCount goes to ViewDataBinding unchanged; the concrete subclass decides how many
    // observed sources there are.
    super(_bindingComponent, _root, _localFieldCount);
    this.ItemsLayout = ItemsLayout;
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
    this.cvAdvance = cvAdvance;
    this.cvDocs = cvDocs;
    this.etAdvanceAmt = etAdvanceAmt;
    this.etDiscountAmt = etDiscountAmt;
    this.llAdvance = llAdvance;
    this.llAdvanceCalc = llAdvanceCalc;
    this.llDocument = llDocument;
    this.llSave = llSave;
    this.mEditor = mEditor;
    this.rbAdvanceNo = rbAdvanceNo;
    this.rbAdvanceYes = rbAdvanceYes;
    this.rbgrupAdvance = rbgrupAdvance;
    this.recyclerViewItems = recyclerViewItems;
    this.rvDocument = rvDocument;
    this.spinnerCompanyBranch = spinnerCompanyBranch;
    this.spinnerExpenseType = spinnerExpenseType;
    this.spinnerSelectPayment = spinnerSelectPayment;
    this.spinnerVendorBranch = spinnerVendorBranch;
    this.tilAdvanceAmt = tilAdvanceAmt;
    this.tilDiscountAmt = tilDiscountAmt;
    this.toolbar = toolbar;
    this.tvAdvanceAmount = tvAdvanceAmount;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGSTAmount = tvGSTAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvNetAmount = tvNetAmount;
    this.tvSelectItem = tvSelectItem;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVendorAddress = tvVendorAddress;
    this.tvVendorName = tvVendorName;
  }

  @NonNull
  public static ActivityUserPoGenerateDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's current default component, so it behaves like the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserPoGenerateDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which tree to build. The root and attachToRoot arguments
    // then decide whether that tree is added to root.
    return ViewDataBinding.<ActivityUserPoGenerateDirectBinding>inflateInternal(inflater, R.layout.activity_user_po_generate_direct, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPoGenerateDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result of this overload is a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserPoGenerateDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityUserPoGenerateDirectBinding>inflateInternal(inflater, R.layout.activity_user_po_generate_direct, null, false, component);
  }

  public static ActivityUserPoGenerateDirectBinding bind(@NonNull View view) {
    // Uses the default component, just as the inflate overloads without a component argument do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUserPoGenerateDirectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for this layout, and the cast
    // narrows the general result to this type.
    return (ActivityUserPoGenerateDirectBinding)bind(component, view, R.layout.activity_user_po_generate_direct);
  }
}
