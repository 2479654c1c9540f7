/*
 * Runs widget actions in the background through WorkManager. WorkScheduler enqueues a one-time
 * WidgetWorker carrying an ACTION string, and doWork dispatches on that string only when the user
 * is logged in. Each action writes loading, result or error state into WidgetStateStore and calls
 * SnackbarCallback hooks around remote calls made through PanelService. Errors are stored as the
 * resource entry name of R.string.error_action_failed, not as text. Every run that completes
 * returns success, and every enqueue also schedules a separate delayed run.
 */
package com.selvozo.data

import android.content.Context
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.arming.ArmPanelEventUseCase
import app.di.CacheConstants.CACHE_DURATION
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.models.Login
import com.selvozo.models.PanelStatus
import com.selvozo.models.SmartplugStatus
import com.selvozo.models.arming.ArmingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import result.ApiResult
import app.repository.PanelService as PanelRepository
import app.resources.ResourceProvider
import ui.snackbar.SnackbarCallback
import app.widget.update.WidgetStateStore
import java.time.OffsetDateTime

/**
 * Takes parameters beyond Context and WorkerParameters, so WorkManager must build it through a
 * WorkerFactory that supplies them.
 */
class WidgetWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val widgetStateService: WidgetStateStore,
    private val panelRepository: PanelRepository,
    private val login: Login,
    private val widgetUIUpdater: SnackbarCallback,
    private val translate: ResourceProvider,
    private val credentials: StateFlow<CredentialsModel>,
    private val armPanelEventUseCase: ArmPanelEventUseCase,
) : CoroutineWorker(
    appContext = context,
    params = workerParameters,
) {
    /**
     * Entry name of the generic error string, not its text; it goes into widget state and is
     * turned into text through ResourceProvider.get, as setSmartplugState does.
     */
    private val defaultErrorMessageKey =
        context.resources.getResourceEntryName(R.string.error_action_failed)

    override suspend fun doWork(): Result {

        if (credentials.value.userLoggedIn) {
            // Unknown or missing ACTION values match no branch. Four action strings lead to
            // refreshWidget. ACTION_PLUG needs EXTRA_PLUG_ID, and the !! throws without it; a
            // missing or non-Boolean on/off extra counts as off.
            when (inputData.getString("ACTION")) {
                "ACTION_MANUAL_STATUS_REFRESH" -> {
                    refreshWidget()
                }

                "ACTION_UPDATE_PANEL_STATUS" -> {
                    updatePanelStatus()
                }

                "ACTION_MANUAL_SMARTPLUG_REFRESH" -> {
                    refreshWidget()
                }

                "REQUEST_EVDAVO_IN_BACKGROUND" -> {
                    // Loading state is not raised first here, but hideLoading still runs at the
                    // end of loadEvdavo.
                    loadEvdavo(showLoading = false)
                }

                "ACTION_PLUG" -> setSmartplugState(
                    inputData.getString("EXTRA_PLUG_ID")!!,
                    inputData.keyValueMap["EXTRA_PLUG_ON_OFF"] as? Boolean ?: false,
                )

                "ACTION_UPDATE_ALL" -> refreshWidget()

                "PERIODIC_UPDATE" -> refreshWidget()

                "ACTION_QUICK_ARM" -> {
                    // A missing or non-Int event id becomes -1.
                    val commandId =
                        inputData.keyValueMap["EXTRA_ARM_COMMAND_HELPER_EVENT_ID"] as? Int
                            ?: -1
                    val panelId: String? =
                        inputData.getString("EXTRA_ARM_COMMAND_HELPER_PANEL_ID")
                    // The arm command needs both the event id and the panel id; if either is
                    // missing, this run does nothing.
                    if(commandId != -1 && panelId != null){
                        val command =
                            ArmingEvent.fromId(
                                commandId
                            )
                        // Panel status is marked loading and the UI is notified before the arm
                        // call starts.
                        widgetStateService.setPanelStatusLoading()
                        widgetUIUpdater.onActionClicked()
                        // A missing PIN is passed as an empty string.
                        armPanelEventUseCase(
                            ArmPanelEventUseCase.ArmingEventParams(
                                panelId = panelId,
                                pinCode = inputData.getString("EXTRA_ARM_COMMAND_HELPER_PIN_CODE") ?: "",
                                armingEvent = command,
                            )
                        )
                    }


                }
            }
        } else {
            // Logged-out runs take no action; they only call onShown.
            widgetUIUpdater.onShown()
        }

        // Failed remote calls also end here, so WorkManager does not retry on an API failure.
        return Result.success()
    }

    /**
     * Refreshes both panel status panel and smartplug list.
     */
    private suspend fun refreshWidget() {
        widgetStateService.setPanelStatusLoading()
        widgetStateService.setPanelLoading()
        widgetStateService.setEvdavoLoading(true)
        widgetUIUpdater.onActionClicked()
        // onDismissed follows onActionClicked at once, before the sync starts, so the callback
        // does not wait for the result.
        hideLoading()

        val panelId = login.panelId
        // The sync runs on the IO dispatcher, and the worker waits for it; its outcome is not
        // checked here.
        withContext(Dispatchers.IO) {
            panelRepository.flushAndSyncPanel(panelId)
        }
    }

    /**
     * Refreshes the remote status of the alarm panel.
     */
    private suspend fun updatePanelStatus(panelId: String? = null) {

        // doWork calls this with no argument, so the logged-in panel is used.
        val currentPanel = panelId ?: login.panelId

        when (val result = panelRepository.dataSource.loadPanelStatus(currentPanel)) {
            is ApiResult.Success -> {
                widgetStateService.setPanelStatus(result.value, errorMessage = null)
            }

            is ApiResult.Failure -> {
                // On failure the status is reset to a default PanelStatus along with the error
                // key.
                widgetStateService.setPanelStatus(
                    PanelStatus(), errorMessage = defaultErrorMessageKey
                )
            }
        }

        widgetUIUpdater.onActionClicked()
    }

    /**
     * Obtains latest smartplug status from the remote service.
     */
    private suspend fun loadEvdavo(showLoading: Boolean) {

        // doWork always passes false, so the loading flag is raised only by other callers.
        if (showLoading) {
            widgetStateService.setEvdavoLoading(true)
            hideLoading()
        }

        when (val result = panelRepository.dataSource.getSmartPlugStatus()) {
            is ApiResult.Success -> {
                widgetStateService.updateEvdavo(
                    null,
                    result.value
                )
            }
            is ApiResult.Failure -> {
                // On failure the plug list is cleared and the error key is stored.
                widgetStateService.updateEvdavo(
                    defaultErrorMessageKey,
                    emptyList()
                )
            }
        }

        hideLoading()
    }

    private fun hideLoading() {
        widgetUIUpdater.onDismissed()
    }

    /**
     * Issues a command to turn on or off a smartplug.
     *
     * @param plugId id of the smartplug that is being acted on.
     * @param isOn requested state of the smartplug.
     */
    private suspend fun setSmartplugState(
        plugId: String,
        isOn: Boolean
    ) {
        // The plug shows as switching in the widget state before the on/off command is sent.
        widgetStateService.removeSmartplug(plugId)
        hideLoading()

        val result = when (isOn) {
            false -> panelRepository.turnOff(plugId)
            true -> panelRepository.turnOn(plugId)
        }

        // On success the status comes from the requested state, not from the response.
        when (result) {
            is ApiResult.Success<*> -> {
                val status = when (isOn) {
                    true -> SmartplugStatus.ON
                    false -> SmartplugStatus.OFF
                }
                // One timestamp feeds both fields, so the local-time and offset values match.
                val now = OffsetDateTime.now()
                widgetStateService.updateSmartplugStatus(
                    smartplugId = plugId,
                    status = status,
                    lastChanged = now.toLocalDateTime(),
                    lastChangedLocal = now,
                )
            }
            is ApiResult.Failure<*> -> {

                widgetStateService.setSmartplugError(
                    smartplugId = plugId,
                    errorMessage = defaultErrorMessageKey
                )

                // The key is resolved to text and shown as a long Toast on the main dispatcher,
                // because Toast needs a thread with a looper.
                val message = translate.get(defaultErrorMessageKey)
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        hideLoading()
    }

    /**
     * Each call to enqueueWork enqueues two requests: the named request with its data, and a
     * delayed request under a fixed name.
     */
    object WorkScheduler {
        fun enqueueWork(
            context: Context,
            workName: String,
            data: Data,
            workPolicy: ExistingWorkPolicy
        ) {
            // doWork reads ACTION and its extras from this input data.
            OneTimeWorkRequestBuilder<WidgetWorker>().run {
                setInputData(data)
                build()
            }.also {
                // With KEEP, a pending run of the same name turns this call into a no-op. With
                // REPLACE, the pending run is cancelled and this one takes its place.
                WorkManager.getInstance(context).beginUniqueWork(
                    workName,
                    workPolicy,
                    it,
                ).enqueue()
            }

            // Extra delayed run after the cache duration to work around a glitch
            (CACHE_DURATION.apply {

                // This request has no input data. CACHE_DURATION's first and second values are
                // passed as the delay amount and its unit.
                val delayedPeriodicSync =
                    OneTimeWorkRequestBuilder<WidgetWorker>().run {
                        setInitialDelay(first, second)
                        build()
                    }

                WorkManager.getInstance(context).apply {
                    // The fixed name with KEEP means repeated calls leave at most one delayed run
                    // pending.
                    enqueueUniqueWork(
                        "avoid_glitch_hack",
                        ExistingWorkPolicy.KEEP,
                        delayedPeriodicSync,
                    )
                }
            }
                    )
        }

        /**
         * Works like enqueueWork, but a newer request replaces a pending one of the same name. The
         * delayed run still uses KEEP.
         */
        fun enqueueWorkReplace(context: Context, workName: String, data: Data) {
            enqueueWork(
                context = context,
                workName = workName,
                data = data,
                workPolicy = ExistingWorkPolicy.REPLACE,
            )
        }

    }

}
