package com.selvozo.crow.devices

import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.devices.DeviceSteps.storedPanel
import com.selvozo.crow.devices.DeviceSteps.switchIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.HomeSteps
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.selvozo.crow.start.GraphInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A smart plug switched from the start: a signed-in stubs user opens the smart plugs from the home
 * dashboard's tile (the list and its settings share the smart plugs graph's view model) and turns the
 * coffee maker's switch; the stand-in's plug follows. Then the plug's row opens its settings, where a
 * new name is saved on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SmartPlugFromHomeTest : GraphInTest() {

    @Test fun theCoffeeMakerFollowsItsSwitchAndIsRenamed() {
        val home = HomeSteps.signedInHome(activities, RuntimeEnvironment.getApplication())
        val panels = DeviceSteps.panelService(home)
        fun stored() = storedPanel(panels).evdavo!!.first { it.id == "SP1" }.state
        val was = stored()

        click(home, "EvdaVo.Mini.App")
        // The first row is the coffee maker (SP1).
        assertTrue("no smart plugs listed", until(20) { switchIn(home, "Smartplug.List.Item")?.config?.contains(SemanticsProperties.Disabled) == false })
        DeviceSteps.toggle(home, "Smartplug.List.Item")

        val expected = if (was == "on") "off" else "on"
        assertTrue("the stand-in's plug did not follow", until(20) { stored() == expected })
        assertEquals(expected, stored())

        click(home, "Smartplug.List.Item")
        val name = "qa-smart-plug-field-name"
        assertTrue("no plug settings", until(10) { HomeSteps.tagged(home, name)?.config?.contains(SemanticsProperties.Disabled) == false })
        HomeSteps.tagged(home, name)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Kitchen plug"))
        HomeSteps.pass()
        HomeSteps.tagged(home, name)!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        assertTrue("the new name did not reach the stand-in", until(20) { storedPanel(panels).evdavo!!.first { it.id == "SP1" }.label == "Kitchen plug" })
    }
}
