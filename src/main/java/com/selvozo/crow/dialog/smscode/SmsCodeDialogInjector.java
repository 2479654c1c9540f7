package com.selvozo.crow.dialog.smscode;

import com.selvozo.crow.dialog.smscode.SmsCodeDialog;

/**
 * HiltSmsCodeDialog casts its generated component to this to inject a SmsCodeDialog.
 */
public interface SmsCodeDialogInjector {
    void injectSmsCodeDialog(SmsCodeDialog smsCodeDialog);
}
