package com.selvozo.crow.devices

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import app.repository.PanelService
import com.selvozo.models.Panel
import homescreen.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import result.ApiResult
import com.selvozo.crow.start.GraphInTestSupport.settle
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.R
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.crow.start.GraphInTestSupport.texts
import com.selvozo.crow.start.OpenedActivities
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The steps the device job tests share: the signed-in dashboard, its tiles, the home graph, Compose nodes in dialogs too. */
object DeviceSteps {

    /** Signs a stubs user in from the start and opens the home dashboard with its product tiles. */
    fun signedInHome(activities: OpenedActivities, app: Application): CrowActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = activities.startSignedIn(app)
        var next: Intent? = null
        assertTrue("the sign-in opened no screen", settleUntil(60) {
            next = next ?: shadowOf(start).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        })
        val home = activities.open(CrowActivity::class.java, next!!)
        // The tiles are a lazy grid: they show once laid out (until lets the clock run and lays out).
        assertTrue("no product tiles: ${tags(home)} ${texts(home)}", until(60) {
            nodes(home).any { it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith(".Mini.App") == true }
        })
        return home
    }

    /** The home graph's navigation (CrowHomeFragment's host). */
    fun homeNav(home: FragmentActivity): NavController = navHost(home).navController

    fun navHost(home: FragmentActivity): NavHostFragment {
        fun find(fragments: List<Fragment>): NavHostFragment? = fragments.firstNotNullOfOrNull {
            if (it is NavHostFragment && it.id == R.id.homeNavHostFragment) it else find(it.childFragmentManager.fragments)
        }
        return find(home.supportFragmentManager.fragments)!!
    }

    /** The Compose nodes of the activity and of the dialog shown last (merged tree). */
    fun nodes(home: FragmentActivity): List<SemanticsNode> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        val views = listOfNotNull(home.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        // As Compose's own test rule does: lay out what changed (lazy lists compose their rows only then).
        return views.flatMap { roots(it) }.onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    fun node(home: FragmentActivity, tag: String): SemanticsNode? = nodes(home).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun click(home: FragmentActivity, tag: String) {
        node(home, tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun clickText(home: FragmentActivity, text: String) {
        nodes(home).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The switch inside the tagged row: its state, and a tap on it. */
    fun switchIn(home: FragmentActivity, tag: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) node else node.children.firstNotNullOfOrNull { find(it) }
        return node(home, tag)?.let { find(it) }
    }

    fun toggle(home: FragmentActivity, tag: String) {
        switchIn(home, tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Lets the main looper's clock run on (the debounced tile clicks, postNavigate's 100 ms), settling as it goes. */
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

    fun tagged(home: FragmentActivity, tag: String) = node(home, tag) != null

    /** The panel service the home's view models share (the graph's), to read back what the stand-in holds. */
    fun panelService(home: FragmentActivity): PanelService = ViewModelProvider(home)[HomeViewModel::class.java].panelRepository

    /** What the stand-in holds for the signed-in user's panel, read anew. */
    fun storedPanel(panels: PanelService): Panel = runBlocking(Dispatchers.IO) {
        (panels.dataSource.loadPanel(panels.login.panelId, true) as ApiResult.Success).value
    }

    /** Types a code on the PIN dialog's keypad. */
    fun typePin(home: FragmentActivity, code: String) = code.forEach {
        click(home, "PinCode.Screen.Keypad.Button$it")
        settle(4) // each key fills the first empty slot of the code as last drawn
    }
}
