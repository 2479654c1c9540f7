/*
 * Sets the view model's default panel, posting loading true before the work and false after it,
 * and posting the outcome to mutableDefaultPanelResult.
 */
package panels.ui

import com.selvozo.models.error.ApiError
import result.ApiResult

internal suspend fun setDefaultPanelCoroutine(
    viewModel: PanelSelectionViewModel,
    panelId: String?,
) {
    viewModel.mutableLoading.postValue(true)
    // A null id posts a failure and never calls the API.
    if (panelId == null) {
        viewModel.mutableDefaultPanelResult.postValue(ApiResult.Failure(ApiError.MessageId(null, "")))
        viewModel.mutableLoading.postValue(false)
        return
    }
    viewModel.mutableDefaultPanelResult.postValue(viewModel.panelRepository.api.setDefaultPanel(panelId))
    viewModel.mutableLoading.postValue(false)
}
