/*
 * Dialog button handler that discards the contact list state and leaves the screen: it empties the
 * adapter's previous items and the shared view model's current contacts, then detaches the
 * fragment's toolbar listener and pops the navigation back stack. The dialog and button index are
 * ignored.
 */
package app.contacts.nav;

import android.content.DialogInterface;

import com.selvozo.crow.home.people.contacts.ContactUsersListAdapter;
import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.collections.CollectionsKt;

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
		// Clearing happens before popBackStack, so the shared view model already holds an empty
		// list when the back stack changes.
		adapter.setPreviousItems(CollectionsKt.emptyList());
		fragment.getSharedViewModel().setCurrentContacts(CollectionsKt.emptyList());
		NavController navController = NavHostFragment.findNavController(fragment);
		ToolbarDestinationListener listener = fragment.getToolbarListener();
		// The fragment's listener comes off the controller before popBackStack() runs, so it
		// receives no later destination changes.
		navController.removeOnDestinationChangedListener(listener);
		navController.popBackStack();
	}
}
