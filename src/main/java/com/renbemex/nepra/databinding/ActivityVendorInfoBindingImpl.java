/*
 * Builds the vendor info binding from an inflated tree in two steps. The public constructor has
 * mapBindings walk the tree into a 42-entry array using sIncludes and sViewsWithIds, and the
 * private constructor casts each entry into its base-class field. The toolbar include becomes a
 * child binding watched as local field 0. Since no expressions exist, the binding cycle is
 * bookkeeping only: invalidateAll sets the full-rebind bit, a toolbar change adds its bit, and
 * executeBindings clears the mask and forwards to the toolbar. Visible content comes entirely from
 * callers.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.BR;
import com.renbemex.nepra.R;

/**
 * Concrete binding for activity_vendor_info. Slot 0 is the root and the include directly under it
 * takes slot 1; the other views are found by id. No variables, so a rebind only clears the dirty
 * flags and rebinds the include.
 */
public class ActivityVendorInfoBindingImpl extends ActivityVendorInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 42 slots: 0 the root LinearLayout, 1 the toolbar_back include placed under the root
        // (index 0), and 2 to 41 the forty views keyed by id below.
        sIncludes = new IncludedLayouts(42);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        // Keys are R.id values and values are slots; each id must appear once, since a second put
        // for the same key would overwrite the first slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvApproveReject, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvEmail, 4);
        sViewsWithIds.put(R.id.tvMobile, 5);
        sViewsWithIds.put(R.id.tvOrgType, 6);
        sViewsWithIds.put(R.id.tvAddress, 7);
        sViewsWithIds.put(R.id.tvState, 8);
        sViewsWithIds.put(R.id.tvCity, 9);
        sViewsWithIds.put(R.id.tvUsername, 10);
        sViewsWithIds.put(R.id.tvONSCode, 11);
        sViewsWithIds.put(R.id.tvPaymentTerms, 12);
        sViewsWithIds.put(R.id.tvWeatherUnderACT, 13);
        sViewsWithIds.put(R.id.tvMSMEType, 14);
        sViewsWithIds.put(R.id.tvUAM, 15);
        sViewsWithIds.put(R.id.imgMsme, 16);
        sViewsWithIds.put(R.id.tvVendorRegOrNot, 17);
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
        sViewsWithIds.put(R.id.recyclerViewDisclosure, 28);
        sViewsWithIds.put(R.id.llCreateBy, 29);
        sViewsWithIds.put(R.id.tvCreateBy, 30);
        sViewsWithIds.put(R.id.llVerifyBy, 31);
        sViewsWithIds.put(R.id.tvVerifyBy, 32);
        sViewsWithIds.put(R.id.llApproveBy, 33);
        sViewsWithIds.put(R.id.tvApprovedBy, 34);
        sViewsWithIds.put(R.id.llRejectdBy, 35);
        sViewsWithIds.put(R.id.tvRejectdBy, 36);
        sViewsWithIds.put(R.id.tvRemarkTitle, 37);
        sViewsWithIds.put(R.id.tvRemark, 38);
        sViewsWithIds.put(R.id.llApproveReject, 39);
        sViewsWithIds.put(R.id.btnVerify, 40);
        sViewsWithIds.put(R.id.btnApprove, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVendorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityVendorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical order, not slot order: btnApprove comes
        // from slot 41, btnVerify from 40, cvBank from 26. Changing a slot here without the
        // matching sViewsWithIds entry would cast the wrong view or throw ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[21]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the root so bind()
        // on the same view returns it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must follow setContainedBinding, because it invalidates the toolbar and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 (flag 1), replacing the starting all-ones mask and any earlier bits,
                // to mark a full rebind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's mask; the toolbar's state is asked afterwards, and
        // either one pending gives true.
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
     * No value is kept and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar binding receives the same owner so anything it observes follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar registered in the constructor, is handled; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // A whole-object toolbar change sets flag 0, so for example 0x2 becomes 0x3. Returning
            // true lets the base class schedule a rebind, while other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the toolbar runs, so a change raised during that run sets
            // a new bit rather than being erased.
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
