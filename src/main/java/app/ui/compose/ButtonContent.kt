/*
 * Draws a header row inside an existing ConstraintLayout scope when invoked as a composable
 * lambda. It creates three references and places a leading IconButton only when distance is true,
 * then a centered one-line title taken from widthPercent. A trailing clickable label is added only
 * when autoScan is true. The title's constraints are built from the leading reference, autoScan
 * and the trailing reference, so where the title sits depends on whether the trailing label
 * exists. Colors, typography and the label string all come from the AppTheme held in index.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme2.AppTheme

/**
 * Constraint layout content for a header row: an optional leading icon button,
 * a centered single-line title and an optional clickable action text.
 */
class ButtonContent(
    val scope: ConstraintLayoutScope,
    val iconRendered: () -> Unit,
    val distance: Boolean,
    val isPrevious: () -> Unit,
    val index: AppTheme,
    val autoScan: Boolean,
    val widthPercent: String,
    val widthValue: Int,
    val relevant: Boolean,
    val drawable: () -> Unit,
    val isCellular: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        with(scope) {
            // Clears references from earlier passes so createRefs below starts from an empty set.
            reset()
            // All three references are created even when distance or autoScan is false;
            // TitleConstraints still receives leadingRef and actionRef in that case.
            val (leadingRef, titleRef, actionRef) = createRefs()
            if (distance) {
                IconButton(
                    onClick = isPrevious,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(start = 32.dp)
                        .constrainAs(leadingRef, LeadingButtonConstraints),
                    content = LeadingButtonIcon(index, isCellular),
                )
            }
            // Keyed on both references and autoScan, so the title constraints are rebuilt only
            // when the trailing label appears or disappears or a reference changes.
            val titleConstraints = remember(leadingRef, autoScan, actionRef) {
                TitleConstraints(leadingRef, autoScan, actionRef)
            }
            Text(
                text = widthPercent,
                modifier = Modifier.constrainAs(titleRef, titleConstraints),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = index.typography.body,
            )
            if (autoScan) {
                // widthValue is used as a string resource id and resolved through the theme.
                val autoScanLabel = index.string(widthValue)
                // relevant drives both the color and the clickable enabled flag below, so a
                // disabled-looking label also ignores taps.
                val autoScanColor = if (relevant) index.colors.foreground.accent else index.colors.foreground.disabled
                // Keyed on drawable, so the same ActionAdapter instance is kept across
                // recompositions until a different callback is passed.
                val onClick = remember(drawable) { ActionAdapter(drawable) }
                Text(
                    text = autoScanLabel,
                    modifier = Modifier
                        .constrainAs(actionRef, TrailingActionConstraints)
                        .clickable(enabled = relevant, onClick = onClick),
                    color = autoScanColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = index.typography.body,
                )
            }
        }
    }
}
