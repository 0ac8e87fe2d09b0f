/*
 * Holds final, typed references to the views of the requisition purchase-order layout. The views
 * include a row of formatting ImageButtons, a RichEditor, advance and discount amount inputs, two
 * spinners, and text views for parties and totals. It also offers static factories that inflate
 * that layout or wrap a view already inflated from it. As in the user-info binding, the overloads
 * without a component take DataBindingUtil's default component. They delegate to the overload that
 * passes the layout id to ViewDataBinding's inflateInternal or bind. A subclass resolves each view
 * and passes it into the protected constructor, so each field is assigned once.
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

@SuppressWarnings("unchecked")
public abstract class ActivityRequisitionListUserPoBinding extends ViewDataBinding {
  /**
   * The action fields are plain ImageButtons; nothing in this class links them to mEditor, so each
   * needs its own click listener to affect the editor.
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
  public final Button btnGeneratePO;

  @NonNull
  public final CardView cvAdvance;

  @NonNull
  public final CardView cvDocs;

  @NonNull
  public final CardView cvItems;

  @NonNull
  public final EditText etAdvanceAmt;

  @NonNull
  public final EditText etDiscountAmt;

  @NonNull
  public final LinearLayout llAdvance;

  /**
   * Despite its ll prefix this field is declared as an ImageView, so only ImageView and View
   * methods are available on it.
   */
  @NonNull
  public final ImageView llDocument;

  @NonNull
  public final LinearLayout llRight;

  /**
   * A RichEditor from the richeditor library imported above; its content is read and written
   * through that library's API rather than as EditText text.
   */
  @NonNull
  public final RichEditor mEditor;

  @NonNull
  public final RadioButton rbAdvanceNo;

  @NonNull
  public final RadioButton rbAdvanceYes;

  /**
   * RadioGroup.getCheckedRadioButtonId returns -1 when no button in the group is checked, so
   * callers reading the advance choice must handle that case.
   */
  @NonNull
  public final RadioGroup rbgrupAdvance;

  /**
   * Neither RecyclerView shows any rows until a LayoutManager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvDocument;

  /**
   * Spinner.getSelectedItem returns null when the adapter is empty or missing, so both spinners
   * need a populated adapter before a selection is read.
   */
  @NonNull
  public final Spinner spinnerSelectCostType;

  @NonNull
  public final Spinner spinnerSelectPayment;

  /**
   * The two TextInputLayout fields are held separately from etAdvanceAmt and etDiscountAmt. A hint
   * or error meant for the layout is set here, while the typed text is read from the EditText.
   */
  @NonNull
  public final TextInputLayout tilAdvanceAmt;

  @NonNull
  public final TextInputLayout tilDiscountAmt;

  /**
   * A binding of the included toolbar layout, not a single view; its views are reached through
   * this object.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvAdvanceAmount;

  @NonNull
  public final TextView tvBranchAddress;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCBranchAddress;

  @NonNull
  public final TextView tvCBranchName;

  @NonNull
  public final TextView tvCostType;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGSTAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvReqCode;

  @NonNull
  public final TextView tvReqTitle;

  @NonNull
  public final TextView tvShipAddress;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Each argument is stored in the field of the same name, in alphabetical order. With 25
   * ImageButtons and 17 TextViews in the list, swapping two same-typed arguments compiles but
   * misroutes views, for example etAdvanceAmt and etDiscountAmt. _localFieldCount tells
   * ViewDataBinding how many observed local fields the subclass tracks.
   */
  protected ActivityRequisitionListUserPoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton actionAlignCenter, ImageButton actionAlignLeft,
      ImageButton actionAlignRight, ImageButton actionBgColor, ImageButton actionBlockquote,
      ImageButton actionBold, ImageButton actionHeading1, ImageButton actionHeading2,
      ImageButton actionHeading3, ImageButton actionHeading4, ImageButton actionHeading5,
      ImageButton actionHeading6, ImageButton actionIndent, ImageButton actionInsertBullets,
      ImageButton actionInsertCheckbox, ImageButton actionInsertNumbers, ImageButton actionItalic,
      ImageButton actionOutdent, ImageButton actionRedo, ImageButton actionStrikethrough,
      ImageButton actionSubscript, ImageButton actionSuperscript, ImageButton actionTxtColor,
      ImageButton actionUnderline, ImageButton actionUndo, Button btnGeneratePO, CardView cvAdvance,
      CardView cvDocs, CardView cvItems, EditText etAdvanceAmt, EditText etDiscountAmt,
      LinearLayout llAdvance, ImageView llDocument, LinearLayout llRight, RichEditor mEditor,
      RadioButton rbAdvanceNo, RadioButton rbAdvanceYes, RadioGroup rbgrupAdvance,
      RecyclerView recyclerView, RelativeLayout rlTop, RecyclerView rvDocument,
      Spinner spinnerSelectCostType, Spinner spinnerSelectPayment, TextInputLayout tilAdvanceAmt,
      TextInputLayout tilDiscountAmt, ToolbarBackBinding toolbar, TextView tvAdvanceAmount,
      TextView tvBranchAddress, TextView tvBranchName, TextView tvCBranchAddress,
      TextView tvCBranchName, TextView tvCostType, TextView tvDiscountAmount, TextView tvEmail,
      TextView tvGSTAmount, TextView tvGrossAmount, TextView tvMobile, TextView tvName,
      TextView tvNetAmount, TextView tvReqCode, TextView tvReqTitle, TextView tvShipAddress,
      TextView tvTotalAmount) {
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
    this.btnGeneratePO = btnGeneratePO;
    this.cvAdvance = cvAdvance;
    this.cvDocs = cvDocs;
    this.cvItems = cvItems;
    this.etAdvanceAmt = etAdvanceAmt;
    this.etDiscountAmt = etDiscountAmt;
    this.llAdvance = llAdvance;
    this.llDocument = llDocument;
    this.llRight = llRight;
    this.mEditor = mEditor;
    this.rbAdvanceNo = rbAdvanceNo;
    this.rbAdvanceYes = rbAdvanceYes;
    this.rbgrupAdvance = rbgrupAdvance;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.rvDocument = rvDocument;
    this.spinnerSelectCostType = spinnerSelectCostType;
    this.spinnerSelectPayment = spinnerSelectPayment;
    this.tilAdvanceAmt = tilAdvanceAmt;
    this.tilDiscountAmt = tilDiscountAmt;
    this.toolbar = toolbar;
    this.tvAdvanceAmount = tvAdvanceAmount;
    this.tvBranchAddress = tvBranchAddress;
    this.tvBranchName = tvBranchName;
    this.tvCBranchAddress = tvCBranchAddress;
    this.tvCBranchName = tvCBranchName;
    this.tvCostType = tvCostType;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvEmail = tvEmail;
    this.tvGSTAmount = tvGSTAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNetAmount = tvNetAmount;
    this.tvReqCode = tvReqCode;
    this.tvReqTitle = tvReqTitle;
    this.tvShipAddress = tvShipAddress;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * root may be null; attachToRoot true adds the inflated view to root, while false uses root only
   * for layout parameters.
   */
  @NonNull
  public static ActivityRequisitionListUserPoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component last set through
    // DataBindingUtil.setDefaultComponent, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component may be null. The three-argument overload ends here.
   */
  @NonNull
  @Deprecated
  public static ActivityRequisitionListUserPoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns its binding, typed by the
    // explicit generic argument.
    return ViewDataBinding.<ActivityRequisitionListUserPoBinding>inflateInternal(inflater, R.layout.activity_requisition_list_user_po, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with a null root and attachToRoot false, reached through the
   * two-argument overload.
   */
  @NonNull
  public static ActivityRequisitionListUserPoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequisitionListUserPoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view is left without a parent, so the caller must attach it or set it as
    // content.
    return ViewDataBinding.<ActivityRequisitionListUserPoBinding>inflateInternal(inflater, R.layout.activity_requisition_list_user_po, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout instead of creating new ones.
   */
  public static ActivityRequisitionListUserPoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequisitionListUserPoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is declared to return the general binding type, so the result is cast
    // to this class.
    return (ActivityRequisitionListUserPoBinding)bind(component, view, R.layout.activity_requisition_list_user_po);
  }
}
