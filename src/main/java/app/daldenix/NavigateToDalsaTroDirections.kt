/*
 * A navigation action to the DalsaTro dialog that packs its flow and the DalsaTro value into a
 * Bundle for the destination. Each argument is stored as Parcelable if its class implements
 * Parcelable, and otherwise as Serializable. Building the arguments throws if neither applies.
 */
package app.daldenix

import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroFlow
import android.os.Bundle
import java.io.Serializable

internal data class NavigateToDalsaTroDirections(
  val dalsaTroFlow: DalsaTroFlow,
  val dalsaTroGranted: DalsaTro
) : NavDirections {

  override val actionId: Int
    get() = R.id.navigate_to_video_consent_dialog

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is on the declared class, not the instance, so every instance takes the same
      // branch. An enum class takes the Serializable branch.
      if (Parcelable::class.java.isAssignableFrom(DalsaTroFlow::class.java)) {
        result.putParcelable("dalsaTroFlow", this.dalsaTroFlow as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DalsaTroFlow::class.java)) {
        result.putSerializable("dalsaTroFlow", this.dalsaTroFlow as Serializable)
      } else {
        throw UnsupportedOperationException(DalsaTroFlow::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The same rule applies to DalsaTro under its own key.
      if (Parcelable::class.java.isAssignableFrom(DalsaTro::class.java)) {
        result.putParcelable("dalsaTroGranted", this.dalsaTroGranted as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DalsaTro::class.java)) {
        result.putSerializable("dalsaTroGranted", this.dalsaTroGranted as Serializable)
      } else {
        throw UnsupportedOperationException(DalsaTro::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * toString names the dialog, not this class.
   */
  override fun toString(): String {
    return "NavigateToDalsaTroDialog(dalsaTroFlow=$dalsaTroFlow, dalsaTroGranted=$dalsaTroGranted)"
  }
}
