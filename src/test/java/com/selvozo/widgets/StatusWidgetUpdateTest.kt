package com.selvozo.widgets

import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.selvozo.crow.R
import com.selvozo.crow.start.FakeAndroidKeyStore
import com.selvozo.crow.start.LauncherAppWidgetManager
import com.selvozo.crow.start.GraphInTestSupport.freshWorkManager
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.signIn
import com.selvozo.crow.start.GraphInTestSupport.standIn
import com.selvozo.crow.start.OpenedActivities
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The status widget through the graph: signed in as a stubs/data.json user, the launcher places the
 * widget (its provider gets APPWIDGET_UPDATE); the periodic update that it queues runs in WorkManager
 * with the graph's worker, reads the panel from the stand-in, and the widget shows its name and status
 * ("<state> - <time>").
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LauncherAppWidgetManager::class])
class StatusWidgetUpdateTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val activities = OpenedActivities()

    @Before fun setUp() {
        FakeAndroidKeyStore.install()
        freshWorkManager(app)
    }

    @After fun close() = activities.close()

    @Test fun placedWidgetShowsThePanelFromTheStandIn() {
        assumeTrue("the stand-in server of stubs/ can't be had", standIn())
        assertTrue("the sign-in opened no screen", signIn(activities, app))

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(StatusWidgetProvider::class.java, R.layout.status_widget)
        fun text(viewId: Int) = widgets.getViewFor(id).findViewById<TextView>(viewId)?.text?.toString()
        fun update() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PERIODIC_UPDATE").get().singleOrNull()?.state

        assertTrue("update ${update()}: ${text(R.id.widget_panel_name_text)} ${text(R.id.widget_status_text)}", settleUntil(30) {
            update() == WorkInfo.State.SUCCEEDED && text(R.id.widget_panel_name_text) == "Home" &&
                text(R.id.widget_status_text).orEmpty().matches(Regex("\\w.* - .+"))
        })
    }
}
