package com.selvozo.crow.account.presentation.ui.invoices;

import app.hilt.HiltEntryFragment;
import app.ui.accounts.AccountUiInjector;

/**
 * Base of {@link AccountInvoiceDetailFragment} that wraps its context and injects it once when attached.
 */
public abstract class HiltAccountInvoiceDetailFragment extends HiltEntryFragment {
    public HiltAccountInvoiceDetailFragment() {
    }

    public HiltAccountInvoiceDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void inject(Object component) {
        ((AccountUiInjector) component).injectAccountInvoiceDetail((AccountInvoiceDetailFragment) this);
    }
}
