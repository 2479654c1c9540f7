/*
 * Describes navigation to the humidity settings destination, carrying the section array as a
 * parcelable bundle argument under the key "data".
 */
package app.humidity

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvozo.models.lanredex.SectionHumidityDTO

data class NavigateToHumiditySettings(
    val data: Array<SectionHumidityDTO>,
) : NavDirections {
    override val actionId: Int
        get() = R.id.navigateToHumiditySettings

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelableArray("data", data)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToHumiditySettings) return false

        // Arrays are compared by contents here, as hashCode hashes the array contents.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int = data.contentHashCode()

    /**
     * contentToString prints the elements rather than the array's identity.
     */
    override fun toString(): String {
        return "NavigateToHumiditySettings(data=${data.contentToString()})"
    }
}
