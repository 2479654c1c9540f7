/*
 * Click handler for a contact row that passes the row's model to the click callback, together with
 * the row's index counted among contact rows only, so other item types listed above it in the
 * holder's items are skipped.
 */
package app.contacts.nav;

import android.view.View;

import com.selvozo.crow.home.people.contacts.DataItem;
import com.selvozo.crow.home.people.contacts.ContactListeners;
import com.selvozo.crow.home.people.contacts.ContactUsersListAdapter;
import com.selvozo.crow.home.people.models.ContactUserItemModel;

import java.util.ArrayList;
import java.util.List;

public final class ContactItemClickListener implements View.OnClickListener {
	public final ContactListeners eventListener;
	public final ContactUserItemModel item;
	public final ContactUsersListAdapter.ContactItemViewHolder contactItemViewHolder;

	public ContactItemClickListener(ContactListeners eventListener, ContactUserItemModel item, ContactUsersListAdapter.ContactItemViewHolder holder) {
		this.eventListener = eventListener;
		this.item = item;
		this.contactItemViewHolder = holder;
	}

	@Override
	public final void onClick(View view) {
		ContactListeners eventListener = this.eventListener;
		ContactUserItemModel item = this.item;
		ContactUsersListAdapter.ContactItemViewHolder holder = this.contactItemViewHolder;
		// subList needs the adapter position to lie between 0 and the list size. Example: items
		// [other, A, B, other, C] with a click on C at position 4 give subList [other, A, B,
		// other], which holds two contact items, so the callback receives (C, 2).
		int position = holder.getAbsoluteAdapterPosition();
		List<?> itemsBefore = ((List<?>) holder.items).subList(0, position);
		// The clicked user's index counts only the user rows above it
		ArrayList<Object> userItems = new ArrayList<>();
		for (Object listItem : itemsBefore) {
			if (listItem instanceof DataItem.ContactItem) {
				userItems.add(listItem);
			}
		}
		Integer count = userItems.size();
		eventListener.getClickListener().invoke(item, count);
	}
}
