package com.selvozo.crow.home.zenvelix.permanent

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent
import com.selvozo.App
import com.selvozo.crow.dialog.smscode.SmsCodeDialog
import com.selvozo.crow.home.HomeSteps.click
import com.selvozo.crow.home.HomeSteps.nodes
import com.selvozo.crow.home.HomeSteps.pass
import com.selvozo.crow.start.GraphInTest
import com.selvozo.models.people.UserPermission
import com.selvozo.models.people.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import result.ApiResult
import com.selvozo.crow.home.HomeSteps.clickText
import com.selvozo.crow.home.HomeSteps.signedInHome
import com.selvozo.crow.home.HomeSteps.tags
import com.selvozo.crow.home.HomeSteps.texts
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.home.people.permanent.keytags.KeyTagsPairingDialogFragment
import com.selvozo.crow.home.zenvelix.PeopleWalkSupport.find
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModelProvider
import com.selvozo.data.dto.arming.ArmStatusRequestDto
import homescreen.HomeViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The permanent users from the start: signed in as a stubs/data.json owner, People tile, Permanent
 * users: the stand-in's users are listed, and a user opens on the overview of his details (name,
 * access, key tag: none yet, so "Add key tag") rather than on the add flow's first step; his permission level
 * changed there to administrator is saved on the stand-in with the SMS code; and "Add key tag" opens the key
 * tag pairing dialog, where a colour and "Start pairing" pair his key tag on the stand-in and his overview shows it;
 * his last name changed from the overview is saved on the stand-in, and so is his app access switched off;
 * and so is a new PIN, which then opens the panel instead of his old one;
 * the list's add opens the add flow, whose save adds a user on the stand-in, and his overview removes him.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PermanentUsersListTest : GraphInTest() {

    @Test fun theStandInsUsersAreListedAndOpenOnTheirOverview() {
        val home = signedInHome(activities, app)
        assertTrue("no People tile: ${tags(home)}", until(30) { "People.Mini.App" in tags(home) })
        click(home, "People.Mini.App")
        assertTrue("no people home: ${texts(home)}", until(20) { "2 permanent users" in texts(home) })
        clickText(home, "Permanent users")
        assertTrue("no permanent users: ${texts(home)}", until(20) { "Anna Berg" in texts(home) && "Ben Berg" in texts(home) })

        clickText(home, "Ben Berg")
        assertTrue("no overview: ${texts(home)}", until(10) { "Key tag" in texts(home) && "Permission level" in texts(home) })

        // Ben's rights: Edit on his permission level (the third Edit: name, system access, permission level),
        // Administrator, Next; the disarmed check (Home is disarmed) and the SMS code; the stand-in has Ben as an
        // administrator, and his overview shows it.
        click(nodes(home).filter { SemanticsActions.OnClick in it.config && texts(it) == listOf("Edit") }[2])
        assertTrue("no permission level step: ${texts(home)}", until(10) { "Administrator" in texts(home) && "Next" in texts(home) })
        clickText(home, "Administrator")
        pass()
        clickText(home, "Next")
        assertTrue("no SMS code asked: ${texts(home)}", until(20) { "SmsCode.Screen.Request" in tags(home) })
        click(home, "SmsCode.Screen.Request")
        assertTrue(until(10) { "SmsCode.Screen.CodeField0" in tags(home) })
        find<SmsCodeDialog>(home)!!.viewModel.appendDigit("482915")
        val people = AppComponent.createEmailVerificationRepository((app as App).generatedComponent() as AppComponent)
        fun ben() = (runBlocking(Dispatchers.IO) { people.getPeopleForPanel("01000101") } as ApiResult.Success).value.single { it.firstName == "Ben" }
        assertTrue("not saved on the stand-in: ${ben()}", until(20) { ben().userType == UserType.Admin })
        assertTrue("no overview: ${texts(home)}", until(10) { "Key tag" in texts(home) && "Administrator" in texts(home) })

        // Add key tag: the disarmed check (Home is disarmed) hands over to the key tag pairing dialog for Ben.
        clickText(home, "Add key tag")
        assertTrue("no key tag pairing: ${texts(home)}", until(20) { find<KeyTagsPairingDialogFragment>(home)?.view != null })
        assertTrue("no key tag pairing: ${texts(home)}", until(10) { texts(home).any { "Ben Berg" in it } })

        // Pairing: a colour (Blue) and its button, then the ready step's "Start pairing": the stand-in pairs at once,
        // the dialog hands the colour back and closes; Ben's overview shows his blue key tag, which the stand-in holds.
        clickText(home, "Blue")
        pass()
        click(home, "KeyTagPairing.Screen.startPairingButton")
        assertTrue("no ready step: ${texts(home)}", until(10) { "Start pairing" in texts(home) })
        click(home, "KeyTagPairing.Screen.startPairingButton")
        assertTrue("pairing not closed: ${texts(home)}", until(30) { find<KeyTagsPairingDialogFragment>(home) == null })
        assertTrue("not paired on the stand-in: ${ben()}", until(10) { ben().keyTag?.color == "Blue" })
        assertTrue("no key tag on the overview: ${texts(home)}", until(10) {
            "The key tag has been added." in texts(home) && "Blue" in texts(home) && "Remove key tag" in texts(home)
        })

        // Add from the list: "Add user", the disarmed check and the SMS code (the one given above, stored, is handed on)
        // open the add flow with the model the list prepared; a name, system access with a PIN of the panel's length,
        // the regular level, no app access, and its save (the SMS code handed on): the stand-in has the new user and
        // the list shows him.
        fun type(label: String, text: String) =
            nodes(home).last { SemanticsActions.SetText in it.config && label in texts(it) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        // Ben's details: Edit on his name (the first Edit), a new last name, Next: the stand-in has the new name
        // (a name needs no SMS code) and his overview shows it.
        click(nodes(home).filter { SemanticsActions.OnClick in it.config && texts(it) == listOf("Edit") }[0])
        assertTrue("no name step: ${texts(home)}", until(10) { "Last name" in texts(home) && "Next" in texts(home) })
        type("Last name", "Lie")
        pass()
        clickText(home, "Next")
        assertTrue("name not saved on the stand-in: ${ben()}", until(20) { ben().lastName == "Lie" })
        assertTrue("no overview: ${texts(home)}", until(10) { "Ben Lie" in texts(home) && "Key tag" in texts(home) })

        // His rights: app access (the fourth Edit) switched off, Next; the disarmed check and the SMS code (handed on):
        // the stand-in takes his app access away.
        click(nodes(home).filter { SemanticsActions.OnClick in it.config && texts(it) == listOf("Edit") }[3])
        fun appSwitch() = nodes(home).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
        assertTrue("no app access step: ${texts(home)}", until(10) { "App access" in texts(home) && appSwitch() != null })
        click(appSwitch()!!)
        pass()
        clickText(home, "Next")
        assertTrue("app access not taken on the stand-in: ${ben()}", until(20) { UserPermission.App !in ben().permissions })
        assertTrue("no overview: ${texts(home)}", until(10) { "Ben Lie" in texts(home) && "Key tag" in texts(home) })

        // His PIN: system access (the second Edit), a new PIN of the panel's length, Next; the disarmed check and the
        // SMS code (handed on): the stand-in keeps the new PIN, which now opens Home (a disarm through the app's own
        // arming source) while his old one no longer does.
        click(nodes(home).filter { SemanticsActions.OnClick in it.config && texts(it) == listOf("Edit") }[1])
        assertTrue("no system access step: ${texts(home)}", until(10) { "PIN code" in texts(home) && "Next" in texts(home) })
        type("PIN code", "8642")
        pass()
        clickText(home, "Next")
        assertTrue("no overview: ${texts(home)}", until(20) { "Ben Lie" in texts(home) && "Key tag" in texts(home) })
        val arming = ViewModelProvider(home)[HomeViewModel::class.java].panelRepository.scheduleApi
        fun opens(code: String) = runBlocking(Dispatchers.IO) { arming.disarm(ArmStatusRequestDto("01000101", code)) } is ApiResult.Success
        assertFalse("Ben's old PIN still opens Home", opens("5678"))
        assertTrue("Ben's new PIN does not open Home", opens("8642"))
        clickText(home, "Back")
        assertTrue("no list: ${texts(home)}", until(10) { "Add user" in texts(home) })
        clickText(home, "Add user")
        assertTrue("no name step: ${texts(home)}", until(20) { "First name" in texts(home) })
        type("First name", "Cato")
        pass()
        type("Last name", "Berg")
        pass()
        clickText(home, "Next")
        assertTrue("no system access step: ${texts(home)}", until(10) { "System access" in texts(home) && "Next" in texts(home) })
        type("PIN code", "9753")
        pass()
        clickText(home, "Next")
        assertTrue("no permission level step: ${texts(home)}", until(10) { "Administrator" in texts(home) })
        clickText(home, "Next")
        assertTrue("no app access step: ${texts(home)}", until(10) { "App access" in texts(home) && "Next" in texts(home) })
        clickText(home, "Next")
        fun cato() = (runBlocking(Dispatchers.IO) { people.getPeopleForPanel("01000101") } as ApiResult.Success).value.singleOrNull { it.firstName == "Cato" }
        assertTrue("not added on the stand-in", until(20) { cato()?.lastName == "Berg" })
        assertTrue("not in the list: ${texts(home)}", until(20) { "Cato Berg" in texts(home) })

        // Remove: his overview's "Remove user", the disarmed check and the SMS code (handed on): gone from the stand-in,
        // and the overview tells it.
        clickText(home, "Cato Berg")
        assertTrue("no overview: ${texts(home)}", until(10) { "Remove user" in texts(home) })
        clickText(home, "Remove user")
        assertTrue("not removed on the stand-in", until(20) { cato() == null })
        assertTrue("no removal shown: ${texts(home)}", until(10) { "The user has been removed." in texts(home) })
    }
}
