/*
 * Hands an autocomplete item click to the activity's static onAutoCompleteItemClick handler,
 * together with the view, the activity and nine Ref.ObjectRef holders captured when this listener
 * was built.
 */
package com.renbemex.nepra.Activities.Invoice

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import kotlin.jvm.internal.Ref

/**
 * Each Ref.ObjectRef is a mutable box, so the handler reads and can replace the values it shares
 * with the code that built this listener.
 */
class UserInvoiceGenerateDirectItemClickListener(
    val ref0: Ref.ObjectRef<*>,
    val autoCompleteView: AppCompatAutoCompleteTextView,
    val activity: UserInvoiceGenerateDirectActivity,
    val ref1: Ref.ObjectRef<*>,
    val ref2: Ref.ObjectRef<*>,
    val ref3: Ref.ObjectRef<*>,
    val ref4: Ref.ObjectRef<*>,
    val ref5: Ref.ObjectRef<*>,
    val ref6: Ref.ObjectRef<*>,
    val ref7: Ref.ObjectRef<*>,
    val ref8: Ref.ObjectRef<*>
) : AdapterView.OnItemClickListener {
    // Forwards the item click, together with the captured state, to the activity's handler
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        UserInvoiceGenerateDirectActivity.onAutoCompleteItemClick(
            ref0, autoCompleteView, activity, ref1, ref2, ref3, ref4, ref5,
            ref6, ref7, ref8, parent, view, position, id
        )
    }
}
