/*
 * Renders the history title row from a theme string, marked as an accessibility heading and tagged
 * for UI tests.
 */
package app.history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.selvozo.crow.R
import app.ui.compose.showHeader
import app.theme2.AppTheme

@Composable
fun HeaderItem(
    theme: AppTheme
) {
    val text = theme.stringResource(R.string.history_title)
    // With mergeDescendants false, the heading flag stays on this node alone.
    val modifier = Modifier.semantics(mergeDescendants = false) { heading() }
    showHeader(title = text, modifier = modifier.testTag("History.Screen.Header"))
}
