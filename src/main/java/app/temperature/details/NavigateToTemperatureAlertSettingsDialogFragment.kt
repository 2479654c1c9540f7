/*
 * Describes the navigation action that opens the temperature alert settings dialog, carrying the
 * room, whether the alert is for high temperature, and an optional existing alert. The three
 * values are held as plain properties and are only packed into a Bundle when the navigation
 * component reads `arguments`. The Bundle keys must match the argument names the dialog reads, or
 * it will not find them.
 */
package app.temperature.details

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.temperaturealert.TemperatureAlert
import java.io.Serializable

public data class NavigateToTemperatureAlertSettingsDialogFragment(
  public val roomTemperatures: RoomTemperatures,
  public val isHighTemperature: Boolean,
  public val temperatureAlert: TemperatureAlert?
) : NavDirections {
  /**
   * The navigation component follows this action id when the directions object is passed to
   * navigate.
   */
  public override val actionId: Int = com.selvozo.crow.R.id.navigate_to_alert_settings

  public override val arguments: Bundle
    @CheckResult
    get() {
      // Each read of `arguments` builds a new Bundle from the current property values.
      val result = Bundle()
      // The check runs on the declared class, not the instance. If RoomTemperatures is neither
      // Parcelable nor Serializable, every read of `arguments` throws.
      if (Parcelable::class.java.isAssignableFrom(RoomTemperatures::class.java)) {
        result.putParcelable("roomTemperatures", this.roomTemperatures as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RoomTemperatures::class.java)) {
        result.putSerializable("roomTemperatures", this.roomTemperatures as Serializable)
      } else {
        throw UnsupportedOperationException(RoomTemperatures::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isHighTemperature", this.isHighTemperature)
      // The alert may be null, and the nullable cast keeps null in the Bundle. If TemperatureAlert
      // is neither Parcelable nor Serializable, the key is left out rather than throwing.
      if (Parcelable::class.java.isAssignableFrom(TemperatureAlert::class.java)) {
        result.putParcelable("temperatureAlert", this.temperatureAlert as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TemperatureAlert::class.java)) {
        result.putSerializable("temperatureAlert", this.temperatureAlert as Serializable?)
      }
      return result
    }
}
