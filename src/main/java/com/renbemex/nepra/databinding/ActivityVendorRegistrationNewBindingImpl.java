/*
 * Binds the vendor registration screen, whose body is a LinearLayout holding nine included step
 * layouts, plus an included toolbar. The constructor maps the view tree into a 12-slot array,
 * passes the ten child bindings to the parent and registers each as contained. The class has no
 * bindable expressions of its own: mDirtyFlags holds one bit per child binding plus one
 * whole-binding bit. onFieldChange and its helpers set those bits, hasPendingBindings checks them
 * and every child, and executeBindings clears them and forwards the bind to each child.
 * invalidateAll and setLifecycleOwner likewise fan out to all ten children.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.R;

public class ActivityVendorRegistrationNewBindingImpl extends ActivityVendorRegistrationNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root ConstraintLayout, 1 the LinearLayout, 2 the toolbar and 3 to
        // 11 the nine step bindings. The count must match the 12 given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The root view in slot 0 includes toolbar_back, whose binding is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {R.layout.toolbar_back});
        // The LinearLayout in slot 1 includes the nine step layouts. Position k of each array
        // belongs together, so vendor_reg_new_hint goes to slot 3 and vendor_reg_new_eight to slot
        // 11.
        sIncludes.setIncludes(1, 
            new String[] {"vendor_reg_new_hint", "vendor_reg_new_one", "vendor_reg_new_two", "vendor_reg_new_three", "vendor_reg_new_four", "vendor_reg_new_five", "vendor_reg_new_six", "vendor_reg_new_seven", "vendor_reg_new_eight"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.vendor_reg_new_hint,
                R.layout.vendor_reg_new_one,
                R.layout.vendor_reg_new_two,
                R.layout.vendor_reg_new_three,
                R.layout.vendor_reg_new_four,
                R.layout.vendor_reg_new_five,
                R.layout.vendor_reg_new_six,
                R.layout.vendor_reg_new_seven,
                R.layout.vendor_reg_new_eight});
        // A null id map means only the root, the LinearLayout and the includes get slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityVendorRegistrationNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVendorRegistrationNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed local fields, one per child binding, matching cases 0 to 9
        // in onFieldChange. The arguments follow the parent's parameter order, so the toolbar in
        // slot 2 is passed last.
        super(bindingComponent, root, 10
            , (com.renbemex.nepra.databinding.VendorRegNewHintBinding) bindings[3]
            , (com.renbemex.nepra.databinding.VendorRegNewOneBinding) bindings[4]
            , (com.renbemex.nepra.databinding.VendorRegNewTwoBinding) bindings[5]
            , (com.renbemex.nepra.databinding.VendorRegNewThreeBinding) bindings[6]
            , (com.renbemex.nepra.databinding.VendorRegNewFourBinding) bindings[7]
            , (com.renbemex.nepra.databinding.VendorRegNewFiveBinding) bindings[8]
            , (com.renbemex.nepra.databinding.VendorRegNewSixBinding) bindings[9]
            , (com.renbemex.nepra.databinding.VendorRegNewSevenBinding) bindings[10]
            , (com.renbemex.nepra.databinding.VendorRegNewEightBinding) bindings[11]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            );
        // Each step binding is registered as contained, so its rebinds are driven by this binding.
        setContainedBinding(this.lay0);
        setContainedBinding(this.lay1);
        setContainedBinding(this.lay2);
        setContainedBinding(this.lay3);
        setContainedBinding(this.lay4);
        setContainedBinding(this.lay5);
        setContainedBinding(this.lay6);
        setContainedBinding(this.lay7);
        setContainedBinding(this.lay8);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and the LinearLayout once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with a full rebind of this binding and all of its children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10, the whole-binding bit; assigning it discards any per-child
                // bits already set.
                mDirtyFlags = 0x400L;
        }
        // Each child is invalidated as well, so a full refresh reaches every included layout
        // before requestRebind schedules the bind.
        toolbar.invalidateAll();
        lay0.invalidateAll();
        lay1.invalidateAll();
        lay2.invalidateAll();
        lay3.invalidateAll();
        lay4.invalidateAll();
        lay5.invalidateAll();
        lay6.invalidateAll();
        lay7.invalidateAll();
        lay8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns at the first source of pending work: own flags, then the toolbar, then lay0
            // to lay8 in order. It returns false only if all eleven checks find nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (lay0.hasPendingBindings()) {
            return true;
        }
        if (lay1.hasPendingBindings()) {
            return true;
        }
        if (lay2.hasPendingBindings()) {
            return true;
        }
        if (lay3.hasPendingBindings()) {
            return true;
        }
        if (lay4.hasPendingBindings()) {
            return true;
        }
        if (lay5.hasPendingBindings()) {
            return true;
        }
        if (lay6.hasPendingBindings()) {
            return true;
        }
        if (lay7.hasPendingBindings()) {
            return true;
        }
        if (lay8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every child, so observers in the included layouts follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        lay0.setLifecycleOwner(lifecycleOwner);
        lay1.setLifecycleOwner(lifecycleOwner);
        lay2.setLifecycleOwner(lifecycleOwner);
        lay3.setLifecycleOwner(lifecycleOwner);
        lay4.setLifecycleOwner(lifecycleOwner);
        lay5.setLifecycleOwner(lifecycleOwner);
        lay6.setLifecycleOwner(lifecycleOwner);
        lay7.setLifecycleOwner(lifecycleOwner);
        lay8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow lay numbering: 0 is lay2, 1 lay3, 2 lay0, 3 lay1, 4 lay6,
        // 5 lay7, 6 lay4, 7 lay5, 8 the toolbar and 9 lay8. Each handler sets the bit 1 shifted
        // left by its local id, so a change in lay0 (local id 2) sets 0x4. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLay2((com.renbemex.nepra.databinding.VendorRegNewTwoBinding) object, fieldId);
            case 1 :
                return onChangeLay3((com.renbemex.nepra.databinding.VendorRegNewThreeBinding) object, fieldId);
            case 2 :
                return onChangeLay0((com.renbemex.nepra.databinding.VendorRegNewHintBinding) object, fieldId);
            case 3 :
                return onChangeLay1((com.renbemex.nepra.databinding.VendorRegNewOneBinding) object, fieldId);
            case 4 :
                return onChangeLay6((com.renbemex.nepra.databinding.VendorRegNewSixBinding) object, fieldId);
            case 5 :
                return onChangeLay7((com.renbemex.nepra.databinding.VendorRegNewSevenBinding) object, fieldId);
            case 6 :
                return onChangeLay4((com.renbemex.nepra.databinding.VendorRegNewFourBinding) object, fieldId);
            case 7 :
                return onChangeLay5((com.renbemex.nepra.databinding.VendorRegNewFiveBinding) object, fieldId);
            case 8 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
            case 9 :
                return onChangeLay8((com.renbemex.nepra.databinding.VendorRegNewEightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLay2(com.renbemex.nepra.databinding.VendorRegNewTwoBinding Lay2, int fieldId) {
        // Field id 0 is the only change that marks this binding dirty; other ids return false and
        // trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLay3(com.renbemex.nepra.databinding.VendorRegNewThreeBinding Lay3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLay0(com.renbemex.nepra.databinding.VendorRegNewHintBinding Lay0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLay1(com.renbemex.nepra.databinding.VendorRegNewOneBinding Lay1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLay6(com.renbemex.nepra.databinding.VendorRegNewSixBinding Lay6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLay7(com.renbemex.nepra.databinding.VendorRegNewSevenBinding Lay7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLay4(com.renbemex.nepra.databinding.VendorRegNewFourBinding Lay4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLay5(com.renbemex.nepra.databinding.VendorRegNewFiveBinding Lay5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // The toolbar is local field 8, so its bit is 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLay8(com.renbemex.nepra.databinding.VendorRegNewEightBinding Lay8, int fieldId) {
        // lay8 is local field 9 and takes 0x200, the last per-child bit before the whole-binding
        // bit 0x400.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and nothing is stored, since this binding reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children bind, so a change reported during their binds
            // leaves a new bit for the next pass.
            mDirtyFlags = 0;
        }
        // Children bind in a fixed order: the toolbar first, then lay0 to lay8.
        executeBindingsOn(toolbar);
        executeBindingsOn(lay0);
        executeBindingsOn(lay1);
        executeBindingsOn(lay2);
        executeBindingsOn(lay3);
        executeBindingsOn(lay4);
        executeBindingsOn(lay5);
        executeBindingsOn(lay6);
        executeBindingsOn(lay7);
        executeBindingsOn(lay8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lay2
        flag 1 (0x2L): lay3
        flag 2 (0x4L): lay0
        flag 3 (0x8L): lay1
        flag 4 (0x10L): lay6
        flag 5 (0x20L): lay7
        flag 6 (0x40L): lay4
        flag 7 (0x80L): lay5
        flag 8 (0x100L): toolbar
        flag 9 (0x200L): lay8
        flag 10 (0x400L): null
    flag mapping end*/
}
