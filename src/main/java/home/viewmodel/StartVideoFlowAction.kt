package home.viewmodel

import kotlinx.coroutines.coroutineScope

/**
 * Starts opening the video: updated terms are asked first (their acceptance runs
 * ManageTermsResultAction), otherwise the consent check runs at once.
 */
suspend fun StartVideoFlowAction(viewModel: UserViewModel) {
    if (viewModel.login.updatedTermsRequired) {
        viewModel.navigationEvents.value = VideoLaunchEvent.LaunchVideoDialog
    } else {
        coroutineScope { ManageTermsResultAction(viewModel, null)(this) }
    }
}
