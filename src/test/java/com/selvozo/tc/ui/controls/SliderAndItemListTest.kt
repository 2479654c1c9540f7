/*
 * Robolectric tests that build the older controls straight onto a TestScreen context and check
 * them only through their child views' text, counts and visibility. Each test makes its own view
 * from the shared screen, so none depends on another test's order or leftovers.
 */
package com.selvozo.tc.ui.controls

import android.view.View
import android.widget.TextView
import android.view.LayoutInflater
import app.binding.ProductItemBinding
import app.ui4.BaseItemView
import app.ui4.TestScreen
import com.selvozo.models.ArmStatus
import com.selvozo.models.PanelStatus
import com.selvozo.tc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.products.ArmedCameraItem

/**
 * The older screens' views get their translations from the screen's component: the on/off switch
 * labels itself and reports a toggle, and an item list puts a divider between its items.
 */
@RunWith(RobolectricTestRunner::class)
class SliderAndItemListTest {


    /**
     * JUnit makes a new test-class instance for each test method, so every test gets a fresh
     * TestScreen over the Robolectric application.
     */
    private val screen = TestScreen(RuntimeEnvironment.getApplication())

    @Test fun sliderTogglesAndReports() {
        // The built attribute set is empty, so the slider takes its default setup and its labels
        // come only from screen's strings.
        val slider = Slider(screen, Robolectric.buildAttributeSet().build())
        assertEquals(screen.getString(R.string.on), slider.findViewById<TextView>(R.id.on).text.toString())
        assertEquals(screen.getString(R.string.off), slider.findViewById<TextView>(R.id.off).text.toString())

        val reported = mutableListOf<Boolean>()
        slider.setOnStateChangeListener(object : Slider.OnStateChangeListener {
            override fun onStateChanged(on: Boolean) { reported += on }
        })
        // The same toggle(true) call both switches the slider on here and switches it back off two
        // lines down, and the listener is called on each change.
        slider.toggle(true)
        assertTrue(slider.isOn)
        slider.toggle(true)
        assertFalse(slider.isOn)
        assertEquals(listOf(true, false), reported)
    }

    @Test fun itemListPutsDividersBetweenItems() {
        val list = ItemList(screen, Robolectric.buildAttributeSet().build())
        val first = BaseItemView(screen)
        list.addItem(first)
        list.addItem(BaseItemView(screen))
        assertEquals(2, list.itemCount)
        // Two items give three children, item, divider, item: a divider goes only between items,
        // not after the last one.
        assertEquals(3, list.childCount)
        assertEquals(2, list.getItems().size)
        // The item resolves a string id to the same text as its screen.
        assertEquals(screen.getString(R.string.off), first.getString(R.string.off))
        list.clear()
        assertEquals(0, list.getItems().size)
    }

    @Test fun cameraRowOffersPhotoOnlyWhenFullyArmedAndOnline() {
        val item = ArmedCameraItem(screen)
        // The binding is set before any setStatus call, and every assertion reads the photo button
        // through it.
        item.binding = ProductItemBinding.inflate(LayoutInflater.from(screen).cloneInContext(screen), item)
        item.setStatus(PanelStatus(status = ArmStatus.ArmedTotal, isOnline = true))
        // Armed in total and online is the only one of the three cases that shows the photo
        // button; being disarmed or being offline alone hides it.
        assertEquals(View.VISIBLE, item.binding.takePhoto.visibility)
        item.setStatus(PanelStatus(status = ArmStatus.Disarmed, isOnline = true))
        assertEquals(View.GONE, item.binding.takePhoto.visibility)
        item.setStatus(PanelStatus(status = ArmStatus.ArmedTotal, isOnline = false))
        assertEquals(View.GONE, item.binding.takePhoto.visibility)
    }
}
