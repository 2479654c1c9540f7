package dalsatro

import com.selvozo.crow.dialog.smscode.SmsCodeResult
import com.selvozo.crow.dialog.dalsatro.DalsaTroDialogFragment

// Clears the selected consent and the loading state of the fragment's view model.
class FragmentConsentLambda(private val fragment: DalsaTroDialogFragment) : (SmsCodeResult.Failure) -> Unit {
    /**
     * The failure's contents are ignored. Any SMS code failure clears the selection and stops
     * loading.
     */
    override fun invoke(p1: SmsCodeResult.Failure) {
        fragment.consentViewModel.setConsent(selected = null, loading = false)
    }
}
