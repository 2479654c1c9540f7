/*
 * One View.OnClickListener in which kind picks the action and the type that target is cast to.
 * Kind 0 forwards to a TitleBar's back-button listener, and 1 books the selected time slot on a
 * ScheduledChangeDate screen. Any other value opens a logout dialog from a WizardStartActivity. A
 * target that does not match its kind fails with a ClassCastException on click.
 */
package app.ui4;

import app.binding.ItemListBindingBase;
import app.scheduled.views.BookTimeSlotCoroutineKt;
import app.scheduled.views.TimeSlotItemView;
import app.views.ViewUtils;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.controls.ItemList;
import com.selvozo.tc.ui.controls.TitleBar;
import com.selvozo.tc.ui.scheduled.ScheduledChangeDate;
import com.selvozo.tc.ui.wizard.WizardStartActivity;
import com.selvozo.ui.widget.CustomArcButton;

import java.util.ArrayList;
import java.util.Collection;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                TitleBar bar = (TitleBar) target;
                View.OnClickListener backClickListener = bar.getBackButtonListener();
                if (backClickListener != null) {
                    // The bar, not the clicked view, is passed as the source; with no listener
                    // set, the click does nothing.
                    backClickListener.onClick(bar);
                }
                return;
            }
            case 1: {
                ScheduledChangeDate activity = (ScheduledChangeDate) target;
                ItemListBindingBase binding = activity.binding;
                ItemList itemList = binding.itemList;
                Iterable<?> items = itemList.getItems();
                // Only TimeSlotItemView entries are kept; other item types in the list are
                // skipped.
                Collection<TimeSlotItemView> timeSlots = new ArrayList<TimeSlotItemView>();
                for (Object item : items) {
                    if (item instanceof TimeSlotItemView) {
                        timeSlots.add((TimeSlotItemView) item);
                    }
                }
                TimeSlotItemView selectedItem = null;
                // The first selected slot wins; if none is selected, the click changes nothing.
                for (TimeSlotItemView timeSlot : timeSlots) {
                    if (timeSlot.selected) {
                        selectedItem = timeSlot;
                        break;
                    }
                }
                if (selectedItem != null) {
                    // The list and the confirm button are hidden and the loader is shown before
                    // the booking coroutine starts.
                    ViewUtils.hide(itemList);
                    Loader saveLoader = binding.saveLoader;
                    ViewUtils.show(saveLoader);
                    CustomArcButton confirmButton = binding.confirmButton;
                    ViewUtils.hide(confirmButton);

                    // Effectively final copy, because the reassigned selectedItem cannot be
                    // captured by the lambda.
                    TimeSlotItemView slot = selectedItem;
                    // launchWhenCreated on the activity's lifecycleScope runs the booking only
                    // while its lifecycle is at least CREATED.
                    LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(
                        (scope, continuation) -> BookTimeSlotCoroutineKt.bookTimeSlotCoroutine(
                            activity,
                            slot,
                            binding,
                            continuation
                        )
                    );
                }
                return;
            }
            default: {
                WizardStartActivity activity = (WizardStartActivity) target;
                DialogHelper.show(activity, activity.getSupportFragmentManager(), new WizardStartActivity.LogoutLauncher(activity));
                return;
            }
        }
    }
}
