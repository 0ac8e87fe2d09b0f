/*
 * Connects a 58-slot view tree to the typed fields of ActivityUserPoGenerateDirectBinding and
 * nests a toolbar_back binding inside it. The public constructor has mapBindings fill an Object
 * array with one slot per view, guided by the two static tables. The private constructor casts
 * each slot into the superclass argument list, handles the root tag, registers the nested toolbar
 * and marks everything dirty. The layout has no variables or expressions, so setVariable stores
 * nothing and executeBindings only clears mDirtyFlags and flushes the toolbar. mDirtyFlags is the
 * state shared by these methods, and each read or write of it runs under synchronized(this).
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.BR;

public class ActivityUserPoGenerateDirectBindingImpl extends ActivityUserPoGenerateDirectBinding  {

    /**
     * Tells mapBindings which slots hold included layouts, so it builds a nested binding there
     * instead of storing a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; the views listed here are stored even
     * though none of them carries a binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 58 must equal the count passed to mapBindings at construction and be one past the
        // highest slot used, which is 57 for llSave; adding a view means raising both.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(58);
        // The include tagged toolbar_back sits in slot 0, the root ConstraintLayout, and its
        // ToolbarBackBinding lands in slot 1, which is why the constructor casts bindings[1] to
        // that type.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table, not field order: R.id.tvCompanyAddress maps to 3, and the
        // private constructor then passes bindings[3] as a TextView, so renumbering here without
        // the matching cast hands the wrong view to a field.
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
        sViewsWithIds.put(com.renbemex.nepra.R.id.llDocument, 28);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvDocs, 29);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rvDocument, 30);
        // Slots 31 to 55 are each cast to ImageButton in the constructor, so switching one of
        // these views to another widget type requires changing its cast as well.
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_undo, 31);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_redo, 32);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_bold, 33);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_italic, 34);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_subscript, 35);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_superscript, 36);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_strikethrough, 37);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_underline, 38);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading1, 39);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading2, 40);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading3, 41);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading4, 42);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading5, 43);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_heading6, 44);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_txt_color, 45);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_bg_color, 46);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_indent, 47);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_outdent, 48);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_align_left, 49);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_align_center, 50);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_align_right, 51);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_insert_bullets, 52);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_insert_numbers, 53);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_blockquote, 54);
        sViewsWithIds.put(com.renbemex.nepra.R.id.action_insert_checkbox, 55);
        // Slot 56 is cast to jp.wasabeef.richeditor.RichEditor, so the view with this id must be
        // that class or a subclass, or construction throws ClassCastException.
        sViewsWithIds.put(com.renbemex.nepra.R.id.mEditor, 56);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llSave, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Used when the layout is inflated: mapBindings walks root once and returns the 58-slot array
     * that the private constructor consumes.
     */
    public ActivityUserPoGenerateDirectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the local field count, meaning one observable slot, id 0, which
     * onFieldChange reserves for the toolbar.
     */
    private ActivityUserPoGenerateDirectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slot numbers jump around: the
        // first is bindings[9] (ItemsLayout) and the second is bindings[50] (action_align_center).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageButton) bindings[50]
            , (android.widget.ImageButton) bindings[49]
            , (android.widget.ImageButton) bindings[51]
            , (android.widget.ImageButton) bindings[46]
            , (android.widget.ImageButton) bindings[54]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageButton) bindings[43]
            , (android.widget.ImageButton) bindings[44]
            , (android.widget.ImageButton) bindings[47]
            , (android.widget.ImageButton) bindings[52]
            , (android.widget.ImageButton) bindings[55]
            , (android.widget.ImageButton) bindings[53]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[48]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[45]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.Button) bindings[57]
            , (jp.wasabeef.richeditor.RichEditor) bindings[56]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared after mapping, and setRootTag
        // below then attaches this binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so the nested binding routes
        // its rebind requests through this object.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the toolbar flag (0x1) and marks a full refresh. Assigning
                // instead of OR-ing drops earlier bits, but hasPendingBindings treats any nonzero
                // value as pending.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full refresh also reaches the toolbar's own
        // bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock and the toolbar's outside it, so the
        // lock is never held while calling into the nested binding.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: every variableId, known or not, returns true and
        // nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so lifecycle-aware observation inside it
        // follows this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists because super was given a field count of 1; any other id
        // falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true. Any specific field
        // id returns false, which tells the base class not to rebind.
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
        // Flags are reset before the toolbar runs, so a change raised during
        // executeBindingsOn(toolbar) sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No view setters run here; the only work is flushing the nested toolbar binding's pending
        // updates.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
    flag mapping end*/
}
