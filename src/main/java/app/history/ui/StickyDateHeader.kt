package app.history.ui

import androidx.compose.runtime.Composable
import datetime.ExpandState
import app.datetime.PanelTime
import historyevent.PanelTimeHeader
import java.time.LocalDateTime

@Composable
fun StickyDateHeader(
    index: Int
) {
    // This header always shows the current time, expanded. The index is used only as its key.
    PanelTimeHeader(panelTime = PanelTime(timestamp = LocalDateTime.now(), expand = ExpandState.Expanded), modifier = null, key = index)
}
