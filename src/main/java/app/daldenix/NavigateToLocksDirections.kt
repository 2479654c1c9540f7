/*
 * A navigation action to the navigate_to_locked destination that passes hasAdminRights as a
 * Boolean argument. The flag defaults to false, and the Bundle is rebuilt on each read.
 */
package app.daldenix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvozo.crow.R

data class NavigateToLocksDirections(val hasAdminRights: Boolean = false) : NavDirections {

  override val actionId: Int = R.id.navigate_to_locked

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("hasAdminRights", this.hasAdminRights)
      return result
    }

  override fun toString(): String{
    return "NavigateToLocksFragment(hasAdminRights=$hasAdminRights)"
  }
}
