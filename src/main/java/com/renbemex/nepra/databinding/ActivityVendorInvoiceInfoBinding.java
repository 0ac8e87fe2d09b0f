/*
 * Holds typed references to the views of the activity_vendor_invoice_info layout, so callers reach
 * them without looking views up by id. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view tree that already holds it.
 * Either way, a subclass constructor fills every final field once. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts, so both
 * paths end in the same library call.
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;

/**
 * Abstract: a subclass maps each view into its field and tracks pending bindings, while callers
 * work only through this type and its static factories.
 */
public abstract class ActivityVendorInvoiceInfoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cvImages;

    @NonNull
    public final androidx.cardview.widget.CardView cvItems;

    @NonNull
    public final ImageView ivPDF;

    @NonNull
    public final LinearLayout llAdvanceCalc;

    @NonNull
    public final LinearLayout llApproveBy;

    @NonNull
    public final LinearLayout llCheckedBy;

    @NonNull
    public final LinearLayout llCreateBy;

    @NonNull
    public final LinearLayout llRejectdBy;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final LinearLayout llVerifyBy;

    @NonNull
    public final RecyclerView recyclerViewImages;

    @NonNull
    public final RecyclerView recyclerViewItems;

    /**
     * A nested binding for an included layout rather than a View; that layout's views and its
     * pending work are reached through this object.
     */
    @NonNull
    public final ToolbarBackBinding toolbar;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAdvanceAmount;

    @NonNull
    public final TextView tvApproveReject;

    @NonNull
    public final TextView tvApprovedBy;

    @NonNull
    public final TextView tvBranch;

    @NonNull
    public final TextView tvCheckedBy;

    @NonNull
    public final TextView tvCreateBy;

    @NonNull
    public final TextView tvDiscountAmount;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvGSTAmount;

    @NonNull
    public final TextView tvGrossAmount;

    @NonNull
    public final TextView tvInvoiveDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNetAmount;

    @NonNull
    public final TextView tvPoNumber;

    @NonNull
    public final TextView tvRejectedBy;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvVBranchAddress;

    @NonNull
    public final TextView tvVBranchName;

    @NonNull
    public final TextView tvVerifyBy;

    /**
     * Views arrive already cast. Many parameters share the TextView or LinearLayout type, so a
     * change in argument order still compiles but puts the wrong view behind a field.
     */
    protected ActivityVendorInvoiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cvImages, androidx.cardview.widget.CardView cvItems,
        ImageView ivPDF, LinearLayout llAdvanceCalc, LinearLayout llApproveBy,
        LinearLayout llCheckedBy, LinearLayout llCreateBy, LinearLayout llRejectdBy,
        LinearLayout llRight, LinearLayout llVerifyBy, RecyclerView recyclerViewImages,
        RecyclerView recyclerViewItems, ToolbarBackBinding toolbar, TextView tvAddress,
        TextView tvAdvanceAmount, TextView tvApproveReject, TextView tvApprovedBy, TextView tvBranch,
        TextView tvCheckedBy, TextView tvCreateBy, TextView tvDiscountAmount, TextView tvEmail,
        TextView tvGSTAmount, TextView tvGrossAmount, TextView tvInvoiveDate, TextView tvName,
        TextView tvNetAmount, TextView tvPoNumber, TextView tvRejectedBy, TextView tvTotalAmount,
        TextView tvVBranchAddress, TextView tvVBranchName, TextView tvVerifyBy) {
        // _localFieldCount sizes the library's table of observed objects; the subclass passes 1,
        // for the toolbar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvImages = cvImages;
        this.cvItems = cvItems;
        this.ivPDF = ivPDF;
        this.llAdvanceCalc = llAdvanceCalc;
        this.llApproveBy = llApproveBy;
        this.llCheckedBy = llCheckedBy;
        this.llCreateBy = llCreateBy;
        this.llRejectdBy = llRejectdBy;
        this.llRight = llRight;
        this.llVerifyBy = llVerifyBy;
        this.recyclerViewImages = recyclerViewImages;
        this.recyclerViewItems = recyclerViewItems;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvAdvanceAmount = tvAdvanceAmount;
        this.tvApproveReject = tvApproveReject;
        this.tvApprovedBy = tvApprovedBy;
        this.tvBranch = tvBranch;
        this.tvCheckedBy = tvCheckedBy;
        this.tvCreateBy = tvCreateBy;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvEmail = tvEmail;
        this.tvGSTAmount = tvGSTAmount;
        this.tvGrossAmount = tvGrossAmount;
        this.tvInvoiveDate = tvInvoiveDate;
        this.tvName = tvName;
        this.tvNetAmount = tvNetAmount;
        this.tvPoNumber = tvPoNumber;
        this.tvRejectedBy = tvRejectedBy;
        this.tvTotalAmount = tvTotalAmount;
        this.tvVBranchAddress = tvVBranchAddress;
        this.tvVBranchName = tvVBranchName;
        this.tvVerifyBy = tvVerifyBy;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. With a null root, nothing is
     * attached and no layout params come from a parent.
     */
    @NonNull
    public static ActivityVendorInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component; the overload above reaches it with the
     * default component.
     */
    @Deprecated
    @NonNull
    public static ActivityVendorInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the resource by id and returns its binding, typed here by the
        // explicit generic argument.
        return ViewDataBinding.<ActivityVendorInvoiceInfoBinding>inflateInternal(inflater, R.layout.activity_vendor_invoice_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVendorInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVendorInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false inflates the layout without a parent, so it stays detached until
        // the caller adds its root view somewhere.
        return ViewDataBinding.<ActivityVendorInvoiceInfoBinding>inflateInternal(inflater, R.layout.activity_vendor_invoice_info, null, false, component);
    }

    /**
     * Wraps an existing hierarchy of this layout instead of inflating a new one, using the default
     * component.
     */
    public static ActivityVendorInvoiceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVendorInvoiceInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library call returns a general ViewDataBinding for this layout id, and the cast
        // narrows it. The view must be the root of a hierarchy inflated from this layout.
        return (ActivityVendorInvoiceInfoBinding)bind(component, view, R.layout.activity_vendor_invoice_info);
    }
}
