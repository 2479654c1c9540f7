/*
 * Describes navigation from the temperatures screen to the temperature settings screen, carrying
 * the floor array.
 */
package app.lanredex.temperature

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.models.lanredex.FloorTemperatures

/**
 * Temperature screen
 * Data class to pass arguments
 */
data class NavigateToTemperatureSettings(val data: Array<FloorTemperatures>) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // The whole floor array is stored as a parcelable array under the key data.
        result.putParcelableArray("data", this.data as Array<Parcelable>)
        return result
    }

    override val actionId: Int get() = R.id.action_home_nav_temperatures_screen_to_nav_temperature_settings_screen
}
