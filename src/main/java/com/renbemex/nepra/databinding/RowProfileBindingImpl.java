/*
 * Shows a ProfileList's title and value in two TextViews, rewriting them when a new model is set
 * or everything is invalidated. setModel stores the model, sets flag 0x1 and requests a rebind,
 * while invalidateAll sets flag 0x2. executeBindings takes and clears the flags under the lock,
 * then, if either bit is set, reads the model and writes both texts. setVariable sends BR.model to
 * setModel and reports false for any other id.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbemex.nepra.BR;
import com.renbemex.nepra.R;

/**
 * Binding of row_profile: slot 0 is the root, then views found by id.
 * The model's title and value are shown in txtTitle and txtValue.
 */
public class RowProfileBindingImpl extends RowProfileBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.txtValue, 2);
    }

    public RowProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Slot 0, the root, is passed third to the parent. view1's plain tag is cleared here, and
        // setRootTag then records the binding on root under a keyed tag.
        this.view1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The model bit 0x1 is left clear, but
                // executeBindings reacts to either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.renbemex.nepra.model.ProfileList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.renbemex.nepra.model.ProfileList Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock. A setModel arriving during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelValue = null;
        com.renbemex.nepra.model.ProfileList model = mModel;

        // Example: after setModel alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so both texts are
        // rewritten. With no bits set, the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both strings stay null, and setText(null) leaves the TextViews
                // empty.
                if (model != null) {
                    // read model.title and model.value
                    modelTitle = model.getTitle();
                    modelValue = model.getValue();
                }
            this.txtTitle.setText(modelTitle);
            this.txtValue.setText(modelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
