/*
 * Sends a tab-selection tracking event through the home view model when a bottom nav tab is
 * chosen; the no-system home tab maps to null and sends nothing.
 */
package com.selvozo.crow

import androidx.lifecycle.viewModelScope
import com.selvozo.crow.CrowActivity.TabDestination
import com.selvozo.trackingutils.TabSelectionEvent.TabSelectionTab
import kotlinx.coroutines.launch

internal class TrackBottomNavSelection(private val activity: CrowActivity) : (TabDestination) -> Unit {
    override fun invoke(tab: TabDestination) {
        when (tab) {
            TabDestination.HomeTab -> TabSelectionTab.TabHome
            TabDestination.SupportTab -> TabSelectionTab.TabSupport
            TabDestination.FeedbackTab -> TabSelectionTab.TabFeedback
            TabDestination.AccountTab -> TabSelectionTab.TabAccount
            TabDestination.NoSystemHomeTab -> null
        }?.let { event ->
            val homeViewModel = activity.homeViewModel()
            // The launch runs in the view model's scope, so tracking is cancelled when that view
            // model is cleared.
            homeViewModel.viewModelScope.launch { homeViewModel.trackTabSelection(event) }
        }
    }
}
