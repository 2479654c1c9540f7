/*
 * Holds composable sample content for previews: an error snackbar renderer and a fully populated
 * temperature screen. The screen sample is a success state with two floors of two rooms each.
 * These rooms cover varied device counts, positive and negative temperatures, motion-sensor flags
 * and default devices. The trailing callbacks are empty lambdas, so interactions in a preview do
 * nothing.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.selvozo.models.lanredex.FloorTemperatures
import com.selvozo.models.lanredex.LanreDexTemperatures
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import app.ui.compose.ErrorSnackbar

/**
 * As an object, its lambdas are built once and reused wherever they are read.
 */
object TemperaturePreviews {
    /**
     * Composable lambda that takes one SnackbarData and renders it with ErrorSnackbar.
     */
    val snackbarContent = @Composable { data: SnackbarData ->
        ErrorSnackbar(data)
    }

    /**
     * Floor CELLAR_PLACE holds a 23-degree room with two devices and a -2-degree room with three
     * devices, one a motion sensor and one default. Floor BASEMENT_PLACE holds a 21-degree room
     * with one device and a -10-degree room with five devices, one a motion sensor and four
     * default. Every room has sortOrder 0 and the name "room", and both floors are named "floor".
     * The sample therefore does not exercise ordering or distinct names.
     */
    val previewContent = @Composable {
        // The three trailing {} arguments do nothing when invoked, and the state's second argument
        // is an empty list.
        TemperaturesScreen(
            TemperatureState.SuccessState(
                LanreDexTemperatures(
                    floorTemperatures = listOf(
                        FloorTemperatures(
                            name = "floor",
                            placeKey = PlaceKey.CELLAR_PLACE,
                            roomTemperatures = listOf(
                                RoomTemperatures(
                                    name = "room",
                                    temperatures = listOf(
                                        TemperatureDevice(name = "SmokeDetector"),
                                        TemperatureDevice(name = "Keypad")
                                    ),
                                    placeKey = PlaceKey.FOOD_STORAGE_PLACE,
                                    sortOrder = 0,
                                    temperature = 23
                                ),
                                RoomTemperatures(
                                    name = "room",
                                    temperatures = listOf(
                                        TemperatureDevice(name = "MagAndGate", isMotionSensor = true),
                                        TemperatureDevice(name = "GlassBreakDetector"),
                                        TemperatureDevice(),
                                    ),
                                    placeKey = PlaceKey.BAR_PLACE,
                                    sortOrder = 0,
                                    temperature = -2
                                )
                            )
                        ),
                        FloorTemperatures(
                            name = "floor",
                            placeKey = PlaceKey.BASEMENT_PLACE,
                            roomTemperatures = listOf(
                                RoomTemperatures(
                                    name = "room",
                                    temperatures = listOf(
                                        TemperatureDevice(name = "TemperatureFloodMagnetDetector")
                                    ),
                                    placeKey = PlaceKey.BIKE_SHED_PLACE,
                                    sortOrder = 0,
                                    temperature = 21
                                ),
                                RoomTemperatures(
                                    name = "room",
                                    temperatures = listOf(
                                        TemperatureDevice(name = "MagAndGate", isMotionSensor = true),
                                        TemperatureDevice(),
                                        TemperatureDevice(),
                                        TemperatureDevice(),
                                        TemperatureDevice()
                                    ),
                                    placeKey = PlaceKey.BATHROOM_PLACE,
                                    sortOrder = 0,
                                    temperature = -10
                                )
                            )
                        )
                    )
                ),
                emptyList()
            ),
            {},
            {},
            {}
        )
    }
}
