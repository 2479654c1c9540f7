package com.selvozo.crow.account.presentation.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.selvozo.crow.account.presentation.ui.AccountSteps.signedInAccount
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The account tab from the program's start: signed in as a stubs/data.json user, the bottom bar's
 * account entry opens the account home (AccountFragment hosting nav_account); its information page
 * shows the stand-in's customer number, back returns to the account home, the password page (its title on the
 * toolbar) sends
 * the change e-mail, and a confirmed logout closes the main screen and leaves the user signed out
 * (the launcher shows the start screen again).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AccountTabTest : GraphInTest() {

    @Test fun accountInformationPasswordAndLogout() {
        val home = signedInAccount(activities, app, "Account.Screen.Information.Information")
        click(home, "Account.Screen.Information.Information")
        assertTrue("no account information: ${texts(home)}", until(30) { "700100200" in texts(home) })

        home.onBackPressedDispatcher.onBackPressed()
        assertTrue("back left the account: ${tags(home)}", until(30) { "Account.Screen.Information.Password" in tags(home) })
        click(home, "Account.Screen.Information.Password")
        assertTrue(until(30) { "AccountPassword.Send" in tags(home) })
        // The account's toolbar names the page by its destination's label.
        val toolbar = com.selvozo.crow.home.zenvelix.PeopleWalkSupport.find<AccountFragment>(home)!!.requireView()
            .findViewById<androidx.appcompat.widget.Toolbar>(com.selvozo.crow.R.id.toolbar)
        assertEquals("Change password", toolbar.title?.toString())
        click(home, "AccountPassword.Send")
        assertTrue("the change e-mail was not sent: ${tags(home)}", until(30) { "Snackbar.Success" in tags(home) })

        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(until(30) { "Account.Screen.LogoutButton" in tags(home) })
        click(home, "Account.Screen.LogoutButton")
        assertTrue(until(10) { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("logout did not close the main screen", until(30) { home.isFinishing })

        // Started again, the launcher shows the start screen of a signed-out user.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val again = activities.open(StartActivity::class.java, launcher)
        assertTrue("no start screen after logout", until(30) { "start_login" in tags(again) })
        assertNull(shadowOf(again).nextStartedActivity)
    }
}
