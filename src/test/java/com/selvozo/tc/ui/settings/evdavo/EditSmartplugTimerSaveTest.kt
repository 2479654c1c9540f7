package com.selvozo.tc.ui.settings.evdavo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.models.SmartplugTimer
import com.selvozo.tc.R
import com.selvozo.tc.ui.OlderHomeSteps.assertActionBar
import com.selvozo.tc.ui.OlderHomeSteps.clickSettingsRow
import com.selvozo.tc.ui.OlderHomeSteps.contrast
import com.selvozo.tc.ui.OlderHomeSteps.drawnFill
import com.selvozo.tc.ui.OlderHomeSteps.tapUp
import com.selvozo.tc.ui.controls.ItemList
import com.selvozo.tc.ui.OlderHomeSteps.signedInOlderHome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * A smart plug's timer schedule from the start on the older home: finn (stubs/data.json) signs in; his panel Barn
 * gives smart plug settings access, so the Settings tab's devices list holds "Smart plugs" beside the locks' row. It
 * lists the barn heater, whose row opens its timers; a timer is added (07:00, on, Monday), then its row opens it again
 * and it is changed (08:30, off, Monday and Tuesday); the save sends the list, which the stand-in then holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EditSmartplugTimerSaveTest : GraphInTest() {

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @After fun close() = controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    private fun <T : Activity> opened(type: Class<T>, intent: Intent?): ActivityController<T> {
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { controllers += it }
    }

    private fun SmartplugSettingsActivity.shownTimes() =
        binding.timerList.getItems().map { it.findViewById<TextView>(R.id.time).text.toString() }

    /** The editor that [settings] started (paused meanwhile) is given [edit] and saved; its result goes back to [settings]. */
    private fun editTimer(settings: ActivityController<SmartplugSettingsActivity>, edit: EditSmartplugTimerBindingEdit) {
        val request = shadowOf(settings.get()).nextStartedActivityForResult
        assertEquals(1, request?.requestCode)
        settings.pause().stop()
        val editor = opened(EditSmartplugTimerActivity::class.java, request.intent).get()
        assertActionBar(editor, "Timer")
        editor.binding.edit()
        editor.binding.backButton.performClick() // "Save"
        assertTrue(editor.isFinishing)
        shadowOf(settings.get()).receiveResult(request.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        settings.restart().resume()
    }

    private val weekdays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

    @Test fun aTimerIsAddedChangedAndSaved() {
        val home = signedInOlderHome(activities, app, "finn@example.com", "Finn-pass-6", 60).also { controllers += it }.get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.fragment_settings
        clickSettingsRow(home, R.id.deviceSettingsList, R.string.evdavo)
        val plugs = opened(EvdavoSettingsActivity::class.java, generateSequence { shadowOf(home).nextStartedActivity }.lastOrNull()).get()
        fun rows() = plugs.findViewById<ItemList>(R.id.list).getItems()
        assertTrue("no plugs listed", until(30) { rows().isNotEmpty() })
        assertActionBar(plugs, "Smart plugs")
        val heater = rows().single()
        // The row shows the plug's name, laid out with a width.
        fun names() = ArrayList<View>().also { heater.findViewsWithText(it, "Barn heater", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue("the row does not show the barn heater", until(10) { names().any { it.isShown && it.width > 0 } })
        heater.performClick()

        val settingsController = opened(SmartplugSettingsActivity::class.java, shadowOf(plugs).nextStartedActivity)
        val settings = settingsController.get()
        assertTrue("the timers were not loaded", until(30) { settings.binding.scroll.visibility == View.VISIBLE })
        assertEquals(emptyList<String>(), settings.shownTimes())
        assertActionBar(settings, "Smart plug settings")

        settings.binding.add.performClick()
        editTimer(settingsController) {
            hourPickerEditText.value = 7
            minutePickerEditText.value = 0 // "00"
            mon.performClick()
            // The checked day's white label reads on its fill (4.5:1 at least); an unchecked day looks other.
            val readable = contrast(mon, mon)
            assertTrue("Mon's label reads at $readable:1", readable >= 4.5 && drawnFill(tue) != drawnFill(mon))
            // The seven days read short, each on one line, all at one height.
            val days = listOf(mon, tue, wed, thu, fri, sat, sun)
            assertEquals(weekdays, days.map { it.text.toString() })
            assertTrue("a day wraps or sits apart: ${days.map { "${it.text} ${it.lineCount} ${it.top}" }}", days.all { it.lineCount == 1 } && days.map { it.top }.distinct().size == 1)
        }
        assertEquals(listOf("07:00"), settings.shownTimes())
        val row = settings.binding.timerList.getItems()[0]
        assertEquals(weekdays, listOf(R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat, R.id.sun).map { row.findViewById<TextView>(it).text.toString() })

        settings.binding.timerList.getItems()[0].performClick()
        editTimer(settingsController) {
            hourPickerEditText.value = 8
            minutePickerEditText.value = 2 // "30"
            plugStateGroup.check(plugDisableSwitch.id)
            tue.performClick()
        }
        assertEquals(listOf("08:30"), settings.shownTimes())

        settings.binding.save.performClick()
        val saved = listOf(SmartplugTimer(hour = 8, minute = 30, on = false, monday = true, tuesday = true))
        assertTrue("the stand-in does not hold the changed timer", until(30) {
            runBlocking(Dispatchers.IO) { settings.viewModel.fetchTimers("SP-0005") }.let { it is ApiResult.Success && it.value == saved }
        })

        // A new timer at a time the plug has already (08:30) is refused with a message; nothing is saved.
        settings.binding.add.performClick()
        val duplicate = opened(EditSmartplugTimerActivity::class.java, shadowOf(settings).nextStartedActivityForResult.intent).get()
        duplicate.binding.run { hourPickerEditText.value = 8; minutePickerEditText.value = 2; wed.performClick(); backButton.performClick() }
        assertEquals(duplicate.getString(R.string.plug_timer_duplicate), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue("the duplicate was taken", !duplicate.isFinishing && runBlocking(Dispatchers.IO) { settings.viewModel.fetchTimers("SP-0005") }.let { it is ApiResult.Success && it.value == saved })
        // Its action bar's up arrow goes back to the timers.
        tapUp(duplicate)
    }
}

private typealias EditSmartplugTimerBindingEdit = app.binding.EditSmartplugTimerBinding.() -> Unit
