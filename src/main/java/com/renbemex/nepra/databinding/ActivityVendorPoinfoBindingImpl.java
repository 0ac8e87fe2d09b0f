/*
 * Concrete binding for activity_vendor_poinfo that finds each view once, fills the parent's
 * fields, and handles rebinds whose only work is forwarding to the included toolbar. Two static
 * tables assign the include and every id-bearing view a slot in a 62-entry array, which
 * mapBindings fills while walking the inflated tree. The private constructor then casts those
 * slots in the parent constructor's parameter order. Changes reported by the toolbar binding come
 * in through onFieldChange and set bits in mDirtyFlags under the object's lock. A later
 * executeBindings clears the bits and runs the toolbar's own pending bindings. The layout declares
 * no variables, so setVariable keeps nothing.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.R;

public class ActivityVendorPoinfoBindingImpl extends ActivityVendorPoinfoBinding {

    /**
     * Records the single include: slot 0, the layout root, contains a toolbar_back layout whose
     * binding mapBindings places in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array; a view with no entry here is
     * not captured in any field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 62 is the slot count: root at 0, toolbar at 1, and the 60 id-bearing views at 2 to 61;
        // it must equal the count passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(62);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.tvApproveReject, 3);
        sViewsWithIds.put(R.id.ivPDF, 4);
        sViewsWithIds.put(R.id.tvVBranchName, 5);
        sViewsWithIds.put(R.id.tvVBranchAddress, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvMobile, 8);
        sViewsWithIds.put(R.id.tvBranchName, 9);
        sViewsWithIds.put(R.id.tvBranchAddress, 10);
        sViewsWithIds.put(R.id.cvQuotation, 11);
        sViewsWithIds.put(R.id.tvQuoNo, 12);
        sViewsWithIds.put(R.id.tvReqNo, 13);
        sViewsWithIds.put(R.id.cvItems, 14);
        sViewsWithIds.put(R.id.recyclerViewItems, 15);
        sViewsWithIds.put(R.id.tvGrossAmount, 16);
        sViewsWithIds.put(R.id.tvGSTAmount, 17);
        sViewsWithIds.put(R.id.tvDiscountAmount, 18);
        sViewsWithIds.put(R.id.tvNetAmount, 19);
        sViewsWithIds.put(R.id.llAdvanceCalc, 20);
        sViewsWithIds.put(R.id.tvAdvanceAmount, 21);
        sViewsWithIds.put(R.id.tvTotalAmount, 22);
        sViewsWithIds.put(R.id.cvImages, 23);
        sViewsWithIds.put(R.id.recyclerViewImages, 24);
        sViewsWithIds.put(R.id.cvTc, 25);
        sViewsWithIds.put(R.id.tvTC, 26);
        sViewsWithIds.put(R.id.cvInvoice, 27);
        sViewsWithIds.put(R.id.tilInvoiceNo, 28);
        sViewsWithIds.put(R.id.etInvoiceNo, 29);
        sViewsWithIds.put(R.id.tilDate, 30);
        sViewsWithIds.put(R.id.etDate, 31);
        sViewsWithIds.put(R.id.tvHint, 32);
        sViewsWithIds.put(R.id.llInvCopy, 33);
        sViewsWithIds.put(R.id.rlInvCopy, 34);
        sViewsWithIds.put(R.id.imgInvCopy, 35);
        sViewsWithIds.put(R.id.cardDeleteInvCopy, 36);
        sViewsWithIds.put(R.id.llEwayBill, 37);
        sViewsWithIds.put(R.id.rlEwayBill, 38);
        sViewsWithIds.put(R.id.imgEwayBill, 39);
        sViewsWithIds.put(R.id.cardDeleteEwayBill, 40);
        sViewsWithIds.put(R.id.llDelivryChallan, 41);
        sViewsWithIds.put(R.id.rlDelivryChallan, 42);
        sViewsWithIds.put(R.id.imgDelivryChallan, 43);
        sViewsWithIds.put(R.id.cardDeleteDelivryChallan, 44);
        sViewsWithIds.put(R.id.llBuiltIn, 45);
        sViewsWithIds.put(R.id.rlBuiltIn, 46);
        sViewsWithIds.put(R.id.imgBuiltIn, 47);
        sViewsWithIds.put(R.id.cardDeleteBuiltIn, 48);
        sViewsWithIds.put(R.id.llWeBridge, 49);
        sViewsWithIds.put(R.id.rlWeBridge, 50);
        sViewsWithIds.put(R.id.imgWeBridge, 51);
        sViewsWithIds.put(R.id.cardDeleteWeBridge, 52);
        sViewsWithIds.put(R.id.llFrontStamp, 53);
        sViewsWithIds.put(R.id.rlFrontStamp, 54);
        sViewsWithIds.put(R.id.imgFrontStamp, 55);
        sViewsWithIds.put(R.id.cardDeleteFrontStamp, 56);
        sViewsWithIds.put(R.id.llBackStamp, 57);
        sViewsWithIds.put(R.id.rlBackStamp, 58);
        sViewsWithIds.put(R.id.imgBackStamp, 59);
        sViewsWithIds.put(R.id.cardDeleteBackStamp, 60);
        // btnInvoice gets the last slot, 61, which the constructor reads back as bindings[61] for
        // the parent's first view parameter.
        sViewsWithIds.put(R.id.btnInvoice, 61);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once, puts each view into the slot given by sIncludes and
     * sViewsWithIds, and returns the 62-element array that the private constructor consumes.
     */
    public ActivityVendorPoinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private ActivityVendorPoinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count, since the toolbar binding is the only observed
        // field and has local id 0. Casts follow the parent's parameter order, not slot order:
        // etDate reads bindings[31] and etInvoiceNo reads bindings[29], matching their entries in
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[61]
            , (androidx.cardview.widget.CardView) bindings[60]
            , (androidx.cardview.widget.CardView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[56]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[52]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[29]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the layout root; it has no id entry, so it is reached only through this
        // private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation once mapping has finished with it.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar
        // requests is routed through this binding.
        setContainedBinding(this.toolbar);
        // Tags the root with this binding so the binding can be found again from its root view.
        setRootTag(root);
        // Runs after the field initializers, including the all-ones value of mDirtyFlags, so the
        // flags end at 0x2 and the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by flag 1 alone.
                mDirtyFlags = 0x2l;
        }
        // Also marks the included binding as fully dirty, so both bindings rebind on the next
        // pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the toolbar has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the synchronized block ends, so this object's lock is not held while the
        // toolbar is queried.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, so setting any variable on this binding reports
        // success with no effect.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar binding, so both bindings use one
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar, the only field allowed by the count of 1 given to the parent;
        // any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-binding change (fieldId 0) sets flag 0 and returns true to request a rebind; a
     * change to any single toolbar field returns false, because this layout binds nothing from it.
     */
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits that are already set; for example 0x2 left by invalidateAll
                    // becomes 0x3.
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before running, so a change that arrives during the
            // pass sets fresh bits instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings are the only work here; no view of this layout depends on
        // the flag values.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
