/*
 * Holds composable lambdas for the temperature alert UI, each created once as a field and reused
 * wherever it is referenced. They are an icon tagged as the location back control, a white icon
 * badge followed by a small spacer, and a preview of the location selection content built from
 * sample devices. Each one is registered through composableLambdaInstance with its own integer
 * key. The init block builds a wrapper that places the preview content inside BoxWithContent.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.BoxWithContent
import app.components.IconBadgeFromResource
import app.theme2.JupiterDimens as AppDimens
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice

object TemperatureAlertComposables {

    /**
     * Icon from a drawable resource id, with its content description read from a string resource
     * through the theme. Because padding comes after size, the 2.dp end inset is taken out of the
     * fixed largeIconSize rather than added to it.
     */
    @JvmField
    val backIcon: ComposableLambda = composableLambdaInstance(1263746048, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Icon(
                painter = painterResource(2131165492),
                contentDescription = AppTheme.stringResource(2131951895, composer, 0),
                modifier = Modifier.size(AppSpacing.largeIconSize)
                    .testTag("Temperature.Alert.Location.Back")
                    .padding(end = 2.dp)
            )
        }
    }

    /**
     * White-style badge drawn from a drawable resource id, with iconSize for the icon and
     * badgeSize for the badge, followed by a 2.dp wide spacer that separates it from whatever
     * follows in a row.
     */
    @JvmField
    val alertBadge: ComposableLambda = composableLambdaInstance(-665564014, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconBadgeFromResource(2131165501, JupiterIconBadgeStyle.White, null, AppSpacing.iconSize, AppDimens.badgeSize, false, null, composer, 48, 100)
            Spacer(modifier = Modifier.width(2.dp))
        }
    }

    // Preview data for the location selection content.
    @JvmField
    val locationPreviewContent: ComposableLambda = composableLambdaInstance(-566905918, false) { _: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val key = PlaceKey.LIVING_ROOM_PLACE
            // The sample temperatures are strings running from "-10" to "44", which lies within
            // the -10 to 45 range that TemperatureRangeSlider offers. Two entries are door-mounted
            // with the "VibrationSensor" name, and the first and fourth have their final flag set
            // to true.
            val device = TemperatureDevice(null, null, null, "10", null, null, null, null, true)
            val type = MountType.DOOR
            val list = listOf(
                device,
                TemperatureDevice(null, null, null, "13", null, null, type, "VibrationSensor", false),
                TemperatureDevice(null, null, null, "0", null, null, type, "VibrationSensor", false),
                TemperatureDevice(null, null, null, "-10", null, null, null, null, true),
                TemperatureDevice(null, null, null, "44", null, null, null, null, false)
            )
            // The room is built with the living room key and the five sample devices. The device
            // and location callbacks are preview objects, and the remaining content arguments are
            // null.
            LocationSelectionContent(
                RoomTemperatures(null, null, key, null, 0, list, 21),
                null,
                null,
                PreviewDeviceCallback,
                PreviewLocationCallback,
                null,
                composer,
                28088
            )
        }
    }

    init {
        // Page wrapper around the preview content; the instance is not kept.
        composableLambdaInstance(-1633444423, false) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The wrapper hands locationPreviewContent to BoxWithContent as its column
                // content.
                BoxWithContent(null, locationPreviewContent, composer, 48, 1)
            }
        }
    }
}
