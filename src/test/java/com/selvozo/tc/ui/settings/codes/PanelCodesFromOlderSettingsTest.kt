package com.selvozo.tc.ui.settings.codes

import android.view.View
import android.widget.EditText
import android.widget.ListView
import app.api.ContactsApi
import androidx.fragment.app.DialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selvozo.crow.R
import com.selvozo.data.dto.GetPanelUserRequestDto
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.models.PanelUser
import com.selvozo.tc.ui.LoaderLongRunningActivity
import com.selvozo.tc.ui.PasswordActivity
import com.selvozo.tc.ui.OlderHomeSteps.assertActionBar
import com.selvozo.tc.ui.OlderHomeSteps.assertDialogFits
import com.selvozo.tc.ui.OlderHomeSteps.assertTitleBar
import com.selvozo.tc.ui.OlderHomeSteps.openSettingsRowPastSmsCode
import com.selvozo.tc.ui.OlderHomeSteps.screenPastSmsCode
import com.selvozo.tc.ui.OlderHomeSteps.shown
import com.selvozo.tc.ui.OlderHomeSteps.shownText
import com.selvozo.tc.ui.OlderHomeSteps.signedInOlderHome
import com.selvozo.tc.ui.home.ValdelixActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import result.ApiResult

/**
 * The panel codes from the start: kari (stubs/data.json) signs in on the older home; its Settings tab's panel users
 * row asks for the SMS code and opens the panel codes, which list Garage's code user (Cleaner). Her row opens the
 * code form; a new name, saved with the account password, reaches the stand-in, and the list shows it on return. The
 * add menu's "Add user" opens the form for a new main code, which refuses codes that differ and saves a matching pair.
 * eva's Cabin: its 24-hour codes listed, one added and one deactivated.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PanelCodesFromOlderSettingsTest : GraphInTest() {

    private var legacy: ActivityController<ValdelixActivity>? = null

    @After fun close() {
        legacy?.let { runCatching { it.pause().stop().destroy() } }
        activities.close()
    }

    @Test fun aCodeUserRenamedWithTheAccountPasswordIsSaved() {
        legacy = signedInOlderHome(activities, app, "kari@example.com", "Kari-pass-11", 60)
        val home = legacy!!.get()

        openSettingsRowPastSmsCode(activities, home, R.id.userSettingsList, R.string.manage_panel_users)
        fun users() = shown<PanelCodesFragment>(home)?.view?.findViewById<ListView>(R.id.panelUsers)
        assertTrue("no panel codes", until(30) { (users()?.adapter?.count ?: 0) > 0 })
        fun names() = users()!!.let { list -> (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<android.widget.TextView>(R.id.userName)?.text.toString() } }
        assertTrue("Cleaner is not listed: ${names()}", "Cleaner" in names())

        val list = users()!!
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val form = screenPastSmsCode(activities, home, EditPanelCodeActivity::class.java)
        assertActionBar(form, "Edit main code")
        // A permanent code's form: the note on its code, its save and its remove.
        assertEquals(listOf("To change the code, type the new code twice. Leave the code fields empty to keep it.", "Save", "Remove"),
            listOf(R.id.changeCodeInfo, R.id.deactivateButton, R.id.removeButton).map { shownText(form.window.decorView, it) })
        form.findViewById<EditText>(R.id.panelUsername).setText("Gardener")
        form.findViewById<View>(R.id.deactivateButton).performClick()

        // No new code: the account password confirms the name.
        val dialog = { form.supportFragmentManager.findFragmentByTag("PasswordDialogForAccount") as? DialogFragment }
        assertTrue("no password dialog", until(10) { dialog()?.view != null })
        with(dialog()!!.requireView()) {
            assertEquals("Enter your password", findViewById<android.widget.TextView>(R.id.password_dialog_title).text.toString())
            assertEquals("Password", (findViewById<View>(R.id.password_dialog_input).parent.parent as com.google.android.material.textfield.TextInputLayout).hint.toString())
            assertEquals("Next", findViewById<android.widget.TextView>(R.id.password_dialog_next).text.toString())
            assertDialogFits(dialog()!!.requireDialog(), findViewById(R.id.password_dialog_title), findViewById(R.id.password_dialog_input), findViewById(R.id.password_dialog_next))
        }
        dialog()!!.requireView().findViewById<EditText>(R.id.password_dialog_input).setText("Kari-pass-11")
        dialog()!!.requireView().findViewById<View>(R.id.password_dialog_next).performClick()
        val loader = shadowOf(form).nextStartedActivityForResult
        assertNotNull("the save started nothing", loader)
        assertEquals(LoaderLongRunningActivity::class.java.name, loader.intent.component?.className)
        val saving = activities.open(LoaderLongRunningActivity::class.java, loader.intent)
        assertTrue("the save did not end", until(30) { saving.isFinishing })
        assertEquals(102, shadowOf(saving).resultCode)
        shadowOf(form).receiveResult(loader.intent, shadowOf(saving).resultCode, null)
        assertTrue("the form stays open", form.isFinishing)

        // Back on the codes (they are read again on start): the new name.
        legacy!!.pause().stop().restart().resume()
        assertTrue("the new name is not listed: ${names()}", until(30) { "Gardener" in names() })

        // The add menu's "Add user": the SMS code, the form for a new main code of the panel's length. Codes that
        // differ are refused on the form; the same code twice is saved with the account password, and the stand-in
        // lists it as a main code.
        forgetStarted(home)
        val codes = shown<PanelCodesFragment>(home)!!.requireView()
        codes.findViewById<View>(R.id.fab).performClick()
        codes.findViewById<View>(R.id.addUserButton).performClick()
        val add = screenPastSmsCode(activities, home, EditPanelCodeActivity::class.java)
        assertActionBar(add, "Add main code")
        assertEquals(listOf("Save", null), listOf(R.id.deactivateButton, R.id.removeButton).map { shownText(add.window.decorView, it) })
        add.findViewById<EditText>(R.id.panelUsername).setText("Nanny")
        add.findViewById<EditText>(R.id.panelUsercode1).setText("80864")
        assertEquals("the code field takes more than the panel's 4 digits", "8086", add.findViewById<EditText>(R.id.panelUsercode1).text.toString())
        add.findViewById<EditText>(R.id.code2Input).setText("8068")
        forgetStarted(add)
        add.findViewById<View>(R.id.deactivateButton).performClick()
        assertEquals("The codes do not match", add.findViewById<EditText>(R.id.code2Input).error?.toString())
        assertEquals("codes that differ were sent", null, shadowOf(add).peekNextStartedActivityForResult())
        add.findViewById<EditText>(R.id.code2Input).setText("8086")
        add.findViewById<View>(R.id.deactivateButton).performClick()
        confirmWithPassword(add, "Kari-pass-11")
        legacy!!.pause().stop().restart().resume()
        fun codeUsers() = users()!!.adapter.let { a -> (0 until a.count).map { (a.getItem(it) as PanelUser).let { u -> u.name to u.isPermanent } } }
        assertTrue("the new main code is not listed: ${codeUsers()}", until(30) { ("Nanny" to true) in codeUsers() })
        val api = shown<PanelCodesFragment>(home)!!.viewModel.settingsRepository.settingsApi as ContactsApi
        val stored = runBlocking(Dispatchers.IO) { (api.getPanelUsers(GetPanelUserRequestDto("01000109")) as ApiResult.Success).value.users }
        assertEquals(listOf("Gardener" to 0, "Nanny" to 0), stored.map { it.name to it.type })
    }

    /** What was started for a result before, taken away, so that the next step reads only what it starts itself. */
    private fun forgetStarted(activity: android.app.Activity) = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList()

    /** The confirmation that [form]'s save started (the account password screen), given [password]: the form closes on success. */
    private fun confirmWithPassword(form: EditPanelCodeActivity, password: String) {
        val request = shadowOf(form).nextStartedActivityForResult
        assertEquals(PasswordActivity::class.java.name, request?.intent?.component?.className)
        val screen = activities.open(PasswordActivity::class.java, request.intent)
        screen.binding.passwordInput.setText(password)
        screen.binding.nextButton.performClick()
        assertTrue("the save did not end", until(30) { screen.isFinishing })
        assertEquals(102, shadowOf(screen).resultCode)
        shadowOf(form).receiveResult(request.intent, shadowOf(screen).resultCode, null)
        assertTrue("the form stays open", form.isFinishing)
    }

    /**
     * The temporary codes: eva's Cabin takes them and holds a 24-hour one (Plumber) and a one-time one (Guest), which the
     * codes screen lists apart from the permanent ones. The add menu's 24-hour add asks for the SMS code and opens the code form for a new code,
     * whose save (the account password) adds a 24-hour code on the stand-in; the list shows it. Plumber's row opens the
     * 24-hour code's form, whose delete (the account password) deactivates his code on the stand-in.
     */
    @Test fun twentyFourHourCodesAreListedAddedAndDeactivated() {
        legacy = signedInOlderHome(activities, app, "eva@example.com", "Eva-pass-5", 60)
        val home = legacy!!.get()
        openSettingsRowPastSmsCode(activities, home, R.id.userSettingsList, R.string.manage_panel_users)

        fun list(id: Int) = shown<PanelCodesFragment>(home)?.view?.findViewById<ListView>(id)
        fun users(id: Int) = list(id)?.adapter?.let { a -> (0 until a.count).map { a.getItem(it) as PanelUser } }.orEmpty()
        assertTrue("no 24-hour codes: ${users(R.id.temporaryList)}", until(30) { users(R.id.temporaryList).map { it.name } == listOf("Plumber", "Guest") })
        assertEquals(View.VISIBLE, list(R.id.temporaryList)!!.visibility)
        assertEquals(listOf("Farmhand"), users(R.id.panelUsers).map { it.name })
        val codes = shown<PanelCodesFragment>(home)!!.requireView()
        assertTitleBar(codes.findViewById(R.id.titleBar), "Manage panel users")
        assertEquals(listOf("24-hour codes", "A 24-hour code works for 24 hours from when it is activated."),
            listOf(shownText(codes, R.id.temporaryHeading), shownText(codes, R.id.temporaryInfo)))
        assertNotNull("the add button shows no icon", codes.findViewById<FloatingActionButton>(R.id.fab).drawable)

        // The add menu's 24-hour add: the SMS code, the form, a name and a code of the panel's length twice, saved.
        codes.findViewById<View>(R.id.fab).performClick()
        assertEquals(View.VISIBLE, codes.findViewById<View>(R.id.fabMenu).visibility)
        assertEquals(listOf("Add user", "Temporary code (24 hours)"), listOf(shownText(codes, R.id.addUserButton), shownText(codes, R.id.add24h)))
        forgetStarted(home)
        codes.findViewById<View>(R.id.add24h).performClick()
        val add = screenPastSmsCode(activities, home, EditPanelCodeActivity::class.java)
        assertEquals(listOf("Name", "Code", "Repeat the code"), listOf(R.id.panelUsername, R.id.panelUsercode1, R.id.code2Input).map { add.findViewById<EditText>(it).hint.toString() })
        assertEquals("Save", shownText(add.window.decorView, R.id.deactivateButton))
        add.findViewById<EditText>(R.id.panelUsername).setText("Babysitter")
        add.findViewById<EditText>(R.id.panelUsercode1).setText("975310")
        add.findViewById<EditText>(R.id.code2Input).setText("975310")
        add.findViewById<View>(R.id.deactivateButton).performClick()
        confirmWithPassword(add, "Eva-pass-5")
        legacy!!.pause().stop().restart().resume()
        assertTrue("the new 24-hour code is not listed: ${users(R.id.temporaryList)}", until(30) {
            users(R.id.temporaryList).map { it.name } == listOf("Plumber", "Guest", "Babysitter")
        })

        // Plumber's row: the SMS code, the 24-hour code's form with its delete, confirmed: his code is deactivated.
        forgetStarted(home)
        val temporary = list(R.id.temporaryList)!!
        temporary.performItemClick(temporary.adapter.getView(0, null, temporary), 0, 0)
        val edit = screenPastSmsCode(activities, home, EditPanelCodeActivity::class.java)
        assertEquals(edit.getString(R.string.EditPanelCode_temporary_24hr_Title), edit.title.toString())
        assertActionBar(edit, "Temporary code (24 hours)")
        assertEquals(listOf("Deactivate code", "Remove"), listOf(R.id.deleteButton, R.id.removeButton).map { shownText(edit.window.decorView, it) })
        edit.findViewById<View>(R.id.deleteButton).performClick()
        confirmWithPassword(edit, "Eva-pass-5")
        legacy!!.pause().stop().restart().resume()
        assertTrue("Plumber's code is still active: ${users(R.id.temporaryList)}", until(30) {
            users(R.id.temporaryList).firstOrNull { it.name == "Plumber" }?.isActive == false
        })
    }
}
