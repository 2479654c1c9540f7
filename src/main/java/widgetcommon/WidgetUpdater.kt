package widgetcommon

import android.content.Context
import android.widget.RemoteViews
import app.session.RealTranslationService

/**
 * What the home-screen widgets share, as their providers name it: a widget that only shows a
 * message (loading, or logged out, where a tap opens the app) and handing finished views to the
 * widgets. The views are app.widget's showLoading/showLoggedOff/updateViews
 * (WidgetUpdater.kt there).
 */
object WidgetUpdater {

    fun showLoading(context: Context, widgetIds: IntArray, translationService: RealTranslationService) =
        app.widget.showLoading(context, widgetIds, translationService)

    fun showLoggedOff(context: Context, widgetIds: IntArray, translationService: RealTranslationService) =
        app.widget.showLoggedOff(context, widgetIds, translationService)

    fun updateViews(context: Context, views: RemoteViews, widgetIds: IntArray) =
        app.widget.updateViews(context, views, widgetIds)
}
