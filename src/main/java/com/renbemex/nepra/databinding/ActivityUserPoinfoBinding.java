/*
 * Gives typed access to the views of the activity_user_poinfo layout: the action buttons, seven
 * image slots (each with a delete card and two containers), two RecyclerView lists, amount and
 * remark text views, the invoice date and number inputs, and a nested toolbar binding. Callers get
 * an instance either through a static inflate method, which builds a new view tree from that
 * layout, or through bind, which wraps a tree already inflated from it. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component, so
 * the layout id is named in only three places. All view fields are final and assigned once in the
 * constructor, so a caller can keep them for the life of the binding.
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
 * The constructor is protected, so outside code gets instances only through the static inflate and
 * bind methods below.
 */
public abstract class ActivityUserPoinfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnChecked;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnVerify;

  /**
   * The seven cardDelete cards match the img views and the ll and rl containers by suffix
   * (BackStamp, BuiltIn, DelivryChallan, EwayBill, FrontStamp, InvCopy, WeBridge), so changing one
   * slot in the layout means keeping all four fields with that suffix in step, here and in the
   * constructor.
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
  public final CardView cvImages;

  @NonNull
  public final CardView cvInvoice;

  @NonNull
  public final CardView cvItems;

  @NonNull
  public final CardView cvQuotation;

  @NonNull
  public final CardView cvTc;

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

  @NonNull
  public final LinearLayout llApproveReject;

  /**
   * The prefix does not follow the type here: every ll field of an image slot is a RelativeLayout
   * while the matching rl field is a LinearLayout, so cast or build layout params from the
   * declared type, not from the name.
   */
  @NonNull
  public final RelativeLayout llBackStamp;

  @NonNull
  public final RelativeLayout llBuiltIn;

  @NonNull
  public final LinearLayout llCalculation;

  @NonNull
  public final LinearLayout llCapexApprovedBy;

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
   * The two lists are separate RecyclerViews, so each needs its own adapter and layout manager;
   * setting one does nothing to the other.
   */
  @NonNull
  public final RecyclerView recyclerViewImages;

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

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilInvoiceNo;

  /**
   * This is a nested binding rather than a View, so the toolbar's own widgets are reached through
   * this object's fields, and its root sits inside this binding's tree.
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
  public final TextView tvCapexApprovedBy;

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
  public final TextView tvHint;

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
  public final TextView tvRemarkClose;

  @NonNull
  public final TextView tvRemarkMaterialReceived;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvRemarkTitleClose;

  @NonNull
  public final TextView tvRemarkTitleMaterialReceived;

  @NonNull
  public final TextView tvReqNo;

  @NonNull
  public final TextView tvTC;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvVerifyBy;

  /**
   * Takes each view in the same order as the fields are declared. Many neighbours share a type, so
   * a swapped pair of arguments would still compile but point two fields at the wrong views; any
   * change to the layout's views changes this list, and it must stay in order.
   */
  protected ActivityUserPoinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApprove, Button btnChecked, Button btnInvoice, Button btnReject, Button btnVerify,
      CardView cardDeleteBackStamp, CardView cardDeleteBuiltIn, CardView cardDeleteDelivryChallan,
      CardView cardDeleteEwayBill, CardView cardDeleteFrontStamp, CardView cardDeleteInvCopy,
      CardView cardDeleteWeBridge, CardView cvImages, CardView cvInvoice, CardView cvItems,
      CardView cvQuotation, CardView cvTc, EditText etDate, EditText etInvoiceNo,
      ImageView imgBackStamp, ImageView imgBuiltIn, ImageView imgDelivryChallan,
      ImageView imgEwayBill, ImageView imgFrontStamp, ImageView imgInvCopy, ImageView imgWeBridge,
      ImageView ivPDF, LinearLayout ll, LinearLayout llAdvanceCalc, LinearLayout llApproveBy,
      LinearLayout llApproveReject, RelativeLayout llBackStamp, RelativeLayout llBuiltIn,
      LinearLayout llCalculation, LinearLayout llCapexApprovedBy, LinearLayout llCheckedBy,
      LinearLayout llCreateBy, RelativeLayout llDelivryChallan, RelativeLayout llEwayBill,
      RelativeLayout llFrontStamp, RelativeLayout llInvCopy, LinearLayout llRejectdBy,
      LinearLayout llRight, LinearLayout llVerifyBy, RelativeLayout llWeBridge,
      RecyclerView recyclerViewImages, RecyclerView recyclerViewItems, LinearLayout rlBackStamp,
      LinearLayout rlBuiltIn, LinearLayout rlDelivryChallan, LinearLayout rlEwayBill,
      LinearLayout rlFrontStamp, LinearLayout rlInvCopy, LinearLayout rlWeBridge,
      TextInputLayout tilDate, TextInputLayout tilInvoiceNo, ToolbarBackBinding toolbar,
      TextView tvAdvanceAmount, TextView tvApproveReject, TextView tvApprovedBy,
      TextView tvBranchAddress, TextView tvBranchTitle, TextView tvCBranchAddress,
      TextView tvCBranchName, TextView tvCapexApprovedBy, TextView tvCheckedBy,
      TextView tvCostType, TextView tvCreateBy, TextView tvDiscountAmount, TextView tvGSTAmount,
      TextView tvGrossAmount, TextView tvHint, TextView tvMobile, TextView tvName,
      TextView tvNetAmount, TextView tvQuoNo, TextView tvRejectdBy, TextView tvRemark,
      TextView tvRemarkClose, TextView tvRemarkMaterialReceived, TextView tvRemarkTitle,
      TextView tvRemarkTitleClose, TextView tvRemarkTitleMaterialReceived, TextView tvReqNo,
      TextView tvTC, TextView tvTotalAmount, TextView tvVerifyBy) {
    // Java requires the super call first, so ViewDataBinding receives the binding component, the
    // root view and the count of observable local fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null check, so the @NonNull promise on each field
    // depends on the caller passing real views.
    this.btnApprove = btnApprove;
    this.btnChecked = btnChecked;
    this.btnInvoice = btnInvoice;
    this.btnReject = btnReject;
    this.btnVerify = btnVerify;
    this.cardDeleteBackStamp = cardDeleteBackStamp;
    this.cardDeleteBuiltIn = cardDeleteBuiltIn;
    this.cardDeleteDelivryChallan = cardDeleteDelivryChallan;
    this.cardDeleteEwayBill = cardDeleteEwayBill;
    this.cardDeleteFrontStamp = cardDeleteFrontStamp;
    this.cardDeleteInvCopy = cardDeleteInvCopy;
    this.cardDeleteWeBridge = cardDeleteWeBridge;
    this.cvImages = cvImages;
    this.cvInvoice = cvInvoice;
    this.cvItems = cvItems;
    this.cvQuotation = cvQuotation;
    this.cvTc = cvTc;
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
    this.llApproveReject = llApproveReject;
    this.llBackStamp = llBackStamp;
    this.llBuiltIn = llBuiltIn;
    this.llCalculation = llCalculation;
    this.llCapexApprovedBy = llCapexApprovedBy;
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
    this.recyclerViewImages = recyclerViewImages;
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
    this.tvCapexApprovedBy = tvCapexApprovedBy;
    this.tvCheckedBy = tvCheckedBy;
    this.tvCostType = tvCostType;
    this.tvCreateBy = tvCreateBy;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGSTAmount = tvGSTAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvHint = tvHint;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNetAmount = tvNetAmount;
    this.tvQuoNo = tvQuoNo;
    this.tvRejectdBy = tvRejectdBy;
    this.tvRemark = tvRemark;
    this.tvRemarkClose = tvRemarkClose;
    this.tvRemarkMaterialReceived = tvRemarkMaterialReceived;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvRemarkTitleClose = tvRemarkTitleClose;
    this.tvRemarkTitleMaterialReceived = tvRemarkTitleMaterialReceived;
    this.tvReqNo = tvReqNo;
    this.tvTC = tvTC;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVerifyBy = tvVerifyBy;
  }

  /**
   * Builds a fresh tree: with attachToRoot true the new root is added to root, and with false root
   * only supplies layout params for the top view.
   */
  @NonNull
  public static ActivityUserPoinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set globally through DataBindingUtil.setDefaultComponent, which is null
    // when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserPoinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two component-taking inflate overloads end here, and both pass
    // R.layout.activity_user_poinfo, the layout this class wraps.
    return ViewDataBinding.<ActivityUserPoinfoBinding>inflateInternal(inflater, R.layout.activity_user_poinfo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for example for an activity's setContentView; because there is no
   * parent, the layout params on the root of the layout are not resolved against a container.
   */
  @NonNull
  public static ActivityUserPoinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component, so the two no-component
    // inflate paths differ only in whether a parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserPoinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new tree detached; the caller must attach
    // binding.getRoot() itself, for instance through setContentView.
    return ViewDataBinding.<ActivityUserPoinfoBinding>inflateInternal(inflater, R.layout.activity_user_poinfo, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_user_poinfo without inflating it again, so the
   * views found are the ones already on screen.
   */
  @NonNull
  public static ActivityUserPoinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Serves callers that supply their own component; the no-component bind above routes here with
   * the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityUserPoinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from activity_user_poinfo; a
    // view from another layout would not yield this type, so pass this layout's root.
    return (ActivityUserPoinfoBinding)bind(component, view, R.layout.activity_user_poinfo);
  }
}
