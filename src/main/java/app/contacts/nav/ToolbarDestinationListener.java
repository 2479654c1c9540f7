package app.contacts.nav;

import android.os.Bundle;

import app.ui.AppBarLayoutUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;

import p2.z_2;

/**
 * Refreshes the app bar on every destination change of the navigation controller it is registered
 * with.
 */
public final class ToolbarDestinationListener implements p2.m_2.b_2 {
	public final ContactUsersListForJupiterFragment fragment;

	public ToolbarDestinationListener(ContactUsersListForJupiterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(p2.m_2 navController, z_2 navDestination, Bundle bundle) {
		ContactUsersListForJupiterFragment fragment = this.fragment;
		// The lookup returns null when the layout is absent from the root view's hierarchy, so the
		// refresh is skipped then.
		AppBarLayout layout = (AppBarLayout) fragment.getBinding().container.getRootView().findViewById(2131296425);
		if (layout != null) {
			AppBarLayoutUtils.refresh(layout);
		}
	}
}
