/*
 * Actions the pairing screen sends to KeyTagsPairingViewModel.onUiAction, each mapped there to a
 * state change, a tracking event, or both.
 */
package app.keytags2

import com.selvozo.domain.keytags.model.KeyTagColor

internal sealed class KeyTagsPairingUiAction {
    /**
     * Only records a cancel tracking event; the view model changes no state for it.
     */
    data object CancelAndClosing : KeyTagsPairingUiAction()
    data object CancelPairing : KeyTagsPairingUiAction()
    data object CloseErrorDialog : KeyTagsPairingUiAction()
    /**
     * The chosen color becomes selectedColor, and the step moves to ReadyToStartPairing.
     */
    data class ReadyToStartPairing(
        val keyTagColor: KeyTagColor,
    ) : KeyTagsPairingUiAction()
    data object StartPairing : KeyTagsPairingUiAction()
}
