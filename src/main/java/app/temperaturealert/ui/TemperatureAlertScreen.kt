/*
 * Renders the temperature alert location picker: a header with a back button, a property row and
 * one row per sensor, all in one vertically scrolling column. DetailsScreen wires these parts
 * together and routes every choice through a single onSensorSelect callback, which gets null for
 * the property and the tapped device for a sensor. Which radio is selected follows from the alert
 * and the currently picked device, both owned by the caller and passed back in; these composables
 * hold no selection state.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import app.theme2.scaledTextStyle
import app.ui.compose.IconBadgeFromResource
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import app.ui.semantics.exposeTestTag
import com.selvozo.crow.R
import app.lanredex.PlaceKeyResources
import app.temperature.details.describeDeviceLocation
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert

/**
 * Header only; back navigation is left to the caller through onBackClick.
 */
@Composable
fun LocationAlertScreen(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Box stacks its children, so the back button at the top start and the title at the top center
    // share the same top area instead of sitting side by side.
    Box(modifier = modifier.fillMaxWidth().padding(top = 16.dp)) {
        IconButton(
            modifier = Modifier.align(Alignment.TopStart),
            onClick = onBackClick
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // The title gets another 16 dp of top padding on top of the Box's own 16 dp.
        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.TopCenter)
                .testTag("Temperature.Alert.Location.Header"),
            text = AppTheme.stringResource(id = R.string.temp_alert_location_header),
            color = AppTheme.colors.foreground.primary,
            style = scaledTextStyle(AppTheme.typography.heading5, 1.1f),
        )
    }
}

@Composable
fun DetailsScreen(
    temperatures: RoomTemperatures,
    alert: TemperatureAlert?,
    device: TemperatureDevice?,
    onBackClick: () -> Unit,
    onSensorSelect: (TemperatureDevice?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered, so the scroll position survives recomposition; the passed
    // modifier comes before the scroll and the tags.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).exposeTestTag()
            .testTag("Temperature.Details.Alert.Location")
    ) {
        LocationAlertScreen(onBackClick = onBackClick)
        // The property row and its radio both report null through the same callback that the
        // sensor rows use.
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
    // A section heading, then one clickable row with the icon, the room name, the average
    // temperature and the radio.
    Column(modifier = modifier) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 34.dp, bottom = 8.dp)
                .testTag("Temperature.Alert.Location.Property.Text"),
            text = AppTheme.stringResource(id = R.string.temp_room_property),
            color = AppTheme.colors.foreground.primary,
            style = scaledTextStyle(AppTheme.typography.bodySmall, 1.5f),
        )
        // A tap on the row and a tap on the radio both run onAction, so either one picks the
        // property.
        Row(
            modifier = Modifier.exposeTestTag()
                .testTag("Temperature.Alert.Location.Property.Item")
                .fillMaxWidth()
                .clickable(onClick = onAction),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PropertyIconContent()
            // weight(1f) gives the text column the space left over by the icon and the radio,
            // which pushes the radio to the end of the row.
            Column(Modifier.weight(1f)) {
                // The label resource is looked up from the room key through PlaceKeyResources.
                Text(
                    text = AppTheme.stringResource(id = PlaceKeyResources.getLabelRes(key = temperatures.key)),
                    style = scaledTextStyle(AppTheme.typography.bodySmall, 1.0f),
                )
                // A null average prints as "__°"; otherwise the value's string form is followed by
                // the degree sign.
                Text(
                    text = "${temperatures.averageTemperature ?: "__"}°",
                    style = scaledTextStyle(AppTheme.typography.bodyLarge, 1.0f),
                    color = AppTheme.colors.foreground.secondary,
                )
            }
            PropertyAlertContent(alert = alert, device = device, onClick = onAction)
        }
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
    // Uses the same heading layout as PropertySection, 34 dp above and 8 dp below, followed by the
    // sensor rows.
    Column(modifier = modifier) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 34.dp, bottom = 8.dp)
                .testTag("Temperature.Alert.Sensor.Info.Text"),
            text = AppTheme.stringResource(id = R.string.temp_room_sensor),
            color = AppTheme.colors.foreground.primary,
            style = scaledTextStyle(AppTheme.typography.bodySmall, 1.5f),
        )
        Column {
            // Adds one row per component in list order; an empty list leaves just the heading.
            temperatures.components.forEach { sensor ->
                // A chosen device wins over the alert's stored sensor.
                val selected = when {
                    device != null -> device.deviceId == sensor.deviceId
                    alert == null -> false
                    else -> alert.sensorId == sensor.deviceId
                }
                // Shared by the row and its radio, so both pass this sensor to onSensorSelect.
                val onClick = { onSensorSelect(sensor) }
                // The wrapper is remembered per section modifier and ignores the Modifier passed
                // in, so each row's chain starts from the section's modifier, which the outer
                // Column also receives.
                Row(
                    modifier = remember(modifier) { SensorItemModifier(modifier) }(Modifier)
                        .fillMaxWidth()
                        .clickable(onClick = onClick),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SensorIconContent(sensor)
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = sensor.describeDeviceLocation(),
                            style = scaledTextStyle(AppTheme.typography.bodySmall, 1.0f),
                        )
                        Text(
                            text = "${sensor.temperature ?: "__"}°",
                            color = AppTheme.colors.foreground.secondary,
                            style = scaledTextStyle(AppTheme.typography.bodyLarge, 1.0f),
                        )
                    }
                    // The radio only reflects selected; the caller must pass back a new device or
                    // alert for it to change.
                    SensorAlertContent(alerting = selected, selectAction = onClick)
                }
            }
        }
    }
}

/** The property's badge in the location list. */
@Composable
fun PropertyIconContent() {
    // Always uses the generic place icon, unlike the sensor rows, whose icon depends on the
    // device.
    IconBadgeFromResource(resId = R.drawable.place_icon_other, style = JupiterIconBadgeStyle.White)
    Spacer(modifier = Modifier.width(8.dp))
}

/**
 * The property's radio: selected when neither the alert nor the pick names a sensor, or when the
 * picked device has no id.
 */
@Composable
fun PropertyAlertContent(alert: TemperatureAlert?, device: TemperatureDevice?, onClick: () -> Unit) {
    // LocationRadioContentLambda returns a function built from the three arguments, and that
    // function is called at once inside this composable.
    LocationRadioContentLambda(alert, device, onClick)()
}
