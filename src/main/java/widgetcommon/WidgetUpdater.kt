package widgetcommon

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import app.session.RealTranslationService
import com.selvozo.crow.R

/**
 * What the home-screen widgets share: a widget that only shows a message (loading, or logged out,
 * where a tap opens the app) and handing finished views to the widgets.
 */
object WidgetUpdater {

    fun showLoading(context: Context, widgetIds: IntArray, translationService: RealTranslationService) {
        val views = messageViews(context, translationService.resolveString(R.string.widget_loading), loading = true)
        updateViews(context, views, widgetIds)
    }

    fun showLoggedOff(context: Context, widgetIds: IntArray, translationService: RealTranslationService) {
        val views = messageViews(context, translationService.resolveString(R.string.widget_logged_out), loading = false)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { openApp ->
            views.setOnClickPendingIntent(
                R.id.widget_message_layout,
                PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
            )
        }
        updateViews(context, views, widgetIds)
    }

    fun updateViews(context: Context, views: RemoteViews, widgetIds: IntArray) {
        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds, views)
    }

    private fun messageViews(context: Context, text: String, loading: Boolean) =
        RemoteViews(context.packageName, R.layout.widget_message).apply {
            setTextViewText(R.id.widget_message_text_view, text)
            setViewVisibility(R.id.widget_message_progress_bar, if (loading) View.VISIBLE else View.GONE)
        }
}
