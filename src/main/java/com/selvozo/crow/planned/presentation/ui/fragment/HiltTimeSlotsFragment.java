package com.selvozo.crow.planned.presentation.ui.fragment;

import app.hilt.HiltEntryFragment;

/**
 * Hilt base of TimeSlotsFragment: a lazy fragment component, and one injection through
 * app.addcontact.compose.AddContactComposeInjector on the first attach.
 */
public abstract class HiltTimeSlotsFragment extends HiltEntryFragment {
    public HiltTimeSlotsFragment() {
    }

    public HiltTimeSlotsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((app.addcontact.compose.AddContactComposeInjector) component).injectTimeSlots((TimeSlotsFragment) this);
    }
}
