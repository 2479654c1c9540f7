/*
 * One click handler serves two screens, and kind chooses which. Kind 0 builds an Intent for the
 * ComponentList activity and hands it to the fragment's q0. Any other kind works on a user details
 * screen. If the panel is modifiable, it asks for confirmation before the user-removal listener
 * can run. If not, it shows a notice dialog with a single dismiss button. All dialog text comes
 * from the activity's translation service.
 */
package app.panel2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.selvozo.models.AppUser;
import com.selvozo.tc.ui.components.ComponentList;
import com.selvozo.tc.ui.home.ValdelixActivity;
import com.selvozo.tc.ui.home.panel.WorkingPanelFragment;
import com.selvozo.tc.ui.settings.users.UserDetailsActivity;

import app.session.RealTranslationService;
import app.ui.users.DeleteUserConfirmListener;
import app.binding.AbstractRegistrationBinding;
import reflect.KProperty;
import translations.TranslationService;

public final class ActionClickListener implements View.OnClickListener {
	public final int kind;
	public final Object owner;
	public final Object target;

	/**
	 * onClick chooses its branch from kind and casts owner and target there. A wrong pairing
	 * therefore fails with ClassCastException only when the view is clicked.
	 */
	public ActionClickListener(int kind, Object owner, Object target) {
		this.kind = kind;
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		Object target = this.target;
		Object owner = this.owner;
		// Kind 0 needs a WorkingPanelFragment owner and a ValdelixActivity target; any other kind
		// needs a UserDetailsActivity owner and an AppUser target.
		switch (this.kind) {
			case 0:
				{
					KProperty<?>[] props = WorkingPanelFragment.BINDING_PROPERTIES;
					WorkingPanelFragment fragment = (WorkingPanelFragment)owner;
					ValdelixActivity activity = (ValdelixActivity)target;
					int stability = ComponentList.STABILITY;
					Intent intent = new Intent(activity, ComponentList.class);
					fragment.q0(intent);
					break;
				}
			default:
				{
					int zero = UserDetailsActivity.ZERO;
					UserDetailsActivity activity = (UserDetailsActivity)owner;
					AppUser user = (AppUser)target;
					AbstractRegistrationBinding binding = activity.getBinding();
					boolean panelModifiable = activity.panelModifiable;
					// Only a modifiable panel gets the confirm dialog, and
					// DeleteUserConfirmListener runs only when its positive button is pressed.
					if (panelModifiable) {
						TranslationService translationService = activity.getTranslationService();
						DeleteUserConfirmListener listener = new DeleteUserConfirmListener(binding, activity, user);
						// The cast requires the activity's translation service to be a
						// RealTranslationService.
						RealTranslationService translations = (RealTranslationService)translationService;
						String _message = translations.translate(2131952050);
						String _positive = translations.translate(android.R.string.ok);
						String _native = translations.translate(android.R.string.cancel);
						AlertDialog.Builder _builder = new AlertDialog.Builder(activity);
						AlertDialog.Builder builder = _builder.setIcon(android.R.drawable.stat_sys_warning).setMessage(_message);
						// The negative button has a null listener, so cancel only dismisses the
						// dialog.
						builder.setPositiveButton(_positive, listener).setNegativeButton(_native, null).show();
					} else {
						RealTranslationService translations = (RealTranslationService)activity.getTranslationService();
						String _disabled = translations.translate(2131953452);
						String _unknown = translations.translate(2131953451);
						String title = translations.translate(2131951727);
						// The neutral button also has no listener, so this dialog offers nothing
						// but closing.
						AlertDialog.Builder builder = new AlertDialog.Builder(activity)
								.setTitle(_disabled)
								.setMessage(_unknown)
								.setIcon(android.R.drawable.ic_dialog_alert).setNeutralButton(title, null);
						builder.show();
					}
				}
		}
	}
}
