package app.disarm.ui

import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.nodes
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.slideTo
import com.selvozo.crow.home.HomeSteps.storedStatus
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.typePin
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.FakeAndroidKeyStore
import com.selvozo.crow.start.GraphInTestSupport.standIn
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.crow.start.OpenedActivities
import com.selvozo.models.ArmStatus
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The check that the panel is disarmed, signed in as anna against the stand-in: with the Home panel
 * armed (the slider's quick arm), adding an automation rule asks to disarm it first; "Yes, disarm"
 * asks for the panel code and disarms the panel with it. A JVM of its own (surefire execution signed-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class DisarmCheckTest {

    private val activities = OpenedActivities()

    @Before fun keyStore() = FakeAndroidKeyStore.install()

    @After fun close() = activities.close()

    @Test fun addingARuleToAnArmedPanelDisarmsItWithTheCode() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn())
        val app = RuntimeEnvironment.getApplication()
        val home = signedInHome(activities, app)
        slideTo(home, 2f)
        assertTrue("not armed", until(30) { storedStatus(home) == ArmStatus.ArmedTotal })

        click(tagged(home, "Automations.Mini.App")!!)
        assertTrue("no rules: ${tags(home)}", until(30) { tagged(home, "AutomationRules.Add") != null })
        click(tagged(home, "AutomationRules.Add")!!)
        val yes = app.getString(com.selvozo.crow.R.string.disarm_panel_question_yes)
        assertTrue("no disarm question", until(20) { nodes(home).any { yes in texts(it) } })
        click(nodes(home).first { yes in texts(it) })
        assertTrue("no PIN dialog", until(20) { tagged(home, "PinCode.Screen.Keypad.Button1") != null })
        typePin(home, "1234")
        assertTrue("not disarmed", until(30) { storedStatus(home) == ArmStatus.Disarmed })
    }
}
