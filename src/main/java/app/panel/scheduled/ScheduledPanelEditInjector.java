package app.panel.scheduled;

import com.selvozo.crow.planned.presentation.ui.fragment.TimeSlotsFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the planned installation's time slots. FragmentInjector implements it, writing the screen's fields.
 */
public interface ScheduledPanelEditInjector {
    void injectTimeSlots(TimeSlotsFragment timeSlotsFragment);
}
