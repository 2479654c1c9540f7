/*
 * Drives an alarm status widget that shows a panel's arm state and offers slide controls to arm or
 * disarm. onReceive handles a code-entered broadcast, which shows loading and enqueues a quick-arm
 * job, and a manual-refresh broadcast, which enqueues a refresh job. onUpdate redraws from the
 * stored WidgetState and enqueues a periodic refresh once the last one is older than the cache
 * timeout. WidgetRenderer turns StatusWidgetModel into a loading, error, logged-off or status
 * view, and wires each control to a broadcast back to this provider, an arm dialog activity, or
 * the app's start screen.
 */
package com.selvozo.widgets

import app.widget.StatusWidgetProviderBase
import app.widget.getStatusIcon
import widgetcommon.WidgetUpdater
import app.datetime.DateFormatter
import app.di.CacheConstants
import app.session.RealTranslationService
import app.widget.update.WidgetStateStore
import kotlinx.coroutines.flow.StateFlow
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.work.workDataOf
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.commons.views.arming.labelResId
import com.selvozo.data.PeriodicUpdateEnqueuer
import com.selvozo.data.WidgetWorker
import com.selvozo.data.model.WidgetState
import com.selvozo.models.InstallationStatus
import com.selvozo.models.arming.ArmingEvent
import com.selvozo.ui.model.StatusWidgetModel
import com.selvozo.ui.start.StartActivity
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Hilt injects the fields below during super.onReceive, so they are only usable after that call.
 */
@AndroidEntryPoint
class StatusWidgetProvider : StatusWidgetProviderBase() {

    @Inject
    lateinit var credentials: StateFlow<CredentialsModel>

    @Inject
    lateinit var widgetStateService: WidgetStateStore

    @Inject
    lateinit var translationService: RealTranslationService

    companion object {
        /**
         * Android 12 and later require each PendingIntent to state its mutability. These are
         * immutable because none of them serves as a fill-in template. Older versions get only
         * FLAG_UPDATE_CURRENT.
         */
        private val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // Must run first so the injected fields are set before widgetStateService is touched.
        super.onReceive(context, intent)

        // The ids come from the manager for this provider class, not from the broadcast.
        val widgetIds = WidgetRenderer.getWidgetIds(context)
        widgetStateService.statusWidgetIds

        // With no status widget placed, custom actions are ignored.
        if (widgetIds.isEmpty()) {
            return
        }

        when (intent.action) {
            "com.selvozo.intent.action.CODE_ENTERED" -> {
                // -1 marks a missing event id.
                val armingEventId = intent.getIntExtra(
                    "com.selvozo.intent.extra.ARMING_EVENT_ID",
                    -1
                )
                val panelId = intent.getStringExtra("com.selvozo.intent.extra.ARMING_PANEL_ID")

                // A broadcast lacking either extra is dropped without any change to the view.
                if (armingEventId != -1 && panelId != null) {
                    val armingEvent = ArmingEvent.fromId(armingEventId)
                    // The event id and panel id come from the arming slide's broadcast built in
                    // updateWidget.
                    WidgetRenderer.sendBrameNia(context, panelId, armingEvent, translationService)
                }
            }
            "com.selvozo.intent.action.ACTION_STATUS_MANUAL_REFRESH" -> {
                // Manual refresh and the error view's retry share this fixed work name, which is
                // separate from the plug widget's name.
                WidgetWorker.WorkScheduler.enqueueWorkReplace(
                    context,
                    "ACTION_MANUAL_STATUS_REFRESH",
                    workDataOf(
                        "ACTION" to "ACTION_MANUAL_STATUS_REFRESH"
                    )
                )
            }
        }
    }

    /**
     * Unlike the plug provider, a null id array skips the update entirely. When ids are present,
     * the redraw still covers every id found by getWidgetIds, not just the ones passed in.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (context != null && appWidgetIds != null) {
            val widgetState = widgetStateService.state
            // Draws the stored state before deciding whether a refresh is due.
            WidgetRenderer.updateWidget(context, widgetState, credentials.value.userLoggedIn, translationService)
            // Enqueue a new refresh once the last one is older than the cache timeout
            val periodicUpdateEnqueuer = PeriodicUpdateEnqueuer(context)
            val lastRefresh = widgetStateService.lastRefresh
            val currentTimeMillis = ZonedDateTime.now().toInstant().toEpochMilli()
            // Uses the same strict check as the plug provider. Saving the time before enqueueing
            // makes any further update inside the timeout skip the enqueue.
            if (currentTimeMillis > lastRefresh + CacheConstants.CACHE_TIMEOUT_MILLIS) {
                widgetStateService.saveLastRefresh(currentTimeMillis)
                periodicUpdateEnqueuer()
            }
        }
    }

    /**
     * Holds no state and is shared by the provider's callbacks; the translation service is passed
     * in rather than injected.
     */
    object WidgetRenderer {

        /**
         * Used by onReceive, sendBrameNia and updateWidget, so all three act on the same set of
         * placed widgets.
         */
        fun getWidgetIds(context: Context): IntArray =
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(
                    ComponentName(
                        context,
                        StatusWidgetProvider::class.java,
                    )
                )

        // Shows the loading state and schedules the quick arm command for the panel
        fun sendBrameNia(
            context: Context,
            panelId: String,
            armingEvent: ArmingEvent,
            translationService: RealTranslationService
        ) {
            // The loading view is drawn before the job is enqueued, so feedback appears at once.
            // It stays until something redraws the widget.
            WidgetUpdater.showLoading(context, getWidgetIds(context), translationService)
            // Every quick arm uses one fixed work name whatever the panel, and the event is passed
            // by its numeric id.
            WidgetWorker.WorkScheduler.enqueueWorkReplace(
                context,
                "ACTION_QUICK_ARM",
                workDataOf(
                    "ACTION" to "ACTION_QUICK_ARM",
                    "EXTRA_ARM_COMMAND_HELPER_EVENT_ID" to armingEvent.id,
                    "EXTRA_ARM_COMMAND_HELPER_PANEL_ID" to panelId
                )
            )
        }

        fun updateWidget(
            context: Context,
            widgetState: WidgetState,
            loggedIn: Boolean,
            translationService: RealTranslationService
        ) {
            // Precedence is panel loading, then an error key, then logged-off, then the status
            // view. An error key is therefore shown even when logged out, the reverse of the plug
            // widget's order.
            val widgetInfo = StatusWidgetModel.from(widgetState, loggedIn)
            val widgetIds = getWidgetIds(context)
            val panelId = widgetInfo.panelId

            when {
                widgetInfo.isLoadingPanel -> {
                    WidgetUpdater.showLoading(context, widgetIds, translationService)
                }
                else -> {
                    val errorMessageKey = widgetInfo.errorMessageKey
                    when {
                        errorMessageKey != null -> {
                            // The error text is looked up by key and shown in the same error
                            // layout the plug widget uses. Its retry button sends this provider's
                            // manual refresh action instead of the plug one.
                            val string = translationService.get(errorMessageKey)
                            val errorRes = R.layout.smart_plug_error_layout
                            val views = RemoteViews(context.packageName, errorRes)
                            val i = Intent(context, StatusWidgetProvider::class.java).apply {
                                action = "com.selvozo.intent.action.ACTION_STATUS_MANUAL_REFRESH"
                            }

                            views.setOnClickPendingIntent(
                                R.id.widget_retry_button,
                                PendingIntent.getBroadcast(context, 0, i, pendingIntentFlags)
                            )
                            views.setTextViewText(R.id.widget_error_text_view, string)
                            WidgetUpdater.updateViews(context, views, widgetIds)
                        }
                        !widgetInfo.isLoggedIn -> {
                            WidgetUpdater.showLoggedOff(context, widgetIds, translationService)
                        }
                        else -> {
                            val layoutRes: Int = R.layout.status_widget
                            val views = RemoteViews(context.packageName, layoutRes)
                            // A new formatter is created on each redraw.
                            val dateFormatter = DateFormatter()
                            // For an Active installation, the text is the arm state label, a dash,
                            // and the formatted arm time. With label L and time T it reads "L -
                            // T"; if both are missing it is just " - ".
                            val statusReadableText: String = when (widgetInfo.installationStatus) {
                                InstallationStatus.Active -> {
                                    val readableTimestamp = widgetInfo.armStatusTime?.let {
                                        dateFormatter.formatSmart(it)
                                    }.orEmpty()

                                    val widgetArmState = widgetInfo.armStatus?.labelResId()?.let {
                                        context.getString(it)
                                    }.orEmpty()

                                    "$widgetArmState - $readableTimestamp"
                                }
                                else -> {
                                    // Planned, Working and CanActivate get their own strings, and
                                    // any other value falls to the unknown string.
                                    context.getString(
                                        when (widgetInfo.installationStatus) {
                                            InstallationStatus.Planned -> R.string.installation_status_planned
                                            InstallationStatus.Working -> R.string.installation_status_working
                                            InstallationStatus.CanActivate -> R.string.installation_status_can_activate
                                            else -> R.string.installation_status_unknown
                                        }
                                    )
                                }
                            }

                            views.setTextViewText(R.id.widget_status_text, statusReadableText)
                            // INVISIBLE, unlike GONE, keeps the text's space in the layout while
                            // loading.
                            views.setViewVisibility(
                                R.id.widget_status_text,
                                if (widgetInfo.isLoadingPanelOrStatus) View.INVISIBLE else View.VISIBLE
                            )

                            // A null panel name falls back to the translated home string.
                            views.setTextViewText(
                                R.id.widget_panel_name_text,
                                widgetInfo.panelName ?: translationService.resolveString(R.string.home)
                            )

                            val statusIconRes = getStatusIcon(widgetInfo)
                            // The image resource is only set when an icon exists. Otherwise the
                            // image is hidden just below, so no leftover resource is visible.
                            statusIconRes?.also { views.setImageViewResource(R.id.widget_status_image, it) }
                            // The image is hidden when there is no icon or while loading.
                            // getStatusIcon is evaluated again here with the same input.
                            views.setViewVisibility(
                                R.id.widget_status_image,
                                when {
                                    getStatusIcon(widgetInfo) == null ||
                                            widgetInfo.isLoadingPanelOrStatus -> {
                                        View.INVISIBLE
                                    }
                                    else -> View.VISIBLE
                                }
                            )

                            // The progress bar uses the same loading flag, so it appears exactly
                            // while the text and icon are hidden for loading.
                            views.setViewVisibility(
                                R.id.widget_status_progress_bar,
                                if (widgetInfo.isLoadingPanelOrStatus) View.VISIBLE else View.GONE
                            )

                            // Both slider labels are set on every redraw; whether each slider
                            // shows is decided below.
                            views.setTextViewText(
                                R.id.widget_arming_slide_text_view,
                                translationService.resolveString(R.string.widget_status_arming_slide_text)
                            )

                            views.setTextViewText(
                                R.id.widget_disarming_slide_text_view,
                                translationService.resolveString(R.string.widget_status_disarming_slide_text)
                            )

                            views.setViewVisibility(
                                R.id.widget_arming_slide_button,
                                if (widgetInfo.showArmingSlider) View.VISIBLE else View.GONE
                            )

                            views.setViewVisibility(
                                R.id.widget_disarming_slide_button,
                                if (widgetInfo.showDisarmSlider) View.VISIBLE else View.GONE
                            )

                            // Only a visible slider gets a click handler.
                            if (widgetInfo.showDisarmSlider) {
                                // Opens the arm dialog preset to Disarm, with the panel id and PIN
                                // length. NEW_TASK is required to start an activity from outside
                                // an activity, and CLEAR_TASK clears that task first.
                                val armDialogPendingIntent = WidgetArmDialog.WidgetArmDialogIntents.createIntent(
                                    context,
                                    panelId,
                                    widgetInfo.pinCodeLength,
                                    ArmingEvent.Disarm
                                ).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }
                                    .let {
                                        PendingIntent.getActivity(
                                            context,
                                            0,
                                            it,
                                            pendingIntentFlags
                                        )
                                    }

                                views.setOnClickPendingIntent(
                                    R.id.widget_disarming_slide_button,
                                    armDialogPendingIntent
                                )
                            }

                            if (widgetInfo.showArmingSlider) {
                                val pinCodeLength = widgetInfo.pinCodeLength
                                // Picks the arming path. Partial arming opens the dialog with no
                                // preset event. Panels using BrameNia send a broadcast straight to
                                // onReceive's code-entered branch, which enqueues a quick-arm job
                                // without any dialog. All others open the dialog preset to Arm.
                                // canPartialArm is checked first, so it wins when both flags hold.
                                val armingClickPendingIntent = when {
                                    widgetInfo.canPartialArm -> {
                                        WidgetArmDialog.WidgetArmDialogIntents.createIntent(
                                            context,
                                            panelId,
                                            pinCodeLength,
                                            null
                                        )
                                            .apply {
                                                flags =
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            }
                                            .let {
                                                PendingIntent.getActivity(
                                                    context,
                                                    0,
                                                    it,
                                                    pendingIntentFlags
                                                )
                                            }
                                    }
                                    widgetInfo.usesBrameNia -> {
                                        // The extras use the keys onReceive reads; if the panel id
                                        // extra is null, onReceive drops the tap.
                                        Intent(context, StatusWidgetProvider::class.java).apply {
                                            action = "com.selvozo.intent.action.CODE_ENTERED"
                                            putExtra(
                                                "com.selvozo.intent.extra.ARMING_EVENT_ID",
                                                ArmingEvent.Arm.id
                                            )
                                            putExtra(
                                                "com.selvozo.intent.extra.ARMING_PANEL_ID",
                                                panelId
                                            )
                                        }
                                            .let {
                                                // Request code 0 is also used by the retry intent,
                                                // but the different action keeps the two
                                                // PendingIntents apart.
                                                PendingIntent.getBroadcast(
                                                    context,
                                                    0,
                                                    it,
                                                    pendingIntentFlags
                                                )
                                            }
                                    }
                                    else -> {
                                        WidgetArmDialog.WidgetArmDialogIntents.createIntent(
                                            context,
                                            panelId,
                                            pinCodeLength,
                                            ArmingEvent.Arm
                                        )
                                            .apply {
                                                flags =
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            }
                                            .let {
                                                PendingIntent.getActivity(
                                                    context,
                                                    0,
                                                    it,
                                                    pendingIntentFlags
                                                )
                                            }
                                    }
                                }

                                views.setOnClickPendingIntent(
                                    R.id.widget_arming_slide_button,
                                    armingClickPendingIntent
                                )
                            }

                            // Taps on the rest of the layout open the start screen in a fresh
                            // task.
                            val openAppPendingIntent = Intent(
                                context,
                                StartActivity::class.java
                            )
                                .apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                }.let {
                                    PendingIntent.getActivity(
                                        context,
                                        0,
                                        it,
                                        pendingIntentFlags
                                    )
                                }

                            views.setOnClickPendingIntent(R.id.widget_outer_layout, openAppPendingIntent)

                            // One push covers every placed status widget.
                            WidgetUpdater.updateViews(context, views, widgetIds)
                        }
                    }
                }
            }
        }
    }
}
