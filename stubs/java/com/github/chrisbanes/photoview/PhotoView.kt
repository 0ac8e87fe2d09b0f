// Stand-in for com.github.chrisbanes.photoview.PhotoView of the PhotoView library (com.github.chrisbanes:PhotoView, not served by the registry).
// Kotlin, not Java: kapt's javac does not see the AAR classes this extends.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A plain image view (no pinch zoom): the app only loads an image into it with Glide. */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr)
