/*
 * One Robolectric test builds the TopBar on the application context and checks its title text and
 * when its panel expander icon is shown.
 */
package com.selvozo.tc.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selvozo.crow.R
import com.selvozo.models.AccessGroup
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus
import com.selvozo.models.PanelListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The older home's top bar shows the panel's name, and the panel switcher only when there are panels to switch to. */
@RunWith(RobolectricTestRunner::class)
class TopBarTest {

    /**
     * Only the id changes between panels; the name is built from it and every other field is the
     * same fixed value.
     */
    private fun panel(id: String) =
        PanelListItem(id, "Panel $id", AccessGroup.values().first(), ArmStatus.Disarmed, InstallationStatus.Active, false)

    @Test fun titleAndPanelExpander() {
        val bar = TopBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        val expander = bar.findViewById<ImageView>(R.id.alarmSystemExpanderIcon)
        bar.setTitle("Home")
        assertEquals("Home", bar.findViewById<TextView>(R.id.titleText).text.toString())

        // Null, two panels and one panel give gone, visible and gone: the expander shows only for
        // more than one panel, and it hides again when the list shrinks.
        bar.setList(null)
        assertEquals(View.GONE, expander.visibility)
        bar.setList(listOf(panel("1"), panel("2")))
        assertEquals(View.VISIBLE, expander.visibility)
        bar.setList(listOf(panel("1")))
        assertEquals(View.GONE, expander.visibility)
    }
}
