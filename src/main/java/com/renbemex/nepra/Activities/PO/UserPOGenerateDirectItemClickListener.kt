/*
 * Turns an item click in an auto-complete list into a call to the static onAutoCompleteItemClick
 * on UserPOGenerateDirectActivity. It hands over the auto-complete field, the activity and nine
 * Ref.ObjectRef holders it received when built. Each holder is passed as the holder itself, not as
 * the value inside it. The handler therefore reads whatever views and list the holders point to at
 * click time.
 */
package com.renbemex.nepra.Activities.PO

import android.view.View
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView

import com.renbemex.nepra.model.response.QuotationUserInfo
import com.google.android.material.textfield.TextInputEditText

import kotlin.jvm.internal.Ref

// Forwards item clicks of the auto-complete field to the activity together with the captured state.
class UserPOGenerateDirectItemClickListener(private val stateRef0: Ref.ObjectRef<AppCompatAutoCompleteTextView>,
    private val autoComplete: AppCompatAutoCompleteTextView,
    private val activity: UserPOGenerateDirectActivity,
    private val stateRef1: Ref.ObjectRef<TextInputEditText>,
    private val stateRef2: Ref.ObjectRef<TextInputEditText>,
    private val stateRef3: Ref.ObjectRef<TextInputEditText>,
    private val stateRef4: Ref.ObjectRef<TextInputEditText>,
    private val stateRef5: Ref.ObjectRef<TextInputEditText>,
    private val stateRef6: Ref.ObjectRef<TextInputEditText>,
    private val stateRef7: Ref.ObjectRef<ArrayList<QuotationUserInfo.QuoDetail>>,
    private val stateRef8: Ref.ObjectRef<RecyclerView>) : AdapterView.OnItemClickListener {
   override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      // The click's parent, view, position and id are passed through unchanged after the captured
      // state.
      UserPOGenerateDirectActivity.onAutoCompleteItemClick(this.stateRef0, this.autoComplete, this.activity, this.stateRef1, this.stateRef2, this.stateRef3, this.stateRef4, this.stateRef5, this.stateRef6, this.stateRef7, this.stateRef8, parent, view, position, id)
   }
}
