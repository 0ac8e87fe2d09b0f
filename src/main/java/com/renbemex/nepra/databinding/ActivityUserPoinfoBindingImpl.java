/*
 * Binds a screen's view tree to typed fields and has no expression bindings of its own. A static
 * table gives the root, the included toolbar and each identified view a slot in an 88-entry array.
 * The public constructor fills that array by walking the inflated tree, and the private
 * constructor passes the slots to the base class. The only observed child is the toolbar binding,
 * tracked as local field 0. Its change events set bit 0x1 in mDirtyFlags, invalidateAll sets bit
 * 0x2, and executeBindings clears the flags and then runs the toolbar's pass.
 */
package com.renbemex.nepra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbemex.nepra.BR;

/**
 * Extends ActivityUserPoinfoBinding, whose constructor receives the views looked up here. Every
 * change signal this class reacts to comes from the included toolbar.
 */
public class ActivityUserPoinfoBindingImpl extends ActivityUserPoinfoBinding {

    /**
     * Describes the single include: which slot holds the parent view, and which slot and layout
     * receive the nested toolbar binding. It is static because the layout structure is the same
     * for every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot indexes so mapBindings can store each identified view at a
     * known position. A view whose id is not listed here gets no slot of its own.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 88 is the size of the bindings array: slot 0 for the root, slot 1 for the toolbar
        // binding, and slots 2 through 87 for the 86 ids below. It must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(88);
        // The include sits directly under the view in slot 0, and its binding, built from
        // R.layout.toolbar_back, goes into slot 1. The three arrays are parallel, with one entry
        // per include tag.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {com.renbemex.nepra.R.layout.toolbar_back});
        // Each put pairs an id with its slot. For example, a view found with R.id.btnApprove is
        // stored at bindings[85], then cast to Button and passed as the first view argument of the
        // base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCBranchName, 2);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCBranchAddress, 3);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llRight, 4);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ll, 5);
        sViewsWithIds.put(com.renbemex.nepra.R.id.ivPDF, 6);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvApproveReject, 7);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCostType, 8);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvName, 9);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvMobile, 10);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranchTitle, 11);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvBranchAddress, 12);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvQuotation, 13);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvQuoNo, 14);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvReqNo, 15);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvItems, 16);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewItems, 17);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llCalculation, 18);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGrossAmount, 19);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvGSTAmount, 20);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvDiscountAmount, 21);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvNetAmount, 22);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llAdvanceCalc, 23);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvAdvanceAmount, 24);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvTotalAmount, 25);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvImages, 26);
        sViewsWithIds.put(com.renbemex.nepra.R.id.recyclerViewImages, 27);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llCreateBy, 28);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCreateBy, 29);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llCheckedBy, 30);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCheckedBy, 31);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llVerifyBy, 32);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvVerifyBy, 33);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llApproveBy, 34);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvApprovedBy, 35);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llRejectdBy, 36);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRejectdBy, 37);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llCapexApprovedBy, 38);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvCapexApprovedBy, 39);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRemarkTitle, 40);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRemark, 41);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRemarkTitleClose, 42);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRemarkClose, 43);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRemarkTitleMaterialReceived, 44);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvRemarkMaterialReceived, 45);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvTc, 46);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvTC, 47);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cvInvoice, 48);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilInvoiceNo, 49);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etInvoiceNo, 50);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tilDate, 51);
        sViewsWithIds.put(com.renbemex.nepra.R.id.etDate, 52);
        sViewsWithIds.put(com.renbemex.nepra.R.id.tvHint, 53);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llInvCopy, 54);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlInvCopy, 55);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgInvCopy, 56);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteInvCopy, 57);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llEwayBill, 58);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlEwayBill, 59);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgEwayBill, 60);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteEwayBill, 61);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llDelivryChallan, 62);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlDelivryChallan, 63);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgDelivryChallan, 64);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteDelivryChallan, 65);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llBuiltIn, 66);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlBuiltIn, 67);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgBuiltIn, 68);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteBuiltIn, 69);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llWeBridge, 70);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlWeBridge, 71);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgWeBridge, 72);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteWeBridge, 73);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llFrontStamp, 74);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlFrontStamp, 75);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgFrontStamp, 76);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteFrontStamp, 77);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llBackStamp, 78);
        sViewsWithIds.put(com.renbemex.nepra.R.id.rlBackStamp, 79);
        sViewsWithIds.put(com.renbemex.nepra.R.id.imgBackStamp, 80);
        sViewsWithIds.put(com.renbemex.nepra.R.id.cardDeleteBackStamp, 81);
        // Slots 82 to 87 hold the action buttons and their row. The constructor casts 82, 84, 85,
        // 86 and 87 to Button and 83 to LinearLayout, so changing one of these view types in the
        // layout requires changing its cast too.
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnInvoice, 82);
        sViewsWithIds.put(com.renbemex.nepra.R.id.llApproveReject, 83);
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnReject, 84);
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnApprove, 85);
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnChecked, 86);
        sViewsWithIds.put(com.renbemex.nepra.R.id.btnVerify, 87);
    }
    /**
     * The root ConstraintLayout taken from slot 0. It is used only in the constructor to clear its
     * tag; nothing is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Used when a binding is created for a root that is already inflated. mapBindings walks the
     * tree under root once and returns the 88-slot array described by sIncludes and sViewsWithIds,
     * which the private constructor then unpacks.
     */
    public ActivityUserPoinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 88, sIncludes, sViewsWithIds));
    }
    private ActivityUserPoinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: the toolbar binding, at local field id
        // 0. The casts must follow the base constructor's parameter order exactly. The slot
        // numbers jump around because each argument is taken from wherever sViewsWithIds placed
        // that view; for example, the first CardView comes from slot 81.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[85]
            , (android.widget.Button) bindings[86]
            , (android.widget.Button) bindings[82]
            , (android.widget.Button) bindings[84]
            , (android.widget.Button) bindings[87]
            , (androidx.cardview.widget.CardView) bindings[81]
            , (androidx.cardview.widget.CardView) bindings[69]
            , (androidx.cardview.widget.CardView) bindings[65]
            , (androidx.cardview.widget.CardView) bindings[61]
            , (androidx.cardview.widget.CardView) bindings[77]
            , (androidx.cardview.widget.CardView) bindings[57]
            , (androidx.cardview.widget.CardView) bindings[73]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[46]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[50]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[71]
            , (com.google.android.material.textfield.TextInputLayout) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[49]
            , (com.renbemex.nepra.databinding.ToolbarBackBinding) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            );
        // Slot 0 always holds the root, so this cast depends on the layout's top element being a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root. From here on the binding
        // holds the view through this field.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar go through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up from the view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks this binding and the toolbar dirty and schedules the first pass, so the initial
        // bind does not wait for an outside trigger.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x2, replacing any 0x1 left by a toolbar change. It then
     * invalidates the toolbar so the toolbar's own pass repeats as well, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which onChangeToolbar and executeBindings also write under
        // the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit set or the toolbar still has pending work.
     * For example, after onChangeToolbar sets mDirtyFlags to 0x1, the answer is true without
     * asking the toolbar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check is needed because executeBindings here only forwards to the toolbar. If the
        // toolbar has pending work, this screen is not yet up to date.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts and ignores every variable id and value, and returns true for each.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the owner on to the toolbar after setting it here, so both bindings observe
     * lifecycle-aware data under the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is handled. Any other id returns false, which tells the
     * base class that no rebind is needed.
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
     * A change counts only when the toolbar reports BR._all. In that case it sets bit 0x1 and
     * returns true so a rebind follows; any specific property id returns false and leaves the
     * flags untouched.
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
     * Clears all dirty bits before running, so a change that arrives during the pass sets new bits
     * and triggers another rebind instead of being lost. The only work done is running the
     * toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
