/*
 * Drives one signed-in session in a fixed order: arm with the slider, open the Automations tile,
 * tap add on the rules list, answer the disarm question, type the PIN, then look for the rule
 * dialog. Each step waits with until for what the step before it should have produced. Each
 * assertion's message prints the current texts or tags, so a step that stalls shows where it
 * stopped.
 */
package com.selvozo.crow.home.disarm

import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.showTile
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.slideTo
import com.selvozo.crow.home.HomeSteps.storedStatus
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import androidx.fragment.app.Fragment
import app.automation.dialog.AutomationRuleDialogFragment
import com.selvozo.crow.home.HomeSteps.typePin
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.models.ArmStatus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The disarm check from the program's start, signed in as cleo against the stand-in: with her panel
 * Flat armed (the arm slider), adding a rule to the second rules list (Automations) asks to disarm
 * first; "Yes, disarm" and the panel code (1357 in data.json) disarm Flat on the stand-in, and the
 * rule dialog opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class DisarmCheckTest : GraphInTest() {

    @Test fun addingARuleToAnArmedPanelAsksToDisarmFirst() {
        val home = signedInHome(activities, RuntimeEnvironment.getApplication(), "cleo@example.com", "Cleo-pass-3")
        // This is a function, not a value, so each check reads the stored status for this fixed id
        // afresh.
        fun status() = storedStatus(home, "01000103")
        slideTo(home, 2f)
        // Arming must have reached ArmedTotal before a rule is added, because the disarm question
        // is only expected for an armed panel.
        assertTrue("not armed: ${texts(home)}", until(30) { status() == ArmStatus.ArmedTotal })

        assertTrue("no Automations tile: ${tags(home)}", until(30) { showTile(home, "Automations.Mini.App") })
        settle(20)
        click(home, "Automations.Mini.App")
        assertTrue("no second rules list: ${tags(home)}", until(30) { tagged(home, "AutomationRules.Add") != null })

        click(home, "AutomationRules.Add")
        assertTrue("no disarm question: ${texts(home)}", until(20) { "Yes, disarm" in texts(home) })
        clickText(home, "Yes, disarm")
        assertTrue("no PIN dialog: ${texts(home)}", until(20) { tagged(home, "PinCode.Screen.Keypad.Button1") != null })
        typePin(home, "1357")
        assertTrue("not disarmed: ${status()}", until(30) { status() == ArmStatus.Disarmed })
        // Searches depth first: a fragment is returned if it is an AutomationRuleDialogFragment,
        // and otherwise its child fragments are searched. An empty list yields null, so a dialog
        // hosted inside another fragment is still found.
        fun dialog(fragments: List<Fragment>): Fragment? =
            fragments.firstNotNullOfOrNull { it.takeIf { it is AutomationRuleDialogFragment } ?: dialog(it.childFragmentManager.fragments) }
        // A null result and a dialog that is not yet resumed both compare unequal to true, so the
        // wait goes on.
        assertTrue("no rule dialog after the disarm", until(20) { dialog(home.supportFragmentManager.fragments)?.isResumed == true })
    }
}
