package app.temperaturealert.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.ActionButton
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import app.ui.compose.ListItemRow
import app.ui.modifier.TestTagMarker
import app.ui.text.scaledTextStyle
import app.lanredex.PlaceKeyResources
import app.lanredex.temperature.describeDeviceLocation
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlinx.collections.immutable.toPersistentList

@Composable
fun LocationAlertScreen(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The back button and header share one Box. The header sits 16dp lower and stays centred
    // whatever the button's width.
    Box(modifier = modifier.fillMaxWidth().padding(top = 16.dp)) {
        ActionButton(
            modifier = Modifier.align(Alignment.TopStart),
            onClick = onBackClick
        )
        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.TopCenter)
                .testTag("Temperature.Alert.Location.Header"),
            text = AppTheme.stringResource(id = R.string.temp_alert_location_header),
            color = AppTheme.colors.text.primary,
            style = scaledTextStyle(AppTheme.typography.headlineSmall, 1.1f),
        )
    }
}

/**
 * Stacks the header, the property row and the sensor rows in one scrolling column. The property
 * row reports null and a sensor row reports its own device.
 */
@Composable
fun DetailsScreen(
    temperatures: RoomTemperatures,
    alert: TemperatureAlert?,
    device: TemperatureDevice?,
    onBackClick: () -> Unit,
    onSensorSelect: (TemperatureDevice?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = TestTagMarker.mark(Modifier.verticalScroll(rememberScrollState()))
            .testTag("Temperature.Details.Alert.Location")
    ) {
        LocationAlertScreen(onBackClick = onBackClick)
        // Both the property row and its trailing content call onSensorSelect with null, which
        // means no single sensor is chosen.
        PropertySection(
            temperatures = temperatures,
            alert = alert,
            device = device,
            onAction = {
                onSensorSelect(null)
            }
        )
        SensorListSection(
            temperatures = temperatures,
            alert = alert,
            device = device,
            onSensorSelect = onSensorSelect
        )
    }
}

@Composable
fun PropertySection(
    temperatures: RoomTemperatures,
    alert: TemperatureAlert?,
    device: TemperatureDevice?,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 34.dp, bottom = 8.dp)
                .testTag("Temperature.Alert.Location.Property.Text"),
            text = AppTheme.stringResource(id = R.string.temp_room_property),
            color = AppTheme.colors.text.primary,
            style = scaledTextStyle(AppTheme.typography.titleSmall, 1.5f),
        )
        // A missing average shows as "__°", while 21.5 shows as "21.5°".
        ListItemRow(
            modifier = TestTagMarker.mark(Modifier)
                .testTag("Temperature.Alert.Location.Property.Item"),
            title = AppTheme.stringResource(id = PlaceKeyResources.getLabelRes(key = temperatures.key)),
            titleStyle = scaledTextStyle(AppTheme.typography.titleSmall, 1.0f),
            value = "${temperatures.averageTemperature ?: "__"}°",
            valueStyle = scaledTextStyle(AppTheme.typography.bodyLarge, 1.0f),
            valueColor = AppTheme.colors.text.secondary,
            onClick = onAction,
            leadingContent = { PropertyIconContent() },
            trailingContent = {
                PropertyAlertContent(alert = alert, device = device, onClick = onAction)
            },
        )
    }
}

@Composable
fun SensorListSection(
    temperatures: RoomTemperatures,
    alert: TemperatureAlert?,
    device: TemperatureDevice?,
    onSensorSelect: (TemperatureDevice?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 34.dp, bottom = 8.dp)
                .testTag("Temperature.Alert.Sensor.Info.Text"),
            text = AppTheme.stringResource(id = R.string.temp_room_sensor),
            color = AppTheme.colors.text.primary,
            style = scaledTextStyle(AppTheme.typography.titleSmall, 1.5f),
        )
        // There is one row per component, in the order of temperatures.components. An empty list
        // leaves only the heading.
        ItemColumn(
            items = temperatures.components.map { sensor ->
                // A chosen device wins over the alert's stored sensor.
                val selected = when {
                    // When both device and alert are null, no row is selected. When both are set,
                    // the alert's sensorId is ignored.
                    device != null -> device.deviceId == sensor.deviceId
                    alert == null -> false
                    else -> alert.sensorId == sensor.deviceId
                }
                // The row and its radio share this lambda, so tapping either one reports the same
                // sensor.
                val onClick = { onSensorSelect(sensor) }
                // A missing reading shows as "__°", in the same way as the property average.
                ListItem(
                    title = describeDeviceLocation(sensor),
                    titleStyle = scaledTextStyle(AppTheme.typography.titleSmall, 1.0f),
                    icon = { SensorIconContent(sensor) },
                    description = "${sensor.temperature ?: "__"}°",
                    descriptionColor = AppTheme.colors.text.secondary,
                    descriptionStyle = scaledTextStyle(AppTheme.typography.bodyLarge, 1.0f),
                    onAction = onClick,
                    trailingContent = {
                        SensorAlertContent(alerting = selected, selectAction = onClick)
                    },
                    modifier = remember(modifier) { SensorItemModifier(modifier) },
                )
            }.toPersistentList()
        )
    }
}
