/*
 * Checks the older settings' security question and Wi-Fi pages with the same harness: sign in,
 * open a settings row past the SMS code, locate pages through shown<T>(home) and poll with until.
 * Two private helpers read server state directly, codewordSet through the settings data source
 * taken from the app's component and connectedOnStandIn through the Wi-Fi page's own service; both
 * return null when the call is not Success, so assertEquals against true or false also fails on an
 * error. The Wi-Fi test runs connectWith twice, each run reopening the connect dialog from the
 * list before typing a password, so the second attempt depends on the network still being listed
 * after the first fails.
 */
package com.selvozo.tc.ui.settings

import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.selvozo.App
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.data.dto.settings.GenericTcRequestDto
import com.selvozo.data.wifi.network.GetWiFiNetworksBody
import com.selvozo.tc.ui.OlderHomeSteps.assertDialogFits
import com.selvozo.tc.ui.OlderHomeSteps.contrast
import com.selvozo.tc.ui.OlderHomeSteps.openSettingsRowPastSmsCode
import com.selvozo.tc.ui.OlderHomeSteps.shown
import com.selvozo.tc.ui.OlderHomeSteps.signedInOlderHome
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.settings.wifi.WifiConnectFragment
import com.selvozo.tc.ui.settings.wifi.WifiSettingsFragment
import app.di.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import result.ApiResult

/**
 * The older settings' security question and Wi-Fi from the start: eva (Cabin) opens each from the Settings tab past
 * the SMS code. The security question page's Next opens the confirm step with the typed question and answer, whose
 * Confirm keeps them on the stand-in. The Wi-Fi page lists Cabin's network; tapping it opens the connect dialog, which
 * stays open: a wrong password is refused, the right one connects the panel on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SecurityQuestionAndWifiFromOlderSettingsTest : GraphInTest() {

    private var legacy: ActivityController<ValdelixActivity>? = null

    /**
     * Tears down the legacy controller quietly, then closes whatever activities the harness
     * opened.
     */
    @After fun close() {
        legacy?.let { runCatching { it.pause().stop().destroy() } }
        activities.close()
    }

    @Test fun theSecurityQuestionIsConfirmedAndKeptOnTheStandIn() {
        legacy = signedInOlderHome(activities, app, "eva@example.com", "Eva-pass-5", 60)
        val home = legacy!!.get()
        openSettingsRowPastSmsCode(activities, home, R.id.systemSettingsList, R.string.title_security_question)
        // Checked before any input so the later true proves this test's Confirm stored the
        // codeword; null from a failed call also fails here.
        assertEquals(false, codewordSet())

        fun question() = shown<SecurityQuestion1Fragment>(home)?.view
        // The page's view exists before its fields are laid out, so the wait is on the challenge
        // field being shown.
        assertTrue("no security question page", until(30) { question()?.findViewById<EditText>(R.id.challenge)?.isShown == true })
        val page = question()!!
        page.findViewById<EditText>(R.id.challenge).setText("Name of the first dog")
        page.findViewById<EditText>(R.id.answer).setText("Rex")
        val next = page.findViewById<Button>(R.id.saveButton)
        assertEquals("Next", next.text.toString())
        next.performClick()

        fun confirm() = shown<SecurityQuestion2Fragment>(home)?.view
        assertTrue("no confirm step", until(20) { confirm()?.isShown == true })
        val step = confirm()!!
        assertEquals("Name of the first dog", step.findViewById<TextView>(R.id.challengeText).text.toString())
        assertEquals("Rex", step.findViewById<TextView>(R.id.answerText).text.toString())
        val submit = step.findViewById<Button>(R.id.submitButton)
        assertEquals("Confirm", submit.text.toString())
        submit.performClick()
        assertTrue("no saved message", until(20) { ShadowToast.getTextOfLatestToast() == "The security question has been saved." })
        assertEquals(true, codewordSet())
        // shown returns null once the confirm fragment is gone, which is what this wait needs
        // after the save.
        assertTrue("the confirm step stays open", until(10) { confirm() == null })
    }

    @Test fun theWifiDialogStaysOpenRefusesAWrongPasswordAndConnects() {
        legacy = signedInOlderHome(activities, app, "eva@example.com", "Eva-pass-5", 60)
        val home = legacy!!.get()
        openSettingsRowPastSmsCode(activities, home, R.id.deviceSettingsList, R.string.wifi_settings)

        fun settings() = shown<WifiSettingsFragment>(home)
        // Returns names only when the list is shown; a missing fragment, list or visibility gives
        // an empty list, so comparisons fail instead of throwing.
        fun names(id: Int) = settings()?.view?.findViewById<ListView>(id)?.takeIf { it.isShown }
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textName).text.toString() } }.orEmpty()
        // Equality with a one-item list requires exactly one available network, not just that it
        // is present.
        assertTrue("Cabin's network is not listed: ${names(R.id.availableList)}", until(30) { names(R.id.availableList) == listOf("Home WiFi") })
        assertEquals("Wi-Fi settings", settings()!!.requireView().findViewById<TextView>(R.id.title).text.toString())

        // Null while no fragment carries that tag in the settings page's child manager, which the
        // wait in connectWith relies on.
        fun dialog() = settings()?.childFragmentManager?.findFragmentByTag("WIFI_CONNECT") as? WifiConnectFragment
        fun connectWith(password: String) {
            val list = settings()!!.requireView().findViewById<ListView>(R.id.availableList)
            // Performs the list's item click for row 0 with id 0, as a tap on the first row would.
            list.performItemClick(list.getChildAt(0), 0, 0)
            assertTrue("the connect dialog did not stay open", until(10) { dialog()?.dialog?.isShowing == true })
            val view = dialog()!!.requireView()
            assertNotNull("the close button shows no image", view.findViewById<ImageButton>(R.id.closeButton).drawable)
            assertEquals("Password", view.findViewById<TextInputLayout>(R.id.passwordContainer).hint.toString())
            view.findViewById<EditText>(R.id.passwordInput).setText(password)
            val connect = view.findViewById<Button>(R.id.connectButton)
            assertEquals("Connect", connect.text.toString())
            // Passes the dialog and its label, input and Connect button to assertDialogFits after
            // the password is typed.
            assertDialogFits(dialog()!!.requireDialog(), view.findViewById(R.id.ssidLabel), view.findViewById(R.id.passwordInput), connect)
            val readable = contrast(connect, connect)
            // 4.5:1 is the WCAG AA minimum contrast ratio for normal-size text.
            assertTrue("Connect reads at $readable:1", readable >= 4.5)
            connect.performClick()
        }

        // Recorded before the attempt, so the wait below needs a new toast; with 2 shown already,
        // it waits for a third.
        val toasts = ShadowToast.shownToastCount()
        connectWith("wrong-pass")
        assertTrue("the wrong password was not refused", until(20) { ShadowToast.shownToastCount() > toasts })
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        // The network must stay in the available list after a refusal, since the second
        // connectWith clicks its first row.
        assertTrue("the network shows no more: ${names(R.id.availableList)}", until(20) { names(R.id.availableList) == listOf("Home WiFi") })
        // false, not null: the read must succeed and report the network as not connected.
        assertEquals(false, connectedOnStandIn())

        connectWith("wifi-pass-1")
        // Success moves the network into connectedList, so that list is checked instead of
        // availableList.
        assertTrue("not connected: ${names(R.id.connectedList)}", until(30) { names(R.id.connectedList) == listOf("Home WiFi") })
        assertEquals(true, connectedOnStandIn())
    }

    /** Whether the stand-in holds a codeword for eva's Cabin (GetCodewordStatus with her SMS code, the app's own data source). */
    private fun codewordSet(): Boolean? = runBlocking(Dispatchers.IO) {
        // Casts the application to App and its generated component to AppComponent to reach the
        // settings data source provider.
        val source = ((app as App).generatedComponent() as AppComponent).settingsDataSourceProvider.get()
        (source.getCodewordStatus(GenericTcRequestDto("01000102", "615243")) as? ApiResult.Success)?.value?.isSet
    }

    /** Whether Cabin's "Home WiFi" is connected on the stand-in (GetWifiNetworks with eva's SMS code, the page's own service). */
    private fun connectedOnStandIn(): Boolean? = runBlocking(Dispatchers.IO) {
        // Returns null from runBlocking when the Wi-Fi page is no longer shown, instead of
        // throwing on a missing fragment.
        val service = (shown<WifiSettingsFragment>(legacy!!.get()) ?: return@runBlocking null).viewModel.wifiService
        (service.getWifiNetworks(GetWiFiNetworksBody("615243", "01000102")) as? ApiResult.Success)?.value
            ?.firstOrNull { it.name == "Home WiFi" }?.connected?.toBoolean()
    }
}
