/*
 * Keeps fixed composable slot contents for the lock settings screen in one object and previews
 * DoorLockSettings with sample data. Because the lambdas are object properties, each is built once
 * and the same reference is returned on every read, so passing them as slots adds no new lambda
 * per recomposition. The preview fills every callback with a do-nothing function object, so it
 * renders without any handlers attached.
 */
package app.locks.config

import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.locks.ui.LocksUiState
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.crow.locks.domain.model.LockItemModelStatus
import com.selvozo.models.LockStatus
import com.selvozo.models.SoundLevel

internal object LockConfigSingletons {
    val titleLambda: @Composable () -> Unit = {
        Text(AppTheme.stringResource(R.string.lock_detail_title), style = AppTheme.typography.heading)
    }
    /**
     * Icons here pass a null contentDescription, so accessibility services treat them as
     * decorative.
     */
    val navIconLambda: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.icon_tab_back_arrow), contentDescription = null)
    }
    val subtitleLambda: @Composable () -> Unit = {
        Text(AppTheme.stringResource(R.string.lock_name_subtitle), style = AppTheme.typography.heading)
    }
    val trailingIconLambda: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.icon_lock_name_trailing), contentDescription = null)
    }
    val bodyTextLambda: @Composable () -> Unit = {
        Text(AppTheme.stringResource(R.string.lock_sounds_description), style = AppTheme.typography.heading)
    }
    val actionIconLambda: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.icon_stop_sharing), contentDescription = null)
    }
}

@Composable
@Preview
fun LockConfigPreview() {
    // Arguments are positional, so their order must follow DoorLockSettings' parameter list.
    DoorLockSettings(
        LockItemModel(
            zoneID = "",
            lockName = "This is the name of the door lock",
            status = LockStatus.Locked,
            itemStatus = LockItemModelStatus.FINISHED,
            soundLevel = SoundLevel.LOW,
            online = true,
            locked = true,
        ),
        LocksUiState(15, null, false),
        EmptyAction,
        IgnoreStringPair,
        IgnoreCallbackPair,
        IgnoreBoolString,
        IgnoreLevelString,
        NoOpAction,
        NoOpDismiss,
    )
}
