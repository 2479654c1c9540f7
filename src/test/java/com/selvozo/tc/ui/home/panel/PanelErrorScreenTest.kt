package com.selvozo.tc.ui.home.panel

import android.view.View
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.allViews
import com.selvozo.crow.R
import com.selvozo.crow.home.HomeSteps.screenAfterSignIn
import com.selvozo.crow.home.HomeSteps.until
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.models.PanelListItem
import com.selvozo.tc.ui.OlderHomeSteps.drawnFill
import com.selvozo.tc.ui.OlderHomeSteps.shown
import com.selvozo.tc.ui.account.AccountActivity
import com.selvozo.tc.ui.account.ChangePasswordActivity
import com.selvozo.tc.ui.account.InvoicesActivity
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.panels.PanelListActivity
import com.selvozo.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * A panel that fails to load on the older home: olga (stubs/data.json) signs in onto her legacy panel Barn; from
 * the top bar's panel list she picks Pier, whose panel answer the app can't read, and the error screen shows the
 * message. Its top bar's account button opens the account, whose Password page's Send e-mail toasts where the password
 * change e-mail went and whose Invoices list each month with its payment state (a month tapped fetches its invoice
 * behind the loader, and the months show again); its panel list takes her back to
 * Barn's home, and
 * (Pier picked again) its button logs her out: the app starts anew on the start screen of a signed-out user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PanelErrorScreenTest : GraphInTest() {

    @Test fun aPanelThatFailsToLoadShowsTheErrorScreen() {
        val next = screenAfterSignIn(activities, app, "olga@example.com", "Olga-pass-14", 60)
        assertEquals(ValdelixActivity::class.java.name, next.component!!.className)
        val home = activities.open(ValdelixActivity::class.java, next)
        assertTrue("no home of Barn", until(30) { barnHome(home) })

        pick(home, shown<PanelFragment>(home)!!.requireView().findViewById(R.id.topBar), "Pier")
        assertTrue("no error screen", until(30) { shown<ErrorPanelFragment>(home)?.view?.isShown == true })
        val screen = shown<ErrorPanelFragment>(home)!!.requireView()
        assertEquals(app.getString(R.string.error_generic_message), screen.findViewById<TextView>(R.id.loggedInStatus).text.toString())

        screen.findViewById<View>(R.id.leadingIcon).performClick()
        val accountRequest = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(AccountActivity::class.java.name, accountRequest.component!!.className)
        // The account's Password, then Send e-mail: the toast says where the password change e-mail went.
        val account = activities.open(AccountActivity::class.java, accountRequest)
        tap(account, "Password")
        val password = activities.open(ChangePasswordActivity::class.java, shadowOf(account).nextStartedActivity)
        tap(password, "Send e-mail")
        val sent = "An e-mail has been sent to olga@example.com. Follow its link to change your password."
        until(30) { ShadowToast.getTextOfLatestToast() == sent }
        assertEquals(sent, ShadowToast.getTextOfLatestToast())
        // The older invoices: the year's months open, each reading its own payment state.
        tap(account, "Invoices")
        val invoices = activities.open(InvoicesActivity::class.java, shadowOf(account).nextStartedActivity)
        val list = invoices.findViewById<ExpandableListView>(R.id.invoices_list)
        assertTrue("no months", until(30) { list.isShown && list.childCount == 3 })
        val rows = (1..2).map { i -> (list.getChildAt(i) as android.view.ViewGroup).allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }
        assertEquals(listOf(listOf("April", "Not paid"), listOf("March", "Paid")), rows)
        val images = (1..2).map { i -> drawnFill(list.getChildAt(i).findViewById(R.id.statusImage)) }
        assertTrue("the unpaid and the paid month show one image", images[0] != images[1])
        // A month's invoice is fetched behind the loader; the months show again once it is handed on.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1))
        val loader = invoices.findViewById<View>(R.id.invoices_loader)
        assertTrue("the loader stayed after the invoice", until(30) { list.isShown && !loader.isShown })

        pick(home, screen.findViewById(R.id.panelHeader), "Barn")
        assertTrue("not back on Barn's home", until(30) { shown<ErrorPanelFragment>(home) == null && barnHome(home) })

        pick(home, shown<PanelFragment>(home)!!.requireView().findViewById(R.id.topBar), "Pier")
        assertTrue("no error screen", until(30) { shown<ErrorPanelFragment>(home)?.view?.isShown == true })
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        shown<ErrorPanelFragment>(home)!!.requireView().findViewById<View>(R.id.retryBtn).performClick()
        var started: android.content.Intent? = null
        assertTrue("the button started nothing", until(30) {
            started = started ?: shadowOf(home).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            started != null
        })
        assertEquals(StartActivity::class.java.name, started!!.component!!.className)
        val again = activities.open(StartActivity::class.java, started!!)
        assertTrue("not signed out: ${tags(again)}", until(30) { "start_login" in tags(again) })
    }

    /** The button reading [text] on [page], tapped as shown. */
    private fun tap(page: android.app.Activity, text: String) =
        page.window.decorView.allViews.single { it is TextView && it.isShown && it.text.toString() == text }.performClick()

    /** Barn's home: the top bar names it and its active panel shows the arm switch. */
    private fun barnHome(home: ValdelixActivity): Boolean =
        shown<PanelFragment>(home)?.view?.findViewById<TextView>(R.id.titleText)?.text?.toString() == "Barn" &&
            shown<ActivePanelFragment>(home)?.view?.findViewById<View>(R.id.armButton)?.isShown == true

    /** The top bar [header]'s panel list opened, the panel [name] tapped in it. */
    private fun pick(home: ValdelixActivity, header: View, name: String) {
        generateSequence { shadowOf(home).nextStartedActivityForResult }.toList()
        header.findViewById<View>(R.id.container).performClick()
        val request = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(PanelListActivity::class.java.name, request.component!!.className)
        val list = activities.open(PanelListActivity::class.java, request)
        val rows = list.findViewById<ListView>(R.id.owner_list)
        fun row() = rows.adapter?.let { a -> (0 until a.count).firstOrNull { (a.getItem(it) as PanelListItem).displayName == name } }
        assertTrue("no $name in the panel list", until(30) { row() != null })
        val at = row()!!
        rows.performItemClick(rows.adapter.getView(at, null, rows), at, rows.adapter.getItemId(at))
        assertTrue("the panel list stays", until(30) { list.isFinishing })
    }
}
