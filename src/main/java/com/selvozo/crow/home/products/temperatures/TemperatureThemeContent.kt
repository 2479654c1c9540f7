/*
 * Builds the themed temperature settings content. It collects the product and panel state flows
 * from the fragment's view model and takes the floor list from the navigation arguments. It then
 * derives the floor and room subtitles by matching saved floors and rooms against that list.
 * Chevron clicks are passed back to the fragment. Selecting a panel index rewrites the stored
 * settings for the product type and assigns the result to the same product state flow the screen
 * collects, so the screen recomposes with the new selection.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.compose.runtime.Composable
import app.lanredex.PlaceKeyLabels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lanredex.temperature.OrderingListUiData
import app.lanredex.temperature.TemperatureSettingsScreen
import app.live.viewmodel.PanelIndexSettingsUpdate
import app.theme2.AppTheme
import app.ui.compose.BoxWithContent
import app.ui.compose.showSurface
import com.selvozo.crow.R
import com.selvozo.trackingutils.TrackingAction
import lanredex.temperature.TemperatureOrderingRepository

/**
 * Returns a composable lambda rather than drawing directly, and reads the fragment's view model,
 * navigation arguments and tracking utility whenever it composes.
 */
internal fun temperatureThemeContent(
    fragment: TemperatureSettingsFragment
): @Composable AppTheme.() -> Unit = {
    showSurface {
        BoxWithContent {
            // Both flows are collected with lifecycle awareness, so each new value from either
            // flow recomputes the subtitles below.
            val state = fragment.viewModel.productStateFlow.collectAsStateWithLifecycle()
            val settingsState = fragment.viewModel.panelStateFlow.collectAsStateWithLifecycle()

            // The navigation argument is the full floor list, and all counts and fallbacks compare
            // against it rather than against the state flows.
            val allFloors = fragment
                .navArgs
                .data
                .toList()

            // Without a saved ordering every floor counts as selected
            val numberOfSelectedDevices = settingsState.value
                ?.savedFloors
                ?.let { toggledFloors ->
                    allFloors.count { floor ->
                        toggledFloors.any { it.key == floor.key }
                    }
                } ?: allFloors.size

            TemperatureSettingsScreen(
                state = state.value,
                data = OrderingListUiData(
                    floorDescription = resources.run {
                        // "All" appears only when there is more than one floor and every floor is
                        // selected. For example, 3 of 3 gives the all string, 2 of 3 gives the
                        // multiselect string with 2, and 1 of 1 shows that floor's name.
                        if (numberOfSelectedDevices == allFloors.size && numberOfSelectedDevices > 1) {
                            getString(R.string.temperatureSettingsOptionAll)
                        } else {
                            // The name comes from the first saved floor's label. If that label
                            // resolves to an empty string, the first floor in the list is used
                            // instead.
                            val floorName = getString(
                                settingsState.value
                                    ?.savedFloors
                                    ?.firstOrNull()
                                    ?.key
                                    ?.let { PlaceKeyLabels.getPlaceKeyLabelRes(it) }
                                    ?: 0
                            ).ifEmpty { null }
                                ?: getString(
                                    allFloors.firstOrNull()?.key?.let { PlaceKeyLabels.getPlaceKeyLabelRes(it) } ?: 0
                                )
                            if (numberOfSelectedDevices == 1) floorName
                            else formatString(
                                numberOfSelectedDevices,
                                resId = R.string.temperatureCardSubtitleMultiselected
                            )
                        }
                    },
                    floorCount = allFloors.size,
                    roomDescription = resources.run {
                        // Rooms are pooled across every floor so that the all check below compares
                        // against the total room count.
                        val allRooms = allFloors.flatMap { it.places }
                        // Without a saved ordering every room counts as selected
                        val numberOfSelectedRooms = settingsState.value
                            ?.savedRooms
                            ?.let { toggledRooms ->
                                allFloors.sumOf { floor ->
                                    floor.places.count { room ->
                                        toggledRooms.any {
                                            // A listed room counts as selected when some saved
                                            // room has the same formatted name and floor key. Each
                                            // listed room counts once however many saved rooms
                                            // match it, so floors with 2 and 3 rooms and 2 matches
                                            // give 2.
                                            TemperatureOrderingRepository.formatRoomName(
                                                it,
                                                this
                                            ) ==
                                            TemperatureOrderingRepository.formatRoomName(
                                                room,
                                                this
                                            ) &&
                                            it.floorKey == room.floorKey
                                        }
                                    }
                                }
                            } ?: TemperatureOrderingRepository.countPlaces(allFloors)

                        // As with floors, "all" needs more than one room. Zero selected rooms
                        // falls through to the multiselect string with 0.
                        if (
                            numberOfSelectedRooms == allRooms.size &&
                            numberOfSelectedRooms > 1
                        ) {
                            getString(R.string.settingsRoomsSubtitleAll)
                        } else if (numberOfSelectedRooms == 1) {
                            val key = settingsState.value?.savedRooms?.firstOrNull()
                            // The single-room label uses the first saved room, shown as its name
                            // followed by its floor name in parentheses.
                            val nameKey = getString(
                                key?.key?.let { PlaceKeyLabels.getPlaceKeyLabelRes(it) } ?: 0
                            )
                            // Its floor is the floor holding a room with the same index, that the room names as its floor.
                            // With no match, the floor label falls back to resource 0.
                            val floorKey = allFloors.firstOrNull { floor ->
                                floor.places.any { room ->
                                    key?.run {
                                        index == room.index && floorKey == floor.key
                                    } ?: false
                                }
                            }?.key
                            "$nameKey (${getString(floorKey?.let { PlaceKeyLabels.getPlaceKeyLabelRes(it) } ?: 0)})"
                        } else {
                            formatString(numberOfSelectedRooms, resId = R.string.temperatureCardSubtitleRoomsMultiselected)
                        }
                    },
                    roomCount = TemperatureOrderingRepository.countPlaces(allFloors)
                ),
                alerts = null,
                onClickChevron = {
                    fragment.onFloorsClicked()
                },
                onClickRoomsChevron = {
                    fragment.onRoomsClicked()
                },
                onItemSelected = { index ->
                    if (index == 0) {
                        // Only index 0 is tracked, as a property-average selection. Every index,
                        // including 0, is still stored and published below.
                        fragment.trackingUtil.onTrackingUpdate(
                            TrackingAction.ShowPropertyAverageSelected
                        )
                    }
                    // Persist the selected panel and publish it to the screen state
                    val viewModel = fragment.viewModel
                    val update = PanelIndexSettingsUpdate(index)
                    val settingsStorage = viewModel.liveAppPrefs
                    val settings = update.invoke(settingsStorage.settingsFor(viewModel.productType))
                    settingsStorage.saveSettings(settings)
                    viewModel.productStateFlow.value = settings
                }
            )
        }
    }
}
