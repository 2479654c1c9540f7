/*
 * Navigates to the room temperatures screen for a tapped room.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.navigation.fragment.findNavController
import com.selvozo.models.lanredex.RoomTemperatures
import app.lanredex.temperature.NavigateToRoomTemperatures
import app.ui3.postNavigate

internal class RoomClickLambda(private val fragment: TemperatureFragment) : (RoomTemperatures) -> Unit {
    override fun invoke(roomTemperatures: RoomTemperatures) {
        fragment.findNavController()
            .postNavigate(
                NavigateToRoomTemperatures(
                    roomTemperatures,
                    fragment.viewModel.customerServiceNumber
                )
            )
    }
}
