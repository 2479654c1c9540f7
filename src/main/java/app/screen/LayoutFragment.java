package app.screen;

import app.hilt.HiltEntryFragment;

/**
 * Base of {@link BaseFragment} that wraps its context and injects it once when attached.
 */
public abstract class LayoutFragment extends HiltEntryFragment {
    public LayoutFragment() {
    }

    public LayoutFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((ScreenInjector) component).injectBaseFragment((BaseFragment) this);
    }
}
