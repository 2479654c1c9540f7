package com.selvozo.tc.ui.settings.codes

import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.tc.ui.LoaderLongRunningActivity
import com.selvozo.tc.ui.OlderHomeSteps.clickSettingsRow
import com.selvozo.tc.ui.OlderHomeSteps.shown
import com.selvozo.tc.ui.OlderHomeSteps.typeSmsCode
import com.selvozo.tc.ui.home.ValdelixActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The panel codes from the start: kari (stubs/data.json) signs in on the older home; its Settings tab's panel users
 * row asks for the SMS code and opens the panel codes, which list Garage's code user (Cleaner). Her row opens the
 * code form; a new name, saved with the account password, reaches the stand-in, and the list shows it on return.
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
        val next = screenAfterSignIn(activities, app, "kari@example.com", "Kari-pass-11", 60)
        assertEquals(ValdelixActivity::class.java.name, next.component?.className)
        legacy = Robolectric.buildActivity(ValdelixActivity::class.java, next).setup()
        val home = legacy!!.get()

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.fragment_settings
        clickSettingsRow(home, R.id.userSettingsList, R.string.manage_panel_users)

        val (request, pin) = typeSmsCode(activities, home)
        shadowOf(home).receiveResult(request, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
        fun users() = shown<PanelCodesFragment>(home)?.view?.findViewById<ListView>(R.id.panelUsers)
        assertTrue("no panel codes", until(30) { (users()?.adapter?.count ?: 0) > 0 })
        fun names() = users()!!.let { list -> (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<android.widget.TextView>(R.id.userName)?.text.toString() } }
        assertTrue("Cleaner is not listed: ${names()}", "Cleaner" in names())

        val list = users()!!
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val (_, pin2) = typeSmsCode(activities, home)
        val formIntent = shadowOf(pin2).nextStartedActivity
        assertEquals(EditPanelCodeActivity::class.java.name, formIntent?.component?.className)
        val form = activities.open(EditPanelCodeActivity::class.java, formIntent)
        form.findViewById<EditText>(R.id.panelUsername).setText("Gardener")
        form.findViewById<View>(R.id.deactivateButton).performClick()

        // No new code: the account password confirms the name.
        val dialog = { form.supportFragmentManager.findFragmentByTag("PasswordDialogForAccount") as? DialogFragment }
        assertTrue("no password dialog", until(10) { dialog()?.view != null })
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
        legacy!!.pause().stop().start().resume()
        assertTrue("the new name is not listed: ${names()}", until(30) { "Gardener" in names() })
    }
}
