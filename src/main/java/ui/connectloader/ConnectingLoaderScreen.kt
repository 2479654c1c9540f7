/*
 * Shows the connecting loader in a full-width box. While the state is Loading, a generic loading
 * view shows a fixed setup title and a subtitle taken from the current step. Once the state turns
 * to Error, control goes back through the dismiss action.
 */
package ui.connectloader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.selvozo.crow.R
import com.selvozo.crow.home.settings.wifi.ConnectingLoaderDismissAction
import loading.GenericLoadingContent
import loading.getTitleResId

@Composable
internal fun ConnectingLoaderScreen(
    state: ConnectingLoaderState,
    dismissAction: ConnectingLoaderDismissAction,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ConnectingLoaderScreen"),
    ) {
        when (state) {
            // The dismiss action runs once when the state becomes Error, so the caller decides
            // what dismissal means.
            ConnectingLoaderState.Error -> LaunchedEffect(state) { dismissAction() }
            is ConnectingLoaderState.Loading -> GenericLoadingContent(
                titleResId = R.string.setting_up_wireless_connection_info,
                subtitleResId = state.loadingStep.getTitleResId(),
                modifier = Modifier.testTag("ConnectingLoaderScreen-Loading"),
            )
        }
    }
}
