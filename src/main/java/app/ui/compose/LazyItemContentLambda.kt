/*
 * Adapts a parameterless composable to a lazy grid item lambda, accepting the LazyGridItemScope
 * without passing it on.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

/**
 * Grid item content that shows [content].
 */
class LazyItemContentLambda(
    private val content: @Composable () -> Unit,
) : Lambda<Unit>(3) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        content()
    }
}
