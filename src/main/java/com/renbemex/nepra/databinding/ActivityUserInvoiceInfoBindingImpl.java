/*
 * Creates the binding for the activity_user_invoice_info layout: buttons, cards, an image view,
 * two RecyclerViews and many text views, of which only the included back toolbar is bound. The
 * public constructor runs mapBindings over 42 slots and the private one casts slots 1 to 41 into
 * the parent in its parameter order, keeping the root for itself. Updates flow through one
 * dirty-flag word under the instance lock: invalidateAll and the toolbar callback raise it, and
 * executeBindings clears it and runs the toolbar's pending bindings. hasPendingBindings reports
 * work pending on either side.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.BR;
import com.renbemex.nepra.R;

/**
 * Binding of activity_user_invoice_info: slot 0 is the root, then views found by id
 * and the toolbar include at slot 1.
 * No expressions.
 */
public class ActivityUserInvoiceInfoBindingImpl extends ActivityUserInvoiceInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 42 = root slot 0, toolbar slot 1 and the 40 id slots 2 to 41; mapBindings is given the
        // same count.
        sIncludes = new IncludedLayouts(42);
        // The toolbar_back include inside the root goes to slot 1 and is kept as a
        // ToolbarBackBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        // Each id's number is its array slot; the view with R.id.tvRemark is stored at
        // bindings[36] and the one with R.id.btnApprove at bindings[41].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvMobile, 3);
        sViewsWithIds.put(R.id.tvBranch, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.llRight, 6);
        sViewsWithIds.put(R.id.tvApproveReject, 7);
        sViewsWithIds.put(R.id.tvCostType, 8);
        sViewsWithIds.put(R.id.tvPoNumber, 9);
        sViewsWithIds.put(R.id.tvInvoiveDate, 10);
        sViewsWithIds.put(R.id.tvBName, 11);
        sViewsWithIds.put(R.id.tvBAddress, 12);
        sViewsWithIds.put(R.id.ivPDF, 13);
        sViewsWithIds.put(R.id.cvItems, 14);
        sViewsWithIds.put(R.id.recyclerViewItems, 15);
        sViewsWithIds.put(R.id.cvImages, 16);
        sViewsWithIds.put(R.id.recyclerViewImages, 17);
        sViewsWithIds.put(R.id.tvGrossAmount, 18);
        sViewsWithIds.put(R.id.tvDiscountAmount, 19);
        sViewsWithIds.put(R.id.tvGSTAmount, 20);
        sViewsWithIds.put(R.id.tvNetAmount, 21);
        sViewsWithIds.put(R.id.llAdvanceCalc, 22);
        sViewsWithIds.put(R.id.tvAdvanceAmount, 23);
        sViewsWithIds.put(R.id.tvTotalAmount, 24);
        sViewsWithIds.put(R.id.llCreateBy, 25);
        sViewsWithIds.put(R.id.tvCreateBy, 26);
        sViewsWithIds.put(R.id.llCheckedBy, 27);
        sViewsWithIds.put(R.id.tvCheckedBy, 28);
        sViewsWithIds.put(R.id.llVerifyBy, 29);
        sViewsWithIds.put(R.id.tvVerifyBy, 30);
        sViewsWithIds.put(R.id.llApproveBy, 31);
        sViewsWithIds.put(R.id.tvApprovedBy, 32);
        sViewsWithIds.put(R.id.llRejectdBy, 33);
        sViewsWithIds.put(R.id.tvRejectedBy, 34);
        sViewsWithIds.put(R.id.tvRemarkTitle, 35);
        sViewsWithIds.put(R.id.tvRemark, 36);
        sViewsWithIds.put(R.id.llApproveReject, 37);
        sViewsWithIds.put(R.id.btnReject, 38);
        sViewsWithIds.put(R.id.btnChecked, 39);
        sViewsWithIds.put(R.id.btnVerify, 40);
        sViewsWithIds.put(R.id.btnApprove, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserInvoiceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityUserInvoiceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 1 to 41 is passed exactly once, in the parent's parameter order rather
        // than slot order: slot 41 comes first and slot 1, the toolbar, is the eighteenth
        // argument. Local field count 1 is that toolbar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            );
        // The root LinearLayout has no matching parent argument, so it is held here and its
        // mapping tag cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding as the root's tag, so it can be found again from the view.
        setRootTag(root);
        // Overrides the all-ones initial flags with a full refresh and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any 0x1 already set, which changes nothing since
                // executeBindings does not test individual flags.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes the next executeBindingsOn rebind all of it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the toolbar is queried after it is released.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // Only a whole-object change sets 0x1 and returns true so the base class requests a
        // rebind; a single-field change returns false.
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
            // Cleared before binding so a flag set by a callback mid-pass is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        // The only binding work here: run the toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
