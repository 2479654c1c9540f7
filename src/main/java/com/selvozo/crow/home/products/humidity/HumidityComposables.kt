/*
 * Holds three composable content blocks. Each is built by passing a fixed integer key, a lambda
 * and false to f0.a_2. snackbarContent draws an ErrorSnackbar for the SnackbarData it receives.
 * iconContent draws a fixed drawable resource through a sized and labelled modifier.
 * previewContent draws HumidityOrderingScreen with a hand-built Success state. Each lambda first
 * tests bits of its changed argument together with composer.t(); when that test holds it calls
 * composer.v() and draws nothing, so its content code runs only on the other branch.
 */
package com.selvozo.crow.home.products.humidity

import androidx.compose.material3.SnackbarData
import androidx.compose.ui.Modifier
import com.selvozo.models.lanredex.ComponentType
import com.selvozo.models.lanredex.HumidityDeviceDTO
import com.selvozo.models.lanredex.PlaceHumidityDTO
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.PropertyHumidityDTO
import com.selvozo.models.lanredex.SectionHumidityDTO
import jupiter.ErrorSnackbar
import theme.JupiterDimens

internal val snackbarContent = f0.a_2(
    1502550400,
    { snackbarData: SnackbarData, composer: X.l_2, changed: Int ->
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.I(snackbarData)) 4 else 2
        }
        // 0x5b is 0b1011011, so the test holds only when bits 1 and 4 are set and bits 0, 3 and 6
        // are clear, as with dirty 18 (18 and 91 = 18); dirty 4 gives 0 and goes straight to
        // drawing.
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.v()
        } else {
            // Only the 0xe bits of dirty are passed on with the snackbar data.
            ErrorSnackbar(snackbarData, null, composer, dirty and 0xe, 2)
        }
        Unit
    },
    false
)

/**
 * Takes no data of its own, so its skip test masks changed with 0xb and matches when the result is
 * 2.
 */
internal val iconContent = f0.a_2(
    1785855405,
    { composer: X.l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.v()
        } else {
            // Starts from the bare Modifier, applies f_2.j with the values 0, 4, 0, 0 and 13, then
            // JupiterDimens.iconSize, and last the label "HumidityCard.Icon", so the label wraps
            // the sized result.
            val modifier = androidx.compose.ui.platform.e_2.a(
                androidx.compose.foundation.layout.g_2.g(
                    androidx.compose.foundation.layout.f_2.j(Modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                    JupiterDimens.iconSize
                ),
                "HumidityCard.Icon"
            )

            // The drawable comes from K0.c_2.a with a fixed resource id, and the modifier built
            // above goes in third.
            androidx.compose.material3.w0_2.a(
                K0.c_2.a(2131165560, composer, 0),
                null,
                modifier,
                0L,
                composer, 56, 8
            )
        }
        Unit
    },
    false
)

/**
 * Uses the same 0xb skip test as iconContent; its content is fixed sample data, so nothing from
 * the caller changes what it draws.
 */
private val previewContent = f0.a_2(
    539497207,
    { composer: X.l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.v()
        } else {
            // The sample has two sections: the first holds two places with one and four devices
            // and averages "23" and "98", the second one place with one device and average "4".
            // The flattening in HumidityContentLambda would turn it into five items: header, card,
            // card, header, card.
            HumidityOrderingScreen(
                HumidityUiState.Success(
                    data = PropertyHumidityDTO(
                        sections = listOf(
                            SectionHumidityDTO(
                                name = "floor",
                                key = PlaceKey.CELLAR_PLACE,
                                places = listOf(
                                    PlaceHumidityDTO(
                                        name = "room",
                                        key = PlaceKey.FOOD_STORAGE_PLACE,
                                        index = 0,
                                        components = listOf(
                                            HumidityDeviceDTO(
                                                type = ComponentType.SmokeDetector.apiValue,
                                                lowBattery = true
                                            )
                                        ),
                                        averageHumidity = "23"
                                    ),
                                    PlaceHumidityDTO(
                                        name = "room",
                                        key = PlaceKey.BAR_PLACE,
                                        index = 0,
                                        components = listOf(
                                            HumidityDeviceDTO(
                                                type = ComponentType.SmokeDetector.apiValue,
                                                lowBattery = true
                                            ),
                                            HumidityDeviceDTO(
                                                type = ComponentType.Keypad.apiValue,
                                                lowBattery = false
                                            ),
                                            HumidityDeviceDTO(
                                                type = ComponentType.MagneticContact.apiValue,
                                                lowBattery = false
                                            ),
                                            HumidityDeviceDTO(
                                                type = ComponentType.SmokeDetector.apiValue,
                                                lowBattery = false
                                            )
                                        ),
                                        averageHumidity = "98"
                                    )
                                )
                            ),
                            SectionHumidityDTO(
                                name = "floor",
                                key = PlaceKey.ATTIC_PLACE,
                                places = listOf(
                                    PlaceHumidityDTO(
                                        name = "room",
                                        key = PlaceKey.DINING_AREA_PLACE,
                                        index = 0,
                                        components = listOf(
                                            HumidityDeviceDTO(
                                                type = ComponentType.SmokeDetector.apiValue,
                                                lowBattery = false
                                            )
                                        ),
                                        averageHumidity = "4"
                                    )
                                )
                            )
                        )
                    )
                ),
                null,
                null,
                composer,
                8,
                6
            )
        }
        Unit
    },
    false
)
