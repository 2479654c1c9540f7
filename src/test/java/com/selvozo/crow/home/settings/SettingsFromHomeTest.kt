package com.selvozo.crow.home.settings

import android.content.DialogInterface
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent
import com.selvozo.App
import com.selvozo.crow.R
import com.selvozo.crow.account.presentation.ui.AccountSteps.signedInAccount
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.settings.SettingsSteps.confirmSmsCode
import com.selvozo.crow.home.settings.SettingsSteps.signedInSettings
import com.selvozo.crow.start.GraphInTest
import com.selvozo.data.dto.AuthenticateSmsCodeDto
import com.selvozo.data.dto.settings.DirectionsDto
import com.selvozo.data.dto.settings.GenericTcRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import result.ApiResult

/**
 * The settings from the program's start: signed in as a stubs/data.json user, the home dashboard's
 * Settings tile opens the settings home (nav_settings_account, included in the home's graph; the
 * tile shows only when the dashboard's products read the panel that the home loaded); its property
 * settings' directions page (after the SMS code) reads the stand-in's directions and saves new ones, the
 * property settings keep a security question on the stand-in (Save asks for the SMS code) and save a new panel name
 * (with the SMS code the directions page asked for).
 * The account tab's delete account is walked right after the sign-in (accountDeletionAsksTheSmsCode).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SettingsFromHomeTest : GraphInTest() {

    @Test fun dashboardTileOpensTheSettings() {
        val home = signedInSettings(activities, app)

        click(home, "Settings.Screen.Options.Alarm")
        assertTrue("no property settings: ${tags(home)}", until(30) { "Settings.Property.Options.Directions" in tags(home) })
        // The directions open once the SMS code is confirmed; the code is kept as the login's code for the saves that follow.
        click(home, "Settings.Property.Options.Directions")
        confirmSmsCode(home)
        assertTrue("the code opened no directions: ${tags(home)}", until(30) { "SmsCode.Screen.Request" !in tags(home) && "Settings.Property.Options.Directions" !in tags(home) })
        // The directions the stand-in holds show; new ones typed and saved (the action menu's save, with the code) are held then.
        fun directions() = tagged(home, "ChangeLocation.Screen.Directions")?.config?.getOrNull(SemanticsProperties.EditableText)?.text
        assertTrue("no directions read: ${directions()}", until(30) { directions() == "Blue house, door on the left side." })
        tagged(home, "ChangeLocation.Screen.Directions")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Red gate, key under the mat"))
        until(2) { false }
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.add_action))
        assertTrue("the stand-in holds other directions: ${storedDirections()}", until(30) { storedDirections() == "Red gate, key under the mat" })
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue("back left the property settings: ${tags(home)}", until(30) { "Settings.Property.Options.PanelName" in tags(home) })

        // The security question: typed, Save asks for the SMS code (the dialog passes the code just validated for the
        // directions at once: SmsCodeViewModel's lastValidCode), and with it the stand-in keeps the panel's codeword.
        assertTrue("a codeword before the save", codewordSet() == false)
        click(home, "Settings.Property.Options.SecurityQuestions")
        assertTrue("no security question page: ${tags(home)}", until(30) { "verification_word" in tags(home) })
        // The property pages' toolbar reads the panel's name, which each page takes as its argument.
        fun title() = home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title?.toString()
        assertEquals("Home", title())
        tagged(home, "verification_word")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("First pet"))
        until(1) { false }
        tagged(home, "answer")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Rex"))
        until(2) { false }
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.add_action))
        assertTrue("the stand-in holds no codeword", until(30) { codewordSet() == true })
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue("back left no property settings: ${tags(home)}", until(30) { "Settings.Property.Options.PanelName" in tags(home) })

        click(home, "Settings.Property.Options.PanelName")
        assertTrue("no name page: ${tags(home)}", until(30) { "ChangePropertyName.Screen.PanelName" in tags(home) })
        assertEquals("Home", title())
        // A stand-in that runs on (./start.sh's) may hold the name saved before.
        val name = if (storedName() == "Summer house") "Winter house" else "Summer house"
        tagged(home, "ChangePropertyName.Screen.PanelName")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
        until(3) { false }
        // Save sits in the activity's action menu.
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.add_action))
        assertTrue("the stand-in holds no new name: ${storedName()}", until(30) { storedName() == name })

    }

    /**
     * The account tab's delete account right after the sign-in (no SMS code typed before) asks for the SMS code.
     * Refused by the stand-in (three wrong codes sent from another phone of anna's while the typed one was checked:
     * too many attempts), the account home shows the error alert; asked again (a new code sent first), the
     * deletion goes through: the deleted page, then the start signs anna in no more.
     */
    @Test fun accountDeletionAsksTheSmsCode() {
        val home = signedInAccount(activities, app, "Account.Screen.Support.RemoveAccount")
        fun confirmDeletion() {
            click(home, "Account.Screen.Support.RemoveAccount")
            assertTrue(until(10) { ShadowDialog.getLatestDialog()?.isShowing == true })
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        confirmDeletion()
        // The code is typed; once the stand-in has accepted it, but before the app hears so (the main looper waits), three
        // wrong ones spend its attempts.
        confirmSmsCode(home)
        val component = (app as App).generatedComponent() as AppComponent
        val calls = component.httpClientProvider.get().dispatcher
        val end = System.currentTimeMillis() + 20_000
        do Thread.sleep(200) while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end)
        runBlocking(Dispatchers.IO) { repeat(3) { component.twoFactorAuthDataSourceProvider.get().authenticateSmsCode(AuthenticateSmsCodeDto("000000")) } }
        fun alert() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        assertTrue("no error alert: ${tags(home)}", until(30) {
            alert()?.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.generic_error_message)
        })
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("the refused deletion left the account home: ${tags(home)}", "Account.Deleted.Screen.DoneButton" !in tags(home))

        // A new code sent to anna's phone ends the spent attempts. Asked again, the dialog asks for the code, or hands on
        // the code that the app keeps from the check before.
        runBlocking(Dispatchers.IO) { component.twoFactorAuthDataSourceProvider.get().requestSmsValidationCode() }
        confirmDeletion()
        assertTrue("no SMS code asked and no deleted page: ${tags(home)}", until(20) { tags(home).any { it == "SmsCode.Screen.Request" || it == "Account.Deleted.Screen.DoneButton" } })
        if ("Account.Deleted.Screen.DoneButton" !in tags(home)) confirmSmsCode(home)
        assertTrue("no deleted page: ${tags(home)}", until(30) { "Account.Deleted.Screen.DoneButton" in tags(home) })
        click(home, "Account.Deleted.Screen.DoneButton")
        assertTrue("done did not close the main screen", until(10) { home.isFinishing })
        activities.startSignedIn(app)
        assertTrue("the stand-in still signs anna in", until(30) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.login_generic_error) })
    }

    /** Whether the stand-in holds a codeword for anna's panel Home (GetCodewordStatus with her SMS code, the app's own data source). */
    private fun codewordSet(): Boolean? = runBlocking(Dispatchers.IO) {
        val source = ((app as App).generatedComponent() as AppComponent).settingsDataSourceProvider.get()
        (source.getCodewordStatus(GenericTcRequestDto("01000101", "482915")) as? ApiResult.Success)?.value?.isSet
    }

    /** The directions of anna's panel Home as the stand-in answers them now (GetDirections with her SMS code, the app's own data source). */
    private fun storedDirections(): String? = runBlocking(Dispatchers.IO) {
        val source = ((app as App).generatedComponent() as AppComponent).settingsDataSourceProvider.get()
        (source.getDirections(DirectionsDto("01000101", "482915")) as? ApiResult.Success)?.value?.note
    }

    /** Anna's panel Home's name as the stand-in answers it now (GetPanelList, through the app's own data source). */
    private fun storedName(): String? = runBlocking(Dispatchers.IO) {
        val panels = ((app as App).generatedComponent() as AppComponent).panelDataSourceProvider.get().getPanelList()
        (panels as? ApiResult.Success)?.value?.first { it.panelId == "01000101" }?.displayName
    }
}
