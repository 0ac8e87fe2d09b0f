/*
 * Concrete binding for the requisition-add layout: static tables built once per class tell
 * ViewDataBinding.mapBindings where each view belongs, and the constructor takes the filled array
 * of 45 slots and hands each slot to the parent constructor in field order. The layout declares no
 * binding variables, so the only work a binding pass does is to run the included toolbar's
 * bindings. mDirtyFlags records whether such a pass is due: invalidateAll and onFieldChange set
 * bits, requestRebind schedules the pass, and executeBindings clears the bits before running the
 * toolbar. All reads and writes of mDirtyFlags happen under the instance lock.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.BR;
import com.renbemex.nepra.R;

public class ActivityRequisitionAddBindingImpl extends ActivityRequisitionAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 45 is the slot count: root at 0, included toolbar at 1, views with ids at 2 to 44; it
        // must equal the count passed to mapBindings below or slots overflow.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // The include sits directly in slot 0, the root ConstraintLayout, and its toolbar_back
        // layout is bound into slot 1 as a ToolbarBackBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        // Maps each view id to its slot; mapBindings stores the view carrying that id at that
        // index in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilTitle, 2);
        sViewsWithIds.put(R.id.etTitle, 3);
        sViewsWithIds.put(R.id.tilSelectBranch, 4);
        sViewsWithIds.put(R.id.etSelectBranch, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
        sViewsWithIds.put(R.id.tilSelectShip, 7);
        sViewsWithIds.put(R.id.etSelectShip, 8);
        sViewsWithIds.put(R.id.tvShipAddress, 9);
        sViewsWithIds.put(R.id.tilSelectCostType, 10);
        sViewsWithIds.put(R.id.etSelectCostType, 11);
        sViewsWithIds.put(R.id.tvSelectItem, 12);
        sViewsWithIds.put(R.id.llItems, 13);
        sViewsWithIds.put(R.id.recyclerViewItems, 14);
        sViewsWithIds.put(R.id.tvSelectVendor, 15);
        sViewsWithIds.put(R.id.llVendor, 16);
        sViewsWithIds.put(R.id.recyclerViewVendor, 17);
        // Slots 18 to 42 hold the 25 formatting buttons; the constructor passes them out of slot
        // order because it follows field names, so actionAlignCenter is slot 37 yet goes first.
        sViewsWithIds.put(R.id.action_undo, 18);
        sViewsWithIds.put(R.id.action_redo, 19);
        sViewsWithIds.put(R.id.action_bold, 20);
        sViewsWithIds.put(R.id.action_italic, 21);
        sViewsWithIds.put(R.id.action_subscript, 22);
        sViewsWithIds.put(R.id.action_superscript, 23);
        sViewsWithIds.put(R.id.action_strikethrough, 24);
        sViewsWithIds.put(R.id.action_underline, 25);
        sViewsWithIds.put(R.id.action_heading1, 26);
        sViewsWithIds.put(R.id.action_heading2, 27);
        sViewsWithIds.put(R.id.action_heading3, 28);
        sViewsWithIds.put(R.id.action_heading4, 29);
        sViewsWithIds.put(R.id.action_heading5, 30);
        sViewsWithIds.put(R.id.action_heading6, 31);
        sViewsWithIds.put(R.id.action_txt_color, 32);
        sViewsWithIds.put(R.id.action_bg_color, 33);
        sViewsWithIds.put(R.id.action_indent, 34);
        sViewsWithIds.put(R.id.action_outdent, 35);
        sViewsWithIds.put(R.id.action_align_left, 36);
        sViewsWithIds.put(R.id.action_align_center, 37);
        sViewsWithIds.put(R.id.action_align_right, 38);
        sViewsWithIds.put(R.id.action_insert_bullets, 39);
        sViewsWithIds.put(R.id.action_insert_numbers, 40);
        sViewsWithIds.put(R.id.action_blockquote, 41);
        sViewsWithIds.put(R.id.action_insert_checkbox, 42);
        sViewsWithIds.put(R.id.mEditor, 43);
        sViewsWithIds.put(R.id.btnSubmit, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRequisitionAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the same 45 and the same two tables as the static block; changing one without the
        // others shifts every cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityRequisitionAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the toolbar, which is why
        // onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.Button) bindings[44]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (jp.wasabeef.richeditor.RichEditor) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tag the mapping step used to recognise the root, leaving the tag free
        // for app use.
        this.mboundView0.setTag(null);
        // Makes the toolbar binding send its rebind requests through this binding, so both run in
        // one pass.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Schedules the first binding pass so the toolbar is bound before the screen is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the bit that stands for no variable; any nonzero value makes
                // hasPendingBindings true, so setting it alone is enough to force a full pass.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, since its views would otherwise keep their
        // earlier state.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own bits are set, or failing that if the toolbar still has
            // work queued.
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both observe the same lifecycle.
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
        // Only a whole-binding change, BR._all, marks flag 0 and returns true so a rebind is
        // requested; any other field id of the toolbar is ignored.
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
            // Bits are cleared under the lock before work starts, so a change arriving during the
            // pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the toolbar; this layout has nothing else to bind.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
