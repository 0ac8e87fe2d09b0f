/*
 * Fills ActivityUserProfileBinding's fields for the activity_user_profile layout and forwards
 * every binding operation to the included toolbar, because this layout binds no expressions of its
 * own. A static table gives each view an index in an 11-slot array, the public constructor fills
 * that array with mapBindings, and the private constructor passes the slots to the base. Toolbar
 * changes set bit 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and executeBindings clears both
 * before running the toolbar's pass.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.BR;

public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 slots are: 0 for the root, 1 for rlTop, 2 for the toolbar binding, and 3 to 10
        // for the eight ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include is nested in the view at slot 1, which is rlTop, not in the root, so its
        // binding takes slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgUserProfile1, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvUsername, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.txtFirstName, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.txtUserEmail, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.txtUserMobile, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.txtUserAddress, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.txtDefaultBranch, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewTagView, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order: the SimpleDraweeView from slot
        // 3 first, then the RecyclerView from slot 10, rlTop from slot 1, the toolbar from slot 2,
        // and then the six TextViews.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rlTop has no entry in sViewsWithIds; it is captured because it holds the include. Its
        // marker tag is therefore cleared in the same way as the root's.
        this.rlTop.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A pending toolbar pass counts as pending here, because executeBindings does nothing but
        // run that pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are handled; every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a BR._all notification sets bit 0x1. For example, if invalidateAll left 0x2 set and
        // not yet executed, the flags become 0x3, and executeBindings then resets them to 0.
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
