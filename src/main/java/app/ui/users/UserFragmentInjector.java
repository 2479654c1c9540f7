package app.ui.users;

import com.selvozo.crow.account.presentation.ui.information.AccountInformationFragment;

/**
 * One of the fragment component's injection entry points that BaseScreen gathers: the one for
 * the account information screen. FragmentInjector implements it, writing the screen's fields.
 */
public interface UserFragmentInjector {
    void injectAccountInformation(AccountInformationFragment accountInformationFragment);
}
