/*
 * Concrete binding for the user-info quotation layout. Its constructor walks the inflated view
 * tree once with mapBindings into a 24-slot array and casts each slot into the parent's fields:
 * slot 0 is the root ConstraintLayout, slot 1 is rlTop, slot 2 is the included toolbar binding,
 * and slots 3 to 23 are views found by id. The layout binds no variables of its own, so rebinding
 * only tracks whether the nested toolbar binding must run. mDirtyFlags is the state shared by
 * invalidateAll, onChangeToolbar, hasPendingBindings and executeBindings, and every write to it
 * happens under synchronized(this).
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

public class ActivityQuotationListUserInfoBindingImpl extends ActivityQuotationListUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 must equal the slot count passed to mapBindings. The include of toolbar_back sits in
        // the view at slot 1 (rlTop), and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // Maps each view id to its slot so mapBindings can place views that are found by id rather
        // than by binding tag. An id added here needs a free slot below 24 and a matching
        // constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivPDF, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvreqTitle, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvReqNo, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCBranchName, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCBranchAddress, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvPO, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewPO, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvName, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvEmail, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvMobile, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranch, 13);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranchAddress, 14);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvItems, 15);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerView, 16);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGrossAmount, 17);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGSTAmount, 18);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvNetAmount, 19);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvImages, 20);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewImages, 21);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvTc, 22);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvTC, 23);
    }
    /**
     * Root of the layout, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a toolbar change and bit 0x2 a full invalidation. The starting value of -1L,
     * with all bits set, reports pending work until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityQuotationListUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor, because that constructor only
        // casts entries of the finished array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityQuotationListUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, giving one observable slot (id 0) for the toolbar. Casts
        // follow the parent's parameter order, not slot order: cvImages comes from slot 20, and
        // tvreqTitle, the last argument, comes from slot 4.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mboundView0 and rlTop were matched by their binding tags rather than by id, so those
        // tags are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.rlTop.setTag(null);
        // Registers the toolbar as local field 0, so its change notices arrive through
        // onFieldChange.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending 0x1 bit is dropped, since 0x2
                // already forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked outside the lock, and a pending bind there also counts as pending
        // here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included toolbar observes the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, which tells the base class no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // 0 is the id for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: after invalidateAll the flags are 0x2; this change makes them 0x3,
                    // and returning true makes the base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change that arrives during binding sets a
            // bit again and is not lost. There are no expressions of its own to evaluate, so the
            // only work is the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }
}
