/*
 * Maps the views of activity_vendor_invoice_info into the fields of
 * ActivityVendorInvoiceInfoBinding and keeps the included toolbar binding in step with this one.
 * mapBindings walks the root into a 34-slot array using the static include and id tables, and the
 * private constructor casts each slot into its field, then schedules a first pass. After
 * construction, mDirtyFlags holds just bit 0x2 for a full refresh and bit 0x1 for toolbar changes.
 * executeBindings clears both and forwards to the toolbar, and every method touching the flags
 * holds this object's lock.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityVendorInvoiceInfoBindingImpl extends ActivityVendorInvoiceInfoBinding {

    /**
     * Shared by every instance; it names the slot that holds an included layout, so mapBindings
     * stores a nested binding there instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 slots: the root at 0, the toolbar at 1, and id-mapped views at 2 through 33. This
        // count must equal the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // Slot 0, the root, contains one include of toolbar_back whose binding goes to slot 1; the
        // parallel arrays give its tag name, its slot and its layout id.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // Each value is the slot the private constructor reads; for example, tvInvoiveDate maps to
        // 2 and is taken from bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvInvoiveDate, 2);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvPoNumber, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llRight, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivPDF, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvApproveReject, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvVBranchName, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvVBranchAddress, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvName, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranch, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvEmail, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvAddress, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvItems, 13);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewItems, 14);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGrossAmount, 15);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvDiscountAmount, 16);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGSTAmount, 17);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvNetAmount, 18);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llAdvanceCalc, 19);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvAdvanceAmount, 20);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvTotalAmount, 21);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvImages, 22);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewImages, 23);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llCreateBy, 24);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCreateBy, 25);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llCheckedBy, 26);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCheckedBy, 27);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llVerifyBy, 28);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvVerifyBy, 29);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llApproveBy, 30);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvApprovedBy, 31);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llRejectdBy, 32);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRejectedBy, 33);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVendorInvoiceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityVendorInvoiceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed field handled in onFieldChange. Each cast reads the
        // slot recorded in sViewsWithIds, so cvImages comes from bindings[22] and tvVerifyBy from
        // bindings[29].
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers toolbar as a contained binding, so its pending work can run from this
        // binding's executeBindings via executeBindingsOn.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after toolbar is stored and registered, since invalidateAll calls into toolbar.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending toolbar bit 0x1 gives way to the full-refresh bit 0x2.
     * The toolbar is invalidated separately because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the toolbar reports its own; the
     * toolbar is asked outside the lock.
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only localFieldId 0, the toolbar, is observed; any other id marks nothing dirty and returns
     * false.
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
     * fieldId 0 marks a change to the toolbar binding as a whole. For example, flags of 0 become
     * 0x1 and true is returned; other field ids change nothing.
     */
    private boolean onChangeToolbar(ToolbarBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before the toolbar runs, so a change reported during that
     * run sets a fresh bit instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
