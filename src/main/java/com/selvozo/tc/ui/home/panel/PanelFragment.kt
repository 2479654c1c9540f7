/*
 * Hosts a panel's screen: a top bar and loader fed from the activity-scoped view model, and a
 * child navigation host whose start screen follows the panel's installation status. Each panel
 * emission picks a state screen, and when the child host is not already on it, setupNavigation
 * inflates the panel graph with that start screen and binds the toolbar.
 */
package com.selvozo.tc.ui.home.panel

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import hooks.ActivityViewHooks
import app.valdelix.ValdelixViewModel
import app.views.ViewUtils
import app.panel2.HiltPanelFragment
import viewbinding.viewBinding
import com.selvozo.tc.R
import com.selvozo.models.InstallationStatus
import com.selvozo.tc.ui.home.ValdelixActivity
import javax.inject.Inject

class PanelFragment : HiltPanelFragment(R.layout.fragment_panel) {

  /** The activity view hooks; they bind the server button.  */
  @Inject
  lateinit var configManager: ActivityViewHooks

  /**
   * Scoped to the activity, so the child state fragments that also use activityViewModels share
   * this instance and its data.
   */
  private val viewModel: ValdelixViewModel by activityViewModels()
  private val binding by viewBinding(PanelFragmentBinder)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // The clicks do nothing when the host is not a ValdelixActivity.
    binding.topBar.setOnAccountClickedListener({ (activity as? ValdelixActivity)?.onPanelAccountClick() })
    binding.topBar.setOnExpandClickListener   ({ (activity as? ValdelixActivity)?.onPanelExpandClick() })

    // LiveData
    viewModel.panelListView       .observe(viewLifecycleOwner) { list                -> binding.topBar.setList                 (list) }
    viewModel.loadingState        .observe(viewLifecycleOwner) { isLoading           -> ViewUtils.setVisible(binding.panelLoader, isLoading) }
    viewModel.panel               .observe(viewLifecycleOwner) { panelStatusResponse -> binding.topBar.setTitle                (panelStatusResponse.safeDisplayName) }

    configManager.bindServerButton(binding.btnServer)

    // The panel's state screen follows its installation status; the graph is set anew only when it changes.
    viewModel.panel.observe(viewLifecycleOwner) { panel ->
      val destination = when (panel.installationStatus) {
        InstallationStatus.Planned -> R.id.scheduledPanelFragment
        InstallationStatus.Working -> R.id.workingPanelFragment
        InstallationStatus.CanActivate -> R.id.activatePanelFragment
        InstallationStatus.Active -> R.id.activePanelFragment
      }
      val host = childFragmentManager.findFragmentById(R.id.panel_nav_host_fragment) as NavHostFragment
      // Before a graph is set the current destination is null, so the first emission always sets
      // one up; an emission while another screen of the child graph is showing also resets it.
      if (host.navController.currentDestination?.id != destination) setupNavigation(destination, null)
    }
  }


  /**
   * setGraph with a new graph replaces the controller's back stack and passes companionBundle to
   * the start screen; the toolbar is bound afterwards so AppBarConfiguration takes that start
   * screen as top-level, and the fallback returning false leaves an unmatched up press unhandled.
   */
  fun setupNavigation(@IdRes destinationId: Int, companionBundle: Bundle?) {
    with(childFragmentManager.findFragmentById(R.id.panel_nav_host_fragment) as NavHostFragment) {
      with(navController) {
        navInflater.inflate(R.xml.panel_navigation).apply { setStartDestination(destinationId) }.also {
          setGraph(it, companionBundle) }
        NavigationUI.setupWithNavController(
          binding.toolbar,
          this,
          AppBarConfiguration.Builder(graph).setFallbackOnNavigateUpListener { false }.build()
        )
      }
    }
  }
}
