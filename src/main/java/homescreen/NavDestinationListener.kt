package homescreen

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Runs [onTopLevel] when the home's navigation reaches one of [topLevelDestinations], and
 * [onOtherDestination] for every other destination.
 */
class NavDestinationListener(
    private val topLevelDestinations: Set<Int>,
    private val onTopLevel: () -> Unit,
    private val onOtherDestination: (NavController, NavDestination, Bundle?) -> Unit,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id in topLevelDestinations) onTopLevel() else onOtherDestination(controller, destination, arguments)
    }
}
