/*
 * Shows the temperature ordering dialog by picking a room-ordering or floor-ordering editor from
 * the fragment's orderByRoom argument. Both editors get the fragment's sections as a persistent
 * list and the ordering loaded from the view model's panel settings. Dismissing logs a cancel
 * action and closes the fragment. A change first passes saved and available counts to
 * trackOrderingChange, then hands the data to persistOrdering.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.compose.runtime.Composable
import app.lanredex.temperature.FloorOrderingContent
import app.lanredex.temperature.RoomOrderingContent
import kotlinx.collections.immutable.toPersistentList
import app.theme2.AppTheme
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import com.selvozo.trackingutils.TrackingAction

/**
 * Keeps no state of its own; the fragment's args, view model and tracking helper are read when the
 * content composes.
 */
class TemperatureOrderingThemeContent(private val fragment: TemperatureOrderingDialogFragment) {
    @Composable
    operator fun invoke(theme: AppTheme) {
        showSurface {
            JupiterPage {
                val args = fragment.args
                val viewModel = fragment.viewModel

                // For a room change with two sections of 3 and 4 places and five saved rooms, the
                // call is trackOrderingChange(5, 7); a floor change compares saved floors with the
                // section count, 2 here. A null saved list counts as 0, and persistOrdering gets 1
                // for rooms and 2 for floors.
                if (args.orderByRoom) RoomOrderingContent(
                    floors = args.data.toList().toPersistentList(),
                    dto = viewModel.panelSettings.loadTemperatureOrdering(),
                    dismissTracker = {
                        fragment.trackingUtil.onTrackingUpdate(
                            if (fragment.args.orderByRoom) TrackingAction.ShowRoomsCancel
                            else TrackingAction.ShowFloorsCancel
                        )
                        fragment.dismiss()

                    },
                    roomsChanged = { orderingData ->
                        fragment.trackOrderingChange(
                            orderingData.savedRooms?.size ?: 0,
                            fragment.args.data.sumOf { section -> section.places.size },
                        )
                        fragment.persistOrdering(orderingData, 1)
                    }
                )
                else
                    FloorOrderingContent(
                        floors = args.data.toList().toPersistentList(),
                        dto = viewModel.panelSettings.loadTemperatureOrdering(),
                        dismissTracker = {
                            fragment.trackingUtil.onTrackingUpdate(
                                if (fragment.args.orderByRoom) TrackingAction.ShowRoomsCancel
                                else TrackingAction.ShowFloorsCancel
                            )
                            fragment.dismiss()
                        },
                        floorsChanged = { orderingData ->
                            fragment.trackOrderingChange(
                                orderingData.savedFloors?.size ?: 0,
                                fragment.args.data.size,
                            )
                            fragment.persistOrdering(orderingData, 2)
                        }
                    )
            }
        }
    }
}
