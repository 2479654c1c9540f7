/*
 * Routes one click to a settings, product-list, PIN or phone-input action according to the kind
 * fixed at construction. Each branch casts the shared target to the type it needs, so a target of
 * the wrong type fails with ClassCastException on click. The last branch chains several
 * collaborators. It sets a login checkpoint through the settings view model, then builds an
 * EditPanelCodeActivity intent and passes it to the fragment's PIN validation.
 */
package app.phone.input;

import androidx.navigation.fragment.NavHostFragment;

import app.inject.BaseAccountActivity;
import app.settings.ui.SettingsViewModel;
import app.hilt.fragment.PinEntryFragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvozo.models.MainFragment;
import com.selvozo.tc.ui.panel.ProductLists;
import com.selvozo.tc.ui.settings.PanelSettingsFragment;
import com.selvozo.tc.ui.settings.codes.EditPanelCodeActivity;
import com.selvozo.tc.ui.settings.codes.PanelCodesFragment;
import com.selvozo.view.PhoneNumberInputView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind selects the action. 0 sends ClickedNumberType. 1 refreshes ProductLists. 2 appends pin digit
 * "2". 3 acts on PanelSettingsFragment. Any other kind starts panel code editing from
 * PanelCodesFragment.
 */
public final class SettingsClickListener implements View.OnClickListener {
	public SettingsClickListener(@NonNull Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View v) {
		switch (kind) {
		case 0:
			{
				PhoneNumberInputView view = (PhoneNumberInputView) target;

				Intrinsics.checkNotNullParameter(view, "this$0");

				view.getOnEvent().invoke(PhoneNumberInputView.PhoneInputEvent.ClickedNumberType.INSTANCE);
			}
			break;
		case 1:
			{
				ProductLists lists = (ProductLists) target;

				Intrinsics.checkNotNullParameter(lists, "this$0");

				ProductLists.ItemClickListener listener = lists.getItemClickListener();
				// When no item click listener is set, the click does nothing.
				if (listener != null) {
					listener.onRefresh();
				}
			}
			break;
		case 2:
			{
				PinEntryFragment.Companion companion = PinEntryFragment.Companion;
				PinEntryFragment pinEntryFragment = (PinEntryFragment) target;

				Intrinsics.checkNotNullParameter(pinEntryFragment, "this$0");

				pinEntryFragment.appendDigit("2");
			}
			break;
		case 3:
			{
				PanelSettingsFragment fragment = (PanelSettingsFragment) target;

				Intrinsics.checkNotNullParameter(fragment, "this$0");

				// Navigates up from the fragment's current destination in its navigation graph.
				NavHostFragment.findNavController(fragment).navigateUp();
			}
			break;
		default:
			{
				PanelCodesFragment fragment = (PanelCodesFragment) target;

				Intrinsics.checkNotNullParameter(fragment, "this$0");

				BaseAccountActivity baseActivity;
				FragmentActivity activity = fragment.getActivity();
				// getActivity returns null once the fragment is detached, and instanceof is false
				// for null. A detached fragment, or a host of any other type, therefore makes the
				// click do nothing.
				if (activity instanceof BaseAccountActivity) {
					baseActivity = (BaseAccountActivity) activity;
				} else {
					baseActivity = null;
				}
				if (baseActivity != null) {
					SettingsViewModel viewModel = fragment.getViewModel();
					MainFragment fragment2 = MainFragment.Settings;
					Intrinsics.checkNotNullParameter(fragment2, "fragment");
					// The checkpoint is stored before the intent is built. Its arguments are the
					// settings screen and a string resource id.
					viewModel.getLogin().setCheckpoint(baseActivity, fragment2, 2131953462);
					int unsetIndex = EditPanelCodeActivity.UNSET_INDEX;
					int panelCodeLength = fragment.getLogin().getPanelCodeLength();
					Intent intent = new Intent(baseActivity, EditPanelCodeActivity.class);
					intent = intent.putExtra("user_type", 1);
					intent = intent.putExtra("com.selvozo.intent.extra.panel_code_length", panelCodeLength);
					Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
					// The intent carries user type 1 and the login's current panel code length. It
					// is handed to the fragment's PIN validation instead of being started here.
					fragment.startPinValidation(intent);
				}
			}
			break;
		}
	}

}
