package app.panel.scheduled;

import com.selvozo.crow.planned.presentation.ui.fragment.PlannedInstallationFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the planned installation. FragmentInjector implements it, writing the screen's fields.
 */
public interface ScheduledPanelListInjector {
    void injectPlannedInstallation(PlannedInstallationFragment plannedInstallationFragment);
}
