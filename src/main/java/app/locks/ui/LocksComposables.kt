/*
 * Holds shared composable lambdas for the locks screen: a snackbar renderer that shows errors and
 * a preview of LocksScreen filled with sample locks. The preview wires every callback to a no-op
 * object, so tapping, toggling or navigating in the preview has no effect.
 */
package app.locks.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.ErrorSnackbar
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.crow.locks.domain.model.LockItemModelStatus
import com.selvozo.models.LockStatus
import com.selvozo.models.SoundLevel

internal object LocksComposables {

    /**
     * Every snackbar shown through this slot is drawn as ErrorSnackbar, whatever the message is.
     */
    val snackbarContent: @Composable (SnackbarData) -> Unit = {
        ErrorSnackbar(snackbarData = it)
    }

    /**
     * The sample list covers each visible case once: locked, unlocked, an overlong label to test
     * wrapping, a LOADING item and an Unknown relay state with a disconnected status text.
     */
    val lockListPreview = @Composable {
        // The arguments are positional, so they must follow LocksScreen's parameter order; the
        // two-argument IgnoreLockChangeLambda and the one-argument LockItemClickLambda only fit
        // the slots whose types match, and Modifier is the empty companion modifier.
        LocksScreen(
            LocksUiState(
                locks = listOf(
                    LockItemModel(
                        serial = "serial1",
                        label = "locked",
                        relayState = LockStatus.Locked,
                        statusText = "Locked 01/01 12:34",
                        lockItemModelStatus = LockItemModelStatus.FINISHED,
                        soundLevel = SoundLevel.LOW,
                        isSelected = false,
                        canChangeSounds = true
                    ),
                    LockItemModel(
                        serial = "serial2",
                        label = "Unlocked",
                        relayState = LockStatus.Unlocked,
                        statusText = "Unlocked 01/01 12:34",
                        lockItemModelStatus = LockItemModelStatus.FINISHED,
                        soundLevel = SoundLevel.HIGH,
                        isSelected = false,
                        canChangeSounds = true
                    ),
                    LockItemModel(
                        serial = "serial3",
                        label = "Really very long label for a doorlock",
                        relayState = LockStatus.Locked,
                        statusText = "Locked 01/01 12:38",
                        lockItemModelStatus = LockItemModelStatus.FINISHED,
                        soundLevel = SoundLevel.LOW,
                        isSelected = false,
                        canChangeSounds = true
                    ),
                    LockItemModel(
                        serial = "serial3",
                        label = "Loading",
                        relayState = LockStatus.Unlocked,
                        statusText = "Locked 01/01 12:38",
                        lockItemModelStatus = LockItemModelStatus.LOADING,
                        soundLevel = SoundLevel.LOW,
                        isSelected = false,
                        canChangeSounds = true
                    ),
                    LockItemModel(
                        serial = "serial3",
                        label = "Unknown",
                        relayState = LockStatus.Unknown,
                        statusText = "Disconnected 01/01 12:34",
                        lockItemModelStatus = LockItemModelStatus.FINISHED,
                        soundLevel = SoundLevel.LOW,
                        isSelected = false,
                        canChangeSounds = true
                    ),
                )
            ),
            EmptyCallbackA,
            EmptyCallbackB,
            IgnoreLockChangeLambda,
            EmptyCallbackC,
            EmptyCallbackD,
            Modifier,
            LockItemClickLambda,
        )
    }
}
