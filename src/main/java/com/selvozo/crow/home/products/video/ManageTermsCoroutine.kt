package com.selvozo.crow.home.products.video

import kotlinx.coroutines.flow.first
import panels.panelFlow
import utils.ViewUtils

suspend fun ManageTermsCoroutine(viewModel: VideoViewModel) {
    // first() reads only the current panel settings, suspending until one value is emitted.
    val panel = panelFlow(viewModel.panelRepository.store.panelSettings).first()

    val subscriberLogin = viewModel.login

    viewModel.events.trySend(
        if (ViewUtils.canLaunchVideoOverlay(panel, subscriberLogin)) {
            UiEvent.LaunchVideoOverlay
        } else {
            // When the overlay cannot be launched, the video opens with the login's username
            // instead.
            UiEvent.OpenVideo(subscriberLogin.username, null)
        }
    )
}
