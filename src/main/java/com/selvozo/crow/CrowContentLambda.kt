/*
 * Function object that calls the activity's CrowContent with a status, a UI state and a
 * tab-selection tracker, all captured at construction.
 */
package com.selvozo.crow

import androidx.compose.runtime.Composer
import com.selvozo.crow.home.HomeStatus
import state.CrowUiState

// Re-runs CrowContent with the same arguments when its scope recomposes.
internal class CrowContentLambda(
    private val activity: CrowActivity,
    private val status: HomeStatus,
    private val uiState: CrowUiState,
    private val onTabSelected: TrackBottomNavSelection,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The composer and change flags passed here are not forwarded; CrowContent gets only the three
     * captured values.
     */
    override fun invoke(composer: Composer, changed: Int) {
        activity.CrowContent(
            status = status,
            uiState = uiState,
            onTabSelected = onTabSelected
        )
    }
}
