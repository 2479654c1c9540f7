package app.scheduled.views;

import app.binding.AbstractItemListBinding2;

import Hf.H_2;

import android.content.Context;
import android.view.View;

import com.selvozo.tc.ui.scheduled.ScheduledChangeContact;

import app.collections.r_2;

import java.util.ArrayList;

/**
 * Click handler for one contact item. The context must be a ScheduledChangeContact, or the cast
 * throws ClassCastException.
 */
public final class ContactSaveClickListener implements View.OnClickListener {
    public final Context context;
    public final ContactItemView contactItemView;

    public ContactSaveClickListener(Context context, ContactItemView contactItemView) {
        this.context = context;
        this.contactItemView = contactItemView;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        ve.k.g(context, "$context");
        ContactItemView contactItemView = this.contactItemView;
        ve.k.g(contactItemView, "this$0");
        ScheduledChangeContact scheduledChangeContact = (ScheduledChangeContact) context;
        AbstractItemListBinding2 abstractItemListBinding2 = scheduledChangeContact.binding;
        if (abstractItemListBinding2 == null) {
            ve.k.k("binding");
            throw null;
        }
        // Only the clicked item stays marked as the selected contact
        for (ContactItemView item : (ArrayList<ContactItemView>) r_2.G(abstractItemListBinding2.itemList.getItems(), ContactItemView.class)) {
            item.setPropertyContact(ve.k.b(item, contactItemView));
        }
        // Runs after the loop, so every item's mark is already updated when the selection task is
        // created.
        H_2.e(scheduledChangeContact).b(new ContactSelectedTask(scheduledChangeContact, contactItemView, null));
    }
}
