/*
 * Touch handler for a contact row's image: every touch event it receives triggers a click on the
 * stored image, and a press-down also reports the row's view holder to the onTouchStart callback.
 */
package app.contacts.nav;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.selvozo.crow.home.people.contacts.ContactListeners;
import com.selvozo.crow.home.people.contacts.ContactUsersListAdapter;

public final class ContactImageTouchListener implements View.OnTouchListener {
	public final ImageView imageView;
	public final ContactListeners eventListener;
	public final ContactUsersListAdapter.ContactItemViewHolder contactItemViewHolder;

	public ContactImageTouchListener(ImageView imageView, ContactListeners eventListener, ContactUsersListAdapter.ContactItemViewHolder holder) {
		this.imageView = imageView;
		this.eventListener = eventListener;
		this.contactItemViewHolder = holder;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		ImageView imageView = this.imageView;
		ContactListeners eventListener = this.eventListener;
		ContactUsersListAdapter.ContactItemViewHolder holder = this.contactItemViewHolder;
		imageView.performClick();
		// Only ACTION_DOWN reaches onTouchStart, so one gesture reports the holder once.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			eventListener.getOnTouchStart().invoke(holder);
		}
		// Returning false leaves the event unconsumed for other handlers.
		return false;
	}
}
