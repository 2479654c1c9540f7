/*
 * Sends the chosen consent and its source to the repository, and on success also sets the panel
 * status. A panel failure is emitted on its own, the overall result is emitted next, then the
 * stored consent is cleared.
 */
package dalsatro

import com.selvozo.crow.dialog.dalsatro.DalsaTro
import result.ApiResult

internal class UpdateConsentCoroutine(
    private val consent: DalsaTro,
    private val viewModel: DalsaTroViewModel,
    private val consentSource: String,
) {
    suspend operator fun invoke() {
        val isConsent = when (consent) {
            DalsaTro.Granted -> true
            // Unknown counts as refusal, so only Granted sends true.
            DalsaTro.Denied, DalsaTro.Unknown -> false
        }
        when (val result = viewModel.repository.changeArcDalsaTro(isConsent, null,
            consentSource
        )) {
            is ApiResult.Success -> {
                when (val panelConsent = viewModel.panelRepository.setPanelStatus(true)) {
                    is ApiResult.Success -> Unit
                    is ApiResult.Failure -> {
                        viewModel.events.emit(ApiResult.Failure(panelConsent.value))
                    }
                }
                ApiResult.Success(isConsent)
            }
            is ApiResult.Failure -> result
        }.run {
            viewModel.events.emit(this)
        }
        // Runs after both outcomes, so the stored consent is reset even when the update fails.
        viewModel.setConsent(null, false)
    }
}
