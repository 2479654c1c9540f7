/*
 * Hosts a Compose screen and turns WiFiOverviewViewModel events into navigation and dialogs. The
 * view model lives in the store of the same back stack entry that DisconnectingLoaderFragment
 * reads, so both fragments share one instance. Each SMS challenge registers a result listener and
 * then opens the disconnecting loader. Error dialogs and disarm PIN prompts re-dispatch a pending
 * flow to the view model when they succeed, and error clicks navigate away.
 */
package com.selvozo.crow.home.settings.wifi

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.lifecycle.viewmodel.HiltViewModelFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.zalvivio.ArmingResult
import app.zalvivio.show
import com.selvozo.crow.databinding.EmptyComposeFragmentBinding
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.pin.presentation.model.PinEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import wifi.overview.viewmodel.WiFiOverviewViewModel
import app.session.RealTranslationService
import viewbinding.viewBinding
import app.wifi.injection.HiltWiFiSettingsOverviewFragment

@AndroidEntryPoint
class WiFiSettingsOverviewFragment : HiltWiFiSettingsOverviewFragment(2131492956) {

    private val viewBinding by viewBinding(EmptyComposeFragmentBinding::bind)

    // Scoped to the navigation graph's back stack entry and created through Hilt.
    private val overviewViewModel: ViewModelLazy<WiFiOverviewViewModel> = run {
        // Resolved lazily because the nav controller is only reachable once the fragment is
        // attached. DisconnectingLoaderFragment uses the same id, which is how its refreshRequests
        // come from this view model.
        val backStackEntry by lazy { findNavController().getBackStackEntry(2131296631) }
        ViewModelLazy(
                WiFiOverviewViewModel::class,
                { backStackEntry.viewModelStore },
                {
                    // This factory is used only if this fragment is the first to ask. Later
                    // requests from either fragment return the instance already in that entry's
                    // store.
                    HiltViewModelFactory(
                            requireActivity(),
                            backStackEntry.defaultViewModelProviderFactory
                    )
                },
                { backStackEntry.defaultViewModelCreationExtras }
        )
    }

    @Inject
    lateinit var translationService: RealTranslationService

    /**
     * Every read goes through the lazy, so the first read must happen while the fragment is
     * attached to its NavHost.
     */
    val viewModel: WiFiOverviewViewModel
        get() = overviewViewModel.value

    /**
     * It has no replay, so values emitted before Content starts collecting are lost.
     */
    internal val flowChannel = MutableSharedFlow<LoaderDialogResult>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Content(
                        translationService,
                        flowChannel,
                        viewModel
                )
            }
        }

        // Observed with viewLifecycleOwner, so challenges are handled only while the view is at
        // least started.
        viewModel.smsChallenges.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) {
            val panelId = it.panelId
            val smsCode = it.smsCode.value
            // Registered before navigating so the loader's Dismissed result has a receiver.
            // Reusing the key replaces the listener from an earlier challenge instead of adding
            // another.
            setFragmentResultListener(
                    "disconnecting-loader-dialog-key",
                    DisconnectResultListener(WiFiDisconnectResultObserver(this))
            )
            val navController = findNavController()
            // launchSingleTop keeps a repeated challenge from stacking a second copy of the
            // destination when it is already on top.
            val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
            // Only navigate when the current destination still offers the action.
            if (navController.currentDestination?.getAction(2131297066) != null) {
                val bundle = Bundle()
                bundle.putString("panelId", panelId)
                bundle.putString("smsCode", smsCode)
                navController.navigate(2131297066, bundle, navOptions)
            }
        }

        // Null values are skipped. For a non-null flow, the first callback given to
        // setResultListener re-dispatches it to the view model, and the other two callbacks do
        // nothing.
        viewModel.errorViaDialog.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) { flow ->
            if (flow != null) {
                setResultListener(
                        { viewModel.dispatchFlow(flow) },
                        {},
                        {}
                )
            }
        }

        viewModel.renewConnectionFlow.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) { (parameters, flow) ->
            // Without disarm parameters there is no panel to disarm.
            parameters ?: return@observe
            // Only ArmingResult.Success re-dispatches the flow; any other result drops it.
            show(
                    parameters.panelId,
                    parameters.panelCodeLength,
                    PinEvent.Arming.Disarm
            ) { if (it == ArmingResult.Success) viewModel.dispatchFlow(flow) }
        }

        // Every click emission navigates through a fixed action id, and the emitted value is
        // ignored.
        viewModel.errorClicks.asLiveData(lifecycleScope.coroutineContext).observe(viewLifecycleOwner) {
            findNavController()
                    .navigate(ActionOnlyNavDirections(2131297054))
        }
    }
}
