/*
 * Shows a full-height bottom sheet whose Compose content lets the user read terms and grant or
 * deny consent, then reports the outcome to the caller as a fragment result. The Compose wrapper
 * gets callbacks into this fragment. Granting or denying stores the choice in the consent view
 * model and registers an SMS-code result listener. When a code arrives, the choice is submitted
 * with it and the dialog is popped. Cancelling reports DELAYED and finishing reports ACCEPTED or
 * DECLINED, all under one result key.
 */
package com.selvozo.crow.dialog.dalsatro

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.branding.Branding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dalsatro.HiltDalsaTroDialogFragment
import com.selvozo.crow.R
import com.selvozo.crow.dialog.smscode.setResultListener
import dalsatro.DalsaTroDialogFragmentArgs
import dalsatro.DalsaTroViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import javax.inject.Inject
import app.theme2.JupiterThemeWithDefaults
import app.session.RealTranslationService
import app.ui3.MediaHelper
import app.ui3.FragmentUtils.fillParentHeight
import home.viewmodel.UserViewModel

@AndroidEntryPoint
class DalsaTroDialogFragment : HiltDalsaTroDialogFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var branding: Branding

    internal val navArgs: DalsaTroDialogFragmentArgs by navArgs()

    /**
     * Activity-scoped, so the login, terms URL and pin code state are shared with other screens of
     * the same activity, while consentViewModel lives only as long as this fragment.
     */
    private val smsCodeViewModel: UserViewModel by activityViewModels()

    internal val consentViewModel: DalsaTroViewModel by viewModels()

    /**
     * Set only between onCreateView and onDestroyView; the non-null assertions in onCreateView and
     * onViewCreated rely on that window.
     */
    private var binding: EmptyComposeFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132017464)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = EmptyComposeFragmentBinding.inflate(inflater, container, true)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy reachable while the
        // fragment itself outlives its view.
        binding = null
    }

    override fun getTheme() = R.style.ThemeOverlay_Crow_BottomSheetDialogFragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fragmentDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        fragmentDialog.behavior.apply {
            isDraggable = true
            // A peek height equal to the whole screen height, together with the expanded state,
            // makes the sheet open at full height instead of partially; with isHideable false,
            // dragging it down cannot dismiss it.
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
        }

        return fragmentDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        fillParentHeight()

        binding!!.composeView.apply {
            // Ties the composition's disposal to the view lifecycle, the same span in which
            // binding is non-null.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeWithDefaults(translationService, branding) {
                    DalsaTroThemeWrapper(
                        fragment = this@DalsaTroDialogFragment,
                        onOpenTerms = { openTerms() },
                        onClearPinCode = { clearPinCode() },
                        onGrantConsent = { grantConsent() },
                        onDenyConsent = { denyConsent() },
                        onResult = { accepted -> finishWithResult(accepted) }
                    )
                }
            }
        }
    }

    private fun openTerms() {
        val context = requireContext()
        val link = smsCodeViewModel.login.termsUrl
        MediaHelper.openUrl(context, link)
    }

    private fun clearPinCode() {
        smsCodeViewModel.settingsRepository.login.pinCode = ""
    }

    private fun grantConsent() {
        val consent = DalsaTro.Granted
        // The choice is stored as confirmed before the listener is set, and onConsentResult
        // submits this same value with the code the SMS code dialog hands back.
        consentViewModel.setConsent(consent, loading = true)
        // The first callback receives the SMS code and submits the stored choice with it, the
        // second opens the pin code verification screen, and the third clears the stored pin code.
        setResultListener({ smsCode ->
            onConsentResult(true, consent, smsCode)
        }, {
            navigateToVerify()
        }, {
            clearPinCode()
        })
    }

    private fun denyConsent() {
        // Same flow as grantConsent, with Denied stored in the view model and later submitted with
        // the SMS code.
        val consent = DalsaTro.Denied
        consentViewModel.setConsent(consent, loading = true)
        setResultListener({ smsCode ->
            onConsentResult(true, consent, smsCode)
        }, {
            navigateToVerify()
        }, {
            clearPinCode()
        })
    }

    /**
     * Cancelling the dialog reports DELAYED instead of a decision, under the same request key
     * finishWithResult uses, so the caller reads all three outcomes from one listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        val result = DalsaTroResult.DELAYED
        setFragmentResult("video-consent-dialog-result", bundleOf("video-consent-result" to result))
    }

    private fun navigateToVerify() {
        val action = DalsaTroDialogFragmentDirections.verifyViaPinCode()
        findNavController().navigate(action)
    }

    /**
     * The view model submission happens only when accepted is true; in both cases the dialog is
     * closed and the outcome reported.
     */
    private fun onConsentResult(accepted: Boolean, consent: DalsaTro, smsCode: String) {
        if (accepted) {
            consentViewModel.submitConsent(consent, smsCode)
        }

        finishWithResult(accepted)
    }

    // Closes the dialog and reports the user's answer to the caller
    private fun finishWithResult(accepted: Boolean) {
        findNavController().popBackStack()

        // Example: accepted true delivers ACCEPTED, accepted false delivers DECLINED.
        val result = when {
            accepted -> DalsaTroResult.ACCEPTED
            else -> DalsaTroResult.DECLINED
        }

        // The listener must read the DalsaTroResult from the bundle entry video-consent-result,
        // not from the request key.
        setFragmentResult("video-consent-dialog-result", bundleOf("video-consent-result" to result))
    }
}
