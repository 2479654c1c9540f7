package app.profile;

import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the account home. FragmentInjector implements it, writing the screen's fields.
 */
public interface ProfileInjector {
    void injectAccountHomeFragment(AccountHomeFragment accountHomeFragment);
}
