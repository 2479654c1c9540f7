package com.selvozo.crow.home;

import app.hilt.HiltEntryFragment;
import app.home.HomeInjector;

/**
 * Hilt base of CrowHomeFragment: a lazy fragment component, and one injection through
 * app.home.HomeInjector on the first attach.
 */
public abstract class HiltCrowHomeFragment extends HiltEntryFragment {
    public HiltCrowHomeFragment() {
    }

    public HiltCrowHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((HomeInjector) component).injectCrowHome((CrowHomeFragment) this);
    }
}
