/*
 * Lays out one lock as a row. The label and an optional status line fill the space left of a
 * switch. Tapping the row reports the lock through onClick, and flipping the switch reports the
 * new checked value with the lock through onToggle.
 */
package app.locks.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.models.LockStatus

/**
 * One lock of the list: its name and status, and a switch that locks (on) or unlocks (off) it.
 * The switch is off while the lock's state is loading or unknown.
 */
@Composable
internal fun LockListItem(
    entity: LockItemModel,
    onClick: (LockItemModel) -> Unit,
    onToggle: (Boolean, LockItemModel) -> Unit,
) {
    // The whole row is clickable, and its test tag carries the lock's serial so tests can pick out
    // a single lock.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(entity) }
            .padding(vertical = 12.dp)
            .testTag("Locks.Screen.Item." + entity.serial),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the switch leaves, which keeps the switch
        // at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = entity.label, style = AppTheme.typography.heading6, color = AppTheme.colors.foreground.primary)
            // The status line is left out when statusLabel is null.
            entity.statusLabel?.let {
                Text(text = it, style = AppTheme.typography.bodyNormal, color = AppTheme.colors.foreground.secondary)
            }
        }
        // checked is true only for LockStatus.Locked. It is read from the entity and not changed
        // here, so the switch moves only once the caller supplies an entity with a new status. It
        // is disabled while unknownOrLoadingStatus is true.
        Switch(
            checked = entity.lockStatus == LockStatus.Locked,
            onCheckedChange = { checked -> onToggle(checked, entity) },
            enabled = !entity.unknownOrLoadingStatus,
        )
    }
}
