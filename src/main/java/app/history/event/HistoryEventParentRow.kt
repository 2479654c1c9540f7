package app.history.event

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.selvozo.crow.history.ui.model.HistoryUiModel

/**
 * One event of the history: its time on the timeline (60 dp wide) beside the event's panel. The
 * tag ends with [index]; ParentRowContentLambda builds the same tag text.
 */
@Composable
fun HistoryEventParentRow(event: HistoryUiModel.HistoryEventItemModel, index: Int, modifier: Modifier) {
    Row(
        modifier.fillMaxWidth().height(IntrinsicSize.Min)
            .semantics(mergeDescendants = true) { }
            .testTag("History.Screen.Event.Parent.Row.Seq.$index")
    ) {
        EventTimeRow(event, Modifier.width(60.dp))
        EventItemPanel(event)
    }
}
