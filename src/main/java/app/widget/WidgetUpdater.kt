/*
 * Pushes whole-widget layouts to app widgets. showLoading and showLoggedOff each build one
 * RemoteViews and pass it to updateViews, which sends that same view to every id in the array.
 * Tapping the loading logo sends an APPWIDGET_UPDATE broadcast, and tapping the log-in view opens
 * StartActivity.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.selvozo.ui.start.StartActivity
import logging.AppLogger
import app.resources.ResourceProvider

/**
 * FLAG_IMMUTABLE is added only on API 31 (S) and above, where a PendingIntent must declare its
 * mutability. FLAG_UPDATE_CURRENT is kept in both cases, so a reused PendingIntent picks up the
 * new Intent.
 */
private val FLAG_IMMUTABLE_OR_DEFAULT: Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    else PendingIntent.FLAG_UPDATE_CURRENT

fun updateViews(context: Context, remoteViews: RemoteViews, ids: IntArray) {
    // An empty ids array pushes no view and writes no log line.
    ids.forEach { appWidgetId ->
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        AppLogger.e("Pushed view for widget $appWidgetId")
    }
}

fun showLoading(context: Context, ids: IntArray, translate: ResourceProvider) {
    AppLogger.e("setLoading appWidgetId=${ids.joinToString()}")

    val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_loading).apply {
        setTextViewText(R.id.widget_loading_text, translate.resolveString(R.string.loading))

        // The broadcast Intent carries only an action, with no component or widget ids. Request
        // code 0 with FLAG_UPDATE_CURRENT means every call reuses the same PendingIntent.
        setOnClickPendingIntent(
            R.id.widget_loading_logo,
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE),
                FLAG_IMMUTABLE_OR_DEFAULT
            )
        )
    }

    updateViews(context, remoteViews, ids)
}

fun showLoggedOff(context: Context, ids: IntArray, translate: ResourceProvider) {
    AppLogger.e("setLoggedOff appWidgetId=${ids.joinToString()}")

    val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_log_in).apply {
        setTextViewText(R.id.widget_log_in_text, translate.resolveString(R.string.log_in))

        // Tapping the view with this fixed numeric id opens StartActivity. As in showLoading, the
        // request code is 0.
        setOnClickPendingIntent(
            2131297641,
            PendingIntent.getActivity(
                context,
                0,
                Intent(context, StartActivity::class.java),
                FLAG_IMMUTABLE_OR_DEFAULT
            )
        )
    }

    updateViews(context, remoteViews, ids)
}
