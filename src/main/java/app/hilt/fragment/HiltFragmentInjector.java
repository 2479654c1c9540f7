package app.hilt.fragment;

import com.selvozo.crow.planned.presentation.ui.fragment.PlannedInstallationFragment;

/**
 * HiltPlannedInstallationFragment casts its generated component to this to inject a
 * PlannedInstallationFragment.
 */
public interface HiltFragmentInjector {
    void injectPlannedInstallation(PlannedInstallationFragment plannedInstallationFragment);
}
