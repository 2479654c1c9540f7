/*
 * Shows the lock's sound level as uppercase text, picked from three string resources by level,
 * followed by a fixed trailing icon.
 */
package app.locks.config

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.JupiterDimens as Dimens
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.models.SoundLevel
import java.util.Locale

@Composable
internal fun SoundLevelLabel(lockItemModel: LockItemModel) {
    val labelRes: Int? = when (lockItemModel.soundLevel) {
        SoundLevel.HIGH -> 2131952343
        SoundLevel.LOW -> 2131952575
        SoundLevel.DISABLED -> 2131952847
        else -> null
    }
    labelRes?.let {
        Text(
            AppTheme.stringResource(it).uppercase(Locale.getDefault()),
            style = AppTheme.typography.bodyExtraSmall
        )
    }
    // The trailing icon is drawn even when the level has no label.
    Icon(
        painterResource(2131165493),
        null,
        Modifier.padding(start = 8.dp).size(Dimens.iconSize)
    )
}
