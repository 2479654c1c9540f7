package app.ui3

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

object FragmentUtils {
  /**
   * Sets the height of the fragment view's parent to MATCH_PARENT.
   */
  fun Fragment.fillParentHeight() {
    val view = this.view
    // Returns quietly if the view is not created yet or its parent is not a ViewGroup.
    val parent = view?.parent as? ViewGroup ?: return
    parent.layoutParams.apply {
      height = ViewGroup.LayoutParams.MATCH_PARENT
    }
  }

  /**
   * Postpones navigation actions.
   */
  fun Fragment.navigateDelayed(navDirections: NavDirections) {
    // Navigation happens about 100 ms later on the main thread.
    findNavController().postNavigate(navDirections)
  }


}
