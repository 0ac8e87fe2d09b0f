/*
 * Forwards a click on a dialog view to VendorItemListActivity.onItemDialogClick, passing along the
 * seven EditTexts, four Ref holders and the activity captured when the listener was built.
 */
package com.renbemex.nepra.Activities.Item

import android.view.View
import android.widget.EditText
import kotlin.jvm.internal.Ref

class VendorItemListClickListener(val editText0: EditText, val ref0: Ref.ObjectRef<*>, val activity: VendorItemListActivity, val editText1: EditText, val ref1: Ref.ObjectRef<*>, val editText2: EditText, val ref2: Ref.ObjectRef<*>, val editText3: EditText, val ref3: Ref.ObjectRef<*>, val editText4: EditText, val editText5: EditText, val editText6: EditText): View.OnClickListener {
    /**
     * The argument order must match onItemDialogClick's parameter list, with the clicked view
     * appended last.
     */
    override fun onClick(view: View) {
        VendorItemListActivity.onItemDialogClick(editText0, ref0, activity, editText1, ref1, editText2, ref2, editText3, ref3, editText4, editText5, editText6, view)
    }
}
