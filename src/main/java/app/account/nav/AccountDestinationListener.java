/*
 * Routes each navigation destination change to exactly one of two callbacks. If the new
 * destination's id is in the given set, it runs the hide-app-bar action. Otherwise it passes the
 * controller, destination and arguments to the wrapped three-argument listener.
 */
package app.account.nav;

import android.os.Bundle;

import com.selvozo.crow.account.presentation.ui.AccountFragment;

import java.util.Set;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AccountDestinationListener implements NavController.OnDestinationChangedListener {
    /**
     * Destination ids to match. The lookup boxes destination.getId() into an Integer, so the set
     * must hold boxed ids.
     */
    public final Set<Integer> destinations;
    public final Function0<Unit> hideAppBarAction;
    public final Function3<NavController, NavDestination, Bundle, Unit> onDestinationChangedListener;

    public AccountDestinationListener(Set<Integer> destinations, Function0<Unit> hideAppBarAction, Function3<NavController, NavDestination, Bundle, Unit> onDestinationChangedListener) {
        this.destinations = destinations;
        this.hideAppBarAction = hideAppBarAction;
        this.onDestinationChangedListener = onDestinationChangedListener;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        Set destinations = this.destinations;
        Function0<Unit> hideAppBarAction = this.hideAppBarAction;
        Function3<NavController, NavDestination, Bundle, Unit> onDestinationChangedListener = this.onDestinationChangedListener;
        // A null controller or destination throws here, before either callback runs. The bundle is
        // not checked and may reach the listener as null.
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Destinations in the set hide the app bar; all others go to the fragment's listener.
        if (destinations.contains(Integer.valueOf(destination.getId()))) {
            hideAppBarAction.invoke();
        } else {
            onDestinationChangedListener.invoke(controller, destination, bundle);
        }
    }
}
