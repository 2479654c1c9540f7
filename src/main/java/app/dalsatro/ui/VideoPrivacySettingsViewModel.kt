package app.dalsatro.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.selvozo.models.Login
import com.selvozo.models.Panel
import kotlinx.coroutines.flow.map
import logging.AppLogger
import app.repository.PanelService
import result.ApiResult

/**
 * Exposes whether the video consent may be changed on the panel and its current value.
 */
class VideoPrivacySettingsViewModel(
    panelRepository: PanelService,
    val login: Login,
) : ViewModel() {

    /**
     * Each LiveData below collects this flow on its own while it has active observers.
     */
    val panelFlow = panelRepository.dataSource.panelFlow

    // The consent can only be changed when the panel grants it and the login has ARC video consent enabled.
    val canChangeConsent = panelFlow.map { result ->
        when (result) {
            is ApiResult.Success -> {
                val panel: Panel = result.value
                panel.hasAccessTo.changeDalsaTro && login.isArcDalsaTroEnabled()
            }
            is ApiResult.Failure -> {
                AppLogger.log("Error while trying to retrieve panel to check canChangeConsent")
                // A failed panel load disables changing the consent instead of surfacing the
                // error.
                false
            }
        }
    }.asLiveData()

    val arcDalsaTro = panelFlow.map { result ->
        when (result) {
            is ApiResult.Success -> result.value.arcDalsaTro
            is ApiResult.Failure -> {
                AppLogger.log("Error while trying to retrieve panel to check dalsaTro")
                // A failure yields false, the same value as a panel without consent, so observers
                // cannot tell the two apart.
                false
            }
        }
    }.asLiveData()
}
