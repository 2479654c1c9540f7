/*
 * Renders LocationAlertScreen with the captured modifier, using the given function as its
 * back-click action.
 */
package app.temperaturealert.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LocationRadioGroupLambda(
    private val content: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() = LocationAlertScreen(modifier = modifier, onBackClick = content)
}
