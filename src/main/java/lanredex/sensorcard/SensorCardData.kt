/*
 * Holds what SensorCard shows for a place, plus a Parcelable payload it never reads.
 */
package lanredex.sensorcard

import android.os.Parcelable
import app.ui.compose.SensorIconSpec
import com.selvozo.models.lanredex.PlaceKey

data class SensorCardData<T : Parcelable>(
    val placeKey: PlaceKey?,
    val sensors: List<SensorIconSpec>,
    val cardData: T,
    val placeIndex: Int?,
)
