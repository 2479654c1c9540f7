/*
 * Drives two older-home settings pages under Robolectric, each test signing in, keeping the
 * returned ActivityController in legacy for teardown, then opening its settings row past the SMS
 * code. Pages are found again on every use through shown<T>(home) rather than held, since a
 * fragment can be replaced or not yet attached while the test waits. Waits use until(seconds),
 * which polls because both view updates and network reads finish later than the clicks that cause
 * them. Each change made in the UI is confirmed by reading the value back through the page's own
 * view model repository on Dispatchers.IO, blocking the test thread until the call returns.
 */
package com.selvozo.tc.ui.settings

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.data.dto.settings.NotificationSettingsDto
import com.selvozo.tc.ui.OlderHomeSteps.assertTitleBar
import com.selvozo.tc.ui.OlderHomeSteps.openSettingsRowPastSmsCode
import com.selvozo.tc.ui.OlderHomeSteps.shown
import com.selvozo.tc.ui.OlderHomeSteps.signedInOlderHome
import com.selvozo.tc.ui.controls.Slider
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.settings.notifications.NotificationsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The older settings' notifications and directions from the start. finn (Barn) opens "Notifications" in the Settings
 * tab's system section, past the SMS code: the push channel's "Arming" is turned off and on again, each read back from
 * the stand-in. eva (Cabin) opens "Manage fire directions" past the SMS code: the page shows Cabin's directions from
 * the stand-in, and new ones are saved there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class NotificationsAndDirectionsFromOlderSettingsTest : GraphInTest() {

    /**
     * Null until a test's sign-in returns, so close() skips the controller when sign-in failed
     * before assignment.
     */
    private var legacy: ActivityController<ValdelixActivity>? = null

    @After fun close() {
        // runCatching keeps an exception in the lifecycle teardown from skipping
        // activities.close() below.
        legacy?.let { runCatching { it.pause().stop().destroy() } }
        activities.close()
    }

    @Test fun aNotificationKindTurnedOffAndOnReadsBackFromTheStandIn() {
        legacy = signedInOlderHome(activities, app, "finn@example.com", "Finn-pass-6", 60)
        val home = legacy!!.get()
        openSettingsRowPastSmsCode(activities, home, R.id.systemSettingsList, R.string.notifications_page_title)

        fun page() = shown<NotificationsFragment>(home)
        // ListView holds child views only for rows it has laid out, so this lists on-screen rows
        // only; an absent page or list gives an empty list instead of throwing.
        fun pushRows() = page()?.view?.findViewById<ListView>(R.id.pushEventRecycler)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        fun arming() = pushRows().firstOrNull { it.findViewById<TextView>(R.id.event_name).text == "Arming" }
        assertTrue("no push row \"Arming\": ${pushRows().map { it.findViewById<TextView>(R.id.event_name).text }}",
            until(30) { arming()?.isShown == true })
        assertTitleBar(page()!!.requireView().findViewById(R.id.topToolbar), "Notifications")
        // Reads through the page's own repository, so it sees the same server state the slider
        // writes; a non-Success result fails the cast and with it the test.
        fun armingOnStandIn(): Boolean = runBlocking(Dispatchers.IO) {
            val channels = (page()!!.viewModel.settingsRepository.settingsApi.getNotifications(NotificationSettingsDto("01000105")) as ApiResult.Success).value
            // first throws when there is no push channel or no arm event, which also fails the
            // test.
            channels.first { it.channel == "push" }.events.first { it.eventType == "arm" }.enabled
        }
        val slider = arming()!!.findViewById<Slider>(R.id.slider)
        // Precondition: Arming starts on, so the first click turns it off and the second turns it
        // back on.
        assertTrue(slider.isOn)

        slider.performClick()
        // The write is asynchronous, so the server value is polled first and the slider state
        // checked after it.
        assertTrue("Arming is still on on the stand-in", until(20) { !armingOnStandIn() })
        assertEquals(false, slider.isOn)
        slider.performClick()
        assertTrue("Arming is still off on the stand-in", until(20) { armingOnStandIn() })
        assertEquals(true, slider.isOn)
    }

    @Test fun directionsAreReadAndSaved() {
        legacy = signedInOlderHome(activities, app, "eva@example.com", "Eva-pass-5", 60)
        val home = legacy!!.get()
        openSettingsRowPastSmsCode(activities, home, R.id.systemSettingsList, R.string.manage_fire_directions)

        fun page() = shown<DirectionsFragment>(home)
        fun input() = page()?.view?.findViewById<EditText>(R.id.directionsInput)
        // Both conditions are needed because the input can be shown before the fetched text fills
        // it.
        assertTrue("Cabin's directions are not shown: ${input()?.text}",
            until(30) { input()?.isShown == true && input()!!.text.toString() == "Red cabin by the lake, key box at the back door." })
        assertTitleBar(page()!!.requireView().findViewById(R.id.titleBar), "Manage fire directions")

        input()!!.setText("Red cabin by the lake, the key box is at the front door now.")
        page()!!.requireView().findViewById<View>(R.id.saveDirections).performClick()
        assertTrue("no saved message", until(20) { ShadowToast.getTextOfLatestToast() == "The directions have been saved" })
        // Reads the note back with the view model's login pin code, not from the input, so an
        // unsaved edit cannot pass.
        val saved = runBlocking(Dispatchers.IO) {
            val viewModel = page()!!.viewModel
            (viewModel.settingsRepository.getDirections("01000102", viewModel.login.pinCode) as ApiResult.Success).value.note
        }
        assertEquals("Red cabin by the lake, the key box is at the front door now.", saved)
    }
}
