package com.selvozo.tc.ui.settings.evdavo

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selvozo.crow.start.FakeAndroidKeyStore
import com.selvozo.models.SmartplugTimer
import com.selvozo.models.util.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * (Graph-in: both activities are injected by the App's graph, ActivityComponent.run.) A plug's timer is
 * opened from the older smart plug settings, edited in EditSmartplugTimerActivity and saved there: the
 * editor hands the whole list back as the timers JSON, the settings screen lists the edited timer and its
 * save button sends the list (the loader takes the button's place while SaveTimersJob runs).
 */
@RunWith(RobolectricTestRunner::class)
class EditSmartplugTimerSaveTest {

    @Before fun keyStore() {
        FakeAndroidKeyStore.install()
    }

    @Test
    fun editedTimerGoesBackAndIsSent() {
        val app = RuntimeEnvironment.getApplication()
        val settingsController = Robolectric.buildActivity(SmartplugSettingsActivity::class.java,
            Intent(app, SmartplugSettingsActivity::class.java).putExtra("com.selvozo.intent.extra.plug_serial", "SP-0001"))
            .create()
        val settings = settingsController.get()
        // As loaded from the plug (the screen draws timers in memory without fetching them again).
        settings.timers = listOf(SmartplugTimer(hour = 7, minute = 0, on = true, monday = true))
        settingsController.start().resume().visible()

        // The timer's row opens the editor on it (index 0, request code 1), as a phone would start it.
        (settings.binding.timerList.getItems()[0] as View).performClick()
        val started = shadowOf(settings).nextStartedActivityForResult
        assertEquals(1, started.requestCode)
        settingsController.pause().stop()
        val editorController = Robolectric.buildActivity(EditSmartplugTimerActivity::class.java, started.intent).setup()
        val editor = editorController.get()

        editor.binding.run {
            hourPickerEditText.value = 8
            minutePickerEditText.value = 2 // "30"
            plugStateGroup.check(plugDisableSwitch.id)
            tue.performClick()
            backButton.performClick() // "Save"
        }
        assertTrue(editor.isFinishing)
        val result = shadowOf(editor)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val edited = SmartplugTimer(hour = 8, minute = 30, on = false, monday = true, tuesday = true)
        assertEquals(listOf(edited),
            Json.deserializeList(result.resultIntent.getStringExtra("com,sector.intent.extra.timers_json")!!, SmartplugTimer::class.java))
        editorController.pause().stop().destroy()

        // Back on the plug's settings: the edited list is shown, and saving sends it.
        shadowOf(settings).receiveResult(started.intent, result.resultCode, result.resultIntent)
        settingsController.restart().resume()
        assertEquals(listOf(edited), settings.timers)
        assertEquals("08:30", settings.binding.timerList.getItems()[0]
            .findViewById<android.widget.TextView>(com.selvozo.tc.R.id.time)!!.text.toString())
        settings.binding.save.performClick()
        assertEquals(View.VISIBLE, settings.binding.saveLoader.visibility)
        assertTrue(settings.binding.save.visibility != View.VISIBLE)
        settingsController.pause().stop().destroy()
    }
}
