/*
 * Connects the 27 view slots of the profile edit screen to the superclass fields and keeps the
 * included back toolbar bound. The public constructor lets mapBindings build the slot array, and
 * the private constructor casts each slot and calls invalidateAll last. After that, mDirtyFlags is
 * the only changing state, guarded by the instance lock. invalidateAll or a whole-object toolbar
 * change sets it, hasPendingBindings reads it along with the toolbar's own state, and
 * executeBindings clears it before rebinding the toolbar.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.BR;
import com.renbemex.nepra.R;

/**
 * Binding of activity_user_profile_edit: slot 0 is the root, then views found by id
 * and the toolbar include at slot 1.
 * No expressions.
 */
public class ActivityUserProfileEditBindingImpl extends ActivityUserProfileEditBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: root at 0, the toolbar_back include at 1 nested in the slot-0 view, and 25
        // id-mapped views at 2 to 26.
        sIncludes = new IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        // Each id maps to one slot, 2 through 26; a view whose id is not listed here gets no slot
        // and no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.cardview, 4);
        sViewsWithIds.put(R.id.imgUserProfile1, 5);
        sViewsWithIds.put(R.id.cardProfile11, 6);
        sViewsWithIds.put(R.id.imgUserProfile11, 7);
        sViewsWithIds.put(R.id.txtUserName, 8);
        sViewsWithIds.put(R.id.edtUserName, 9);
        sViewsWithIds.put(R.id.txtFirstName, 10);
        sViewsWithIds.put(R.id.edtFirstName, 11);
        sViewsWithIds.put(R.id.txtLastName, 12);
        sViewsWithIds.put(R.id.edtLastName, 13);
        sViewsWithIds.put(R.id.txtMobile, 14);
        sViewsWithIds.put(R.id.edtMobile, 15);
        sViewsWithIds.put(R.id.txtEmail, 16);
        sViewsWithIds.put(R.id.edtEmail, 17);
        sViewsWithIds.put(R.id.tilDefaultBranch, 18);
        sViewsWithIds.put(R.id.etDefaultBranch, 19);
        sViewsWithIds.put(R.id.rlAssignBranch, 20);
        sViewsWithIds.put(R.id.tilAssignBranch, 21);
        sViewsWithIds.put(R.id.etAssignBranch, 22);
        sViewsWithIds.put(R.id.ivArrow, 23);
        sViewsWithIds.put(R.id.tvHint, 24);
        sViewsWithIds.put(R.id.recyclerViewTagView, 25);
        sViewsWithIds.put(R.id.llSave, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the 27-element array indexed by the
        // slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local fields tracked, with field 0 handled as the toolbar. Slots
        // are passed in the superclass parameter order, not slot order: the first argument is
        // bindings[6], the cardProfile11 view, and bindings[26], llSave, is cast to Button.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        // Slot 0 is the root, held here as a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        // Links the include so its bindings run from this binding's executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must follow the field assignments, since it calls toolbar.invalidateAll and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than merges earlier bits; 0x2 is the whole-layout flag.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending state counts too, so a dirty include keeps this binding pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports true for any id, since no variable is declared.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so both follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one dispatched; other ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // Only a whole-object change marks flag 0 and asks for a rebind by returning true; other
        // field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before rebinding the toolbar, so a change during the pass leaves new bits
            // and stays pending.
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
