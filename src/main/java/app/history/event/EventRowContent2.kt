/*
 * Draws one history event as a card whose corners and vertical gaps depend on whether it is merged
 * with the rows above and below, so that a run of merged rows looks like one continuous block. The
 * card holds a padded, test-tagged Row that delegates the actual content to HistoryEventItem.
 */
package app.history.event

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.m0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.JupiterDimens as Dimens
import app.theme2.ContentSlot as JupiterContext
import com.selvozo.crow.history.ui.model.HistoryUiModel

@Composable
private fun EventRowContent2(
    modifier: Modifier,
    model: HistoryUiModel.HistoryEventItemModel
) = JupiterContext {
    // Only the edges that touch a merged neighbour lose their rounding: with mergedWithPrevious
    // true and mergedWithNext false, the top corners are 0.dp and the bottom corners use
    // Dimens.cornerRadius.
    val shape = RoundedCornerShape(
        topStart = if (model.mergedWithPrevious) 0.dp else Dimens.cornerRadius,
        topEnd = if (model.mergedWithPrevious) 0.dp else Dimens.cornerRadius,
        bottomStart = if (model.mergedWithNext) 0.dp else Dimens.cornerRadius,
        bottomEnd = if (model.mergedWithNext) 0.dp else Dimens.cornerRadius
    )

    // The padding is placed on the modifier passed to Surface, so it sits outside the shape.
    // Unmerged edges leave a 4.dp gap, and merged edges get 0.dp so that adjacent surfaces touch.
    Surface(
        shape = shape,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = if (model.mergedWithPrevious) 0.dp else 4.dp,
                bottom = if (model.mergedWithNext) 0.dp else 4.dp
            )
    ) {
        Box {
            // This runs only for rows joined to the one above. Because it is the first child of
            // the Box, it is drawn beneath the Row.
            if (model.mergedWithPrevious) {
                m0_2.a(Modifier, 1.dp, AppTheme.colors.surface.tertiary)
            }
            // The 16.dp padding is the inner spacing of the card, separate from the outer gap set
            // on the Surface.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .align(Alignment.CenterStart)
                    .semantics {
                        M0.z_2.a(this)
                    }
                    .testTag("History.Screen.Event.Log")
            ) {
                HistoryEventItem(
                    model = model,
                    modifier = Modifier
                )
            }
        }
    }
}
