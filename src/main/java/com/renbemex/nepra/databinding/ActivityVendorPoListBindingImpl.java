/*
 * Builds the PO list binding by collecting the inflated views into a 14-slot array, indexed by
 * sViewsWithIds and sIncludes, and passing them to the parent constructor. Slot 0 is the
 * ConstraintLayout root, slot 1 is rlTop, which hosts the included toolbar_back layout, and slot 2
 * is the toolbar binding. No variables are bound, so each rebind only clears mDirtyFlags and
 * rebinds the toolbar. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * toolbar too.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVendorPoListBindingImpl extends ActivityVendorPoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the total slot count and must equal the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // One include of toolbar_back sits inside the view in slot 1, rlTop, and its binding goes
        // into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // For example, etSearch maps to 7, and the constructor casts bindings[7] to EditText for
        // the etSearch parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivfilter, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivDots, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlSearch, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilSearch, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etSearch, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivClearSearch, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivSearch, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvHint, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerView, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvNoData, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.progressBar, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVendorPoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs in the argument to the private constructor, so all slots are resolved
        // in one traversal before any field is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVendorPoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the toolbar at id 0. rlTop comes from slot 1
        // although it has no entry in sViewsWithIds, because the include table names that slot as
        // the include's host.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rlTop is a public field here, unlike the private host view in the login binding, so its
        // layout tag is cleared through that field.
        this.rlTop.setTag(null);
        // Links the toolbar binding so that its rebinds run together with this one, then stores
        // this binding on the root view for bind to find.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2L and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 has no variable behind it; it only makes the flags non-zero until the
                // next rebind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no dirty bits of its own, this binding is pending only if the toolbar is.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any variable id, yet true is returned for every call.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // Only a fieldId of 0, the whole toolbar object, marks bit 0x1L dirty; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock as the other flag updates, before the toolbar is
            // rebound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
