/*
 * Builds the vendor_reg_new_eight binding by having mapBindings fill 27 slots, slot 0 for the root
 * and slots 1 to 26 for the ids in sViewsWithIds. Each slot is then cast to its view type in the
 * parent's parameter order. The root has no separate private field; it reaches the parent as
 * rlMain, and the constructor clears its tag through that field. After construction the only state
 * is mDirtyFlags: invalidateAll sets it to 0x1 and requests a rebind, executeBindings resets it to
 * 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.R;

/**
 * Binding of vendor_reg_new_eight: slot 0 is the root, then views found by id.
 * No expressions.
 */
public class VendorRegNewEightBindingImpl extends VendorRegNewEightBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 in the order listed, so a view added to the layout needs a new slot
        // here, a larger count in mapBindings and a matching cast in the constructor.
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvEmail, 2);
        sViewsWithIds.put(R.id.tvMobile8, 3);
        sViewsWithIds.put(R.id.tvUsername, 4);
        sViewsWithIds.put(R.id.tvOrgType, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
        sViewsWithIds.put(R.id.tvState, 7);
        sViewsWithIds.put(R.id.tvCity, 8);
        sViewsWithIds.put(R.id.tvGSTNo, 9);
        sViewsWithIds.put(R.id.tvPANNo, 10);
        sViewsWithIds.put(R.id.tvCINNo, 11);
        sViewsWithIds.put(R.id.tvMSMEType, 12);
        sViewsWithIds.put(R.id.tvUAM, 13);
        sViewsWithIds.put(R.id.tvPaymentTerms, 14);
        sViewsWithIds.put(R.id.tvWeatherUnderACT, 15);
        sViewsWithIds.put(R.id.tvVendorRegOrNot, 16);
        sViewsWithIds.put(R.id.imgGST8, 17);
        sViewsWithIds.put(R.id.imgPAN8, 18);
        sViewsWithIds.put(R.id.imgCIN8, 19);
        sViewsWithIds.put(R.id.imgMsme8, 20);
        sViewsWithIds.put(R.id.cvContact, 21);
        sViewsWithIds.put(R.id.recyclerViewContactPerson, 22);
        sViewsWithIds.put(R.id.cvBank, 23);
        sViewsWithIds.put(R.id.recyclerViewBankPerson, 24);
        sViewsWithIds.put(R.id.tvBack8, 25);
        sViewsWithIds.put(R.id.tvNext8, 26);
    }

    public VendorRegNewEightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one root slot plus the 26 id slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private VendorRegNewEightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index comes from sViewsWithIds: cvBank, the first parameter, is slot 23 and
        // cvContact is slot 21, while rlMain takes slot 0.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // rlMain holds bindings[0], the root, so this clears the root view's tag before setRootTag
        // records this binding on it.
        this.rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; any id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind: no expressions exist, so the views keep
            // whatever callers set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
