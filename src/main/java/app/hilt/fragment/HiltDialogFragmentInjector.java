package app.hilt.fragment;

import app.zalvivio.PinCodeDialogFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the PIN code dialog. FragmentInjector implements it, writing the screen's fields.
 */
public interface HiltDialogFragmentInjector {
    void injectPinCodeDialog(PinCodeDialogFragment pinCodeDialogFragment);
}
