package com.selvozo.crow.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.crow.start.GraphInTestSupport.texts
import com.selvozo.crow.start.OpenedActivities
import com.selvozo.models.ArmStatus
import homescreen.HomeViewModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import result.ApiResult

/** What the home jobs' tests share: the signed-in dashboard, the main looper's clock, the arm slider, the stand-in's arm status. */
object HomeSteps {

    /** Settles until [done] holds, for at most [seconds], letting the main looper's clock run on (frames, delays). */
    fun until(seconds: Int, done: () -> Boolean): Boolean = settleUntil(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        done()
    }

    /** anna signed in from the start, on the home dashboard of her default panel (Home) with its product cards. */
    fun signedInHome(activities: OpenedActivities, app: Application): CrowActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = activities.startSignedIn(app)
        var next: Intent? = null
        assertTrue("no screen opened after the sign-in", settleUntil(30) {
            next = next ?: shadowOf(start).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        })
        val home = activities.open(CrowActivity::class.java, next!!)
        assertTrue("no dashboard: ${tags(home)} ${texts(home)}", until(30) { tags(home).any { it.endsWith(".Mini.App") } })
        return home
    }

    private fun View.nodes(): List<SemanticsNode> = when {
        this is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nodes() }
        else -> emptyList()
    }

    /** The Compose nodes of the activity and of the dialogs it shows. */
    fun nodes(activity: android.app.Activity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { it.nodes() }

    fun tagged(activity: android.app.Activity, tag: String) =
        nodes(activity).firstOrNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag) == tag }

    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text }

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The code typed on the PIN pad of the dialog shown. */
    fun typePin(activity: android.app.Activity, code: String) = code.forEach { digit ->
        click(tagged(activity, "PinCode.Screen.Keypad.Button$digit")!!)
        com.selvozo.crow.start.GraphInTestSupport.settle(4) // each key fills the first empty slot of the code as last drawn
    }

    /** The arm slider on one of its stops: 0 disarmed, 1 partial, 2 armed. */
    fun slideTo(home: CrowActivity, stop: Float) {
        home.window.decorView.nodes().first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(stop)
    }

    /** The Home panel's arm status as the stand-in has it. */
    fun storedStatus(home: CrowActivity): ArmStatus? = runBlocking(Dispatchers.IO) {
        val service = ViewModelProvider(home)[HomeViewModel::class.java].panelRepository
        (service.dataSource.loadPanelStatus("01000101") as? ApiResult.Success)?.value?.status
    }
}
