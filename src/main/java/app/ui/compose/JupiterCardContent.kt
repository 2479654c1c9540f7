/*
 * Builds the body of a clickable card: a full-width column padded by the card dimensions holds a
 * top-aligned row of the leading and trailing slots, followed by the content and footer slots.
 * Content and footer both receive the same value, and the ColumnScope passed to invoke is not
 * used.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.theme2.JupiterDimens

/**
 * Content of a [JupiterCard]: a clickable column with a row of leading and trailing content,
 * followed by the content and footer slots.
 *
 * @param onClick callback to handle click actions on the card.
 */
class JupiterCardContent(
    private val onClick: () -> Unit,
    private val content: @Composable (Any?) -> Unit,
    private val value: Any?,
    private val footer: @Composable (Any?) -> Unit,
    private val leadingContent: @Composable () -> Unit,
    private val trailingContent: @Composable () -> Unit,
) : Lambda<Unit>(3) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // clickable is applied before padding, so the whole padded area responds to clicks, not
        // only the inner content.
        val clickable = Modifier.clickable(onClick = onClick).fillMaxWidth()

        val modifier = clickable.padding(
            start = JupiterDimens.cardPadding,
            top = JupiterDimens.cardTopPadding,
            end = JupiterDimens.cardPadding,
            bottom = JupiterDimens.cardPadding,
        )
        Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Leading is composed before trailing, so it sits at the start of the row.
                leadingContent()
                trailingContent()
            }
            // Content and footer come after the row in this order and stack vertically.
            content(value)
            footer(value)
        }
    }
}
