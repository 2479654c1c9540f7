/*
 * Draws placeholder shapes for invoice screens. PreviewHeader only places ColorTransitionContent
 * inside a ContentSlot. SurfaceContent draws a 66 dp tall rounded card holding a square block, a
 * wide bar and a short bar pushed to the end. Its two flags square off the top or bottom corners
 * so that cards can be stacked into one block. LabelContent draws a single small rounded block.
 */
package app.account.invoice

import app.theme2.ContentSlot
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun PreviewHeader(modifier: Modifier = Modifier) {
    ContentSlot {
        ColorTransitionContent(modifier = modifier)
    }
}

/**
 * Each flag sets its two corners to 0 dp instead of 20 dp. For example, top true and bottom false
 * gives a square top and a rounded bottom, as for the last card in a stack.
 */
@Composable
internal fun SurfaceContent(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    removeTopPadding: Boolean,
    removeBottomPadding: Boolean,
) {
    ContentSlot {
        Row(modifier = modifier
            .height(66.dp)
            .fillMaxWidth()
        ) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(
                    topStart = if (removeTopPadding) 0.dp else 20.dp,
                    topEnd = if (removeTopPadding) 0.dp else 20.dp,
                    bottomStart = if (removeBottomPadding) 0.dp else 20.dp,
                    bottomEnd = if (removeBottomPadding) 0.dp else 20.dp,
                ),
                color = backgroundColor
            ) {
                // The Box layers the divider and the row over each other, so the 1 dp divider lies
                // across the top edge without pushing the row down.
                Box {
                    // Without rounded top corners the row is separated from the one above by a divider
                    if (removeTopPadding) {
                        HorizontalDivider(thickness = 1.dp, color = colors.background.primary)
                    }
                    // With 16 dp of padding on every side, the 66 dp card leaves 34 dp of height,
                    // which fits the 32 dp block centred vertically.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(modifier = Modifier
                            .size(32.dp)
                            .background(
                                colors.background.primary,
                                shape = RoundedCornerShape(8.dp)
                            ))
                        Box(modifier = Modifier
                            .padding(start = 8.dp)
                            .size(width = 140.dp, height = 22.dp)
                            .background(
                                colors.background.primary,
                                shape = RoundedCornerShape(8.dp)
                            ))
                        // The weighted spacer takes all leftover width, so the last bar sits
                        // against the end padding whatever the screen width.
                        Spacer(modifier = Modifier.weight(1f))
                        Box(modifier = Modifier
                            .padding(start = 8.dp)
                            .size(width = 64.dp, height = 16.dp)
                            .background(
                                colors.background.primary,
                                shape = RoundedCornerShape(8.dp)
                            ))
                    }
                }
            }
        }
    }
}

@Composable
internal fun LabelContent(color: Color, modifier: Modifier = Modifier) {
    ContentSlot {
        // Padding comes before size and background, so the coloured 39 by 22 dp shape sits at the
        // top of a 30 dp tall slot, with 8 dp left empty below it.
        Box(modifier = modifier
            .padding(bottom = 8.dp)
            .size(width = 39.dp, height = 22.dp)
            .background(color, shape = RoundedCornerShape(8.dp)))
    }
}
