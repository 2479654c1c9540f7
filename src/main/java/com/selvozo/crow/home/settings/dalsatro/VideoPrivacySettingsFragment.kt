/*
 * Shows a Compose screen inside this fragment's layout that displays the current consent state
 * and, when clicked, opens a consent dialog. The displayed state comes from LiveData on the
 * fragment-scoped privacyViewModel. Dialog results travel back through consentChannel, which
 * collectWhenStarted consumes together with a snackbar host state. If the activity-scoped
 * UserViewModel reports that updated terms are required, listenForTerms runs first, and the dialog
 * is launched from its callback.
 */
package com.selvozo.crow.home.settings.dalsatro

import app.theme2.JupiterThemeWithDefaults
import android.os.Bundle
import android.view.View
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import app.branding.Branding
import androidx.compose.ui.Modifier
import com.selvozo.crow.R
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import com.selvozo.crow.dialog.terms.listenForTerms
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroFlow
import com.selvozo.crow.dialog.dalsatro.DalsaTroResult
import app.ui.compose.SnackbarHost
import app.ui.compose.showSurface
import dagger.hilt.android.AndroidEntryPoint
import dalsatro.launchDalsaTroDialog
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.session.RealTranslationService
import home.viewmodel.UserViewModel
import viewbinding.viewBinding
import app.dalsatro.ui.NavigateToDalsaTroDialog
import app.dalsatro.ui.DalsaTroScreen
import app.dalsatro.ui.VideoPrivacySettingsFragmentBase
import app.dalsatro.ui.VideoPrivacySettingsViewModel
import app.dalsatro.ui.collectWhenStarted

@AndroidEntryPoint
class VideoPrivacySettingsFragment : VideoPrivacySettingsFragmentBase(R.layout.empty_compose_fragment) {
    private val binding: EmptyComposeFragmentBinding by viewBinding(EmptyComposeFragmentBinding::bind)

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var branding: Branding

    /**
     * Scoped to this fragment, while consentViewModel is shared with everything else that uses the
     * same activity.
     */
    private val privacyViewModel: VideoPrivacySettingsViewModel by viewModels()
    private val consentViewModel: UserViewModel by activityViewModels()

    /**
     * With the default settings (no replay, no extra buffer), a value emitted while no collector
     * is active is dropped. This is why emission is tied to the STARTED state below.
     */
    val consentChannel = MutableSharedFlow<DalsaTroResult>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // The fragment can outlive its view, for example while on the back stack. Disposing on
            // the view tree's destruction keeps the composition from outliving the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JupiterThemeWithDefaults(resourceProvider = translationService, branding = branding) {
                    showSurface {
                        // remember keeps one SnackbarHostState across recompositions; without it,
                        // every recomposition would create a fresh state and drop any snackbar
                        // being shown.
                        val snackbarHostState = remember { SnackbarHostState() }

                        consentChannel.collectWhenStarted(translationService::resolveString, snackbarHostState)

                        SnackbarHost(snackbarHostState, {}) {
                            // With no initial value, this is null until the LiveData has been set,
                            // which maps to DalsaTro.Unknown below.
                            val arcDalsaTro by privacyViewModel.arcDalsaTro.observeAsState()
                            // Defaults to false, so the screen stays disabled until the view model
                            // supplies a value.
                            val canChangeConsent by privacyViewModel.canChangeConsent.observeAsState(false)

                            // For example, a LiveData value of false gives DalsaTro.Denied, and
                            // the same value is passed to the dialog as dalsaTroGranted.
                            val consent = when (arcDalsaTro) {
                                true -> DalsaTro.Granted
                                false -> DalsaTro.Denied
                                null -> DalsaTro.Unknown
                            }

                            DalsaTroScreen(
                                dalsaTro = consent,
                                enabled = canChangeConsent,
                                brand = branding.getBrandName(),
                                modifier = Modifier,
                                onClick = {
                                    // Results are emitted only while the fragment is at least started
                                    val resultHandler: (DalsaTroResult) -> Unit = { consentResult ->
                                        viewLifecycleOwner.lifecycleScope.launch {
                                            // The block is cancelled when the view drops below
                                            // STARTED and runs again on re-entering STARTED until
                                            // the result has been emitted once. The launch belongs
                                            // to the view lifecycle, so it is cancelled when the
                                            // view is destroyed.
                                            repeatOnLifecycle(Lifecycle.State.STARTED) {
                                                // If collectors are subscribed, emit suspends until
                                                // they have all received the result.
                                                consentChannel.emit(consentResult)
                                                // repeatOnLifecycle would otherwise keep suspending
                                                // until the view is destroyed and emit the same
                                                // result again on every return to STARTED.
                                                // Cancelling the enclosing launch stops it after the
                                                // first successful emit.
                                                this@launch.cancel()
                                            }
                                        }
                                    }

                                    when {
                                        // Read at click time, not composition time, so the latest
                                        // login state decides the branch.
                                        consentViewModel.login.updatedTermsRequired -> {
                                            // The dialog opens only from the trailing callback,
                                            // never alongside the terms flow itself.
                                            listenForTerms(
                                                ActionOnlyNavDirections(2131297105),
                                            ) {
                                                launchDalsaTroDialog(
                                                    NavigateToDalsaTroDialog(
                                                        dalsaTroFlow = DalsaTroFlow.Settings,
                                                        dalsaTroGranted = consent,
                                                    ),
                                                    resultHandler,
                                                )
                                            }
                                        }
                                        else -> {
                                            // Same dialog and handler as the terms branch. The
                                            // consent value here is whatever was captured at the
                                            // last composition.
                                            launchDalsaTroDialog(
                                                NavigateToDalsaTroDialog(
                                                    dalsaTroFlow = DalsaTroFlow.Settings,
                                                    dalsaTroGranted = consent,
                                                ),
                                                resultHandler,
                                            )
                                        }
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
