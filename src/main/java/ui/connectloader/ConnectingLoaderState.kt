/*
 * The loader is either showing one loading step or has failed.
 */
package ui.connectloader

import com.selvozo.crow.wifi.ui.screens.loadingdialogs.shared.LoadingStep

sealed class ConnectingLoaderState {
    data class Loading(val loadingStep: LoadingStep) : ConnectingLoaderState()
    data object Error : ConnectingLoaderState()
}
