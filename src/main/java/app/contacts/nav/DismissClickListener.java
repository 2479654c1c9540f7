/*
 * Dialog button handler that only dismisses the dialog, whichever button index it receives.
 */
package app.contacts.nav;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
