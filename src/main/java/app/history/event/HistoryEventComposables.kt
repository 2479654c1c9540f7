package app.history.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.history.ui.model.HistoryUiModel

/** The event's panel: the event on a bordered card, beside the timeline. */
@Composable
fun EventItemPanel(model: HistoryUiModel.HistoryEventItemModel) {
    PanelContainer(Modifier.padding(bottom = 8.dp)) {
        HistoryEventItem(model, Modifier.padding(12.dp))
    }
}

/**
 * The event's time on the timeline: the line above and below it where the event has neighbours of
 * the same day, the time text when the event shows it. 
 */
@Composable
fun EventTimeRow(model: HistoryUiModel.HistoryEventItemModel, modifier: Modifier) {
    val time = model.panelTime.formatClock()
    Column(modifier.fillMaxHeight().testTag("History.Screen.Event.Log.Time.$time"), horizontalAlignment = Alignment.CenterHorizontally) {
        if (model.showTimelineTop) TimelineLine(Modifier.weight(1f)) else Spacer(Modifier.weight(1f))
        if (model.showTime) {
            Text(time, Modifier.padding(vertical = 4.dp), color = AppTheme.colors.foreground.primary, style = AppTheme.typography.bodyExtraSmall)
        }
        if (model.showTimelineBottom) TimelineLine(Modifier.weight(1f)) else Spacer(Modifier.weight(1f))
    }
}

/** A thin vertical line of the timeline. */
@Composable
fun TimelineLine(modifier: Modifier) {
    Box(modifier.width(1.dp).background(AppTheme.colors.background.tertiary))
}
