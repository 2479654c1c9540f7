package app.contacts.nav;

import android.content.DialogInterface;

import com.selvozo.crow.home.people.contacts.ContactUsersListAdapter;
import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;

import app.collections.v_2;

public final class ContactsResetListener implements DialogInterface.OnClickListener {
	public final ContactUsersListForJupiterFragment fragment;
	public final ContactUsersListAdapter adapter;

	public ContactsResetListener(ContactUsersListAdapter adapter, ContactUsersListForJupiterFragment fragment) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		ContactUsersListAdapter adapter = this.adapter;
		ContactUsersListForJupiterFragment fragment = this.fragment;
		// The adapter's previous items and the shared selection get the same value in one
		// assignment.
		adapter.previousItems = fragment.getSharedViewModel().selectedUsers = v_2.s;
		p2.m_2 navController = O4.b_2.h(fragment);
		ToolbarDestinationListener listener = fragment.backStackListener;
		// The fragment's listener comes off the controller's q collection before p() runs, so it
		// receives no later destination changes.
		navController.q.remove(listener);
		O4.b_2.h(fragment).p();
	}
}
