package com.selvozo.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.selvozo.crow.R
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.LauncherAppWidgetManager
import com.selvozo.crow.start.GraphInTestSupport.freshWorkManager
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.GraphInTestSupport.signIn
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/**
 * The status widget through the graph: signed in as a stubs/data.json user, the launcher places the
 * widget (its provider gets APPWIDGET_UPDATE); the periodic update that it queues runs in WorkManager
 * with the graph's worker, reads the panel from the stand-in, and the widget shows its name and status
 * ("<state> - <time>"); the launcher sends the update again after the widget's update period.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LauncherAppWidgetManager::class])
class StatusWidgetUpdateTest : GraphInTest() {

    @Before fun setUp() {
        freshWorkManager(app)
    }

    @Test fun placedWidgetShowsThePanelFromTheStandIn() {
        assertTrue("the sign-in opened no screen", signIn(activities, app))

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(StatusWidgetProvider::class.java, R.layout.status_widget)
        fun text(viewId: Int) = widgets.getViewFor(id).findViewById<TextView>(viewId)?.text?.toString()
        fun update() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PERIODIC_UPDATE").get().singleOrNull()?.state

        assertTrue("update ${update()}: ${text(R.id.widget_panel_name_text)} ${text(R.id.widget_status_text)}", settleUntil(30) {
            update() == WorkInfo.State.SUCCEEDED && text(R.id.widget_panel_name_text) == "Home" &&
                text(R.id.widget_status_text).orEmpty().matches(Regex("\\w.* - .+"))
        })

        // The update comes again: the launcher sends APPWIDGET_UPDATE every updatePeriodMillis of the
        // widget's info (android.appwidget.provider meta-data), 30 minutes at the least.
        val receiver = app.packageManager.getReceiverInfo(ComponentName(app, StatusWidgetProvider::class.java), PackageManager.GET_META_DATA)
        val period = receiver.loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)!!.let { xml ->
            while (xml.next() != XmlPullParser.START_TAG) Unit
            xml.getAttributeIntValue("http://schemas.android.com/apk/res/android", "updatePeriodMillis", 0)
        }
        assertTrue("the launcher never updates the widget again (updatePeriodMillis $period)", period >= 30 * 60 * 1000)
    }
}
