/*
 * Concrete binding that finds the layout's views by id, passes them to the base constructor in its
 * declared order, and runs ViewDataBinding's dirty-flag cycle even though the layout binds no
 * variables or expressions. The public constructor fills a 44-slot array from the view tree, and
 * the private one casts each slot to its field type, tags the root and marks everything dirty.
 * After that, setVariable stores nothing, onFieldChange ignores changes, and executeBindings only
 * clears the flags. mDirtyFlags is the state those methods share, read and written under a lock on
 * this.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

public class VendorRegNewTwoBindingImpl extends VendorRegNewTwoBinding {

    /**
     * No included layouts are registered, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id; each value is the index in the bindings array where that view is stored.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root rlMain, so ids
        // start at 1. For example, R.id.tvtitleview2 maps to 43, the highest slot. The radio
        // buttons rb_gst and rb_nogst are held as rbVenRegYes and rbVenRegNo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rbgrup, 1);
        sViewsWithIds.put(R.id.rb_gst, 2);
        sViewsWithIds.put(R.id.rb_nogst, 3);
        sViewsWithIds.put(R.id.rlGst, 4);
        sViewsWithIds.put(R.id.ivGST, 5);
        sViewsWithIds.put(R.id.rvGSTDocument, 6);
        sViewsWithIds.put(R.id.tilGSTNo, 7);
        sViewsWithIds.put(R.id.etGSTNo, 8);
        sViewsWithIds.put(R.id.ivTickGST, 9);
        sViewsWithIds.put(R.id.tilOrgName, 10);
        sViewsWithIds.put(R.id.etOrgName, 11);
        sViewsWithIds.put(R.id.ivTickOrgName, 12);
        sViewsWithIds.put(R.id.tilOrgType, 13);
        sViewsWithIds.put(R.id.etOrgType, 14);
        sViewsWithIds.put(R.id.tilRegOfficeAddress, 15);
        sViewsWithIds.put(R.id.etRegOfficeAddress, 16);
        sViewsWithIds.put(R.id.ivAddress, 17);
        sViewsWithIds.put(R.id.ivTickAddress, 18);
        sViewsWithIds.put(R.id.tilNearestLandmark, 19);
        sViewsWithIds.put(R.id.etNearestLandmark, 20);
        sViewsWithIds.put(R.id.tilCity, 21);
        sViewsWithIds.put(R.id.etCity, 22);
        sViewsWithIds.put(R.id.ivTickCity, 23);
        sViewsWithIds.put(R.id.tilState, 24);
        sViewsWithIds.put(R.id.etState, 25);
        sViewsWithIds.put(R.id.ivTickState, 26);
        sViewsWithIds.put(R.id.tilCountry, 27);
        sViewsWithIds.put(R.id.etCountry, 28);
        sViewsWithIds.put(R.id.ivTickCountry, 29);
        sViewsWithIds.put(R.id.tilZipCode, 30);
        sViewsWithIds.put(R.id.etZipCode, 31);
        sViewsWithIds.put(R.id.ivTickZipcode, 32);
        sViewsWithIds.put(R.id.chBoxSelect, 33);
        sViewsWithIds.put(R.id.rl_bottom, 34);
        sViewsWithIds.put(R.id.tvBack2, 35);
        sViewsWithIds.put(R.id.tvNext2, 36);
        sViewsWithIds.put(R.id.etCorpoAddress, 37);
        sViewsWithIds.put(R.id.layoutUploadDocument, 38);
        sViewsWithIds.put(R.id.linedashed1, 39);
        sViewsWithIds.put(R.id.linedashed2, 40);
        sViewsWithIds.put(R.id.tilyesgst, 41);
        sViewsWithIds.put(R.id.tvtitleview1, 42);
        sViewsWithIds.put(R.id.tvtitleview2, 43);
    }

    /**
     * mapBindings walks the view tree from root and stores each view whose id appears in
     * sViewsWithIds at its mapped slot, then this delegates to the private constructor.
     */
    public VendorRegNewTwoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 slots are the 43 views with ids plus the root in slot 0. This size must stay above
        // the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    /**
     * Every slot index used here must equal the one given to that view's id in sViewsWithIds. For
     * example, etCity receives bindings[22], the slot of R.id.etCity. A slot holding a different
     * widget type fails its cast with a ClassCastException, as slot 25 would if it were not an
     * AppCompatAutoCompleteTextView.
     */
    private VendorRegNewTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[33]
                , (android.widget.EditText) bindings[22]
                , (android.widget.EditText) bindings[28]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[20]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[16]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[25]
                , (android.widget.EditText) bindings[31]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioGroup) bindings[1]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[30]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.EditText) bindings[37]
                , (android.widget.LinearLayout) bindings[38]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[40]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[43]
        );
        // Clears the marker tag from the root (slot 0), and setRootTag then records this binding
        // on the root so bind can find it again.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts with every bit set; a single bit is enough here because there are
            // no variables, so there is nothing else to track.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pending bind pass that later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that hasPendingBindings reads, so it reports false
        // afterwards; no view is changed by this pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
