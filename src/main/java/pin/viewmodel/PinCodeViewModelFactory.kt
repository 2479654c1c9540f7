/*
 * Abstraction that builds a PinCodeViewModel from a panel serial, PIN length and PinEvent.
 */
package pin.viewmodel

import com.selvozo.crow.pin.presentation.model.PinEvent

interface PinCodeViewModelFactory {

    fun create(
        serialNumber: String,
        pinLength: Int,
        event: PinEvent
    ): PinCodeViewModel

}
