package com.selvozo.crow.planned.presentation.ui.fragment;

import app.addcontact.AddContactInjector;
import app.hilt.HiltEntryFragment;

/**
 * Hilt base of AddContactFragment: a lazy fragment component, and one injection through
 * AddContactInjector on the first attach.
 */
public abstract class HiltAddContactFragment extends HiltEntryFragment {
    public HiltAddContactFragment() {
    }

    public HiltAddContactFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((AddContactInjector) component).injectAddContact((AddContactFragment) this);
    }
}
