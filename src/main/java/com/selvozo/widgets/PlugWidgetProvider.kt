/*
 * Drives a home-screen widget that lists smart plugs and lets the user refresh it or switch a
 * plug. Broadcasts arrive in onReceive, which records the current widget ids and turns refresh and
 * plug actions into named WidgetWorker jobs. onUpdate redraws from the state held in
 * WidgetStateStore, then enqueues a periodic refresh once the stored last-refresh time is older
 * than the cache timeout. WidgetUpdater builds the RemoteViews as a loading view, a logged-off
 * view, an error view with a retry button, or the plug list, whose rows come from
 * PlugsWidgetService and whose clicks come back here as broadcasts.
 */
package com.selvozo.widgets

import app.widget.WidgetProviderBase
import app.di.CacheConstants
import app.session.RealTranslationService
import app.widget.update.WidgetStateStore
import kotlinx.coroutines.flow.StateFlow
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.work.workDataOf
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.data.PeriodicUpdateEnqueuer
import com.selvozo.data.WidgetWorker
import com.selvozo.data.model.WidgetState
import com.selvozo.ui.model.PlugWidgetModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZonedDateTime
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt injects the fields below during super.onReceive, so every use of them has to come after
 * that call.
 */
@AndroidEntryPoint
class PlugWidgetProvider: WidgetProviderBase() {

    companion object {
        /**
         * Android 12 and later require each PendingIntent to declare its mutability. This one is
         * mutable because it becomes the list's click template, and the fill-in intents from list
         * rows must be merged into it. FLAG_MUTABLE does not exist before S, so older versions get
         * only FLAG_UPDATE_CURRENT.
         */
        private val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    @Inject
    lateinit var credentials: StateFlow<CredentialsModel>

    @Inject
    lateinit var widgetStateService: WidgetStateStore

    @Inject
    lateinit var translationService: RealTranslationService

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // Must run first, because injection happens here and widgetStateService is used right
        // after.
        super.onReceive(context, intent)

        val widgetManager = AppWidgetManager.getInstance(context)
        // The ids come from the manager for this provider class, not from the intent, so every
        // placed instance is counted.
        val widgetIds = widgetManager.getAppWidgetIds(
            ComponentName(context, PlugWidgetProvider::class.java)
        )

        // Saved before the empty check, so removing the last widget stores an empty array.
        widgetStateService.saveSmartplugWidgetIds(widgetIds)

        // With no widget placed, custom actions are dropped.
        if (widgetIds.isEmpty()) {
            return
        }

        // Any other action does nothing beyond the base handling above.
        when (intent.action) {
            "com.selvozo.intent.action.ACTION_EVDAVO_MANUAL_REFRESH" -> {
                // All manual refreshes share one fixed work name, and the same string is passed as
                // the ACTION input.
                WidgetWorker.WorkScheduler.enqueueWorkReplace(
                    context,
                    "ACTION_MANUAL_SMARTPLUG_REFRESH",
                    workDataOf(
                        "ACTION" to "ACTION_MANUAL_SMARTPLUG_REFRESH"
                    )
                )
            }
            "ACTION_PLUG" -> {
                // A missing plug id becomes an empty string, and a missing on/off flag becomes
                // false.
                val extraPlugId: String = intent.getStringExtra("EXTRA_PLUG_ID").orEmpty()
                val extraPlugState: Boolean = intent.getBooleanExtra("EXTRA_PLUG_ON_OFF", false)
                // The work name carries the plug id. For example, id "42" gives "ACTION_PLUG42",
                // so jobs for different plugs get separate names while repeated taps on one plug
                // share a name. A missing id gives plain "ACTION_PLUG".
                val actionToPlug = "ACTION_PLUG$extraPlugId"

                WidgetWorker.WorkScheduler.enqueueWorkReplace(
                    context,
                    actionToPlug,
                    workDataOf(
                        "ACTION" to "ACTION_PLUG",
                        "EXTRA_PLUG_ID" to extraPlugId,
                        "EXTRA_PLUG_ON_OFF" to extraPlugState
                    )
                )
            }
        }
    }

    /**
     * appWidgetIds is not used, because the redraw covers every id that WidgetUpdater looks up
     * itself.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // Without a context, nothing is redrawn or scheduled.
        if (context != null) {
            val widgetState = widgetStateService.state
            // Redraws from whatever state is stored now, before deciding on a refresh. The login
            // flag is the credentials flow's current value.
            WidgetUpdater.updateWidget(context, widgetState, credentials.value.userLoggedIn, translationService)
            // Enqueue a new refresh once the last one is older than the cache timeout
            val periodicUpdateEnqueuer = PeriodicUpdateEnqueuer(context)
            val lastRefresh = widgetStateService.lastRefresh
            val currentTimeMillis = ZonedDateTime.now().toInstant().toEpochMilli()
            // The comparison is strict, so a call exactly one timeout after the last refresh does
            // not enqueue. The new time is saved before enqueueing, so further onUpdate calls
            // within the timeout skip the enqueue.
            if (currentTimeMillis > lastRefresh + CacheConstants.CACHE_TIMEOUT_MILLIS) {
                widgetStateService.saveLastRefresh(currentTimeMillis)
                periodicUpdateEnqueuer()
            }
        }
    }

    /**
     * Holds no state, so callers can use it without a provider instance; they pass the translation
     * service in. Precedence is loading, then logged-off, then an error key, then the plug list.
     */
    object WidgetUpdater {

        fun updateWidget(
            context: Context,
            widgetState: WidgetState,
            loggedIn: Boolean,
            translationService: RealTranslationService
        ) {
            val widgetInfo = PlugWidgetModel.from(widgetState, loggedIn)
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, PlugWidgetProvider::class.java))

            // Loading is checked before login, so a loading state shows the spinner even when the
            // user is logged out.
            if (widgetInfo.isLoading) {
                widgetcommon.WidgetUpdater.showLoading(context, widgetIds, translationService)
            } else if (!loggedIn) {
                widgetcommon.WidgetUpdater.showLoggedOff(context, widgetIds, translationService)
            } else {
                val errorMessageKey = widgetInfo.errorMessageKey
                if (errorMessageKey != null) {
                    val string = translationService.get(errorMessageKey)
                    val smartPlugError = R.layout.smart_plug_error_layout
                    val views = RemoteViews(context.packageName, smartPlugError)
                    // Retry broadcasts the manual refresh action back to this provider, where
                    // onReceive turns it into a work job. It uses the same component, action and
                    // request code 0 as the refresh button below, so both buttons map to one
                    // PendingIntent.
                    val i = Intent(context, PlugWidgetProvider::class.java).apply {
                        action = "com.selvozo.intent.action.ACTION_EVDAVO_MANUAL_REFRESH"
                    }

                    views.setOnClickPendingIntent(
                        R.id.widget_retry_button,
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            i,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    views.setTextViewText(R.id.widget_error_text_view, string)
                    widgetcommon.WidgetUpdater.updateViews(context, views, widgetIds)
                } else {
                    val layoutRes: Int = R.layout.plug_widget
                    val updateRemoteViews = RemoteViews(context.packageName, layoutRes)
                    updateRemoteViews.setTextViewText(
                        R.id.widget_header_text_view, translationService.resolveString(R.string.evdavo)
                    )

                    // shouldHavePlugsButIsEmpty is checked first, so when it holds the generic
                    // error text is shown rather than the none-paired text.
                    val errorLabelResId = when {
                        widgetInfo.shouldHavePlugsButIsEmpty -> {
                            R.string.an_error_occurred_try_again
                        }
                        !widgetInfo.hasPlugItems -> {
                            R.string.no_evdavo_have_been_paired
                        }
                        else -> {
                            null
                        }
                    }

                    if (errorLabelResId != null) {
                        updateRemoteViews.setTextViewText(
                            R.id.widget_info_text_view,
                            translationService.resolveString(errorLabelResId)
                        )
                        updateRemoteViews.setViewVisibility(R.id.widget_info_text_view, View.VISIBLE)
                    } else {
                        // GONE removes the label from the layout when there is nothing to report.
                        updateRemoteViews.setViewVisibility(R.id.widget_info_text_view, View.GONE)
                    }

                    val manualPlugRefreshIntent = Intent(context, PlugWidgetProvider::class.java).apply {
                        action = "com.selvozo.intent.action.ACTION_EVDAVO_MANUAL_REFRESH"
                    }
                    val manualRefreshAC = PendingIntent.getBroadcast(
                        context,
                        0,
                        manualPlugRefreshIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    updateRemoteViews.setOnClickPendingIntent(R.id.widget_refresh_button, manualRefreshAC)

                    // The template has no action or extras of its own. A row click fills them in
                    // from that row's fill-in intent, and the merged intent arrives in onReceive.
                    val pendingTemplateIntent =
                        Intent(context, PlugWidgetProvider::class.java)
                    val pendingIntentTemplate =
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            pendingTemplateIntent,
                            pendingIntentFlags
                        )

                    updateRemoteViews.setPendingIntentTemplate(
                        R.id.plug_collection_view,
                        pendingIntentTemplate
                    )

                    // Each adapter intent gets distinct data
                    val serviceIntent = Intent(context, PlugsWidgetService::class.java)
                    // Intent equality ignores extras, so the random extra is copied into the data
                    // URI. Each call then yields an intent that differs from earlier ones, and the
                    // host binds the service anew instead of matching a previous adapter intent.
                    serviceIntent.putExtra("customExtras", UUID.randomUUID())
                    serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
                    updateRemoteViews.setRemoteAdapter(R.id.plug_collection_view, serviceIntent)
                    // Tells the host to reload the list rows; the full view is then pushed to
                    // every widget id.
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetIds, R.id.plug_collection_view)
                    widgetcommon.WidgetUpdater.updateViews(context, updateRemoteViews, widgetIds)
                }
            }
        }
    }
}
