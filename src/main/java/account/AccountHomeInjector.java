package account;

import com.selvozo.crow.account.presentation.ui.home.AccountHomeFragment;
import com.selvozo.crow.account.presentation.ui.information.AccountInformationFragment;

/**
 * The account home's injector: the Hilt bases of the account home and the account information
 * page cast their component to this type and inject once when attached.
 */
public interface AccountHomeInjector {

    void injectAccountHomeFragment(AccountHomeFragment accountHomeFragment);

    void injectAccountInformation(AccountInformationFragment accountInformationFragment);
}
