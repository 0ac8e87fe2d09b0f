/*
 * Builds the purchase-order requisition screen's binding by finding its 64 tagged views in one
 * pass and handing them, each cast to its type, to the parent binding's constructor. Rebind work
 * and lifecycle calls are passed on to the included toolbar_back layout. The two static tables
 * tell mapBindings which slot of the bindings array each view lands in. The private constructor
 * reads those slots, clears the lookup tags and ends with invalidateAll. The toolbar is the only
 * tracked child (local field 0); its changes set a bit in mDirtyFlags, and executeBindings clears
 * the bits and runs the toolbar's own pending bindings.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.BR;

public class ActivityRequisitionListUserPoBindingImpl extends ActivityRequisitionListUserPoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(64);
        // Slot 1 is the RelativeLayout later stored as rlTop; it wraps a toolbar_back layout whose
        // binding is put in slot 2. The size 64 must equal the count passed to mapBindings.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // Each view id maps to one fixed slot of the bindings array, for example tvReqTitle to 3
        // and btnGeneratePO to 63, the highest slot. A slot number here must match the index the
        // constructor casts for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvReqTitle, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvReqCode, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llRight, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCostType, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvName, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvEmail, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvMobile, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranchName, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranchAddress, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCBranchName, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCBranchAddress, 13);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvShipAddress, 14);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvItems, 15);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerView, 16);
        sViewsWithIds.put(com.renbemex.nepra.R.id.spinnerSelectCostType, 17);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilDiscountAmt, 18);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etDiscountAmt, 19);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvAdvance, 20);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rbgrupAdvance, 21);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rbAdvanceYes, 22);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rbAdvanceNo, 23);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llAdvance, 24);
        sViewsWithIds.put(com.renbemex.nepra.R.id.spinnerSelectPayment, 25);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilAdvanceAmt, 26);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etAdvanceAmt, 27);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGrossAmount, 28);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGSTAmount, 29);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvDiscountAmount, 30);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvNetAmount, 31);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvAdvanceAmount, 32);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvTotalAmount, 33);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llDocument, 34);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvDocs, 35);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rvDocument, 36);
        // The editor's formatting buttons fill slots 37 to 61 and the editor itself slot 62. The
        // constructor reads them in a different order, so changing a slot here means changing the
        // matching cast below.
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_undo, 37);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_redo, 38);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_bold, 39);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_italic, 40);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_subscript, 41);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_superscript, 42);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_strikethrough, 43);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_underline, 44);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading1, 45);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading2, 46);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading3, 47);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading4, 48);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading5, 49);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading6, 50);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_txt_color, 51);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_bg_color, 52);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_indent, 53);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_outdent, 54);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_align_left, 55);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_align_center, 56);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_align_right, 57);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_insert_bullets, 58);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_insert_numbers, 59);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_blockquote, 60);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_insert_checkbox, 61);
        sViewsWithIds.put(com.renbemex.nepra.R.id.mEditor, 62);
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnGeneratePO, 63);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRequisitionListUserPoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 64-element array, where 64 is the
        // highest slot (63) plus one. Index 0 is the root ConstraintLayout, which has no entry in
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private ActivityRequisitionListUserPoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. The first
        // is slot 56 (action_align_center in the id table) and the second is slot 55
        // (action_align_left). If a cast names a type other than the view in that slot,
        // construction fails with ClassCastException. The leading 1 is the number of observed
        // local fields: the toolbar binding alone.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[56]
            , (android.widget.ImageButton) bindings[55]
            , (android.widget.ImageButton) bindings[57]
            , (android.widget.ImageButton) bindings[52]
            , (android.widget.ImageButton) bindings[60]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[45]
            , (android.widget.ImageButton) bindings[46]
            , (android.widget.ImageButton) bindings[47]
            , (android.widget.ImageButton) bindings[48]
            , (android.widget.ImageButton) bindings[49]
            , (android.widget.ImageButton) bindings[50]
            , (android.widget.ImageButton) bindings[53]
            , (android.widget.ImageButton) bindings[58]
            , (android.widget.ImageButton) bindings[61]
            , (android.widget.ImageButton) bindings[59]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.ImageButton) bindings[54]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[43]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageButton) bindings[51]
            , (android.widget.ImageButton) bindings[44]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.Button) bindings[63]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[5]
            , (jp.wasabeef.richeditor.RichEditor) bindings[62]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioGroup) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags mapBindings used to find views are cleared once the lookup is done, here on the
        // root and below on rlTop in slot 1.
        this.mboundView0.setTag(null);
        this.rlTop.setTag(null);
        // Ties the included toolbar binding to this one so the toolbar's rebind requests are
        // routed through this binding. It must come after super, which assigns toolbar.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Called last because it touches toolbar and schedules a rebind, so every field must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes flag 1 (0x2), which has no variable behind it, replacing any earlier
                // bits. Its only effect is that hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same monitor that invalidateAll, onChangeToolbar and executeBindings
        // hold while writing the flags. For example, right after invalidateAll the value is 0x2
        // and the answer is true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local bits set, pending work can still come from the toolbar's own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding keeps its own owner, so the owner is set on both.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the toolbar) is registered. Any other id returns false, meaning no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // Only a whole-object BR._all notice marks flag 0. A notice for a single property returns
        // false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps any bit already set; for example, 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the toolbar runs, so a change recorded while the toolbar
        // rebinds survives for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This screen has no bound expressions of its own, so the only work is running the
        // toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
