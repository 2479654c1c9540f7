/*
 * Dialog button handler that registers the same result callbacks as SmsCodeClickListener, a fresh
 * SaveContactOrderAction for its adapter and fragment plus SmsCodeResultNoOp.INSTANCE, but without
 * any check on the adapter's state.
 */
package app.contacts.nav;

import android.content.DialogInterface;


import com.selvozo.crow.dialog.smscode.SmsCodeDialogKt;
import com.selvozo.crow.home.people.contacts.ContactUsersListAdapter;
import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;

public final class SmsCodeConfirmListener implements DialogInterface.OnClickListener {
	public final ContactUsersListForJupiterFragment fragment;
	public final ContactUsersListAdapter adapter;

	public SmsCodeConfirmListener(ContactUsersListAdapter adapter, ContactUsersListForJupiterFragment fragment) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		ContactUsersListForJupiterFragment fragment = this.fragment;
		ContactUsersListAdapter adapter = this.adapter;
		// Each click creates a new SaveContactOrderAction; the dialog and button index are not
		// used.
		SmsCodeDialogKt.setResultListener(fragment, new SaveContactOrderAction(adapter, fragment), SmsCodeResultNoOp.INSTANCE);
	}
}
