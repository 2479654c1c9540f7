/*
 * Renders the temperature alert settings screen with fixed sample data, so the layout can be
 * previewed without a view model. The sample is editable, has an alert threshold of 1 and holds
 * five devices. Their values cover negative, zero and positive readings. Two are door-mounted
 * vibration sensors, and two are flagged to show the NA screen.
 */
package app.temperaturealert.ui

import F.j_2
import androidx.compose.runtime.Composable
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice

/**
 * The last two positional arguments of TemperatureAlertScreenData are null and false. uiEvents is
 * a default TemperatureAlertSettingsUiEvents, so nothing is loading, no error is set and no close
 * or delete result is pending. EmptyAction, IgnoreAlertCallback and IgnoreStringCallback do
 * nothing, so dismissing, saving or storing in the preview changes no state.
 */
internal val PagePreviewLambda: @Composable j_2.() -> Unit = {
    val mockState =
        TemperatureAlertScreenData(
            isReadOnly = false,
            temperatureSensors =
                RoomTemperatures(
                    temperature = 0,
                    devices =
                        listOf(
                            TemperatureDevice(
                                value = "10",
                                showNAScreen = true,
                            ),
                            TemperatureDevice(
                                value = "13",
                                type =
                                    MountType.DOOR,
                                productType =
                                    "VibrationSensor",
                                showNAScreen = false,
                            ),
                            TemperatureDevice(
                                value = "0",
                                type =
                                    MountType.DOOR,
                                productType =
                                    "VibrationSensor",
                                showNAScreen = false,
                            ),
                            TemperatureDevice(
                                value = "-10",
                                showNAScreen = true,
                            ),
                            TemperatureDevice(
                                value = "44",
                                showNAScreen = false,
                            ),
                        ),
                    alertThreshold = 1,
                ),
            null,
            false,
        )

    TemperatureAlertSettingsScreen(
        state = mockState,
        uiEvents = TemperatureAlertSettingsUiEvents(),
        modifier = null,
        ignoreDismiss = EmptyAction,
        onAlertSaved = IgnoreAlertCallback,
        saveLocalItemToDb = IgnoreStringCallback,
        deleteAlert = TemperatureDeviceIgnoredLambda,
        stopTemperatureService = EmptyUnitLambda,
    )
}
