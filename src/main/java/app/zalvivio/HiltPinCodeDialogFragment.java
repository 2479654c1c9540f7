package app.zalvivio;

import app.hilt.HiltEntryDialogFragment;

/**
 * Hilt base of PinCodeDialogFragment: a lazy fragment component, and one injection through
 * ZalviVioInjector on the first attach.
 */
public abstract class HiltPinCodeDialogFragment extends HiltEntryDialogFragment {
    public HiltPinCodeDialogFragment() {
    }

    public HiltPinCodeDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((ZalviVioInjector) component).injectPinCodeDialog((PinCodeDialogFragment) this);
    }
}
