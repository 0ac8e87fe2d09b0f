/*
 * Fills ActivityUserPoListBinding from a 15-slot view tree, with a toolbar_back binding nested
 * inside slot 1. The public constructor lets mapBindings populate the array, and the private one
 * casts the slots into the superclass fields. It then clears the tags on the root and on slot 1,
 * registers the toolbar as a contained binding and marks everything dirty. With no variables or
 * expressions, a rebind only clears mDirtyFlags and flushes the toolbar, and each method that
 * touches that flag does so under synchronized(this).
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.BR;

public class ActivityUserPoListBindingImpl extends ActivityUserPoListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 matches the mapBindings count and is one past the highest slot, which is 14 for
        // progressBar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits inside slot 1 rather than the root, and its binding lands in slot 2.
        // Slot 1 has no entry in sViewsWithIds and becomes the rlTop field, reached because it
        // hosts the include.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivfilter, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivDots, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlSearch, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivSearch, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilSearch, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etSearch, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivClearSearch, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivInfo, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvHint, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerView, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvNoData, 13);
        sViewsWithIds.put(com.renbemex.nepra.R.id.progressBar, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserPoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUserPoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: etSearch comes from slot 8, ivClearSearch
        // from slot 9, and so on.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rlTop is mapped through the include rather than by id, so its tag is cleared like the
        // root's.
        this.rlTop.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; bit 0x1 is the toolbar change flag that
                // onChangeToolbar sets.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables: any id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // Only BR._all from the toolbar dirties this binding; other field ids return false and
        // trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing before flushing the toolbar means a change raised during that flush sets a new
        // bit instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
    flag mapping end*/
}
