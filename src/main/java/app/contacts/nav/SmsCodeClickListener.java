/*
 * Click handler that, unless the adapter reports isEmptyOrUnchanged, registers result callbacks on
 * the fragment through SmsCodeDialogKt.setResultListener: a SaveContactOrderAction built from the
 * same adapter and fragment, and the shared SmsCodeResultNoOp instance.
 */
package app.contacts.nav;

import android.view.View;


import com.selvozo.crow.dialog.smscode.SmsCodeDialogKt;
import com.selvozo.crow.home.people.contacts.ContactUsersListAdapter;
import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;

public final class SmsCodeClickListener implements View.OnClickListener {
	public final ContactUsersListAdapter adapter;
	public final ContactUsersListForJupiterFragment fragment;

	public SmsCodeClickListener(ContactUsersListAdapter adapter, ContactUsersListForJupiterFragment fragment) {
		this.adapter = adapter;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		ContactUsersListAdapter adapter = this.adapter;
		ContactUsersListForJupiterFragment fragment = this.fragment;
		// When the adapter is empty or unchanged, the click does nothing.
		if (!adapter.isEmptyOrUnchanged()) {
			SmsCodeDialogKt.setResultListener(fragment, new SaveContactOrderAction(adapter, fragment), SmsCodeResultNoOp.INSTANCE);
		}
	}
}
