package app.ui.accounts;

import com.selvozo.crow.account.presentation.ui.invoices.AccountInvoiceDetailFragment;
import com.selvozo.crow.account.presentation.ui.invoices.AccountInvoicesFragment;
import com.selvozo.crow.account.presentation.ui.password.AccountChangePasswordFragment;

/**
 * The account screens' injector: the Hilt bases of the account fragments cast their component to
 * this type and inject once when attached.
 */
public interface AccountUiInjector {

    void injectAccountChangePassword(AccountChangePasswordFragment accountChangePasswordFragment);

    void injectAccountInvoices(AccountInvoicesFragment accountInvoicesFragment);

    void injectAccountInvoiceDetail(AccountInvoiceDetailFragment accountInvoiceDetailFragment);
}
