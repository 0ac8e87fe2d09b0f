/*
 * Casts the views of activity_vendor_setting out of the mapped tree into the superclass fields and
 * ties the toolbar include's binding to this one. The sequence runs mapBindings, then the private
 * constructor, then invalidateAll, with later rebinds driven by mDirtyFlags. Those flags are set
 * by invalidateAll and by toolbar changes through onFieldChange, and executeBindings clears them
 * and runs the toolbar's pending bindings. All access to the flags takes this object's lock.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.BR;
import com.renbemex.nepra.R;

/**
 * Binding of activity_vendor_setting: slot 0 is the root, then views found by id
 * and the toolbar include at slot 1.
 * No expressions.
 */
public class ActivityVendorSettingBindingImpl extends ActivityVendorSettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: root 0, toolbar include 1, id views 2 to 10; setIncludes index 0 makes the
        // root the include's parent.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 2);
        sViewsWithIds.put(R.id.imgProfile, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvMobile, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.tvTheme, 7);
        sViewsWithIds.put(R.id.tvLanguage, 8);
        sViewsWithIds.put(R.id.txtChangePassword, 9);
        sViewsWithIds.put(R.id.tvVersion, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVendorSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the tree under root fills the array, and each view lands at the slot number
        // given in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVendorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the toolbar at local id 0; slot 3 becomes a SimpleDraweeView, and
        // slot 6 is kept as a plain View.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag mapBindings used to recognise the root is dropped after mapping.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // All-ones initial flags become 0x2, and the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the whole layout dirty; the toolbar's own flags are reset by its
                // invalidateAll.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work keeps this binding pending, because executeBindings is where the
        // toolbar gets rebound.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps no value, as no expression in this layout reads one.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar under the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // Only a change to the whole toolbar binding marks flag 0x1; other field ids report no
        // change.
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
            // Flags are reset before the toolbar runs, so a change arriving during that run marks
            // a fresh pass.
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
