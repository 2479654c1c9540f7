package com.selvozo.crow.dialog.smscode;

import app.hilt.HiltEntryBottomSheetDialogFragment;
import com.selvozo.crow.dialog.smscode.SmsCodeDialog;

/**
 * Base for SmsCodeDialog. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HiltSmsCodeDialog extends HiltEntryBottomSheetDialogFragment {
    public HiltSmsCodeDialog() {
    }

    @Override
    protected final void inject(Object component) {
        ((SmsCodeDialogInjector) component).injectSmsCodeDialog((SmsCodeDialog) this);
    }
}
