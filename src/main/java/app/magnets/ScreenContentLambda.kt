/*
 * invoke forwards to one of two composables depending on kind. It casts the untyped target to the
 * type that composable takes, so target must match kind.
 */
package app.magnets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selvozo.crow.home.zenvelix.home.ui.ZenveLixFragment
import com.selvozo.models.lanredex.EntranceDevice

// Recomposition callback: kind 0 redraws a single device row, any other kind the people screen.
class ScreenContentLambda(
    private val changedFlags: Int,
    private val kind: Int,
    private val target: Any,
) : (Composer, Int) -> Unit {

    /**
     * Both branches ignore the incoming changed value. They pass the stored changedFlags, with the
     * lowest bit set, through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> entranceDeviceRow(target as EntranceDevice, composer, updateChangedFlags(changedFlags or 0x1))
            else -> (target as ZenveLixFragment).ScreenContent(composer, updateChangedFlags(changedFlags or 0x1))
        }
    }

}
