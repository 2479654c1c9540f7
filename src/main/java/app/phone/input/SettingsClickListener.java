package app.phone.input;

import Ce.l_2;

import O4.b_2;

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

import a2.s_2;

import app.di.component.c_2;

import ve.k;

/**
 * Kind selects the action. 0 sends ClickedSettings. 1 refreshes ProductLists. 2 appends pin digit
 * "2". 3 acts on PanelSettingsFragment. Any other kind starts panel code editing from
 * PanelCodesFragment.
 */
public final class SettingsClickListener implements View.OnClickListener {
	public SettingsClickListener(@NonNull c_2 target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public final int kind;
	public final c_2 target;

	@Override
	public final void onClick(View v) {
		switch (kind) {
		case 0:
			{
				int index = PhoneNumberInputView.DEFAULT_VALUE;
				PhoneNumberInputView view = (PhoneNumberInputView) target;

				k.g(view, "this$0");

				view.onEvent.invoke(PhoneNumberInputView.Event.ClickedSettings.INSTANCE);
			}
			break;
		case 1:
			{
				int noValue = ProductLists.NO_VALUE;
				ProductLists lists = (ProductLists) target;

				k.g(lists, "this$0");

				ProductLists.ItemClickListener listener = lists.itemClickListener;
				// Without an item click listener the click does nothing.
				if (listener != null) {
					listener.onRefresh();
				}
			}
			break;
		case 2:
			{
				PinEntryFragment.Companion companion = PinEntryFragment.COMPANION;
				PinEntryFragment pinEntryFragment = (PinEntryFragment) target;

				k.g(pinEntryFragment, "this$0");

				pinEntryFragment.appendDigit("2");
			}
			break;
		case 3:
			{
				l_2<Object>[] properties = PanelSettingsFragment.propertyRefs;
				PanelSettingsFragment fragment = (PanelSettingsFragment) target;

				k.g(fragment, "this$0");

				b_2.h(fragment).q();
			}
			break;
		default:
			{
				l_2<Object>[] properties = PanelCodesFragment.PROPERTIES;
				PanelCodesFragment fragment = (PanelCodesFragment) target;

				k.g(fragment, "this$0");

				BaseAccountActivity baseActivity;
				s_2 activity = fragment.y();
				// A null host activity, or one that is not a BaseAccountActivity, makes the click
				// do nothing.
				if (activity instanceof BaseAccountActivity) {
					baseActivity = (BaseAccountActivity) activity;
				} else {
					baseActivity = null;
				}
				if (baseActivity != null) {
					SettingsViewModel viewModel = fragment.getViewModel();
					MainFragment fragment2 = MainFragment.Settings;
					k.g(fragment2, "fragment");
					// The login checkpoint is recorded before the edit intent is built and sent
					// for PIN validation.
					viewModel.login.setCheckpoint(baseActivity, fragment2, 2131953462);
					int unsetIndex = EditPanelCodeActivity.UNSET_INDEX;
					int panelCodeLength = fragment.getLogin().getPanelCodeLength();
					Intent intent = new Intent(baseActivity, EditPanelCodeActivity.class);
					// Extras carry user_type 1 and the panel code length taken from the current
					// login.
					intent = intent.putExtra("user_type", 1);
					intent = intent.putExtra("com.selvozo.intent.extra.panel_code_length", panelCodeLength);
					k.f(intent, "putExtra(...)");
					// The intent goes to startPinValidation rather than being started directly.
					fragment.startPinValidation(intent);
				}
			}
			break;
		}
	}

}
