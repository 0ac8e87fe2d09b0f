// Stand-in for com.chaos.view.PinView of the PinView library (com.chaos.view:pinview, not served by the registry).
// Kotlin, not Java: kapt's javac does not see the AAR classes this extends.
package com.chaos.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A plain edit text for the OTP: the app reads, sets and watches its text. */
class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr)
