/*
 * Themed content block that places the activity's CrowContent in a tagged Box aligned to the top
 * start. It reads the UI state from a Compose State each time it runs, and it creates a new
 * tab-selection tracker bound to the activity.
 */
package com.selvozo.crow

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.HomeStatus
import modifiers.testTagMarker
import state.CrowUiState
import app.theme2.AppTheme

internal class CrowContentLambda2(
    private val activity: CrowActivity,
    private val status: HomeStatus,
    private val crowState: State<CrowUiState>
) : (AppTheme, Composer, Int) -> Unit {
    @Composable
    override fun invoke(theme: AppTheme, composer: Composer, changed: Int) {
        Box(
            modifier = Modifier
                .testTagMarker(),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading crowState.value here subscribes this scope, so a new UI state recomposes the
            // block with the latest value.
            crowState.value.let { uiState ->
                activity.CrowContent(
                    status = status,
                    uiState = uiState,
                    onTabSelected = TrackBottomNavSelection(activity)
                )
            }
        }
    }
}
