/*
 * Dialog button handler that relaunches AccountActivity with a delete-account flag. The intent
 * goes through startPinValidation rather than being started directly, so the deletion request
 * reaches AccountActivity only by way of that validation step.
 */
package account;

import android.content.DialogInterface;
import android.content.Intent;

import app.inject.BaseAccountActivity;
import kotlinjvm.Intrinsics;

import com.selvozo.tc.ui.account.AccountActivity;

public final class DeleteAccountClickListener implements DialogInterface.OnClickListener {
    public final AccountActivity activity;

    public DeleteAccountClickListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = AccountActivity.NO_RESULT_CODE;

        BaseAccountActivity accountActivity = this.activity;
        Intrinsics.g(accountActivity, "this$0");
        Intent intent = new Intent(accountActivity, AccountActivity.class);
        // The pressed button index is never read, so any click sends this extra.
        intent.putExtra("DELETE_ACCOUNT", true);
        accountActivity.startPinValidation(intent);
    }
}
