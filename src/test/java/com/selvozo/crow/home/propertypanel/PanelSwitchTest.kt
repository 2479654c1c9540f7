package com.selvozo.crow.home.propertypanel

import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.nodes
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.products.automation.RuleScreensSupport.armElsewhere
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selvozo.crow.start.GraphInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The panel switch, signed in as anna against the stand-in: the home's header names the panel (Home)
 * and its menu lists anna's panels, Home and Cabin (Home's switch on, the current one); choosing Cabin, a legacy panel, hands over to the
 * older home (ValdelixActivity). Between two new panels (mona's Home, disarmed, and Flat, armed elsewhere), the
 * card and the arm slider show the picked panel's own status.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PanelSwitchTest : GraphInTest() {

    @Test fun headerMenuSwitchesToTheLegacyPanel() {
        val app = RuntimeEnvironment.getApplication()
        val home = signedInHome(activities, app)
        assertTrue("no panel menu in the header", until(20) { tagged(home, "Property.Menu") != null })
        assertTrue("no panel name", nodes(home).any { "Home" in texts(it) })

        click(tagged(home, "Property.Menu")!!)
        val items = { nodes(home).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "TelmeTix.Screen.Items.Property" } }
        assertTrue("the menu lists no panels", until(20) { items().size == 2 })
        assertEquals(listOf("Home", "Cabin"), items().map { texts(it).joinToString() })
        // The switcher (app/telmetix) reads the current panel: Home's switch is on, Cabin's off.
        assertEquals(listOf(true, false), items().map { it.config.getOrNull(SemanticsProperties.Selected) })

        click(items().first { "Cabin" in texts(it) })
        var next: android.content.Intent? = null
        assertTrue("Cabin opened no older home", until(30) {
            next = next ?: shadowOf(home).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next?.component?.className == "com.selvozo.tc.ui.home.ValdelixActivity"
        })
        assertTrue("the main screen stays open", home.isFinishing)
    }

    @Test fun headerMenuSwitchesBetweenTwoNewPanels() {
        val home = signedInHome(activities, RuntimeEnvironment.getApplication(), "mona@example.com", "Mona-pass-13")
        val slider = { nodes(home).firstOrNull { SemanticsActions.SetProgress in it.config }?.config?.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current }
        assertTrue("Home not disarmed: ${texts(home)}", until(20) { "Disarmed" in texts(home) && slider() == 0f })
        armElsewhere(home, "01000103", "1357")

        click(tagged(home, "Property.Menu")!!)
        val items = { nodes(home).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "TelmeTix.Screen.Items.Property" } }
        assertTrue("the menu lists no panels", until(20) { items().size == 2 })
        click(items().first { "Flat" in texts(it) })
        assertTrue("Flat's status not shown: ${texts(home)} ${slider()}", until(30) {
            "Flat" in texts(home) && "Armed" in texts(home) && "Disarmed" !in texts(home) && slider() == 2f
        })
    }
}
