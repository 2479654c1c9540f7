/*
 * Builds the content of a temperature sensor's details row as a lambda that takes padding. The row
 * holds the device icon, a column of messages, a warning icon and the current reading. Alerts
 * count for this device only when their sensorId equals the device's deviceId. A remembered
 * `expanded` flag is seeded from the alert thresholds when the row is first composed. Composing
 * the message column overwrites that flag, and the flag then picks the alerting icon variant and
 * the warning icon's content description.
 */
package app.temperature.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.selvozo.models.lanredex.TemperatureDevice
import components.DeviceIcon
import devices.deviceIcon
import testing.resourceTestTag
import testing.testTagsAsResourceId
import app.theme2.JupiterDimens as IconSizes
import theme.Spacings
import theme.TemperatureTheme
import ui.withAlpha

/**
 * Callers get back a lambda and must invoke it to draw anything; its PaddingValues argument is
 * never read, and the row pads itself by 16.dp on all sides.
 */
@Composable
fun TemperatureDetailsScreen(
    device: TemperatureDevice,
    uiState: TemperatureDetailsUiState,
): @Composable (PaddingValues) -> Unit = {
    ConstraintLayout(
        modifier = Modifier
            .testTagsAsResourceId()
            .fillMaxWidth()
            .background(color = TemperatureTheme.colors.controls.background)
            .padding(all = 16.dp),
    ) {
        // Four references set the horizontal order: the icon at the start, the messages between
        // the icon and the warning icon, and the temperature at the end.
        val (icon, messageColumn, alertIcon, temperatureText) = createRefs()

        // Starts expanded when the reading is outside an alert's thresholds;
        // a set low threshold is checked instead of the high one.
        val expanded = remember {
            // The temperature must be a number string such as "21.5", because toDouble throws
            // NumberFormatException on anything else, such as "".
            val temperature = device.temperature
            // When uiState is not Success, or there is no reading, the row starts collapsed.
            val isOutsideThresholds = uiState is TemperatureDetailsUiState.Success &&
                temperature != null &&
                uiState.alerts.filter { it.sensorId == device.deviceId }.any { alert ->
                    alert.thresholdLow?.let { thresholdLow ->
                        temperature.toDouble() < thresholdLow
                    } ?: alert.thresholdHigh?.let { thresholdHigh ->
                        temperature.toDouble() > thresholdHigh
                    } ?: false
                }
            // remember has no keys, so this seed is computed only on the first composition; later
            // changes to device or uiState do not recompute it here.
            mutableStateOf(value = isOutsideThresholds)
        }

        // The alerting variant of the icon is chosen whenever the flag is true, so any threshold
        // breach changes the device icon as well.
        val deviceIcon = device.deviceIcon(alerting = expanded.value)
        Box(
            modifier = Modifier
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(end = 8.dp),
        ) {
            DeviceIcon(
                deviceIcon.icon,
                deviceIcon.color,
                size = IconSizes.xlarge,
                padding = Spacings.small,
            )
        }

        // This is true for any alert on this sensor, even one the reading stays within, so the
        // warning icon can show while the row is collapsed.
        val hasAlerts = uiState is TemperatureDetailsUiState.Success &&
            uiState.alerts.any { it.sensorId == device.deviceId }

        Column(
            modifier = Modifier.constrainAs(messageColumn) {
                top.linkTo(parent.top)
                start.linkTo(icon.end)
                end.linkTo(alertIcon.start)
                // fillToConstraints lets the messages use the width left between the icon and the
                // warning icon and wrap there, rather than push the temperature aside.
                width = Dimension.fillToConstraints
            },
        ) {
            // Messages are shown in the order they are added: location, above-threshold warning,
            // below-threshold warning, then low battery.
            val messages = mutableListOf<TemperatureDetailsSensorMessage>()
            messages.add(
                element = TemperatureDetailsSensorMessage(
                    message = device.location(),
                    style = TemperatureTheme.typography.listItemPrimary
                        .copy(lineHeight = 16.sp)
                        .withAlpha(alpha = 1f),
                    textColor = TemperatureTheme.colors.listItem.primaryText,
                    testTag = "ListItem.Title",
                ),
            )
            // In any state other than Success, only the location and perhaps the low-battery line
            // appear.
            if (uiState is TemperatureDetailsUiState.Success) {
                val settingsAlert = uiState.alerts.filter { it.sensorId == device.deviceId }
                // With no reading, no threshold message is added and the expanded flag is left as
                // it was.
                device.temperature?.let { temp ->
                    val isTooHigh = settingsAlert.any { alert ->
                        alert.thresholdHigh?.let { thresholdHigh ->
                            temp.toDouble() > thresholdHigh
                        } ?: false
                    }

                    // Unlike the seed, high and low are checked on their own, so both can be true.
                    // For example, alerts with high 25 and low 30 and a reading of "27" add both
                    // warnings.
                    val isTooLow = settingsAlert.any { alert ->
                        alert.thresholdLow?.let { thresholdLow ->
                            temp.toDouble() < thresholdLow
                        } ?: false
                    }

                    if (isTooHigh) {
                        // The number shown comes from the first alert for this sensor that has a
                        // high threshold, which need not be the alert that was breached. It is
                        // appended after a space, followed by a degree sign.
                        val alert = TemperatureTheme.stringResource(
                            id = R.string.temperature_details__alert___temperature_above_threshold,
                        ) + " ${
                            settingsAlert.first { item ->
                                item.thresholdHigh != null
                            }.thresholdHigh
                        }°"

                        messages.add(
                            element = TemperatureDetailsSensorMessage(
                                message = alert,
                                style = TemperatureTheme.typography.listItemSecondary
                                    .withAlpha(alpha = 0.9f),
                                textColor = TemperatureTheme.colors.listItem.secondaryText,
                                testTag = "Temperature.Alert.Above.Warning",
                            ),
                        )
                    }

                    if (isTooLow) {
                        // As above, the first alert with a low threshold supplies the number
                        // shown.
                        val alert = TemperatureTheme.stringResource(
                            id = R.string.temperature_details__alert___temperature_below_threshold,
                        ) + " ${
                            settingsAlert.first { item ->
                                item.thresholdLow != null
                            }.thresholdLow
                        }°"

                        messages.add(
                            element = TemperatureDetailsSensorMessage(
                                message = alert,
                                style = TemperatureTheme.typography.listItemSecondary
                                    .withAlpha(alpha = 0.9f),
                                textColor = TemperatureTheme.colors.listItem.secondaryText,
                                testTag = "Temperature.Alert.Below.Warning",
                            ),
                        )
                    }

                    // The flag is written here during composition and checks both thresholds, so
                    // it can differ from the seed. For example, an alert with low 10 and high 30
                    // and a reading of "35" starts collapsed but is set to expanded here.
                    expanded.value = isTooHigh || isTooLow
                }
            }

            // The low-battery line is added regardless of uiState or of the reading.
            if (device.lowBattery) {
                messages.add(
                    element = TemperatureDetailsSensorMessage(
                        message = TemperatureTheme.stringResource(id = R.string.temperature_details__low_battery),
                        style = TemperatureTheme.typography.listItemSecondary
                            .withAlpha(alpha = 0.9f),
                        textColor = TemperatureTheme.colors.listItem.secondaryText,
                        testTag = "Temperature.Component.Low.Battery",
                    ),
                )
            }

            // Each message is capped at three lines and tagged with its own test tag.
            messages.forEach {
                Text(
                    text = it.message,
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .testTag(it.testTag),
                    color = it.textColor,
                    maxLines = 3,
                    style = it.style,
                )
            }
        }

        // With no alerts, alpha 0 hides the icon but it still takes its space, so the temperature
        // keeps the same position in every row.
        Icon(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .size(size = IconSizes.xlarge)
                .constrainAs(alertIcon) {
                    top.linkTo(parent.top)
                    end.linkTo(temperatureText.start)
                }
                .alpha(if (hasAlerts) 1f else 0f)
                .testTag("TemperatureDetails.ListItem.Alert.Icon"),
            painter = painterResource(
                id = R.drawable.ic_notification_warning,
            ),
            contentDescription = when {
                // The expanded case is tested first, so an expanded row always gets the collapse
                // description.
                expanded.value ->
                    TemperatureTheme.stringResource(
                        id = R.string
                            .temperature_details__collapse_alert_description,
                    )

                // With alerts but collapsed, the expand description is used. With no alerts it is
                // null, matching the hidden icon.
                hasAlerts ->
                    TemperatureTheme.stringResource(
                        id = R.string
                            .temperature_details__expand_alert_description,
                    )

                else -> null
            },
            tint = TemperatureTheme.colors.listItem.iconTint,
        )

        // A null reading is shown as "__°". Otherwise the raw string is shown as given, followed
        // by a degree sign.
        Text(
            modifier = Modifier
                .resourceTestTag("TemperatureDetails.ListItem.Temperature")
                .constrainAs(temperatureText) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            text = "${device.temperature ?: "__"}°",
            maxLines = 1,
            style = TemperatureTheme.typography.displayMini.withAlpha(alpha = 1f),
        )
    }
}
