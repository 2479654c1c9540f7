/*
 * Navigation listener that, on every destination change, looks up a view by a fixed id across the
 * whole window hierarchy of the fragment's binding and refreshes it through AppBarLayoutUtils when
 * it is present.
 */
package app.contacts.nav;

import android.os.Bundle;

import app.ui.AppBarLayoutUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ToolbarDestinationListener implements NavController.OnDestinationChangedListener {
	public final ContactUsersListForJupiterFragment fragment;

	public ToolbarDestinationListener(ContactUsersListForJupiterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
		ContactUsersListForJupiterFragment fragment = this.fragment;
		// getRootView climbs above the fragment's own layout, so the view can live outside the
		// binding.
		AppBarLayout layout = (AppBarLayout) fragment.getBinding().getRoot().getRootView().findViewById(2131296425);
		if (layout != null) {
			AppBarLayoutUtils.refresh(layout);
		}
	}
}
