/*
 * Sends the arm status of a successful panel status result to the view model's refresh channel
 * with trySend, which never suspends; failures send nothing.
 */
package home.viewmodel

import homescreen.HomeViewModel
import com.selvozo.models.PanelStatus
import result.ApiResult

class PanelStatusFromRepositoryCollector(private val viewModel: HomeViewModel) {
    operator fun invoke(it: ApiResult<com.selvozo.models.error.ApiError, PanelStatus>) {
        when (it) {
            is ApiResult.Success -> {
                val status = it.value
                viewModel.refreshChannel.trySend(status.status)
            }
            else -> {
            }
        }
    }
}
