package com.selvozo.tc.ui.settings.locks

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.signIn
import com.selvozo.models.Lock
import com.selvozo.models.SoundLevel
import com.selvozo.ui.start.StartActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * The lock settings save through the graph: a signed-in user of stubs/data.json opens the settings
 * of the panel's back door; a 13-character name shows the length error and sends nothing, a valid
 * one is saved on the stand-in and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LockSettingsSaveTest : GraphInTest() {

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = activities.open(type, intent)

    private fun EditText.shownError(): CharSequence? {
        var parent = parent
        while (parent is android.view.View) {
            if (parent is TextInputLayout) return parent.error
            parent = parent.parent
        }
        return error
    }

    private fun LockSettingsActivity.storedLabel(serial: String): String? = runBlocking(Dispatchers.IO) {
        val result = lockPresenter.getLocksStatuses(login.panelId)
        (result as ApiResult.Success).value.first { it.serial == serial }.label
    }

    @Test fun tooLongNameIsRefusedAndAValidOneIsSaved() {
        assertTrue("the sign-in opened no screen", signIn(activities, app))

        // The panel's back door as data.json holds it.
        val lock = Lock(serial = "LK-0002", label = "Back door", status = "Unlocked", soundLevel = SoundLevel.LOW, autoLockEnabled = false, id = "L2")
        val settings = open(LockSettingsActivity::class.java, Intent(app, LockSettingsActivity::class.java).putExtra("extra_lock", lock))
        // The panel code, as the user entered it.
        settings.login.pinCode = "1234"
        val name = settings.binding.labelText
        assertEquals("Back door", name.text.toString())
        // What the stand-in holds now (a stand-in that outlived an earlier run holds that run's name).
        val stored = settings.storedLabel("LK-0002")
        val valid = if (stored == "Garage door") "Back door" else "Garage door"

        name.setText("Garage door 2")
        settings.binding.actionButton.performClick()
        settle()
        assertEquals("The lock name can be at most 12 characters", name.shownError()?.toString())
        assertFalse(settings.isFinishing)
        assertEquals(stored, settings.storedLabel("LK-0002"))

        name.setText(valid)
        settings.binding.actionButton.performClick()
        assertTrue("the save did not close the screen", settleUntil(20) { settings.isFinishing })
        assertEquals(valid, settings.storedLabel("LK-0002"))
    }
}
