/*
 * Drives both sign-in sides of the app end to end under Robolectric. Each test opens a login
 * screen, types into its bound fields and clicks. It then waits on the fake backend's store, a
 * dialog or a toast before taking the screen the app started next. The private helpers do four
 * jobs: reach the two logins from the start screen, fill the forgot-password sheet, map dashboard
 * tiles to the screens they open, and fill the change-password form. Tests change rows in
 * backend.store() before logging in so the screens read those values, then read them back to check
 * what the app sent. Paper's login_by and token show whether a session is still held.
 */
package com.renbemex.nepra

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renbemex.nepra.Activities.Dashboard.UserChangePasswordActivity
import com.renbemex.nepra.Activities.Dashboard.UserDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.UserProfileActivity
import com.renbemex.nepra.Activities.Dashboard.UserProfileEditActivity
import com.renbemex.nepra.Activities.Dashboard.UserSettingActivity
import com.renbemex.nepra.Activities.Dashboard.VandorChangePasswordActivity
import com.renbemex.nepra.Activities.Dashboard.VendorDashboardActivity
import com.renbemex.nepra.Activities.Dashboard.VendorProfileActivity
import com.renbemex.nepra.Activities.Dashboard.VendorSettingActivity
import com.renbemex.nepra.Activities.Login.UserLoginActivity
import com.renbemex.nepra.Activities.Login.VendorLoginActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A 1x1 PNG, the photo a user picks. */
const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="

/** Signing in on either side, the dashboards, profiles, settings, passwords and logout. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest : AppTest() {

    /**
     * Reaches the company login through the "Company user" choice; the cast fails the test at once
     * if any other screen opened.
     */
    private fun userLogin(): UserLoginActivity {
        val select = startApp()
        tap(select, "Company user")
        return next(select) as UserLoginActivity
    }

    /**
     * Same path as userLogin, through the "Vendor" choice.
     */
    private fun vendorLogin(): VendorLoginActivity {
        val select = startApp()
        tap(select, "Vendor")
        return next(select) as VendorLoginActivity
    }

    /** Fills the forgot-password sheet the screen opened and sends it. */
    private fun forgotPassword(email: String) {
        // The !! calls make a missing sheet or field fail at this step rather than later in the
        // test.
        val sheet = dialog()!!
        type(sheet.findViewById<EditText>(R.id.edtForgotEmail)!!, email)
        sheet.findViewById<View>(R.id.btnSubmit)!!.performClick()
    }

    /** Each tile of a dashboard's grid with the screen its tap opens (null: none). */
    private fun tiles(home: Activity, grid: RecyclerView): Map<String, String?> {
        // Labels are the map keys, so two tiles with the same first text would collapse into one
        // entry holding the last tile's screen. A size check therefore also proves the labels are
        // distinct. associate keeps insertion order, so values follow the grid's order.
        return rows(grid).associate { tile ->
            val label = texts(tile).first()
            // Both the tile and its inner rl_dashbaord view are clicked, so the tap reaches
            // whichever one carries the listener; ?. skips tiles without that view.
            tile.performClick()
            tile.findViewById<View>(R.id.rl_dashbaord)?.performClick()
            // Robolectric's nextStartedActivity removes the intent it returns, so each tile reads
            // only what was started since the previous read. A tile that starts nothing maps to
            // null, and the class name is cut after its last dot.
            label to shadowOf(home).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')
        }
    }

    /**
     * confirm defaults to new, so the usual call passes two passwords. The submit button on both
     * change-password screens has the id btnUserLogin.
     */
    private fun changePassword(screen: Activity, old: String, new: String, confirm: String = new) {
        type(screen.findViewById<EditText>(R.id.edtOldPassword)!!, old)
        type(screen.findViewById<EditText>(R.id.edtNewPassword)!!, new)
        type(screen.findViewById<EditText>(R.id.edtConfirmPassword)!!, confirm)
        screen.findViewById<View>(R.id.btnUserLogin)!!.performClick()
    }

    @Test
    fun companyUserLogsInAndResetsPassword() {
        val login = userLogin()
        type(login.mBinder.etUsername, "admin")
        type(login.mBinder.etPassword, "wrong")
        login.mBinder.btnUserLogin.performClick()
        // Login goes through the backend, so the test polls for the refusal text and dismisses
        // that dialog before the next steps.
        waitUntil("the server's refusal") { dialogTexts().contains("The username or password is incorrect.") }
        dialog()!!.dismiss()

        // Taps the forgot-password link by its own displayed text, so the wording is not written
        // into the test.
        tap(login, login.mBinder.txtForgotPassword.text.toString())
        forgotPassword("admin@renbemex.example")
        // Waits first for the backend to record a mail, then for a toast, so the reset is seen on
        // both the server and the screen side.
        waitUntil("the reset mail") { backend.store().mails().isNotEmpty() }
        waitUntil("the server's answer") { toast() != null }

        // The username typed earlier stays in its field, so only the right password is entered for
        // the second attempt.
        type(login.mBinder.etPassword, "Admin@123")
        login.mBinder.btnUserLogin.performClick()
        val home = next(login) as UserDashboardActivity
        // login_by is the value StartJobsTest stores to make the splash pick a dashboard.
        assertEquals("user", Paper.book().read<String>("login_by"))
        assertTrue(texts(home.window.decorView).contains("Asha Mehta"))
    }

    @Test
    fun vendorLogsInWithPasswordOrOtp() {
        val login = vendorLogin()
        tap(login, login.mBinder.txtForgotPasswordVendor.text.toString())
        forgotPassword("sales@shreejisteel.example")
        waitUntil("the reset mail") { backend.store().mails().isNotEmpty() }

        // Switches the vendor screen to OTP sign-in; the PIN block becomes visible only after the
        // send request, hence the wait.
        login.mBinder.llOTPLogin.performClick()
        type(login.mBinder.etMobileNo, "9898012345")
        login.mBinder.tvSendOTP.performClick()
        waitUntil("the OTP entry") { login.mBinder.llOtp.visibility == View.VISIBLE }
        // Types the code the backend store holds for this number. No button is clicked afterwards,
        // so filling the PIN view alone must lead to the dashboard.
        type(login.mBinder.firstPinView, backend.store().otp("9898012345"))
        val home = next(login) as VendorDashboardActivity
        assertEquals("vendor", Paper.book().read<String>("login_by"))
        assertTrue(texts(home.window.decorView).contains("Shreeji Steel Traders"))
    }

    @Test
    fun companyDashboardShowsTheTilesItsRightsAllow() {
        // Set before login so the dashboard reads this version list when it starts.
        backend.store().table("companies")[0]["app_version"] = arrayListOf("1.0.3", "1.0.4")
        // With Payment false in the first user's UserRights, the grid is expected to hold these 12
        // tiles in this order.
        backend.store().table("users")[0].r("UserRights")["Payment"] = false
        val home = loginAsUser()
        val opened = tiles(home, home.mBinder.recyclerView)
        assertEquals(12, opened.size)
        assertEquals(
            listOf("RefNoGenerateActivity", "VendorRegistrationNewActivity", "VendorListActivity", "RequisitionAddActivity",
                "RequisitionListUserActivity", "QuotationListUserActivity", "VendorListApprovedActivity", "UserPOListActivity",
                "UserInvoiceListActivity", "UserAddItemActivity", "UserItemListActivity", "VendorListApprovedActivity"),
            opened.values.toList())
        // the server's version list ends past the app's own 1.0.3, which it holds: an optional update
        assertTrue(dialogTexts().any { it.contains("1.0.4") })
    }

    @Test
    fun vendorDashboardTilesAndKycDialog() {
        // Blanks pan_no on vendor 1, and the test then expects a dialog already showing when the
        // vendor dashboard opens.
        backend.store().find("vendors", 1)["pan_no"] = ""
        val home = loginAsVendor()
        assertTrue(dialog()!!.isShowing)
        val opened = tiles(home, home.mBinder.recyclerView)
        // The sixth tile opens no screen, hence null.
        assertEquals(listOf("RequisitionListVendorActivity", "QuotationListVendorActivity", "VendorPOListActivity",
            "VendorItemListActivity", "VendorInvoiceListActivity", null, "BranchListActivity"), opened.values.toList())
        // The dialog stays up while the tiles are tapped, and its complete button must open the
        // vendor profile.
        dialog()!!.findViewById<View>(R.id.btnComplete)!!.performClick()
        assertEquals(VendorProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun companyUserKeepsProfileSettingsPasswordAndLogsOut() {
        val home = loginAsUser()
        home.mBinder.toolbar.imgProfile.performClick()
        val profile = next(home) as UserProfileActivity
        // Handlers that take a View are called directly here, passing the decor view.
        profile.editClick(profile.window.decorView)
        val edit = next(profile) as UserProfileEditActivity
        // The form fills from the server, so a filled first name marks loading as done before the
        // test overwrites fields.
        waitUntil("the branch lists") { edit.mBinder.edtFirstName.text.isNotEmpty() }
        type(edit.mBinder.edtFirstName, "Asha R.")
        type(edit.mBinder.edtMobile, "9876500009")
        edit.mBinder.etDefaultBranch.performClick()
        val branches = dialog()!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        laidOut(branches)
        tap(dialog()!!.window!!.decorView, "Mumbai Office")
        // Writes the PNG constant's bytes to a cache file and passes its path to onPickImage
        // instead of going through a picker.
        val photo = java.io.File(edit.cacheDir, "me.png").apply { writeBytes(android.util.Base64.decode(PNG, 0)) }
        edit.onPickImage(arrayListOf(photo.path))
        edit.mBinder.llSave.performClick()
        // mobile is the value waited on. The saved row must then also hold the new first name,
        // default_branch_id 2 from the "Mumbai Office" choice, and one profile photo.
        waitUntil("the stored profile") { backend.store().find("users", 1).s("mobile") == "9876500009" }
        val stored = backend.store().find("users", 1)
        assertEquals("Asha R.", stored.s("firstname"))
        assertEquals(2, stored.i("default_branch_id"))
        assertEquals(1, stored.l("profile_photo").size)

        home.mBinder.toolbar.ivSetting.performClick()
        val settings = next(home) as UserSettingActivity
        settings.selectTheme(settings.window.decorView)
        dialog()!!.findViewById<View>(R.id.rlLight)!!.performClick()
        assertEquals("light", Paper.book().read<String>(""))

        settings.changePassword(settings.window.decorView)
        val password = next(settings) as UserChangePasswordActivity
        // The first attempt uses a wrong old password, which the server refuses; that dialog is
        // dismissed before the right attempt.
        changePassword(password, "Wrong@123", "Better@456")
        waitUntil("the server's refusal") { dialogTexts().isNotEmpty() }
        dialog()!!.dismiss()
        changePassword(password, "Admin@123", "Better@456")
        // The screen finishing marks success, and the stored password then shows the new value
        // reached the backend.
        waitUntil("the screen to close") { password.isFinishing }
        assertEquals("Better@456", backend.store().find("users", 1).s("password"))

        settings.appLogout(settings.window.decorView)
        // btn_ok confirms the logout dialog.
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick()
        val login = next(settings)
        assertTrue(login is UserLoginActivity)
        // With a null default, read returns null only because logout removed login_by.
        assertNull(Paper.book().read<String>("login_by", null))
        // The language is picked after logout, from the settings screen the test still holds.
        settings.selectLanguage(settings.window.decorView)
        dialog()!!.findViewById<View>(R.id.rlEnglish)!!.performClick()
        assertEquals("light", Paper.book().read<String>("")) // the language is kept apart from the theme
    }

    @Test
    fun vendorKeepsProfileSettingsPasswordAndLogsOut() {
        val home = loginAsVendor()
        home.mBinder.toolbar.imgProfile.performClick()
        val profile = next(home) as VendorProfileActivity
        assertTrue(texts(profile.window.decorView).contains("24AAACS1234F1Z5"))

        home.mBinder.toolbar.ivSetting.performClick()
        val settings = next(home) as VendorSettingActivity
        settings.changePassword(settings.window.decorView)
        val password = next(settings) as VandorChangePasswordActivity
        changePassword(password, "Vendor@123", "Vendor@789")
        waitUntil("the screen to close") { password.isFinishing }
        assertEquals("Vendor@789", backend.store().find("vendors", 1).s("password"))

        settings.appLogout(settings.window.decorView)
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick()
        assertTrue(next(settings) is VendorLoginActivity)
        // Logout ends the session but leaves the vendors table in the store.
        assertFalse(backend.store().table("vendors").isEmpty())
    }

    @Test
    fun loginScreensRefuseEmptyFieldsInOrder() {
        val login = userLogin()
        // With both fields empty, only the username error shows; the password error appears once a
        // username is typed.
        login.mBinder.btnUserLogin.performClick()
        assertEquals("Enter Username", login.mBinder.tilUsername.error.toString())
        type(login.mBinder.etUsername, "admin")
        login.mBinder.btnUserLogin.performClick()
        assertEquals("Enter Password", login.mBinder.tilPassword.error.toString())
        tap(login, login.mBinder.txtForgotPassword.text.toString())
        // A value with no address form is refused on the sheet itself, with an error on
        // tilForgotEmail.
        forgotPassword("not-an-email")
        assertTrue(dialog()!!.findViewById<TextInputLayout>(R.id.tilForgotEmail)!!.error.toString().isNotEmpty())

        // The vendor login is launched directly, not through the start screen.
        val vendor = launch(VendorLoginActivity::class.java)
        vendor.mBinder.llOTPLogin.performClick()
        // Five digits break the ten-digit rule, so the field shows an error instead of the OTP
        // being sent.
        type(vendor.mBinder.etMobileNo, "98980")
        vendor.mBinder.tvSendOTP.performClick()
        assertEquals("Please Enter 10 Digit Mobile Number", vendor.mBinder.tilMobileNo.error.toString())
        // No mail was recorded, so the refused forgot-password form sent nothing to the backend.
        assertTrue(backend.store().mails().isEmpty())
    }

    @Test
    fun aRefusedTokenOrA422ProfileEndsTheSession() {
        val home = loginAsUser()
        // Replaces the saved token with one the backend does not accept. Logout must still clear
        // it and return to the company login.
        Paper.book().write("token", "stale")
        home.mBinder.toolbar.ivSetting.performClick()
        val settings = next(home) as UserSettingActivity
        settings.appLogout(settings.window.decorView)
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick()
        assertTrue(next(settings) is UserLoginActivity)
        assertNull(Paper.book().read<String>("token", null))

        // a stored session whose account the server no longer accepts: profile answers 422
        loginAsUser()
        // Deactivating user 1 after login leaves a stored session the backend now refuses.
        // Relaunching the dashboard meets that refusal, and confirming it clears login_by and
        // opens the login.
        backend.store().find("users", 1)["is_active"] = 0
        val again = launch(UserDashboardActivity::class.java)
        waitUntil("the server's refusal") { dialogTexts().contains("This account has been deactivated.") }
        dialog()!!.findViewById<View>(R.id.btn_ok)!!.performClick()
        assertTrue(next(again) is UserLoginActivity)
        assertNull(Paper.book().read<String>("login_by", null))
    }
}
