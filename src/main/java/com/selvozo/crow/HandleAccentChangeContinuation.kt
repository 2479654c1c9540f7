package com.selvozo.crow

import com.selvozo.crow.CrowActivity.TabDestination
import com.selvozo.crow.home.HomeStatus
import com.selvozo.crow.settings.model.AccentOption
import state.CrowUiState

// Combines the accent, whether the home tab is selected and the home status.
internal class HandleAccentChangeContinuation :
    suspend (AccentOption, CrowUiState, HomeStatus) -> Triple<AccentOption, Boolean, HomeStatus> {

    /**
     * Selection is compared by title, so any tab sharing the home tab's title also counts as home.
     */
    override suspend operator fun invoke(
        accent: AccentOption,
        uiState: CrowUiState,
        status: HomeStatus
    ): Triple<AccentOption, Boolean, HomeStatus> = Triple(
        accent, uiState.settings.selectedTab == TabDestination.HomeTab.title, status
    )
}
