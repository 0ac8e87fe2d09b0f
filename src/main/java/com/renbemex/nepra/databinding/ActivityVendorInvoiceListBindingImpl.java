/*
 * Maps the activity_vendor_invoice_list views into the fields of ActivityVendorInvoiceListBinding
 * and keeps the included toolbar binding in step. mapBindings fills a 15-slot array from the
 * include and id tables. The private constructor casts each slot, resets tags on views found by
 * tag, registers the toolbar and schedules a first pass. After construction, mDirtyFlags holds
 * just 0x2 for a full refresh and 0x1 for toolbar changes, and executeBindings clears them and
 * forwards to the toolbar.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityVendorInvoiceListBindingImpl extends ActivityVendorInvoiceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots: the root at 0, rlTop at 1, the toolbar at 2, and id-mapped views at 3 through
        // 14. This count must match the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Here the include sits inside slot 1, rlTop, rather than the root, and its binding lands
        // in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // Each id maps to the slot the constructor reads; for example, cvAdd maps to 14 and is
        // taken from bindings[14].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivfilter, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivDots, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlSearch, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivSearch, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilSearch, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etSearch, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivClearSearch, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivInfo, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerView, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvNoData, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.progressBar, 13);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvAdd, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVendorInvoiceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVendorInvoiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar. rlTop is cast from slot 1 and toolbar from slot
        // 2.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rlTop fills slot 1 through its tag rather than through sViewsWithIds, so its tag is
        // reset here as the root's is.
        this.rlTop.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending toolbar bit 0x1 gives way to the full-refresh bit 0x2.
     * The toolbar keeps its own flags and is invalidated separately.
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
     * Pending if this binding's flags are nonzero or the toolbar has work; the toolbar is checked
     * outside the lock.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For example, flags of 0 plus a whole-toolbar change (fieldId 0) give 0x1 and return true.
     * Other field ids change nothing and return false.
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
     * Clears before forwarding, so a toolbar change raised during its run leaves a fresh bit.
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
