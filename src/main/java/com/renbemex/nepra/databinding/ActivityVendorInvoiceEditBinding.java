/*
 * Holds direct references to every id'd view of the vendor invoice edit screen, plus the static
 * entry points that create or attach that holder. The inflate overloads build the view tree from
 * R.layout.activity_vendor_invoice_edit through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated counterparts. The class is
 * abstract, so each entry point returns a concrete subclass, whose constructor sets every final
 * field once; the toolbar field holds a nested binding for an included layout rather than a plain
 * view.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Every field is final and set once in the constructor, and the NonNull marks let callers read a
 * view straight after inflate or bind, with no null check or findViewById.
 */
public abstract class ActivityVendorInvoiceEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvoice;

  /**
   * The cardDelete, img, ll and rl fields come in groups of four that share a suffix, and each of
   * the seven suffixes (BackStamp, BuiltIn, DelivryChallan, EwayBill, FrontStamp, InvCopy,
   * WeBridge) has all four kinds, so work on one slot usually spans four fields.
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

  @NonNull
  public final CardView cvInvoice;

  @NonNull
  public final CardView cvItems;

  @NonNull
  public final CardView cvQuotation;

  @NonNull
  public final EditText etDate;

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

  @NonNull
  public final ImageView ivPDF;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAdvanceCalc;

  @NonNull
  public final LinearLayout llApproveBy;

  /**
   * Declared as RelativeLayout, while the rl-prefixed fields of the same groups are LinearLayouts;
   * casts and layout-parameter code must follow the declared types, not the prefixes.
   */
  @NonNull
  public final RelativeLayout llBackStamp;

  @NonNull
  public final RelativeLayout llBuiltIn;

  @NonNull
  public final LinearLayout llCalculation;

  @NonNull
  public final LinearLayout llCheckedBy;

  @NonNull
  public final LinearLayout llCreateBy;

  @NonNull
  public final RelativeLayout llDelivryChallan;

  @NonNull
  public final RelativeLayout llEwayBill;

  @NonNull
  public final RelativeLayout llFrontStamp;

  @NonNull
  public final RelativeLayout llInvCopy;

  @NonNull
  public final LinearLayout llRejectdBy;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llVerifyBy;

  @NonNull
  public final RelativeLayout llWeBridge;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewItems;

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

  /**
   * Hint and error display belong to the TextInputLayout fields, while the typed text is read from
   * and written to the EditText fields etDate and etInvoiceNo.
   */
  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilInvoiceNo;

  /**
   * A nested binding for the included toolbar layout, not a View: its views are fields of
   * ToolbarBackBinding, and its root view is reached through getRoot().
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final TextView tvAdvanceAmount;

  @NonNull
  public final TextView tvApproveReject;

  @NonNull
  public final TextView tvApprovedBy;

  @NonNull
  public final TextView tvBranchAddress;

  @NonNull
  public final TextView tvBranchTitle;

  @NonNull
  public final TextView tvCBranchAddress;

  @NonNull
  public final TextView tvCBranchName;

  @NonNull
  public final TextView tvCheckedBy;

  @NonNull
  public final TextView tvCostType;

  @NonNull
  public final TextView tvCreateBy;

  @NonNull
  public final TextView tvDiscountAmount;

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
  public final TextView tvQuoNo;

  @NonNull
  public final TextView tvRejectdBy;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvReqNo;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvVerifyBy;

  /**
   * Only stores what it is given. The subclass passes views it has already located in the inflated
   * tree, and it supplies them by position. So this parameter list must keep exactly this field
   * order, because swapping two parameters of the same type would still compile yet point fields
   * at the wrong views.
   */
  protected ActivityVendorInvoiceEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInvoice, CardView cardDeleteBackStamp, CardView cardDeleteBuiltIn,
      CardView cardDeleteDelivryChallan, CardView cardDeleteEwayBill, CardView cardDeleteFrontStamp,
      CardView cardDeleteInvCopy, CardView cardDeleteWeBridge, CardView cvInvoice, CardView cvItems,
      CardView cvQuotation, EditText etDate, EditText etInvoiceNo, ImageView imgBackStamp,
      ImageView imgBuiltIn, ImageView imgDelivryChallan, ImageView imgEwayBill,
      ImageView imgFrontStamp, ImageView imgInvCopy, ImageView imgWeBridge, ImageView ivPDF,
      LinearLayout ll, LinearLayout llAdvanceCalc, LinearLayout llApproveBy, RelativeLayout llBackStamp,
      RelativeLayout llBuiltIn, LinearLayout llCalculation, LinearLayout llCheckedBy,
      LinearLayout llCreateBy, RelativeLayout llDelivryChallan, RelativeLayout llEwayBill,
      RelativeLayout llFrontStamp, RelativeLayout llInvCopy, LinearLayout llRejectdBy,
      LinearLayout llRight, LinearLayout llVerifyBy, RelativeLayout llWeBridge,
      RecyclerView recyclerViewItems, LinearLayout rlBackStamp, LinearLayout rlBuiltIn,
      LinearLayout rlDelivryChallan, LinearLayout rlEwayBill, LinearLayout rlFrontStamp,
      LinearLayout rlInvCopy, LinearLayout rlWeBridge, TextInputLayout tilDate,
      TextInputLayout tilInvoiceNo, ToolbarBackBinding toolbar, TextView tvAdvanceAmount,
      TextView tvApproveReject, TextView tvApprovedBy, TextView tvBranchAddress,
      TextView tvBranchTitle, TextView tvCBranchAddress, TextView tvCBranchName,
      TextView tvCheckedBy, TextView tvCostType, TextView tvCreateBy, TextView tvDiscountAmount,
      TextView tvGSTAmount, TextView tvGrossAmount, TextView tvMobile, TextView tvName,
      TextView tvNetAmount, TextView tvQuoNo, TextView tvRejectdBy, TextView tvRemark,
      TextView tvRemarkTitle, TextView tvReqNo, TextView tvTotalAmount, TextView tvVerifyBy) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
    // the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvoice = btnInvoice;
    this.cardDeleteBackStamp = cardDeleteBackStamp;
    this.cardDeleteBuiltIn = cardDeleteBuiltIn;
    this.cardDeleteDelivryChallan = cardDeleteDelivryChallan;
    this.cardDeleteEwayBill = cardDeleteEwayBill;
    this.cardDeleteFrontStamp = cardDeleteFrontStamp;
    this.cardDeleteInvCopy = cardDeleteInvCopy;
    this.cardDeleteWeBridge = cardDeleteWeBridge;
    this.cvInvoice = cvInvoice;
    this.cvItems = cvItems;
    this.cvQuotation = cvQuotation;
    this.etDate = etDate;
    this.etInvoiceNo = etInvoiceNo;
    this.imgBackStamp = imgBackStamp;
    this.imgBuiltIn = imgBuiltIn;
    this.imgDelivryChallan = imgDelivryChallan;
    this.imgEwayBill = imgEwayBill;
    this.imgFrontStamp = imgFrontStamp;
    this.imgInvCopy = imgInvCopy;
    this.imgWeBridge = imgWeBridge;
    this.ivPDF = ivPDF;
    this.ll = ll;
    this.llAdvanceCalc = llAdvanceCalc;
    this.llApproveBy = llApproveBy;
    this.llBackStamp = llBackStamp;
    this.llBuiltIn = llBuiltIn;
    this.llCalculation = llCalculation;
    this.llCheckedBy = llCheckedBy;
    this.llCreateBy = llCreateBy;
    this.llDelivryChallan = llDelivryChallan;
    this.llEwayBill = llEwayBill;
    this.llFrontStamp = llFrontStamp;
    this.llInvCopy = llInvCopy;
    this.llRejectdBy = llRejectdBy;
    this.llRight = llRight;
    this.llVerifyBy = llVerifyBy;
    this.llWeBridge = llWeBridge;
    this.recyclerViewItems = recyclerViewItems;
    this.rlBackStamp = rlBackStamp;
    this.rlBuiltIn = rlBuiltIn;
    this.rlDelivryChallan = rlDelivryChallan;
    this.rlEwayBill = rlEwayBill;
    this.rlFrontStamp = rlFrontStamp;
    this.rlInvCopy = rlInvCopy;
    this.rlWeBridge = rlWeBridge;
    this.tilDate = tilDate;
    this.tilInvoiceNo = tilInvoiceNo;
    this.toolbar = toolbar;
    this.tvAdvanceAmount = tvAdvanceAmount;
    this.tvApproveReject = tvApproveReject;
    this.tvApprovedBy = tvApprovedBy;
    this.tvBranchAddress = tvBranchAddress;
    this.tvBranchTitle = tvBranchTitle;
    this.tvCBranchAddress = tvCBranchAddress;
    this.tvCBranchName = tvCBranchName;
    this.tvCheckedBy = tvCheckedBy;
    this.tvCostType = tvCostType;
    this.tvCreateBy = tvCreateBy;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGSTAmount = tvGSTAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNetAmount = tvNetAmount;
    this.tvQuoNo = tvQuoNo;
    this.tvRejectdBy = tvRejectdBy;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvReqNo = tvReqNo;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVerifyBy = tvVerifyBy;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the new tree to root, while false uses root
   * only to supply layout parameters for the tree's top view.
   */
  @NonNull
  public static ActivityVendorInvoiceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which is null unless the app set one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorInvoiceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVendorInvoiceEditBinding>inflateInternal(inflater, R.layout.activity_vendor_invoice_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityVendorInvoiceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVendorInvoiceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityVendorInvoiceEditBinding>inflateInternal(inflater, R.layout.activity_vendor_invoice_edit, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere from this same layout, such as one set through
   * setContentView with the layout id.
   */
  public static ActivityVendorInvoiceEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVendorInvoiceEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup is keyed by R.layout.activity_vendor_invoice_edit, and the cast assumes the
    // binding it returns belongs to that layout, so view should be the root of a tree inflated
    // from it.
    return (ActivityVendorInvoiceEditBinding)bind(component, view, R.layout.activity_vendor_invoice_edit);
  }
}
