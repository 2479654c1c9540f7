package app.history.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.LoadingIndicator
import com.selvozo.crow.R

/** The placeholder rows shown while the first page loads. */
@Composable
fun HistoryLoadingItem() {
    animatedDots(Modifier.padding(horizontal = 16.dp))
}

/** Shown when the history holds no event. */
@Composable
fun HistoryEmptyItem() {
    Text(AppTheme.stringResource(R.string.history_empty), Modifier.padding(16.dp), style = AppTheme.typography.bodyNormal)
}

/** The gap under today's header when the newest event is older. */
@Composable
fun TodayHeaderSpacer() {
    Spacer(Modifier.height(16.dp))
}

/** The gap above each day's header. */
@Composable
fun DateHeaderSpacer() {
    Spacer(Modifier.height(8.dp))
}

/** The spinner under the list while the next page loads. */
@Composable
fun HistoryAppendLoadingItem() {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { LoadingIndicator() }
}
