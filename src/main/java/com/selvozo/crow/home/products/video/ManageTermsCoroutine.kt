/*
 * Waits for the first panel that has a value, then sends one event: the video overlay if the login
 * needs video consent, otherwise opening video for its username.
 */
package com.selvozo.crow.home.products.video

import kotlinx.coroutines.flow.first
import app.view.needsVideoConsent
import kotlinx.coroutines.flow.mapNotNull

suspend fun ManageTermsCoroutine(viewModel: VideoViewModel) {
    val panel = viewModel.panelRepository.dataSource.panelFlow.mapNotNull { it.getOrNull() }.first()

    val subscriberLogin = viewModel.login

    viewModel.events.trySend(
        if (panel.needsVideoConsent(subscriberLogin)) {
            UiEvent.LaunchVideoOverlay
        } else {
            UiEvent.OpenVideo(subscriberLogin.username, null)
        }
    )
}
