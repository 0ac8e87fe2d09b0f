/*
 * Wires activity_branch_add's three includes into one binding and keeps their rebinds in step. The
 * public constructor lets mapBindings fill four slots from sIncludes, and the private one hands
 * the include slots to the base fields, registers each include as contained and marks everything
 * dirty. A change in an include arrives through onFieldChange as one bit in mDirtyFlags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own state and then pass the call on to all three includes.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.BR;
import com.renbemex.nepra.R;

/**
 * Concrete binding for activity_branch_add. Slot 0 is the root and the includes directly under it
 * take slots 1, 2, 3; the other views are found by id. No variables, so a rebind only clears the
 * dirty flags and rebinds the includes.
 */
public class ActivityBranchAddBindingImpl extends ActivityBranchAddBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size must equal the slot count given to mapBindings, 4.
        sIncludes = new IncludedLayouts(4);
        // The three arrays are parallel: entry i is inflated from layout i into slot i, e.g.
        // lay_vendor_branch1 goes to slot 2, and the first argument 0 places them under the root's
        // slot.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back", "lay_vendor_branch1", "lay_vendor_branch2"},
            new int[] {1, 2, 3},
            new int[] {R.layout.toolbar_back, R.layout.lay_vendor_branch1, R.layout.lay_vendor_branch2});
        // Empty because no other view in this layout is looked up by id.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBranchAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBranchAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local field ids, 0 toolbar, 1 lay1, 2 lay2, as onFieldChange reads
        // them; the casts must follow the slot order set in sIncludes.
        super(bindingComponent, root, 3
            , (com.renbemex.nepra.databinding.LayVendorBranch1Binding) bindings[2]
            , (com.renbemex.nepra.databinding.LayVendorBranch2Binding) bindings[3]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings matched on; setRootTag below then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        // Each include is linked to this binding, so a rebind an include requests goes through
        // this one.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.lay1);
        setContainedBinding(this.lay2);
        setRootTag(root);
        // Everything starts dirty so the first frame binds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the all-invalid bit, and it replaces whatever bits were set.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        lay1.invalidateAll();
        lay2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags first, then each include in turn; the first with work pending answers
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (lay1.hasPendingBindings()) {
            return true;
        }
        if (lay2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to each include.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        lay1.setLifecycleOwner(lifecycleOwner);
        lay2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0–2 match the local field count passed to super; any other id marks nothing and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
            case 1 :
                return onChangeLay1((com.renbemex.nepra.databinding.LayVendorBranch1Binding) object, fieldId);
            case 2 :
                return onChangeLay2((com.renbemex.nepra.databinding.LayVendorBranch2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a change to the whole include, sets its bit; returning true tells the
            // base class a rebind is needed, and any other fieldId changes nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLay1(com.renbemex.nepra.databinding.LayVendorBranch1Binding Lay1, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLay2(com.renbemex.nepra.databinding.LayVendorBranch2Binding Lay2, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the flags, so they are cleared at once and each include then
            // runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(lay1);
        executeBindingsOn(lay2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): lay1
        flag 2 (0x4L): lay2
        flag 3 (0x8L): null
    flag mapping end*/
}
