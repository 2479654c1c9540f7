/*
 * Click handler for one contact row. It marks the clicked ContactItemView as the only selected row
 * in the host screen's item list, then launches the contact-change coroutine on that screen's
 * lifecycle scope. The stored Context must be a ScheduledChangeContact whose binding is already
 * set. If binding is unset, an uninitialized-property exception is raised before any row changes.
 */
package app.scheduled.views;

import app.binding.AbstractItemListBinding2;

import androidx.lifecycle.LifecycleOwnerKt;

import android.content.Context;
import android.view.View;

import com.selvozo.tc.ui.scheduled.ScheduledChangeContact;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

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
        Intrinsics.checkNotNullParameter(context, "$context");
        ContactItemView contactItemView = this.contactItemView;
        Intrinsics.checkNotNullParameter(contactItemView, "this$0");
        // The cast throws ClassCastException if the listener was built with any other kind of
        // Context.
        ScheduledChangeContact scheduledChangeContact = (ScheduledChangeContact) context;
        AbstractItemListBinding2 abstractItemListBinding2 = scheduledChangeContact.binding;
        if (abstractItemListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the clicked item stays marked as the selected contact
        for (ContactItemView item : CollectionsKt.filterIsInstance(abstractItemListBinding2.itemList.getItems(), ContactItemView.class)) {
            item.setPropertyContact(Intrinsics.areEqual(item, contactItemView));
        }
        // launchWhenCreated holds the coroutine until the host lifecycle is at least CREATED. The
        // selection marks above are applied synchronously, before that.
        LifecycleOwnerKt.getLifecycleScope(scheduledChangeContact).launchWhenCreated(
                (scope, continuation) -> ChangeContactCoroutineKt.changeContactCoroutine(scheduledChangeContact, contactItemView, continuation));
    }
}
