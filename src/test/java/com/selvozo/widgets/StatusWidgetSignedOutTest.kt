package com.selvozo.widgets

import android.appwidget.AppWidgetManager
import android.widget.TextView
import com.selvozo.crow.R
import com.selvozo.crow.start.GraphInTest
import com.selvozo.crow.start.GraphInTestSupport.settleUntil
import com.selvozo.crow.start.LauncherAppWidgetManager
import com.selvozo.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The status widget placed while nobody is signed in: the provider (through the graph) shows the first
 * commit's logged-off view (app.widget.showLoggedOff: layout_widget_log_in with "Log in"), and a tap on
 * it opens the app's StartActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LauncherAppWidgetManager::class])
class StatusWidgetSignedOutTest : GraphInTest() {

    @Test fun signedOutWidgetAsksToLogInAndOpensTheStart() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(StatusWidgetProvider::class.java, R.layout.status_widget)
        fun text() = widgets.getViewFor(id).findViewById<TextView>(R.id.widget_log_in_text)?.text?.toString()

        assertTrue("the widget shows ${text()}", settleUntil(10) { text() == "Log in" })

        widgets.getViewFor(id).findViewById<android.view.View>(R.id.widget_log_in_layout).performClick()
        assertEquals(StartActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
