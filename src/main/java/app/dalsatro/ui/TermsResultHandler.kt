/*
 * Reacts to the terms dialog result. Only an accepted result opens the consent dialog for the
 * settings flow with the stored consent, and it passes the result handler on. Any other result
 * does nothing.
 */
package app.dalsatro.ui

import com.selvozo.crow.dialog.terms.TermsResult
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroFlow
import com.selvozo.crow.dialog.dalsatro.DalsaTroResult
import com.selvozo.crow.home.settings.dalsatro.VideoPrivacySettingsFragment
import dalsatro.launchDalsaTroDialog

// Opens the video consent dialog once the terms are accepted
class TermsResultHandler(
    private val handler: (DalsaTroResult) -> Unit,
    private val consent: DalsaTro,
    private val fragment: VideoPrivacySettingsFragment
) : Function1<TermsResult, Unit> {
    override fun invoke(p1: TermsResult) {
        if (p1 == TermsResult.Accept) {
            with(fragment) {
                launchDalsaTroDialog(NavigateToDalsaTroDialog(DalsaTroFlow.Settings, consent), handler)
            }
        }
    }
}
