/*
 * Binds the vendor profile screen's views. At construction it walks the inflated view tree once,
 * placing the views found by id and the included toolbar_back layout into a 28-slot array, then
 * hands them to the parent constructor. It has no expressions of its own, so the rebind cycle only
 * tracks whether the included toolbar binding has changed. invalidateAll and onChangeToolbar set
 * bits in mDirtyFlags, hasPendingBindings reads them, and executeBindings clears them and forwards
 * the bind to the toolbar; every access to the flags holds the instance lock.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.R;

public class ActivityVendorProfileBindingImpl extends ActivityVendorProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 28 must equal the count passed to mapBindings below: slot 0 is the root
        // ConstraintLayout, slot 1 the RelativeLayout rlTop, slot 2 the toolbar binding and slots
        // 3 to 27 the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Declares that the view in slot 1 holds an include of toolbar_back whose binding goes in
        // slot 2; the three arrays give tag name, slot and layout resource in matching positions.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {R.layout.toolbar_back});
        // Maps each view id to its slot in the bindings array, so that mapBindings can place the
        // view it finds with that id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvOrgType, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.tvMobile, 6);
        sViewsWithIds.put(R.id.tvEmail, 7);
        sViewsWithIds.put(R.id.tvUsername, 8);
        sViewsWithIds.put(R.id.tvPaymentTerms, 9);
        sViewsWithIds.put(R.id.tvBName, 10);
        sViewsWithIds.put(R.id.tvBAddress, 11);
        sViewsWithIds.put(R.id.tvWeatherUnderACT, 12);
        sViewsWithIds.put(R.id.imgMsme, 13);
        sViewsWithIds.put(R.id.tvMSMEType, 14);
        sViewsWithIds.put(R.id.tvUAM, 15);
        sViewsWithIds.put(R.id.tvVendorRegOrNot, 16);
        sViewsWithIds.put(R.id.llGST, 17);
        sViewsWithIds.put(R.id.tvGSTNo, 18);
        sViewsWithIds.put(R.id.imgGST, 19);
        sViewsWithIds.put(R.id.tvPANNo, 20);
        sViewsWithIds.put(R.id.imgPAN, 21);
        sViewsWithIds.put(R.id.tvCINNo, 22);
        sViewsWithIds.put(R.id.imgCIN, 23);
        sViewsWithIds.put(R.id.cvContact, 24);
        sViewsWithIds.put(R.id.recyclerViewContactPerson, 25);
        sViewsWithIds.put(R.id.cvBank, 26);
        sViewsWithIds.put(R.id.recyclerViewBankPerson, 27);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVendorProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[28] from the root view before the private constructor runs,
        // because the super call must receive the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityVendorProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the toolbar binding (local field
        // 0 in onFieldChange). The casts follow the parent constructor's parameter order, not slot
        // order: the first argument is slot 26, which the id map gives to cvBank.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag drops the binding marker used during mapping, for the root here and for
        // rlTop on the next line.
        this.mboundView0.setTag(null);
        this.rlTop.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebinds are driven from
        // here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-binding bit in the mapping below. The assignment
                // replaces, not ORs, any earlier bits such as the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind also refreshes the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; the toolbar is queried outside it.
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
                // Local field 0 is the only observed field, the toolbar binding; any other id
                // falls through and returns false, so no rebind follows.
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // Only field id 0 counts as a change. For example, a toolbar report with field id 0 ORs in
        // 0x1, hasPendingBindings then returns true, and the next executeBindings resets the flags
        // to 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted without storing anything, since nothing in this
        // binding reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before delegating, so a change that arrives during the toolbar's
            // bind sets a fresh bit and is kept for the next pass.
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
