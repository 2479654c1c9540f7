/*
 * Adapts ConnectingLoaderViewModelFactory to the lifecycle ViewModelProvider.Factory API, binding
 * the connection parameters and refresh trigger when constructed.
 */
package ui.connectloader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import wifi.connect.ConnectParams

class ConnectingLoaderViewModelProvider(
    private val factory: ConnectingLoaderViewModelFactory,
    private val connector: ConnectParams,
    private val refreshTrigger: MutableSharedFlow<Unit>,
) : ViewModelProvider.Factory {

    /**
     * Returns the factory's view model cast to T, whatever modelClass is asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        factory.create(connector, refreshTrigger) as T
}
