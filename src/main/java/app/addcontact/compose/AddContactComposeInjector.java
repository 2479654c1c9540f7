package app.addcontact.compose;

import com.selvozo.crow.planned.presentation.ui.fragment.TimeSlotsFragment;

/**
 * The fragment's generated component is cast to this to inject a TimeSlotsFragment.
 */
public interface AddContactComposeInjector {
  void injectTimeSlots(TimeSlotsFragment timeSlotsFragment);
}
