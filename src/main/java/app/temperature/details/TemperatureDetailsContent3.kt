/*
 * Builds a room's temperature details screen as a scrolling column under a pull-to-refresh
 * indicator. It shows a header, then an average card whose icon, subtitle and alert text come from
 * the room's alerts. Below that sit a grid of per-device rows and, when enabled, a
 * threshold-settings section that varies with the alert state. The indicator spins only while the
 * alert state is Loading. Threshold taps are passed to the actions with the matching alert, which
 * may be null.
 */
package app.temperature.details

import alerts.isOutOfThreshold
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.crow.home.products.temperatures.TemperatureAverageCard
import com.selvozo.jupiter.component.InformationType
import com.selvozo.models.lanredex.RoomTemperatures
import app.ui.compose.ItemGrid
import app.ui.compose.ListItem
import components.Show
import app.ui.compose.ShowSingleMessage
import app.ui.compose.showHeader
import kotlinx.collections.immutable.toImmutableList
import loading.LoadingDots
import places.placeNameResource
import styles.lineHeightScaled
import testing.testIdentifier
import app.theme2.AppTheme
import app.resources.ResourceProvider

/**
 * Private composable; all data and callbacks come in as parameters, so it holds no state beyond
 * the remembered scroll position.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TemperatureDetailsContent(
    temperatures: RoomTemperatures,
    alertState: TemperatureAlertState,
    pullRefreshState: PullRefreshState,
    translationService: ResourceProvider,
    showAlertSettings: Boolean,
    actions: TemperatureDetailsActions,
) {
    // The Box lets the refresh indicator, declared after the column, be drawn on top of the
    // scrolling content.
    Box {
        // The header title appends the index only when it is above zero, so index 2 adds " 2" and
        // index 0 adds nothing; a null floorKey leaves the subtitle empty.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // Header
            showHeader(
                headerTitle = (AppTheme.stringHeader(placeNameResource(temperatures.key)) +
                    if (temperatures.index > 0) " " + temperatures.index else ""),
                modifier = Modifier
                    .testIdentifier("TemperatureDetails.Header")
                    .padding(bottom = 24.dp),
                headerSubtitle = temperatures.floorKey?.let { AppTheme.stringHeader(placeNameResource(it)) } ?: "",
                titleStyle = AppTheme.typography.heading,
                trailingContent = { RoomTemperatureBadge(temperatures) },
            )

            // Alert indicator
            if (alertState !is TemperatureAlertState.Unavailable) {
                // Only the Loaded state computes real values; every other state that reaches this
                // point falls through to the defaults below.
                val (showHeaderIcon, subtitle, alertText) = if (alertState is TemperatureAlertState.Loaded) {
                    val roomAlerts = alertState.alerts
                    // Alerts with a null sensorId are treated as room-wide, and the header icon
                    // appears if any exists.
                    val showIcon = roomAlerts.any { it.sensorId == null }
                    // For each room-wide alert, a high threshold below the average adds a "too
                    // hot" line, and a low threshold above it adds a "too cold" line. All hot
                    // lines come before cold ones, joined by newlines. For example, with an
                    // average of 25, a high threshold of 24 and a low threshold of 26, the result
                    // is two lines. A null average yields an empty subtitle.
                    val averageSubtitle = temperatures.averageTemperature?.let { average ->
                        roomAlerts
                            .filter { it.sensorId == null }
                            .mapNotNull { alert ->
                                alert.thresholdHigh
                                    ?.takeIf { it < average.toInt() }
                                    ?.let { threshold ->
                                        "${translationService.getString(R.string.s_20_further_info_temp_too_hot)} $threshold°"
                                    }
                            }
                            .plus(
                                roomAlerts
                                    .filter { it.sensorId == null }
                                    .mapNotNull { alert ->
                                        alert.thresholdLow
                                            ?.takeIf { it > average.toInt() }
                                            ?.let { threshold ->
                                                "${translationService.getString(R.string.s_20_further_info_temp_too_cold)} $threshold°"
                                            }
                                    },
                            )
                            .joinToString("\n")
                    } ?: ""
                    // The third value picks the alert title when any alert is out of threshold,
                    // the OK text when alerts exist but none is breached, and null when the list
                    // is empty.
                    Triple(
                        showIcon,
                        averageSubtitle,
                        when {
                            // Unlike the icon and subtitle, this check covers sensor-specific
                            // alerts too. It compares each against the average's string form.
                            roomAlerts.any { isOutOfThreshold(it, temperatures.averageTemperature.toString()) } ->
                                translationService.getString(R.string.s_29_temperature_in_alert_title)
                            roomAlerts.isNotEmpty() -> translationService.getString(R.string.s_18_temperatures_info_text_ok)
                            else -> null
                        },
                    )
                } else {
                    // The defaults are no icon, an empty subtitle (so showSubtitle becomes false)
                    // and no alert text.
                    Triple(false, "", null)
                }
                // The card appears in every state except Unavailable, including Loading.
                TemperatureAverageCard(
                    averageTemp = temperatures.averageTemperature,
                    showSubtitle = subtitle.isNotEmpty(),
                    showHeaderIcon = showHeaderIcon,
                    averageSubtitle = subtitle,
                    averageAlertText = alertText,
                )
            }

            // Device grid
            if (temperatures.components.isNotEmpty()) {
                // Clipping gives the device grid the theme's medium rounded shape.
                val gridModifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                // Each component becomes one custom grid item, in list order.
                ItemGrid(
                    gridItems = temperatures.components.map { component ->
                        ListItem.CustomItem {
                            // Every row gets the whole alert state, so each row decides for itself
                            // how to show alerts.
                            TemperatureDeviceRow(
                                device = component,
                                alertState = alertState,
                            )
                        }
                    }.toImmutableList(),
                    modifier = gridModifier,
                )

                // Alert settings
                if (showAlertSettings) {
                    // The settings section is reachable only when the room has devices and
                    // showAlertSettings is true.
                    Text(
                        text = AppTheme.stringHeader(R.string.s_12_temperatures_cannot_auto_enable),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp, bottom = 16.dp),
                        color = AppTheme.colors.text.primary,
                        style = AppTheme.typography.subheading,
                    )
                    // The else branch renders nothing for any state not matched above.
                    when (alertState) {
                        is TemperatureAlertState.Unavailable -> ShowSingleMessage(
                            singleMessage = AppTheme.stringHeader(R.string.s_14_temperatures_alert_howto_turnon),
                            informationType = InformationType.WARNING,
                        )
                        // The same Loading state also drives the refresh indicator, so both show
                        // at once.
                        TemperatureAlertState.Loading -> LoadingDots()
                        is TemperatureAlertState.Loaded -> {
                            // find returns the first alert with a high threshold, or null if none
                            // exists. The null still goes to the item builder and the click
                            // callback.
                            val highAlert = alertState.alerts.find { it.thresholdHigh != null }
                            // This may be the same alert found for the high threshold if it
                            // carries both bounds.
                            val lowAlert = alertState.alerts.find { it.thresholdLow != null }
                            // The list always has exactly two entries, high first and then low.
                            ItemGrid(
                                gridItems = listOf(
                                    createRoomTemperatureItem(
                                        isAlertHigh = true,
                                        alert = highAlert,
                                        hasSpaceAdvancedHeader = alertState.hasSpaceAdvancedHeader,
                                        temperatures = temperatures,
                                        onChangeThresholdLambda = { actions.onHighThresholdClicked(highAlert) },
                                    ),
                                    createRoomTemperatureItem(
                                        isAlertHigh = false,
                                        alert = lowAlert,
                                        hasSpaceAdvancedHeader = alertState.hasSpaceAdvancedHeader,
                                        temperatures = temperatures,
                                        onChangeThresholdLambda = { actions.onLowThresholdClicked(lowAlert) },
                                    ),
                                ).toImmutableList(),
                                modifier = Modifier.testTag("Temperature.Details.Alert.Settings.List"),
                            )
                            // The manual-link hint is shown only in the Loaded branch, under the
                            // settings list.
                            Text(
                                text = AppTheme.stringHeader(R.string.s_28_temperatures_alert_manual_link),
                                modifier = Modifier.padding(top = 8.dp),
                                color = AppTheme.colors.text.secondary,
                                style = AppTheme.typography.body.lineHeightScaled(1.5f),
                            )
                        }
                        else -> Unit
                    }
                }
            } else {
                // Empty state
                Show(AppTheme.stringHeader(R.string.s_57_all_devices_removed_complete_place))
            }
        }

        // Refreshing is bound to the Loading alert state, not to the pull gesture itself, and the
        // indicator is centred at the top of the Box.
        PullRefreshIndicator(
            refreshing = alertState is TemperatureAlertState.Loading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
