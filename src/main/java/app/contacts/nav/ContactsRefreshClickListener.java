/*
 * Click handler that asks the fragment to show its exit dialog for the given adapter; the fragment
 * and adapter are fixed at construction, and the clicked view is ignored.
 */
package app.contacts.nav;

import android.view.View;

import com.selvozo.crow.home.people.contacts.ContactUsersListAdapter;
import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;

public final class ContactsRefreshClickListener implements View.OnClickListener {
	public final ContactUsersListForJupiterFragment fragment;
	public final ContactUsersListAdapter adapter;

	public ContactsRefreshClickListener(ContactUsersListAdapter adapter, ContactUsersListForJupiterFragment fragment) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		ContactUsersListForJupiterFragment fragment = this.fragment;
		ContactUsersListAdapter adapter = this.adapter;
		fragment.showExitDialog(adapter);
	}
}
