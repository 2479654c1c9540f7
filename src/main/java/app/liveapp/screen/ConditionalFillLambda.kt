/*
 * Applies the captured ColumnScope's weight(1f) to any modifier, giving it a share of the column's
 * leftover height.
 */
package app.liveapp.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

class ConditionalFillLambda(private val scope: ColumnScope) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) = with(scope) { modifier.weight(1f) }
}
