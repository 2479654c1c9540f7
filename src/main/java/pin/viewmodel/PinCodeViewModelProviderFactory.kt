/*
 * Adapts a PinCodeViewModelFactory to ViewModelProvider.Factory, keeping the constructor arguments
 * so the lifecycle provider can create the view model with them.
 */
package pin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvozo.crow.pin.presentation.model.PinEvent

class PinCodeViewModelProviderFactory(
    private val factory: PinCodeViewModelFactory,
    private val serialNumber: String,
    private val pinLength: Int,
    private val event: PinEvent
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; the PinCodeViewModel built by the factory is returned as T
        // through an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return factory.create(
            serialNumber = serialNumber,
            pinLength = pinLength,
            event = event
        ) as T
    }
}
