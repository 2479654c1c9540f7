/*
 * Keeps the device list, alert, device, theme and modifier of one InfoText call so that Compose
 * can replay that call when the scope recomposes. The flags passed to invoke are ignored.
 */
package app.temperaturealert.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.shared.InfoTextTheme
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda

// Restarts InfoText with the captured arguments.
class TemperatureAlertScreenContent2(
    val deviceFlow: ImmutableList<TemperatureDevice>,
    val alert: TemperatureAlert,
    val device: TemperatureDevice,
    val changed: Int,
    val theme: InfoTextTheme,
    val modifier: Modifier,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored changedFlags with the lowest bit set are sent through updateChangedFlags.
        // changed is InfoText's own argument and is forwarded unchanged, separate from the
        // recomposition flags.
        InfoText(
            deviceFlow,
            alert,
            device,
            changed,
            theme,
            modifier,
            composer,
            updateChangedFlags(this.changedFlags or 1)
        )
    }
}
