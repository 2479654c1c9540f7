/*
 * Puts a row's toggle in a centred box of fixed 52 by 32 dp and composes ListItemToggle inside it.
 * The caller's loading, checked, callback and enabled values are passed through unchanged.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

@Composable
fun AppTheme.JupiterContentRow(
    modifier: Modifier,
    loading: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
) {
    // The caller's modifier comes first in the chain, followed by width 52 dp and height 32 dp.
    Box(modifier.width(52.dp).height(32.dp), contentAlignment = Alignment.Center) {
        // Inside the box, the view configuration is overridden by IconSizeDelegate, so the toggle's
        // minimum touch target is 36 x 36.
        CompositionLocalProvider(LocalViewConfiguration provides IconSizeDelegate(LocalViewConfiguration.current)) {
            // this@JupiterContentRow passes the AppTheme receiver on as ListItemToggle's context,
            // and that context supplies its colours.
            ListItemToggle(this@JupiterContentRow, loading, checked, onCheckedChange, enabled)
        }
    }
}
