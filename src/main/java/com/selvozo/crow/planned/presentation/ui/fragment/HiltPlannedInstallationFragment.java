package com.selvozo.crow.planned.presentation.ui.fragment;

import app.hilt.HiltEntryFragment;
import app.hilt.fragment.HiltFragmentInjector;

/**
 * Hilt base of PlannedInstallationFragment: a lazy fragment component, and one injection through
 * app.hilt.fragment.HiltFragmentInjector on the first attach.
 */
public abstract class HiltPlannedInstallationFragment extends HiltEntryFragment {
    public HiltPlannedInstallationFragment() {
    }

    public HiltPlannedInstallationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((HiltFragmentInjector) component).injectPlannedInstallation((PlannedInstallationFragment) this);
    }
}
