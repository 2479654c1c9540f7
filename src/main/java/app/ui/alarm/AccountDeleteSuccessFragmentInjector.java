package app.ui.alarm;

import com.selvozo.crow.account.presentation.ui.delete.AccountDeleteSuccessFragment;

/**
 * Implemented by the object generatedComponent() returns; HiltInjectedFragment casts to it before injecting.
 */
public interface AccountDeleteSuccessFragmentInjector {

    void injectAccountDeleteSuccess(AccountDeleteSuccessFragment fragment);
}
