/*
 * Composes CrowNavigationBar with two items, a ResourceProvider that renders any resource id as
 * "title <id>", and Home's fragmentId as the current destination. It then reads the merged
 * semantics tree and checks three things. Each item's title must show. The tab found by each
 * item's testTag must be selected only for Home. Invoking Account's click must hand Account to the
 * callback, and Account's destination must be TabDestination.Account.
 */
package com.selvozo.crow

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.resources.ResourceProvider
import com.selvozo.crow.navigation.screens.BottomBarNavigationItem
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The main screen's bottom bar shows a tab an item with its title, marks the tab of the current
 * destination, and hands on the tapped item, whose destination is the tab CrowActivity opens.
 */
@RunWith(RobolectricTestRunner::class)
class CrowNavigationBarTest {

    /**
     * The same depth-first search for the Compose host view as in the other screen tests.
     */
    private fun View.composeRoot(): ViewRootForTest? = when {
        this is ViewRootForTest -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test
    fun theTappedTabIsHandedOn() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // Predictable titles let the expected texts be computed from each item's titleId, without
        // loading real strings.
        val texts = object : ResourceProvider {
            override fun get(key: String) = key
            override fun getString(key: String) = key
            override fun getString(resId: Int) = "title $resId"
            override fun resolveString(resId: Int) = "title $resId"
            override fun formatResource(vararg formatArgs: Any?, id: Int) = "title $id"
            override fun formatString(vararg args: Any?, resId: Int) = "title $resId"
        }
        val tapped = mutableListOf<BottomBarNavigationItem>()
        val items = persistentListOf(BottomBarNavigationItem.Home, BottomBarNavigationItem.Account)
        activity.setContent {
            // The third argument marks Home's tab as current; the trailing lambda records each
            // tapped item.
            CrowNavigationBar(items, texts, BottomBarNavigationItem.Home.fragmentId, Modifier) { tapped += it }
        }
        ShadowLooper.idleMainLooper()
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // Collects every text on screen from all nodes, flattened into one list.
        val shown = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // On failure, the message prints everything that was shown.
        assertTrue(shown.toString(), shown.containsAll(items.map { "title ${it.titleId}" }))
        // single throws unless exactly one node carries each item's tag, so the tags must be
        // unique on screen.
        val tabs = items.map { item -> nodes.single { it.config.getOrNull(SemanticsProperties.TestTag) == item.testTag } }
        // Follows the items' order: only Home, the current destination, is selected.
        assertEquals(listOf(true, false), tabs.map { it.config.getOrNull(SemanticsProperties.Selected) })
        // Fires Account's click lambda directly, without touch input.
        tabs[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(BottomBarNavigationItem.Account), tapped)
        assertEquals(CrowActivity.TabDestination.Account, tapped.single().destination)
        controller.pause().stop().destroy()
    }
}
