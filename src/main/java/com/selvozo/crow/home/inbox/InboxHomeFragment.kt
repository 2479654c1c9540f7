/*
 * Sets up the inbox's inner navigation host and makes its toolbar the activity's action bar. On
 * the top-level inbox screen the toolbar is hidden and its title cleared. On any other screen the
 * toolbar is shown with the current entry's label and an info navigation icon. The two fun
 * interfaces name the shapes of these two callbacks.
 */
package com.selvozo.crow.home.inbox

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.inbox.HiltInboxHomeFragment
import app.inbox.TopLevelDestinationListener
import app.ui3.addOnDestinationChangedListener
import viewbinding.viewBinding
import com.selvozo.crow.R
import com.selvozo.crow.databinding.InboxHomeFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InboxHomeFragment : HiltInboxHomeFragment(R.layout.inbox_home_fragment) {

    private val binding by viewBinding(InboxHomeFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        // toolbar
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.toolbar)
        // The up arrow is turned off here; on inner screens the navigation icon is set by the
        // destination listener instead.
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // navigation
        val topLevelIds = setOf(R.id.inboxFragment)
        // The container must hold a `NavHostFragment`, otherwise this cast throws.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        // Only the inbox screen counts as top level. The fallback returns false, so an up action
        // not handled by the controller does nothing more.
        val appBarConfiguration = AppBarConfiguration(topLevelIds) { false }
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        // The listener is registered with the view's lifecycle owner.
        navController.addOnDestinationChangedListener(viewLifecycleOwner, TopLevelDestinationListener(
            topLevelIds,
            { binding.toolbar.title = null; binding.toolbar.isGone = true },
            { controller, _, _ ->
                binding.toolbar.isVisible = true
                // `fillInLabel` fills the label from the entry's arguments. The title is null when
                // there is no current back-stack entry.
                binding.toolbar.title = controller.currentBackStackEntry?.let { it.destination.fillInLabel(requireContext(), it.arguments) }
                binding.toolbar.setNavigationIcon(R.drawable.ic_info)
            }
        ))
    }

    /** What the toolbar does on a top-level destination. */
    fun interface ToolbarResetAction {
        fun invoke()
    }

    /** What the toolbar does on any other destination: the controller, the destination and its arguments. */
    fun interface NavigationToolbarUpdater {
        fun update(controller: NavController, destination: NavDestination, arguments: Bundle?)
    }
}
