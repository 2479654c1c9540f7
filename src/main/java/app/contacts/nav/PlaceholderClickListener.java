/*
 * Handles a click by reading the view holder class's static $stable field into a local; nothing
 * else changes.
 */
package app.contacts.nav;

import android.view.View;

import com.selvozo.crow.home.people.contacts.ContactUsersListAdapter;

public final class PlaceholderClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		int stable = ContactUsersListAdapter.ContactItemViewHolder.$stable;
	}
}
