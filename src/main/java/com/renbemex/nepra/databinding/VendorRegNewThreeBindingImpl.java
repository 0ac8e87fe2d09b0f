/*
 * Wraps the inflated registration-step layout that holds the PAN and CIN fields, their images and
 * delete cards, and the back and next texts. The public constructor has mapBindings collect 16
 * views into an array by slot, and the private constructor hands them to the superclass as typed
 * fields. No variable or observable is bound, so a rebind pass only sets and clears the dirty
 * flag: invalidateAll marks it, executeBindings clears it, and hasPendingBindings reports whether
 * it is still set.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.R;

/**
 * Binding of vendor_reg_new_three: slot 0 is the root, then views found by id.
 * No expressions.
 */
public class VendorRegNewThreeBindingImpl extends VendorRegNewThreeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot, 1 to 15; slot 0 is the root. The 16 passed to
        // mapBindings must stay one more than the highest slot here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilPanNo, 1);
        sViewsWithIds.put(R.id.etPanNo, 2);
        sViewsWithIds.put(R.id.ivTickPAN, 3);
        sViewsWithIds.put(R.id.ivPAN, 4);
        sViewsWithIds.put(R.id.rlPAN, 5);
        sViewsWithIds.put(R.id.imgPAN, 6);
        sViewsWithIds.put(R.id.cardDeletePAN, 7);
        sViewsWithIds.put(R.id.llCin, 8);
        sViewsWithIds.put(R.id.etCinNo, 9);
        sViewsWithIds.put(R.id.ivCIN, 10);
        sViewsWithIds.put(R.id.rlCIN, 11);
        sViewsWithIds.put(R.id.imgCIN, 12);
        sViewsWithIds.put(R.id.cardDeleteCIN, 13);
        sViewsWithIds.put(R.id.tvBack3, 14);
        sViewsWithIds.put(R.id.tvNext3, 15);
    }

    public VendorRegNewThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and places each view whose id appears in
        // sViewsWithIds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VendorRegNewThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; cardDeleteCIN (slot 13)
        // comes first. Swapping two views of the same type still compiles but wires the wrong
        // views. The 0 is the number of observed fields, matching onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // rlMain is bindings[0], the root; setRootTag then tags the root with this binding so the
        // binding can be found from the view.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit so the first executeBindings pass is scheduled.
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
        // Read under the same lock that invalidateAll and executeBindings use for writing.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; any id and value are accepted and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
