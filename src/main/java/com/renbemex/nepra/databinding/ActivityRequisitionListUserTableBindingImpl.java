/*
 * Builds the requisition table screen's binding by finding its 14 tagged views in one pass and
 * passing them, each cast to its type, to ActivityRequisitionListUserTableBinding's constructor.
 * The included toolbar_back binding is the only tracked child, as local field 0. A whole-object
 * change on it sets dirty bit 0x1, and executeBindings clears the bits and runs the toolbar's
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each act on the
 * toolbar as well, since it keeps its own state.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.BR;

public class ActivityRequisitionListUserTableBindingImpl extends ActivityRequisitionListUserTableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 1 is the RelativeLayout stored as rlTop; it wraps the toolbar_back include, whose
        // binding fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // Ids map to slots 3 to 13, for example tableview to 12 and btnSubmit to 13. That is why
        // the array size is 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvReqTitle, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvReqCode, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llRight, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvApproveReject, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCostType, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranchName, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranchAddress, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvShipAddress, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivFullScreen, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tableview, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnSubmit, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRequisitionListUserTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the last slot (13) plus one. Index 0 holds the root ConstraintLayout, which has no
        // id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRequisitionListUserTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: btnSubmit from slot 13
        // comes first, then ivFullScreen from slot 11. A type that does not match the view in its
        // slot throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renbemex.nepra.TableView) bindings[12]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the root and, on the next line, on rlTop, once mapBindings is
        // done with them.
        this.mboundView0.setTag(null);
        this.rlTop.setTag(null);
        // Links the toolbar to this binding; this relies on super having already assigned toolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after every field is set, because it invalidates toolbar and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) has no variable behind it. Assigning it drops any earlier 0x1,
                // which is fine because the toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, flags of 0x2 or 0x3 answer true without checking the toolbar.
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
        // No variables are declared for this layout, so each id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding needs the same owner set on it explicitly.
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
        // Only BR._all marks flag 0; a change to a single property is reported as not needing a
        // rebind.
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
        synchronized(this) {
            // Resetting first means a toolbar change recorded while the toolbar is rebinding keeps
            // its bit for a later pass.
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
