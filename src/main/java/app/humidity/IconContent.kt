/*
 * Draws a device's icon badge. PanelUserApi.toBadge supplies the icon resource and its visibility,
 * and both padding and corner radius come from JupiterDimens under two import aliases.
 */
package app.humidity

import com.selvozo.models.lanredex.HumidityDeviceDTO
import androidx.compose.runtime.Composable

import app.theme2.JupiterDimens as AppDimens
import app.theme2.JupiterDimens as AppSpacing

import app.ui.components.PanelUserApi

import app.ui.compose.BadgeComponents

internal class IconContent(private val place: HumidityDeviceDTO) {

    @Composable
    operator fun invoke() {
        val badge = PanelUserApi.toBadge(place)
        BadgeComponents.IconBadgeFromResource(
            iconRes = badge.iconRes,
            iconVisibility = badge.iconVisibility,
            padding = AppSpacing.badgePadding,
            rounding = AppDimens.badgeCornerRadius
        )
    }
}
