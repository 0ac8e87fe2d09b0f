/*
 * Maps an inflated layout of 46 slots onto the typed fields of
 * ActivityRequisitionListVendorInfoBinding and keeps its included toolbar binding in step. The
 * static tables drive mapBindings: one toolbar_back include inside slot 1, and 43 views found by
 * id in slots 3 to 45. The private constructor hands each slot to the parent's alphabetical
 * parameter list, clears the layout markers and links the toolbar. A bit mask under the binding's
 * lock tracks pending work. invalidateAll and toolbar changes set it, and executeBindings clears
 * it and rebinds only the toolbar, since this layout has no expressions of its own.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.R;

public class ActivityRequisitionListVendorInfoBindingImpl extends ActivityRequisitionListVendorInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 46 slots: 0 is the root, 1 the container of the include, 2 the toolbar binding, and 3 to
        // 45 the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        // Slot 1 holds the one include, and its toolbar_back binding is placed in slot 2 instead
        // of a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCompanyName, 3);
        sViewsWithIds.put(R.id.tvBranchName, 4);
        sViewsWithIds.put(R.id.tvBranchAddress, 5);
        sViewsWithIds.put(R.id.tvShipAddress, 6);
        sViewsWithIds.put(R.id.cvPO, 7);
        sViewsWithIds.put(R.id.recyclerViewPO, 8);
        sViewsWithIds.put(R.id.cvTc, 9);
        sViewsWithIds.put(R.id.tvTC, 10);
        sViewsWithIds.put(R.id.cvItems, 11);
        sViewsWithIds.put(R.id.tilSelectBranch, 12);
        sViewsWithIds.put(R.id.etSelectBranch, 13);
        sViewsWithIds.put(R.id.tvAddress, 14);
        sViewsWithIds.put(R.id.recyclerViewItems, 15);
        sViewsWithIds.put(R.id.llDocument, 16);
        sViewsWithIds.put(R.id.cvDocs, 17);
        sViewsWithIds.put(R.id.rvDocument, 18);
        // The action_ ids occupy slots 19 to 43 in this order, which differs from the alphabetical
        // order the constructor reads them in.
        sViewsWithIds.put(R.id.action_undo, 19);
        sViewsWithIds.put(R.id.action_redo, 20);
        sViewsWithIds.put(R.id.action_bold, 21);
        sViewsWithIds.put(R.id.action_italic, 22);
        sViewsWithIds.put(R.id.action_subscript, 23);
        sViewsWithIds.put(R.id.action_superscript, 24);
        sViewsWithIds.put(R.id.action_strikethrough, 25);
        sViewsWithIds.put(R.id.action_underline, 26);
        sViewsWithIds.put(R.id.action_heading1, 27);
        sViewsWithIds.put(R.id.action_heading2, 28);
        sViewsWithIds.put(R.id.action_heading3, 29);
        sViewsWithIds.put(R.id.action_heading4, 30);
        sViewsWithIds.put(R.id.action_heading5, 31);
        sViewsWithIds.put(R.id.action_heading6, 32);
        sViewsWithIds.put(R.id.action_txt_color, 33);
        sViewsWithIds.put(R.id.action_bg_color, 34);
        sViewsWithIds.put(R.id.action_indent, 35);
        sViewsWithIds.put(R.id.action_outdent, 36);
        sViewsWithIds.put(R.id.action_align_left, 37);
        sViewsWithIds.put(R.id.action_align_center, 38);
        sViewsWithIds.put(R.id.action_align_right, 39);
        sViewsWithIds.put(R.id.action_insert_bullets, 40);
        sViewsWithIds.put(R.id.action_insert_numbers, 41);
        sViewsWithIds.put(R.id.action_blockquote, 42);
        sViewsWithIds.put(R.id.action_insert_checkbox, 43);
        sViewsWithIds.put(R.id.mEditor, 44);
        sViewsWithIds.put(R.id.tvSaveQuotation, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRequisitionListVendorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the 46-slot array; any slot whose view it does
        // not find stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityRequisitionListVendorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order: actionAlignCenter
        // gets slot 38 (R.id.action_align_center), actionAlignLeft gets slot 37, and actionUndo,
        // the 25th argument, gets slot 19. A wrong index either throws ClassCastException or
        // silently binds a different widget of the same type.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.ImageButton) bindings[43]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (jp.wasabeef.richeditor.RichEditor) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the markers used to locate the root and rlTop; slot 1 is not in sViewsWithIds, so
        // that marker is how it was found.
        this.mboundView0.setTag(null);
        this.rlTop.setTag(null);
        // Attaches the toolbar as a child binding and stores this binding on the root before
        // invalidateAll schedules the first pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, leaves only bit 1; a bit 0 set by an earlier toolbar change
                // is dropped, while the toolbar's own invalidateAll below still marks it.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Invalidating the child first means the single scheduled pass also covers the toolbar.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts the toolbar's pending work as pending here, because executeBindings forwards to
        // it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports success for any id; this binding stores no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the single observed field declared by the 1 passed
                // to super.
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0, e.g. 0x2 left by invalidateAll becomes 0x3. Any other field
            // id changes nothing and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the child pass, so a change arriving during it sets a fresh
            // bit instead of being wiped.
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
