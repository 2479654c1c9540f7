/*
 * Draws a small icon that matches the lock's current sound level, with 2 dp of horizontal padding.
 */
package app.locks.config

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.models.SoundLevel

@Composable
internal fun SoundLevelIcon(lockItemModel: LockItemModel) {
    val soundRes: Int? = when (lockItemModel.soundLevel) {
        SoundLevel.HIGH -> 2131165677
        SoundLevel.LOW -> 2131165678
        SoundLevel.DISABLED -> 2131165679
        else -> null
    }
    // Any level other than the three listed gives null, and then no icon is composed.
    soundRes?.let {
        Icon(
            painterResource(it),
            null,
            Modifier.padding(horizontal = 2.dp)
        )
    }
}
