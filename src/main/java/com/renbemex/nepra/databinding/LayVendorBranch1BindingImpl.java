/*
 * Sorts the form's views out of a nine-slot array built by mapBindings and passes them to the
 * parent constructor. Slot 0, the RelativeLayout root, becomes rlMain. Because no separate root
 * field is kept here, the root's tag is cleared through rlMain. One dirty bit is set on
 * construction and by invalidateAll, and each binding pass clears it without writing to any view.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.R;

/**
 * Binding of lay_vendor_branch1: slot 0 is the root, then views found by id.
 * No expressions.
 */
public class LayVendorBranch1BindingImpl extends LayVendorBranch1Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilName, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.tilMobileNo, 3);
        sViewsWithIds.put(R.id.etMobileNo, 4);
        sViewsWithIds.put(R.id.tilPhoneNo, 5);
        sViewsWithIds.put(R.id.etPhoneNo, 6);
        sViewsWithIds.put(R.id.etFaxNo, 7);
        // Slots 1 to 8 are used, and the 9 passed to mapBindings is the largest slot plus one.
        // Adding an id means giving it slot 9, raising the size to 10 and adding a matching cast.
        sViewsWithIds.put(R.id.tvNext1, 8);
    }

    public LayVendorBranch1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayVendorBranch1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: etFaxNo, the first parameter, was given slot 7 above, so it reads bindings[7].
        // rlMain, the fifth, reads the root at bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // rlMain holds the root here, so this clears the root's plain tag. setRootTag then stores
        // the binding under its own keyed tag.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
