package com.selvozo.crow.account.presentation.ui.invoices;

import app.hilt.HiltEntryFragment;
import app.ui.accounts.AccountUiInjector;

/**
 * Base of {@link AccountInvoicesFragment} that wraps its context and injects it once when attached.
 */
public abstract class HiltAccountInvoicesFragment extends HiltEntryFragment {
    public HiltAccountInvoicesFragment() {
    }

    public HiltAccountInvoicesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((AccountUiInjector) component).injectAccountInvoices((AccountInvoicesFragment) this);
    }
}
