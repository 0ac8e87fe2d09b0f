/*
 * Checks the two start screens on their own. splashLandsOn stores a side in Paper, builds the
 * splash, runs the main looper past its wait and reports the screen it started. clickText clicks
 * the view whose text exactly matches on a screen. Robolectric's nextStartedActivity returns and
 * removes the started intent it hands back, so each check reads the screen opened by the step just
 * before it.
 */
package com.renbemex.nepra

import android.content.Intent
import android.os.Looper
import android.app.Activity
import android.widget.TextView
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Login.SelectActivity
import com.renbemex.nepra.Activities.Login.SpleshActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The splash routes by the stored side; SelectActivity's two choices open the two logins. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    private fun splashLandsOn(loginBy: String?): String? {
        // A null side writes nothing, so it does not clear a side stored earlier;
        // splashRoutesByStoredSide therefore checks null first.
        if (loginBy != null) Paper.book().write("login_by", loginBy)
        val splash = Robolectric.buildActivity(SpleshActivity::class.java).setup().get()
        // Advances the main looper's clock by 3.1 s so that work the splash posted with a delay up
        // to that point runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        // Returns null when the splash started nothing in that time.
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun splashRoutesByStoredSide() {
        assertEquals(SelectActivity::class.java.name, splashLandsOn(null))
        assertEquals(UserDashboardActivity::class.java.name, splashLandsOn("user"))
        assertEquals(VendorDashboardActivity::class.java.name, splashLandsOn("vendor"))
    }

    private fun clickText(activity: Activity, text: String) {
        val found = ArrayList<android.view.View>()
        // findViewsWithText matches any text that contains the query, ignoring case, so the exact
        // comparison picks the view. first throws if nothing matches exactly.
        activity.window.decorView.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        (found.first { (it as TextView).text.toString() == text }).performClick()
    }

    @Test
    fun selectOpensEitherLogin() {
        val select = Robolectric.buildActivity(SelectActivity::class.java).setup().get()
        clickText(select, "Company user")
        assertEquals(UserLoginActivity::class.java.name, shadowOf(select).nextStartedActivity.component?.className)
        // The earlier read removed the first intent, so this read sees the vendor login's.
        clickText(select, "Vendor")
        assertEquals(VendorLoginActivity::class.java.name, shadowOf(select).nextStartedActivity.component?.className)
    }
}
