/*
 * Back action that asks the people view model to refresh permanent users, then pops this fragment
 * off the back stack.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import navigation.FragmentNavigation

internal class NavigateBackLambda(fragment: JupiterPermanentUserFragment) : () -> Unit {
    val fragment: JupiterPermanentUserFragment
    override fun invoke() {
        val viewModel = fragment.getPeopleViewModel()
        // Runs in viewModelScope, so the refresh continues after the pop below.
        viewModel.viewModelScope.launch {
            viewModel.updatePermanentUsers(null)
        }
        // Runs at once and does not wait for the refresh.
        FragmentNavigation.navController(fragment).popBackStack()
    }

    init {
        this.fragment = fragment
    }
}
