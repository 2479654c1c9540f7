package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Content slot that wraps content in a Column. */
@Composable
internal fun ContentSlot(
    content: @Composable ColumnScope.() -> Unit
) {
    // Content runs in ColumnScope, so children can use weight and align.
    Column(content = content)
}
