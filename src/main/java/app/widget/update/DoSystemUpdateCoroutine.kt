package app.widget.update

import com.selvozo.data.WidgetWorker
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import result.ApiResult

/**
 * Panel and status requests run concurrently; coroutineScope returns only after every child
 * finishes, and an exception from one cancels the others.
 */
suspend fun doSystemUpdateCoroutine(
    worker: WidgetWorker,
    updateTarget: String
) = coroutineScope {
    // Panel update
    val panelAsync = async {
        val result = worker.panelRepository.setPanelStatus(true)

        when (result) {
            is ApiResult.Success -> {
                worker.widgetStateService.updatePanel(result.data)
            }
            is ApiResult.Failure -> {
                worker.widgetStateService.setPanelError(worker.defaultErrorMessageKey)
            }
        }
        worker.widgetUIUpdater.update()
        result
    }

    // Status check
    val statusAsync = async {
        worker.getPanelStatus(updateTarget)
    }

    // Evdavo (if needed)
    val panelResult = panelAsync.await()
    val needEvdavo = when (panelResult) {
        is ApiResult.Success -> !panelResult.data.evdavo.isNullOrEmpty()
        is ApiResult.Failure -> false
    }

    // With no evdavo or a failed panel call, no refresh runs, so the list is cleared and
    // loading hidden here.
    val evdavoAsync = if (needEvdavo) {
        async { worker.refreshSmartplugStatuses(true) }
    } else {
        worker.widgetStateService.clearEvdavo()
        worker.widgetStateService.setEvdavoLoading(false)
        worker.hideLoading()
        null
    }

    // Wait for all
    panelAsync.join()
    statusAsync.join()
    evdavoAsync?.join()
}
