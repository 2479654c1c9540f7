/*
 * Holds a composable slot that centres a Jupiter badge box in a Box filling the available width.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.JupiterBadgeBox

internal val FillWidthContent = @Composable {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The badge keeps a fixed 64 dp size however wide the surrounding row is.
        JupiterBadgeBox(modifier = Modifier.size(64.dp))
    }
}
