/*
 * Lays out the lock detail screen inside a page container and adds a small badge at the top-right
 * while the lock item is loading. Every model, state and callback is forwarded unchanged to
 * LockDetailContent, except that onDelete is handed over under the name onMoreActions. The badge
 * is added only when isLoading is true, so it disappears on the next recomposition after loading
 * ends.
 */
package app.locks.config

import androidx.compose.material3.SnackbarHostState
import app.locks.ui.LocksUiState
import app.ui.compose.JupiterPage
import app.ui.compose.JupiterBadgeBox
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvozo.crow.home.products.locks.LockNameError
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.models.SoundLevel
import Mf.c_2

@Composable
fun LockSettingsContent(
    lockItem: LockItemModel,
    config: LocksUiState,
    state: LockNameError,
    snackbarHostState: SnackbarHostState,
    coroutineScope: c_2,
    onSettingsChanged: (name: String, sound: String) -> Unit,
    onBack: () -> Unit,
    onToggle: (locked: Boolean, sound: String) -> Unit,
    onSoundChanged: (soundLevel: SoundLevel, name: String) -> Unit,
    onDelete: (() -> Unit, (Any?) -> Unit) -> Unit,
    onRetry: () -> Unit
) {
    JupiterPage {
        if (lockItem.isLoading) {
            // The badge's own align(TopEnd) overrides the box's TopStart alignment. Padding comes
            // before size, so the badge stays 32 dp and sits 48 dp down and 12 dp in from the end
            // edge.
            Box(
                modifier = Modifier.fillMaxWidth(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                JupiterBadgeBox(
                    modifier = Modifier
                        .padding(top = 48.dp, end = 12.dp)
                        .size(32.dp)
                        .align(Alignment.TopEnd)
                )
            }
        }
        LockDetailContent(
            lockItem = lockItem,
            config = config,
            state = state,
            snackbarHostState = snackbarHostState,
            coroutineScope = coroutineScope,
            onSettingsChanged = onSettingsChanged,
            onBack = onBack,
            onToggle = onToggle,
            onSoundChanged = onSoundChanged,
            onMoreActions = onDelete,
            null,
            onRetry = onRetry
        )
    }
}
