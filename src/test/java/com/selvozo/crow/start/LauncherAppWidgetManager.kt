package com.selvozo.crow.start

import android.appwidget.AppWidgetManager
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * The launcher's side of the home screen widgets: on a phone a widget update is handed over to the
 * launcher, which applies the views on its own main thread. Robolectric's AppWidgetManager applies
 * them on the calling thread, for the widgets' update worker a background thread without a looper
 * (where a list's remote adapter can't be made): an update from another thread goes to the main looper.
 */
@Implements(AppWidgetManager::class)
class LauncherAppWidgetManager : ShadowAppWidgetManager() {

    @Implementation
    override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.updateAppWidget(appWidgetId, views)
        else Handler(Looper.getMainLooper()).post { super.updateAppWidget(appWidgetId, views) }
    }
}
