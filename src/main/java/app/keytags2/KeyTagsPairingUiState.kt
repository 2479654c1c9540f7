/*
 * Pairing screen state: the person being paired, the chosen color, and the current step.
 */
package app.keytags2

import com.selvozo.domain.keytags.model.KeyTagColor

internal data class KeyTagsPairingUiState(
    val personId: String,
    val selectedColor: KeyTagColor?,
    val currentStep: KeyTagsPairingStep,
)
