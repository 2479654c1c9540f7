package com.selvozo.crow.home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.R
import com.selvozo.crow.start.GraphInTestSupport.settle
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.OpenedActivities
import com.selvozo.models.ArmStatus
import homescreen.HomeViewModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import result.ApiResult

/**
 * What the signed-in tests share: the start signed in up to the home dashboard, the main looper's clock,
 * the Compose nodes of the screen and its dialogs, the home graph, the arm slider, the stand-in's arm status.
 */
object HomeSteps {

    /** Lets the main looper's clock run on for [millis] (frames, delays, debounced clicks, postNavigate's 100 ms), settling as it goes. */
    fun pass(millis: Long = 500) = repeat((millis / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        settle(2)
    }

    /** Lets the clock run on until [done] holds, for at most [seconds] (the app's network work runs on real time). */
    fun until(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            pass(200)
            if (done()) return true
        }
        return done()
    }

    /** A stubs/data.json user (anna) signed in from the start, on the home dashboard of the default panel (Home) with its product tiles. */
    /** Signs [user] in at the start and gives the intent of the screen that the start opens next. */
    fun screenAfterSignIn(activities: OpenedActivities, app: Application, user: String, password: String, seconds: Int = 90): Intent {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = activities.startSignedIn(app, user, password)
        var next: Intent? = null
        assertTrue("no screen opened after the sign-in", settleUntil(seconds) {
            next = next ?: shadowOf(start).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        })
        return next!!
    }

    fun signedInHome(activities: OpenedActivities, app: Application, user: String = "anna@example.com", password: String = "Anna-pass-1"): CrowActivity {
        val home = activities.open(CrowActivity::class.java, screenAfterSignIn(activities, app, user, password))
        // The tiles are a lazy grid: they show once laid out (nodes lays out, until lets the clock run).
        assertTrue("no product tiles on the dashboard: ${tags(home)} ${texts(home)}", until(60) { tags(home).any { it.endsWith(".Mini.App") } })
        return home
    }

    private fun View.roots(): List<ViewRootForTest> = when {
        this is ViewRootForTest -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).roots() }
        else -> emptyList()
    }

    /** The Compose nodes (merged) of the activity and of the dialogs it shows, laid out first as Compose's test rule does (lazy lists compose their rows only then). */
    fun nodes(activity: Activity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { it.roots() }.onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    fun tagged(activity: Activity, tag: String) = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun tags(activity: Activity): Set<String> = nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.toSet()

    fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts of the activity and of its dialogs. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { texts(it) }

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun click(activity: Activity, tag: String) = click(tagged(activity, tag)!!)

    /** Taps the clickable node that shows [text] (the last, so a dialog's before the screen under it); else one whose text holds it. */
    fun clickText(activity: Activity, text: String) {
        val clickable = nodes(activity).filter { SemanticsActions.OnClick in it.config }
        click(clickable.lastOrNull { text in texts(it) } ?: clickable.last { node -> texts(node).any { text in it } })
    }

    /** Taps the toolbar's action [itemId] where a user sees it (its shown ActionMenuItemView, reading [title] when given), failing when none is shown. */
    fun clickToolbarAction(activity: Activity, itemId: Int, title: String? = null) {
        fun shown(view: View): ActionMenuItemView? = when {
            view is ActionMenuItemView && view.itemData?.itemId == itemId && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it)) }
            else -> null
        }
        assertTrue("no shown toolbar action ${activity.resources.getResourceEntryName(itemId)}", until(10) { shown(activity.window.decorView) != null })
        if (title != null) assertEquals(title, shown(activity.window.decorView)!!.text.toString())
        shown(activity.window.decorView)!!.performClick()
        pass()
    }

    /** The home graph's host (CrowHomeFragment's). */
    fun navHost(home: FragmentActivity): NavHostFragment {
        fun find(fragments: List<Fragment>): NavHostFragment? = fragments.firstNotNullOfOrNull {
            if (it is NavHostFragment && it.id == R.id.homeNavHostFragment) it else find(it.childFragmentManager.fragments)
        }
        return find(home.supportFragmentManager.fragments)!!
    }

    /** The home graph's navigation. */
    fun homeNav(home: FragmentActivity): NavController = navHost(home).navController

    /** Whether the dashboard shows the tile [tag], scrolling its lazy tile grid item by item until it does. */
    fun showTile(activity: Activity, tag: String): Boolean {
        val grid = nodes(activity).firstOrNull { SemanticsActions.ScrollToIndex in it.config } ?: return tagged(activity, tag) != null
        var index = 0
        while (tagged(activity, tag) == null) {
            if (!runCatching { grid.config[SemanticsActions.ScrollToIndex].action!!.invoke(index++) }.getOrDefault(false)) return false
            pass(200)
        }
        return true
    }

    /** The code typed on the PIN pad of the dialog shown. */
    fun typePin(activity: Activity, code: String) = code.forEach { digit ->
        click(activity, "PinCode.Screen.Keypad.Button$digit")
        settle(4) // each key fills the first empty slot of the code as last drawn
    }

    /** The arm slider on one of its stops: 0 disarmed, 1 partial, 2 armed. */
    fun slideTo(home: CrowActivity, stop: Float) {
        home.window.decorView.roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(stop)
    }

    /** A panel's arm status as the stand-in has it (anna's Home by default). */
    fun storedStatus(home: FragmentActivity, panelId: String = "01000101"): ArmStatus? = runBlocking(Dispatchers.IO) {
        val service = ViewModelProvider(home)[HomeViewModel::class.java].panelRepository
        (service.dataSource.loadPanelStatus(panelId) as? ApiResult.Success)?.value?.status
    }
}
