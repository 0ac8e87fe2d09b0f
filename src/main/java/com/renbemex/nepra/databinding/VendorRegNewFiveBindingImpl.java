/*
 * Builds the vendor_reg_new_five binding from 16 slots filled by mapBindings, slot 0 for the root
 * and 1 to 15 for the ids listed in sViewsWithIds. It passes them to the parent in that class's
 * parameter order. The root arrives as rlMain, whose tag is cleared before the binding is recorded
 * on the root and marked dirty. With no variables, the only state afterwards is mDirtyFlags, set
 * by invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.R;

/**
 * Binding of vendor_reg_new_five: slot 0 is the root, then views found by id.
 * No expressions.
 */
public class VendorRegNewFiveBindingImpl extends VendorRegNewFiveBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbgrupMSME, 1);
        // rb_msme takes slot 2 and becomes rbMSMEYes; rb_nomsme takes slot 3 and becomes rbMSMENo.
        sViewsWithIds.put(R.id.rb_msme, 2);
        sViewsWithIds.put(R.id.rb_nomsme, 3);
        sViewsWithIds.put(R.id.tilMSME, 4);
        sViewsWithIds.put(R.id.tilMSMEType, 5);
        sViewsWithIds.put(R.id.etMSMEType, 6);
        sViewsWithIds.put(R.id.tilUAM, 7);
        sViewsWithIds.put(R.id.etUAM1, 8);
        sViewsWithIds.put(R.id.llMSME, 9);
        sViewsWithIds.put(R.id.ivMSME, 10);
        sViewsWithIds.put(R.id.rlMSME, 11);
        sViewsWithIds.put(R.id.imgMSME, 12);
        sViewsWithIds.put(R.id.cardDeleteMSME, 13);
        sViewsWithIds.put(R.id.tvBack5, 14);
        sViewsWithIds.put(R.id.tvNext5, 15);
    }

    public VendorRegNewFiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the 15 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VendorRegNewFiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: cardDeleteMSME is slot 13, and tilMSME in slot 4
        // is cast to LinearLayout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.rlMain.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1, replacing its all-ones start value, and requests the first
        // rebind.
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
        // Accepts any variable id and ignores the value, because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else runs here, so a rebind leaves all views as callers left them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
