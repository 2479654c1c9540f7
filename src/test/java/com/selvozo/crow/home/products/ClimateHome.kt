package com.selvozo.crow.home.products

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.selvozo.crow.CrowActivity
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.tags
import com.selvozo.crow.start.OpenedActivities
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The climate job tests' way in: a stubs/data.json user signed in on the home dashboard, and its navigation. */
object ClimateHome {

    /** Signs anna in and opens the main screen the start hands on to, until the products overview shows. */
    fun open(activities: OpenedActivities, app: Application): CrowActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = activities.startSignedIn(app)
        var next: Intent? = null
        assertTrue("the sign-in opened no screen", settleUntil(30) {
            next = next ?: shadowOf(start).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        })
        val home = activities.open(CrowActivity::class.java, next!!)
        assertTrue("no products on the dashboard: ${tags(home)}", settleUntil(30) { tags(home).any { it.endsWith(".Mini.App") } })
        return home
    }

    /** Lets the main looper's clock run, so delayed navigation (postNavigate's 100 ms) happens too. */
    fun idle(rounds: Int = 20) = repeat(rounds) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The home's own navigation (home_graph). */
    fun nav(home: CrowActivity): NavController =
        fragments(home.supportFragmentManager).filterIsInstance<NavHostFragment>().last().navController

    private fun View.nodes(): List<SemanticsNode> = when {
        this is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nodes() }
        else -> emptyList()
    }

    /** The Compose nodes of the screen and of the dialogs shown over it. */
    fun nodes(home: CrowActivity): List<SemanticsNode> = home.window.decorView.nodes() +
        fragments(home.supportFragmentManager).filterIsInstance<DialogFragment>().flatMap { it.dialog?.window?.decorView?.nodes().orEmpty() }

    fun texts(home: CrowActivity): List<String> = nodes(home).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the first node tagged [tag], or else the first clickable one that shows [text]. */
    fun tap(home: CrowActivity, tag: String? = null, text: String? = null) {
        val node = nodes(home).first { n ->
            SemanticsActions.OnClick in n.config && (if (tag != null) n.config.getOrNull(SemanticsProperties.TestTag) == tag
            else n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text })
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
