/*
 * Holds typed references to every view of the activity_user_invoice_generate_direct layout, so
 * screen code can reach each widget through a field instead of looking it up by id. Callers get an
 * instance in one of two ways: the inflate methods build the view tree from the layout, and the
 * bind methods attach to a tree that already exists. Both paths pass the layout id to
 * ViewDataBinding, which returns the concrete binding. That binding's constructor passes the root
 * view and local field count up to ViewDataBinding and then stores each view in a final field, so
 * the references never change after construction.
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
import android.widget.RelativeLayout;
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

/**
 * Abstract, so no instance can be made directly; every instance comes back from the static inflate
 * and bind methods below, cast to this type. The class declares no variables or setters, so it
 * only exposes views and does no data binding of its own.
 */
public abstract class ActivityUserInvoiceGenerateDirectBinding extends ViewDataBinding {
  /**
   * ItemsLayout keeps its capitalised name as written, and code that uses this binding refers to
   * it by exactly that spelling. Renaming the field means changing every reference to it.
   */
  @NonNull
  public final LinearLayout ItemsLayout;

  /**
   * This is the first of 25 ImageButton fields that run through actionUndo. Nothing here attaches
   * listeners to them or links them to mEditor, so whatever the buttons do must be set up by the
   * code that holds the binding.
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
   * Seven CardView fields start here, one per suffix: BackStamp, BuiltIn, DelivryChallan,
   * EwayBill, FrontStamp, InvCopy and WeBridge. The same seven suffixes recur on the img
   * ImageViews, the ll RelativeLayouts and the rl LinearLayouts. A change to one slot usually
   * touches all four fields with that suffix.
   */
  @NonNull
  public final CardView cardDeleteBackStamp;

  @NonNull
  public final CardView cardDeleteBuiltIn;

  @NonNull
  public final CardView cardDeleteDelivryChallan;

  @NonNull
  public final CardView cardDeleteEwayBill;

  @NonNull
  public final CardView cardDeleteFrontStamp;

  @NonNull
  public final CardView cardDeleteInvCopy;

  @NonNull
  public final CardView cardDeleteWeBridge;

  /**
   * cvAdvance is a CardView, but it has none of the seven slot suffixes, so it stands apart from
   * the cardDelete group.
   */
  @NonNull
  public final CardView cvAdvance;

  /**
   * There are four EditText fields here, and four TextInputLayout fields further down share their
   * suffixes (AdvanceAmt, Date, DiscountAmt, InvoiceNo).
   */
  @NonNull
  public final EditText etAdvanceAmt;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etDiscountAmt;

  @NonNull
  public final EditText etInvoiceNo;

  @NonNull
  public final ImageView imgBackStamp;

  @NonNull
  public final ImageView imgBuiltIn;

  @NonNull
  public final ImageView imgDelivryChallan;

  @NonNull
  public final ImageView imgEwayBill;

  @NonNull
  public final ImageView imgFrontStamp;

  @NonNull
  public final ImageView imgInvCopy;

  @NonNull
  public final ImageView imgWeBridge;

  /**
   * llAdvance and llAdvanceCalc are LinearLayouts, while the seven slot fields with the ll prefix
   * below are RelativeLayouts. The prefix does not tell the type, so go by the declared type when
   * casting or changing layout params.
   */
  @NonNull
  public final LinearLayout llAdvance;

  @NonNull
  public final LinearLayout llAdvanceCalc;

  @NonNull
  public final RelativeLayout llBackStamp;

  @NonNull
  public final RelativeLayout llBuiltIn;

  @NonNull
  public final RelativeLayout llDelivryChallan;

  @NonNull
  public final RelativeLayout llEwayBill;

  @NonNull
  public final RelativeLayout llFrontStamp;

  @NonNull
  public final RelativeLayout llInvCopy;

  /**
   * Despite its ll prefix, llSave is declared as a Button, not a layout. Only Button and View
   * methods apply to it.
   */
  @NonNull
  public final Button llSave;

  @NonNull
  public final RelativeLayout llWeBridge;

  /**
   * mEditor is the RichEditor from the jp.wasabeef.richeditor library. It is the only field of
   * that type.
   */
  @NonNull
  public final RichEditor mEditor;

  @NonNull
  public final RadioButton rbAdvanceNo;

  @NonNull
  public final RadioButton rbAdvanceYes;

  /**
   * rbgrupAdvance is the RadioGroup. rbAdvanceYes and rbAdvanceNo are declared as separate fields,
   * so callers can read either button directly or ask the group which one is checked.
   */
  @NonNull
  public final RadioGroup rbgrupAdvance;

  @NonNull
  public final RecyclerView recyclerViewItems;

  /**
   * The seven rl fields are LinearLayouts even though their prefix differs from the RelativeLayout
   * ll fields with the same suffixes.
   */
  @NonNull
  public final LinearLayout rlBackStamp;

  @NonNull
  public final LinearLayout rlBuiltIn;

  @NonNull
  public final LinearLayout rlDelivryChallan;

  @NonNull
  public final LinearLayout rlEwayBill;

  @NonNull
  public final LinearLayout rlFrontStamp;

  @NonNull
  public final LinearLayout rlInvCopy;

  @NonNull
  public final LinearLayout rlWeBridge;

  @NonNull
  public final Spinner spinnerCompanyBranch;

  @NonNull
  public final Spinner spinnerExpenseType;

  @NonNull
  public final Spinner spinnerSelectPayment;

  @NonNull
  public final Spinner spinnerVendorBranch;

  @NonNull
  public final TextInputLayout tilAdvanceAmt;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilDiscountAmt;

  @NonNull
  public final TextInputLayout tilInvoiceNo;

  /**
   * toolbar holds a nested binding of type ToolbarBackBinding, not a View, so the toolbar's own
   * widgets are reached through that object's fields.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * The eleven TextView fields from here to tvVendorName are display-only references. No text is
   * set on them in this class.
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
  public final TextView tvHint;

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
   * Protected, so only subclasses can call it. The parameter list must stay in step with the field
   * list: adding, removing or reordering a view means changing this signature and every subclass
   * call together, otherwise a view lands in the wrong field or the call no longer compiles.
   */
  protected ActivityUserInvoiceGenerateDirectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ItemsLayout, ImageButton actionAlignCenter,
      ImageButton actionAlignLeft, ImageButton actionAlignRight, ImageButton actionBgColor,
      ImageButton actionBlockquote, ImageButton actionBold, ImageButton actionHeading1,
      ImageButton actionHeading2, ImageButton actionHeading3, ImageButton actionHeading4,
      ImageButton actionHeading5, ImageButton actionHeading6, ImageButton actionIndent,
      ImageButton actionInsertBullets, ImageButton actionInsertCheckbox,
      ImageButton actionInsertNumbers, ImageButton actionItalic, ImageButton actionOutdent,
      ImageButton actionRedo, ImageButton actionStrikethrough, ImageButton actionSubscript,
      ImageButton actionSuperscript, ImageButton actionTxtColor, ImageButton actionUnderline,
      ImageButton actionUndo, CardView cardDeleteBackStamp, CardView cardDeleteBuiltIn,
      CardView cardDeleteDelivryChallan, CardView cardDeleteEwayBill, CardView cardDeleteFrontStamp,
      CardView cardDeleteInvCopy, CardView cardDeleteWeBridge, CardView cvAdvance,
      EditText etAdvanceAmt, EditText etDate, EditText etDiscountAmt, EditText etInvoiceNo,
      ImageView imgBackStamp, ImageView imgBuiltIn, ImageView imgDelivryChallan, ImageView imgEwayBill,
      ImageView imgFrontStamp, ImageView imgInvCopy, ImageView imgWeBridge, LinearLayout llAdvance,
      LinearLayout llAdvanceCalc, RelativeLayout llBackStamp, RelativeLayout llBuiltIn,
      RelativeLayout llDelivryChallan, RelativeLayout llEwayBill, RelativeLayout llFrontStamp,
      RelativeLayout llInvCopy, Button llSave, RelativeLayout llWeBridge, RichEditor mEditor,
      RadioButton rbAdvanceNo, RadioButton rbAdvanceYes, RadioGroup rbgrupAdvance,
      RecyclerView recyclerViewItems, LinearLayout rlBackStamp, LinearLayout rlBuiltIn,
      LinearLayout rlDelivryChallan, LinearLayout rlEwayBill, LinearLayout rlFrontStamp,
      LinearLayout rlInvCopy, LinearLayout rlWeBridge, Spinner spinnerCompanyBranch,
      Spinner spinnerExpenseType, Spinner spinnerSelectPayment, Spinner spinnerVendorBranch,
      TextInputLayout tilAdvanceAmt, TextInputLayout tilDate, TextInputLayout tilDiscountAmt,
      TextInputLayout tilInvoiceNo, ToolbarBackBinding toolbar, TextView tvAdvanceAmount,
      TextView tvCompanyAddress, TextView tvDiscountAmount, TextView tvGSTAmount,
      TextView tvGrossAmount, TextView tvHint, TextView tvNetAmount, TextView tvSelectItem,
      TextView tvTotalAmount, TextView tvVendorAddress, TextView tvVendorName) {
    // Java requires the super call to come first. It hands ViewDataBinding the binding component,
    // the root view and the number of local fields it tracks, and the field assignments follow.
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
    this.cardDeleteBackStamp = cardDeleteBackStamp;
    this.cardDeleteBuiltIn = cardDeleteBuiltIn;
    this.cardDeleteDelivryChallan = cardDeleteDelivryChallan;
    this.cardDeleteEwayBill = cardDeleteEwayBill;
    this.cardDeleteFrontStamp = cardDeleteFrontStamp;
    this.cardDeleteInvCopy = cardDeleteInvCopy;
    this.cardDeleteWeBridge = cardDeleteWeBridge;
    this.cvAdvance = cvAdvance;
    this.etAdvanceAmt = etAdvanceAmt;
    this.etDate = etDate;
    this.etDiscountAmt = etDiscountAmt;
    this.etInvoiceNo = etInvoiceNo;
    this.imgBackStamp = imgBackStamp;
    this.imgBuiltIn = imgBuiltIn;
    this.imgDelivryChallan = imgDelivryChallan;
    this.imgEwayBill = imgEwayBill;
    this.imgFrontStamp = imgFrontStamp;
    this.imgInvCopy = imgInvCopy;
    this.imgWeBridge = imgWeBridge;
    this.llAdvance = llAdvance;
    this.llAdvanceCalc = llAdvanceCalc;
    this.llBackStamp = llBackStamp;
    this.llBuiltIn = llBuiltIn;
    this.llDelivryChallan = llDelivryChallan;
    this.llEwayBill = llEwayBill;
    this.llFrontStamp = llFrontStamp;
    this.llInvCopy = llInvCopy;
    this.llSave = llSave;
    this.llWeBridge = llWeBridge;
    this.mEditor = mEditor;
    this.rbAdvanceNo = rbAdvanceNo;
    this.rbAdvanceYes = rbAdvanceYes;
    this.rbgrupAdvance = rbgrupAdvance;
    this.recyclerViewItems = recyclerViewItems;
    this.rlBackStamp = rlBackStamp;
    this.rlBuiltIn = rlBuiltIn;
    this.rlDelivryChallan = rlDelivryChallan;
    this.rlEwayBill = rlEwayBill;
    this.rlFrontStamp = rlFrontStamp;
    this.rlInvCopy = rlInvCopy;
    this.rlWeBridge = rlWeBridge;
    this.spinnerCompanyBranch = spinnerCompanyBranch;
    this.spinnerExpenseType = spinnerExpenseType;
    this.spinnerSelectPayment = spinnerSelectPayment;
    this.spinnerVendorBranch = spinnerVendorBranch;
    this.tilAdvanceAmt = tilAdvanceAmt;
    this.tilDate = tilDate;
    this.tilDiscountAmt = tilDiscountAmt;
    this.tilInvoiceNo = tilInvoiceNo;
    this.toolbar = toolbar;
    this.tvAdvanceAmount = tvAdvanceAmount;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGSTAmount = tvGSTAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvHint = tvHint;
    this.tvNetAmount = tvNetAmount;
    this.tvSelectItem = tvSelectItem;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVendorAddress = tvVendorAddress;
    this.tvVendorName = tvVendorName;
  }

  /**
   * This is the usual entry point. It forwards to the four-argument overload with
   * DataBindingUtil's default component. A non-null root with attachToRoot false lets the inflated
   * root take its layout params from that parent without being added to it.
   */
  @NonNull
  public static ActivityUserInvoiceGenerateDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInvoiceGenerateDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_user_invoice_generate_direct and returns the
    // binding typed by the explicit type argument, so no cast is needed here.
    return ViewDataBinding.<ActivityUserInvoiceGenerateDirectBinding>inflateInternal(inflater, R.layout.activity_user_invoice_generate_direct, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so it behaves like passing a null root and false. The root view
   * then gets no layout params from a parent until it is attached somewhere.
   */
  @NonNull
  public static ActivityUserInvoiceGenerateDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInvoiceGenerateDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The hard-coded null and false here make this the unparented case of inflateInternal. This
    // path needs no ViewGroup.
    return ViewDataBinding.<ActivityUserInvoiceGenerateDirectBinding>inflateInternal(inflater, R.layout.activity_user_invoice_generate_direct, null, false, component);
  }

  /**
   * Use this overload when the view tree already exists, for example after the layout was inflated
   * elsewhere. It forwards with the default component, just as the inflate overloads do.
   */
  public static ActivityUserInvoiceGenerateDirectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInvoiceGenerateDirectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is looked up with this layout id and returns the base type, which is
    // then cast. The cast assumes the view's tree came from activity_user_invoice_generate_direct.
    return (ActivityUserInvoiceGenerateDirectBinding)bind(component, view, R.layout.activity_user_invoice_generate_direct);
  }
}
