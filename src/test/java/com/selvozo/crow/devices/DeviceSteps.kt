package com.selvozo.crow.devices

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.repository.PanelService
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.models.Panel
import homescreen.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import result.ApiResult

/** What the device job tests add to HomeSteps: the switch in a row, the stand-in's panel as the home's panel service reads it. */
object DeviceSteps {

    /** The switch inside the tagged row: its state, and a tap on it. */
    fun switchIn(home: FragmentActivity, tag: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) node else node.children.firstNotNullOfOrNull { find(it) }
        return tagged(home, tag)?.let { find(it) }
    }

    fun toggle(home: FragmentActivity, tag: String) {
        switchIn(home, tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The panel service the home's view models share (the graph's), to read back what the stand-in holds. */
    fun panelService(home: FragmentActivity): PanelService = ViewModelProvider(home)[HomeViewModel::class.java].panelRepository

    /** What the stand-in holds for the signed-in user's panel, read anew. */
    fun storedPanel(panels: PanelService): Panel = runBlocking(Dispatchers.IO) {
        (panels.dataSource.loadPanel(panels.login.panelId, true) as ApiResult.Success).value
    }

    /** The Compose nodes of every window shown, popup windows too (a dropdown menu's), as the window manager holds them. */
    fun windowNodes(): List<SemanticsNode> {
        fun View.roots(): List<ViewRootForTest> = when {
            this is ViewRootForTest -> listOf(this)
            this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).roots() }
            else -> emptyList()
        }
        val windows = Class.forName("android.view.WindowManagerGlobal").run { getMethod("getWindowViews").invoke(getMethod("getInstance").invoke(null)) }
        @Suppress("UNCHECKED_CAST")
        return (windows as List<View>).filter { it.isAttachedToWindow }.flatMap { it.roots() }
            .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * Runs the main looper task by task until [done] holds, for at most [seconds] of real time. While a
     * dropdown menu's popup window shows, the looper's idling (HomeSteps.pass) never ends here (each frame
     * asks for the next at the clock just advanced); one task at a time does.
     */
    fun stepUntil(seconds: Int, done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + seconds * 1000L
        var tasks = 0
        while (System.currentTimeMillis() < end) {
            if (looper.nextScheduledTaskTime.isZero) Thread.sleep(20) else looper.runOneTask()
            if (++tasks % 25 == 0 && done()) return true
        }
        return done()
    }
}
