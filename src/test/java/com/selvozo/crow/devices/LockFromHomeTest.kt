package com.selvozo.crow.devices

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import com.selvozo.crow.dialog.smscode.SmsCodeDialog
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.devices.DeviceSteps.storedPanel
import com.selvozo.crow.devices.DeviceSteps.switchIn
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.HomeSteps
import com.selvozo.crow.start.GraphInTest
import com.selvozo.models.SoundLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Lock and unlock from the start: a signed-in stubs user opens the locks from the home dashboard's
 * Lock tile, turns the back door's switch and types the panel code on the code dialog; the stand-in's
 * lock follows, and turned back it follows again (lock and unlock). The lock's row then opens its
 * settings, whose status reads the lock's state, where a name over 40 characters is refused, a new name, then automatic locking and the sound level (from its popup; the row names it by its label) are saved on the stand-in with the SMS code (its dialog names the phone number's last digits); back on the list, its settings button opens the locks' settings, whose switch shows
 * the locks on the dashboard or not; back on the list from there, the lock's switch asks for the code again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LockFromHomeTest : GraphInTest() {

    @Test fun theBackDoorLocksUnlocksIsRenamedAutoLocksChangesItsSoundAndTheLocksSettingsOpen() {
        val home = HomeSteps.signedInHome(activities, RuntimeEnvironment.getApplication())
        val panels = DeviceSteps.panelService(home)
        val wasLocked = storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.status == "Locked"

        click(home, "Lock.Mini.App")
        val door = "Locks.Screen.Item.LK-0002"
        assertTrue("no back door on the locks screen", until(20) { switchIn(home, door)?.config?.contains(SemanticsProperties.Disabled) == false })
        DeviceSteps.toggle(home, door)
        assertTrue("no code dialog", until(10) { tagged(home, "PinCode.Screen.Keypad.Button1") != null })
        HomeSteps.typePin(home, "1234")
        assertTrue("the code dialog stayed", until(20) { tagged(home, "ZalviVioScreen") == null })

        assertEquals(if (wasLocked) "Unlocked" else "Locked", storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.status)

        // And back again: the other operation (the unlock after a lock) with the panel code; the stand-in's lock follows.
        assertTrue("the back door's switch stayed busy", until(20) { switchIn(home, door)?.config?.contains(SemanticsProperties.Disabled) == false })
        DeviceSteps.toggle(home, door)
        assertTrue("no code dialog the second time", until(10) { tagged(home, "PinCode.Screen.Keypad.Button1") != null })
        HomeSteps.typePin(home, "1234")
        assertTrue("the code dialog stayed the second time", until(20) { tagged(home, "ZalviVioScreen") == null })
        assertEquals(if (wasLocked) "Locked" else "Unlocked", storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.status)

        // The lock's row opens its settings in place of the list; a new name is saved with the SMS code.
        val stored = storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.label
        val valid = if (stored == "Garage door") "Back door" else "Garage door"
        click(home, door)
        val field = "Lock.Name.Text.Field"
        assertTrue("no lock settings", until(10) { HomeSteps.tagged(home, field)?.config?.contains(SemanticsProperties.Disabled) == false })
        // Its status reads the lock's state word before the time of its last change.
        val state = if (wasLocked) "Locked" else "Unlocked"
        assertTrue("the status does not read $state: ${HomeSteps.texts(home)}", until(10) { HomeSteps.texts(home).any { it.startsWith("$state, ") } })
        HomeSteps.tagged(home, field)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(valid))
        HomeSteps.pass()
        HomeSteps.tagged(home, field)!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        assertTrue("no SMS code asked", until(10) { HomeSteps.tagged(home, "SmsCode.Screen.Request") != null })
        // The dialog names the last digits of anna's phone number (+4791234567 in data.json).
        assertTrue("no SMS message: ${HomeSteps.texts(home)}", "We will send an SMS code to your phone number ending in 67." in HomeSteps.texts(home))
        HomeSteps.click(HomeSteps.tagged(home, "SmsCode.Screen.Request")!!)
        assertTrue(until(10) { HomeSteps.tagged(home, "SmsCode.Screen.CodeField0") != null })
        fun dialog(fragments: List<Fragment>): SmsCodeDialog? =
            fragments.firstNotNullOfOrNull { it as? SmsCodeDialog ?: dialog(it.childFragmentManager.fragments) }
        // The code the stand-in sent to anna's phone, as the code fields hand it on when full.
        dialog(home.supportFragmentManager.fragments)!!.viewModel.appendDigit("482915")
        assertTrue("the new name did not reach the stand-in", until(20) { storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.label == valid })

        // A name of 41 characters (the code just validated is handed on) is refused with the length message; the stand-in keeps the name.
        assertTrue("the name field stayed busy", until(10) { HomeSteps.tagged(home, field)?.config?.contains(SemanticsProperties.Disabled) == false })
        HomeSteps.tagged(home, field)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("L".repeat(41)))
        HomeSteps.pass()
        HomeSteps.tagged(home, field)!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        assertTrue("no length message", until(20) { "The lock name can be at most 40 characters" in HomeSteps.texts(home) })
        assertEquals(valid, storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.label)

        // Automatic locking: its switch goes through the SMS code dialog again, which hands on the code just
        // validated without asking; the stand-in's lock has it turned.
        val autoLockWas = storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.autoLockEnabled == true
        fun autoLock() = HomeSteps.nodes(home).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && SemanticsProperties.Disabled !in it.config }
        assertTrue("no automatic locking switch", until(10) { autoLock() != null })
        HomeSteps.click(autoLock()!!)
        assertTrue("automatic locking did not reach the stand-in", until(20) { storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.autoLockEnabled == !autoLockWas })

        // The sound level: its row opens the levels in a popup window; another level goes through the SMS code
        // dialog (the code just validated) to the stand-in's lock, and the row reads it back.
        val soundWas = storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.soundLevel
        val sound = if (soundWas == SoundLevel.LOW) SoundLevel.HIGH else SoundLevel.LOW
        val soundRow = home.getString(R.string.tag_locks_sound)
        fun soundRow() = HomeSteps.nodes(home).firstOrNull { soundRow in HomeSteps.texts(it) && SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
        assertTrue("no sound level row", until(10) { soundRow() != null })
        // The row names the level by its own label (in capitals), the stand-in's and then the new one.
        fun label(level: SoundLevel?) = home.getString(if (level == SoundLevel.HIGH) R.string.lb_high else R.string.fw_low).uppercase()
        assertTrue("the sound level row does not read ${label(soundWas)}", label(soundWas) in HomeSteps.texts(soundRow()!!))
        HomeSteps.click(soundRow()!!)
        fun level() = DeviceSteps.windowNodes().firstOrNull { HomeSteps.texts(it) == listOf(sound.name) && SemanticsActions.OnClick in it.config }
        assertTrue("no sound levels shown", DeviceSteps.stepUntil(10) { level() != null })
        HomeSteps.click(level()!!)
        assertTrue("the sound level did not reach the stand-in", DeviceSteps.stepUntil(20) { storedPanel(panels).locks!!.first { it.serial == "LK-0002" }.soundLevel == sound })
        assertTrue("the sound level row does not read back ${label(sound)}", DeviceSteps.stepUntil(10) { soundRow()?.let { label(sound) in HomeSteps.texts(it) } == true })

        // Back to the list; its settings button opens the locks' settings, whose switch turns.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue("no locks list again", until(10) { switchIn(home, door) != null })
        val locks = HomeSteps.navHost(home).childFragmentManager.fragments.last().view as ViewGroup
        // The top bar's enabled buttons: the back arrow, then the settings badge.
        HomeSteps.click((locks.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Disabled !in it.config
        }[1])
        val shown = "LocksSettingsScreen.Toggle"
        assertTrue("no locks settings", until(10) { HomeSteps.homeNav(home).currentDestination?.id == R.id.locksSettingsFragment && switchIn(home, shown) != null })
        val before = switchIn(home, shown)!!.config[SemanticsProperties.ToggleableState]
        DeviceSteps.toggle(home, shown)
        assertTrue("the switch did not turn", until(5) { switchIn(home, shown)!!.config[SemanticsProperties.ToggleableState] != before })

        // Back on the list from the locks' settings, the back door's switch asks for the code again.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue("no locks list after the locks' settings", until(10) { switchIn(home, door)?.config?.contains(SemanticsProperties.Disabled) == false })
        DeviceSteps.toggle(home, door)
        assertTrue("no code dialog after the locks' settings", until(10) { tagged(home, "PinCode.Screen.Keypad.Button1") != null })
    }
}
