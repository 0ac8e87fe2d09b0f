/*
 * Concrete binding for the requisition user-info layout that finds every view in one pass and
 * hands it to the abstract parent. It also keeps the included toolbar binding in step with this
 * one. The static tables map the include and each view id to a slot in a 32-entry array that
 * mapBindings fills from the root view, and the private constructor unpacks those slots by index.
 * The layout binds no variables, so the dirty flags only record a full refresh and a change on the
 * toolbar binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on the toolbar.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.BR;

public class ActivityRequisitionListUserInfoBindingImpl extends ActivityRequisitionListUserInfoBinding {

    /**
     * Describes the one include: inside the view at slot 1, which becomes rlTop, a toolbar_back
     * layout whose binding is placed at slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 is the slot count, covering indices 0 through 31; it must match the count passed to
        // mapBindings and the highest index in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // Maps view ids to slots 3 to 31. Slots 0 and 1, the root ConstraintLayout and rlTop, have
        // no entry here; mapBindings finds them by their tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranchName, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranchAddress, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvShipAddress, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llRight, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvApproveReject, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCostType, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvPO, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewPO, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewItems, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewVendor, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llCreateBy, 13);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCreateBy, 14);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llCheckedBy, 15);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCheckedBy, 16);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llVerifyBy, 17);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvVerifyBy, 18);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llApproveBy, 19);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvApprovedBy, 20);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llRejectdBy, 21);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRejectdBy, 22);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRemarkTitle, 23);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRemark, 24);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvTc, 25);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvTC, 26);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llApproveReject, 27);
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnReject, 28);
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnApprove, 29);
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnChecked, 30);
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnVerify, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * bindingComponent may be null. mapBindings walks the root once and returns the slot array
     * that the private constructor unpacks.
     */
    public ActivityRequisitionListUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order. For example, btnApprove is
     * slot 29, btnChecked is 30 and btnReject is 28, so editing one index rebinds a different
     * view. The 1 is the local field count: one observed field, the toolbar, which is local field
     * id 0 in onFieldChange.
     */
    private ActivityRequisitionListUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and rlTop were found by the tags they carried; those tags are reset to null
        // once each view is held in a field.
        this.mboundView0.setTag(null);
        this.rlTop.setTag(null);
        // Registers this binding as the toolbar's container, so the toolbar's rebind requests go
        // through this binding rather than being scheduled separately.
        setContainedBinding(this.toolbar);
        // Tags the root view with this binding, so DataBindingUtil.getBinding on the root returns
        // this object.
        setRootTag(root);
        // Schedules the first binding pass; it also replaces the all-ones initial value of
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this lock in every method that touches it, since a
        // rebind may run on a different thread from the one setting flags.
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 toolbar bit is dropped in
                // favour of the full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding's flags are non-zero or the toolbar has work pending.
     * The toolbar is asked outside the lock so that this lock is not held while it takes its own.
     */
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

    /**
     * This binding keeps no variable fields, so the value is dropped and true is returned for
     * every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included toolbar's lifecycle-aware observation tied to
        // the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar binding, is observed; any other id returns false, which
     * schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets bit 0x1 and returns true, which makes ViewDataBinding
     * request a rebind. Changes to specific fields of the toolbar return false here.
     */
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the toolbar runs, so a change raised during that run sets them
     * again rather than being lost. This layout has no expressions of its own to apply.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
