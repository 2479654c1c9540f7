/*
 * Hosts the products screen in a Compose view and keeps four activity-scoped view models in step
 * with each other and with the fragment's lifecycle. onViewCreated wires observers so that each
 * panel status load starts the live apps' jobs, and a panel error or onPause stops them. A live
 * app message reloads the panel status, and so does every resume except the first. openProductType
 * turns a product type into a navigation action. The handlers given this fragment reach its
 * internal view models directly.
 */
package com.selvozo.crow.home.daldenix

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import home.viewmodel.PanelState
import kotlinx.coroutines.flow.update
import com.selvozo.crow.R
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import com.selvozo.domain.automation.model.AutomationSupportLevel
import com.selvozo.jupiter.models.PropertyPresentationModel
import com.selvozo.models.Login
import com.selvozo.models.product.AppType
import com.selvozo.models.product.ProductType
import dagger.hilt.android.AndroidEntryPoint
import app.navigation2.DestinationProvider
import app.display.DisplayMetrics
import hooks.ActivityViewHooks
import homescreen.HomeViewModel
import home.viewmodel.StartVideoFlowAction
import home.viewmodel.UserViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.allefen.AlleFenViewModel
import app.daldenix.DaldeNixCtaContent
import app.daldenix.DaldeNixEventHandler
import app.daldenix.DaldeNixHiltFragment
import app.daldenix.NavigateToLocksDirections
import app.daldenix.observeCtaActions
import app.daldenix.ProductsViewModel
import preferences.DemoPreferences
import app.arming.bramenia.BrameNiaViewModel
import app.branding.Branding
import app.theme2.ContentSlot
import app.theme2.JupiterThemeWithDefaults
import app.dashboard.TrackingCallback
import app.session.RealTranslationService
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui3.postNavigate
import viewbinding.viewBinding

@AndroidEntryPoint
class DaldeNixFragment : DaldeNixHiltFragment(R.layout.empty_compose_fragment) {

    /**
     * Bound to the empty_compose_fragment layout given to the superclass; only its composeView is
     * used.
     */
    private val binding by viewBinding(EmptyComposeFragmentBinding::bind)

    /**
     * Scoped to this fragment, unlike the view models below; its refreshCounter goes up each time
     * doors and windows change.
     */
    internal val daldeNixViewModel: ProductsViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // The first resume comes straight after the view is set up, so it is skipped; only later
        // resumes reload the panel status, passing true.
        if (!firstResume) automationViewModel.updatePanelStatus(true)
        firstResume = false
    }

    override fun onPause() {
        super.onPause()
        // The jobs stay stopped until panelStatusLiveData emits again and its observer mounts
        // them, which a later resume's updatePanelStatus call can trigger.
        propertyViewModel.dismountLiveAppJobs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every observer here uses viewLifecycleOwner, so it detaches when the view is destroyed
        // and is not added twice when the view is recreated.
        recordingViewModel.navigation.observe(
            viewLifecycleOwner,
            DaldeNixEventHandler(this),
        )
        // A live app's message (a failed lock command) loads the panel's status again.
        propertyViewModel.messageEventSource.observe(viewLifecycleOwner) { automationViewModel.updatePanelStatus(false) }
        // Each panel (re)loaded starts the live apps' jobs anew; onPause stops them.
        automationViewModel.panelStatusLiveData.observe(viewLifecycleOwner) { propertyViewModel.mountLiveAppJobs() }
        // This runs in the view's lifecycleScope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeCtaActions(this@DaldeNixFragment) }
        // New doors and windows count the open ones on the products again (the magnets' badge).
        automationViewModel.doorsAndWindows.observe(viewLifecycleOwner) { daldeNixViewModel.refreshCounter.update { it + 1 } }
        // Without a panel the live apps have nothing to load: their jobs stop.
        automationViewModel.errors.observe(viewLifecycleOwner) { if (it is PanelState.PanelErrorState) propertyViewModel.dismountLiveAppJobs() }


        binding.composeView.apply {
            // Disposes the composition with the view's lifecycle, the same lifetime as the
            // observers above.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Shows a default-constructed PropertyPresentationModel until uiState first emits.
                val propertyPresentation = automationViewModel.uiState.collectAsState(PropertyPresentationModel())
                JupiterThemeWithDefaults(
                    resourceProvider = translationService,
                    displayMetrics = displayMetrics,
                ) { DaldeNixThemeContent(this@DaldeNixFragment, propertyPresentation) }
            }

        }

    }

    /**
     * Wraps the CTA content in a ContentSlot; the caller decides which CTAs show.
     */
    @Composable
    fun RenderContent(
        showFeedbackCta: Boolean,
        showAutomationsCta: Boolean,
        showTemperatureCta: Boolean
    ) {
        // DaldeNixCtaContent takes the flags in the opposite order: temperature, automations, then
        // feedback.
        ContentSlot { DaldeNixCtaContent(showTemperatureCta, showAutomationsCta, showFeedbackCta, this@DaldeNixFragment) }
    }

    /**
     * Each branch uses one fixed action. Lock and Automations go through postNavigate; the rest
     * navigate immediately.
     */
    internal fun openProductType(productType: ProductType) {
        when (productType) {
            is ProductType.Photo -> findNavController().navigate(R.id.action_daldeNix_to_photoVideoTabs_photo)
            is ProductType.Video -> {
                // Without video recording automation nothing is navigated; StartVideoFlowAction
                // runs in the recording view model's scope, which outlives this fragment.
                if (login.hasVideoRecordingAutomation()) {
                    findNavController().navigate(R.id.action_daldeNix_to_photoVideoTabs_video, Bundle(), null)
                } else {
                    recordingViewModel.viewModelScope.launch {
                        StartVideoFlowAction(recordingViewModel)
                    }
                }
            }
            is ProductType.Lock -> findNavController().postNavigate(
                NavigateToLocksDirections(productType.hasAdminRights)
            )
            ProductType.Temperature -> findNavController().navigate(R.id.action_daldeNix_to_temperature)
            ProductType.History -> findNavController().navigate(R.id.action_daldenix_to_history)
            is ProductType.SmartPlug -> findNavController().navigate(R.id.action_daldeNix_to_smartPlug)
            ProductType.Magnets -> findNavController().navigate(R.id.action_daldeNix_to_magnets)
            AppType.Settings -> findNavController().navigate(R.id.action_daldeNix_to_settings)
            // Only the SMART_PLUGS support level opens action_daldeNix_to_automations. Any other
            // value, including none yet, opens the _new destination.
            ProductType.Automations -> findNavController().postNavigate(
                if (automationViewModel.automationSupportLevel.value == AutomationSupportLevel.SMART_PLUGS) {
                    ActionOnlyNavDirections(R.id.action_daldeNix_to_automations)
                } else {
                    ActionOnlyNavDirections(R.id.action_daldeNix_to_automations_new)
                }
            )
            ProductType.Humidity -> findNavController().navigate(R.id.action_daldeNix_to_humidity)
            AppType.People -> findNavController().navigate(R.id.actionDaldeNixToPeople)
        }

        // Runs after every branch, so Video sets the bubble hidden flag to false and any other
        // type sets it to true.
        automationViewModel.setFeedbackBubbleHidden(productType != ProductType.Video)
    }


    private var firstResume = true
    /**
     * activityViewModels gives these the activity's instances, so other fragments of the activity
     * share their state, and it outlives this fragment's view.
     */
    internal val propertyViewModel: AlleFenViewModel by activityViewModels()
    internal val recordingViewModel: UserViewModel by activityViewModels()
    internal val automationViewModel: HomeViewModel by activityViewModels()
    internal val armingViewModel: BrameNiaViewModel by activityViewModels()
    /**
     * Read by openProductType for the video recording check.
     */
    @Inject
    lateinit var login: Login
    @Inject
    lateinit var trackingUtil: TrackingCallback
    /**
     * translationService and displayMetrics feed JupiterThemeWithDefaults in the Compose content.
     */
    @Inject
    lateinit var translationService: RealTranslationService
    @Inject
    lateinit var displayMetrics: DisplayMetrics
    @Inject
    lateinit var cryptoService: ActivityViewHooks
    @Inject
    lateinit var branding: Branding
    @Inject
    lateinit var demoPreferences: DemoPreferences
    @Inject
    lateinit var destinationProvider: DestinationProvider
}
