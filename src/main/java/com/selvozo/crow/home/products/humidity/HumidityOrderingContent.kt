/*
 * Builds the ordering dialog body from its navigation arguments. When orderByRoom is set it shows
 * roomsContent; otherwise it shows floorsContent. Both get the currently saved ordering from
 * humidityApi.loadOrder, a callback that dismisses the dialog, and a save action. The room branch
 * saves with mode 1 and the floor branch with mode 2.
 */
package com.selvozo.crow.home.products.humidity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.humidity.floorsContent
import app.humidity.roomsContent
import kotlinx.collections.immutable.toPersistentList

class HumidityOrderingContent(private val fragment: HumidityOrderingDialogFragment) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // This flag decides which list is shown and which save mode reaches the fragment result.
        val orderByRoom = fragment.navArgsLazy.value.orderByRoom

        if (orderByRoom) {
            // Every place is tagged with the key of the section it belongs to
            val rooms = fragment.navArgsLazy.value.data.toList().map { item ->
                item.copy(places = item.places.map { place -> place.copy(floorKey = item.key) })
            }

            roomsContent(
                rooms.toPersistentList(),
                fragment.viewModelLazy.value.humidityApi.loadOrder(),
                DismissSheetAction(fragment),
                Modifier,
                SaveOrderingFirstAction(fragment)
            )
        } else {
            floorsContent(
                fragment.navArgsLazy.value.data.toList().toPersistentList(),
                fragment.viewModelLazy.value.humidityApi.loadOrder(),
                CloseSheetAction(fragment),
                Modifier,
                SaveOrderingSecondAction(fragment)
            )
        }
    }
}
