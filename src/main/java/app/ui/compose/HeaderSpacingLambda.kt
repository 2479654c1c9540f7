/*
 * Adapts a header composable to a ColumnScope content slot. The scope is ignored, and the stored
 * content is passed to header.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class HeaderSpacingLambda(
    private val header: @Composable (JupiterHeaderContentItemModel.Content<*>) -> Unit,
    private val content: JupiterHeaderContentItemModel.Content<*>?
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The cast throws if content is null.
        header(content as JupiterHeaderContentItemModel.Content<*>)
    }
}
