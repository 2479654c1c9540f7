package app.account.nav;

import Ce.l_2;

import android.os.Bundle;

import com.selvozo.crow.account.presentation.ui.AccountFragment;

import java.util.Set;

import p2.m_2;
import p2.z_2;

import ve.k;

/**
 * Routes each navigation change. Destinations whose id is in the set hide the app bar. Every other
 * destination goes to the fragment's listener with the same arguments. Exactly one of the two
 * actions runs per change.
 */
public final class AccountDestinationListener implements m_2.b_2 {
    public final Set<Integer> destinations;
    public final AccountFragment.HideAppBarAction hideAppBarAction;
    public final AccountFragment.OnDestinationChangedListener onDestinationChangedListener;

    public AccountDestinationListener(Set<Integer> destinations, AccountFragment.HideAppBarAction hideAppBarAction, AccountFragment.OnDestinationChangedListener onDestinationChangedListener) {
        this.destinations = destinations;
        this.hideAppBarAction = hideAppBarAction;
        this.onDestinationChangedListener = onDestinationChangedListener;
    }

    @Override // p2.m_2.b_2
    public final void a(m_2 controller, z_2 destination, Bundle bundle) {
        l_2<Object>[] bindingProperties = AccountFragment.bindingProperties;
        Set destinations = this.destinations;
        AccountFragment.HideAppBarAction hideAppBarAction = this.hideAppBarAction;
        AccountFragment.OnDestinationChangedListener onDestinationChangedListener = this.onDestinationChangedListener;
        // Controller and destination must be non-null, and these checks throw before either action
        // runs. The bundle is not checked and may be null.
        k.g(controller, "controller");
        k.g(destination, "destination");
        // Destinations in the set hide the app bar; all others go to the fragment's listener.
        if (destinations.contains(Integer.valueOf(destination.z))) {
            hideAppBarAction.invoke();
        } else {
            onDestinationChangedListener.invoke(controller, destination, bundle);
        }
    }
}
