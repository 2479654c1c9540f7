/*
 * Adapts a header composable to a VerticalSpacingScope receiver lambda, ignoring the scope and
 * passing the captured header to the content.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

/**
 * Shows [header] through [content].
 */
class HeaderItemLambda(
    private val content: @Composable (ScreenItem.Header) -> Unit,
    private val header: ScreenItem.Header,
) : Lambda<Unit>(3), @Composable VerticalSpacingScope.() -> Unit {
    @Composable
    override fun invoke(scope: VerticalSpacingScope) {
        content(header)
    }
}
