/*
 * Concrete binding for the vendor invoice edit layout: at construction it walks the inflated tree
 * once and collects 72 objects into an array for the abstract parent's constructor. Static tables
 * give the array slot of each id'd view and of the included toolbar. No view values are set from
 * variables here, so the rebind cycle only tracks the nested toolbar binding. invalidateAll and
 * onChangeToolbar set bits in mDirtyFlags, hasPendingBindings reads them together with the
 * toolbar's own state, and executeBindings clears them and forwards to the toolbar.
 */
package com.renbemex.nepra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.BR;
import com.renbemex.nepra.R;

public class ActivityVendorInvoiceEditBindingImpl extends ActivityVendorInvoiceEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 72 is the bindings array size: slot 0 holds the root, slot 1 the included toolbar, and
        // slots 2 through 71 the 70 id'd views, so 1 + 1 + 70 = 72; the count passed to
        // mapBindings must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(72);
        // The include lives directly in the view at slot 0; its toolbar_back tag fills slot 1 with
        // a binding for R.layout.toolbar_back instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id tvCBranchName lands in bindings[2], which the private
        // constructor casts to TextView and passes as the tvCBranchName argument.
        sViewsWithIds.put(R.id.tvCBranchName, 2);
        sViewsWithIds.put(R.id.tvCBranchAddress, 3);
        sViewsWithIds.put(R.id.llRight, 4);
        sViewsWithIds.put(R.id.ll, 5);
        sViewsWithIds.put(R.id.ivPDF, 6);
        sViewsWithIds.put(R.id.tvApproveReject, 7);
        sViewsWithIds.put(R.id.tvCostType, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvMobile, 10);
        sViewsWithIds.put(R.id.tvBranchTitle, 11);
        sViewsWithIds.put(R.id.tvBranchAddress, 12);
        sViewsWithIds.put(R.id.cvQuotation, 13);
        sViewsWithIds.put(R.id.tvQuoNo, 14);
        sViewsWithIds.put(R.id.tvReqNo, 15);
        sViewsWithIds.put(R.id.cvItems, 16);
        sViewsWithIds.put(R.id.recyclerViewItems, 17);
        sViewsWithIds.put(R.id.llCalculation, 18);
        sViewsWithIds.put(R.id.tvGrossAmount, 19);
        sViewsWithIds.put(R.id.tvGSTAmount, 20);
        sViewsWithIds.put(R.id.tvDiscountAmount, 21);
        sViewsWithIds.put(R.id.tvNetAmount, 22);
        sViewsWithIds.put(R.id.llAdvanceCalc, 23);
        sViewsWithIds.put(R.id.tvAdvanceAmount, 24);
        sViewsWithIds.put(R.id.tvTotalAmount, 25);
        sViewsWithIds.put(R.id.llCreateBy, 26);
        sViewsWithIds.put(R.id.tvCreateBy, 27);
        sViewsWithIds.put(R.id.llCheckedBy, 28);
        sViewsWithIds.put(R.id.tvCheckedBy, 29);
        sViewsWithIds.put(R.id.llVerifyBy, 30);
        sViewsWithIds.put(R.id.tvVerifyBy, 31);
        sViewsWithIds.put(R.id.llApproveBy, 32);
        sViewsWithIds.put(R.id.tvApprovedBy, 33);
        sViewsWithIds.put(R.id.llRejectdBy, 34);
        sViewsWithIds.put(R.id.tvRejectdBy, 35);
        sViewsWithIds.put(R.id.tvRemarkTitle, 36);
        sViewsWithIds.put(R.id.tvRemark, 37);
        sViewsWithIds.put(R.id.cvInvoice, 38);
        sViewsWithIds.put(R.id.tilInvoiceNo, 39);
        sViewsWithIds.put(R.id.etInvoiceNo, 40);
        sViewsWithIds.put(R.id.tilDate, 41);
        sViewsWithIds.put(R.id.etDate, 42);
        sViewsWithIds.put(R.id.llInvCopy, 43);
        sViewsWithIds.put(R.id.rlInvCopy, 44);
        sViewsWithIds.put(R.id.imgInvCopy, 45);
        sViewsWithIds.put(R.id.cardDeleteInvCopy, 46);
        sViewsWithIds.put(R.id.llEwayBill, 47);
        sViewsWithIds.put(R.id.rlEwayBill, 48);
        sViewsWithIds.put(R.id.imgEwayBill, 49);
        sViewsWithIds.put(R.id.cardDeleteEwayBill, 50);
        sViewsWithIds.put(R.id.llDelivryChallan, 51);
        sViewsWithIds.put(R.id.rlDelivryChallan, 52);
        sViewsWithIds.put(R.id.imgDelivryChallan, 53);
        sViewsWithIds.put(R.id.cardDeleteDelivryChallan, 54);
        sViewsWithIds.put(R.id.llBuiltIn, 55);
        sViewsWithIds.put(R.id.rlBuiltIn, 56);
        sViewsWithIds.put(R.id.imgBuiltIn, 57);
        sViewsWithIds.put(R.id.cardDeleteBuiltIn, 58);
        sViewsWithIds.put(R.id.llWeBridge, 59);
        sViewsWithIds.put(R.id.rlWeBridge, 60);
        sViewsWithIds.put(R.id.imgWeBridge, 61);
        sViewsWithIds.put(R.id.cardDeleteWeBridge, 62);
        sViewsWithIds.put(R.id.llFrontStamp, 63);
        sViewsWithIds.put(R.id.rlFrontStamp, 64);
        sViewsWithIds.put(R.id.imgFrontStamp, 65);
        sViewsWithIds.put(R.id.cardDeleteFrontStamp, 66);
        sViewsWithIds.put(R.id.llBackStamp, 67);
        sViewsWithIds.put(R.id.rlBackStamp, 68);
        sViewsWithIds.put(R.id.imgBackStamp, 69);
        sViewsWithIds.put(R.id.cardDeleteBackStamp, 70);
        // btnInvoice takes the last slot, 71, which is why the array needs 72 entries.
        sViewsWithIds.put(R.id.btnInvoice, 71);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Computing the array as an argument to this(...) lets the tree walk run before the super
     * call, which Java requires to come first.
     */
    public ActivityVendorInvoiceEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private ActivityVendorInvoiceEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observed local fields, matching the single case 0 in
        // onFieldChange. The casts follow the parent's parameter order, not slot order: btnInvoice
        // comes from bindings[71] and cardDeleteBackStamp from bindings[70]. A wrong index that
        // yields the same view type fails silently.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[71]
            , (androidx.cardview.widget.CardView) bindings[70]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (androidx.cardview.widget.CardView) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[66]
            , (androidx.cardview.widget.CardView) bindings[46]
            , (androidx.cardview.widget.CardView) bindings[62]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[40]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[60]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            );
        // The root ConstraintLayout sits in slot 0 and is kept only here, since the parent class
        // has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one, so a rebind the toolbar requests is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on root so that a later bind on the same view returns this object
        // instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Cascades to the toolbar before requesting a rebind, so both bindings run on the next pass or
     * executePendingBindings call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the catch-all bit, and a toolbar bit set earlier
                // is dropped because toolbar.invalidateAll covers that work.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * The lock covers only the read of mDirtyFlags, so the toolbar's check runs without holding
     * this binding's monitor.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Accepts any variable id and returns true without storing the value, so no view here changes
     * in response.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Passes the owner on to the included toolbar, so both bindings observe under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the toolbar, the only observed field; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.renbemex.nepra.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; single-property changes return false and
     * leave this binding clean, while a true result lets the base class request a rebind.
     */
    private boolean onChangeToolbar(com.renbemex.nepra.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets no view values of its own; its only work is running the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before any work, so a change that arrives during execution
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
