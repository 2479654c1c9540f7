package home.viewmodel

import app.view.needsVideoConsent
import com.selvozo.crow.dialog.dalsatro.DalsaTroResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import result.ApiResult

/**
 * Runs once the terms are settled: the video consent opens while the current panel still needs
 * it, otherwise the video opens with the login's username.
 */
class ManageTermsResultAction(
    private val viewModel: UserViewModel,
    private val dalsaTroResult: DalsaTroResult?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val login = viewModel.login
        val panel = viewModel.panelRepository.dataSource.panelFlow.first()
        // A failed panel read opens the video, as a panel that needs no consent would.
        val needsConsent = panel is ApiResult.Success && panel.value.needsVideoConsent(login)
        viewModel.navigationEvents.value =
            if (needsConsent && dalsaTroResult == null) {
                VideoLaunchEvent.LaunchVideoOverlay
            } else {
                VideoLaunchEvent.OpenVideo(login.username)
            }
    }
}
