/*
 * Hosts the account section's nested navigation graph and drives the toolbar from it. On view
 * creation it makes the toolbar the activity's action bar, finds the child NavHostFragment and
 * binds the toolbar to its NavController. The destination set and two lambdas, one hiding the app
 * bar and one showing it with a back icon and label, are handed to AccountDestinationListener,
 * registered with viewLifecycleOwner.
 */
package com.selvozo.crow.account.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.account.nav.AccountDestinationListener
import app.ui3.addOnDestinationChangedListener
import account.BaseFragment
import com.selvozo.crow.R
import com.selvozo.crow.databinding.AccountFragmentBinding
import viewbinding.viewBinding

class AccountFragment : BaseFragment(
    layoutId = R.layout.account_fragment
) {
    private val binding by viewBinding(AccountFragmentBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host activity is not an AppCompatActivity; setSupportActionBar
        // must run first so the next line reaches this toolbar.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.getSupportActionBar()?.setDisplayHomeAsUpEnabled(false)
        val showHeaderAndHideBackButton = {
            toolbar.setTitle(null)
            appBar.setVisibility(View.GONE)
        }
        // The title comes from the controller's current back stack entry, not the destination
        // parameter; the Bundle is ignored.
        val optionalTitleGivenDestination = { controller: NavController, _: NavDestination, arguments: Bundle? ->
            toolbar.setTitle(controller.currentBackStackEntry?.destination?.label)
            toolbar.setNavigationIcon(R.drawable.ic_back)
            appBar.setVisibility(View.VISIBLE)
        }
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.account_nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController
        val destinationsWithUpButton = setOf(R.id.accountFragment, R.id.accountInformationFragment)
        // AppBarConfiguration treats these IDs as top-level, so the toolbar shows no Up arrow on
        // them.
        AppBarConfiguration(destinationsWithUpButton).run {
            toolbar.setupWithNavController(
                navController = navController,
                configuration = this
            )
        }
        navController.addOnDestinationChangedListener(
            viewLifecycleOwner,
            AccountDestinationListener(
                destinationsWithUpButton,
                showHeaderAndHideBackButton,
                optionalTitleGivenDestination
            )
        )
        composeView.setContent {
            WithTheme {
            }
        }
    }
}
