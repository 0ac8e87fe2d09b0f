package com.renbemex.nepra

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.renbemex.nepra.Activities.Login.SpleshActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (README: mvn test -Dtest=AppStart): runs the app in its host, Robolectric, against
 * the backend replacement. Robolectric creates the Utility application from the manifest and launches
 * SpleshActivity; after the splash delay this prints the screen it lands on and its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val backend = BackendServer.start()
        System.setProperty("nepra.baseUrl", backend.baseUrl())
        System.setProperty("nepra.ifscUrl", backend.baseUrl() + "getBankDetails.php?")
        try {
            val splash = Robolectric.buildActivity(SpleshActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
            val next = shadowOf(splash).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen: " + screen.javaClass.simpleName)
            texts(screen.window.decorView).forEach { println("  " + it) }
        } finally {
            backend.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
