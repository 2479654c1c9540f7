package com.selvozo.tc.ui.panel.products

import android.view.View
import android.widget.TextView
import app.ui4.TestScreen
import com.selvozo.tc.R
import com.selvozo.tc.ui.controls.ItemList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A product panel of the older home shows its layout's title, opens its list on a tap of the header and closes it again. */
@RunWith(RobolectricTestRunner::class)
class ProductPanelTest {

    @Test fun headerTapExpandsAndCollapses() {
        val screen = TestScreen(RuntimeEnvironment.getApplication())
        // The section's title comes from its layout's text.
        val panel = ProductPanel(screen, Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "@string/locks_title").build())
        val header = panel.findViewById<View>(R.id.header)
        assertEquals("Locks", panel.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Locks. " + screen.getString(R.string.add_device_indicator_expand), header.contentDescription)

        var opened = 0
        panel.setOnOpenListener { opened++ }
        header.performClick()
        assertTrue(panel.isExpanded)
        assertEquals(1, opened)
        assertEquals(View.VISIBLE, panel.findViewById<ItemList>(R.id.list).visibility)
        assertEquals("Locks. " + screen.getString(R.string.add_device_indicator_collapse), header.contentDescription)

        panel.collapse()
        assertFalse(panel.isExpanded)
        assertEquals(1, opened)
    }
}
