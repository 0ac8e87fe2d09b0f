/*
 * Binds bottomsheet_image_picker, whose only computed value is the visibility of the document row.
 * setIsDocumentVisible, or setVariable with BR.isDocumentVisible, stores the flag, sets dirty bit
 * 0x1 and requests a rebind. invalidateAll sets 0x2 instead. executeBindings takes a snapshot of
 * the bits under this object's lock, clears them, and then sets llDocument to VISIBLE or GONE
 * whenever either bit was set. There is no include and no observed field.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.BR;
import com.renbemex.nepra.R;

/**
 * Concrete binding for bottomsheet_image_picker. Its one expression is the document choice's
 * visibility: VISIBLE while isDocumentVisible is true, GONE otherwise.
 */
public class BottomsheetImagePickerBindingImpl extends BottomsheetImagePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings gets no include table.
        sIncludes = null;
        // llDocument carries the binding_1 tag, so only the plain id views are listed here.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 2 and 3 continue after root 0 and llDocument 1; the 4 passed to mapBindings
        // below counts all of these.
        sViewsWithIds.put(R.id.llCamera, 2);
        sViewsWithIds.put(R.id.llGallery, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BottomsheetImagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 4-slot array: root 0, the tagged llDocument 1, llCamera 2, llGallery 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomsheetImagePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed; llDocument is read from slot 1 even
        // though it is the second argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Drops the binding tag that mapBindings used to find llDocument.
        this.llDocument.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; the first pass after construction sees only
                // this bit and hides the row, because the flag starts false.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value must be a Boolean because of the unboxing cast; any other id is rejected with
        // false and nothing changes.
        if (BR.isDocumentVisible == variableId) {
            setIsDocumentVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDocumentVisible(boolean IsDocumentVisible) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mIsDocumentVisible = IsDocumentVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the property change before the view is updated.
        notifyPropertyChanged(BR.isDocumentVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every callback is reported as no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits into a local copy and clears them under the lock; anything set afterwards
        // waits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDocumentVisible = mIsDocumentVisible;
        int isDocumentVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x3 means the value changed (0x1) or the whole layout was invalidated (0x2); with
        // neither bit set, the view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isDocumentVisible) {
                        // Records the branch taken in the local copy only: 0x8 for VISIBLE, 0x4
                        // for GONE.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isDocumentVisible ? View.VISIBLE : View.GONE
                isDocumentVisibleViewVISIBLEViewGONE = ((isDocumentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.llDocument.setVisibility(isDocumentVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDocumentVisible
        flag 1 (0x2L): null
        flag 2 (0x4L): isDocumentVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isDocumentVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
