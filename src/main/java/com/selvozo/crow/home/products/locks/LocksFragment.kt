/*
 * Hosts the locks screen as a ComposeView inside a Hilt fragment. The locks view model comes from
 * an assisted factory that receives the admin-rights navigation argument, while the home view
 * model is shared with the activity. onCreate starts loading once per fragment instance.
 * onCreateView registers the menu, the back handler and the UI-event and error collectors on the
 * view lifecycle, so they end with the view. onDestroyView stops status polling.
 */
package com.selvozo.crow.home.products.locks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.MenuProvider
import app.hilt.locks.HiltLocksFragment
import app.locks.ui.LocksFragmentArgs
import com.selvozo.crow.R
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import dialog.DialogHelper
import homescreen.HomeViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.theme2.JupiterThemeWithDefaults
import app.session.RealTranslationService

@AndroidEntryPoint
internal class LocksFragment : HiltLocksFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var dialogHelper: DialogHelper

    val hubViewModel: HomeViewModel by activityViewModels()

    internal val args: LocksFragmentArgs by navArgs()

    /**
     * Created through the Hilt creation callback so the factory receives args.hasAdminRights,
     * which is read when the view model is first accessed.
     */
    val viewModel: LocksViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<LocksViewModel.Factory> { factory ->
                factory.create(args.hasAdminRights)
            }
        },
    )

    private val menuProvider = object : MenuProvider {
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Returning true marks the selection as handled; false lets other menu providers
            // handle the item.
            if (menuItem.itemId == 2131296953) {
                viewModel.onSettingsClicked()
                return true
            }
            return false
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.locks_menu, menu)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.launchLoad()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tying the provider to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add the menu twice.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
        // Back presses go to the view model instead of the default back behaviour while the view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onAppBarBack()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeUiEvents()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted error is shown as a dialog, and collection stops with the view
            // lifecycle.
            viewModel.errors.collect { error ->
                dialogHelper.showError(requireContext(), error)
            }
        }
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            JupiterThemeWithDefaults(resourceProvider = translationService) {
                LocksContent(this@LocksFragment)
            }
        }
        return composeView
    }

    override fun onDestroyView() {
        // Polling is stopped here, before super, so it does not outlive the view that displays it.
        viewModel.lockStatusPolling.stop()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.refreshLockStatuses()
    }
}
