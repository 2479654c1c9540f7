package app.ui3

import androidx.fragment.app.FragmentActivity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

fun FragmentActivity.getNavController(): NavController {
  // The cast throws if no fragment with this id exists or it is not a NavHostFragment.
  val navHostFragment = supportFragmentManager.findFragmentById(2131296849) as NavHostFragment
  return navHostFragment.navController
}

/**
 * Postpones navigation actions.
 */
fun NavController.postNavigate(navDirections: NavDirections) {
  // Posts to the main looper with a 100 ms delay, whatever thread calls this.
  Handler(Looper.getMainLooper()).postDelayed(
    { navigate(navDirections) },
    100
  )
}

/**
 * Adds [listener] and removes it again when [owner] is destroyed, so a controller that outlives a
 * fragment's view does not keep that view's listener.
 */
fun NavController.addOnDestinationChangedListener(
  owner: LifecycleOwner,
  listener: NavController.OnDestinationChangedListener
) {
  addOnDestinationChangedListener(listener)
  owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
      removeOnDestinationChangedListener(listener)
    }
  })
}

fun NavController.navigateIfPossible(navDirections: NavDirections) {
  val navOptions = NavOptions.Builder().apply {
    setLaunchSingleTop(true)
    // -1 means no animation resource for each transition.
    setEnterAnim(-1)
    setExitAnim(-1)
    setPopEnterAnim(-1)
    setPopExitAnim(-1)
  }.build()

  // Navigates only when the current destination defines this action. Stale or repeated calls then
  // do nothing instead of throwing IllegalArgumentException.
  if (currentDestination?.getAction(navDirections.actionId) != null) {
    navigate(navDirections.actionId, navDirections.arguments, navOptions)
  }
}

/**
 * May be used to jump to global nav graph actions.
 */
fun navigateToId(id: Int, navController: NavController){
  // Single-top avoids stacking a second copy of a destination that is already on top.
  var navOptions = NavOptions.Builder()
    .setLaunchSingleTop(true)
    .build()
  navController.navigate(id, null, navOptions)
}
