package com.selvozo.crow.devices

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.home.panel.ActivePanelFragment
import com.selvozo.tc.ui.panel.products.ProductPanel
import com.selvozo.tc.ui.photo.ShowPhotoActivity
import com.selvozo.tc.ui.photo.TakePhotoActivity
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

/**
 * A photo taken and shown from the start on the older home: finn (stubs/data.json) signs in; his panel Barn is a
 * legacy panel in use, so the start opens ValdelixActivity, whose active panel lists the barn camera in its cameras' section. Its row opens
 * the take photo screen, which has the stand-in take the picture, goes through its steps and then shows the photo
 * with its label.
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
        // Its section opens from its header, as a user taps it.
        var section: View = camera()!!
        while (section !is ProductPanel) section = section.parent as View
        section.findViewById<View>(R.id.header).performClick()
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
        val photo = activities.open(ShowPhotoActivity::class.java, shown!!)
        val root = photo.window.decorView
        assertEquals("Barn camera", root.findViewById<TextView>(R.id.label).text.toString())
        assertNotNull("no picture", (root.findViewById<ImageView>(R.id.second_image_view).drawable as? BitmapDrawable)?.bitmap)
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
