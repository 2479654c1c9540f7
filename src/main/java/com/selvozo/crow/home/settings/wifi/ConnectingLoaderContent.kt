/*
 * Renders the connecting loader inside AppTheme, driven by the state of the fragment's
 * connectionViewModel.
 */
package com.selvozo.crow.home.settings.wifi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.theme2.AppTheme
import com.selvozo.crow.wifi.ui.screens.loadingdialogs.shared.LoadingStep
import ui.connectloader.ConnectingLoaderScreen
import ui.connectloader.ConnectingLoaderState

class ConnectingLoaderContent(
    private val fragment: ConnectingLoaderFragment
) {
    @Composable
    operator fun AppTheme.invoke() {
        val viewModel = fragment.connectionViewModel
        // Until the state flow emits, the screen shows loading step ONE.
        val state by viewModel.state.collectAsState(
            initial = ConnectingLoaderState.Loading(LoadingStep.ONE)
        )
        // A dismiss action is built on each composition; when invoked it reports Failed and pops
        // the fragment.
        ConnectingLoaderScreen(state, ConnectingLoaderDismissAction(fragment))
    }
}
