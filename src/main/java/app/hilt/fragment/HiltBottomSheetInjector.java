package app.hilt.fragment;

import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactDialogFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the onboarding add-contact sheet. FragmentInjector implements it, writing the screen's fields.
 */
public interface HiltBottomSheetInjector {
    void injectOnBoardingAddContactDialog(OnBoardingAddContactDialogFragment onBoardingAddContactDialogFragment);
}
