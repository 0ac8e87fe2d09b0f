/*
 * Builds the vendor login binding by walking the inflated view tree once and placing each view in
 * a 26-slot array at the index given in sViewsWithIds. It then hands those slots to the parent
 * constructor in parameter order. Slot 0 is the NestedScrollView root, slot 1 is the LinearLayout
 * that hosts the included toolbar_back layout, and slot 2 holds that toolbar's binding. The layout
 * binds no variables, so a rebind only clears mDirtyFlags and rebinds the toolbar. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the toolbar as well.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVendorLoginBindingImpl extends ActivityVendorLoginBinding {

    /**
     * Nullable type, but the static block below always assigns both tables.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 is the total slot count and must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Records one include of toolbar_back inside the view in slot 1, with its binding stored
        // in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // Maps each view id to its slot. For example, etMobileNo maps to 16, and the constructor
        // casts bindings[16] to EditText for the etMobileNo parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvTitle, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.linearLayout, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilUsername, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etUsername, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilPassword, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etPassword, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.txtForgotPasswordVendor, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.vendorLoginClick, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llOTPLogin, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llSignUp, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardOTPwithLogin, 13);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvTitleWithOtp, 14);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilMobileNo, 15);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etMobileNo, 16);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llOtp, 17);
        sViewsWithIds.put(com.renbemex.nepra.R.id.firstPinView, 18);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvOtpTimer, 19);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llResendOtp, 20);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvResendOtp, 21);
        // The id is rl_bottom while the field is rlBottom; the two are linked only through slot
        // 22, which the constructor passes as the rlBottom argument.
        sViewsWithIds.put(com.renbemex.nepra.R.id.rl_bottom, 22);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvSendOTP, 23);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llLoginRedirect, 24);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llSignUpOTP, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Kept private because these two views have no entry in sViewsWithIds and no public field:
     * slot 0 is the root and slot 1 hosts the include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityVendorLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs in the argument to the private constructor, so the array is filled
        // before any field of this object is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityVendorLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the toolbar at local field id 0. Each
        // index here must agree with the tables above, for example 13 for cardOTPwithLogin and 2
        // for the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (com.chaos.view.PinView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag left on the view by the layout, which mapBindings has already used to
        // locate it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the toolbar binding to this one so that its rebinds run as part of this binding's
        // rebind.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so that bind can find it later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2L and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which has no variable behind it; setting it only makes
                // mDirtyFlags non-zero so that hasPendingBindings reports true.
                mDirtyFlags = 0x2L;
        }
        // The included binding has its own dirty state, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2L from invalidateAll, means a rebind is pending;
            // otherwise the toolbar decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored for any id, yet every call reports true.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // A fieldId of 0 means the whole toolbar object changed, so bit 0x1L is set. Any other
        // fieldId returns false and leaves the flags unchanged.
        if (fieldId == 0) {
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
            // Cleared under the same lock used by invalidateAll and onChangeToolbar; no view here
            // reads the flags, so the only remaining step is rebinding the toolbar.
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
