/*
 * Exposes typed fields for the views of activity_vendor_invoice_list, filled once by a subclass
 * constructor. Static inflate and bind factories go through ViewDataBinding with this layout id.
 * Deprecated overloads accept an explicit component, and the others supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.renbemex.nepra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.nepra.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityVendorInvoiceListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cvAdd;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClearSearch;

    @NonNull
    public final ImageView ivDots;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivSearch;

    /**
     * Typed as RelativeLayout, not ImageView, so ImageView-only calls on it do not compile.
     */
    @NonNull
    public final RelativeLayout ivfilter;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlSearch;

    /**
     * In ActivityVendorInvoiceListBindingImpl this view fills slot 1, the parent of the included
     * toolbar, so it is both a field here and the container of toolbar's views.
     */
    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextInputLayout tilSearch;

    /**
     * A nested binding for the included toolbar_back layout, not a View.
     */
    @NonNull
    public final ToolbarBackBinding toolbar;

    @NonNull
    public final TextView tvNoData;

    /**
     * Parameter order must match the subclass's argument list. Several parameters share ImageView
     * or RelativeLayout, so a swap still compiles but sends views to the wrong fields.
     */
    protected ActivityVendorInvoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cvAdd, EditText etSearch, ImageView ivClearSearch,
        ImageView ivDots, ImageView ivInfo, ImageView ivSearch, RelativeLayout ivfilter,
        ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout rlSearch,
        RelativeLayout rlTop, TextInputLayout tilSearch, ToolbarBackBinding toolbar,
        TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvAdd = cvAdd;
        this.etSearch = etSearch;
        this.ivClearSearch = ivClearSearch;
        this.ivDots = ivDots;
        this.ivInfo = ivInfo;
        this.ivSearch = ivSearch;
        this.ivfilter = ivfilter;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rlSearch = rlSearch;
        this.rlTop = rlTop;
        this.tilSearch = tilSearch;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. With a null root, no parent
     * layout params apply.
     */
    @NonNull
    public static ActivityVendorInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVendorInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVendorInvoiceListBinding>inflateInternal(inflater, R.layout.activity_vendor_invoice_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVendorInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVendorInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false give a detached layout that the caller must add itself.
        return ViewDataBinding.<ActivityVendorInvoiceListBinding>inflateInternal(inflater, R.layout.activity_vendor_invoice_list, null, false, component);
    }

    /**
     * Wraps an existing hierarchy of this layout instead of inflating, using the default
     * component.
     */
    public static ActivityVendorInvoiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVendorInvoiceListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast narrows the general binding that the library returns for this layout id; the
        // view must come from this layout.
        return (ActivityVendorInvoiceListBinding)bind(component, view, R.layout.activity_vendor_invoice_list);
    }
}
