/*
 * Concrete binding for the vendor quotation list layout. mapBindings walks the view tree into a
 * 13-slot array, and the constructor casts each slot into the parent's fields: slot 0 is the root
 * ConstraintLayout, slot 1 is rlTop, slot 2 is the included toolbar binding, and slots 3 to 12 are
 * views found by id. With no variables of its own, the rebind logic only tracks the toolbar.
 * invalidateAll and onChangeToolbar set bits in mDirtyFlags, hasPendingBindings reads them, and
 * executeBindings clears them and then runs the toolbar's bindings.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

public class ActivityQuotationListVendorBindingImpl extends ActivityQuotationListVendorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 must equal the slot count passed to mapBindings; the include of toolbar_back sits in
        // slot 1, and its binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // An id added here needs a free slot below 13 and a matching constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivfilter, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivDots, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlSearch, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilSearch, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etSearch, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivClearSearch, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivSearch, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerView, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvNoData, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.progressBar, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the toolbar changed and bit 0x2 means a full invalidation. -1L counts as
     * pending until invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityQuotationListVendorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is mapped first, and the private constructor only casts the resulting
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityQuotationListVendorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the toolbar. Casts follow parameter order: etSearch is
        // slot 7, progressBar is slot 12 and rlTop is slot 1.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views were matched by tag, so their tags are cleared after mapping.
        this.rlTop.setTag(null);
        // Makes toolbar changes reach onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        // Lets a later bind on this root return this same binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit, since 0x2 already covers a full rebind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar bind also makes this binding report pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local field other than 0 returns false, so no rebind follows.
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // 0 is the id for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags of 0 become 0x1, and returning true schedules a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change during binding is recorded again; the toolbar's
            // bindings are the only work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and does not keep the value.
        boolean variableSet = true;
            return variableSet;
    }
}
