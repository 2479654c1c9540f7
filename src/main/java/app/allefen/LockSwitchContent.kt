/*
 * Shows the lock as a toggle row tagged "Lock.Switch". Its checked, enabled and loading flags
 * mirror the model, and each change goes to onToggle together with that model.
 */
package app.allefen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.daldenix.LockToggleHandler
import com.selvozo.jupiter.models.liveapp.JupiterLockItemModel
import app.ui.compose.ToggleRow
import testing.TestTagMarker

@Composable
fun LockSwitchContent(model: JupiterLockItemModel, onToggle: LockToggleHandler) {
    ToggleRow(
        modifier = TestTagMarker.withTestTag(
            androidx.compose.foundation.layout.f_2.j(Modifier, 0.0f, 10.0f, 0.0f, 0.0f, 13), "Lock.Switch"),
        checked = model.isLocked,
        enabled = model.isEnabled,
        loading = model.isLoading,
        onCheckedChange = LockActionCallbacks(onToggle, model))
}
