/*
 * Gives the activity_user_invoice_edit binding its concrete form: a static table assigns each
 * identified view a slot in a 72-entry array, and one include entry reserves slot 1 for the
 * toolbar_back binding. The public constructor has mapBindings walk the inflated tree and fill
 * that array. The private constructor then casts each slot into the base class fields, keeps the
 * root ConstraintLayout from slot 0, registers the toolbar binding and schedules a first rebind.
 * No variables are stored and no expressions of its own are evaluated, so binding work is limited
 * to dirty bits in mDirtyFlags, guarded by synchronized(this), plus forwarding invalidation,
 * pending checks, lifecycle owner and execution to the toolbar binding.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Adds slot mapping and rebind bookkeeping to the base class, which only holds fields.
 */
public class ActivityUserInvoiceEditBindingImpl extends ActivityUserInvoiceEditBinding  {

    /**
     * Sized 72, the same count passed to mapBindings; that count, this size and the highest slot
     * index (71) must stay in step.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(72);
        // Declares one include under the view in slot 0 (the root): the layout named toolbar_back,
        // with its binding stored in slot 1 and inflated from R.layout.toolbar_back.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // Maps each view id to its slot. This table fills slots 2 to 71, with 0 and 1 being the
        // root and the include, so a view whose id is not listed here gets no slot in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCBranchName, 2);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCBranchAddress, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llRight, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ll, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivPDF, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvApproveReject, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCostType, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvName, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvMobile, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranchTitle, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranchAddress, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvQuotation, 13);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvQuoNo, 14);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvReqNo, 15);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvItems, 16);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewItems, 17);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llCalculation, 18);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGrossAmount, 19);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGSTAmount, 20);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvDiscountAmount, 21);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvNetAmount, 22);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llAdvanceCalc, 23);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvAdvanceAmount, 24);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvTotalAmount, 25);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llCreateBy, 26);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCreateBy, 27);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llCheckedBy, 28);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCheckedBy, 29);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llVerifyBy, 30);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvVerifyBy, 31);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llApproveBy, 32);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvApprovedBy, 33);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llRejectdBy, 34);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRejectdBy, 35);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRemarkTitle, 36);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRemark, 37);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvInvoice, 38);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilInvoiceNo, 39);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etInvoiceNo, 40);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilDate, 41);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etDate, 42);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llInvCopy, 43);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlInvCopy, 44);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgInvCopy, 45);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteInvCopy, 46);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llEwayBill, 47);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlEwayBill, 48);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgEwayBill, 49);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteEwayBill, 50);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llDelivryChallan, 51);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlDelivryChallan, 52);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgDelivryChallan, 53);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteDelivryChallan, 54);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llBuiltIn, 55);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlBuiltIn, 56);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgBuiltIn, 57);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteBuiltIn, 58);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llWeBridge, 59);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlWeBridge, 60);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgWeBridge, 61);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteWeBridge, 62);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llFrontStamp, 63);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlFrontStamp, 64);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgFrontStamp, 65);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteFrontStamp, 66);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llBackStamp, 67);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlBackStamp, 68);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgBackStamp, 69);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteBackStamp, 70);
        // btnInvoice takes slot 71, the last one, which is why the array holds 72 entries (indices
        // 0 to 71).
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnInvoice, 71);
    }
    /**
     * The root has no field in the base class, so it is kept here, taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and uses both tables to place each view, and the include's binding,
     * into a 72-element Object array for the private constructor.
     */
    public ActivityUserInvoiceEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private ActivityUserInvoiceEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed local field, the toolbar, which is id 0 in
        // onFieldChange. Arguments match base constructor parameters by position: bindings[71]
        // becomes btnInvoice and bindings[70] becomes cardDeleteBackStamp, as the sViewsWithIds
        // table assigns them.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[71]
            , (androidx.cardview.widget.CardView) bindings[70]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (androidx.cardview.widget.CardView) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[66]
            , (androidx.cardview.widget.CardView) bindings[46]
            , (androidx.cardview.widget.CardView) bindings[62]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[40]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[60]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation; setRootTag below then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        // This must follow super, because the toolbar field is only assigned there; it ties the
        // included binding to this one as its container.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending toolbar bit (0x1) is dropped and only
                // 0x2 remains. The value is nonzero either way, so hasPendingBindings reports true
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so both bindings are pending when the requested rebind
        // runs.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are read under the lock; the toolbar is queried after
            // the lock is released, so two bindings' locks are never held at once here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing: every call returns true for any id or value without changing state.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same owner as this binding rather
        // than keeping its previous one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar, the only local field (count 1 in the constructor); any
        // other id returns false, meaning the change is not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the all-properties signal, sets the toolbar bit 0x1 and returns true so the
     * change counts as handled; a nonzero fieldId for a single property returns false and sets
     * nothing.
     */
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // field id 0 signals that all properties changed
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
            // Flags are cleared before the toolbar runs, so a change flagged while it executes
            // sets a fresh bit for a later pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // This binding has no expressions to evaluate, so the only work is running the included
        // toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
