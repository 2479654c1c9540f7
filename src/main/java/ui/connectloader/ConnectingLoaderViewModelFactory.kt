/*
 * Builds a ConnectingLoaderViewModel from connection parameters and a shared refresh trigger.
 */
package ui.connectloader

import kotlinx.coroutines.flow.MutableSharedFlow
import wifi.connect.ConnectParams

interface ConnectingLoaderViewModelFactory {

    fun create(
        connector: ConnectParams,
        refreshTrigger: MutableSharedFlow<Unit>,
    ): ConnectingLoaderViewModel
}
