/*
 * Renders the disconnect loader from a LoadingState. While a loading step is active, it shows a
 * generic loading screen with a fixed disconnect title and a subtitle taken from the current step.
 * When the state becomes an error, it draws nothing and calls the dismiss action instead.
 */
package disconnect

import com.selvozo.crow.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.selvozo.crow.home.settings.wifi.DisconnectingLoaderDismissAction
import loading.GenericLoadingContent
import loading.getTitleResId

@Composable
internal fun DisconnectingLoader(
    state: LoadingState,
    modifier: Modifier,
    onDisconnect: DisconnectingLoaderDismissAction,
) {
    val modifier = Modifier
        .fillMaxSize()
        .testTag("DisconnectingLoaderScreen")
    Box(modifier = modifier) {
        // Invoked once when the state becomes ErrorState, not again on each recomposition.
        if (state is LoadingState.ErrorState) {
            LaunchedEffect(state) {
                onDisconnect.invoke()
            }
        } else if (state is LoadingState.LoadingStepState) {
            // The title never changes; only the subtitle follows the current step.
            GenericLoadingContent(
                modifier = Modifier.testTag("DisconnectingLoaderScreen-Loading"),
                titleResId = R.string.wifiClickDisconnectButton,
                subtitleResId = state.loadingStep.getTitleResId()
            )
        }
    }
}
