package com.selvozo.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.selvozo.crow.R
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.LauncherAppWidgetManager
import com.selvozo.crow.start.GraphInTestSupport.freshWorkManager
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.signIn
import com.selvozo.crow.start.GraphInTestSupport.standInStartedHere
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plug widget through the graph: signed in as a stubs/data.json user, the launcher places the
 * widget; the update that it queues runs in WorkManager and the widget's list (its list service, as
 * the launcher binds it) shows the panel's plugs from the stand-in. A tap on a plug (the list's
 * template with the row's fill-in) switches it at the stand-in, and its row shows the new state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LauncherAppWidgetManager::class])
class PlugWidgetSwitchTest : GraphInTest() {

    @Before fun setUp() {
        freshWorkManager(app)
    }

    private fun work(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().singleOrNull()?.state

    @Test fun plugsComeFromTheStandInAndATapSwitchesOne() {
        assertTrue("the sign-in opened no screen", signIn(activities, app))

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(PlugWidgetProvider::class.java, R.layout.plug_widget)
        val rows = Robolectric.setupService(PlugsWidgetService::class.java).onGetViewFactory(Intent(app, PlugsWidgetService::class.java))
        rows.onCreate()
        fun shown(): Map<String, Boolean> {
            rows.onDataSetChanged()
            return (0 until rows.count).map { rows.getViewAt(it).apply(app, null) }.associate {
                it.findViewById<TextView>(R.id.widget_plug_name)!!.text.toString() to (it.findViewById<View>(R.id.widget_plug_on)!!.visibility == View.VISIBLE)
            }
        }
        assertTrue("update ${work("PERIODIC_UPDATE")}: ${shown()}", settleUntil(30) {
            work("PERIODIC_UPDATE") == WorkInfo.State.SUCCEEDED && shown().keys == setOf("Coffee maker", "Lamp")
        })

        assumeTrue("a stand-in of older stubs/ answers the plugs' state under another name",
            standInStartedHere || rows.getViewAt(0).apply(app, null).findViewById<View>(R.id.widget_plug_offline)!!.visibility != View.VISIBLE)
        // The coffee maker's row tapped (a stand-in that runs on may hold an earlier switch: the tap turns it the other way).
        val wasOn = shown().getValue("Coffee maker")
        widgets.getAppWidgetProviderFor(id).onReceive(app, Intent(app, PlugWidgetProvider::class.java).setAction("ACTION_PLUG")
            .putExtra("EXTRA_PLUG_ID", "SP1").putExtra("EXTRA_PLUG_ON_OFF", !wasOn))
        assertTrue("switch: ${shown()}", settleUntil(30) { shown()["Coffee maker"] == !wasOn })
    }
}
