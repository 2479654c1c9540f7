package com.selvozo.crow.devices

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.tc.ui.OlderHomeSteps.assertActionBar
import com.selvozo.tc.ui.OlderHomeSteps.assertTitleBar
import com.selvozo.tc.ui.OlderHomeSteps.openSettingsRowPastSmsCode
import com.selvozo.tc.ui.OlderHomeSteps.shown
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.home.panel.ActivePanelFragment
import com.selvozo.tc.ui.panel.products.ProductPanel
import com.selvozo.tc.ui.photo.ShowPhotoActivity
import com.selvozo.tc.ui.photo.TakePhotoActivity
import com.selvozo.tc.ui.settings.locks.LockSettingsActivity
import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment
import items.PhotoItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult
import ui.products.LockItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * A photo taken and shown from the start on the older home: finn (stubs/data.json) signs in; his panel Barn is a
 * legacy panel in use, so the start opens ValdelixActivity, whose active panel lists the barn door once in its Locks section and the
 * barn camera in its Photos section. The camera's row opens
 * the take photo screen, which has the stand-in take the picture, goes through its steps and then shows the photo
 * with its label (the take screen, past its failure timer, stays taken). Then the Settings tab's "Manage locks" (the SMS code) lists the barn door, whose settings refuse a name
 * over 12 characters with that limit in the message and save a new name on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhotoFromOlderHomeTest : GraphInTest() {

    @Test fun theBarnCameraTakesAPhotoThatIsShown() {
        val next = screenAfterSignIn(activities, app, "finn@example.com", "Finn-pass-6", seconds = 60)
        assertEquals(ValdelixActivity::class.java.name, next.component!!.className)
        val home = activities.open(ValdelixActivity::class.java, next)

        fun camera(): PhotoItemView? = active(home.supportFragmentManager)?.view?.let { find(it, PhotoItemView::class.java) }
        assertTrue("no camera on the active panel", until(30) { camera() != null })
        // Barn's sections read their titles; the camera's, Photos, opens from its header, as a user taps it.
        fun title(panel: ProductPanel) = panel.findViewById<TextView>(R.id.title).text.toString()
        val sections = active(home.supportFragmentManager)!!.requireView().allViews.filterIsInstance<ProductPanel>().filter { it.isShown }.toList()
        assertEquals(listOf("Photos", "Locks", "Smart plugs"), sections.map(::title))
        // The Locks section's row shows the barn door once: one name, with no second, unbound copy of the row beside it.
        fun door() = find(sections.single { title(it) == "Locks" }, LockItemView::class.java)
        assertTrue("no lock in Locks", until(20) { door() != null })
        assertEquals(listOf("Barn door"), door()!!.allViews.filter { it.id == R.id.label }.map { (it as TextView).text.toString() }.toList())
        sections.single { title(it) == "Photos" }.findViewById<View>(R.id.header).performClick()
        assertTrue("the cameras' section did not open", until(10) { camera()?.isShown == true })
        generateSequence { shadowOf(app).nextStartedActivity }.toList() // what the sign-in started before
        camera()!!.performClick()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf(TakePhotoActivity::class.java.name), started.map { it.component!!.className })
        val take = started.single()
        assertEquals("C5", take.getStringExtra("extra.device.id"))

        val taking = activities.open(TakePhotoActivity::class.java, take)
        var shown: Intent? = null
        assertTrue("the photo was not shown", until(30) {
            shown = shown ?: shadowOf(app).nextStartedActivity
            shown != null
        })
        assertEquals(ShowPhotoActivity::class.java.name, shown!!.component!!.className)
        // Past its failure timer (7 s), the taken photo's screen neither reads failed nor shows the photo again.
        com.selvozo.crow.home.HomeSteps.pass(8000)
        assertTrue("the taken photo reads failed", taking.binding.label1.text.toString() != app.getString(R.string.capture_failed))
        assertEquals(null, shadowOf(app).nextStartedActivity)
        val photo = activities.open(ShowPhotoActivity::class.java, shown!!)
        val root = photo.window.decorView
        assertEquals("Barn camera", root.findViewById<TextView>(R.id.label).text.toString())
        assertNotNull("no picture", (root.findViewById<ImageView>(R.id.second_image_view).drawable as? BitmapDrawable)?.bitmap)

        // The barn door's settings on the older home: the Settings tab's "Manage locks" row (Barn gives lock settings
        // access) asks for the SMS code and opens the locks' settings; the door's row opens its settings, whose new name
        // is saved on the stand-in (with the code just given) and closes the screen.
        openSettingsRowPastSmsCode(activities, home, R.id.deviceSettingsList, R.string.manage_locks_settings)
        assertTrue("no locks' settings", until(20) { shown<LocksSettingsFragment>(home)?.binding?.locksList?.adapter?.count == 1 })
        val locks = shown<LocksSettingsFragment>(home)!!.binding.locksList
        assertTitleBar(shown<LocksSettingsFragment>(home)!!.requireView().findViewById(R.id.toolbar), "Manage lock settings")
        locks.performItemClick(locks.adapter.getView(0, null, locks), 0, 0)
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(LockSettingsActivity::class.java.name, opened?.intent?.component?.className)
        val lock = activities.open(LockSettingsActivity::class.java, opened.intent)
        assertEquals("Barn door", lock.binding.labelText.text.toString())
        assertActionBar(lock, "Lock settings")
        // A name over 12 characters is refused, its message naming the limit; the screen stays.
        lock.binding.labelText.setText("Hayloft side door")
        lock.binding.actionButton.performClick()
        assertEquals("The lock name can be at most 12 characters", lock.binding.labelText.error?.toString())
        assertTrue("a refused name closed the screen", !lock.isFinishing)
        lock.binding.labelText.setText("Stable door")
        lock.binding.actionButton.performClick()
        assertTrue("the save did not close the screen", until(20) { lock.isFinishing })
        val stored = runBlocking(Dispatchers.IO) { lock.lockPresenter.getLocksStatuses("01000105") }
        assertEquals("Stable door", (stored as ApiResult.Success).value.single { it.serial == "LK-0006" }.label)
    }

    private fun active(manager: FragmentManager): ActivePanelFragment? = manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
        fragment as? ActivePanelFragment ?: active(fragment.childFragmentManager)
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
