/*
 * Calls the DoorLockSettings composable again with a fixed set of captured arguments, so that call
 * can be stored and run later as a (Composer, Int) function. Each constructor value goes through
 * in the order DoorLockSettings expects, followed by the composer supplied at call time and the
 * two flag masks.
 */
package app.locks.config

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.locks.model.LockConfigState
import app.locks.ui.LocksUiState
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.models.SoundLevel
import kotlinx.coroutines.CoroutineScope

internal class DoorLockSettingsContent(
    private val lockItemModel: LockItemModel,
    private val configState: LockConfigState,
    private val locksUiState: LocksUiState,
    private val snackbarHostState: SnackbarHostState,
    private val scope: CoroutineScope,
    private val showSmsCodeDialog: (() -> Unit, (String) -> Unit) -> Unit,
    private val onNavigateBack: () -> Unit,
    private val onNameChange: (String, String) -> Unit,
    private val onAutolockChange: (Boolean, String) -> Unit,
    private val onSoundLevelChange: (SoundLevel, String) -> Unit,
    private val modifier: Modifier,
    private val onMessageShown: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The captured changed mask gets its lowest bit set and then goes through
        // updateChangedFlags. The default mask is forwarded exactly as captured.
        val changedFlags = updateChangedFlags(changed or 1)
        val defaultFlags = default
        DoorLockSettings(
            lockItemModel,
            configState,
            locksUiState,
            snackbarHostState,
            scope,
            showSmsCodeDialog,
            onNavigateBack,
            onNameChange,
            onAutolockChange,
            onSoundLevelChange,
            modifier,
            onMessageShown,
            composer,
            changedFlags,
            defaultFlags
        )
    }

}
