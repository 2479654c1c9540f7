/*
 * Shows the working panel. Each start switches the view to a loading look and asks the view model
 * for the panel. The observed state then either reveals the working view, possibly opening the
 * onboarding wizard, or makes the home view model refetch. Errors go to the host activity, the
 * loading flag drives the refresh spinner, and pull-to-refresh reloads translations and refetches.
 */
package com.selvozo.tc.ui.home.panel

import app.views.ViewUtils
import viewbinding.viewBinding
import logging.AppLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import databinding.PanelWorkingBinding
import app.inject.BaseFlowFragment
import com.selvozo.models.MainFragment
import com.selvozo.tc.ui.components.ComponentList
import kotlinx.coroutines.launch
import app.panel2.WorkingPanelViewModel
import com.selvozo.models.InstallationStatus
import com.selvozo.tc.R
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.wizard.WizardStartActivity

class WorkingPanelFragment : BaseFlowFragment(R.layout.panel_working) {

    private val viewModel: WorkingPanelViewModel by viewModels()
    private val binding by viewBinding(PanelWorkingBinding::bind)
    /**
     * Null when the fragment has no host or the host is another activity type.
     */
    private val valdelix: ValdelixActivity? get() = activity as? ValdelixActivity

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment always refetches the panel.
        updateSystem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the host is not a ValdelixActivity, nothing is observed and no listeners are set, so
        // the loader from onStart stays shown.
        valdelix?.run {
            this@WorkingPanelFragment.viewModel.panelState.observe(viewLifecycleOwner) { panel ->
                this@WorkingPanelFragment.valdelix?.run {
                    when {
                        panel.installationStatus == InstallationStatus.Working -> {
                            // The view changes apply only while started; the onboarding check
                            // below runs either way.
                            if (this@WorkingPanelFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                ViewUtils.show(binding.workingIcon)
                                ViewUtils.hide(binding.workingPanelLoader)
                                ViewUtils.setVisible(binding.seeOrder, panel.hasAccessTo.components)
                            }
                            if (panel.hasAccessTo.digitalOnboarding && !panel.interviewDisplayStatus) {
                                AppLogger.log("show onboarding wizard")
                                // Records Home as the login checkpoint before the wizard opens
                                // with no transition animation.
                                login.setCheckpoint(this, MainFragment.Home)
                                this@WorkingPanelFragment.startActivity(Intent(this, WizardStartActivity::class.java))
                                overridePendingTransition(0, 0)
                            }
                        }
                        // A non-working status with a known panel id refetches that panel; without
                        // an id the panel list is refetched.
                        panel.panelId != null ->
                            homeViewModel.fetchPanel(true)
                        else ->
                            homeViewModel.fetchPanelList(true)
                    }
                }
            }
            this@WorkingPanelFragment.viewModel.errorState.observe(viewLifecycleOwner) { error ->
                valdelix?.showValidationError(error)
            }
            this@WorkingPanelFragment.viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
                binding.refreshLayout.isRefreshing = loading
            }
            binding.seeOrder.setOnClickListener { this@WorkingPanelFragment.startActivity(Intent(this, ComponentList::class.java)) }
            // The translation reload is launched without being awaited, so it runs alongside the
            // panel refresh.
            binding.refreshLayout.setOnRefreshListener { this@WorkingPanelFragment.lifecycleScope.launch { loadSystem() }; updateSystem() }
        }
    }

    /**
     * Hides the icon and the components button until the panelState observer sees a Working status
     * again.
     */
    private fun updateSystem() {
        ViewUtils.run {
            hide(binding.workingIcon)
            show(binding.workingPanelLoader)
            hide(binding.seeOrder)
        }
        // Defers the fetch until the fragment is at least started, so a refresh while stopped
        // waits.
        lifecycleScope.launchWhenStarted {
            viewModel.getPanel()
        }
    }
}
