/*
 * Concrete binding for lay_vendor_branch2 that finds every view by id once and hands them to the
 * abstract parent. A static table maps each view id to a slot in the array that mapBindings fills
 * while walking the tree. The private constructor then casts each slot to its field type. The
 * layout has no binding expressions, so the dirty-flag methods only record and clear one pending
 * rebind, and executeBindings writes nothing to the views.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.R;

public class LayVendorBranch2BindingImpl extends LayVendorBranch2Binding {

    /**
     * Null because the layout embeds no included layouts that would need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is absent from the table because mapBindings stores the root view there, and that
        // slot becomes rlMain. The listed slots run from 1 to 31, so the array size of 32 used
        // below must stay one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbgrup, 1);
        sViewsWithIds.put(R.id.rbVenRegYes, 2);
        sViewsWithIds.put(R.id.rbVenRegNo, 3);
        sViewsWithIds.put(R.id.rlGst, 4);
        sViewsWithIds.put(R.id.ivGST, 5);
        sViewsWithIds.put(R.id.rvGSTDocument, 6);
        sViewsWithIds.put(R.id.tilGSTNo, 7);
        sViewsWithIds.put(R.id.etGSTNo, 8);
        sViewsWithIds.put(R.id.ivTickGST, 9);
        sViewsWithIds.put(R.id.tilAddress1, 10);
        sViewsWithIds.put(R.id.etAddress1, 11);
        sViewsWithIds.put(R.id.ivAddress, 12);
        sViewsWithIds.put(R.id.ivTickAddress, 13);
        sViewsWithIds.put(R.id.tilNearestLandmark, 14);
        sViewsWithIds.put(R.id.etNearestLandmark, 15);
        sViewsWithIds.put(R.id.tilCity, 16);
        sViewsWithIds.put(R.id.etCity, 17);
        sViewsWithIds.put(R.id.ivTickCity, 18);
        sViewsWithIds.put(R.id.tilState, 19);
        sViewsWithIds.put(R.id.etState, 20);
        sViewsWithIds.put(R.id.ivTickState, 21);
        sViewsWithIds.put(R.id.tilCountry, 22);
        sViewsWithIds.put(R.id.etCountry, 23);
        sViewsWithIds.put(R.id.ivTickCountry, 24);
        sViewsWithIds.put(R.id.tilZipCode, 25);
        sViewsWithIds.put(R.id.etZipCode, 26);
        sViewsWithIds.put(R.id.ivTickZipcode, 27);
        sViewsWithIds.put(R.id.cbMarkRead, 28);
        // The XML id is rl_bottom while the field is rlBottom; only slot 29 links the two.
        sViewsWithIds.put(R.id.rl_bottom, 29);
        sViewsWithIds.put(R.id.tvBack2, 30);
        sViewsWithIds.put(R.id.tvSubmit, 31);
    }

    public LayVendorBranch2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view whose id appears in
        // sViewsWithIds at that id's slot. A listed id that is not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LayVendorBranch2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. Each cast reads the
        // slot given by the table: for example, rbgrup's id maps to 1, so bindings[1] becomes the
        // RadioGroup argument. Slot 28 supplies the CheckBox that comes first in the parameter
        // list.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[20]
            , (android.widget.EditText) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );


        // Clears the tag that marked the root during mapping, then setRootTag stores this binding
        // on the root view so it can later be looked up from the view.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the first rebind request sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; 0x1 is the only bit this class
                // sets.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction mDirtyFlags is 0x1, so this returns true until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout. The value is ignored, and true is returned
        // for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects there is no field change to react to, so no rebind is ever
        // requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole bind step. It is done under the same monitor that
            // invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initialisers run after the parent constructor returns, and
     * the constructor's invalidateAll then lowers the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
