/*
 * Builds the home screen from three Compose areas (main, header and bottom) and a toolbar bound to
 * a nested navigation host. While the view lives, it reacts to arming slider changes in a
 * coroutine and listens for destination changes. On the overview it shows the layout bar and the
 * feedback bubble. Elsewhere it hides the bubble and shows the bar only on listed destinations. It
 * also titles the toolbar from navigation arguments or the destination label, and sets the close
 * icon and, on troubleshooting, a menu.
 */
package com.selvozo.crow.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import app.ui3.addOnDestinationChangedListener
import androidx.navigation.ui.setupWithNavController
import app.arming.bramenia.BrameNiaViewModel
import daltatia.DaltaTiaFragmentArgs
import com.selvozo.crow.R
import com.selvozo.crow.databinding.JupiterHomeFragmentBinding
import com.selvozo.crow.settings.model.AccentOption
import accent.accentBackgroundColor as accentColor
import app.ui.components.entranceLabel
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.ChimeFragmentArgs
import homescreen.HomeViewModel
import homescreen.NavDestinationListener
import home.viewmodel.ReactToArmingSliderChanges
import home.viewmodel.TranslatedContentLambda
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.hilt.location.LocationAndDirectionsSettingsFragmentArgs
import panel.PanelSettingsFragmentArgs
import app.bramenia.BrameNiaSettingsFragmentArgs
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose.showSurface as SurfaceContainer
import app.theme2.JupiterThemeOptional as JupiterTheme
import app.session.RealTranslationService
import dalsatro.DalsaTroFragmentArgs
import app.views.ViewUtils
import viewbinding.viewBinding

@AndroidEntryPoint
class CrowHomeFragment : HiltCrowHomeFragment(R.layout.jupiter_home_fragment) {

    private val binding: JupiterHomeFragmentBinding by viewBinding(JupiterHomeFragmentBinding::bind)

    private val viewModel by activityViewModels<HomeViewModel>()
    /**
     * Holds the Lazy delegate itself rather than the view model, so callers read .value to reach
     * the activity-scoped BrameNiaViewModel.
     */
    internal val brameNiaViewModel = activityViewModels<BrameNiaViewModel>()

    @Inject
    lateinit var translationService: RealTranslationService

    /**
     * Destinations that keep the layout bar visible; the second listener lambda hides the bar on
     * any destination not in this set.
     */
    private val topLevelDestinations = setOf(
        R.id.balanceSnoozeFragment,
        R.id.sosFragment,
        R.id.offlineFragment,
        R.id.checkStatusDebugFragment,
        R.id.inlineWebviewFragment2,
        R.id.systemTestFragment,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Launched in the view lifecycle scope, so the work is cancelled when the view is
        // destroyed, not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            ReactToArmingSliderChanges(this@CrowHomeFragment).reactToArmingSliderChanges()
        }

        binding.mainComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // Starts as BLACK until the flow emits, and collects only while the view lifecycle
                // is at least STARTED.
                val uiState by homeViewModel().accentOption.collectAsStateWithLifecycle(
                    AccentOption.BLACK,
                    viewLifecycleOwner.lifecycle,
                )
                JupiterTheme(translationService) {
                    // The surface colour follows the accent state, so an accent change recomposes
                    // the main content with the new background.
                    SurfaceContainer(color = accentColor(uiState)) { HomeContent() }
                }
            }
        }

        binding.headerComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            // TranslatedContentLambda builds a composable from this fragment, which is invoked at
            // once inside setContent.
            setContent { TranslatedContentLambda(this@CrowHomeFragment)() }
        }

        binding.bottomComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                JupiterTheme(translationService) { HomeBottomContent() }
            }
        }

        val homeBinding = binding
        val toolbar: Toolbar = homeBinding.toolbar
        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        // Throws if homeNavHostFragment is missing or is not a NavHostFragment, because the cast
        // also applies to a null result.
        val navController = childFragmentManager.findFragmentById(R.id.homeNavHostFragment)
            .let { it as NavHostFragment }.navController

        // Only homeOverviewFragment counts as top level; the fallback lambda returns false, so no
        // extra navigate-up handling is done.
        homeBinding.toolbar.setupWithNavController(
            navController, AppBarConfiguration(setOf(R.id.homeOverviewFragment)) { false }
        )

        // Set up on destination listener.
        navController.addOnDestinationChangedListener(
            viewLifecycleOwner,
            NavDestinationListener(
                setOf(R.id.homeOverviewFragment),
                {
                    // Shows the layout bar and the feedback bubble, the reverse of the second
                    // lambda, which hides the bubble.
                    ViewUtils.show(homeBinding.layout)
                    homeViewModel().setFeedbackBubbleHidden(status = false)
                },
                { controller, destination, arguments ->
                    homeViewModel().setFeedbackBubbleHidden(status = true)

                    val layoutBar = homeBinding.layout
                    // Example: on sosFragment the bar stays visible, while on
                    // panelSettingsFragment it is hidden.
                    if (destination.id !in topLevelDestinations) ViewUtils.hide(layoutBar)
                    else ViewUtils.show(layoutBar)

                    (when (destination.id) {
                        // Each branch reads a title from that destination's Safe Args bundle, and
                        // a null bundle yields a null title; the result of the when is assigned to
                        // toolbar.title.
                        R.id.panelSettingsFragment -> {
                            arguments?.let {
                                PanelSettingsFragmentArgs.fromBundle(it).name
                            }
                        }

                        R.id.daltaTiaFragment -> {
                            arguments?.let {
                                DaltaTiaFragmentArgs.fromBundle(it).name
                            }
                        }

                        R.id.locationAndDirectionsSettingsFragment -> {
                            arguments?.let {
                                LocationAndDirectionsSettingsFragmentArgs.fromBundle(it).name
                            }
                        }

                        R.id.dalsaTroFragment -> {
                            arguments?.let {
                                DalsaTroFragmentArgs.fromBundle(it).name
                            }
                        }

                        R.id.brameNiaSettingsFragment -> {
                            arguments?.let {
                                BrameNiaSettingsFragmentArgs.fromBundle(it).backButtonLabel
                            }
                        }

                        R.id.monitoredDetailFragment -> {
                            arguments?.let {
                                val args = ChimeFragmentArgs.fromBundle(it)
                                // This title is the device room turned into an entrance label
                                // through the translation service.
                                args.deviceRoom.entranceLabel(translationService)
                            }
                        }

                        else -> {
                            // Other destinations fall back to the label of the current back stack
                            // entry's destination, which may also be null.
                            controller.currentBackStackEntry?.destination?.label
                        }
                    }).let { toolbar.title = it }

                    // Reset on every change so the options menu flag from troubleshooting does not
                    // carry over to the next destination.
                    setHasOptionsMenu(false)

                    if (destination.id == R.id.troubleShootingFragment) {
                        // Only troubleshootingFragment turns the options menu on and inflates its
                        // menu items into the toolbar.
                        setHasOptionsMenu(true)
                        toolbar.inflateMenu(R.menu.troubleshooting_menu)
                    }

                    // Redraws the toolbar menu after the flag and items above may have changed.
                    toolbar.invalidateMenu()

                    // Set on every destination change, so it replaces whatever navigation icon the
                    // toolbar setup had applied.
                    toolbar.setNavigationIcon(R.drawable.ic_helix_close)
                },
            ),
        )
    }

    /**
     * Internal accessor for the activity-scoped HomeViewModel, used by the composable and listener
     * lambdas above while the property itself stays private.
     */
    internal fun homeViewModel(): HomeViewModel = viewModel
}
