/*
 * Holds reusable composable lambdas: two that draw nothing, and two that take an Int, ignore it
 * and draw only a horizontal divider.
 */
package app.ui.compose

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

val emptyComposable: @Composable () -> Unit = {}

val emptyScaffoldSlot: @Composable () -> Unit = {}

val emptyIconSlot: @Composable (Int) -> Unit = {
    HorizontalDivider()
}

private val BlankComposableB: @Composable () -> Unit = {}

private val EmptyContentSlot: @Composable (Int) -> Unit = {
    HorizontalDivider()
}
