/*
 * Turns the inflated invoice-entry layout into typed view references. It walks the view tree once
 * with mapBindings into an 88-slot array, then passes each slot, cast to its widget type, to the
 * superclass constructor. Slot 0 is the root ConstraintLayout, slot 1 holds the binding of the
 * included toolbar_back layout, and slots 2 to 87 hold views located by id through sViewsWithIds.
 * The layout binds no variables, so the only live work is keeping the nested toolbar binding in
 * step. Invalidation, pending-binding checks, the lifecycle owner and rebinding are all forwarded
 * to the toolbar, and mDirtyFlags records whether this binding itself still needs a pass.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding whose behaviour reduces to owning the view references and driving the single
 * nested toolbar binding; mDirtyFlags starts with every bit set, so a pass is due before
 * invalidateAll runs.
 */
public class ActivityUserInvoiceGenerateDirectBindingImpl extends ActivityUserInvoiceGenerateDirectBinding  {

    /**
     * Sized to 88 to match the slot count passed to mapBindings; the highest id slot is 87
     * (llSave), so both numbers must grow if a slot is added.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(88);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root view (slot 0) contains one include of toolbar_back, so
        // mapBindings stores that include's binding object in slot 1 instead of a plain View.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // Maps each view id to its fixed slot in the bindings array; the constructor reads slots
        // by number, so renumbering an entry here requires changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.spinnerCompanyBranch, 2);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCompanyAddress, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvVendorName, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.spinnerVendorBranch, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvVendorAddress, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.spinnerExpenseType, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvSelectItem, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ItemsLayout, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewItems, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilDiscountAmt, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etDiscountAmt, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvAdvance, 13);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rbgrupAdvance, 14);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rbAdvanceYes, 15);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rbAdvanceNo, 16);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llAdvance, 17);
        sViewsWithIds.put(com.renbemex.nepra.R.id.spinnerSelectPayment, 18);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilAdvanceAmt, 19);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etAdvanceAmt, 20);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGrossAmount, 21);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGSTAmount, 22);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvDiscountAmount, 23);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvNetAmount, 24);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llAdvanceCalc, 25);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvAdvanceAmount, 26);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvTotalAmount, 27);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilInvoiceNo, 28);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etInvoiceNo, 29);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilDate, 30);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etDate, 31);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvHint, 32);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llInvCopy, 33);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlInvCopy, 34);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgInvCopy, 35);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteInvCopy, 36);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llEwayBill, 37);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlEwayBill, 38);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgEwayBill, 39);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteEwayBill, 40);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llDelivryChallan, 41);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlDelivryChallan, 42);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgDelivryChallan, 43);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteDelivryChallan, 44);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llBuiltIn, 45);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlBuiltIn, 46);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgBuiltIn, 47);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteBuiltIn, 48);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llWeBridge, 49);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlWeBridge, 50);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgWeBridge, 51);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteWeBridge, 52);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llFrontStamp, 53);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlFrontStamp, 54);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgFrontStamp, 55);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteFrontStamp, 56);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llBackStamp, 57);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlBackStamp, 58);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgBackStamp, 59);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteBackStamp, 60);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_undo, 61);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_redo, 62);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_bold, 63);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_italic, 64);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_subscript, 65);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_superscript, 66);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_strikethrough, 67);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_underline, 68);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading1, 69);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading2, 70);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading3, 71);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading4, 72);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading5, 73);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading6, 74);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_txt_color, 75);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_bg_color, 76);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_indent, 77);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_outdent, 78);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_align_left, 79);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_align_center, 80);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_align_right, 81);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_insert_bullets, 82);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_insert_numbers, 83);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_blockquote, 84);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_insert_checkbox, 85);
        sViewsWithIds.put(com.renbemex.nepra.R.id.mEditor, 86);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llSave, 87);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings traverses root once, filling the 88-slot array from sIncludes and sViewsWithIds,
     * and the result is handed to the private constructor.
     */
    public ActivityUserInvoiceGenerateDirectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 88, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order, e.g.
     * bindings[9] (ItemsLayout) comes first and bindings[80] second; the 1 is the number of
     * observed local fields, the toolbar, which onFieldChange knows as id 0.
     */
    private ActivityUserInvoiceGenerateDirectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageButton) bindings[80]
            , (android.widget.ImageButton) bindings[79]
            , (android.widget.ImageButton) bindings[81]
            , (android.widget.ImageButton) bindings[76]
            , (android.widget.ImageButton) bindings[84]
            , (android.widget.ImageButton) bindings[63]
            , (android.widget.ImageButton) bindings[69]
            , (android.widget.ImageButton) bindings[70]
            , (android.widget.ImageButton) bindings[71]
            , (android.widget.ImageButton) bindings[72]
            , (android.widget.ImageButton) bindings[73]
            , (android.widget.ImageButton) bindings[74]
            , (android.widget.ImageButton) bindings[77]
            , (android.widget.ImageButton) bindings[82]
            , (android.widget.ImageButton) bindings[85]
            , (android.widget.ImageButton) bindings[83]
            , (android.widget.ImageButton) bindings[64]
            , (android.widget.ImageButton) bindings[78]
            , (android.widget.ImageButton) bindings[62]
            , (android.widget.ImageButton) bindings[67]
            , (android.widget.ImageButton) bindings[65]
            , (android.widget.ImageButton) bindings[66]
            , (android.widget.ImageButton) bindings[75]
            , (android.widget.ImageButton) bindings[68]
            , (android.widget.ImageButton) bindings[61]
            , (androidx.cardview.widget.CardView) bindings[60]
            , (androidx.cardview.widget.CardView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[56]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[52]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[29]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.Button) bindings[87]
            , (android.widget.RelativeLayout) bindings[49]
            , (jp.wasabeef.richeditor.RichEditor) bindings[86]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept here rather than passed up, because it is only needed to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping read from the root, so the view no longer carries it.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its bindings run as part of this binding's
        // passes through executeBindingsOn.
        setContainedBinding(this.toolbar);
        // Tags the root view with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first scheduled pass sees the complete
        // view set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 1 (0x2), the flag for a full refresh; bit 0 for the toolbar is not needed
        // because the toolbar is invalidated directly on the next line.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first, then asks the toolbar outside
            // the lock, so either source of pending work returns true.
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
        // Accepts every variable id and returns true although nothing is stored, since the layout
        // declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes with the same lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the only observed field; any other id yields false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 only for a whole-object notification (BR._all); for example a change reported
     * under a specific field id returns false and leaves the flags untouched.
     */
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        if (fieldId == com.renbemex.nepra.BR._all) {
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
            // Flags are cleared before the work runs, so a change arriving during the pass sets
            // them again and causes another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; this layout has no expressions of its own to
        // evaluate.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
