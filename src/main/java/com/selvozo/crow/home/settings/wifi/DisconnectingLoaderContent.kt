/*
 * Renders the disconnecting loader inside AppTheme from the state of the fragment's
 * disconnectingLoaderViewModel. Its value is read on each composition, and the dismiss action
 * reports Failed and closes the dialog.
 */
package com.selvozo.crow.home.settings.wifi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import com.selvozo.crow.wifi.ui.screens.loadingdialogs.shared.LoadingStep
import disconnect.DisconnectingLoader
import disconnect.LoadingState

class DisconnectingLoaderContent(
    private val fragment: DisconnectingLoaderFragment
) {
    @Composable
    operator fun AppTheme.invoke() {
        val viewModel = fragment.disconnectingLoaderViewModel.value
        // Loading step ONE is shown until the first state arrives.
        val state by viewModel.state.collectAsState(
            initial = LoadingState.LoadingStepState(LoadingStep.ONE)
        )
        // The second argument is not used: the loader builds its own modifier.
        DisconnectingLoader(state, Modifier, onDisconnect = DisconnectingLoaderDismissAction(fragment))
    }
}
